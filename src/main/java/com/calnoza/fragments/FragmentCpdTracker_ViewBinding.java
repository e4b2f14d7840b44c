/*
 * Fills FragmentCpdTracker's back button, list, add button and title fields from the given view,
 * and clears them again in unbind.
 */
package com.calnoza.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoza.R;

public class FragmentCpdTracker_ViewBinding implements Unbinder {
  private FragmentCpdTracker target;

  @UiThread
  public FragmentCpdTracker_ViewBinding(FragmentCpdTracker target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The add button is bound as a plain View, so a view of any type with this id fits.
    target.btnAddEvent = Utils.findRequiredView(source, R.id.btnAddEvent, "field 'btnAddEvent'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCpdTracker target = this.target;
    // Nulling target first makes a second unbind throw rather than clear the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rv = null;
    target.btnAddEvent = null;
    target.tvTitle = null;
  }
}
