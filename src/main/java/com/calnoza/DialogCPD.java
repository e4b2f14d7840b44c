/*
 * Shows a bottom-anchored dialog offering CPD log choices and passes the chosen option to a
 * callback as an int. The constructor stores the activity and callback, then calls showDialog() at
 * once. The Dialog is static and shared by all instances, so a new dialog is built only when none
 * exists or its owner activity is destroyed. Clicks go to onClick, which reports a value and then
 * closes the dialog, and both dismiss paths null the shared reference so the next call rebuilds
 * it.
 */
package com.calnoza;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoza.utils.Utils;

public class DialogCPD implements View.OnClickListener {
    @BindView(R.id.layRoot)
    CardView layRoot;

    @BindView(R.id.tvtitle)
    TextView tvtitle;

    @BindView(R.id.tvCpdUk)
    TextView tvCpdUk;

    @BindView(R.id.tvCpdInt)
    TextView tvCpdInt;

    @BindView(R.id.tvCpdMore)
    TextView tvCpdMore;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;



    Activity mContext;
    Utils utils;
    DialogCPDSELECTEDCallback dialogCPDSELECTEDCallback;
    /**
     * Static so that a second instance reuses an open dialog instead of stacking another one; it
     * is null whenever no dialog is showing.
     */
    private static Dialog mDialog;

    public DialogCPD(Activity mContext, DialogCPDSELECTEDCallback dialogCPDSELECTEDCallback) {

        this.mContext = mContext;
        this.dialogCPDSELECTEDCallback = dialogCPDSELECTEDCallback;
        utils = new Utils(mContext);
        showDialog();
    }


    public interface DialogCPDSELECTEDCallback {
        void selectedCPDVALUE(int cpd_TYPE_SELECTED);
    }

    /**
     * Width comes from the stored "width" value, with 0 as the default. The card's top margin is
     * 10% of the stored "height", so a height of 2000 gives 200. If a live dialog already exists,
     * nothing happens, and this instance's view fields stay unbound. Views are bound before
     * show(), while the card's layout params and the click listeners are set after it.
     */
    public void showDialog() {
        if (mDialog == null || mDialog.getOwnerActivity().isDestroyed()) {
            mDialog = new Dialog(mContext);
            mDialog.setOwnerActivity(mContext);
            mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            View view = View.inflate(mContext, R.layout.dialog_cpd, null);
            mDialog.setContentView(view);
            mDialog.setCancelable(true);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mDialog.getWindow().setLayout(utils.getInt("width", 0), ViewGroup.LayoutParams.WRAP_CONTENT);
            mDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogUpTheme;

            WindowManager.LayoutParams wmlp = mDialog.getWindow().getAttributes();
            wmlp.y = 10;   //y position
            wmlp.x = 10;   //x position

            mDialog.getWindow().setAttributes(wmlp);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, (int) (utils.getInt("height", 0) * 0.10), 10, 0);

            ButterKnife.bind(DialogCPD.this, view);
            tvtitle.setText(mContext.getResources().getString(R.string.select_cpd_log_option));
            tvCpdUk.setText(mContext.getResources().getString(R.string.cpd_log_uk));
            tvCpdInt.setText(mContext.getResources().getString(R.string.cpd_log_international));
            tvCpdMore.setText(mContext.getResources().getString(R.string.more_options_comming_soon));
            tv_cancel.setText(mContext.getResources().getString(R.string.cancel));



            mDialog.show();
            layRoot.setLayoutParams(params);
            initListeners();
            // Covers back-press and outside-touch cancels, which skip dismiss(), so the static
            // reference is cleared there too.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mDialog = null;

                }
            });
        }
    }

    private void initListeners() {
        tvCpdUk.setOnClickListener(this);
        tvCpdInt.setOnClickListener(this);
        tvCpdMore.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    /**
     * The values reported are 1 for the UK row, 2 for the international row, and 1 for both the
     * more-options row and cancel. The callback runs first and the dialog is closed after it,
     * whichever view was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tvCpdUk:
                dialogCPDSELECTEDCallback.selectedCPDVALUE(1);
            break;
            case R.id.tvCpdInt:
                dialogCPDSELECTEDCallback.selectedCPDVALUE(2);
                break;
            case R.id.tvCpdMore:
                dialogCPDSELECTEDCallback.selectedCPDVALUE(1);
                break;
            case R.id.tv_cancel:
                dialogCPDSELECTEDCallback.selectedCPDVALUE(1);
                break;
        }
        dismiss();

    }
    void dismiss() {
        mDialog.dismiss();
        mDialog = null;

    }
}
