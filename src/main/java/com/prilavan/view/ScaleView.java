package com.prilavan.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.bzsy.graduatedwheelview.GraduatedWheelView;

/**
 * Horizontal ruler for entering a measurement: the graduated wheel under the name the
 * measurement screens use (value type 1 moves in tenths, 2 in whole numbers; each change is
 * reported as (old, new), setCurValue does not report).
 */
public class ScaleView extends GraduatedWheelView {

    public ScaleView(Context context) {
        super(context);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
