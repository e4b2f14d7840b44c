package com.calnoza;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.calnoza.networks.RetrofitClient;
import com.calnoza.utils.Utils;

import java.net.BindException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts stubs/backend once on the app's backend port and offers what a user's side of the host
 * does: grant the storage permission, let time pass, wait for the server's reply.
 */
public abstract class AppTestSupport {

    static BackendServer server;

    @Before
    public void startBackend() throws Exception {
        if (server == null) {
            // BACKEND_PORT moves the app and the server to another port, e.g. for parallel runs.
            String port = System.getenv("BACKEND_PORT");
            if (port != null) RetrofitClient.BASE_URL = "http://localhost:" + port + "/";
            try {
                server = BackendServer.start(URI.create(RetrofitClient.BASE_URL).getPort());
            } catch (BindException alreadyRunning) {
                // started by an earlier test class loader
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    protected Utils prefs() {
        return new Utils(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds (server replies arrive on it), at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another and returns that intent. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the snackbar the activity shows, or null. */
    protected static String snackbarText(Activity activity) {
        ShadowLooper.idleMainLooper();
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
