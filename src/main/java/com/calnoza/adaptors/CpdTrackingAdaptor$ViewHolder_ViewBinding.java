/*
 * Fills a tracker row holder's three text views from the row view and clears them on unbind; a
 * missing id or a view of another type makes the constructor throw.
 */
package com.calnoza.adaptors;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoza.R;

/**
 * ButterKnife binding for the reading tracker row.
 */
public class CpdTrackingAdaptor$ViewHolder_ViewBinding implements Unbinder {
  private CpdTrackingAdaptor.ViewHolder target;

  @UiThread
  public CpdTrackingAdaptor$ViewHolder_ViewBinding(CpdTrackingAdaptor.ViewHolder target,
      View source) {
    this.target = target;

    // All three come from the row layout inflated in CpdTrackingAdaptor.onCreateViewHolder.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTimeSpent = Utils.findRequiredViewAsType(source, R.id.tvTimeSpent, "field 'tvTimeSpent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CpdTrackingAdaptor.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, calling unbind again throws before any field is touched.
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvTimeSpent = null;
  }
}
