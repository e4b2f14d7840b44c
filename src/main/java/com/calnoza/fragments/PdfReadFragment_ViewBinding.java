/*
 * Connects PdfReadFragment's view fields to its inflated layout and later releases them. The
 * constructor looks up each view by id and assigns it straight into the fragment's fields. unbind
 * nulls the same fields so the fragment stops referring to views it no longer displays.
 */
package com.calnoza.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoza.R;

public class PdfReadFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It becomes null after unbind, which also marks the binding as used.
   */
  private PdfReadFragment target;

  /**
   * Runs on the UI thread. Each findRequiredViewAsType call throws if the id is missing from
   * source or the view has another type, and its description string names the field in that error.
   */
  @UiThread
  public PdfReadFragment_ViewBinding(PdfReadFragment target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_access_type = Utils.findRequiredViewAsType(source, R.id.tv_access_type, "field 'tv_access_type'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_journal_title = Utils.findRequiredViewAsType(source, R.id.tv_journal_title, "field 'tv_journal_title'", TextView.class);
    target.tv_gone_source = Utils.findRequiredViewAsType(source, R.id.tv_gone_source, "field 'tv_gone_source'", TextView.class);
    target.tv_time_source = Utils.findRequiredViewAsType(source, R.id.tv_time_source, "field 'tv_time_source'", TextView.class);
    target.tv_reading_date = Utils.findRequiredViewAsType(source, R.id.tv_reading_date, "field 'tv_reading_date'", TextView.class);
    target.tv_access_date = Utils.findRequiredViewAsType(source, R.id.tv_access_date, "field 'tv_access_date'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.cv_cv = Utils.findRequiredViewAsType(source, R.id.cv_cv, "field 'cv_cv'", FrameLayout.class);
    target.tv_cc = Utils.findRequiredViewAsType(source, R.id.tv_cc, "field 'tv_cc'", TextView.class);
    target.fl_speaciality = Utils.findRequiredViewAsType(source, R.id.fl_speaciality, "field 'fl_speaciality'", FrameLayout.class);
    target.imgSpeciality = Utils.findRequiredViewAsType(source, R.id.imgSpeciality, "field 'imgSpeciality'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.imgExternalSpeciality = Utils.findRequiredViewAsType(source, R.id.imgExternalSpeciality, "field 'imgExternalSpeciality'", ImageView.class);
    target.fl_relvent = Utils.findRequiredViewAsType(source, R.id.fl_relvent, "field 'fl_relvent'", FrameLayout.class);
    // The two buttons are bound as plain View, so the layout may use any view class for them.
    target.btnFullArticle = Utils.findRequiredView(source, R.id.btnFullArticle, "field 'btnFullArticle'");
    target.btnGetAlert = Utils.findRequiredView(source, R.id.btnGetAlert, "field 'btnGetAlert'");
  }

  /**
   * Unbinding twice throws IllegalStateException. The target is cleared before its fields, and
   * each field bound in the constructor is reset to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PdfReadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_title = null;
    target.tv_access_type = null;
    target.tv_author = null;
    target.tv_journal_title = null;
    target.tv_gone_source = null;
    target.tv_time_source = null;
    target.tv_reading_date = null;
    target.tv_access_date = null;
    target.btnBack = null;
    target.cv_cv = null;
    target.tv_cc = null;
    target.fl_speaciality = null;
    target.imgSpeciality = null;
    target.iv_share = null;
    target.imgExternalSpeciality = null;
    target.fl_relvent = null;
    target.btnFullArticle = null;
    target.btnGetAlert = null;
  }
}
