/*
 * Lists the user's CPD tracking entries in a RecyclerView, fetched from the server when the
 * fragment's listeners are set up. initListeners reads the stored CPD log category and name, wires
 * the buttons and calls hitApi. A successful response replaces the list and builds a new adapter
 * with this fragment as the click callback. A tap on an entry looks for the library item whose
 * NCBI id matches the entry's pdf id and stores that id as the last opened NCBI file.
 */
package com.calnoza.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnoza.R;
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

public class FragmentCpdTracker extends BaseFragment implements CpdTrackingAdaptor.OnClickCallback {
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btnAddEvent)
    View btnAddEvent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Stays -1 until initListeners reads the stored category, and also stays -1 when nothing was
     * stored.
     */
    int SELECTED_CPD_LOG_CATEGORY = -1;
    String SELECTED_CPD_LOG_Name = "";
    /**
     * Replaced, not filled, by a successful response, so it holds the same list the adapter shows
     * and onClickCallback indexes.
     */
    ArrayList<ModelCpdTracking.CPDTracks> listCpdTracking = new ArrayList<>();
    CpdTrackingAdaptor cpdTrackingAdaptor;

    @Override
    protected int getContentView() {
        return R.layout.activity_cpd_event_detail;
    }

    @Override
    protected void onCreateStuff() {
        tvTitle.setText("Cpd Tracker");
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setHasFixedSize(true);
        // The add button stays in the layout but is hidden; it still serves as the anchor view for
        // snackbars.
        btnAddEvent.setVisibility(View.GONE);

    }

    @Override
    protected void initListeners() {
        SELECTED_CPD_LOG_CATEGORY = utils.getInt("SELECTED_CPD_LOG_CATEGORY", -1);
        SELECTED_CPD_LOG_Name = utils.getString("SELECTED_CPD_LOG_Name", "");

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btnAddEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        hitApi();
    }

    @Override
    public void onClickCallback(int position) {
        ArrayList<ModelLibrary> listLibrary = new ArrayList<>();
        listLibrary.addAll(utils.convertStringToLibraryModel(utils.getString("LIBRARY_DATA", "")));
        for (int i = 0; i < listLibrary.size(); i++) {
            if (listCpdTracking.get(position).getPdf_id().equalsIgnoreCase("" + listLibrary.get(i).getNcbiId())) {
                utils.setInt("LAST_OPEN_NCBI_FILE", listLibrary.get(i).getNcbiId());
                break;
            }
        }
    }

    private void hitApi() {
        if (connectedToInternet()) {
            showLoader();
            // The tracking payload holds the user id and the text [] as data; it is turned into a
            // JSON string and sent as one property of the request body.
            JSONObject trackingData = new JSONObject();
            try {
                trackingData.put("user_id", utils.getUserID());
                trackingData.put("data", "[]");
            } catch (Exception e) {
            }
            JsonObject obj = new JsonObject();
            obj.addProperty("method", "cpd_tracking");
            obj.addProperty("emailid", utils.getString("EMAIL", ""));
            obj.addProperty("BrowserArchiveTimeTracking", "" + trackingData);
            obj.addProperty("Device_used", "Android");
            obj.addProperty("App_used", "calnoza");
            obj.addProperty("Build_number", "35");
            obj.addProperty("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));

            RetrofitClient.getInstance().getCpdTracking(obj).enqueue(new Callback<ModelCpdTracking>() {
                @Override
                public void onResponse(@NonNull Call<ModelCpdTracking> call, @NonNull Response<ModelCpdTracking> response) {
                    // A page already left has nothing to show the reply on.
                    if (!isAdded())
                        return;
                    dissmisLoader();
                    // On success the shown list is swapped for the server's entries; with no body
                    // or a false flag only a snackbar shows and the old list stays.
                    if (response.body() != null && response.body().getData().isSuccess()) {
                        listCpdTracking = response.body().getData().getCdp_tracks();
                        cpdTrackingAdaptor = new CpdTrackingAdaptor(mContext, listCpdTracking, FragmentCpdTracker.this);
                        rv.setAdapter(cpdTrackingAdaptor);
                    } else {
                        showSnackBar(btnAddEvent, "RESPONSE FAILED.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ModelCpdTracking> call, @NonNull Throwable t) {
                    if (!isAdded())
                        return;
                    dissmisLoader();
                    showSnackBar(btnAddEvent, requireActivity().getResources().getString(R.string.failed_to_coonnect));
                    t.printStackTrace();
                }
            });

        }
    }

}
