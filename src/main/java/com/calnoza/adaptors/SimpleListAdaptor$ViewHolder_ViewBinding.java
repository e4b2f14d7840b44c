/*
 * Fills the chapter row holder's single title view from the row view and clears it on unbind.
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
 * ButterKnife binding for the chapter row.
 */
public class SimpleListAdaptor$ViewHolder_ViewBinding implements Unbinder {
  private SimpleListAdaptor.ViewHolder target;

  @UiThread
  public SimpleListAdaptor$ViewHolder_ViewBinding(SimpleListAdaptor.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks tvTitle or it is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleListAdaptor.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here.
    this.target = null;

    target.tvTitle = null;
  }
}
