/*
 * Hosts four tab pages in a non-swipeable pager and two overlays: one holds fragments such as the
 * PDF reader and CPD tracker, the other plays video inline. Library items are routed to PDF, ebook
 * or video viewers after any missing local files are fetched one at a time through
 * downloadingList. Opening the Library tab runs refreshData, which merges new server items into
 * the library JSON stored under LIBRARY_DATA and deletes local files that a newer item replaces.
 * Queued reading and video-watch records are uploaded together by checkForOfflineSave, guarded by
 * offlineSaving. Activating a code shows a consent dialog whose choice is posted back, followed by
 * another refresh.
 */
package com.calnoza.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calnoza.DialogConsentOctaPopup;
import com.calnoza.DialogVideoPlayOption;
import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity;
import com.calnoza.adaptors.LandingPagerAdapter;
import com.calnoza.fragments.FragmentCpdTracker;
import com.calnoza.fragments.LanndingAlbertFragment;
import com.calnoza.fragments.LanndingCPDChoiceFragment;
import com.calnoza.fragments.LanndingLibraryFragment;
import com.calnoza.fragments.LanndingSettingFragment;
import com.calnoza.fragments.PdfReadFragment;
import com.calnoza.models.ModelDownloadingItem;
import com.calnoza.models.ModelDynamicFilters;
import com.calnoza.models.ModelEbookData;
import com.calnoza.models.ModelLibrary;
import com.calnoza.models.ModelPdfTracking;
import com.calnoza.models.ModelRefreshData;
import com.calnoza.models.ModelReplinkArrayCalnoza;
import com.calnoza.models.NormalModel;
import com.calnoza.models.TimeTrackOfflineModel;
import com.calnoza.networks.DownloadingManager;
import com.calnoza.networks.RetrofitClient;
import com.calnoza.utils.NonSwipeableViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the video view's callback for playback start and fullscreen changes, and as the
 * download manager's callback, so each finished or failed download comes back here to advance or
 * drop the queue.
 */
public class LandingActivity extends BaseActivity implements UniversalVideoView.VideoViewCallback, DownloadingManager.FileDownloadCallback {
    static String TAG = "LANDING ACTIVITY ====";
    /**
     * Page indexes passed to the pager and to adapterViewPager.getItem. They hold only because
     * onCreateStuff adds the four fragments in this same order; reordering either side points tabs
     * and refresh calls at the wrong fragment.
     */
    public final int ALBERT_PAGE = 0;
    public final int LIBRARY_PAGE = 1;
    public final int CPD_PAGE = 2;
    public final int SETTING_PAGE = 3;
    /**
     * Last page chosen through openPage. Once no video or overlay is open, onBackPressed returns
     * to the Albert page from any other value before letting the activity close.
     */
    public int CURRENT_PAGE = ALBERT_PAGE;

    @BindView(R.id.rlAlbert)
    RelativeLayout rlAlbert;
    @BindView(R.id.rlLibrary)
    RelativeLayout rlLibrary;
    @BindView(R.id.rlCpd)
    RelativeLayout rlCpd;
    @BindView(R.id.rlSetting)
    RelativeLayout rlSetting;
    LandingPagerAdapter adapterViewPager;
    @BindView(R.id.vpProfile)
    NonSwipeableViewPager vpProfile;

    @BindView(R.id.lay_pdf_viewer)
    FrameLayout lay_pdf_viewer;
    @BindView(R.id.tabImgAlbert)
    ImageView tabImgAlbert;
    @BindView(R.id.tabTxtAlbert)
    TextView tabTxtAlbert;
    @BindView(R.id.tabImgLibrary)
    ImageView tabImgLibrary;
    @BindView(R.id.tabTxtLibrary)
    TextView tabTxtLibrary;
    @BindView(R.id.tabImgCpd)
    ImageView tabImgCpd;
    @BindView(R.id.tabTxtCpd)
    TextView tabTxtCpd;
    @BindView(R.id.tabImgSetting)
    ImageView tabImgSetting;
    @BindView(R.id.tabTxtSetting)
    TextView tabTxtSetting;
    @BindView(R.id.videoView)
    UniversalVideoView videoView;
    @BindView(R.id.llMediaController)
    UniversalMediaController llMediaController;
    @BindView(R.id.flVideo)
    FrameLayout flVideo;
    @BindView(R.id.llToolbar)
    LinearLayout llVideoToolbar;
    @BindView(R.id.llBottomNavigation)
    LinearLayout llBottomNavigation;
    @BindView(R.id.imgThumbnail)
    ImageView imgThumbnail;
    @BindView(R.id.btnCloseVideo)
    ImageButton btnCloseVideo;
    @BindView(R.id.lay_video_viewer)
    LinearLayout lay_video_viewer;
    /**
     * True from the player's onStart callback until stopVideoPlaying. While true, back only leaves
     * fullscreen instead of closing overlays or switching tabs.
     */
    boolean VIDEO_PLAYING = false;
    /**
     * Local path and id of the video last chosen. checkForDownload plays videoUrl once a queued
     * video finishes downloading, and the id goes out with the player intent and into the watch
     * record.
     */
    String videoUrl = "";
    int videoFileID = 0;

    String CURRENTDOWNLOADINGFOR = "";
    boolean downloading = false;
    /**
     * Queue of files still to fetch for the item being opened. The head item is the one
     * downloading and stays in place until downloadComplete removes it. onResume skips the upload
     * of queued records while this list is non-empty.
     */
    ArrayList<ModelDownloadingItem> downloadingList = new ArrayList<>();

    ArrayList<ModelPdfTracking> offlineTrackingList = new ArrayList<>();
    /**
     * Set while an upload request is on its way and reset in both callbacks, so overlapping calls
     * to checkForOfflineSave do not send the same records twice.
     */
    boolean offlineSaving = false;
    /**
     * File type of the item being opened. checkForDownload reads it once the queue empties to
     * choose the PDF viewer, the ebook viewer or video playback; any other value opens nothing.
     */
    String pdfType = "";

    //============for data passing
    Fragment pdfReadFragmentInstance;
    /**
     * Rebuilt by getDataByCode from the rep codes of the list it receives.
     */
    JSONArray pdfPresentArray;

    /**
     * The two lists are rebuilt from preferences on each checkForOfflineSave. The two JSON objects
     * are reused between calls, and add and addProperty replace a member of the same name, so each
     * upload carries only the latest data array and fields.
     */
    ArrayList<ModelPdfTracking> listPdfReadingAlbertTrack = new ArrayList<>();
    ArrayList<ModelPdfTracking> listPdfReadingLibraryTrack = new ArrayList<>();
    JsonObject albertData = new JsonObject();
    JsonObject libraryData = new JsonObject();

    //location details
    LocationManager locationmanager = null;
    /**
     * Set only when checkGps finds GPS enabled; nothing here sets it back to false.
     */
    boolean LOCATION_ALLOWED = false;

    /**
     * Interest value last seen by the Albert page. openHomeFragment compares it with the stored
     * preference to decide whether that page needs reloading.
     */
    String specialitySelected = "";

    /**
     * Wall-clock bounds of one viewing. stopVideoPlaying subtracts the start from the end, so it
     * needs the start that startVideoTime sets.
     */
    Date START_VIDEO_WATCH_TIME, END_VIDEO_WATCH_TIME;

    private TextView location;
    private TextView latLong;
    private Double lati;
    private Double longi;
    String androidId = "";

    //==============for count watch video time
    int TOTAL_VIDEO_WATCH_TIME = 0;
    boolean isPAUSEVideoTime = false;
    Handler handlerVideoWatch = new Handler();

    //-----------for consont-------
    DialogConsentOctaPopup consontOctaDialog = null;
    /**
     * At most one of these is created per successful activation: the first when the response lists
     * library entries, the second otherwise.
     */
    DialogConsentNonOctaPopup consontNonOctaDialog = null;

/**
 * Pdf ids returned by the last activation. Together with the activated code below, they are reset
 * at the start of hitActivateReplinkApi and sent with the consent choice, so a choice always pairs
 * with the latest code.
 */
JSONArray consontStoragePDFArray = new JSONArray();
    String consontActivatePdfID = "";

