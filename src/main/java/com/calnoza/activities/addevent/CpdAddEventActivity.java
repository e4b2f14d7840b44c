/*
 * Collects one CPD event entry (created date, credits, description and a clinical or non-clinical
 * flag) and posts it to the server as an add_cpd_event request. When opened with a "created"
 * extra, it instead shows an existing entry read-only. The event type name and id come from shared
 * preferences written before this screen opens, and the date comes from a picker that blocks
 * future days. Done runs checkInput, which checks date, credits and description in that order,
 * copies the trimmed text into fields and calls hitApi. hitApi builds the form map from those
 * fields plus stored preferences and finishes the screen on a success reply.
 */
package com.calnoza.activities.addevent;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity;
import com.calnoza.customviews.MaterialEditText;
import com.calnoza.models.NormalModel;
import com.calnoza.networks.RetrofitClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CpdAddEventActivity extends BaseActivity {
    @BindView(R.id.btnDone)
    View btnDone;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.rlDate)
    RelativeLayout rlDate;
    @BindView(R.id.etCredits)
    MaterialEditText etCredits;
    /**
     * Last date shown in the picker; mMonth is zero-based as in Calendar, so the second month is
     * 1. They are seeded with today only while no date has been picked, so reopening the picker
     * starts at the previous choice.
     */
    int mDay, mYear, mMonth;
    @BindView(R.id.etDesc)
    MaterialEditText etDesc;
    @BindView(R.id.spinner)
    Spinner sp_clinical;
    @BindView(R.id.tvSelectedCpdEvent)
    TextView tvSelectedCpdEvent;
    @BindView(R.id.tv_selectedDate)
    TextView tv_selectedDate;
    /**
     * clinicalSelected is "1" for the first spinner item (clinical) and "0" for the second, and
     * starts at "1" to match the spinner's default first item. cpd_type_id is overwritten in
     * setUpview from preferences, which yields "" rather than "-1" if nothing is stored.
     */
    String clinicalSelected = "1", cpd_type_id = "-1";
    ArrayList<String> listClinical = new ArrayList<>();
    /**
     * Empty means no date has been picked yet; otherwise it holds the picked date as dd/MM/yyyy,
     * and checkInput refuses to submit while it is empty.
     */
    String selectedDate = "";
    /**
     * Trimmed credits and description, copied by checkInput just before hitApi reads them.
     */
    String apiCredits = "";
    String apiDesc = "";
    String apiDate = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_cpd_add_event;
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onCreateStuff() {
        btnDone.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        rlDate.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initUI() {
        setUpview();
        // The "created" extra marks an existing entry to display; without it the screen stays in
        // add mode with the values setUpview loaded.
        if (getIntent().hasExtra("created")) {
            setData();
        }
    }

    /**
     * Fills the views from intent extras and locks every input. The "clinical" extra maps back
     * onto the spinner the same way the listener maps forward: "1" (any case) selects position 0
     * and anything else selects position 1. Done is made INVISIBLE, so it keeps its layout space
     * but cannot be tapped.
     */
    void setData() {
        tvSelectedCpdEvent.setText(getIntent().getStringExtra("category"));
        tv_selectedDate.setText(getIntent().getStringExtra("created"));
        rlDate.setClickable(false);
        etCredits.setText(getIntent().getStringExtra("Credit"));
        etCredits.setClickable(false);
        etCredits.setEnabled(false);
        etDesc.setText(getIntent().getStringExtra("description"));
        etDesc.setClickable(false);
        etDesc.setEnabled(false);
        if (getIntent().getStringExtra("clinical").equalsIgnoreCase("1"))
            sp_clinical.setSelection(0);
        else
            sp_clinical.setSelection(1);
        sp_clinical.setClickable(false);
        sp_clinical.setEnabled(false);
        btnDone.setVisibility(View.INVISIBLE);
    }

    /**
     * Loads the event type chosen on the previous screen from preferences and fills the spinner
     * with two items, clinical then non-clinical. The item order must stay in step with the
     * position checks in the listener and in setData.
     */
    void setUpview() {
        tvSelectedCpdEvent.setText(utils.getString("SELECTED_CPD_EVENT_TYPE_NAME", ""));
        cpd_type_id = utils.getString("SELECTED_CPD_EVENT_TYPE_ID", "");
        listClinical.add(getResources().getString(R.string.Clinical));
        listClinical.add(getResources().getString(R.string.NonClinical));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, listClinical);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_clinical.setAdapter(dataAdapter);
        sp_clinical.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0)
                    clinicalSelected = "1";
                else
                    clinicalSelected = "0";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    void showDate() {
        // Only the first opening uses today; later openings reuse mYear, mMonth and mDay from the
        // last onDateSet.
        if (selectedDate.equalsIgnoreCase("")) {
            Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // For example, dayOfMonth 3 and monthOfYear 1 format as "03/02/" followed
                        // by the four-digit year, since MM counts months from one while the picker
                        // counts from zero.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        selectedDate = dateFormat.format(calendar.getTime());
                        tv_selectedDate.setText(selectedDate);
                        mDay = dayOfMonth;
                        mMonth = monthOfYear;
                        mYear = year;

                    }
                }, mYear, mMonth, mDay);
        // Caps the picker at the current moment so a future created date cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }


    @Override
    public void onClick(View v) {
        // The keyboard is hidden before every click, including the back button.
        hideKeyboard(this);
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.rlDate:
                showDate();
                break;
            case R.id.btnDone:
                checkInput();
                break;
        }
    }

    private void checkInput() {
        // Checks run date first, then credits, then description; only the first missing value is
        // reported, and text made only of spaces counts as empty.
        if (!selectedDate.equalsIgnoreCase("")) {
            if (etCredits.getText().toString().trim().length() > 0) {
                if (etDesc.getText().toString().trim().length() > 0) {
                    apiCredits = etCredits.getText().toString().trim();
                    apiDesc = etDesc.getText().toString().trim();
                    hitApi();
                } else
                    toast(getResources().getString(R.string.Please_enter_description));
            } else
                toast(getResources().getString(R.string.Please_enter_credits));
        } else
            toast(getResources().getString(R.string.Please_select_created_date));
    }

    private void hitApi() {
        // The request is built and sent only while connectedToInternet returns true.
        if (connectedToInternet(root_View)) {
            showLoader();
            HashMap<String, String> params = new HashMap<>();
            params.put("method", "add_cpd_event");
            params.put("emailid", utils.getString("EMAIL", ""));
            params.put("credit", apiCredits);
            params.put("description", apiDesc);
            params.put("clinical", clinicalSelected);
            // type_id is the id stored by the type list screen. category_id and cpd_user_type are
            // stored ints sent as strings, and are "-1" when missing.
            params.put("type_id", cpd_type_id);
            params.put("category_id", "" + utils.getInt("SELECTED_CPD_LOG_CATEGORY", -1));
            params.put("cpd_user_type", "" + utils.getInt("CPD_SELECTED", -1));
            // The date goes out in the same dd/MM/yyyy text shown on screen.
            params.put("created", selectedDate);
            params.put("Device_used", "Android");
            params.put("App_used", "calnoza");
            params.put("Build_number", "35");
            params.put("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));

            RetrofitClient.getInstance().addNewCpdEvent(params).enqueue(new Callback<NormalModel>() {
                @Override
                public void onResponse(@NonNull Call<NormalModel> call, @NonNull Response<NormalModel> response) {
                    dissmisLoader();
                    // A null body shows a generic failure message. Otherwise the server's status
                    // text is shown either as a toast before finishing on success, or in an alert
                    // snackbar while the screen stays open for another try.
                    if (response.body() != null) {
                        if (response.body().getAdd_cpd_event().isSuccess()) {
                            toast(response.body().getAdd_cpd_event().getStatus());
                            finishSuccess();
                        } else
                            showAlertSnackBar(response.body().getAdd_cpd_event().getStatus());
                    } else
                        showAlertSnackBar("RESPONSE FAILED.");
                }

                @Override
                public void onFailure(@NonNull Call<NormalModel> call, @NonNull Throwable throwable) {
                    // Network or parse failures hide the loader and show the connection error
                    // string.
                    dissmisLoader();
                    showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                    throwable.printStackTrace();
                }
            });
        }
    }

}
