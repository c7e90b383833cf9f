package com.ralnebex.redpacketsdk.presenter.impl;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ralnebex.redpacketsdk.RedPacket;
import com.ralnebex.redpacketsdk.utils.FileUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One form POST of the presenters to the red-packet server, through the SDK's Volley queue. A
 * reply with code "0000" is handed on whole; another code, an unreadable reply or a network error
 * is a failure (code, message).
 */
final class ServerCall {

    interface Reply {
        void onSuccess(JSONObject json) throws JSONException;

        void onFailure(String code, String message);
    }

    private ServerCall() {
    }

    static void post(String url, final Map<String, String> params, final Reply reply) {
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if ("0000".equals(json.optString("code"))) {
                        reply.onSuccess(json);
                    } else {
                        reply.onFailure(json.optString("code"), json.optString("message"));
                    }
                } catch (JSONException e) {
                    reply.onFailure("-1", e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String code = error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : "-1";
                reply.onFailure(code, error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        RedPacket.getInstance().addToRequestQueue(request, RedPacket.REQUEST_TAG);
    }

    /** Writes a failed call to the SDK's error log, which is uploaded when due. */
    static void logFailure(String tag, String url, String code, String message) {
        long now = System.currentTimeMillis();
        FileUtil.getInstance().writeObjectToFile(FileUtil.getInstance().createObject(tag, url, String.valueOf(now), code + " " + message));
        FileUtil.getInstance().checkUpload(now);
    }

    /**
     * Volley refuses null values, so absent fields are left out.
     */
    static void put(Map<String, String> params, String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }
}
