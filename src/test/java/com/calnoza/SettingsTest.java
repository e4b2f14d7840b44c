/*
 * Robolectric tests that drive the Settings tab of LandingActivity and the screens its rows open,
 * running real activities on the JVM and checking results through saved preferences, toasts,
 * dialogs, field errors and WebView loads. Most tests first pick an identity: demo writes the
 * seeded demo user's name and email into preferences, while freshAccount signs up a new user, so
 * tests that change data leave the demo account as it was. The open helper taps a row, checks
 * which screen the started intent names, and builds that screen from the intent. Later assertions
 * often need asynchronous work to finish, so they go through waitFor instead of reading state
 * right away.
 */
package com.calnoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnoza.activities.*;
import com.calnoza.fragments.LanndingAlbertFragment;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs under Robolectric, with typing, clicking, the started-intent reader, preferences, waitFor
 * and snackbarText taken from AppTestSupport.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestSupport {

    /** A new account made through sign-up and signed in: the demo account stays as seeded. */
    private String freshAccount() {
        // The nanoTime suffix gives each call its own email, so repeated sign-ups in one run do
        // not clash.
        String email = "set" + System.nanoTime() + "@calnoza.test";
        SignUpActivity signUp = build(SignUpActivity.class);
        type(signUp, R.id.et_name, "Set Tester");
        type(signUp, R.id.et_email, email);
        type(signUp, R.id.et_password, "secret1");
        click(signUp, R.id.btnSignUp);
        // Reads off the screen that sign-up starts, so the next read of started intents sees only
        // what later taps start.
        nextStarted(signUp);
        // The screens read the signed-in user from these two preference keys, so tests sign in by
        // writing them directly.
        signIn("Set Tester", email);
        return email;
    }

    private void signIn(String name, String email) {
        prefs().setString("NAME", name);
        prefs().setString("EMAIL", email);
    }

    private void demo() {
        signIn("Demo User", "demo@calnoza.test");
    }

    private LandingActivity settingsTab() {
        LandingActivity landing = build(LandingActivity.class);
        click(landing, R.id.rlSetting);
        return landing;
    }

    /** Taps a row and builds the screen it starts. */
    private static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        click(from, row);
        Intent intent = nextStarted(from);
        // Building from the started intent, not a bare one, passes any extras the row put on it to
        // the new screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String error(Activity activity, int id) {
        return String.valueOf(((EditText) activity.findViewById(id)).getError());
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView makes no view holders until it has been measured and laid out. Without
        // this step, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        // The 4000-pixel height leaves room to lay out every row these tests ask for, so none is
        // left without a holder.
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A yes/no switch is on when its yes half has the app colour. */
    private static boolean on(Activity activity, int yesId) {
        // Expects the yes half's background to be a plain ColorDrawable. Any other drawable fails
        // the cast.
        return ((ColorDrawable) activity.findViewById(yesId).getBackground()).getColor() == activity.getColor(R.color.app_color);
    }

    private static <T extends Activity> T build(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // For a WebView the shown text is taken to be the last URL it loaded. Any other view must
        // be a TextView.
        return view instanceof WebView ? shadowOf((WebView) view).getLastLoadedUrl() : ((TextView) view).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static WebView albertWeb(LandingActivity landing) {
        // get throws if no LanndingAlbertFragment is attached, so the landing screen must already
        // have created that fragment.
        return landing.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LanndingAlbertFragment)
                .findFirst().get().getView().findViewById(R.id.webView);
    }

    @Test
    public void editNameStoresTheNewNameAndShowsIt() {
        freshAccount();
        EditNameActivity edit = open(settingsTab(), R.id.rl_name, EditNameActivity.class);
        type(edit, R.id.et_name, "Renamed Reader");
        click(edit, R.id.btnDone);
        waitFor(edit::isFinishing);
        assertEquals(edit.getString(R.string.name_changed_success), toast());
        assertEquals("Renamed Reader", prefs().getString("NAME", ""));
        EditNameActivity again = build(EditNameActivity.class);
        assertEquals("Renamed Reader", ((EditText) again.findViewById(R.id.et_name)).getHint().toString());
    }

    @Test
    public void emptyOrInvalidNamesAreRefusedWithTheirMessage() {
        demo();
        EditNameActivity edit = build(EditNameActivity.class);
        // Each name is paired with its expected error: blank spaces give nameEmpty, the accented
        // "José" and the digits "12345" give not_alphabet, and the single letter "A" gives
        // fullname_length.
        String[] names = {"  ", "Jos\u00e9", "A", "12345"};
        int[] messages = {R.string.nameEmpty, R.string.not_alphabet, R.string.fullname_length, R.string.not_alphabet};
        for (int i = 0; i < names.length; i++) {
            type(edit, R.id.et_name, names[i]);
            click(edit, R.id.btnDone);
            assertEquals(edit.getString(messages[i]), error(edit, R.id.et_name));
        }
        // After four refusals the screen stays open and the stored name is still the demo user's.
        assertFalse(edit.isFinishing());
        assertEquals("Demo User", prefs().getString("NAME", ""));
    }

    @Test
    public void changePasswordLetsTheNewPasswordSignIn() {
        String email = freshAccount();
        ChangePasswordActivity change = open(settingsTab(), R.id.rl_password, ChangePasswordActivity.class);
        type(change, R.id.et_oldPassword, "secret1");
        type(change, R.id.et_newPassword, "newsecret2");
        type(change, R.id.et_confirmPassword, "newsecret2");
        click(change, R.id.btnDone);
        waitFor(change::isFinishing);
        assertEquals("Password changed.", toast());
        LoginActivity login = build(LoginActivity.class);
        type(login, R.id.et_email, email);
        type(login, R.id.et_password, "newsecret2");
        click(login, R.id.btnLogin);
        assertEquals(LandingActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void passwordChecksRefuseBadInputAndAWrongOldPassword() {
        demo();
        ChangePasswordActivity change = build(ChangePasswordActivity.class);
        type(change, R.id.et_oldPassword, "not-demo");
        // A 25-character new password is refused with password_max_char while the old password is
        // wrong and confirm is empty, so the length error is the one set here.
        type(change, R.id.et_newPassword, "x".repeat(25));
        click(change, R.id.btnDone);
        assertEquals(change.getString(R.string.password_max_char), error(change, R.id.et_newPassword));
        type(change, R.id.et_newPassword, "other123");
        type(change, R.id.et_confirmPassword, "other124");
        click(change, R.id.btnDone);
        // Mismatched confirm text is flagged on the confirm field before the old password is
        // checked.
        assertEquals(change.getString(R.string.confirm_password_validation), error(change, R.id.et_confirmPassword));
        type(change, R.id.et_confirmPassword, "other123");
        click(change, R.id.btnDone);
        // Only once every field passes is the old password checked, and that result comes back
        // later as a toast, hence the wait.
        waitFor(() -> "Old password is incorrect.".equals(toast()));
        assertFalse(change.isFinishing());
    }

    @Test
    public void changeLanguageReopensTheAppInDanishAndBackInEnglish() {
        demo();
        LandingActivity landing = settingsTab();
        LandingActivity danish = pickLanguage(landing, R.id.rlDanish);
        assertEquals("da", prefs().getString("CURRENT_LANGUAGE", ""));
        assertEquals("Skift sprog", text(danish, R.id.tv_change_lang));
        assertEquals("Indstillinger", text(danish, R.id.tabTxtSetting));
        assertEquals("Bibliotek", text(danish, R.id.tabTxtLibrary));
        // Switches through the other tabs in Danish and ends back on the settings tab, where
        // pickLanguage taps rl_change_lang.
        click(danish, R.id.rlCpd);
        click(danish, R.id.rlAlbert);
        click(danish, R.id.rlSetting);
        LandingActivity english = pickLanguage(danish, R.id.rlEnglish);
        assertEquals("Change language", text(english, R.id.tv_change_lang));
        assertEquals("Settings", text(english, R.id.tabTxtSetting));
    }

    /** Picks a language in the Settings sheet, confirms, and builds the screen it restarts. */
    private static LandingActivity pickLanguage(LandingActivity landing, int option) {
        click(landing, R.id.rl_change_lang);
        // The option is tapped in the latest dialog, the language sheet; the confirm alert then
        // opens on top of it.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent restart = nextStarted(landing);
        // Confirming finishes the old landing screen and starts a new one, which is built from the
        // restart intent so it shows the new language.
        assertTrue(landing.isFinishing());
        return Robolectric.buildActivity(LandingActivity.class, restart).setup().get();
    }

    @Test
    public void changeSpecialityStoresTheInterestAndReloadsAlbert() {
        freshAccount();
        LandingActivity landing = settingsTab();
        WebView web = albertWeb(landing);
        // The page is loaded and its finished callbacks are run before the change, so the progress
        // bar checked later starts from a finished load.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());

        ChangeSpecialityActivity change = open(landing, R.id.rl_Speciality, ChangeSpecialityActivity.class);
        RecyclerView list = change.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        // Position 3 is the last of the four interests.
        View immunology = row(list, 3);
        assertEquals("Immunology", ((TextView) immunology.findViewById(R.id.tvTitle)).getText().toString());
        immunology.performClick();
        waitFor(() -> "Immunology".equals(prefs().getString("interest", "")));
        // The interest is saved before the confirm alert is dismissed, and dismissing it finishes
        // the screen.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(change::isFinishing);

        View progress = ((View) web.getParent()).findViewById(R.id.progress_bar);
        landing.findViewById(R.id.rlAlbert).performClick();
        // After the interest changes, reopening the tab shows the progress bar again, so the page
        // is reloaded. The bar then hides once loading ends.
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE);
    }

    @Test
    public void consentSettingsShowTheServersChoicesAndSaveToggles() {
        freshAccount();
        PrivacyOptionActivity consent = open(settingsTab(), R.id.rl_privacyOption, PrivacyOptionActivity.class);
        waitFor(() -> consent.findViewById(R.id.llData).getVisibility() == View.VISIBLE);
        assertTrue(on(consent, R.id.ll_minimum_yes));
        assertFalse(on(consent, R.id.ll_sponsored_yes) || on(consent, R.id.ll_sponsored_yes_library));
        click(consent, R.id.ll_check_sponsered);
        // Tapping the sponsored check stores contentOption "2".
        waitFor(() -> "2".equals(prefs().getString("contentOption", "")));

        RecyclerView groups = consent.findViewById(R.id.rv);
        assertEquals(2, groups.getAdapter().getItemCount());
        RecyclerView first = row(groups, 0).findViewById(R.id.rv_sub_setting);
        assertEquals(3, first.getAdapter().getItemCount());
        row(first, 0).findViewById(R.id.ll_check).performClick();
        // Tapping the first sub-row shows the consent-change alert instead of the loader.
        assertEquals(consent.getString(R.string.consentChangeMessage), shadowOf(latestAlert()).getMessage().toString());
        row(first, 1).findViewById(R.id.ll_check).performClick();
        // The second sub-row tap shows a loader dialog, and its closing marks the end of the save.
        Dialog loader = ShadowDialog.getLatestDialog();
        waitFor(() -> !loader.isShowing());

        // A new screen reads the saved choices back, so these switches show what the toggles above
        // stored.
        PrivacyOptionActivity again = build(PrivacyOptionActivity.class);
        waitFor(() -> again.findViewById(R.id.llData).getVisibility() == View.VISIBLE);
        assertTrue(on(again, R.id.ll_sponsored_yes));
        assertTrue(on(again, R.id.ll_minimum_yes_library));
        assertTrue(on(again, R.id.ll_sponsored_yes_library));
    }

    @Test
    public void feedbackRefusesBlankTextThenSendsAndThanks() {
        demo();
        FeedbackActivity feedback = open(settingsTab(), R.id.rl_feedback, FeedbackActivity.class);
        // Text of only spaces counts as blank and is refused with a toast.
        type(feedback, R.id.etFeedback, "   ");
        click(feedback, R.id.btnDone);
        assertEquals(feedback.getString(R.string.feedback_invalid), toast());
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.etFeedback, "Great library");
        click(feedback, R.id.btnDone);
        waitFor(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedback_thanku), toast());
    }

    @Test
    public void termsAndPrivacyOpenTheirPages() {
        demo();
        LandingActivity landing = settingsTab();
        WebviewActivity terms = open(landing, R.id.rl_terms_user, WebviewActivity.class);
        assertEquals("https://portal.example/terms-and-conditions", text(terms, R.id.webView));
        assertEquals(terms.getString(R.string.popup_terms), text(terms, R.id.txt_heading));
        // The same landing screen opens a second row, since the first row's intent has already
        // been read off.
        WebviewActivity privacy = open(landing, R.id.rl_privacyPolicy, WebviewActivity.class);
        assertEquals("https://portal.example/privacy-policy", text(privacy, R.id.webView));
    }

    private static WebResourceRequest request(String url) {
        // Builds a main-frame GET request with a gesture and no headers, wrapping only the given
        // URL.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void albertTabLoadsTheServersLinkKeepsItsHostsAndReloads() {
        demo();
        LandingActivity landing = build(LandingActivity.class);
        click(landing, R.id.rlAlbert);
        WebView web = albertWeb(landing);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://albert.calnoza.app/home", shadowOf(web).getLastLoadedUrl());
        // After the tab's page loads, ALLOWED is stored as 1.
        assertEquals(1, prefs().getInt("ALLOWED", 0));
        // Links on the tab's own host or its subdomains, here with mixed-case letters, stay in the
        // WebView: the override returns true, the URL loads there, and no screen is started.
        for (String url : new String[]{"https://albert.calnoza.app/topic", "https://News.Albert.calnoza.app/a"}) {
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(url)));
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
            assertNull(shadowOf(landing).getNextStartedActivity());
        }
        // A host that only ends with the same letters but not as a subdomain, another site, and a
        // mailto link are each handed to an ACTION_VIEW intent instead.
        for (String url : new String[]{"https://fooalbert.calnoza.app/x", "https://example.org/page", "mailto:help@calnoza.test"}) {
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(url));
            Intent browser = shadowOf(landing).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(url, browser.getDataString());
        }
        click(landing, R.id.ll_reload);
        assertEquals("https://albert.calnoza.app/home", shadowOf(web).getLastLoadedUrl());
        // With this check on, Robolectric throws when no activity resolves a started intent, which
        // stands in for a link no installed app can open.
        shadowOf(landing.getApplication()).checkActivities(true); // a link no app opens
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("zoommtg://join?id=1")));
        // A link no app can open is still reported as handled, and the error is shown in a
        // snackbar instead.
        assertEquals(landing.getString(R.string.Something_went_wrong), snackbarText(landing));
    }

    @Test
    public void versionLabelShowsTheAppsVersion() {
        demo();
        LandingActivity landing = settingsTab();
        // The label joins the version string, a space and the app's version name.
        assertEquals(landing.getString(R.string.version) + " 1.0.35", text(landing, R.id.tvVersion));
    }
}
