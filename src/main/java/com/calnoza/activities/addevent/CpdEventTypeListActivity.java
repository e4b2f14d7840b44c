/*
 * Lists the event types of the CPD type last chosen, which is read as a stored string from
 * preferences and converted to a model, and lets the user pick one. Picking stores the type's id
 * and name in preferences, where the add-event screen reads them, and opens that screen with
 * request code 101. When that screen returns RESULT_OK for 101, this screen also returns RESULT_OK
 * and closes, so a saved event unwinds both screens.
 */
package com.calnoza.activities.addevent;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity;
import com.calnoza.adaptors.CpdTypeListAdaptor;
import com.calnoza.models.ModelCpdMainUkList;

public class CpdEventTypeListActivity extends BaseActivity implements CpdTypeListAdaptor.OnClickCallback {
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    CpdTypeListAdaptor cpdTypeListAdaptor;
    ModelCpdMainUkList.CpdData cpdMainData;

    @Override
    protected int getContentView() {
        return R.layout.activity_cpd_event_type_list;
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void onCreateStuff() {
        cpdMainData = utils.convertStringToCPDTypeModel(utils.getString("SELECTED_CPD_TYPE_LAST", ""));
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setHasFixedSize(true);
        cpdTypeListAdaptor = new CpdTypeListAdaptor(mContext, cpdMainData.getCpd_types(), this);
        rv.setAdapter(cpdTypeListAdaptor);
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
            // These ids only store which CPD region is selected: 2 for international, 1 for UK.
            case R.id.llInternational:
                utils.setInt("CPD_SELECTED", 2);
                break;
            case R.id.llUk:
                utils.setInt("CPD_SELECTED", 1);
                break;
        }
    }

    @Override
    protected void initUI() {

    }

    @Override
    public void onClickCallback(String id, String name)
    {
        utils.setString("SELECTED_CPD_EVENT_TYPE_ID",id);
        utils.setString("SELECTED_CPD_EVENT_TYPE_NAME",name);
        // The id and name must be stored before the start, since the add screen reads them in its
        // own setup.
        startActivityForResult(new Intent(this,CpdAddEventActivity.class),101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK && requestCode==101)
        {
            setResult(RESULT_OK,new Intent());
            finish();
        }
    }
}
