/*
 * Shows two rows of yes/no consent switches, one for the minimum setting and one for the sponsored
 * setting, in two sets: plain and "_library". Below them is a list of dynamic consent items. When
 * listeners are set up, one request fetches the consent settings. Its reply replaces the list data
 * and sets all four switches. Tapping a switch row flips its flag, recolours the row and sends an
 * update_content_option request; the value sent is built from the plain flags only. Changes to
 * list items come back through saveContentOption and are sent as update_consent_octa. All three
 * requests go through the same Retrofit call, updateContentOption, and differ only in the "method"
 * field.
 */
package com.calnoza.activities;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity;
import com.calnoza.adaptors.ConsentSettingAdaptor;
import com.calnoza.models.ConsentSettings;
import com.calnoza.models.NormalModel;
import com.calnoza.networks.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's callback so that item changes in the list reach this activity.
 */
public class PrivacyOptionActivity extends BaseActivity implements ConsentSettingAdaptor.CLickCallback {
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.btnDone)
    View btnDone;
    @BindView(R.id.ll_check_minimum)
    View ll_check_minimum;
    @BindView(R.id.ll_check_sponsered)
    View ll_check_sponsered;
    @BindView(R.id.ll_minimum_yes)
    LinearLayout ll_minimum_yes;
    @BindView(R.id.ll_minimum_no)
    LinearLayout ll_minimum_no;
    @BindView(R.id.tv_yes_minimum)
    TextView tv_yes_minimum;
    @BindView(R.id.tv_no_minimum)
    TextView tv_no_minimum;
    @BindView(R.id.ll_sponsored_yes)
    LinearLayout ll_sponsored_yes;
    @BindView(R.id.ll_sponsored_no)
    LinearLayout ll_sponsored_no;
    @BindView(R.id.tv_yes_sponsored)
    TextView tv_yes_sponsored;
    @BindView(R.id.tv_no_sponsored)
    TextView tv_no_sponsored;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Not view-bound; it is created in onCreateStuff around dataList.
     */
    ConsentSettingAdaptor consentSettingAdaptor;
    @BindView(R.id.fl_loader)
    FrameLayout fl_loader;

    @BindView(R.id.ll_check_minimum_library)
    View ll_check_minimum_library;
    @BindView(R.id.ll_check_sponsered_library)
    View ll_check_sponsered_library;
    @BindView(R.id.ll_minimum_yes_library)
    LinearLayout ll_minimum_yes_library;
    @BindView(R.id.ll_minimum_no_library)
    LinearLayout ll_minimum_no_library;
    @BindView(R.id.tv_yes_minimum_library)
    TextView tv_yes_minimum_library;
    @BindView(R.id.tv_no_minimum_library)
    TextView tv_no_minimum_library;
    @BindView(R.id.ll_sponsored_yes_library)
    LinearLayout ll_sponsored_yes_library;
    @BindView(R.id.ll_sponsored_no_library)
    LinearLayout ll_sponsored_no_library;
    @BindView(R.id.tv_yes_sponsored_library)
    TextView tv_yes_sponsored_library;
    @BindView(R.id.tv_no_sponsored_library)
    TextView tv_no_sponsored_library;

    /**
     * The content area; it is made visible once the consent fetch finishes, whether it succeeded
     * or failed.
     */
    @BindView(R.id.llData)
    NestedScrollView llData;


    /**
     * Holds the last encoded option. It starts from the stored "contentOption" value and is
     * overwritten by each call to checkDataBeforSave.
     */
    String contentOption = "";
    /**
     * minimumCheck and sponseredCheck record which cell of each plain row is highlighted. The
     * make*Enable and make*Disable methods keep each flag and its colours in step.
     */
    boolean minimumCheck = false;
    boolean whyCheck = false;
    boolean sponseredCheck = false;
    String contentOption_library = "";
    boolean minimumCheck_library = false;
    boolean whyCheck_library = false;
    boolean sponseredCheck_library = false;
    /**
     * The same list object is shared with the adapter and is only cleared and refilled in place.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    ArrayList<ConsentSettings.DynamicConsent.GetDynamicConsentIos> dataList = new ArrayList<>();

    @Override
    protected void initUI() {

    }

    @Override
    protected void onCreateStuff() {
        // The stored value only seeds the field. The switches themselves are set from the server
        // reply, not from this value.
        contentOption = utils.getString("contentOption", "");
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setHasFixedSize(true);
        // Passing this as the callback routes item edits to saveContentOption.
        consentSettingAdaptor = new ConsentSettingAdaptor(mContext, dataList, this);
        rv.setAdapter(consentSettingAdaptor);
    }

    @Override
    protected void initListener() {
        btnBack.setOnClickListener(this);
        btnDone.setOnClickListener(this);
        ll_check_minimum.setOnClickListener(this);
        ll_check_sponsered.setOnClickListener(this);
        ll_check_minimum_library.setOnClickListener(this);
        ll_check_sponsered_library.setOnClickListener(this);
        // Starts the consent fetch. Its reply writes to the adapter, dataList and the switch
        // views, so these must already exist when it returns.
        getConsentDataApi();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnDone:
                // Done re-sends the option built from the current flags without changing any of
                // them.
                checkDataBeforSave();
                break;
            case R.id.ll_check_minimum:
                // Flips the state. For example, if minimumCheck is true, the row is switched to
                // "No" and the flag becomes false.
                if (minimumCheck) {
                    makeMinimumCheckDisable();
                } else {
                    makeMinimumCheckEnable();
                }
                // Each toggle sends an update right away. With minimum on and sponsored off, "0"
                // is sent.
                checkDataBeforSave();
                break;
            case R.id.ll_check_minimum_library:
                if (minimumCheck_library) {
                    makeMinimumCheckDisable_library();
                } else {
                    makeMinimumCheckEnable_library();
                }
                // The library flags only change their own row's colours. The value sent is still
                // built from minimumCheck and sponseredCheck, because the library flags are never
                // encoded.
                checkDataBeforSave();
                break;
            case R.id.ll_check_sponsered:
                if (sponseredCheck) {
                    makeSponsoredCheckDisable();
                } else {
                    makeSponsoredCheckEnable();
                }
                checkDataBeforSave();
                break;
            case R.id.ll_check_sponsered_library:
                if (sponseredCheck_library) {
                    makeSponsoredCheckDisable_library();
                } else {
                    makeSponsoredCheckEnable_library();
                }
                checkDataBeforSave();
                break;
        }

    }

    // Encodes the two switches as the content option: "2" both, "-1" none, "0" minimum only, "1" sponsored only
    private void checkDataBeforSave() {
        if (minimumCheck && sponseredCheck) {
            contentOption = "2";
        } else if (!minimumCheck && !sponseredCheck) {
            contentOption = "-1";
        } else if (minimumCheck) {
            contentOption = "0";
        } else if (sponseredCheck) {
            contentOption = "1";
        }
        hitApi(contentOption);

    }

    /**
     * In the off state, the "No" cell gets the app colour as background with white text, and the
     * "Yes" cell is white with app-colour text. The Enable methods apply the mirror image, and all
     * four rows use this same scheme.
     */
    private void makeMinimumCheckDisable() {
        minimumCheck = false;
        tv_yes_minimum.setTextColor(ContextCompat.getColor(mContext, R.color.app_color));
        tv_no_minimum.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        ll_minimum_no.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_color));
        ll_minimum_yes.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
    }

    private void makeMinimumCheckEnable() {
        minimumCheck = true;
        tv_yes_minimum.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tv_no_minimum.setTextColor(ContextCompat.getColor(mContext, R.color.app_color));
        ll_minimum_no.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        ll_minimum_yes.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_color));
    }


    /**
     * The same colour scheme, applied to the library minimum row and its own flag.
     */
    private void makeMinimumCheckDisable_library() {
        minimumCheck_library = false;
        tv_yes_minimum_library.setTextColor(ContextCompat.getColor(mContext, R.color.app_color));
        tv_no_minimum_library.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        ll_minimum_no_library.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_color));
        ll_minimum_yes_library.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
    }

    private void makeMinimumCheckEnable_library() {
        minimumCheck_library = true;
        tv_yes_minimum_library.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tv_no_minimum_library.setTextColor(ContextCompat.getColor(mContext, R.color.app_color));
        ll_minimum_no_library.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        ll_minimum_yes_library.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_color));
    }

    private void makeSponsoredCheckDisable() {
        sponseredCheck = false;
        tv_yes_sponsored.setTextColor(ContextCompat.getColor(mContext, R.color.app_color));
        tv_no_sponsored.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        ll_sponsored_no.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_color));
        ll_sponsored_yes.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
    }

    private void makeSponsoredCheckEnable() {
        sponseredCheck = true;
        tv_yes_sponsored.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tv_no_sponsored.setTextColor(ContextCompat.getColor(mContext, R.color.app_color));
        ll_sponsored_no.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        ll_sponsored_yes.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_color));
    }

    /**
     * The same colour scheme, applied to the library sponsored row.
     */
    private void makeSponsoredCheckDisable_library() {
        sponseredCheck_library = false;
        tv_yes_sponsored_library.setTextColor(ContextCompat.getColor(mContext, R.color.app_color));
        tv_no_sponsored_library.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        ll_sponsored_no_library.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_color));
        ll_sponsored_yes_library.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
    }

    private void makeSponsoredCheckEnable_library() {
        sponseredCheck_library = true;
        tv_yes_sponsored_library.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tv_no_sponsored_library.setTextColor(ContextCompat.getColor(mContext, R.color.app_color));
        ll_sponsored_no_library.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        ll_sponsored_yes_library.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_color));
    }


    private void hitApi(String contentOption) {
        // When there is no connection, no request is sent and the stored option is left alone.
        if (connectedToInternet(root_View)) {
            showLoader();
            // The request is a flat form map. emailid comes from the stored "EMAIL" value (empty
            // if it is absent), and LangCode falls back to "en".
            HashMap<String, String> map = new HashMap<>();
            map.put("method", "update_content_option");
            map.put("emailid", utils.getString("EMAIL", ""));
            map.put("content_option", contentOption);
            map.put("Device_used", "Android");
            map.put("App_used", "calnoza");
            map.put("Build_number", "35");
            map.put("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));
            // enqueue runs the call in the background and delivers the callback on the main
            // thread, so the views can be touched inside it.
            RetrofitClient.getInstance().updateContentOption(map).enqueue(new Callback<NormalModel>() {
                @Override
                public void onResponse(@NonNull Call<NormalModel> call, @NonNull Response<NormalModel> response) {
                    dissmisLoader();
                    // The option is stored locally only once the server has accepted it.
                    if (response.body() != null && response.body().isSuccess())
                        utils.setString("contentOption", contentOption);
                }

                @Override
                public void onFailure(@NonNull Call<NormalModel> call, @NonNull Throwable t) {
                    dissmisLoader();
                    // On failure the switches keep their new colours, but the stored
                    // "contentOption" still holds the previous value.
                    showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                    t.printStackTrace();
                }
            });
        }
    }


    /**
     * Does not call showLoader. It relies on fl_loader already being shown, and hides it when the
     * reply arrives.
     */
    private void getConsentDataApi() {
        if (connectedToInternet(root_View)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("method", "consent_settings");
            map.put("emailid", utils.getString("EMAIL", ""));
            map.put("Device_used", "Android");
            map.put("App_used", "calnoza");
            map.put("Build_number", "35");
            map.put("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));
            // Uses the same endpoint as the updates, with method "consent_settings". The reply is
            // read as NormalModel, which carries the consent settings.
            RetrofitClient.getInstance().updateContentOption(map).enqueue(new Callback<NormalModel>() {
                @Override
                public void onResponse(@NonNull Call<NormalModel> call, @NonNull Response<NormalModel> response) {
                    dissmisLoader();
                    // The loader is hidden and the content shown on both success and failure, so
                    // the screen never stays stuck on the loader after a reply.
                    fl_loader.setVisibility(View.GONE);
                    llData.setVisibility(View.VISIBLE);
                    // A reply without consent settings, such as an error status, leaves the
                    // switches as they are.
                    if (response.body() == null || response.body().getConsent_settings() == null) {
                        showAlertSnackBar("RESPONSE FAILED.");
                        return;
                    }
                    // Logs the settings object with an empty tag.
                    Log.e("", "" + response.body().getConsent_settings());
                    // Only the first dynamic item's name is checked. The list replaces the adapter
                    // data only when it is not empty and that name is present.
                    if (!response.body().getConsent_settings().getDynamic_consent().getGet_dynamic_consent_ios().isEmpty()
                            && response.body().getConsent_settings().getDynamic_consent().getGet_dynamic_consent_ios().get(0).getName() != null) {
                        dataList.clear();
                        dataList.addAll(response.body().getConsent_settings().getDynamic_consent().getGet_dynamic_consent_ios());
                        consentSettingAdaptor.notifyDataSetChanged();
                        setStaticConsent(response);
                    }
                    // Runs for every reply that carries consent settings, whether or not the list
                    // was replaced. When it was replaced, the call above has already applied the
                    // same state.
                    setStaticConsent(response);
                }

                @Override
                public void onFailure(@NonNull Call<NormalModel> call, @NonNull Throwable t) {
                    dissmisLoader();
                    fl_loader.setVisibility(View.GONE);
                    llData.setVisibility(View.VISIBLE);
                    showAlertSnackBar(getResources().getString(R.string.FAILED_CONSENT_ERROR));
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Maps AlbertConsentData to the plain rows and LibraryConsentData to the library rows. The
     * make* methods already set each flag, so the extra assignments agree with them. Nothing is
     * sent to the server here; only taps send updates.
     */
    private void setStaticConsent(Response<NormalModel> response) {
        if (response.body().getConsent_settings().getAlbertConsentData().isMin_data()) {
            makeMinimumCheckEnable();
            minimumCheck = true;
        } else {
            makeMinimumCheckDisable();
            minimumCheck = false;
        }
        if (response.body().getConsent_settings().getAlbertConsentData().isSpon_data()) {
            sponseredCheck = true;
            makeSponsoredCheckEnable();
        } else {
            sponseredCheck = false;
            makeSponsoredCheckDisable();
        }

        if (response.body().getConsent_settings().getLibraryConsentData().isMin_data()) {
            makeMinimumCheckEnable_library();
            minimumCheck_library = true;
        } else {
            makeMinimumCheckDisable_library();
            minimumCheck_library = false;
        }
        if (response.body().getConsent_settings().getLibraryConsentData().isSpon_data()) {
            sponseredCheck_library = true;
            makeSponsoredCheckEnable_library();
        } else {
            sponseredCheck_library = false;
            makeSponsoredCheckDisable_library();
        }
    }

    /**
     * Sends one dynamic item's change, pairing the new value with that item's id.
     */
    private void hitApiUpdateConsent(String contentOption, String updateId) {
        if (connectedToInternet(root_View)) {
            showLoader();
            HashMap<String, String> map = new HashMap<>();
            map.put("method", "update_consent_octa");
            map.put("emailid", utils.getString("EMAIL", ""));
            map.put("content_option", contentOption);
            map.put("update_id", updateId);
            map.put("Device_used", "Android");
            map.put("App_used", "calnoza");
            map.put("Build_number", "35");
            map.put("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));
            RetrofitClient.getInstance().updateContentOption(map).enqueue(new Callback<NormalModel>() {
                @Override
                public void onResponse(@NonNull Call<NormalModel> call, @NonNull Response<NormalModel> response) {
                    // The reply body is not read; only the loader is dismissed, and local state
                    // stays unchanged.
                    dissmisLoader();

                }

                @Override
                public void onFailure(@NonNull Call<NormalModel> call, @NonNull Throwable t) {
                    dissmisLoader();
                    showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                    t.printStackTrace();
                }
            });
        }
    }

    @Override
    public void saveContentOption(String optionId, String optionValue) {
        // The argument order swaps here: optionValue becomes content_option and optionId becomes
        // update_id.
        hitApiUpdateConsent(optionValue, optionId);
    }

    @Override
    protected int getContentView() {
        // This layout must contain every id bound by the annotations above, since the binding
        // fails if any of them is missing.
        return R.layout.activity_privacy_option;

    }

    @Override
    protected Context getContext() {
        return this;
    }

}
