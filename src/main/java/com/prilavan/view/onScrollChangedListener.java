package com.prilavan.view;

public interface onScrollChangedListener {
	/**
	 * Receives the new and old vertical scroll offsets on each scroll change.
	 */
	void onScrollChanged(int scrollY, int oldScrollY);
}
