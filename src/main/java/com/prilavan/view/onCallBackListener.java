/*
 * Callback passing a cart item, a string, a map of checked flags and a position.
 */
package com.prilavan.view;

import com.prilavan.model.ShopCartItemBean;

import java.util.Map;

public interface onCallBackListener {
	void updateProduct(ShopCartItemBean.ShopcartListBean product, String cbx, Map<Integer, Boolean> mCheckStates, int pos);
}
