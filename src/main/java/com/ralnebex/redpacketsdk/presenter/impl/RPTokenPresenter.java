package com.ralnebex.redpacketsdk.presenter.impl;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ralnebex.redpacketsdk.RPTokenCallback;
import com.ralnebex.redpacketsdk.RedPacket;
import com.ralnebex.redpacketsdk.bean.TokenData;
import com.ralnebex.redpacketsdk.utils.FileUtil;
import com.ralnebex.redpacketsdk.utils.RPPreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求RPToken (EASEMOB / YTX): posts the IM identity to the red-packet server.
 * <p>Reply: {"code":"0000","message":"...","data":{"token":"...","expiresIn":seconds}}; any other
 * code, an HTTP error or an unreadable reply is logged to the error log and reported to the
 * callback.
 */
public class RPTokenPresenter {
    private static final String TAG = "RPTokenPresenter";

    /** On the red-packet server: system property redpacket.baseurl, by default the stand-in on this machine. */
    private static final String URL = System.getProperty("redpacket.baseurl", "http://127.0.0.1:8092/") + "api/token";

    private Context context;
    private RPTokenCallback callback;

    public RPTokenPresenter(Context context, RPTokenCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void initRPToken(TokenData tokenData) {
        final Map<String, String> params = new HashMap<String, String>();
        put(params, "authMethod", tokenData.authMethod);
        put(params, "appUserId", tokenData.appUserId);
        put(params, "imToken", tokenData.imToken);
        put(params, "userName", tokenData.userName);
        put(params, "appId", tokenData.appId);
        put(params, "timestamp", tokenData.timestamp);
        put(params, "orgName", tokenData.orgName);
        put(params, "appName", tokenData.appName);
        put(params, "deviceId", RPPreferenceManager.getInstance().getDeviceId());

        StringRequest request = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if ("0000".equals(json.optString("code"))) {
                        JSONObject data = json.getJSONObject("data");
                        long tokenExpiresTime = System.currentTimeMillis() + data.getLong("expiresIn") * 1000;
                        callback.onSuccess(data.getString("token"), tokenExpiresTime);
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

    private void onFailure(String code, String message) {
        long now = System.currentTimeMillis();
        FileUtil.getInstance().writeObjectToFile(FileUtil.getInstance().createObject(TAG, URL, String.valueOf(now), code + " " + message));
        FileUtil.getInstance().checkUpload(now);
        callback.onError(code, message);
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
