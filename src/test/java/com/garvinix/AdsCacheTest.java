/*
 * Checks how the ads configuration reaches SingletonClass, the ads.json file and the
 * DOWNLOAD_SP_PERIOD timestamp in the download_sp preferences when the home screen starts under
 * Robolectric against StubServerRule. Each test begins with no cache file and no ads item,
 * launches the home screen through HomeTest and then waits until the expected state appears. The
 * interstitial frequency shows where the item came from: 9 is the value in the prepared cache, and
 * 3 is the value from a fresh fetch.
 */
package com.garvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.fragments.GamesFragment;
import com.garvinix.utils.SingletonClass;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ads configuration: fetched on the first start, cached in ads.json and re-read for 24 hours. */
@RunWith(RobolectricTestRunner.class)
public class AdsCacheTest {
    /**
     * Fixed path in the app's data directory, which the tests write and read directly to prepare
     * and inspect the cache.
     */
    private static final File CACHE = new File("/data/data/com.garvinix/ads.json");
    /**
     * One hour in milliseconds (3,600,000), used to place the last fetch 23 or 25 hours in the
     * past.
     */
    private static final long HOUR = 60 * 60 * 1000;
    /**
     * Frequency 9 here differs from the 3 a fetch yields, so a test can tell a cache read from a
     * network read.
     */
    private static final String CACHED = "[{\"android_app_interstitial_ad_frequency\":9,\"status\":1,"
            + "\"status_for_current_version\":{\"native_ads\":0,\"promoted\":[]}}]";

    @Rule
    public StubServerRule server = new StubServerRule();

    private SharedPreferences prefs;

    @Before
    public void clear() {
        // The file and the static item are both reset so that no test inherits the cache or the
        // ads item of the test before it.
        CACHE.delete();
        SingletonClass.setAdsDataItem(null);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("download_sp", Context.MODE_PRIVATE);
    }

    private static int frequency() {
        // Assumes an ads item is already set; with none, getAdsDataItem() returns null and this
        // call fails.
        return SingletonClass.getAdsDataItem().getAndroid_app_interstitial_ad_frequency();
    }

    @Test
    public void firstStartFetchesAndCachesTheAdsConfig() throws Exception {
        // Taken before launch, so a timestamp written by the fetch must be at least this value.
        long start = System.currentTimeMillis();
        HomeTest.launch();
        StubServerRule.idleUntil(() -> SingletonClass.getAdsDataItem() != null);
        assertEquals(3, frequency());
        assertEquals(1, SingletonClass.getAdsDataItem().getStatus_for_current_version().getShow_promoted());
        assertTrue(Files.readString(CACHE.toPath()).contains("\"app_dev_id\":30201"));
        assertTrue(prefs.getLong("DOWNLOAD_SP_PERIOD", 0) >= start);
    }

    @Test
    public void within24HoursTheCacheIsReadAndAfterThemItIsRefreshed() throws Exception {
        Files.writeString(CACHE.toPath(), CACHED);
        // 23 hours back lies inside the 24-hour window, so the launch must read the cache and
        // leave both the file and the timestamp unchanged.
        long fetched = System.currentTimeMillis() - 23 * HOUR;
        prefs.edit().putLong("DOWNLOAD_SP_PERIOD", fetched).commit();
        RecyclerView games = HomeTest.fragment(HomeTest.launch(), GamesFragment.class).getBinding().recyclerviewApps;
        // Read right after launch with no waiting, so the cached value must already be in place
        // once the launch returns.
        assertEquals(9, frequency());
        StubServerRule.idleUntil(() -> games.getChildCount() > 0);
        assertEquals(CACHED, Files.readString(CACHE.toPath()));
        assertEquals(fetched, prefs.getLong("DOWNLOAD_SP_PERIOD", 0));

        // 25 hours back is past the window, so the next launch must fetch again, rewrite the file
        // and move the timestamp forward.
        prefs.edit().putLong("DOWNLOAD_SP_PERIOD", System.currentTimeMillis() - 25 * HOUR).commit();
        HomeTest.launch();
        StubServerRule.idleUntil(() -> frequency() == 3);
        assertTrue(Files.readString(CACHE.toPath()).contains("\"app_dev_id\":30201"));
        assertTrue(prefs.getLong("DOWNLOAD_SP_PERIOD", 0) > fetched + 23 * HOUR);
    }

    @Test
    public void anEmptyAdsListIsCachedAndLeavesNoAdsItem() throws Exception {
        // An empty array must still be written to the file while no ads item is set.
        server.answer("/wp-json/v2/androidapp/get_ads_status", "[]");
        RecyclerView games = HomeTest.fragment(HomeTest.launch(), GamesFragment.class).getBinding().recyclerviewApps;
        StubServerRule.idleUntil(() -> CACHE.exists() && games.getChildCount() > 0);
        assertEquals("[]", Files.readString(CACHE.toPath()));
        assertNull(SingletonClass.getAdsDataItem());
    }
}
