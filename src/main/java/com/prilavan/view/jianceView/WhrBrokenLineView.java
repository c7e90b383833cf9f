/*
 * Draws a line chart of readings on an Android view, over 24 hourly columns when the type is "1"
 * or up to seven daily columns when it is "2". Callers set the type, append X and Y lists, then
 * call drawBrokenLine, which turns on data plotting and schedules onDraw. onMeasure turns the
 * measured size into column and band spacing and requires an exact height. onDraw paints the axes,
 * two labelled gridlines, ticks and axis labels, then joins consecutive points with cyan segments
 * and marks each point with a dot coloured by its band. The lists persist across redraws until the
 * first set call after a draw empties them, tracked through isFinish.
 */
package com.prilavan.view.jianceView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * 作用：折线图
 */
public class WhrBrokenLineView extends View
{
    /**
     * Measured width in px, set in onMeasure; it is the right end of the x axis and the bound of
     * every tick and dash loop.
     */
    private int mWidth;

    /**
     * Measured height in px, set only from an exact spec; every y position is computed upward from
     * mHeight - xHeight.
     */
    private int mHeight;

    private int count = 1;

    private int number = 1;

    private Paint paint;

    /**
     * X of the vertical axis; every hour or day column is offset from it, so the first column sits
     * one step to its right.
     */
    private int LEFTUPX = 50;

    /**
     * Used only as the x of the lower end of each x-axis tick; because it equals LEFTUPX, each
     * tick's two ends share an x and the tick is vertical.
     */
    private int LEFTUPY = 50;

    /**
     * Value plotted exactly on the gridline labelled "0.8" and the boundary between the lower and
     * middle bands.
     */
    private int firstValue = 800;

    /**
     * Value plotted exactly on the gridline labelled "0.9"; values above it rise from that line at
     * a tenth of the normal scale.
     */
    private int SecValue = 900;

    /**
     * Height of the strip under the x axis where the hour or date labels are drawn, at mHeight -
     * 10.
     */
    private int xHeight = 40;

    /**
     * Set only by drawBrokenLine and never cleared, so draws before that call show just the empty
     * chart and every later draw plots the lists.
     */
    private boolean isOne;

    /**
     * Set at the end of each onDraw; the next setXData or setYData sees it and empties both lists
     * before appending.
     */
    private boolean isFinish;

    private int UPDOWNSPACE = 0;//上下每一个单位之间的间隔

    private int LEFTRIGHTSPACE = 0;//左右每一个单位之间的间隔

    private int LEFTRIGHTSPACE_WEEK = 0;//左右每一个单位之间的间隔

    /**
     * "1" selects the hourly layout and "2" the weekly one; any other value draws axes and
     * gridlines with no ticks, labels or data.
     */
    private String mType = "";

    /**
     * Point count comes from this list's size; its entries are hour indices for type "1" and date
     * codes, read only for labels, for type "2".
     */
    private ArrayList<Integer> mListX = new ArrayList<>();
    /**
     * Read at the same positions as mListX, so it must hold at least as many entries as mListX.
     */
    private ArrayList<Integer> mListY = new ArrayList<>();

    public WhrBrokenLineView(Context context)
    {
        super(context);
    }

    public WhrBrokenLineView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Appends to the current X list rather than replacing it. Calls made between two draws add up
     * until the first set call after a draw clears both lists. For type "1" each entry is an hour index; for type "2" it is a
     * date code used only for the labels.
     */
    public void setXData(ArrayList<Integer> listX)
    {
        clearIfDrawn();
        for( int i = 0; i < listX.size(); i++ )
        {
            mListX.add(listX.get(i));
        }
    }

    /**
     * Appends like setXData and clears both lists first if a draw has happened since the last set
     * call. Any onDraw between setXData and setYData marks the data drawn, so the second call
     * would empty the X values already set; both calls and drawBrokenLine belong in the same pass.
     */
    public void setYData(ArrayList<Integer> listY)
    {
        clearIfDrawn();
        for( int i = 0; i < listY.size(); i++ )
        {
            mListY.add(listY.get(i));
        }
    }

