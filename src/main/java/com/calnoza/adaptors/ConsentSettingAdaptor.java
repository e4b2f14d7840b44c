/*
 * Lists consent categories, with each row showing a title and a nested list of that category's
 * settings handled by ConsentSettingSubAdaptor. Every bind builds a fresh sub-adapter for the row,
 * filtered and tagged with the category's selected id. Choices made in a nested list come back
 * through checkBoxID, which hands them to the outer CLickCallback, so the owner receives one
 * callback for all categories.
 */
package com.calnoza.adaptors;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoza.R;
import com.calnoza.models.ConsentSettings;
import com.calnoza.utils.Utils;

import java.util.ArrayList;

public class ConsentSettingAdaptor extends RecyclerView.Adapter<ConsentSettingAdaptor.ViewHolder> implements ConsentSettingSubAdaptor.CLickCallback {


    ArrayList<ConsentSettings.DynamicConsent.GetDynamicConsentIos> mdata = new ArrayList<>();
    private Context context;
    Utils utils;
    CLickCallback cLickCallback;


    public ConsentSettingAdaptor(Context context, ArrayList<ConsentSettings.DynamicConsent.GetDynamicConsentIos> dataList, CLickCallback cLickCallback) {
        this.context = context;
        this.mdata = dataList;
        utils = new Utils(context);
        this.cLickCallback = cLickCallback;

    }


    @Override
    public ConsentSettingAdaptor.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_consent_setting_list_item, parent, false);
        return new ConsentSettingAdaptor.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConsentSettingAdaptor.ViewHolder holder, int position) {

        String name = mdata.get(position).getName();
        String selected_id = mdata.get(position).getSelected_id();

        holder.tv_title.setText(utils.setHtmlText(name));

        //binding recycler view adapter

        ArrayList<ConsentSettings.DynamicConsent.GetDynamicConsentIos.SettingBeans> modelList = new ArrayList<>();
        // modelList gathers all of the category's settings, and list keeps only those that pass
        // the filter below and reach the nested adapter.
        ArrayList<ConsentSettings.DynamicConsent.GetDynamicConsentIos.SettingBeans> list = new ArrayList<>();

        modelList.addAll(mdata.get(position).getSetting());

        for (int index = 0; index < modelList.size(); index++) {

            // Settings whose lower-cased name contains "full consent" are left out. For names
            // "Full Consent" and "Marketing", only "Marketing" is shown.
            if (!modelList.get(index).getName().toLowerCase().contains("full consent")) {
                list.add(modelList.get(index));
            }

        }

        // selected_id becomes the sub-adapter's category id and is sent back as catID with each
        // change. Passing this routes the nested callbacks through checkBoxID.
        ConsentSettingSubAdaptor adaptor = new ConsentSettingSubAdaptor(context, selected_id,list, this);
        holder.rv_sub_setting.setAdapter(adaptor);


    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public void checkBoxID(String catID, String checkBoxID) {

        Log.e("checkBoxID", "catID " + catID + " checkBoxID " + checkBoxID);
        // Forwards the category id and the "~"-joined values of the checked settings unchanged.
        cLickCallback.saveContentOption(catID, checkBoxID);
    }

    public interface CLickCallback {
        void saveContentOption(String catID, String checkBoxID);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.rv_sub_setting)
        RecyclerView rv_sub_setting;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //recycler view
            rv_sub_setting.setLayoutManager(new LinearLayoutManager(context));
            // This and the layout manager set just above run once per holder rather than on every
            // bind. The manager uses the enclosing adapter's context.
            rv_sub_setting.setHasFixedSize(true);

        }
    }


}
