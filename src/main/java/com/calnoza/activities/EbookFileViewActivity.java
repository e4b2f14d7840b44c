/*
 * Shows an ebook made of several PDF files, one per ViewPager page, together with its linked
 * videos, and records how long the reader stays on each file and page. onCreateStuff restores the
 * ebook model and any unsent tracking entries from stored strings, and initUI builds the pager
 * from them. Pager selection, onPageChanged, loadComplete, onPause and onResume close and open
 * timing intervals through saveProgress, startCounting and stopCounting. Each interval longer than
 * two seconds is appended to a stored list that onStop uploads when online. Video downloads run
 * one at a time through downloadingList, each completion callback removing the head and starting
 * the next.
 */
package com.calnoza.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Handler;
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calnoza.DialogChatMessage;
import com.calnoza.DialogSelectPdfFromEbook;
import com.calnoza.DialogSimplePopup;
import com.calnoza.DialogVideoPlayOption;
import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity;
import com.calnoza.adaptors.EbookPagerAdapter;
import com.calnoza.callbacks.AdaptorClickWithPositon;
import com.calnoza.models.ModelDownloadingItem;
import com.calnoza.models.ModelEbookData;
import com.calnoza.models.ModelLibrary;
import com.calnoza.models.ModelLinkedFileData;
import com.calnoza.models.ModelPdfTracking;
import com.calnoza.models.TimeTrackOfReadersModel;
import com.calnoza.models.TimeTrackOfflineModel;
import com.calnoza.networks.DownloadingManager;
import com.calnoza.networks.RetrofitClient;
import com.calnoza.utils.ZoomOutPageTransformer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EbookFileViewActivity extends BaseActivity implements UniversalVideoView.VideoViewCallback, AdaptorClickWithPositon,
        DownloadingManager.FileDownloadCallback {

    static String TAG = "EbookFileViewActivity ====";
    @BindView(R.id.btnBack)
    View btnBack;

    @BindView(R.id.btnDownload)
    ImageView btnDownload;
    @BindView(R.id.btnShare)
    ImageView btnShare;
    @BindView(R.id.btnMessageBox)
    ImageView btnMessageBox;

    @BindView(R.id.vpEbook)
    ViewPager vpEbook;
    @BindView(R.id.btnGoTo)
    View btnGoTo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * listPdfTitles and listPdfFileID are filled together in onCreateStuff, so index i of each
     * matches pager position i.
     */
    ArrayList<ModelEbookData> listPdfTitles = new ArrayList<>();
    ArrayList<Integer> listPdfFileID = new ArrayList<>();

    EbookPagerAdapter adapterViewPager;
    ModelLibrary modelData;
    ArrayList<ModelLinkedFileData> listEbookVideos = new ArrayList<>();

    /**
     * Set in onCreateStuff and read by initUI as the page count and offscreen limit, so it must be
     * filled before initUI runs.
     */
    int TOTAL_PDFS = 0;
    /**
     * Position of the file being read; onPageSelected reads the old value before overwriting it so
     * the interval is credited to the file being left.
     */
    private int CURRENT_VP_POSITION = 0;

    // Video PlayView Layout
    @BindView(R.id.ll_video_Toolbar)
    LinearLayout llVideoToolbar;
    @BindView(R.id.btnCloseVideo)
    ImageButton btnCloseVideo;
    @BindView(R.id.llMediaController)
    UniversalMediaController llMediaController;
    @BindView(R.id.imgThumbnail)
    ImageView imgThumbnail;
    @BindView(R.id.videoView)
    UniversalVideoView videoView;
    @BindView(R.id.flVideo)
    FrameLayout flVideo;
    @BindView(R.id.lay_video_viewer)
    LinearLayout lay_video_viewer;
    @BindView(R.id.rl_activityView)
    View rl_activityView;
    @BindView(R.id.llToolbar)
    RelativeLayout llToolbar;
    private String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
    /**
     * Playback position stored in onPause just before the video is paused.
     */
    private int mSeekPosition = 0;
    /**
     * Height restored to the video frame when fullscreen is left in onScaleChange.
     */
    private int cachedHeight = 0;
    private Boolean isFullscreen = false;
    /**
     * True while the in-activity video panel is shown; onBackPressed and the close button depend
     * on it.
     */
    boolean VIDEO_PLAYING = false;
    /**
     * Holds either a remote path with spaces encoded (videoCheck) or a local file path (download
     * option), and is what setVideoAreaSize hands to the player.
     */
    String videoUrl = "";
    int videoFileID = 0;
    /**
     * Download queue; the item at index 0 is the one currently downloading and is removed only
     * when it completes.
     */
    ArrayList<ModelDownloadingItem> downloadingList = new ArrayList<>();
    /**
     * Chooses what checkForDownload does once the queue empties: true plays the single downloaded
     * video, false shows the all-saved dialog.
     */
    boolean singleVideoDownload = false;
    /**
     * Set by videoCheck and read by the download option, which needs its file id and path.
     */
    ModelLinkedFileData videoModelClicked = new ModelLinkedFileData();

    /**
     * Dialog to Play Video Option
     */
    DialogVideoPlayOption.CallbackVideoPlayOption callbackVideoPlayOption = new DialogVideoPlayOption.CallbackVideoPlayOption() {
        @Override
        public void onVideoOptionPlayOnline(String path) {
            // Streaming is started only when a connection is present.
            if (connectedToInternet(root_View))
                playVideoOnline(path);
        }

        @Override
        public void onVideoOptionCancel() {

        }

        @Override
        public void onVideoOptionDownload(String path) {
            if (connectedToInternet(root_View)) {
                String fileOrgPath = videoModelClicked.getFile_path();
                videoFileID = videoModelClicked.getFile_id();

                // Takes the text after the last dot, e.g. a path ending in "clip.mp4" gives "mp4";
                // with no dot lastIndexOf returns -1 and the whole path is used.
                String extension = fileOrgPath.substring(fileOrgPath.lastIndexOf('.') + 1, fileOrgPath.length());

                // With file id 12 and extension "mp4" the local target becomes the folder-2 base
                // path plus "12.mp4", the path playVideo later opens.
                videoUrl = utils.getBaseFolderPath(2) + videoModelClicked.getFile_id() + "." + extension;

                String fileName = videoModelClicked.getFile_id() + "." + extension;
                singleVideoDownload = true;

                // Clearing first leaves only this one file in the queue, so checkForDownload
                // finishes after it.
                downloadingList.clear();
                downloadingList.add(new ModelDownloadingItem(2, videoModelClicked.getFile_path(), fileName));

                showDownloadingLoader();
                checkForDownload();
            }
        }
    };

    /**
     * TRACKING
     */
    boolean isPAUSE = false;
    /**
     * Incremented once a second by runnableCode, but saveProgress overwrites it with the
     * wall-clock length of the interval.
     */
    int TOTAL_READING_TIME = 0;
    private int CURRENT_PDF_PAGE_NO = 0;
    int PDF_ID = 0;
    int pdf_file_id = 0;
    /**
     * In-memory copy of the stored tracking list; saveForLocal writes the whole list back, so it
     * has to start with the entries already stored.
     */
    ArrayList<ModelPdfTracking> listPdfReadingTrack = new ArrayList<>();
    Handler handler = new Handler();
    /**
     * Reschedules itself every 1000 ms while not paused; once isPAUSE is set the next run removes
     * itself instead.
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
     * START_TIME is null until startCounting first runs, and saveProgress records nothing until
     * then.
     */
    Date START_TIME, END_TIME;
    ArrayList<Call<TimeTrackOfReadersModel>> reqCallList = new ArrayList<>();

    @Override
    protected void onCreateStuff() {
        // The ebook model is rebuilt from the JSON stored under "LAST_OPEN_EBOOK_FILE"; every
        // following line reads from it.
        modelData = utils.convertStringToPDFDATAModel(utils.getString("LAST_OPEN_EBOOK_FILE", ""));

        String trackingJson = utils.getString("OFFLINE_PDF_TRACKING_LIST", "");
        // An empty string means no unsent entries, so conversion is skipped.
        if (!trackingJson.equalsIgnoreCase("")) {
            listPdfReadingTrack.addAll(utils.convertStringToModelPdfTracking(trackingJson));
        }

        PDF_ID = modelData.getPdf_id();

        listEbookVideos.addAll(modelData.getLinked_file_data());

        TOTAL_PDFS = modelData.getEbook_data().size();
        for (int i = 0; i < TOTAL_PDFS; i++) {
            listPdfFileID.add(modelData.getEbook_data().get(i).getId());
            listPdfTitles.add(modelData.getEbook_data().get(i));
        }

        // The download button appears only when the ebook has linked videos.
        if (listEbookVideos.size() > 0) {
            btnDownload.setVisibility(View.VISIBLE);
        } else {
            btnDownload.setVisibility(View.GONE);
        }

        // Share and chat buttons are shown only when their flags equal "1", compared ignoring
        // case.
        if (modelData.getAllow_share().equalsIgnoreCase("1")) {
            btnShare.setVisibility(View.VISIBLE);
        } else {
            btnShare.setVisibility(View.GONE);
        }
        if (modelData.getChat_enable().equalsIgnoreCase("1")) {
            btnMessageBox.setVisibility(View.VISIBLE);
        } else {
            btnMessageBox.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initUI() {
        adapterViewPager = new EbookPagerAdapter(getSupportFragmentManager(), TOTAL_PDFS);
        // An offscreen limit equal to the file count keeps every file's page alive instead of
        // recreating it on swipe.
        vpEbook.setOffscreenPageLimit(TOTAL_PDFS);
        vpEbook.setAdapter(adapterViewPager);
        vpEbook.setPageTransformer(true, new ZoomOutPageTransformer());
        vpEbook.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // progress is saved for the page being left
                pdf_file_id = listPdfFileID.get(CURRENT_VP_POSITION);

                CURRENT_VP_POSITION = position;
                saveProgress();
                // After the interval is saved, later intervals are credited to the newly selected
                // file; resetCounting restarts timing at page 1.
                pdf_file_id = listPdfFileID.get(position);
                resetCounting();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initListener() {
        btnBack.setOnClickListener(this);
        btnGoTo.setOnClickListener(this);

        btnDownload.setOnClickListener(this);

        // Closing the panel stops and releases the player and brings the reader view back.
        btnCloseVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_activityView.setVisibility(View.VISIBLE);
                lay_video_viewer.setVisibility(View.GONE);
                videoView.stopPlayback();
                videoView.closePlayer();
                VIDEO_PLAYING = false;
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DialogSimplePopup(EbookFileViewActivity.this, "" + PDF_ID);
            }
        });
        btnMessageBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DialogChatMessage(EbookFileViewActivity.this, "" + PDF_ID);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before any click is handled.
        hideKeyboard(this);
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnGoTo:
                // The activity is passed as the callback, so a chosen title comes back through
                // itemClicked.
                new DialogSelectPdfFromEbook(this, listPdfTitles, this);
                break;
            case R.id.btnDownload:
                //  Download all Videos
                downloadAllVideos();
                break;
        }
    }

    @Override
    public void itemClicked(int position) {
        // Moving the pager to a new position fires onPageSelected, which saves progress for the
        // file being left.
        vpEbook.setCurrentItem(position);
    }

    /**
     * Queues only videos not yet on disk; e.g. with three videos and one already saved, two are
     * queued and the confirm dialog opens, while with all saved the delete dialog opens instead.
     */
    public void downloadAllVideos() {
        singleVideoDownload = false;
        downloadingList.clear();
        for (int i = 0; i < listEbookVideos.size(); i++) {
            String file_name = listEbookVideos.get(i).getFile_name();
            if (!utils.checkIfFileExistsOrNot(file_name, 2)) {
                downloadingList.add(new ModelDownloadingItem(2, listEbookVideos.get(i).getFile_path(), file_name));
            }
        }
        if (downloadingList.size() > 0) {
            downloadConfirmVideosDialog();
        } else {
            deleteVideosDialog();
        }
    }

    /**
     * Drives the queue: a non-empty list starts its head, an empty list ends the loader and plays
     * or reports depending on singleVideoDownload.
     */
    void checkForDownload() {
        if (downloadingList.size() > 0) {
            downloadNewFile();
        } else {
            dissmisDownloadingLoader();
            if (singleVideoDownload) {
                playVideo();
            } else {
                allVideosSavedDialog();
            }
        }
    }

    void allVideosSavedDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle(getResources().getString(R.string.Succesful_Downloaded))
                .setMessage(getResources().getString(R.string.content_available))
                .setPositiveButton(getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .show();
    }

    void deleteVideosDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle(getResources().getString(R.string.Delete_video))
                .setMessage(getResources().getString(R.string.delete_offline))
                .setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Removes every linked video of this ebook from folder 2, whether or not
                        // each file exists.
                        for (int i = 0; i < listEbookVideos.size(); i++) {
                            utils.deleteIfFileExistsOrNot(listEbookVideos.get(i).getFile_name(), 2);
                        }
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .show();
    }

    void downloadConfirmVideosDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle(getResources().getString(R.string.Download_video_files))
                .setMessage(getResources().getString(R.string.offline_download))
                .setPositiveButton(getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The loader is shown before the first download starts and stays until the
                        // queue drains or fails.
                        showDownloadingLoader();
                        checkForDownload();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .show();
    }

    /**
     * Downloading Module Starts
     */

    void downloadNewFile() {
        // Always downloads the head; this activity is passed as the callback that receives
        // completion or failure.
        new DownloadingManager(this, downloadingList.get(0), this).execute(downloadingList.get(0).getDownloadUrl());
    }

    @Override
    public void downloadComplete() {
        // The finished head is removed, then checkForDownload starts the next item or wraps up,
        // giving one download at a time.
        downloadingList.remove(0);
        checkForDownload();
    }

    @Override
    public void downloadFailed() {
        // A failure drops the rest of the queue, so neither playback nor the saved dialog follows.
        downloadingList.clear();
        dissmisDownloadingLoader();
    }

    /**
     * Looks up a linked video by file code ignoring case; the first match wins and an unknown code
     * does nothing.
     */
    public void videoCheck(String file_code) {
        int pos = -1;
        for (int i = 0; i < listEbookVideos.size(); i++) {
            if (listEbookVideos.get(i).getFile_code().equalsIgnoreCase(file_code)) {
                pos = i;
                break;
            }
        }
        if (pos != -1) {
            videoModelClicked = listEbookVideos.get(pos);
            videoFileID = listEbookVideos.get(pos).getFile_id();
            // Spaces are encoded as %20 so the remote path can be streamed.
            videoUrl = listEbookVideos.get(pos).getFile_path().replace(" ", "%20");
            String file_name = listEbookVideos.get(pos).getFile_name();
            if (utils.checkIfFileExistsOrNot(file_name, 2)) {
                // A saved video plays from its local path, also offline.
                playVideoOnline(utils.getBaseFolderPath(2) + file_name);
            } else {
                // A missing file opens the option dialog, whose callback either streams or
                // downloads using videoModelClicked.
                new DialogVideoPlayOption(this, listEbookVideos.get(pos).getFile_path(), callbackVideoPlayOption);
            }
        }
    }

    /**
     * The parameter shadows the videoUrl field, which stays unchanged; the videoFileID field is
     * sent alongside it.
     */
    void playVideoOnline(String videoUrl) {
        Intent intent = new Intent(this, VideoPlayActivity.class);
        intent.putExtra("url", videoUrl);
        intent.putExtra("videoFileID", videoFileID);
        startActivity(intent);
    }

    /**
     * Downloading Module Ends
     */

    @Override
    public void onScaleChange(boolean isFullscreen) {
        this.isFullscreen = isFullscreen;
        if (isFullscreen) {
            // For fullscreen the frame takes mHeight as width and mWidth as height, and the
            // toolbar and reader view are hidden.
            ViewGroup.LayoutParams layoutParams = flVideo.getLayoutParams();
            layoutParams.width = mHeight;
            layoutParams.height = mWidth;
            flVideo.setLayoutParams(layoutParams);
            llVideoToolbar.setVisibility(View.GONE);
            rl_activityView.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = this.flVideo.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = this.cachedHeight;
            flVideo.setLayoutParams(layoutParams);
            llVideoToolbar.setVisibility(View.VISIBLE);
            rl_activityView.setVisibility(View.VISIBLE);
        }
        // The title bar is shown exactly when not fullscreen, matching the toolbar visibility set
        // above.
        switchTitleBar(!isFullscreen);
    }

    private void switchTitleBar(boolean show) {
        if (show) {
            llVideoToolbar.setVisibility(View.VISIBLE);
        } else {
            llVideoToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {
    }

    private void setVideoAreaSize() {
        // Path and start are posted to the frame's queue, so they run after the UI work already
        // pending on the main thread.
        flVideo.post(new Runnable() {
            @Override
            public void run() {
                videoView.setVideoPath(videoUrl);
                videoView.start();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position is kept only when something is actually playing.
        if (videoView != null && videoView.isPlaying()) {
            mSeekPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
        // The flag stops runnableCode and lets onResume know counting must restart; saving happens
        // before stopCounting so the interval still runs up to now.
        isPAUSE = true;
        saveProgress();
        stopCounting();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counting restarts only after a pause; on first start timing begins in loadComplete
        // instead.
        if (isPAUSE) {
            isPAUSE = false;
            resumeCount();
        }
    }

    /**
     * Controller, loading view and callback are attached before setVideoAreaSize starts playback.
     */
    private void populateBottomData() {
        llMediaController.show();
        llMediaController.setOnLoadingView(R.layout.loading_video);
        videoView.setMediaController(llMediaController);
        videoView.setVideoViewCallback(this);
        setVideoAreaSize();
    }

    /**
     * Reached after a single download finishes; it shows the video panel over the reader and plays
     * videoUrl.
     */
    public void playVideo() {
        VIDEO_PLAYING = true;
        lay_video_viewer.setVisibility(View.VISIBLE);
        rl_activityView.setVisibility(View.GONE);
        videoInit();
    }

    protected void videoInit() {
        populateBottomData();
    }

    @Override
    public void onBackPressed() {
        // While the video panel is open back only leaves fullscreen and never finishes the
        // activity; the close button leaves the panel.
        if (VIDEO_PLAYING) {
            if (isFullscreen) {
                videoView.setFullscreen(false);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Example: START_TIME 10:00:00 and now 10:00:07 gives sec 7, which is above 2, so an entry
     * with interval "7" is saved; a 2-second interval is dropped.
     */
    private void saveProgress() {
        if (START_TIME != null) {
            END_TIME = new Date();
            long difference = END_TIME.getTime() - START_TIME.getTime();

            int sec = (int) TimeUnit.MILLISECONDS.toSeconds(difference);
            if (sec > 2) {
                TOTAL_READING_TIME = sec;

                ModelPdfTracking model = new ModelPdfTracking();
                // Both times are formatted by utils and suffixed with " +0000".
                model.setStarttime(utils.getCurrentDateTime(START_TIME) + " +0000");
                model.setEndtime(utils.getCurrentDateTime(END_TIME) + " +0000");
                model.setPdf_id(PDF_ID);
                model.setPage(CURRENT_PDF_PAGE_NO + "");
                model.setInterval_sec(TOTAL_READING_TIME + "");
                model.setAddress(sec + "");
                model.setFile_id(pdf_file_id + "");

                model.setUser_id(utils.getUserID());
                model.setToken(utils.getString("access_token", ""));

                Log.e(TAG, "SAVING IN LOCAL");
                saveForLocal(model);
            }
        }
    }

    private void saveForLocal(ModelPdfTracking model) {
        // The entry is appended, then the whole list is serialized and stored, replacing the
        // previous stored string.
        listPdfReadingTrack.add(model);
        utils.setString("OFFLINE_PDF_TRACKING_LIST", utils.convertModelPdfTrackingToString(listPdfReadingTrack));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Upload is tried only when online; otherwise the entries stay stored for a later stop.
        if (connectedToInternet()) {
            saveTimeTrackingData();
        }
    }

    private void resumeCount() {
        startCounting();
    }

    private void startCounting() {
        // Each interval starts from a fresh START_TIME and a zero second count.
        TOTAL_READING_TIME = 0;
        START_TIME = new Date();
        handler.post(runnableCode);
    }

    private void stopCounting() {
        TOTAL_READING_TIME = 0;
        END_TIME = new Date();
        handler.removeCallbacks(runnableCode);
    }

    private void resetCounting() {
        // A new interval after a file change or page change starts with page number 1.
        CURRENT_PDF_PAGE_NO = 1;
        stopCounting();
        startCounting();
    }

    /**
     * The page arrives zero-based and is stored one-based, e.g. page 0 becomes 1, before the
     * interval is saved under the current pager file.
     */
    public void onPageChanged(int docId, int page, int pageCount) {
        pdf_file_id = listPdfFileID.get(vpEbook.getCurrentItem());
        CURRENT_PDF_PAGE_NO = page + 1;
        saveProgress();
        resetCounting();
    }

    /**
     * Starts timing for the current pager file at page 1 without saving a previous interval.
     */
    public void loadComplete(int nbPages) {
        pdf_file_id = listPdfFileID.get(vpEbook.getCurrentItem());
        CURRENT_PDF_PAGE_NO = 1;
        startCounting();
    }


    /**
     * Reads the stored list rather than listPdfReadingTrack, so only persisted entries are sent.
     */
    void saveTimeTrackingData() {
        JsonObject parentObj = new JsonObject();
        JsonObject childObj = new JsonObject();

        ArrayList<ModelPdfTracking> listTrackingData = new ArrayList<>();

        String trackingJson = utils.getString("OFFLINE_PDF_TRACKING_LIST", "");

        listTrackingData.clear();

        if (!trackingJson.equalsIgnoreCase("")) {
            listTrackingData.addAll(utils.convertStringToModelPdfTracking(trackingJson));
        }

        try {
            Gson gson = new Gson();
            JsonArray jsonArray = new JsonArray();
            for (int i = 0; i < listTrackingData.size(); i++) {
                // Each model is serialized by Gson and parsed back into a JsonObject so it can be
                // added to the JsonArray.
                String s = gson.toJson(listTrackingData.get(i));
                JsonObject jsonObject = new JsonParser().parse(s).getAsJsonObject();
                jsonArray.add(jsonObject);
            }

            childObj.addProperty("method", "OfflineTimeTrackOfReaders");

            childObj.addProperty("token", utils.getString("access_token", ""));
            childObj.addProperty("user_id", utils.getUserID());

            childObj.addProperty("Device_used", "Android");
            childObj.addProperty("App_used", "calnoza");
            childObj.addProperty("Build_number", "35");

            // The entries go under "data" in the inner object, which is then nested under
            // "medarkive" in the outer one.
            childObj.add("data", jsonArray);

            Log.e(TAG,"");
        } catch (Exception exe) {
            Log.e(TAG, exe.toString());
        }


        try {
            parentObj.addProperty("method", "OfflineTimeTrackOfReaders");
            parentObj.add("medarkive", childObj);

            parentObj.addProperty("Device_used", "Android");
            parentObj.addProperty("App_used", "calnoza");
            parentObj.addProperty("Build_number", "35");
        } catch (Exception exe) {
        }


        // the payload carries access tokens, so only its size is logged
        Log.e(TAG, "OFFLINE DATA  " + listTrackingData.size());
        // The call is enqueued asynchronously, and Retrofit delivers the callbacks on the Android
        // main thread.
        Call<TimeTrackOfflineModel> call = RetrofitClient.getInstance().timeTrackOfflineApi(parentObj);
        call.enqueue(new Callback<TimeTrackOfflineModel>() {
            @Override
            public void onResponse(@NonNull Call<TimeTrackOfflineModel> call, @NonNull Response<TimeTrackOfflineModel> response) {
                try {
                    Log.e(TAG, "FINISHED  " + call.toString());
                    Log.e(TAG, call.toString() + " === RESPONSE  " + response.body().toString());
                    // The stored list, and the in-memory copy that later saves write back, are
                    // cleared only after the response body has been logged. If the body is null,
                    // the toString call throws first and the entries remain for a later upload.
                    utils.setString("OFFLINE_PDF_TRACKING_LIST", "");
                    listPdfReadingTrack.clear();
                } catch (Exception exe) {
                    Log.e(TAG, "Exception  " + exe.toString());
                }
            }

            @Override
            public void onFailure(@NonNull Call<TimeTrackOfflineModel> call, @NonNull Throwable t) {
                // On failure only a snackbar is shown; the stored list is kept for the next
                // attempt.
                showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                t.printStackTrace();
            }
        });
    }

    int CurrentOrientation = Configuration.ORIENTATION_PORTRAIT;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        CurrentOrientation = newConfig.orientation;

        // The toolbar is hidden in landscape and shown in any other orientation.
        if (CurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            llToolbar.setVisibility(View.GONE);
        } else {
            llToolbar.setVisibility(View.VISIBLE);
        }

    }

    private void loadPdf() {

    }

    @Override
    protected int getContentView() {
        // Layout holding the reader pager, the toolbar and the video panel bound above.
        return R.layout.activity_ebook_file_view;
    }

    @Override
    protected Context getContext() {
        return EbookFileViewActivity.this;
    }
}
