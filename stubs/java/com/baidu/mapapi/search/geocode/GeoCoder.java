// Stand-in for the Baidu Map SDK (com.baidu.mapapi), a map service SDK that cannot be had here:
// with no geocoding service every request is answered at once with a RESULT_NOT_FOUND result.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (listener != null) {
            listener.onGetGeoCodeResult(new GeoCodeResult());
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
