/*
 * Holds a response whose activate_replink_arry field carries a RefreshDataBean, and getMainData
 * returns that bean or null if it was never set. The bean bundles a success flag, status, logo,
 * rep_user_status, rep_id, rep_code and a list of ModelLibrary items.
 */
package com.calnoza.models;

import java.util.ArrayList;

public class ModelCodeData {

    public RefreshDataBean activate_replink_arry;

    public RefreshDataBean getMainData() {
        return activate_replink_arry;
    }

    /**
     * This is a non-static inner class, so every instance keeps a reference to an enclosing
     * ModelCodeData.
     */
    public class RefreshDataBean {
        boolean success;
        String status, logo, rep_user_status;
        ArrayList<ModelLibrary> data;
        int rep_id, rep_code;

        public String getRep_user_status() {
            return rep_user_status;
        }

        public String getLogo() {
            return logo;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getStatus() {
            return status;
        }

        public ArrayList<ModelLibrary> getData() {
            return data;
        }

        public int getRep_id() {
            return rep_id;
        }

        public int getRep_code() {
            return rep_code;
        }
    }
}
