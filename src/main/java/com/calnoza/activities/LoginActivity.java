/*
 * Drives the login screen: clicks on the three bound views all arrive in onClick. The login button
 * validates the email and password fields, trims them into apiEmail/apiPassword and posts them as
 * a form map to the login call. A reply whose success flag is 1 stores the user's name, token, ID,
 * flags and content options through utils and opens the landing page; any other reply or a
 * transport failure is shown in a snackbar. The forgot-password link opens DialogForgot, whose
 * callback is sendForgotEmail. Both network paths show a loader before sending and dismiss it in
 * every callback branch.
 */
package com.calnoza.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calnoza.DialogForgot;
import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity;
import com.calnoza.customviews.MaterialEditText;
import com.calnoza.models.ForgotModel;
import com.calnoza.models.ModelLoginData;
import com.calnoza.networks.RetrofitClient;
import com.calnoza.utils.Validations;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements DialogForgot.DialogForgotCallback{

    @BindView(R.id.tv_signup)
    TextView tv_signup;

    @BindView(R.id.btnLogin)
    View btnLogin;

    @BindView(R.id.et_password)
    MaterialEditText et_password;

    @BindView(R.id.et_email)
    EditText et_email;

    @BindView(R.id.tv_forgotPass)
    TextView tv_forgotPass;

    /**
     * Last validated, trimmed credentials: written only by checkInput and read by hitApi, so they
     * stay empty until a valid login attempt.
     */
    String apiEmail = "";
    String apiPassword = "";


    @Override
    protected void onCreateStuff() {}

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected Context getContext() {
        return this;
    }


    @Override
    protected void initUI() {}

    @Override
    protected void initListener() {
        // Each view uses the activity itself as its listener, so onClick tells them apart by view
        // ID.
        tv_signup.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tv_forgotPass.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.btnLogin:
                checkInput();
                break;

            case R.id.tv_signup:
                // Sign-up opens only when connectedToInternet passes for root_View; otherwise this
                // branch does nothing further.
                if(connectedToInternet(root_View))
                    openSignUpPage();
                break;

            case R.id.tv_forgotPass:
                // The activity is passed both as context and as DialogForgotCallback, so the
                // callback the dialog can invoke is sendForgotEmail below.
                new DialogForgot(this,this);
                break;

        }
    }

    private void checkInput() {
        // Because of &&, the password is checked only after the email check returns true, and no
        // request is made unless both pass.
        if(Validations.checkEmailValidation(mContext,et_email)&&Validations.checkPasswordValidation(mContext,et_password)) {
            apiEmail = et_email.getText().toString().trim();
            apiPassword = et_password.getText().toString().trim();
            // hitApi reads the two fields set just above, so they must be assigned before this
            // call.
            hitApi();
        }
    }


  private void hitApi()
  {
      // With no connection, nothing is sent and no loader is shown.
      if(connectedToInternet(root_View))
      {
          showLoader();

          // The request sends the trimmed apiEmail/apiPassword, and the trimmed email is what
          // gets saved on success.
          final String email       = apiEmail;
          // The method value selects the login action. Device, app and build values are fixed
          // strings, and LangCode falls back to "en" when no CURRENT_LANGUAGE is stored.
          HashMap<String,String> params = new HashMap<>();
          params.put("method",           "login");
          params.put("Device_used",      "Android");
          params.put("App_used",         "calnoza");
          params.put("Build_number",     "35");
          params.put("username",         email);
          params.put("timestamp",        "null");
          params.put("password",         apiPassword);
          params.put("LangCode",         utils.getString("CURRENT_LANGUAGE","en"));


          // enqueue is asynchronous, so hitApi returns while the loader is still showing and the
          // result arrives in one of the two callbacks.
          RetrofitClient.getInstance().loginApi(params).enqueue(new Callback<ModelLoginData>() {
              @Override
              public void onResponse(@NonNull Call<ModelLoginData> call, @NonNull Response<ModelLoginData> response ) {
                  // Dismissing before any branch means the loader never stays up, whatever the
                  // reply holds.
                  dissmisLoader();

                  // Retrofit gives a null body for an HTTP error status, so such replies also end
                  // in the generic "RESPONSE FAILED." branch.
                  if (response.body()!=null && response.body().getData()!=null)
                  {
                      // Only a success value of exactly 1 counts; any other value shows the
                      // server's status text instead.
                      if (response.body().getData().isSuccess()==1)
                      {

                          // Every session value is stored before openLandingPage so the next
                          // screen can read it. The email saved is the local copy taken before the
                          // request.
                          utils.setString("EMAIL",email);
                          utils.setString("NAME",response.body().getData().getName());
                          utils.setString("access_token",response.body().getData().getToken());
                          utils.setUserID(response.body().getData().getUser_id());
                          utils.setInt("ALLOWED",response.body().getData().getAllowed());
                          utils.setInt("MEDARKIVE_USER",response.body().getData().getMedarkive_user());
                          utils.setInt("ALBERT_USER",response.body().getData().getAlbert_user());
                          utils.setString("contentOption",response.body().getData().getContent_option());
                          utils.setString("interest",response.body().getData().getSpecialityInterest());

                          openLandingPage();
                      }
                      else
                      {
                          showAlertSnackBar(response.body().getData().getStatus());
                      }
                  }
                  else
                  {
                      showAlertSnackBar("RESPONSE FAILED.");
                  }
              }

              @Override
              public void onFailure(@NonNull Call<ModelLoginData> call, @NonNull Throwable throwable) {
                  dissmisLoader();
                  // Network or conversion errors land here, and the stack trace is printed for the
                  // log.
                  showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                  throwable.printStackTrace();
              }
          });
      }
  }


  @Override
  public void sendForgotEmail(String email)
  {
      // Unlike the login path, this checks connectivity through utils with the context rather than
      // root_View; when offline no request is made.
      if(utils.isConnectedToInternent(mContext))
      {
          showLoader();
          HashMap<String,String> params = new HashMap<>();
          // A different method value, with the address under "emailid" instead of "username" and
          // no password.
          params.put("method",            "frgtpassword");
          params.put("emailid",           email);
          params.put("Device_used",       "Android");
          params.put("App_used",          "calnoza");
          params.put("Build_number",      "35");
          params.put("LangCode",          utils.getString("CURRENT_LANGUAGE","en"));


          RetrofitClient.getInstance().forgotApi(params).enqueue(new Callback<ForgotModel>() {
              @Override
              public void onResponse(@NonNull Call<ForgotModel> call, @NonNull Response<ForgotModel> response) {

                  dissmisLoader();
                  // As in the login path, both the body and its data object must be present.
                  if(response.body()!=null && response.body().getData()!=null)
                  {
                      // The server's status is shown in a dialog rather than a snackbar, so the
                      // user must tap OK to dismiss it.
                      new AlertDialog.Builder(mContext)
                              .setMessage(response.body().getData().getStatus())
                              .setPositiveButton(getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                                  @Override
                                  public void onClick(DialogInterface dialog, int which) {
                                      // the dialog closes itself
                                  }
                              })
                              .show();
                  }
                  else
                  {
                      // A missing body or data object is reported with a toast here, unlike the
                      // login path's snackbar.
                      toast("RESPONSE FAILED.");
                  }

              }

              @Override
              public void onFailure(@NonNull Call<ForgotModel> call, @NonNull Throwable throwable) {

                  dissmisLoader();
                  showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                  throwable.printStackTrace();
              }
          });
      }
  }



}
