/*
 * Copies each view field of LanndingSettingFragment out of a given view tree by id and, on unbind,
 * sets all of them back to null. The constructor must run before the fragment touches any bound
 * field. unbind may run only once for each binding object.
 */
package com.calnoza.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnoza.R;

public class LanndingSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private LanndingSettingFragment target;

  @UiThread
  public LanndingSettingFragment_ViewBinding(LanndingSettingFragment target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // source, so a layout missing any of these rows fails here rather than later with a null view.
    target.rl_logout = Utils.findRequiredView(source, R.id.rl_logout, "field 'rl_logout'");
    target.rl_name = Utils.findRequiredView(source, R.id.rl_name, "field 'rl_name'");
    target.rl_password = Utils.findRequiredView(source, R.id.rl_password, "field 'rl_password'");
    target.rl_change_lang = Utils.findRequiredView(source, R.id.rl_change_lang, "field 'rl_change_lang'");
    target.rl_choices = Utils.findRequiredView(source, R.id.rl_choices, "field 'rl_choices'");
    target.rl_privacyOption = Utils.findRequiredView(source, R.id.rl_privacyOption, "field 'rl_privacyOption'");
    target.rl_terms_user = Utils.findRequiredView(source, R.id.rl_terms_user, "field 'rl_terms_user'");
    target.rl_Speciality = Utils.findRequiredView(source, R.id.rl_Speciality, "field 'rl_Speciality'");
    target.rl_feedback = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rl_feedback'");
    target.rl_privacyPolicy = Utils.findRequiredView(source, R.id.rl_privacyPolicy, "field 'rl_privacyPolicy'");
    // The TextView fields go through findRequiredViewAsType, which also fails if the view found
    // under the id is not a TextView.
    target.tv_logout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);
    target.tv_change_lang = Utils.findRequiredViewAsType(source, R.id.tv_change_lang, "field 'tv_change_lang'", TextView.class);
    target.tv_choices = Utils.findRequiredViewAsType(source, R.id.tv_choices, "field 'tv_choices'", TextView.class);
    target.tv_privacyOption = Utils.findRequiredViewAsType(source, R.id.tv_privacyOption, "field 'tv_privacyOption'", TextView.class);
    target.tv_Speciality = Utils.findRequiredViewAsType(source, R.id.tv_Speciality, "field 'tv_Speciality'", TextView.class);
    target.tv_feedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
    target.tv_privacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacyPolicy, "field 'tv_privacyPolicy'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanndingSettingFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree, so later access to
    // any of them yields null rather than a detached view.
    target.rl_logout = null;
    target.rl_name = null;
    target.rl_password = null;
    target.rl_change_lang = null;
    target.rl_choices = null;
    target.rl_privacyOption = null;
    target.rl_terms_user = null;
    target.rl_Speciality = null;
    target.rl_feedback = null;
    target.rl_privacyPolicy = null;
    target.tv_logout = null;
    target.tv_name = null;
    target.tv_password = null;
    target.tv_change_lang = null;
    target.tv_choices = null;
    target.tv_privacyOption = null;
    target.tv_Speciality = null;
    target.tv_feedback = null;
    target.tv_privacyPolicy = null;
    target.tvTitle = null;
    target.tvVersion = null;
  }
}
