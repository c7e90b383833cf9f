// Stand-in for the Yuntongxun IM SDK device (com.yuntongxun.ecsdk.ECDevice), an IM service SDK
// that cannot be had here: nobody is ever signed in, so logout completes at once, unInitial has
// nothing to release, and the token data read by reflection (getDataMap) is empty.
package com.yuntongxun.ecsdk;

import java.util.HashMap;
import java.util.Map;

public class ECDevice {

    public interface OnLogoutListener {
        void onLogout();
    }

    private ECDevice() {
    }

    public static void logout(OnLogoutListener listener) {
        listener.onLogout();
    }

    public static void unInitial() {
    }

    // read through reflection by RedPacket; its toString() is the JSON object "{}"
    private Map<String, String> getDataMap() {
        return new HashMap<>();
    }
}
