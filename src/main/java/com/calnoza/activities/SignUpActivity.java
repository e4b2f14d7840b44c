/*
 * Registers a new account. BaseActivity's onCreate calls initListener, which routes the button's
 * clicks to onClick. onClick runs the three field checks and, when all pass, hitApi sends the form
 * through RetrofitClient as an asynchronous call. The callback then clears the loader. On success
 * it stores the account and moves on to PrivacyActivity; otherwise it shows the server's status or
 * a failure snackbar.
 */
package com.calnoza.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity;
import com.calnoza.customviews.MaterialEditText;
import com.calnoza.models.ModelSignUp;
import com.calnoza.networks.RetrofitClient;
import com.calnoza.utils.Validations;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-up screen. Validates name, email and password, posts a registration request and keeps the
 * new account under the SIGNUP_ keys before opening the privacy onboarding, which makes it the
 * signed-in user.
 */
public class SignUpActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_email)
    EditText et_email;

    @BindView(R.id.et_password)
    MaterialEditText et_password;

    @BindView(R.id.btnSignUp)
    View btnSignUp;

    @Override
    protected int getContentView() {
        return R.layout.activity_signup;
    }

    @Override
    protected void onCreateStuff() {}

    @Override
    protected void initUI() {}

    @Override
    protected void initListener() {
        btnSignUp.setOnClickListener(this);
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    public void onClick(View view) {
        // The && chain stops at the first failed check, so later fields are only checked once the
        // earlier ones pass.
        if (view.getId() == R.id.btnSignUp
                && Validations.checkNameValidation(mContext, et_name)
                && Validations.checkEmailValidation(mContext, et_email)
                && Validations.checkPasswordValidation(mContext, et_password)) {
            hitApi();
        }
    }

    private void hitApi() {
        // When offline, this overload shows the no-connection snackbar on root_View and nothing is
        // sent.
        if (connectedToInternet(root_View)) {
            showLoader();
            // Name and email are trimmed and kept in finals, so the callback stores the same
            // values that were sent; the password goes as typed.
            final String email = et_email.getText().toString().trim();
            final String name = et_name.getText().toString().trim();
            HashMap<String, String> params = new HashMap<>();
            params.put("method", "registration");
            params.put("Device_used", "Android");
            params.put("App_used", "calnoza");
            params.put("Build_number", "35");
            params.put("name", name);
            params.put("emailid", email);
            params.put("password", et_password.getText().toString());
            // The language falls back to "en" when none was chosen.
            params.put("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));

            RetrofitClient.getInstance().signupApi(params).enqueue(new Callback<ModelSignUp>() {
                @Override
                public void onResponse(@NonNull Call<ModelSignUp> call, @NonNull Response<ModelSignUp> response) {
                    // Dismissed before either branch, so the loader comes down whatever the reply
                    // holds.
                    dissmisLoader();
                    // Retrofit leaves the body null for an error status, which lands in the
                    // "RESPONSE FAILED." branch.
                    if (response.body() != null && response.body().getData() != null) {
                        if (response.body().getData().getSuccess()) {
                            utils.setString("SIGNUP_EMAIL", email);
                            utils.setString("SIGNUP_Name", name);
                            utils.setString("SIGNUP_USERID", response.body().getData().getUser_id());
                            startActivity(new Intent(mContext, PrivacyActivity.class));
                            // finish removes the sign-up screen, so back does not return to it.
                            finish();
                        } else {
                            showAlertSnackBar(response.body().getData().getStatus());
                        }
                    } else {
                        showAlertSnackBar("RESPONSE FAILED.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ModelSignUp> call, @NonNull Throwable throwable) {
                    dissmisLoader();
                    showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                    // Reached on a network error or a reply Retrofit could not convert; the trace
                    // goes only to the log.
                    throwable.printStackTrace();
                }
            });
        }
    }
}
