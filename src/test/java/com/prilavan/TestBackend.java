package com.prilavan;

import android.os.Looper;

import com.prilavan.stub.Backend;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.stub.Store;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in once per class loader, before ConstantsUtils reads its base URL,
 * and waits for its replies on the main looper. With -Dprilavan.baseurl given (the launcher run),
 * the running stand-in is used instead.
 */
public final class TestBackend {
    private static Backend backend;

    private TestBackend() {
    }

    static synchronized void ensure() {
        if (backend == null && (System.getProperty("prilavan.baseurl") == null || Boolean.getBoolean("prilavan.stub.owned"))) {
            backend = Backend.start(0);
            System.setProperty("prilavan.baseurl", backend.baseUrl());
            System.setProperty("prilavan.stub.owned", "true");
        }
    }

    public static Store store() {
        ensure();
        return backend.store();
    }

    /** The stand-in's path of one of ConstantsUtils' URLs. */
    public static String path(String url) {
        return url.substring(ConstantsUtils.BaseURL.length());
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
