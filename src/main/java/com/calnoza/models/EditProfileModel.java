/*
 * Carries a single success flag, which stays false until set and is read through isSuccess.
 */
package com.calnoza.models;

public class EditProfileModel {

    boolean Success;

    public boolean isSuccess() {
        return Success;
    }
}
