/*
 * Fills and clears the title text and nested RecyclerView fields of a
 * ConsentSettingAdaptor.ViewHolder under ButterKnife's Unbinder contract. Each view is found by id
 * and checked against its class, and unbind nulls both fields and throws if it is called a second
 * time.
 */
package com.calnoza.adaptors;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoza.R;

public class ConsentSettingAdaptor$ViewHolder_ViewBinding implements Unbinder {
  private ConsentSettingAdaptor.ViewHolder target;

  @UiThread
  public ConsentSettingAdaptor$ViewHolder_ViewBinding(ConsentSettingAdaptor.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The holder's constructor configures this RecyclerView right after binding, so the field must
    // already be set by then.
    target.rv_sub_setting = Utils.findRequiredViewAsType(source, R.id.rv_sub_setting, "field 'rv_sub_setting'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsentSettingAdaptor.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_sub_setting = null;
  }
}
