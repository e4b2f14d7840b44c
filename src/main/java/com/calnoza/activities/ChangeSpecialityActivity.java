/*
 * Lets the user pick a speciality of interest from a list the server provides. onCreateStuff
 * requests the dropdown, and on success the names and image map go to setSpecialityList and
 * setSpecialityListImages. setData then builds the rows from the stored SPECIALITY_DATA and
 * SPECIALITY_DATA_IMAGES strings and marks the row matching the stored interest. Tapping a row
 * calls itemClicked, which sends that name in hitApi. The stored interest changes only on success,
 * after which a non-cancelable dialog returns to the previous screen.
 */
package com.calnoza.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity;
import com.calnoza.adaptors.SpecialityAdaptor;
import com.calnoza.callbacks.AdaptorClickWithPositon;
import com.calnoza.models.ModelSpeciality;
import com.calnoza.models.ModelSpecialityList;
import com.calnoza.networks.RetrofitClient;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeSpecialityActivity extends BaseActivity implements AdaptorClickWithPositon {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.btnBack)
    ImageView btnBack;
    AdaptorClickWithPositon resultCallBack;
    SpecialityAdaptor specialityAdaptor;
    /**
     * Shared with the adapter, so a position from itemClicked refers to the same row here. setData
     * appends to it without clearing.
     */
    ArrayList<ModelSpecialityList> listSpeciality = new ArrayList<>();
    /**
     * Copied from the stored interest in setData and used only to mark the matching row.
     */
    String specialitySelected = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_change_speciality;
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
        getDropDownMenu();
    }

    private void setData() {
        specialitySelected = utils.getString("interest", "");
        HashMap<String, String> map = utils.convertStringToSpecialityModelImages(utils.getString("SPECIALITY_DATA_IMAGES", ""));
        ArrayList<String> list = new ArrayList<>();
        // The localized All label always comes first, ahead of the stored names. If the stored
        // list holds "Cardiology" and "Other", the rows are All and Cardiology, because other, in
        // any letter case, is skipped below.
        list.add(getResources().getString(R.string.All));
        list.addAll(utils.convertStringToSpecialityModel(utils.getString("SPECIALITY_DATA", "")));
        for (int i = 0; i < list.size(); i++) {
            ModelSpecialityList model = new ModelSpecialityList();

            String data = list.get(i);
            String url = map.get(data);
            // The image map uses the fixed key "All", not the localized label, so the All row
            // needs its own lookup. A name missing from the map gets a null url.
            if (data.equalsIgnoreCase(getResources().getString(R.string.All)))
                url = map.get("All");

            if (!data.equalsIgnoreCase("other")) {
                model.setName(data);
                model.setImgUrl(url);

                // The match ignores case, so a stored interest of cardiology marks the Cardiology
                // row.
                if (data.equalsIgnoreCase(specialitySelected))
                    model.setSelected(true);
                else
                    model.setSelected(false);

                listSpeciality.add(model);
            }
        }

        // The list is set up here rather than in initUI because the rows exist only after the
        // dropdown call succeeds.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setHasFixedSize(true);
        specialityAdaptor = new SpecialityAdaptor(mContext, listSpeciality, this);
        rv.setAdapter(specialityAdaptor);
    }

    @Override
    protected void initListener() {
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
        }
    }

    private void hitApi(final String speciality) {
        if (connectedToInternet(root_View)) {
            showLoader();
            HashMap<String, String> map = new HashMap<>();
            map.put("method", "ChangeSpeciality");
            map.put("emailid", utils.getString("EMAIL", ""));
            // The chosen name is sent as it is, so picking the All row sends the localized All
            // label.
            map.put("speciality_interest", speciality);

            map.put("Device_used", "Android");
            map.put("App_used", "calnoza");
            map.put("Build_number", "35");
            map.put("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));


            Call<ModelSpeciality> call = RetrofitClient.getInstance().changeSpecialiy(map);
            call.enqueue(new Callback<ModelSpeciality>() {
                @Override
                public void onResponse(@NonNull Call<ModelSpeciality> call, @NonNull Response<ModelSpeciality> response) {
                    dissmisLoader();
                    // A reply without a body or with a failure flag changed nothing on the server.
                    if (response.body() == null || !response.body().isSuccess()) {
                        showAlertSnackBar(getResources().getString(R.string.Something_went_wrong));
                        return;
                    }

                    // The local interest changes only after the server accepts it, never on a
                    // network failure.
                    utils.setString("interest", speciality);

                    AlertDialog.Builder builder = new AlertDialog.Builder(ChangeSpecialityActivity.this);
                    builder.setTitle(getResources().getString(R.string.text_success));
                    builder.setMessage(getResources().getString(R.string.text_speciality_success_message));

                    // Not cancelable, so the user can leave only through OK, which goes back to
                    // the previous screen.
                    builder.setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.dialog_ok),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            onBackPressed();
                                        }
                                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                }

                @Override
                public void onFailure(@NonNull Call<ModelSpeciality> call, @NonNull Throwable t) {
                    dissmisLoader();
                    showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                    t.printStackTrace();
                }
            });
        }
    }

    @Override
    public void itemClicked(int position) {
        hitApi(listSpeciality.get(position).getName());
    }

    private void getDropDownMenu() {
        if (connectedToInternet(root_View)) {
            showLoader();
            // The dropdown request uses a JSON body, while hitApi sends a string map, each through
            // its own RetrofitClient method.
            JsonObject object = new JsonObject();
            try {
                object.addProperty("method", "dropdown_menu");

                object.addProperty("Device_used", "Android");
                object.addProperty("App_used", "calnoza");
                object.addProperty("Build_number", "35");
                object.addProperty("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));
            } catch (Exception e) {
            }

            Call<ModelSpeciality> call = RetrofitClient.getInstance().getDropDownList(object);
            call.enqueue(new Callback<ModelSpeciality>() {
                @Override
                public void onResponse(@NonNull Call<ModelSpeciality> call, @NonNull Response<ModelSpeciality> response) {
                    dissmisLoader();
                    // A missing body and a failure flag both end with the same snackbar. setData
                    // does not run, so the list stays empty.
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            setSpecialityList(response.body().getDropdown_menu());
                            setSpecialityListImages(response.body().getList_with_images());

                            setData();
                        } else {
                            showAlertSnackBar("RESPONSE FAILED.");
                        }
                    } else
                        showAlertSnackBar("RESPONSE FAILED.");
                }

                @Override
                public void onFailure(@NonNull Call<ModelSpeciality> call, @NonNull Throwable t) {
                    dissmisLoader();
                    showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                    t.printStackTrace();
                }
            });
        }
    }
}
