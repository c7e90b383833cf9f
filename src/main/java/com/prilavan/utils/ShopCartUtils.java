package com.prilavan.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Cart calls to the server. The mall cart goes through BaseURL + "ShopcartAdd.html", the
 * pharmacy (送药) cart through BaseURL + "mdShopcartAdd.html"; both take the
 * mh_order_shopcart_info fields product_id, buyer_uid and amount (a positive amount adds, -1 takes
 * one away), the pharmacy cart also pharmacy_id when a product is first put in.
 */
public class ShopCartUtils {

    private static final String SHOPCART_ADD = "ShopcartAdd.html";
    private static final String SONGYAO_SHOPCART_ADD = "mdShopcartAdd.html";

    private static OkHttpClient client;

    /** Puts amount of a product into the user's mall cart; the reply is only logged. */
    public void addToShopCart(Context context, String productId, String buyerUid, String amount) {
        post(context, SHOPCART_ADD, cartParams(productId, buyerUid, amount));
    }

    /**
     * Puts amount of a product of one pharmacy into the user's pharmacy cart and waits for the
     * reply. Returns the reply's "key" as text ("0" on success), or null when the server could
     * not be reached.
     */
    public String addToSongyaoShopCart(Context context, String pharmacyId, String productId, String buyerUid, String amount) {
        Map<String, String> params = cartParams(productId, buyerUid, amount);
        params.put("mh_order_shopcart_info.pharmacy_id", pharmacyId);
        final String url = ConstantsUtils.BaseURL + SONGYAO_SHOPCART_ADD;
        final FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        final String[] result = new String[1];
        // The request runs on its own thread (no network on the main thread); the caller waits
        // for it because it uses the answer at once.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder().url(url).post(body.build()).build();
                try {
                    Response response = client().newCall(request).execute();
                    try {
                        JSONObject jo = JSON.parseObject(response.body().string());
                        result[0] = jo == null ? null : jo.getString("key");
                    } finally {
                        response.close();
                    }
                } catch (IOException e) {
                    Log.e("TAG", e.toString());
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result[0];
    }

    /** One more of a product in the mall cart. */
    public static void addOneShopCart(Context context, String buyerUid, String productId) {
        post(context, SHOPCART_ADD, cartParams(productId, buyerUid, "1"));
    }

    /** One less of a product in the mall cart. */
    public static void subOneShopCart(Context context, String buyerUid, String productId) {
        post(context, SHOPCART_ADD, cartParams(productId, buyerUid, "-1"));
    }

    /** One more of a product in the pharmacy cart. */
    public static void songyaoAddOneShopCart(Context context, String buyerUid, String productId) {
        post(context, SONGYAO_SHOPCART_ADD, cartParams(productId, buyerUid, "1"));
    }

    /** One less of a product in the pharmacy cart. */
    public static void songyaoSubOneShopCart(Context context, String buyerUid, String productId) {
        post(context, SONGYAO_SHOPCART_ADD, cartParams(productId, buyerUid, "-1"));
    }

    private static Map<String, String> cartParams(String productId, String buyerUid, String amount) {
        Map<String, String> params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mh_order_shopcart_info.product_id", productId);
        params.put("mh_order_shopcart_info.buyer_uid", buyerUid);
        params.put("mh_order_shopcart_info.amount", amount);
        return params;
    }

    private static void post(final Context context, String page, final Map<String, String> params) {
        final String url = ConstantsUtils.BaseURL + page;
        MyOkHttp.get().post(context, url, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.d("ShopCartUtils", response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(context, error_msg + statusCode, url, params);
                Log.e("TAG", error_msg);
            }
        });
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
