/*
 * Holds a refresh response: getRefresh_data returns a RefreshDataBean with success, status, a
 * timestamp, the main ModelLibrary list, an alert list, and three FilterDataBean groups for tags,
 * product and format. Each FilterDataBean holds up to three string lists keyed by specialty name.
 */
package com.calnoza.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelRefreshData {

    public RefreshDataBean refresh_data;

    public RefreshDataBean getRefresh_data() {
        return refresh_data;
    }

    public class RefreshDataBean {
        boolean success;
        String status;
        String timestamp;
        ArrayList<ModelLibrary> data;
        /**
         * These three fields share one type. getTopics returns tags, while getProduct and
         * getFormat return their same-named fields.
         */
        FilterDataBean tags, product, format;
        ArrayList<ModelLibrary> get_alert;

        public boolean isSuccess() {
            return success;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getStatus() {
            return status;
        }

        public ArrayList<ModelLibrary> getData() {
            return data;
        }

        /**
         * Returns get_alert, a second ModelLibrary list separate from data.
         */
        public ArrayList<ModelLibrary> getAlertData() {
            return get_alert;
        }

        public FilterDataBean getFormat() {
            return format;
        }

        public FilterDataBean getProduct() {
            return product;
        }

        public FilterDataBean getTopics() {
            return tags;
        }
    }

    public class FilterDataBean {
        /**
         * SerializedName makes Gson read the JSON key "Critical Care", which contains a space,
         * into this field. JSON keys other than the three mapped here are ignored by Gson.
         */
        @SerializedName("Critical Care")
        public ArrayList<String> CriticalCareFilterlist;

        @SerializedName("Haematology")
        public ArrayList<String> HaematologyFilterlist;

        @SerializedName("Immunology")
        public ArrayList<String> ImmunologyFilterlist;

        public ArrayList<String> getCriticalCareFilterlist() {
            return CriticalCareFilterlist;
        }

        public ArrayList<String> getHaematologyFilterlist() {
            return HaematologyFilterlist;
        }

        public ArrayList<String> getImmunologyFilterlist() {
            return ImmunologyFilterlist;
        }
    }
}
