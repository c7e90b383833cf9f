package com.prilavan.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.TestBackend;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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

    /** The main screen with the mine tab shown, as a signed-in user opens it. */
    static PrilavanMainActivity mineTab() {
        PrilavanMainActivity main = Robolectric.buildActivity(PrilavanMainActivity.class).setup().get();
        main.findViewById(R.id.rlMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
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

    /** Posts a form to the backend stand-in as the app does (for a test's setup); returns the reply. */
    static JSONObject post(String path, String... kv) {
        try {
            StringBuilder form = new StringBuilder("key_id=YOUR_KEY_ID&key_secret=YOUR_KEY_SECRET");
            for (int i = 0; i + 1 < kv.length; i += 2) {
                form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(ConstantsUtils.BaseURL + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    body.write(buf, 0, n);
                }
            }
            return JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A top-up bought with money (life order) for target; paid and delivered as asked; returns its id. */
    static String cashOrder(String userZid, String product, String target, boolean paid, boolean delivered) {
        JSONObject info = new JSONObject();
        info.put("zid", userZid);
        info.put("product_id", product);
        info.put("game_userid", target);
        info.put("cardnum", "1");
        String id = post("ofpayCreateOrder.html", "info", info.toString()).getString("orderid");
        if (paid) {
            TestBackend.store().markOrderPaid(id);
        }
        if (delivered) {
            post("ofpayOrderShipping.html", "info", id);
        }
        return id;
    }

    /** A product exchanged for points (the user must hold them), delivered at once. */
    static void exchange(String userZid, String product, String target) {
        JSONObject info = new JSONObject();
        info.put("zid", userZid);
        info.put("product_id", product);
        info.put("game_userid", target);
        info.put("cardnum", "1");
        JSONObject reply = post("phoneCharge.html", "info", info.toString());
        if (!"0".equals(reply.getString("key"))) {
            throw new AssertionError(reply.toJSONString());
        }
    }
}
