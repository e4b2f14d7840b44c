/*
 * Builds the settings tab of the landing screen: it binds row and label views from
 * R.layout.fragment_lannding_setting, shows the app version, and wires each row to a screen or an
 * action. Every row click first checks connectedToInternet() and calls showInternetAlert when that
 * is false. initListeners applies the locale from utils.getCurrentLanguageCode() and then reloads
 * the label texts. The language row runs a chain: the bottom sheet reports a choice to
 * mlanguageListner, which stores it and opens showAlertDialog, and that dialog's OK button hands
 * the code to the host LandingActivity.
 */
package com.calnoza.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.calnoza.BottomUpSheet;
import com.calnoza.R;
import com.calnoza.activities.ChangePasswordActivity;
import com.calnoza.activities.ChangeSpecialityActivity;
import com.calnoza.activities.CpdChoicesSettingActivity;
import com.calnoza.activities.EditNameActivity;
import com.calnoza.activities.FeedbackActivity;
import com.calnoza.activities.LandingActivity;
import com.calnoza.activities.LoginActivity;
import com.calnoza.activities.PrivacyOptionActivity;
import com.calnoza.activities.WebviewActivity;

import java.util.Locale;

public class LanndingSettingFragment extends BaseFragment {
    LandingActivity landingActivity;
    @BindView(R.id.rl_password)
    View rl_password;
    @BindView(R.id.rl_name)
    View rl_name;
    @BindView(R.id.rl_logout)
    View rl_logout;
    @BindView(R.id.rl_change_lang)
    View rl_change_lang;
    @BindView(R.id.rl_choices)
    View rl_choices;
    @BindView(R.id.rl_Speciality)
    View rl_Speciality;
    @BindView(R.id.rl_privacyOption)
    View rl_privacyOption;
    @BindView(R.id.rl_terms_user)
    View rl_terms_user;
    @BindView(R.id.rl_privacyPolicy)
    View rl_privacyPolicy;
    @BindView(R.id.rl_feedback)
    View rl_feedback;


