/*
 * Binds a list of library entries to rows of one layout and styles each row by its file type.
 * "ncbi" rows show an article title, a date, a coloured count badge and an access label.
 * "mini_library" rows show only an image on a coloured background, and every other type is drawn
 * as a PDF row with a thumbnail, title and subtitle. setDataSet decides which date NCBI rows show
 * and whether PDF rows get the mini library style, so it should be set before rows are bound. Taps
 * and long presses are passed to the AdaptorClick callback with the position and the file type.
 */
package com.calnoza.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoza.R;
import com.calnoza.callbacks.AdaptorClick;
import com.calnoza.models.ModelLibrary;
import com.calnoza.utils.Const;
import com.calnoza.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class LibraryAdaptor extends RecyclerView.Adapter<LibraryAdaptor.ViewHolder> {
    /**
     * Held by reference from the constructor; every bind and click reads it by position, so the
     * caller must notify the adapter after changing it.
     */
    ArrayList<ModelLibrary> mdata;
    AdaptorClick adaptorClick;
    Utils utils;
    /**
     * Day, short month name and year, formatted in the device's default locale.
     */
    DateFormat pstFormat = new SimpleDateFormat("dd MMM, yyyy");

    // Selects which date NCBI rows show and the styling of the other rows
    int dataSet;

    /**
     * Only the Const.DATA_SET_TYPE_* values change anything; any other value leaves the NCBI date
     * text as a recycled or empty value and applies no extra PDF styling.
     */
    public void setDataSet(int dataSet) {
        this.dataSet = dataSet;
    }

    private Context context;


    public LibraryAdaptor(Context context, ArrayList<ModelLibrary> mdata, AdaptorClick adaptorClick) {
        this.context = context;
        this.adaptorClick = adaptorClick;
        this.mdata = mdata;

        // One Utils is built per adapter from the same context and reused for HTML text, image
        // loading, date parsing and language checks.
        utils = new Utils(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout and viewType is not used, so the differences between
        // file types come only from onBindViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_library_item_temp, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Marks the holder as not recyclable, so the sizes, backgrounds and visibilities set below
        // for one file type are not handed on to another row.
        holder.setIsRecyclable(false);
        String file_type = mdata.get(position).getFile_type();

        // All three panels are hidden first, and each branch below turns on only the panels it
        // needs.
        holder.fl_mini_library.setVisibility(View.GONE);
        holder.fl_sub.setVisibility(View.GONE);
        holder.fl_rightSide.setVisibility(View.GONE);

        // equalsIgnoreCase means "NCBI" also takes this branch; a null file_type throws
        // NullPointerException here.
        if (file_type.equalsIgnoreCase("ncbi")) {
            holder.fl_sub.setVisibility(View.VISIBLE);
            holder.fl_rightSide.setVisibility(View.VISIBLE);
            holder.fl_mini_library.setVisibility(View.GONE);

            holder.fl_circl_back.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_white));
            // A fixed size of 120 pixels, because layout params are in pixels; PDF rows put the
            // size back to WRAP_CONTENT.
            holder.imgSpeciality.getLayoutParams().height = 120;
            holder.imgSpeciality.getLayoutParams().width = 120;

            holder.tv_title.setText(utils.setHtmlText(mdata.get(position).getTitle()));
            holder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.app_color));

            holder.ll_date.setVisibility(View.VISIBLE);
            holder.tv_subtitle.setVisibility(View.GONE);
            // The library and a mini library both show the saved date and the alerts show the
            // request date; any other value sets no date text.
            switch (dataSet) {

                case Const.DATA_SET_TYPE_LIBRARY:
                    holder.tv_date.setText(pstFormat.format(utils.getNCBIDateForSort(mdata.get(position).getSaved_date())));
                    break;
                case Const.DATA_SET_TYPE_ALERT:
                    holder.tv_date.setText(pstFormat.format(utils.getNCBIDateForSort(mdata.get(position).getRequest_date())));
                    break;
                case Const.DATA_SET_TYPE_MINI:
                    holder.tv_date.setText(pstFormat.format(utils.getNCBIDateForSort(mdata.get(position).getSaved_date())));
                    break;
            }

            holder.cv_cv.setVisibility(View.VISIBLE);
            holder.tv_cc.setVisibility(View.VISIBLE);

            // Concatenation turns the value into a String, so the text overload of setText is
            // used.
            holder.tv_cc.setText(mdata.get(position).getCv() + "");

            String access_type = mdata.get(position).getAccess_type();
            // Capitalises the first letter and appends the Access string, so "limited" becomes
            // "Limited" followed by that string. An empty access_type throws
            // StringIndexOutOfBoundsException, and a null one throws NullPointerException.
            holder.tv_access_type.setText(access_type.substring(0, 1).toUpperCase() + access_type.substring(1) + context.getResources().getString(R.string.Access));

            holder.tv_access_type.setTextColor(ContextCompat.getColor(context, R.color.white));
            // Limited access labels are shown only when the language code is "en", while other
            // labels are hidden only for "ru". INVISIBLE keeps the label's space, so the row does
            // not shift.
            if (access_type.equalsIgnoreCase(context.getResources().getString(R.string.limited_access_type))) {
                if (utils.getCurrentLanguageCode().equalsIgnoreCase("en")) {
                    holder.tv_access_type.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_access_type.setVisibility(View.INVISIBLE);
                }
            } else {
                if (utils.getCurrentLanguageCode().equalsIgnoreCase("ru")) {
                    holder.tv_access_type.setVisibility(View.INVISIBLE);
                } else {
                    holder.tv_access_type.setVisibility(View.VISIBLE);
                }
            }
            ((GradientDrawable) holder.cv_cv.getBackground().mutate()).setColor(Color.parseColor(mdata.get(position).getCv_color()));

            holder.fl_rightSide.setBackground(ContextCompat.getDrawable(context, R.drawable.library_bg_right_white));
            holder.fl_sub.setBackground(ContextCompat.getDrawable(context, R.drawable.library_bg_left_blue));

            String imgUrl = mdata.get(position).getSpeciality_image();
            utils.loadImage(context, imgUrl, holder.imgSpeciality);


        } else if (file_type.equalsIgnoreCase("mini_library")) {
            // Only the image panel is shown here; the NCBI and PDF panels stay hidden, and the
            // access label inside the mini panel is always INVISIBLE.
            holder.fl_sub.setVisibility(View.GONE);
            holder.fl_rightSide.setVisibility(View.GONE);
            holder.fl_mini_library.setVisibility(View.VISIBLE);


            holder.tv_access_type_mini.setVisibility(View.INVISIBLE);

            String imgUrl = mdata.get(position).getMiniLibraryImgUrl();
            utils.loadImage(context, imgUrl, holder.imgMiniLibrary);

            String miniLibBgColor = mdata.get(position).getMiniLibraryColor();
            ((GradientDrawable) holder.flParent.getBackground().mutate()).setColor(Color.parseColor(miniLibBgColor));

        } else {
            holder.fl_sub.setVisibility(View.VISIBLE);
            holder.fl_rightSide.setVisibility(View.VISIBLE);
            holder.fl_mini_library.setVisibility(View.GONE);

            // Undoes what the NCBI branch sets, namely the fixed image size, the circle background
            // and the badge, for rows of any other type.
            holder.imgSpeciality.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.imgSpeciality.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;

            holder.fl_circl_back.setBackground(null);
            holder.cv_cv.setVisibility(View.GONE);
            holder.tv_cc.setVisibility(View.GONE);

            holder.tv_access_type.setTextColor(ContextCompat.getColor(context, R.color.app_color));

            // PDF rows always use the Free_Access label and hide it only when the language code is
            // "ru"; in that case the label text is not set.
            if (utils.getCurrentLanguageCode().equalsIgnoreCase("ru")) {
                holder.tv_access_type.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_access_type.setVisibility(View.VISIBLE);
                holder.tv_access_type.setText(context.getResources().getString(R.string.Free_Access));
            }

            holder.ll_date.setVisibility(View.GONE);
            holder.tv_subtitle.setVisibility(View.VISIBLE);
            holder.tv_subtitle.setText(utils.setHtmlText(mdata.get(position).getPdf_sub_title()));
            holder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.fl_sub.setBackground(ContextCompat.getDrawable(context, R.drawable.library_bg_left_light_grey));
            holder.fl_rightSide.setBackground(ContextCompat.getDrawable(context, R.drawable.library_bg_right_blue));

            String imgUrl = mdata.get(position).getPdf_thumb();
            holder.tv_title.setText(utils.setHtmlText(mdata.get(position).getPdf_title()));
            utils.loadImage(context, imgUrl, holder.imgSpeciality);


            // Only a mini library restyles PDF rows, with coloured text on a white right panel; the
            // library and the alerts keep the default style.
            switch (dataSet) {

                case Const.DATA_SET_TYPE_LIBRARY:
                    break;
                case Const.DATA_SET_TYPE_ALERT:
                    break;
                case Const.DATA_SET_TYPE_MINI:
                    holder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.app_color));
                    holder.tv_subtitle.setTextColor(ContextCompat.getColor(context, R.color.app_color));
                    // The white background replaces the right-panel drawable set a few lines
                    // above, so the order of these two settings matters.
                    holder.fl_rightSide.setBackground(ContextCompat.getDrawable(context, R.drawable.library_bg_white));
                    break;
            }

        }

        // The listener uses the position fixed at bind time and reads the file type from mdata
        // only when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adaptorClick.itemClicked(position, mdata.get(position).getFile_type());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                adaptorClick.itemLongClicked(position, mdata.get(position).getFile_type());
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes when rows are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is reported as its own view type, so RecyclerView pools holders per
        // position and never gives one position's holder to another.
        return position;
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    /**
     * ButterKnife.bind fills these fields with the views whose ids appear in the annotations, and
     * it fails if any id is missing from the row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.ll_date)
        View ll_date;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_subtitle)
        TextView tv_subtitle;
        @BindView(R.id.imgSpeciality)
        ImageView imgSpeciality;
        @BindView(R.id.fl_sub)
        FrameLayout fl_sub;
        @BindView(R.id.cv_cv)
        FrameLayout cv_cv;
        @BindView(R.id.tv_cc)
        TextView tv_cc;
        @BindView(R.id.tv_access_type)
        TextView tv_access_type;
        @BindView(R.id.tv_access_type_mini)
        TextView tv_access_type_mini;
        @BindView(R.id.fl_circl_back)
        FrameLayout fl_circl_back;
        @BindView(R.id.fl_rightSide)
        RelativeLayout fl_rightSide;

        @BindView(R.id.flParent)
        LinearLayout flParent;
        @BindView(R.id.fl_mini_library)
        FrameLayout fl_mini_library;
        @BindView(R.id.imgMiniLibrary)
        ImageView imgMiniLibrary;


        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
