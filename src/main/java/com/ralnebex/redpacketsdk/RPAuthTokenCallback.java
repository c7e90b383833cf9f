package com.ralnebex.redpacketsdk;

import com.ralnebex.redpacketsdk.bean.TokenData;
import com.ralnebex.redpacketsdk.utils.LogUtil;
import com.ralnebex.redpacketsdk.utils.RPPreferenceManager;

/**
 * sign验证请求回调 (SIGN): stores the token, updates the settings and tells the app.
 */
public class RPAuthTokenCallback {
    private static final String TAG = "RPAuthTokenCallback";

    private RedPacket redPacket;
    private TokenData tokenData;
    private RPCallback rpCallback;

    public RPAuthTokenCallback(RedPacket redPacket, TokenData tokenData, RPCallback rpCallback) {
        this.redPacket = redPacket;
        this.tokenData = tokenData;
        this.rpCallback = rpCallback;
    }

    /**
     * @param tokenExpiresTime expiry time in milliseconds
     */
    public void onSuccess(String rpToken, long tokenExpiresTime) {
        LogUtil.debug(TAG, "RPToken Received By Sign");
        RPPreferenceManager.getInstance().setRPToken(rpToken);
        RPPreferenceManager.getInstance().setTokenExpiresTime(tokenExpiresTime);
        RPPreferenceManager.getInstance().setAppUserId(tokenData.appUserId);
        redPacket.initSetting();
        rpCallback.onSuccess();
    }

    /**
     * The first failure after initContext asks the app for a fresh sign once; every failure is in
     * the error log.
     */
    public void onError(String code, String message) {
        LogUtil.error(TAG, "Auth Token Error :" + code + " " + message);
        if (RPPreferenceManager.getInstance().getRetry()) {
            RPPreferenceManager.getInstance().setRetry(false);
            redPacket.refreshSignAndRPToken(rpCallback);
        }
    }
}
