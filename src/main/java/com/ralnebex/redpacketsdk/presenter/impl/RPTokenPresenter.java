package com.ralnebex.redpacketsdk.presenter.impl;

import android.content.Context;

import com.ralnebex.redpacketsdk.RPTokenCallback;
import com.ralnebex.redpacketsdk.bean.TokenData;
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
        ServerCall.put(params, "authMethod", tokenData.authMethod);
        ServerCall.put(params, "appUserId", tokenData.appUserId);
        ServerCall.put(params, "imToken", tokenData.imToken);
        ServerCall.put(params, "userName", tokenData.userName);
        ServerCall.put(params, "appId", tokenData.appId);
        ServerCall.put(params, "timestamp", tokenData.timestamp);
        ServerCall.put(params, "orgName", tokenData.orgName);
        ServerCall.put(params, "appName", tokenData.appName);
        ServerCall.put(params, "deviceId", RPPreferenceManager.getInstance().getDeviceId());

        ServerCall.post(URL, params, new ServerCall.Reply() {
            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                JSONObject data = json.getJSONObject("data");
                long tokenExpiresTime = System.currentTimeMillis() + data.getLong("expiresIn") * 1000;
                callback.onSuccess(data.getString("token"), tokenExpiresTime);
            }

            @Override
            public void onFailure(String code, String message) {
                ServerCall.logFailure(TAG, URL, code, message);
                callback.onError(code, message);
            }
        });
    }
}