    /**
     * Receives the option picked in either consent dialog. An empty option or a missing connection
     * sends nothing, and the choice is not kept for a later retry.
     */
    ConsentCallback callbackUserConsent = new ConsentCallback() {
        @Override
        public void callbackSelectUserConsent(String consentOption) {
            if (!consentOption.equalsIgnoreCase("")) {
                if (connectedToInternet(root_View)) {
                    hitSendConsentApi(consentOption);
                }
            }
        }
    };

    /**
     * Fills offlineTrackingList with five records whose fields come from the loop index 1 to 5;
     * for example, index 3 gives pdf id 3, page "3" and start "start 3". The map and the JSON
     * string stay local to the method.
     */
    void prepareTestingData() {
        offlineTrackingList.clear();
        for (int i = 1; i < 6; i++) {
            HashMap<Object, Object> map = new HashMap<>();
            ModelPdfTracking model = new ModelPdfTracking();
            model.setAddress("address" + i);
            model.setCity("city" + i);
            model.setCountry("country" + i);
            model.setEndtime("end" + i);
            model.setFile_id("" + i);
            model.setInterval_sec("" + i);
            model.setIp_address("lat " + i + " long " + i);
            model.setPage("" + i);
            model.setPdf_id(i);
            model.setStarttime("start " + i);
            map.put("pdfId" + i, model);
            offlineTrackingList.add(model);
        }
        try {
            Gson gson = new Gson();
            String str = gson.toJson(offlineTrackingList);
            str = gson.toJson(offlineTrackingList);
        } catch (Exception ex) {

        }
    }

    @Override
    protected Context getContext() {
        return LandingActivity.this;
    }

    @Override
    protected void initUI() {

    }

    /**
     * Layout inflated for this activity; every bound view below comes from it.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_landing;
    }

    /**
     * A single dialog shared by every loader in this activity. initLoader must create it before
     * any show or setMessage call.
     */
    AlertDialog loadingDialog = null;

    /**
     * initLoader runs first because openLibraryFragment at the end calls refreshData, which shows
     * this dialog when online.
     */
    @Override
    protected void onCreateStuff() {
        initLoader();
        setLocale();

        // The device id is stored in preferences and later sent as device_id when a code is
        // activated.
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        utils.setString("ANDROID_ID", androidId);
        Log.e("androidId", androidId);

        specialitySelected = utils.getString("interest", "");
        locationmanager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        adapterViewPager = new LandingPagerAdapter(getSupportFragmentManager());
        // Each side of the current page keeps up to four neighbours, which covers the full
        // distance between any two of the four pages, so the pager keeps all of them alive when
        // tabs switch.
        vpProfile.setOffscreenPageLimit(4);
        adapterViewPager.addFragment(new LanndingAlbertFragment());
        adapterViewPager.addFragment(new LanndingLibraryFragment());
        adapterViewPager.addFragment(new LanndingCPDChoiceFragment());
        adapterViewPager.addFragment(new LanndingSettingFragment());

        vpProfile.setAdapter(adapterViewPager);
        vpProfile.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starting on the Library tab triggers the first refreshData, so the sync and the upload
        // of queued records begin as soon as the screen opens.
        openLibraryFragment();

    }

    /*
     * Check if GPS is enabled.
     */
    boolean isGPSEnabled() {
        // Returns only the GPS provider's enabled flag from the manager obtained in onCreateStuff;
        // other location providers are not consulted.
        if (locationmanager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * With GPS off, the dialog is shown and LOCATION_ALLOWED keeps its current value. With GPS on,
     * the flag is set and startGettingLocation is called.
     */
    void checkGps() {
        if (!isGPSEnabled()) {
            // Asking user to enable GPS
            buildAlertMessageNoGps();
        } else {
            LOCATION_ALLOWED = true;
            startGettingLocation();
        }
    }

    private void buildAlertMessageNoGps() {
        // The dialog cannot be dismissed by back or outside taps. Yes opens the system location
        // settings, and nothing here checks GPS again on return; No just cancels the dialog.
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    void startGettingLocation() {
    }

    @Override
    protected void initListener() {
        // The four tab rows use the activity itself as their listener, so taps arrive in onClick
        // below.
        rlAlbert.setOnClickListener(this);
        rlLibrary.setOnClickListener(this);
        rlCpd.setOnClickListener(this);
        rlSetting.setOnClickListener(this);

        // Closing the inline player hides both overlays, stops playback and then records the watch
        // time. stopVideoPlaying must come after startVideoTime has set the start date.
        btnCloseVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_pdf_viewer.setVisibility(View.GONE);
                lay_video_viewer.setVisibility(View.GONE);
                vpProfile.setVisibility(View.VISIBLE);
                videoView.stopPlayback();
                videoView.closePlayer();
                stopVideoPlaying();
            }
        });
    }

    /**
     * Records a session from wall-clock time, not from the tick count. The gap is truncated to
     * whole seconds, and only a gap over 2 seconds is queued. For example, a start at 10:00:00.000
     * and an end at 10:00:02.900 give 2900 ms, which is 2 seconds, so nothing is queued. An end at
     * 10:00:03.100 gives 3 seconds, stored as interval_sec "3" and also as address "3".
     */
    private void stopVideoPlaying() {
        VIDEO_PLAYING = false;
        // Setting the pause flag makes the next tick stop rescheduling; the removeCallbacks at the
        // end also drops a tick that is already posted.
        isPAUSEVideoTime = true;
        END_VIDEO_WATCH_TIME = new Date();
        long diff = END_VIDEO_WATCH_TIME.getTime() - START_VIDEO_WATCH_TIME.getTime();
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(diff);
        if (seconds > 2) {
            TOTAL_VIDEO_WATCH_TIME = seconds;
            ModelPdfTracking track = new ModelPdfTracking();
            // Both times go through utils.getCurrentDateTime with a fixed " +0000" suffix, and
            // page is always "0" for these video records.
            track.setStarttime(utils.getCurrentDateTime(START_VIDEO_WATCH_TIME) + " +0000");
            track.setEndtime(utils.getCurrentDateTime(END_VIDEO_WATCH_TIME) + " +0000");
            track.setPdf_id(videoFileID);
            track.setPage("0");
            track.setInterval_sec("" + TOTAL_VIDEO_WATCH_TIME);
            track.setAddress("" + seconds);
            track.setUser_id(utils.getUserID());
            track.setToken(utils.getString("access_token", ""));

            // Appends the record to the list stored under OFFLINE_PDF_TRACKING_LIST, keeping the
            // records not yet sent. checkForOfflineSave reads this key on the next resume or
            // refresh and clears it once the upload call returns a body.
            utils.queueTracking(track);
        }
        // The counter and end date are reset whether or not a record was queued.
        TOTAL_VIDEO_WATCH_TIME = 0;
        END_VIDEO_WATCH_TIME = new Date();
        handlerVideoWatch.removeCallbacks(runnableVideoWatchCode);
    }

