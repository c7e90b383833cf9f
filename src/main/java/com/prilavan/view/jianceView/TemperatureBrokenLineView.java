/*
 * Draws a thermometer chart as a custom Android view: axes, dashed guide lines at the 36 and 37
 * labels, either a 24-hour or a 7-day x axis, then a cyan polyline with colored dots for the
 * readings. Callers fill two parallel integer lists with setXData and setYData, pick the chart
 * kind with setType ("1" for hours, "2" for days), and call drawBrokenLine, which turns plotting
 * on and requests a redraw. onMeasure derives the column and band spacings that onDraw scales
 * every coordinate by. Readings are split into three bands at 360 and 370, each with its own
 * vertical scale and dot color. A draw marks the lists as shown, so the next setter call starts a
 * fresh data set.
 */
package com.prilavan.view.jianceView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

/**
 * 体温计的折线view
 */
public class TemperatureBrokenLineView extends View {

    /**
     * x of the y axis, and the origin from which every column, tick and point is offset.
     */
    private int LEFTUPX = 50;//左上角的X坐标
    /**
     * Used only as the x of the lower end of each x-axis tick, paired with LEFTUPX for the upper
     * end; both being 50 is what keeps those ticks vertical.
     */
    private int LEFTUPY = 50;//左上角的Y坐标
    /**
     * Readings below this value use the lowest band and its dot color; readings from here up to
     * SecValue use the middle band, whose zero is the "36" guide line.
     */
    private int firstValue = 360;//第一档阈值
    /**
     * Readings above this value use the top band, which is compressed: each unit rises U / 100
     * pixels, against U / 10 in the middle band. With U = 200, a reading of 380 sits 2 * 200 + 10
     * * 20 * 0.1 = 420 pixels above the x axis.
     */
    private int SecValue = 370;//第二档阈值
    /**
     * Pixel height U of one band, set in onMeasure to mHeight / 3 with integer division before the
     * float store, so a height of 400 gives 133.0. The 36 and 37 guide lines sit one and two of
     * these above the x axis.
     */
    private float UPDOWNSPACE = 0;//几条线之间上下的间隔
    /**
     * Pixel width of one hour column, (mWidth - 80) / 24 and never below 1. A width of 1080 gives
     * 41, so hour 12 is drawn at x = 50 + 12 * 41 = 542.
     */
    private int LEFTRIGHTSPACE = 0;//几条线之间左右的间隔
    /**
     * Pixel width of one day column, (mWidth - 80) / 7 and never below 1. A width of 1080 gives
     * 142, so the seventh point lands at x = 50 + 7 * 142 = 1044.
     */
    private int LEFTRIGHTSPACE_WEEK = 0;//几条线之间左右的间隔
    private Paint paint;//画笔
    /**
     * Compared with equals in onDraw. Any value other than "1" or "2" draws only the axes, the y
     * labels and the dashed guides, with no x labels and no data.
     */
    private String mType = "";//图表的类型，1表示一天的折线图，2表示七天折线图
    /**
     * In hour mode each entry is an hour that sets a point's x. In day mode the entries are only
     * dates for the labels, and points are placed by index instead.
     */
    private ArrayList<Integer> mListX = new ArrayList<>();//x坐标轴的数据
    /**
     * Readings matched to mListX by index. Every plotting loop runs over mListX.size(), so this
     * list needs at least as many entries, or get throws.
     */
    private ArrayList<Integer> mListY = new ArrayList<>();//y坐标轴的数据
    /**
     * Measured size saved by onMeasure. onDraw uses mHeight - 40 as the y of the x axis, which
     * leaves 40 pixels below it for labels.
     */
    private int mWidth;
    private int mHeight;
    private int width;
    private int count = 1;
    private int number = 1;
    /**
     * Set at the end of every draw, whether or not data was plotted. The next setter call sees it
     * and empties both lists.
     */
    private boolean isFinish;
    /**
     * Turned on by drawBrokenLine and never turned off, so once it is set every later redraw plots
     * the lists.
     */
    private boolean isOne;
    private int spareInt;

