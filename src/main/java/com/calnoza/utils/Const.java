/*
 * Gathers the app's shared constants: string keys, type codes, filter and status values, request
 * codes and two small enums. Fields of an interface are implicitly public, static and final.
 * String and primitive constants like these are inlined at compile time into the classes that read
 * them, so a changed value reaches those classes only when they are recompiled. Many strings spell
 * their own constant name, but lookups match the string and not the name, so renaming is harmless
 * while editing a value changes the key.
 */
package com.calnoza.utils;

public interface  Const {

     String APP_NAME = "MyReevuu";
     String EMPTY = "";
     /**
      * Type codes are digit strings, compared with equals rather than ==, and these three hold
      * "2", "3" and "4".
      */
     String NEW_MESSAGE_FROM_ADMIN = "2";
     String NEW_NOTIFICATION = "3";
     String EVENT_COMMENT_COUNT_UPDATE = "4";
     /**
      * File-type tags are lowercase, so an exact equals match fails on a string with different
      * casing.
      */
     String FILE_TYPE_PDF = "pdf";
     String FILE_TYPE_EBOOK = "ebook";
     String FILE_TYPE_VIDEO = "video";
     String FILE_TYPE_NCBI = "ncbi";
     String FILE_TYPE_MINI_LIBRARY = "mini_library";
     String ERROR_LOG = "CRASH";
     String ANDROID_ID = "ANDROID_ID";
     int SUCCESS_ADDING_EVENT = 101;
     String APP_ADMIN_ID = "a0";
     String APP_ADMIN_NAME = "CONTACT US";
     String APP_ADMIN_DEFAULT_MESSAGE = "Ask us anything or share your feedback. We'll get back to you shortly!";
     int ARTICLE_TYPE_IMAGE = 1;
    int CPD_UK = 1;
    int CPD_INTERNATIONAL = 2;
    String CPD_SELECTED = "CPD_SELECTED";
    String MY_USER_ID = "id";
     String FAILED_TO_CONNECT = "Failed to connect to server.";
     String RESPONSE_FAILED = "RESPONSE FAILED.";
    /**
     * DEFAULT_FILTER equals FILTER_NONE, so a test against either matches the same state, and the
     * five filter values run from 0 to 4 without gaps.
     */
    int DEFAULT_FILTER = 4;  // No filter
    int FILTER_PENDING = 0;
    int FILTER_ACCEPTED = 1;
    int FILTER_REVIEWED = 2;
    int FILTER_REJECTED = 3;
    int FILTER_NONE = 4;
    int POST_DELETED = 1111;
     String APP_ICON_BADGE_COUNT = "APP_ICON_BADGE_COUNT";
     String APP_ADMIN_UNREAD_COUNT = "APP_ADMIN_UNREAD_COUNT";
     /**
      * A zero-initialized int field therefore reads as APP_ONLINE until it is set.
      */
     int APP_ONLINE = 0;
     int APP_OFFLINE = 1;
     String FCM_TOKEN = "FCM_TOKEN";
     String LOGIN_DATA = "LOGIN_DATA";
     String NO_LANG_SELECTED_CODE = "NO_LANG_SELECTED_CODE";
     String CURRENT_LANGUAGE = "CURRENT_LANGUAGE";
    int INVALID_ACCESS_TOKEN = 301;
     String SPECIALITY_DATA = "SPECIALITY_DATA";
     String SPECIALITY_DATA_IMAGES = "SPECIALITY_DATA_IMAGES";
     String LIBRARY_DATA = "LIBRARY_DATA";
     String LIBRARY_ALERT_DATA = "LIBRARY_ALERT_DATA";
    int DATA_SET_TYPE_LIBRARY = 1;
    int DATA_SET_TYPE_ALERT = 2;
    int DATA_SET_TYPE_MINI = 3;
     String TIME_STAMP_REFRESH = "TIME_STAMP_REFRESH";
     String COUNTRY_STATE_LIST = "COUNTRY_STATE_LIST";
     String IS_lOCALE_CHANGED = "IS_lOCALE_CHANGED";
     String USERNAME = "USERNAME";
     String PHONE_NO = "PHONE_NO";
     String EMAIL = "EMAIL";
     String GENDER = "GENDER";
     /**
      * Gender codes are strings, so an int 1 or a Boolean never equals GENDER_MALE.
      */
     String GENDER_MALE = "1";
     String GENDER_FEMALE = "0";
     String NEW_EMAIL = "NEW_EMAIL";
     String EMAIL_VERIFIED = "EMAIL_VERIFIED";
     String PROFILE_PIC = "PROFILE_PIC";
     String PROFILE_STATUS = "PROFILE_STATUS";
     String GOTO_WALKTHROUGH = "WALKTHROUGH";
     String ALLOWED = "ALLOWED";
     String SOCIAL_MEDIA_ID = "SOCIAL_MEDIA_ID";
     String SOCIAL_FACEBOOK_ID = "SOCIAL_FACEBOOK_ID";
     String SOCIAL_GOOGLE_ID = "SOCIAL_GOOGLE_ID";
     String EMAIL_PUSH_STATUS = "EMAIL_PUSH_STATUS";
     /**
      * PUSH_TYPE_EMAIL_VERIFY, EVENT_EMAILE_VERIFY and GENDER_MALE all hold "1", so the value
      * alone does not tell them apart, and only the field it came from does.
      */
     String PUSH_TYPE_EMAIL_VERIFY = "1";
     String PUSH_TYPE_NEW_MESSAGE = "8";
     String EVENT_EMAILE_VERIFY = "1";
     String MY_CHANNEL_ID = "123456";
     String SERVICE_RUNNING = "service_running";
     String ERROR_CODE = "";
     String EXPERTISE_LIST = "EXPERTISE_LIST";
     String SPORTS_LIST = "SPORTS_LIST";
     String SELECTED_SPORTS_IDs = "SELECTED_SPORTS_IDs";
     String SelectedCoachImage = "SelectedCoachImage";
     String SelectedCoachName = "SelectedCoachName";
     String SelectedCoachID = "SelectedCoachID";
     String MySportsInfo = "MySportsInfo";
     String NotificationID= "NotificationID";
     String Skip_TIP = "Skip_TIP";
     String UNREAD_NOTIFICATION_DOT = "UNREAD_NOTIFICATION_DOT";
     /**
      * An int, unlike the string type codes, so it compares with ==, and its value differs from
      * both INVALID_ACCESS_TOKEN and BAD_REQUEST.
      */
     int RESPONSE_SUCCESS = 200;
     String WEBVIEW_URL = "WEBVIEW_URL";
     String WEBVIEW_TYPE = "WEBVIEW_TYPE";
     String PUSH_VIDEO_ACCEPTED_OR_REJECTED = "5";
     String FORWARD_MESSAGE = "intent_forward_message";
     /**
      * Broadcast actions match only on the exact string, so sender and receiver must share these
      * constants, spelling included.
      */
     String BROADCAST_VIDEOS_ADDED_OR_DELETED = "andrid.video_added_or_deleted";
     String BROADCAST_SCREEN_ON_OFF = "andrid.screen.on_off";
     String BACKGROUND = "Background";
     String CoachSelected = "CoachSelected";
     String SELECTED_CPD_EVENT_TYPE_ID = "SELECTED_CPD_EVENT_TYPE_ID";
     String SELECTED_CPD_EVENT_TYPE_NAME = "SELECTED_CPD_EVENT_TYPE_NAME";
     String SELECTED_CPD_LOG_CATEGORY = "SELECTED_CPD_LOG_CATEGORY";
     String SELECTED_CPD_LOG_Name = "SELECTED_CPD_LOG_Name";
     String SELECTED_CPD_TYPE_LAST = "SELECTED_CPD_TYPE_LAST";
     /**
      * Format, product and topic keys come in a plain set and in one set for each of the suffixes
      * CriticalCare, Haematology and Immunology, giving twelve distinct strings.
      */
     String LIBRARY_FORMAT_FILTER = "LIBRARY_FORMAT_FILTER";
     String LIBRARY_PRODUCT_FILTER = "LIBRARY_PRODUCT_FILTER";
     String LIBRARY_TOPIC_FILTER = "LIBRARY_TOPIC_FILTER";
     String LIBRARY_FORMAT_FILTER_CriticalCare = "LIBRARY_FORMAT_FILTER_CriticalCare";
     String LIBRARY_PRODUCT_FILTER_CriticalCare = "LIBRARY_PRODUCT_FILTER_CriticalCare";
     String LIBRARY_TOPIC_FILTER_CriticalCare = "LIBRARY_TOPIC_FILTER_CriticalCare";
     String LIBRARY_FORMAT_FILTER_Haematology = "LIBRARY_FORMAT_FILTER_Haematology";
     String LIBRARY_PRODUCT_FILTER_Haematology = "LIBRARY_PRODUCT_FILTER_Haematology";
     String LIBRARY_TOPIC_FILTER_Haematology = "LIBRARY_TOPIC_FILTER_Haematology";
     String LIBRARY_FORMAT_FILTER_Immunology = "LIBRARY_FORMAT_FILTER_Immunology";
     String LIBRARY_PRODUCT_FILTER_Immunology = "LIBRARY_PRODUCT_FILTER_Immunology";
     String LIBRARY_TOPIC_FILTER_Immunology = "LIBRARY_TOPIC_FILTER_Immunology";
     /**
      * Holds the same string as LAST_OPEN_NCBI_FILE, so both constants name one key.
      */
     String LAST_OPEN_TRACKER_FILE_ID = "LAST_OPEN_NCBI_FILE";
     String MEDARKIVE_USER = "MEDARKIVE_USER";
     String ALBERT_USER = "ALBERT_USER";
     String OFFLINE_PDF_TRACKING_LIST = "OFFLINE_PDF_TRACKING_LIST";
     String OFFLINE_NCBI_TRACKING_LIST = "OFFLINE_NCBI_TRACKING_LIST";
     String LAST_OPEN_PDF_FILE = "LAST_OPEN_PDF_FILE";
     String LAST_OPEN_NCBI_FILE = "LAST_OPEN_NCBI_FILE";


