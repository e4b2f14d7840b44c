/*
 * Shows a bottom-anchored dialog that offers three choices for a video: play it online, download
 * it for offline use, or cancel. The choice goes to CallbackVideoPlayOption along with the stored
 * URL. The constructor opens the dialog at once. showDialog inflates the layout, binds the views
 * with ButterKnife and only then wires the click listeners, and onClick calls the callback before
 * dismissing. The dialog lives in a static field, so only one is open at a time, and it is cleared
 * on dismiss so the next instance builds a fresh one.
 */
package com.calnoza;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoza.utils.Utils;

public class DialogVideoPlayOption implements View.OnClickListener {

    CallbackVideoPlayOption callbackVideoPlayOption;
    Activity mContext;
    Utils utils;
    String videoUrl;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.tvPlayOnline)
    TextView tvPlayOnline;
    @BindView(R.id.tvPlayOffline)
    TextView tvPlayOffline;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.layRoot)
    LinearLayout layRoot;

    /**
     * Static, so it outlives the instance. While it is non-null and its owner activity is alive, a
     * new DialogVideoPlayOption builds nothing, and clicks keep going to the instance that created
     * the open dialog.
     */
    private static Dialog mDialog;

    public DialogVideoPlayOption(Activity mContext, String videoUrl, CallbackVideoPlayOption callbackVideoPlayOption) {
        this.mContext = mContext;
        this.callbackVideoPlayOption = callbackVideoPlayOption;
        this.videoUrl = videoUrl;
        utils = new Utils(this.mContext);
        showDialog();

    }

    public void showDialog() {
        // The null test short-circuits before getOwnerActivity is called, and a dialog left from a
        // destroyed activity is replaced rather than reused.
        if (mDialog == null || mDialog.getOwnerActivity().isDestroyed()) {
            mDialog = new Dialog(mContext);
            mDialog.setOwnerActivity(mContext);
            // requestFeature has to run before setContentView, or the window throws.
            mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            View view = View.inflate(mContext, R.layout.dialog_video_play_option, null);
            mDialog.setContentView(view);
            mDialog.setCancelable(true);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mDialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            mDialog.getWindow().setGravity(Gravity.BOTTOM|Gravity.CENTER);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogUpTheme;
            WindowManager.LayoutParams wmlp = mDialog.getWindow().getAttributes();
            wmlp.y = 1;
            wmlp.x = 1;
            mDialog.getWindow().setAttributes(wmlp);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Top margin is ten percent of the stored screen height, for example 1920 gives 192; with
            // no stored value it is 0.
            params.setMargins(10, (int) (0.10 * utils.getInt("height", 0)), 10, 0);

            mDialog.show();
            // Binding comes after inflation and before layRoot is touched, because the @BindView
            // fields are null until this call.
            ButterKnife.bind(DialogVideoPlayOption.this, view);
            layRoot.setLayoutParams(params);
            initListeners();

            // Clears the static reference however the dialog closes, including the back press
            // allowed by setCancelable. Those paths do not call onVideoOptionCancel.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    mDialog = null;
                }
            });

        }
    }

    private void initListeners() {
        tvSelect.setText(mContext.getResources().getString(R.string.select));
        tvPlayOnline.setText(mContext.getResources().getString(R.string.playOnline));
        tvPlayOffline.setText(mContext.getResources().getString(R.string.download_offline));
        tvCancel.setText(mContext.getResources().getString(R.string.cancel));

        tvPlayOnline.setOnClickListener(this);
        tvPlayOffline.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        layRoot.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layRoot:
            case R.id.tvCancel:
                callbackVideoPlayOption.onVideoOptionCancel();
                dismiss();
                break;

            case R.id.tvPlayOnline:
                callbackVideoPlayOption.onVideoOptionPlayOnline(videoUrl);
                dismiss();
                break;

            case R.id.tvPlayOffline:
                callbackVideoPlayOption.onVideoOptionDownload(videoUrl);
                dismiss();
                break;
        }
    }

    /**
     * Nulls the static field at once instead of relying on the dismiss listener, so a new dialog
     * can be built right away. It needs mDialog to be non-null.
     */
    void dismiss() {
        mDialog.dismiss();
        mDialog = null;
    }

    public interface CallbackVideoPlayOption {
        void onVideoOptionCancel();

        void onVideoOptionDownload(String videoUrl);

        void onVideoOptionPlayOnline(String videoUrl);
    }
}
