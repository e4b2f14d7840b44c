/*
 * Binds the add-event screen's views to the activity's fields and clears them again. The
 * one-argument constructor uses the window's decor view as the lookup root. The two-argument one
 * lets the base class bind first, then looks up each id and casts it to the field's type, so a
 * missing or mistyped view fails at bind time rather than later. unbind nulls every field and then
 * lets the base class clean up.
 */
package com.calnoza.activities.addevent;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity_ViewBinding;
import com.calnoza.customviews.MaterialEditText;

public class CpdAddEventActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CpdAddEventActivity target;

  @UiThread
  public CpdAddEventActivity_ViewBinding(CpdAddEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CpdAddEventActivity_ViewBinding(CpdAddEventActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvSelectedCpdEvent = Utils.findRequiredViewAsType(source, R.id.tvSelectedCpdEvent, "field 'tvSelectedCpdEvent'", TextView.class);
    target.tv_selectedDate = Utils.findRequiredViewAsType(source, R.id.tv_selectedDate, "field 'tv_selectedDate'", TextView.class);
    target.btnDone = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone'");
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.rlDate = Utils.findRequiredViewAsType(source, R.id.rlDate, "field 'rlDate'", RelativeLayout.class);
    target.etCredits = Utils.findRequiredViewAsType(source, R.id.etCredits, "field 'etCredits'", MaterialEditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", MaterialEditText.class);
    // The spinner field is bound to the layout id spinner, not to an id matching its name.
    target.sp_clinical = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'sp_clinical'", Spinner.class);
  }

  @Override
  public void unbind() {
    CpdAddEventActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectedCpdEvent = null;
    target.tv_selectedDate = null;
    target.btnDone = null;
    target.btnBack = null;
    target.rlDate = null;
    target.etCredits = null;
    target.etDesc = null;
    target.sp_clinical = null;

    super.unbind();
  }
}
