/*
 * Shows the settings of one consent category as rows with a yes/no toggle and reports changes to a
 * CLickCallback. A tap on a row's check area flips that setting's selected flag, rebuilds the list
 * of all checked values and sends it with the category id given at construction. A setting whose
 * value is "checkbox3", in any letter case, cannot be toggled; tapping it only shows a message
 * dialog. The list is held by reference and its selected flags are changed in place, so they stay
 * changed for as long as that list is kept.
 */
package com.calnoza.adaptors;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoza.R;
import com.calnoza.models.ConsentSettings;
import com.calnoza.utils.Utils;

import java.util.ArrayList;

public class ConsentSettingSubAdaptor extends RecyclerView.Adapter<ConsentSettingSubAdaptor.ViewHolder> {


    ArrayList<ConsentSettings.DynamicConsent.GetDynamicConsentIos.SettingBeans> mdata = new ArrayList<>();
    private Context context;
    Utils utils;
    CLickCallback cLickCallback;
    /**
     * The adapter does not read this itself; it only passes it back as catID on each change.
     */
    String selectedCatID;


    public ConsentSettingSubAdaptor(Context context, String selectedCatID, ArrayList<ConsentSettings.DynamicConsent.GetDynamicConsentIos.SettingBeans> dataList, CLickCallback cLickCallback) {
        this.context = context;
        this.selectedCatID = selectedCatID;
        this.mdata = dataList;
        this.cLickCallback = cLickCallback;
        utils = new Utils(context);

    }

    /**
     * The OK button's listener is empty, and an AlertDialog button closes the dialog by default,
     * so tapping it just dismisses the message.
     */
    void showAlertAfraid() {
        new AlertDialog.Builder(context)
                .setMessage(context.getResources().getString(R.string.consentChangeMessage))
                .setPositiveButton(context.getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    @NonNull
    @Override
    public ConsentSettingSubAdaptor.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_consent_setting_sub_list_item, parent, false);
        return new ConsentSettingSubAdaptor.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConsentSettingSubAdaptor.ViewHolder holder, int position) {

        String name = mdata.get(position).getName();
        holder.tvSetting.setText(utils.setHtmlText(name));

        // The divider is hidden only on the first row. Because holders are recycled, the else
        // branch must set it visible again.
        if (position == 0) {
            holder.v_divider.setVisibility(View.GONE);

        } else {
            holder.v_divider.setVisibility(View.VISIBLE);

        }

        // Both branches are needed because a recycled holder keeps the colours of the row it
        // showed before.
        if (mdata.get(position).isSelected()) {
            makeCheckEnable(holder);

        } else {
            makeCheckDisable(holder);
        }

        holder.ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (mdata.get(position).getValue().equalsIgnoreCase("checkbox3")) {
                    showAlertAfraid();
                } else {

                    // The holder is restyled at once and the model flag is updated, so the loop
                    // below sees the new state.
                    if (mdata.get(position).isSelected()) {
                        makeCheckDisable(holder);
                        mdata.get(position).setSelected(false);
                    } else {
                        makeCheckEnable(holder);
                        mdata.get(position).setSelected(true);

                    }

                    // Joins the values of all selected settings in list order with "~". With
                    // values a, b and c, where a and c are selected, the result is "a~c"; with
                    // none selected it stays "".
                    String checkedItemID = "";
                    for (int index = 0; index < mdata.size(); index++) {

                        if (mdata.get(index).isSelected()) {
                            if (checkedItemID.equalsIgnoreCase("")) {
                                checkedItemID = mdata.get(index).getValue();
                            } else {
                                checkedItemID = checkedItemID + "~" + mdata.get(index).getValue();
                            }

                        }

                    }

                    cLickCallback.checkBoxID(selectedCatID, checkedItemID);
                    // Rebinding this row reapplies the style from the updated flag.
                    notifyItemChanged(position);

                }


            }
        });


    }

    /**
     * Off state: the "no" side gets the app colour background with white text, and the "yes" side
     * the reverse.
     */
    private void makeCheckDisable(ConsentSettingSubAdaptor.ViewHolder holder) {
        holder.tv_yes.setTextColor(ContextCompat.getColor(context, R.color.app_color));
        holder.tv_no.setTextColor(ContextCompat.getColor(context, R.color.white));

        holder.ll_no.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color));
        holder.ll_yes.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

    }

    /**
     * On state mirrors makeCheckDisable: the "yes" side is filled with the app colour and the "no"
     * side is white.
     */
    private void makeCheckEnable(ConsentSettingSubAdaptor.ViewHolder holder) {

        holder.tv_yes.setTextColor(ContextCompat.getColor(context, R.color.white));
        holder.tv_no.setTextColor(ContextCompat.getColor(context, R.color.app_color));

        holder.ll_no.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        holder.ll_yes.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color));
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    public long getItemId(int position) {
        return position;
    }

    public interface CLickCallback {
        void checkBoxID(String catID, String checkBoxID);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSetting)
        TextView tvSetting;

        @BindView(R.id.v_divider)
        View v_divider;

        @BindView(R.id.tv_yes)
        TextView tv_yes;

        @BindView(R.id.tv_no)
        TextView tv_no;

        @BindView(R.id.ll_yes)
        LinearLayout ll_yes;

        @BindView(R.id.ll_no)
        LinearLayout ll_no;


        @BindView(R.id.ll_check)
        LinearLayout ll_check;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
