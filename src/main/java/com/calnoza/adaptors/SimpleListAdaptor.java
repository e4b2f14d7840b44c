/*
 * Lists ModelEbookData entries, one inflated row each. onBindViewHolder writes the chapter and the
 * chapter title into the row's single text view. It also sets a tap listener that reports the
 * bound position to the AdaptorClickWithPositon callback.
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
import com.calnoza.callbacks.AdaptorClickWithPositon;
import com.calnoza.models.ModelEbookData;

import java.util.ArrayList;

/**
 * The ebook's chapters, one row each as "chapter title"; a tap reports the row's position.
 */
public class SimpleListAdaptor extends RecyclerView.Adapter<SimpleListAdaptor.ViewHolder> {

    /**
     * The caller's list itself; the row count follows its size.
     */
    ArrayList<ModelEbookData> mdata;
    private Context context;
    AdaptorClickWithPositon callback;

    public SimpleListAdaptor(Context context, ArrayList<ModelEbookData> mdata, AdaptorClickWithPositon callback) {
        this.context = context;
        this.mdata = mdata;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_simple_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Chapter and title are joined with one space, so chapter "4" and title "Dosing" show as
        // "4 Dosing".
        holder.tvTitle.setText(mdata.get(position).getChapter() + " " + mdata.get(position).getChapter_title());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound.
                callback.itemClicked(position);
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
