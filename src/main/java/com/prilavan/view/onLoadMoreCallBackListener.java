/*
 * One no-argument callback method, onLoadMore, returning nothing to the caller.
 */
package com.prilavan.view;

public interface onLoadMoreCallBackListener {
	void onLoadMore();
}
