// Stand-in for the FlycoTabLayout library (com.flyco.tablayout), not served on Maven Central:
// the tree only binds this view from its layout and calls nothing on it, so it is a plain
// horizontally scrolling container.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class SlidingTabLayout extends HorizontalScrollView {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
