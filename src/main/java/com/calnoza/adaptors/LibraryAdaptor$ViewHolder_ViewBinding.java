/*
 * Connects each view field of a library row holder to its view in the row layout, and later
 * releases those links. The constructor looks up each id once in the given source view and stores
 * the result in the matching holder field. unbind then drops the holder reference and sets the
 * same fifteen fields to null, so the holder stops pointing at the views. The constructor must run
 * before unbind, and unbind can run only once.
 */
package com.calnoza.adaptors;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoza.R;

public class LibraryAdaptor$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled; it becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  private LibraryAdaptor.ViewHolder target;

  @UiThread
  public LibraryAdaptor$ViewHolder_ViewBinding(LibraryAdaptor.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source, or the view has another class,
    // ButterKnife's Utils throws IllegalStateException. The row layout must therefore contain
    // every id below, each with a matching view type.
    target.flParent = Utils.findRequiredViewAsType(source, R.id.flParent, "field 'flParent'", LinearLayout.class);
    target.fl_sub = Utils.findRequiredViewAsType(source, R.id.fl_sub, "field 'fl_sub'", FrameLayout.class);
    target.fl_mini_library = Utils.findRequiredViewAsType(source, R.id.fl_mini_library, "field 'fl_mini_library'", FrameLayout.class);
    target.imgMiniLibrary = Utils.findRequiredViewAsType(source, R.id.imgMiniLibrary, "field 'imgMiniLibrary'", ImageView.class);
    target.cv_cv = Utils.findRequiredViewAsType(source, R.id.cv_cv, "field 'cv_cv'", FrameLayout.class);
    target.imgSpeciality = Utils.findRequiredViewAsType(source, R.id.imgSpeciality, "field 'imgSpeciality'", ImageView.class);
    target.tv_access_type = Utils.findRequiredViewAsType(source, R.id.tv_access_type, "field 'tv_access_type'", TextView.class);
    target.tv_access_type_mini = Utils.findRequiredViewAsType(source, R.id.tv_access_type_mini, "field 'tv_access_type_mini'", TextView.class);
    target.tv_cc = Utils.findRequiredViewAsType(source, R.id.tv_cc, "field 'tv_cc'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.fl_circl_back = Utils.findRequiredViewAsType(source, R.id.fl_circl_back, "field 'fl_circl_back'", FrameLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // ll_date is declared as a plain View in the holder, so it is looked up without a type check.
    target.ll_date = Utils.findRequiredView(source, R.id.ll_date, "field 'll_date'");
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.fl_rightSide = Utils.findRequiredViewAsType(source, R.id.fl_rightSide, "field 'fl_rightSide'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdaptor.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeat call hits the null check above and
    // throws instead of running again.
    this.target = null;

    target.flParent = null;
    target.fl_sub = null;
    target.fl_mini_library = null;
    target.imgMiniLibrary = null;
    target.cv_cv = null;
    target.imgSpeciality = null;
    target.tv_access_type = null;
    target.tv_access_type_mini = null;
    target.tv_cc = null;
    target.tv_title = null;
    target.fl_circl_back = null;
    target.tv_date = null;
    target.ll_date = null;
    target.tv_subtitle = null;
    target.fl_rightSide = null;
  }
}
