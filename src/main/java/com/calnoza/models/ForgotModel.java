/*
 * Wraps a StatusModel kept in frgtpassword; getData returns that field, which is null until set.
 */
package com.calnoza.models;

public class ForgotModel {

    StatusModel frgtpassword;

    public StatusModel getData() {
        return frgtpassword;
    }

}
