/*
 * Callback passing a cart list item, its position and a map of checked flags.
 */
package com.prilavan.view;

import com.prilavan.model.ShopCartItemBean;

import java.util.Map;

public interface onRadioButtonCheckedCallBackListener {
	void upChecked(ShopCartItemBean.ShopcartListBean product, int position, Map<Integer, Boolean> checkedMap);
}
