package com.prilavan.view;

public interface onScrollChangedListener {
	/**
	 * Receives the l and t values on each scroll change.
	 */
	void onScrollChanged(int l, int t);
}