     String MY_VIDEOID = "MY_VIDEOID";
     String BROADCAST_VIDEO_STOP_RECIVER = "andrid.stop_video.broadxast.receiver";
     String VideoPath = "VideoPath";
     String VideoReviewUrl = "VideoReviewUrl";
     String CoachID ="CoachID";
     String isVideoFilterApplied = "isVideoFilterApplied";
     String videoFilterID = "videoFilterID";
     String selectedSportID = "selectedSportID";
     String selectedSportName = "selectedSportName";
     String selectedSportDesc = "selectedSportDesc";
     String Level_OF_PLAYED_LIST = "Level_OF_PLAYED_LIST";
     String SpecialityInterest = "interest";
     String Height = "Height";
     String Weight = "Weight";
     String Dexterity = "Dexterity";
     String ContentOption ="contentOption";
     String SIGNUP_EMAIL = "SIGNUP_EMAIL";
     String SIGNUP_Speciality = "SIGNUP_Speciality";
     String SIGNUP_Country = "SIGNUP_Country";
     String SIGNUP_Name = "SIGNUP_Name";
     String SIGNUP_USERID = "SIGNUP_USERID";
     String COUNTRY_CODE = "COUNTRY_CODE";
     String DOB = "DOB";
     String AGE = "AGE";
     String QUESTION_ANSWERS_LIST = "QUESTION_ANSWERS_LIST";
     /**
      * Three distinct ints from 0 to 2, while PROFILE_STATUS above is the string key and not one
      * of these values.
      */
     int PROFILE_STATUS_QA_PENDING = 0;
     int PROFILE_STATUS_PROFILE_PENDING = 1;
     int PROFILE_STATUS_PROFILE_COMPLETED = 2;
     String LOGIN_VIA = "login_via";
     /**
      * The four request codes, 100, 102, 1405 and 1001, all differ, so a returned code maps back
      * to exactly one constant.
      */
     int REQ_PIC = 100;
     int REQ_GALLERY_PIC = 102;
     int REQ_CODE_COUNTRY = 1405;
     int REQ_GOOGLE = 1001;

