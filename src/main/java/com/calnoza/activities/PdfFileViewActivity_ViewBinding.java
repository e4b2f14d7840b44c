/*
 * Assigns each view field of PdfFileViewActivity from a root view by resource ID, and clears them
 * again on unbind. Every lookup is required, so a missing ID fails during construction with the
 * field name in the message.
 */
package com.calnoza.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity_ViewBinding;
import com.github.barteksc.pdfviewer.PDFView;

public class PdfFileViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PdfFileViewActivity target;

  @UiThread
  public PdfFileViewActivity_ViewBinding(PdfFileViewActivity target) {
    // When no root is given, the window's decor view is used, so any view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfFileViewActivity_ViewBinding(PdfFileViewActivity target, View source) {
    // The base class binds its own fields first, before the fields declared by this activity.
    super(target, source);

    this.target = target;

    target.imgPageUp = Utils.findRequiredView(source, R.id.imgPageUp, "field 'imgPageUp'");
    target.btnBack = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.llToolbar, "field 'llToolbar'", RelativeLayout.class);
    target.fl_banner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'fl_banner'", FrameLayout.class);
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.bannerImg, "field 'bannerImg'", ImageView.class);
    target.bannerClose = Utils.findRequiredViewAsType(source, R.id.bannerClose, "field 'bannerClose'", ImageView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", ImageView.class);
    target.btnMessageBox = Utils.findRequiredViewAsType(source, R.id.btnMessageBox, "field 'btnMessageBox'", ImageView.class);
  }

  @Override
  public void unbind() {
    PdfFileViewActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    target.imgPageUp = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.pdfView = null;
    target.llToolbar = null;
    target.fl_banner = null;
    target.bannerImg = null;
    target.bannerClose = null;
    target.btnShare = null;
    target.btnMessageBox = null;

    // The base class's fields are released only after this class's own fields.
    super.unbind();
  }
}
