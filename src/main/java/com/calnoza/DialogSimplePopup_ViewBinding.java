/*
 * Connects the views of the share form's layout to DialogSimplePopup's package-private fields, and
 * clears them again. ButterKnife.bind(this, view) in DialogSimplePopup reaches this constructor,
 * which must finish before any of those fields are used. unbind reverses the binding and may run
 * only once.
 */
package com.calnoza;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogSimplePopup_ViewBinding implements Unbinder {
    private DialogSimplePopup target;

    @UiThread
    public DialogSimplePopup_ViewBinding(DialogSimplePopup target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so the layout must hold a LinearLayout as layRoot and EditTexts for the three
        // inputs.
        target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", LinearLayout.class);
        // findRequiredView keeps the plain View type, so any view class is accepted for ll_main
        // and flSendButton.
        target.ll_main = Utils.findRequiredView(source, R.id.ll_main, "field 'll_main'");
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        target.flSendButton = Utils.findRequiredView(source, R.id.flSendButton, "field 'flSendButton'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogSimplePopup target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layRoot = null;
        target.ll_main = null;
        target.et_email = null;
        target.et_name = null;
        target.et_message = null;
        target.tvSubmit = null;
        target.flSendButton = null;
    }
}
