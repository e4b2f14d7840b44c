/*
 * Holds a registration response: getData returns a RegisterBean with the new user's name, id,
 * token, timestamp, flags, content option, speciality interest, pdf_count and CPD buttons. It
 * mirrors the LoginBean fields but has no ModelLibrary list.
 */
package com.calnoza.models;

import java.util.ArrayList;

public class ModelSignUp {
    RegisterBean registration;

    public RegisterBean getData() {
        return registration;
    }

    public class RegisterBean {
        String name, status, token, timestamp, user_id;
        /**
         * Here success is a boolean read through getSuccess, whereas LoginBean stores it as an
         * int, so the two responses are checked differently.
         */
        boolean success;
        int allowed, medarkive_user, albert_user, pdf_count;

        String interest;
        ArrayList<ModelCPD> cpd_buttons;
        String content_option;

        public String getContent_option() {
            return content_option;
        }

        /**
         * Returns the field named interest, which matches the getter name used in LoginBean.
         */
        public String getSpecialityInterest() {
            return interest;
        }

        public String getName() {
            return name;
        }

        public int getPdf_count() {
            return pdf_count;
        }

        public String getStatus() {
            return status;
        }

        public boolean getSuccess() {
            return success;
        }

        public int getAllowed() {
            return allowed;
        }

        public String getToken() {
            return token;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getMedarkive_user() {
            return medarkive_user;
        }

        public int getAlbert_user() {
            return albert_user;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public ArrayList<ModelCPD> getCpd_buttons() {
            return cpd_buttons;
        }
    }
}
