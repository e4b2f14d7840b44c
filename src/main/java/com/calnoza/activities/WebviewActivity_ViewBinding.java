/*
 * Binds WebviewActivity's toolbar, heading text, web view and progress bar from the given root
 * view, or by default from the window's decor view. Each field is found through Butter Knife's
 * findRequiredViewAsType, which throws when the id is missing or the view has another type. unbind
 * nulls all four fields and the stored target, then delegates to BaseActivity_ViewBinding. Calling
 * unbind twice throws IllegalStateException.
 */
package com.calnoza.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity_ViewBinding;

/** @noinspection ALL*/
public class WebviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebviewActivity target;

  @UiThread
  public WebviewActivity_ViewBinding(WebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtHeading = null;
    target.webView = null;
    target.progressBar = null;

    super.unbind();
  }
}
