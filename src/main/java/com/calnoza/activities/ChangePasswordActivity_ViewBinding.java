/*
 * Binds ChangePasswordActivity's views for ButterKnife. The base class binding runs first, then
 * the two buttons and three password fields are looked up in the given view. unbind reverses this
 * before handing over to the base unbind.
 */
package com.calnoza.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity_ViewBinding;
import com.calnoza.customviews.MaterialEditText;

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // With no source view given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    // The two buttons are fetched as plain View with no class check, while the three edit fields
    // must be MaterialEditText.
    target.btnDone = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone'");
    target.ivBack = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    target.et_oldPassword = Utils.findRequiredViewAsType(source, R.id.et_oldPassword, "field 'et_oldPassword'", MaterialEditText.class);
    target.et_newPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'et_newPassword'", MaterialEditText.class);
    target.et_confirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirmPassword, "field 'et_confirmPassword'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // unbind works once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDone = null;
    target.ivBack = null;
    target.et_oldPassword = null;
    target.et_newPassword = null;
    target.et_confirmPassword = null;

    super.unbind();
  }
}
