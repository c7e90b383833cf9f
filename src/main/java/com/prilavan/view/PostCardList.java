/*
 * A ListView whose height is measured to hold every item rather than scroll, for placing inside
 * another scrolling view.
 */
package com.prilavan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PostCardList extends ListView {

    public PostCardList(Context context) {
        super(context);
    }

    public PostCardList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostCardList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置不滚动
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The largest size a measure spec can encode, under AT_MOST, lets the list grow as tall as
        // its items need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
