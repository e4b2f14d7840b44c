/*
 * Binds the chat dialog's root layout, container, message field and send button by id to a
 * DialogChatMessage. unbind() clears those fields again.
 */
package com.calnoza;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogChatMessage_ViewBinding implements Unbinder {
  private DialogChatMessage target;

  @UiThread
  public DialogChatMessage_ViewBinding(DialogChatMessage target, View source) {
    this.target = target;

    target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", LinearLayout.class);
    target.ll_main = Utils.findRequiredView(source, R.id.ll_main, "field 'll_main'");
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    target.flSendButton = Utils.findRequiredView(source, R.id.flSendButton, "field 'flSendButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogChatMessage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layRoot = null;
    target.ll_main = null;
    target.et_message = null;
    target.flSendButton = null;
  }
}
