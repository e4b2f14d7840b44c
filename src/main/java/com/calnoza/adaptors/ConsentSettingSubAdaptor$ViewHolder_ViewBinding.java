/*
 * Fills and clears the seven view fields of a ConsentSettingSubAdaptor.ViewHolder under
 * ButterKnife's Unbinder contract. The constructor finds each view by id in the row, and unbind
 * nulls them all and may be called only once.
 */
package com.calnoza.adaptors;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoza.R;

public class ConsentSettingSubAdaptor$ViewHolder_ViewBinding implements Unbinder {
  private ConsentSettingSubAdaptor.ViewHolder target;

  @UiThread
  public ConsentSettingSubAdaptor$ViewHolder_ViewBinding(ConsentSettingSubAdaptor.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tvSetting, "field 'tvSetting'", TextView.class);
    // The divider is only shown or hidden, so it is looked up as a plain View with no class check,
    // unlike the other fields.
    target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    target.tv_yes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tv_yes'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.ll_yes = Utils.findRequiredViewAsType(source, R.id.ll_yes, "field 'll_yes'", LinearLayout.class);
    target.ll_no = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'll_no'", LinearLayout.class);
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsentSettingSubAdaptor.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSetting = null;
    target.v_divider = null;
    target.tv_yes = null;
    target.tv_no = null;
    target.ll_yes = null;
    target.ll_no = null;
    target.ll_check = null;
  }
}
