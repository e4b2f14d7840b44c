/*
 * Wires ViewImageActivity's layout views into its fields after the base binding runs, routes taps
 * on the done button to closeFrame through a debouncing click listener, and undoes all of it in
 * unbind. The constructor must run before unbind, and unbind may run only once, since a second
 * call throws.
 */
package com.calnoza.customviews;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity_ViewBinding;

public class ViewImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ViewImageActivity target;

  /**
   * Keeps the done button so unbind can still detach its click listener after the activity's field
   * has been cleared.
   */
  private View btnDoneView;

  @UiThread
  public ViewImageActivity_ViewBinding(ViewImageActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewImageActivity_ViewBinding(final ViewImageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.llChangeColor = Utils.findRequiredViewAsType(source, R.id.root_View, "field 'llChangeColor'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'closeFrame'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeFrame();
      }
    });
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", TouchImageView.class);
  }

  @Override
  public void unbind() {
    ViewImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChangeColor = null;
    target.btnDone = null;
    target.imgPic = null;

    btnDoneView.setOnClickListener(null);
    btnDoneView = null;

    super.unbind();
  }
}
