/*
 * Looks up EbookFileFragments' PDF view, banner frame, banner image and close icon in the given
 * view, stores them in its fields, and clears them again in unbind.
 */
package com.calnoza.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoza.R;
import com.github.barteksc.pdfviewer.PDFView;

public class EbookFileFragments_ViewBinding implements Unbinder {
  private EbookFileFragments target;

  @UiThread
  public EbookFileFragments_ViewBinding(EbookFileFragments target, View source) {
    // Kept so unbind can reach the fragment; unbind nulls it, so a second unbind throws instead of
    // clearing twice.
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.fl_banner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'fl_banner'", FrameLayout.class);
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.bannerImg, "field 'bannerImg'", ImageView.class);
    target.bannerClose = Utils.findRequiredViewAsType(source, R.id.bannerClose, "field 'bannerClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EbookFileFragments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.fl_banner = null;
    target.bannerImg = null;
    target.bannerClose = null;
  }
}
