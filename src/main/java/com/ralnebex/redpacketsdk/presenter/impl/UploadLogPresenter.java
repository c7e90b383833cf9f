package com.ralnebex.redpacketsdk.presenter.impl;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ralnebex.redpacketsdk.RedPacket;
import com.ralnebex.redpacketsdk.utils.FileUtil;
import com.ralnebex.redpacketsdk.utils.LogUtil;
import com.ralnebex.redpacketsdk.utils.RPPreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传错误日志: posts the JSON array text built by FileUtil.uploadLog. On a "0000" reply the log
 * file is deleted and its record count reset; a failure is only logged, so the file waits for the
 * next upload.
 */
public class UploadLogPresenter {
    private static final String TAG = "UploadLogPresenter";

    /** On the red-packet server: system property redpacket.baseurl, by default the stand-in on this machine. */
    private static final String URL = System.getProperty("redpacket.baseurl", "http://127.0.0.1:8092/") + "api/log";

    private Context context;

    public UploadLogPresenter(Context context) {
        this.context = context;
    }

    public void uploadLog(String logData) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("log", logData);
        put(params, "token", RPPreferenceManager.getInstance().getRPToken());
        put(params, "deviceId", RPPreferenceManager.getInstance().getDeviceId());

        StringRequest request = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if ("0000".equals(json.optString("code"))) {
                        FileUtil.getInstance().deleteFile();
                        RPPreferenceManager.getInstance().setFileLength(0);
                        LogUtil.debug(TAG, "Log Uploaded");
                    } else {
                        LogUtil.error(TAG, "Upload Log Error :" + json.optString("code") + " " + json.optString("message"));
                    }
                } catch (JSONException e) {
                    LogUtil.error(TAG, "Upload Log Error :" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.error(TAG, "Upload Log Error :" + error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        RedPacket.getInstance().addToRequestQueue(request, RedPacket.REQUEST_TAG);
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
