/*
 * Robolectric tests of the screens the library opens (pdf, ebook, video, the ncbi article page and
 * activity, the reading tracker) and of the reading-time records they make. Most tests go through
 * openLibrary, tap a row and start the viewer from the intent the landing activity fired, so a
 * downloaded file and the saved last-open data are in place. Viewers measure reading spans by the
 * wall clock, queue them as JSON under QUEUE in prefs and upload them later. The tests therefore
 * sleep for real, then read what the backend kept through stored, by reflection on the shared
 * server object. landing is shared state: openLibrary sets it, and later helpers and assertions
 * pause, resume or inspect it.
 */
package com.calnoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnoza.activities.EbookFileViewActivity;
import com.calnoza.activities.LandingActivity;
import com.calnoza.activities.NcbiFileReadActivity;
import com.calnoza.activities.PdfFileViewActivity;
import com.calnoza.activities.VideoPlayActivity;
import com.calnoza.activities.WebviewActivity;
import com.calnoza.activities.addevent.CpdReadingTrackerActivity;
import com.calnoza.fragments.LanndingLibraryFragment;
import com.calnoza.networks.RetrofitClient;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The readers opened from the library and their reading-time records (timed by the wall clock, so tests wait). */
@RunWith(RobolectricTestRunner.class)
public class ReadersTest extends AppTestSupport {

    /**
     * Titles of the four library items for the demo account; QUEUE is the prefs key of the queued
     * reading records.
     */
    static final String PDF = "Haematology Pocket Guide", EBOOK = "Immunology Handbook", VIDEO = "Sepsis in 90 Seconds",
            ARTICLE = "Iron deficiency anaemia in adults: a review", QUEUE = "OFFLINE_PDF_TRACKING_LIST";
    /**
     * Controller of the landing activity from the last openLibrary call; null before it, so
     * helpers that use it need openLibrary first.
     */
    ActivityController<LandingActivity> landing;

