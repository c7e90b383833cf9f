// Stand-in for the Baidu Map SDK (com.baidu.mapapi), a map service SDK that cannot be had here:
// a marker image, by resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
