/*
 * Attaches the landing screen's views to its fields. These are a bottom navigation bar with four
 * tabs, a paging content area, the containers lay_pdf_viewer and lay_video_viewer, and a video
 * player with its controller, thumbnail and close button. The single-argument constructor roots
 * the lookups at the window's decor view. The two-argument one first runs the base binding, then
 * resolves every id here, failing at once if any id is absent or holds the wrong class. unbind
 * clears exactly the fields set here, then the base ones, and throws on a second call.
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

import butterknife.internal.Utils;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity_ViewBinding;
import com.calnoza.utils.NonSwipeableViewPager;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public class LandingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, and unbind uses it as its once-only guard.
   */
  private LandingActivity target;

  @UiThread
  public LandingActivity_ViewBinding(LandingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandingActivity_ViewBinding(LandingActivity target, View source) {
    super(target, source);

    this.target = target;

    // The bar container comes first. Each of the four tabs then adds three fields: a
    // RelativeLayout container, an ImageView icon and a TextView label. That makes thirteen
    // lookups in this group.
    target.llBottomNavigation = Utils.findRequiredViewAsType(source, R.id.llBottomNavigation, "field 'llBottomNavigation'", LinearLayout.class);
    target.rlAlbert = Utils.findRequiredViewAsType(source, R.id.rlAlbert, "field 'rlAlbert'", RelativeLayout.class);
    target.rlLibrary = Utils.findRequiredViewAsType(source, R.id.rlLibrary, "field 'rlLibrary'", RelativeLayout.class);
    target.rlCpd = Utils.findRequiredViewAsType(source, R.id.rlCpd, "field 'rlCpd'", RelativeLayout.class);
    target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rlSetting, "field 'rlSetting'", RelativeLayout.class);
    target.tabImgAlbert = Utils.findRequiredViewAsType(source, R.id.tabImgAlbert, "field 'tabImgAlbert'", ImageView.class);
    target.tabTxtAlbert = Utils.findRequiredViewAsType(source, R.id.tabTxtAlbert, "field 'tabTxtAlbert'", TextView.class);
    target.tabImgLibrary = Utils.findRequiredViewAsType(source, R.id.tabImgLibrary, "field 'tabImgLibrary'", ImageView.class);
    target.tabTxtLibrary = Utils.findRequiredViewAsType(source, R.id.tabTxtLibrary, "field 'tabTxtLibrary'", TextView.class);
    target.tabImgCpd = Utils.findRequiredViewAsType(source, R.id.tabImgCpd, "field 'tabImgCpd'", ImageView.class);
    target.tabTxtCpd = Utils.findRequiredViewAsType(source, R.id.tabTxtCpd, "field 'tabTxtCpd'", TextView.class);
    target.tabImgSetting = Utils.findRequiredViewAsType(source, R.id.tabImgSetting, "field 'tabImgSetting'", ImageView.class);
    target.tabTxtSetting = Utils.findRequiredViewAsType(source, R.id.tabTxtSetting, "field 'tabTxtSetting'", TextView.class);
    // The pager is cast to NonSwipeableViewPager, so a plain ViewPager under this id would fail
    // the cast here.
    target.vpProfile = Utils.findRequiredViewAsType(source, R.id.vpProfile, "field 'vpProfile'", NonSwipeableViewPager.class);
    target.lay_pdf_viewer = Utils.findRequiredViewAsType(source, R.id.lay_pdf_viewer, "field 'lay_pdf_viewer'", FrameLayout.class);
    target.lay_video_viewer = Utils.findRequiredViewAsType(source, R.id.lay_video_viewer, "field 'lay_video_viewer'", LinearLayout.class);
    // UniversalVideoView and UniversalMediaController are library widget types; each cast fails at
    // binding time if the layout declares a different class under that id.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", UniversalVideoView.class);
    target.llMediaController = Utils.findRequiredViewAsType(source, R.id.llMediaController, "field 'llMediaController'", UniversalMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.flVideo, "field 'flVideo'", FrameLayout.class);
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.imgThumbnail, "field 'imgThumbnail'", ImageView.class);
    // Here llVideoToolbar is looked up under R.id.llToolbar and cast to LinearLayout, whereas the
    // e-book screen binds its video toolbar to ll_video_Toolbar, so the two layouts differ at this
    // id.
    target.llVideoToolbar = Utils.findRequiredViewAsType(source, R.id.llToolbar, "field 'llVideoToolbar'", LinearLayout.class);
    target.btnCloseVideo = Utils.findRequiredViewAsType(source, R.id.btnCloseVideo, "field 'btnCloseVideo'", ImageButton.class);
  }

  @Override
  public void unbind() {
    LandingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind throws instead of clearing an
    // already-cleared activity.
    this.target = null;

    // All twenty-two fields set in the constructor are nulled here, so the activity keeps no views
    // after unbind; any field added above needs a matching line here.
    target.llBottomNavigation = null;
    target.rlAlbert = null;
    target.rlLibrary = null;
    target.rlCpd = null;
    target.rlSetting = null;
    target.tabImgAlbert = null;
    target.tabTxtAlbert = null;
    target.tabImgLibrary = null;
    target.tabTxtLibrary = null;
    target.tabImgCpd = null;
    target.tabTxtCpd = null;
    target.tabImgSetting = null;
    target.tabTxtSetting = null;
    target.vpProfile = null;
    target.lay_pdf_viewer = null;
    target.lay_video_viewer = null;
    target.videoView = null;
    target.llMediaController = null;
    target.flVideo = null;
    target.imgThumbnail = null;
    target.llVideoToolbar = null;
    target.btnCloseVideo = null;

    // The base binding releases its own fields last, after this class has cleared its fields.
    super.unbind();
  }
}
