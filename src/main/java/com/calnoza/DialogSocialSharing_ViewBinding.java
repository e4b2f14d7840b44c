/*
 * Connects DialogSocialSharing's root layout and five share buttons to its fields from the
 * inflated view, and clears them again. ButterKnife.bind in that dialog reaches this constructor
 * before the buttons get their listeners, and unbind may run only once.
 */
package com.calnoza;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogSocialSharing_ViewBinding implements Unbinder {
    private DialogSocialSharing target;

    @UiThread
    public DialogSocialSharing_ViewBinding(DialogSocialSharing target, View source) {
        this.target = target;

        // Requires layRoot to be a LinearLayout and each button id to be a TextView in the layout,
        // and throws otherwise.
        target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", LinearLayout.class);
        target.tvFB = Utils.findRequiredViewAsType(source, R.id.tvFB, "field 'tvFB'", TextView.class);
        target.tvLD = Utils.findRequiredViewAsType(source, R.id.tvLD, "field 'tvLD'", TextView.class);
        target.tvTW = Utils.findRequiredViewAsType(source, R.id.tvTW, "field 'tvTW'", TextView.class);
        target.tvMAIL = Utils.findRequiredViewAsType(source, R.id.tvMAIL, "field 'tvMAIL'", TextView.class);
        target.tvWA = Utils.findRequiredViewAsType(source, R.id.tvWA, "field 'tvWA'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogSocialSharing target = this.target;
        // target is nulled on the first call, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layRoot = null;
        target.tvFB = null;
        target.tvLD = null;
        target.tvTW = null;
        target.tvMAIL = null;
        target.tvWA = null;
    }
}
