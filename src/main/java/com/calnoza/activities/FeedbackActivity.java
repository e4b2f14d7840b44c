/*
 * Collects free-text feedback and posts it to the server when Done is tapped, provided the trimmed
 * text is not empty. Click handling is attached in initListener, and onClick routes the back and
 * Done buttons. hitApi builds the request form from the text plus stored account and language
 * values. Its callback either thanks the user and leaves the screen or shows a snackbar.
 */
package com.calnoza.activities;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity;
import com.calnoza.models.NormalModel;
import com.calnoza.networks.RetrofitClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.etFeedback)
    EditText etFeedback;

    @BindView(R.id.btnDone)
    View btnDone;

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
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
        btnBack.setOnClickListener(this);
        btnDone.setOnClickListener(this);
    }

    @Override
    protected void onCreateStuff() {

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){
                case R.id.btnBack:onBackPressed();break;
                // Emptiness is judged on the trimmed text, so input of only spaces gets the
                // invalid-feedback toast, while the text handed to hitApi is the untrimmed
                // original.
                case R.id.btnDone:if(etFeedback.getText().toString().trim().length() > 0)
                {
                    hitApi(etFeedback.getText().toString());
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.feedback_invalid), Toast.LENGTH_SHORT).show();
                }
                    break;
        }
    }

    private void hitApi(String feedback) {
        // When connectedToInternet returns false, no loader is shown and no request is made.
        if (connectedToInternet(root_View)) {
            showLoader();
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("method", "feedback");
            // EMAIL falls back to an empty string when nothing is stored, and CURRENT_LANGUAGE
            // falls back to en.
            paramMap.put("emailid", utils.getString("EMAIL",""));
            paramMap.put("feedback_content", feedback);
            paramMap.put("Device_used", "Android");
            paramMap.put("App_used", "calnoza");
            // These fixed platform and build values match the ones sent by the edit-name request.
            paramMap.put("Build_number", "35");
            paramMap.put("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));
            RetrofitClient.getInstance().feedback(paramMap)
                    .enqueue(new Callback<NormalModel>() {

                        @Override
                        public void onResponse(@NonNull Call<NormalModel> call, @NonNull Response<NormalModel> response) {
                            // Only a reply that reports success counts as sent: the thanks toast is
                            // shown and the screen closes. Otherwise the typed feedback stays.
                            dissmisLoader();
                            if (response.body() == null || !response.body().isSuccess()) {
                                showAlertSnackBar(getResources().getString(R.string.Something_went_wrong));
                                return;
                            }
                            toast(getResources().getString(R.string.feedback_thanku));
                            // Leaving through onBackPressed takes the same path as the back
                            // button, rather than calling finish directly.
                            onBackPressed();
                        }

                        @Override
                        public void onFailure(@NonNull Call<NormalModel> call, @NonNull Throwable t) {
                            // The loader is dismissed before reporting, and the typed text stays
                            // in the field for another attempt.
                            dissmisLoader();
                            showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                            t.printStackTrace();
                        }
                    });
        }
    }


}
