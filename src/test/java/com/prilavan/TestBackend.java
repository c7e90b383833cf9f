package com.prilavan;

import android.os.Handler;
import android.os.Looper;

import com.prilavan.stub.Backend;
import com.prilavan.utils.ConstantsUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.prilavan.stub.Store;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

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

    /**
     * Lets the requests that an earlier test left running finish, then drops the replies that
     * they posted: they belong to that test's screens, not to the next one's. The stand-in's
     * record of requests starts empty for each test.
     */
    static void dropEarlierReplies() {
        try {
            MyOkHttp http = MyOkHttp.get();
            awaitRequests(System.currentTimeMillis() + 5000);
            Field handlerField = MyOkHttp.class.getDeclaredField("mainHandler");
            handlerField.setAccessible(true);
            ((Handler) handlerField.get(http)).removeCallbacksAndMessages(null);
            if (backend != null) {
                backend.store().forgetRequests();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** MyOkHttp's requests still queued or running (their replies are not yet posted to the main looper). */
    private static int requestsInFlight() {
        try {
            Field clientField = MyOkHttp.class.getDeclaredField("client");
            clientField.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) clientField.get(MyOkHttp.get())).dispatcher();
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits (until end at most) for MyOkHttp's requests to finish; their replies are then posted. */
    private static void awaitRequests(long end) {
        while (requestsInFlight() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets every request the app has sent come back and its reply be handled on the main looper
     * (and so for the requests those replies send), at most 5 s. The stand-in records a request and
     * changes its data before it replies, so a condition on the stand-in's state can hold while
     * the app has not yet seen the reply; and a reply to a screen of the same test can arrive
     * after the test has changed the stored user.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 5000;
        do {
            awaitRequests(end);
            shadowOf(Looper.getMainLooper()).idle();
        } while (requestsInFlight() > 0 && System.currentTimeMillis() < end);
    }

    public static Store store() {
        ensure();
        return backend.store();
    }

    /** A table of the stand-in's rows, live (its store has no hook to change them). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> storeRows(String name) throws ReflectiveOperationException {
        Method table = Store.class.getDeclaredMethod("table", String.class);
        table.setAccessible(true);
        return (List<Map<String, Object>>) table.invoke(store(), name);
    }

    /** Runs the steps with the rows of a stand-in table that match taken out, and puts the table back as it was. */
    public static void withoutStoreRows(String name, Predicate<Map<String, Object>> which, Runnable steps)
            throws ReflectiveOperationException {
        List<Map<String, Object>> rows = storeRows(name);
        List<Map<String, Object>> before = new ArrayList<>(rows);
        rows.removeIf(which);
        try {
            steps.run();
        } finally {
            rows.clear();
            rows.addAll(before);
        }
    }

    /** The stand-in's path of one of ConstantsUtils' URLs. */
    public static String path(String url) {
        return url.substring(ConstantsUtils.BaseURL.length());
    }

    /**
     * Runs the main looper until the condition holds (replies arrive from OkHttp's threads), then
     * until the replies to the requests in flight are handled (see settle).
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                settle();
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
