/*
 * Adds only setFlagText on top of TextView; it passes the status string straight to setText, so
 * the label shows whatever text the caller gives.
 */
package com.prilavan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Status label of a coupon row ("已使用", "未使用", "已过期"), set with setFlagText.
 */
public class CustomCouponFlagView extends TextView {

    public CustomCouponFlagView(Context context) {
        super(context);
    }

    public CustomCouponFlagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCouponFlagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFlagText(String text) {
        setText(text);
    }
}
