/*
 * Connects the five views of a CpdLogMainAdaptor row to its holder's fields by id, and sets them
 * back to null on unbind. The constructor must run before unbind, and a second unbind throws
 * because the first one clears target.
 */
package com.calnoza.adaptors;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoza.R;

public class CpdLogMainAdaptor$ViewHolder_ViewBinding implements Unbinder {
  private CpdLogMainAdaptor.ViewHolder target;

  @UiThread
  public CpdLogMainAdaptor$ViewHolder_ViewBinding(CpdLogMainAdaptor.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has another type, so the row
    // layout must contain all five ids with these view classes.
    target.tvNameCpd = Utils.findRequiredViewAsType(source, R.id.tvNameCpd, "field 'tvNameCpd'", TextView.class);
    target.tvEventCredit = Utils.findRequiredViewAsType(source, R.id.tvEventCredit, "field 'tvEventCredit'", TextView.class);
    target.tvMainCredit = Utils.findRequiredViewAsType(source, R.id.tvMainCredit, "field 'tvMainCredit'", TextView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
    target.ll_credit = Utils.findRequiredViewAsType(source, R.id.ll_credit, "field 'll_credit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CpdLogMainAdaptor.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind reach the IllegalStateException
    // above rather than clear the fields a second time.
    this.target = null;

    target.tvNameCpd = null;
    target.tvEventCredit = null;
    target.tvMainCredit = null;
    target.imgEdit = null;
    target.ll_credit = null;
  }
}
