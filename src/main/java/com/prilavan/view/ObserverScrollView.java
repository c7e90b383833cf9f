package com.prilavan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change to a ScrollViewListener (with itself and the new and
 * old offsets) and, on every scroll change, tells an OnScrollToBottomListener whether the bottom of
 * the content is now showing.
 */
public class ObserverScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;
    private OnScrollToBottomListener onScrollToBottomListener;

    public ObserverScrollView(Context context) {
        super(context);
    }

    public ObserverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObserverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean isBottom);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener onScrollToBottomListener) {
        this.onScrollToBottomListener = onScrollToBottomListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
        if (onScrollToBottomListener != null && getChildCount() > 0) {
            View child = getChildAt(0);
            boolean isBottom = t + getHeight() >= child.getHeight() + getPaddingTop() + getPaddingBottom();
            onScrollToBottomListener.onScrollBottomListener(isBottom);
        }
    }
}
