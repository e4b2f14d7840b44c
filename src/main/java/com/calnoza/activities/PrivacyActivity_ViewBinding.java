/*
 * Binds the views of PrivacyActivity's layout to its fields and releases them again. The
 * constructor calls the base binding first, then looks up each id under the given root view and
 * stores the result in the matching field of the target. An id that is missing makes the lookup
 * throw, so the layout must contain every id listed. unbind clears the same fields, drops the
 * target reference, and then lets the base binding clear its own fields.
 */
package com.calnoza.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity_ViewBinding;

public class PrivacyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held from construction until unbind. A null value means the bindings were already cleared.
   */
  private PrivacyActivity target;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window. The content view has to be set before this runs, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    // The base binding handles the fields declared in the base activity. This binding only fills
    // the fields that PrivacyActivity declares itself.
    super(target, source);

    this.target = target;

    // findRequiredView throws IllegalStateException when the id is absent, and the quoted field
    // description appears in that message. The AsType variants also cast the view to the given
    // class and fail if the type does not match.
    target.btnAcceptPrivacy = Utils.findRequiredView(source, R.id.btnAcceptPrivacy, "field 'btnAcceptPrivacy'");
    target.tv_signup = Utils.findRequiredViewAsType(source, R.id.tv_signup, "field 'tv_signup'", TextView.class);
    target.ll_check_clinician = Utils.findRequiredView(source, R.id.ll_check_clinician, "field 'll_check_clinician'");
    target.img_check_clinician = Utils.findRequiredViewAsType(source, R.id.img_check_clinician, "field 'img_check_clinician'", ImageView.class);
    target.ll_check_patient = Utils.findRequiredView(source, R.id.ll_check_patient, "field 'll_check_patient'");
    target.img_check_patient = Utils.findRequiredViewAsType(source, R.id.img_check_patient, "field 'img_check_patient'", ImageView.class);
    target.ll_check_researcher = Utils.findRequiredView(source, R.id.ll_check_researcher, "field 'll_check_researcher'");
    target.img_check_researcher = Utils.findRequiredViewAsType(source, R.id.img_check_researcher, "field 'img_check_researcher'", ImageView.class);
    target.ll_check_other = Utils.findRequiredView(source, R.id.ll_check_other, "field 'll_check_other'");
    target.img_check_other = Utils.findRequiredViewAsType(source, R.id.img_check_other, "field 'img_check_other'", ImageView.class);
    // These row containers are bound as plain View, so only their presence is checked, not their
    // type. The yes/no cells below are checked as LinearLayout and TextView.
    target.ll_check_minimum = Utils.findRequiredView(source, R.id.ll_check_minimum, "field 'll_check_minimum'");
    target.ll_check_sponsered = Utils.findRequiredView(source, R.id.ll_check_sponsered, "field 'll_check_sponsered'");
    target.ll_minimum_yes = Utils.findRequiredViewAsType(source, R.id.ll_minimum_yes, "field 'll_minimum_yes'", LinearLayout.class);
    target.ll_minimum_no = Utils.findRequiredViewAsType(source, R.id.ll_minimum_no, "field 'll_minimum_no'", LinearLayout.class);
    target.tv_yes_minimum = Utils.findRequiredViewAsType(source, R.id.tv_yes_minimum, "field 'tv_yes_minimum'", TextView.class);
    target.tv_no_minimum = Utils.findRequiredViewAsType(source, R.id.tv_no_minimum, "field 'tv_no_minimum'", TextView.class);
    target.ll_sponsored_yes = Utils.findRequiredViewAsType(source, R.id.ll_sponsored_yes, "field 'll_sponsored_yes'", LinearLayout.class);
    target.ll_sponsored_no = Utils.findRequiredViewAsType(source, R.id.ll_sponsored_no, "field 'll_sponsored_no'", LinearLayout.class);
    target.tv_yes_sponsored = Utils.findRequiredViewAsType(source, R.id.tv_yes_sponsored, "field 'tv_yes_sponsored'", TextView.class);
    target.tv_no_sponsored = Utils.findRequiredViewAsType(source, R.id.tv_no_sponsored, "field 'tv_no_sponsored'", TextView.class);
    target.btnGotIt = Utils.findRequiredView(source, R.id.btnGotIt, "field 'btnGotIt'");
    target.sv_welcome = Utils.findRequiredViewAsType(source, R.id.sv_welcome, "field 'sv_welcome'", ScrollView.class);
    target.sv_privacy = Utils.findRequiredViewAsType(source, R.id.sv_privacy, "field 'sv_privacy'", ScrollView.class);
    target.iv_Welcome = Utils.findRequiredViewAsType(source, R.id.iv_Welcome, "field 'iv_Welcome'", ImageView.class);
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // A second unbind fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the null check above catches any
    // repeated call.
    this.target = null;

    target.btnAcceptPrivacy = null;
    target.tv_signup = null;
    target.ll_check_clinician = null;
    target.img_check_clinician = null;
    target.ll_check_patient = null;
    target.img_check_patient = null;
    target.ll_check_researcher = null;
    target.img_check_researcher = null;
    target.ll_check_other = null;
    target.img_check_other = null;
    target.ll_check_minimum = null;
    target.ll_check_sponsered = null;
    target.ll_minimum_yes = null;
    target.ll_minimum_no = null;
    target.tv_yes_minimum = null;
    target.tv_no_minimum = null;
    target.ll_sponsored_yes = null;
    target.ll_sponsored_no = null;
    target.tv_yes_sponsored = null;
    target.tv_no_sponsored = null;
    target.btnGotIt = null;
    target.sv_welcome = null;
    target.sv_privacy = null;
    target.iv_Welcome = null;

    // Called last, so the subclass fields are cleared before the base class fields, the reverse of
    // the binding order.
    super.unbind();
  }
}
