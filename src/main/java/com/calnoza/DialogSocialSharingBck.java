/*
 * Shows the same five share targets plus a cancel button, as a full-width window near the bottom
 * of the screen, and reports taps through its own nested DialogSocialCallback. The flow matches
 * DialogSocialSharing: the constructor opens the dialog, showDialog binds the views, and
 * initListeners wires six buttons to onClick. The inflated layout must contain a CardView with id
 * layRoot and a tv_cancel text view, because its binding class requires them. The open dialog is
 * kept in a static field shared by all instances and cleared on dismissal.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoza.utils.Utils;

import java.util.Objects;

public class DialogSocialSharingBck implements View.OnClickListener {

    private static Dialog mDialog;
    @BindView(R.id.layRoot)
    CardView layRoot;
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
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    Utils utils;
    DialogSocialCallback dialogSocialCallback;
    Activity mContext;

    public DialogSocialSharingBck(Activity mContext, DialogSocialCallback dialogSocialCallback) {
        this.mContext = mContext;
        this.dialogSocialCallback = dialogSocialCallback;
        utils = new Utils(mContext);
        showDialog();
    }

    public void showDialog() {
        // Nothing new is built while another instance's dialog is open in a live activity.
        if (mDialog == null || mDialog.getOwnerActivity().isDestroyed()) {
            mDialog = new Dialog(mContext);
            mDialog.setOwnerActivity(mContext);
            // Must come before setContentView, which ends the point at which window features can
            // be requested.
            Objects.requireNonNull(mDialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
            View view = View.inflate(mContext, R.layout.dialog_social_sharing, null);
            mDialog.setContentView(view);
            mDialog.setCancelable(true);
            Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The "width" value is used unscaled here, so the window spans that full width.
            mDialog.getWindow().setLayout(utils.getInt("width", 0), LayoutParams.WRAP_CONTENT);
            // With BOTTOM|CENTER gravity, y = 10 lifts the window 10 px above the bottom edge.
            mDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogUpTheme;
            WindowManager.LayoutParams wmlp = mDialog.getWindow().getAttributes();
            wmlp.y = 10;
            wmlp.x = 10;
            mDialog.getWindow().setAttributes(wmlp);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

            // Top margin inside the window is a tenth of the "height" value, for example 192 px
            // for 1920.
            params.setMargins(10, (int) (utils.getInt("height", 0) * 0.10), 10, 0);
            mDialog.show();
            // All seven views stay null until binding runs, so the params and listeners must
            // follow it.
            ButterKnife.bind(this, view);
            layRoot.setLayoutParams(params);
            initListeners();

            // The dialog is cancelable, so closing it by back press or an outside touch also
            // clears the static field.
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
        // The cancel button has no case in onClick, so tapping it only closes the popup.
        tv_cancel.setOnClickListener(this);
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
        // Every click closes the popup, after the matching callback call if there is one.
        dismiss();
    }

    void dismiss() {
        mDialog.dismiss();
        mDialog = null;
    }

    /**
     * This is a separate type from DialogSocialSharing.DialogSocialCallback, so callers of this
     * dialog must implement this one.
     */
    public interface DialogSocialCallback {
        void sendToFacebook();

        void sendToLinkedin();

        void sendToMail();

        void sendToWhatsApp();

        void sendToTwitter();
    }
}
