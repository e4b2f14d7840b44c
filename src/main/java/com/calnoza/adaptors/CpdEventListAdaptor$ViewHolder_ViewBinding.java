/*
 * Fills and clears the four view fields of a CpdEventListAdaptor.ViewHolder under ButterKnife's
 * Unbinder contract. Three TextViews and the delete ImageView are found by id and checked against
 * their class, and unbind nulls every field and throws if the bindings were already cleared.
 */
package com.calnoza.adaptors;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoza.R;

public class CpdEventListAdaptor$ViewHolder_ViewBinding implements Unbinder {
  private CpdEventListAdaptor.ViewHolder target;

  @UiThread
  public CpdEventListAdaptor$ViewHolder_ViewBinding(CpdEventListAdaptor.ViewHolder target,
      View source) {
    this.target = target;

    target.tvEventHeader = Utils.findRequiredViewAsType(source, R.id.tvEventHeader, "field 'tvEventHeader'", TextView.class);
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.tvEventDate, "field 'tvEventDate'", TextView.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tvEventName, "field 'tvEventName'", TextView.class);
    // A missing id or a view of another class makes the lookup throw, so any row layout used with
    // this holder needs all four views.
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CpdEventListAdaptor.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEventHeader = null;
    target.tvEventDate = null;
    target.tvEventName = null;
    target.iv_delete = null;
  }
}
