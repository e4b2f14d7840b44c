/*
 * Downloads one URL into a local folder as an AsyncTask and reports the outcome to a callback. The
 * constructor takes the file name and type from the item and resolves the target folder through
 * Utils. onPreExecute shows a non-cancelable spinner on the main thread. doInBackground streams
 * the file and publishes percentages that onProgressUpdate writes into the spinner text.
 * onPostExecute then either calls downloadComplete or shows the returned message and calls
 * downloadFailed. Only the first URL argument is used.
 */
package com.calnoza.networks;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.calnoza.R;
import com.calnoza.models.ModelDownloadingItem;
import com.calnoza.utils.Utils;

import dmax.dialog.SpotsDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DownloadingManager extends AsyncTask<String, String, String> {

    private String TAG = "DOWNLOADING ---- ",
            TAG_MESSAGE = "----- DownloadingManager ---- ";

    int type = 0;


    private String folder, currentFileName;
    Context mContext;
    Utils utils;
    ModelDownloadingItem modelDownloadingItem;
    private ProgressDialog progressDialog;
    FileDownloadCallback fileDownloadCallback;
    /**
     * Set only after the whole stream has been written and closed. onPostExecute decides success
     * from this flag, not from the returned text.
     */
    private boolean isDownloaded;
    AlertDialog loadingDialog;

    public interface FileDownloadCallback {
        void downloadComplete();

        /** The file could not be saved; the rest of the queue is dropped. */
        void downloadFailed();
    }

    public DownloadingManager(Context context, ModelDownloadingItem mModelDownloadingItem, FileDownloadCallback callback) {
        this.mContext = context;
        utils = new Utils(mContext);
        modelDownloadingItem = mModelDownloadingItem;
        currentFileName = modelDownloadingItem.getDownloadFileName();
        fileDownloadCallback = callback;
        type=modelDownloadingItem.getFileType();
        // The folder path is joined to the file name with no separator added, so getBaseFolderPath
        // must return a path ending in one.
        folder=utils.getBaseFolderPath(type);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(mContext.getResources().getString(R.string.Downloading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setProgressPercentFormat(null);

        loadingDialog = new SpotsDialog.Builder()
                .setContext(mContext)
                .setCancelable(false)
                .build();
        loadingDialog.setMessage(mContext.getResources().getString(R.string.Downloading));
        loadingDialog.show();
    }

    /**
     * Returns a success message or the generic error string; onPostExecute shows the error.
     */
    @Override
    protected String doInBackground(String... f_url) {
        int count;
        try {

            URL url = new URL(f_url[0]);
            // The multi-argument URI constructor quotes characters that are illegal in a URI, so a
            // path such as "a b.pdf" becomes "a%20b.pdf" before the connection is opened.
            URI uri = new URI(url.getProtocol(), url.getUserInfo(),url.getHost(),url.getPort(),url.getPath(),url.getQuery(),url.getRef());
            url = uri.toURL();
            URLConnection conection = url.openConnection();
            conection.connect();
            int lenghtOfFile = conection.getContentLength();
            // The bytes come from a separate stream opened on the URL; conection only supplies the
            // length used for the percentage.
            InputStream input = new BufferedInputStream(url.openStream(), 8192);
            @SuppressLint("SimpleDateFormat") SimpleDateFormat spf = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss");
            Date newDate = new Date();
            String date = spf.format(newDate);
            File fileDir = new File(folder);
            // mkdirs also creates any missing parent directories.
            if (!fileDir.exists())
                fileDir.mkdirs();

            // FileOutputStream replaces any existing file of the same name.
            OutputStream output = new FileOutputStream(folder +
                    currentFileName);
            byte data[] = new byte[1024];
            long total = 0;
            while ((count = input.read(data)) != -1) {
                total += count;
                // The multiplication is done in long, so 5,000,000 bytes of a 10,000,000-byte file
                // gives 500,000,000 / 10,000,000 = 50 with no int overflow.
                int progress = (int) ((total * 100) / lenghtOfFile);
                // publishProgress hands the value to onProgressUpdate on the main thread.
                publishProgress("" + progress);
                Log.d(TAG, TAG_MESSAGE + " Progress: " + progress);
                output.write(data, 0, count);
            }
            output.flush();
            output.close();
            input.close();
            isDownloaded = true;
            return "Downloaded at: " + folder +
                    currentFileName;
        } catch (Exception e) {
            // On any failure the streams opened so far are left open; a partial file is deleted,
            // so it is not taken for a downloaded one.
            Log.e("Error: ", e.getMessage());
            new File(folder + currentFileName).delete();
        }
        // Reached only through the catch block, so the caller receives the generic error text.
        return mContext.getString(R.string.Something_went_wrong);
    }

    /**
     * Reached through publishProgress, on the main thread.
     */
    @Override
    protected void onProgressUpdate(String... progress) {
        loadingDialog.setMessage(mContext.getResources().getString(R.string.Downloading)+progress[0]+"%");
    }

    @Override
    protected void onPostExecute(String message) {
        // The dialog is dismissed before the callback runs, so the callback can show its own UI.
        loadingDialog.dismiss();
        if (isDownloaded) {
            fileDownloadCallback.downloadComplete();
        } else {
            // In this branch the message is the generic error string from doInBackground.
            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
            fileDownloadCallback.downloadFailed();
        }
    }
}
