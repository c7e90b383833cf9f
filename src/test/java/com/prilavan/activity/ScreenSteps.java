package com.prilavan.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/** Small steps the life-service and points tests share. */
final class ScreenSteps {
    private static final AtomicInteger SEQ = new AtomicInteger();

    private ScreenSteps() {
    }

    /** A mobile number no other test uses. */
    static String newMobile() {
        return String.format("13%09d", (System.nanoTime() / 1000 + SEQ.incrementAndGet() * 7919L) % 1000000000L);
    }

    /** A new account, signed in as the app stores it; returns its zid. */
    static String signIn() {
        String mobile = newMobile();
        String zid = TestBackend.store().addUser(mobile, "abc123").get("zid").toString();
        Context app = RuntimeEnvironment.getApplication();
        SPUtils.putString(app, "userID", zid);
        SPUtils.putString(app, "mobile", mobile);
        return zid;
    }

    /** Lays the list out and taps the row at position, as a finger would. */
    static void clickItem(AbsListView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen a screen asked for, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        TestBackend.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (!screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("opened " + next.getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The newest order of a user of the given kind ("life", "mall", ...), or null. */
    static Map<String, Object> lastOrder(String userZid, String kind) {
        Map<String, Object> last = null;
        for (Map<String, Object> o : TestBackend.store().orders()) {
            if (kind.equals(o.get("_kind")) && (userZid.equals(String.valueOf(o.get("userid")))
                    || userZid.equals(String.valueOf(o.get("buyer_uid"))))) {
                last = o;
            }
        }
        return last;
    }
}
