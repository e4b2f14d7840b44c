/*
 * Shows one shared dialog where the user types an email address for a forgotten password. Send
 * checks the field with Validations.checkEmailValidation and, when it passes, hands the trimmed
 * address to the callback and closes the dialog. Cancel just closes the dialog. The constructor
 * shows the dialog at once, and ButterKnife binds the views inside showDialog.
 */
package com.calnoza;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoza.adaptors.SimpleListAdaptor;
import com.calnoza.utils.Utils;
import com.calnoza.utils.Validations;

public class DialogForgot implements View.OnClickListener {

    @BindView(R.id.layRoot)
    CardView layRoot;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_send)
    TextView tv_send;

    Activity mContext;
    Utils utils;
    DialogForgotCallback dialogForgotCallback;
    SimpleListAdaptor simpleListAdaptor;

    /**
     * Static, so it is shared by all instances. While it is set and its activity is alive,
     * constructing another DialogForgot does not show a second dialog.
     */
    private static Dialog mDialog;

    /**
     * Showing happens in the constructor; dfcb is called on Send without a null check.
     */
    public DialogForgot(Activity context, DialogForgotCallback dfcb) {
        mContext = context;
        dialogForgotCallback = dfcb;
        utils = new Utils(mContext);
        showDialog();
    }

    public void showDialog() {
        // A dialog is built only when none exists or when its owner activity is destroyed.
        if (mDialog == null || mDialog.getOwnerActivity().isDestroyed()) {
            mDialog = new Dialog(mContext);
            mDialog.setOwnerActivity(mContext);
            mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            View view = View.inflate(mContext, R.layout.dialog_forgot_password, null);
            mDialog.setContentView(view);
            mDialog.setCancelable(true);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is 90% of the value under "width"; for example, 1080 gives 972. The dialog
            // is centered.
            mDialog.getWindow().setLayout((int) (utils.getInt("width", 0) * .9), ViewGroup.LayoutParams.WRAP_CONTENT);
            mDialog.getWindow().setGravity(Gravity.CENTER);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogUpTheme;
            WindowManager.LayoutParams wmlp = mDialog.getWindow().getAttributes();
            wmlp.x = 10;
            wmlp.y = 10;
            mDialog.getWindow().setAttributes(wmlp);

            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The top margin is 10% of "height", for example 192 for 1920, with 10-pixel sides.
            param.setMargins(10, (int) (utils.getInt("height", 0) * .1), 10, 0);

            mDialog.show();
            // Binding must come before layRoot is used on the next line.
            ButterKnife.bind(this, view);

            layRoot.setLayoutParams(param);

            initListeners();
            // This clears the shared field on any dismissal, including back presses and outside
            // taps.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    mDialog = null;

                }
            });
        }
    }

    private void initListeners() {
        et_email.setHint(mContext.getResources().getString(R.string.hint_email));
        tv_cancel.setText(mContext.getResources().getString(R.string.cancel));
        tv_send.setText(mContext.getResources().getString(R.string.send_email));

        tv_send.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_send:
                // When validation fails, the dialog stays open; only a passing address is trimmed
                // and sent.
                if (Validations.checkEmailValidation(mContext, et_email)) {
                    dialogForgotCallback.sendForgotEmail(et_email.getText().toString().trim());
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    void dismiss() {
        mDialog.dismiss();
        mDialog = null;
    }

    public interface DialogForgotCallback {
        void sendForgotEmail(String email);
    }
}
