/*
 * Lets the user choose between two CPD options, stored as 1 or 2 under CPD_SELECTED, with a marker
 * image shown on the stored one. onCreateStuff draws the current state. Each choice tap saves the
 * value, shows a success dialog and redraws.
 */
package com.calnoza.activities;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity;

public class CpdChoicesSettingActivity extends BaseActivity {

    @BindView(R.id.llUk)
    LinearLayout llUk;

    @BindView(R.id.llInternational)
    LinearLayout llInternational;

    @BindView(R.id.imgCpdUkSelected)
    ImageView imgCpdUkSelected;

    @BindView(R.id.imgCpdIntSelected)
    ImageView imgCpdIntSelected;

    @BindView(R.id.btnBack)
    ImageView btnBack;

    @Override
    protected int getContentView() {
        return R.layout.activity_cpd_choices_setting;
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void onCreateStuff() {
        refreshView();
    }

    @Override
    protected void initListener() {
        btnBack.setOnClickListener(this);
        llUk.setOnClickListener(this);
        llInternational.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                // Returns rather than breaks, so going back skips the success dialog and the
                // redraw.
                return;
            case R.id.llUk:
                utils.setInt("CPD_SELECTED",1);
               break;
            case R.id.llInternational:
                utils.setInt("CPD_SELECTED",2);
                break;
        }

        // Shown for either choice, even when the tapped option was already selected.
        showAlertDialog(getResources().getString(R.string.text_success_CPD), getResources().getString(R.string.text_success_message_CPD));

        refreshView();
    }


    public void refreshView() {
        // Both markers are hidden first. Any value other than 1 or 2, including the default -1
        // when nothing is stored, leaves neither visible.
        imgCpdIntSelected.setVisibility(View.INVISIBLE);
        imgCpdUkSelected.setVisibility(View.INVISIBLE);
        switch (utils.getInt("CPD_SELECTED",-1)) {
            case 1: //Uk
                imgCpdUkSelected.setVisibility(View.VISIBLE);
                break;
            case 2:
                imgCpdIntSelected.setVisibility(View.VISIBLE);
                break;
        }
    }
}
