/*
 * Binds the reading tracker's back button, list, add button, title and content container to the
 * activity, using the decor view as the root when no view is given. btnAddEvent and llContent are
 * looked up as plain View, so any view type works there, while the others must match their
 * declared classes. unbind nulls all five fields, throws on a second call, and calls the base
 * class last.
 */
package com.calnoza.activities.addevent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity_ViewBinding;

public class CpdReadingTrackerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CpdReadingTrackerActivity target;

  @UiThread
  public CpdReadingTrackerActivity_ViewBinding(CpdReadingTrackerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CpdReadingTrackerActivity_ViewBinding(CpdReadingTrackerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.btnAddEvent = Utils.findRequiredView(source, R.id.btnAddEvent, "field 'btnAddEvent'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llContent = Utils.findRequiredView(source, R.id.llContent, "field 'llContent'");
  }

  @Override
  public void unbind() {
    CpdReadingTrackerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rv = null;
    target.btnAddEvent = null;
    target.tvTitle = null;
    target.llContent = null;

    super.unbind();
  }
}
