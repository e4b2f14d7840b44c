/*
 * Binds ChangeSpecialityActivity's list and back button for ButterKnife after the base class
 * binding, and clears them in unbind before the base unbind runs.
 */
package com.calnoza.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity_ViewBinding;

public class ChangeSpecialityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeSpecialityActivity target;

  @UiThread
  public ChangeSpecialityActivity_ViewBinding(ChangeSpecialityActivity target) {
    // Searches the window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeSpecialityActivity_ViewBinding(ChangeSpecialityActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the view is missing or is of another class.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangeSpecialityActivity target = this.target;
    // unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.btnBack = null;

    super.unbind();
  }
}
