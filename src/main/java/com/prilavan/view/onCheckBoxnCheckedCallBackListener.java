/*
 * Callback passing a community list item, its position and a checked-flag map.
 */
package com.prilavan.view;

import com.prilavan.model.CommunityBean;

import java.util.Map;

public interface onCheckBoxnCheckedCallBackListener {
	void setChecked(CommunityBean.ListBean product, int position, Map<Integer, Boolean> checkedMap);
}
