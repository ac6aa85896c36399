package com.garvinix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.garvinix.stubserver.StubServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the stand-in API server (stubs/server) on 443 and 80 for one test. It must start per
 * test, inside Robolectric's set-up, so that its TLS comes from the same provider as the app's.
 */
public class StubServerRule extends ExternalResource {
    private StubServer server;

    @Override
    protected void before() throws Exception {
        // A device always has primary external storage; Robolectric starts with none.
        ShadowEnvironment.addExternalDir("storage");
        // The ads cache is written under /data/data/<package>, the app's data directory on a device.
        new File("/data/data/com.garvinix").mkdirs();
        // FileProvider keeps its roots in a static cache, while the storage root differs per test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        server = StubServer.start(System.getProperty("stub.tls.dir"), 443, 80);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** The path and query of every request the stand-in server received, in order. */
    public List<String> received() {
        return server.received();
    }

    /** The offsets asked of one paged endpoint, in the order the server received them. */
    public List<String> offsetsAsked(String endpoint) {
        List<String> offsets = new ArrayList<>();
        for (String url : server.received()) {
            if (url.contains(endpoint)) {
                offsets.add(url.replaceAll(".*offset=(\\d+).*", "$1"));
            }
        }
        return offsets;
    }

    /** Makes the stand-in server answer the path with this JSON. */
    public void answer(String path, String json) {
        server.answer(path, json);
    }

    /**
     * Runs the main looper until the condition holds, as responses arrive on other threads.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
