/*
 * Robolectric tests of the route out of the splash screen. Each test builds the splash, idles the
 * main looper for 1.5 s and checks which activity the resulting Intent names. It should name
 * sign-in when no NAME preference is saved, and a landing screen holding four fragments when one
 * is.
 */
package com.calnoza;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.calnoza.activities.LandingActivity;
import com.calnoza.activities.LoginActivity;
import com.calnoza.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    private Intent startFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the main-looper tasks due within 1500 ms, so a start the splash posted with a delay
        // up to that has fired before the Intent is read.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        return nextStarted(splash);
    }

    @Test
    public void withoutSavedUserSplashOpensSignIn() {
        assertEquals(LoginActivity.class.getName(), startFromSplash().getComponent().getClassName());
    }

    @Test
    public void withSavedUserSplashOpensLandingWithFourTabs() {
        // Saved before the splash is built, so the value is in place whenever the splash reads it.
        prefs().setString("NAME", "Demo");
        Intent landing = startFromSplash();
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
        // The landing screen is built from the Intent the splash produced, so any extras that
        // Intent carried reach it.
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class, landing).setup().get();
        // After setup, each of the four tabs should have its fragment attached.
        assertEquals(4, activity.getSupportFragmentManager().getFragments().size());
    }
}
