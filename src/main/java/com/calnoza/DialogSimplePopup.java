/*
 * Collects a name, an email and a message in a popup near the top-right corner and posts them,
 * together with a document id, to the server as a share request. The constructor stores the
 * activity and the id and calls showDialog. showDialog builds the window and binds the views;
 * initListeners sets the hints and wires the send button. When send is tapped, onClick validates
 * the fields, checks connectivity, calls hitApiSharingApi and closes the dialog at once, so the
 * server's answer arrives later as a toast on the activity. The open dialog lives in a static
 * field that dismissal clears.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoza.models.NormalModel;
import com.calnoza.networks.RetrofitClient;
import com.calnoza.utils.Connection_Detector;
import com.calnoza.utils.Utils;
import com.calnoza.utils.Validations;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogSimplePopup implements View.OnClickListener {

    /**
     * Shared across instances. showDialog builds a new dialog only while this is null or its owner
     * activity is destroyed.
     */
    private static Dialog mDialog;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.layRoot)
    LinearLayout layRoot;
    @BindView(R.id.ll_main)
    View ll_main;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.flSendButton)
    View flSendButton;
    Utils utils;
    /**
     * Sent as pdf_id in the share request.
     */
    String share_article_doc_id = "";
    Activity mContext;

    public DialogSimplePopup(Activity mContext, String share_article_doc_id) {
        this.share_article_doc_id = share_article_doc_id;
        this.mContext = mContext;
        utils = new Utils(mContext);
        showDialog();
    }

    /**
     * Hides the soft keyboard for whichever view has focus in the given activity. When no view has
     * focus, nothing happens.
     */
    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showDialog() {
        // Constructing again while a dialog is showing in a live activity builds nothing new.
        if (mDialog == null || mDialog.getOwnerActivity().isDestroyed()) {
            mDialog = new Dialog(mContext);
            mDialog.setOwnerActivity(mContext);
            // Must come before setContentView, because Android rejects feature requests after the
            // content is set.
            Objects.requireNonNull(mDialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
            View view = View.inflate(mContext, R.layout.dialog_sharing, null);
            mDialog.setContentView(view);
            mDialog.setCancelable(true);
            Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 80% of the "width" value from Utils, so 1080 gives 864 px.
            mDialog.getWindow().setLayout((int) (utils.getInt("width", 0) * 0.8), LayoutParams.WRAP_CONTENT);
            mDialog.getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogUpTheme;
            WindowManager.LayoutParams wmlp = mDialog.getWindow().getAttributes();
            wmlp.y = 10;
            wmlp.x = 10;
            mDialog.getWindow().setAttributes(wmlp);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

            // Top margin is 10% of the "height" value (192 px for 1920), with 10 px on each side.
            params.setMargins(10, (int) (utils.getInt("height", 0) * 0.10), 10, 0);
            mDialog.show();
            // The EditTexts, layRoot and the button are null until this runs, so the layout params
            // and initListeners must follow it.
            ButterKnife.bind(this, view);
            layRoot.setLayoutParams(params);
            initListeners();

            // The dialog is cancelable, so this also clears the static field after a back press or
            // an outside touch.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    mDialog = null;
                }
            });
        }
    }

    private void initListeners() {
        et_name.setHint(mContext.getResources().getString(R.string.hint_name));
        et_email.setHint(mContext.getResources().getString(R.string.hint_email));
        et_message.setHint(mContext.getResources().getString(R.string.message));
        tvSubmit.setText(mContext.getResources().getString(R.string.submit));
        // Only the send button gets a listener, so onClick sees only its id.
        flSendButton.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flSendButton:
                // The checks short-circuit: if the name fails, the email is not checked. The
                // message only has to be non-empty. Any failure falls through to the "all fields
                // required" toast.
                if (Validations.checkNameValidation(mContext, et_name) &&
                        (Validations.checkEmailValidation(mContext, et_email))
                        && !et_message.getText().toString().isEmpty()
                        && et_message.getText().toString().length() > 0) {
                    // When offline, connectedToInternet shows a snackbar and returns false, and
                    // the dialog stays open with the entered text.
                    if (connectedToInternet()) {
                        hitApiSharingApi(et_name.getText().toString(), et_message.getText().toString(),
                                et_email.getText().toString()
                        );
                        // The dialog can close right after the request is queued because the
                        // response toasts use the activity, not the dialog's views.
                        dismiss();
                    }
                } else {
                    Toast.makeText(mContext,
                            mContext.getResources().getString(R.string.All_fields_required), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }
    }

    public void dismiss() {
        mDialog.dismiss();
        mDialog = null;
    }

    /**
     * Sent asynchronously; a toast tells whether the server accepted the share.
     */
    private void hitApiSharingApi(String name, String comments, String email) {
        // The method entry names the server action; the other keys carry the user id, this
        // dialog's document id and the three form values.
        final HashMap<String, String> map = new HashMap<>();
        map.put("method", "share_article_doc");
        map.put("user_id", utils.getUserID());
        map.put("pdf_id", share_article_doc_id);
        map.put("sent_to_email", email);
        map.put("message", comments);
        map.put("name", name);

        // Client details go with every request. The build number is a fixed literal, and the
        // language lookup passes "en" as its default.
        map.put("Device_used", "Android");
        map.put("App_used", "calnoza");
        map.put("Build_number", "35");
        map.put("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));
        // enqueue returns at once. On Android, Retrofit delivers onResponse and onFailure on the
        // main thread, so the toasts can be shown directly.
        RetrofitClient.getInstance().updateContentOption(map).enqueue(new Callback<NormalModel>() {
            @Override
            public void onResponse(@NonNull Call<NormalModel> call, @NonNull Response<NormalModel> response) {
                // An HTTP error status leaves body() null, which shows the generic error message,
                // as does a body whose isSuccess is false.
                Toast.makeText(mContext, mContext.getResources().getString(response.body() != null && response.body().isSuccess()
                        ? R.string.Message_sent_successfully : R.string.Something_went_wrong), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(@NonNull Call<NormalModel> call, @NonNull Throwable t) {
                // Reached on network or conversion errors, not on HTTP error codes, which go to
                // onResponse.
                Toast.makeText(mContext, mContext.getResources().getString(R.string.failed_to_coonnect), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public boolean connectedToInternet() {
        // Connection_Detector decides connectivity. A false result also shows a long red snackbar
        // anchored to layRoot, so this must run only after binding.
        if (new Connection_Detector(mContext).isConnectingToInternet()) {
            return true;
        } else {
            Snackbar snackbar = Snackbar.make(layRoot, mContext.getResources().getString(R.string.internet), Snackbar.LENGTH_LONG);
            View snackBarView = snackbar.getView();
            snackBarView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_red_color));
            snackbar.show();
            return false;
        }
    }


}
