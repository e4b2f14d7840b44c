/*
 * Looks up each view of the language sheet by id in the inflated layout and assigns it to the
 * matching field of a BottomUpSheet. ButterKnife.bind creates it and later clears the same fields
 * through unbind().
 */
package com.calnoza;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BottomUpSheet_ViewBinding implements Unbinder {
  private BottomUpSheet target;

  @UiThread
  public BottomUpSheet_ViewBinding(BottomUpSheet target, View source) {
    this.target = target;

    target.rlEnglish = Utils.findRequiredViewAsType(source, R.id.rlEnglish, "field 'rlEnglish'", RelativeLayout.class);
    target.rlSpanish = Utils.findRequiredViewAsType(source, R.id.rlSpanish, "field 'rlSpanish'", RelativeLayout.class);
    target.rlDanish = Utils.findRequiredViewAsType(source, R.id.rlDanish, "field 'rlDanish'", RelativeLayout.class);
    target.rlRussian = Utils.findRequiredViewAsType(source, R.id.rlRussian, "field 'rlRussian'", RelativeLayout.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.imgEnglish = Utils.findRequiredViewAsType(source, R.id.imgEnglish, "field 'imgEnglish'", ImageView.class);
    target.imgSpanish = Utils.findRequiredViewAsType(source, R.id.imgSpanish, "field 'imgSpanish'", ImageView.class);
    target.imgDanish = Utils.findRequiredViewAsType(source, R.id.imgDanish, "field 'imgDanish'", ImageView.class);
    target.imgRussian = Utils.findRequiredViewAsType(source, R.id.imgRussian, "field 'imgRussian'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomUpSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlEnglish = null;
    target.rlSpanish = null;
    target.rlDanish = null;
    target.rlRussian = null;
    target.tv_cancel = null;
    target.imgEnglish = null;
    target.imgSpanish = null;
    target.imgDanish = null;
    target.imgRussian = null;
  }
}
