/*
 * Looks up each view the e-book viewer screen needs under a given root view and stores it in that
 * screen's fields, then clears those fields again on unbind. The one-argument constructor uses the
 * window's decor view as the root and hands off to the two-argument one. That constructor first
 * lets the base binding fill the shared fields, then resolves the sixteen ids below. Binding and
 * clearing are paired one-to-one: a second unbind on the same instance throws, because the target
 * reference is already gone.
 */
package com.calnoza.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity_ViewBinding;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public class EbookFileViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, and unbind uses it as its once-only guard.
   */
  private EbookFileViewActivity target;

  @UiThread
  public EbookFileViewActivity_ViewBinding(EbookFileViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EbookFileViewActivity_ViewBinding(EbookFileViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws, naming the field, when the id is missing from the layout; this
    // untyped variant does no class check, so btnBack and btnGoTo accept any widget.
    target.btnBack = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnGoTo = Utils.findRequiredView(source, R.id.btnGoTo, "field 'btnGoTo'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btnDownload, "field 'btnDownload'", ImageView.class);
    target.vpEbook = Utils.findRequiredViewAsType(source, R.id.vpEbook, "field 'vpEbook'", ViewPager.class);
    target.rl_activityView = Utils.findRequiredView(source, R.id.rl_activityView, "field 'rl_activityView'");
    // The ...AsType lookups also cast the view they find, so a layout that uses another widget
    // class under one of these ids fails here at binding time instead of later in the activity.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", UniversalVideoView.class);
    target.llMediaController = Utils.findRequiredViewAsType(source, R.id.llMediaController, "field 'llMediaController'", UniversalMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.flVideo, "field 'flVideo'", FrameLayout.class);
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.imgThumbnail, "field 'imgThumbnail'", ImageView.class);
    target.llVideoToolbar = Utils.findRequiredViewAsType(source, R.id.ll_video_Toolbar, "field 'llVideoToolbar'", LinearLayout.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.llToolbar, "field 'llToolbar'", RelativeLayout.class);
    target.lay_video_viewer = Utils.findRequiredViewAsType(source, R.id.lay_video_viewer, "field 'lay_video_viewer'", LinearLayout.class);
    target.btnCloseVideo = Utils.findRequiredViewAsType(source, R.id.btnCloseVideo, "field 'btnCloseVideo'", ImageButton.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", ImageView.class);
    target.btnMessageBox = Utils.findRequiredViewAsType(source, R.id.btnMessageBox, "field 'btnMessageBox'", ImageView.class);
  }

  @Override
  public void unbind() {
    EbookFileViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if a later line threw, a retry would hit
    // the guard above instead of clearing twice.
    this.target = null;

    // Every one of the sixteen fields set in the constructor is nulled here, so the activity keeps
    // no views after unbind; a field added above needs a matching line here.
    target.btnBack = null;
    target.btnGoTo = null;
    target.tvTitle = null;
    target.btnDownload = null;
    target.vpEbook = null;
    target.rl_activityView = null;
    target.videoView = null;
    target.llMediaController = null;
    target.flVideo = null;
    target.imgThumbnail = null;
    target.llVideoToolbar = null;
    target.llToolbar = null;
    target.lay_video_viewer = null;
    target.btnCloseVideo = null;
    target.btnShare = null;
    target.btnMessageBox = null;

    // The base binding releases its own fields only after this class has cleared its fields.
    super.unbind();
  }
}
