/*
 * Shows one shared popup that asks the user for consent and reports the choice to a callback as a
 * token string joined by "~". The user can give full consent with a single toggle, or tick up to
 * three boxes on a second view for limited consent. The constructor stores the texts and the
 * callback, then opens the dialog. showDialog inflates the layout, binds the views and registers
 * this object as the click listener. onClick then moves the user between the main view and the
 * checkbox view, toggles the boxes, and sends or cancels. The consent flags, the box flags and
 * selectedConsent are shared state that every path keeps in step with the check icons.
 */
package com.calnoza;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoza.activities.LandingActivity;
import com.calnoza.activities.WebviewActivity;
import com.calnoza.models.ModelLibrary;
import com.calnoza.utils.Utils;

public class DialogConsentOctaPopup implements View.OnClickListener {
    /*
        This class handles the Octa audience consent popup
     */
    private static Dialog mDialog;
    @BindView(R.id.layRoot)
    LinearLayout layRoot;
    @BindView(R.id.ll_main)
    View ll_main;
    @BindView(R.id.fl_select_consent)
    View fl_select_consent;
    @BindView(R.id.tvConsentType)
    TextView tvConsentType;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.tvAccept)
    TextView tvAccept;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvConsentHead)
    TextView tvConsentHead;
    @BindView(R.id.tvTickAll)
    TextView tvTickAll;
    @BindView(R.id.tvDone)
    TextView tvDone;
    @BindView(R.id.ivConsentType)
    ImageView ivConsentType;
    @BindView(R.id.flSendButton)
    View flSendButton;
    @BindView(R.id.fl_cancel)
    View fl_cancel;
    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;
    @BindView(R.id.tvTerms)
    TextView tvTerms;
    @BindView(R.id.txtpopup_line1)
    TextView txtpopup_line1;

    @BindView(R.id.txtpopup_line3)
    TextView txtpopup_line3;
    @BindView(R.id.txtpopup_line4)
    TextView txtpopup_line4;
    @BindView(R.id.txtpopup_line5)
    TextView txtpopup_line5;
    @BindView(R.id.fl_consent_done)
    View fl_consent_done;


    @BindView(R.id.rl_check_calnoza)
    View rl_check_calnoza;
    @BindView(R.id.check_calnoza)
    ImageView check_calnoza;

    @BindView(R.id.rl_check_events)
    View rl_check_events;
    @BindView(R.id.check_events)
    ImageView check_events;

    @BindView(R.id.rl_check_material)
    View rl_check_material;
    @BindView(R.id.check_material)
    ImageView check_material;

    @BindView(R.id.ll_consent)
    View ll_consent;


    /**
     * Every path that sets one of these two flags clears the other, so at most one is true at a
     * time. Send goes through only when one of them is true.
     */
    boolean fullConsent = false;
    boolean limitedConsent = false;

    /**
     * Each flag mirrors the check icon of one box, and every toggle changes the flag and the icon
     * together; checkBoxdocintel backs the calnoza box.
     */
    boolean checkBoxdocintel = false;
    boolean checkBoxEvents = false;
    boolean checkBoxMaterials = false;

    LandingActivity.ConsentCallback callbackConsentPopup = null; // reports which consent the user has selected
    LandingActivity mContext;
    Utils utils;

    /**
     * popupText is rendered as HTML in the top text line.
     */
    String popupText = "";
    String buttonText = "";
    /**
     * These are the HTML texts shown beside the three boxes, in the same order as the box flags
     * above.
     */
    String checkbox1;
    String checkbox2;
    String checkbox3;
    /**
     * Tokens are joined with "~". For example, calnoza plus materials gives
     * "checkbox3~checkbox5". Full consent gives "checkbox1" from the toggle, or "~checkbox1" from
     * the Done path.
     */
    String selectedConsent = "";

    ModelLibrary modelData;

    /*
     * Octa audience consent popup */


    public DialogConsentOctaPopup(LandingActivity mContext, LandingActivity.ConsentCallback callbackConsentPopup, String popupText,
                                  String buttonText, String checkbox1, String checkbox2, String checkbox3) {
        // The dialog is shown from inside the constructor, so creating the object is enough to
        // open the popup. Send and Cancel call the callback without a null check.
        this.callbackConsentPopup = callbackConsentPopup;
        this.popupText = popupText;
        this.mContext = mContext;
        utils = new Utils(mContext);
        this.checkbox1 = checkbox1;
        this.checkbox2 = checkbox2;
        this.checkbox3 = checkbox3;
        showDialog();
    }

    /**
     * Hides the soft keyboard using the window token of the view that has focus in the activity.
     */
    public void hideKeyboard(Activity activity) {
        // Only hide when a view has focus:
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showDialog() {
        // A new dialog is built only when none exists or when its owner activity is destroyed.
        // Otherwise this call does nothing, and this instance's view fields stay unbound.
        if (mDialog == null || mDialog.getOwnerActivity().isDestroyed()) {
            mDialog = new Dialog(mContext);
            mDialog.setOwnerActivity(mContext);
            mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            View view = View.inflate(mContext, R.layout.dialog_consent_octa, null);
            mDialog.setContentView(view);
            mDialog.setCancelable(true);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is 85% of the value utils holds under "width"; for example, 1080 gives
            // (int) 918.0 = 918.
            mDialog.getWindow().setLayout((int) (utils.getInt("width", 0) * .85), ViewGroup.LayoutParams.WRAP_CONTENT);
            mDialog.getWindow().setGravity(Gravity.TOP | Gravity.CENTER);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogUpTheme;
            WindowManager.LayoutParams wmlp = mDialog.getWindow().getAttributes();
            // This shifts the window 10 pixels along x from the position that its gravity gives.
            wmlp.x = 10;
            mDialog.getWindow().setAttributes(wmlp);
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The top margin is 10% of the value under "height"; for example, 1920 gives 192.
            // There are 2-pixel side margins.
            param.setMargins(2, (int) (utils.getInt("height", 0) * .1), 2, 0);
            mDialog.show();
            // ButterKnife fills the @BindView fields from the inflated view, so layRoot and the
            // other fields can be used only after this line.
            ButterKnife.bind(this, view);
            layRoot.setLayoutParams(param);
            initListeners();
            // This clears the shared field on every dismissal, including back presses and outside
            // taps, which setCancelable(true) allows.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    mDialog = null;

                }
            });
        }
    }

    /**
     * Sets every label through utils.setHtmlText, then routes taps on all eleven interactive views
     * to onClick.
     */
    private void initListeners() {
        txtpopup_line3.setText(utils.setHtmlText(checkbox1));
        txtpopup_line4.setText(utils.setHtmlText(checkbox2));
        txtpopup_line5.setText(utils.setHtmlText(checkbox3));
        txtpopup_line1.setText(utils.setHtmlText(popupText));
        tvConsentType.setText(utils.setHtmlText(mContext.getResources().getString(R.string.popup_fullconsent)));
        tvChange.setText(utils.setHtmlText(mContext.getResources().getString(R.string.change)));
        tvAccept.setText(utils.setHtmlText(mContext.getResources().getString(R.string.accept)));
        tvCancel.setText(utils.setHtmlText(mContext.getResources().getString(R.string.cancel)));
        tvTerms.setText(utils.setHtmlText(mContext.getResources().getString(R.string.popup_terms)));
        tvPrivacy.setText(utils.setHtmlText(mContext.getResources().getString(R.string.popup_policy)));
        tvConsentHead.setText(utils.setHtmlText(mContext.getResources().getString(R.string.popup_i_consent)));
        tvTickAll.setText(utils.setHtmlText(mContext.getResources().getString(R.string.popup_tick_all)));
        tvDone.setText(utils.setHtmlText(mContext.getResources().getString(R.string.done)));


        fl_select_consent.setOnClickListener(this);
        fl_consent_done.setOnClickListener(this);
        tvConsentType.setOnClickListener(this);
        ivConsentType.setOnClickListener(this);
        rl_check_material.setOnClickListener(this);
        rl_check_events.setOnClickListener(this);
        rl_check_calnoza.setOnClickListener(this);
        flSendButton.setOnClickListener(this);
        fl_cancel.setOnClickListener(this);
        tvTerms.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);

    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view; each id matches one listener registered in
        // initListeners.
        switch (view.getId()) {

            case R.id.flSendButton:
                /*
                 * OCTA Consent check
                 * */
                if (fullConsent || limitedConsent) {
                    callbackConsentPopup.callbackSelectUserConsent(selectedConsent);
                    dismiss();
                } else {
                    // Please Select atleast 1 checkbox to give consent
                    showAlertMessage(mContext.getResources().getString(R.string.Please_give_your_consent));
                }
                break;
            case R.id.fl_cancel:

                /*
                 * OCTA Consent check
                 * */
                callbackConsentPopup.callbackSelectUserConsent("");
                dismiss();

                break;

            case R.id.fl_select_consent:
                showConsentView();
                break;
            case R.id.fl_consent_done:
                consentDone();
                break;
            // The icon and the label both toggle full consent.
            case R.id.ivConsentType:
                fullConsentClicked();
                break;
            case R.id.tvConsentType:
                fullConsentClicked();
                break;
            // A box tap changes only that box's flag and icon; selectedConsent and the consent
            // flags are unchanged until Done is pressed.
            case R.id.rl_check_material:
                if (checkBoxMaterials) {
                    checkBoxMaterials = false;
                    check_material.setImageResource(R.drawable.ic_check);
                } else {
                    checkBoxMaterials = true;
                    check_material.setImageResource(R.drawable.ic_check_selected);
                }
                break;

            case R.id.rl_check_events:
                if (checkBoxEvents) {
                    checkBoxEvents = false;
                    check_events.setImageResource(R.drawable.ic_check);
                } else {
                    check_events.setImageResource(R.drawable.ic_check_selected);
                    checkBoxEvents = true;
                }
                break;
            case R.id.rl_check_calnoza:

                if (checkBoxdocintel) {
                    checkBoxdocintel = false;
                    check_calnoza.setImageResource(R.drawable.ic_check);
                } else {
                    checkBoxdocintel = true;
                    check_calnoza.setImageResource(R.drawable.ic_check_selected);
                }
                break;
            case R.id.tvTerms:
                // connectedToInternet is given layRoot. When it returns true, WebviewActivity
                // opens with the "title" extra set to "terms"; otherwise the activity shows its
                // internet alert.
                if (mContext.connectedToInternet(layRoot)) {
                    Intent intent = new Intent(mContext, WebviewActivity.class);
                    intent.putExtra("title", "terms");
                    mContext.startActivity(intent);
                } else {
                    mContext.showInternetAlert(layRoot);
                }
                break;
            case R.id.tvPrivacy:

                if (mContext.connectedToInternet(layRoot)) {
                    Intent intent = new Intent(mContext, WebviewActivity.class);
                    // Same as the terms case, but with the "privacy" title.
                    intent.putExtra("title", "privacy");
                    mContext.startActivity(intent);
                } else {
                    mContext.showInternetAlert(layRoot);
                }

            default:
                break;
        }
    }

    private void showAlertMessage(String msg) {
        // The alert is not cancelable, so OK is the only way out of it. OK closes just the alert,
        // and the popup and its state stay as they were.
        AlertDialog.Builder builder = new AlertDialog.Builder(
                mContext);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(mContext.getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The calnoza box is required. Without it the user gets an alert and stays on the checkbox
     * view. When all three boxes are checked, the partial token string is thrown away and replaced
     * by the full-consent token.
     */
    private void consentDone() {
        // For example, with calnoza and events ticked, the token becomes "checkbox3~checkbox4",
        // limitedConsent is set, and the label shows the limited text. In both outcomes the
        // consent icon is shown as selected and the main view returns.
        if (!checkBoxdocintel) {
            showAlertMessage(mContext.getResources().getString(R.string.reciveContent));
        } else {
            selectedConsent = "checkbox3";
            if (checkBoxEvents) {
                selectedConsent = selectedConsent + "~" + "checkbox4";
            }
            if (checkBoxMaterials) {
                selectedConsent = selectedConsent + "~" + "checkbox5";
            }

            // With all three boxes ticked, for example, the built "checkbox3~checkbox4~checkbox5"
            // becomes "~checkbox1".
            if (checkBoxdocintel && checkBoxEvents && checkBoxMaterials) {
                fullConsent = true;
                tvConsentType.setText(mContext.getResources().getString(R.string.popup_fullconsent));
                ivConsentType.setImageResource(R.drawable.ic_check_selected);
                limitedConsent = false;
                selectedConsent = "~checkbox1";
                showMainView();
            } else {
                tvConsentType.setText(mContext.getResources().getString(R.string.popup_limited));
                ivConsentType.setImageResource(R.drawable.ic_check_selected);
                fullConsent = false;
                limitedConsent = true;
                showMainView();
            }
        }
    }

    /**
     * Turning full consent off clears all boxes and the token, so a later Send shows the alert.
     * Turning it on works only when limited consent is not set; under limited consent a tap
     * changes nothing, and the user must go through the checkbox view.
     */
    private void fullConsentClicked() {
        if (fullConsent) {
            fullConsent = false;
            ivConsentType.setImageResource(R.drawable.ic_check);
            checkBoxdocintel = false;
            checkBoxEvents = false;
            checkBoxMaterials = false;
            limitedConsent = false;
            check_calnoza.setImageResource(R.drawable.ic_check);
            check_events.setImageResource(R.drawable.ic_check);
            check_material.setImageResource(R.drawable.ic_check);
            selectedConsent = "";
        } else {
            if (!limitedConsent) {
                // Note that no "~" is added here, unlike the Done path.
                selectedConsent = "checkbox1";
                fullConsent = true;
                ivConsentType.setImageResource(R.drawable.ic_check_selected);
                checkBoxdocintel = true;
                checkBoxEvents = true;
                checkBoxMaterials = true;
                check_calnoza.setImageResource(R.drawable.ic_check_selected);
                check_events.setImageResource(R.drawable.ic_check_selected);
                check_material.setImageResource(R.drawable.ic_check_selected);
            }

        }
    }

    /**
     * The field is cleared here and also by the dismiss listener.
     */
    void dismiss() {
        mDialog.dismiss();
        mDialog = null;
    }

    void showMainView() {
        ll_main.setVisibility(View.VISIBLE);
        ll_consent.setVisibility(View.GONE);
    }

    /**
     * Under full consent, all three boxes are re-ticked so that pressing Done again yields full
     * consent. Under limited consent, the box flags already hold the earlier ticks.
     */
    void showConsentView() {
        ll_main.setVisibility(View.GONE);
        ll_consent.setVisibility(View.VISIBLE);
        if (fullConsent) {
            checkBoxdocintel = true;
            checkBoxEvents = true;
            checkBoxMaterials = true;
            check_calnoza.setImageResource(R.drawable.ic_check_selected);
            check_events.setImageResource(R.drawable.ic_check_selected);
            check_material.setImageResource(R.drawable.ic_check_selected);
        }

    }

    void openUrl(String url) {
        // Opens the URL with ACTION_VIEW, which hands it to whatever activity handles that scheme.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        mContext.startActivity(browserIntent);
    }

}
