/*
 * Binds the back button and list of the event type screen, using the decor view as the root when
 * no view is given. unbind nulls both fields, throws if called a second time, and calls the base
 * class last.
 */
package com.calnoza.activities.addevent;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity_ViewBinding;

public class CpdEventTypeListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CpdEventTypeListActivity target;

  @UiThread
  public CpdEventTypeListActivity_ViewBinding(CpdEventTypeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CpdEventTypeListActivity_ViewBinding(CpdEventTypeListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    // The list is looked up by id rv and must be a RecyclerView, or binding fails.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CpdEventTypeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rv = null;

    super.unbind();
  }
}
