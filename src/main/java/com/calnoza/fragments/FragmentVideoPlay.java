/*
 * Plays one fixed video in a UniversalVideoView with its media controller, and resizes the video
 * frame when the player switches between normal and fullscreen. initListeners attaches the
 * controller and this fragment as callback, then setVideoAreaSize posts work that sizes the frame
 * and starts playback. The first start callback seeks to the beginning and pauses, so the first
 * frame shows. The toolbar is hidden in fullscreen, and onBackPressed leaves fullscreen when it is
 * called.
 */
package com.calnoza.fragments;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.calnoza.R;
import com.calnoza.activities.LandingActivity;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public class FragmentVideoPlay
        extends BaseFragment
        implements UniversalVideoView.VideoViewCallback {
    @BindView(R.id.videoView)
    UniversalVideoView videoView;
    @BindView(R.id.llMediaController)
    UniversalMediaController llMediaController;
    @BindView(R.id.flVideo)
    FrameLayout flVideo;
    @BindView(R.id.imgThumbnail)
    ImageView imgThumbnail;
    @BindView(R.id.llToolbar)
    LinearLayout llToolbar;
    @BindView(R.id.imgClose)
    ImageView btnBack;

    String videoUrl = "https://media-host.example/app/webroot/files/video/uploader/Diggin_Deeper_01.mp4";

    private String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
    /**
     * Set to the playback position when the fragment pauses while the video is playing.
     */
    private int mSeekPosition = 0;
    /**
     * Normal frame height, set in setVideoAreaSize and reused when fullscreen ends; before that it
     * is 0.
     */
    private int cachedHeight = 0;
    private Boolean isFullscreen = false;
    LandingActivity landingActivity;
    /**
     * True until the first onStart, so the seek-and-pause runs only once.
     */
    boolean firstPlay = true;


    @Override
    protected int getContentView() {
        return R.layout.fragment_video_play;
    }

    @Override
    protected void onCreateStuff() {
        landingActivity = (LandingActivity) getActivity();
    }

    @Override
    protected void initListeners() {

        populateBottomData();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                landingActivity.closePDFReadingPage();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "FeedFragment");
    }

    @Override
    public void onScaleChange(boolean isFullscreen) {
        this.isFullscreen = isFullscreen;
        if (isFullscreen) {
            // In fullscreen the screen is rotated, so width and height are swapped
            ViewGroup.LayoutParams layoutParams = flVideo.getLayoutParams();
            layoutParams.width = mHeight;
            layoutParams.height = mWidth;
            flVideo.setLayoutParams(layoutParams);

        } else {
            ViewGroup.LayoutParams layoutParams = flVideo.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Restores the height saved by setVideoAreaSize, so the frame returns to the size it
            // had before fullscreen.
            layoutParams.height = this.cachedHeight;
            flVideo.setLayoutParams(layoutParams);
        }

        // The toolbar is shown only outside fullscreen.
        switchTitleBar(!isFullscreen);
    }

    private void switchTitleBar(boolean show) {
        if (show) {
            llToolbar.setVisibility(View.VISIBLE);
        } else {
            llToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a playing video records its position; a paused or idle one keeps the previous
        // value.
        if (videoView != null && videoView.isPlaying()) {
            mSeekPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }


    private void setVideoAreaSize() {
        // Posted to the frame's message queue, so sizing and playback start after the current UI
        // work finishes; the frame gets the _220sdp height, which is also kept in cachedHeight.
        flVideo.post(new Runnable() {
            @Override
            public void run() {
                cachedHeight = (int) getResources().getDimension(R.dimen._220sdp);
                ViewGroup.LayoutParams videoLayoutParams = flVideo.getLayoutParams();
                videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayoutParams.height = cachedHeight;
                flVideo.setLayoutParams(videoLayoutParams);


                videoView.setVideoPath(videoUrl);
                videoView.requestFocus();
                videoView.start();
            }
        });

    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) {
        if (firstPlay) {
            firstPlay = false;
            videoView.seekTo(1);
            videoView.pause();// initial seek with video rendered. Just setVideo won't show first frame until playing;
        }
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) {
    }

    private void populateBottomData() {

        // Controller and callback are set before setVideoAreaSize, so they are in place when
        // playback starts.
        llMediaController.show();
        //set loading view
        llMediaController.setOnLoadingView(R.layout.loading_video);
        videoView.setMediaController(llMediaController);
        videoView.setVideoViewCallback(this);
        setVideoAreaSize();

    }

    public void onBackPressed() {
        // Does nothing outside fullscreen.
        if (isFullscreen) {
            videoView.setFullscreen(false);
        }
    }
}
