/*
 * Shows a PDF already stored on the device and records how long the reader stays on each page.
 * onCreateStuff decodes the PDF's model from a stored string and reloads any saved tracking
 * entries, and initUI wires the buttons and then starts loadPdf. After that, the viewer's
 * callbacks drive the timing: loadComplete opens the first interval, each page change closes the
 * current interval with saveProgress and opens a new one, and onPause and onResume stop and
 * restart it. Intervals over two seconds are appended to listPdfReadingTrack, and the whole list
 * is written back under "OFFLINE_PDF_TRACKING_LIST".
 */
package com.calnoza.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calnoza.DialogChatMessage;
import com.calnoza.DialogSimplePopup;
import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity;
import com.calnoza.models.ModelBannerData;
import com.calnoza.models.ModelLibrary;
import com.calnoza.models.ModelPdfTracking;
import com.calnoza.utils.Utils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class PdfFileViewActivity extends BaseActivity implements OnPageScrollListener, OnPageChangeListener, OnLoadCompleteListener {
    @BindView(R.id.pdfView)
    PDFView pdfView;

    @BindView(R.id.btnBack)
    View btnBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * The PDF being viewed. The path, ID, share and chat flags and banner list are all read from
     * it, so it has to be set before initUI and loadPdf run.
     */
    ModelLibrary modelData;
    @BindView(R.id.imgPageUp)
    View imgPageUp;
    @BindView(R.id.llToolbar)
    RelativeLayout llToolbar;

    @BindView(R.id.fl_banner)
    FrameLayout fl_banner;
    @BindView(R.id.bannerImg)
    ImageView bannerImg;
    @BindView(R.id.bannerClose)
    ImageView bannerClose;
    @BindView(R.id.btnShare)
    ImageView btnShare;
    @BindView(R.id.btnMessageBox)
    ImageView btnMessageBox;
    /**
     * Set once the close button is tapped and never reset here, so scrolling back to the end of
     * the document does not bring the banner back.
     */
    boolean bannerHide = false;
    ArrayList<ModelBannerData> listBannerData = new ArrayList<>();


    /**
     * True between onPause and onResume. onResume restarts timing only when it is set, and
     * runnableCode stops rescheduling itself while it is true.
     */
    boolean isPAUSE = false;
    /**
     * Incremented once per tick by runnableCode and reset to 0 by startCounting and stopCounting;
     * saveProgress overwrites it with the interval it measured from START_TIME.
     */
    int TOTAL_READING_TIME = 0;
    /**
     * The 1-based page number that the current interval is credited to; the viewer reports 0-based
     * indexes, which are converted on arrival.
     */
    int CURRENT_PDF_PAGE_NO = 0;
    int PDF_ID = 0;
    /**
     * START_TIME stays null until the first startCounting, so any saveProgress that runs before
     * loading completes records nothing.
     */
    Date START_TIME, END_TIME;
    /**
     * Seeded with the entries already stored, so each save rewrites the old entries plus the new
     * one instead of replacing them.
     */
    ArrayList<ModelPdfTracking> listPdfReadingTrack = new ArrayList<>();
    Handler handler = new Handler();

    @Override
    protected int getContentView() {
        return R.layout.activity_pdf_file_view;
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onCreateStuff() {
        // Which PDF to open is read from a stored string under this key, not from intent extras.
        modelData = utils.convertStringToPDFDATAModel(utils.getString("LAST_OPEN_PDF_FILE", ""));
        String tracking = utils.getString("OFFLINE_PDF_TRACKING_LIST", "");
        // An empty stored string means there are no pending entries, so decoding is skipped.
        if (!tracking.equalsIgnoreCase("")) {
            listPdfReadingTrack.addAll(utils.convertStringToModelPdfTracking(tracking));
        }
        listBannerData.addAll(modelData.getBanner_data());
        // Only the first banner entry is used, both for the image here and for the link opened in
        // initUI.
        if (listBannerData.size() > 0) {
            utils.loadImage(this, listBannerData.get(0).getImage_url(), bannerImg);
        } else {
            fl_banner.setVisibility(View.GONE);
        }

        PDF_ID = modelData.getPdf_id();
        tvTitle.setText(Utils.setHtmlText(modelData.getPdf_title()));
        // The flags are compared to "1" ignoring case; any other value hides the button.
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
        bannerImg.setOnClickListener(view -> {
            Intent intent = new Intent(PdfFileViewActivity.this, WebviewActivity.class);
            intent.putExtra("url", listBannerData.get(0).getLink());
            startActivity(intent);
        });
        bannerClose.setOnClickListener(view -> {
            bannerHide = true;
            fl_banner.setVisibility(View.GONE);
        });
        btnShare.setOnClickListener(view -> {
            // Both dialogs take the ID as a string, so 42 is passed as "42".
            new DialogSimplePopup(this, "" + PDF_ID);
        });
        btnMessageBox.setOnClickListener(view -> {
            new DialogChatMessage(this, "" + PDF_ID);
        });


        loadPdf();

    }

    private void loadPdf() {
        // The path is the base folder for type 1 plus "<pdf_id>.pdf", so ID 42 gives
        // "<folder>42.pdf"; the file is only read here, not fetched.
        String path = utils.getBaseFolderPath(1) + modelData.getPdf_id() + ".pdf";
        File file = new File(path);

        // This activity receives the page-change, load and scroll callbacks; a load error shows
        // its message as a toast and closes the screen.
        pdfView.fromFile(file)
                .enableAntialiasing(true)
                .enableDoubletap(true)
                .onPageChange(this)
                .onLoad(this)
                .onPageScroll(this)
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        toast(t.getMessage());
                        finish();
                    }
                })
                .load();
    }

    @Override
    protected void initListener() {
        btnBack.setOnClickListener(this);
        imgPageUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        hideKeyboard(this);
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.imgPageUp:
                // An offset of 0 moves the viewer back to the top of the document.
                pdfView.setPositionOffset(0);
                break;
        }
    }


    @Override
    public void onPageChanged(int page, int pageCount) {
        //save Previous page Progress
        saveProgress();

        CURRENT_PDF_PAGE_NO = page + 1;
        resetCounting();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is set before saving and stopping, so a tick that is already queued sees the
        // pause and does not reschedule.
        isPAUSE = true;
        //save and stop counting on pause
        saveProgress();
        stopCounting();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only after a real pause; on the first resume, timing waits for loadComplete
        // instead.
        if (isPAUSE) {
            isPAUSE = false;
            resumeCount();
        }
    }

    /**
     * Measures whole seconds from START_TIME to now. TimeUnit truncates, so 2.9 s gives 2 and is
     * dropped, while 3.1 s gives 3 and is saved. The formatted times get " +0000" appended, and
     * both the interval and address fields hold the same second count.
     */
    private void saveProgress() {

        if (START_TIME != null) {
            END_TIME = new Date();
            long diff = END_TIME.getTime() - START_TIME.getTime();
            int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(diff);
            if (seconds > 2) {
                TOTAL_READING_TIME = seconds;
                ModelPdfTracking trackData = new ModelPdfTracking();
                trackData.setStarttime(utils.getCurrentDateTime(START_TIME) + " +0000");
                trackData.setEndtime(utils.getCurrentDateTime(END_TIME) + " +0000");
                trackData.setPdf_id(PDF_ID);
                trackData.setPage("" + CURRENT_PDF_PAGE_NO);
                trackData.setInterval_sec(TOTAL_READING_TIME + "");
                trackData.setAddress(seconds + "");
                trackData.setUser_id(utils.getUserID());
                trackData.setToken(utils.getString("access_token", ""));

                Log.e("", "SAVING IN LOCAL");
                saveForLocal(trackData);
            }
        }
    }

    /**
     * Adds the entry and serializes the whole list again, so the stored string grows by one entry
     * per saved interval; nothing here removes entries.
     */
    private void saveForLocal(ModelPdfTracking trackData) {
        listPdfReadingTrack.add(trackData);
        utils.setString("OFFLINE_PDF_TRACKING_LIST", utils.convertModelPdfTrackingToString(listPdfReadingTrack));
    }

    void resumeCount() {
        startCounting();
    }

    /**
     * Opens a new interval. The runnable is posted without delay, so its first tick runs on the
     * next pass of the main loop.
     */
    void startCounting() {
        TOTAL_READING_TIME = 0;
        START_TIME = new Date();
        handler.post(runnableCode);
    }

    /**
     * Cancels the pending tick but leaves START_TIME as it is, so a saveProgress before the next
     * start still measures from the old start time.
     */
    void stopCounting() {
        TOTAL_READING_TIME = 0;
        END_TIME = new Date();
        handler.removeCallbacks(runnableCode);
    }

    /**
     * Stopping before starting keeps only one tick chain queued; calling post alone would add a
     * second chain that also reschedules itself.
     */
    private void resetCounting() {
        stopCounting();
        startCounting();
    }

    /**
     * Reschedules itself every 1000 ms while not paused; in the paused branch, removeCallbacks
     * also drops any other queued copy.
     */
    private Runnable runnableCode = new Runnable() {
        @Override
        public void run() {
            // counts reading seconds until paused
            if (!isPAUSE) {
                TOTAL_READING_TIME = TOTAL_READING_TIME + 1;
                handler.postDelayed(runnableCode, 1000);
            } else {
                handler.removeCallbacks(runnableCode);
            }
        }
    };

    @Override
    public void loadComplete(int nbPages) {
        // Loading puts the reader on page 1. The page count is stored for the banner check, and
        // the first interval starts here.
        CURRENT_PDF_PAGE_NO = 1;
        Total_Pages = nbPages;
        startCounting();
    }

    /**
     * Set by onConfigurationChanged, which Android calls only when the activity handles
     * configuration changes itself instead of being recreated.
     */
    int CurrentOrientation = Configuration.ORIENTATION_PORTRAIT;
    int Total_Pages = 0;


    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        CurrentOrientation = config.orientation;

        // The toolbar is hidden in landscape and shown for every other orientation.
        if (CurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            llToolbar.setVisibility(View.GONE);
        } else {
            llToolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int page, float positionOffset) {
        // Banner visibility is managed only when banner data exists. It shows on the last page
        // once the offset reaches 0.7; the 1.0 test is already covered by that. With 10 pages,
        // index 9 at 0.8 shows it and at 0.5 hides it, and any earlier page hides it. Total_Pages
        // is 0 before loadComplete, so no page matches until then.
        if (listBannerData.size() > 0) {
            if ((page + 1) == Total_Pages) {
                if (positionOffset == 1.0 || positionOffset >= 0.7) {
                    if (!bannerHide) {
                        fl_banner.setVisibility(View.VISIBLE);
                    }
                } else {
                    fl_banner.setVisibility(View.GONE);
                }


            } else {
                fl_banner.setVisibility(View.GONE);
            }
        }
    }
}
