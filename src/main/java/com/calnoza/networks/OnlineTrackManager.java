/*
 * Sends time-tracking records one at a time through timeTrackOfReadersApi, in the order they were
 * added. addItemForSaving appends a record, and checkForNext starts the head record when no call
 * is in flight. A response removes the head and moves on to the next record. A failure only clears
 * the flag, so the head waits for the next added record. The queue and flag are static and shared
 * by every caller.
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

public class OnlineTrackManager {

    static String TAG = "OnlineTrackManager ====";

    static boolean IN_PROGRESS = false;

    /**
     * While IN_PROGRESS is true, the record at index 0 is the one in flight.
     */
    static ArrayList<HashMap<String, String>> requestList = new ArrayList<>();

    public static void addItemForSaving(HashMap<String, String> itemAdd) {
        requestList.add(itemAdd);
        Log.e(TAG, "addItemForSaving");
        checkForNext();
    }

    private static void checkForNext() {
        if (requestList.size() > 0) {
            // While a call is in flight, a new record is only queued; the response callback picks
            // it up later.
            if (!IN_PROGRESS) {
                SAVE_PDF_TIME(requestList.get(0));
            }
        } else {

            Log.e(TAG, "All SAVED");
        }

    }

    /**
     * The head record stays in the queue until a response arrives, so after a failure it is sent
     * again with the next record added.
     */
    public static void SAVE_PDF_TIME(HashMap<String, String> record) {

        IN_PROGRESS = true;
        Log.e(TAG, "STARTED");

        // The fields are written into the caller's map itself. A resent head therefore already has
        // them, and put simply overwrites the same keys.
        record.put("Device_used", ApiMethod.Device_used);
        record.put("App_used", ApiMethod.App_used);
        record.put("Build_number", ApiMethod.BUILD_NO);

        Call<TimeTrackOfReadersModel> call = RetrofitClient.getInstance().timeTrackOfReadersApi(record);
        call.enqueue(new Callback<TimeTrackOfReadersModel>() {
            @Override
            public void onResponse(@NonNull Call<TimeTrackOfReadersModel> call, @NonNull Response<TimeTrackOfReadersModel> response) {

                Log.e(TAG, "FINISHED  " + call.toString());

                // Retrofit calls onResponse for any HTTP reply, including error status codes, so
                // the head is dropped whenever the server answers at all.
                requestList.remove(0);

                IN_PROGRESS = false;

                checkForNext();

                Log.e(TAG, "PEDNING REQUESTS  " + requestList.size());
            }

            @Override
            public void onFailure(@NonNull Call<TimeTrackOfReadersModel> call, @NonNull Throwable t) {

                Log.e(TAG, "FAILED  " + t.toString());

                // Head is kept and sent again when the next record is added, not at once.
                IN_PROGRESS = false;

                Log.e(TAG, "PEDNING REQUESTS  " + requestList.size());


            }
        });

        // Runs right after enqueue, before any reply, so the logged count still includes the head.
        Log.e(TAG, "PEDNING REQUESTS  " + requestList.size());


    }
}
