package com.ralnebex.redpacketsdk;

import com.ralnebex.redpacketsdk.bean.TokenData;
import com.ralnebex.redpacketsdk.utils.LogUtil;
import com.ralnebex.redpacketsdk.utils.RPPreferenceManager;

/**
 * RPToken请求回调 (EASEMOB / YTX): stores the token, updates the settings and tells the app.
 */
public class RPTokenCallback {
    private static final String TAG = "RPTokenCallback";

    private RedPacket redPacket;
    private TokenData tokenData;
    private RPCallback rpCallback;

    public RPTokenCallback(RedPacket redPacket, TokenData tokenData, RPCallback rpCallback) {
        this.redPacket = redPacket;
        this.tokenData = tokenData;
        this.rpCallback = rpCallback;
    }

    /**
     * @param tokenExpiresTime expiry time in milliseconds
     */
    public void onSuccess(String rpToken, long tokenExpiresTime) {
        LogUtil.debug(TAG, "RPToken Received");
        RPPreferenceManager.getInstance().setRPToken(rpToken);
        RPPreferenceManager.getInstance().setTokenExpiresTime(tokenExpiresTime);
        // RedPacket compares the YTX userName, or else the appUserId, with this value.
        if ("AUTH_METHOD_YTX".equals(tokenData.authMethod)) {
            RPPreferenceManager.getInstance().setAppUserId(tokenData.userName);
        } else {
            RPPreferenceManager.getInstance().setAppUserId(tokenData.appUserId);
        }
        redPacket.initSetting();
        rpCallback.onSuccess();
    }

    /**
     * The first failure after initContext asks again once; every failure is in the error log.
     */
    public void onError(String code, String message) {
        LogUtil.error(TAG, "RPToken Error :" + code + " " + message);
        if (RPPreferenceManager.getInstance().getRetry()) {
            RPPreferenceManager.getInstance().setRetry(false);
            redPacket.initRPToken(tokenData, rpCallback);
        }
    }
}
