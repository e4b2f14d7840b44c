/*
 * Shows a bottom sheet of four language rows and reports the tapped row's language code through a
 * listener. Callers get the shared instance from getSheet(), set the listener and current code,
 * call buildBottotmUpSheet() and then show(). Building the sheet creates the dialog and binds its
 * views, so it must come before show(), and the listener must be set before a row is tapped. The
 * instance is static, so the listener, language code and dialog persist between uses.
 */
package com.calnoza;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class BottomUpSheet {


    @BindView(R.id.rlEnglish)
    RelativeLayout rlEnglish;
    @BindView(R.id.rlSpanish)
    RelativeLayout rlSpanish;
    @BindView(R.id.rlDanish)
    RelativeLayout rlDanish;

    @BindView(R.id.rlRussian)
    RelativeLayout rlRussian;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;


    @BindView(R.id.imgEnglish)
    ImageView imgEnglish;
    @BindView(R.id.imgSpanish)
    ImageView imgSpanish;
    @BindView(R.id.imgDanish)
    ImageView imgDanish;
    @BindView(R.id.imgRussian)
    ImageView imgRussian;
    Activity mActivity;

    /**
     * Called directly by every language row's click handler, so it must be non-null before a row
     * is tapped.
     */
    private OnOptionSelectedListener mListener = null;
    static BottomUpSheet mInstance;
    /**
     * Only read by show(), which checks it by substring, so a code such as "es-MX" still matches
     * "es".
     */
    String langCode = "";
    private ArrayList<String> mDataList = null;
    private BottomSheetDialog sheet = null;

    /**
     * Returns one shared instance and creates it on the first call; later calls get the same
     * object with its earlier listener, language code and sheet.
     */
    public static BottomUpSheet getSheet() {

        if (mInstance != null) {
            Log.d("TAG", "OLD");
        } else {
            Log.d("TAG", "New");
            mInstance = new BottomUpSheet();
        }
        return mInstance;


    }

    public void setCustomObjectListener(OnOptionSelectedListener listener) {
        mListener = listener;
    }

    public void setCurrentLangCode(String langCode) {
        this.langCode = langCode;
    }


    /**
     * A sheet left from an earlier build is cancelled before the new one replaces it, and any
     * exception from that cancel is ignored. The layout is inflated, and ButterKnife fills the
     * annotated fields from it. Tapping a language row only reports its code and leaves the sheet
     * open; only the cancel text hides it.
     */
    public void buildBottotmUpSheet(Activity mActivity) {
        this.mActivity = mActivity;
        try {
            if (sheet != null) {
                sheet.cancel();
            }
        } catch (Exception e) {

        }

        sheet = new BottomSheetDialog(mActivity);

        View view = View.inflate(mActivity, R.layout.dialog_bottomup, null);

        sheet.setContentView(view);
        ButterKnife.bind(BottomUpSheet.this, view);

        rlEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onOptionSelected("en");
            }
        });
        rlSpanish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onOptionSelected("es");
            }
        });
        rlDanish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onOptionSelected("da");
            }
        });
        rlRussian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onOptionSelected("ru");
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
    }


    /**
     * Checks run in the order Danish, Spanish, Russian, and anything else falls through to
     * English. For example, "ru" shows imgRussian, and an empty code shows imgEnglish. Only one
     * checkmark is made visible here and none is hidden. This needs buildBottotmUpSheet() first,
     * because the sheet and image fields are null until then.
     */
    public void show() {

        if (langCode.contains("da")) {
            imgDanish.setVisibility(View.VISIBLE);
        } else if (langCode.contains("es")) {
            imgSpanish.setVisibility(View.VISIBLE);
        } else if (langCode.contains("ru")) {
            imgRussian.setVisibility(View.VISIBLE);
        } else {
            imgEnglish.setVisibility(View.VISIBLE);
        }


        sheet.show();
    }

    /**
     * Dismisses the current sheet but keeps the reference, so show() can open it again without
     * rebuilding.
     */
    void hide() {
        sheet.dismiss();
    }

    // Declaring our interface
    public interface OnOptionSelectedListener {
        void onOptionSelected(String optionSelected);

    }


}
