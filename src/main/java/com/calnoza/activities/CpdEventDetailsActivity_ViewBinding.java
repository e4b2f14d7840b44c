/*
 * Connects CpdEventDetailsActivity's btnBack, rv and btnAddEvent fields to views in its layout,
 * after the parent binding has done its own work. The one-argument constructor searches the
 * activity's whole window. findRequiredView throws when a view is missing, and unbind nulls the
 * fields before handing off to the parent.
 */
package com.calnoza.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity_ViewBinding;

public class CpdEventDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CpdEventDetailsActivity target;

    @UiThread
    public CpdEventDetailsActivity_ViewBinding(CpdEventDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CpdEventDetailsActivity_ViewBinding(CpdEventDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.btnAddEvent = Utils.findRequiredView(source, R.id.btnAddEvent, "field 'btnAddEvent'");
    }

    @Override
    public void unbind() {
        CpdEventDetailsActivity target = this.target;
        // Clearing target first makes a second unbind fail at once instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.rv = null;
        target.btnAddEvent = null;

        super.unbind();
    }
}
