/*
 * Binds VideoPlayActivity's close button and player view through Butter Knife's Utils lookups,
 * searching the given root view or, by default, the window's decor view. A missing view makes
 * these lookups throw. unbind clears both fields and the stored target before delegating to
 * BaseActivity_ViewBinding. A second unbind throws IllegalStateException because target is already
 * null.
 */
package com.calnoza.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity_ViewBinding;
import com.potyvideo.library.AndExoPlayerView;

/** @noinspection ALL*/
public class VideoPlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.btnCloseVideo = Utils.findRequiredView(source, R.id.btnCloseVideo, "field 'btnCloseVideo'");
    target.andExoPlayerView = Utils.findRequiredViewAsType(source, R.id.andExoPlayerView, "field 'andExoPlayerView'", AndExoPlayerView.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCloseVideo = null;
    target.andExoPlayerView = null;

    super.unbind();
  }
}
