/*
 * Lets a signed-in user change their password. onCreateStuff wires the back and Done views. A Done
 * tap validates the three fields in checkInput, and when they pass, hitApi sends the request with
 * Retrofit and handles the reply in its callback. The trimmed values are kept in fields between
 * those two steps. A success shows the server's status text and closes the screen, and anything
 * else leaves it open.
 */
package com.calnoza.activities;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity;
import com.calnoza.customviews.MaterialEditText;
import com.calnoza.models.ChangePasswordModel;
import com.calnoza.networks.RetrofitClient;
import com.calnoza.utils.Validations;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.btnDone)
    View btnDone;
    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.et_oldPassword)
    MaterialEditText et_oldPassword;
    @BindView(R.id.et_newPassword)
    MaterialEditText et_newPassword;

    @BindView(R.id.et_confirmPassword)
    MaterialEditText et_confirmPassword;

    /**
     * checkInput fills these just before it calls hitApi, which reads them. The empty defaults are
     * never sent, because hitApi is private and reached only from checkInput.
     */
    String apiOldPassword = "", apiNewPassword = "", apiConfirmPassword = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_password;
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void onCreateStuff() {
        ivBack.setOnClickListener(this);
        btnDone.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        hideKeyboard(this);
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.btnDone:
                checkInput();
                break;
        }
    }

    private void checkInput() {
        // The checks run in order and stop at the first failure: old password, then new password,
        // then the confirm field. The confirm field is not validated on its own; it only has to
        // equal the trimmed new value, so "secret1 " and "secret1" match.
        if (Validations.checkPasswordValidation(mContext, et_oldPassword)) {
            apiOldPassword = et_oldPassword.getText().toString().trim();
            if (Validations.checkPasswordValidation(mContext, et_newPassword)) {
                apiNewPassword = et_newPassword.getText().toString().trim();
                apiConfirmPassword = et_confirmPassword.getText().toString().trim();
                if (apiNewPassword.equals(apiConfirmPassword)) {
                    hitApi();
                } else {
                    et_confirmPassword.setError(getResources().getString(R.string.confirm_password_validation));
                }
            }
        }
    }

    private void hitApi() {
        // When connectedToInternet returns false, nothing is sent and the loader is not shown.
        if (connectedToInternet(root_View)) {
            showLoader();
            HashMap<String, String> map = new HashMap<>();
            map.put("method", "ChangePassword");
            // The account is identified by the email stored under EMAIL, and an empty string is
            // sent if none is stored.
            map.put("emailid", utils.getString("EMAIL", ""));
            map.put("new_password", apiNewPassword);
            map.put("old_password", apiOldPassword);

            map.put("Device_used", "Android");
            map.put("App_used", "calnoza");
            map.put("Build_number", "35");
            map.put("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));


            Call<ChangePasswordModel> call = RetrofitClient.getInstance().changePasswordApi(map);
            call.enqueue(new Callback<ChangePasswordModel>() {
                @Override
                public void onResponse(@NonNull Call<ChangePasswordModel> call, @NonNull Response<ChangePasswordModel> response) {
                    dissmisLoader();
                    // A success flag gets the status toast and finish(). A failure flag gets the
                    // same toast and the screen stays open for another try. No body at all gets a
                    // generic snackbar.
                    if (response.body() != null) {

                        if (response.body().getChangePassword().getSuccess()) {
                            toast(response.body().getChangePassword().getStatus());
                            finish();
                        } else {
                            toast(response.body().getChangePassword().getStatus());
                        }
                    } else
                        showAlertSnackBar("RESPONSE FAILED.");
                }

                @Override
                public void onFailure(@NonNull Call<ChangePasswordModel> call, @NonNull Throwable t) {
                    dissmisLoader();
                    showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                    t.printStackTrace();
                }
            });
        }
    }
}
