/*
 * Builds and shows modal alert dialogs whose button taps are passed to caller-supplied callbacks,
 * each of which is given the dialog. Each method creates and shows its dialog in one call, so the
 * context must be able to host a window, such as an Activity.
 */
package com.calnoza.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.calnoza.R;

public class AlertDialogs {

    public static void tryAgainDialog(Context context,String btnText,String message, final DialogTryAgainClick tryAgainClick) {

        AlertDialog.Builder builder;
        // Uses the CustomDialog style, unlike the yes/no dialog, which takes the context's default
        // theme.
        builder = new AlertDialog.Builder(context,R.style.CustomDialog);

        // Not cancelable, so back presses and outside taps leave it open, and tapping the button
        // is the user's only way to close it.
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(btnText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        tryAgainClick.tryAgain(dialog);
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public static void confirmYesNoDialog(Context context,String message, final DialogClick dilogeClick) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Cancelable, so a back press or an outside tap closes it without calling yes or no.
        builder.setMessage(message)
                .setCancelable(true)
                .setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        dilogeClick.yes(dialog);
                    }
                }).setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {

                dilogeClick.no(dialog);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public interface DialogTryAgainClick {
        void tryAgain(DialogInterface dialog);
    }

    public interface DialogClick {
        void yes(DialogInterface dialog);
        void no(DialogInterface dialog);
    }

}
