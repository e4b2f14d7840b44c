/*
 * Shows a list of specialities as rows, each with a name, an image and a selection mark, and
 * reports taps by position. Each bind reads the name, image URL and selected flag from the list
 * item. The "all" row puts its image into the border view and hides the normal image, while every
 * other row uses the normal image. The mark follows only the item's flag, so the caller changes
 * the flags and notifies the adapter to move it.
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
import com.calnoza.callbacks.AdaptorClickWithPositon;
import com.calnoza.models.ModelSpecialityList;
import com.calnoza.utils.Utils;

import java.util.ArrayList;

public class SpecialityAdaptor extends RecyclerView.Adapter<SpecialityAdaptor.ViewHolder> {
    ArrayList<ModelSpecialityList> mdata;
    AdaptorClickWithPositon adaptorClick;
    Utils utils;
    private Context context;

    public SpecialityAdaptor(Context context, ArrayList<ModelSpecialityList> mdata, AdaptorClickWithPositon adaptorClick) {
        this.context = context;
        this.adaptorClick = adaptorClick;
        this.mdata = mdata;

        utils = new Utils(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_speciality_change_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The holder is not recycled, so the image visibility chosen for one row is not handed on
        // to another.
        holder.setIsRecyclable(false);
        String specialityName = mdata.get(position).getName();
        String specialityImg = mdata.get(position).getImgUrl();

        holder.tvTitle.setText(specialityName);

        // Matches the localised "all" string and also the literal "All", both case-insensitively,
        // so the special row is found in any app language.
        if (specialityName.equalsIgnoreCase(context.getResources().getString(R.string.all))) {
            holder.imgSpeciality.setVisibility(View.GONE);
            utils.loadImage(context, specialityImg, holder.imgSpecialityBorder);
        } else if (specialityName.equalsIgnoreCase("All")) {
            holder.imgSpeciality.setVisibility(View.GONE);
            utils.loadImage(context, specialityImg, holder.imgSpecialityBorder);
        } else {
            holder.imgSpeciality.setVisibility(View.VISIBLE);
            utils.loadImage(context, specialityImg, holder.imgSpeciality);

        }

        // INVISIBLE rather than GONE keeps the mark's space, so rows line up whether they are
        // selected or not.
        if (mdata.get(position).isSelected()) {
            holder.imgSelected.setVisibility(View.VISIBLE);
        }else{
            holder.imgSelected.setVisibility(View.INVISIBLE);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes only the position captured at bind time; the callback looks up the item
                // itself.
                adaptorClick.itemClicked(position);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.imgSpeciality)
        ImageView imgSpeciality;
        @BindView(R.id.imgSpecialityBorder)
        ImageView imgSpecialityBorder;
        @BindView(R.id.imgSelected)
        ImageView imgSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
