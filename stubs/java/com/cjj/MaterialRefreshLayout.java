// Stand-in for the MaterialRefreshLayout library (com.cjj), not served on Maven Central:
// a FrameLayout around one scrolling child. Pulling down while the child is at its top starts
// a refresh (onRefresh); with load-more on, pulling up while the child is at its bottom starts
// loading more (onRefreshLoadMore). Each lasts until finishRefresh / finishRefreshLoadMore.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MaterialRefreshLayout extends FrameLayout {

    private final int touchSlop;
    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private int pull; // 1: pulling down, -1: pulling up, 0: not pulling

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    // which pull the finger's travel so far starts, if any
    private int pullOf(MotionEvent ev) {
        float dy = ev.getY() - downY;
        View content = content();
        if (content == null || refreshing || loadingMore) {
            return 0;
        }
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && loadMore && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            pull = pullOf(ev);
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = pullOf(ev);
                }
                if (pull != 0 && content != null) {
                    // Only the child moves, by half the finger's travel. No header, wave or
                    // progress circle is drawn, unlike the library, which shows these while
                    // pulling and refreshing.
                    content.setTranslationY((ev.getY() - downY) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && pull == 1) {
                    refreshing = true;
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else if (released && pull == -1) {
                    loadingMore = true;
                    if (listener != null) {
                        listener.onRefreshLoadMore(this);
                    }
                }
                pull = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
