/*
 * Holds a success flag, false until set, and a status string.
 */
package com.calnoza.models;

public class StatusModel {
    boolean success = false;
    String status;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }


}
