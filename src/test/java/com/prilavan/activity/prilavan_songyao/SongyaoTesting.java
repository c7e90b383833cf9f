package com.prilavan.activity.prilavan_songyao;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.TestBackend;
import com.prilavan.activity.FamilyTesting;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers of the medicine delivery tests: set-up orders and cart lines, waits, started screens. */
public final class SongyaoTesting {
    private SongyaoTesting() {
    }

    /**
     * Runs the main looper, moving its clock on (screens that load after a delay), until the condition
     * holds, then until the replies still on their way are handled.
     */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        TestBackend.settle();
    }

    /** Puts amount of a medicine into the user's pharmacy cart, as the product pages do. */
    public static void inCart(String user, String medicine, int amount) {
        FamilyTesting.post("mdShopcartAdd.html", "mh_order_shopcart_info.buyer_uid", user,
                "mh_order_shopcart_info.product_id", medicine, "mh_order_shopcart_info.amount", String.valueOf(amount));
    }

    /** A delivery order of one medicine placed as checkout places it; returns its id. */
    public static String order(String user, String pharmacy, String medicine, int amount) {
        JSONObject reply = FamilyTesting.post("sytidd.html", "info", "{\"buyer_uid\":\"" + user
                + "\",\"consignee\":\"王收货\",\"consignee_tel\":\"13900000000\",\"consignee_address\":\"广东省广州市天河区收货路2号\","
                + "\"pharmacy_list\":[{\"pharmacy_id\":\"" + pharmacy + "\",\"remarks\":\"\",\"product_list\":[{\"product_id\":\""
                + medicine + "\",\"amount\":" + amount + "}]}]}");
        return reply.getJSONArray("orderList").getJSONObject(0).getString("zid");
    }

    /** The next screen the activity started (fails when none). */
    public static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen started");
        }
        return intent;
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? -1 : list.getChildCount();
    }

    /** The row of a list that shows this text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (FamilyTesting.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The parameters of the last request the stand-in received on a URL. */
    public static Map<String, String> last(String url) {
        return FamilyTesting.lastParams(url);
    }

    public static List<Map<String, Object>> cart(String user) {
        return TestBackend.store().songyaoCart(user);
    }
}
