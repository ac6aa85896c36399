/*
 * Exercises the app details screen and the screens it leads to (similar apps, older versions,
 * downloads) under Robolectric, with StubServerRule answering the REST calls. A test reaches
 * APKDetailsActivity in one of two ways: it taps a home row, or it builds the activity from an
 * intent that carries an APKData fetched by apk(), optionally with a "version" extra. The private
 * helpers share one pattern. A test opens a screen, idles the main looper or waits with idleUntil,
 * and then takes a fragment, a laid-out row or the next started intent and asserts on its views.
 * started() consumes intents in the order they were started.
 */
package com.garvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.activities.APKDetailsActivity;
import com.garvinix.activities.DownloadActivityJava;
import com.garvinix.activities.HomeActivity;
import com.garvinix.activities.SimilarAPKsActivity;
import com.garvinix.adapters.OlderVersionsAdapter;
import com.garvinix.adapters.TabsAdapter;
import com.garvinix.database.GarviNixDB;
import com.garvinix.databinding.ActivityApkdetailsBinding;
import com.garvinix.databinding.AppInfoFragmentBinding;
import com.garvinix.databinding.AppVersionsFragmentBinding;
import com.garvinix.fragments.AppInfoFragment;
import com.garvinix.fragments.AppVersionsFragment;
import com.garvinix.fragments.Comments;
import com.garvinix.models.APKData;
import com.garvinix.models.DownloadFile;
import com.garvinix.network.RestClientComment;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDetailsTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * The Robolectric application: it builds the intents, and its shadow supplies the package
     * manager and the queue of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void homeRowOpensDetailsHeader() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView[] title = new TextView[1];
        // A one-element array lets the lambda hand out the TextView it finds; the wait ends once a
        // visible view shows that exact title.
        StubServerRule.idleUntil(() -> (title[0] = findText(home.getWindow().getDecorView(), "Castle Quest")) != null);
        View row = title[0];
        // Climbs from the title to the row's own root, the view whose parent is the list, so that
        // the row's click target can be looked up inside it.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.click).performClick();
        Intent intent = started(APKDetailsActivity.class);

        ActivityApkdetailsBinding b = open(intent).getBinding();
        assertEquals("Castle Quest", b.apktitle.getText().toString());
        assertEquals("Northwind Studio", b.developerName.getText().toString());
        assertEquals(4.5f, b.averagerating.getRating(), 0.01f);
        assertEquals("4.5/5 (1280 Reviews)", b.totalreviews.getText().toString());
        assertEquals("com.northwind.castlequest", b.pn.getText().toString());
        assertEquals("3.2.0", b.version.getText().toString());
        // Built with the platform Formatter for 24 KiB, so the expected text follows the same size
        // format the screen uses.
        assertEquals(Formatter.formatFileSize(app, 24 * 1024), b.size.getText().toString());
        assertEquals("April 24, 2024", b.date.getText().toString());
        assertEquals("API 21", b.minimumv.getText().toString());
        assertEquals("nodpi", b.dpi.getText().toString());
        assertEquals("armeabi-v7a, arm64-v8a", b.architecture.getText().toString());
        // Only the lengths are checked: 32 and 40 characters are the hex lengths of an MD5
        // (128-bit) and a SHA-1 (160-bit) digest.
        assertEquals(32, b.md5.getText().length());
        assertEquals(40, b.sha1.getText().length());
        assertTrue(b.whatsnew.getText().toString().startsWith("New chapter: The Frozen Keep."));
        assertEquals(View.GONE, b.showN.getVisibility());
        assertEquals(View.GONE, b.adlayout.getVisibility());
        // The extra info stays hidden until the "more info" text is clicked, which must show it.
        assertEquals(View.GONE, b.activityDetailsMorinforLayout.getVisibility());
        b.activityDetailTextviewMoreinfo.performClick();
        assertEquals(View.VISIBLE, b.activityDetailsMorinforLayout.getVisibility());
    }

    @Test
    public void tabsAndRestartFromOwnIntent() {
        APKDetailsActivity a = open(details(apk(30101), null));
        ActivityApkdetailsBinding b = a.getBinding();
        assertEquals(3, b.tablayout.getTabCount());
        assertEquals("Versions", b.tablayout.getTabAt(2).getText().toString());
        assertTrue(b.viewpager.getAdapter() instanceof TabsAdapter);
        // fragment() throws when no fragment of that type is attached, so these calls also assert
        // that the Info and Comments tabs exist.
        fragment(a, AppInfoFragment.class);
        Comments comments = fragment(a, Comments.class);
        b.tablayout.getTabAt(2).select();
        idle();
        assertEquals(2, b.viewpager.getCurrentItem());
        fragment(a, AppVersionsFragment.class);
        // The intent carried no version extra, yet Comments receives "new", so an absent version
        // reaches the fragments as "new".
        assertEquals("new", comments.requireArguments().getString("version"));
        assertEquals("https://www.samplestore.example/apk/castle-quest/", comments.requireArguments().getString("urlPost"));

        // Refreshing restarts the screen: it starts a new details activity and finishes the
        // current one, and the new activity must rebuild from the intent it is given.
        comments.refreshDetail();
        idle();
        Intent again = started(APKDetailsActivity.class);
        assertTrue(a.isFinishing());
        assertEquals("Castle Quest", open(again).getBinding().apktitle.getText().toString());
    }

    @Test
    public void infoTabShowsSimilarAppsThatPageBy15() {
        APKDetailsActivity a = open(details(apk(30101), null));
        AppInfoFragmentBinding b = fragment(a, AppInfoFragment.class).getBinding();
        assertEquals("com.northwind.castlequest", b.packagename.getText().toString());
        assertEquals("3.2.0", b.version.getText().toString());
        assertEquals("nodpi", b.dpi.getText().toString());
        assertEquals(View.GONE, b.showhide.getVisibility());
        // The info tab fills its similar-apps list with 6 entries before the similar layout is
        // tapped.
        StubServerRule.idleUntil(() -> b.recyclerview.getAdapter().getItemCount() == 6);

        b.similarlayout.performClick();
        Intent intent = started(SimilarAPKsActivity.class);
        // Extras taken from the fetched record: the developer id passes as a string, while the
        // subcategory and the app id pass as ints.
        assertEquals("501", intent.getStringExtra("developer"));
        assertEquals(101, intent.getIntExtra("subcategory", 0));
        assertEquals(1101, intent.getIntExtra("appid", 0));
        RecyclerView list = Robolectric.buildActivity(SimilarAPKsActivity.class, intent).setup().get()
                .getBinding().recyclerview;
        StubServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 15);
        // A scroll far past the end plus two seconds of looper time lets the scroll settle at the
        // bottom, and a second page then adds one item, 15 to 16.
        list.smoothScrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        StubServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 16);
    }

    @Test
    public void aDragAtTheBottomOfSimilarAppsAsksForTheNextPageOnce() {
        // Builds by hand the same extras that the similar-apps tap sends, so the list can be
        // tested without the details screen.
        Intent intent = new Intent().putExtra("developer", "501").putExtra("subcategory", 101).putExtra("appid", 1101);
        RecyclerView list = Robolectric.buildActivity(SimilarAPKsActivity.class, intent).setup().get().getBinding().recyclerview;
        StubServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 15);
        list.scrollToPosition(14);
        // Paging is only expected once the list stands at its end, which means it can no longer
        // scroll down.
        StubServerRule.idleUntil(() -> !list.canScrollVertically(1));
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        // One synthetic upward drag of 200 pixels from the middle: down, move, then up a second
        // later. Together with the wait that follows, it must cause exactly one request for the
        // next page.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - 200, 0));
        StubServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 16);
        // Offsets 0 and 15 mean the first page and one follow-up, so the drag did not ask for the
        // same page twice.
        assertEquals(List.of("0", "15"), server.offsetsAsked("related_apks"));
    }

    @Test
    public void versionsTabListsOlderVersionsThatOpenAsOld() {
        APKDetailsActivity a = open(details(apk(30101), null));
        a.getBinding().tablayout.getTabAt(2).select();
        idle();
        AppVersionsFragmentBinding b = fragment(a, AppVersionsFragment.class).getBinding();
        // Both lists must load: 2 older versions and 6 similar apps.
        StubServerRule.idleUntil(() -> b.olderversionrecyclerview.getAdapter().getItemCount() == 2
                && b.recyclerview.getAdapter().getItemCount() == 6);
        assertEquals(View.GONE, b.message.getVisibility());
        View row = row(b.olderversionrecyclerview, 0);
        assertEquals("3.1.0", ((TextView) row.findViewById(R.id.oldVersion)).getText().toString());
        assertEquals("January 31, 2024", ((TextView) row.findViewById(R.id.olderDate)).getText().toString());
        // Opening an older version must start the details screen with the version extra set to
        // "old".
        row.findViewById(R.id.clickOpen).performClick();

        Intent intent = started(APKDetailsActivity.class);
        assertEquals("old", intent.getStringExtra("version"));
        APKDetailsActivity old = open(intent);
        assertEquals("3.1.0", old.getBinding().version.getText().toString());
        assertEquals("old", fragment(old, AppInfoFragment.class).requireArguments().getString("version"));
        old.getBinding().tablayout.getTabAt(2).select();
        idle();
        AppVersionsFragmentBinding none = fragment(old, AppVersionsFragment.class).getBinding();
        // For an old version the versions tab loads no list; after the progress hides, the message
        // must be visible.
        StubServerRule.idleUntil(() -> none.progress.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.message.getVisibility());
    }

    @Test
    public void tabsLeftAndOpenedAgainLeaveNoObserversOnTheScreen() {
        APKDetailsActivity a = open(details(apk(30101), null));
        AppInfoFragmentBinding info = fragment(a, AppInfoFragment.class).getBinding();
        StubServerRule.idleUntil(() -> info.recyclerview.getAdapter().getItemCount() == 6);
        // The observer count on the activity's lifecycle is taken once the info tab has loaded. It
        // must be the same after a visit to Versions and the return to Info, so switching tabs
        // does not pile up observers.
        int observers = ((LifecycleRegistry) a.getLifecycle()).getObserverCount();
        a.getBinding().tablayout.getTabAt(2).select();
        idle();
        AppVersionsFragmentBinding versions = fragment(a, AppVersionsFragment.class).getBinding();
        StubServerRule.idleUntil(() -> versions.olderversionrecyclerview.getAdapter().getItemCount() == 2
                && versions.recyclerview.getAdapter().getItemCount() == 6);
        a.getBinding().tablayout.getTabAt(0).select();
        idle();
        AppInfoFragmentBinding again = fragment(a, AppInfoFragment.class).getBinding();
        StubServerRule.idleUntil(() -> again.recyclerview.getAdapter().getItemCount() == 6);
        assertEquals(observers, ((LifecycleRegistry) a.getLifecycle()).getObserverCount());
    }

    @Test
    public void anOlderVersionWithoutDetailsStillShowsItsName() {
        // A record that has only a name and no appdetails must still bind its title in the
        // older-versions row.
        APKData bare = new APKData();
        bare.setAppname("Castle Quest");
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(new OlderVersionsAdapter(app, List.of(bare)));
        assertEquals("Castle Quest", ((TextView) row(list, 0).findViewById(R.id.oldtitle)).getText().toString());
    }

    @Test
    public void downloadQueuesOnceOrOpensTheInstalledVersion() {
        APKData castle = apk(30101);
        APKDetailsActivity a = open(details(castle, null));
        assertEquals("DOWNLOAD", a.getBinding().download.getText().toString());
        // Two clicks each start the download screen, but only one database row may result, so a
        // second click does not queue the app again.
        a.getBinding().download.performClick();
        started(DownloadActivityJava.class);
        a.getBinding().download.performClick();
        started(DownloadActivityJava.class);
        List<DownloadFile> rows = new GarviNixDB(a).getAllDownloadList();
        assertEquals(1, rows.size());
        DownloadFile row = rows.get(0);
        assertEquals("https://files.apps.example/apk/castle-quest-3.2.0.apk", row.getUrl());
        assertEquals("Queued", row.getStatus());
        // The stored path keeps the double slash exactly as the app builds it.
        assertEquals("Download/AppShelf//Castle Quest.apk", row.getAppPath());
        assertEquals("com.northwind.castlequest", row.getPackagename());
        assertEquals("320", row.getVersion_code());

        String pkg = "com.northwind.castlequest";
        // Installs the same package with versionCode 320, matching the queued version code, and
        // registers a launcher activity. The details button must then read OPEN and launch that
        // package.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = 320;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
        APKDetailsActivity installed = open(details(castle, null));
        assertEquals("OPEN", installed.getBinding().download.getText().toString());
        installed.getBinding().download.performClick();
        assertEquals(pkg, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void infoTabRules() {
        // Five repeats make the text long enough to collapse: 2 lines at first, and 100 after
        // "Read more" turns into "Read less".
        String longNews = "<p>" + "Many fixes and new levels. ".repeat(5) + "</p>";
        // 5767168 bytes is 5.5 × 1048576, shown as "5.5 MB". API level 23 maps to a named Android
        // release. A blank dpi and an empty architecture hide their rows.
        AppInfoFragmentBinding old = info(longNews,
                "\"file_size\":\"5767168\",\"date_updated\":\"1714003200\",\"api_level\":23,\"dpi_info\":\" \",\"architecture\":\"\"", "old");
        assertEquals(View.VISIBLE, old.versionmessage.getVisibility());
        assertEquals("5.5 MB", old.size.getText().toString());
        assertEquals("April 24, 2024", old.updatedate.getText().toString());
        assertEquals("Android 6.0 (Marshmallow)", old.minimumandroidversion.getText().toString());
        assertEquals(View.GONE, old.dpilayout.getVisibility());
        assertEquals(View.GONE, old.architecturelayout.getVisibility());
        assertEquals(2, old.whatsnew.getMaxLines());
        old.showhide.performClick();
        assertEquals("Read less", old.showhide.getText().toString());
        assertEquals(100, old.whatsnew.getMaxLines());

        // 3145728 bytes is exactly 3 MiB, shown as "3 MB". A non-numeric date is shown as given.
        // API level 20 gets an empty label. Without a version extra the old-version message stays
        // hidden.
        AppInfoFragmentBinding current = info("",
                "\"file_size\":\"3145728\",\"date_updated\":\"soon\",\"api_level\":20,\"dpi_info\":\"nodpi\",\"architecture\":\"x86\"", null);
        assertEquals(View.GONE, current.versionmessage.getVisibility());
        assertEquals(View.GONE, current.whatsnewCardview.getVisibility());
        assertEquals("3 MB", current.size.getText().toString());
        assertEquals("soon", current.updatedate.getText().toString());
        assertEquals("", current.minimumandroidversion.getText().toString());
        assertEquals(View.VISIBLE, current.dpilayout.getVisibility());
        assertEquals(View.VISIBLE, current.architecturelayout.getVisibility());
    }

    /**
     * Builds a minimal record whose appdetails JSON joins fixed package, version and hash keys
     * with the caller's fields. It opens it with the given version and returns the info tab's
     * binding.
     */
    private AppInfoFragmentBinding info(String whatsNew, String fields, String version) {
        APKData apk = new APKData();
        apk.setId(1101);
        apk.setDevParentId(501);
        apk.setAppSubCatId(101);
        apk.setAppname("Rules");
        apk.setApkUrl("https://www.samplestore.example/apk/castle-quest/");
        apk.setWhatsNew(whatsNew);
        apk.setAppdetails("{\"packagename\":\"com.example.rules\",\"version_name\":\"1.0\",\"version_code\":\"10\","
                + "\"file_md5\":\"m\",\"file_sha1\":\"s\"," + fields + "}");
        return fragment(open(details(apk, version)), AppInfoFragment.class).getBinding();
    }

    private static APKData apk(int devId) {
        try {
            // A synchronous Retrofit call that takes the first record returned. An IOException
            // becomes an AssertionError, so the test fails with the cause attached.
            return RestClientComment.getRetrofitClient().getApiInterface()
                    .getAll("https://apps.example/wp-json/v2/androidapp/fetch_app_details?dev_id=" + devId)
                    .execute().body().get(0);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private Intent details(APKData apk, String version) {
        Intent intent = new Intent(app, APKDetailsActivity.class).putExtra("apk", apk);
        // A null version leaves the extra out entirely rather than storing a null.
        return version == null ? intent : intent.putExtra("version", version);
    }

    private static APKDetailsActivity open(Intent intent) {
        return Robolectric.buildActivity(APKDetailsActivity.class, intent).setup().get();
    }

    private Intent started(Class<?> screen) {
        // Takes the next activity start off the application's queue and checks its target class,
        // so each call must match one start, in order.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Returns the first fragment of the given type attached to the activity's support fragment
     * manager, and fails the test if none is found.
     */
    private static <T extends Fragment> T fragment(APKDetailsActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View row(RecyclerView list, int position) {
        // Measures at an exact 1080-pixel width and at most 1920 pixels of height, then lays out,
        // so the holder for the position exists. A position outside the laid-out rows yields null
        // and fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search in child order that skips any view that is not visible, along with its
     * subtree, and matches text exactly.
     */
    private static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
