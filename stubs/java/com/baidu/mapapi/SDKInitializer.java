// Stand-in for the Baidu Map SDK (com.baidu.mapapi), a map service SDK that cannot be had here:
// there is nothing to initialise.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
