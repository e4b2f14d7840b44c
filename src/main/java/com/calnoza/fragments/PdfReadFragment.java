/*
 * Shows a saved article's abstract and metadata, times how long it stays open, and offers sharing,
 * a full-text link or an alert subscription. onCreateStuff reads the article from stored
 * preferences into modelData, then fills the views, starts the per-second counter and requests
 * reading statistics from the server. The back button calls stopCounting, then saveProgress, which
 * measures the elapsed time and closes the page. The tracking entry is queued online or appended
 * to listPdfReadingTrack and stored again under OFFLINE_NCBI_TRACKING_LIST. DialogSocialSharing
 * calls back into the send methods, and each one appends its channel suffix to linkToShare.
 */
package com.calnoza.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calnoza.DialogSocialSharing;
import com.calnoza.R;
import com.calnoza.activities.LandingActivity;
import com.calnoza.models.ModelLibrary;
import com.calnoza.models.ModelPdfTracking;
import com.calnoza.models.NcbiDateModel;
import com.calnoza.models.NormalModel;
import com.calnoza.networks.OnlineTrackManager;
import com.calnoza.networks.RetrofitClient;
import com.calnoza.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself as the DialogSocialSharing callback, so the dialog calls one of the send methods
 * below when the user picks a channel.
 */
