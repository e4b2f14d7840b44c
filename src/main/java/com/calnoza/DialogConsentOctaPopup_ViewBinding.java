/*
 * Connects a DialogConsentOctaPopup to its inflated layout. The constructor looks up each
 * @BindView id under the source view and stores the result in the matching field, and unbind sets
 * those fields back to null. ButterKnife.bind finds this class by the target's class name plus
 * "_ViewBinding" and calls this constructor with the popup and its root view. The binding keeps
 * the target until unbind, and unbind may run only once.
 */
package com.calnoza;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogConsentOctaPopup_ViewBinding implements Unbinder {
  /**
   * This is the popup being bound; unbind sets it to null to mark the bindings as cleared.
   */
  private DialogConsentOctaPopup target;

  @UiThread
  public DialogConsentOctaPopup_ViewBinding(DialogConsentOctaPopup target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the view to the given class; the plain findRequiredView
    // calls below return a View.
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", LinearLayout.class);
    target.ll_main = Utils.findRequiredView(source, R.id.ll_main, "field 'll_main'");
    target.fl_select_consent = Utils.findRequiredView(source, R.id.fl_select_consent, "field 'fl_select_consent'");
    target.tvConsentType = Utils.findRequiredViewAsType(source, R.id.tvConsentType, "field 'tvConsentType'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tvAccept, "field 'tvAccept'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvConsentHead = Utils.findRequiredViewAsType(source, R.id.tvConsentHead, "field 'tvConsentHead'", TextView.class);
    target.tvTickAll = Utils.findRequiredViewAsType(source, R.id.tvTickAll, "field 'tvTickAll'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    target.ivConsentType = Utils.findRequiredViewAsType(source, R.id.ivConsentType, "field 'ivConsentType'", ImageView.class);
    target.flSendButton = Utils.findRequiredView(source, R.id.flSendButton, "field 'flSendButton'");
    target.fl_cancel = Utils.findRequiredView(source, R.id.fl_cancel, "field 'fl_cancel'");
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tvTerms, "field 'tvTerms'", TextView.class);
    target.txtpopup_line1 = Utils.findRequiredViewAsType(source, R.id.txtpopup_line1, "field 'txtpopup_line1'", TextView.class);
    target.txtpopup_line3 = Utils.findRequiredViewAsType(source, R.id.txtpopup_line3, "field 'txtpopup_line3'", TextView.class);
    target.txtpopup_line4 = Utils.findRequiredViewAsType(source, R.id.txtpopup_line4, "field 'txtpopup_line4'", TextView.class);
    target.txtpopup_line5 = Utils.findRequiredViewAsType(source, R.id.txtpopup_line5, "field 'txtpopup_line5'", TextView.class);
    target.fl_consent_done = Utils.findRequiredView(source, R.id.fl_consent_done, "field 'fl_consent_done'");
    target.rl_check_calnoza = Utils.findRequiredView(source, R.id.rl_check_calnoza, "field 'rl_check_calnoza'");
    target.check_calnoza = Utils.findRequiredViewAsType(source, R.id.check_calnoza, "field 'check_calnoza'", ImageView.class);
    target.rl_check_events = Utils.findRequiredView(source, R.id.rl_check_events, "field 'rl_check_events'");
    target.check_events = Utils.findRequiredViewAsType(source, R.id.check_events, "field 'check_events'", ImageView.class);
    target.rl_check_material = Utils.findRequiredView(source, R.id.rl_check_material, "field 'rl_check_material'");
    target.check_material = Utils.findRequiredViewAsType(source, R.id.check_material, "field 'check_material'", ImageView.class);
    target.ll_consent = Utils.findRequiredView(source, R.id.ll_consent, "field 'll_consent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogConsentOctaPopup target = this.target;
    // A second call finds target null and throws, so each binding can be unbound once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layRoot = null;
    target.ll_main = null;
    target.fl_select_consent = null;
    target.tvConsentType = null;
    target.tvChange = null;
    target.tvAccept = null;
    target.tvCancel = null;
    target.tvConsentHead = null;
    target.tvTickAll = null;
    target.tvDone = null;
    target.ivConsentType = null;
    target.flSendButton = null;
    target.fl_cancel = null;
    target.tvPrivacy = null;
    target.tvTerms = null;
    target.txtpopup_line1 = null;
    target.txtpopup_line3 = null;
    target.txtpopup_line4 = null;
    target.txtpopup_line5 = null;
    target.fl_consent_done = null;
    target.rl_check_calnoza = null;
    target.check_calnoza = null;
    target.rl_check_events = null;
    target.check_events = null;
    target.rl_check_material = null;
    target.check_material = null;
    target.ll_consent = null;
  }
}
