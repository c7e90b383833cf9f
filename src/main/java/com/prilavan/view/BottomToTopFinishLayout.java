/*
 * Scroll view that inspects each gesture in dispatchTouchEvent. On down it records the start Y and
 * whether more content lies below. On up it measures the upward drag and calls the listener past
 * the threshold. Every event still goes on to ScrollView, so normal scrolling is unaffected.
 */
package com.prilavan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that calls its OnFinishListener when, with the content already scrolled to the
 * bottom, the user drags upwards by more than 100dp (a bottom-to-top swipe to leave the screen).
 */
public class BottomToTopFinishLayout extends ScrollView {

    private OnFinishListener onFinishListener;
    private final float finishDistance;
    private float downY;
    private boolean downAtBottom;

    public BottomToTopFinishLayout(Context context) {
        this(context, null);
    }

    public BottomToTopFinishLayout(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public BottomToTopFinishLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 100dp in pixels, e.g. 300px at density 3.0; a drag must exceed this.
        finishDistance = 100 * context.getResources().getDisplayMetrics().density;
    }

    public interface OnFinishListener {
        void onFinish();
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // canScrollVertically(1) is false when no content lies below, so only gestures
                // that start at the bottom count.
                downAtBottom = !canScrollVertically(1);
                break;
            case MotionEvent.ACTION_UP:
                // Y grows downward, so downY minus the up Y is positive for an upward drag: down
                // at 900 and up at 550 gives 350, which beats 300.
                if (downAtBottom && downY - ev.getY() > finishDistance && onFinishListener != null) {
                    onFinishListener.onFinish();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