public class PdfReadFragment extends BaseFragment implements DialogSocialSharing.DialogSocialCallback {
    static String TAG = "PDF READ FRAGMENT ====";
    String linkToBeShare = "";
    int trackerFileID = -1;
    /**
     * The article's NCBI id as a string. It is set in onCreateStuff and later used for the share
     * link, the alert subscription and each tracking entry.
     */
    String pdfID = "";
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_access_type)
    TextView tv_access_type;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_journal_title)
    TextView tv_journal_title;
    @BindView(R.id.tv_gone_source)
    TextView tv_gone_source;
    @BindView(R.id.tv_time_source)
    TextView tv_time_source;
    @BindView(R.id.tv_reading_date)
    TextView tv_reading_date;
    @BindView(R.id.tv_access_date)
    TextView tv_access_date;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.cv_cv)
    FrameLayout cv_cv;
    @BindView(R.id.tv_cc)
    TextView tv_cc;
    @BindView(R.id.fl_speaciality)
    FrameLayout fl_speaciality;
    @BindView(R.id.imgSpeciality)
    ImageView imgSpeciality;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.imgExternalSpeciality)
    ImageView imgExternalSpeciality;
    @BindView(R.id.fl_relvent)
    FrameLayout fl_relvent;
    @BindView(R.id.btnFullArticle)
    View btnFullArticle;
    @BindView(R.id.btnGetAlert)
    View btnGetAlert;
    LandingActivity landingActivity;
    String relventImg = "";
    /**
     * Holds the tracking entries saved while offline. It is seeded from preferences in
     * onCreateStuff, and saveForLocal writes the whole list back each time it adds an entry.
     */
    ArrayList<ModelPdfTracking> listPdfReadingTrack = new ArrayList<>();
    /**
     * The article being read. It is parsed from the LAST_OPEN_NCBI_FILE preference, and every
     * listener relies on onCreateStuff having set it first.
     */
    ModelLibrary modelData;

    // READING TIME COUNTER
    Date START_TIME, END_TIME;
    /**
     * When true, the next tick of runnableCode stops rescheduling itself instead of counting.
     */
    boolean isPAUSE = false;
    /**
     * Gains one each second from runnableCode. saveProgress replaces it with the seconds measured
     * between START_TIME and END_TIME.
     */
    int TOTAL_READING_TIME = 0;
    Handler handler = new Handler();
    /**
     * Reposts itself every 1000 ms on handler, a Handler built without arguments and so bound to
     * the looper of the thread that created the fragment.
     */
    private Runnable runnableCode = new Runnable() {
        @Override
        public void run() {
            if (isPAUSE)
                handler.removeCallbacks(runnableCode);
            else {
                TOTAL_READING_TIME++;
                handler.postDelayed(runnableCode, 1000);
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.fragment_pdf_read;
    }

    /**
     * The order matters here: offline entries and modelData are loaded before any view or listener
     * reads them, and counting starts before the statistics request goes out.
     */
    @Override
    protected void onCreateStuff() {
        // SETTING OFFLINE SAVED NCBI DATA
        String data = utils.getString("OFFLINE_NCBI_TRACKING_LIST", "");
        // Skips parsing when nothing was stored, which is the default empty string.
        if (!data.equalsIgnoreCase(""))
            listPdfReadingTrack.addAll(utils.convertStringToModelPdfTracking(data));

        landingActivity = (LandingActivity) getActivity();
        modelData = utils.convertStringToPDFDATAModel(utils.getString("LAST_OPEN_NCBI_FILE", ""));
        pdfID = "" + modelData.getNcbiId();

        // SETTING LINK TO BE SHARED
        linkToShare = "https://share.example/share_data/" + pdfID;

        // SETTING IMAGE BY LINK
        relventImg = modelData.getRelevant_specialty_image();

        // IF RELEVANT SPECIALTY IS SAME AS THE SPECIALITY THEN NOT DISPLAY RELEVANT
        if (modelData.getRelevant_specialty().equalsIgnoreCase(modelData.getSpeciality_albert()))
            fl_relvent.setVisibility(View.GONE);
        else {
            // A relevant specialty that differs from the main one is shown, with its image only
            // when a URL is present.
            fl_relvent.setVisibility(View.VISIBLE);
            if (!relventImg.equalsIgnoreCase("")) {
                // Builds a separate Picasso instance so its failure listener applies only to this
                // image. The load tries the offline cache first, and on failure the listener hands
                // the same URL to utils.loadImage.
                Picasso.Builder builder = new Picasso.Builder(getActivity());
                builder.listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                        utils.loadImage(getActivity(), relventImg, imgExternalSpeciality);
                    }
                });
                final Picasso picasso = builder.build();
                picasso.load(relventImg).networkPolicy(NetworkPolicy.OFFLINE).into(imgExternalSpeciality, Utils.shutdownWhenLoaded(picasso));
            }
        }

        // SHOW ALERT BUTTON INSTEAD OF FULL ARTICLE WHEN NO FULL TEXT LINK
        if (modelData.getFull_text_link().equalsIgnoreCase("not defined")) {
            // "not defined" (compared ignoring case) marks an article without full text. INVISIBLE
            // rather than GONE keeps both buttons' layout space, so swapping them does not shift
            // the layout.
            btnFullArticle.setVisibility(View.INVISIBLE);
            btnGetAlert.setVisibility(View.VISIBLE);
        } else {
            btnFullArticle.setVisibility(View.VISIBLE);
            btnGetAlert.setVisibility(View.INVISIBLE);
        }
        tv_title.setText(modelData.getTitle());
        // Uppercases the first letter of the access type and appends the localized suffix. For
        // example, "open" becomes "Open" followed by the R.string.Access_english text.
        tv_access_type.setText(capitalString(modelData.getAccess_type()) + getResources().getString(R.string.Access_english));
        tv_content.setText(utils.replace(modelData.getAbstract_data()));
        tv_author.setText(utils.replace(modelData.getAuthor()));
        tv_journal_title.setText(modelData.getJournal_title());
        tv_access_date.setText(utils.getNCBISimpleDate(modelData.getDate()));

        // CV
        String cvValue = "" + modelData.getCv();
        tv_cc.setText(cvValue);
        // The cast requires cv_cv's background to be a GradientDrawable. Color.parseColor throws
        // IllegalArgumentException if getCv_color is not a colour string such as "#RRGGBB".
        GradientDrawable cvBg = (GradientDrawable) cv_cv.getBackground();
        cvBg.setColor(Color.parseColor(modelData.getCv_color()));

        // SPECIALITY
        GradientDrawable bg = (GradientDrawable) fl_speaciality.getBackground();
        bg.setColor(getResources().getColor(R.color.app_color));
        utils.loadImage(getActivity(), modelData.getSpeciality_image(), imgSpeciality);

        // SHARING
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the article links in linkToBeShare before opening the dialog, while the
                // send methods build their text from linkToShare.
                linkToBeShare = modelData.getLinks();
                shareUrl();
            }
        });

        startCounting();
        hitApi();
    }

    /**
     * Requires at least one character, because substring(0, 1) throws
     * StringIndexOutOfBoundsException on an empty string.
     */
    public String capitalString(String string) {
        return string.substring(0, 1).toUpperCase() + string.substring(1);
    }

    @Override
    protected void initListeners() {
        // Back does not pop the page directly. stopCounting saves the reading entry, and
        // saveProgress then asks LandingActivity to close the page.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopCounting();
            }
        });

        btnFullArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(modelData.getFull_text_link())));
            }
        });

        btnGetAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAlertApi();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "LanndingCPDChoiceFragment");
    }

    /**
     * Posts the article links, the user's email, client details and language to ncbi_timerecord.
     * On success it fills the "gone to source", last reading date and time fields; otherwise it
     * shows the server status or a generic error.
     */
    private void hitApi() {
        if (connectedToInternet()) {
            showLoader();
            JsonObject object = new JsonObject();
            object.addProperty("method", "ncbi_timerecord");
            object.addProperty("links", modelData.getLinks());
            object.addProperty("email", utils.getString("EMAIL", ""));
            object.addProperty("Device_used", "Android");
            object.addProperty("App_used", "calnoza");
            object.addProperty("Build_number", "35");
            object.addProperty("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));
            Log.e("ncbi_timerecord", "" + object);
            RetrofitClient.getInstance().getNCBIExtraData(object).enqueue(new Callback<NcbiDateModel>() {
                @Override
                public void onResponse(@NonNull Call<NcbiDateModel> call, @NonNull Response<NcbiDateModel> response) {
                    dissmisLoader();
                    // A null body covers responses Retrofit could not parse into NcbiDateModel,
                    // such as non-2xx replies.
                    if (response.body() != null) {
                        if (response.body().getData().isSuccess()) {
                            tv_gone_source.setText(response.body().getData().getGone_to_source());
                            tv_reading_date.setText(utils.getNcbiDate(response.body().getData().getLastreadingdate()));
                            tv_time_source.setText(response.body().getData().getTime());
                        } else
                            showSnackBar(iv_share, response.body().getData().getStatus());
                    } else
                        showSnackBar(iv_share, requireActivity().getResources().getString(R.string.RESPONSE_FAILED));
                }

                @Override
                public void onFailure(@NonNull Call<NcbiDateModel> call, @NonNull Throwable t) {
                    dissmisLoader();
                    showSnackBar(iv_share, requireActivity().getResources().getString(R.string.failed_to_coonnect));
                    t.printStackTrace();
                }
            });
        } else
            showInternetAlert(iv_share);
    }

    /**
     * Subscribes the stored email to alerts for pdfID. Success shows the server status in a
     * dialog, and failure shows it in a snackbar.
     */
    private void getAlertApi() {
        if (connectedToInternet()) {
            showLoader();
            HashMap<String, String> params = new HashMap<>();
            params.put("method", "SubscribeAlert");
            params.put("id", pdfID);
            params.put("emailid", utils.getString("EMAIL", ""));
            params.put("Device_used", "Android");
            params.put("App_used", "calnoza");
            params.put("Build_number", "35");
            params.put("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));
            RetrofitClient.getInstance().getSubscribeAlert(params).enqueue(new Callback<NormalModel>() {
                @Override
                public void onResponse(@NonNull Call<NormalModel> call, @NonNull Response<NormalModel> response) {
                    dissmisLoader();
                    if (response.body() != null) {
                        if (response.body().getSubscribeAlert().isSuccess())
                            showAlert(response.body().getSubscribeAlert().getStatus());
                        else
                            showSnackBar(iv_share, response.body().getSubscribeAlert().getStatus());
                    } else
                        showSnackBar(iv_share, "RESPONSE FAILED.");
                }

                @Override
                public void onFailure(@NonNull Call<NormalModel> call, @NonNull Throwable t) {
                    dissmisLoader();
                    showSnackBar(iv_share, requireActivity().getResources().getString(R.string.failed_to_coonnect));
                    t.printStackTrace();
                }
            });
        } else
            showInternetAlert(iv_share);
    }

    /**
     * Restarts counting from zero with a fresh START_TIME, so time from before a pause is not
     * carried over.
     */
    private void resumeCount() {
        startCounting();
    }

    /**
     * Resets the tick count, stamps START_TIME for saveProgress, and posts the first tick right
     * away.
     */
    private void startCounting() {
        TOTAL_READING_TIME = 0;
        START_TIME = new Date();
        handler.post(runnableCode);
    }

    /**
     * Removes any pending tick so the counter stops before the entry is saved.
     */
    public void stopCounting() {
        TOTAL_READING_TIME = 0;
        END_TIME = new Date();
        handler.removeCallbacks(runnableCode);
        saveProgress();
    }

    /**
     * Measures elapsed time from START_TIME rather than using the tick count. A null START_TIME
     * skips saving but still closes the page.
     */
    private void saveProgress() {
        // END TIME
        if (START_TIME != null) {
            END_TIME = new Date();

            long difference = END_TIME.getTime() - START_TIME.getTime();
            // Truncates toward zero. For example, 1999 ms gives 1 second and 2500 ms gives 2
            // seconds.
            int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(difference);

            // Records only sessions of 2 seconds or more, so a 1-second open produces no entry.
            if (seconds > 1) {
                TOTAL_READING_TIME = seconds;
                ModelPdfTracking data = new ModelPdfTracking();
                // Formats the start time and appends a literal "+0000" offset, so the start time
                // is what gets stored.
                data.setDate(utils.getCurrentDateTime(START_TIME) + " +0000");
                data.setId("" + pdfID);
                data.setEmailid("" + utils.getString("EMAIL", ""));
                data.setLink_click_count("0");
                data.setOpen_count("1");
                data.setTime_spent("" + TOTAL_READING_TIME);
                if (connectedToInternet()) {
                    try {
                        data.setMethod("TrackAbstractClick");
                        Gson gson = new Gson();
                        // Round-trips through Gson to turn the model's fields into a
                        // HashMap<String, String>, which is the form OnlineTrackManager accepts.
                        OnlineTrackManager.addItemForSaving(gson.fromJson(gson.toJson(data), new TypeToken<HashMap<String, String>>() {
                        }.getType()));
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                } else {
                    Log.e(TAG, "NO INTERNET");
                    Log.e(TAG, "SAVING IN LOCAL");
                    // Sets no method field here; only the online path sets TrackAbstractClick.
                    saveForLocal(data);
                }
            }
        }
        // Runs on every path, including when START_TIME is null or the session is too short to
        // record.
        landingActivity.closePDFReadingPage();
    }

    /**
     * Appends the entry and stores the whole list again as one string, so earlier offline entries
     * loaded in onCreateStuff are kept.
     */
    private void saveForLocal(ModelPdfTracking data) {
        listPdfReadingTrack.add(data);
        utils.setString("OFFLINE_NCBI_TRACKING_LIST", utils.convertModelPdfTrackingToString(listPdfReadingTrack));
    }

    /**
     * The dialog receives this fragment as its callback and drives the send methods.
     */
    void shareUrl() {
        new DialogSocialSharing(getActivity(), this);
    }

    /**
     * Set by each send method to a channel suffix such as "/whatsapp__" and appended to
     * linkToShare.
     */
    String website = "";
    String linkToShare = "";

    /** OVERRIDE METHODS FOR SOCIAL SHARING **/

    @Override
    public void sendToWhatsApp() {
        website = "/whatsapp__";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?text=" + linkToShare + website));
        // If no app handles the whatsapp scheme, startActivity throws and a toast appears instead.
        try {
            startActivity(intent);
        } catch (Exception failed) {
            toast(getResources().getString(R.string.failed_whatsapp));
        }
    }

    @Override
    public void sendToFacebook() {
        website = "/facebook__";
        try {
            Intent i = new Intent();
            // Targets the Facebook app's share component by name. If the app is absent,
            // startActivity throws and the catch opens the web sharer instead.
            i.setClassName("com.facebook.katana", "com.facebook.katana.activity.composer.ImplicitShareIntentHandler");
            i.setAction(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, linkToShare + website);
            startActivity(i);
        } catch (Exception e) {
            // web
            String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + linkToShare + website;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl)));
        }
    }

    @Override
    public void sendToTwitter() {
        website = "/twitter__";
        boolean twitterInstalled = false;
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, linkToShare + website);
        shareIntent.setType("text/plain");

        // Asks the package manager for every activity that accepts a plain-text send, then targets
        // the first one whose package starts with com.twitter.android.
        PackageManager pm = getActivity().getPackageManager();
        List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (Iterator<ResolveInfo> it = activityList.iterator(); it.hasNext(); ) {
            ResolveInfo info = it.next();
            if (info.activityInfo.packageName.startsWith("com.twitter.android")) {
                shareIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                twitterInstalled = true;
                break;
            }
        }
        if (twitterInstalled) {
            startActivity(shareIntent);
        } else {
            //not installed
            Intent tweetIntent = new Intent();
            tweetIntent.putExtra(Intent.EXTRA_TEXT, linkToShare + website);
            tweetIntent.setAction(Intent.ACTION_VIEW);
            tweetIntent.setData(Uri.parse("https://twitter.com/intent/tweet?text=" + urlEncode(linkToShare + website)));
            startActivity(tweetIntent);
        }
    }

    @Override
    public void sendToLinkedin() {
        website = "/linkedin__";
        boolean linkedInInstalled = false;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, linkToShare + website);
        shareIntent.setType("text/plain");

        PackageManager pm = getActivity().getPackageManager();
        List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (Iterator<ResolveInfo> it = activityList.iterator(); it.hasNext(); ) {
            ResolveInfo info = it.next();
            // Uses the same package search as sendToTwitter, but has no web fallback: without the
            // LinkedIn app only a toast is shown.
            if (info.activityInfo.packageName.startsWith("com.linkedin.android")) {
                shareIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                linkedInInstalled = true;
                break;
            }
        }
        if (linkedInInstalled) {
            startActivity(shareIntent);
        } else
            toast(getResources().getString(R.string.Failed_linkind));
    }


    @Override
    public void sendToMail() {
        website = "/mail__";
        // A mailto URI with an empty address limits handlers to email apps and leaves the
        // recipient for the user to fill in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.i_think));
        intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.interesting_for_you) + linkToShare +
                website);
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_via)));
    }

    /**
     * Applies form encoding, so spaces become "+" and "/" becomes "%2F". It returns an empty
     * string if UTF-8 is reported as unsupported.
     */
    private String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.wtf(TAG, "UTF-8 should always be supported", e);
            return "";
        }
    }

    /**
     * Shows the message with a single OK button, whose empty listener just lets the dialog close.
     */
    void showAlert(String message) {
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }
}
