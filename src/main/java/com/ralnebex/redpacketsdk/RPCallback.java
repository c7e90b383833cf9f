package com.ralnebex.redpacketsdk;

/**
 * RPToken回调
 */
public interface RPCallback {

    /**
     * A valid RPToken is stored.
     */
    void onSuccess();

    /**
     * No RPToken could be had; code is the server's code, or the HTTP status ("-1" when there is
     * none).
     */
    void onError(String code, String message);
}
