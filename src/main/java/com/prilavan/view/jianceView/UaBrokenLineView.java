/*
 * Draws a broken-line chart on a Canvas: black axes, two labelled dashed reference lines, x-axis
 * ticks, and a cyan polyline through points whose dots are coloured by which of three value bands
 * they fall in. Callers pick a layout with setType or setMeasureType, fill the X and Y lists
 * through setXData and setYData, then call drawBrokenLine so that onDraw plots them. onMeasure
 * derives the grid spacing that every later coordinate uses, so sizing must happen before drawing.
 * The two lists and the isFinish flag are shared by the setters, clearIfDrawn and onDraw, and
 * onDraw reads both lists index by index.
 */
package com.prilavan.view.jianceView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.prilavan.prilavan.R;

import java.util.ArrayList;

/**
 * Both constructors only forward to View, so every setting below keeps its default until a setter
 * changes it.
 */
public class UaBrokenLineView extends View {

    /**
     * Set only in onMeasure and used as the drawing bounds; both stay 0 until the first measure
     * pass.
     */
    private int mWidth, mHeight;
    /**
     * LEFTUPX is the x position of the y axis, xHeight is the strip left below the x axis for
     * labels, and firstValue and SecValue split Y values into three bands: below, between and
     * above. LEFTUPY is read only as the end x of the x-axis ticks, where it equals LEFTUPX.
     */
    private int LEFTUPX = 50, LEFTUPY = 50, firstValue = 149, SecValue = 416, xHeight = 40, LEFTRIGHTSPACE = 0, LEFTRIGHTSPACE_WEEK = 0;
    /**
     * Pixel height of one band, derived from mHeight in onMeasure; data positions are offsets from
     * one or two multiples of it above the x axis.
     */
    private float UPDOWNSPACE = 0;
    private Paint paint;
    private String mType = "";
    /**
     * Parallel lists read by index in onDraw, so mListY needs at least as many entries as mListX;
     * in layout "2" mListX holds date numbers used as labels rather than positions.
     */
    private ArrayList<Integer> mListX = new ArrayList<>(), mListY = new ArrayList<>();
    /**
     * Set after each draw and read by clearIfDrawn to decide when the next setter call starts a
     * fresh data set.
     */
    private boolean isFinish;
    private int count = 1, number = 1;
    /**
     * Gate for plotting data; until drawBrokenLine sets it, onDraw paints only the axes and
     * labels.
     */
    private boolean isOne;

    public UaBrokenLineView(Context context) {
        super(context);
    }

