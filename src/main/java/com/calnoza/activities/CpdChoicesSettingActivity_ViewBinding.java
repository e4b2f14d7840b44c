/*
 * Binds CpdChoicesSettingActivity's back button, two marker images and two option rows for
 * ButterKnife, after the base class has bound its own views. unbind clears them before calling the
 * base unbind.
 */
package com.calnoza.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity_ViewBinding;

public class CpdChoicesSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CpdChoicesSettingActivity target;

  @UiThread
  public CpdChoicesSettingActivity_ViewBinding(CpdChoicesSettingActivity target) {
    // Uses the window's decor view as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CpdChoicesSettingActivity_ViewBinding(CpdChoicesSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is of another class, so
    // the activity's layout must hold all five.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.imgCpdUkSelected = Utils.findRequiredViewAsType(source, R.id.imgCpdUkSelected, "field 'imgCpdUkSelected'", ImageView.class);
    target.imgCpdIntSelected = Utils.findRequiredViewAsType(source, R.id.imgCpdIntSelected, "field 'imgCpdIntSelected'", ImageView.class);
    target.llUk = Utils.findRequiredViewAsType(source, R.id.llUk, "field 'llUk'", LinearLayout.class);
    target.llInternational = Utils.findRequiredViewAsType(source, R.id.llInternational, "field 'llInternational'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CpdChoicesSettingActivity target = this.target;
    // unbind can run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imgCpdUkSelected = null;
    target.imgCpdIntSelected = null;
    target.llUk = null;
    target.llInternational = null;

    super.unbind();
  }
}
