/*
 * Holds a change-password response: an outer wrapper whose single field holds an inner bean with a
 * success flag and a status string.
 */
package com.calnoza.models;

public class ChangePasswordModel {

    ChangePasswordBean ChangePassword;

    public ChangePasswordBean getChangePassword() {
        return ChangePassword;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing
     * ChangePasswordModel.
     */
    public class ChangePasswordBean {
        boolean success;
        String status;

        public String getStatus() {
            return status;
        }

        public boolean getSuccess() {
            return success;
        }
    }
}
