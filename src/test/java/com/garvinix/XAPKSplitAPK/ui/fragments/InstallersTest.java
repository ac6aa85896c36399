/*
 * Robolectric tests for the two installer screens the profile menu opens: a list of APK files
 * found on shadowed external storage, and an XAPK installer that takes a picked archive and feeds
 * its splits to PackageInstaller. Each test writes its files into external storage or the app
 * cache first, then drives the screen through menu clicks and a document-picker result. It then
 * checks list rows, the intents the screen starts, the recorded installer sessions and the toasts.
 * Storage access and the all-files app-op are granted only through the menu path; the empty-list
 * test builds its activity directly with the extra the screen reads.
 */
package com.garvinix.XAPKSplitAPK.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.R;
import com.garvinix.StubServerRule;
import com.garvinix.XAPKInstallerJava.XAPKActivity;
import com.garvinix.XAPKSplitAPK.ui.activities.XAPKSplitAPKInstallerActivity;
import com.garvinix.activities.ProfileActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InstallersTest {
    /**
     * The Robolectric application; its cache dir, package manager and broadcasts are what the
     * screens under test see.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void apkInstallerListsTheApksOnStorageAndHandsTheTappedOneToTheSystemInstaller() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // Of these four files, only the two whose names end in .apk in any case should be listed;
        // the nested a/b/Tool.APK means the scan must recurse and match the suffix
        // case-insensitively.
        write(new File(storage, "Download/castle-quest.apk"), 2048);
        write(new File(storage, "a/b/Tool.APK"), 10);
        write(new File(storage, "notes.txt"), 10);
        write(new File(storage, "game.xapk"), 10);
        // Uses the intent the menu itself starts, so the activity gets the same extras as in the
        // app.
        Intent intent = openFromMenu(R.id.apk_installer);
        XAPKActivity activity = Robolectric.buildActivity(XAPKActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // The listing fills in after setup returns, so the assertions wait until the adapter has a
        // row.
        StubServerRule.idleUntil(() -> list.getAdapter().getCount() > 0);

        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("castle-quest.apk", text(row, android.R.id.text1));
        // The size column is compared with Formatter's own output for 2048 bytes, so the check
        // does not depend on the locale's number format.
        assertEquals(Formatter.formatFileSize(activity, 2048), text(row, android.R.id.text2));
        assertEquals("Tool.APK", text(list.getAdapter().getView(1, null, list), android.R.id.text1));
        assertEquals(View.GONE, activity.findViewById(R.id.activity_xapk_no_apps_textview).getVisibility());

        // FileProvider keeps its roots in a static cache; the storage root differs per test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it is read with a null receiver after lifting
        // access checks.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Tapping position 0 (castle-quest.apk) must start the system install intent rather than
        // open anything in-app.
        list.performItemClick(row, 0, 0);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.garvinix.fileprovider", install.getData().getAuthority());
        // Only the suffix is checked, since the root segment of the content path comes from the
        // provider's path configuration.
        assertTrue(install.getData().getPath().endsWith("/Download/castle-quest.apk"));
        // Without the read grant the receiving installer could not open the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void apkInstallerShowsTheEmptyTextWhenStorageHoldsNoApk() {
        // Built without openFromMenu, so no external dir is added, no file is written, and the
        // scan must end with nothing found.
        XAPKActivity activity = Robolectric.buildActivity(XAPKActivity.class,
                new Intent().putExtra("type", ".apk")).setup().get();
        View empty = activity.findViewById(R.id.activity_xapk_no_apps_textview);
        // The empty text turning visible is the signal that the scan has finished.
        StubServerRule.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void xapkInstallerWritesTheSplitsIntoOneSessionCommitsItAndShowsItsStatus() throws Exception {
        Intent intent = openFromMenu(R.id.xapk_installer);
        Activity activity = Robolectric.buildActivity(XAPKSplitAPKInstallerActivity.class, intent).setup().get();
        // The archive holds two top-level APKs and two other entries; pick answers the
        // open-document request the screen issued at launch.
        pick(activity, zip("castle-quest.xapk", "base.apk", "config.arm64_v8a.apk", "manifest.json", "icon.png"));
        RecyclerView sessions = activity.findViewById(R.id.rv_installer_sessions);
        StubServerRule.idleUntil(() -> sessions.getAdapter().getItemCount() > 0);

        List<PackageInstaller.SessionInfo> recorded = app.getPackageManager().getPackageInstaller().getAllSessions();
        // Both splits must go into a single session, not one session per APK.
        assertEquals(1, recorded.size());
        assertEquals(1, sessions.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.container_installer_placeholder).getVisibility());
        // Before any status broadcast arrives, the row already shows the file name and Installing.
        assertRow(sessions, "castle-quest.xapk", "Installing");

        int id = recorded.get(0).getSessionId();
        Intent confirm = new Intent(PackageInstaller.ACTION_CONFIRM_INSTALL);
        // A pending-user-action status carries the confirm intent in EXTRA_INTENT; the screen must
        // start it and mark the row as waiting.
        sendStatus(id, PackageInstaller.STATUS_PENDING_USER_ACTION, confirm);
        assertEquals(PackageInstaller.ACTION_CONFIRM_INSTALL, shadowOf(activity).getNextStartedActivity().getAction());
        assertRow(sessions, "castle-quest.xapk", "Waiting for confirmation");
        sendStatus(id, PackageInstaller.STATUS_SUCCESS, null);
        assertRow(sessions, "castle-quest.xapk", "Installed");
    }

    @Test
    public void aFileThatIsNoArchiveHoldsNoSplitOrBreaksOffShowsAnErrorAndInstallsNothing() throws Exception {
        // With these extras the screen asks for a document as soon as it starts, which the first
        // pass of the loop relies on.
        Activity activity = Robolectric.buildActivity(XAPKSplitAPKInstallerActivity.class,
                new Intent().putExtra("activity", "pick").putExtra("type", ".xapk")).setup().get();
        File text = new File(app.getCacheDir(), "readme.xapk");
        // 100 zero bytes under an .xapk name, so it is not a zip at all.
        write(text, 100);
        // A valid zip whose only APK sits in a subfolder, so by isSplitApk it holds no split.
        File noSplit = zip("assets.xapk", "manifest.json", "icon.png", "Android/obb/com.example/main.obb", "splits/base.apk");
        File broken = zip("broken.xapk", "base.apk", "config.en.apk");
        try (RandomAccessFile file = new RandomAccessFile(broken, "rw")) {
            // Each entry is 65536 random bytes that barely compress, so the file is about 131 KB;
            // a third, about 43 KB, ends inside base.apk's data and drops the zip's central
            // directory.
            file.setLength(file.length() / 3);
        }
        for (File xapk : new File[]{text, noSplit, broken}) {
            if (xapk != text) {
                // After the first pass the previous picker request is used up, so the install
                // button must issue a new one.
                activity.findViewById(R.id.button_install).performClick();
            }
            pick(activity, xapk);
            // Waiting for a toast naming this file keeps the previous pass's toast from passing
            // the check; String.valueOf turns a missing toast into "null" instead of throwing.
            StubServerRule.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(xapk.getName()));
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not a valid XAPK file"));
        }
        assertTrue(app.getPackageManager().getPackageInstaller().getAllSessions().isEmpty());
        // With nothing installed, the placeholder stays in place of the session list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container_installer_placeholder).getVisibility());
    }

    @Test
    public void onlyApksAtTheTopOfTheArchiveAreTakenAsSplits() {
        for (String name : new String[]{"base.apk", "config.arm64_v8a.apk", "split_config.xxhdpi.APK"}) {
            // Accepted names are at the archive root and end in .apk, matched case-insensitively.
            assertTrue(name, InstallerFragment.isSplitApk(name));
        }
        for (String name : new String[]{"manifest.json", "icon.png", "base.apk.idsig", "splits/base-master.apk",
                "Android/obb/com.example/main.1.com.example.obb", "apks/"}) {
            assertFalse(name, InstallerFragment.isSplitApk(name));
        }
    }

    private Intent openFromMenu(int row) {
        // Registers an external storage dir and marks all-files access as allowed for this app's
        // uid, so storage-scanning screens can read files written there.
        ShadowEnvironment.addExternalDir("storage");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ProfileActivity menu = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        menu.findViewById(row).performClick();
        // Returns the intent the clicked menu row started, for building the next activity with it.
        return shadowOf(menu).getNextStartedActivity();
    }

    private static void pick(Activity activity, File xapk) {
        // Consumes the pending startActivityForResult request; it fails with a null pointer if the
        // screen has not asked for a document.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        // Answers as the picker would: RESULT_OK with the file's URI as data.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(xapk)));
    }

    private void sendStatus(int sessionId, int status, Intent confirm) {
        // Sends the status broadcast only to this package, carrying the session id, status and
        // optional confirm intent as PackageInstaller extras.
        app.sendBroadcast(new Intent(InstallerFragment.ACTION_INSTALL_STATUS).setPackage(app.getPackageName())
                .putExtra(PackageInstaller.EXTRA_SESSION_ID, sessionId)
                .putExtra(PackageInstaller.EXTRA_STATUS, status)
                .putExtra(Intent.EXTRA_INTENT, confirm));
        // Runs the receiver on the main looper now, so the caller's assertions see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertRow(RecyclerView list, String name, String status) {
        // A fresh holder bound to position 0 reads the adapter's current data without waiting for
        // RecyclerView layout.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        assertEquals(name, text(holder.itemView, R.id.tv_session_name));
        assertEquals(status, text(holder.itemView, R.id.tv_session_status));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    private File zip(String name, String... entries) throws IOException {
        File file = new File(app.getCacheDir(), name);
        byte[] data = new byte[65536];
        // Seed 1 makes every entry the same fixed 64 KiB across runs, which gives the truncation
        // test known sizes.
        new Random(1).nextBytes(data);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                out.write(data);
                out.closeEntry();
            }
        }
        return file;
    }
}
