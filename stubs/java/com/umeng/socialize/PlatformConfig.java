// Stand-in for the Umeng Share SDK (com.umeng.socialize), a share/sign-in service SDK that cannot be had here:
// keeps the WeChat app id and secret it is given.
package com.umeng.socialize;

public class PlatformConfig {

    static String weixinAppId;
    static String weixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