    @BindView(R.id.tv_password)
    TextView tv_password;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.tv_change_lang)
    TextView tv_change_lang;
    @BindView(R.id.tv_choices)
    TextView tv_choices;
    @BindView(R.id.tv_privacyOption)
    TextView tv_privacyOption;
    @BindView(R.id.tv_Speciality)
    TextView tv_Speciality;
    @BindView(R.id.tv_feedback)
    TextView tv_feedback;
    @BindView(R.id.tv_privacyPolicy)
    TextView tv_privacyPolicy;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    /**
     * Obtained once through BottomUpSheet.getSheet() when the fragment is constructed;
     * showLanguageChangeDialog rebuilds it against the current activity and re-attaches the
     * listener each time it opens.
     */
    private BottomUpSheet mBottomUpSheet = BottomUpSheet.getSheet();

    /**
     * Receives the code picked in the bottom sheet. An empty string is ignored, so nothing is
     * stored and no dialog appears. Any other value is saved under the CURRENT_LANGUAGE key before
     * the confirmation dialog is shown, so the stored code is already updated when the user
     * presses OK.
     */
    BottomUpSheet.OnOptionSelectedListener mlanguageListner = new BottomUpSheet.OnOptionSelectedListener() {
        @Override
        public void onOptionSelected(String selectedLang) {
            if (!selectedLang.isEmpty()){
                utils.setString("CURRENT_LANGUAGE",selectedLang);
                showAlertDialog(selectedLang);
            }
        }
    };

    @Override
    protected void onCreateStuff() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        landingActivity = (LandingActivity) getActivity();
        // Called with the stored code before any label text is read below.
        changeLanguageNew(utils.getCurrentLanguageCode());
        // The label is the R.string.version text, a space, then the package versionName. If the
        // package lookup throws, the exception is only printed and tvVersion keeps its layout
        // text.
        try {
            String version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            tvVersion.setText(getResources().getString(R.string.version)+" "+version);
        } catch (Exception e) {
            e.printStackTrace();
        }

        rl_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout clears the stored preferences, so it is refused while offline, like every
                // other row here.
                if (connectedToInternet()) {
                    // Keep the chosen language across the preference reset
                    String currentlange=utils.getCurrentLanguageCode();
                    utils.clear_shf();
                    utils.setString("CURRENT_LANGUAGE",currentlange);
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    // Finishing the host removes it from the back stack, so Back from the login
                    // screen does not return to this signed-out settings page.
                    getActivity().finish();
                } else {
                    showInternetAlert(rl_change_lang);
                }
            }
        });

        rl_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectedToInternet()) {
                    Intent intent = new Intent(getActivity(), EditNameActivity.class);
                    startActivity(intent);
                } else {
                    showInternetAlert(rl_change_lang);
                }
            }
        });

        rl_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectedToInternet()) {
                    Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
                    startActivity(intent);
                } else {
                    showInternetAlert(rl_change_lang);
                }
            }
        });

        rl_change_lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectedToInternet()) {
                    // Language changes are only offered while online; the actual switch happens
                    // later, in showAlertDialog.
                    showLanguageChangeDialog();
                } else {
                    showInternetAlert(rl_change_lang);
                }
            }
        });

        rl_choices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectedToInternet()) {
                    Intent intent = new Intent(getActivity(),
                            CpdChoicesSettingActivity.class);
                    startActivity(intent);
                } else {
                    showInternetAlert(rl_change_lang);
                }
            }
        });
        rl_privacyOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectedToInternet()) {
                    Intent intent = new Intent(getActivity(), PrivacyOptionActivity.class);
                    startActivity(intent);
                } else {
                    showInternetAlert(rl_change_lang);
                }
            }
        });

        rl_terms_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectedToInternet()) {
                    // The terms and privacy rows both open WebviewActivity and differ only in the
                    // "title" extra, "terms" here and "privacy" below.
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    intent.putExtra("title","terms");
                    startActivity(intent);
                } else {
                    showInternetAlert(rl_change_lang);
                }
            }
        });

        rl_Speciality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectedToInternet()) {
                    Intent intent = new Intent(getActivity(), ChangeSpecialityActivity.class);
                    startActivity(intent);
                } else {
                    showInternetAlert(rl_change_lang);
                }
            }
        });

        rl_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectedToInternet()) {
                    Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                    startActivity(intent);
                } else {
                    showInternetAlert(rl_change_lang);
                }
            }
        });
        rl_privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectedToInternet()) {
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    intent.putExtra("title","privacy");
                    startActivity(intent);
                } else {
                    showInternetAlert(rl_change_lang);
                }
            }
        });
    }
    /**
     * Confirms a language change that is already stored. The dialog cannot be dismissed with Back
     * or an outside tap, so OK is the only way out, and OK passes selectedOption to
     * LandingActivity.changeLanguage. That cast needs the host to be a LandingActivity when the
     * button is pressed.
     */
    public void showAlertDialog(final String selectedOption) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.text_success));
        builder.setMessage(getResources().getString(R.string.text_lang_success_message))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ((LandingActivity) getActivity()).changeLanguage(selectedOption);
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Rebuilds the sheet for the current activity, then sets the listener and the current code
     * before show(), so the sheet opens already knowing both.
     */
    public void showLanguageChangeDialog() {
        mBottomUpSheet.buildBottotmUpSheet(getActivity());
        mBottomUpSheet.setCustomObjectListener(mlanguageListner);
        mBottomUpSheet.setCurrentLangCode(utils.getCurrentLanguageCode());
        mBottomUpSheet.show();
    }
    @Override
    protected void initListeners() {
        // Sets the default Locale and the resources configuration to the stored code before any
        // label is read, so each getString below resolves in that language. For example, a stored
        // code of "fr" makes these lookups use the French string resources where they exist.
        String languageToLoad = utils.getCurrentLanguageCode();
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity().getResources().updateConfiguration(config, getActivity().getResources().getDisplayMetrics());
        // Text is set in code rather than left to the layout, so the labels follow the locale just
        // applied.
        tv_logout.setText(getActivity().getResources().getString(R.string.logout));
        tv_name.setText(getActivity().getResources().getString(R.string.edit_name));
        tv_password.setText(getActivity().getResources().getString(R.string.change_password));
        tv_change_lang.setText(getActivity().getResources().getString(R.string.change_language));
        tv_choices.setText(getActivity().getResources().getString(R.string.cpd_choice));
        tv_privacyOption.setText(getActivity().getResources().getString(R.string.consent_settings));
        tv_Speciality.setText(getActivity().getResources().getString(R.string.SpecialityIntereset));
        tv_feedback.setText(getActivity().getResources().getString(R.string.feedback));
        tv_privacyPolicy.setText(getActivity().getResources().getString(R.string.privacy_policy));
        tvTitle.setText(getActivity().getResources().getString(R.string.title_tab_setting));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logs; no labels are refreshed on resume.
        Log.e("onResume", "ChatFragment");
    }

    @Override
    protected int getContentView() {
        // Every @BindView id above must exist in this layout, because the binding class throws
        // when a required view is missing.
        return R.layout.fragment_lannding_setting;
    }
}
