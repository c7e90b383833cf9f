/*
 * Callback handing updateProduct two strings, mMemCardNo and number, plus a position.
 */
package com.prilavan.view;

public interface SubCallBackListener {
    /**
     * 业务逻辑
     */
    void updateProduct(String mMemCardNo, String number, int position);
}