    @Test
    public void pdfTracksReadingTimeShowsItsBannerAndTheRecordsReachTheServer() throws Exception {
        PdfFileViewActivity pdf = open(PdfFileViewActivity.class, fromLibrary(PDF));
        assertEquals(PDF, text(pdf.findViewById(R.id.llToolbar), R.id.tvTitle));
        // Sleeps past three seconds so the span is long enough to keep; the unslept test further
        // down shows that shorter spans are dropped.
        Thread.sleep(3100);
        ((PDFView) pdf.findViewById(R.id.pdfView)).setPositionOffset(1f); // to the end of the last page
        ShadowLooper.idleMainLooper();
        JsonObject record = queued(QUEUE).get(0).getAsJsonObject();
        assertEquals("101 1", fields(record, "pdf_id", "page"));
        assertTrue(record.get("interval_sec").getAsInt() >= 3);

        assertEquals(View.VISIBLE, pdf.findViewById(R.id.fl_banner).getVisibility());
        // The banner opens a WebviewActivity, and the test checks the address it loaded.
        click(pdf, R.id.bannerImg);
        WebviewActivity web = open(WebviewActivity.class, nextStarted(pdf));
        assertEquals("https://calnoza.app/haem", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // Resuming the landing screen uploads the queue; the server keeps each record with "kind"
        // set to "library".
        landing.pause().resume(); // back on the library, the queue is sent
        waitFor(() -> prefs().getString(QUEUE, "").isEmpty());
        record.addProperty("kind", "library");
        // contains compares JsonObjects by content, so the queued record plus kind must match a
        // stored record field for field.
        assertTrue(stored("tracks").contains(record));
    }

    @Test
    public void pdfKeepsNoSpanOfTwoSecondsOrLessAndClosesWhenItsFileIsMissing() {
        // Moving to the middle without waiting makes a span too short to keep, so pausing leaves
        // the queue empty.
        ActivityController<PdfFileViewActivity> viewer = start(PdfFileViewActivity.class, fromLibrary(PDF));
        ((PDFView) viewer.get().findViewById(R.id.pdfView)).setPositionOffset(0.5f);
        ShadowLooper.idleMainLooper();
        viewer.pause();
        assertEquals("", prefs().getString(QUEUE, ""));

        // With the cached file gone, reopening from the same intent finishes the viewer at once
        // and shows a toast naming the file.
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".Calnoza/.Files/101.pdf").delete());
        assertTrue(open(PdfFileViewActivity.class, viewer.getIntent()).isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("101.pdf"));
    }

    @Test
    public void ebookGoesToTheChosenChapterAndSendsItsReadingTime() throws Exception {
        ActivityController<EbookFileViewActivity> book = start(EbookFileViewActivity.class, fromLibrary(EBOOK));
        ViewPager pager = book.get().findViewById(R.id.vpEbook);
        Thread.sleep(3100);
        click(book.get(), R.id.btnGoTo);
        // Choosing chapter 2 in the go-to dialog moves the pager to index 1. The time read before
        // the change is queued for chapter 1 (file_id 1).
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv), R.id.tvTitle, "2 Critical care immunology");
        assertEquals(1, pager.getCurrentItem());
        JsonObject record = queued(QUEUE).get(0).getAsJsonObject();
        assertEquals("102 1", fields(record, "pdf_id", "file_id"));

        // Stopping the ebook uploads its queue; no landing resume is needed, unlike the pdf case.
        book.pause().stop();
        waitFor(() -> prefs().getString(QUEUE, "").isEmpty());
        record.addProperty("kind", "library");
        assertTrue(stored("tracks").contains(record));
    }

    @Test
    public void ebookReportsOutsideLinksSavesItsVideosAndPlaysOneFromItsOwnLink() {
        EbookFileViewActivity book = open(EbookFileViewActivity.class, fromLibrary(EBOOK));
        int before = stored("log").size();
        // An outside link is reported as hyperlink_tapped with the item and chapter ids and starts
        // no activity.
        tapLink(book, "https://example.org/guidelines");
        assertEquals("hyperlink_tapped 102 1", fields(sent(before), "method", "pdf_id", "ebook_id"));
        assertNull(shadowOf(book).getNextStartedActivity());

        click(book, R.id.btnDownload);
        // Confirms the download; the wait ends when the success title replaces the loader.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> book.getString(R.string.Succesful_Downloaded).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        assertTrue(video("301.mp4").length() > 0);

        offline(book);
        // Offline, the app's own video link plays the saved file: the player's url extra is its
        // local path.
        tapLink(book, "https://calnoza.app/video/V301");
        Intent play = nextStarted(book);
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video("301.mp4").getPath(), play.getStringExtra("url"));
    }

    @Test
    public void ebookDeletesItsSavedVideosAndOffersTheDownloadAgain() throws Exception {
        EbookFileViewActivity book = open(EbookFileViewActivity.class, fromLibrary(EBOOK));
        video("301.mp4").getParentFile().mkdirs();
        // An existing saved file turns the download button into a delete offer; once it is
        // deleted, the button offers the download again.
        assertTrue(video("301.mp4").createNewFile());
        click(book, R.id.btnDownload);
        AlertDialog delete = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(book.getString(R.string.Delete_video), shadowOf(delete).getTitle());
        delete.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(video("301.mp4").exists());
        click(book, R.id.btnDownload);
        assertEquals(book.getString(R.string.Download_video_files), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void ebookCreditsTheTimeAfterAChapterChangeToTheNewChapter() throws Exception {
        ActivityController<EbookFileViewActivity> book = start(EbookFileViewActivity.class, fromLibrary(EBOOK));
        ((ViewPager) book.get().findViewById(R.id.vpEbook)).setCurrentItem(1);
        Thread.sleep(3100);
        book.pause();
        assertEquals("2", fields(queued(QUEUE).get(0).getAsJsonObject(), "file_id"));
    }

    @Test
    public void ebookKeepsNoSentSpanAfterAnUploadWhenReadingGoesOn() throws Exception {
        ActivityController<EbookFileViewActivity> book = start(EbookFileViewActivity.class, fromLibrary(EBOOK));
        Thread.sleep(3100);
        book.pause().stop();
        waitFor(() -> prefs().getString(QUEUE, "").isEmpty());
        // After an upload, reading on queues only the new span, not the one already sent.
        book.restart().resume();
        Thread.sleep(3100);
        book.pause();
        assertEquals(1, queued(QUEUE).size());
    }

    @Test
    public void ebookLinkWithinTheDocumentGoesToItsPage() throws Exception {
        EbookFileViewActivity book = open(EbookFileViewActivity.class, fromLibrary(EBOOK));
        Fragment chapter = book.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpEbook + ":0");
        PDFView view = chapter.getView().findViewById(R.id.pdfView);
        // A link event that carries a page number jumps within the document; the private
        // currentPage field of PDFView is read to check.
        view.getLinkHandler().handleLinkEvent(new LinkTapEvent(new LinkTapEvent.Link(2, null)));
        ShadowLooper.idleMainLooper();
        assertEquals(2, field(view, "currentPage"));
    }

    @Test
    public void aVideoThatFailsToDownloadIsNotReportedAsSaved() {
        Intent intent = fromLibrary(EBOOK);
        // Changes the video file name inside the saved ebook data. The viewer reads this data when
        // it starts, so the edit goes after fromLibrary has stored it and before the viewer opens.
        prefs().setString("LAST_OPEN_EBOOK_FILE", prefs().getString("LAST_OPEN_EBOOK_FILE", "").replace("sample.mp4", "missing.mp4"));
        EbookFileViewActivity book = open(EbookFileViewActivity.class, intent);
        click(book, R.id.btnDownload);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> book.getString(R.string.Something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(video("301.mp4").exists());
        // Every dialog shown is closed: neither the loader nor a saved message stays up after the
        // failure.
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertFalse(shown.isShowing()); // no loader, no "saved"
    }

    @Test
    public void ownLinkToAnUnsavedVideoDownloadsItThenPlaysItInPage() {
        EbookFileViewActivity book = open(EbookFileViewActivity.class, fromLibrary(EBOOK));
        tapLink(book, "https://calnoza.app/video/V301");
        // Playing offline from an own link to an unsaved video downloads it, then plays it in the
        // page's inline player.
        click(ShadowDialog.getLatestDialog(), R.id.tvPlayOffline);
        waitFor(() -> book.findViewById(R.id.lay_video_viewer).getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper();
        assertEquals(video("301.mp4").getPath(), videoPath(book.findViewById(R.id.videoView)));
        // Back closes the inline player; the activity keeps running.
        book.onBackPressed();
        assertFalse(book.isFinishing());
    }

    @Test
    public void videoDownloadsThenPlaysAndItsWatchTimeIsSent() throws Exception {
        // Offline play downloads to .Videos/103.mp4 first, so the player's path is the local file.
        ActivityController<VideoPlayActivity> player = start(VideoPlayActivity.class, chooseVideo(R.id.tvPlayOffline));
        assertEquals(video("103.mp4").getPath(), videoPath(player.get().findViewById(R.id.andExoPlayerView)));
        // Records already kept for 103 by earlier tests are counted first, so only new ones are
        // checked.
        int before = tracks("pdf_id", "103").size();
        Thread.sleep(3100);
        click(player.get(), R.id.btnCloseVideo);
        player.pause().stop();
        waitFor(() -> tracks("pdf_id", "103").size() > before);
        assertTrue(tracks("pdf_id", "103").get(before).get("interval_sec").getAsInt() >= 3);
        waitFor(() -> prefs().getString(QUEUE, "").isEmpty());
    }

    @Test
    public void videoBackFromTheBackgroundCountsOnlyTheTimeSinceItsReturn() throws Exception {
        ActivityController<VideoPlayActivity> player = start(VideoPlayActivity.class, chooseVideo(R.id.tvPlayOnline));
        int before = tracks("pdf_id", "103").size();
        Thread.sleep(3100);
        player.pause().stop();
        waitFor(() -> tracks("pdf_id", "103").size() > before);
        // Back from the background and closed at once, the short new span is not kept, so one
        // record only.
        player.restart().resume();
        click(player.get(), R.id.btnCloseVideo);
        player.pause().stop();
        // Gives a late upload time to arrive before counting.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, tracks("pdf_id", "103").size());
    }

    @Test
    public void videoWatchedOfflineIsQueuedAfterTheRecordsAlreadyWaiting() throws Exception {
        Intent intent = chooseVideo(R.id.tvPlayOnline);
        // Playing online streams the remote sample file.
        assertTrue(intent.getStringExtra("url").endsWith("/files/sample.mp4"));
        prefs().setString(QUEUE, "[{\"pdf_id\":101,\"page\":\"2\",\"interval_sec\":\"5\"}]");
        ActivityController<VideoPlayActivity> player = start(VideoPlayActivity.class, intent);
        // Offline, the span is added behind the record already waiting, keeping queue order: 101
        // then 103.
        offline(player.get());
        Thread.sleep(3100);
        click(player.get(), R.id.btnCloseVideo);
        player.pause().stop();
        JsonArray queued = queued(QUEUE);
        assertEquals(2, queued.size());
        assertEquals("101 103", fields(queued.get(0).getAsJsonObject(), "pdf_id") + " " + fields(queued.get(1).getAsJsonObject(), "pdf_id"));
    }

    @Test
    public void recordsQueuedOfflineReachTheServerOnceWhenAStreamedVideoCloses() throws Exception {
        Intent intent = chooseVideo(R.id.tvPlayOnline);
        // A nanoTime part makes the start time unique, so tracks("starttime", start) finds only
        // these two records.
        String start = "2024-05-01 " + System.nanoTime() + " +0000";
        prefs().setString(QUEUE, "[{\"pdf_id\":101,\"interval_sec\":\"30\",\"starttime\":\"" + start
                + "\"},{\"pdf_id\":101,\"interval_sec\":\"12\",\"starttime\":\"" + start + "\"}]");
        // Pausing the landing screen lets its resume upload at the same moment as the closing
        // player; both paths try to send the queue.
        landing.pause();
        ActivityController<VideoPlayActivity> player = start(VideoPlayActivity.class, intent);
        int before = tracks("pdf_id", "103").size();
        Thread.sleep(3100);
        click(player.get(), R.id.btnCloseVideo);
        player.pause();
        landing.resume();
        player.stop();
        waitFor(() -> tracks("pdf_id", "103").size() > before && prefs().getString(QUEUE, "").isEmpty());
        Thread.sleep(300); // for a second upload of the same records
        // Each of the two queued records is kept once, though two uploads were started.
        assertEquals(2, tracks("starttime", start).size());
    }

    @Test
    public void ncbiArticleShowsItsDataAndItsReadingTimeIsSentOrQueued() throws Exception {
        View page = openArticle(false, ARTICLE);
        // Author, access type and access date come from the item; the date format is dd MMM, yyyy.
        assertEquals("Smith J, Patel R|Open Access|01 Mar, 2024", text(page, R.id.tv_author) + "|"
                + text(page, R.id.tv_access_type) + "|" + text(page, R.id.tv_access_date));
        // The time and visit counters fill in once the article's stats load.
        waitFor(() -> text(page, R.id.tv_time_source).endsWith("sec"));
        assertEquals("0 times", text(page, R.id.tv_gone_source));
        int before = tracks("id", "5001").size();
        Thread.sleep(2100);
        page.findViewById(R.id.btnBack).performClick();
        waitFor(() -> tracks("id", "5001").size() > before);
        // Back sends a TrackAbstractClick record whose time_spent is in seconds, then hides the
        // landing's pdf viewer layout.
        assertEquals("TrackAbstractClick", fields(tracks("id", "5001").get(before), "method"));
        assertTrue(tracks("id", "5001").get(before).get("time_spent").getAsInt() >= 2);
        assertEquals(View.GONE, landing.get().findViewById(R.id.lay_pdf_viewer).getVisibility());

        // reopened from the reading tracker, which shows the time read, and left while offline
        CpdReadingTrackerActivity tracker = open(CpdReadingTrackerActivity.class, null);
        waitFor(() -> ((RecyclerView) tracker.findViewById(R.id.rv)).getAdapter() != null);
        tapRow(tracker.findViewById(R.id.rv), R.id.tvTitle, ARTICLE);
        NcbiFileReadActivity article = open(NcbiFileReadActivity.class, nextStarted(tracker));
        View root = article.findViewById(R.id.root_View);
        assertEquals(ARTICLE, text(root, R.id.tv_title));
        // Reopened from the tracker, the time field shows the earlier reading as "N min SS sec",
        // never zero.
        waitFor(() -> text(root, R.id.tv_time_source).matches("\\d+ min \\d+ sec") && !text(root, R.id.tv_time_source).equals("0 min 00 sec"));
        offline(article);
        Thread.sleep(2100);
        click(article, R.id.btnBack);
        assertTrue(article.isFinishing());
        // Offline, leaving queues the article under its own key, OFFLINE_NCBI_TRACKING_LIST, not
        // under QUEUE.
        assertEquals("5001", fields(queued("OFFLINE_NCBI_TRACKING_LIST").get(0).getAsJsonObject(), "id"));
    }

    @Test
    public void fullArticleOpensInTheBrowser() {
        View page = openArticle(false, ARTICLE);
        page.findViewById(R.id.btnFullArticle).performClick();
        Intent browser = shadowOf(landing.get()).getNextStartedActivity();
        // Full article opens a view intent for the article's address.
        assertEquals(Intent.ACTION_VIEW + " https://www.ncbi.nlm.nih.gov/pmc/articles/PMC5001/", browser.getAction() + " " + browser.getDataString());
    }

    @Test
    public void articleClosedWithoutBackStopsCounting() throws Exception {
        openArticle(false, ARTICLE);
        // The activity is destroyed without back; its handler must have no timer runnable left.
        NcbiFileReadActivity article = start(NcbiFileReadActivity.class, null).pause().stop().destroy().get();
        assertFalse(((Handler) field(article, "handler")).hasCallbacks((Runnable) field(article, "runnableCode")));
    }

    @Test
    public void articleTimeIsNotSentOverAndOverWhileTheServerIsOutOfReach() throws Exception {
        View page = openArticle(false, ARTICLE);
        String address = RetrofitClient.BASE_URL;
        // Port 0 takes a free port. Each connection is accepted and closed at once, so every
        // request fails, and the count of tries grows with each one.
        try (ServerSocket unreachable = new ServerSocket(0)) {
            AtomicInteger tries = new AtomicInteger();
            new Thread(() -> {
                try {
                    while (true) {
                        // Closing the socket when the try block ends makes accept throw, which
                        // ends the thread.
                        unreachable.accept().close();
                        tries.incrementAndGet();
                    }
                } catch (IOException closed) {
                }
            }).start();
            useServer("http://localhost:" + unreachable.getLocalPort() + "/");
            Thread.sleep(2100);
            page.findViewById(R.id.btnBack).performClick();
            // About a second of idling and waiting lets repeated sends happen if any are posted;
            // fewer than ten tries passes.
            for (int i = 0; i < 100; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            assertTrue(tries.get() < 10);
        } finally {
            useServer(address);
        }
    }

    static void useServer(String address) throws ReflectiveOperationException {
        // Sets the address and clears the cached apiInterface, so a client built for the old
        // address is not reused; the tests rely on RetrofitClient building a new one.
        RetrofitClient.BASE_URL = address;
        Field client = RetrofitClient.class.getDeclaredField("apiInterface");
        client.setAccessible(true);
        client.set(null, null);
    }

    @Test
    public void articleWithoutFullTextSubscribesToAlertsFromBothReaders() {
        View page = openArticle(true, "Sepsis fluids: new evidence");
        // An article without full text hides the full-article button.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.btnFullArticle).getVisibility());
        page.findViewById(R.id.btnGetAlert).performClick();
        waitFor(() -> alertMessage().endsWith("alerts for this article."));

        NcbiFileReadActivity article = open(NcbiFileReadActivity.class, null); // the same article, as the tracker opens it
        assertEquals(View.INVISIBLE, article.findViewById(R.id.btnFullArticle).getVisibility());
        // The activity subscribes to the same article as the page did, so the server answers that
        // the user is already subscribed.
        click(article, R.id.btnGetAlert);
        waitFor(() -> "You are already subscribed to alerts for this article.".equals(alertMessage()));
    }

    @Test
    public void shareDialogBuildsTheSocialIntents() {
        View page = openArticle(false, ARTICLE);
        Activity a = landing.get();
        page.findViewById(R.id.iv_share).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tvMAIL);
        // Mail goes through a chooser; the mail intent is the chooser's EXTRA_INTENT, and its text
        // ends with the share link for item 5001.
        Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://share.example/share_data/5001/mail__"));
        page.findViewById(R.id.iv_share).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tvWA);
        assertEquals("whatsapp://send?text=https://share.example/share_data/5001/whatsapp__", shadowOf(a).getNextStartedActivity().getDataString());
        page.findViewById(R.id.iv_share).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tvLD);
        // The third share option ends in the failure toast instead of an intent.
        assertEquals(a.getString(R.string.Failed_linkind), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pdfIsSharedByEmailOnceTheFormIsValid() {
        PdfFileViewActivity pdf = open(PdfFileViewActivity.class, fromLibrary(PDF));
        int before = stored("log").size();
        click(pdf, R.id.btnShare);
        Dialog form = ShadowDialog.getLatestDialog();
        type(form, R.id.et_name, "Ann Lee");
        type(form, R.id.et_email, "ann-at-example.org");
        type(form, R.id.et_message, "Worth a read");
        click(form, R.id.flSendButton);
        // An invalid email shows the required-fields toast and a field error, and nothing reaches
        // the server log.
        assertEquals(pdf.getString(R.string.All_fields_required), ShadowToast.getTextOfLatestToast());
        assertEquals(pdf.getString(R.string.email_not_valid), ((EditText) form.findViewById(R.id.et_email)).getError().toString());
        assertEquals(before, stored("log").size());

        type(form, R.id.et_email, "ann@example.org");
        click(form, R.id.flSendButton);
        // Once the email is valid, the share is logged with the item id and the address.
        assertEquals("share_article_doc 101 ann@example.org", fields(sent(before), "method", "pdf_id", "sent_to_email"));
        waitFor(() -> pdf.getString(R.string.Message_sent_successfully).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chatMessageAboutTheDocumentIsSentUnlessEmpty() {
        PdfFileViewActivity pdf = open(PdfFileViewActivity.class, fromLibrary(PDF));
        int before = stored("log").size();
        click(pdf, R.id.btnMessageBox);
        Dialog chat = ShadowDialog.getLatestDialog();
        // An empty message shows a toast and leaves the dialog open.
        click(chat, R.id.flSendButton);
        assertEquals(pdf.getString(R.string.field_name_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(chat.isShowing());

        type(chat, R.id.et_message, "Is there a newer edition?");
        click(chat, R.id.flSendButton);
        assertEquals("chat_message 101 Is there a newer edition?", fields(sent(before), "method", "pdf_id", "message"));
        waitFor(() -> pdf.getString(R.string.Message_sent_successfully).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chatMessageTheServerRefusesIsNotReportedAsSent() {
        PdfFileViewActivity pdf = open(PdfFileViewActivity.class, fromLibrary(PDF));
        click(pdf, R.id.btnMessageBox);
        // Whitespace passes the app's empty check; the server refuses it, and the app reports an
        // error instead of success.
        type(ShadowDialog.getLatestDialog(), R.id.et_message, "   ");
        click(ShadowDialog.getLatestDialog(), R.id.flSendButton);
        waitFor(() -> pdf.getString(R.string.Something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void videoChoiceOpensAgainAfterTheLibraryIsRecreatedWithItOpen() {
        openLibrary();
        tapLibraryRow(VIDEO);
        // The activity is recreated while the video choice dialog is open; the next choice dialog
        // must belong to the new activity.
        landing.recreate();
        tapLibraryRow(VIDEO);
        assertSame(landing.get(), ShadowDialog.getLatestDialog().getOwnerActivity());
        click(ShadowDialog.getLatestDialog(), R.id.tvCancel);
    }

    // ---- the user's side ----

    LandingActivity openLibrary() {
        // The demo account with user id 1 is the one stored() reads as the first account.
        prefs().setString("NAME", "Demo User");
        prefs().setString("EMAIL", "demo@calnoza.test");
        prefs().setUserID("1");
        prefs().setString("access_token", "tok");
        landing = Robolectric.buildActivity(LandingActivity.class).setup();
        // Waits until the first sync has stored LIBRARY_DATA, so the rows are present.
        waitFor(() -> !prefs().getString("LIBRARY_DATA", "").isEmpty());
        return landing.get();
    }

    void tapLibraryRow(String title) {
        // Taps the row in each attached library fragment.
        for (Fragment f : landing.get().getSupportFragmentManager().getFragments())
            if (f instanceof LanndingLibraryFragment) tapRow(f.getView().findViewById(R.id.rv), R.id.tv_title, title);
    }

    /** Taps a PDF or ebook row: the files are downloaded, then the viewer is started. */
    Intent fromLibrary(String title) {
        openLibrary();
        tapLibraryRow(title);
        return nextStarted(landing.get());
    }

    Intent chooseVideo(int option) {
        openLibrary();
        tapLibraryRow(VIDEO);
        click(ShadowDialog.getLatestDialog(), option);
        return nextStarted(landing.get());
    }

    /** The reading page over the library, for an item of the library or of the alerts. */
    View openArticle(boolean alert, String title) {
        openLibrary();
        // The alert view shows alert items in the same list, so they are tapped like library rows.
        if (alert) click(landing.get(), R.id.ivGetAlert);
        tapLibraryRow(title);
        // Tapping an article shows the fragment tagged "ncbi" over the library.
        return landing.get().getSupportFragmentManager().findFragmentByTag("ncbi").getView();
    }

    static void tapRow(RecyclerView list, int titleId, String title) {
        // Walks adapter positions in order. Scrolling and idling bind the holder, so rows off
        // screen are also checked; the first matching title is clicked.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (text(row, titleId).equals(title)) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Fails if no row matches; a holder that is still not bound throws earlier.
        fail("no row " + title);
    }

    static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        // setup() runs create, start, resume and visible; idling then runs what the screen posted
        // while starting.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return start(screen, intent).get();
    }

    /** The viewer renders nothing, so the test hands the link to the first chapter's link handler. */
    static void tapLink(EbookFileViewActivity book, String uri) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // position 0 is the first chapter.
        Fragment chapter = book.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpEbook + ":0");
        ((PDFView) chapter.getView().findViewById(R.id.pdfView)).getLinkHandler().handleLinkEvent(new LinkTapEvent(new LinkTapEvent.Link(uri)));
        ShadowLooper.idleMainLooper();
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void offline(Activity activity) {
        // Clearing the active network makes the app's connectivity checks see no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static File video(String name) {
        return new File(Environment.getExternalStorageDirectory(), ".Calnoza/.Videos/" + name);
    }

    static String videoPath(ViewGroup player) {
        // The player view holds a VideoView as its first child; the shadow reports the path it was
        // given.
        return shadowOf((VideoView) player.getChildAt(0)).getVideoPath();
    }

    /**
     * Returns "" when there is no alert dialog or it has no message, so waits can poll it safely.
     */
    static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence message = dialog == null ? null : shadowOf(dialog).getMessage();
        return message == null ? "" : message.toString();
    }

    JsonArray queued(String key) {
        // The key must hold a JSON array; an empty or missing value makes getAsJsonArray throw.
        return JsonParser.parseString(prefs().getString(key, "")).getAsJsonArray();
    }

    /**
     * Joins the values with single spaces: fields(record, "pdf_id", "page") gives "101 1". A
     * missing key throws.
     */
    static String fields(JsonObject o, String... keys) {
        StringBuilder b = new StringBuilder();
        for (String k : keys) b.append(b.length() > 0 ? " " : "").append(o.get(k).getAsString());
        return b.toString();
    }

    // ---- what stubs/backend kept for the demo account ----

    /** The message kept after the first {@code before}, once it has come. */
    static JsonObject sent(int before) {
        // Messages are numbered in arrival order, so index before is the first one kept after the
        // caller's count.
        waitFor(() -> stored("log").size() > before);
        return stored("log").get(before);
    }

    static List<JsonObject> tracks(String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        // Values are compared as strings, so a numeric pdf_id 103 matches "103"; records without
        // the key are skipped.
        for (JsonObject t : stored("tracks")) if (t.has(key) && value.equals(t.get(key).getAsString())) found.add(t);
        return found;
    }

    /** The account's "log" (messages kept) or "tracks" (reading records). */
    @SuppressWarnings("unchecked")
    static List<JsonObject> stored(String list) {
        try {
            // Reads the api object held by the shared server, then the chosen list of the first
            // account in its accts list.
            Object api = field(server, "api");
            // Copies the list while holding the api object's lock and returns the copy, so callers
            // iterate a snapshot.
            synchronized (api) {
                return new ArrayList<>((List<JsonObject>) field(((List<?>) field(api, "accts")).get(0), list));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass is not found.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
