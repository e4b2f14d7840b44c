/*
 * Shows a strip of filter options in a RecyclerView and styles each row by whether it is selected
 * and where it sits in the list. The list passed to the constructor is held by reference, not
 * copied, so changes the caller makes are read on the next bind and the next getItemCount. A tap
 * on a row does not change any selection here. It reports the row's position and the adapter's
 * FILTER_TYPE to CallbackFormatFilter, and the caller updates the models and refreshes.
 */
package com.calnoza.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoza.R;
import com.calnoza.models.ModelDynamicFilters;
import com.calnoza.utils.Utils;

import java.util.ArrayList;

public class AdaptorFilterFormat extends RecyclerView.Adapter<AdaptorFilterFormat.ViewHolder> {


    ArrayList<ModelDynamicFilters> mdataList = new ArrayList<>();
    private Context context;
    /**
     * Passed back unchanged with every click, so one callback can tell several of these adapters
     * apart.
     */
    int FILTER_TYPE = 0;

    Utils utils;
    CallbackFormatFilter cLickCallback;


    public AdaptorFilterFormat(Context context, int FILTER_TYPE, ArrayList<ModelDynamicFilters> dataList, CallbackFormatFilter cLickCallback) {
        this.context = context;
        this.FILTER_TYPE = FILTER_TYPE;
        this.mdataList = dataList;
        utils = new Utils(context);
        this.cLickCallback = cLickCallback;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_item, parent, false);
        return new AdaptorFilterFormat.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdaptorFilterFormat.ViewHolder holder, int position) {


        ModelDynamicFilters modelDynamicFilters = mdataList.get(position);

        // Selected rows get white text and the "_enabled" drawables, and unselected rows get grey
        // text and the plain ones.
        if (modelDynamicFilters.getSelected()) {

            // The first-row test comes before the last-row test, so in a list of size 1 the only
            // row takes the top shape. With size 3, positions 0, 1 and 2 get top, center and
            // bottom.
            if (position == 0) {
                holder.tv_filter_title.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.fl_row_parent.setBackground(ContextCompat.getDrawable(context, R.drawable.img_filter_top_enabled));
            } else if (position == mdataList.size() - 1) {
                holder.tv_filter_title.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.fl_row_parent.setBackground(ContextCompat.getDrawable(context, R.drawable.img_filter_bottom_enabled));
            } else {
                holder.tv_filter_title.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.fl_row_parent.setBackground(ContextCompat.getDrawable(context, R.drawable.img_filter_center_enabled));
            }

        } else {

            if (position == 0) {
                holder.tv_filter_title.setTextColor(ContextCompat.getColor(context, R.color.grey_color));
                holder.fl_row_parent.setBackground(ContextCompat.getDrawable(context, R.drawable.img_filter_top));
            } else if (position == mdataList.size() - 1) {
                holder.tv_filter_title.setTextColor(ContextCompat.getColor(context, R.color.grey_color));
                holder.fl_row_parent.setBackground(ContextCompat.getDrawable(context, R.drawable.img_filter_bottom));
            } else {
                holder.tv_filter_title.setTextColor(ContextCompat.getColor(context, R.color.grey_color));
                holder.fl_row_parent.setBackground(ContextCompat.getDrawable(context, R.drawable.img_filter_center));
            }

        }

        holder.tv_filter_title.setText(modelDynamicFilters.getFilterTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured by the listener when the row was bound.
                cLickCallback.callbackFormatFilter(position, FILTER_TYPE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mdataList.size();
    }

    /**
     * The id equals the position, so a row's id changes whenever rows before it are inserted or
     * removed.
     */
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_filter_title)
        TextView tv_filter_title;

        @BindView(R.id.fl_row_parent)
        FrameLayout fl_row_parent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * Implemented by the owner of the models; position indexes the list given to the constructor.
     */
    public interface CallbackFormatFilter {
        public void callbackFormatFilter(int position, int FILTER_TYPE);
    }


}
