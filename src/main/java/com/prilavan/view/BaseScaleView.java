package com.prilavan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the integer rulers: holds the range (0 to 500), the value under the centre mark and the
 * listener told of every new value. setScaleValue moves the ruler to a value and reports it.
 */
public abstract class BaseScaleView extends View {

    protected int mMin = 0;
    protected int mMax = 500;
    protected int mValue = 0;
    protected OnScrollListener mScrollListener;

    public BaseScaleView(Context context) {
        super(context);
    }

    public BaseScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnScrollListener {
        void onScaleScroll(int value);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.mScrollListener = listener;
    }

    public void setScaleValue(int value) {
        changeValue(value);
    }

    /**
     * Clamps the value to the range, redraws, and reports it to the listener.
     */
    protected void changeValue(int value) {
        if (value < mMin) {
            value = mMin;
        } else if (value > mMax) {
            value = mMax;
        }
        mValue = value;
        invalidate();
        if (mScrollListener != null) {
            mScrollListener.onScaleScroll(mValue);
        }
    }
}
