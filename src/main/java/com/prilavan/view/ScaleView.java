package com.prilavan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.bzsy.graduatedwheelview.GraduatedWheelView;

/**
 * Horizontal ruler for entering a measurement: a fixed centre mark over a scale that is dragged
 * sideways. Value type 1 moves in steps of 0.1, value type 2 in steps of 1; every tenth tick is
 * long and labelled. Each change of the value under the mark is reported as (old, new). setCurValue
 * does not report.
 */
public class ScaleView extends View {

    private float minVal = 0;
    private float maxVal = 100;
    private float curValue = 0;
    private float step = 0.1f;
    private GraduatedWheelView.OnValueChangedListener onValueChangedListener;

    private final float tickSpacing;
    private final float shortTick;
    private final float longTick;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Position in steps from minVal while dragging; snapped when the value is read. */
    private float position;
    private float lastX;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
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

    public void setMinVal(float minVal) {
        this.minVal = minVal;
        syncPosition();
    }

    public void setMaxVal(float maxVal) {
        this.maxVal = maxVal;
        syncPosition();
    }

    public void setCurValue(float curValue) {
        this.curValue = curValue;
        syncPosition();
    }

    /**
     * 1: steps of 0.1; 2: steps of 1.
     */
    public void setValueType(int valueType) {
        step = valueType == 2 ? 1f : 0.1f;
        curValue = snap(curValue);
        syncPosition();
    }

    public void setOnValueChangedListener(GraduatedWheelView.OnValueChangedListener onValueChangedListener) {
        this.onValueChangedListener = onValueChangedListener;
    }

    private void syncPosition() {
        position = (curValue - minVal) / step;
        invalidate();
    }

    private float snap(float value) {
        float snapped = minVal + Math.round((value - minVal) / step) * step;
        return Math.round(snapped * 10) / 10f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                lastX = event.getX();
                position -= dx / tickSpacing;
                float maxPosition = (maxVal - minVal) / step;
                if (position < 0) {
                    position = 0;
                } else if (position > maxPosition) {
                    position = maxPosition;
                }
                float newValue = snap(minVal + position * step);
                if (newValue != curValue) {
                    float oldValue = curValue;
                    curValue = newValue;
                    if (onValueChangedListener != null) {
                        onValueChangedListener.onChanged(oldValue, newValue);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                syncPosition();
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
        int height = (int) (longTick + textPaint.getTextSize() * 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        int steps = Math.round((maxVal - minVal) / step);
        for (int i = 0; i <= steps; i++) {
            float x = centerX + (i - position) * tickSpacing;
            if (x < -tickSpacing || x > getWidth() + tickSpacing) {
                continue;
            }
            boolean isLong = i % 10 == 0;
            canvas.drawLine(x, 0, x, isLong ? longTick : shortTick, tickPaint);
            if (isLong) {
                float value = Math.round((minVal + i * step) * 10) / 10f;
                String label = value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
                canvas.drawText(label, x, longTick + textPaint.getTextSize() + 4, textPaint);
            }
        }
        canvas.drawLine(centerX, 0, centerX, longTick + 4, markPaint);
    }
}
