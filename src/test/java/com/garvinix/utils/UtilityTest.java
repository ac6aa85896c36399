/*
 * Robolectric checks that the FAQ screen's toolbar shows its title with the up arrow, and that
 * Utility.isInternetAvailable follows ConnectivityManager's active network.
 */
package com.garvinix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.appcompat.app.ActionBar;

import com.garvinix.activities.FAQ;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void toolbarTitlesTheScreenWithAnUpArrow() {
        FAQ faq = Robolectric.buildActivity(FAQ.class).setup().get();
        assertEquals("FAQs", faq.getSupportActionBar().getTitle());
        assertTrue((faq.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void connectionFollowsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's connectivity shadow starts with a connected active network, so this is
        // true before any change.
        assertTrue(Utility.Companion.isInternetAvailable(context));
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info must make the check report no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(Utility.Companion.isInternetAvailable(context));
    }
}
