/*
 * Shows the CPD events under one category, or under every category when the chosen log is the
 * summary, and lets the user open, add or delete an event. Each onResume posts a cpd_data request.
 * calculateData or calculateSummartData turns the reply into allUkEventList (CPD_SELECTED == 1,
 * one row per event) or allInternationEventList (otherwise, one row per type), and the adapter
 * built in onCreateStuff shows that list. A delete runs in three steps: deleteEvent stores the id
 * and row, a confirmation dialog asks the user, and hitDeleteEventApi sends the stored values.
 * Stored preferences read through utils carry the mode and chosen category between screens.
 */
package com.calnoza.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnoza.R;
import com.calnoza.activities.addevent.CpdAddEventActivity;
import com.calnoza.activities.addevent.CpdEventTypeListActivity;
import com.calnoza.activities.base.BaseActivity;
import com.calnoza.adaptors.CpdEventListAdaptor;
import com.calnoza.models.ModelCpdMainUkList;
import com.calnoza.models.NormalModel;
import com.calnoza.networks.RetrofitClient;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CpdEventDetailsActivity extends BaseActivity implements CpdEventListAdaptor.CLickCallback {

    @BindView(R.id.btnBack)
    ImageView btnBack;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.btnAddEvent)
    View btnAddEvent;

    /**
     * Read from stored preferences in initListener, where -1 and empty mean nothing was stored.
     * hitApi's reply handler relies on the name already being read, because the name decides
     * whether the summary or a single category is built.
     */
    int SELECTED_CPD_LOG_CATEGORY = -1;
    String SELECTED_CPD_LOG_Name = "";

    ModelCpdMainUkList modelCpdMainUkList = null;
    ModelCpdMainUkList.CpdData cpdMainData;

    ArrayList<ModelCpdMainUkList.CpdData> cpdMainList = new ArrayList<>();
    /**
     * Types of the category matched by calculateData. If no category matches, the list keeps its
     * previous contents.
     */
    ArrayList<ModelCpdMainUkList.CpdData.CpdTypes> cpdTypes = new ArrayList<>();
    /**
     * Rows shown in UK mode: every event of every type, each tagged with a label made from the
     * category and type names. It is cleared and refilled in place, so the same instance handed to
     * the adapter stays current.
     */
    ArrayList<ModelCpdMainUkList.CpdData.CpdTypes.CpdEventTypes> allUkEventList = new ArrayList<>();
    /**
     * Rows shown in the other mode, with one entry per type rather than per event.
     */
    ArrayList<ModelCpdMainUkList.CpdData.CpdTypes> allInternationEventList = new ArrayList<>();

    CpdEventListAdaptor cpdEventListAdaptor;
    /**
     * Event id and row stored by deleteEvent and read by hitDeleteEventApi once the user confirms.
     * A second deleteEvent before that overwrites both.
     */
    String eventDeleteID = "";
    int eventDeletePos = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_cpd_event_detail;
    }

    @Override
    protected Context getContext() {
        return CpdEventDetailsActivity.this;
    }

    @Override
    protected void onCreateStuff() {
        // A Category extra equal to "summary" in any case hides the add button.
        if (getIntent().getStringExtra("Category").equalsIgnoreCase("summary")) {
            btnAddEvent.setVisibility(View.GONE);
        }

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setHasFixedSize(true);

        // The mode is read once here, which ties the adapter to one of the two lists for the life
        // of this screen. The lists are empty at this point and are filled later from hitApi's
        // reply.
        if (utils.getInt("CPD_SELECTED", -1) == 1) {
            cpdEventListAdaptor = new CpdEventListAdaptor(allUkEventList, mContext, this);
        } else {
            cpdEventListAdaptor = new CpdEventListAdaptor(mContext, allInternationEventList, this);
        }
        rv.setAdapter(cpdEventListAdaptor);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initListener() {
        SELECTED_CPD_LOG_CATEGORY = utils.getInt("SELECTED_CPD_LOG_CATEGORY", -1);
        SELECTED_CPD_LOG_Name = utils.getString("SELECTED_CPD_LOG_Name", "");
        btnBack.setOnClickListener(this);
        btnAddEvent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnAddEvent:
                // Categories whose name contains the check_other string skip type selection.
                // Otherwise UK mode serialises the current category to SELECTED_CPD_TYPE_LAST for
                // the type list screen. cpdMainData is set only by calculateData in UK mode, so
                // this path needs a reply to have arrived first.
                if (SELECTED_CPD_LOG_Name.contains(getResources().getString(R.string.check_other)))
                    openAddEventPage();
                else {
                    if (utils.getInt("CPD_SELECTED", -1) == 1) {
                        utils.setString("SELECTED_CPD_TYPE_LAST", utils.convertCPDTypeModelToString(cpdMainData));
                        startActivity(new Intent(this, CpdEventTypeListActivity.class));
                    } else {
                        openAddEventPage();
                    }
                }
                break;
            // These cases only store the chosen mode, which onCreateStuff and the request builders
            // read later.
            case R.id.llUk: {
                utils.setInt("CPD_SELECTED", 1);
            }
            break;
            case R.id.llInternational: {
                utils.setInt("CPD_SELECTED", 2);
            }
            break;
        }

    }

    void openAddEventPage() {
        // Clears any previously chosen event type, so the add screen opens with empty type values.
        utils.setString("SELECTED_CPD_EVENT_TYPE_ID", "");
        utils.setString("SELECTED_CPD_EVENT_TYPE_NAME", "");
        startActivity(new Intent(this, CpdAddEventActivity.class));

    }

    private void hitApi() {
        // Nothing is sent and no loader is shown without a connection.
        if (connectedToInternet(root_View)) {
            showLoader();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("method", "cpd_data");
            jsonObject.addProperty("emailid", utils.getString("EMAIL", ""));
            jsonObject.addProperty("LangCode", utils.getCurrentLanguageCode());
            // The mode goes out as text, for example "1", or "-1" when no mode is stored.
            jsonObject.addProperty("cpd_user_type", "" + utils.getInt("CPD_SELECTED", -1));
            jsonObject.addProperty("Device_used", "Android");
            jsonObject.addProperty("App_used", "calnoza");
            jsonObject.addProperty("Build_number", "35");
            jsonObject.addProperty("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));

            Call<ModelCpdMainUkList> call = RetrofitClient.getInstance().getCpdData(jsonObject);
            call.enqueue(new Callback<ModelCpdMainUkList>() {
                @Override
                public void onResponse(@NonNull Call<ModelCpdMainUkList> call, @NonNull Response<ModelCpdMainUkList> response) {
                    // The loader is dismissed before any branch, so it is closed whatever the
                    // reply holds.
                    dissmisLoader();
                    if (response.body() != null && response.body().getData() != null) {
                        modelCpdMainUkList = response.body();
                        // The reply is kept in modelCpdMainUkList, which both calculate methods
                        // read. A failed status is shown exactly as the server sent it.
                        if (modelCpdMainUkList.getData().isSuccess()) {
                            // The summary is chosen when the stored log name contains "summary" in
                            // any case, not by the Category extra tested in onCreateStuff.
                            if (SELECTED_CPD_LOG_Name.toLowerCase().contains("summary")) {
                                calculateSummartData();
                            } else {
                                calculateData();
                            }
                        } else {
                            showSnackBar(root_View, modelCpdMainUkList.getData().getStatus());
                        }
                    } else {
                        showSnackBar(root_View, "RESPONSE FAILED.");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ModelCpdMainUkList> call, @NonNull Throwable t) {
                    dissmisLoader();
                    showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Builds rows from every category. In UK mode, a category "Cardiology" with type "Lectures"
     * labels each of that type's events "Car Lectures". In the other mode the type itself is
     * labelled just "Car". Category names need at least three characters for substring(0, 3).
     */
    private void calculateSummartData() {

        cpdMainList.clear();
        allInternationEventList.clear();
        allUkEventList.clear();

        for (int i = 0; i < modelCpdMainUkList.getData().getCpd_data().size(); i++) {
            ModelCpdMainUkList.CpdData cpdData = modelCpdMainUkList.getData().getCpd_data().get(i);
            ArrayList<ModelCpdMainUkList.CpdData.CpdTypes> cpdTypes = cpdData.getCpd_types();

            for (int typeIndex = 0; typeIndex < cpdTypes.size(); typeIndex++) {
                if (utils.getInt("CPD_SELECTED", -1) == 1) {

                    String categoryName = cpdData.getName().substring(0, 3) + " "
                            + cpdTypes.get(typeIndex).getType_name();

                    for (int eventIndex = 0; eventIndex < cpdTypes.get(typeIndex).getCpd_events().size(); eventIndex++) {
                        ModelCpdMainUkList.CpdData.CpdTypes.CpdEventTypes cpdEventTypes = cpdTypes.get(typeIndex).getCpd_events().get(eventIndex);
                        cpdEventTypes.setMainCategoryName(categoryName);
                        allUkEventList.add(cpdEventTypes);
                    }

                } else {
                    String categoryName = cpdData.getName().substring(0, 3);
                    ModelCpdMainUkList.CpdData.CpdTypes cpdType = cpdTypes.get(typeIndex);
                    cpdType.setMainCategoryName(categoryName);

                    allInternationEventList.add(cpdType);
                }

            }
        }

        cpdEventListAdaptor.notifyDataSetChanged();
    }

    /**
     * Takes the first category whose name equals SELECTED_CPD_LOG_Name, ignoring case. In UK mode
     * it keeps that category in cpdMainData, then flattens its types' events, labelling each with
     * the first three letters of the category name, a space and the type name. In the other mode
     * it adds the matched category's types as rows without setting labels.
     */
    private void calculateData() {

        cpdMainList.clear();
        allInternationEventList.clear();
        allUkEventList.clear();

        // Copies only the references, so the label setters below change the objects held in the
        // reply.
        ArrayList<ModelCpdMainUkList.CpdData> tempList = new ArrayList<>();
        tempList.addAll(modelCpdMainUkList.getData().getCpd_data());
        ModelCpdMainUkList.CpdData summaryModel = new ModelCpdMainUkList.CpdData();
        summaryModel.setName(getResources().getString(R.string.summary));

        for (int i = 0; i < tempList.size(); i++) {
            ModelCpdMainUkList.CpdData cpdData = tempList.get(i);

            if (cpdData.getName().equalsIgnoreCase(SELECTED_CPD_LOG_Name)) {
                cpdTypes = cpdData.getCpd_types();

                if (utils.getInt("CPD_SELECTED", -1) == 1) {
                    cpdMainData = cpdData;
                } else {
                    allInternationEventList.addAll(cpdTypes);
                }

                break;
            }
        }

        if (utils.getInt("CPD_SELECTED", -1) == 1) {
            for (int typeIndex = 0; typeIndex < cpdTypes.size(); typeIndex++) {
                String categoryName = cpdMainData.getName().substring(0, 3);
                ArrayList<ModelCpdMainUkList.CpdData.CpdTypes.CpdEventTypes> events = cpdTypes.get(typeIndex).getCpd_events();
                categoryName = categoryName + " " + cpdTypes.get(typeIndex).getType_name();

                for (int eventIndex = 0; eventIndex < events.size(); eventIndex++) {
                    events.get(eventIndex).setMainCategoryName(categoryName);
                    allUkEventList.add(events.get(eventIndex));
                }

            }
        }

        cpdEventListAdaptor.notifyDataSetChanged();
    }

    @Override
    public void deleteEvent(String CpdEventID, int position) {
        eventDeleteID = CpdEventID;
        eventDeletePos = position;
        confirmDeleteEvent("");
    }


    @Override
    public void viewEvent(int position) {
        Intent intent = new Intent(CpdEventDetailsActivity.this, CpdAddEventActivity.class);
        if (utils.getInt("CPD_SELECTED", -1) == 1) {
            // substring(4) drops the three-letter prefix and the space, so "Car Lectures" gives
            // "Lectures". Numeric fields are passed as text by appending an empty string.
            intent.putExtra("category", allUkEventList.get(position).getMainCategoryName().substring(4));
            intent.putExtra("clinical", allUkEventList.get(position).getClinical() + "");
            intent.putExtra("Credit", allUkEventList.get(position).getCredit() + "");
            intent.putExtra("created", allUkEventList.get(position).getCreated());
            intent.putExtra("description", allUkEventList.get(position).getEvent_description());
        } else {
            intent.putExtra("category", allInternationEventList.get(position).getType_name());
            intent.putExtra("clinical", allInternationEventList.get(position).getClinical() + "");
            intent.putExtra("Credit", allInternationEventList.get(position).getCredit() + "");
            intent.putExtra("created", allInternationEventList.get(position).getCreated());
            intent.putExtra("description", allInternationEventList.get(position).getEvent_description());
        }
        startActivity(intent);
    }

    /**
     * Shows a yes/no dialog whose bold title view has no text. Only yes sends the delete, using
     * the id and row stored by deleteEvent. The argument is never read.
     */
    void confirmDeleteEvent(String eventCover) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

        TextView textView = new TextView(mContext);
        textView.setPadding(30, 10, 30, 10);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(Color.BLACK);
        alertDialog.setCustomTitle(textView)
                .setMessage(getResources().getString(R.string.delete_confirm))
                .setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                hitDeleteEventApi();
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //pop up will close automatically
                            }
                        })
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after the user returns from the add or type
        // screens.
        hitApi();
    }

    /**
     * Sends delete_cpd_event for eventDeleteID. On success only the adapter row at eventDeletePos
     * is removed; the whole list is fetched again only on the next resume.
     */
    private void hitDeleteEventApi() {
        if (connectedToInternet(root_View)) {
            showLoader();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("method", "delete_cpd_event");
            jsonObject.addProperty("emailid", utils.getString("EMAIL", ""));
            jsonObject.addProperty("cpd_event_id", eventDeleteID);
            jsonObject.addProperty("cpd_user_type", "" + utils.getInt("CPD_SELECTED", -1));

            jsonObject.addProperty("Device_used", "Android");
            jsonObject.addProperty("App_used", "calnoza");
            jsonObject.addProperty("Build_number", "35");
            jsonObject.addProperty("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));

            Call<NormalModel> call = RetrofitClient.getInstance().deleteCpdEvent(jsonObject);
            call.enqueue(new Callback<NormalModel>() {
                @Override
                public void onResponse(@NonNull Call<NormalModel> call, @NonNull Response<NormalModel> response) {
                    dissmisLoader();
                    NormalModel deleteEvent;
                    if (response.body() != null) {
                        deleteEvent = response.body();
                        if (deleteEvent.getDelete_cpd_event().isSuccess()) {
                            toast(deleteEvent.getDelete_cpd_event().getStatus());
                            cpdEventListAdaptor.removedItem(eventDeletePos);
                        } else {
                            showAlertSnackBar(deleteEvent.getDelete_cpd_event().getStatus());
                        }
                    } else {
                        showAlertSnackBar("RESPONSE FAILED.");
                    }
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
}
