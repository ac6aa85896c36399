/*
 * Robolectric tests drive the home screen with StubServerRule active as a rule: banner slides and
 * taps on them, the two-way link between tabs and pager with their icon tints, the storage-access
 * dialog and where its buttons lead, and the menu and search entries. Each test launches a fresh
 * activity through launch(), waits on asynchronous loads with StubServerRule.idleUntil, and reads
 * started activities from the shadow's queue, where each read removes one intent. The static
 * helpers are package-visible.
 */
package com.garvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.SliderLayout;
import com.garvinix.activities.APKDetailsActivity;
import com.garvinix.activities.HomeActivity;
import com.garvinix.activities.ProfileActivity;
import com.garvinix.activities.SearchActivity;
import com.garvinix.models.APKData;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home itself: banners, tabs, the storage dialog and the menu and search intents. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Active for each test; server.answer can replace the reply for one endpoint path before the
     * activity is launched, as the second banner test does.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * setup() creates, starts and resumes a new HomeActivity, so its onCreate work, including the
     * first requests and the storage check, has begun when this returns.
     */
    static HomeActivity launch() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Waits until the fragment manager holds exactly two fragments, then returns the first that is
     * an instance of type; if neither matches, the AssertionError names the type.
     */
    static <T extends Fragment> T fragment(HomeActivity home, Class<T> type) {
        StubServerRule.idleUntil(() -> home.getSupportFragmentManager().getFragments().size() == 2);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled; each
        // getNextStartedActivity call removes that intent from the shadow's queue, so a later call
        // sees only activities started after it.
        StubServerRule.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Checks the target class and that the APKData serialized under the extra key apk carries the
     * expected app name.
     */
    static void assertOpensDetails(Intent intent, String appname) {
        assertEquals(APKDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(appname, ((APKData) intent.getSerializableExtra("apk")).getAppname());
    }

    private static String slideUrl(SliderLayout slider) {
        try {
            // An ArithmeticException here is taken to mean no slide is loaded yet; it maps to
            // null, which idleUntil callers treat as not ready.
            return slider.getCurrentSlider().getUrl();
        } catch (ArithmeticException noSlides) {
            return null;
        }
    }

    @Test
    public void bannersFillTheSliderAndATapOpensTheApp() {
        HomeActivity home = launch();
        SliderLayout slider = home.binding.slider;
        // The click below goes to the parent of the slide image, so both a current slide URL and a
        // rendered image must exist first.
        StubServerRule.idleUntil(() -> slideUrl(slider) != null && slider.findViewById(R.id.daimajia_slider_image) != null);
        ((View) slider.findViewById(R.id.daimajia_slider_image).getParent()).performClick();
        Intent details = nextStarted(home);
        assertOpensDetails(details, "Castle Quest");
        assertTrue((details.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Steps four times from position 0 without animation; the fourth URL equals the first, so
        // three banners cycle: positions 0, 1, 2, then 0 again.
        slider.setCurrentPosition(0, false);
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            urls.add(slider.getCurrentSlider().getUrl());
            slider.moveNextPosition(false);
        }
        String banners = "https://img.apps.example/banners/";
        assertEquals(List.of(banners + "castle-quest.png", banners + "turbo-lane.png",
                banners + "snap-sketch.png", banners + "castle-quest.png"), urls);
    }

    @Test
    public void aBannerWhoseAppHasNoApkUrlStillOpensTheApp() {
        // The app record behind the banner has only a developer id and a name, with no APK URL
        // field at all.
        server.answer("/wp-json/v2/androidapp/fetch_app_details", "[{\"dev_id\":30101,\"appname\":\"Castle Quest\"}]");
        HomeActivity home = launch();
        SliderLayout slider = home.binding.slider;
        StubServerRule.idleUntil(() -> slideUrl(slider) != null && slider.findViewById(R.id.daimajia_slider_image) != null);
        ((View) slider.findViewById(R.id.daimajia_slider_image).getParent()).performClick();
        assertOpensDetails(nextStarted(home), "Castle Quest");
    }

    @Test
    public void tabsAndPagerStayInStepWithTheirTints() {
        HomeActivity home = launch();
        TabLayout tabs = home.binding.tablayout;
        ViewPager pager = home.binding.viewpager;
        // Accent marks the selected tab's icon and neutral gray the other; assertEquals relies on
        // PorterDuffColorFilter equality by color and mode.
        PorterDuffColorFilter accent = new PorterDuffColorFilter(ContextCompat.getColor(home, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        PorterDuffColorFilter gray = new PorterDuffColorFilter(ContextCompat.getColor(home, R.color.colorNeutralGray), PorterDuff.Mode.SRC_IN);
        assertEquals("Games", tabs.getTabAt(0).getText());
        assertEquals("Apps", tabs.getTabAt(1).getText());

        // Clicking the tab moves the pager and retints both icons; the second half goes the other
        // way, from pager to tab.
        tabs.getTabAt(1).view.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(accent, tabs.getTabAt(1).getIcon().getColorFilter());
        assertEquals(gray, tabs.getTabAt(0).getIcon().getColorFilter());

        pager.setCurrentItem(0, true);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(accent, tabs.getTabAt(0).getIcon().getColorFilter());
        assertEquals(gray, tabs.getTabAt(1).getIcon().getColorFilter());
    }

    /** As on a device: the op at its default, decided by the (appop) permission. */
    private static void storageAccess(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        // With granted false no permission is added, so the op left at its default yields no
        // access.
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
    }

    @Test
    public void withoutStorageAccessTheDialogLeadsToSettingsOrAToast() {
        storageAccess(false);
        HomeActivity home = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Allow GarviNix to access media and files on this device?",
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        dialog.findViewById(R.id.dialog_allow).performClick();
        assertFalse(dialog.isShowing());
        // Allow first closes the dialog, then starts the all-files-access settings screen for a
        // result, scoped to the package URI; a cancelled result produces the toast.
        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());
        assertEquals("package:com.garvinix", settings.getDataString());
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("Allow permission for storage access!", ShadowToast.getTextOfLatestToast());

        // With the recorded toasts cleared, the next assertion can only pass on a toast raised by
        // Cancel.
        ShadowToast.reset();
        // A second, fresh activity with the same denied access shows the dialog again.
        launch();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Allow permission for storage access!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withStorageAccessNoDialogShows() {
        storageAccess(true);
        launch();
        // No dialog at all was created during this test, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void menuOpensProfileAndSearchViewOpensSearch() {
        HomeActivity home = launch();
        home.binding.home.performClick();
        // Each read consumes one started intent, so the search assertion sees only the intent from
        // the second click.
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.binding.searchview.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
