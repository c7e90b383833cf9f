package com.ralnebex.redpacketsdk;

/**
 * RPToken回调
 */
public interface RPCallback {

    /**
     * A valid RPToken is stored.
     */
    void onSuccess();
}
