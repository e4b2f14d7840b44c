/*
 * Binds the CPD dialog's card, title and four option texts by id to a DialogCPD's fields. unbind()
 * sets them back to null.
 */
package com.calnoza;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogCPD_ViewBinding implements Unbinder {
  private DialogCPD target;

  @UiThread
  public DialogCPD_ViewBinding(DialogCPD target, View source) {
    this.target = target;

    target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", CardView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.tvCpdUk = Utils.findRequiredViewAsType(source, R.id.tvCpdUk, "field 'tvCpdUk'", TextView.class);
    target.tvCpdInt = Utils.findRequiredViewAsType(source, R.id.tvCpdInt, "field 'tvCpdInt'", TextView.class);
    target.tvCpdMore = Utils.findRequiredViewAsType(source, R.id.tvCpdMore, "field 'tvCpdMore'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogCPD target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layRoot = null;
    target.tvtitle = null;
    target.tvCpdUk = null;
    target.tvCpdInt = null;
    target.tvCpdMore = null;
    target.tv_cancel = null;
  }
}
