/*
 * A plain ScrollView with no behaviour of its own; its three constructors pass straight to the
 * matching ScrollView constructors for code, inflation and styled use.
 */
package com.prilavan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView holding the agreement text of XieyiDialog.
 */
public class ScrollBottomScrollView extends ScrollView {

    public ScrollBottomScrollView(Context context) {
        super(context);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
