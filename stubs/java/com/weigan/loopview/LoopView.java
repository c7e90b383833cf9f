// Stand-in for the LoopView library (com.weigan.loopview), not served on Maven Central:
// a wheel that shows a list of strings with the selected one in the middle. Dragging it up or
// down moves the selection, tapping a row above or below selects that row; when the wheel
// settles the listener gets the selected index. By default the list wraps around.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private boolean loop = true;
    private int selected;
    // how far the wheel has been dragged from the selected item, in pixels (down is positive)
    private float offset;
    private float downY;
    private float lastY;
    private boolean dragging;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setItems(List<String> items) {
        this.items = items;
        if (selected >= items.size()) {
            selected = 0;
        }
        offset = 0;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setNotLoop() {
        loop = false;
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    /**
     * Shows the item at this index as selected, without telling the listener.
     */
    public void setInitPosition(int initPosition) {
        setCurrentPosition(initPosition);
    }

    /**
     * Shows the item at this index as selected, without telling the listener.
     */
    public void setCurrentPosition(int position) {
        if (position >= 0 && position < items.size()) {
            selected = position;
            offset = 0;
            invalidate();
        }
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (paint.getTextSize() * 6), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = items.size();
        if (size == 0) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        // fractional index of the row at the centre line
        float position = selected - offset / h;
        int base = (int) Math.floor(position);
        float frac = position - base;
        int centre = Math.round(position);
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = base + i;
            if (loop) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + (i - frac) * h;
            paint.setColor(base + i == centre ? Color.BLACK : Color.GRAY);
            canvas.drawText(items.get(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    int oldScroll = scrollPosition();
                    offset += event.getY() - lastY;
                    if (!loop) {
                        offset = Math.max((selected - (items.size() - 1)) * h, Math.min(selected * h, offset));
                    }
                    lastY = event.getY();
                    onScrollChanged(0, scrollPosition(), 0, oldScroll);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                int target;
                if (dragging) {
                    target = Math.round(selected - offset / h);
                } else {
                    target = selected + Math.round((event.getY() - getHeight() / 2f) / h);
                }
                settle(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle(Math.round(selected - offset / itemHeight()));
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int scrollPosition() {
        return (int) (selected * itemHeight() - offset);
    }

    /**
     * In this stub a release snaps straight to the target row and tells the listener at once, with
     * no fling momentum and no animated glide. The library's LoopView keeps turning after a fling
     * and eases onto the nearest row before it reports.
     */
    private void settle(int target) {
        int size = items.size();
        if (loop) {
            target = ((target % size) + size) % size;
        } else {
            target = Math.max(0, Math.min(size - 1, target));
        }
        int oldScroll = scrollPosition();
        selected = target;
        offset = 0;
        dragging = false;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(selected);
        }
        onScrollChanged(0, scrollPosition(), 0, oldScroll);
    }
}
