package com.ralnebex.redpacketsdk.presenter.impl;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ralnebex.redpacketsdk.RedPacket;
import com.ralnebex.redpacketsdk.SettingCallback;
import com.ralnebex.redpacketsdk.utils.FileUtil;
import com.ralnebex.redpacketsdk.utils.RPPreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新设置: fetches the red-packet settings and stores them in RPPreferenceManager.
 * <p>Reply: {"code":"0000","message":"...","data":{"limit":"100","minLimit":"0.01",
 * "maxWithdrawMoney":"5000","minWithdrawMoney":"0.01","jdChargeMaxMoney":"200","maxPacketCount":100,
 * "greetings":["..."],"openUrl":"...","bgUrl":"...","isSha256":false}}; a missing key keeps the
 * stored value.
 */
public class SettingPresenter {
    private static final String TAG = "SettingPresenter";

    /** On the red-packet server: system property redpacket.baseurl, by default the stand-in on this machine. */
    private static final String URL = System.getProperty("redpacket.baseurl", "http://127.0.0.1:8092/") + "api/setting";

    private Context context;
    private SettingCallback callback;

    public SettingPresenter(Context context, SettingCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void initSetting() {
        final Map<String, String> params = new HashMap<String, String>();
        put(params, "token", RPPreferenceManager.getInstance().getRPToken());
        put(params, "deviceId", RPPreferenceManager.getInstance().getDeviceId());

        StringRequest request = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if ("0000".equals(json.optString("code"))) {
                        saveSetting(json.getJSONObject("data"));
                        callback.onSuccess();
                    } else {
                        onFailure(json.optString("code"), json.optString("message"));
                    }
                } catch (JSONException e) {
                    onFailure("-1", e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String code = error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : "-1";
                onFailure(code, error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        RedPacket.getInstance().addToRequestQueue(request, RedPacket.REQUEST_TAG);
    }

    private void saveSetting(JSONObject data) {
        RPPreferenceManager manager = RPPreferenceManager.getInstance();
        manager.setLimit(data.optString("limit", manager.getLimit()));
        manager.setMinLimit(data.optString("minLimit", manager.getMinLimit()));
        manager.setMaxWithdrawMoney(data.optString("maxWithdrawMoney", manager.getMaxWithdrawMoney()));
        manager.setMinWithdrawMoney(data.optString("minWithdrawMoney", manager.getMinWithdrawMoney()));
        manager.setJDMaxChargeMoney(data.optString("jdChargeMaxMoney", manager.getJDMaxChargeMoney()));
        manager.setMaxPacketCount(data.optInt("maxPacketCount", manager.getMaxPacketCount()));
        JSONArray greetings = data.optJSONArray("greetings");
        if (greetings != null) {
            manager.setGreetings(greetings.toString());
        }
        manager.setOpenUrl(data.optString("openUrl", manager.getOpenUrl()));
        manager.setBgUrl(data.optString("bgUrl", manager.getBgUrl()));
        manager.setSHA256(data.optBoolean("isSha256", manager.getSHA256()));
    }

    private void onFailure(String code, String message) {
        long now = System.currentTimeMillis();
        FileUtil.getInstance().writeObjectToFile(FileUtil.getInstance().createObject(TAG, URL, String.valueOf(now), code + " " + message));
        FileUtil.getInstance().checkUpload(now);
    }

    /**
     * Volley refuses null values, so absent fields are left out.
     */
    private static void put(Map<String, String> params, String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }
}
