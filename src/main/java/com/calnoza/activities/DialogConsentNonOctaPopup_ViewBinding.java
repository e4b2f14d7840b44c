/*
 * Binds the nine view fields of DialogConsentNonOctaPopup to views found under the given source
 * view, which ButterKnife.bind receives from the popup's inflated layout. Fields typed as plain
 * View are looked up without a cast, and the rest are cast to their widget class. findRequiredView
 * throws if an id is missing from the layout, so every listed id must exist in
 * dialog_consent_non_octa. unbind sets every field back to null and refuses to run a second time.
 */
package com.calnoza.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoza.R;

public class DialogConsentNonOctaPopup_ViewBinding implements Unbinder {
    private DialogConsentNonOctaPopup target;

    @UiThread
    public DialogConsentNonOctaPopup_ViewBinding(DialogConsentNonOctaPopup target, View source) {
        this.target = target;

        target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", LinearLayout.class);
        target.ll_main = Utils.findRequiredView(source, R.id.ll_main, "field 'll_main'");
        target.tvConsentType = Utils.findRequiredViewAsType(source, R.id.tvConsentType, "field 'tvConsentType'", TextView.class);
        target.ivConsentType = Utils.findRequiredViewAsType(source, R.id.ivConsentType, "field 'ivConsentType'", ImageView.class);
        target.flSendButton = Utils.findRequiredView(source, R.id.flSendButton, "field 'flSendButton'");
        target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
        target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tvTerms, "field 'tvTerms'", TextView.class);
        target.fl_cancel = Utils.findRequiredView(source, R.id.fl_cancel, "field 'fl_cancel'");
        target.txtpopup_line1 = Utils.findRequiredViewAsType(source, R.id.txtpopup_line1, "field 'txtpopup_line1'", TextView.class);
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version so the popup's
     * fields are still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        DialogConsentNonOctaPopup target = this.target;
        // Clearing target before the fields makes a repeated unbind throw instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layRoot = null;
        target.ll_main = null;
        target.tvConsentType = null;
        target.ivConsentType = null;
        target.flSendButton = null;
        target.tvPrivacy = null;
        target.tvTerms = null;
        target.fl_cancel = null;
        target.txtpopup_line1 = null;
    }
}
