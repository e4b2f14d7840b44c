/*
 * Checks the text of email, password and name fields. Each method trims the input, sets a string
 * resource as the field's error when a rule fails, and returns whether the input passed. The
 * methods are static and independent, so a form can call them in any order and combine the
 * results.
 */
package com.calnoza.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import com.calnoza.R;
import com.calnoza.customviews.MaterialEditText;
import com.google.android.material.snackbar.Snackbar;

public class Validations {
    private Snackbar mSnackbar;

    /**
     * An empty trimmed value gets the empty-field error, and a non-empty one must match Android's
     * EMAIL_ADDRESS pattern; the trimmed text is only checked, not written back to the field.
     */
    public static boolean checkEmailValidation(Context mActivity, EditText emailEditText) {

        String email = emailEditText.getText().toString().trim();

        if (!TextUtils.isEmpty(email)) {
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailEditText.setError(mActivity.getResources().getString(R.string.email_not_valid));
                return false;
            } else {
                return true;
            }
        } else {
            emailEditText.setError(mActivity.getResources().getString(R.string.email_not_empty));
            return false;
        }
    }


    public static boolean checkPasswordValidation(Context mActivity, MaterialEditText passwordEditText) {

        String password = passwordEditText.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            passwordEditText.setError(mActivity.getResources().getString(R.string.password_empty));
            return false;
        } else {
            // After trimming, a password must have 1 to 24 characters, so 25 or more is rejected.
            if (password.length() >= 25) {
                passwordEditText.setError(mActivity.getResources().getString(R.string.password_max_char));
                return false;
            } else {
                return true;
            }
        }
    }


    /**
     * Checks run in order and the first failure sets its error: allowed characters, then 2 to 49
     * characters after trimming, then not digits only; "Jo-Ann" passes, "A" fails on length and
     * "123" fails the last check.
     */
    public static boolean checkNameValidation(Context mActivity, EditText nameEditText) {

        String fullname = nameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(fullname)) {
            nameEditText.setError(mActivity.getResources().getString(R.string.nameEmpty));
            return false;
        } else {
            // Only ASCII letters, digits, spaces and hyphens are allowed, so accented letters and
            // apostrophes are rejected.
            if (!fullname.matches("[a-zA-Z0-9 -]+")) {
                nameEditText.setError(mActivity.getResources().getString(R.string.not_alphabet));
                return false;
            }

            if (fullname.length() <= 1) {
                nameEditText.setError(mActivity.getResources().getString(R.string.fullname_length));
                return false;
            }

            if (fullname.length() >= 50) {
                nameEditText.setError(mActivity.getResources().getString(R.string.fullname_max_length));
                return false;
            }


            if (fullname.matches("[0-9]+")) {
                nameEditText.setError(mActivity.getResources().getString(R.string.not_alphabet));
                return false;
            }
            return true;
        }
    }


}
