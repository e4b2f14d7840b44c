/*
 * Gives each fragment one setup path in onCreateView: inflate the layout, bind the views, fill the
 * shared fields, then call the two hooks. The helpers forward to the hosting activity, so a loader
 * or snackbar shown from a fragment is the activity's own.
 */
package com.calnoza.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.calnoza.activities.base.BaseActivity;
import com.calnoza.utils.Utils;

/**
 * Base of every tab and page: inflates getContentView, binds the views, prepares mContext, utils and
 * the screen size, then runs onCreateStuff before initListeners. Loaders, snackbars and the
 * language come from the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected Utils utils;
    protected int mWidth;
    protected int mHeight;

    protected abstract int getContentView();

    protected abstract void onCreateStuff();

    protected abstract void initListeners();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager puts the returned view into the container.
        View view = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        utils = new Utils(mContext);
        // Taken in pixels from this fragment's Resources, like BaseActivity's mWidth and mHeight.
        mWidth = getResources().getDisplayMetrics().widthPixels;
        mHeight = getResources().getDisplayMetrics().heightPixels;
        onCreateStuff();
        initListeners();
        return view;
    }

    private BaseActivity host() {
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        return (BaseActivity) getActivity();
    }

    public boolean connectedToInternet() {
        return host().connectedToInternet();
    }

    public void showInternetAlert(View view) {
        host().showInternetAlert(view);
    }

    public void showLoader() {
        host().showLoader();
    }

    public void dissmisLoader() {
        host().dissmisLoader();
    }

    public void showSnackBar(View view, String message) {
        host().showSnackBar(view, message);
    }

    public void toast(String message) {
        host().toast(message);
    }

    public void changeLanguageNew(String langCode) {
        // Only updates the resources' locale; unlike BaseActivity.changeLanguage, it does not
        // restart the screen.
        host().updateLocale(langCode);
    }
}
