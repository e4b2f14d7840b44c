/*
 * Shows a list of CPD categories built from a server reply. A refresh first checks for a stored
 * CPD type; if there is none, it opens a dialog whose callback stores the choice and refreshes
 * again. When a type is stored, it posts a JSON request instead. A successful reply is turned into
 * the list shown: a summary row first, then each category with its summed credits, then a reading
 * tracker row. Clicking a row opens an activity chosen by matching the row's name.
 */
package com.calnoza.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnoza.DialogCPD;
import com.calnoza.R;
import com.calnoza.activities.CpdEventDetailsActivity;
import com.calnoza.activities.LandingActivity;
import com.calnoza.activities.addevent.CpdReadingTrackerActivity;
import com.calnoza.adaptors.CpdLogMainAdaptor;
import com.calnoza.models.ModelCpdMainUkList;
import com.calnoza.networks.RetrofitClient;
import com.calnoza.utils.Const;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LanndingCPDChoiceFragment extends BaseFragment implements DialogCPD.DialogCPDSELECTEDCallback, CpdLogMainAdaptor.CpdLogMainAdaptorCallback {
    LandingActivity landingActivity;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.llData)
    LinearLayout llData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * The same list instance is given to the adapter, so changes made here appear after the
     * adapter is notified.
     */
    ArrayList<ModelCpdMainUkList.CpdData> cpdMainList = new ArrayList<>();

    CpdLogMainAdaptor cpdLogMainAdaptor;
    ModelCpdMainUkList modelCpdMainUkList = null;

    @Override
    protected int getContentView() {
        return R.layout.fragment_lannding_cpd_choic;
    }

    @Override
    protected void onCreateStuff() {
        landingActivity = (LandingActivity) getActivity();

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setHasFixedSize(true);
        cpdLogMainAdaptor = new CpdLogMainAdaptor(mContext, cpdMainList, this);
        rv.setAdapter(cpdLogMainAdaptor);
        // Hidden until `calculateData` has filled the list.
        llData.setVisibility(View.GONE);

    }

    @Override
    protected void initListeners() {

        // The default locale and the activity's resources are switched to the stored language
        // before the title is read, so the title appears in that language.
        String language = utils.getCurrentLanguageCode();
        Locale myLocale = new Locale(language);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getActivity().getResources().updateConfiguration(config, getActivity().getResources().getDisplayMetrics());

        tvTitle.setText(getActivity().getResources().getString(R.string.title_tab_cpd));
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "LanndingCPDChoiceFragment");
        changeLanguageNew(utils.getCurrentLanguageCode());
    }

    public void onRefreshData() {
        // -1 is the default returned when no CPD type is stored; the dialog's callback stores a
        // value and calls this method again.
        if (utils.getInt("CPD_SELECTED", -1) == -1) {
            new DialogCPD(getActivity(), this);
        } else
            hitApi();
    }

    /**
     * Without a connection nothing is sent. The loader shown here is dismissed in either callback,
     * as long as the fragment is still attached.
     */
    private void hitApi() {
        if (connectedToInternet()) {
            showLoader();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("method", "cpd_data");
            jsonObject.addProperty("emailid", utils.getString("EMAIL", ""));
            jsonObject.addProperty("LangCode", utils.getCurrentLanguageCode());
            // Sent as a string, so an unset type goes out as "-1".
            jsonObject.addProperty("cpd_user_type", utils.getInt("CPD_SELECTED", -1) + "");
            jsonObject.addProperty("Device_used", "Android");
            jsonObject.addProperty("App_used", "calnoza");
            jsonObject.addProperty("Build_number", "35");
            // Gson's `JsonObject` keeps one value per key, so this value replaces the `LangCode`
            // added above.
            jsonObject.addProperty("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));
            RetrofitClient.getInstance()
                    .getCpdData(jsonObject)
                    .enqueue(new Callback<ModelCpdMainUkList>() {
                        @Override
                        public void onResponse(@NonNull Call<ModelCpdMainUkList> call, @NonNull Response<ModelCpdMainUkList> response) {
                            // A page already left has nothing to show the reply on. Otherwise the
                            // loader is dismissed before the body is checked, so it closes on
                            // every response.
                            if (!isAdded())
                                return;
                            dissmisLoader();
                            // A missing body or missing data gives a generic message; data with an
                            // unsuccessful flag shows the server's status text instead.
                            if (response.body() != null && response.body().getData() != null) {
                                modelCpdMainUkList = response.body();
                                if (modelCpdMainUkList.getData().isSuccess()) {
                                    calculateData();
                                } else {
                                    showSnackBar(llData, modelCpdMainUkList.getData().getStatus());
                                }
                            } else {
                                showSnackBar(llData, "RESPONSE FAILED.");
                            }
                        }
                        @Override
                        public void onFailure(@NonNull Call<ModelCpdMainUkList> call, @NonNull Throwable t) {
                            if (!isAdded())
                                return;
                            dissmisLoader();
                            showSnackBar(llData, requireActivity().getResources().getString(R.string.failed_to_coonnect));
                            t.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Each category's `eventTypeCredits` is the sum over its CPD types. For the UK type, two types
     * with event credits 2+3 and 1 give 6; for other types, type credits 4 and 1 give 5. The
     * summary row gets the sum of the category credits and the sum of the event sums. For example,
     * categories with credits 10 and 5 and event sums 6 and 5 give a summary with 15 credits and
     * 11 event credits. With n categories the list holds n+2 rows.
     */
    private void calculateData() {
        // Clearing first keeps a repeated refresh from adding the categories twice.
        cpdMainList.clear();
        ArrayList<ModelCpdMainUkList.CpdData> cpd_data = new ArrayList<>();
        cpd_data.addAll(modelCpdMainUkList.getData().getCpd_data());


        ModelCpdMainUkList.CpdData cpdDataSummary = new ModelCpdMainUkList.CpdData();
        cpdDataSummary.setName(getActivity().getResources().getString(R.string.summary));
        // This row only gets a name; `onItemClicker` recognises it by that name alone.
        ModelCpdMainUkList.CpdData cpdDataReadingTracker = new ModelCpdMainUkList.CpdData();
        cpdDataReadingTracker.setName(getActivity().getResources().getString(R.string.Reading_Tracker));
        double totalEvents = 0, totalCredits = 0;
        for (int i = 0; i < cpd_data.size(); i++) {
            ModelCpdMainUkList.CpdData category = cpd_data.get(i);
            totalCredits = totalCredits + category.getCredit();
            double eventTypeCredits = 0;
            for (int j = 0; j < category.getCpd_types().size(); j++) {
                ModelCpdMainUkList.CpdData.CpdTypes cpdTypes = category.getCpd_types().get(j);
                // The UK type sums the credit of every event under each CPD type. Other types sum the
                // type credits directly.
                if (utils.getInt("CPD_SELECTED", -1) == Const.CPD_UK) {
                    for (int k = 0; k < cpdTypes.getCpd_events().size(); k++) {
                        ModelCpdMainUkList.CpdData.CpdTypes.CpdEventTypes cpdEventTypes = cpdTypes.getCpd_events().get(k);
                        eventTypeCredits = eventTypeCredits + cpdEventTypes.getCredit();
                    }
                } else {
                    eventTypeCredits = eventTypeCredits + cpdTypes.getCredit();
                }
            }
            category.setEventTypeCredits(eventTypeCredits);
            totalEvents = totalEvents + eventTypeCredits;
            cpdMainList.add(category);
        }
        cpdDataSummary.setEventTypeCredits(totalEvents);
        cpdDataSummary.setCredit(totalCredits);
        // The summary row is inserted at index 0 after the loop, so the categories shift down by
        // one; the tracker row is appended last.
        cpdMainList.add(0, cpdDataSummary);
        cpdMainList.add(cpdDataReadingTracker);
        // The adapter holds `cpdMainList` itself, so this notify is what redraws the rows.
        cpdLogMainAdaptor.notifyDataSetChanged();
        llData.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectedCPDVALUE(int clicked_value) {
        // The choice is stored before the refresh. Any value other than -1 therefore sends the
        // request, while -1 opens the dialog again.
        utils.setInt("CPD_SELECTED", clicked_value);
        llData.setVisibility(View.GONE);
        onRefreshData();
    }

    @Override
    public void onItemClicker(int position) {
        // Rows are matched by name, with the reading tracker string checked before the summary
        // string. A server category whose name contains either string is therefore routed like
        // that row.
        if (cpdMainList.get(position).getName().contains(getResources().getString(R.string.Reading_Tracker))) {
            startActivity(new Intent(mContext, CpdReadingTrackerActivity.class));
        } else if (cpdMainList.get(position).getName().contains(getResources().getString(R.string.summary))) {
            // The row's id and name are saved to preferences before the details activity starts,
            // and the extra marks it as the summary.
            utils.setInt("SELECTED_CPD_LOG_CATEGORY", cpdMainList.get(position).getCpd_id());
            utils.setString("SELECTED_CPD_LOG_Name", cpdMainList.get(position).getName());
            Intent intent = new Intent(mContext, CpdEventDetailsActivity.class);
            intent.putExtra("Category", "summary");
            startActivity(intent);
        } else {
            utils.setInt("SELECTED_CPD_LOG_CATEGORY", cpdMainList.get(position).getCpd_id());
            utils.setString("SELECTED_CPD_LOG_Name", cpdMainList.get(position).getName());
            Intent intent = new Intent(mContext, CpdEventDetailsActivity.class);
            // Ordinary categories pass the localized `check_other` string as the category extra.
            intent.putExtra("Category", getResources().getString(R.string.check_other));
            startActivity(intent);
        }
    }
}
