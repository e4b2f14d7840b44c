/*
 * Plays the video named by the intent's url extra in an AndExoPlayerView and records how long the
 * screen stays visible. initUI and onRestart stamp a start time. onStop measures the span since
 * then and, for spans over two seconds, builds a ModelPdfTracking entry tagged with the
 * videoFileID extra. That entry is posted at once when online, and is queued through utils when
 * offline or when the post fails. The close button acts as a back press.
 */
package com.calnoza.activities;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity;
import com.calnoza.models.ModelPdfTracking;
import com.calnoza.models.TimeTrackOfflineModel;
import com.calnoza.networks.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.potyvideo.library.AndExoPlayerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPlayActivity extends BaseActivity {

    /**
     * Bounds of the current visible span; the start is set by startVideoTime and the end by
     * stopVideoPlaying.
     */
    Date       START_VIDEO_WATCH_TIME, END_VIDEO_WATCH_TIME;
    private    String TEST_URL_MP4 = "https://sample-videos.com/video123/mp4/720/big_buck_bunny_720p_5mb.mp4";
    private    String TEST_URL_HLS = "https://content.jwplatform.com/manifests/yp34SRmf.m3u8";
    private    String TEST_URL_MP3 = "https://host2.rj-mw1.com/media/podcast/mp3-192/Tehranto-41.mp3";
    private    String TEST_URL_OGG = "http://backyard.vaslapp.com/res/036e77f0-a94e-4165-9832-1a8e39c1e089/USER_FILES/audio.ogg";
    private    int       req_code  = 129;
    @BindView(R.id.btnCloseVideo)    View              btnCloseVideo;
    @BindView(R.id.andExoPlayerView) AndExoPlayerView  andExoPlayerView;
    /**
     * Stays -1 when the intent carries no videoFileID extra, and is sent as pdf_id unchanged.
     */
    int         videoFileID                = -1;
    /**
     * Holds the seconds of the last recorded span; startVideoTime resets it to 0.
     */
    int         TOTAL_VIDEO_WATCH_TIME     = 0;


    @Override
    protected int getContentView() {
        return R.layout.activity_video_play;
    }

    /**
     * Resets the counter and marks the start; called from initUI and again from onRestart, as
     * onStop has recorded the time until then.
     */
    void startVideoTime(){
        TOTAL_VIDEO_WATCH_TIME    = 0;
        START_VIDEO_WATCH_TIME  = new Date();
    }

    /**
     * Closes the current span and turns it into one tracking entry, which is sent or queued
     * depending on connectivity.
     */
    private void stopVideoPlaying() {
        END_VIDEO_WATCH_TIME = new Date();
        long    difference   = END_VIDEO_WATCH_TIME.getTime() - START_VIDEO_WATCH_TIME.getTime();
        // The seconds are truncated, so 2999 ms becomes 2 and is dropped, while 3000 ms becomes 3
        // and is recorded.
        int     seconds      = (int) TimeUnit.MILLISECONDS.toSeconds(difference);

        if (seconds > 2) {
            TOTAL_VIDEO_WATCH_TIME  = seconds;

            ModelPdfTracking  pdfTracking = new ModelPdfTracking();
            // The " +0000" offset is appended to the time text formatted by utils, for both start
            // and end.
            pdfTracking.setStarttime(utils.getCurrentDateTime(START_VIDEO_WATCH_TIME) + " +0000");
            pdfTracking.setEndtime(utils.getCurrentDateTime(END_VIDEO_WATCH_TIME) + " +0000");
            pdfTracking.setPdf_id(videoFileID);
            // Video entries always use page "0", and the address field repeats the seconds also
            // sent as interval_sec.
            pdfTracking.setPage("0");
            pdfTracking.setInterval_sec(TOTAL_VIDEO_WATCH_TIME + "");
            pdfTracking.setAddress(seconds + "");
            pdfTracking.setUser_id(utils.getUserID());
            pdfTracking.setToken(utils.getString("access_token", ""));

            // When offline the entry skips the request and goes straight to the queue.
            if (connectedToInternet()) {
                saveTimeTrackingData(pdfTracking);
            } else {
                utils.queueTracking(pdfTracking);
            }

        }
    }

    /**
     * Sends this session's entry alone, leaving the stored list to the landing page; on failure
     * the entry is queued there until a later upload sends it.
     */
    void saveTimeTrackingData(ModelPdfTracking pdfTracking){

        JsonObject request     = new JsonObject();
        JsonObject libraryData = new JsonObject();
        ArrayList<ModelPdfTracking>  modelTrackList    = new ArrayList<>();
        modelTrackList.add(pdfTracking);

        try {
            Gson        gsonObj         = new Gson();
            JsonArray   jsonArray       = new JsonArray();

            // Each entry is serialised with Gson and parsed back into a JsonObject so it can go
            // into the data array; the list holds only this one entry.
            for(int k=0; k < modelTrackList.size(); k++){
                String     json             = gsonObj.toJson(modelTrackList.get(k));
                JsonElement jsonElement     = new JsonParser().parse(json);
                JsonObject  jsonObject      = jsonElement.getAsJsonObject();
                jsonArray.add(jsonObject);
            }

            libraryData.addProperty("method", "OfflineTimeTrackOfReaders");
            libraryData.addProperty("token", utils.getString("access_token", ""));
            libraryData.addProperty("user_id", utils.getUserID());
            libraryData.addProperty("Device_used", "Android");
            libraryData.addProperty("App_used", "calnoza");
            libraryData.addProperty("Build_number", "35");
            // The token, user and data array sit inside libraryData, which is nested under the
            // request's "medarkive" key along with the top-level method and build fields.
            libraryData.add("data", jsonArray);

        } catch (Exception e) {
            Log.e("saveTimeTrackingData","Exception  Build_number "+ e.toString());
        }

        try {
            request.addProperty("method", "OfflineTimeTrackOfReaders");
            request.add("medarkive", libraryData);
            request.addProperty("Device_used", "Android");
            request.addProperty("App_used", "calnoza");
            request.addProperty("Build_number", "35");
        } catch (Exception e) {
            Log.e("saveTimeTrackingData","Exception  BUILD_NO "+ e.toString());
        }


        // The request carries the access token, so only its size is logged
        Log.e("saveTimeTrackingData", "OFFLINE DATA  " + modelTrackList.size() + " entries");
        RetrofitClient
                .getInstance()
                .timeTrackOfflineApi(request)
                .enqueue(new Callback<TimeTrackOfflineModel>() {
                    @Override
                    public void onResponse(@NonNull Call<TimeTrackOfflineModel> call,
                                           @NonNull Response<TimeTrackOfflineModel> response) {
                        // A response with no parsed body, such as an error status, was not
                        // accepted, so the entry is queued as on failure.
                        Log.e("saveTimeTrackingData","API onResponse  " + call.toString());
                        if (response.body() == null)
                            utils.queueTracking(pdfTracking);

                    }

                    @Override
                    public void onFailure(@NonNull Call<TimeTrackOfflineModel> call, @NonNull Throwable t) {
                        Log.e("saveTimeTrackingData","API onFailure  " + call.toString());
                        // A failed call queues the entry so no span is lost, then shows a long
                        // toast.
                        utils.queueTracking(pdfTracking);
                        Toast.makeText(VideoPlayActivity.this,
                                getResources().getString(R.string.failed_to_coonnect), Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    protected void onCreateStuff() {
        // The url and videoFileID are both read from the launching intent before the player gets
        // its source.
        String url  = getIntent().getStringExtra("url");
        videoFileID = getIntent().getIntExtra("videoFileID",-1);
        andExoPlayerView.setSource(url);
    }

    @Override
    protected void initUI() {
       startVideoTime();
    }

    @Override
    protected void initListener() {
        btnCloseVideo.setOnClickListener(this);
    }

    @Override
    protected Context getContext() {
        return this;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Each time the screen leaves view the span is recorded; onRestart then starts a fresh
        // span, so time spent away is not counted.
        stopVideoPlaying();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        startVideoTime();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnCloseVideo) {
            // The default back press finishes the activity, so onStop then records the final span.
            onBackPressed();
        }
    }
}
