package com.prilavan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ScrollingView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * SwipeRefreshLayout that adds load-more: pulling up when its list is already at the bottom calls
 * the OnLoadListener once and shows a bar along the bottom edge (cycling through the colours given
 * to setBottomColor) until setLoading(false). Pull-down refresh is the inherited behaviour, with
 * the inherited OnRefreshListener.
 */
public class SwipeRefreshLoadingLayout extends SwipeRefreshLayout {

    private static final long COLOR_STEP_MS = 150;

    private OnLoadListener onLoadListener;
    private boolean loading = false;
    private final int touchSlop;
    private final int barHeight;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] bottomColors = {0xff3f51b5, 0xff3f51b5, 0xff3f51b5, 0xff3f51b5};
    private int colorIndex = 0;
    private float downY;
    private float lastY;

    public SwipeRefreshLoadingLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        barHeight = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public SwipeRefreshLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * Receives a pull-up at the bottom of the list. Call setLoading(false) when the page is in.
     */
    public interface OnLoadListener {
        void onLoad();
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        colorIndex = 0;
        invalidate();
    }

    /**
     * The four arguments are colour resource ids for the load-more bar.
     */
    public void setBottomColor(int color1, int color2, int color3, int color4) {
        bottomColors = new int[]{
                ContextCompat.getColor(getContext(), color1),
                ContextCompat.getColor(getContext(), color2),
                ContextCompat.getColor(getContext(), color3),
                ContextCompat.getColor(getContext(), color4)};
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                lastY = ev.getY();
                if (canLoad()) {
                    setLoading(true);
                    onLoadListener.onLoad();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canLoad() {
        if (onLoadListener == null || loading || isRefreshing()) {
            return false;
        }
        if (downY - lastY < touchSlop) {
            return false;
        }
        View target = getScrollTarget();
        return target != null && !target.canScrollVertically(1);
    }

    /**
     * The list inside this layout: the first scrolling view under the content child (the child
     * that is not the refresh spinner), or the content child itself.
     */
    private View getScrollTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof ImageView)) {
                View scrolling = findScrolling(child);
                return scrolling != null ? scrolling : child;
            }
        }
        return null;
    }

    private View findScrolling(View view) {
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrolling(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (loading) {
            barPaint.setColor(bottomColors[colorIndex % bottomColors.length]);
            canvas.drawRect(0, getHeight() - barHeight, getWidth(), getHeight(), barPaint);
            colorIndex++;
            postInvalidateDelayed(COLOR_STEP_MS);
        }
    }
}
