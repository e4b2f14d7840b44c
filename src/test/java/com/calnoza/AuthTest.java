package com.calnoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnoza.activities.LandingActivity;
import com.calnoza.activities.LoginActivity;
import com.calnoza.activities.PrivacyActivity;
import com.calnoza.activities.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AuthTest extends AppTestSupport {

    /**
     * Returns right after the click has idled the looper once, so callers wait for any server
     * reply themselves.
     */
    private LoginActivity login(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_email, email);
        type(activity, R.id.et_password, password);
        click(activity, R.id.btnLogin);
        return activity;
    }

    @Test
    public void logInStoresTheProfileAndOpensLanding() {
        // The stored email has no spaces, and the login still succeeds with a trailing space in
        // the password, so both fields are trimmed before sending.
        LoginActivity activity = login(" demo@calnoza.test ", "demo1234 "); // spaces as a keyboard may add
        assertEquals(LandingActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("Demo User", prefs().getString("NAME", ""));
        assertEquals("demo@calnoza.test", prefs().getString("EMAIL", ""));
        assertEquals("1", prefs().getUserID());
        // The token's value comes from the server, so only its presence is checked.
        assertTrue(!prefs().getString("access_token", "").isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersStatus() {
        LoginActivity activity = login("demo@calnoza.test", "wrong-one");
        // The snackbar appears only once the reply has arrived, hence the wait before its text is
        // read.
        waitFor(() -> snackbarText(activity) != null);
        assertEquals("Invalid email or password.", snackbarText(activity));
        assertEquals("", prefs().getString("NAME", ""));
    }

    @Test
    public void emptyEmailIsRefusedBeforeSending() {
        // Validation runs on the click itself, so the field error is already set and no screen has
        // been started.
        LoginActivity activity = login("", "demo1234");
        assertEquals(activity.getString(R.string.email_not_empty),
                ((EditText) activity.findViewById(R.id.et_email)).getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordSendsAValidAddressOnly() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.tv_forgotPass);
        // The dialog has its own et_email, separate from the screen's field with the same id.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_email)).setText("not-an-address");
        dialog.findViewById(R.id.tv_send).performClick();
        // An invalid address keeps the dialog open and sends nothing.
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_email)).setText("demo@calnoza.test");
        dialog.findViewById(R.id.tv_send).performClick();
        // The loader shows on the same click; the reply's own dialog is the one with an OK button.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("demo@calnoza.test"));
    }

    @Test
    public void forgotPasswordOpensAgainAfterTheScreenIsRecreatedWithItOpen() {
        // Keeping the controller lets the test recreate the screen as a configuration change
        // would.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(login.get(), R.id.tv_forgotPass);
        login.recreate();
        click(login.get(), R.id.tv_forgotPass);
        // The reopened dialog must belong to the new activity, not to the destroyed one.
        assertSame(login.get(), ShadowDialog.getLatestDialog().getOwnerActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
    }

    @Test
    public void signUpThenPrivacyOnboardingSignsTheUserIn() {
        // Each step builds the next screen from the intent the previous one recorded, since
        // Robolectric does not launch it by itself.
        LoginActivity loginPage = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(loginPage, R.id.tv_signup);
        Intent signUpIntent = nextStarted(loginPage);
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, signUpIntent).setup().get();
        type(signUp, R.id.et_name, "New Reader");
        type(signUp, R.id.et_email, "new.reader@calnoza.test");
        type(signUp, R.id.et_password, "reader123");
        click(signUp, R.id.btnSignUp);
        Intent privacyIntent = nextStarted(signUp);
        assertEquals(PrivacyActivity.class.getName(), privacyIntent.getComponent().getClassName());
        // Sign-up alone stores only SIGNUP_EMAIL; the profile keys stay empty until privacy
        // onboarding succeeds.
        assertEquals("new.reader@calnoza.test", prefs().getString("SIGNUP_EMAIL", ""));

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, privacyIntent).setup().get();
        // Ticking only the minimum-data box is refused with an Oops dialog and signs no one in.
        click(privacy, R.id.ll_check_minimum);
        click(privacy, R.id.btnAcceptPrivacy);
        assertEquals(privacy.getString(R.string.Oops), shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        assertEquals("", prefs().getString("NAME", ""));

        click(privacy, R.id.ll_check_clinician);
        click(privacy, R.id.btnAcceptPrivacy);
        // The profile is written when the server answers, so the wait is on NAME rather than on a
        // new screen.
        waitFor(() -> "New Reader".equals(prefs().getString("NAME", "")));
        assertEquals("new.reader@calnoza.test", prefs().getString("EMAIL", ""));
        click(privacy, R.id.btnGotIt);
        assertEquals(LandingActivity.class.getName(), nextStarted(privacy).getComponent().getClassName());
    }

    @Test
    public void logOutKeepsTheLanguageAndReturnsToSignIn() {
        // Seeds a signed-in profile straight into the preferences instead of logging in.
        prefs().setString("NAME", "Demo User");
        prefs().setString("EMAIL", "demo@calnoza.test");
        prefs().setString("CURRENT_LANGUAGE", "es");
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        click(landing, R.id.rl_logout);
        assertEquals(LoginActivity.class.getName(), nextStarted(landing).getComponent().getClassName());
        assertEquals("", prefs().getString("NAME", ""));
        // Sign-out clears the profile but keeps CURRENT_LANGUAGE.
        assertEquals("es", prefs().getString("CURRENT_LANGUAGE", ""));
    }
}
