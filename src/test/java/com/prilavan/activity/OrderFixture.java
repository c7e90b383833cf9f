package com.prilavan.activity;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.TestBackend;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/** Fresh buyers, cart lines, orders and addresses in the stand-in, and small view helpers for the order tests. */
public final class OrderFixture {
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 100000));
    private static final OkHttpClient HTTP = new OkHttpClient();

    private OrderFixture() {
    }

    /** A new account, signed in on the device (userID, mobile, IDcode) as LoginActivity leaves it. */
    public static String signedInBuyer() {
        String mobile = String.format("136%08d", SEQ.incrementAndGet());
        String zid = TestBackend.store().addUser(mobile, "abc123").get("zid").toString();
        Context app = RuntimeEnvironment.getApplication();
        SPUtils.putString(app, "userID", zid);
        SPUtils.putString(app, "mobile", mobile);
        SPUtils.putString(app, "IDcode", "110101199001011234");
        return zid;
    }

    /** Posts a form to the stand-in as the product screens do and returns the parsed reply. */
    public static JSONObject post(String page, String... kv) {
        FormBody.Builder body = new FormBody.Builder().add("key_id", "YOUR_KEY_ID").add("key_secret", "YOUR_KEY_SECRET");
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.add(kv[i], kv[i + 1]);
        }
        Request request = new Request.Builder().url(ConstantsUtils.BaseURL + page).post(body.build()).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts amount of a product into the buyer's mall cart (what "加入购物车" on a product page does). */
    public static void addToCart(String uid, String productId, int amount) {
        post("ShopcartAdd.html", "mh_order_shopcart_info.buyer_uid", uid,
                "mh_order_shopcart_info.product_id", productId, "mh_order_shopcart_info.amount", String.valueOf(amount));
    }

    /** An unpaid mall order of amount of one product ("立即购买"); returns its id. */
    public static String order(String uid, String productId, int amount) {
        String info = "{\"buyer_uid\":\"" + uid + "\",\"product_list\":[{\"product_id\":\"" + productId
                + "\",\"amount\":\"" + amount + "\"}]}";
        return post("CreateOrder.html", "is_up_level", "", "info", info)
                .getJSONArray("list").getJSONObject(0).getJSONObject("order_info").getString("zid");
    }

    /** A delivery address of the buyer (district code from the seed areas). */
    public static void address(String uid, String consignee, String mobile, String areaCode, String detail) {
        post("user_address_insert_json.html", "info", "{\"uid\":\"" + uid + "\",\"consignee\":\"" + consignee
                + "\",\"mobile\":\"" + mobile + "\",\"area_code\":\"" + areaCode + "\",\"address\":\"" + detail
                + "\",\"is_default\":\"0\"}");
    }

    /** Lets posted work, frames and layout run. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static void click(View v) {
        v.performClick();
        idle();
    }

    /** The row view at position of a RecyclerView (laid out). */
    public static View row(RecyclerView list, int position) {
        idle();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    public static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    public static Map<String, Object> firstOrderOf(String uid) {
        for (Map<String, Object> o : TestBackend.store().orders()) {
            if (uid.equals(o.get("buyer_uid"))) {
                return o;
            }
        }
        return null;
    }
}
