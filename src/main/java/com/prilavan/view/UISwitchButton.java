/*
 * Draws a CheckBox as a switch: it measures itself 52×32 dp unless the parent dictates, removes
 * the standard check mark, and paints the track and knob from isChecked() in onDraw.
 */
package com.prilavan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * CheckBox drawn as an on/off switch: a rounded track (green when checked, grey otherwise) with a
 * white knob at the right or left end. Tapping toggles it and reports to the
 * OnCheckedChangeListener like any CompoundButton.
 */
public class UISwitchButton extends CheckBox {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final int defaultWidth;
    private final int defaultHeight;

    public UISwitchButton(Context context) {
        this(context, null);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        // The theme's checkbox style is the default, so the view keeps the clickable, toggling
        // behaviour of a normal CheckBox.
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public UISwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2 this gives 104×64 pixels.
        defaultWidth = (int) (52 * density);
        defaultHeight = (int) (32 * density);
        // Without this, the stock check mark would still be drawn alongside the custom switch.
        setButtonDrawable(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the default unless an exact spec, or an at-most spec smaller than the
        // default, overrides it.
        setMeasuredDimension(resolveSize(defaultWidth, widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so any text set on the CheckBox is not painted.
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(isChecked() ? Color.parseColor("#4cd964") : Color.parseColor("#e5e5e5"));
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // At a height of 64 the track radius is 32 and the knob radius is 28, which leaves a
        // 4-pixel rim of track around the knob.
        float knobRadius = radius - h / 16f;
        // The knob's centre sits one track radius in from the right end when checked, or from the
        // left end otherwise, so it fills that rounded end.
        float cx = isChecked() ? w - radius : radius;
        canvas.drawCircle(cx, radius, knobRadius, paint);
    }
}