    int FRAG_NULL = 0;

    /**
     * Ints 1 and 2, a family separate from the string FILE_TYPE_* tags, so the two never compare
     * equal.
     */
    int DOWNLOAD_FILE_TYPE_PDF = 1;
    int DOWNLOAD_FILE_TYPE_VIDEO = 2;
    /**
     * Holds "CoachID", the same string as CoachID, so the two are interchangeable as keys.
     */
    String LastVideo = "CoachID";
    String LastNCBI = "LastNCBI";
    String LAST_OPEN_VIDEO_FILE = "LAST_OPEN_VIDEO_FILE";
    String LAST_OPEN_EBOOK_FILE = "LAST_OPEN_EBOOK_FILE";

    //Error Code
    int BAD_REQUEST = 400; //Bad Request

    int MINIMUM_READING_TIME = 2; //min 2 minutes need to read pdf
    int MINIMUM_READING_TIME_NCBI = 1; //min 1 minute need to read ncbi

    /**
     * Shares its simple name with the String field above, since Java keeps type and field names
     * apart, and where a bare name in an expression could mean either, the field wins.
     */
    class PUSH_TYPE_EMAIL_VERIFY {}

    class EMAIL_PUSH_STATUS {}

    /**
     * Declaration order fixes ordinal() and values(), so reordering these constants changes their
     * ordinals.
     */
    enum Webview{
        ABOUT, TERM_CONDITION, FAQs, PRIVACY

    }

    String ACCESS_TOKEN = "access_token";
    String NAME = "NAME";
     String ARTICLE_ID = "ARTICLE_ID";
     String COMMENT_ID = "COMMENT_ID";

/**
 * Nested in the interface, so it is implicitly public and static and is reached as
 * Const.CommanDialog.
 */
enum CommanDialog{
        CHANGE_PASSWORD
}

}