    public TemperatureBrokenLineView(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML. The layout must give it an exact height, as
     * onMeasure requires.
     */
    public TemperatureBrokenLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        width = getWidth();
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Takes the offered width in every mode and demands an exact height. AT_MOST throws, so the
     * layout must set a fixed height such as 200dp. UNSPECIFIED leaves mHeight at its previous
     * value, which is 0 the first time. The three spacings that onDraw scales by are derived from
     * these sizes.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            mWidth = width;
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            mWidth = width;
        } else {
            mWidth = width;
        }
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            mHeight = height;
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            throw new IllegalArgumentException("height must be EXACTLY,you should set like android:height=\"200dp\"");

        }
        // Removing 80 pixels keeps the hour-24 column at least 30 pixels short of the right edge,
        // since 50 + 24 * spacing <= mWidth - 30. Math.max keeps the step at 1 or more, so the
        // loops in onDraw that step by it always end.
        LEFTRIGHTSPACE = Math.max(1, (mWidth - 80) / 24);//除于24是因为，一天24小时，看图表时，更清晰明了
        LEFTRIGHTSPACE_WEEK = Math.max(1, (mWidth - 80) / 7);//除于7是因为七天
        // The division is done on ints, so the remainder is dropped. The y loop in onDraw stops at
        // the first multiple of this value that reaches mHeight.
        UPDOWNSPACE = (mHeight) / 3;//除于3是因为设置了3个点
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * Paints in a fixed order: axes, then y labels with dashed guides, then x ticks and labels for
     * the chosen type, then, once drawBrokenLine has run, all segments and finally all dots, so
     * the dots cover the segment ends. Every y position is measured up from the x axis at mHeight
     * - 40.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The shared paint is reset because the previous draw left it at text size 15 or 20.
        getPaint().reset();
        getPaint().setColor(Color.parseColor("#A5A5A5"));
        getPaint().setStrokeWidth(5);
        // This color replaces the grey set two lines above, so the axes and all text are black.
        getPaint().setColor(Color.parseColor("#000000"));//画笔颜色

        //1、先画坐标轴横、竖轴
        // 这条线是X坐标轴横线
        canvas.drawLine(LEFTUPX, mHeight - 40, mWidth, mHeight - 40, getPaint());
        //这条线是Y坐标轴竖线，左边x, 顶部y
        canvas.drawLine(LEFTUPX, 0, LEFTUPX, mHeight - 40, getPaint());

        //2、画坐标轴上的刻度和文字
        getPaint().setTextSize(10);
        canvas.drawText("(℃)", 10, 10, getPaint());
        getPaint().setTextSize(20);
        //2.1、先画y轴的刻度和文字
        for (int i = 1; ; i++) {
            // With U = mHeight / 3, i runs to 2, or to 3 when mHeight is not a multiple of 3 (400
            // gives U = 133, and 3 * 133 = 399 < 400). An i of 3 draws nothing.
            if (i * UPDOWNSPACE >= mHeight) {
                break;
            }
            // The first band line gets a tick, the label 36, and a dashed guide across the chart:
            // one 20-pixel dash at the axis, then a 10-pixel dash at each hour column.
            if (i == 1) {
                canvas.drawLine(LEFTUPX, mHeight - 40 - (UPDOWNSPACE) * i, LEFTUPX - 10, mHeight - 40 - (UPDOWNSPACE) * i, getPaint());
                canvas.drawText("36", 0, mHeight - 40 - (UPDOWNSPACE) * i + 5, getPaint());

                //2.2、画y轴上的小格子
                for (int j = 0; j * LEFTRIGHTSPACE < mWidth; j++) {
                    if (j == 0) {
                        canvas.drawLine(LEFTUPX, mHeight - 40 - (UPDOWNSPACE) * i, LEFTUPX + 20, mHeight - 40 - (UPDOWNSPACE) * i, getPaint());
                    } else {
                        // j stops at 24 even when the width would fit more columns, so the guide
                        // ends at the hour-24 column. The dashes follow the hour spacing in day
                        // mode too.
                        if (j > 0 && j < 25) {
                            canvas.drawLine(LEFTUPX + j * LEFTRIGHTSPACE, mHeight - 40 - (UPDOWNSPACE) * i, LEFTUPX + j * LEFTRIGHTSPACE + 10,
                                    mHeight - 40 - (UPDOWNSPACE) * i, getPaint());
                        }
                    }
                }
            }

            // Same tick, label and dashes one band higher, for 37.
            if (i == 2) {
                canvas.drawLine(LEFTUPX, mHeight - 40 - (UPDOWNSPACE) * i, LEFTUPX - 10, mHeight - 40 - (UPDOWNSPACE) * i, getPaint());
                canvas.drawText("37", 0, mHeight - 40 - (UPDOWNSPACE) * i + 5, getPaint());

                //2.2、画y轴上的小格子
                for (int j = 0; j * LEFTRIGHTSPACE < mWidth; j++) {
                    if (j == 0) {
                        canvas.drawLine(LEFTUPX, mHeight - 40 - (UPDOWNSPACE) * i, LEFTUPX + 20, mHeight - 40 - (UPDOWNSPACE) * i, getPaint());
                    } else {
                        if (j > 0 && j < 25) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE * j, mHeight - 40 - (UPDOWNSPACE) * i, LEFTUPX + LEFTRIGHTSPACE * j + 10,
                                    mHeight - 40 - (UPDOWNSPACE) * i, getPaint());
                        }
                    }
                }
            }
            if (i == 2.9) {
                canvas.drawLine(LEFTUPX, mHeight - 40 - (UPDOWNSPACE) * i, LEFTUPX - 10, mHeight - 40 - (UPDOWNSPACE) * i, getPaint());
            }
        }

        //2.3、画x轴
        if (mType.equals("1")) {//一天的情况
            //x轴的线
            canvas.drawText("(时)", LEFTUPX - 40, mHeight - 10, getPaint());
            // Ticks step by the hour column while they stay inside the width. That gives at least
            // 24 of them, since 24 * spacing <= mWidth - 80.
            for (int i = 1; i * LEFTRIGHTSPACE < mWidth; i++) {
                canvas.drawLine(LEFTUPX + i * LEFTRIGHTSPACE, mHeight - 40, LEFTUPY + i * LEFTRIGHTSPACE,
                        mHeight - 30, getPaint());

                // The labels match how points are placed: hour h sits at LEFTUPX + h * spacing. So
                // the 0 is drawn at the origin rather than at tick 1, and the 24 is drawn during
                // tick 23, one column further on, at tick 24.
                if (i == 1) {
                    canvas.drawText("0", LEFTUPX - 5, mHeight - 10, getPaint());
                }
                if (i == 12) {
                    canvas.drawText("12", LEFTUPX + i * LEFTRIGHTSPACE - 5, mHeight - 10, getPaint());
                }
                if (i == 23) {
                    canvas.drawText("24", LEFTUPX + i * LEFTRIGHTSPACE + LEFTRIGHTSPACE - 5, mHeight - 10, getPaint());
                }

            }
        } else if (mType.equals("2")) {//七天的情况
            getPaint().setTextSize(15);
            // Unlike the hour loop, this keeps a tick that lands exactly on mWidth. Seven ticks
            // always fit, because 7 * ((mWidth - 80) / 7) never exceeds mWidth - 80.
            for (int i = 1; i * LEFTRIGHTSPACE_WEEK <= mWidth; i++) {
                canvas.drawLine(LEFTUPX + i * LEFTRIGHTSPACE_WEEK, mHeight - 40, LEFTUPY + i * LEFTRIGHTSPACE_WEEK,
                        mHeight - 30, getPaint());
                // All date labels are drawn in one pass, during the tick whose number equals
                // mListX.size(). A list of more than 7 matches no branch and gets no labels. Label
                // j is set 25 pixels left of point j's column, at LEFTUPX + (j + 1) * spacing -
                // 25.
                if (i == 1) {//只有一个数据时显示
                    if (mListX.size() == 1) {
                        String s = String.valueOf(mListX.get(0));
                        // A date is read from its decimal digits, and three digits mean a
                        // one-digit month: 915 becomes 9月15日 and 1203 becomes 12月03日. A value with
                        // fewer than three digits makes substring throw.
                        if (s.length() < 4) {
                            canvas.drawText(s.substring(0, 1) + "月" + s.substring(1, 3) + "日", LEFTUPX + i * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                        } else {
                            canvas.drawText(s.substring(0, 2) + "月" + s.substring(2, 4) + "日", LEFTUPX + i * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                        }
                    }
                } else if (i == 2) {//数据个数与刻度相同时显示全部日期
                    if (mListX.size() == 2) {
                        for (int j = 0; j < mListX.size(); j++) {
                            String s = String.valueOf(mListX.get(j));
                            if (s.length() < 4) {
                                canvas.drawText(s.substring(0, 1) + "月" + s.substring(1, 3) + "日", LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                            } else {
                                canvas.drawText(s.substring(0, 2) + "月" + s.substring(2, 4) + "日", LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                            }
                        }
                    }
                } else if (i == 3) {
                    if (mListX.size() == 3) {
                        for (int j = 0; j < mListX.size(); j++) {
                            String s = String.valueOf(mListX.get(j));
                            if (s.length() < 4) {
                                canvas.drawText(s.substring(0, 1) + "月" + s.substring(1, 3) + "日", LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                            } else {
                                canvas.drawText(s.substring(0, 2) + "月" + s.substring(2, 4) + "日", LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                            }
                        }
                    }
                } else if (i == 4) {
                    if (mListX.size() == 4) {
                        for (int j = 0; j < mListX.size(); j++) {
                            String s = String.valueOf(mListX.get(j));
                            if (s.length() < 4) {
                                canvas.drawText(s.substring(0, 1) + "月" + s.substring(1, 3) + "日", LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                            } else {
                                canvas.drawText(s.substring(0, 2) + "月" + s.substring(2, 4) + "日", LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                            }
                        }
                    }
                } else if (i == 5) {
                    if (mListX.size() == 5) {
                        for (int j = 0; j < mListX.size(); j++) {
                            String s = String.valueOf(mListX.get(j));
                            if (s.length() < 4) {
                                canvas.drawText(s.substring(0, 1) + "月" + s.substring(1, 3) + "日", LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                            } else {
                                canvas.drawText(s.substring(0, 2) + "月" + s.substring(2, 4) + "日", LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                            }
                        }
                    }
                } else if (i == 6) {
                    if (mListX.size() == 6) {
                        for (int j = 0; j < mListX.size(); j++) {
                            String s = String.valueOf(mListX.get(j));
                            if (s.length() < 4) {
                                canvas.drawText(s.substring(0, 1) + "月" + s.substring(1, 3) + "日", LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                            } else {
                                canvas.drawText(s.substring(0, 2) + "月" + s.substring(2, 4) + "日", LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                            }
                        }
                    }
                } else if (i == 7) {
                    if (mListX.size() == 7) {
                        for (int j = 0; j < mListX.size(); j++) {
                            String s = String.valueOf(mListX.get(j));
                            if (s.length() < 4) {
                                canvas.drawText(s.substring(0, 1) + "月" + s.substring(1, 3) + "日", LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                            } else {
                                canvas.drawText(s.substring(0, 2) + "月" + s.substring(2, 4) + "日", LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                            }
                        }
                    }
                }
            }
        }
        //以上画完了坐标轴、刻度、格子、数值

        //3、画折线和点
        if (isOne) {
            // paint1 fills the dots and is recolored for each point by band. paint2 strokes the
            // cyan connecting segments.
            Paint paint1 = new Paint();
            Paint paint2 = new Paint();
            paint2.setColor(Color.parseColor("#00BCD4"));
            paint2.setAntiAlias(true);//抗锯齿
            paint2.setStrokeWidth(5);
            paint1.setStyle(Paint.Style.FILL);
            paint1.setColor(Color.WHITE);
            if (mType.equals("1")) {
                //1.画线
                for (int i = 0; i < mListX.size(); i++) {
                    // Each segment joins entry i - 1 to entry i in list order, whatever their hour
                    // values. Each end is placed by its own band's formula, and the nine branches
                    // cover both ends in one band or split across two. The tests are strict, so a
                    // segment with an end at exactly 360 or 370 matches no branch and is not
                    // drawn, although its dot still is.
                    if (i > 0) {
                        // Lowest band: y = base - (360 - v) * U / 10, where base = mHeight - 40.
                        // With U = 200, a reading of 355 gives base - 100.
                        if (mListY.get(i - 1) < firstValue && mListY.get(i) < firstValue) {//两个点都低于第一档阈值
                            canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE,//第一个点的x坐标
                                    (mHeight - 40) - (firstValue - mListY.get(i - 1)) * (UPDOWNSPACE / 10),//第一个点Y坐标
                                    LEFTUPX + mListX.get( i) * LEFTRIGHTSPACE,//第二个点x坐标
                                    (mHeight - 40) - (firstValue - mListY.get(i)) * (UPDOWNSPACE / 10), paint2);
                        } else if (mListY.get(i - 1) > SecValue && mListY.get(i) > SecValue) {//两个点都高于第二档阈值
                            // Top band: two bands above the axis plus (v - 370) * U / 100.
                            canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, (mHeight - 40) - (UPDOWNSPACE) * 2 - (mListY.get(i-1) - SecValue) * (UPDOWNSPACE / 10) * 0.1f,
                                    LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, (mHeight - 40) - (UPDOWNSPACE) * 2 - (mListY.get(i) - SecValue) * (UPDOWNSPACE / 10) * 0.1f, paint2);
                        }else if (mListY.get(i-1) > firstValue && mListY.get(i-1) < SecValue && mListY.get(i) > firstValue && mListY.get(i) < SecValue) {//两个点都在两个阈值之间
                            // Middle band: one band above the axis plus (v - 360) * U / 10, so 360
                            // falls on the 36 line and 370 on the 37 line. With U = 200, a reading
                            // of 365 gives base - 300.
                            canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, (mHeight - 40) - (UPDOWNSPACE) - (mListY.get(i-1) - firstValue) * (UPDOWNSPACE / 10),
                                    LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, (mHeight - 40) - (UPDOWNSPACE) - (mListY.get(i) - firstValue) * (UPDOWNSPACE / 10), paint2);

                        } else if (mListY.get(i-1) < firstValue && mListY.get(i)< SecValue && mListY.get(i)> firstValue) {
                            canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, (mHeight - 40) - (firstValue - mListY.get(i - 1)) * (UPDOWNSPACE / 10),
                                    LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, (mHeight - 40) - (UPDOWNSPACE)-(mListY.get(i)-firstValue)*(UPDOWNSPACE / 10), paint2);

                        } else if (mListY.get(i-1) > firstValue && mListY.get(i-1)< SecValue && mListY.get(i)< firstValue) {
                            canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, (mHeight - 40) - (UPDOWNSPACE)-(mListY.get(i-1)-firstValue)*(UPDOWNSPACE / 10),
                                    LEFTUPX + mListX.get(i)* LEFTRIGHTSPACE, (mHeight - 40)-(firstValue - mListY.get(i)) * (UPDOWNSPACE / 10), paint2);

                        }else if (mListY.get(i-1)> SecValue && mListY.get(i)< SecValue && mListY.get(i) > firstValue) {
                            canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, (mHeight - 40) - (UPDOWNSPACE) * 2 - (mListY.get(i - 1) - SecValue) * (UPDOWNSPACE / 10) * 0.1f,
                                    LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, (mHeight - 40) - (UPDOWNSPACE)-(mListY.get(i)-firstValue)*(UPDOWNSPACE / 10), paint2);

                        } else if (mListY.get(i-1) > firstValue && mListY.get(i-1) < SecValue && mListY.get(i) > SecValue) {
                            canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, (mHeight - 40) - (UPDOWNSPACE) - (mListY.get(i-1) - firstValue) * (UPDOWNSPACE / 10),
                                    LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, (mHeight - 40) - (UPDOWNSPACE) * 2 - (mListY.get(i) - SecValue) * (UPDOWNSPACE / 10) * 0.1f, paint2);

                        } else if (mListY.get(i-1)< firstValue && mListY.get(i)> SecValue) {
                            canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, (mHeight - 40) - (firstValue - mListY.get(i - 1)) * (UPDOWNSPACE / 10),
                                    LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, (mHeight - 40)-(UPDOWNSPACE) * 2 - (mListY.get(i) - SecValue) * (UPDOWNSPACE / 10) * 0.1f, paint2);

                        } else if (mListY.get(i - 1) > SecValue && mListY.get(i) < firstValue) {
                            canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, (mHeight - 40) - (UPDOWNSPACE) * 2 - (mListY.get(i - 1) - SecValue) * (UPDOWNSPACE / 10) * 0.1f,
                                    LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, (mHeight - 40) - (firstValue - mListY.get(i))*(UPDOWNSPACE / 10), paint2);
                        }
                    }
                }

                //二、画点
                for (int i = 0; i < mListX.size(); i++) {
                    // The dots are colored by band. Unlike the segment tests, the else here takes
                    // 360 and 370 themselves and places them with the middle formula, on the 36
                    // and 37 lines.
                    if (mListY.get(i) < firstValue) {
                        paint1.setColor(Color.parseColor("#57a194"));
                        canvas.drawCircle(LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, (mHeight - 40) - (firstValue - mListY.get(i)) * (UPDOWNSPACE / 10), 10, paint1);
                    } else if (mListY.get(i) > SecValue) {
                        paint1.setColor(Color.parseColor("#7e76b4"));
                        canvas.drawCircle(LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, (mHeight - 40) - (UPDOWNSPACE) * 2 - (mListY.get(i) - SecValue) * (UPDOWNSPACE / 10) * 0.1f, 10, paint1);
                    } else {
                        paint1.setColor(Color.parseColor("#1e9bd7"));
                        canvas.drawCircle(LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, (mHeight - 40) - (UPDOWNSPACE) - (mListY.get(i) - firstValue) * (UPDOWNSPACE / 10), 10, paint1);
                    }
                }
            } else if (mType.equals("2")) {
                // Logs the date list at error level on every day-mode draw.
                Log.e("TAG", "" + mListX);
                for (int i = 0; i < mListX.size(); i++) {
                    // Day mode places entry i at column i + 1 regardless of its date value, so
                    // segment i runs from column i to column i + 1.
                    if (i > 0) {
                        // Same band formulas as hour mode, but with seven explicit branches. Any
                        // pair none of them matches, including both ends strictly in the middle
                        // band or an end at exactly 360 or 370, falls to the final else, which
                        // places both ends with the middle-band formula.
                        if (mListY.get(i - 1) < firstValue && mListY.get(i) < firstValue) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * i, (mHeight - 40) - (firstValue - mListY.get(i - 1)) * (UPDOWNSPACE / 10),
                                    LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), (mHeight - 40) - (firstValue - mListY.get(i)) * (UPDOWNSPACE / 10), paint2);
                        } else if (mListY.get(i - 1) > SecValue && mListY.get(i) > SecValue) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * i, (mHeight - 40) - (UPDOWNSPACE) * 2 - (mListY.get(i - 1) - SecValue) * (UPDOWNSPACE / 10) * 0.1f,
                                    LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), (mHeight - 40) - (UPDOWNSPACE) * 2 - (mListY.get(i) - SecValue) * (UPDOWNSPACE / 10) * 0.1f, paint2);
                        } else if (mListY.get( i-1) > SecValue && mListY.get( i )> firstValue && mListY.get(i )< SecValue) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * i , (mHeight - 40) - (UPDOWNSPACE) * 2 - (mListY.get( i -1) - SecValue) * (UPDOWNSPACE / 10) * 0.1f,
                                    LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), (mHeight - 40)-(UPDOWNSPACE) - (mListY.get(i) - firstValue) * (UPDOWNSPACE / 10), paint2);
                        }
                        else if (mListY.get(i-1)> firstValue && mListY.get(i-1)< SecValue && mListY.get(i)< firstValue) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * i , (mHeight - 40)-(UPDOWNSPACE) - (mListY.get( i -1) - firstValue) * (UPDOWNSPACE / 10),
                                    LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), (mHeight - 40) - (firstValue - mListY.get(i)) * (UPDOWNSPACE / 10), paint2);
                        }else if (mListY.get(i-1)> firstValue && mListY.get(i-1)< SecValue && mListY.get(i)> SecValue) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * i , (mHeight - 40) - (UPDOWNSPACE) - (mListY.get(i-1) - firstValue) * (UPDOWNSPACE / 10),
                                    LEFTUPX + LEFTRIGHTSPACE_WEEK  * (i + 1), (mHeight - 40) - (UPDOWNSPACE) * 2 - (mListY.get(i) - SecValue) * (UPDOWNSPACE / 10) * 0.1f, paint2);
                        }else if (mListY.get(i-1)< firstValue && mListY.get(i)> SecValue) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * i , (mHeight - 40) - (firstValue - mListY.get( i -1)) * (UPDOWNSPACE / 10),
                                    LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), (mHeight - 40) - (UPDOWNSPACE) * 2 - (mListY.get(i) - SecValue) * (UPDOWNSPACE / 10) * 0.1f, paint2);
                        }else if (mListY.get(i-1)> SecValue && mListY.get(i)< firstValue) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * i , (mHeight - 40) - (UPDOWNSPACE) * 2 - (mListY.get( i-1) - SecValue) * (UPDOWNSPACE / 10) * 0.1f,
                                    LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), (mHeight - 40)-(firstValue - mListY.get(i)) * (UPDOWNSPACE / 10), paint2);
                        }else{
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * i , (mHeight - 40)-(UPDOWNSPACE) - (mListY.get( i-1) - firstValue) * (UPDOWNSPACE / 10),
                                    LEFTUPX + LEFTRIGHTSPACE_WEEK  * (i + 1), (mHeight - 40)-(UPDOWNSPACE) - (mListY.get(i) - firstValue) * (UPDOWNSPACE / 10), paint2);

                        }
                    }
                }
                // Dots are drawn after all segments so each covers its line ends. They have radius
                // 10 and are colored by band as in hour mode.
                for (int i = 0; i < mListX.size(); i++) {
                    if (mListY.get(i) < firstValue) {
                        paint1.setColor(Color.parseColor("#57a194"));
                        canvas.drawCircle(LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), (mHeight - 40) - (firstValue - mListY.get( i)) * (UPDOWNSPACE / 10), 10, paint1);
                    } else if (mListY.get(i) > SecValue) {
                        paint1.setColor(Color.parseColor("#7e76b4"));
                        canvas.drawCircle(LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), (mHeight - 40) - (UPDOWNSPACE) * 2 - (mListY.get(i) - SecValue) * (UPDOWNSPACE / 10) * 0.1f, 10, paint1);
                    } else {
                        paint1.setColor(Color.parseColor("#1e9bd7"));
                        canvas.drawCircle(LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), (mHeight - 40) - (UPDOWNSPACE) - (mListY.get(i) - firstValue) * (UPDOWNSPACE / 10), 10, paint1);
                    }
                }
            }
        }
        // The lists are kept for later redraws, including ones the system triggers. Because
        // setXData and setYData append, the first of them called after this draw empties both
        // lists, so a new set of points is not added to the old ones.
        isFinish = true;
    }

    //获取画笔
    private Paint getPaint() {
        // Created on first use and then shared by every axis, tick and label draw.
        if (paint == null) {
            paint = new Paint();
        }
        return paint;
    }

    //设置横坐标轴数据
    public void setXData(ArrayList<Integer> mList) {
        // Appends rather than replaces. The entries stay until the first set call after a draw.
        clearIfDrawn();
        // Entries are copied into the view's own list, so later changes to the caller's list do
        // not reach the chart.
        for (int i = 0; i < mList.size(); i++) {
            mListX.add(mList.get(i));
        }
    }

    //设置纵坐标轴数据
    public void setYData(ArrayList<Integer> Ylist) {
        // Clears both lists, not only the Y list, on the first call after a draw. The setXData and
        // setYData calls for one data set must therefore run with no draw between them, or the
        // second call erases what the first just added.
        clearIfDrawn();
        for (int i = 0; i < Ylist.size(); i++) {
            mListY.add(Ylist.get(i));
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
            // Resetting the flag lets the second setter of a pair append instead of clearing
            // again.
            isFinish = false;
        }
    }

    //1表示第一种一天的
    public void setType(String type) {
        // Does not request a redraw; the new type shows at the next draw.
        this.mType = type;
    }

    /**
     * Call after the data and type are set. It enables plotting for this draw and every later one,
     * and schedules onDraw through invalidate, which reads the lists at that time.
     */
    public void drawBrokenLine() {
        isOne = true;
        invalidate();
    }
}
