/*
 * Collects the consent choices that finish signup. The user picks one role among clinician,
 * patient, researcher and other, and sets two yes/no toggles; Accept checks them, derives
 * content_option and sends everything to the "privacy_settings" call. On success, the values
 * stored under the SIGNUP_ keys are copied to the signed-in keys, several flags are set, and the
 * privacy scroll view is swapped for the welcome view. The welcome image depends on the current
 * language code, and the back button does nothing on this screen.
 */
package com.calnoza.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity;
import com.calnoza.models.PrivacySettingsModel;
import com.calnoza.networks.RetrofitClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.iv_Welcome)
    ImageView iv_Welcome;

    @BindView(R.id.btnGotIt)
    View btnGotIt;
    @BindView(R.id.tv_signup)
    TextView tv_signup;
    @BindView(R.id.sv_welcome)
    ScrollView sv_welcome;
    @BindView(R.id.sv_privacy)
    ScrollView sv_privacy;
    @BindView(R.id.btnAcceptPrivacy)
    View btnAcceptPrivacy;

    @BindView(R.id.ll_check_sponsered)
    View ll_check_sponsered;

    @BindView(R.id.ll_check_clinician)
    View ll_check_clinician;

    @BindView(R.id.ll_check_other)
    View ll_check_other;

    @BindView(R.id.ll_check_patient)
    View ll_check_patient;

    @BindView(R.id.ll_check_researcher)
    View ll_check_researcher;

    @BindView(R.id.img_check_other)
    ImageView img_check_other;

    @BindView(R.id.img_check_clinician)
    ImageView img_check_clinician;

    @BindView(R.id.img_check_patient)
    ImageView img_check_patient;

    @BindView(R.id.img_check_researcher)
    ImageView img_check_researcher;

    @BindView(R.id.ll_check_minimum)
    View ll_check_minimum;
    @BindView(R.id.tv_yes_sponsored)
    TextView tv_yes_sponsored;
    @BindView(R.id.tv_no_sponsored)
    TextView tv_no_sponsored;
    @BindView(R.id.ll_sponsored_yes)
    LinearLayout ll_sponsored_yes;
    @BindView(R.id.ll_sponsored_no)
    LinearLayout ll_sponsored_no;
    @BindView(R.id.tv_yes_minimum)
    TextView tv_yes_minimum;
    @BindView(R.id.tv_no_minimum)
    TextView tv_no_minimum;
    @BindView(R.id.ll_minimum_yes)
    LinearLayout ll_minimum_yes;
    @BindView(R.id.ll_minimum_no)
    LinearLayout ll_minimum_no;


    /**
     * State of the sponsored toggle; together with minimumCheck it decides content_option when
     * Accept is tapped.
     */
    boolean sponseredCheck = false;
    /**
     * The four role flags act as a single choice; disableAllWhy clears all of them before one is
     * set.
     */
    boolean clinicianCheck = false;
    boolean patientCheck = false;
    boolean researcherCheck = false;
    boolean otherCheck = false;
    /**
     * The role string sent to the server. It keeps the last role picked and stays "" until one is
     * chosen.
     */
    String why_use_albert = "";
    /**
     * Filled in only on Accept, with "0", "1" or "2" depending on the two toggles.
     */
    String content_option = "";
    boolean minimumCheck = false;
    boolean whyCheck = false;


    @Override
    protected int getContentView() {
        return R.layout.activity_privacy;
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onCreateStuff() {

    }

    @Override
    protected void initUI() {
    }


    @Override
    protected void initListener() {
        tv_signup.setOnClickListener(this);
        btnAcceptPrivacy.setOnClickListener(this);
        ll_check_minimum.setOnClickListener(this);
        ll_check_sponsered.setOnClickListener(this);
        btnGotIt.setOnClickListener(this);
        ll_check_clinician.setOnClickListener(this);
        ll_check_patient.setOnClickListener(this);
        ll_check_researcher.setOnClickListener(this);
        ll_check_other.setOnClickListener(this);


        // These are substring checks, so a code like "en-US" matches English; "en" is tested
        // before "ru", and any other code gets the Spanish image.
        if (utils.getCurrentLanguageCode().contains("en")) {
            utils.loadImage(this, R.drawable.img_info_en, iv_Welcome);
        } else if (utils.getCurrentLanguageCode().contains("ru")) {
            utils.loadImage(this, R.drawable.img_info_ru, iv_Welcome);
        } else {
            utils.loadImage(this, R.drawable.img_info_es, iv_Welcome);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAcceptPrivacy:
                // A role must be chosen first; without one, the role dialog is shown and nothing
                // is sent.
                if (!otherCheck && !researcherCheck && !patientCheck && !clinicianCheck) {
                    confirmAlert();
                    return;
                }

                // At least one of the two toggles must be on, otherwise the warning dialog is
                // shown and nothing is sent.
                if (!minimumCheck && !sponseredCheck) {
                    confirmAlertAfraid(getResources().getString(R.string.dialog_ok));
                    return;
                }
                // Both toggles on gives "2", only the minimum toggle gives "0" and only the
                // sponsored toggle gives "1"; both off was already stopped above.
                if (minimumCheck && sponseredCheck) {
                    content_option = "2";
                } else if (minimumCheck)
                    content_option = "0";
                else if (sponseredCheck) {
                    content_option = "1";
                }
                hitApi();
                break;
            case R.id.ll_check_clinician:
                // Clearing every role first keeps a single selected icon and a single true flag.
                disableAllWhy();
                why_use_albert = "clinician";
                clinicianCheck = true;
                img_check_clinician.setImageResource(R.drawable.ic_check_selected);
                break;


            case R.id.ll_check_patient:

                disableAllWhy();
                why_use_albert = "patient";
                patientCheck = true;
                img_check_patient.setImageResource(R.drawable.ic_check_selected);
                break;

            case R.id.ll_check_researcher:
                disableAllWhy();
                why_use_albert = "researcher";
                researcherCheck = true;
                img_check_researcher.setImageResource(R.drawable.ic_check_selected);
                break;


            case R.id.ll_check_other:

                disableAllWhy();
                why_use_albert = "other";
                otherCheck = true;
                img_check_other.setImageResource(R.drawable.ic_check_selected);

                break;

            case R.id.btnGotIt:
                openLandingPage();
                break;
            case R.id.tv_signup:
                openSignUpPage();
                break;
            case R.id.ll_check_minimum:
                // Turning the minimum toggle off shows the warning dialog with the "change" label
                // but still switches it off. The yes/no text and background colors are swapped to
                // match. The sponsored toggle below flips without a dialog.
                if (minimumCheck) {
                    confirmAlertAfraid(getResources().getString(R.string.change));
                    minimumCheck = false;
                    tv_yes_minimum.setTextColor(ContextCompat.getColor(mContext, R.color.app_color));
                    tv_no_minimum.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    ll_minimum_no.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_color));
                    ll_minimum_yes.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    minimumCheck = true;
                    tv_yes_minimum.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tv_no_minimum.setTextColor(ContextCompat.getColor(mContext, R.color.app_color));
                    ll_minimum_no.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    ll_minimum_yes.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_color));
                }
                break;
            case R.id.ll_check_sponsered:
                if (sponseredCheck) {
                    sponseredCheck = false;
                    tv_yes_sponsored.setTextColor(ContextCompat.getColor(mContext, R.color.app_color));
                    tv_no_sponsored.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    ll_sponsored_no.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_color));
                    ll_sponsored_yes.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    sponseredCheck = true;
                    tv_yes_sponsored.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tv_no_sponsored.setTextColor(ContextCompat.getColor(mContext, R.color.app_color));
                    ll_sponsored_no.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    ll_sponsored_yes.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_color));
                }
                break;
        }
    }

    /**
     * Resets all icons and flags but leaves why_use_albert alone; each caller overwrites it
     * immediately afterwards.
     */
    private void disableAllWhy() {
        img_check_clinician.setImageResource(R.drawable.ic_check);
        img_check_patient.setImageResource(R.drawable.ic_check);
        img_check_other.setImageResource(R.drawable.ic_check);
        img_check_researcher.setImageResource(R.drawable.ic_check);
        clinicianCheck = false;
        patientCheck = false;
        researcherCheck = false;
        otherCheck = false;
    }

    private void hitApi() {
        // Nothing is sent without a connection; with one, the loader stays up until either
        // callback dismisses it.
        if (connectedToInternet(root_View)) {
            showLoader();
            HashMap<String, String> params = new HashMap<>();

            params.put("method", "privacy_settings");
            // The email is the one saved during signup; the language falls back to "en" when none
            // is stored.
            params.put("emailid", utils.getString("SIGNUP_EMAIL", ""));
            params.put("why_use_albert", why_use_albert);
            params.put("content_option", content_option);
            params.put("Device_used", "Android");
            params.put("App_used", "calnoza");
            params.put("Build_number", "35");
            params.put("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));


            RetrofitClient.getInstance().privacySetting(params).enqueue(new Callback<PrivacySettingsModel>() {
                @Override
                public void onResponse(@NonNull Call<PrivacySettingsModel> call, @NonNull Response<PrivacySettingsModel> response) {
                    dissmisLoader();
                    // A missing body and an unsuccessful result both show the same message and
                    // leave the screen on the privacy form.
                    if (response.body() != null) {
                        if (response.body().getData().getSuccess()) {
                            // The signup values become the signed-in user's values; the user ID
                            // falls back to "-1" if none was stored.
                            utils.setString("EMAIL", utils.getString("SIGNUP_EMAIL", ""));
                            utils.setString("NAME", utils.getString("SIGNUP_Name", ""));
                            utils.setUserID(utils.getString("SIGNUP_USERID", "-1"));
                            // The chosen content option is kept locally, as well as being sent in
                            // the request.
                            utils.setString("contentOption", content_option);
                            utils.setInt("ALLOWED", 1);
                            utils.setInt("ALBERT_USER", 1);
                            showWelcomeView();

                        } else {
                            showAlertSnackBar("RESPONSE FAILED.");
                        }
                    } else {
                        showAlertSnackBar("RESPONSE FAILED.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PrivacySettingsModel> call, @NonNull Throwable t) {
                    dissmisLoader();
                    showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * The dialog has a single button that only closes it. The label is passed in, so the same
     * warning serves Accept ("ok") and switching the minimum toggle off ("change").
     */
    void confirmAlertAfraid(String btn_text) {
        new AlertDialog.Builder(mContext)
                .setTitle(getResources().getString(R.string.afraid_text))
                .setMessage(getResources().getString(R.string.we_need))
                .setPositiveButton(btn_text, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })

                .show();
    }

    /**
     * Shown when Accept is tapped with no role chosen; its button only closes it.
     */
    void confirmAlert() {
        new AlertDialog.Builder(mContext)
                .setTitle(getResources().getString(R.string.Oops))
                .setMessage(mContext.getResources().getString(R.string.why_you_use_albert))
                .setPositiveButton(getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })

                .show();
    }

    /**
     * Swaps the two scroll views, so the welcome content replaces the privacy form on the same
     * screen.
     */
    private void showWelcomeView() {
        sv_welcome.setVisibility(View.VISIBLE);
        sv_privacy.setVisibility(View.GONE);
    }


    /**
     * Leaving this empty keeps the back button from closing the screen.
     */
    @Override
    public void onBackPressed() {

    }


}
