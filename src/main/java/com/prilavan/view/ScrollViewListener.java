/*
 * Callback reporting a scroll view's new and previous scroll offsets.
 */
package com.prilavan.view;

public interface ScrollViewListener {
	void onScrollChanged(ObserverScrollView scrollView, int x, int y,
			int oldx, int oldy);
}
