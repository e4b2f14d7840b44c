/*
 * Shows a stored article abstract with its metadata, times how long the screen stays open, and
 * records that time when the reader leaves. onCreateStuff reads the last opened article and any
 * queued offline tracking records from the utils string store, fills the views, starts a
 * one-second Handler tick and asks the server for reading statistics. Leaving through the back
 * button or the back key calls stopCounting, whose saveProgress builds a tracking record from the
 * start and end times. It hands that record to OnlineTrackManager when online or appends it to the
 * stored offline list, then finishes the activity. The share icon opens DialogSocialSharing, which
 * calls back into the send methods here.
 */
package com.calnoza.activities;

import android.app.AlertDialog;
import android.content.Context;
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
import com.calnoza.activities.base.BaseActivity;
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
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the sharing dialog's callback so each channel the user picks in the dialog lands in
 * one of the sendTo methods below.
 */
public class NcbiFileReadActivity extends BaseActivity implements DialogSocialSharing.DialogSocialCallback {

    static String TAG = "PDF READ FRAGMENT ====";
    ModelLibrary modelData;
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
    /**
     * linkToBeShare is refreshed from the article's links on every share tap; pdfID is the article
     * id as text and seeds linkToShare.
     */
    String linkToBeShare = "", pdfID = "", relventImg = "";
    int trackerFileID = -1;
    /**
     * Holds the offline records loaded at start plus any added by saveForLocal; the whole list is
     * written back each time, so stored records accumulate across sessions.
     */
    ArrayList<ModelPdfTracking> listPdfReadingTrack = new ArrayList<>();
    /**
     * Channel suffix set by each send method and appended to linkToShare, e.g. id 42 shared by
     * mail yields ".../share_data/42/mail__".
     */
    String website = "";
    String linkToShare = "";
    /**
     * START_TIME is set by startCounting; saveProgress writes no record while it is null.
     */
    Date START_TIME, END_TIME;
    /**
     * When true, the next tick removes the runnable instead of rescheduling it.
     */
    boolean isPAUSE = false;
    /**
     * Seconds counted by the tick runnable; saveProgress overwrites it with the wall-clock
     * difference before storing it.
     */
    int TOTAL_READING_TIME = 0;
    /**
     * Created on the thread that builds the activity, so every tick runs on that thread's looper.
     */
    Handler handler = new Handler();
    @Override
    protected int getContentView() {
        return R.layout.fragment_pdf_read;
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onCreateStuff() {

        // Earlier offline records are loaded first so that saveForLocal appends to them instead of
        // replacing them.
        String json = utils.getString("OFFLINE_NCBI_TRACKING_LIST", "");
        if (!json.equalsIgnoreCase("")) {
            listPdfReadingTrack.addAll(utils.convertStringToModelPdfTracking(json));
        }
        // The article must already be stored under this key before the activity starts, because
        // its fields are read below with no null checks.
        modelData = utils.convertStringToPDFDATAModel(utils.getString("LAST_OPEN_NCBI_FILE", ""));
        pdfID = "" + modelData.getNcbiId();
        // The share link is built only from the article id; the send methods append a channel
        // suffix to it.
        linkToShare = "https://share.example/share_data/" + pdfID;
        relventImg = modelData.getRelevant_specialty_image();
        // The second specialty badge is hidden when the relevant specialty equals
        // getSpeciality_albert, ignoring case.
        if (modelData.getRelevant_specialty().equalsIgnoreCase(modelData.getSpeciality_albert())) {
            fl_relvent.setVisibility(View.GONE);
        } else {
            fl_relvent.setVisibility(View.VISIBLE);
            if (!relventImg.equalsIgnoreCase("")) {
                Picasso.Builder builder = new Picasso.Builder(this);
                builder.listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(@NonNull Picasso picasso, @NonNull Uri uri, @NonNull Exception e) {
                        utils.loadImage(mContext, relventImg, imgExternalSpeciality);
                    }
                });
                final Picasso picasso = builder.build();
                // The OFFLINE policy makes Picasso try only cached data; if that fails, the
                // listener falls back to utils.loadImage for the same URL.
                picasso.load(relventImg)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(imgExternalSpeciality, Utils.shutdownWhenLoaded(picasso));
            }
        }
        // The literal "not defined" marks a missing full-text link, so the subscribe-alert button
        // takes its place; INVISIBLE keeps the layout space of the hidden button.
        if (modelData.getFull_text_link().equalsIgnoreCase("not defined")) {
            btnFullArticle.setVisibility(View.INVISIBLE);
            btnGetAlert.setVisibility(View.VISIBLE);
        } else {
            btnFullArticle.setVisibility(View.VISIBLE);
            btnGetAlert.setVisibility(View.INVISIBLE);
        }
        tv_title.setText(modelData.getTitle());
        // capitalString uppercases the first character, e.g. "free" becomes "Free", followed by
        // the Access string resource.
        tv_access_type.setText(capitalString(modelData.getAccess_type()) + getResources().getString(R.string.Access));
        tv_content.setText(utils.replace(modelData.getAbstract_data()));
        tv_author.setText(utils.replace(modelData.getAuthor()));
        tv_journal_title.setText(modelData.getJournal_title());
        tv_access_date.setText(utils.getNCBISimpleDate(modelData.getDate()));
        String cv = modelData.getCv() + "";
        tv_cc.setText(cv);
        // Both casts need the frames' backgrounds to be GradientDrawable shapes, and parseColor
        // throws IllegalArgumentException for a colour string it cannot read, such as one without
        // a leading "#".
        GradientDrawable cvbg = (GradientDrawable) cv_cv.getBackground();
        cvbg.setColor(Color.parseColor(modelData.getCv_color()));
        GradientDrawable savebg = (GradientDrawable) fl_speaciality.getBackground();
        savebg.setColor(getResources().getColor(R.color.app_color));
        utils.loadImage(this, modelData.getSpeciality_image(), imgSpeciality);
        // This block runs after the specialty comparison above and sets the badge visibility from
        // whether the image string is empty, so its choice is the one that remains.
        final String relventImg = modelData.getRelevant_specialty_image();
        if (!relventImg.equalsIgnoreCase("")) {
            fl_relvent.setVisibility(View.VISIBLE);
            Picasso.Builder builder = new Picasso.Builder(this);
            builder.listener(new Picasso.Listener() {
                @Override
                public void onImageLoadFailed(@NonNull Picasso picasso, @NonNull Uri uri, @NonNull Exception e) {
                    utils.loadImage(NcbiFileReadActivity.this, relventImg, imgExternalSpeciality);
                }
            });
            final Picasso picasso = builder.build();
            picasso.load(relventImg)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(imgExternalSpeciality, Utils.shutdownWhenLoaded(picasso));
        } else {
            fl_relvent.setVisibility(View.GONE);
        }
        // The link is read at tap time, then the sharing dialog opens.
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linkToBeShare = modelData.getLinks();
                shareUrl();
            }
        });
        // Timing starts before the statistics request, so network time counts as reading time.
        startCounting();
        hitApi();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initListener() {
        // The back button goes through stopCounting, which saves the record and then finishes the
        // activity.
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
        Log.e("onResume", "NcbiFileReadActivity");
    }

    /**
     * Appends the record and rewrites the full list under the same key, so it survives a restart.
     */
    private void saveForLocal(ModelPdfTracking data) {
        listPdfReadingTrack.add(data);
        utils.setString("OFFLINE_NCBI_TRACKING_LIST", utils.convertModelPdfTrackingToString(listPdfReadingTrack));
    }

    void shareUrl() {
        // The dialog receives this activity as its callback, which is how a chosen channel reaches
        // the sendTo methods.
        DialogSocialSharing dialogSocialSharing = new DialogSocialSharing(this, this);
    }

    @Override
    public void sendToWhatsApp() {
        website = "/whatsapp__";
        try {
            // If no installed app handles the whatsapp scheme, startActivity throws and the catch
            // shows a toast instead.
            String txtSms = "whatsapp://send?text=" + linkToShare + website;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(txtSms));
            startActivity(intent);
        } catch (Exception e) {
            toast(getResources().getString(R.string.failed_whatsapp));
        }
    }

    @Override
    public void sendToFacebook() {
        website = "/facebook__";
        try {
            Intent shareIntent = new Intent();
            // Targets the Facebook app's share component directly; if it is missing, startActivity
            // throws and the catch opens the web sharer URL in a browser.
            shareIntent.setClassName("com.facebook.katana",
                    "com.facebook.katana.activity.composer.ImplicitShareIntentHandler");
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, linkToShare + website);
            startActivity(shareIntent);
        } catch (Exception e) {
            String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + linkToShare + website;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl)));
        }
    }

    @Override
    public void sendToTwitter() {
        website = "/twitter__";
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, linkToShare + website);
        shareIntent.setType("text/plain");
        // Find twitter app, if installed
        boolean twitterAppFound = false;
        // Looks for the first activity that can take a text share whose package starts with the
        // Twitter prefix and pins the intent to it; otherwise a web tweet URL is opened.
        List<ResolveInfo> matches = getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : matches) {
            if (info.activityInfo.packageName.startsWith("com.twitter.android")) {
                shareIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                twitterAppFound = true;
                break;
            }
        }
        if (twitterAppFound) {
            startActivity(shareIntent);
        } else {
            Intent i = new Intent();
            i.putExtra(Intent.EXTRA_TEXT, linkToShare + website);
            i.setAction(Intent.ACTION_VIEW);
            // The text is URL-encoded before it goes into the query, e.g. "/" becomes "%2F".
            i.setData(Uri.parse("https://twitter.com/intent/tweet?text=" + urlEncode(linkToShare + website)));
            startActivity(i);
        }
    }

    @Override
    public void sendToLinkedin() {
        website = "/linkedin__";
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, linkToShare + website);
        shareIntent.setType("text/plain");

        // Find LinkedIn app, if installed
        boolean linkedinAppFound = false;
        // Same lookup as for Twitter, but with no web fallback: when no LinkedIn app is found,
        // only a toast is shown.
        List<ResolveInfo> matches = getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : matches) {
            if (info.activityInfo.packageName.startsWith("com.linkedin.android")) {
                shareIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                linkedinAppFound = true;
                break;
            }
        }
        if (linkedinAppFound) {
            startActivity(shareIntent);
        } else {
            toast(getResources().getString(R.string.Failed_linkind));
        }
    }

    @Override
    public void sendToMail() {
        website = "/mail__";
        // ACTION_SENDTO with an empty mailto address limits the choice to mail apps and leaves the
        // recipient empty; the chooser wraps it.
        Intent m = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
        m.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.i_think));
        m.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.interesting_for_you) + linkToShare + website);
        startActivity(Intent.createChooser(m, getResources().getString(R.string.share_via)));
    }

    private String urlEncode(String url) {
        try {
            // UTF-8 is a required charset on Java platforms, so the empty-string return is not
            // expected in practice.
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.wtf(TAG, "UTF-8 should always be supported", e);
            return "";
        }
    }

    void showAlert(String message) {
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton(mContext.getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .show();
    }

    public String capitalString(String str) {
        // Throws StringIndexOutOfBoundsException for an empty string and NullPointerException for
        // null.
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    private void hitApi() {
        // Without a connection nothing is sent and the loader is not shown.
        if (connectedToInternet(iv_share)) {
            showLoader();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("method", "ncbi_timerecord");
            jsonObject.addProperty("links", modelData.getLinks());
            jsonObject.addProperty("email", utils.getString("EMAIL", ""));
            jsonObject.addProperty("Device_used", "Android");
            jsonObject.addProperty("App_used", "calnoza");
            jsonObject.addProperty("Build_number", "35");
            jsonObject.addProperty("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));
            Log.e("ncbi_timerecord", "" + jsonObject);
            Call<NcbiDateModel> call = RetrofitClient.getInstance().getNCBIExtraData(jsonObject);
            call.enqueue(new Callback<NcbiDateModel>() {
                @Override
                public void onResponse(@NonNull Call<NcbiDateModel> call, @NonNull Response<NcbiDateModel> response) {
                    // The loader is dismissed first in both callbacks so it never stays on screen
                    // after the call ends.
                    dissmisLoader();
                    // Both the body and its data are null-checked; on success the three statistics
                    // views are filled, otherwise the server status is shown in a snackbar.
                    if (response.body() != null && response.body().getData() != null) {
                        if (response.body().getData().isSuccess()) {
                            tv_gone_source.setText(response.body().getData().getGone_to_source());
                            tv_reading_date.setText(utils.getNcbiDate(response.body().getData().getLastreadingdate()));
                            tv_time_source.setText(response.body().getData().getTime());
                        } else {
                            showSnackBar(iv_share, response.body().getData().getStatus());
                        }
                    } else {
                        Log.e("ncbi_timerecord", "========================RESPONSE FAILED.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NcbiDateModel> call, @NonNull Throwable t) {
                    dissmisLoader();
                    Log.e("ncbi_timerecord", "========================" + NcbiFileReadActivity.this.getResources().getString(R.string.failed_to_coonnect));
                    t.printStackTrace();
                }
            });
        }
    }

    private void getAlertApi() {
        if (connectedToInternet(iv_share)) {
            showLoader();
            HashMap<String, String> val = new HashMap<>();
            // The subscription request is keyed by the article id and the stored email.
            val.put("method", "SubscribeAlert");
            val.put("id", "" + modelData.getNcbiId());
            val.put("emailid", utils.getString("EMAIL", ""));
            val.put("Device_used", "Android");
            val.put("App_used", "calnoza");
            val.put("Build_number", "35");
            val.put("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));
            Call<NormalModel> call = RetrofitClient.getInstance().getSubscribeAlert(val);
            call.enqueue(new Callback<NormalModel>() {
                @Override
                public void onResponse(@NonNull Call<NormalModel> call, @NonNull Response<NormalModel> response) {
                    dissmisLoader();
                    // Only the body is null-checked here; getSubscribeAlert is used without a null
                    // check.
                    if (response.body() != null) {
                        if (response.body().getSubscribeAlert().isSuccess()) {
                            showAlert(response.body().getSubscribeAlert().getStatus());
                        } else {
                            showSnackBar(iv_share, response.body().getSubscribeAlert().getStatus());
                        }
                    } else {
                        showSnackBar(iv_share, "RESPONSE FAILED.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NormalModel> call, @NonNull Throwable t) {
                    dissmisLoader();
                    showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Each run adds one second and reposts itself 1000 ms later, so the counter rises once per
     * second until isPAUSE is set or the callbacks are removed.
     */
    private Runnable runnableCode = new Runnable() {
        @Override
        public void run() {
            if (!isPAUSE) {
                TOTAL_READING_TIME++;
                handler.postDelayed(runnableCode, 1000);
            } else {
                handler.removeCallbacks(runnableCode);
            }
        }
    };

    /**
     * Resuming restarts the count from zero with a new start time.
     */
    private void resumeCount() {
        startCounting();
    }

    private void startCounting() {
        // post runs the first tick at once, so the counter reads 1 right after the start.
        TOTAL_READING_TIME = 0;
        START_TIME = new Date();
        handler.post(runnableCode);
    }

    private void stopCounting() {
        // Pending ticks are removed before saveProgress, which takes the duration from START_TIME
        // and the current time, not from the counter.
        TOTAL_READING_TIME = 0;
        END_TIME = new Date();
        handler.removeCallbacks(runnableCode);
        saveProgress();
    }

    private void saveProgress() {
        // With no start time no record is made, but the page still closes below.
        if (START_TIME != null) {
            END_TIME = new Date();
            long duration = END_TIME.getTime() - START_TIME.getTime();
            // Seconds are truncated: 2900 ms gives 2, which is kept because it is over 1, while
            // 1999 ms gives 1 and no record is stored.
            int TOTAL_DIFF_TIME = (int) TimeUnit.MILLISECONDS.toSeconds(duration);
            if (TOTAL_DIFF_TIME > 1) {
                TOTAL_READING_TIME = TOTAL_DIFF_TIME;
                ModelPdfTracking data = new ModelPdfTracking();
                // The start time is formatted by utils and tagged " +0000".
                data.setDate(utils.getCurrentDateTime(START_TIME) + " +0000");
                data.setId("" + modelData.getNcbiId());
                data.setEmailid("" + utils.getString("EMAIL", ""));
                data.setLink_click_count("0");
                data.setOpen_count("1");
                data.setTime_spent("" + TOTAL_READING_TIME);
                if (connectedToInternet()) {
                    try {
                        // The method name is set only on the online path, so records kept offline
                        // carry no method value.
                        data.setMethod("TrackAbstractClick");
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        // The Gson round trip turns the record into a flat String-to-String map of
                        // its serialized fields, which is what OnlineTrackManager.addItemForSaving
                        // takes.
                        Type type = new TypeToken<HashMap<String, String>>() {}.getType();
                        HashMap<String, String> mModelHashMap = gson.fromJson(json, type);
                        OnlineTrackManager.addItemForSaving(mModelHashMap);
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                } else {
                    Log.e(TAG, "NO INTERNET");
                    Log.e(TAG, "SAVING IN LOCAL");
                    saveForLocal(data);
                }
            }
        }
        // Runs whether or not a record was saved, so every path through stopCounting ends the
        // activity.
        closePage();
    }

    @Override
    public void onBackPressed() {
        stopCounting();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the runnable from reposting after the activity is gone.
        handler.removeCallbacks(runnableCode);
    }

    void closePage() {
        finish();
    }
}
