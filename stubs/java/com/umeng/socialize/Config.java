// Stand-in for the Umeng Share SDK (com.umeng.socialize), a share/sign-in service SDK that cannot be had here:
// SDK switches.
package com.umeng.socialize;

public class Config {

    public static boolean DEBUG = false;
}
