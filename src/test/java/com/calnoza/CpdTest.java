/*
 * Drives the CPD log screens under Robolectric against the shared stub backend: choosing the UK
 * (1) or international (2) log, adding events through the type list or straight through the form,
 * then viewing, summing and deleting them. Tests start from a profile written into the preferences
 * and reach each next screen by building it from the intent the previous one recorded. Rows are
 * found by their visible text, and each wait runs the main looper until a server reply has been
 * drawn. Because the backend lives for the whole run, credit checks compare against the figure
 * read before the change, not against fixed totals.
 */
package com.calnoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnoza.activities.CpdChoicesSettingActivity;
import com.calnoza.activities.CpdEventDetailsActivity;
import com.calnoza.activities.LandingActivity;
import com.calnoza.activities.NcbiFileReadActivity;
import com.calnoza.activities.addevent.CpdAddEventActivity;
import com.calnoza.activities.addevent.CpdEventTypeListActivity;
import com.calnoza.activities.addevent.CpdReadingTrackerActivity;
import com.calnoza.fragments.LanndingCPDChoiceFragment;
import com.calnoza.models.ModelLibrary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * row and the index loops see only attached children, and the 2000dp-tall screen qualifier leaves
 * room for every list row to be laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CpdTest extends AppTestSupport {

    /**
     * Set by signedIn, which each test calls before any tab helper.
     */
    private LandingActivity landing;

    /** The demo user signed in on the landing page, with the given CPD choice (-1: none yet). */
    private void signedIn(int choice) {
        prefs().setString("NAME", "Demo User");
        prefs().setString("EMAIL", "demo@calnoza.test");
        prefs().setString("id", "1");
        // Leaving CPD_SELECTED unset is what makes the first CPD tap ask for UK or international.
        if (choice != -1) prefs().setInt("CPD_SELECTED", choice);
        landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
    }

    /** Opens the CPD tab (from another tab) and returns its list once the reply is shown. */
    private RecyclerView cpdTab() {
        // Going through the settings tab first makes the CPD tab show again, which later checks
        // rely on to see updated credit totals.
        click(landing, R.id.rlSetting);
        click(landing, R.id.rlCpd);
        Fragment tab = null;
        // If several such fragments are attached, the last one wins; with none, tab stays null and
        // the next line throws.
        for (Fragment f : landing.getSupportFragmentManager().getFragments())
            if (f instanceof LanndingCPDChoiceFragment) tab = f;
        RecyclerView rv = tab.getView().findViewById(R.id.rv);
        // Both the UK and the international lists contain Reading Tracker, so its row appearing
        // marks the reply as drawn.
        waitFor(() -> row(rv, "Reading Tracker") != null);
        return rv;
    }

    /** The row of the list that shows the text, or null. */
    private static View row(RecyclerView rv, String text) {
        // Returns the first attached child whose subtree holds a TextView with exactly this text.
        for (int i = 0; i < rv.getChildCount(); i++)
            if (has(rv.getChildAt(i), text)) return rv.getChildAt(i);
        return null;
    }

    private static boolean has(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        // Recurses depth-first through nested groups.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static int credits(RecyclerView tab, String name) {
        // The main credit figure must be a plain integer; a shown value such as 3.0 would make
        // parseInt throw, as would a missing row.
        return Integer.parseInt(text(row(tab, name), R.id.tvMainCredit));
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, resume and visible before the activity is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a category row and opens its events page once the events have arrived. */
    private ActivityController<CpdEventDetailsActivity> open(RecyclerView tab, String name) {
        // The row starts the events page from landing; the test then builds that page from the
        // recorded intent.
        row(tab, name).performClick();
        ActivityController<CpdEventDetailsActivity> c = Robolectric.buildActivity(CpdEventDetailsActivity.class, nextStarted(landing)).setup();
        // The page's loading dialog closing marks the events as arrived.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return c;
    }

    /** Picks 5 March 2024 in the form's date picker. */
    private static void pickDate(CpdAddEventActivity form) {
        click(form, R.id.rlDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero, so 2 is March; this date shows as 05 Mar, 2024 in the list and
        // 2024-03-05 on the form.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date callback run before the form is read.
        ShadowLooper.idleMainLooper();
    }

    /** Adds an event where the add button leads straight to the form; returns its row on the page. */
    private View addStraight(ActivityController<CpdEventDetailsActivity> details, String credits, String description) {
        click(details.get(), R.id.btnAddEvent);
        Intent formIntent = nextStarted(details.get());
        assertEquals(CpdAddEventActivity.class.getName(), formIntent.getComponent().getClassName());
        CpdAddEventActivity form = start(CpdAddEventActivity.class, formIntent);
        pickDate(form);
        type(form, R.id.etCredits, credits);
        type(form, R.id.etDesc, description);
        click(form, R.id.btnDone);
        // The form finishes only after the server accepts the event.
        waitFor(form::isFinishing);
        // Pausing and resuming the page makes it show the new event.
        details.pause().resume();
        RecyclerView events = details.get().findViewById(R.id.rv);
        waitFor(() -> row(events, description) != null);
        return row(events, description);
    }

    @Test
    public void firstVisitAsksUkOrInternationalAndListsThatLog() {
        signedIn(-1);
        click(landing, R.id.rlCpd);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvCpdInt).performClick();
        assertFalse(dialog.isShowing());
        // Choosing international closes the dialog and stores 2.
        assertEquals(2, prefs().getInt("CPD_SELECTED", -1));
        RecyclerView tab = cpdTab();
        String[] names = {"Summary", "Internal", "External", "Personal", "Other Activity", "Reading Tracker"};
        // The international log has exactly these six rows, in this order.
        assertEquals(names.length, tab.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) assertEquals(names[i], text(tab.getChildAt(i), R.id.tvNameCpd));
    }

    @Test
    public void theCpdTrackingPageClosesOnBack() {
        signedIn(1);
        landing.openCPDTrackingPage();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        landing.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The tracking page opens in lay_pdf_viewer inside landing; back must hide that view
        // again.
        assertEquals(View.GONE, landing.findViewById(R.id.lay_pdf_viewer).getVisibility());
    }

    @Test
    public void ukEventPicksItsTypeIsCheckedAndCountsInTheTotals() {
        signedIn(1);
        RecyclerView tab = cpdTab();
        // Read before adding, since earlier tests may already have added credits on the shared
        // backend.
        int before = credits(tab, "Formal Education");
        ActivityController<CpdEventDetailsActivity> details = open(tab, "Formal Education");
        click(details.get(), R.id.btnAddEvent);
        // UK categories go first to a type list; the type picked is carried into the form.
        CpdEventTypeListActivity types = start(CpdEventTypeListActivity.class, nextStarted(details.get()));
        row(types.findViewById(R.id.rv), "Courses").performClick();
        Intent formIntent = nextStarted(types);
        CpdAddEventActivity form = start(CpdAddEventActivity.class, formIntent);
        assertEquals("Courses", text(form, R.id.tvSelectedCpdEvent));
        // Each press checks the first missing field in order (date, then credits, then
        // description) and toasts about it.
        click(form, R.id.btnDone);
        assertEquals(form.getString(R.string.Please_select_created_date), toast());

        pickDate(form);
        click(form, R.id.btnDone);
        assertEquals(form.getString(R.string.Please_enter_credits), toast());
        type(form, R.id.etCredits, "2");
        click(form, R.id.btnDone);
        assertEquals(form.getString(R.string.Please_enter_description), toast());
        type(form, R.id.etDesc, "Statistics course");
        click(form, R.id.btnDone);
        waitFor(form::isFinishing);
        assertEquals("Event added.", toast());
        // Handing the form's result to the type list makes it finish, so back leads to the events
        // page, not to the list.
        shadowOf(types).receiveResult(formIntent, shadowOf(form).getResultCode(), null);
        assertTrue(types.isFinishing());

        details.pause().resume();
        RecyclerView events = details.get().findViewById(R.id.rv);
        waitFor(() -> row(events, "Statistics course") != null);
        assertEquals("For Courses", text(row(events, "Statistics course"), R.id.tvEventHeader));
        assertEquals("05 Mar, 2024", text(row(events, "Statistics course"), R.id.tvEventDate));

        RecyclerView again = cpdTab();
        waitFor(() -> credits(again, "Formal Education") == before + 2);
        int sum = 0, eventSum = 0;
        // Rows 1 to 5 are the five categories below Summary at row 0, and Summary's figures must
        // be their sums.
        for (int i = 1; i <= 5; i++) {
            sum += Integer.parseInt(text(again.getChildAt(i), R.id.tvMainCredit));
            eventSum += Integer.parseInt(text(again.getChildAt(i), R.id.tvEventCredit));
        }
        assertEquals(sum, credits(again, "Summary"));
        // Compared as text, so Summary's event figure must show the integer sum exactly.
        assertEquals("" + eventSum, text(row(again, "Summary"), R.id.tvEventCredit));
    }

    @Test
    public void internationalEventGoesStraightToTheFormAndOpensReadOnly() {
        signedIn(2);
        ActivityController<CpdEventDetailsActivity> details = open(cpdTab(), "External");
        addStraight(details, "3", "Conference talk").performClick();
        CpdAddEventActivity event = start(CpdAddEventActivity.class, nextStarted(details.get()));
        // International categories skip the type list, and the form shows the category name as the
        // type.
        assertEquals("External", text(event, R.id.tvSelectedCpdEvent));
        assertEquals("2024-03-05", text(event, R.id.tv_selectedDate));
        // Credits typed as 3 come back shown as 3.0.
        assertEquals("3.0", text(event, R.id.etCredits));
        assertEquals("Conference talk", text(event, R.id.etDesc));
        // An existing event opens read-only: description disabled and the done button invisible.
        assertFalse(event.findViewById(R.id.etDesc).isEnabled());
        assertEquals(View.INVISIBLE, event.findViewById(R.id.btnDone).getVisibility());
    }

    @Test
    public void summaryListsTheEventsOfEveryCategory() {
        signedIn(2);
        addStraight(open(cpdTab(), "Personal"), "1", "Journal club");
        ActivityController<CpdEventDetailsActivity> summary = open(cpdTab(), "Summary");
        // Summary has no add button; it only gathers the events of every category.
        assertEquals(View.GONE, summary.get().findViewById(R.id.btnAddEvent).getVisibility());
        RecyclerView events = summary.get().findViewById(R.id.rv);
        waitFor(() -> row(events, "Journal club") != null);
        // In the summary a Personal event's header reads Per.
        assertEquals("Per", text(row(events, "Journal club"), R.id.tvEventHeader));
        row(events, "Journal club").performClick();
        CpdAddEventActivity event = start(CpdAddEventActivity.class, nextStarted(summary.get()));
        assertEquals("Personal", text(event, R.id.tvSelectedCpdEvent));
    }

    @Test
    public void deletedEventsLeaveTheListAndTheTotalsAfterConfirming() {
        signedIn(1);
        RecyclerView tab = cpdTab();
        int before = credits(tab, "Other");
        ActivityController<CpdEventDetailsActivity> details = open(tab, "Other");
        addStraight(details, "4", "Hospital visit");
        addStraight(details, "1", "Ward round");
        cpdTab();
        // Adding 4 and then 1 credit raises Other by exactly 5.
        waitFor(() -> credits(tab, "Other") == before + 5);
        RecyclerView events = details.get().findViewById(R.id.rv);
        for (String event : new String[]{"Hospital visit", "Ward round"}) {
            // Deleting asks first with the delete_confirm message; the row leaves only after the
            // positive button and the server's reply.
            row(events, event).findViewById(R.id.iv_delete).performClick();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(details.get().getString(R.string.delete_confirm), shadowOf(confirm).getMessage().toString());
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> row(events, event) == null);
            assertEquals("Event deleted.", toast());
        }
        cpdTab();
        waitFor(() -> credits(tab, "Other") == before);
    }

    @Test
    public void readingTrackerListsAReadArticleAndReopensIt() throws Exception {
        signedIn(1);
        // The landing screen stores the library list; article 5001 from it is then saved as the
        // last opened file, so the reader opens that article.
        waitFor(() -> !prefs().getString("LIBRARY_DATA", "").isEmpty());
        for (ModelLibrary item : prefs().convertStringToLibraryModel(prefs().getString("LIBRARY_DATA", "")))
            if (item.getNcbiId() == 5001) prefs().setString("LAST_OPEN_NCBI_FILE", prefs().convertPDFDATAModelToString(item));
        NcbiFileReadActivity reader = Robolectric.buildActivity(NcbiFileReadActivity.class).setup().get();
        // Lets real time pass, so there is reading time to record before back is pressed.
        Thread.sleep(2100);
        reader.onBackPressed();
        // The tracker's FINISHED log line is the sign the test waits on that the reading data has
        // been sent.
        waitFor(() -> ShadowLog.getLogsForTag("OnlineTrackManager ====").stream().anyMatch(l -> l.msg.startsWith("FINISHED")));
        // Cleared so that the final check shows the tracker row sets it again.
        prefs().setString("LAST_OPEN_NCBI_FILE", "");

        row(cpdTab(), "Reading Tracker").performClick();
        CpdReadingTrackerActivity tracker = start(CpdReadingTrackerActivity.class, nextStarted(landing));
        RecyclerView rows = tracker.findViewById(R.id.rv);
        String title = "Iron deficiency anaemia in adults: a review";
        waitFor(() -> row(rows, title) != null);
        row(rows, title).performClick();
        assertEquals(NcbiFileReadActivity.class.getName(), nextStarted(tracker).getComponent().getClassName());
        assertEquals(5001, prefs().convertStringToPDFDATAModel(prefs().getString("LAST_OPEN_NCBI_FILE", "")).getNcbiId());
    }

    @Test
    public void settingSwitchesBetweenUkAndInternational() {
        signedIn(1);
        click(landing, R.id.rlSetting);
        click(landing, R.id.rl_choices);
        CpdChoicesSettingActivity choices = start(CpdChoicesSettingActivity.class, nextStarted(landing));
        // Tapping international applies at once: it stores 2, shows the success dialog and marks
        // the choice.
        click(choices, R.id.llInternational);
        assertEquals(2, prefs().getInt("CPD_SELECTED", -1));
        assertEquals(choices.getString(R.string.text_success_CPD), shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        assertEquals(View.VISIBLE, choices.findViewById(R.id.imgCpdIntSelected).getVisibility());
        // The CPD tab then shows the international list, which has an Internal row.
        assertTrue(row(cpdTab(), "Internal") != null);
    }
}
