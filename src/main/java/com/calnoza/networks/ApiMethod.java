/*
 * Collects fixed strings used to build requests. They are method names, the device and app
 * identifiers, and the version numbers. OnlineTrackManager reads Device_used, App_used and
 * BUILD_NO into every record it sends. The values are compared as exact strings, so their mixed
 * casing (for example "ChangePassword" next to "login") must be kept as it is.
 */
package com.calnoza.networks;

public class ApiMethod {


    /**
     * CURRENT_APP_VERSION and BUILD_NO are separate constants that hold the same value, so a
     * release that changes one must change the other by hand.
     */
    public static final String CURRENT_APP_VERSION = "35";
    public static final String REFRESH_DATA_METHOD = "refresh_data";
    public static final String ALBERT_VIEW_METHOD = "albert_view";
    public static final String LOGIN_METHOD = "login";
    public static final String CHANGE_PASSWORD_METHOD = "ChangePassword";
    public static final String FORGOT_METHOD = "frgtpassword";
    public static final String SIGNUP_METHOD = "registration";
    public static final String DROPDOWN_METHOD = "dropdown_menu";
    public static final String EDIT_PROFILE_METHOD = "edit_profile";
    /**
     * The constant names do not follow one style; refer to each by the name as written.
     */
    public static final String check_build_METHOD = "check_build";
    public static final String TimeTrackOfReaders = "TimeTrackOfReaders";
    public static final String OfflineTimeTrackOfReaders = "OfflineTimeTrackOfReaders";
    public static final String ChangeSpeciality = "ChangeSpeciality";
    public static final String CPD_DATA = "cpd_data";
    public static final String CPD_TRACKING = "cpd_tracking";
    public static final String ADD_NEW_CPD_EVENT = "add_cpd_event";
    public static final String DELETE_CPD_EVENT = "delete_cpd_event";
    public static final String DELETE_PDF = "delete_pdf";
    public static final String PRIVACY_METHOD = "privacy_settings";
    public static final String Feedback = "feedback";
    public static final String SubscribeAlert = "SubscribeAlert";
    public static final String Consent_Settings = "consent_settings";
    public static final String Update_consent_octa = "update_consent_octa";
    public static final String Update_content_option = "update_content_option";

    public static final String TrackAbstractClick = "TrackAbstractClick";
    public static final String UserConsentStatus = "UserConsentStatus";
    public static final String chat_message = "chat_message";


    /**
     * The two replink names differ only by the _calnoza suffix; each selects a different server
     * method.
     */
    public static final String Activate_Replink_arry_calnoza = "activate_replink_arry_calnoza";
    public static final String activate_replink = "activate_replink_arry";


    /**
     * These three values are put into every record by OnlineTrackManager.SAVE_PDF_TIME under the
     * keys Device_used, App_used and Build_number.
     */
    public static final String Device_used = "Android";
    public static final String App_used = "calnoza";
    public static final String BUILD_NO = "35";


    /**
     * In each of these last four constants, the value is the same text as the constant's name.
     */
    public static final String library_opened = "library_opened";

    public static final String share_article_doc = "share_article_doc";

    public static final String hyperlink_tapped = "hyperlink_tapped";

    public static final String ncbi_timerecord = "ncbi_timerecord";

}
