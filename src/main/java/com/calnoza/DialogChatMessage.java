/*
 * Shows a small dialog at the top right where the user types a message about a shared document and
 * sends it to the server. The constructor stores the document id and activity and opens the dialog
 * at once. A static Dialog is shared across instances and rebuilt only when absent or when its
 * owner activity is destroyed. Tapping send checks the text and connectivity, enqueues a Retrofit
 * request with the message and closes the dialog; the request's result is shown later as a toast.
 */
package com.calnoza;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoza.models.NormalModel;
import com.calnoza.networks.RetrofitClient;
import com.calnoza.utils.Connection_Detector;
import com.calnoza.utils.Utils;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogChatMessage implements View.OnClickListener {
    Activity mContext;
    Utils utils;

    @BindView(R.id.layRoot)
    LinearLayout layRoot;

    @BindView(R.id.ll_main)
    View ll_main;
    @BindView(R.id.et_message)
    EditText et_message;

    @BindView(R.id.flSendButton)
    View flSendButton;
    private static Dialog mDialog;
    /**
     * Sent as "pdf_id" in the request, so it identifies which document the message refers to.
     */
    String share_article_doc_id = "";

    public DialogChatMessage(Activity mContext, String share_article_doc_id) {
        this.share_article_doc_id = share_article_doc_id;
        this.mContext = mContext;
        utils = new Utils(mContext);
        showDialog();
    }


    /**
     * Only acts when some view in the activity has focus, because the focused view's window token
     * is needed to hide the keyboard.
     */
    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The window is 80% of the stored "width" (1080 gives 864) and is placed 10 pixels in from the
     * top-right corner. The top margin is 10% of the stored "height". Here views are bound only
     * after show(). When a live dialog already exists, the call does nothing.
     */
    public void showDialog() {
        if (mDialog == null || mDialog.getOwnerActivity().isDestroyed()) {
            mDialog = new Dialog(mContext);
            mDialog.setOwnerActivity(mContext);
            mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            View view = View.inflate(mContext, R.layout.dialog_chat_message, null);
            mDialog.setContentView(view);
            mDialog.setCancelable(true);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mDialog.getWindow().setLayout((int) (utils.getInt("width", 0) * 0.80), ViewGroup.LayoutParams.WRAP_CONTENT);
            mDialog.getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogUpTheme;

            WindowManager.LayoutParams wmlp = mDialog.getWindow().getAttributes();
            wmlp.y = 10;   //y position
            wmlp.x = 10;   //x position

            mDialog.getWindow().setAttributes(wmlp);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, (int) (utils.getInt("height", 0) * 0.10), 10, 0);
            mDialog.show();
            ButterKnife.bind(DialogChatMessage.this, view);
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
        flSendButton.setOnClickListener(this);
    }

    /**
     * Empty text only shows a toast. With no connection, connectedToInternet() shows its snackbar
     * and the dialog stays open with the text kept. Otherwise the message is sent and the dialog
     * closes before any reply arrives.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flSendButton:
                if (et_message.getText().toString().length() > 0) {
                    if (connectedToInternet()) {
                        hitApiSendMessageApi(et_message.getText().toString());
                        dismiss();

                    }
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.field_name_empty), Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }



    /**
     * Clears the static reference as well, because a later showDialog() only builds a new dialog
     * when that reference is null or its owner is destroyed.
     */
    public void dismiss() {
        mDialog.dismiss();
        mDialog = null;

    }

    /**
     * Posts a flat string map with the method name, user id, document id, message text, fixed
     * device, app and build fields, and the stored language code, which defaults to "en".
     */
    private void hitApiSendMessageApi(String message) {
        if (connectedToInternet()) {


            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("method", "chat_message");
            hashMap.put("user_id", utils.getUserID());
            hashMap.put("pdf_id", share_article_doc_id);
            hashMap.put("message", message);
            hashMap.put("Device_used", "Android");
            hashMap.put("App_used", "calnoza");
            hashMap.put("Build_number", "35");
            hashMap.put("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));
            Call<NormalModel> messageModel = RetrofitClient.getInstanceMedarkive()
                    .sendMessage(hashMap);

            // Sent asynchronously; the toast tells whether the server accepted the message.
            messageModel.enqueue(new Callback<NormalModel>() {
                @Override
                public void onResponse(@NonNull Call<NormalModel> call, @NonNull Response<NormalModel> response) {
                    // Retrofit leaves the body null for non-2xx responses, so both HTTP errors and
                    // a false isSuccess() produce the generic error toast.
                    Toast.makeText(mContext, mContext.getResources().getString(response.body() != null && response.body().isSuccess()
                            ? R.string.Message_sent_successfully : R.string.Something_went_wrong), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(@NonNull Call<NormalModel> call, @NonNull Throwable t) {
                    // Reached when the request could not complete, for example through a network
                    // error, and not when the server answered with an error.
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.failed_to_coonnect), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }
    /**
     * Returns false after showing a long red snackbar anchored to layRoot, so it needs the bound
     * views; both the click handler and the send method call it.
     */
    public boolean connectedToInternet() {
        if (new Connection_Detector(mContext)
                .isConnectingToInternet()) {
            return true;
        } else {

            Snackbar snackbar = Snackbar.make(layRoot, mContext.getResources().getString(R.string.internet), Snackbar.LENGTH_LONG);
            View sn_view = snackbar.getView();
            sn_view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_red_color));
            snackbar.show();
            return false;
        }
    }
}
