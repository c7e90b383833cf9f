/*
 * Callback passing a cart product, a number string, a per-position boolean map and a position to
 * updateProduct.
 */
package com.prilavan.view;

import com.prilavan.model.SongyaoCartListBean;

import java.util.Map;

public interface SongyaoonCallBackListener {
    /**
     * 业务逻辑
     */
    void updateProduct(SongyaoCartListBean.ShopcartListBean.ProductBean p, String number, Map<Integer, Boolean> radioButtonList, int position);
}
