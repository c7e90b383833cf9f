/*
 * Drives the splash activity under Robolectric, where the main looper only moves when the test
 * advances virtual time, so each test can check exactly when the next screen is started. The tests
 * share the application's preferences through SPUtils with the activity. The login report is
 * checked through the requests that TestBackend records.
 */
package com.prilavan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's splash screen. */
@RunWith(RobolectricTestRunner.class)
public class QiDongActivityTest {
    /**
     * The activity reads and writes the same preferences through this context, so values put here
     * before setup are what it sees.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void splashStoresExitThenOpensTheMainScreenAfterThreeSeconds() {
        // Presetting "1" makes the next assertion meaningful: it can only read "0" if the activity
        // overwrote the flag during setup.
        SPUtils.putString(app, "exit", "1");
        QiDongActivity splash = Robolectric.buildActivity(QiDongActivity.class).setup().get();
        assertEquals("0", SPUtils.getString(app, "exit", ""));

        // 2900 ms is just short of three seconds, so the delayed start must not have run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        // getNextStartedActivity removes the intent it returns, so null here means nothing at all
        // was started so far.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Another 200 ms brings the total to 3100 ms, past the three-second mark, so the pending
        // start runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrilavanMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backingOutOfTheSplashOpensNoMainScreenLater() {
        ActivityController<QiDongActivity> controller = Robolectric.buildActivity(QiDongActivity.class).setup();
        QiDongActivity splash = controller.get();
        // Back is pressed one second into the three-second wait, while the start is still pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // Driving the lifecycle through destroy gives the activity its chance to drop the pending
        // start before time moves on.
        controller.pause().stop().destroy();

        // 3000 more ms puts the clock at 4000 ms, well past when the start would have fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storedUserIsReportedAsLoggedIn() {
        SPUtils.putString(app, "userID", "u-start-1");
        Robolectric.buildActivity(QiDongActivity.class).setup();
        // Waits until the backend has recorded a login report carrying the stored user id.
        TestBackend.idleUntil(() -> TestBackend.store().loginReports().contains("u-start-1"));
    }

    @Test
    public void noStoredUserSendsNoLoginReport() throws InterruptedException {
        // Takes a baseline count, because requests recorded earlier in the same store would
        // otherwise be counted.
        int before = TestBackend.store().requests(TestBackend.path(ConstantsUtils.SETLOGINNUMBER)).size();
        Robolectric.buildActivity(QiDongActivity.class).setup();
        // The real-time sleep lets any background request reach the backend, and the idle then
        // runs main-thread callbacks it posted, before the count is compared.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, TestBackend.store().requests(TestBackend.path(ConstantsUtils.SETLOGINNUMBER)).size());
    }
}
