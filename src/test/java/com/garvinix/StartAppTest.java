/*
 * Starts the app's launcher activity, taken from the package manager's launch intent for
 * com.garvinix, against the stub server. It waits until the screen settles, meaning more than two
 * visible texts and no change for over four seconds. It then prints those texts and draws the
 * decor view into target/home.png at the 400×860dp size set by the qualifiers. Native graphics
 * mode lets root.draw produce real pixels.
 */
package com.garvinix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the manifest's launcher activity against the stand-in server, the way
 * Robolectric hosts the app, lets it load, prints the texts it shows and saves target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp")
public class StartAppTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.garvinix");
        // The activity class is resolved by reflection from the launch intent's component, so the
        // test follows whatever the manifest names as the launcher.
        Activity app = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View root = app.getWindow().getDecorView();
        List<String> shown = new ArrayList<>();
        // A one-element array lets the lambda update the time of the last change, since lambdas
        // capture only effectively final locals.
        long[] changed = {System.currentTimeMillis()};
        StubServerRule.idleUntil(() -> {
            // idleFor advances the looper's clock by 50 ms so that tasks posted with a delay come
            // due; idle() alone would run only tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            List<String> texts = texts(root, new ArrayList<>());
            if (!texts.equals(shown)) {
                shown.clear();
                shown.addAll(texts);
                changed[0] = System.currentTimeMillis();
            }
            // Settled means more than two texts and over 4 seconds of real time without change; if
            // that never happens, idleUntil fails after 30 seconds.
            return shown.size() > 2 && System.currentTimeMillis() - changed[0] > 4000;
        });
        System.out.println("HOME " + shown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or the FileOutputStream constructor throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Collects non-empty texts depth-first in child order; any view that is not VISIBLE, including
     * INVISIBLE ones, hides its whole subtree.
     */
    private static List<String> texts(View view, List<String> texts) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
