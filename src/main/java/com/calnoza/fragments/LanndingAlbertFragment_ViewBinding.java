/*
 * Fills the four view fields of `LanndingAlbertFragment` from a root view and sets them back to
 * null on unbind. The constructor must run before the fragment uses the fields, and unbind may be
 * called only once.
 */
package com.calnoza.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoza.R;

public class LanndingAlbertFragment_ViewBinding implements Unbinder {
  private LanndingAlbertFragment target;

  @UiThread
  public LanndingAlbertFragment_ViewBinding(LanndingAlbertFragment target, View source) {
    this.target = target;

    // Each lookup throws with the given field description if the id is missing from the layout, or
    // if the view is not of the expected type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ll_reload = Utils.findRequiredView(source, R.id.ll_reload, "field 'll_reload'");
    target.flTitle = Utils.findRequiredView(source, R.id.flTitle, "field 'flTitle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LanndingAlbertFragment target = this.target;
    // A second unbind fails here because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.ll_reload = null;
    target.flTitle = null;
  }
}
