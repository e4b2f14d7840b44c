/*
 * Fills and clears the two view fields of an AdaptorFilterFormat.ViewHolder under ButterKnife's
 * Unbinder contract. The constructor finds each view by id in the row, and unbind clears them and
 * may run only once.
 */
package com.calnoza.adaptors;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoza.R;

public class AdaptorFilterFormat$ViewHolder_ViewBinding implements Unbinder {
  private AdaptorFilterFormat.ViewHolder target;

  @UiThread
  public AdaptorFilterFormat$ViewHolder_ViewBinding(AdaptorFilterFormat.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row lacks this id or the view is of another class, so
    // the row layout must contain both views.
    target.tv_filter_title = Utils.findRequiredViewAsType(source, R.id.tv_filter_title, "field 'tv_filter_title'", TextView.class);
    target.fl_row_parent = Utils.findRequiredViewAsType(source, R.id.fl_row_parent, "field 'fl_row_parent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdaptorFilterFormat.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_filter_title = null;
    target.fl_row_parent = null;
  }
}
