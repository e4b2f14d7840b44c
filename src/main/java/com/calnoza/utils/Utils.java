/*
 * Provides helpers for pixel conversion from dp and sp, view offsets, Glide image loading, and
 * parsing and reformatting date strings between UTC, the device zone and display layouts. It also
 * converts lists and models to and from JSON with Gson. An instance wraps one private
 * SharedPreferences file named after the package, and all the typed setters and getters, the user
 * id and the offline tracking queue read and write that file. queueTracking combines getString,
 * the Gson converters and setString. It also builds paths under external storage for an app folder
 * in three modes, checks for or deletes files there, and can send the user to the app's settings
 * screen.
 */
package com.calnoza.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.calnoza.models.ModelCpdMainUkList;
import com.calnoza.models.ModelDynamicFilters;
import com.calnoza.models.ModelLibrary;
import com.calnoza.models.ModelPdfTracking;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {

    /**
     * Both formatters use the device zone and locale and the same pattern, so a string written by
     * getCurrentDateTime, such as "2024-03-05 15:30:00", parses back with getPDFDate; each is held
     * per instance and reused by every call on it.
     */
    SimpleDateFormat PDF_DATE_FORMATER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat PDF_SAVE_READING_FORMATER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String MAIN_FOLDER_NAME = ".Calnoza";
    /**
     * The files and videos paths end with a separator, so a file name can be appended directly;
     * the main folder name has no trailing separator.
     */
    String MAIN_FOLDER_FILES = MAIN_FOLDER_NAME + "/.Files/";
    String MAIN_FOLDER_VIDEOS = MAIN_FOLDER_NAME + "/.Videos/";

    Context mActivity;
    SharedPreferences preferences;

    /**
     * Every preference method on this instance reads or writes this one private file named after
     * the app package, so separate instances see the same stored values.
     */
    public Utils(Context activity) {
        mActivity = activity;
        preferences = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
    }


    /**
     * applyDimension returns a float and the cast truncates it: 10 dp at density 2.625 gives 26.25
     * and then 26, and 1.5 dp at density 3 gives 4.5 and then 4.
     */
    public static int dpToPx(float dp, Resources r) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * Concatenating the Spanned result with a String keeps only its plain text and drops the
     * styling, so "<b>Hi</b> &amp; bye" becomes "Hi & bye".
     */
    public static String setHtmlText(String text) {
        String description = "";
        description = description + Html.fromHtml(text);

        return description;
    }

    /**
     * Adds the view's top to each ancestor's top, walking up until the view with id
     * android.R.id.content, whose own top is included; the view must sit under that content view,
     * as the walk stops only there, and scroll offsets are not subtracted.
     */
    public static int getRelativeTop(View myView) {
        if (myView.getId() == android.R.id.content)
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }

    /**
     * Same walk as getRelativeTop, summing left offsets instead.
     */
    public static int getRelativeLeft(View myView) {
        if (myView.getId() == android.R.id.content)
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }

    /**
     * Rounds to the nearest pixel, so 1.5 dp at density 3 gives 4.5 and then 5, where the
     * Resources overload gives 4.
     */
    public static int dpToPx(final Context context, final float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * @return {@code true} if the version of Android is at least {@link Build.VERSION_CODES#JELLY_BEAN}
     */
    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * @return {@code true} if the version of Android is at least {@link Build.VERSION_CODES#LOLLIPOP}
     */
    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }


    public static float dp2px(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        // The result stays a float, so the added 0.5 only acts as rounding once a caller truncates
        // it to int; 10 dp at density 2 returns 20.5.
        return dp * scale + 0.5f;
    }

    public static float sp2px(Resources resources, float sp) {
        // scaledDensity includes the user's font size setting, so the same sp value maps to more
        // pixels when larger text is chosen.
        final float scale = resources.getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    public boolean isConnectedToInternent(Context activity) {
        // A new detector is built on each call with the given context, not with this instance's
        // context.
        return new Connection_Detector(activity).isConnectingToInternet();
    }

    public void loadImage(Context activity, String imageLogo, ImageView logo_image) {

        // Glide ties the request to the lifecycle it finds for the given context and loads the URL
        // or path string into the view.
        Glide.with(activity)
                .load(imageLogo)
                .into(logo_image);

    }

    /**
     * For a Picasso built for one load: shuts it down once that load ends, either way.
     */
    public static com.squareup.picasso.Callback shutdownWhenLoaded(final Picasso picasso) {
        return new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                picasso.shutdown();
            }

            @Override
            public void onError(Exception e) {
                picasso.shutdown();
            }
        };
    }

    /**
     * Same as the String overload, but loads a drawable resource id.
     */
    public void loadImage(Context activity, int imageLogo, ImageView logo_image) {
        Glide.with(activity)
                .load(imageLogo)
                .into(logo_image);

    }

    /**
     * Takes "yyyy-MM-dd HH:mm" in UTC and shows it in the device zone as "Today, 03:15 PM",
     * "Yesterday, ..." or "05 Mar 2024 03:15 PM". Seconds, if present, are ignored by the parser;
     * text in another layout gives "".
     */
    public String convertTime(String dateTime) {
        Date _date = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        SimpleDateFormat hourMinFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat sdfdate = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        SimpleDateFormat simpleTImeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        try {
            // Reading the input as UTC, then formatting and reparsing it in the device zone, keeps
            // the same instant at minute precision: with the device at UTC+5:30, "2024-03-05
            // 10:00" becomes 15:30 local time and, if that day is today, "Today, 03:30 PM".
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date currentDate = dateFormat.parse(dateTime);
            dateFormat.setTimeZone(TimeZone.getDefault());
            sdf.setTimeZone(TimeZone.getDefault());
            hourMinFormat.setTimeZone(TimeZone.getDefault());
            hourMinFormat.setTimeZone(TimeZone.getDefault());
            String stringDate = dateFormat.format(currentDate);
            _date = dateFormat.parse(stringDate);
        } catch (ParseException e) {
            Log.v("Exception", e.getLocalizedMessage());
            // Unparsable input, including text too short for the pattern, ends here with an empty
            // result.
            return "";
        }
        // The comparison is made on "yyyy-MM-dd" strings in the device zone, so a time just after
        // local midnight counts as today even when it is still yesterday in UTC.
        String onlyDate = sdf.format(_date.getTime());

        Calendar cal = Calendar.getInstance();
        String todayDate = sdf.format(cal.getTime());

        Calendar cal2 = Calendar.getInstance();
        // Subtracting one calendar day handles month and year rollover, so on 1 March yesterday is
        // the last day of February.
        cal2.add(Calendar.DATE, -1);

        String yesterdayDate = sdf.format(cal2.getTime());


        String date;
        if (onlyDate.equalsIgnoreCase(todayDate)) {
            date = "Today, " + hourMinFormat.format(_date.getTime());

        } else if (onlyDate.equalsIgnoreCase(yesterdayDate)) {
            date = "Yesterday, " + hourMinFormat.format(_date.getTime());

        } else {

            // Older dates and any date after today both fall here; the month name is English
            // because of Locale.US.
            date = sdfdate.format(_date.getTime()) + " " + hourMinFormat.format(_date.getTime());
        }


        return date;
    }


    /**
     * Reads the timestamp's local wall-clock text as if it were UTC, so the result is the
     * timestamp moved by the zone offset, with milliseconds dropped. At UTC+5:30, 10:00:00 UTC
     * shows as "15:30:00" locally and is returned as 15:30:00 UTC, 5.5 hours later; 0 is returned
     * if anything throws.
     */
    public static long getUtcTime(long timeStamp) {
        long timeInMilliseconds = 0;
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            Calendar cal = Calendar.getInstance();


            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getDefault());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeStamp);
            Date selectedDate = calendar.getTime();
            String localTime = dateFormat.format(selectedDate);


            Date currentLocalTime = sdf.parse(localTime);
            // Formatting and reparsing with the same UTC formatter gives back the same instant, so
            // cal ends at currentLocalTime.
            String date = sdf.format(currentLocalTime);

            cal.setTime(sdf.parse(date));

            timeInMilliseconds = cal.getTimeInMillis();


        } catch (Exception e) {
            e.printStackTrace();
        }


        return timeInMilliseconds;
    }


    /**
     * Applies the opposite shift to getUtcTime by reading the UTC wall-clock text in the device
     * zone. At UTC+5:30, 10:00:00 UTC becomes the string "10:00:00", which is read locally as
     * 04:30:00 UTC, 5.5 hours earlier; milliseconds are dropped and any exception gives 0.
     */
    public static long getLocalTime(long timeStamp) {
        long timeInMilliseconds = 0;
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            Calendar cal = Calendar.getInstance();


            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getDefault());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeStamp);
            Date selectedDate = calendar.getTime();
            String localTime = sdf.format(selectedDate);


            Date currentLocalTime = dateFormat.parse(localTime);
            String date = dateFormat.format(currentLocalTime);
            Date datetime = dateFormat.parse(date);

            timeInMilliseconds = datetime.getTime();


        } catch (Exception e) {
            e.printStackTrace();
        }


        return timeInMilliseconds;
    }


    /**
     * Every exception is caught and turned into an empty string, so the declared ParseException
     * never reaches the caller; "2024-03-05T23:30:00.000Z" gives "2024/03/05".
     */
    public static String convertDate(String d) throws ParseException {
        String dateStr = "";
        try {
            String input = d;
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            // T and Z are quoted literals, so the date is read and written in the same zone and
            // keeps its day.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            Date date = inputFormat.parse(input);
            dateStr = outputFormat.format(date);
            // Writes both forms to standard output on each successful call.
            System.out.println(inputFormat.format(date) + " = " + outputFormat.format(date));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return dateStr;
    }

    public static String timeFormatChange(String s) {
        DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // The input is read as UTC but written for the "PST" zone id, which Java maps to Pacific
        // time, so early-morning UTC times land on the previous day: "2024-03-05T05:00:00.000Z" is
        // 21:00 on 4 March there and gives "2024-03-04".
        fromFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date;
        try {
            date = fromFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparsable string gives an empty result rather than null.
            return "";
        }

        DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
        targetFormat.setTimeZone(TimeZone.getTimeZone("PST"));
        String formattedDate = targetFormat.format(date);
        return formattedDate;
    }

    public static String timeFilterChange(String s) {
        // The date is read and shown in UTC, so the day stays the same.
        DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd");
        fromFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date;
        try {
            date = fromFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        // No locale is passed, so the month abbreviation follows the device locale; in English
        // "2024-03-05" becomes "05 Mar, 2024".
        DateFormat targetFormat = new SimpleDateFormat("dd MMM, yyyy");
        targetFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formattedDate = targetFormat.format(date);
        return formattedDate;
    }

    /**
     * Uses the same UTC parse as timeFormatChange but returns the Date itself, or null when the
     * string does not match, so callers must check for null.
     */
    public static Date convertStringToDate(String s) {
        DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        fromFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = fromFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Parses and reformats in the device zone, so the field comes back unchanged and "2024-03-05"
     * gives 2024. The parser is lenient, so out-of-range parts roll over and "2024-13-05" gives
     * 2025; failure returns 0.
     */
    public static int getYear(String s) {
        int year = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d = sdf.parse(s);
            String formattedTime = new SimpleDateFormat("yyyy").format(d);
            year = Integer.parseInt(formattedTime);


            return year;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Same as getYear for "dd-MM-yyyy" input, so "05-03-2024" gives 2024.
     */
    public static int getYear2(String s) {
        int year = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date d = sdf.parse(s);
            String formattedTime = new SimpleDateFormat("yyyy").format(d);
            year = Integer.parseInt(formattedTime);
            return year;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Gives the month as 1 to 12 from "yyyy-MM-dd", so "2024-03-05" gives 3; lenient parsing turns
     * "2024-13-05" into 1, and 0 means the text did not parse.
     */
    public static int getMonth(String s) {
        int month = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d = sdf.parse(s);
            String formattedTime = new SimpleDateFormat("MM").format(d);
            month = Integer.parseInt(formattedTime);
            return month;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same as getMonth for "dd-MM-yyyy" input.
     */
    public static int getMonth2(String s) {
        int month = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date d = sdf.parse(s);
            String formattedTime = new SimpleDateFormat("MM").format(d);
            month = Integer.parseInt(formattedTime);
            return month;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Gives the day of the month from "yyyy-MM-dd"; lenient parsing rolls "2024-02-30" over to 1
     * March and gives 1, and 0 means failure.
     */
    public static int getDay(String s) {
        int day = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d = sdf.parse(s);
            String formattedTime = new SimpleDateFormat("dd").format(d);
            day = Integer.parseInt(formattedTime);
            return day;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same as getDay for "dd-MM-yyyy" input.
     */
    public static int getDay2(String s) {
        int day = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date d = sdf.parse(s);
            String formattedTime = new SimpleDateFormat("dd").format(d);
            day = Integer.parseInt(formattedTime);
            return day;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    //Sharedpref
    public void setString(String key, String value) {
        // commit writes synchronously, so a read that follows sees the new value.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key, String defaultvalue) {
        return preferences.getString(key, defaultvalue);
    }

    /**
     * Returns the sentinel "NO_LANG_SELECTED_CODE" when nothing is stored under
     * "CURRENT_LANGUAGE".
     */
    public String getCurrentLanguageCode() {
        return preferences.getString("CURRENT_LANGUAGE", "NO_LANG_SELECTED_CODE");
    }

    /**
     * The Boolean is unboxed for the editor, so it must not be null; the same holds for the
     * default passed to getBoolean.
     */
    public void setBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key, Boolean value) {
        return preferences.getBoolean(key, value);
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getInt(String key, int value) {
        return preferences.getInt(key, value);
    }

    /**
     * Returns "-1" when no id is stored, which callers can test to see whether a user is saved.
     */
    public String getUserID() {
        return getString("id", "-1");
    }


    public void setUserID(String userId) {
        setString("id", userId);
    }

    public void clear_shf() {
        // Removes every key in this preferences file, so the user id reverts to "-1" and any
        // queued tracking records are lost.
        preferences.edit().clear().commit();
    }


    /**
     * Returns null when the text does not match "yyyy-MM-dd HH:mm:ss"; text written by
     * getCurrentDateTime parses back.
     */
    public Date getPDFDate(String savedDate) {
        Date _date = null;


        try {
            _date = PDF_DATE_FORMATER.parse(savedDate);
        } catch (ParseException e) {
            Log.v("Exception", e.getLocalizedMessage());
        }
        return _date;
    }


    /**
     * Gives local time with a literal T and no zone suffix, such as "2024-03-05T15:30:00", which
     * is the layout getLibraryDate reads.
     */
    public String getCurrentTimeStamp() {
        String date = "";
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            date = df.format(new Date());
        } catch (Exception e) {
            Log.v("Exception", e.getLocalizedMessage());
        }
        return date;
    }

    public String getCurrentDateTime(Date _date) {

        String stringDate = PDF_SAVE_READING_FORMATER.format(_date);

        return stringDate;
    }

    /*  SimpleDateFormat conversion for library date display -> dd MMM, yyyy*/
    public String getLibraryDate(String savedDate) {
        // Reads the layout getCurrentTimeStamp writes: "2024-03-05T15:30:00" gives "05 Mar, 2024"
        // in an English locale, and an unparsable string gives "".
        Date _date = null;

        DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            _date = fromFormat.parse(savedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }


        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM, yyyy");
        String stringDate = formatter.format(_date);
        return stringDate;
    }


    /*  SimpleDateFormat conversion for NCBI Date display -> dd MMM, yyyy*/
    public String getNCBISavedDate(String savedDate) {
        // Reads the layout getCurrentDateTime writes; the month name follows the device locale,
        // and an unparsable string gives "".
        Date _date = null;

        DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            _date = fromFormat.parse(savedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }


        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM, yyyy");
        String stringDate = formatter.format(_date);
        return stringDate;
    }

    /*  SimpleDateFormat conversion for NCBI Date display -> dd MMM, yyyy*/
    public String getNCBISimpleDate(String savedDate) {
        Date _date = null;


        DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            _date = fromFormat.parse(savedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        // Locale.UK fixes English month names, so "2024-03-05" gives "05 Mar, 2024" whatever the
        // device locale, unlike getNcbiDate, which follows it.
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM, yyyy", Locale.UK);
        String stringDate = formatter.format(_date);
        return stringDate;
    }


    /*  Parses an NCBI saved date for sorting; returns null if it can't be parsed*/
    public Date getNCBIDateForSort(String savedDate) {
        // Callers that compare these results must handle null for unparsable text.
        Date _date = null;


        DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            _date = fromFormat.parse(savedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return _date;
        }

        return _date;
    }

    /*  Parses a PDF saved date for sorting; returns null if it can't be parsed*/
    public Date getPDFDateForSort(String savedDate) {
        // Uses the same parse as getNCBIDateForSort and gives the same null result on failure.
        Date _date = null;


        DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            _date = fromFormat.parse(savedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return _date;
        }

        return _date;
    }

    /**
     * Same conversion as getNCBISimpleDate, except that the month name follows the device locale.
     */
    public String getNcbiDate(String savedDate) {
        Date _date = null;

        DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            _date = fromFormat.parse(savedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }


        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM, yyyy");
        String stringDate = formatter.format(_date);
        return stringDate;
    }


    public String convertSpecialityModelToString(ArrayList<String> sp) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass captures the generic list type, so Gson writes a plain
        // array such as ["a","b"] and reads it back as strings.
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        String json = gson.toJson(sp, type);
        return json;
    }

    public ArrayList<String> convertStringToSpecialityModel(String sp) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        // Gson returns null for null or empty input, so callers get null rather than an empty
        // list.
        ArrayList<String> modelArrayList = gson.fromJson(sp, type);
        return modelArrayList;
    }

    //Speciality Images to string
    public String convertSpecialityModelImagesToString(HashMap<String, String> spl) {
        // Stored as a JSON object whose keys and values are both strings.
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        String json = gson.toJson(spl, type);
        return json;
    }

    /**
     * Returns null for null or empty input, as the list converter does.
     */
    public HashMap<String, String> convertStringToSpecialityModelImages(String spl) {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        HashMap<String, String> specialityImages = gson.fromJson(spl, type);
        return specialityImages;
    }


    /**
     * Serializes one CpdData with its declared type, and convertStringToCPDTypeModel turns the
     * string back into an object.
     */
    public String convertCPDTypeModelToString(ModelCpdMainUkList.CpdData sp) {
        Gson gson = new Gson();
        Type type = new TypeToken<ModelCpdMainUkList.CpdData>() {
        }.getType();
        String json = gson.toJson(sp, type);
        return json;
    }

    public ModelCpdMainUkList.CpdData convertStringToCPDTypeModel(String sp) {
        Gson gson = new Gson();
        Type type = new TypeToken<ModelCpdMainUkList.CpdData>() {
        }.getType();
        ModelCpdMainUkList.CpdData cpdData = gson.fromJson(sp, type);
        return cpdData;
    }


    public String convertFilterModelListToString(ArrayList<String> dat) {
        Gson gson = new Gson();
        ArrayList<ModelDynamicFilters> modelData = new ArrayList<>();


        // Each string becomes a ModelDynamicFilters with false as its second argument, so the JSON
        // has the same shape as convertFilterListToString output and convertStringToFilterModel
        // can read both.
        for (int i = 0; i < dat.size(); i++) {
            modelData.add(new ModelDynamicFilters(dat.get(i), false));
        }

        Type type = new TypeToken<ArrayList<ModelDynamicFilters>>() {
        }.getType();
        String json = gson.toJson(modelData, type);
        return json;
    }

    public String convertFilterListToString(ArrayList<ModelDynamicFilters> dat) {
        Gson gson = new Gson();

        Type type = new TypeToken<ArrayList<ModelDynamicFilters>>() {
        }.getType();
        String json = gson.toJson(dat, type);
        return json;
    }


    public ArrayList<ModelDynamicFilters> convertStringToFilterModel(String dat) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<ModelDynamicFilters>>() {
        }.getType();
        ArrayList<ModelDynamicFilters> modelArrayList = gson.fromJson(dat, type);
        return modelArrayList;
    }


    /**
     * Pairs with convertStringToLibraryModel, and both use the same list type, so a round trip
     * keeps the element class.
     */
    public String convertLibraryModelToString(ArrayList<ModelLibrary> dat) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<ModelLibrary>>() {
        }.getType();
        String json = gson.toJson(dat, type);
        return json;
    }

    public ArrayList<ModelLibrary> convertStringToLibraryModel(String dat) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<ModelLibrary>>() {
        }.getType();
        ArrayList<ModelLibrary> modelArrayList = gson.fromJson(dat, type);
        return modelArrayList;
    }


    /**
     * Single-object counterpart of convertLibraryModelToString.
     */
    public String convertPDFDATAModelToString(ModelLibrary dat) {
        Gson gson = new Gson();
        Type type = new TypeToken<ModelLibrary>() {
        }.getType();
        String json = gson.toJson(dat, type);
        return json;
    }

    public ModelLibrary convertStringToPDFDATAModel(String dat) {
        Gson gson = new Gson();
        Type type = new TypeToken<ModelLibrary>() {
        }.getType();
        ModelLibrary model = gson.fromJson(dat, type);
        return model;
    }

    /**
     * Returns null for null or empty input; queueTracking checks for an empty string before
     * calling it.
     */
    public ArrayList<ModelPdfTracking> convertStringToModelPdfTracking(String dat) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<ModelPdfTracking>>() {
        }.getType();
        ArrayList<ModelPdfTracking> modelArrayList = gson.fromJson(dat, type);
        return modelArrayList;
    }

    /**
     * Appends one record to the list stored under OFFLINE_PDF_TRACKING_LIST, so unsent earlier
     * records are kept; the landing page uploads that list.
     */
    public void queueTracking(ModelPdfTracking record) {
        ArrayList<ModelPdfTracking> list = new ArrayList<>();
        // An empty stored string means nothing is queued; otherwise the old records keep their
        // order and the new one goes last, with no check for duplicates.
        String queued = getString("OFFLINE_PDF_TRACKING_LIST", "");
        if (!queued.equalsIgnoreCase(""))
            list.addAll(convertStringToModelPdfTracking(queued));
        list.add(record);
        // The whole list is rewritten on every call, so the stored JSON grows by one element each
        // time until the key is replaced or cleared.
        setString("OFFLINE_PDF_TRACKING_LIST", convertModelPdfTrackingToString(list));
    }

    /**
     * Writes the same list type that queueTracking and convertStringToModelPdfTracking read.
     */
    public String convertModelPdfTrackingToString(ArrayList<ModelPdfTracking> dat) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<ModelPdfTracking>>() {
        }.getType();
        String json = gson.toJson(dat, type);
        return json;
    }

    /**
     * Shows popup dialog to the user to provide permission from app settings
     *
     * @param activity Activity Context to go to app
     */
    public void showSettingsDialog(Activity activity) {
        // Both buttons cancel the dialog and finish the activity, and the positive one starts the
        // settings screen first.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings(activity);
                activity.finish();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                activity.finish();
            }
        });
        // The dialog is cancelable by default, so a back press dismisses it without either
        // listener running, and the activity stays open.
        builder.show();

    }

    //navigating user to app settings screen
    private void openSettings(Context context) {
        // The package URI makes the intent open this app's details page, where its permissions can
        // be granted.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }


    //check if file exists or not ---------------------------------------------------------------------------------------------------------------------
    // Folder modes: 0 - main folder, 1 - files (PDFs), 2 - videos

    public boolean checkIfFileExistsOrNot(String fileName, int utilsFolderModePath) {
        // The result equals file.exists() for the path built from the folder mode and the name.
        boolean filePathExists = false;
        File file = new File(getBaseFolderPath(utilsFolderModePath) + fileName);
        if (file.exists()) {
            filePathExists = true;
        } else {
            filePathExists = false;
        }
        return filePathExists;
    }

    /**
     * Deletes the file at the same path that checkIfFileExistsOrNot tests, logging whether it
     * existed.
     */
    public void deleteIfFileExistsOrNot(String fileName, int utilsFolderModePath) {
        File file = new File(getBaseFolderPath(utilsFolderModePath) + fileName);
        if (file.exists()) {
            Log.e("DELETE_REQUEST", "--------------- file exists() ------------");
            file.delete();
        } else {
            Log.e("DELETE_REQUEST", "--------------- file dont exists() -------------");
        }
    }

    /**
     * Builds a path under the external storage root: mode 0 gives the main folder with no trailing
     * separator, modes 1 and 2 give its files and videos subfolders ending in "/", and any other
     * mode gives "", leaving the file name as a relative path.
     */
    public String getBaseFolderPath(int currentFolderModePath) {
        String folderPath = "";
        switch (currentFolderModePath) {

            case 0:
                folderPath = Environment.getExternalStorageDirectory() + File.separator
                        + MAIN_FOLDER_NAME;
                break;
            case 1:
                folderPath = Environment.getExternalStorageDirectory() + File.separator
                        + MAIN_FOLDER_FILES;
                break;
            case 2:
                folderPath = Environment.getExternalStorageDirectory() + File.separator
                        + MAIN_FOLDER_VIDEOS;
                break;
        }
        return folderPath;
    }

    /**
     * replaceAll takes a regex, but "<br/>" holds no special characters and so matches literally;
     * "a<br/>b" becomes "a b", while "<br>" and "<br />" are left as they are.
     */
    public String replace(String text) {
        return text.replaceAll("<br/>", " ");
    }
}
