/*
 * Fills the fragment's list, data block and title from its view and clears all three on unbind.
 * BaseFragment.onCreateView reaches this through ButterKnife.bind before the fragment's hooks run.
 */
package com.calnoza.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoza.R;

/**
 * ButterKnife binding for the CPD tab: its list, the data block and the title.
 */
public class LanndingCPDChoiceFragment_ViewBinding implements Unbinder {
  private LanndingCPDChoiceFragment target;

  @UiThread
  public LanndingCPDChoiceFragment_ViewBinding(LanndingCPDChoiceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanndingCPDChoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.rv = null;
    target.llData = null;
    target.tvTitle = null;
  }
}
