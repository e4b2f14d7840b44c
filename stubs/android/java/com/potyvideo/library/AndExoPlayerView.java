// Stand-in for the AndExoPlayer library (com.potyvideo, not on Maven Central; ExoPlayer can't run
// here): a frame around the platform VideoView; setSource plays the given URL or path.
package com.potyvideo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class AndExoPlayerView extends FrameLayout {
    private final VideoView video;

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSource(String source) {
        video.setVideoPath(source);
        video.start();
    }
}
