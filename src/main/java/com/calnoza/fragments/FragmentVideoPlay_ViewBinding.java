/*
 * Fills FragmentVideoPlay's video view, media controller, video frame, thumbnail, toolbar and back
 * button from the given view, and clears them in unbind so the fragment holds no views after that.
 */
package com.calnoza.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoza.R;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public class FragmentVideoPlay_ViewBinding implements Unbinder {
  private FragmentVideoPlay target;

  @UiThread
  public FragmentVideoPlay_ViewBinding(FragmentVideoPlay target, View source) {
    this.target = target;

    // Every lookup is required and typed, so a missing id or a view of another class fails here
    // with the quoted field name.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", UniversalVideoView.class);
    target.llMediaController = Utils.findRequiredViewAsType(source, R.id.llMediaController, "field 'llMediaController'", UniversalMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.flVideo, "field 'flVideo'", FrameLayout.class);
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.imgThumbnail, "field 'imgThumbnail'", ImageView.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.llToolbar, "field 'llToolbar'", LinearLayout.class);
    // The btnBack field is bound to the imgClose id, so code using btnBack works on that view.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'btnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVideoPlay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws instead of running again.
    this.target = null;

    target.videoView = null;
    target.llMediaController = null;
    target.flVideo = null;
    target.imgThumbnail = null;
    target.llToolbar = null;
    target.btnBack = null;
  }
}