    /**
     * Empties the lists once the data they held has been drawn, so the first set call after a
     * draw starts new data.
     */
    private void clearIfDrawn()
    {
        if( isFinish )
        {
            mListX.clear();
            mListY.clear();
            isFinish = false;
        }
    }

    /**
     * One lazily created Paint shared by the axes, ticks, gridlines and labels; onDraw resets it
     * first so text size from the previous frame does not leak into the axis drawing.
     */
    private Paint getPaint()
    {
        if( paint == null )
        {
            paint = new Paint();
        }
        return paint;
    }

    @Override
    protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec )
    {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        if( widthMode == MeasureSpec.EXACTLY )
        {
            //match_parent,fill_parent=200dp
            mWidth = widthSpecSize;
        }
        else if( widthMode == MeasureSpec.AT_MOST )
        {
            //wrap_content
            mWidth = widthSpecSize;
        }
        else
        {
            //未指定
            mWidth = widthSpecSize;
        }

        // Height is taken only from an EXACTLY spec. An AT_MOST spec throws, and UNSPECIFIED keeps
        // the previous mHeight, which is 0 before the first exact measure.
        if( heightMode == MeasureSpec.EXACTLY )
        {
            mHeight = heightSpecSize;
        }
        else if( heightMode == MeasureSpec.AT_MOST )
        {
            throw new IllegalArgumentException("height must be EXACTLY,you should set like android:height=\"200dp\"");
        }

        // Gives 24 hourly columns after 80 px of margin. Width 1080 gives 1000/24 = 41 px. Below
        // 104 px the step is held at 1 px, so the `k * LEFTRIGHTSPACE < mWidth` loops in onDraw end.
        LEFTRIGHTSPACE = Math.max(1, (mWidth - 80) / 24);

        // Gives 7 daily columns. Width 1080 gives 1000/7 = 142 px. Below 87 px the step is held at
        // 1 px, so the weekly tick loop ends.
        LEFTRIGHTSPACE_WEEK = Math.max(1, (mWidth - 80) / 7);

        UPDOWNSPACE = mHeight / 3;

        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw( Canvas canvas )
    {
        getPaint().reset();
        //画坐标轴
        //横坐标
        getPaint().setColor(Color.parseColor("#A5A5A5"));
        getPaint().setStrokeWidth(5);
        getPaint().setColor(Color.parseColor("#000000"));
        // X axis at mHeight - xHeight; with height 600 it lies at y 560, leaving the 40 px strip
        // below for labels.
        canvas.drawLine(LEFTUPX, mHeight - xHeight, mWidth, mHeight - xHeight, getPaint());
        //纵坐标
        canvas.drawLine(LEFTUPX, 0, LEFTUPX, mHeight - xHeight, getPaint());

        //画数字和刻度
        getPaint().setTextSize(10);
        canvas.drawText("(mmol/L)", 0, 20, getPaint());

        getPaint().setTextSize(20);
        // Each j is one band step above the x axis: j == 1 is the "0.8" line and j == 2 the "0.9"
        // line. Height 600 gives a step of 200, so j runs 1 and 2; j == 3 is reached only when the
        // height is not a multiple of 3, e.g. 601 gives 3 * 200 = 600 < 601.
        for( int j = 1; j * UPDOWNSPACE < mHeight; j++ )
        {
            if( j == 1 )
            {
                canvas.drawLine(LEFTUPX, mHeight - xHeight - UPDOWNSPACE * j, LEFTUPX - 10, mHeight - xHeight - UPDOWNSPACE * j, getPaint());
                canvas.drawText("0.8", 0, mHeight - xHeight - UPDOWNSPACE * j + 5, getPaint());

                // Draws the gridline as dashes: k == 0 gives a 20 px stroke from the axis and k
                // from 1 to 24 a 10 px stroke starting at each hour column; columns past 24 get no
                // dash even when the width allows them.
                for( int k = 0; k * LEFTRIGHTSPACE < mWidth; k++ )
                {
                    if( k == 0 )
                    {
                        canvas.drawLine(LEFTUPX, mHeight - xHeight - UPDOWNSPACE * j, LEFTUPX + 20, mHeight - xHeight - UPDOWNSPACE * j, getPaint());
                    }
                    else if( k > 0 && k < 25 )
                    {
                        canvas.drawLine(LEFTUPX + (k * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE * j, LEFTUPX + (k * LEFTRIGHTSPACE) + 10, mHeight - xHeight - UPDOWNSPACE * j, getPaint());
                    }
                }
            }
            if( j == 2 )
            {
                canvas.drawLine(LEFTUPX, mHeight - xHeight - UPDOWNSPACE * j, LEFTUPX - 10, mHeight - xHeight - UPDOWNSPACE * j, getPaint());
                canvas.drawText("0.9", 0, mHeight - xHeight - UPDOWNSPACE * j + 5, getPaint());

                for( int k = 0; k * LEFTRIGHTSPACE < mWidth; k++ )
                {
                    if( k == 0 )
                    {
                        canvas.drawLine(LEFTUPX, mHeight - xHeight - UPDOWNSPACE * j, LEFTUPX + 20, mHeight - xHeight - UPDOWNSPACE * j, getPaint());
                    }
                    else if( k > 0 && k < 25 )
                    {
                        canvas.drawLine(LEFTUPX + (k * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE * j, LEFTUPX + (k * LEFTRIGHTSPACE) + 10, mHeight - xHeight - UPDOWNSPACE * j, getPaint());
                    }
                }
            }
            // The third step gets only a left tick, with no label and no dashes.
            if( j == 3 )
            {
                canvas.drawLine(LEFTUPX, mHeight - xHeight - UPDOWNSPACE * j, LEFTUPX - 10, mHeight - xHeight - UPDOWNSPACE * j, getPaint());
            }
        }

        if( mType.equals("1") )
        {
            // One 10 px tick per hour column, from the axis down to mHeight - 30. Width 1080 gives
            // a step of 41, so i runs 1 to 26 (26 * 41 = 1066 < 1080) and ticks continue past the
            // 24th column.
            for( int i = 1; i * LEFTRIGHTSPACE < mWidth; i++ )
            {
                canvas.drawLine(LEFTUPX + (i * LEFTRIGHTSPACE), mHeight - xHeight, LEFTUPY + (i * LEFTRIGHTSPACE), mHeight - 30, getPaint());
                if( i == 1 )
                {
                    // "0" is written at the origin, not under tick 1; tying it to i == 1 only
                    // makes it print once.
                    canvas.drawText("0", LEFTUPX - 5, mHeight - 10, getPaint());
                }
                if( i == 12 )
                {
                    canvas.drawText("12", LEFTUPX + (i * LEFTRIGHTSPACE) - 5, mHeight - 10, getPaint());
                }
                if( i == 23 )
                {
                    // Drawn while at tick 23 but shifted one more step, so "24" sits under column
                    // 24; width 1080 puts it at 50 + 24 * 41 - 5 = 1029.
                    canvas.drawText("24", LEFTUPX + (i * LEFTRIGHTSPACE) + LEFTRIGHTSPACE - 5, mHeight - 10, getPaint());
                }
            }
        }
        else if( mType.equals("2") )
        {
            getPaint().setTextSize(15);
            // Uses <= so the last column is included: width 1080 gives a step of 142 and i runs 1
            // to 7 (7 * 142 = 994, 8 * 142 = 1136).
            for( int i = 1; i * LEFTRIGHTSPACE_WEEK <= mWidth; i++ )
            {
                canvas.drawLine(LEFTUPX + (i * LEFTRIGHTSPACE_WEEK), mHeight - xHeight, LEFTUPY + (i * LEFTRIGHTSPACE_WEEK), mHeight - 30, getPaint());
                // Each i branch prints labels only when the list size equals i, and then prints
                // all of them, so the labels come out once, at the iteration that matches the
                // count; lists with zero or more than seven entries get no date labels.
                if( i == 1 )
                {
                    if( mListX.size() == 1 )
                    {
                        String time = String.valueOf(mListX.get(0));
                        // Splits the code by length: 315 has three digits and becomes 3月15日, while
                        // 1105 has four and becomes 11月05日, using digits 0 to 2 and 2 to 4.
                        if( time.length() < 4 )
                        {
                            time = time.substring(0, 1)
                                    + "月"
                                    + time.substring(1, 3)
                                    + "日";
                        }
                        else
                        {
                            time = time.substring(0, 2)
                                    + "月"
                                    + time.substring(2, 4)
                                    + "日";
                        }

                        canvas.drawText(time, LEFTUPX + (i * LEFTRIGHTSPACE_WEEK) - 25, mHeight - 10, getPaint());
                    }
                }
                else if( i == 2 )
                {
                    if( mListX.size() == 2 )
                    {
                        for( int j = 0; j < mListX.size(); j++ )
                        {
                            String time = String.valueOf(mListX.get(j));
                            if( time.length() < 4 )
                            {
                                time = time.substring(0, 1)
                                        + "月"
                                        + time.substring(1, 3)
                                        + "日";
                            }
                            else
                            {
                                time = time.substring(0, 2)
                                        + "月"
                                        + time.substring(2, 4)
                                        + "日";
                            }

                            // Label j sits under column j + 1, shifted 25 px left to centre
                            // roughly on the dot; width 1080 puts the first at 50 + 142 - 25 =
                            // 167.
                            canvas.drawText(time, LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                        }
                    }
                }
                else if( i == 3 )
                {
                    if( mListX.size() == 3 )
                    {
                        for( int j = 0; j < mListX.size(); j++ )
                        {
                            String time = String.valueOf(mListX.get(j));
                            if( time.length() < 4 )
                            {
                                time = time.substring(0, 1)
                                        + "月"
                                        + time.substring(1, 3)
                                        + "日";
                            }
                            else
                            {
                                time = time.substring(0, 2)
                                        + "月"
                                        + time.substring(2, 4)
                                        + "日";
                            }

                            canvas.drawText(time, LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                        }
                    }
                }
                else if( i == 4 )
                {
                    if( mListX.size() == 4 )
                    {
                        for( int j = 0; j < mListX.size(); j++ )
                        {
                            String time = String.valueOf(mListX.get(j));
                            if( time.length() < 4 )
                            {
                                time = time.substring(0, 1)
                                        + "月"
                                        + time.substring(1, 3)
                                        + "日";
                            }
                            else
                            {
                                time = time.substring(0, 2)
                                        + "月"
                                        + time.substring(2, 4)
                                        + "日";
                            }

                            canvas.drawText(time, LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                        }
                    }
                }
                else if( i == 5 )
                {
                    if( mListX.size() == 5 )
                    {
                        for( int j = 0; j < mListX.size(); j++ )
                        {
                            String time = String.valueOf(mListX.get(j));
                            if( time.length() < 4 )
                            {
                                time = time.substring(0, 1)
                                        + "月"
                                        + time.substring(1, 3)
                                        + "日";
                            }
                            else
                            {
                                time = time.substring(0, 2)
                                        + "月"
                                        + time.substring(2, 4)
                                        + "日";
                            }

                            canvas.drawText(time, LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                        }
                    }
                }
                else if( i == 6 )
                {
                    if( mListX.size() == 6 )
                    {
                        for( int j = 0; j < mListX.size(); j++ )
                        {
                            String time = String.valueOf(mListX.get(j));
                            if( time.length() < 4 )
                            {
                                time = time.substring(0, 1)
                                        + "月"
                                        + time.substring(1, 3)
                                        + "日";
                            }
                            else
                            {
                                time = time.substring(0, 2)
                                        + "月"
                                        + time.substring(2, 4)
                                        + "日";
                            }

                            canvas.drawText(time, LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                        }
                    }
                }
                else if( i == 7 )
                {
                    if( mListX.size() == 7 )
                    {
                        for( int j = 0; j < mListX.size(); j++ )
                        {
                            String time = String.valueOf(mListX.get(j));
                            if( time.length() < 4 )
                            {
                                time = time.substring(0, 1)
                                        + "月"
                                        + time.substring(1, 3)
                                        + "日";
                            }
                            else
                            {
                                time = time.substring(0, 2)
                                        + "月"
                                        + time.substring(2, 4)
                                        + "日";
                            }

                            canvas.drawText(time, LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                        }
                    }
                }
            }
        }

        if( isOne )
        {
            // Both paints are created per draw: the fill paint gets its colour per dot below, and
            // the line paint draws every segment cyan, 5 px wide and anti-aliased.
            Paint paint = new Paint();
            Paint linePaint = new Paint();
            linePaint.setColor(Color.parseColor("#00BCD4"));
            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(5);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);

            if( mType.equals("1") )
            {
                // Each segment joins point p - 1 to point p at x = LEFTUPX + hour *
                // LEFTRIGHTSPACE; width 1080 puts hour 12 at 50 + 12 * 41 = 542. A single point
                // gets a dot but no segment.
                for( int p = 0; p < mListX.size(); p++ )
                {
                    if( p > 0 )
                    {
                        // Height is split into three bands. Below 800 and from 800 to 900 share
                        // one scale of UPDOWNSPACE / 100 px per unit from the "0.8" line, since
                        // +(800 - v) * s equals -(v - 800) * s. From 900 up, values rise from the
                        // "0.9" line at a tenth of that scale. With height 600, 700 lands on the x
                        // axis at 560 and 1000 at 160 - 20 = 140. The branches pick a form per
                        // endpoint, and only whether each end is at or above 900 changes the y.
                        if( mListY.get(p - 1) >= SecValue && mListY.get(p) >= firstValue && mListY.get(p) < SecValue )
                        {
                            canvas.drawLine(LEFTUPX + (mListX.get(p - 1) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE * 2 - ((mListY.get(p - 1) - SecValue) * (UPDOWNSPACE / 100f) * 0.1f),
                                    LEFTUPX + (mListX.get(p) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE - ((mListY.get(p) - firstValue) * (UPDOWNSPACE / 100f)), linePaint);
                        }
                        else if( mListY.get(p - 1) >= firstValue && mListY.get(p) >= firstValue && mListY.get(p) < SecValue && mListY.get(p - 1) < SecValue )
                        {
                            // UPDOWNSPACE / 100f is the px per unit. A height of 600 gives 200/100
                            // = 2 px per unit, so 850 lands 100 px above the "0.8" line. Any
                            // height keeps points in this band between their gridlines.
                            canvas.drawLine(LEFTUPX + (mListX.get(p - 1) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE - ((mListY.get(p - 1) - firstValue) * (UPDOWNSPACE / 100f)),
                                    LEFTUPX + (mListX.get(p) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE - ((mListY.get(p) - firstValue) * (UPDOWNSPACE / 100f)), linePaint);
                        }
                        else if( mListY.get(p - 1) >= firstValue && mListY.get(p - 1) < SecValue && mListY.get(p) < firstValue )
                        {
                            // Middle band to below 800: both ends use the shared scale, so the
                            // segment crosses the "0.8" line with no change of slope.
                            canvas.drawLine(LEFTUPX + (mListX.get(p - 1) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE - ((mListY.get(p - 1) - firstValue) * (UPDOWNSPACE / 100f)),
                                    LEFTUPX + (mListX.get(p) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE + ((firstValue - mListY.get(p)) * (UPDOWNSPACE / 100f)), linePaint);
                        }
                        else if( mListY.get(p - 1) >= SecValue && mListY.get(p) < firstValue )
                        {
                            // From the top band down below 800: the first end uses the tenth scale
                            // above the "0.9" line and the second the full scale under the "0.8"
                            // line.
                            canvas.drawLine(LEFTUPX + (mListX.get(p - 1) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE * 2 - ((mListY.get(p - 1) - SecValue) * (UPDOWNSPACE / 100f) * 0.1f),
                                    LEFTUPX + (mListX.get(p) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE + ((firstValue - mListY.get(p)) * (UPDOWNSPACE / 100f)), linePaint);
                        }
                        else if( mListY.get(p - 1) < firstValue && mListY.get(p) >= SecValue )
                        {
                            canvas.drawLine(LEFTUPX + (mListX.get(p - 1) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE + ((firstValue - mListY.get(p - 1)) * (UPDOWNSPACE / 100f)),
                                    LEFTUPX + (mListX.get(p) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE * 2 - ((mListY.get(p) - SecValue) * (UPDOWNSPACE / 100f) * 0.1f), linePaint);
                        }
                        else if( mListY.get(p - 1) < firstValue && mListY.get(p) < firstValue )
                        {
                            canvas.drawLine(LEFTUPX + (mListX.get(p - 1) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE + ((firstValue - mListY.get(p - 1)) * (UPDOWNSPACE / 100f)),
                                    LEFTUPX + (mListX.get(p) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE + ((firstValue - mListY.get(p)) * (UPDOWNSPACE / 100f)), linePaint);
                        }
                        else if( mListY.get(p - 1) >= firstValue && mListY.get(p - 1) < SecValue && mListY.get(p) > SecValue )
                        {
                            canvas.drawLine(LEFTUPX + (mListX.get(p - 1) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE - ((mListY.get(p - 1) - firstValue) * (UPDOWNSPACE / 100f)),
                                    LEFTUPX + (mListX.get(p) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE * 2 - ((mListY.get(p) - SecValue) * (UPDOWNSPACE / 100f) * 0.1f), linePaint);
                        }
                        else if( mListY.get(p - 1) >= SecValue && mListY.get(p) >= SecValue )
                        {
                            // Both ends at or above 900, so the whole segment uses the compressed
                            // scale; with height 600, values 900 and 1100 span only 40 px.
                            canvas.drawLine(LEFTUPX + (mListX.get(p - 1) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE * 2 - ((mListY.get(p - 1) - SecValue) * (UPDOWNSPACE / 100f) * 0.1f),
                                    LEFTUPX + (mListX.get(p) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE * 2 - ((mListY.get(p) - SecValue) * (UPDOWNSPACE / 100f) * 0.1f), linePaint);
                        }
                        else
                        {
                            // Reached when the previous point is below 800 and the current one is
                            // in the middle band, and also when the previous is in the middle band
                            // and the current is exactly 900, since the branch above tests >
                            // SecValue. Both ends use the shared scale, which at 900 gives the
                            // "0.9" line, the same y as the top form.
                            canvas.drawLine(LEFTUPX + (mListX.get(p - 1) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE + ((firstValue - mListY.get(p - 1)) * (UPDOWNSPACE / 100f)),
                                    LEFTUPX + (mListX.get(p) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE - ((mListY.get(p) - firstValue) * (UPDOWNSPACE / 100f)), linePaint);
                        }
                    }
                }

                // Dots are drawn after all segments so they sit on top of them, radius 10 and
                // filled in one of three colours by band. A value of exactly 900 counts as middle
                // band here and uses the middle form, which gives the same y as the top form.
                for( int j = 0; j < mListX.size(); j++ )
                {
                    if( mListY.get(j) < firstValue )
                    {
                        paint.setColor(Color.parseColor("#57a194"));  // 注意：必须指定paint填充色，否则为默认黑色！

                        canvas.drawCircle(LEFTUPX + (mListX.get(j) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE + ((firstValue - mListY.get(j)) * (UPDOWNSPACE / 100f)), 10, paint);
                    }
                    else if( mListY.get(j) > SecValue )
                    {
                        paint.setColor(Color.parseColor("#7e76b4")); // 注意：必须指定paint填充色，否则为默认黑色！

                        canvas.drawCircle(LEFTUPX + (mListX.get(j) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE * 2 - ((mListY.get(j) - SecValue) * (UPDOWNSPACE / 100f) * 0.1f), 10, paint);
                    }
                    else
                    {
                        paint.setColor(Color.parseColor("#1e9bd7")); // 注意：必须指定paint填充色，否则为默认黑色！

                        canvas.drawCircle(LEFTUPX + (mListX.get(j) * LEFTRIGHTSPACE), mHeight - xHeight - UPDOWNSPACE - ((mListY.get(j) - firstValue) * (UPDOWNSPACE / 100f)), 10, paint);
                    }
                }
            }
            else if( mType.equals("2") )
            {
                // Weekly x comes from list position, not from the X values: point j sits at column
                // j + 1, so segment p runs from column p to column p + 1. Width 1080 puts the
                // second point at 50 + 2 * 142 = 334. The y forms and branch choice match the
                // hourly case above.
                for( int p = 0; p < mListX.size(); p++ )
                {
                    if( p > 0 )
                    {
                        if( mListY.get(p - 1) >= SecValue && mListY.get(p) >= firstValue && mListY.get(p) < SecValue )
                        {
                            canvas.drawLine(LEFTUPX + (p * LEFTRIGHTSPACE_WEEK), mHeight - xHeight - UPDOWNSPACE * 2 - ((mListY.get(p - 1) - SecValue) * (UPDOWNSPACE / 100f) * 0.1f),
                                    LEFTUPX + (p + 1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE - ((mListY.get(p) - firstValue) * (UPDOWNSPACE / 100f)), linePaint);
                        }
                        else if( mListY.get(p - 1) >= firstValue && mListY.get(p) >= firstValue && mListY.get(p) < SecValue && mListY.get(p - 1) < SecValue )
                        {
                            canvas.drawLine(LEFTUPX + (p * LEFTRIGHTSPACE_WEEK), mHeight - xHeight - UPDOWNSPACE - ((mListY.get(p - 1) - firstValue) * (UPDOWNSPACE / 100f)),
                                    LEFTUPX + (p + 1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE - ((mListY.get(p) - firstValue) * (UPDOWNSPACE / 100f)), linePaint);
                        }
                        else if( mListY.get(p - 1) >= firstValue && mListY.get(p - 1) < SecValue && mListY.get(p) < firstValue )
                        {
                            canvas.drawLine(LEFTUPX + (p * LEFTRIGHTSPACE_WEEK), mHeight - xHeight - UPDOWNSPACE - ((mListY.get(p - 1) - firstValue) * (UPDOWNSPACE / 100f)),
                                    LEFTUPX + (p + 1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE + ((firstValue - mListY.get(p)) * (UPDOWNSPACE / 100f)), linePaint);
                        }
                        else if( mListY.get(p - 1) >= SecValue && mListY.get(p) < firstValue )
                        {
                            canvas.drawLine(LEFTUPX + (p * LEFTRIGHTSPACE_WEEK), mHeight - xHeight - UPDOWNSPACE * 2 - ((mListY.get(p - 1) - SecValue) * (UPDOWNSPACE / 100f) * 0.1f),
                                    LEFTUPX + (p + 1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE + ((firstValue - mListY.get(p)) * (UPDOWNSPACE / 100f)), linePaint);
                        }
                        else if( mListY.get(p - 1) < firstValue && mListY.get(p) >= SecValue )
                        {
                            canvas.drawLine(LEFTUPX + (p * LEFTRIGHTSPACE_WEEK), mHeight - xHeight - UPDOWNSPACE + ((firstValue - mListY.get(p - 1)) * (UPDOWNSPACE / 100f)),
                                    LEFTUPX + (p + 1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE * 2 - ((mListY.get(p) - SecValue) * (UPDOWNSPACE / 100f) * 0.1f), linePaint);
                        }
                        else if( mListY.get(p - 1) >= firstValue && mListY.get(p - 1) < SecValue && mListY.get(p) > SecValue )
                        {
                            canvas.drawLine(LEFTUPX + (p * LEFTRIGHTSPACE_WEEK), mHeight - xHeight - UPDOWNSPACE - ((mListY.get(p - 1) - firstValue) * (UPDOWNSPACE / 100f)),
                                    LEFTUPX + (p + 1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE * 2 - ((mListY.get(p) - SecValue) * (UPDOWNSPACE / 100f) * 0.1f), linePaint);
                        }
                        else if( mListY.get(p - 1) < firstValue && mListY.get(p) < firstValue )
                        {
                            canvas.drawLine(LEFTUPX + (p * LEFTRIGHTSPACE_WEEK), mHeight - xHeight - UPDOWNSPACE + ((firstValue - mListY.get(p - 1)) * (UPDOWNSPACE / 100f)),
                                    LEFTUPX + (p + 1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE + ((firstValue - mListY.get(p)) * (UPDOWNSPACE / 100f)), linePaint);
                        }
                        else if( mListY.get(p - 1) >= SecValue && mListY.get(p) >= SecValue )
                        {
                            canvas.drawLine(LEFTUPX + (p * LEFTRIGHTSPACE_WEEK), mHeight - xHeight - UPDOWNSPACE * 2 - ((mListY.get(p - 1) - SecValue) * (UPDOWNSPACE / 100f) * 0.1f),
                                    LEFTUPX + (p + 1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE * 2 - ((mListY.get(p) - SecValue) * (UPDOWNSPACE / 100f) * 0.1f), linePaint);
                        }
                        else
                        {
                            canvas.drawLine(LEFTUPX + (p * LEFTRIGHTSPACE_WEEK), mHeight - xHeight - UPDOWNSPACE + ((firstValue - mListY.get(p - 1)) * (UPDOWNSPACE / 100f)),
                                    LEFTUPX + (p + 1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE - ((mListY.get(p) - firstValue) * (UPDOWNSPACE / 100f)), linePaint);
                        }
                    }
                }

                // Same band colours and heights as the hourly dots, placed at column j + 1 so they
                // meet the segment ends above.
                for( int j = 0; j < mListX.size(); j++ )
                {
                    if( mListY.get(j) < firstValue )
                    {
                        paint.setColor(Color.parseColor("#57a194"));  // 注意：必须指定paint填充色，否则为默认黑色！
                        canvas.drawCircle(LEFTUPX + ((j + 1) * LEFTRIGHTSPACE_WEEK), mHeight - xHeight - UPDOWNSPACE + ((firstValue - mListY.get(j)) * (UPDOWNSPACE / 100f)), 10, paint);
                    }
                    else if( mListY.get(j) > SecValue )
                    {
                        paint.setColor(Color.parseColor("#7e76b4")); // 注意：必须指定paint填充色，否则为默认黑色！
                        canvas.drawCircle(LEFTUPX + ((j + 1) * LEFTRIGHTSPACE_WEEK), mHeight - xHeight - UPDOWNSPACE * 2 - ((mListY.get(j) - SecValue) * (UPDOWNSPACE / 100f) * 0.1f), 10, paint);
                    }
                    else
                    {
                        paint.setColor(Color.parseColor("#1e9bd7")); // 注意：必须指定paint填充色，否则为默认黑色！
                        canvas.drawCircle(LEFTUPX + ((j + 1) * LEFTRIGHTSPACE_WEEK), mHeight - xHeight - UPDOWNSPACE - ((mListY.get(j) - firstValue) * (UPDOWNSPACE / 100f)), 10, paint);
                    }
                }
            }
        }
        // The lists are kept for later redraws, including ones the system triggers, and are
        // emptied by the first setXData or setYData call after this draw.
        isFinish = true;
    }

    /**
     * Stores the layout choice only; it does not redraw, so it takes effect on the next onDraw,
     * normally the one drawBrokenLine schedules.
     */
    public void setType( String type )
    {
        this.mType = type;
    }


    /**
     * Call this after setType, setXData and setYData. The invalidate only schedules onDraw, which
     * reads the lists.
     */
    public void drawBrokenLine()
    {
        // Stays true for the life of the view, so every draw after this first call plots whatever
        // the lists hold at that moment.
        isOne = true;
        invalidate();
    }
}
