// Stand-in for the Baidu Location SDK (com.baidu.location), a location service SDK that cannot be had here:
// receives location fixes (the stand-in client delivers none).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
