package com.prilavan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;

import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/** Small steps shared by the account tests: fresh users, a signed-in user, typing, toasts. */
public final class Accounts {
    private static final AtomicLong SEQ = new AtomicLong(System.nanoTime() % 100000000L);

    private Accounts() {
    }

    /** A mobile number no other test uses (11 digits, 16x…). */
    public static String newMobile() {
        return "16" + String.format("%09d", SEQ.incrementAndGet() % 1000000000L);
    }

    /** A new account in the stand-in with a fresh mobile; returns it (zid, mobile, nick …). */
    public static Map<String, Object> newUser(String password) {
        return TestBackend.store().addUser(newMobile(), password);
    }

    /** Stores the account as the signed-in user, as the login screen does. */
    public static void signIn(Context context, Map<String, Object> user) {
        SPUtils.put(context, "userID", user.get("zid").toString());
        SPUtils.put(context, "mobile", user.get("mobile").toString());
        SPUtils.put(context, "userName", user.get("nick").toString());
    }

    /** Posts to a stand-in endpoint directly (test set-up only); returns the reply text. */
    public static String post(String url, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            return r.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Links two accounts as the bind-new-user screens do (test set-up only). */
    public static void link(Map<String, Object> me, Map<String, Object> other) {
        post(ConstantsUtils.BINDNEWUSER, "info", me.get("zid").toString(), "tel", other.get("mobile").toString());
    }

    /** Sets the ID number (and name) of an account as the archive screen does (test set-up only). */
    public static void setIdNo(Map<String, Object> user, String name, String idNo) {
        post(ConstantsUtils.PERSIONINFO, "mh_user_info.zid", user.get("zid").toString(),
                "mh_user_info.real_name", name, "mh_user_info.id_no", idNo);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until this toast was shown. */
    public static void awaitToast(String text) {
        TestBackend.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the main looper until the activity starts another one, and returns that intent. */
    public static Intent awaitStarted(Activity activity) {
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the stand-in received one more request on this URL than before. */
    public static void awaitRequests(String url, int count) {
        TestBackend.idleUntil(() -> TestBackend.store().requests(TestBackend.path(url)).size() >= count);
    }

    public static int requests(String url) {
        return TestBackend.store().requests(TestBackend.path(url)).size();
    }
}
