/*
 * Fills the sign-up screen's name, email and password fields and its button from the given view
 * after the base binding has set root_View, and clears them before the base binding's own field on
 * unbind.
 */
package com.calnoza.activities;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity_ViewBinding;
import com.calnoza.customviews.MaterialEditText;

/**
 * Binds the sign-up screen's fields and button after the base class binds its own.
 */
public class SignUpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SignUpActivity target;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Without a view, the activity's window decor view is searched, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    super(target, source);

    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", MaterialEditText.class);
    // The button is kept as a plain View, so a view of any type with this id will do.
    target.btnSignUp = Utils.findRequiredView(source, R.id.btnSignUp, "field 'btnSignUp'");
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here before any field is touched.
    this.target = null;

    target.et_name = null;
    target.et_email = null;
    target.et_password = null;
    target.btnSignUp = null;

    super.unbind();
  }
}
