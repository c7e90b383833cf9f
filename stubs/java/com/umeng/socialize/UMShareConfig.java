// Stand-in for the Umeng Share SDK (com.umeng.socialize), a share/sign-in service SDK that cannot be had here:
// share/sign-in options.
package com.umeng.socialize;

public class UMShareConfig {

    boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean needAuth) {
        needAuthOnGetUserInfo = needAuth;
    }
}
