/*
 * Links the four view fields of a speciality row holder to views in its layout and later clears
 * them. The constructor looks up each id in source and throws IllegalStateException if one is
 * missing or has another type. unbind first sets the holder reference to null, so a second call
 * throws, and then sets the four fields to null.
 */
package com.calnoza.adaptors;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoza.R;

public class SpecialityAdaptor$ViewHolder_ViewBinding implements Unbinder {
  private SpecialityAdaptor.ViewHolder target;

  @UiThread
  public SpecialityAdaptor$ViewHolder_ViewBinding(SpecialityAdaptor.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgSpeciality = Utils.findRequiredViewAsType(source, R.id.imgSpeciality, "field 'imgSpeciality'", ImageView.class);
    target.imgSpecialityBorder = Utils.findRequiredViewAsType(source, R.id.imgSpecialityBorder, "field 'imgSpecialityBorder'", ImageView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.imgSelected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialityAdaptor.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgSpeciality = null;
    target.imgSpecialityBorder = null;
    target.imgSelected = null;
  }
}
