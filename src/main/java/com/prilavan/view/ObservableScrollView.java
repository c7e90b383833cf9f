/*
 * A ScrollView that forwards each scroll change to one optional listener after the platform has
 * handled it. Setting a new listener replaces the old one, and passing null stops the calls.
 */
package com.prilavan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    private onScrollChangedListener onScrollChangedListener;

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        //滚动改变时候执行的方法
        if (onScrollChangedListener != null) {
            // Only the new and old vertical offsets are passed on; the horizontal ones are
            // dropped.
            onScrollChangedListener.onScrollChanged(t, oldt);
        }
    }

    public void setOnScrollChangedListener(onScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }
}
