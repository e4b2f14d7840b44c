/*
 * Lists CPD events with a header, date and description, backed by one of two lists. The list is
 * chosen from the "CPD_SELECTED" int setting, read again on every bind, count, click and removal.
 * When the setting equals Const.CPD_UK the CpdEventTypes list is used; otherwise the CpdTypes list
 * is used, including when the setting is unset and reads as -1. Each constructor fills only one
 * list and the other stays empty, so the setting must match the constructor used or the adapter
 * reads the empty list. Row taps and delete taps go to CLickCallback.
 */
package com.calnoza.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoza.R;
import com.calnoza.models.ModelCpdMainUkList;
import com.calnoza.utils.Const;
import com.calnoza.utils.Utils;

import java.util.ArrayList;

public class CpdEventListAdaptor extends RecyclerView.Adapter<CpdEventListAdaptor.ViewHolder> {

    ArrayList<ModelCpdMainUkList.CpdData.CpdTypes.CpdEventTypes> mdataUk = new ArrayList<>();
    ArrayList<ModelCpdMainUkList.CpdData.CpdTypes> mdata = new ArrayList<>();
    private Context context;
    Utils utils;
    CLickCallback callback;


    public CpdEventListAdaptor(Context context, ArrayList<ModelCpdMainUkList.CpdData.CpdTypes> dataList, CLickCallback callback) {
        this.context = context;
        this.mdata = dataList;
        utils = new Utils(context);
        this.callback = callback;

    }

    /**
     * The argument order differs from the other constructor because both list types erase to
     * ArrayList, and the two signatures would otherwise be the same.
     */
    public CpdEventListAdaptor(ArrayList<ModelCpdMainUkList.CpdData.CpdTypes.CpdEventTypes> mdataUk, Context context, CLickCallback callback) {
        this.context = context;
        this.mdataUk = mdataUk;
        utils = new Utils(context);
        this.callback = callback;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cpd_event_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String eventName;
        String eventDate;
        String headerName;

        // Both lists expose the same getters, so the branches differ only in their source.
        if (utils.getInt("CPD_SELECTED", -1) == Const.CPD_UK) {
            eventName = mdataUk.get(position).getEvent_description();
            eventDate = mdataUk.get(position).getCreated();
            headerName = mdataUk.get(position).getMainCategoryName();
        } else {
            eventName = mdata.get(position).getEvent_description();
            eventDate = mdata.get(position).getCreated();
            headerName = mdata.get(position).getMainCategoryName();
        }

        holder.tvEventName.setText(eventName);
        holder.tvEventDate.setText(utils.getNcbiDate(eventDate));
        holder.tvEventHeader.setText(headerName);


        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (utils.getInt("CPD_SELECTED", -1) == Const.CPD_UK) {
                    // The id becomes a String by concatenation with "". The position is the one
                    // captured when the row was bound.
                    callback.deleteEvent("" + mdataUk.get(position).getCpd_event_id(), position);
                } else {
                    callback.deleteEvent("" + mdata.get(position).getCpd_event_id(), position);
                }

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is sent, so the receiver must index the same list the adapter
                // is using.
                callback.viewEvent(position);
            }
        });

    }

    @Override
    public int getItemCount() {

        if (utils.getInt("CPD_SELECTED", -1) == Const.CPD_UK) {
            return mdataUk.size();
        } else
            return mdata.size();
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Removes from the list that is active now, then tells the view that row is gone.
     */
    public void removedItem(int position) {
        // A position outside the active list makes ArrayList.remove throw
        // IndexOutOfBoundsException before any notify call.
        if (utils.getInt("CPD_SELECTED", -1) == Const.CPD_UK) {
            mdataUk.remove(position);

        } else {
            mdata.remove(position);
        }
        // The rows below are rebound, so their click handlers get their new positions.
        notifyItemRemoved(position);
        // With 5 rows, removing position 1 leaves 4, so rows 1 to 3 are rebound. Removing the last
        // row of 5 gives a count of 0, and nothing is rebound.
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    public interface CLickCallback {
        void deleteEvent(String id, int position);

        void viewEvent(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvEventHeader)
        TextView tvEventHeader;

        @BindView(R.id.tvEventDate)
        TextView tvEventDate;

        @BindView(R.id.tvEventName)
        TextView tvEventName;

        @BindView(R.id.iv_delete)
        ImageView iv_delete;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
