// Stand-in for the UniversalVideoView library (com.universalvideoview, not on Maven Central): a frame
// around the platform VideoView. start()/pause() report onStart/onPause, buffering info reports
// onBufferingStart/End, and setFullscreen reports onScaleChange (no rotation).
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class UniversalVideoView extends FrameLayout {
    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    private final VideoView video;
    private MediaPlayer player;
    private UniversalMediaController controller;
    private VideoViewCallback callback;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        video.setOnPreparedListener(mp -> {
            player = mp;
            showLoading(false);
        });
        video.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                showLoading(true);
                if (callback != null) callback.onBufferingStart(mp);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                showLoading(false);
                if (callback != null) callback.onBufferingEnd(mp);
            }
            return false;
        });
    }

    private void showLoading(boolean show) {
        if (controller != null) controller.showLoading(show);
    }

    public void setMediaController(UniversalMediaController controller) {
        this.controller = controller;
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    public void setVideoPath(String path) {
        player = null;
        showLoading(true);
        video.setVideoPath(path);
    }

    public void start() {
        video.start();
        if (callback != null) callback.onStart(player);
    }

    public void pause() {
        video.pause();
        if (callback != null) callback.onPause(player);
    }

    public void seekTo(int msec) {
        video.seekTo(msec);
    }

    public int getCurrentPosition() {
        return video.getCurrentPosition();
    }

    public boolean isPlaying() {
        return video.isPlaying();
    }

    public void stopPlayback() {
        video.stopPlayback();
    }

    public void closePlayer() {
        video.stopPlayback();
        player = null;
        showLoading(false);
    }

    public void setFullscreen(boolean fullscreen) {
        if (callback != null) callback.onScaleChange(fullscreen);
    }
}
