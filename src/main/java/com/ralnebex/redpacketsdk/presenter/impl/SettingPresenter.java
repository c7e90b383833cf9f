package com.ralnebex.redpacketsdk.presenter.impl;

import android.content.Context;

import com.ralnebex.redpacketsdk.SettingCallback;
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
        ServerCall.put(params, "token", RPPreferenceManager.getInstance().getRPToken());
        ServerCall.put(params, "deviceId", RPPreferenceManager.getInstance().getDeviceId());

        ServerCall.post(URL, params, new ServerCall.Reply() {
            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                saveSetting(json.getJSONObject("data"));
                callback.onSuccess();
            }

            @Override
            public void onFailure(String code, String message) {
                ServerCall.logFailure(TAG, URL, code, message);
            }
        });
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
}
