/*
 * The value range and current value come from the BaseScaleView fields mMin, mMax and mValue.
 * Touch moves become whole-unit steps passed to changeValue, and onDraw places each tick relative
 * to mValue, so mValue's tick sits under the centre mark. Sizes are given in dp once and converted
 * with the screen density.
 */
package com.prilavan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Horizontal integer ruler: a fixed centre mark over ticks one unit apart (every tenth long and
 * labelled). Dragging sideways changes the value under the mark and reports each new value.
 */
public class HorizontalScaleView extends BaseScaleView {

    private final float tickSpacing;
    private final float shortTick;
    private final float longTick;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float pending;

    public HorizontalScaleView(Context context) {
        this(context, null);
    }

    public HorizontalScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2, ticks are 16 px apart, short ticks are 24 px tall and long ticks 48 px.
        tickSpacing = 8 * density;
        shortTick = 12 * density;
        longTick = 24 * density;
        tickPaint.setColor(Color.parseColor("#999999"));
        tickPaint.setStrokeWidth(1 * density);
        markPaint.setColor(Color.parseColor("#27a1ec"));
        markPaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                pending = 0;
                if (getParent() != null) {
                    // Keeps scrolling parents from taking over the drag once it has started.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left increases the value, and pending keeps the fractional part between
                // moves. At 16 px spacing, a 40 px move left adds 2.5: two units apply and 0.5
                // stays.
                pending += (lastX - event.getX()) / tickSpacing;
                lastX = event.getX();
                // The cast truncates toward zero, so −1.7 applies −1 and keeps −0.7.
                int units = (int) pending;
                if (units != 0) {
                    pending -= units;
                    // The value is clamped to [mMin, mMax]; at a limit, no change is reported.
                    int newValue = Math.max(mMin, Math.min(mMax, mValue + units));
                    if (newValue != mValue) {
                        changeValue(newValue);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * With wrap_content the ruler is as tall as its ticks and labels.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 this is 48 + 2 × 24 = 96 px.
        int height = (int) (longTick + textPaint.getTextSize() * 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        for (int v = mMin; v <= mMax; v++) {
            float x = centerX + (v - mValue) * tickSpacing;
            // Ticks more than one spacing outside the view are skipped, though the loop still
            // visits the whole range.
            if (x < -tickSpacing || x > getWidth() + tickSpacing) {
                continue;
            }
            boolean isLong = v % 10 == 0;
            canvas.drawLine(x, 0, x, isLong ? longTick : shortTick, tickPaint);
            if (isLong) {
                // The label baseline sits one text height plus 4 px below the end of the long
                // tick.
                canvas.drawText(String.valueOf(v), x, longTick + textPaint.getTextSize() + 4, textPaint);
            }
        }
        // Drawn last so the mark lies over the ticks.
        canvas.drawLine(centerX, 0, centerX, longTick + 4, markPaint);
    }
}
