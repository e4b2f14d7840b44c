/*
 * Connects a DialogForgot to its inflated layout by looking up four required views by id, casting
 * each to its field's type, and storing it. unbind sets the four fields to null and may run only
 * once.
 */
package com.calnoza;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogForgot_ViewBinding implements Unbinder {
  private DialogForgot target;

  @UiThread
  public DialogForgot_ViewBinding(DialogForgot target, View source) {
    this.target = target;

    target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", CardView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogForgot target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layRoot = null;
    target.et_email = null;
    target.tv_cancel = null;
    target.tv_send = null;
  }
}
