/*
 * Shows a consent popup with a checkbox, privacy and terms links, a send button and a cancel
 * button, and reports the result to a LandingActivity.ConsentCallback. The constructor shows the
 * dialog at once. The static mDialog lets only one such dialog exist at a time across instances
 * and is cleared on dismissal. Ticking the box toggles fullConsent and selectedConsent. Send
 * refuses with an alert until the box is ticked and then passes selectedConsent to the callback,
 * while cancel passes an empty string.
 */
package com.calnoza.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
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

import com.calnoza.R;
import com.calnoza.models.ModelLibrary;
import com.calnoza.utils.Utils;

public class DialogConsentNonOctaPopup implements View.OnClickListener {

    boolean fullConsent = false;
    Activity mContext;
    Utils utils;
    String popupText = "";
    String buttonText = "";
    String selectedConsent = "";
    LandingActivity.ConsentCallback callbackConsentPopup;
    /**
     * Static, so a second popup is not opened while one is showing. Both dismiss and the dismiss
     * listener reset it to null.
     */
    private static Dialog mDialog = null;
    ModelLibrary modelData;

    @BindView(R.id.layRoot)
    LinearLayout layRoot;

    @BindView(R.id.ll_main)
    View ll_main;

    @BindView(R.id.tvConsentType)
    TextView tvConsentType;

    @BindView(R.id.ivConsentType)
    ImageView ivConsentType;

    @BindView(R.id.flSendButton)
    View flSendButton;

    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;

    @BindView(R.id.tvTerms)
    TextView tvTerms;

    @BindView(R.id.fl_cancel)
    View fl_cancel;

    @BindView(R.id.txtpopup_line1)
    TextView txtpopup_line1;


    public DialogConsentNonOctaPopup(Activity context, LandingActivity.ConsentCallback callback, String popupText, String buttonText) {
        this.callbackConsentPopup = callback;
        this.mContext = context;
        this.popupText = popupText;
        this.buttonText = buttonText;
        utils = new Utils(mContext);
        showDialog();
    }

    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showDialog() {
        // If a dialog already exists for a live activity, nothing is built or bound for this
        // instance.
        if (mDialog == null || mDialog.getOwnerActivity().isDestroyed()) {
            mDialog = new Dialog(mContext);
            mDialog.setOwnerActivity(mContext);
            mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            @SuppressLint("InflateParams")
            View view_layout = View.inflate(mContext, R.layout.dialog_consent_non_octa, null);

            mDialog.setContentView(view_layout);
            // Back press or an outside touch closes the dialog through the dismiss listener
            // without calling the callback.
            mDialog.setCancelable(true);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 85% of a stored "width" value: 1080 gives 918, truncated to int. With
            // nothing stored the width is 0.
            mDialog.getWindow().setLayout((int) (utils.getInt("width", 0) * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
            mDialog.getWindow().setGravity(Gravity.CENTER);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogUpTheme;
            WindowManager.LayoutParams windowAttributes = mDialog.getWindow().getAttributes();
            windowAttributes.x = 10;
            mDialog.getWindow().setAttributes(windowAttributes);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Top margin is 10% of a stored "height" value, so 1920 gives 192.
            params.setMargins(2, (int) (utils.getInt("height", 0) * 0.1), 2, 0);
            mDialog.show();
            // Binding runs on the inflated layout, so layRoot and the fields used by initListeners
            // are only set after this line.
            ButterKnife.bind(this, view_layout);
            layRoot.setLayoutParams(params);
            initListeners();
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mDialog = null;
                }
            });
        }
    }

    private void initListeners() {
        txtpopup_line1.setText(Utils.setHtmlText(popupText));
        tvConsentType.setText(buttonText);

        fl_cancel.setOnClickListener(this);
        tvConsentType.setOnClickListener(this);
        ivConsentType.setOnClickListener(this);
        flSendButton.setOnClickListener(this);
        tvTerms.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_cancel:
                // An empty string tells the callback that no consent was given.
                callbackConsentPopup.callbackSelectUserConsent("");
                dismiss();
                break;
            case R.id.tvConsentType:
            case R.id.ivConsentType:
                fullConsentClicked();
                break;

            case R.id.tvPrivacy:
                openUrl("https://portal.example/privacy-policy");
                break;
            case R.id.tvTerms:
                openUrl("https://portal.example/terms-and-conditions");
                break;
            case R.id.flSendButton: {
                if (!fullConsent) {
                    showAlertMessage("Please give your consent");
                } else {
                    callbackConsentPopup.callbackSelectUserConsent(selectedConsent);
                    dismiss();
                }
                break;
            }
        }
    }

    private void showAlertMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(mContext.getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.create().show();
    }

    private void fullConsentClicked() {
        // Toggles between unchecked, with an empty selection, and checked, where the fixed value
        // "checkbox7" is what send hands to the callback.
        if (fullConsent) {
            fullConsent = false;
            ivConsentType.setImageResource(R.drawable.ic_check);
            selectedConsent = "";
        } else {
            selectedConsent = "checkbox7";
            fullConsent = true;
            ivConsentType.setImageResource(R.drawable.ic_check_selected);
        }
    }


    /**
     * Dismissing also fires the dismiss listener, which sets mDialog to null as well.
     */
    void dismiss() {
        mDialog.dismiss();
        mDialog = null;
    }

    void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        mContext.startActivity(intent);
    }
}
