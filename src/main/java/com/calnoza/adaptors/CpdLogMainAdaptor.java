/*
 * Shows CPD entries in a RecyclerView, one row per element of mdata, with a name, two whole-number
 * credit counts and an icon chosen by text found in the name. onCreateViewHolder inflates
 * row_cpd_uk_item, and ButterKnife binds its views into ViewHolder. onBindViewHolder applies the
 * app's language to the context's resources, fills the row, and sends taps to the callback with
 * the row's position. The list is kept by reference, so edits to it appear only after the caller
 * notifies the adapter.
 */
package com.calnoza.adaptors;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoza.R;
import com.calnoza.models.ModelCpdMainUkList;
import com.calnoza.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class CpdLogMainAdaptor extends RecyclerView.Adapter<CpdLogMainAdaptor.ViewHolder> {

    private Context context;
    Utils utils;
    CpdLogMainAdaptorCallback cpdLogMainAdaptorCallback;
    /**
     * The constructor replaces this empty list with the caller's list, so getItemCount and every
     * bind read the caller's list.
     */
    ArrayList<ModelCpdMainUkList.CpdData> mdata = new ArrayList<>();

    public CpdLogMainAdaptor(Context context, ArrayList<ModelCpdMainUkList.CpdData> mdata, CpdLogMainAdaptorCallback cpdLogMainAdaptorCallback) {
        this.cpdLogMainAdaptorCallback = cpdLogMainAdaptorCallback;
        this.context = context;
        this.mdata = mdata;
        utils = new Utils(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cpd_uk_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The default locale and the resource configuration are reset on each bind. The string
        // resources compared below (summary, otherActivity and the rest) then follow the language
        // code held by utils.
        String languageToLoad = utils.getCurrentLanguageCode();
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        // Each row keeps its own holder instead of reusing one. A hidden ll_credit or a bold name
        // set for one row is never reset for another, so a reused holder would carry those over.
        holder.setIsRecyclable(false);

        String name = mdata.get(position).getName();
        holder.tvNameCpd.setText(name);
        // Names containing "Tracker" hide the credit block and leave both credit texts unset.
        // Other rows show the credits cut to whole numbers by the int cast, so 2.75 shows as "2".
        if(name.contains("Tracker")){
            holder.ll_credit.setVisibility(View.GONE);
        }else {
            holder.tvMainCredit.setText("" + (int) mdata.get(position).getCredit());
            holder.tvEventCredit.setText("" + (int) mdata.get(position).getEventTypeCredits());
        }

        // Only the first matching text takes effect. A summary row turns bold and keeps the
        // layout's default icon, and a name containing "Formal Education" gets the red icon. A
        // name that matches none of the tests keeps the default icon.
        if(name.contains(context.getResources().getString(R.string.summary))){
            holder.tvNameCpd.setTypeface(holder.tvNameCpd.getTypeface(), Typeface.BOLD);
        } else if (name.contains("Work-based Learning")) {
            holder.imgEdit.setImageResource(R.drawable.ic_color_work);
        }else if(name.contains("Professional Activity")){
            holder.imgEdit.setImageResource(R.drawable.ic_color_orange);
        }
        else if(name.contains("Formal Education")){
            holder.imgEdit.setImageResource(R.drawable.ic_color_red);
        }
        else if(name.contains("Self-directed Learning")){
            holder.imgEdit.setImageResource(R.drawable.ic_color_blue);
        }
        else if(name.contains(context.getResources().getString(R.string.otherActivity))){
            holder.imgEdit.setImageResource(R.drawable.ic_color_green);
        }
        else if(name.contains(context.getResources().getString(R.string.Reading_Tracker))){
            holder.imgEdit.setImageResource(R.drawable.ic_color_grey);
        }
        else if(name.contains(context.getResources().getString(R.string.internal))){
            holder.imgEdit.setImageResource(R.drawable.ic_color_red);
        }
        else if(name.contains(context.getResources().getString(R.string.external))){
            holder.imgEdit.setImageResource(R.drawable.ic_color_orange);
        }
        else if(name.contains(context.getResources().getString(R.string.personal))){
            holder.imgEdit.setImageResource(R.drawable.ic_color_blue);
        }
        else if(name.contains(context.getResources().getString(R.string.otherActivity))){
            holder.imgEdit.setImageResource(R.drawable.ic_color_green);
        }

        // The callback gets the position fixed when the row was bound, not one looked up at tap
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cpdLogMainAdaptorCallback.onItemClicker(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mdata.size();
    }


    /**
     * Ids equal positions, so an id names a slot in the list, not a particular entry.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ButterKnife.bind fills these fields through the binding class, which assigns them directly,
     * so they cannot be private.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tvNameCpd)
        TextView tvNameCpd;

        @BindView(R.id.tvEventCredit)
        TextView tvEventCredit;

        @BindView(R.id.tvMainCredit)
        TextView tvMainCredit;

        @BindView(R.id.imgEdit)
        ImageView imgEdit;

        @BindView(R.id.ll_credit)
        LinearLayout ll_credit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The host implements this to receive the adapter position of a tapped row.
     */
    public interface CpdLogMainAdaptorCallback {

        void onItemClicker(int position);


    }

}
