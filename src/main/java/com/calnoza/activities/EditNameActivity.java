/*
 * Lets the user change their display name. The field shows the stored name as a hint, Done
 * validates the input and posts it to the server, and only a successful reply saves the new name
 * locally and closes the screen. The trimmed name is kept in apiName between validation and the
 * request, and the response callback reads it back from there. Stored values are read and written
 * through the inherited utils helper under the keys NAME, EMAIL and CURRENT_LANGUAGE.
 */
package com.calnoza.activities;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity;
import com.calnoza.models.EditProfileModel;
import com.calnoza.networks.RetrofitClient;
import com.calnoza.utils.Validations;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditNameActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.btnDone)
    View btnDone;
    @BindView(R.id.ivBack)
    View ivBack;

    /**
     * Set by checkInput just before hitApi runs; the success callback stores this value under
     * NAME.
     */
    String apiName = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_editname;
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreateStuff() {
        // The stored name is only a hint, so the field itself starts empty and the user types the
        // full new name.
        et_name.setHint(utils.getString("NAME",""));

        // Listeners are attached here rather than in initListener, which is empty; both clicks are
        // routed through onClick.
        btnDone.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click, including ids that match no case.
        hideKeyboard(this);
        switch (v.getId()){
            case R.id.btnDone:
                checkInput();
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }


    private void checkInput() {
        // The name is sent only when checkNameValidation accepts the field; trimming happens
        // afterwards, so "  ab  " is sent and stored as "ab".
        if(Validations.checkNameValidation(mContext, et_name)){
            apiName = et_name.getText().toString().trim();
            hitApi();
        }
    }


    private void hitApi() {
        // When connectedToInternet returns false, no loader is shown and nothing is sent.
        if (connectedToInternet(root_View)) {
            showLoader();
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("method", "edit_profile");
            paramMap.put("emailid", utils.getString("EMAIL",""));
            paramMap.put("name", apiName);
            paramMap.put("Device_used", "Android");
            paramMap.put("App_used", "calnoza");
            // Platform and build values are fixed strings sent with every request; EMAIL falls
            // back to an empty string and the language to en.
            paramMap.put("Build_number", "35");
            paramMap.put("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));
            RetrofitClient.getInstance().editNameApi(paramMap).enqueue(new Callback<EditProfileModel>() {

                @Override
                public void onResponse(@NonNull Call<EditProfileModel> call, @NonNull Response<EditProfileModel> response) {
                    // The loader is dismissed first in both callbacks, so it never stays up after
                    // a reply or a failure.
                    dissmisLoader();

                    // A null body covers an HTTP error or a reply that could not be parsed; only a
                    // body whose isSuccess is true changes the stored name.
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            utils.setString("NAME",apiName);
                            Toast.makeText(EditNameActivity.this, getResources().getString(R.string.name_changed_success),
                                    Toast.LENGTH_SHORT).show();
                            // Finishing only on success keeps the typed name on screen after a
                            // rejection, so the user can try again.
                            finish();
                        }else{
                            showAlertSnackBar(getResources().getString(R.string.Failed_name_error));
                        }
                    }else{
                        showAlertSnackBar("RESPONSE FAILED.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<EditProfileModel> call, @NonNull Throwable t) {
                    dissmisLoader();
                    showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                    t.printStackTrace();
                }
            });
        }
    }
}
