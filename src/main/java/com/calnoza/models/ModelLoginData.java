/*
 * Holds a login response: getData returns a LoginBean with the user's name, id, token, timestamp,
 * flags, content option, speciality interest, pdf_count, CPD buttons and a list of ModelLibrary
 * items. The bean keeps success, albert_user, allowed and medarkive_user as ints and user_id as a
 * string.
 */
package com.calnoza.models;

import java.util.ArrayList;

public class ModelLoginData {

    LoginBean login;

    public LoginBean getData() {
        return login;
    }

    /**
     * This is an inner class, so each instance needs an enclosing ModelLoginData.
     */
    public class LoginBean {
        int success, albert_user, allowed, medarkive_user;
        String name, status, token, timestamp, user_id;
        ArrayList<ModelLibrary> data;

        String interest;
        int pdf_count;
        String content_option;

        ArrayList<ModelCPD> cpd_buttons;

        public String getContent_option() {
            return content_option;
        }

        /**
         * Returns the field named interest under a different getter name.
         */
        public String getSpecialityInterest() {
            return interest;
        }

        public int getAllowed() {
            return allowed;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getMedarkive_user() {
            return medarkive_user;
        }

        public String getToken() {
            return token;
        }

        public String getTimestamp() {
            return timestamp;
        }

        /**
         * Although named like a boolean test, this returns the raw int success value, so callers
         * compare it to a number, such as 1, rather than using it as a condition directly.
         */
        public int isSuccess() {
            return success;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public int getAlbert_user() {
            return albert_user;
        }

        public int getPdf_count() {
            return pdf_count;
        }

        public ArrayList<ModelCPD> getCpd_buttons() {
            return cpd_buttons;
        }

        public ArrayList<ModelLibrary> getData() {
            return data;
        }
    }
}
