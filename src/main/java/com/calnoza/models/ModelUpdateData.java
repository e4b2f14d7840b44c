/*
 * Wraps check_build: getData returns an UpdateDataBean whose success flag and build_no string are
 * read through getSuccess and getBuild_no.
 */
package com.calnoza.models;

public class ModelUpdateData {

    UpdateDataBean check_build;

    public UpdateDataBean getData() {
        return check_build;
    }

    public class UpdateDataBean {
        boolean success;
        String build_no;

        public boolean getSuccess() {
            return success;
        }

        public String getBuild_no() {
            return build_no;
        }
    }
}
