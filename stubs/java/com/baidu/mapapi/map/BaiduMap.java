// Stand-in for the Baidu Map SDK (com.baidu.mapapi), a map service SDK that cannot be had here:
// the map of a MapView; with no map to draw, each call does nothing.
package com.baidu.mapapi.map;

public class BaiduMap {

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }

    public void setMapStatus(MapStatusUpdate update) {
    }

    public void clear() {
    }

    public void addOverlay(MarkerOptions options) {
    }
}
