package com.ralnebex.redpacketsdk;

import com.ralnebex.redpacketsdk.utils.LogUtil;
import com.ralnebex.redpacketsdk.utils.RPPreferenceManager;

/**
 * 更新设置回调: records when the settings were last fetched, which RedPacket checks against 2 h.
 */
public class SettingCallback {
    private static final String TAG = "SettingCallback";

    private RedPacket redPacket;

    public SettingCallback(RedPacket redPacket) {
        this.redPacket = redPacket;
    }

    public void onSuccess() {
        LogUtil.debug(TAG, "Setting Updated");
        RPPreferenceManager.getInstance().setSettingExpiresTime(System.currentTimeMillis());
    }
}
