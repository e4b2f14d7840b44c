/*
 * Keeps the same static single-flight queue as OnlineTrackManager with three differences.
 * SAVE_PDF_TIME reads the head itself instead of taking it as an argument. Records are sent
 * without the device, app and build fields. A failed call removes its record just as a response
 * does, so the queue always moves on.
 */
package com.calnoza.networks;

import android.util.Log;

import androidx.annotation.NonNull;

import com.calnoza.models.TimeTrackOfReadersModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineTrackManagerBck {

    static String TAG = "OnlineTrackManager ====";

    static boolean IN_PROGRESS = false;

    static ArrayList< HashMap < String, String > > requestList = new ArrayList<>();

    public static void addItemForSaving(HashMap<String ,String > itemAdd)
    {
        requestList.add(itemAdd);
      Log.e(TAG,"addItemForSaving");
        checkForNext();
    }

    private static void checkForNext()
    {
        if(requestList.size() > 0)
        {
            if(!IN_PROGRESS)
            {
                SAVE_PDF_TIME();
            }
        }
        else
            {

            Log.e(TAG,"All SAVED");
        }

    }

    /**
     * Requires a non-empty requestList; checkForNext calls it only after checking the size.
     */
    public static void SAVE_PDF_TIME() {

        IN_PROGRESS = true;
        Log.e(TAG,"STARTED");
        Call<TimeTrackOfReadersModel> call = RetrofitClient.getInstance().timeTrackOfReadersApi(requestList.get(0));
        call.enqueue(new Callback<TimeTrackOfReadersModel>() {
            @Override
            public void onResponse(@NonNull Call<TimeTrackOfReadersModel> call, @NonNull Response<TimeTrackOfReadersModel> responses) {

                Log.e(TAG,"FINISHED  "+call.toString());
                // body() is null for a non-2xx reply, and String.valueOf then logs "null".
                Log.e(TAG,call.toString()+" === RESPONSE  "+String.valueOf(responses.body()));

                requestList.remove(0);

                Log.e(TAG,"PEDNING REQUESTS  "+requestList.size());

                IN_PROGRESS = false;

                checkForNext();
            }

            @Override
            public void onFailure(@NonNull Call<TimeTrackOfReadersModel> call, @NonNull Throwable t) {

                Log.e(TAG,"FAILED  "+t.toString());

                // Dropping the head on failure means that record is never sent again.
                requestList.remove(0);

                IN_PROGRESS = false;

                // Moves on at once to the next queued record, if there is one.
                checkForNext();

            }
        });
    }

}
