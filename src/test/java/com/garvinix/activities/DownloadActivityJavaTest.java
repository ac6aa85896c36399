/*
 * Robolectric tests for the downloads screen, with rows queued straight into GarviNixDB and the
 * screen opened through the profile menu, so its intent matches the app's. Downloads run on the
 * static DownloadActivityJava.executor. Most tests swap in a PausedExecutorService, so a download
 * runs only at paused.runAll(); this lets a test see the Queued state, cancel or retry between
 * steps, and count the tasks started. Because the executor field is static and shared across
 * tests, @After runs whatever is still paused and puts the saved executor back. A download's
 * status is read two ways: from the database row and from the in-memory
 * SingletonClass.downloadlist that the screen shows.
 */
package com.garvinix.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.R;
import com.garvinix.StubServerRule;
import com.garvinix.database.GarviNixDB;
import com.garvinix.models.DownloadFile;
import com.garvinix.models.SearchResultPojoClass;
import com.garvinix.utils.SingletonClass;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityJavaTest {
    /**
     * The file the tests download; served() fetches the same URL to get the bytes expected on
     * disk.
     */
    private static final String CASTLE = "https://files.apps.example/apk/castle-quest-3.2.0.apk";

    @Rule
    public StubServerRule server = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Saved when each test instance is created, before any test replaces the static field.
     */
    private final ExecutorService threads = DownloadActivityJava.executor;
    private final PausedExecutorService paused = new PausedExecutorService();

    @After
    public void finishDownloads() {
        // Runs leftover paused downloads first, so no queued work is left over when the next test
        // starts.
        paused.runAll();
        DownloadActivityJava.executor = threads;
    }

    @Test
    public void menuListsQueuedApps() {
        // Paused, so the row stays Queued at 0% while it is checked.
        DownloadActivityJava.executor = paused;
        queue(CASTLE);
        View row = row(openFromMenu());
        assertEquals("Castle Quest", text(row, R.id.activity_download_recyclerview_title_textview));
        assertEquals("3.2.0", text(row, R.id.activity_download_recyclerview_version_textview));
        // The progress label joins the status and the percent.
        assertEquals("Queued 0%", text(row, R.id.activity_download_recyclerview_progress_textview));
        ImageView icon = row.findViewById(R.id.activity_download_recyclerview_appicon_imageview);
        // Each poll advances the main looper by 100 ms so the image loader's posted work can run;
        // the wait ends once the icon holds Picasso's drawable, compared by its simple class name.
        StubServerRule.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return icon.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
    }

    @Test
    public void downloadButtonFetchesTheServedFile() throws Exception {
        SingletonClass.getInstance().searchResultsList.clear();
        // Seeds the shared search results with one entry; 30101 is also the dev id the API tests
        // map to Castle Quest.
        SingletonClass.getInstance().searchResultsList.add(new SearchResultPojoClass("castle quest", "30101"));
        SearchResultsActivity results = Robolectric.buildActivity(SearchResultsActivity.class).setup().get();
        RecyclerView list = results.findViewById(R.id.activity_searchresults_recyclerview);
        StubServerRule.idleUntil(() -> list.getChildCount() > 0);
        // The row's direct-download button must start the downloads screen, whose intent is used
        // to build it.
        list.getChildAt(0).findViewById(R.id.direct_down).performClick();
        DownloadActivityJava downloads = Robolectric.buildActivity(DownloadActivityJava.class,
                shadowOf(results).getNextStartedActivity()).setup().get();
        // This test keeps the real executor, so it waits on the in-memory status instead of
        // calling runAll.
        StubServerRule.idleUntil(() -> shownStatus().equals("Completed"));
        assertEquals("Completed 100%", text(row(downloads), R.id.activity_download_recyclerview_progress_textview));
        // The file on disk must equal the served bytes exactly, not only be reported as complete.
        assertArrayEquals(served(CASTLE), Files.readAllBytes(apk().toPath()));
    }

    @Test
    public void installHandsTheApkToThePackageInstaller() throws Exception {
        queue(CASTLE);
        DownloadActivityJava activity = openFromMenu();
        StubServerRule.idleUntil(() -> shownStatus().equals("Completed"));
        row(activity).findViewById(R.id.activity_download_recyclerview_install_button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // The exact URI is checked: the external root, the space encoded as %20, and a single
        // slash where queue() stored a doubled one.
        assertEquals("content://com.garvinix.fileprovider/external/Download/AppShelf/Castle%20Quest.apk", intent.getData().toString());
        // The read grant lets the package installer open the content URI.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals(served(CASTLE), Files.readAllBytes(apk().toPath()));
    }

    @Test
    public void cancelRetryAndDelete() throws Exception {
        DownloadActivityJava.executor = paused;
        queue(CASTLE);
        DownloadActivityJava activity = openFromMenu();
        // Cancelled while the task is still paused; runAll then lets the task see the
        // cancellation.
        row(activity).findViewById(R.id.activity_download_recyclerview_cancel_button).performClick();
        paused.runAll();
        View row = row(activity);
        assertEquals("Cancelled", status());
        assertFalse(shown(row, R.id.activity_download_recyclerview_cancel_button));
        assertTrue(shown(row, R.id.activity_download_recyclerview_retry_button));
        // File.length() is 0 for a missing file, so this also holds if nothing was written.
        assertTrue(apk().length() < served(CASTLE).length);

        row.findViewById(R.id.activity_download_recyclerview_retry_button).performClick();
        // Retry updates the database row at once; the download itself waits for the next runAll.
        assertEquals("Queued", status());
        paused.runAll();
        assertEquals("Completed", status());

        row(activity).findViewById(R.id.activity_download_recyclerview_delete_button).performClick();
        // Delete must remove the database row, the file and the list item together.
        assertTrue(new GarviNixDB(app).getAllDownloadList().isEmpty());
        assertFalse(apk().exists());
        RecyclerView list = activity.findViewById(R.id.activity_download_recyclerview);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void missingFileFailsAndRetryStartsItAgain() {
        DownloadActivityJava.executor = paused;
        // A version whose download the test expects to fail.
        queue("https://files.apps.example/apk/castle-quest-9.9.9.apk");
        DownloadActivityJava activity = openFromMenu();
        paused.runAll();
        View row = row(activity);
        assertEquals("Failed", status());
        assertEquals("Failed 0%", text(row, R.id.activity_download_recyclerview_progress_textview));
        assertFalse(shown(row, R.id.activity_download_recyclerview_install_button));
        row.findViewById(R.id.activity_download_recyclerview_retry_button).performClick();
        assertEquals("Queued", status());
        // runAll returns the number of tasks it ran, so retry must start exactly one new download.
        assertEquals(1, paused.runAll());
        assertEquals("Failed", status());
    }

    @Test
    public void progressIsThePercentOfTheFileReceived() {
        DownloadActivityJava.executor = paused;
        queue(CASTLE);
        DownloadActivityJava activity = openFromMenu();
        // The download runs on the test thread; the main-looper tasks it left behind are then
        // stepped one at a time below.
        paused.runAll();
        DownloadFile file = SingletonClass.getInstance().downloadlist.get(0);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        List<Integer> percents = new ArrayList<>();
        while (!looper.isIdle()) {
            looper.runOneTask();
            // Percents are sampled only while the status reads Downloading, so queued and
            // completed states are left out of the order check.
            if (file.getStatus().equals("Downloading")) {
                percents.add(file.getProgress());
            }
        }
        // At least one value strictly between 0 and 100 proves progress is reported partway
        // through.
        assertTrue(percents.toString(), percents.stream().anyMatch(p -> p > 0 && p < 100));
        // Equal to its sorted copy means the percents never went down.
        assertEquals(percents.stream().sorted().toList(), percents);
        View row = row(activity);
        assertEquals("Completed 100%", text(row, R.id.activity_download_recyclerview_progress_textview));
        assertEquals(100, ((ProgressBar) row.findViewById(R.id.activity_download_recyclerview_progressbar)).getProgress());
    }

    private void queue(String url) {
        // Inserts one Queued row in the database's argument order; the save path is relative to
        // the Downloads dir and contains a doubled slash that apk() does not.
        new GarviNixDB(app).insertDownload("Castle Quest", "0", url, "https://img.apps.example/icons/castle-quest.png",
                "Queued", Environment.DIRECTORY_DOWNLOADS + "/AppShelf//Castle Quest.apk", "0",
                "com.northwind.castlequest", "320", "3.2.0");
    }

    private DownloadActivityJava openFromMenu() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.app_downloads).performClick();
        return Robolectric.buildActivity(DownloadActivityJava.class, shadowOf(profile).getNextStartedActivity()).setup().get();
    }

    private String status() {
        // Reads the status from the database row, which retry and cancel update directly.
        return new GarviNixDB(app).getAllDownloadList().get(0).getStatus();
    }

    private static String shownStatus() {
        // Reads the status from the shared in-memory list the screen shows.
        return SingletonClass.getInstance().downloadlist.get(0).getStatus();
    }

    private static View row(DownloadActivityJava activity) {
        // Idling first lets pending adapter updates lay out; without a laid-out row,
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.activity_download_recyclerview);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static File apk() {
        return new File(Environment.getExternalStorageDirectory(), "Download/AppShelf/Castle Quest.apk");
    }

    private static byte[] served(String url) throws Exception {
        // Reads the whole response body as the expected file contents.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
