/*
 * Shows one ebook PDF from a locally stored file inside EbookFileViewActivity and forwards load
 * and page events to that activity, tagged with the ebook's id. The ebook list comes from the
 * last-opened library entry, which is stored as a string in preferences, and the position argument
 * picks which ebook to show. Setup runs in order: onCreate reads the position, onCreateStuff
 * parses the stored entry and prepares the banner, and initListeners starts the PDF load. The PDF
 * callbacks then drive the loader, the parent activity and the end-of-document banner.
 */
package com.calnoza.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.calnoza.R;
import com.calnoza.activities.EbookFileViewActivity;
import com.calnoza.activities.WebviewActivity;
import com.calnoza.models.ModelBannerData;
import com.calnoza.models.ModelEbookData;
import com.calnoza.models.ModelLibrary;
import com.calnoza.models.NormalModel;
import com.calnoza.networks.RetrofitClient;
import com.calnoza.utils.Const;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EbookFileFragments extends BaseFragment
        implements OnPageScrollListener, OnPageChangeListener, OnLoadCompleteListener {
    /**
     * Index into the stored entry's ebook list; it defaults to 0 when no arguments are set.
     */
    int position = 0;
    /**
     * Id of the shown ebook, filled by loadPdf and sent with every event to the parent activity
     * and with link-tap reports.
     */
    int PDF_FILE_ID = 0;
    /**
     * Page count from loadComplete; it stays 0 until loading finishes, so the last-page check in
     * onPageScrolled cannot match a normal page index before that.
     */
    int Total_Pages = 0;
    EbookFileViewActivity parentActivity;

    @BindView(R.id.pdfView)
    PDFView pdfView;
    ModelLibrary modelData;
    ModelEbookData modelEbookData;
    @BindView(R.id.fl_banner)
    FrameLayout fl_banner;
    @BindView(R.id.bannerImg)
    ImageView bannerImg;
    @BindView(R.id.bannerClose)
    ImageView bannerClose;
    ArrayList<ModelBannerData> listBannerData = new ArrayList<>();

    // newInstance constructor for creating fragment with arguments
    public static EbookFileFragments newInstance(int position) {
        EbookFileFragments fragment = new EbookFileFragments();
        Bundle args = new Bundle();
        args.putInt("KEY_POSITION", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("KEY_POSITION");
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_ebook_file;
    }

    @Override
    protected void onCreateStuff() {
        parentActivity = (EbookFileViewActivity) getActivity();
        // Parses the entry saved under LAST_OPEN_EBOOK_FILE; its banner list feeds the banner and
        // its ebook list feeds loadPdf.
        modelData = utils.convertStringToPDFDATAModel(utils.getString("LAST_OPEN_EBOOK_FILE", ""));
        listBannerData.addAll(modelData.getBanner_data());
        // Only the first banner is used, both for the image here and for the link opened on tap;
        // with no banners the frame is hidden and onPageScrolled leaves it alone.
        if (listBannerData.size() > 0)
            utils.loadImage(getActivity(), listBannerData.get(0).getImage_url(), bannerImg);
        else
            fl_banner.setVisibility(View.GONE);
        // The loader stays up until loadComplete dismisses it.
        showLoader();
    }

    @Override
    protected void initListeners() {

        bannerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("url", listBannerData.get(0).getLink());
                startActivity(intent);
            }
        });

        loadPdf();
    }

    private void loadPdf() {
        PDF_FILE_ID = modelData.getEbook_data().get(position).getId();
        // Files are named by the entry's pdf id and the ebook id, e.g. pdf id 12 and ebook id 4
        // give 12_4.pdf in the PDF folder.
        String file_name = modelData.getPdf_id() + "_" + PDF_FILE_ID + ".pdf";
        String mFilePath = utils.getBaseFolderPath(Const.DOWNLOAD_FILE_TYPE_PDF) + file_name;

        File files = new File(mFilePath);

        pdfView.fromFile(files)
                .onPageChange(this)
                .enableAntialiasing(true)
                .enableDoubletap(true)
                .onLoad(this)
                .linkHandler(new LinkHandler() {
                    @Override
                    public void handleLinkEvent(LinkTapEvent event) {
                        String link = event.getLink().getUri();
                        // A link within the document carries a page and no address. Links to the
                        // app's own content are opened in the app, other taps are reported
                        if (link == null) {
                            pdfView.jumpTo(event.getLink().getDestPageIdx());
                        } else if (link.toLowerCase().contains("medarkive") |
                                link.toLowerCase().contains("calnoza") |
                                link.toLowerCase().contains("informedgo") |
                                link.toLowerCase().contains("calnoza.s3-eu-west-1.amazonaws.com")) {
                            // Takes the text after the last slash as the document id, e.g. a link
                            // ending in /files/987 gives 987; a link ending in a slash gives an
                            // empty id.
                            String docId = link.substring(link.lastIndexOf('/') + 1, link.length());
                            parentActivity.videoCheck(docId);
                        } else {
                            hitApiLinkTapgApi();
                        }
                    }
                })
                .onPageScroll(this)
                .load();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "LanndingCPDChoiceFragment");
    }

    @Override
    public void loadComplete(int nbPages) {
        dissmisLoader();
        Total_Pages = nbPages;
        parentActivity.loadComplete(PDF_FILE_ID);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Passes the page index and count through unchanged, keyed by this fragment's ebook id.
        parentActivity.onPageChanged(PDF_FILE_ID, page, pageCount);

    }

    @Override
    public void onPageScrolled(int page, float positionOffset) {
        // The banner is shown only when the end of the last page is reached
        if (listBannerData.size() > 0) {
            // page is zero-based, so page + 1 equals the page count only on the last page; e.g.
            // with 10 pages, page 9 at an offset of 0.7 or more shows the banner, and any lower
            // offset hides it.
            if (page + 1 == Total_Pages) {
                if (positionOffset == 1.0f || positionOffset >= 0.7)
                    fl_banner.setVisibility(View.VISIBLE);
                else
                    fl_banner.setVisibility(View.GONE);
            } else
                fl_banner.setVisibility(View.GONE);
        }
    }

    private void hitApiLinkTapgApi() {
        if (connectedToInternet()) {

            // Reports the tap with the user, the entry's pdf id and the ebook id; nothing is sent
            // when offline, and the reply and any failure are ignored.
            HashMap<String, String> map = new HashMap<>();
            map.put("method", "hyperlink_tapped");
            map.put("user_id", utils.getUserID());
            map.put("email", utils.getString("EMAIL", ""));
            map.put("pdf_id", "" + modelData.getPdf_id());
            map.put("ebook_id", "" + PDF_FILE_ID);
            map.put("Device_used", "Android");
            map.put("App_used", "calnoza");
            map.put("Build_number", "35");
            map.put("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));

            RetrofitClient.getInstance().updateContentOption(map).enqueue(new Callback<NormalModel>() {
                @Override
                public void onResponse(@NonNull Call<NormalModel> call, @NonNull Response<NormalModel> response) {
                }

                @Override
                public void onFailure(@NonNull Call<NormalModel> call, @NonNull Throwable t) {
                }
            });

        }
    }
}
