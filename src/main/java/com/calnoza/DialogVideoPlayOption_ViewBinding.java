/*
 * Fills the five view fields of a DialogVideoPlayOption from the dialog's inflated view when
 * ButterKnife.bind runs, and clears them again in unbind.
 */
package com.calnoza;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogVideoPlayOption_ViewBinding implements Unbinder {
  private DialogVideoPlayOption target;

  @UiThread
  public DialogVideoPlayOption_ViewBinding(DialogVideoPlayOption target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks that id or the view is not of the requested class, so
    // the dialog layout must contain all five.
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", LinearLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    target.tvPlayOnline = Utils.findRequiredViewAsType(source, R.id.tvPlayOnline, "field 'tvPlayOnline'", TextView.class);
    target.tvPlayOffline = Utils.findRequiredViewAsType(source, R.id.tvPlayOffline, "field 'tvPlayOffline'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogVideoPlayOption target = this.target;
    // A second unbind fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layRoot = null;
    target.tvSelect = null;
    target.tvPlayOnline = null;
    target.tvPlayOffline = null;
    target.tvCancel = null;
  }
}
