package com.prilavan.view;

/**
 * Asks an order list to reload after an order was changed from one of its rows.
 */
public interface DingdanRefresh {
    void shuaxin();
}
