/*
 * Callback for slide changes, where status carries one of the three constants: off, scroll start
 * or on.
 */
package com.prilavan.view;

import android.view.View;

public interface OnSlideListener {
    public final  static int SLIDE_STATUS_OFF = 0;
    /**
     * 滚动开始时状态
     */
    public final  static int SLIDE_STATUS_START_SCROLL = 1;
    public final  static int SLIDE_STATUS_ON = 2;
    /**
     * 处理滑动的具体逻辑
     */
    public void onSlide(View view, int status);
}
