package com.prilavan.activity;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.TestBackend;
import com.prilavan.utils.ConstantsUtils;
import com.weigan.loopview.LoopView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;


/** Small helpers of the family and reminder tests: set-up calls to the stand-in, view texts, wheel taps. */
public final class FamilyTesting {
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 10000000));
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private FamilyTesting() {
    }

    /** A phone number no other test uses. */
    public static String mobile() {
        return String.format("136%08d", SEQ.incrementAndGet());
    }

    /** A new account; returns its zid. */
    public static String newUser(String mobile) {
        return TestBackend.store().addUser(mobile, "abc123").get("zid").toString();
    }

    /** Posts a form to the stand-in (set-up the tests need that no screen of this area does). */
    public static JSONObject post(String path, String... keyValues) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            body.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(ConstantsUtils.BaseURL + path).post(body.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The parameters of the last request the stand-in received on one of ConstantsUtils' URLs. */
    public static Map<String, String> lastParams(String url) {
        List<com.prilavan.stub.Request> all = TestBackend.store().requests(TestBackend.path(url));
        if (all.isEmpty()) {
            throw new AssertionError("no request to " + url);
        }
        return all.get(all.size() - 1).params;
    }

    /** A paid mall order of one product for the user; returns the order id. */
    public static String paidOrder(String userZid, String productId) {
        JSONObject reply = post("CreateOrder.html", "info",
                "{\"buyer_uid\":\"" + userZid + "\",\"product_list\":[{\"product_id\":\"" + productId + "\",\"amount\":1}]}");
        String orderId = reply.getJSONArray("list").getJSONObject(0).getJSONObject("order_info").getString("zid");
        TestBackend.store().markOrderPaid(orderId);
        return orderId;
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The views of a type under a view, in layout order. */
    public static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The first shown TextView (or Button) under a view with this text. */
    public static TextView withText(View view, String text) {
        for (TextView t : views(view, TextView.class)) {
            if (t.isShown() && text.equals(t.getText().toString())) {
                return t;
            }
        }
        throw new AssertionError("no view shows " + text + " in " + texts(view));
    }

    /** Taps a wheel the given number of rows below (negative: above) its selected row, at text size 18sp. */
    public static void tapWheel(LoopView wheel, int rows) {
        float row = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, wheel.getResources().getDisplayMetrics());
        float y = wheel.getHeight() / 2f + rows * row;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0);
        wheel.dispatchTouchEvent(down);
        wheel.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** Runs the main looper until the replies the test cannot see arrive are handled. */
    public static void settle() {
        TestBackend.settle();
    }
}
