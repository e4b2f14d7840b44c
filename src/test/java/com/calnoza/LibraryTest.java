/*
 * Robolectric tests that drive the library tab of LandingActivity against the backend at
 * RetrofitClient.BASE_URL, as a reader would. Each test first makes a fresh account through direct
 * HTTP calls that skip the app (backend, signIn). It then starts the activity and waits for the
 * first sync (open). After that it reads rows by laying out the list and taps views, idling the
 * main looper after each step. The @Before method puts a recording interceptor into
 * RetrofitClient's static client, so every JSON body the app sends lands in the shared sent list
 * for later checks. signIn must come before open, and open before any row or tap helper, because
 * they use email, activity and tab.
 */
package com.calnoza;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnoza.activities.EbookFileViewActivity;
import com.calnoza.activities.LandingActivity;
import com.calnoza.activities.PdfFileViewActivity;
import com.calnoza.activities.VideoPlayActivity;
import com.calnoza.fragments.LanndingLibraryFragment;
import com.calnoza.fragments.PdfReadFragment;
import com.calnoza.networks.ApiInterface;
import com.calnoza.networks.RetrofitClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The Library tab: sync, search/sort/filter, alerts, codes and consent, opening and deleting items. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest extends AppTestSupport {
    /**
     * Titles of the four items the first sync returns for a new account, declared in the order the
     * tab shows them.
     */
    static final String POCKET = "Haematology Pocket Guide", HANDBOOK = "Immunology Handbook",
            SEPSIS = "Sepsis in 90 Seconds", IRON = "Iron deficiency anaemia in adults: a review";
    /**
     * The interceptor writes to this list on OkHttp threads and the test reads it on its own
     * thread, so every access locks on the list.
     */
    final List<JsonObject> sent = new ArrayList<>();
    /**
     * activity and tab are set by open() and email by signIn(); helpers used before those calls
     * meet nulls.
     */
    LandingActivity activity;
    View tab;
    String email;

    /** The client RetrofitClient builds, noting each request body it sends. */
    @Before
    public void noteRequests() {
        // Every request the app sends must carry a body that parses as a JSON object, because the
        // interceptor reads and parses it before the request goes on.
        OkHttpClient http = new OkHttpClient.Builder().addInterceptor(chain -> {
            Buffer body = new Buffer();
            // Copies the body into a buffer without consuming it; the unchanged request then
            // proceeds.
            chain.request().body().writeTo(body);
            synchronized (sent) { sent.add(JsonParser.parseString(body.readUtf8()).getAsJsonObject()); }
            return chain.proceed(chain.request());
        }).build();
        // Replaces the client RetrofitClient hands out. The callback executor posts to the main
        // looper, so response callbacks run only when the test idles or waits on that looper.
        ReflectionHelpers.setStaticField(RetrofitClient.class, "apiInterface", new Retrofit.Builder().baseUrl(RetrofitClient.BASE_URL)
                .client(http).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r)).build().create(ApiInterface.class));
    }

    @After
    public void dropClient() {
        // Clears the static so a client whose interceptor writes into this test's list does not
        // outlive the test.
        ReflectionHelpers.setStaticField(RetrofitClient.class, "apiInterface", null);
    }

    /**
     * Returns a snapshot of the recorded bodies whose "method" equals the argument; requests
     * recorded later do not change it.
     */
    List<JsonObject> sent(String method) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (sent) { for (JsonObject b : sent) if (b.get("method").getAsString().equals(method)) out.add(b); }
        return out;
    }

    /**
     * Posts straight to the web service with HttpURLConnection, so setup calls never pass the
     * interceptor or show up in sent. Extra arguments are read as key/value pairs: backend("x", e,
     * "code", "A") sends method x, emailid e and code A; an odd count throws at more[i + 1].
     * setDoOutput makes the request a POST, and reading the input stream sends it and throws on an
     * error status.
     */
    static JsonObject backend(String method, String email, String... more) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("method", method);
        body.addProperty("emailid", email);
        for (int i = 0; i < more.length; i += 2) body.addProperty(more[i], more[i + 1]);
        HttpURLConnection c = (HttpURLConnection) new URL(RetrofitClient.BASE_URL + "web_services/").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A fresh account, signed in, with these codes already used: what one test unlocks touches no other. */
    void signIn(String... codes) throws IOException {
        // The nanoTime suffix gives each test its own account, so codes one test activates don't
        // show up in another.
        email = "reader" + System.nanoTime() + "@calnoza.test";
        // The registration reply nests user_id under a "registration" object.
        prefs().setUserID(backend("registration", email, "name", "Reader", "password", "pw123")
                .getAsJsonObject("registration").get("user_id").getAsString());
        prefs().setString("NAME", "Reader");
        prefs().setString("EMAIL", email);
        // Codes are activated on the server before the app starts, so the first sync already lists
        // their items.
        for (String code : codes) backend("activate_replink_arry_calnoza", email, "code", code);
    }

    /** The app opens on the Library tab, which syncs at once. */
    void open() {
        // setup() runs create, start and resume; the library tab then starts its sync.
        activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // Sync stores TIME_STAMP_REFRESH only after it finishes, so rows are read only once the
        // data is in.
        waitFor(() -> !prefs().getString("TIME_STAMP_REFRESH", "").isEmpty());
        // If no LanndingLibraryFragment is attached, tab stays null and every later helper throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof LanndingLibraryFragment) tab = f.getView();
    }

    List<View> rows() {
        RecyclerView rv = tab.findViewById(R.id.rv);
        // Measures with an exact, very tall height so that all rows fit in one layout pass and are
        // bound as children, not just those a phone screen would show.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(99999, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 99999);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /**
     * Throws if the id is missing under parent or does not point to a TextView.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    List<String> titles() {
        List<String> out = new ArrayList<>();
        for (View row : rows()) out.add(text(row, R.id.tv_title));
        return out;
    }

    /** The row showing this title; "" finds a mini library, whose row shows only its picture. */
    View row(String title) {
        // Returns the first row whose title matches; later duplicates are never reached.
        for (View row : rows()) if (text(row, R.id.tv_title).equals(title)) return row;
        throw new AssertionError("no row " + title);
    }

    void tap(int id) {
        tap(tab.findViewById(id));
    }

    /**
     * Idling after the click runs the work the click posted, and any response callbacks already
     * due, before the caller asserts.
     */
    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    void enter(int id, String text) {
        ((EditText) tab.findViewById(id)).setText(text);
        // Text watchers such as the search filter react to setText; idling runs whatever they
        // post.
        ShadowLooper.idleMainLooper();
    }

    /** Reads the latest alert's message, then taps the button (android.R.id.button1 yes, button2 no). */
    static String answer(int button) {
        // The message is read before the tap, while the dialog is still showing.
        Dialog d = ShadowDialog.getLatestDialog();
        String message = text(d.getWindow().getDecorView(), android.R.id.message);
        tap(d.findViewById(button));
        return message;
    }

    static Dialog consentDialog() {
        // The consent dialog appears only after the code check replies, so this waits for a dialog
        // that has the send button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.flSendButton) != null);
        return ShadowDialog.getLatestDialog();
    }

    static File file(String path) {
        // Downloads live under the .Calnoza folder of external storage; cached() and the
        // assertions on downloads build paths here.
        return new File(Environment.getExternalStorageDirectory(), ".Calnoza/" + path);
    }

    static File cached(String name) throws IOException {
        File file = file(".Files/" + name);
        file.getParentFile().mkdirs();
        // createNewFile returns false if the file already exists, so a leftover copy fails the
        // test at once.
        assertTrue(file.createNewFile());
        return file;
    }

    String opened() {
        // Class name of the next activity the library started, taken from the intent nextStarted
        // returns.
        return nextStarted(activity).getComponent().getClassName();
    }

    @Test
    public void syncListsEachFileTypeAndReloadOrPullSyncsAgain() throws Exception {
        signIn();
        open();
        // The first sync lists exactly these four items in this order, each with its subtitle,
        // date and count fields bound.
        assertEquals(asList(POCKET, HANDBOOK, SEPSIS, IRON), titles());
        assertEquals("Anaemia work-up in three pages", text(row(POCKET), R.id.tv_subtitle));
        assertEquals("02 Mar, 2024", text(row(IRON), R.id.tv_date));
        assertEquals("87", text(row(IRON), R.id.tv_cc));

        // The code is activated behind the app's back, so the new item appears only if the reload
        // icon really fetches again.
        backend("activate_replink_arry_calnoza", email, "code", "CALNOZA-PDF");
        tap(R.id.ivReload);
        waitFor(() -> titles().contains("Transfusion Checklist"));
        backend("activate_replink_arry_calnoza", email, "code", "CALNOZA-OCTA");
        SwipeRefreshLayout pull = tab.findViewById(R.id.swData);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        // Six rows are the four first items, the checklist from the first code and the mini
        // library from the second.
        waitFor(() -> rows().size() == 6);
        assertNotNull(row(""));
    }

    @Test
    public void queuedReadingRecordsAreUploadedOnceAndTheQueueClears() throws Exception {
        signIn();
        // Seeds one queued reading record before the app opens, so the sync at startup must upload
        // it.
        prefs().setString("OFFLINE_PDF_TRACKING_LIST", "[{\"pdf_id\":101,\"page\":\"1\",\"interval_sec\":\"30\",\"starttime\":\"2024-03-05 10:00:00 +0000\"}]");
        open();
        waitFor(() -> prefs().getString("OFFLINE_PDF_TRACKING_LIST", "").isEmpty());
        // Exactly one upload request, so the queue is not sent twice during startup.
        assertEquals(1, sent("OfflineTimeTrackOfReaders").size());
        // The server's record ties pdf 101 to POCKET and shows 30 seconds as "0 min 30 sec".
        JsonObject read = backend("cpd_tracking", email).getAsJsonObject("cpd_tracking").getAsJsonArray("cdp_tracks").get(0).getAsJsonObject();
        assertEquals(POCKET, read.get("title").getAsString());
        assertEquals("0 min 30 sec", read.get("total_time_spent").getAsString());
    }

    @Test
    public void searchSortAndFiltersNarrowTheListAndClearingRestoresIt() throws Exception {
        signIn();
        open();
        // Lowercase "iron" finds "Iron …", so search ignores case.
        enter(R.id.et_search, "iron");
        assertEquals(asList(IRON), titles());
        enter(R.id.et_search, "no such title");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llNoRecord).getVisibility());
        // The cross clears the search and brings back all four rows.
        tap(R.id.imgCross);
        assertEquals(4, rows().size());

        tap(R.id.imgSortAplhabet);
        // Alphabetical order puts "Immunology" before "Iron" because m sorts before r.
        assertEquals(asList(POCKET, HANDBOOK, IRON, SEPSIS), titles());
        tap(R.id.imgSortDate);
        assertEquals(asList(POCKET, IRON, HANDBOOK, SEPSIS), titles());

        tap(R.id.iv_filter);
        tap(R.id.fl_access_open);
        assertEquals(asList(IRON), titles());
        tap(R.id.fl_access_all);
        RecyclerView topics = tab.findViewById(R.id.rvTopicFilter);
        // measure(0, 0) passes UNSPECIFIED specs; the layout that follows creates the topic
        // children.
        topics.measure(0, 0);
        topics.layout(0, 0, 600, 2000);
        assertEquals("Sepsis", text(topics.getChildAt(0), R.id.tv_filter_title));
        tap(topics.getChildAt(0));
        assertEquals(asList(SEPSIS), titles());
        // A second tap on the same topic turns the filter off, so all four rows come back.
        tap(topics.getChildAt(0));
        assertEquals(4, rows().size());
    }

    @Test
    public void theAlertViewListsAlertsWithTheirRequestDate() throws Exception {
        signIn();
        open();
        tap(R.id.ivGetAlert);
        // The alert view reuses the tab's list and shows its own title; tapping that title returns
        // to the library.
        assertEquals(activity.getString(R.string.get_alert), text(tab, R.id.tvTitle));
        assertEquals(asList("Sepsis fluids: new evidence"), titles());
        assertEquals("08 Mar, 2024", text(rows().get(0), R.id.tv_date));
        tap(R.id.tvTitle);
        assertEquals(4, rows().size());
    }

    @Test
    public void aLibraryCodeAsksForConsentAndThenItsItemsAppear() throws Exception {
        signIn();
        open();
        enter(R.id.et_enterCode, "CALNOZA-OCTA");
        tap(R.id.imgEnterCode);
        Dialog consent = consentDialog();
        assertNotNull(consent.findViewById(R.id.rl_check_calnoza));
        tap(consent.findViewById(R.id.flSendButton));
        // Sending without a tick is refused with an alert, which is answered so that the dialog
        // below gets the next taps.
        assertEquals(activity.getString(R.string.Please_give_your_consent), answer(android.R.id.button1));
        tap(consent.findViewById(R.id.tvConsentType));
        tap(consent.findViewById(R.id.flSendButton));
        waitFor(() -> rows().size() == 5);
        assertNotNull(row(""));
        JsonObject answer = sent("UserConsentStatus").get(0);
        assertEquals("CALNOZA-OCTA", answer.get("code").getAsString());
        assertEquals("checkbox1", answer.get("consent_option").getAsString());
        // pdfID is sent as a string holding a JSON array of item ids, not as a JSON array.
        assertEquals("[104]", answer.get("pdfID").getAsString());
    }

    @Test
    public void anEmptyOrUnknownCodeUnlocksNothingAndASingleConsentNeedsItsTick() throws Exception {
        signIn();
        open();
        tap(R.id.imgEnterCode);
        // An empty code sends nothing and shows a snackbar instead, which is why only one
        // activation request is counted below.
        assertEquals(activity.getString(R.string.hint_code), snackbarText(activity));
        enter(R.id.et_enterCode, "NO-SUCH-CODE");
        tap(R.id.rlEnterCode);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid activation code.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, sent("activate_replink_arry_calnoza").size());

        EditText underEmptyList = tab.findViewById(R.id.et_enterCodeNoRecord);
        // The field shown under the empty list takes the code too, sent with the keyboard's done
        // action, and lowercase is accepted.
        underEmptyList.setText("calnoza-pdf");
        underEmptyList.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Dialog consent = consentDialog();
        // This code's dialog has no rl_check_calnoza row, so the single ivConsentType tick is
        // enough, and it is sent as checkbox7.
        assertNull(consent.findViewById(R.id.rl_check_calnoza));
        tap(consent.findViewById(R.id.flSendButton));
        assertEquals("Please give your consent", answer(android.R.id.button1));
        tap(consent.findViewById(R.id.ivConsentType));
        tap(consent.findViewById(R.id.flSendButton));
        waitFor(() -> titles().contains("Transfusion Checklist"));
        assertEquals("checkbox7", sent("UserConsentStatus").get(0).get("consent_option").getAsString());
        assertEquals("[105]", sent("UserConsentStatus").get(0).get("pdfID").getAsString());
    }

    @Test
    public void tappingAnItemStoresItAndOpensItsViewerOnceDownloaded() throws Exception {
        signIn();
        open();
        // A tap downloads the item, stores it as the last opened one and starts its viewer. The
        // pdf is saved as id.pdf (1357 bytes here) and the ebook as one id_n.pdf file per chapter.
        tap(row(POCKET));
        assertEquals(PdfFileViewActivity.class.getName(), opened());
        assertTrue(prefs().getString("LAST_OPEN_PDF_FILE", "").contains("\"pdf_id\":101"));
        assertEquals(1357, file(".Files/101.pdf").length());

        tap(row(HANDBOOK));
        assertEquals(EbookFileViewActivity.class.getName(), opened());
        assertTrue(prefs().getString("LAST_OPEN_EBOOK_FILE", "").contains("\"pdf_id\":102"));
        assertTrue(file(".Files/102_1.pdf").exists() && file(".Files/102_2.pdf").exists());

        tap(row(SEPSIS));
        // A video tap first asks how to play; choosing offline saves it under .Videos before the
        // player starts.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPlayOffline));
        assertEquals(VideoPlayActivity.class.getName(), opened());
        assertTrue(file(".Videos/103.mp4").exists());

        tap(row(IRON));
        assertTrue(prefs().getString("LAST_OPEN_NCBI_FILE", "").contains("\"id\":5001"));
        // The ncbi item opens as a fragment tagged "ncbi" over the library, not as an activity.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ncbi") instanceof PdfReadFragment);

        // With no network, the handbook still opens from the chapter files saved above.
        ReadersTest.offline(activity); // the saved ebook opens offline too
        tap(row(HANDBOOK));
        assertEquals(EbookFileViewActivity.class.getName(), opened());
    }

    @Test
    public void aMiniLibraryOpensItsItemsAndReportsTheOpening() throws Exception {
        // Activating the code before opening puts the mini library in the first sync.
        signIn("CALNOZA-OCTA");
        open();
        tap(row(""));
        assertEquals("Critical Care Collection", text(tab, R.id.tvTitle));
        assertEquals(asList("Critical Care Notes"), titles());
        // Opening the mini library sends a library_opened request named after it; the wait allows
        // for the async send.
        waitFor(() -> !sent("library_opened").isEmpty());
        assertEquals("Critical Care Collection", sent("library_opened").get(0).get("library_name").getAsString());
        tap(row("Critical Care Notes"));
        assertEquals(PdfFileViewActivity.class.getName(), opened());
        assertTrue(prefs().getString("LAST_OPEN_PDF_FILE", "").contains("\"pdf_id\":104"));
        // Tapping the title leaves the mini library; the five rows are the four items plus the
        // mini library.
        tap(R.id.tvTitle);
        assertEquals(5, rows().size());
    }

    @Test
    public void aLongTapDeletesTheDownloadedCopiesOnceConfirmed() throws Exception {
        signIn("CALNOZA-OCTA");
        open();
        // Empty placeholders stand in for downloads: a pdf, one chapter of the ebook and an item
        // inside the mini library.
        File pdf = cached("101.pdf"), chapter = cached("102_2.pdf"), inMiniLibrary = cached("104.pdf");
        row(POCKET).performLongClick();
        // Answering no (button2) keeps the file.
        answer(android.R.id.button2);
        assertTrue(pdf.exists());
        // Confirming on the ebook removes its chapter files, and on the mini library removes the
        // files of the items inside it.
        for (View row : asList(row(POCKET), row(HANDBOOK), row(""))) {
            row.performLongClick();
            answer(android.R.id.button1);
        }
        assertFalse(pdf.exists() || chapter.exists() || inMiniLibrary.exists());
    }

    @Test
    public void aSyncReplacesUpdatedItemsAndDropsTheirStaleCopies() throws Exception {
        signIn("CALNOZA-OCTA");
        String pdf = "{\"file_type\":\"pdf\",\"pdf_sub_title\":\"\",\"pdf_id\":";
        // Stored library data with older entries for 101, 5001 and mini library 201, whose
        // sub_data holds 104 and 106. The sync must merge the server's data into it.
        prefs().setString("LIBRARY_DATA", "[" + pdf + "101,\"pdf_title\":\"Old guide\"},{\"file_type\":\"ncbi\",\"id\":5001,"
                + "\"title\":\"Old review\",\"access_type\":\"open\",\"cv_color\":\"#000000\",\"saved_date\":\"2024-01-01 00:00:00\"},"
                + "{\"file_type\":\"mini_library\",\"library_id\":201,\"bg_color\":\"#000000\",\"sub_data\":["
                + pdf + "104,\"pdf_title\":\"Old notes\"}," + pdf + "106,\"pdf_title\":\"Kept notes\"}]}]");
        // Copies cached before open: the sync must delete those for the updated items 101 and 104
        // and keep 106's.
        File guide = cached("101.pdf"), oldNotes = cached("104.pdf"), keptNotes = cached("106.pdf");
        open();
        assertEquals(asList(POCKET, HANDBOOK, SEPSIS, IRON, ""), titles());
        assertFalse(guide.exists() || oldNotes.exists());
        assertTrue(keptNotes.exists());
        tap(row(""));
        // The mini library keeps the stored 106 entry ahead of the server's item.
        assertEquals(asList("Kept notes", "Critical Care Notes"), titles());
    }
}
