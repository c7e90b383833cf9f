/*
 * Takes the partner, user id, timestamp and sign that the app got from its own server and writes
 * partner, sign and timestamp to preferences. It then builds a SIGN-method TokenData and asks
 * RedPacket to fetch the RPToken with the caller's RPCallback.
 */
package com.ralnebex.redpacketsdk;

import com.ralnebex.redpacketsdk.bean.TokenData;
import com.ralnebex.redpacketsdk.utils.LogUtil;
import com.ralnebex.redpacketsdk.utils.RPPreferenceManager;

/**
 * 刷新sign回调: stores the sign the app got and asks for the RPToken with it.
 */
public class RPSignCallback {
    private static final String TAG = "RPSignCallback";

    private RedPacket redPacket;
    private RPCallback rpCallback;

    public RPSignCallback(RedPacket redPacket, RPCallback rpCallback) {
        this.redPacket = redPacket;
        this.rpCallback = rpCallback;
    }

    public void onSignSuccess(String partner, String appUserId, String timestamp, String sign) {
        LogUtil.debug(TAG, "Sign Refreshed");
        // RPAuthTokenPresenter reads these three values back from preferences when it posts, so
        // they have to be stored before initAuthToken is called.
        RPPreferenceManager.getInstance().setAuthPartner(partner);
        RPPreferenceManager.getInstance().setAuthSign(sign);
        RPPreferenceManager.getInstance().setAuthTimestamp(timestamp);

        TokenData tokenData = new TokenData();
        // The appUserId travels only in the TokenData and is not written to preferences here.
        tokenData.appUserId = appUserId;
        tokenData.timestamp = timestamp;
        tokenData.authMethod = "AUTH_METHOD_SIGN";
        redPacket.initAuthToken(tokenData, rpCallback);
    }
}
