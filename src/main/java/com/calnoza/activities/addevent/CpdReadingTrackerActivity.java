/*
 * Shows the user's CPD reading tracker. Each time the screen resumes, it posts a cpd_tracking
 * request and fills the list with the returned tracks, replacing the adapter each time. Tapping a
 * track looks up its pdf_id among library entries cached in preferences; on the first match, it
 * stores that entry as the last opened file and opens the reader screen. The add-event button is
 * hidden, and the stored log category and name are read into fields while listeners are set up.
 */
package com.calnoza.activities.addevent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnoza.R;
import com.calnoza.activities.NcbiFileReadActivity;
import com.calnoza.activities.base.BaseActivity;
import com.calnoza.adaptors.CpdTrackingAdaptor;
import com.calnoza.models.ModelCpdTracking;
import com.calnoza.models.ModelLibrary;
import com.calnoza.networks.RetrofitClient;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CpdReadingTrackerActivity extends BaseActivity implements CpdTrackingAdaptor.OnClickCallback {
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btnAddEvent)
    View btnAddEvent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    CpdTrackingAdaptor cpdTrackingAdaptor;
    @BindView(R.id.llContent)
    View llContent;
    /**
     * Defaults used when preferences hold nothing; initListener reloads both from preferences.
     */
    int SELECTED_CPD_LOG_CATEGORY = -1;
    String SELECTED_CPD_LOG_Name = "";

    ArrayList<ModelCpdTracking.CPDTracks> listCpdTracking = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_cpd_event_detail;
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreateStuff() {
        tvTitle.setText(getResources().getString(R.string.Reading_Tracker));
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setHasFixedSize(true);
        // GONE removes the add button from the layout entirely, so it takes no space.
        btnAddEvent.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        SELECTED_CPD_LOG_CATEGORY = utils.getInt("SELECTED_CPD_LOG_CATEGORY", -1);
        SELECTED_CPD_LOG_Name = utils.getString("SELECTED_CPD_LOG_Name", "");
        btnBack.setOnClickListener(this);
        btnAddEvent.setOnClickListener(this);
    }

    @Override
    protected void initUI() {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            // These cases store which CPD region is selected: 2 for international, 1 for UK.
            case R.id.llInternational:
                utils.setInt("CPD_SELECTED", 2);
                break;
            case R.id.llUk:
                utils.setInt("CPD_SELECTED", 1);
                break;
        }
    }

    private void hitApi() {
        if (connectedToInternet()) {
            showLoader();
            // The tracking payload is built as its own JSON object and sent as its text form
            // inside the form field BrowserArchiveTimeTracking. Here data is the two-character
            // string "[]", not a JSON array.
            JSONObject object = new JSONObject();
            try {
                object.put("user_id", utils.getUserID());
                object.put("data", "[]");
            } catch (Exception e) {

            }
            JsonObject params = new JsonObject();
            params.addProperty("method", "cpd_tracking");
            params.addProperty("emailid", utils.getString("EMAIL", ""));
            params.addProperty("BrowserArchiveTimeTracking", "" + object);
            params.addProperty("Device_used", "Android");
            params.addProperty("App_used", "calnoza");
            params.addProperty("Build_number", "35");
            params.addProperty("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));
            RetrofitClient.getInstance().getCpdTracking(params).enqueue(new Callback<ModelCpdTracking>() {
                @Override
                public void onResponse(@NonNull Call<ModelCpdTracking> call, @NonNull Response<ModelCpdTracking> response) {
                    dissmisLoader();
                    // Content is shown only when the body exists and reports success; any other
                    // reply leaves the previous list and shows a generic snackbar.
                    if (response.body() != null && response.body().getData().isSuccess()) {
                        llContent.setVisibility(View.VISIBLE);
                        // The field is replaced, not appended to, and onClickCallback indexes into
                        // it, so positions refer to the latest reply's list.
                        listCpdTracking = response.body().getData().getCdp_tracks();
                        cpdTrackingAdaptor = new CpdTrackingAdaptor(mContext, listCpdTracking, CpdReadingTrackerActivity.this);
                        rv.setAdapter(cpdTrackingAdaptor);
                    } else {
                        showSnackBar(root_View, "RESPONSE FAILED.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ModelCpdTracking> call, @NonNull Throwable throwable) {
                    dissmisLoader();
                    showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                    throwable.printStackTrace();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the reader or another screen refreshes the list.
        hitApi();
    }

    @Override
    public void onClickCallback(int position) {
        ArrayList<ModelLibrary> tempList = new ArrayList<>();
        // With no cached library the tap does nothing. Ids are compared as text ignoring case,
        // with the library id turned into a string first.
        if (!utils.getString("LIBRARY_DATA", "").equalsIgnoreCase("")) {
            tempList.addAll(utils.convertStringToLibraryModel(utils.getString("LIBRARY_DATA", "")));
            for (int j = 0; j < tempList.size(); j++) {
                if (listCpdTracking.get(position).getPdf_id().equalsIgnoreCase("" + tempList.get(j).getNcbiId())) {
                    // The matched entry is handed over through preferences, not intent extras, and
                    // the loop stops at the first match.
                    utils.setString("LAST_OPEN_NCBI_FILE", utils.convertPDFDATAModelToString(tempList.get(j)));
                    startActivity(new Intent(this, NcbiFileReadActivity.class));
                    return;
                }
            }
        }


    }
}
