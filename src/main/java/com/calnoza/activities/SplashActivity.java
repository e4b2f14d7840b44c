/*
 * Shows the splash layout, waits 1.5 seconds, then asks for storage write permission before
 * sending the user on. Once permission is granted, checkUpdate posts a check_build request and
 * compares the returned build number with the hard-coded "35". A mismatch raises a dialog that
 * cannot be dismissed and offers the store page; the other online outcomes fall back to checkData.
 * checkData opens the landing page when a NAME is saved in utils, and the sign-in page otherwise.
 * getDropDownMenu follows the same online and offline split, storing the speciality lists before
 * calling checkData.
 */
package com.calnoza.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.calnoza.R;
import com.calnoza.activities.base.BaseActivity;
import com.calnoza.models.ModelSpeciality;
import com.calnoza.models.ModelUpdateData;
import com.calnoza.networks.RetrofitClient;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreateStuff() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_splash;
    }


    @Override
    protected void initUI() {
        // A Handler built without a Looper uses the looper of the thread running initUI, so the
        // permission request runs on that thread after 1500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                permissionDialog(SplashActivity.this);
            }
        }, 1500);
    }

    /**
     * Posts a dropdown_menu request with device, app, build and language fields; the language
     * falls back to "en" when CURRENT_LANGUAGE is unset.
     */
    private void getDropDownMenu() {
        if (connectedToInternet()) {
            final JsonObject object = new JsonObject();
            try {
                object.addProperty("method", "dropdown_menu");
                object.addProperty("Device_used",
                        "Android");
                object.addProperty("App_used", "calnoza");
                object.addProperty("Build_number", "35");
                object.addProperty("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));
            } catch (Exception e) {

            }

            RetrofitClient
                    .getInstance()
                    .getDropDownList(object)
                    .enqueue(new Callback<ModelSpeciality>() {
                        @Override
                        public void onResponse(@NonNull Call<ModelSpeciality> call,
                                               @NonNull Response<ModelSpeciality> response) {
                            // Retrofit gives a null body for an error status or an empty reply,
                            // and that case shows the same snackbar as a reply whose success flag
                            // is false.
                            if (response.body() != null) {
                                if (response.body().isSuccess()) {
                                    // Both speciality lists are stored before checkData moves the
                                    // user away from this screen.
                                    setSpecialityList(response.body().getDropdown_menu());
                                    setSpecialityListImages(response.body().getList_with_images());
                                    checkData();
                                } else {
                                    showAlertSnackBar("RESPONSE FAILED.");
                                }
                            } else {
                                showAlertSnackBar("RESPONSE FAILED.");
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ModelSpeciality> call, @NonNull Throwable t) {
                            // A network failure only shows a message and logs the trace, so the
                            // user stays on the splash screen.
                            showAlertSnackBar(getResources().getString(R.string.failed_to_coonnect));
                            t.printStackTrace();
                        }
                    });
        } else {
            // Offline, an empty or unset LIBRARY_DATA string goes straight to sign-in; any stored
            // value lets checkData choose the page.
            if (utils.getString("LIBRARY_DATA", "").equalsIgnoreCase("")) {
                openSignInPage();
            } else {
                checkData();
            }
        }
    }

    /**
     * Asks the server for its current build number and either continues to checkData or offers the
     * store update; when offline it routes the same way as getDropDownMenu.
     */
    private void checkUpdate() {

        if (connectedToInternet()) {
            final JsonObject object = new JsonObject();
            try {
                object.addProperty("method", "check_build");
                object.addProperty("device",
                        "Android");
                object.addProperty("LangCode", utils.getString("CURRENT_LANGUAGE", "en"));
            } catch (Exception e) {

            }

            // This call uses the getInstanceMedarkive client, not the getInstance client used for
            // the dropdown request.
            RetrofitClient
                    .getInstanceMedarkive()
                    .checkUpdate(object)
                    .enqueue(new Callback<ModelUpdateData>() {
                        @Override
                        public void onResponse(@NonNull Call<ModelUpdateData> call,
                                               @NonNull Response<ModelUpdateData> response) {
                            if (response.body() != null) {
                                if (response.body().getData().getSuccess()) {
                                    // SPECIALITY_DATA is cleared on every successful check, before
                                    // the build numbers are compared.
                                    utils.setString("SPECIALITY_DATA", "");
                                    // The comparison ignores case against "35", the build number
                                    // this app sends; "35" goes on to checkData, while "36" or any
                                    // other value shows the update dialog.
                                    if (response.body().getData().getBuild_no().equalsIgnoreCase("35")) {
                                        checkData();
                                    } else {

                                        final AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                                        builder.setTitle(getResources().getString(R.string.update_title));
                                        builder.setMessage(getResources().getString(R.string.update_content));
                                        // Because the dialog cannot be cancelled, back presses and
                                        // outside touches do not close it, so the user must pick
                                        // one of the two buttons.
                                        builder.setCancelable(false);
                                        builder.setNegativeButton(getResources().getString(R.string.cancel),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        // Choosing cancel carries on exactly as if the build
                                                        // matched.
                                                        checkData();
                                                        dialog.cancel();
                                                    }
                                                });

                                        builder.setPositiveButton(R.string.update_now,
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        // The market URI opens the store listing for this
                                                        // package, and finish closes the splash so it is not
                                                        // left behind the store page.
                                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                                Uri.parse("market://details?id=" + getPackageName())));
                                                        finish();
                                                        dialog.cancel();
                                                    }
                                                });
                                        builder.show();
                                    }
                                } else {
                                    // A reply with a false success flag, a null body or a failed
                                    // call all go on to checkData, so the update check never
                                    // blocks the app.
                                    checkData();
                                }
                            } else {
                                checkData();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ModelUpdateData> call, @NonNull Throwable t) {
                            checkData();
                        }
                    });
        } else {
            if (utils.getString("LIBRARY_DATA", "").equalsIgnoreCase("")) {
                openSignInPage();
            } else {
                checkData();
            }
        }
    }

    private void checkData() {
        // A non-empty NAME leads to the landing page; an empty or missing NAME leads to sign-in.
        if (!utils.getString("NAME", "").equalsIgnoreCase("")) {
            openLandingPage();
        } else {
            openSignInPage();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected Context getContext() {
        return SplashActivity.this;
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Requests only WRITE_EXTERNAL_STORAGE through Dexter; the report decides whether the update
     * check runs.
     */
    public void permissionDialog(final Activity activity) {
        Dexter.withActivity(activity)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted

                        if (report.areAllPermissionsGranted()) {
                            // The update check, and with it all further routing, runs only when
                            // the permission is granted.
                            checkUpdate();
                        }

                        // With a single permission this branch excludes the one above, so a denial
                        // shows the settings dialog and leaves the user on the splash.
                        if (report.getDeniedPermissionResponses().size() > 0)
                            utils.showSettingsDialog(SplashActivity.this);

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                        // Continuing the token lets the system permission prompt appear again
                        // without a custom rationale screen.
                        token.continuePermissionRequest();
                    }

                })
                .check();
    }
}
