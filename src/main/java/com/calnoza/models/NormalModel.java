/*
 * Acts as a general response holder that one class reuses for several results. Top-level fields
 * carry two success flags, allowed, signup and three links. Each nested field holds the result of
 * one action, and every result except UpdateContentOption carries success and status.
 */
package com.calnoza.models;

public class NormalModel {

    /**
     * success and Success are separate fields. isSuccess reads Success and issuccess reads
     * success, so the getter must match the field the response fills.
     */
    boolean success, Success;
    /**
     * allowed is set to 0 explicitly, which equals the int default, and signup also reads 0 until
     * set.
     */
    int allowed = 0, signup;
    String main_link, filter_link, link;
    UpdateContentOption update_content_option;
    AddCpdEventModel add_cpd_event;
    DeleteCpdEventModel delete_cpd_event;
    DeletePdfModel delete_pdf;
    SubscribeAlertModel SubscribeAlert;
    ConsentSettings consent_settings;

    public ConsentSettings getConsent_settings() {
        return consent_settings;
    }

    public SubscribeAlertModel getSubscribeAlert() {
        return SubscribeAlert;
    }

    /**
     * This getter returns delete_pdf even though its name differs from the field name.
     */
    public DeletePdfModel getDeletePdf() {
        return delete_pdf;
    }

    public DeleteCpdEventModel getDelete_cpd_event() {
        return delete_cpd_event;
    }

    public AddCpdEventModel getAdd_cpd_event() {
        return add_cpd_event;
    }

    public UpdateContentOption getUpdate_content_option() {
        return update_content_option;
    }

    public int getAllowed() {
        return allowed;
    }

    public int getSignup() {
        return signup;
    }

    public String getMain_link() {
        return main_link;
    }

    public String getFilter_link() {
        return filter_link;
    }

    public boolean isSuccess() {
        return Success;
    }

    public boolean issuccess() {
        return success;
    }

    public String getLink() {
        return link;
    }

    /**
     * This holds only a success flag and has no status string.
     */
    public class UpdateContentOption {
        boolean success;

        public boolean isSuccess() {
            return success;
        }
    }

    /**
     * This class has the same shape as DeleteCpdEventModel, DeletePdfModel and
     * SubscribeAlertModel. They are distinct types, however, so one cannot be passed where another
     * is expected.
     */
    public class AddCpdEventModel {
        boolean success;
        String status;

        public boolean isSuccess() {
            return success;
        }

        public String getStatus() {
            return status;
        }
    }

    public class DeleteCpdEventModel {
        boolean success;
        String status;

        public boolean isSuccess() {
            return success;
        }

        public String getStatus() {
            return status;
        }
    }


    /**
     * Each of these inner classes needs an enclosing NormalModel instance and is reached through
     * its own getter on that instance.
     */
    public class DeletePdfModel {
        boolean success;
        String status;

        public boolean isSuccess() {
            return success;
        }

        public String getStatus() {
            return status;
        }
    }

    public class SubscribeAlertModel {
        boolean success;
        String status;

        public boolean isSuccess() {
            return success;
        }

        public String getStatus() {
            return status;
        }
    }


}
