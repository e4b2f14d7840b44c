/*
 * Declares the Retrofit service for the backend. Each method POSTs its body to one of two relative
 * paths and returns a Call typed to the model the reply is read into. The body is either a map of
 * string pairs or a Gson JsonObject. Most methods share "web_services/", so calls to the same path
 * differ only in their body and reply type.
 */
package com.calnoza.networks;

import com.calnoza.models.ChangePasswordModel;
import com.calnoza.models.EditProfileModel;
import com.calnoza.models.ForgotModel;
import com.calnoza.models.ModelCodeData;
import com.calnoza.models.ModelCpdMainUkList;
import com.calnoza.models.ModelCpdTracking;
import com.calnoza.models.ModelLoginData;
import com.calnoza.models.ModelRefreshData;
import com.calnoza.models.ModelReplinkArrayCalnoza;
import com.calnoza.models.ModelSignUp;
import com.calnoza.models.ModelSpeciality;
import com.calnoza.models.ModelUpdateData;
import com.calnoza.models.NcbiDateModel;
import com.calnoza.models.NormalModel;
import com.calnoza.models.PrivacySettingsModel;
import com.calnoza.models.TimeTrackOfReadersModel;
import com.calnoza.models.TimeTrackOfflineModel;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * Posts to WebServices/index rather than web_services/, as do the last four methods.
     */
    @POST("WebServices/index")
    Call<ModelCodeData> refreshDataApiByCode(@Body HashMap<String, String> param);


    @POST("web_services/")
    Call<ModelRefreshData> refreshDataApi(@Body JsonObject param);


    @POST("web_services/")
    Call<ModelLoginData> loginApi(@Body HashMap<String, String> param);


    @POST("web_services/")
    Call<ForgotModel> forgotApi(@Body HashMap<String, String> param);


    @POST("web_services/")
    Call<ModelSignUp> signupApi(@Body HashMap<String, String> param);


    /**
     * changeSpecialiy and getDropDownList both read their replies into ModelSpeciality.
     */
    @POST("web_services/")
    Call<ModelSpeciality> changeSpecialiy(@Body HashMap<String, String> param);


    @POST("web_services/")
    Call<ChangePasswordModel> changePasswordApi(@Body HashMap<String, String> param);


    @POST("web_services/")
    Call<EditProfileModel> editNameApi(@Body HashMap<String, String> param);


    @POST("web_services/")
    Call<ModelSpeciality> getDropDownList(@Body JsonObject param);


    /**
     * NormalModel is the shared reply type for every call here that needs no specific result
     * model.
     */
    @POST("web_services/")
    Call<NormalModel> deletePdfNcbi(@Body HashMap<String, String> param);


    @POST("web_services/")
    Call<ModelCpdMainUkList> getCpdData(@Body JsonObject param);


    @POST("web_services/")
    Call<ModelCpdTracking> getCpdTracking(@Body JsonObject param);


    /**
     * This is the only method with an explicit header: the JsonObject body goes out with
     * Content-Type application/json.
     */
    @Headers({"Content-Type:application/json"})
    @POST("web_services/")
    Call<TimeTrackOfflineModel> timeTrackOfflineApi(@Body JsonObject param);


    @POST("web_services/")
    Call<NormalModel> addNewCpdEvent(@Body HashMap<String, String> param);


    @POST("web_services/")
    Call<NormalModel> deleteCpdEvent(@Body JsonObject param);


    @POST("web_services/")
    Call<NormalModel> getALberLink(@Body HashMap<String, String> param);

    /**
     * OnlineTrackManager sends its queued records through this call after adding the device, app
     * and build fields.
     */
    @POST("web_services/")
    Call<TimeTrackOfReadersModel> timeTrackOfReadersApi(@Body HashMap<String, String> param);


    @POST("web_services/")
    Call<PrivacySettingsModel> privacySetting(@Body HashMap<String, String> param);

    @POST("web_services/")
    Call<NormalModel> feedback(@Body HashMap<String, String> param);


    @POST("web_services/")
    Call<NormalModel> getSubscribeAlert(@Body HashMap<String, String> param);


    @POST("web_services/")
    Call<NcbiDateModel> getNCBIExtraData(@Body JsonObject param);


    @POST("web_services/")
    Call<NormalModel> updateContentOption(@Body HashMap<String, String> param);


    /**
     * sendMessage, checkUpdate, apiSentConsent and apiReplinkArrayCalnoza all use the
     * WebServices/index path.
     */
    @POST("WebServices/index")
    Call<NormalModel> sendMessage(@Body HashMap<String, String> param);


    @POST("WebServices/index")
    Call<ModelUpdateData> checkUpdate(@Body JsonObject param);


    @POST("WebServices/index")
    Call<NormalModel> apiSentConsent(@Body JsonObject param);


    @POST("WebServices/index")
    Call<ModelReplinkArrayCalnoza> apiReplinkArrayCalnoza(@Body JsonObject param);



}
