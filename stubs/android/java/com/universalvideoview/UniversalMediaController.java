// Stand-in for the UniversalVideoView library (com.universalvideoview, not on Maven Central): a plain
// controller frame with no buttons; it holds the loading view, which UniversalVideoView shows while
// the video prepares or buffers.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class UniversalMediaController extends FrameLayout {
    private View loadingView;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void setOnLoadingView(int layoutId) {
        if (loadingView != null) removeView(loadingView);
        loadingView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        loadingView.setVisibility(GONE);
        addView(loadingView);
    }

    void showLoading(boolean show) {
        if (loadingView != null) loadingView.setVisibility(show ? VISIBLE : GONE);
    }
}
