package com.ralnebex.redpacketsdk.presenter.impl;

import android.content.Context;

import com.ralnebex.redpacketsdk.RPAuthTokenCallback;
import com.ralnebex.redpacketsdk.bean.TokenData;
import com.ralnebex.redpacketsdk.utils.RPPreferenceManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * sign验证获取RPToken (SIGN): posts the partner, user and sign stored by RPSignCallback.
 * <p>Reply: {"code":"0000","message":"...","data":{"token":"...","expiresIn":seconds}}; any other
 * code, an HTTP error or an unreadable reply is logged to the error log and reported to the
 * callback.
 */
public class RPAuthTokenPresenter {
    private static final String TAG = "RPAuthTokenPresenter";

    /** On the red-packet server: system property redpacket.baseurl, by default the stand-in on this machine. */
    private static final String URL = System.getProperty("redpacket.baseurl", "http://127.0.0.1:8092/") + "api/auth";

    private Context context;
    private RPAuthTokenCallback callback;

    public RPAuthTokenPresenter(Context context, RPAuthTokenCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void initAuthToken(TokenData tokenData) {
        final Map<String, String> params = new HashMap<String, String>();
        ServerCall.put(params, "authMethod", tokenData.authMethod);
        ServerCall.put(params, "appUserId", tokenData.appUserId);
        ServerCall.put(params, "partner", RPPreferenceManager.getInstance().getAuthPartner());
        ServerCall.put(params, "timestamp", RPPreferenceManager.getInstance().getAuthTimestamp());
        ServerCall.put(params, "sign", RPPreferenceManager.getInstance().getAuthSign());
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
