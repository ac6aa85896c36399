/*
 * Exercises the Games and Apps tabs of the home screen and the more-apps grid under Robolectric
 * with StubServerRule. It checks category rows and their nested app lists, the promoted card,
 * pull-to-refresh, and paging that stops at a short page. The class-wide h1400dp qualifier gives a
 * tall screen, and rowTitles, apps and loaded read rows as laid-out child views rather than
 * adapter items. The last two tests bind the row adapters to a bare Activity. They check a
 * category that returns no apps and rows recycled before their apps arrive.
 */
package com.garvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvinix.activities.HomeActivity;
import com.garvinix.activities.MoreAPKsActivity;
import com.garvinix.adapters.SubcategoriesAdapter;
import com.garvinix.adapters.SubcategoriesAppsAdapter;
import com.garvinix.fragments.AppsFragment;
import com.garvinix.fragments.GamesFragment;
import com.garvinix.models.APKData;
import com.garvinix.models.CategoriesListAPKs;
import com.garvinix.network.RetrofitClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The Games and Apps tabs: category rows, their apps, the promoted card, more apps and paging. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class HomeCatalogTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Counts only rows that are laid out as children, so a row scrolled off screen is missing from
     * the result.
     */
    private static List<String> rowTitles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /**
     * The nested horizontal list inside the given row's view.
     */
    private static RecyclerView apps(RecyclerView rows, int row) {
        return rows.getChildAt(row).findViewById(R.id.recyclerview);
    }

    /**
     * Waits until exactly count rows are laid out and every one of them shows at least one app.
     */
    private static void loaded(RecyclerView rows, int count) {
        StubServerRule.idleUntil(() -> {
            if (rows.getChildCount() != count) {
                return false;
            }
            for (int i = 0; i < count; i++) {
                if (apps(rows, i).getChildCount() == 0) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void gamesTabShowsCategoryRowsWithThePromotedCard() {
        HomeActivity home = HomeTest.launch();
        RecyclerView rows = HomeTest.fragment(home, GamesFragment.class).getBinding().recyclerviewApps;
        loaded(rows, 3);
        // The promoted card is waited for on its own, since loaded rows alone do not ensure it has
        // been filled in.
        StubServerRule.idleUntil(() -> rows.getChildAt(0).findViewById(R.id.promotionadlayout).getVisibility() == View.VISIBLE);
        assertEquals(List.of("Action & Adventure", "Puzzle", "Racing"), rowTitles(rows));
        // The first row holds a full page of 15 apps, and the second holds only 3.
        assertEquals(15, apps(rows, 0).getAdapter().getItemCount());
        assertEquals(3, apps(rows, 1).getAdapter().getItemCount());
        View first = apps(rows, 0).getChildAt(0);
        assertEquals("Castle Quest", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("Northwind Studio", ((TextView) first.findViewById(R.id.developer)).getText().toString());

        View row0 = rows.getChildAt(0);
        assertEquals("Block Fit", ((TextView) row0.findViewById(R.id.titlead)).getText().toString());
        assertEquals("Tinker Labs", ((TextView) row0.findViewById(R.id.developerad)).getText().toString());
        // In the first row the promoted card shows while the native ad layout stays hidden, and
        // the second row has no promoted card.
        assertEquals(View.GONE, row0.findViewById(R.id.nativeadlayout).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.promotionadlayout).getVisibility());

        first.findViewById(R.id.click).performClick();
        HomeTest.assertOpensDetails(shadowOf(home).getNextStartedActivity(), "Castle Quest");
        row0.findViewById(R.id.clickad).performClick();
        Intent ad = shadowOf(home).getNextStartedActivity();
        HomeTest.assertOpensDetails(ad, "Block Fit");
        // The promoted card's intent carries an "ad" extra that a plain row's intent lacks.
        assertEquals("Home Screen Ad Downloaded", ad.getStringExtra("ad"));

        // A tap on Get goes through to the card.
        View card = row0.findViewById(R.id.clickad);
        View get = row0.findViewById(R.id.direct_downad);
        int[] cardAt = new int[2];
        int[] getAt = new int[2];
        card.getLocationInWindow(cardAt);
        get.getLocationInWindow(getAt);
        // The touch goes to the card, so the centre of the Get button is turned into card
        // coordinates by subtracting the two window positions. For example, Get at x=900 inside a
        // card at x=40 with a width of 120 gives 920.
        float x = getAt[0] - cardAt[0] + get.getWidth() / 2f;
        float y = getAt[1] - cardAt[1] + get.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the click posted by the touch handling run before the started intent is checked.
        shadowOf(Looper.getMainLooper()).idle();
        HomeTest.assertOpensDetails(shadowOf(home).getNextStartedActivity(), "Block Fit");
    }

    @Test
    public void appsTabShowsItsRowsAndPullToRefreshReloadsThem() throws Exception {
        HomeActivity home = HomeTest.launch();
        AppsFragment apps = HomeTest.fragment(home, AppsFragment.class);
        RecyclerView rows = apps.getBinding().recyclerviewApps;
        loaded(rows, 3);
        assertEquals(List.of("Tools", "Communication", "Photography"), rowTitles(rows));
        assertEquals("GarviNix", ((TextView) apps(rows, 0).getChildAt(0).findViewById(R.id.title)).getText().toString());

        RecyclerView.Adapter<?> before = rows.getAdapter();
        SwipeRefreshLayout refresh = apps.getBinding().refresh;
        // The refresh listener is private, so it is read by reflection and called directly after
        // setRefreshing(true), as a real pull would do.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The progress layout must show while the reload runs and hide once it ends.
        assertEquals(View.VISIBLE, apps.getBinding().progresslayout.getVisibility());
        StubServerRule.idleUntil(() -> !refresh.isRefreshing());
        loaded(rows, 3);
        // A reload replaces the rows adapter rather than updating the old one.
        assertNotSame(before, rows.getAdapter());
        assertEquals(View.GONE, apps.getBinding().progresslayout.getVisibility());
        assertEquals(List.of("Tools", "Communication", "Photography"), rowTitles(rows));
    }

    @Test
    public void moreOpensTheCategoryAsAThreeColumnGrid() {
        HomeActivity home = HomeTest.launch();
        RecyclerView rows = HomeTest.fragment(home, GamesFragment.class).getBinding().recyclerviewApps;
        loaded(rows, 3);
        rows.getChildAt(0).findViewById(R.id.next_icon_layout).performClick();
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(MoreAPKsActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("more", more.getStringExtra("type"));
        assertEquals("action-adventure", more.getStringExtra("subcategory"));

        MoreAPKsActivity activity = Robolectric.buildActivity(MoreAPKsActivity.class, more).setup().get();
        RecyclerView grid = activity.getBinding().recyclerview;
        // The first page of 15 fills a 3-column grid, and the title is the subcategory in upper
        // case.
        StubServerRule.idleUntil(() -> grid.getAdapter().getItemCount() == 15);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("ACTION-ADVENTURE", activity.getTitle().toString());
    }

    @Test
    @Config(qualifiers = "h470dp")
    @SuppressWarnings("unchecked")
    public void pagingStopsAtAShortPage() throws Exception {
        Intent intent = new Intent().putExtra("type", "more").putExtra("subcategory", "action-adventure");
        MoreAPKsActivity activity = Robolectric.buildActivity(MoreAPKsActivity.class, intent).setup().get();
        RecyclerView grid = activity.getBinding().recyclerview;
        StubServerRule.idleUntil(() -> grid.getAdapter().getItemCount() == 15);
        // The grid's scroll listeners are read by reflection. Calling DRAGGING and then IDLE on
        // each one acts out a finished drag at the bottom without a real gesture.
        Field field = RecyclerView.class.getDeclaredField("mScrollListeners");
        field.setAccessible(true);
        List<RecyclerView.OnScrollListener> listeners = (List<RecyclerView.OnScrollListener>) field.get(grid);
        Runnable scrolledToBottom = () -> {
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            StubServerRule.idleUntil(() -> !grid.canScrollVertically(1));
            for (RecyclerView.OnScrollListener l : listeners) {
                l.onScrollStateChanged(grid, RecyclerView.SCROLL_STATE_DRAGGING);
                l.onScrollStateChanged(grid, RecyclerView.SCROLL_STATE_IDLE);
            }
        };
        scrolledToBottom.run();
        // The second page brings 2 items, 15 + 2 = 17. Fewer than 15 marks the last page, so
        // reaching the bottom again must neither show progress nor request offset 30.
        StubServerRule.idleUntil(() -> grid.getAdapter().getItemCount() == 17);
        assertEquals(View.GONE, activity.getBinding().progress.getVisibility());
        scrolledToBottom.run();
        assertEquals(View.GONE, activity.getBinding().progress.getVisibility());
        assertEquals(17, grid.getAdapter().getItemCount());
        assertEquals(List.of("0", "15"), server.offsetsAsked("get_apks_with_offset"));
    }

    @Test
    public void aCategoryWithoutAppsShowsListEmptyAndStaysUnloaded() {
        // A bare Activity hosts the adapter so a single category row can be tested apart from the
        // home tabs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rows = new RecyclerView(activity);
        rows.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rows);
        CategoriesListAPKs board = new CategoriesListAPKs();
        board.setCategory("board");
        rows.setAdapter(new SubcategoriesAdapter(activity, new ArrayList<>(List.of(board))));
        // A category with no apps ends with a "List Empty" toast. Its row hides the progress bar,
        // shows no apps and keeps a null list, so the category stays unloaded.
        StubServerRule.idleUntil(() -> "List Empty".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("Board"), rowTitles(rows));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.filtered_progress_bar).getVisibility());
        assertEquals(0, apps(rows, 0).getChildCount());
        assertNull(board.getApkDataArrayList());
    }

    @Test
    public void aLateResponseLeavesARecycledRowToItsNewCategory() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One app from the first page serves as ready-made data for the categories that need no
        // fetch.
        List<APKData> one = RetrofitClient.apiService.getAPKs(0).execute().body().subList(0, 1);
        // The same check runs for both row adapters: kind 0 uses SubcategoriesAdapter and kind 1
        // uses SubcategoriesAppsAdapter.
        for (int kind = 0; kind < 2; kind++) {
            ArrayList<CategoriesListAPKs> categories = new ArrayList<>();
            for (String name : List.of("action-adventure", "puzzle", "racing", "tools", "communication", "photography")) {
                CategoriesListAPKs category = new CategoriesListAPKs();
                category.setCategory(name);
                // The first three categories start with no list and must fetch theirs; the last
                // three already hold one app.
                category.setApkDataArrayList(categories.size() < 3 ? null : one);
                categories.add(category);
            }
            RecyclerView rows = new RecyclerView(activity);
            rows.setLayoutManager(new LinearLayoutManager(activity));
            rows.setAdapter(kind == 0 ? new SubcategoriesAdapter(activity, categories) : new SubcategoriesAppsAdapter(activity, categories));
            // A 600-pixel-high list lays out only some rows, so scrolling reuses the first rows'
            // holders for later categories.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 600);
            // Scrolled to the end before the first rows' apps arrive, so their holders show the last categories.
            rows.scrollBy(0, 100000);
            // Waits until the first three fetches have stored their lists in the categories.
            StubServerRule.idleUntil(() -> categories.get(0).getApkDataArrayList() != null
                    && categories.get(1).getApkDataArrayList() != null && categories.get(2).getApkDataArrayList() != null);
            // Every row on screen shows one of the last categories, so each must still list
            // exactly 1 app; a late fetch for an earlier category must not overwrite it.
            for (int i = 0; i < rows.getChildCount(); i++) {
                assertEquals(1, apps(rows, i).getAdapter().getItemCount());
            }
        }
    }
}
