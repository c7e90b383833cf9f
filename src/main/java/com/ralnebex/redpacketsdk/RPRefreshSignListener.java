package com.ralnebex.redpacketsdk;

/**
 * 刷新sign监听: the app fetches a fresh sign from its own server and hands it to the callback.
 */
public interface RPRefreshSignListener {

    void onRefreshSign(RPSignCallback signCallback);
}