    /**
     * Only the four tab rows reach here. Each opener makes its own tab unclickable, so a repeated
     * tap on the selected tab does not run its opener again.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlAlbert:
                openHomeFragment();
                break;
            case R.id.rlLibrary:
                openLibraryFragment();
                break;
            case R.id.rlCpd:
                openCPDFragment();
                break;
            case R.id.rlSetting:
                openSettingFragment();
                break;
        }
    }

    /**
     * Reloads the Albert page only when the stored interest differs from the cached one. For
     * example, with cached "" and stored "A", the page reloads and the cache becomes "A"; the next
     * open finds them equal and skips the reload.
     */
    void openHomeFragment() {
        disableAllTabs();
        rlAlbert.setClickable(false);
        tabImgAlbert.setImageResource(R.drawable.ic_tab_albert);
        tabTxtAlbert.setTextColor(ContextCompat.getColor(mContext, R.color.grey_circle_txt));
        rlAlbert.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selectedTabColor));
        openPage(ALBERT_PAGE);
        if (!specialitySelected.equalsIgnoreCase(utils.getString("interest", ""))) {
            specialitySelected = utils.getString("interest", "");
            onAlbertFragmentCall();
        }
    }

    /**
     * Every visit to the Library tab calls refreshData, so while online a sync request and an
     * upload of queued records go out each time.
     */
    void openLibraryFragment() {
        disableAllTabs();
        refreshData();
        rlLibrary.setClickable(false);
        tabImgLibrary.setImageResource(R.drawable.ic_tab_library);
        tabTxtLibrary.setTextColor(ContextCompat.getColor(mContext, R.color.grey_circle_txt));
        rlLibrary.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selectedTabColor));
        //open library page
        openPage(LIBRARY_PAGE);
    }

    /**
     * Tells the CPD page to reload its data on every visit, after the pager has moved to it.
     */
    void openCPDFragment() {
        disableAllTabs();
        rlCpd.setClickable(false);
        tabImgCpd.setImageResource(R.drawable.ic_tab_cpd);
        tabTxtCpd.setTextColor(ContextCompat.getColor(mContext, R.color.grey_circle_txt));
        rlCpd.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selectedTabColor));
        openPage(CPD_PAGE);
        onRefreshCPDFragmentCall();
    }

    void openSettingFragment() {
        disableAllTabs();
        rlSetting.setClickable(false);
        tabImgSetting.setImageResource(R.drawable.ic_tab_setting);
        tabTxtSetting.setTextColor(ContextCompat.getColor(mContext, R.color.grey_circle_txt));
        rlSetting.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selectedTabColor));
        openPage(SETTING_PAGE);
    }

    /**
     * CURRENT_PAGE is set before the pager moves, so it changes even if setCurrentItem throws; any
     * exception here is swallowed.
     */
    private void openPage(int page) {
        try {
            CURRENT_PAGE = page;
            vpProfile.setCurrentItem(page);
            switch (CURRENT_PAGE) {
                case LIBRARY_PAGE:
                    break;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Resets all four tabs to unselected and clickable and hides the fragment overlay, so each tab
     * switch brings the pager back. The video overlay is left as it is.
     */
    void disableAllTabs() {
        lay_pdf_viewer.setVisibility(View.GONE);
        vpProfile.setVisibility(View.VISIBLE);

        rlAlbert.setClickable(true);
        rlLibrary.setClickable(true);
        rlCpd.setClickable(true);
        rlSetting.setClickable(true);

        tabImgAlbert.setImageResource(R.drawable.ic_tab_albert_unselect);
        tabTxtAlbert.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        rlAlbert.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

        tabImgLibrary.setImageResource(R.drawable.ic_tab_library_unselect);
        tabTxtLibrary.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        rlLibrary.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

        tabImgCpd.setImageResource(R.drawable.ic_tab_cpd_unselect);
        tabTxtCpd.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        rlCpd.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

        tabImgSetting.setImageResource(R.drawable.ic_tab_setting_unselect);
        tabTxtSetting.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        rlSetting.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }

    /**
     * The "ncbi" tag lets onBackPressed find this reader and ask it to stop counting before it
     * closes.
     */
    public void openPdfReadingPage() {
        lay_pdf_viewer.setVisibility(View.VISIBLE);
        vpProfile.setVisibility(View.GONE);
        changeFragment(new PdfReadFragment(), "ncbi");
    }

    /**
     * Uses a different tag, so back finds no reader and closes this overlay directly through
     * closePDFReadingPage.
     */
    public void openCPDTrackingPage() {
        lay_pdf_viewer.setVisibility(View.VISIBLE);
        vpProfile.setVisibility(View.GONE);
        changeFragment(new FragmentCpdTracker(), "FragmentCpdTracker");
    }

    /**
     * Pops the top back-stack entry pushed by changeFragment, then calls refreshData, which also
     * resends queued reading records when online.
     */
    public void closePDFReadingPage() {
        lay_video_viewer.setVisibility(View.GONE);
        lay_pdf_viewer.setVisibility(View.GONE);
        vpProfile.setVisibility(View.VISIBLE);
        getSupportFragmentManager().popBackStack();
        refreshData();
    }

    /**
     * Each overlay fragment replaces the previous one in lay_pdf_viewer and is pushed on the back
     * stack under its tag. That is what makes getBackStackEntryCount positive in onBackPressed.
     */
    void changeFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.lay_pdf_viewer, fragment, tag).setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).addToBackStack(tag).commit();
    }

    /**
     * The local name is the pdf id plus ".pdf" in folder type 1, so pdf id 42 gives "42.pdf". A
     * cached file opens at once. Otherwise one download is queued, and checkForDownload opens the
     * viewer matching pdfType when it finishes. When offline with no cached file, nothing opens.
     */
    public void openPdfFilePage(ModelLibrary model) {
        pdfType = model.getFile_type();
        String fileName = model.getPdf_id() + ".pdf";
        downloadingList.clear();
        if (utils.checkIfFileExistsOrNot(fileName, 1)) {
            openPdfFilePage();
        } else {
            if (connectedToInternet(root_View)) {
                showDownloadingLoader();
                ModelDownloadingItem item = new ModelDownloadingItem(1, model.getPdf_file(), fileName);
                downloadingList.add(item);
                checkForDownload();
            }
        }
    }

    /**
     * Starts the PDF viewer activity without extras.
     */
    public void openPdfFilePage() {
        Intent intent = new Intent(this, PdfFileViewActivity.class);
        startActivity(intent);
    }

    /**
     * Each ebook part is stored as "<pdf id>_<part id>.pdf"; for pdf id 7 with parts 3 and 5, that
     * is "7_3.pdf" and "7_5.pdf". Only parts not on disk are queued, and checkForDownload opens
     * the ebook viewer after the last one arrives. When offline with parts missing, the queue is
     * emptied and nothing opens.
     */
    public void openEbookFilePage(ModelLibrary model) {
        pdfType = model.getFile_type();
        String fileName = model.getPdf_id() + "_";
        ArrayList<ModelEbookData> ebookList = new ArrayList<>();
        ebookList.addAll(model.getEbook_data());
        downloadingList.clear();
        for (int i = 0; i < ebookList.size(); i++) {
            String fileN = "";
            fileN = fileName + ebookList.get(i).getId() + ".pdf";
            boolean fileExists = utils.checkIfFileExistsOrNot(fileN, 1);
            if (!fileExists) {
                ModelDownloadingItem item = new ModelDownloadingItem(1, ebookList.get(i).getFile_name(), fileN);
                downloadingList.add(item);
            }
        }
        // Cached parts open offline too; missing ones need a connection.
        if (downloadingList.size() == 0 || connectedToInternet(root_View)) {
            showDownloadingLoader();
            checkForDownload();
        } else downloadingList.clear();
    }

    /**
     * Starts the ebook viewer activity without extras.
     */
    public void openEbookFilePage() {
        Intent intent = new Intent(this, EbookFileViewActivity.class);
        startActivity(intent);
    }

    /**
     * The extension is whatever follows the last dot of the remote URL, for example "mp4" from
     * ".../clip.mp4". With no dot, lastIndexOf gives -1 and the whole URL becomes the extension.
     * The local file is "<pdf id>.<ext>" in folder type 2. A cached file is played from its local
     * path; otherwise the user chooses between streaming and downloading.
     */
    public void openPdfVideoView(ModelLibrary model) {
        videoModelClicked = model;
        pdfType = videoModelClicked.getFile_type();
        String fileNameUrl = model.getPdf_file();
        String fileExt = fileNameUrl.substring(fileNameUrl.lastIndexOf('.') + 1, fileNameUrl.length());

        videoUrl = "" + utils.getBaseFolderPath(2);
        videoUrl += model.getPdf_id() + "." + fileExt;
        videoFileID = model.getPdf_id();
        String fileName = model.getPdf_id() + "." + fileExt;

        boolean fileExists = utils.checkIfFileExistsOrNot(fileName, 2);

        // Here playVideoOnline receives the local path built above, not the remote URL.
        if (fileExists)
            playVideoOnline(videoUrl);
        else {
            // The dialog reports the user's choice through callbackVideoPlayOption, which reads
            // the videoModelClicked set above.
            new DialogVideoPlayOption(this, model.getPdf_file(), callbackVideoPlayOption);
        }

    }

    /**
     * Item from the last openPdfVideoView call, kept so the download choice can rebuild its local
     * name and id.
     */
    ModelLibrary videoModelClicked = new ModelLibrary();

    DialogVideoPlayOption.CallbackVideoPlayOption callbackVideoPlayOption = new DialogVideoPlayOption.CallbackVideoPlayOption() {
        @Override
        public void onVideoOptionPlayOnline(String url) {
            if (connectedToInternet(root_View))
                playVideoOnline(url);
        }

        @Override
        public void onVideoOptionDownload(String url) {
            if (connectedToInternet(root_View)) {
                String fileNameUrl = videoModelClicked.getPdf_file();
                String fileExt = fileNameUrl.substring(fileNameUrl.lastIndexOf('.') + 1, fileNameUrl.length());

                videoUrl = "" + utils.getBaseFolderPath(2);
                videoUrl += videoModelClicked.getPdf_id() + "." + fileExt;
                videoFileID = videoModelClicked.getPdf_id();
                String fileName = videoModelClicked.getPdf_id() + "." + fileExt;
                downloadingList.clear();
                downloadingList.add(new ModelDownloadingItem(2, videoModelClicked.getPdf_file(), fileName));
                showDownloadingLoader();
                checkForDownload();
            }
        }

        @Override
        public void onVideoOptionCancel() {

        }
    };

    /**
     * Opens the player screen for a result, passing the url and id, then starts the watch timer.
     * The session ends and its record is queued in onActivityResult.
     */
    void playVideoOnline(String videoUrl) {
        Intent intent = new Intent(LandingActivity.this, VideoPlayActivity.class);
        intent.putExtra("url", videoUrl);
        intent.putExtra("videoFileID", videoFileID);
        startActivityForResult(intent, VIDEO_REQUEST_CODE);
        startVideoTime();
    }

    /**
     * Shows the inline player overlay above the pager and fragment overlay, and starts timing
     * through videoInit.
     */
    public void openPdfVideoView() {
        lay_video_viewer.setVisibility(View.VISIBLE);
        vpProfile.setVisibility(View.GONE);
        lay_pdf_viewer.setVisibility(View.GONE);
        videoInit();
    }

    /**
     * Removes the local files of one library item by type. "ncbi" items and unknown types have
     * nothing removed. A video goes through deleteVideo, a PDF is "<pdf id>.pdf", and an ebook is
     * each "<pdf id>_<part id>.pdf". A failed delete shows a toast naming the file, and the
     * remaining parts are still tried.
     */
    public void deleteAllData(ModelLibrary model,ModelLibrary singleEbook) {
        String fileType = model.getFile_type();
        // Without braces, this outer if governs the whole else-if chain below it.
        if (!fileType.equalsIgnoreCase("ncbi"))
            if (fileType.equalsIgnoreCase("video")) {
                deleteVideo(model);
            } else if (fileType.equalsIgnoreCase("pdf")) {
                String fileName = model.getPdf_id() + ".pdf";
                try {
                    utils.deleteIfFileExistsOrNot(fileName, 1);
                } catch (Exception ex) {
                    toast("Failed to delete " + fileName);
                }
            } else if (fileType.equalsIgnoreCase("ebook")) {
                ArrayList<ModelEbookData> eBooks = new ArrayList<>();
                String ebookName = model.getPdf_id() + "_";
                eBooks.addAll(model.getEbook_data());
                for (int j = 0; j < eBooks.size(); j++) {
                    String fileName = ebookName + eBooks.get(j).getId() + ".pdf";
                    try {
                        utils.deleteIfFileExistsOrNot(fileName, 1);
                    } catch (Exception ex) {
                        toast("Failed to delete " + fileName);
                    }
                }
            }
    }

    /**
     * mSeekPosition is set by onPause when a video was playing. isFullscreen tracks the player's
     * last scale change and is read by onBackPressed.
     */
    private String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
    private int cachedHeight;
    private int mSeekPosition;
    private Boolean isFullscreen = false;

    protected void videoInit() {
        populateBottomData();
    }

    private void setVideoAreaSize() {
        flVideo.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Entering fullscreen gives the video frame mHeight as its width and mWidth as its height, and
     * hides the toolbar and bottom tabs. Leaving it restores full width, cachedHeight and both
     * bars.
     */
    @Override
    public void onScaleChange(boolean isFullscreen) {
        this.isFullscreen = isFullscreen;
        if (isFullscreen) {
            ViewGroup.LayoutParams layoutParams = flVideo.getLayoutParams();
            layoutParams.width = mHeight;
            layoutParams.height = mWidth;
            flVideo.setLayoutParams(layoutParams);
            llVideoToolbar.setVisibility(View.GONE);
            llBottomNavigation.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = flVideo.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = cachedHeight;
            flVideo.setLayoutParams(layoutParams);
            llVideoToolbar.setVisibility(View.VISIBLE);
            llBottomNavigation.setVisibility(View.VISIBLE);
        }
        switchTitleBar(!isFullscreen);
    }

    private void switchTitleBar(boolean show) {
        if (show) {
            llVideoToolbar.setVisibility(View.VISIBLE);
        } else {
            llVideoToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the position and pauses only when a video is actually playing; the watch timer is not
     * stopped here.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Video pause
        if (videoView != null && videoView.isPlaying()) {
            mSeekPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {

    }

    /**
     * Marks playback as started, so back is handled by the video branch of onBackPressed.
     */
    @Override
    public void onStart(MediaPlayer mediaPlayer) {
        VIDEO_PLAYING = true;
    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) {

    }

    /**
     * Adds one per run and reposts itself a second later until isPAUSEVideoTime is set. For
     * example, five runs leave TOTAL_VIDEO_WATCH_TIME at 5; stopVideoPlaying later overwrites it
     * with the wall-clock seconds.
     */
    private Runnable runnableVideoWatchCode = new Runnable() {
        @Override
        public void run() {
            if (!isPAUSEVideoTime) {
                TOTAL_VIDEO_WATCH_TIME++;
                handlerVideoWatch.postDelayed(runnableVideoWatchCode, 1000);
            } else {
                handlerVideoWatch.removeCallbacks(runnableVideoWatchCode);
            }
        }
    };

    /**
     * Resets the counter, stamps the start date and posts the first tick immediately, so the count
     * reaches 1 as soon as the main looper runs it rather than after a second.
     */
    void startVideoTime() {
        TOTAL_VIDEO_WATCH_TIME = 0;
        START_VIDEO_WATCH_TIME = new Date();
        isPAUSEVideoTime = false;
        handlerVideoWatch.post(runnableVideoWatchCode);
    }

    /**
     * While a download queue is pending, the upload is skipped; refreshData or a later resume
     * sends the records instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
        if (downloadingList.size() <= 0) {
            checkForOfflineSave();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("onNewIntent", "onNewIntent");
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("onConfigurationChanged", "onConfigurationChanged");
    }

    /**
     * Starts timing, then attaches the controller and sets this activity as the view's callback,
     * which is what routes onStart and onScaleChange here.
     */
    private void populateBottomData() {
        startVideoTime();
        llMediaController.show();
        llMediaController.setOnLoadingView(R.layout.loading_video);
        videoView.setMediaController(llMediaController);
        videoView.setVideoViewCallback(this);
        setVideoAreaSize();
    }

    /**
     * Triggered when the user press back button.
     */
    @Override
    public void onBackPressed() {
        // Order matters. A playing video only leaves fullscreen and otherwise consumes back. An
        // open overlay comes next, then a tab other than Albert, and only on the Albert tab does
        // the activity close.
        if (VIDEO_PLAYING) {
            if (isFullscreen)
                videoView.setFullscreen(false);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // The reader saves its time before closing; the CPD tracking overlay just closes.
            PdfReadFragment reader = (PdfReadFragment) getSupportFragmentManager().findFragmentByTag("ncbi");
            if (reader != null)
                reader.stopCounting();
            else
                closePDFReadingPage();
        } else if (CURRENT_PAGE != ALBERT_PAGE)
            openHomeFragment();
        else super.onBackPressed();
    }

    //=========================code to download==========================================================

    void checkForDownload() {
        // Processes the queue one file at a time. With items left, the head is downloaded and
        // downloadComplete calls back here. Once the queue is empty, the loader is dismissed and
        // the viewer for pdfType opens. For example, two missing ebook parts take two rounds, then
        // the ebook viewer starts.
        if (downloadingList.size() > 0) {
            downloadNewFile();
        } else {
            dissmisDownloadingLoader();
            if (pdfType.equalsIgnoreCase("pdf"))
                openPdfFilePage();
            else if (pdfType.equalsIgnoreCase("ebook"))
                openEbookFilePage();
            else if (pdfType.equalsIgnoreCase("video"))
                playVideoOnline(videoUrl);
        }
    }

    /**
     * Only the head item is handed to the download manager, and it stays at index 0 until
     * downloadComplete removes it, so the list must not change while a download runs.
     */
    void downloadNewFile() {
        DownloadingManager downloadingManager = new DownloadingManager(
                LandingActivity.this,
                downloadingList.get(0),
                this);
        downloadingManager.execute(downloadingList.get(0).getDownloadUrl());
    }

    /**
     * Drops the finished head item, then either continues with the next one or opens the viewer.
     */
    @Override
    public void downloadComplete() {
        downloadingList.remove(0);
        checkForDownload();
    }

    /**
     * Any failure abandons the whole queue and dismisses the loader without opening a viewer;
     * files already downloaded stay on disk.
     */
    @Override
    public void downloadFailed() {
        downloadingList.clear();
        dissmisDownloadingLoader();
    }


    /**
     * Runs only when online. It first resends queued reading records, then asks for changes since
     * the stored TIME_STAMP_REFRESH. The default string "null" means no timestamp has been saved
     * yet and selects the longer loader message.
     */
    public void refreshData() {
        if (connectedToInternet(root_View)) {
            checkForOfflineSave();
            // Hides the library page's no-data view before loading; a failing cast or lookup is
            // ignored.
            try {
                ((LanndingLibraryFragment) adapterViewPager.getItem(LIBRARY_PAGE)).hideNoDataView();
            } catch (Exception ex) {

            }
            String loaderMsg = getResources().getString(R.string.Please_patient);
            String timeStamp = utils.getString("TIME_STAMP_REFRESH", "null");
            if (timeStamp.equalsIgnoreCase("null"))
                showLoaderLandingWithCustomTitle(loaderMsg);
            else {
                Log.e("showLoaderLanding", "showLoaderLanding1 ---------------- refreshData");
                showLoaderLanding();
            }

            JsonObject jsObj = new JsonObject();
            try {
                jsObj.addProperty("method", "refresh_data");
                jsObj.addProperty("timestamp", timeStamp);
                jsObj.addProperty("emailid", utils.getString("EMAIL", ""));
                jsObj.addProperty("Device_used", "Android");
                jsObj.addProperty("App_used", "calnoza");
                jsObj.addProperty("Build_number", "35");
                jsObj.addProperty("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));
                Log.e("ApiMethod", "-- METHOD_ ------ " + jsObj);
            } catch (Exception ex) {
                return;
            }

            // The request runs asynchronously, and the loader stays up until one of the callbacks
            // dismisses it.
            Call<ModelRefreshData> mCall = RetrofitClient.getInstance().refreshDataApi(jsObj);
            mCall.enqueue(new Callback<ModelRefreshData>() {
                @Override
                public void onResponse(@NonNull Call<ModelRefreshData> call, @NonNull Response<ModelRefreshData> response) {
                    // With no body or no refresh_data, the stored timestamp is left alone, so the
                    // next refresh asks for the same changes again.
                    if (response.body() == null || response.body().getRefresh_data() == null) {
                        showAlertSnackBar("RESPONSE FAILED.");
                    } else {
                        // The new timestamp is saved before merging, so later refreshes ask only
                        // for what came after this response.
                        utils.setString("TIME_STAMP_REFRESH", response.body().getRefresh_data().getTimestamp());
                        if (response.body().getRefresh_data().getData().size() > 0) {
                            ArrayList<ModelLibrary> allLibraryData = new ArrayList<>();
                            // With no cached library, the response list is stored as it is.
                            // Otherwise each new item is merged into the cached list by type, and
                            // items of any type not handled below are not added.
                            if (utils.getString("LIBRARY_DATA", "").equalsIgnoreCase("")) {
                                allLibraryData.addAll(response.body().getRefresh_data().getData());
                            } else {
                                allLibraryData.addAll(utils.convertStringToLibraryModel(utils.getString("LIBRARY_DATA", "")));
                                ArrayList<ModelLibrary> newLibraryData = new ArrayList<>();
                                newLibraryData.addAll(response.body().getRefresh_data().getData());
                                for (int i = 0; i < newLibraryData.size(); i++) {
                                    ModelLibrary model = newLibraryData.get(i);
                                    //===========================================================
                                    if (model.getFile_type().equalsIgnoreCase("mini_library")) {
                                        boolean removedOldOne = false;
                                        int miniLibNewID = model.getMiniLibraryId();
                                        for (int oldIndex = 0; oldIndex < allLibraryData.size(); oldIndex++) {
                                            ModelLibrary oldModel = allLibraryData.get(oldIndex);
                                            int miniLibOldID = oldModel.getMiniLibraryId();

                                            if (miniLibNewID == miniLibOldID) {
                                                removedOldOne = true;
                                                ArrayList<ModelLibrary> oldModelContent = oldModel.getMiniLibraryContent();
                                                ArrayList<ModelLibrary> newModelContent = model.getMiniLibraryContent();

                                                //loop new content to remove from old
                                                int pdfIDNew = 0, pdfIDOld = 0;
                                                for (int j = 0; j < newModelContent.size(); j++) {
                                                    pdfIDNew = newModelContent.get(j).getPdf_id();
                                                    for (int k = 0; k < oldModelContent.size(); k++) {
                                                        pdfIDOld = oldModelContent.get(k).getPdf_id();
                                                        if (pdfIDNew == pdfIDOld) {
                                                            // Removes the outdated item's local files before it
                                                            // leaves the list, so the updated one is downloaded
                                                            // again when opened.
                                                            deleteAllData(oldModelContent.get(k),null);
                                                            oldModelContent.remove(k);
                                                        }
                                                    }
                                                }

                                                //Now add new mini library items into old;
                                                oldModelContent.addAll(newModelContent);
                                                //Now insert in list
                                                model.setMiniLibraryContent(oldModelContent);
                                                allLibraryData.remove(oldIndex);
                                                allLibraryData.add(model);
                                                break;
                                            }
                                        }
                                        // No cached mini library has this id, so it is added as
                                        // new.
                                        if (!removedOldOne)
                                            allLibraryData.add(model);
                                    }
                                    //===========================================================
                                    else if (model.getFile_type().equalsIgnoreCase("pdf")) {
                                        int currentPDF = model.getPdf_id();
                                        for (int j = 0; j < allLibraryData.size(); j++) {
                                            int oldPDF = allLibraryData.get(j).getPdf_id();
                                            if (currentPDF == oldPDF) {
                                                String fileName = oldPDF + ".pdf";
                                                try {
                                                    utils.deleteIfFileExistsOrNot(fileName, 1);
                                                } catch (Exception ex) {
                                                    toast(getResources().getString(R.string.Failed_to_delete) + fileName);
                                                }
                                                allLibraryData.remove(j);
                                                break;
                                            }
                                        }
                                        allLibraryData.add(model);
                                    }
                                    //===========================================================
                                    else if (model.getFile_type().equalsIgnoreCase("video")) {
                                        int currentPDF = model.getPdf_id();
                                        for (int j = 0; j < allLibraryData.size(); j++) {
                                            int oldPDF = allLibraryData.get(j).getPdf_id();
                                            if (currentPDF == oldPDF) {
                                                deleteVideo(allLibraryData.get(j));
                                                allLibraryData.remove(j);
                                                break;
                                            }
                                        }
                                        allLibraryData.add(model);
                                    }
                                    //===========================================================
                                    else if (model.getFile_type().equalsIgnoreCase("ncbi")) {
                                        for (int j = 0; j < allLibraryData.size(); j++) {
                                            String currentType = allLibraryData.get(j).getFile_type();
                                            if (currentType.equalsIgnoreCase("ncbi")) {
                                                if (model.getNcbiId() == allLibraryData.get(j).getNcbiId()) {
                                                    allLibraryData.remove(j);
                                                    break;
                                                }
                                            }
                                        }
                                        allLibraryData.add(model);
                                    }
                                    //===========================================================
                                    else if (model.getFile_type().equalsIgnoreCase("ebook")) {
                                        ModelLibrary oldModel = null;
                                        int currentPDF = model.getPdf_id();
                                        for (int j = 0; j < allLibraryData.size(); j++) {
                                            oldModel = allLibraryData.get(j);
                                            int oldPDF = allLibraryData.get(j).getPdf_id();
                                            if (currentPDF == oldPDF) {
                                                ArrayList<ModelEbookData> ebookList = new ArrayList<>();
                                                String ebookName = oldPDF + "_";
                                                ebookList.addAll(oldModel.getEbook_data());
                                                for (int k = 0; k < ebookList.size(); k++) {
                                                    String fileName = ebookName + ebookList.get(k).getId() + ".pdf";
                                                    try {
                                                        utils.deleteIfFileExistsOrNot(fileName, 1);
                                                    } catch (Exception ex) {
                                                        toast(getResources().getString(R.string.Failed_to_delete) + fileName);
                                                    }
                                                }
                                                allLibraryData.remove(j);
                                                break;
                                            }
                                        }
                                        allLibraryData.add(model);
                                    }
                                    //===========================================================
                                }
                            }
                            // The merged list replaces the whole stored LIBRARY_DATA value.
                            utils.setString("LIBRARY_DATA", utils.convertLibraryModelToString(allLibraryData));
                        }
                        // Alerts are not matched by id. New ones are appended after the cached
                        // ones, and the combined list is stored again.
                        if (response.body().getRefresh_data().getAlertData().size() > 0) {
                            ArrayList<ModelLibrary> allAlertData = new ArrayList<>();
                            if (utils.getString("LIBRARY_ALERT_DATA", "").equalsIgnoreCase("")) {
                                allAlertData.addAll(response.body().getRefresh_data().getAlertData());
                            } else {
                                allAlertData.addAll(utils.convertStringToLibraryModel(utils.getString("LIBRARY_ALERT_DATA", "")));
                                allAlertData.addAll(response.body().getRefresh_data().getAlertData());
                            }
                            utils.setString("LIBRARY_ALERT_DATA", utils.convertLibraryModelToString(allAlertData));
                        }
                        showLog("filterLogTag", "----- getCriticalCareFilterlist -------------- fetch");
                        //===================saving library filter====================================

                        if (response.body().getRefresh_data().getFormat().getCriticalCareFilterlist() != null) {
                            if (response.body().getRefresh_data().getFormat().getCriticalCareFilterlist().size() > 0) {
                                saveFilter("LIBRARY_FORMAT_FILTER_CriticalCare", response.body().getRefresh_data().getFormat().getCriticalCareFilterlist());
                            }
                        }
                        if (response.body().getRefresh_data().getFormat().getHaematologyFilterlist() != null) {
                            if (response.body().getRefresh_data().getFormat().getHaematologyFilterlist().size() > 0) {
                                saveFilter("LIBRARY_FORMAT_FILTER_Haematology", response.body().getRefresh_data().getFormat().getHaematologyFilterlist());
                            }
                        }
                        if (response.body().getRefresh_data().getFormat().getImmunologyFilterlist() != null) {
                            if (response.body().getRefresh_data().getFormat().getImmunologyFilterlist().size() > 0) {
                                saveFilter("LIBRARY_FORMAT_FILTER_Immunology", response.body().getRefresh_data().getFormat().getImmunologyFilterlist());
                            }
                        }

                        if (response.body().getRefresh_data().getProduct().getCriticalCareFilterlist() != null) {
                            if (response.body().getRefresh_data().getProduct().getCriticalCareFilterlist().size() > 0) {
                                saveFilter("LIBRARY_PRODUCT_FILTER_CriticalCare", response.body().getRefresh_data().getProduct().getCriticalCareFilterlist());
                            }
                        }
                        if (response.body().getRefresh_data().getProduct().getHaematologyFilterlist() != null) {
                            if (response.body().getRefresh_data().getProduct().getHaematologyFilterlist().size() > 0) {
                                saveFilter("LIBRARY_PRODUCT_FILTER_Haematology", response.body().getRefresh_data().getProduct().getHaematologyFilterlist());
                            }
                        }
                        if (response.body().getRefresh_data().getProduct().getImmunologyFilterlist() != null) {
                            if (response.body().getRefresh_data().getProduct().getImmunologyFilterlist().size() > 0) {
                                saveFilter("LIBRARY_PRODUCT_FILTER_Immunology", response.body().getRefresh_data().getProduct().getImmunologyFilterlist());
                            }
                        }

                        if (response.body().getRefresh_data().getTopics().getCriticalCareFilterlist() != null) {
                            if (response.body().getRefresh_data().getTopics().getCriticalCareFilterlist().size() > 0) {
                                saveFilter("LIBRARY_TOPIC_FILTER_CriticalCare", response.body().getRefresh_data().getTopics().getCriticalCareFilterlist());
                            }
                        }
                        if (response.body().getRefresh_data().getTopics().getHaematologyFilterlist() != null) {
                            if (response.body().getRefresh_data().getTopics().getHaematologyFilterlist().size() > 0) {
                                saveFilter("LIBRARY_TOPIC_FILTER_Haematology", response.body().getRefresh_data().getTopics().getHaematologyFilterlist());
                            }
                        }
                        if (response.body().getRefresh_data().getTopics().getImmunologyFilterlist() != null) {
                            if (response.body().getRefresh_data().getTopics().getImmunologyFilterlist().size() > 0) {
                                saveFilter("LIBRARY_TOPIC_FILTER_Immunology", response.body().getRefresh_data().getTopics().getImmunologyFilterlist());
                            }
                        }

                        // Lets the library page reload from the updated preferences once all saves
                        // are done.
                        onRefreshLibraryFragmentCall();
                    }
                    // Dismissed after every response, whether or not it carried data.
                    dissmisLoaderLanding();
                }

                @Override
                public void onFailure(@NonNull Call<ModelRefreshData> call, @NonNull Throwable t) {
                    // On a network failure nothing in preferences changes and the timestamp stays,
                    // so the next refresh asks again.
                    dissmisLoaderLanding();
                    showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Deletes "<pdf id>.<ext>" from folder type 2, building the name exactly as openPdfVideoView
     * does, so the file removed is the one that was downloaded. A failure is only logged.
     */
    public void deleteVideo(ModelLibrary model) {
        String fileNameUrl = model.getPdf_file();
        String fileExt = fileNameUrl.substring(fileNameUrl.lastIndexOf('.') + 1, fileNameUrl.length());
        String fileName = model.getPdf_id() + "." + fileExt;
        try {
            showLog("DELETE_REQUEST", "----------- VIDEO REMOVING ------ File Name " + fileName);
            utils.deleteIfFileExistsOrNot(fileName, 2);
        } catch (Exception ex) {
            showLog("DELETE_REQUEST", "----------- VIDEO REMOVING" + getResources().getString(R.string.Failed_to_delete) + fileName);
        }
    }

    /**
     * Appends incoming filter names to the list stored under KEY, starting from "[]" when nothing
     * is stored, without matching against existing entries. For example, stored [A] plus incoming
     * [B] saves [A, B]; receiving A again would store it twice.
     */
    void saveFilter(String KEY, ArrayList<String> list) {
        String strToSave = utils.convertFilterModelListToString(list);
        ArrayList<ModelDynamicFilters> finalList = new ArrayList<>();
        finalList.addAll(utils.convertStringToFilterModel(utils.getString(KEY, "[]")));
        finalList.addAll(utils.convertStringToFilterModel(strToSave));
        strToSave = utils.convertFilterListToString(finalList);
        utils.setString(KEY, strToSave);
    }


    //==================for loader===================================
    void initLoader() {
        // Built once per activity; the loaders below only change its message and show or dismiss
        // it.
        loadingDialog = new SpotsDialog.Builder()
                .setContext(this)
                .setCancelable(false)//if set false then user can not cancel the process while loading
                .build();

    }

    /**
     * Both show methods reuse the one dialog created in initLoader and differ only in the message
     * they set.
     */
    public void showLoaderLanding() {
        Log.e("showLoaderLanding", "loadingDialog ----------- showLoaderLanding");
        loadingDialog.setMessage(getResources().getString(R.string.loading));
        loadingDialog.show();
    }

    public void showLoaderLandingWithCustomTitle(String title) {
        Log.e("showLoaderLanding", "showLoaderLanding1 ---------------- showLoaderLandingWithCustomTitle");
        loadingDialog.setMessage(title);
        loadingDialog.show();
    }

    /**
     * Only swaps the message to the downloading text and does not call show, so the text is seen
     * only while the dialog is already on screen.
     */
    @Override
    public void showDownloadingLoader() {
        loadingDialog.setMessage(getResources().getString(R.string.Downloading));
    }

    /**
     * Any exception thrown by dismiss is swallowed.
     */
    public void dissmisLoaderLanding() {
        try {
            loadingDialog.dismiss();
        } catch (Exception ex) {

        }
    }

    /**
     * Works only when online. It hides the keyboard, shows the loader and rebuilds pdfPresentArray
     * from the rep codes in list, as strings; rep codes 11 and 12 give ["11","12"]. An empty list
     * leaves the array empty.
     */
    public void getDataByCode(String removeItemCode, ArrayList<ModelLibrary> list) {
        hideKeyboard(this);
        if (connectedToInternet(root_View)) {

            Log.e("showLoaderLanding", "showLoaderLanding2");
            showLoaderLanding();

            pdfPresentArray = null;
            pdfPresentArray = new JSONArray();
            if (list.size() > 0) {
                try {
                    for (int i = 0; i < list.size(); i++) {
                        String pdfID = "" + list.get(i).getRep_code();
                        pdfPresentArray.put(pdfID);
                    }
                } catch (Exception ex) {

                }
            }
        }
    }

    /**
     * These three calls cast the adapter item at a page index, so they depend on the order in
     * which onCreateStuff added the fragments.
     */
    void onRefreshLibraryFragmentCall() {
        LanndingLibraryFragment fragment = (LanndingLibraryFragment) adapterViewPager.getItem(LIBRARY_PAGE);
        fragment.onRefreshData();
    }

    void onAlbertFragmentCall() {
        LanndingAlbertFragment fragment = (LanndingAlbertFragment) adapterViewPager.getItem(ALBERT_PAGE);
        fragment.onRefreshData();
    }

    void onRefreshCPDFragmentCall() {
        LanndingCPDChoiceFragment fragment = (LanndingCPDChoiceFragment) adapterViewPager.getItem(CPD_PAGE);
        fragment.onRefreshData();
    }

    /**
     * Sends stored reading records for both sources in one request. Nothing is sent when both
     * lists are empty, or while an upload of the same records is still on its way (refreshData
     * in onCreate and onResume both ask at start).
     */
    private void checkForOfflineSave() {
        // Both payloads are rebuilt from preferences on every call, so records queued since the
        // previous call are included.
        collectAlbertOfflineData();
        collectLibraryOfflineData();

        if (!offlineSaving && (listPdfReadingLibraryTrack.size() > 0 || listPdfReadingAlbertTrack.size() > 0)) {
            offlineSaving = true;

            // Both sources go in one body as nested objects, each carrying its own data array.
            JsonObject jsObj = new JsonObject();
            try {
                jsObj.addProperty("method", "OfflineTimeTrackOfReaders");
                jsObj.add("albert", albertData);
                jsObj.add("medarkive", libraryData);
                jsObj.addProperty("Device_used", "Android");
                jsObj.addProperty("App_used", "calnoza");
                jsObj.addProperty("Build_number", "35");
            } catch (Exception ex) {

            }
            // the payload carries the access token, so only the record counts are logged
            Log.e(TAG, "OFFLINE DATA  " + listPdfReadingAlbertTrack.size() + " / " + listPdfReadingLibraryTrack.size());
            Call<TimeTrackOfflineModel> mCall = RetrofitClient.getInstance().timeTrackOfflineApi(jsObj);
            mCall.enqueue(new Callback<TimeTrackOfflineModel>() {
                @Override
                public void onResponse(@NonNull Call<TimeTrackOfflineModel> call, @NonNull Response<TimeTrackOfflineModel> response) {
                    // The flag is cleared first. The queued lists are emptied only when
                    // response.body() is non-null: a null body throws in the log call, and the
                    // catch skips both clears, leaving the records for the next attempt.
                    offlineSaving = false;
                    try {
                        Log.e(TAG, "FINISHED  " + call.toString());
                        Log.e(TAG, call.toString() + " === RESPONSE  " + response.body().toString());
                        utils.setString("OFFLINE_NCBI_TRACKING_LIST", "");
                        utils.setString("OFFLINE_PDF_TRACKING_LIST", "");
                    } catch (Exception ex) {
                        Log.e(TAG, "Exception  " + ex.toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<TimeTrackOfflineModel> call, @NonNull Throwable t) {
                    // On failure the stored records stay untouched and are sent again on the next
                    // refresh or resume.
                    offlineSaving = false;
                    showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Reads queued records from OFFLINE_NCBI_TRACKING_LIST, where an empty string yields an empty
     * data array. Each record is turned into a JSON object through Gson, and the resulting array
     * replaces albertData's previous "data".
     */
    private void collectAlbertOfflineData() {

        String offlineData = utils.getString("OFFLINE_NCBI_TRACKING_LIST", "");

        listPdfReadingAlbertTrack.clear();

        if (!offlineData.equalsIgnoreCase("")) {
            listPdfReadingAlbertTrack.addAll(utils.convertStringToModelPdfTracking(offlineData));
        }

        try {

            Gson gson = new Gson();
            JsonArray trackingAlbertArray = new JsonArray();
            for (int i = 0; i < listPdfReadingAlbertTrack.size(); i++) {
                String userModelString = gson.toJson(listPdfReadingAlbertTrack.get(i));
                JsonObject jsonObject = new JsonParser().parse(userModelString).getAsJsonObject();
                trackingAlbertArray.add(jsonObject);
            }

            albertData.add("data", trackingAlbertArray);
            albertData.addProperty("Device_used", "Android");
            albertData.addProperty("App_used", "calnoza");
            albertData.addProperty("Build_number", "35");
            albertData.addProperty("emailid", utils.getString("EMAIL", ""));

            Log.e(TAG, "");

        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
    }

    /**
     * Works like collectAlbertOfflineData, but reads OFFLINE_PDF_TRACKING_LIST, where
     * stopVideoPlaying also queues video records. This payload additionally carries the access
     * token and user id.
     */
    private void collectLibraryOfflineData() {

        String offlineData = utils.getString("OFFLINE_PDF_TRACKING_LIST", "");

        listPdfReadingLibraryTrack.clear();
        if (!offlineData.equalsIgnoreCase("")) {
            listPdfReadingLibraryTrack.addAll(utils.convertStringToModelPdfTracking(offlineData));
        }

        try {
            Gson gson = new Gson();
            JsonArray trackingLibrArray = new JsonArray();
            for (int i = 0; i < listPdfReadingLibraryTrack.size(); i++) {
                String userModelString = gson.toJson(listPdfReadingLibraryTrack.get(i));
                JsonObject jsonObject = new JsonParser().parse(userModelString).getAsJsonObject();

                trackingLibrArray.add(jsonObject);
            }

            libraryData.addProperty("method", "OfflineTimeTrackOfReaders");
            libraryData.addProperty("token", utils.getString("access_token", ""));
            libraryData.addProperty("user_id", utils.getUserID());
            libraryData.addProperty("Device_used", "Android");
            libraryData.addProperty("App_used", "calnoza");
            libraryData.addProperty("Build_number", "35");

            libraryData.add("data", trackingLibrArray);

            Log.e(TAG, "");
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
    }

    //lib_code
    public void hitActivateReplinkApi(String libCode) {
        // Resetting the pdf ids and remembering the code before the request ties any later consent
        // choice to this activation.
        consontStoragePDFArray=new JSONArray();
        consontActivatePdfID = libCode;
        if (connectedToInternet(root_View)) {

            Log.e("showLoaderLanding", "showLoaderLanding3");
            showLoaderLanding();

            JsonObject jsObj = new JsonObject();
            jsObj.addProperty("method", "activate_replink_arry_calnoza");

            jsObj.addProperty("emailid", utils.getString("EMAIL", ""));
            jsObj.addProperty("code", libCode);
            jsObj.addProperty("consent_option", "");
            jsObj.addProperty("device_id", androidId);
            jsObj.addProperty("storage_pdfs", "[]");

            jsObj.addProperty("Device_used", "Android");
            jsObj.addProperty("App_used", "calnoza");
            jsObj.addProperty("Build_number", "35");

            jsObj.addProperty("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));

            jsObj.addProperty("language", utils.getString("CURRENT_LANGUAGE", "en"));

            Log.e("Activate_Replink_arry", "" + jsObj);

            // Sent through RetrofitClient.getInstanceMedarkive rather than getInstance, with an
            // empty consent option and storage_pdfs "[]".
            Call<ModelReplinkArrayCalnoza> mCall = RetrofitClient.getInstanceMedarkive().apiReplinkArrayCalnoza(jsObj);
            mCall.enqueue(new Callback<ModelReplinkArrayCalnoza>() {
                @Override
                public void onResponse(@NonNull Call<ModelReplinkArrayCalnoza> call, @NonNull Response<ModelReplinkArrayCalnoza> response) {
                    dissmisLoaderLanding();
                    if (response.body() != null) {
                        // Only status "1" leads on. Each returned pdf id is parsed to an int and
                        // kept for the consent request, then the dialog matching whether any
                        // library entries came back is opened. Any other status is shown as a
                        // toast.
                        if (response.body().getActivate_replink_arry_calnoza().getStatus().equals("1")) {

                            for (int i = 0; i < response.body().getActivate_replink_arry_calnoza().getData().size(); i++) {
                                consontStoragePDFArray.put(Integer.parseInt(response.body().getActivate_replink_arry_calnoza().getData().get(i).getPdf_id()));
                            }

                            if (response.body().getActivate_replink_arry_calnoza().getLibrary().size() > 0) {
                                consontOctaDialog = new DialogConsentOctaPopup(LandingActivity.this, callbackUserConsent,
                                        response.body().getActivate_replink_arry_calnoza().getConsentSetting_popup(),
                                        response.body().getActivate_replink_arry_calnoza().getConsentSetting_radio(),
                                        response.body().getActivate_replink_arry_calnoza().getCheckbox1(),
                                        response.body().getActivate_replink_arry_calnoza().getCheckbox2(),
                                        response.body().getActivate_replink_arry_calnoza().getCheckbox3()
                                );
                            } else {
                                consontNonOctaDialog = new DialogConsentNonOctaPopup(LandingActivity.this, callbackUserConsent,
                                        response.body().getActivate_replink_arry_calnoza().getConsentSetting_popup(),
                                        response.body().getActivate_replink_arry_calnoza().getConsentSetting_radio()
                                );
                            }
                        } else {
                            toast(response.body().getActivate_replink_arry_calnoza().getStatus());
                        }
                    } else {
                        showAlertSnackBar("RESPONSE FAILED.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ModelReplinkArrayCalnoza> call, @NonNull Throwable t) {
                    dissmisLoaderLanding();
                    showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                    t.printStackTrace();
                }
            });

        }
    }

    //-------------send track library name---------
    public void hitSendLibraryStats(String libraryName) {
        // Reports that a library was opened and ignores the response; only a failed call shows a
        // message. It uses the same apiSentConsent call as the consent choice, with method
        // "library_opened".
        if (connectedToInternet()) {
            JsonObject jsObj = new JsonObject();
            jsObj.addProperty("method", "library_opened");
            jsObj.addProperty("emailid", utils.getString("EMAIL", ""));
            jsObj.addProperty("Device_used", "Android");
            jsObj.addProperty("App_used", "calnoza");
            jsObj.addProperty("Build_number", "35");
            jsObj.addProperty("library_name",libraryName);
            jsObj.addProperty("LangCode",utils.getString("CURRENT_LANGUAGE", "en"));

            Log.e("library_opened",   "------------------------------  " + jsObj + " ");

            Call<NormalModel> mCall = RetrofitClient.getInstanceMedarkive().apiSentConsent(jsObj);
            mCall.enqueue(new Callback<NormalModel>() {
                @Override
                public void onResponse(@NonNull Call<NormalModel> call, @NonNull Response<NormalModel> response) {
                }

                @Override
                public void onFailure(@NonNull Call<NormalModel> call, @NonNull Throwable t) {
                    showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                }
            });
        }
    }

    /**
     * Sends the chosen option with the remembered code and pdf ids, the ids as the JSONArray's
     * text, such as "[12,15]". Any response, whatever its content, dismisses the loader and runs
     * refreshData.
     */
    public void hitSendConsentApi(String consentOption) {
        if (connectedToInternet()) {
            Log.e("showLoaderLanding", "showLoaderLanding4");
            showLoaderLanding();
            JsonObject jsObj = new JsonObject();

            jsObj.addProperty("method", "UserConsentStatus");
            jsObj.addProperty("emailid", utils.getString("EMAIL", ""));
            jsObj.addProperty("code", consontActivatePdfID);
            jsObj.addProperty("consent_option", consentOption);
            jsObj.addProperty("pdfID", "" + consontStoragePDFArray);
            jsObj.addProperty("Device_used", "Android");
            jsObj.addProperty("App_used", "calnoza");
            jsObj.addProperty("LangCode",utils.getString("CURRENT_LANGUAGE", "en"));
            jsObj.addProperty("Build_number", "35");

            Log.e("UserConsentStatus", "METHOD_ ------- " + jsObj);

            Call<NormalModel> mCall = RetrofitClient.getInstanceMedarkive().apiSentConsent(jsObj);
            mCall.enqueue(new Callback<NormalModel>() {
                @Override
                public void onResponse(@NonNull Call<NormalModel> call, @NonNull Response<NormalModel> response) {
                    dissmisLoaderLanding();
                    refreshData();
                }

                @Override
                public void onFailure(@NonNull Call<NormalModel> call, @NonNull Throwable t) {
                    dissmisLoaderLanding();
                    showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                    t.printStackTrace();
                }
            });
        }

    }


    /**
     * Implemented by callbackUserConsent and passed to both consent dialogs, which report the
     * selected option through it.
     */
    public interface ConsentCallback {
        void callbackSelectUserConsent(String consentOption);
    }

    /**
     * Request code that ties the player screen's result to the check in onActivityResult.
     */
    int VIDEO_REQUEST_CODE = 256;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the player stops the timer and queues the watch record;
        // other results do not stop it here.
        if (requestCode == VIDEO_REQUEST_CODE && resultCode == RESULT_OK) {
            stopVideoPlaying();
        }
    }
}
