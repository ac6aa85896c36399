/*
 * Drives the app's search flow under Robolectric, with a stub API server that the rule starts for
 * each test. It covers home-screen suggestions, the search screen, the results list with its
 * install-aware button labels, download queuing in the app's database, and the suggestion filter.
 * Each test builds an activity with Robolectric and then uses next() to wait for the started
 * intent it expects. It builds the following screen from that intent, because Robolectric does not
 * launch started activities by itself. Shared search and ad state lives in SingletonClass, and
 * installed packages are faked in Robolectric's package manager before the screens bind.
 */
package com.garvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.activities.APKDetailsActivity;
import com.garvinix.activities.DownloadActivityJava;
import com.garvinix.activities.HomeActivity;
import com.garvinix.activities.SearchActivity;
import com.garvinix.activities.SearchResultsActivity;
import com.garvinix.adapters.RecyclerAdapter_apps_search_results;
import com.garvinix.adapters.SearchResultRecyclerViewAdapter;
import com.garvinix.database.GarviNixDB;
import com.garvinix.models.APKData;
import com.garvinix.models.DownloadFile;
import com.garvinix.models.SearchResultPojoClass;
import com.garvinix.utils.SingletonClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * JUnit applies the rule only to a public field; the rule starts the stub server before each
     * test and stops it afterwards.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetSingleton() {
        // Clearing the static instance and both cached ad values keeps results and ads from an
        // earlier test out of this one; loadedHome waits for the ads item to become non-null, so
        // it has to start as null.
        SingletonClass.instance = null;
        SingletonClass.setAdsDataItem(null);
        SingletonClass.setSearchAdAPKData(null);
    }

    /**
     * Runs the main looper until the head of the application's started-activity queue targets the
     * given class, then removes it. Only the head is inspected, so if a different activity was
     * started first, idleUntil fails with its timeout after 30 seconds.
     */
    static Intent next(Class<?> target) {
        ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        StubServerRule.idleUntil(() -> {
            Intent i = shadow.peekNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(target.getName());
        });
        return shadow.getNextStartedActivity();
    }

    /**
     * Builds and resumes HomeActivity, then waits until the suggestion list has an adapter and the
     * ads data has arrived from the server, so queries don't race the network responses.
     */
    private HomeActivity loadedHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StubServerRule.idleUntil(() -> home.getBinding().searchViewList.getAdapter() != null
                && SingletonClass.getAdsDataItem() != null);
        return home;
    }

    /**
     * Registers a fake installed package with the given versionCode; as the results tests check,
     * an installed package turns a result's DOWNLOAD label into OPEN or UPDATE.
     */
    private void install(String pkg, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * RecyclerView binds view holders only during layout, so the list is measured and laid out at
     * a fixed 1080×5000 pixels before the lookup; a position that was not laid out gives a null
     * holder and this line throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the row
     * has no view with that id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void homeSuggestionOpensTheAppsDetails() {
        HomeActivity home = loadedHome();
        // Passing false leaves the query unsubmitted, so only the text-change path runs and shows
        // suggestions in place of the slider, unlike the submitted query in the results test.
        home.getBinding().searchview.setQuery("quest", false);
        ListView list = home.getBinding().searchViewList;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, home.getBinding().slider.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row, so the suggestion can be read
        // without laying out the ListView.
        View suggestion = list.getAdapter().getView(0, null, list);
        assertEquals("Castle Quest", text(suggestion, R.id.searchTextView));
        suggestion.performClick();
        APKData apk = (APKData) next(APKDetailsActivity.class).getSerializableExtra("apk");
        assertEquals("Castle Quest", apk.getAppname());
        assertEquals(Integer.valueOf(1101), apk.getId());
    }

    @Test
    public void searchScreenLoadsSuggestionsAndHasBackAndHome() {
        HomeActivity home = loadedHome();
        // Clicking the home search view starts SearchActivity, whose intent is then used to build
        // that screen.
        home.getBinding().searchview.performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next(SearchActivity.class)).setup().get();
        ListView list = search.findViewById(R.id.searchViewList);
        StubServerRule.idleUntil(() -> list.getAdapter() != null);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("  LENS ", false);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("Night Lens", text(list.getAdapter().getView(0, null, list), R.id.searchTextView));
        assertEquals(1, list.getAdapter().getCount());
        search.findViewById(R.id.home).performClick();
        // The flags must equal NEW_TASK|CLEAR_TASK exactly, so any extra flag on the home intent
        // fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next(HomeActivity.class).getFlags());
        search.findViewById(R.id.back).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void submittedQueryListsTheMatchesWithLabelsFromInstalledVersions() {
        // Arctic is installed at versionCode 200 and Word Garden at 300; the expected labels are
        // OPEN for Arctic and UPDATE for Word Garden, whose queued update carries version code
        // 301.
        install("com.northwind.arctic", 200);
        install("com.tinker.wordgarden", 300);
        HomeActivity home = loadedHome();
        // Passing true submits the query, which starts SearchResultsActivity with a title built
        // from the query text.
        home.getBinding().searchview.setQuery("ar", true);
        Intent intent = next(SearchResultsActivity.class);
        SearchResultsActivity results = Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
        assertEquals("Searched for 'ar'", results.getTitle().toString());
        RecyclerView list = results.findViewById(R.id.activity_searchresults_recyclerview);
        StubServerRule.idleUntil(() -> list.getAdapter() != null);
        List<String> names = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        // Each call to row() lays the list out again; positions don't move between calls because
        // the data isn't changed during the loop.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.title));
            labels.add(text(row(list, i), R.id.direct_down));
        }
        assertEquals(Arrays.asList("GarviNix", "Arctic Expedition", "Word Garden", "Kart Rally", "Battery Guard"), names);
        assertEquals(Arrays.asList("DOWNLOAD", "OPEN", "UPDATE", "DOWNLOAD", "DOWNLOAD"), labels);
        View kart = row(list, 3);
        assertEquals("Tinker Labs", text(kart, R.id.developer));
        assertEquals("19.46 kB", text(kart, R.id.filesize));
        assertEquals("4.1/5 (760 Reviews)", text(kart, R.id.totalreviews));
        assertEquals(4.1f, ((RatingBar) kart.findViewById(R.id.averagerating)).getRating(), 0.05f);
        // The first row's ad content fills in asynchronously, so the test waits for its title
        // before checking that only row 0 shows the promotion layout.
        StubServerRule.idleUntil(() -> text(row(list, 0), R.id.titlead).equals("File Pilot"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.promotionadlayout).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.promotionadlayout).getVisibility());
        assertEquals("Orbit Apps", text(row(list, 0), R.id.developerad));

        // Position 2 is Word Garden, whose button reads UPDATE; the click starts
        // DownloadActivityJava and queues a row, which is read back through a new GarviNixDB on
        // the same application context.
        row(list, 2).findViewById(R.id.direct_down).performClick();
        next(DownloadActivityJava.class);
        DownloadFile update = new GarviNixDB(app).getAllDownloadList().get(0);
        assertEquals("Queued", update.getStatus());
        assertEquals("com.tinker.wordgarden", update.getPackagename());
        assertEquals("301", update.getVersion_code());
    }

    @Test
    public void downloadQueuesOnceAndOpenLaunchesTheInstalledApp() throws Exception {
        install("com.northwind.arctic", 200);
        // A package alone has no launchable activity, so a Main activity with a MAIN/LAUNCHER
        // filter is registered to give the OPEN button something to start.
        ComponentName main = new ComponentName("com.northwind.arctic", "com.northwind.arctic.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        // Seeds the shared result list that SearchResultsActivity reads, which skips the home
        // search; this order puts Kart Rally at row 0 and Arctic at row 1.
        SingletonClass.getInstance().searchResultsList.add(new SearchResultPojoClass("Kart Rally", "30302"));
        SingletonClass.getInstance().searchResultsList.add(new SearchResultPojoClass("Arctic Expedition", "30115"));
        SearchResultsActivity results = Robolectric.buildActivity(SearchResultsActivity.class,
                new Intent(app, SearchResultsActivity.class).putExtra("title", "r")).setup().get();
        RecyclerView list = results.findViewById(R.id.activity_searchresults_recyclerview);
        StubServerRule.idleUntil(() -> list.getAdapter() != null);
        View download = row(list, 0).findViewById(R.id.direct_down);
        // The same button is clicked twice; each click starts DownloadActivityJava, but the
        // database must end with only one queued row.
        download.performClick();
        next(DownloadActivityJava.class);
        download.performClick();
        next(DownloadActivityJava.class);
        List<DownloadFile> rows = new GarviNixDB(app).getAllDownloadList();
        assertEquals(1, rows.size());
        assertEquals("Queued", rows.get(0).getStatus());
        assertEquals("https://files.apps.example/apk/kart-rally-2.3.0.apk", rows.get(0).getUrl());
        // The expected path keeps the double slash, so any change in how the folder and file name
        // are joined breaks this assertion.
        assertEquals("Download/AppShelf//Kart Rally.apk", rows.get(0).getAppPath());
        assertEquals("com.tinker.kartrally", rows.get(0).getPackagename());
        assertEquals("230", rows.get(0).getVersion_code());
        // Arctic is installed with a launcher activity, so its button must start the registered
        // Main component.
        row(list, 1).findViewById(R.id.direct_down).performClick();
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void filterMatchesNamesIgnoringCaseAndNoMatchGivesEmptyResults() {
        SearchResultsActivity screen = Robolectric.buildActivity(SearchResultsActivity.class).setup().get();
        ArrayList<SearchResultPojoClass> source = new ArrayList<>(Arrays.asList(
                new SearchResultPojoClass("Castle Quest", "30101"),
                new SearchResultPojoClass("Block Fit", "30201"),
                new SearchResultPojoClass("Snap &amp; Sketch", "30601")));
        // The adapter filters over source but writes its matches into
        // SingletonClass.searchResultsList; the size check below shows that source itself is left
        // with three entries.
        SearchResultRecyclerViewAdapter adapter = new SearchResultRecyclerViewAdapter(app, source, screen);
        // "CASTLE" matches "Castle Quest" regardless of case, giving one item whose value, 30101,
        // also heads the singleton's list.
        adapter.filter("CASTLE");
        assertEquals(1, adapter.getCount());
        assertEquals("30101", SingletonClass.getInstance().searchResultsList.get(0).getValue());
        assertEquals(3, source.size());
        adapter.filter("sketch");
        // The source name holds "&amp;", but the row shows "&", so names are decoded before
        // display.
        assertEquals("Snap & Sketch", text(adapter.getView(0, null, new FrameLayout(app)), R.id.searchTextView));
        // An empty filter restores all three entries.
        adapter.filter("");
        assertEquals(3, adapter.getCount());
        SearchResultRecyclerViewAdapter other = new SearchResultRecyclerViewAdapter(app, source, screen);
        // Filtering a fresh adapter by a value rather than a name matches nothing and empties the
        // shared list, so the filter matches names only.
        other.filter("30101");
        assertEquals(0, other.getCount());
        assertTrue(SingletonClass.getInstance().searchResultsList.isEmpty());
        // With the shared list empty, opening the results screen shows the error message view.
        SearchResultsActivity none = Robolectric.buildActivity(SearchResultsActivity.class,
                new Intent(app, SearchResultsActivity.class).putExtra("title", "30101")).setup().get();
        assertEquals(View.VISIBLE, none.findViewById(R.id.activity_searchresults_errormessage_textview).getVisibility());
    }

    @Test
    public void downloadPathComesFromTheNameAndLinkAndARecycledRowDropsItsListener() {
        SearchResultsActivity screen = Robolectric.buildActivity(SearchResultsActivity.class).setup().get();
        install("com.example.older", 1);
        // The name contains a slash and an entity; the expected path turns "/" into "_" and
        // "&amp;" into "&".
        APKData slashed = apk("AC/DC &amp; Co", "com.example.acdc", "https://files.apps.example/apk/acdc-1.0.apk");
        APKData older = apk("Older", "com.example.older", "https://files.apps.example/apk/older-1.0.apk");
        RecyclerAdapter_apps_search_results adapter = new RecyclerAdapter_apps_search_results(Arrays.asList(slashed, older), screen);
        RecyclerAdapter_apps_search_results.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        adapter.onBindViewHolder(holder, 0);
        View button = holder.itemView.findViewById(R.id.direct_down);
        button.performClick();
        next(DownloadActivityJava.class);
        assertEquals("Download/AppShelf//AC_DC & Co.apk", new GarviNixDB(app).getAllDownloadList().get(0).getAppPath());
        // The same holder is rebound to Older, installed at versionCode 1 while its details say 2,
        // so the label turns to UPDATE. The next click must queue Older as the second database
        // row, which shows that the first bind's listener no longer acts.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("UPDATE", ((TextView) button).getText().toString());
        button.performClick();
        next(DownloadActivityJava.class);
        assertEquals("Older", new GarviNixDB(app).getAllDownloadList().get(1).getName());
    }

    @Test
    public void aResultWithoutDetailsShowsNoData() {
        SearchResultsActivity screen = Robolectric.buildActivity(SearchResultsActivity.class).setup().get();
        APKData bare = new APKData();
        bare.setAppname("Bare");
        RecyclerAdapter_apps_search_results adapter = new RecyclerAdapter_apps_search_results(Arrays.asList(bare), screen);
        RecyclerAdapter_apps_search_results.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        adapter.onBindViewHolder(holder, 0);
        // APKData with only a name and no details must still bind, with "no DATA" in the file size
        // field.
        assertEquals("no DATA", text(holder.itemView, R.id.filesize));
    }

    @Test
    public void anInstalledResultWhoseVersionCodeIsNoNumberStillBinds() {
        SearchResultsActivity screen = Robolectric.buildActivity(SearchResultsActivity.class).setup().get();
        install("com.example.dotted", 2);
        APKData dotted = apk("Dotted", "com.example.dotted", "https://files.apps.example/dotted.apk");
        // Only the version_code value reads "2", since version_name is "1.0", so this replace
        // turns just the version code into "2.1", which is not an integer; binding must still
        // complete.
        dotted.setAppdetails(dotted.getAppdetails().replace("\"2\"", "\"2.1\""));
        RecyclerAdapter_apps_search_results adapter = new RecyclerAdapter_apps_search_results(Arrays.asList(dotted), screen);
        RecyclerAdapter_apps_search_results.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Dotted", text(holder.itemView, R.id.title));
    }

    /**
     * Builds APKData whose details JSON holds the package name, version_name 1.0, version_code 2
     * and file_size 1000, enough for a row to bind and queue a download.
     */
    private static APKData apk(String name, String pkg, String link) {
        APKData apk = new APKData();
        apk.setAppname(name);
        apk.setDownloadLinkForApkNew(link);
        apk.setAppdetails("{\"packagename\":\"" + pkg + "\",\"version_name\":\"1.0\",\"version_code\":\"2\",\"file_size\":\"1000\"}");
        return apk;
    }
}
