/*
 * One no-argument callback method, startLoadMore, returning nothing to the caller.
 */
package com.prilavan.view;

public interface onStartLoadMoreCallBackListener {
	void startLoadMore();
}