    public UaBrokenLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes must come in as EXACTLY; an AT_MOST spec throws, so wrap_content in a layout
        // fails here.
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthSpecMode == MeasureSpec.EXACTLY) {
            mWidth = widthSpecSize;
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            throw new IllegalArgumentException("width must be EXACTLY,you should set like android:width=\"200dp\"");
        }
        // This second block gives mWidth the spec size in every mode, including UNSPECIFIED, which
        // the first block leaves untouched.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            mWidth = widthSpecSize;
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            mWidth = widthSpecSize;
        } else {
            mWidth = widthSpecSize;
        }

        // An UNSPECIFIED height spec matches neither branch, so mHeight keeps its previous value,
        // 0 on the first pass.
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            mHeight = heightSpecSize;
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            throw new IllegalArgumentException("height must be EXACTLY,you should set like android:height=\"200dp\"");
        }
        // One of 24 hour slots and one of 7 day slots across the width less 80 px; width 560 gives
        // 480 / 24 = 20 and 480 / 7 = 68, and a width under 104 px is clamped to 1 so the tick
        // loops in onDraw always advance.
        LEFTRIGHTSPACE = Math.max(1, (mWidth - 80) / 24);
        LEFTRIGHTSPACE_WEEK = Math.max(1, (mWidth - 80) / 7);
        // Integer division happens before the float assignment: a height of 601 gives 200, not
        // 200.33.
        UPDOWNSPACE = mHeight / 3;

        setMeasuredDimension(mWidth, mHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The shared Paint is reset on each draw so that text sizes changed later in this method
        // do not leak into the next frame.
        getPaint().reset();
        getPaint().setColor(Color.parseColor("#A5A5A5"));
        getPaint().setStrokeWidth(5);
        getPaint().setColor(Color.parseColor("#000000"));
        //画x轴
        canvas.drawLine(LEFTUPX, mHeight - xHeight, mWidth, mHeight - xHeight, getPaint());
        //画y轴
        canvas.drawLine(LEFTUPX, 0, LEFTUPX, mHeight - xHeight, getPaint());
        //mmol/L
        getPaint().setTextSize(10);
        // Unit caption in the top-left corner at 10 px text; the size is raised to 20 for the
        // scale labels that follow.
        canvas.drawText("(mmol/L)", 0, 10, getPaint());
        getPaint().setTextSize(20);
        //等分y轴刻度
        for (int i = 1; UPDOWNSPACE * i < mHeight; i++) {
            // With UPDOWNSPACE at a third of the height this loop runs for i = 1, 2 and sometimes
            // 3, but only the first two steps draw; each reference line sits 25 px below its band
            // boundary, and its label is drawn 5 px lower still.
            if (i == 1) {
                canvas.drawLine(LEFTUPX, mHeight - xHeight - UPDOWNSPACE * i + 25, LEFTUPX - 10, mHeight - xHeight - UPDOWNSPACE * i + 25, getPaint());
                canvas.drawText("149", 0, mHeight - xHeight - UPDOWNSPACE * i + 25 + 5, getPaint());

                //画虚线
                for (int j = 0; LEFTRIGHTSPACE * j < mWidth; j++) {
                    // The first dash starts at the y axis and is 20 px long; later dashes are 10
                    // px long, one per slot, and stop after slot 24 even if the width allows more.
                    if (j == 0) {
                        canvas.drawLine(LEFTUPX, mHeight - xHeight - UPDOWNSPACE * i + 25, LEFTUPX + 20, mHeight - xHeight - UPDOWNSPACE * i + 25, getPaint());
                    } else if (j > 0 && j < 25) {
                        canvas.drawLine(LEFTUPX + j * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE * i + 25, LEFTUPX + j * LEFTRIGHTSPACE + 10, mHeight - xHeight - UPDOWNSPACE * i + 25, getPaint());
                    }
                }
            }
            if (i == 2) {
                canvas.drawLine(LEFTUPX, mHeight - xHeight - UPDOWNSPACE * i + 25, LEFTUPX - 10, mHeight - xHeight - UPDOWNSPACE * i + 25, getPaint());
                canvas.drawText("416", 0, mHeight - xHeight - UPDOWNSPACE * i + 25 + 5, getPaint());

                //画虚线
                for (int j = 0; LEFTRIGHTSPACE * j < mWidth; j++) {
                    if (j == 0) {
                        canvas.drawLine(LEFTUPX, mHeight - xHeight - UPDOWNSPACE * i + 25, LEFTUPX + 20, mHeight - xHeight - UPDOWNSPACE * i + 25, getPaint());
                    } else if (j > 0 && j < 25) {
                        canvas.drawLine(LEFTUPX + j * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE * i + 25, LEFTUPX + j * LEFTRIGHTSPACE + 10, mHeight - xHeight - UPDOWNSPACE * i + 25, getPaint());
                    }
                }
            }
            if (i == 2.9) {
                canvas.drawLine(LEFTUPX, mHeight - xHeight - UPDOWNSPACE * i, LEFTUPX - 10, mHeight - xHeight - UPDOWNSPACE * i, getPaint());
            }
        }
        //等分x轴刻度日
        if (mType.equals("1")) {
            // Day layout: one tick per LEFTRIGHTSPACE slot, 10 px tall, hanging from the x axis
            // down to 30 px above the bottom.
            canvas.drawText("(时)", LEFTUPX - xHeight, mHeight - 10, getPaint());
            // The loop runs while the tick stays inside the width; with 24 slots of (mWidth - 80)
            // / 24 that covers i up to 24, so all three labels appear.
            for (int i = 1; LEFTRIGHTSPACE * i < mWidth; i++) {
                canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE * i, mHeight - xHeight, LEFTUPY + LEFTRIGHTSPACE * i, mHeight - 30, getPaint());
                if (i == 1) {
                    // Labelled on the first pass, but placed at the y axis itself, the zero slot,
                    // not at tick 1.
                    canvas.drawText("0", LEFTUPX - 5, mHeight - 10, getPaint());
                }
                if (i == 12) {
                    canvas.drawText("12", LEFTUPX + LEFTRIGHTSPACE * i - 5, mHeight - 10, getPaint());
                }
                // Drawn during pass 23 at position 24, one slot further right, so the label sits
                // under the last slot boundary.
                if (i == 23) {
                    canvas.drawText("24", LEFTUPX + LEFTRIGHTSPACE * i + LEFTRIGHTSPACE - 5, mHeight - 10, getPaint());
                }
            }
        } else if (mType.equals("2")) {
            // Date layout: seven slots of LEFTRIGHTSPACE_WEEK, and smaller text so that the
            // month-day labels fit in a slot.
            getPaint().setTextSize(15);
            //等分x轴刻度周
            for (int m = 1; LEFTRIGHTSPACE_WEEK * m <= mWidth; m++) {
                // The tick loop uses <= so a tick may land exactly on the right edge.
                canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * m, mHeight - xHeight, LEFTUPY + LEFTRIGHTSPACE_WEEK * m, mHeight - 30, getPaint());
                // Each branch draws labels only when m equals the list size, so the full set of
                // labels is drawn once, at the step matching the point count; with more than 7
                // entries no branch matches and no dates are labelled.
                if (m == 1) {
                    if(mListX.size() == 1){
                        String time = String.valueOf(mListX.get(0));
                        // mListX entries are read as month then two-digit day: 315 gives 3月15日 and
                        // 1205 gives 12月05日. A value with fewer than three digits makes substring
                        // throw.
                        if(time.length() < 4){
                            canvas.drawText(time.substring(0, 1) + "月" + time.substring(1,3) + "日", LEFTUPX + LEFTRIGHTSPACE_WEEK * m - 25, mHeight - 10, getPaint());
                        }else{
                            canvas.drawText(time.substring(0, 2) + "月" + time.substring(2,4) + "日", LEFTUPX + LEFTRIGHTSPACE_WEEK * m - 25, mHeight - 10, getPaint());
                        }
                    }
                } else if (m == 2) {
                    // Label n is centred roughly under slot n + 1, matching where onDraw later
                    // places data point n.
                    if(mListX.size() == 2){
                        for(int n= 0; n < mListX.size(); n++){
                            String time = String.valueOf(mListX.get(n));
                            if(time.length() < 4){
                                canvas.drawText(time.substring(0, 1) + "月" + time.substring(1,3) + "日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (n + 1) - 25, mHeight - 10, getPaint());
                            }else{
                                canvas.drawText(time.substring(0, 2) + "月" + time.substring(2,4) + "日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (n + 1) - 25, mHeight - 10, getPaint());
                            }
                        }
                    }
                } else if (m == 3) {
                    if(mListX.size() == 3){
                        for(int n= 0; n < mListX.size(); n++){
                            String time = String.valueOf(mListX.get(n));
                            if(time.length() < 4){
                                canvas.drawText(time.substring(0, 1) + "月" + time.substring(1,3) + "日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (n + 1) - 25, mHeight - 10, getPaint());
                            }else{
                                canvas.drawText(time.substring(0, 2) + "月" + time.substring(2,4) + "日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (n + 1) - 25, mHeight - 10, getPaint());
                            }
                        }
                    }
                }else if (m == 4) {
                    if(mListX.size() == 4){
                        for(int n= 0; n < mListX.size(); n++){
                            String time = String.valueOf(mListX.get(n));
                            if(time.length() < 4){
                                canvas.drawText(time.substring(0, 1) + "月" + time.substring(1,3) + "日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (n + 1) - 25, mHeight - 10, getPaint());
                            }else{
                                canvas.drawText(time.substring(0, 2) + "月" + time.substring(2,4) + "日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (n + 1) - 25, mHeight - 10, getPaint());
                            }
                        }
                    }
                }else if (m == 5) {
                    if(mListX.size() == 5){
                        for(int n= 0; n < mListX.size(); n++){
                            String time = String.valueOf(mListX.get(n));
                            if(time.length() < 4){
                                canvas.drawText(time.substring(0, 1) + "月" + time.substring(1,3) + "日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (n + 1) - 25, mHeight - 10, getPaint());
                            }else{
                                canvas.drawText(time.substring(0, 2) + "月" + time.substring(2,4) + "日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (n + 1) - 25, mHeight - 10, getPaint());
                            }
                        }
                    }
                }else if (m == 6) {
                    if(mListX.size() == 6){
                        for(int n= 0; n < mListX.size(); n++){
                            String time = String.valueOf(mListX.get(n));
                            if(time.length() < 4){
                                canvas.drawText(time.substring(0, 1) + "月" + time.substring(1,3) + "日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (n + 1) - 25, mHeight - 10, getPaint());
                            }else{
                                canvas.drawText(time.substring(0, 2) + "月" + time.substring(2,4) + "日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (n + 1) - 25, mHeight - 10, getPaint());
                            }
                        }
                    }
                }else if (m == 7) {
                    if(mListX.size() == 7){
                        for(int n= 0; n < mListX.size(); n++){
                            String time = String.valueOf(mListX.get(n));
                            if(time.length() < 4){
                                canvas.drawText(time.substring(0, 1) + "月" + time.substring(1,3) + "日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (n + 1) - 25, mHeight - 10, getPaint());
                            }else{
                                canvas.drawText(time.substring(0, 2) + "月" + time.substring(2,4) + "日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (n + 1) - 25, mHeight - 10, getPaint());
                            }
                        }
                    }
                }
            }
        }
        // Fresh paints per draw: paintX for the cyan segments, and paint for the dots, whose
        // colour is set per point.
        if(isOne){
            Paint paint = new Paint();
            Paint paintX = new Paint();
            paintX.setColor(Color.parseColor("#00BCD4"));
            paintX.setAntiAlias(true);
            paintX.setStrokeWidth(5);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);

            // Day layout places a point at LEFTUPX + mListX * LEFTRIGHTSPACE, so mListX holds slot
            // indexes 0 to 24.
            if (mType.equals("1")) {
                // Segments join each point to the one before it, so the loop draws nothing for
                // index 0 and needs at least two points to draw a line.
                for (int o = 0; o < mListX.size(); o++) {
                    if (o > 0) {
                        // Each branch covers one pairing of the bands of the two endpoints and
                        // uses each band's own formula; because every test is strict, a segment
                        // with an endpoint exactly at firstValue or SecValue matches no branch and
                        // is not drawn.
                        if(mListY.get(o-1) < firstValue && mListY.get(o) < firstValue){
                            // Low band: firstValue sits one UPDOWNSPACE above the x axis and
                            // smaller values move down. At a height of 600, base 560 and
                            // UPDOWNSPACE 200, a value of 99 lands at 560 - 200 + 50 * 2 = 460.
                            canvas.drawLine(LEFTUPX + mListX.get(o-1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE + (firstValue-mListY.get(o-1)) * (UPDOWNSPACE /100), LEFTUPX + mListX.get(o) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE + (firstValue-mListY.get(o)) * (UPDOWNSPACE /100), paintX);
                        }else if(mListY.get(o-1) < firstValue && mListY.get(o) > firstValue && mListY.get(o) < SecValue){
                            // Middle-band ends use (UPDOWNSPACE / 10) * 0.1f, the same 2 px per
                            // unit at a height of 600; a value of 249 lands at 560 - 200 - 100 * 2
                            // = 160.
                            canvas.drawLine(LEFTUPX + mListX.get(o-1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE + (firstValue-mListY.get(o-1)) * (UPDOWNSPACE /100), LEFTUPX + mListX.get(o) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE - (mListY.get(o)-firstValue) * (UPDOWNSPACE /10) * 0.1f, paintX);
                        }else if(mListY.get(o-1) > SecValue && mListY.get(o) > SecValue){
                            // UPDOWNSPACE / 100 px per unit: a height of 600 gives 200 / 100 = 2 px,
                            // and a height of 220 gives 73 / 100 = 0.73 px.
                            canvas.drawLine(LEFTUPX + mListX.get(o-1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE * 2 -  (mListY.get(o - 1) - SecValue) * (UPDOWNSPACE /100), LEFTUPX + mListX.get(o) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE *2 - (mListY.get(o) - SecValue) * (UPDOWNSPACE /100), paintX);
                        }else if(mListY.get(o-1) > firstValue && mListY.get(o-1) < SecValue && mListY.get(o) > firstValue && mListY.get(o) < SecValue){
                            // Both ends in the middle band are measured up from the firstValue
                            // line, so a rise in value draws upward.
                            canvas.drawLine(LEFTUPX + mListX.get(o-1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE - (mListY.get(o - 1) - firstValue) * (UPDOWNSPACE /10) * 0.1f, LEFTUPX + mListX.get(o) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE - (mListY.get(o) - firstValue) * (UPDOWNSPACE /10) * 0.1f, paintX);
                        }else if(mListY.get(o-1) > firstValue && mListY.get(o-1) < SecValue && mListY.get(o) < firstValue){
                            canvas.drawLine(LEFTUPX + mListX.get(o-1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE - (mListY.get(o - 1) - firstValue) * (UPDOWNSPACE /10) * 0.1f, LEFTUPX + mListX.get(o) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE + (firstValue-mListY.get(o)) * (UPDOWNSPACE /100), paintX);
                        }else if(mListY.get(o-1) > SecValue && mListY.get(o) > firstValue && mListY.get(o) < SecValue){
                            canvas.drawLine(LEFTUPX + mListX.get(o-1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE * 2 -  (mListY.get(o - 1) - SecValue) * (UPDOWNSPACE /100), LEFTUPX + mListX.get(o) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE - (mListY.get(o) - firstValue) * (UPDOWNSPACE /10) * 0.1f, paintX);
                        }else if(mListY.get(o-1) > firstValue && mListY.get(o-1) < SecValue && mListY.get(o) > SecValue){
                            canvas.drawLine(LEFTUPX + mListX.get(o-1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE - (mListY.get(o - 1) - firstValue) * (UPDOWNSPACE /10) * 0.1f, LEFTUPX + mListX.get(o) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE *2 - (mListY.get(o) - SecValue) * (UPDOWNSPACE /100), paintX);
                        }else if(mListY.get(o-1) > SecValue && mListY.get(o) < firstValue){
                            canvas.drawLine(LEFTUPX + mListX.get(o-1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE * 2 -  (mListY.get(o - 1) - SecValue) * (UPDOWNSPACE /100), LEFTUPX + mListX.get(o) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE + (firstValue-mListY.get(o)) * (UPDOWNSPACE /100), paintX);
                        }
                    }
                }
                // Dots are drawn in a second pass after all segments so that every 10 px circle
                // paints over the lines meeting it.
                for (int o = 0; o < mListX.size(); o++) {
                    if(mListY.get(o) < firstValue){
                        paint.setColor(Color.parseColor("#57a194"));
                        // Values equal to either threshold fall through to the last branch and get
                        // the middle colour.
                        canvas.drawCircle(LEFTUPX + mListX.get(o).intValue() * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE + (firstValue - mListY.get(o)) * (UPDOWNSPACE /100), 10, paint);
                    }else if(mListY.get(o) > SecValue){
                        paint.setColor(getResources().getColor(R.color.jiance));
                        // High-band dot colour comes from the app's resources; its offset above
                        // the 2 * UPDOWNSPACE line uses (UPDOWNSPACE / 100) * 0.1f per unit.
                        canvas.drawCircle(LEFTUPX + mListX.get(o) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE *2 - (mListY.get(o) - SecValue) * (UPDOWNSPACE /100) * 0.1f, 10, paint);
                    }else{
                        paint.setColor(Color.parseColor("#1e9bd7"));
                        // Middle-band dots scale by (UPDOWNSPACE / 100) * 0.1f, which is 0.2 px
                        // per unit at a height of 600; a value of 249 lands at 560 - 200 - 20 =
                        // 340.
                        canvas.drawCircle(LEFTUPX + mListX.get(o) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE - (mListY.get(o) - firstValue) * (UPDOWNSPACE /100) * 0.1f, 10, paint);
                    }
                }
            } else if (mType.equals("2")) {
                // Date layout ignores mListX values for position: point o sits at slot o + 1, and
                // segment o runs from slot o to slot o + 1.
                for (int o = 0; o < mListX.size(); o++) {
                    if (o > 0) {
                        if(mListY.get(o-1) < firstValue && mListY.get(o) < firstValue){
                            // The segment pairing and band formulas match the day layout; only the
                            // x coordinates come from the index.
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * o, mHeight - xHeight - UPDOWNSPACE +  (firstValue-mListY.get(o-1)) * (UPDOWNSPACE /100), LEFTUPX + LEFTRIGHTSPACE_WEEK * (o + 1), mHeight - xHeight - UPDOWNSPACE + (firstValue-mListY.get(o)) * (UPDOWNSPACE /100), paintX);
                        }else if(mListY.get(o-1) < firstValue && mListY.get(o) > firstValue && mListY.get(o) < SecValue){
                            // In this layout the middle-band end uses (UPDOWNSPACE / 100) * 0.1f
                            // per unit, the same scale as the middle-band dots below.
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * o, mHeight - xHeight - UPDOWNSPACE + (firstValue-mListY.get(o-1)) * (UPDOWNSPACE /100), LEFTUPX + LEFTRIGHTSPACE_WEEK * (o+1), mHeight - xHeight - UPDOWNSPACE - (mListY.get(o)-firstValue) * (UPDOWNSPACE /100) * 0.1f, paintX);
                        }else if(mListY.get(o-1) > SecValue && mListY.get(o) > SecValue){
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * o, mHeight - xHeight - UPDOWNSPACE *2 -  (mListY.get(o-1) - SecValue) * (UPDOWNSPACE /100), LEFTUPX + LEFTRIGHTSPACE_WEEK * (o + 1), mHeight - xHeight - UPDOWNSPACE *2 - (mListY.get(o) - SecValue) * (UPDOWNSPACE /100), paintX);
                        }else if(mListY.get(o-1) > firstValue && mListY.get(o-1) < SecValue && mListY.get(o) > firstValue && mListY.get(o) < SecValue){
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * o, mHeight - xHeight - UPDOWNSPACE - (mListY.get(o-1) - firstValue) * (UPDOWNSPACE /100) * 0.1f, LEFTUPX + LEFTRIGHTSPACE_WEEK * (o + 1), mHeight - xHeight - UPDOWNSPACE - (mListY.get(o) - firstValue) * (UPDOWNSPACE /100) * 0.1f, paintX);
                        }else if(mListY.get(o-1) > firstValue && mListY.get(o-1) < SecValue && mListY.get(o) < firstValue){
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * o, mHeight - xHeight - UPDOWNSPACE - (mListY.get(o-1) - firstValue) * (UPDOWNSPACE /100) * 0.1f, LEFTUPX + LEFTRIGHTSPACE_WEEK * (o + 1), mHeight - xHeight - UPDOWNSPACE + (firstValue-mListY.get(o)) * (UPDOWNSPACE /100), paintX);
                        }else if(mListY.get(o-1) > SecValue && mListY.get(o) > firstValue && mListY.get(o) < SecValue){
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * o, mHeight - xHeight - UPDOWNSPACE *2 -  (mListY.get(o-1) - SecValue) * (UPDOWNSPACE /100), LEFTUPX + LEFTRIGHTSPACE_WEEK * (o + 1), mHeight - xHeight - UPDOWNSPACE - (mListY.get(o) - firstValue) * (UPDOWNSPACE /100) * 0.1f, paintX);
                        }else if(mListY.get(o-1) > firstValue && mListY.get(o-1) < SecValue && mListY.get(o) > SecValue){
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * o, mHeight - xHeight - UPDOWNSPACE - (mListY.get(o-1) - firstValue) * (UPDOWNSPACE /100) * 0.1f, LEFTUPX + LEFTRIGHTSPACE_WEEK * (o + 1), mHeight - xHeight - UPDOWNSPACE *2 - (mListY.get(o) - SecValue) * (UPDOWNSPACE /100), paintX);
                        }else if(mListY.get(o-1) > SecValue && mListY.get(o) < firstValue){
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * o, mHeight - xHeight - UPDOWNSPACE *2 -  (mListY.get(o-1) - SecValue) * (UPDOWNSPACE /100), LEFTUPX + LEFTRIGHTSPACE_WEEK * (o + 1), mHeight - xHeight - UPDOWNSPACE + (firstValue-mListY.get(o)) * (UPDOWNSPACE /100), paintX);
                        }
                    }
                }
                // Dot pass for the date layout, again after the segments; the high band uses a
                // fixed colour here instead of the resource colour.
                for (int o = 0; o < mListX.size(); o++) {
                    if(mListY.get(o) < firstValue){
                        paint.setColor(Color.parseColor("#57a194"));
                        // Dot o sits at LEFTUPX + (o + 1) * LEFTRIGHTSPACE_WEEK, the slot where
                        // its date label was drawn.
                        canvas.drawCircle(LEFTUPX + (o + 1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE + (firstValue - mListY.get(o)) * (UPDOWNSPACE /100), 10, paint);
                    }else if(mListY.get(o) > SecValue){
                        paint.setColor(Color.parseColor("#7e76b4"));
                        canvas.drawCircle(LEFTUPX + (o + 1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE *2 - (mListY.get(o) - SecValue) * (UPDOWNSPACE /100) * 0.1f, 10, paint);
                    }else{
                        paint.setColor(Color.parseColor("#1e9bd7"));
                        canvas.drawCircle(LEFTUPX + (o + 1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE - (mListY.get(o) - firstValue) * (UPDOWNSPACE /100) * 0.1f, 10, paint);
                    }
                }

            }
        }
        // The lists are kept for later redraws, including ones the system triggers. The first
        // setXData or setYData call after this draw empties both, which stops the appending
        // setters from piling up old points.
        isFinish = true;
    }

    /**
     * Lazily builds one Paint that is kept and reused for the axes and labels on every draw.
     */
    private Paint getPaint() {
        if (paint == null) {
            paint = new Paint();
        }
        return paint;
    }

    /**
     * Appends rather than replaces, so before any draw several calls add up; after a draw the
     * first call clears both lists before adding.
     */
    public void setXData(ArrayList<Integer> mList) {
        clearIfDrawn();
        for (int i = 0; i < mList.size(); i++) {
            mListX.add(mList.get(i));
        }
    }
    /**
     * Must supply as many values as setXData, since onDraw reads mListY at each index of mListX.
     */
    public void setYData(ArrayList<Integer> mList) {
        clearIfDrawn();
        for(int i = 0; i < mList.size(); i++){
            mListY.add(mList.get(i));
        }
    }

    /**
     * Empties the lists once the data they held has been drawn, so the first set call after a
     * draw starts new data.
     */
    private void clearIfDrawn() {
        if (isFinish) {
            mListX.clear();
            mListY.clear();
            isFinish = false;
        }
    }
    /**
     * "1" selects the 24-slot day layout and "2" the 7-slot date layout; any other value draws the
     * axes and y-axis scale only.
     */
    public void setType(String type) {
        mType = type;
    }
    /**
     * Writes the same field as setType, so whichever of the two is called last decides the layout.
     */
    public void setMeasureType(String type){
        mType = type;
    }
    /**
     * Turns on plotting and requests a redraw. The next draw shows the X and Y data held then.
     */
    public void drawBrokenLine(){
        isOne = true;
        invalidate();
    }

}
