/*
 * Holds a replink activation response: getActivate_replink_arry_calnoza returns
 * ModelReplinkArrayCalnozaData, which holds success, status, three checkbox strings, two
 * consent-setting strings and two lists. Unlike the other response beans, this one declares
 * defaults and setters for success and the consent values.
 */
package com.calnoza.models;

import java.util.ArrayList;

public class ModelReplinkArrayCalnoza {
    ModelReplinkArrayCalnozaData activate_replink_arry_calnoza;

    public ModelReplinkArrayCalnozaData getActivate_replink_arry_calnoza() {
        return activate_replink_arry_calnoza;
    }

    public class ModelReplinkArrayCalnozaData {
        /**
         * This is a boxed Boolean that defaults to true when built through its constructor, so
         * getSuccess reports true until it is set otherwise. setSuccess(null) makes getSuccess
         * return null, which throws a NullPointerException if it is unboxed.
         */
        Boolean success = true;
        String status, checkbox1, checkbox2, checkbox3, ConsentSetting_popup, ConsentSetting_radio;
        /**
         * Both lists start empty when an instance is built through its constructor, so in that
         * case the getters return an empty list rather than null.
         */
        ArrayList<ModelReplinkArrayLibrary> library = new ArrayList<>();
        ArrayList<ModelReplinkArrayData> data = new ArrayList<>();

        public String getCheckbox1() {
            return checkbox1;
        }

        public String getCheckbox2() {
            return checkbox2;
        }

        public String getCheckbox3() {
            return checkbox3;
        }

        public String getConsentSetting_popup() {
            return ConsentSetting_popup;
        }

        /**
         * Only the two consent-setting strings can be updated here, so a caller can store a
         * changed choice back on this object.
         */
        public void setConsentSetting_popup(String consentSetting_popup) {
            ConsentSetting_popup = consentSetting_popup;
        }

        public String getConsentSetting_radio() {
            return ConsentSetting_radio;
        }

        public void setConsentSetting_radio(String consentSetting_radio) {
            ConsentSetting_radio = consentSetting_radio;
        }

        public Boolean getSuccess() {
            return success;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }

        public String getStatus() {
            return status;
        }

        public ArrayList<ModelReplinkArrayLibrary> getLibrary() {
            return library;
        }

        public ArrayList<ModelReplinkArrayData> getData() {
            return data;
        }
    }

    public class ModelReplinkArrayLibrary {
        String file_type;
    }

    /**
     * pdf_id is kept as a String here, so matching it against the int pdf_id of ModelLibrary needs
     * a conversion.
     */
    public class ModelReplinkArrayData {
        String pdf_id;

        public String getPdf_id() {
            return pdf_id;
        }
    }
}
