/*
 * Robolectric tests cover the main menu and the screens it opens: its rows and the intents they
 * start, the user row's link to the stored login state, the About and FAQ texts, the
 * storage-access gate in front of both installer rows, and the app manager's two package lists.
 * Menu rows are checked through click, which presses a view and pops the next started intent. App
 * manager tests register packages with the shadow package manager, each backed by a temporary file
 * of a chosen length, and read list rows back as label plus size text.
 */
package com.garvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ListFragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.garvinix.XAPKInstallerJava.XAPKActivity;
import com.garvinix.XAPKSplitAPK.ui.activities.XAPKSplitAPKInstallerActivity;
import com.garvinix.activities.About;
import com.garvinix.activities.AppManager;
import com.garvinix.activities.DownloadActivityJava;
import com.garvinix.activities.FAQ;
import com.garvinix.activities.HomeActivity;
import com.garvinix.activities.LoginActivity;
import com.garvinix.activities.ProfileActivity;
import com.garvinix.activities.logged_in;
import com.garvinix.fragments.SystemApps;
import com.garvinix.fragments.UserInstalled;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Supplies the answers the About screen loads; one test shuts it down early to force a failed
     * request.
     */
    @Rule
    public StubServerRule server = new StubServerRule();
    /**
     * Holds the backing files that install creates; JUnit deletes them after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Background of the app manager button whose list is shown; GREY marks the other button, as
     * assertTints checks.
     */
    private static final int GREEN = Color.parseColor("#47BA59");
    private static final int GREY = Color.parseColor("#ababab");

    @Test
    public void homeMenuIconOpensTheMenuAndItsRows() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The menu is entered from the home screen's menu icon, and the ProfileActivity is then
        // built from the very intent that click started.
        home.findViewById(R.id.home).performClick();
        ProfileActivity menu = Robolectric.buildActivity(ProfileActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Main Menu", menu.getTitle().toString());
        assertEquals("User Account", text(menu.findViewById(R.id.username)));
        Intent login = click(menu, R.id.nav_userAccount);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logged out, the user row opens login with fromMain set to 1, and the null check after it
        // shows the click started only that one activity.
        assertEquals(1, login.getIntExtra("fromMain", 0));
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(DownloadActivityJava.class.getName(), click(menu, R.id.app_downloads).getComponent().getClassName());
        assertEquals(AppManager.class.getName(), click(menu, R.id.app_manager).getComponent().getClassName());
        assertEquals(About.class.getName(), click(menu, R.id.about_icon).getComponent().getClassName());
        assertEquals(FAQ.class.getName(), click(menu, R.id.faqs_icon).getComponent().getClassName());
    }

    @Test
    public void userRowFollowsTheLoginState() {
        // commit writes synchronously, so the values are in the login preferences before the
        // activity reads them during setup.
        prefs().edit().putBoolean("logged", true).putString("myString", "demo").commit();
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity menu = controller.get();
        assertEquals("demo", text(menu.findViewById(R.id.username)));
        assertEquals(logged_in.class.getName(), click(menu, R.id.nav_userAccount).getComponent().getClassName());
        assertNull(shadowOf(menu).getNextStartedActivity());
        prefs().edit().clear().commit();
        // Clearing the preferences and then pausing and resuming shows the username is read again
        // on resume, falling back to User Account.
        controller.pause().resume();
        assertEquals("User Account", text(menu.findViewById(R.id.username)));
    }

    @Test
    public void websiteAndShareRows() {
        ProfileActivity menu = menu();
        Intent web = click(menu, R.id.nav_website);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.samplestore.example", web.getDataString());
        Intent share = click(menu, R.id.nav_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://www.samplestore.example/apk/samplestore-android-app",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutShowsVersionDescriptionAndTheStoreEntry() {
        // About is built from the intent the menu row started, following the same path a user
        // takes.
        About about = Robolectric.buildActivity(About.class, click(menu(), R.id.about_icon)).setup().get();
        assertEquals("About", about.getTitle().toString());
        assertEquals("Version : 4.0.34", text(about.findViewById(R.id.versionName)));
        assertTrue(text(about.findViewById(R.id.versionDesc)).startsWith("GarviNix is a platform"));
        // The file size label shows only its prefix until the server's answer arrives; once it
        // changes, size and date are checked.
        StubServerRule.idleUntil(() -> !text(about.findViewById(R.id.flsize)).equals("File Size :"));
        assertEquals("File Size : 32.77 kB", text(about.findViewById(R.id.flsize)));
        assertEquals("Last Updated : April 30, 2024", text(about.findViewById(R.id.lastUpdated)));
    }

    @Test
    public void aboutWithoutTheServerSaysConnectionFailed() {
        // Runs the rule's teardown early, so the About request fails: the Connection Failed toast
        // appears and the label keeps its bare prefix.
        server.after();
        About about = Robolectric.buildActivity(About.class).setup().get();
        StubServerRule.idleUntil(() -> "Connection Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("File Size :", text(about.findViewById(R.id.flsize)));
    }

    @Test
    public void faqShowsFourQuestionsAndAnswers() {
        FAQ faq = Robolectric.buildActivity(FAQ.class, click(menu(), R.id.faqs_icon)).setup().get();
        assertEquals("FAQs", faq.getTitle().toString());
        assertEquals("Q: What is this Application all about?", text(faq.findViewById(R.id.q1)));
        assertEquals("Q: Why use GarviNix?", text(faq.findViewById(R.id.q2)));
        assertEquals("Q: What are the features of GarviNix?", text(faq.findViewById(R.id.q3)));
        assertEquals("Q: Which apps are not available on this Application?", text(faq.findViewById(R.id.q4)));
        assertTrue(text(faq.findViewById(R.id.a1)).startsWith("This Application offers software reviews"));
        assertTrue(text(faq.findViewById(R.id.a2)).startsWith("To install any app or game"));
        assertTrue(text(faq.findViewById(R.id.a3)).endsWith("scrolling. Fast download speed is out top priority and is our feature. "
                + "We do not wrap APK files and always provide the original APK files."));
        assertTrue(text(faq.findViewById(R.id.a4)).startsWith("We have only a handful of apps"));
    }

    @Test
    public void installerRowsAskForStorageAccessFirst() {
        ProfileActivity menu = menu();
        // MODE_IGNORED sets the op directly, so access is denied whatever permissions are held.
        storageAccess(menu, AppOpsManager.MODE_IGNORED);
        menu.findViewById(R.id.xapk_installer).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Allow SampleStore to access media and files on this device?", text(dialog.findViewById(R.id.dialog_message)));
        // Cancel only closes the dialog; nothing is started.
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(menu).getNextStartedActivity());

        menu.findViewById(R.id.apk_installer).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_allow).performClick();
        assertFalse(dialog.isShowing());
        // Allow asks the all-files-access settings screen for a result, and a cancelled result
        // shows the reminder toast instead of opening an installer.
        ShadowActivity.IntentForResult settings = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
        assertEquals("package:com.garvinix", settings.intent.getDataString());
        shadowOf(menu).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Allow permission for storage access!", ShadowToast.getTextOfLatestToast());

        // Once the op is allowed no dialog appears: each row starts its installer directly,
        // passing the file extension under type, and the XAPK row also passes activity set to
        // pick.
        storageAccess(menu, AppOpsManager.MODE_ALLOWED);
        Intent apk = click(menu, R.id.apk_installer);
        assertEquals(XAPKActivity.class.getName(), apk.getComponent().getClassName());
        assertEquals(".apk", apk.getStringExtra("type"));
        Intent xapk = click(menu, R.id.xapk_installer);
        assertEquals(XAPKSplitAPKInstallerActivity.class.getName(), xapk.getComponent().getClassName());
        assertEquals("pick", xapk.getStringExtra("activity"));
        assertEquals(".xapk", xapk.getStringExtra("type"));
    }

    @Test
    public void appManagerSwitchesListsAndOpensAnAppsDetails() throws Exception {
        // 4096 bytes show as 4KB and 2048 as 2KB; flags 0 make Notes a user app, and FLAG_SYSTEM
        // puts Phone Services in the system list.
        install("com.example.notes", "Notes", 0, 4096);
        install("com.example.phone", "Phone Services", ApplicationInfo.FLAG_SYSTEM, 2048);
        AppManager manager = Robolectric.buildActivity(AppManager.class, click(menu(), R.id.app_manager)).setup().get();
        assertEquals("App Manager", manager.getActionBar().getTitle().toString());
        // The user list is checked with contains, which pins only the package installed here.
        assertTrue(rows(manager, UserInstalled.class).contains("Notes 4KB"));
        assertTints(manager, GREEN, GREY);

        manager.findViewById(R.id.buttonSystemApps).performClick();
        assertEquals(Arrays.asList("Phone Services 2KB"), rows(manager, SystemApps.class));
        assertTints(manager, GREY, GREEN);
        // The stop button in the first system row opens the platform's app details settings for
        // that package.
        ListFragment list = (ListFragment) manager.getFragmentManager().findFragmentById(R.id.fragment_place);
        list.getListAdapter().getView(0, null, list.getListView()).findViewById(R.id.stop).performClick();
        Intent details = shadowOf(manager).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.phone", details.getDataString());

        // Switching back shows the user list fragment again and restores the tints.
        manager.findViewById(R.id.buttonInstalledApps).performClick();
        assertTrue(rows(manager, UserInstalled.class).contains("Notes 4KB"));
        assertTints(manager, GREEN, GREY);
    }

    @Test
    public void leavingTheListsWhileTheyLoadCancelsTheLoadsAndClosesTheirDialogs() throws Exception {
        install("com.example.notes", "Notes", 0, 4096);
        List<Runnable> loads = new ArrayList<>();
        // AsyncTask work is queued in loads instead of run, so both list loads are still pending,
        // each with its dialog up, when the activity is torn down.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ActivityController<AppManager> manager = Robolectric.buildActivity(AppManager.class).setup();
        // Idling lets the installed list start its load, so its dialog exists to capture.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog installed = ShadowDialog.getLatestDialog();
        manager.get().findViewById(R.id.buttonSystemApps).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog system = ShadowDialog.getLatestDialog();
        assertTrue(system.isShowing());
        // Destroying the activity must close both dialogs even though neither load has finished.
        manager.pause().stop().destroy();
        assertFalse(installed.isShowing() || system.isShowing());
        // Running the held loads after destruction, then idling so their main-thread completion
        // runs, checks that a late finish does not throw against the destroyed activity.
        for (Runnable load : loads) {
            load.run();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void systemFlagAloneSplitsTheLists() throws Exception {
        // Maps has FLAG_SYSTEM together with FLAG_UPDATED_SYSTEM_APP and appears only in the
        // system list; Game has other flags but not FLAG_SYSTEM and appears in the user list.
        install("com.example.maps", "Maps", ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP, 1024);
        install("com.example.game", "Game", ApplicationInfo.FLAG_DEBUGGABLE | ApplicationInfo.FLAG_HAS_CODE, 1024);
        AppManager manager = Robolectric.buildActivity(AppManager.class).setup().get();
        List<String> user = rows(manager, UserInstalled.class);
        assertTrue(user.contains("Game 1KB"));
        assertFalse(user.contains("Maps 1KB"));
        manager.findViewById(R.id.buttonSystemApps).performClick();
        assertEquals(Arrays.asList("Maps 1KB"), rows(manager, SystemApps.class));
    }

    @Test
    public void sizesShowLargestFirstInMbAbove1024Kb() throws Exception {
        // 1024*1024 = 1048576 bytes is exactly 1024 KB and stays in KB; 3000000 bytes is 2929 KB
        // and shows as 2MB; 1025*1024+1023 = 1050623 bytes is 1025 KB once truncated and shows as
        // 1MB, so MB starts only above 1024 KB and both divisions round down.
        install("com.example.exact", "Exact", 0, 1024 * 1024);
        install("com.example.big", "Big", 0, 3_000_000);
        install("com.example.edge", "Edge", 0, 1025 * 1024 + 1023);
        List<String> rows = rows(Robolectric.buildActivity(AppManager.class).setup().get(), UserInstalled.class);
        // retainAll keeps the list's own order, so the equality shows the rows sorted largest
        // first: 3000000, then 1050623, then 1048576 bytes.
        rows.retainAll(Arrays.asList("Big 2MB", "Edge 1MB", "Exact 1024KB"));
        assertEquals(Arrays.asList("Big 2MB", "Edge 1MB", "Exact 1024KB"), rows);
    }

    private ProfileActivity menu() {
        return Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    /**
     * Sets the all-files op for the app's own uid and package; MODE_IGNORED or MODE_ALLOWED then
     * decides access whatever permissions are held.
     */
    private static void storageAccess(Activity activity, int mode) {
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                activity.getApplicationInfo().uid, activity.getPackageName(), mode);
    }

    /**
     * Presses the view and returns the intent it started, or null if none; the read also removes
     * that intent from the shadow's queue.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * The login preferences file, where the menu reads the logged flag and the myString username.
     */
    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    /**
     * setLength gives the file exactly bytes of length, and the registered package's sourceDir
     * points at it; the size test shows the app manager's size follows this length.
     */
    private void install(String pkg, String label, int flags, long bytes) throws Exception {
        File apk = tmp.newFile(pkg + ".apk");
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            file.setLength(bytes);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Waits until fragment_place holds the requested fragment type with its adapter set, then
     * inflates each row through getView and joins label and label2 with a space, turning Notes and
     * 4KB into Notes 4KB.
     */
    private static List<String> rows(AppManager manager, Class<? extends Fragment> shown) {
        StubServerRule.idleUntil(() -> {
            Fragment f = manager.getFragmentManager().findFragmentById(R.id.fragment_place);
            return shown.isInstance(f) && ((ListFragment) f).getListAdapter() != null;
        });
        ListFragment list = (ListFragment) manager.getFragmentManager().findFragmentById(R.id.fragment_place);
        ListAdapter adapter = list.getListAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list.getListView());
            rows.add(text(row.findViewById(R.id.label)) + " " + text(row.findViewById(R.id.label2)));
        }
        return rows;
    }

    /**
     * Both buttons have ColorDrawable backgrounds, so their colors compare directly with GREEN and
     * GREY.
     */
    private static void assertTints(AppManager manager, int installed, int system) {
        assertEquals(installed, ((ColorDrawable) manager.findViewById(R.id.buttonInstalledApps).getBackground()).getColor());
        assertEquals(system, ((ColorDrawable) manager.findViewById(R.id.buttonSystemApps).getBackground()).getColor());
    }
}
