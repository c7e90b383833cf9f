/*
 * A ListView that measures every item and takes their full height, so it can be nested in a scroll
 * container without scrolling itself.
 */
package com.prilavan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度取 Integer.MAX_VALUE >> 2 并用 AT_MOST，使列表完全展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec passes through unchanged; only the height constraint is replaced.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
