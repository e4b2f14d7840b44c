/*
 * Lists CPD types, one row per element of mdata, each showing the type's name. A tap passes that
 * type's id as a string, together with its name, to OnClickCallback. Rows are inflated from
 * row_cpd_type_list_item, and the caller's list is used as passed, without a copy.
 */
package com.calnoza.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoza.R;
import com.calnoza.models.ModelCpdMainUkList;
import com.calnoza.utils.Utils;

import java.util.ArrayList;

public class CpdTypeListAdaptor extends RecyclerView.Adapter<CpdTypeListAdaptor.ViewHolder> {

    ArrayList<ModelCpdMainUkList.CpdData.CpdTypes> mdata = new ArrayList<>();
    private Context context;
    Utils utils;
    OnClickCallback onClickCallback;

    public CpdTypeListAdaptor(Context context, ArrayList<ModelCpdMainUkList.CpdData.CpdTypes> mdata, OnClickCallback onClickCallback) {
        this.context = context;
        this.mdata = mdata;
        this.onClickCallback = onClickCallback;
        utils = new Utils(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cpd_type_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        String name = mdata.get(position).getType_name();
        holder.tvTypeName.setText(name);

        // Holders here can be reused, and the listener is replaced on every bind, so a reused row
        // reports the position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are read from mdata at tap time through the bound position.
                // Concatenating with "" turns the id into text, so id 7 is sent as "7".
                onClickCallback.onClickCallback("" + mdata.get(position).getCpd_type_id(),mdata.get(position).getType_name());
            }
        });
    }


    @Override
    public int getItemCount() {
        return mdata.size();
    }


    /**
     * Ids equal positions, so an id names a slot in the list, not a CPD type.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tvTypeName)
        TextView tvTypeName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickCallback{
        void onClickCallback(String cpd_type_id, String type_name);
    }
}
