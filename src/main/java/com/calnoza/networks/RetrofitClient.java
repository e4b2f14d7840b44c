package com.calnoza.networks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients. BASE_URL is the one backend address setting; both clients point at
 * it (web_services/ and WebServices/index are paths under it). Responses are delivered on the main
 * thread.
 */
public class RetrofitClient {

    public static String BASE_URL = "http://localhost:8080/";

    private static ApiInterface apiInterface;

    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public static ApiInterface getInstance() {
        if (apiInterface == null) {
            apiInterface = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(MAIN_THREAD)
                    .build()
                    .create(ApiInterface.class);
        }
        return apiInterface;
    }

    /**
     * The client for the WebServices/index calls (build check, codes, consent, chat).
     */
    public static ApiInterface getInstanceMedarkive() {
        return getInstance();
    }
}
