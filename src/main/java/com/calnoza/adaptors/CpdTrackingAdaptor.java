/*
 * Shows a list of tracking records, one inflated row per record. onCreateViewHolder inflates the
 * row, and the holder binds its text views. onBindViewHolder copies the title, the time and the
 * time spent from the record at that position. It also attaches a tap listener that hands the
 * position to the OnClickCallback given at construction.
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
import com.calnoza.models.ModelCpdTracking;

import java.util.ArrayList;

/**
 * Reading tracker rows: the article's title, when it was read and the time spent; a tap reports
 * the row's position.
 */
public class CpdTrackingAdaptor extends RecyclerView.Adapter<CpdTrackingAdaptor.ViewHolder> {

    /**
     * The caller's list is held by reference; after the caller changes it, a notify call on this
     * adaptor is needed for the rows to follow.
     */
    ArrayList<ModelCpdTracking.CPDTracks> mdata;
    private Context context;
    OnClickCallback onClickCallback;

    public CpdTrackingAdaptor(Context context, ArrayList<ModelCpdTracking.CPDTracks> mdata, OnClickCallback onClickCallback) {
        this.context = context;
        this.mdata = mdata;
        this.onClickCallback = onClickCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cpd_tracking_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvTitle.setText(mdata.get(position).getTitle());
        holder.tvTime.setText(mdata.get(position).getTime());
        holder.tvTimeSpent.setText(mdata.get(position).getTotal_time_spent());
        // A new listener is set on each bind, replacing the one left from the row's earlier use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCallback.onClickCallback(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.tvTime)
        TextView tvTime;

        @BindView(R.id.tvTimeSpent)
        TextView tvTimeSpent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the position captured when the tapped row was last bound.
     */
    public interface OnClickCallback {
        void onClickCallback(int position);
    }
}
