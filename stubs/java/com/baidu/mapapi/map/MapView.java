// Stand-in for the Baidu Map SDK (com.baidu.mapapi), a map service SDK that cannot be had here:
// an empty view standing where the map would be drawn; its BaiduMap records nothing.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
