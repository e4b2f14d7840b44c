/*
 * Shows a narrow popup of five share targets and turns a tap into one call on the caller's
 * DialogSocialCallback. The constructor stores the activity and the callback and opens the dialog.
 * showDialog binds the five text views, and initListeners makes this object their click listener.
 * Every click runs the matching callback method and then closes the dialog. The open dialog sits
 * in a static field shared by all instances and is cleared on dismissal.
 */
package com.calnoza;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoza.utils.Utils;

import java.util.Objects;

public class DialogSocialSharing implements View.OnClickListener {

    /**
     * Shared across instances; null means no popup is open, and showDialog builds one only then or
     * after the owner activity is destroyed.
     */
    private static Dialog mDialog;
    @BindView(R.id.layRoot)
    LinearLayout layRoot;
    @BindView(R.id.tvFB)
    TextView tvFB;
    @BindView(R.id.tvLD)
    TextView tvLD;
    @BindView(R.id.tvTW)
    TextView tvTW;
    @BindView(R.id.tvMAIL)
    TextView tvMAIL;
    @BindView(R.id.tvWA)
    TextView tvWA;
    Utils utils;
    DialogSocialCallback dialogSocialCallback;
    Activity mContext;

    public DialogSocialSharing(Activity mContext, DialogSocialCallback dialogSocialCallback) {
        this.mContext = mContext;
        this.dialogSocialCallback = dialogSocialCallback;
        utils = new Utils(mContext);
        showDialog();
    }

    public void showDialog() {
        if (mDialog == null || mDialog.getOwnerActivity().isDestroyed()) {
            mDialog = new Dialog(mContext);
            mDialog.setOwnerActivity(mContext);
            // Must precede setContentView, because Android refuses feature requests once content
            // is set.
            Objects.requireNonNull(mDialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
            View view = View.inflate(mContext, R.layout.dialog_social_sharing, null);
            mDialog.setContentView(view);
            mDialog.setCancelable(true);
            Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 40% of the "width" value from Utils, for example 432 px for 1080.
            mDialog.getWindow().setLayout((int) (utils.getInt("width", 0) * .4), LayoutParams.WRAP_CONTENT);
            mDialog.getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogUpTheme;
            WindowManager.LayoutParams wmlp = mDialog.getWindow().getAttributes();
            wmlp.y = 10;
            // With TOP|RIGHT gravity, these offsets place the window 10 px in from the top-right
            // corner.
            wmlp.x = 10;
            mDialog.getWindow().setAttributes(wmlp);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

            // Top margin is a tenth of the "height" value (192 px for 1920), with 10 px at each
            // side.
            params.setMargins(10, (int) (utils.getInt("height", 0) * 0.10), 10, 0);
            mDialog.show();
            // The text views are null until binding runs, so layRoot's params and the listeners
            // must be set after it.
            ButterKnife.bind(this, view);
            layRoot.setLayoutParams(params);
            initListeners();

            // The dialog is cancelable, so a back press or an outside touch also resets the static
            // field through this listener.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    mDialog = null;
                }
            });
        }
    }

    private void initListeners() {
        tvFB.setOnClickListener(this);
        tvLD.setOnClickListener(this);
        tvMAIL.setOnClickListener(this);
        tvTW.setOnClickListener(this);
        tvWA.setOnClickListener(this);
    }

    /**
     * Implemented by the caller. Each method matches one button and is called once per tap, before
     * the popup closes.
     */
    public interface DialogSocialCallback {
        void sendToFacebook();

        void sendToLinkedin();

        void sendToMail();

        void sendToWhatsApp();

        void sendToTwitter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFB:
                dialogSocialCallback.sendToFacebook();
                break;
            case R.id.tvLD:
                dialogSocialCallback.sendToLinkedin();
                break;
            case R.id.tvMAIL:
                dialogSocialCallback.sendToMail();
                break;
            case R.id.tvWA:
                dialogSocialCallback.sendToWhatsApp();
                break;
            case R.id.tvTW:
                dialogSocialCallback.sendToTwitter();
                break;
        }
        // Runs after any click, including an id the switch does not list, so every tap closes the
        // popup.
        dismiss();
    }

    void dismiss() {
        mDialog.dismiss();
        mDialog = null;
    }
}
