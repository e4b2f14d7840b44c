/*
 * Wires LoginActivity's five annotated view fields to views looked up by ID in a source view, and
 * clears them again in unbind. Each step also delegates to BaseActivity_ViewBinding, which runs
 * first when binding and last when unbinding.
 */
package com.calnoza.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity_ViewBinding;
import com.calnoza.customviews.MaterialEditText;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredView calls throw if an ID is absent or of the wrong type; the
    // quoted text names the field in that error.
    target.tv_signup = Utils.findRequiredViewAsType(source, R.id.tv_signup, "field 'tv_signup'", TextView.class);
    target.btnLogin = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin'");
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", MaterialEditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.tv_forgotPass = Utils.findRequiredViewAsType(source, R.id.tv_forgotPass, "field 'tv_forgotPass'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_signup = null;
    target.btnLogin = null;
    target.et_password = null;
    target.et_email = null;
    target.tv_forgotPass = null;

    super.unbind();
  }
}
