// Stand-in for the GraduatedWheelView library (com.github.bzsy.graduatedwheelview), not served
// on Maven Central: a horizontal graduated ruler between a minimum and a maximum; dragging it
// sideways moves the value under the centre mark, in steps of 0.1 (value type 1) or 1 (any other
// type), and every change is reported to the listener.
package com.github.bzsy.graduatedwheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class GraduatedWheelView extends View {

    public interface OnValueChangedListener {
        void onChanged(float oldVal, float newVal);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float minVal = 0;
    private float maxVal = 100;
    private float curValue = 0;
    private int valueType = 2;
    private OnValueChangedListener listener;
    private float downX;
    private float downValue;

    public GraduatedWheelView(Context context) {
        this(context, null);
    }

    public GraduatedWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
    }

    public void setMinVal(float minVal) {
        this.minVal = minVal;
        invalidate();
    }

    public void setMaxVal(float maxVal) {
        this.maxVal = maxVal;
        invalidate();
    }

    /**
     * Moves the ruler to this value, without telling the listener.
     */
    public void setCurValue(float curValue) {
        this.curValue = curValue;
        invalidate();
    }

    /**
     * 1: the value moves in tenths; any other type: in whole numbers.
     */
    public void setValueType(int valueType) {
        this.valueType = valueType;
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    // ticks per unit of value
    private int scale() {
        return valueType == 1 ? 10 : 1;
    }

    private float tickSpacing() {
        return 8 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (300 * density), widthMeasureSpec),
                resolveSize((int) (60 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int scale = scale();
        float spacing = tickSpacing();
        float centerX = getWidth() / 2f;
        float current = curValue * scale;
        int half = (int) (centerX / spacing) + 1;
        int first = Math.max(Math.round(minVal * scale), (int) Math.floor(current) - half);
        int last = Math.min(Math.round(maxVal * scale), (int) Math.ceil(current) + half);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(density);
        for (int tick = first; tick <= last; tick++) {
            float x = centerX + (tick - current) * spacing;
            boolean major = tick % 10 == 0;
            canvas.drawLine(x, 0, x, (major ? 24 : 12) * density, paint);
            if (major) {
                canvas.drawText(String.valueOf(tick / scale), x, 40 * density, paint);
            }
        }
        paint.setColor(Color.RED);
        paint.setStrokeWidth(2 * density);
        canvas.drawLine(centerX, 0, centerX, 30 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downValue = curValue;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int scale = scale();
                int ticks = Math.round(downValue * scale - (event.getX() - downX) / tickSpacing());
                ticks = Math.max(Math.round(minVal * scale), Math.min(Math.round(maxVal * scale), ticks));
                float newValue = ticks / (float) scale;
                if (newValue != curValue) {
                    float oldValue = curValue;
                    curValue = newValue;
                    invalidate();
                    if (listener != null) {
                        listener.onChanged(oldValue, newValue);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
