/*
 * Looks up root_View in the given view for any BaseActivity and clears it on unbind; each screen's
 * own binding calls this constructor first and this unbind last.
 */
package com.calnoza.activities.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoza.R;

/**
 * Binds the root view that every screen's layout carries; the screens' own bindings extend it.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing, so every layout bound here needs a
    // root_View.
    target.root_View = Utils.findRequiredView(source, R.id.root_View, "field 'root_View'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_View = null;
  }
}
