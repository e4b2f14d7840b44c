/*
 * Connects DialogSocialSharingBck's card root, five share buttons and cancel button to its fields
 * from the inflated layout, and clears them again. ButterKnife.bind in DialogSocialSharingBck
 * reaches this constructor before the listeners are attached. unbind nulls every field and may run
 * only once.
 */
package com.calnoza;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogSocialSharingBck_ViewBinding implements Unbinder {
    private DialogSocialSharingBck target;

    @UiThread
    public DialogSocialSharingBck_ViewBinding(DialogSocialSharingBck target, View source) {
        this.target = target;

        // Throws unless layRoot is a CardView. Likewise, each button id must be present in the
        // layout as a TextView.
        target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", CardView.class);
        target.tvFB = Utils.findRequiredViewAsType(source, R.id.tvFB, "field 'tvFB'", TextView.class);
        target.tvLD = Utils.findRequiredViewAsType(source, R.id.tvLD, "field 'tvLD'", TextView.class);
        target.tvTW = Utils.findRequiredViewAsType(source, R.id.tvTW, "field 'tvTW'", TextView.class);
        target.tvMAIL = Utils.findRequiredViewAsType(source, R.id.tvMAIL, "field 'tvMAIL'", TextView.class);
        target.tvWA = Utils.findRequiredViewAsType(source, R.id.tvWA, "field 'tvWA'", TextView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogSocialSharingBck target = this.target;
        // target is nulled on the first call, so any later unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layRoot = null;
        target.tvFB = null;
        target.tvLD = null;
        target.tvTW = null;
        target.tvMAIL = null;
        target.tvWA = null;
        target.tv_cancel = null;
    }
}
