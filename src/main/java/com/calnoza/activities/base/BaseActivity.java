/*
 * Gives each screen one startup sequence and a set of shared helpers. onCreate sets the layout and
 * binds the @BindView fields through ButterKnife. It then fills mContext, utils, mWidth and
 * mHeight before calling the three subclass hooks, so the hooks can use all of them. As the
 * View.OnClickListener, each screen receives clicks in its own onClick. One loader dialog is
 * created on first use and reused for both loader messages; changeLanguage also restarts the
 * screen, updateLocale alone does not.
 */
package com.calnoza.activities.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoza.R;
import com.calnoza.activities.LandingActivity;
import com.calnoza.activities.LoginActivity;
import com.calnoza.activities.SignUpActivity;
import com.calnoza.utils.Utils;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import dmax.dialog.SpotsDialog;

/**
 * Base of every screen: sets the layout, binds the views, prepares mContext, utils and the screen
 * size, then runs onCreateStuff, initUI and initListener in that order. Also holds the shared
 * loaders, snackbars, language switching and the sign-in, sign-up and landing navigation.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Every subclass layout must carry a view with id root_View: the base binding requires it, and
     * alert snackbars attach to it.
     */
    @BindView(R.id.root_View)
    protected View root_View;

    protected Context mContext;
    protected Utils utils;
    protected int mWidth;
    protected int mHeight;

    /**
     * Created lazily by showLoader and shared by the plain and the downloading message.
     */
    AlertDialog loader;

    /**
     * Layout resource id handed to setContentView.
     */
    protected abstract int getContentView();

    protected abstract void onCreateStuff();

    protected abstract void initUI();

    protected abstract void initListener();

    /**
     * Supplies mContext; the screens shown return themselves.
     */
    protected abstract Context getContext();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(getContentView());
        ButterKnife.bind(this);
        mContext = getContext();
        // Built before the hooks run, so every hook can already read and write stored values
        // through it.
        utils = new Utils(this);

        // The dialogs size themselves from these two values.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
        utils.setInt("width", mWidth);
        utils.setInt("height", mHeight);

        // Each hook runs once per onCreate, in this order; WebviewActivity relies on onCreateStuff
        // coming before initUI.
        onCreateStuff();
        initUI();
        initListener();
    }

    public boolean connectedToInternet() {
        return utils.isConnectedToInternent(this);
    }

    /**
     * Same check, but shows the no-connection snackbar on the given view when offline.
     */
    public boolean connectedToInternet(View view) {
        if (connectedToInternet())
            return true;
        showInternetAlert(view);
        return false;
    }

    public void showInternetAlert(View view) {
        showRedSnackBar(view, getResources().getString(R.string.internet));
    }

    public void showAlertSnackBar(String message) {
        showRedSnackBar(root_View, message);
    }

    public void showSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Both alert entry points end here: a long snackbar with its background set to app_red_color.
     */
    private void showRedSnackBar(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.app_red_color));
        snackbar.show();
    }

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLog(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * The OK button has no listener, so it only closes the dialog.
     */
    public void showAlertDialog(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.dialog_ok), null)
                .show();
    }

    public void hideKeyboard(Activity activity) {
        // Without a focused view there is no window token to pass, and the keyboard is left as it
        // is.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //==================for loader===================================
    public void showLoader() {
        showLoader(getResources().getString(R.string.loading));
    }

    public void showDownloadingLoader() {
        showLoader(getResources().getString(R.string.Downloading));
    }

    private void showLoader(String message) {
        if (loader == null) {
            // setCancelable(false) stops back presses and outside taps from closing it; only
            // dissmisLoader does.
            loader = new SpotsDialog.Builder()
                    .setContext(this)
                    .setCancelable(false)
                    .build();
        }
        // The message is set on every call, as the same dialog shows both texts.
        loader.setMessage(message);
        loader.show();
    }

    /**
     * Safe to call when no loader is showing.
     */
    public void dissmisLoader() {
        if (loader != null && loader.isShowing())
            loader.dismiss();
    }

    /**
     * The downloading loader is the same dialog, so this closes either one.
     */
    public void dissmisDownloadingLoader() {
        dissmisLoader();
    }

    //==================navigation===================================
    public void openLandingPage() {
        startActivity(new Intent(this, LandingActivity.class));
        // The current screen is finished, so back does not return to it; openSignUpPage below
        // keeps it.
        finish();
    }

    public void openSignInPage() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    public void openSignUpPage() {
        startActivity(new Intent(this, SignUpActivity.class));
    }

    public void finishSuccess() {
        // RESULT_OK reaches onActivityResult of a screen that started this one for a result.
        setResult(RESULT_OK);
        finish();
    }

    //==================speciality lists===================================
    public void setSpecialityList(ArrayList<String> list) {
        // The list is kept as one string under SPECIALITY_DATA, converted by Utils.
        utils.setString("SPECIALITY_DATA", utils.convertSpecialityModelToString(list));
    }

    public void setSpecialityListImages(HashMap<String, String> images) {
        utils.setString("SPECIALITY_DATA_IMAGES", utils.convertSpecialityModelImagesToString(images));
    }

    //==================language===================================
    /**
     * Applies the stored CURRENT_LANGUAGE to this screen's resources.
     */
    public void setLocale() {
        // Falls back to English ("en") when no language was stored.
        updateLocale(utils.getString("CURRENT_LANGUAGE", "en"));
    }

    /**
     * Applies the language and starts the screen anew so every text is read again (a fresh start,
     * not recreate(): restored tab fragments would not be the ones the landing page calls into).
     */
    public void changeLanguage(String langCode) {
        updateLocale(langCode);
        startActivity(getIntent());
        finish();
    }

    public void updateLocale(String langCode) {
        Configuration config = getResources().getConfiguration();
        config.setLocale(new Locale(langCode));
        // Changes this activity's Resources, so texts read after this call come in the new
        // language; views already showing text keep it until it is set again.
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }
}
