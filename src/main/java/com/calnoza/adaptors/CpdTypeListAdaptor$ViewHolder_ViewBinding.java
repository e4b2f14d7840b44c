/*
 * Connects the single tvTypeName view of a CpdTypeListAdaptor row to its holder field, and clears
 * it on unbind. A second unbind throws IllegalStateException because target is already null.
 */
package com.calnoza.adaptors;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoza.R;

public class CpdTypeListAdaptor$ViewHolder_ViewBinding implements Unbinder {
  private CpdTypeListAdaptor.ViewHolder target;

  @UiThread
  public CpdTypeListAdaptor$ViewHolder_ViewBinding(CpdTypeListAdaptor.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CpdTypeListAdaptor.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
  }
}
