/*
 * Callback reporting a cart product, its list position and a map of per-position checked states.
 */
package com.prilavan.view;

import com.prilavan.model.SongyaoCartListBean;

import java.util.Map;

public interface SongyaoonRadioButtonCheckedCallBackListener {
    /**
     * 业务逻辑
     */
    void upChecked(SongyaoCartListBean.ShopcartListBean.ProductBean p, int position, Map<Integer, Boolean> radioButtonList);
}
