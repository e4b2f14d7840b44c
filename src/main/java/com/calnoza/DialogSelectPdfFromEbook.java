/*
 * Shows a list of ebook entries in a popup near the top-right corner and reports the tapped row
 * back to the caller. The constructor stores the activity, the list and the result callback, then
 * calls showDialog. showDialog inflates the layout, binds the views and, through initListeners and
 * fillDataInLists, attaches a SimpleListAdaptor whose taps come back to itemClicked on this
 * object. The open dialog is kept in a static field shared by all instances, so a new instance
 * builds nothing while another dialog is still open in a live activity.
 */
package com.calnoza;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoza.adaptors.SimpleListAdaptor;
import com.calnoza.callbacks.AdaptorClickWithPositon;
import com.calnoza.models.ModelEbookData;
import com.calnoza.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;

public class DialogSelectPdfFromEbook implements View.OnClickListener, AdaptorClickWithPositon {

    /**
     * Shared by every instance. A non-null value means a dialog is open; both the dismiss listener
     * and dismiss reset it to null.
     */
    private static Dialog mDialog;
    private Activity mContext;
    @BindView(R.id.layRoot)
    CardView layRoot;
    @BindView(R.id.rv)
    RecyclerView rv;

    AdaptorClickWithPositon resultCallBack;
    SimpleListAdaptor simpleListAdaptor;
    Utils utils;
    ArrayList<ModelEbookData> list = new ArrayList<>();

    public DialogSelectPdfFromEbook(Activity mContext, ArrayList<ModelEbookData> ebookData,
                                    AdaptorClickWithPositon resultCallBack) {
        this.mContext = mContext;
        this.resultCallBack = resultCallBack;
        // Keeps the caller's list reference, so the adaptor is built over that same list object.
        this.list = ebookData;
        utils = new Utils(mContext);
        showDialog();
    }

    public void showDialog() {
        // A new dialog is built only when none is held or its owner activity has been destroyed,
        // so constructing again while one is showing has no effect.
        if (mDialog == null || mDialog.getOwnerActivity().isDestroyed()) {
            mDialog = new Dialog(mContext);
            mDialog.setOwnerActivity(mContext);
            // The no-title feature must be requested before setContentView, because Android
            // rejects feature requests once content is set.
            Objects.requireNonNull(mDialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
            View view = View.inflate(mContext, R.layout.dialog_select_pdf_from_ebook, null);
            mDialog.setContentView(view);
            mDialog.setCancelable(true);
            Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 75% of the int Utils returns for "width", truncated to int: 1080 gives 810
            // px, and 0 gives a zero-width window.
            mDialog.getWindow().setLayout((int) (utils.getInt("width", 0) * 0.75), LayoutParams.WRAP_CONTENT);
            mDialog.getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogUpTheme;
            WindowManager.LayoutParams wmlp = mDialog.getWindow().getAttributes();
            // With TOP|RIGHT gravity, these offsets place the window 10 px in from the top-right
            // corner.
            wmlp.y = 10;
            wmlp.x = 10;
            mDialog.getWindow().setAttributes(wmlp);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

            // Top margin is a tenth of the "height" value, so 1920 gives 192 px, with 10 px on the
            // left.
            params.setMargins(10, (int) (utils.getInt("height", 0) * 0.10), 0, 0);
            mDialog.show();
            // layRoot and rv stay null until binding runs on the inflated view, so the layout
            // params and list setup must come after it.
            ButterKnife.bind(this, view);
            layRoot.setLayoutParams(params);
            initListeners();

            // The dialog is cancelable, so this also fires on back press or an outside touch; the
            // static field is cleared however the dialog closes.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    mDialog = null;
                }
            });
        }
    }

    private void initListeners() {
        fillDataInLists();

    }

    private void fillDataInLists() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setHasFixedSize(true);
        // Passing this object as the click target routes row taps to itemClicked.
        simpleListAdaptor = new SimpleListAdaptor(mContext, list, this);
        rv.setAdapter(simpleListAdaptor);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    void dismiss() {
        mDialog.dismiss();
        mDialog = null;
    }

    @Override
    public void itemClicked(int position) {
        // The caller receives the position before the dialog closes.
        resultCallBack.itemClicked(position);
        dismiss();
    }
}
