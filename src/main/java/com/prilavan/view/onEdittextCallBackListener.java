/*
 * Callback passing a content string, a tag and a position.
 */
package com.prilavan.view;

public interface onEdittextCallBackListener {
	void hasContent(String content, String tag, int position);
}
