/*
 * Draws a line chart of two series, with axes, four dashed reference rows labelled 60, 84, 90 and
 * 129, and an hourly or dated x axis. Callers append data through setXData, setYData and setZData,
 * pick the scale with setType or setMeasureType, then call drawBrokenLine, which enables data
 * plotting and schedules onDraw. onMeasure derives row and column spacing from the view size, and
 * onDraw reads it. mListY is banded around the 90 and 129 rows and mListZ around the 60 and 84
 * rows, and a point's band picks its circle colour. After drawing, onDraw flags the lists so the
 * next setter empties them.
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
 * 血压折线图
 */
public class BloodPressureBrokenLineView extends View {


    /**
     * Pixel x of the vertical axis; every x position on the chart is an offset from it. This and
     * LEFTUPY are final and are set only in the constructors.
     */
    private final int LEFTUPX;//下边坐标轴左下角的点
    /**
     * Read only as the end x of the bottom tick marks, whose start x uses LEFTUPX; with both at 50
     * each tick is a vertical 10px stroke.
     */
    private final int LEFTUPY;
    private Paint paint;
    /**
     * Set by onMeasure to mHeight / 5 with integer division before widening, so 542 gives 108.0,
     * not 108.4. Being a float, it keeps the fractions of the scale factors in onDraw, such as 108
     * / 90 = 1.2.
     */
    private float UPDOWNSPACE = 0;//上下两横线的距离
    /**
     * Width of one of 7 date columns in mode "2". Point j and its date label both sit at LEFTUPX +
     * (j + 1) times this value.
     */
    private int LEFTRIGHTSPACE_WEEK = 0;//左右两竖线的距离以周为单位

    private int mWidth, mHeight;
    /**
     * Width of one of 24 hour slots. Mode "1" uses it for ticks and point x, and every mode uses
     * it for the dashes of the reference rows.
     */
    private int LEFTRIGHTSPACE = 0;//左右两竖线的距离以日为单位
    /**
     * Only "1" and "2" draw an x scale and data. Any other value, including the initial empty
     * string, leaves only the axes and the reference rows.
     */
    private String mType = "";//判断类型是日还是以周为单位
    /**
     * In mode "1" each value is a slot count multiplied by LEFTRIGHTSPACE to get x. In mode "2"
     * only the list size and the numbers for the date labels are used, and x comes from the index.
     */
    private ArrayList<Integer> mListX = new ArrayList<>();//X坐标的数据
    /**
     * Series whose values are compared against 90 and 129 to pick a band.
     */
    private ArrayList<Integer> mListY = new ArrayList<>();//Y坐标的数据
    /**
     * Series whose values are compared against 60 and 84 to pick a band.
     */
    private ArrayList<Integer> mListZ = new ArrayList<>();//Z坐标的数据
    private int count = 1;
    /**
     * Set true at the end of every onDraw and back to false by clearIfDrawn. This lets a redraw
     * reuse the lists while the next setter starts fresh data.
     */
    private boolean isFinish;
    /**
     * Gate for plotting the data lines and circles. Only drawBrokenLine sets it and nothing in
     * this class clears it, so once it is set every later draw plots whatever the lists hold.
     */
    private boolean isOne;
    private int number = 1;//以日为单位距离

    /**
     * The 50px axis offset is a raw canvas pixel value and is not scaled by screen density.
     */
    public BloodPressureBrokenLineView(Context context) {
        super(context);
        LEFTUPX = 50;
        LEFTUPY = 50;
    }

    /**
     * Inflation constructor. It reads no custom attributes from attrs, so layout XML can only set
     * standard View attributes.
     */
    public BloodPressureBrokenLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LEFTUPX = 50;
        LEFTUPY = 50;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int scaleHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // All three width modes take the spec size as the width, so the view fills whatever width
        // it is offered.
        if (widthMode == MeasureSpec.EXACTLY) {
            // 填充窗口或设为精确的值
            mWidth = sizeWidth;

        } else if (widthMode == MeasureSpec.AT_MOST) {
            // 最大为设定的值,同时不超过所设定值
            mWidth = sizeWidth;
        } else {
            // 父窗口未给出值,可设定无限大值
            mWidth = sizeWidth;
        }

        // Height is only read from an EXACTLY spec. An AT_MOST spec throws, and under UNSPECIFIED
        // mHeight keeps its previous value, which is 0 before the first exact measure, so the
        // layout has to give this view a fixed height.
        if (scaleHeightMode == MeasureSpec.EXACTLY) {
            // 填充窗口或设为精确的值
            mHeight = sizeHeight;

        } else if (scaleHeightMode == MeasureSpec.AT_MOST) {
            throw new IllegalArgumentException("height must be EXACTLY,you should set like android:height=\"200dp\"");
        }
        // Splits the width minus 80px into 24 hour slots, so 1080 gives 1000 / 24 = 41. The floor
        // of 1 keeps the step positive, because the loops in onDraw stop only when a multiple of
        // the step reaches mWidth and would never end with a step of 0.
        LEFTRIGHTSPACE = Math.max(1, (mWidth - 80) / 24);
        // Same split into 7 date columns, so 1080 gives 1000 / 7 = 142.
        LEFTRIGHTSPACE_WEEK = Math.max(1, (mWidth - 80) / 7);
        // One fifth of the height, so rows 1 to 4 fit above the baseline at mHeight - 40. With
        // mHeight 540 the rows sit at y 392, 284, 176 and 68.
        UPDOWNSPACE = mHeight / 5;
        // The measured size is taken straight from the specs with no padding subtracted, and
        // onDraw ignores padding as well.
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Resetting the shared paint clears settings left by the last draw, such as the text size
        // 15 that a mode "2" pass leaves on it.
        getPaint().reset();
        getPaint().setColor(Color.parseColor("#A5A5A5"));
        getPaint().setStrokeWidth(5);
        getPaint().setColor(Color.parseColor("#000000"));
        // The baseline sits 40px above the bottom, and the band below it holds the x labels, which
        // are drawn at mHeight - 10.
        canvas.drawLine(LEFTUPX, mHeight - 40, mWidth, mHeight - 40, getPaint());//底部的线
        // The vertical axis runs from the top of the view down to the baseline.
        canvas.drawLine(LEFTUPX, 0, LEFTUPX, mHeight - 40, getPaint());//靠左的竖线
        getPaint().setTextSize(10f);
        canvas.drawText("(mmHg)", -5, 8, getPaint());//单位
        getPaint().setTextSize(20f);
        // Rows are counted in whole steps that stay inside the height, and only rows 1 to 4 draw
        // anything. A fifth pass does nothing, for example with mHeight 542 and a step of 108,
        // where 540 < 542.
        for (int i = 1; i * UPDOWNSPACE < mHeight; i++) {
            // Row 1 is the 60 row. It gets a 10px tick left of the axis, a label at x 0 with its
            // baseline 5px below the row, and then a dashed line.
            if (i == 1) {
                canvas.drawLine(LEFTUPX, mHeight - 40 - i * UPDOWNSPACE, LEFTUPX - 10, mHeight - 40 - i * UPDOWNSPACE, getPaint());
                canvas.drawText("60", 0, mHeight - 40 - i * UPDOWNSPACE + 5, getPaint());
                // Dashes are one hour slot apart. d 0 gives a 20px stub from the axis, and d 1 to
                // 24 each give a 10px dash at LEFTUPX + d * LEFTRIGHTSPACE. Larger d values still
                // loop but draw nothing.
                for (int d = 0; d * LEFTRIGHTSPACE < mWidth; d++) {
                    if (d == 0) {
                        canvas.drawLine(LEFTUPX, mHeight - 40 - i * UPDOWNSPACE, LEFTUPX + 20, mHeight - 40 - i * UPDOWNSPACE, getPaint());
                    } else if (d > 0 && d < 25) {
                        canvas.drawLine(LEFTUPX + d * LEFTRIGHTSPACE, mHeight - 40 - i * UPDOWNSPACE, LEFTUPX + d * LEFTRIGHTSPACE + 10, mHeight - 40 - i * UPDOWNSPACE, getPaint());
                    }
                }
            }
            // Row 2, the 84 row, is drawn the same way one step higher, at y 284 when mHeight is
            // 540.
            if (i == 2) {
                canvas.drawLine(LEFTUPX, mHeight - 40 - i * UPDOWNSPACE, LEFTUPX - 10, mHeight - 40 - i * UPDOWNSPACE, getPaint());
                canvas.drawText("84", 0, mHeight - 40 - i * UPDOWNSPACE + 5, getPaint());
                for (int d = 0; d * LEFTRIGHTSPACE < mWidth; d++) {
                    if (d == 0) {
                        canvas.drawLine(LEFTUPX, mHeight - 40 - i * UPDOWNSPACE, LEFTUPX + 20, mHeight - 40 - i * UPDOWNSPACE, getPaint());
                    } else if (d > 0 && d < 25) {
                        canvas.drawLine(LEFTUPX + d * LEFTRIGHTSPACE, mHeight - 40 - i * UPDOWNSPACE, LEFTUPX + d * LEFTRIGHTSPACE + 10, mHeight - 40 - i * UPDOWNSPACE, getPaint());
                    }
                }
            }
            // Row 3, the 90 row. mListY values below 90 hang beneath it and values from 90 up rise
            // from it.
            if (i == 3) {
                canvas.drawLine(LEFTUPX, mHeight - 40 - i * UPDOWNSPACE, LEFTUPX - 10, mHeight - 40 - i * UPDOWNSPACE, getPaint());
                canvas.drawText("90", 0, mHeight - 40 - i * UPDOWNSPACE + 5, getPaint());
                for (int d = 0; d * LEFTRIGHTSPACE < mWidth; d++) {
                    if (d == 0) {
                        canvas.drawLine(LEFTUPX, mHeight - 40 - i * UPDOWNSPACE, LEFTUPX + 20, mHeight - 40 - i * UPDOWNSPACE, getPaint());
                    } else if (d > 0 && d < 25) {
                        canvas.drawLine(LEFTUPX + d * LEFTRIGHTSPACE, mHeight - 40 - i * UPDOWNSPACE, LEFTUPX + d * LEFTRIGHTSPACE + 10, mHeight - 40 - i * UPDOWNSPACE, getPaint());
                    }
                }
            }
            // Row 4, the 129 row, is the base of the top band of mListY.
            if (i == 4) {
                canvas.drawLine(LEFTUPX, mHeight - 40 - i * UPDOWNSPACE, LEFTUPX - 10, mHeight - 40 - i * UPDOWNSPACE, getPaint());
                canvas.drawText("129", 0, mHeight - 40 - i * UPDOWNSPACE + 5, getPaint());
                for (int d = 0; d * LEFTRIGHTSPACE < mWidth; d++) {
                    if (d == 0) {
                        canvas.drawLine(LEFTUPX, mHeight - 40 - i * UPDOWNSPACE, LEFTUPX + 20, mHeight - 40 - i * UPDOWNSPACE, getPaint());
                    } else if (d > 0 && d < 25) {
                        canvas.drawLine(LEFTUPX + d * LEFTRIGHTSPACE, mHeight - 40 - i * UPDOWNSPACE, LEFTUPX + d * LEFTRIGHTSPACE + 10, mHeight - 40 - i * UPDOWNSPACE, getPaint());
                    }
                }
            }
        }


        // Throws NullPointerException if setType or setMeasureType was given null.
        if (mType.equals("1")) {
            // In hour mode the unit label sits left of the axis, in the label band.
            canvas.drawText("(时)", LEFTUPX - 40, mHeight - 10, getPaint());
            // Draws one 10px tick below the baseline per hour slot up to the right edge. With
            // width 1080 and a step of 41, j runs from 1 to 26.
            for (int j = 1; j * LEFTRIGHTSPACE < mWidth; j++) {
                canvas.drawLine(LEFTUPX + j * LEFTRIGHTSPACE, mHeight - 40, LEFTUPY + j * LEFTRIGHTSPACE, mHeight - 30, getPaint());
                // The "0" label is drawn while j is 1 but is placed on the axis itself rather than
                // on tick 1.
                if (j == 1) {
                    canvas.drawText("0", LEFTUPX - 5, mHeight - 10, getPaint());
                }
                // Placed at slot 12, at 50 + 12 * 41 - 5 = 537 for width 1080.
                if (j == 12) {
                    canvas.drawText("12", LEFTUPX + j * LEFTRIGHTSPACE - 5, mHeight - 10, getPaint());
                }
                // Drawn while j is 23 but placed one step further, at slot 24, which is 50 + 24 *
                // 41 - 5 = 1029 for width 1080.
                if (j == 23) {
                    canvas.drawText("24", LEFTUPX + j * LEFTRIGHTSPACE + LEFTRIGHTSPACE - 5, mHeight - 10, getPaint());
                }
            }
        } else if (mType.equals("2")) {
            // Smaller text for the date labels. This size stays on the shared paint until the next
            // onDraw resets it.
            getPaint().setTextSize(15f);
            // The <= bound lets a tick land exactly on the right edge. With width 1080 and a step
            // of 142, n runs from 1 to 7.
            for (int n = 1; n * LEFTRIGHTSPACE_WEEK <= mWidth; n++) {
                //底部的竖线
                canvas.drawLine(LEFTUPX + n * LEFTRIGHTSPACE_WEEK, mHeight - 40, LEFTUPY + n * LEFTRIGHTSPACE_WEEK, mHeight - 30, getPaint());
                // Labels are drawn only in the pass whose n equals mListX.size(), and that pass
                // draws all of them. So 1 to 7 values get labels, while an empty list or one with
                // more than 7 values gets none.
                if (n == 1) {
                    if (mListX.size() == 1) {
                        // The number is split into month digits followed by two day digits, with 月
                        // inserted after the month and 日 after the day. So 315 gives 3月15日 and
                        // 1205 gives 12月05日. Only the first four digits are used, and a value from
                        // 0 to 99 throws StringIndexOutOfBoundsException at substring(1, 3).
                        String strValue = String.valueOf(mListX.get(0));
                        if (strValue.length() < 4) {
                            strValue = strValue.substring(0, 1) + "月" + strValue.substring(1, 3) + "日";
                        } else {
                            strValue = strValue.substring(0, 2) + "月" + strValue.substring(2, 4) + "日";
                        }
                        // The label is shifted 25px left of tick 1 so that it sits roughly centred
                        // under it.
                        canvas.drawText(strValue, LEFTUPX + n * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                    }
                } else if (n == 2) {
                    if (mListX.size() == 2) {
                        for (int m = 0; m < mListX.size(); m++) {
                            String string = String.valueOf(mListX.get(m));
                            if (string.length() < 4) {
                                string = string.substring(0, 1) + "月" + string.substring(1, 3) + "日";
                            } else {
                                string = string.substring(0, 2) + "月" + string.substring(2, 4) + "日";
                            }
                            // Label m sits 25px left of tick m + 1, which is the same column where
                            // point m is plotted later in this method.
                            canvas.drawText(string, LEFTUPX + (m + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                        }

                    }
                } else if (n == 3) {
                    if (mListX.size() == 3) {
                        for (int m = 0; m < mListX.size(); m++) {
                            String string = String.valueOf(mListX.get(m));
                            if (string.length() < 4) {
                                string = string.substring(0, 1) + "月" + string.substring(1, 3) + "日";
                            } else {
                                string = string.substring(0, 2) + "月" + string.substring(2, 4) + "日";
                            }
                            canvas.drawText(string, LEFTUPX + (m + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                        }

                    }
                } else if (n == 4) {
                    if (mListX.size() == 4) {
                        for (int m = 0; m < mListX.size(); m++) {
                            String string = String.valueOf(mListX.get(m));
                            if (string.length() < 4) {
                                string = string.substring(0, 1) + "月" + string.substring(1, 3) + "日";
                            } else {
                                string = string.substring(0, 2) + "月" + string.substring(2, 4) + "日";
                            }
                            canvas.drawText(string, LEFTUPX + (m + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                        }
                    }
                } else if (n == 5) {
                    if (mListX.size() == 5) {
                        for (int m = 0; m < mListX.size(); m++) {
                            String string = String.valueOf(mListX.get(m));
                            if (string.length() < 4) {
                                string = string.substring(0, 1) + "月" + string.substring(1, 3) + "日";
                            } else {
                                string = string.substring(0, 2) + "月" + string.substring(2, 4) + "日";
                            }
                            canvas.drawText(string, LEFTUPX + (m + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                        }

                    }
                } else if (n == 6) {
                    if (mListX.size() == 6) {
                        for (int m = 0; m < mListX.size(); m++) {
                            String string = String.valueOf(mListX.get(m));
                            if (string.length() < 4) {
                                string = string.substring(0, 1) + "月" + string.substring(1, 3) + "日";
                            } else {
                                string = string.substring(0, 2) + "月" + string.substring(2, 4) + "日";
                            }
                            canvas.drawText(string, LEFTUPX + (m + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                        }

                    }
                } else if (n == 7) {
                    if (mListX.size() == 7) {
                        for (int m = 0; m < mListX.size(); m++) {
                            String string = String.valueOf(mListX.get(m));
                            if (string.length() < 4) {
                                string = string.substring(0, 1) + "月" + string.substring(1, 3) + "日";
                            } else {
                                string = string.substring(0, 2) + "月" + string.substring(2, 4) + "日";
                            }
                            canvas.drawText(string, LEFTUPX + (m + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                        }
                    }
                }
            }
        }
        // Data is plotted only after drawBrokenLine, so earlier draws show just the frame.
        if (isOne) {
            // Both paints are created anew on each draw that plots data. The circle paint's colour
            // is replaced for every point below.
            Paint mPaintCircle = new Paint();
            Paint mPaintLine = new Paint();
            mPaintLine.setColor(Color.parseColor("#00BCD4"));
            mPaintLine.setAntiAlias(true);
            mPaintLine.setStrokeWidth(5);
            mPaintCircle.setStyle(Paint.Style.FILL);
            mPaintCircle.setColor(Color.WHITE);
            // In hour mode x comes from each mListX value times LEFTRIGHTSPACE, so X 12 at width
            // 1080 lands at 50 + 12 * 41 = 542.
            if (mType.equals("1")) {
                // Segment l joins point l - 1 to point l. The nine branches cover every pairing of
                // the three mListY bands, so each consecutive pair draws one line. mListY must
                // hold at least mListX.size() entries.
                for (int l = 0; l < mListX.size(); l++) {
                    if (l > 0) {
                        if (mListY.get(l - 1) < 90 && mListY.get(l) < 90) {
                            // Each segment joins point l-1 to point l, and the branch is picked by
                            // the band each end falls in. Every band has its own pixels-per-unit
                            // factor, the row spacing divided by the band's span.
                            // Example: mHeight 540 gives UPDOWNSPACE 108 and a baseline of 500, so
                            // row 3 is at 176. For Y = 110 the factor is 108/39 = 2.77, giving y =
                            // 176 - 20*2.77 = 120.6. For Y = 80 the factor is 108/90 = 1.2, giving
                            // y = 176 + 12 = 188.
                            canvas.drawLine(LEFTUPX + mListX.get(l - 1) * LEFTRIGHTSPACE, mHeight - 40 - 3 * UPDOWNSPACE + (90 - mListY.get(l - 1)) * (UPDOWNSPACE / 90), LEFTUPX + mListX.get(l) * LEFTRIGHTSPACE, mHeight - 40 - 3 * UPDOWNSPACE + (90 - mListY.get(l)) * (UPDOWNSPACE / 90), mPaintLine);
                        } else if (mListY.get(l - 1) < 90 && mListY.get(l) >= 90 && mListY.get(l) < 129) {
                            canvas.drawLine(LEFTUPX + mListX.get(l - 1) * LEFTRIGHTSPACE, mHeight - 40 - 3 * UPDOWNSPACE + (90 - mListY.get(l - 1)) * (UPDOWNSPACE / 90), LEFTUPX + mListX.get(l) * LEFTRIGHTSPACE, mHeight - 40 - 3 * UPDOWNSPACE - (mListY.get(l) - 90) * (UPDOWNSPACE / 39), mPaintLine);
                        } else if (mListY.get(l - 1) < 90 && mListY.get(l) >= 129) {
                            // In the top band the factor is UPDOWNSPACE / 100 above row 4. With
                            // mHeight 540, Y 150 maps to 68 - 21 * 1.08 = 45.32.
                            canvas.drawLine(LEFTUPX + mListX.get(l - 1) * LEFTRIGHTSPACE, mHeight - 40 - 3 * UPDOWNSPACE + (90 - mListY.get(l - 1)) * (UPDOWNSPACE / 90), LEFTUPX + mListX.get(l) * LEFTRIGHTSPACE, mHeight - 40 - 4 * UPDOWNSPACE - (mListY.get(l) - 129) * (UPDOWNSPACE / 100), mPaintLine);
                        } else if (mListY.get(l - 1) >= 90 && mListY.get(l - 1) < 129 && mListY.get(l) < 90) {
                            canvas.drawLine(LEFTUPX + mListX.get(l - 1) * LEFTRIGHTSPACE, mHeight - 40 - 3 * UPDOWNSPACE - (mListY.get(l - 1) - 90) * (UPDOWNSPACE / 39), LEFTUPX + mListX.get(l) * LEFTRIGHTSPACE, mHeight - 40 - 3 * UPDOWNSPACE + (90 - mListY.get(l)) * (UPDOWNSPACE / 90), mPaintLine);
                        } else if (mListY.get(l - 1) >= 90 && mListY.get(l - 1) < 129 && mListY.get(l) >= 90 && mListY.get(l) < 129) {
                            canvas.drawLine(LEFTUPX + mListX.get(l - 1) * LEFTRIGHTSPACE, mHeight - 40 - 3 * UPDOWNSPACE - (mListY.get(l - 1) - 90) * (UPDOWNSPACE / 39), LEFTUPX + mListX.get(l) * LEFTRIGHTSPACE, mHeight - 40 - 3 * UPDOWNSPACE - (mListY.get(l) - 90) * (UPDOWNSPACE / 39), mPaintLine);
                        } else if (mListY.get(l - 1) >= 90 && mListY.get(l - 1) < 129 && mListY.get(l) >= 129) {
                            canvas.drawLine(LEFTUPX + mListX.get(l - 1) * LEFTRIGHTSPACE, mHeight - 40 - 3 * UPDOWNSPACE - (mListY.get(l - 1) - 90) * (UPDOWNSPACE / 39), LEFTUPX + mListX.get(l) * LEFTRIGHTSPACE, mHeight - 40 - 4 * UPDOWNSPACE - (mListY.get(l) - 129) * (UPDOWNSPACE / 100), mPaintLine);
                        } else if (mListY.get(l - 1) >= 129 && mListY.get(l) < 90) {
                            canvas.drawLine(LEFTUPX + mListX.get(l - 1) * LEFTRIGHTSPACE, mHeight - 40 - 4 * UPDOWNSPACE - (mListY.get(l - 1) - 129) * (UPDOWNSPACE / 100), LEFTUPX + mListX.get(l) * LEFTRIGHTSPACE, mHeight - 40 - 3 * UPDOWNSPACE + (90 - mListY.get(l)) * (UPDOWNSPACE / 90), mPaintLine);
                        } else if (mListY.get(l - 1) >= 129 && mListY.get(l) >= 90 && mListY.get(l) < 129) {
                            canvas.drawLine(LEFTUPX + mListX.get(l - 1) * LEFTRIGHTSPACE, mHeight - 40 - 4 * UPDOWNSPACE - (mListY.get(l - 1) - 129) * (UPDOWNSPACE / 100), LEFTUPX + mListX.get(l) * LEFTRIGHTSPACE, mHeight - 40 - 3 * UPDOWNSPACE - (mListY.get(l) - 90) * (UPDOWNSPACE / 39), mPaintLine);
                        } else if (mListY.get(l - 1) >= 129 && mListY.get(l) >= 129) {
                            canvas.drawLine(LEFTUPX + mListX.get(l - 1) * LEFTRIGHTSPACE, mHeight - 40 - 4 * UPDOWNSPACE - (mListY.get(l - 1) - 129) * (UPDOWNSPACE / 100), LEFTUPX + mListX.get(l) * LEFTRIGHTSPACE, mHeight - 40 - 4 * UPDOWNSPACE - (mListY.get(l) - 129) * (UPDOWNSPACE / 100), mPaintLine);
                        }
                    }
                }

                // Circles are drawn after the segments so that they cover the joints. The fill
                // colour marks the band, with one colour for below 90, one for 90 to 128 and one
                // for 129 and up.
                for (int l = 0; l < mListX.size(); l++) {
                    if (mListY.get(l) < 90) {
                        mPaintCircle.setColor(Color.parseColor("#57a194"));
                        canvas.drawCircle(LEFTUPX + mListX.get(l) * LEFTRIGHTSPACE, mHeight - 40 - 3 * UPDOWNSPACE + (90 - mListY.get(l)) * (UPDOWNSPACE / 90), 10, mPaintCircle);
                    } else if (mListY.get(l) >= 90 && mListY.get(l) < 129) {
                        mPaintCircle.setColor(Color.parseColor("#1e9bd7"));
                        canvas.drawCircle(LEFTUPX + mListX.get(l) * LEFTRIGHTSPACE, mHeight - 40 - 3 * UPDOWNSPACE - (mListY.get(l) - 90) * (UPDOWNSPACE / 39), 10, mPaintCircle);
                    } else {
                        mPaintCircle.setColor(Color.parseColor("#7e76b4"));
                        canvas.drawCircle(LEFTUPX + mListX.get(l) * LEFTRIGHTSPACE, mHeight - 40 - 4 * UPDOWNSPACE - (mListY.get(l) - 129) * (UPDOWNSPACE / 100), 10, mPaintCircle);
                    }
                }
                // mListZ uses bands tied to rows 1 and 2. Below 60 it hangs under row 1 at
                // UPDOWNSPACE / 60 per unit, so Z 0 falls on the baseline. From 60 to 83 it rises
                // at UPDOWNSPACE / 24 per unit, and from 84 it rises above row 2 at UPDOWNSPACE /
                // 10 per unit.
                for (int j = 0; j < mListX.size(); j++) {
                    if (j > 0) {
                        // Same nine-way band pairing as the mListY loop, reading mListZ by the
                        // same index, so mListZ needs at least mListX.size() entries.
                        if (mListZ.get(j - 1) < 60 && mListZ.get(j) < 60) {
                            canvas.drawLine(LEFTUPX + mListX.get(j - 1) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE + (60 - mListZ.get(j - 1)) * (UPDOWNSPACE / 60), LEFTUPX + mListX.get(j) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE + (60 - mListZ.get(j)) * (UPDOWNSPACE / 60), mPaintLine);
                        } else if (mListZ.get(j - 1) < 60 && mListZ.get(j) >= 60 && mListZ.get(j) < 84) {
                            // Example with mHeight 540: Z 72 gives 392 - 12 * 4.5 = 338, Z 90
                            // gives 284 - 6 * 10.8 = 219.2, and Z 94 already reaches the height of
                            // the 90 row at 176.
                            canvas.drawLine(LEFTUPX + mListX.get(j - 1) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE + (60 - mListZ.get(j - 1)) * (UPDOWNSPACE / 60), LEFTUPX + mListX.get(j) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE - (mListZ.get(j) - 60) * (UPDOWNSPACE / 24), mPaintLine);
                        } else if (mListZ.get(j - 1) < 60 && mListZ.get(j) >= 84) {
                            canvas.drawLine(LEFTUPX + mListX.get(j - 1) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE + (60 - mListZ.get(j - 1)) * (UPDOWNSPACE / 60), LEFTUPX + mListX.get(j) * LEFTRIGHTSPACE, mHeight - 40 - 2 * UPDOWNSPACE - (mListZ.get(j) - 84) * (UPDOWNSPACE / 10), mPaintLine);
                        } else if (mListZ.get(j - 1) >= 60 && mListZ.get(j - 1) < 84 && mListZ.get(j) < 60) {
                            canvas.drawLine(LEFTUPX + mListX.get(j - 1) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE - (mListZ.get(j - 1) - 60) * (UPDOWNSPACE / 24), LEFTUPX + mListX.get(j) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE + (60 - mListZ.get(j)) * (UPDOWNSPACE / 60), mPaintLine);
                        } else if (mListZ.get(j - 1) >= 60 && mListZ.get(j - 1) < 84 && mListZ.get(j) >= 60 && mListZ.get(j) < 84) {
                            canvas.drawLine(LEFTUPX + mListX.get(j - 1) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE - (mListZ.get(j - 1) - 60) * (UPDOWNSPACE / 24), LEFTUPX + mListX.get(j) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE - (mListZ.get(j) - 60) * (UPDOWNSPACE / 24), mPaintLine);
                        } else if (mListZ.get(j - 1) >= 60 && mListZ.get(j - 1) < 84 && mListZ.get(j) >= 84) {
                            canvas.drawLine(LEFTUPX + mListX.get(j - 1) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE - (mListZ.get(j - 1) - 60) * (UPDOWNSPACE / 24), LEFTUPX + mListX.get(j) * LEFTRIGHTSPACE, mHeight - 40 - 2 * UPDOWNSPACE - (mListZ.get(j) - 84) * (UPDOWNSPACE / 10), mPaintLine);
                        } else if (mListZ.get(j - 1) >= 84 && mListZ.get(j) < 60) {
                            canvas.drawLine(LEFTUPX + mListX.get(j - 1) * LEFTRIGHTSPACE, mHeight - 40 - 2 * UPDOWNSPACE - (mListZ.get(j - 1) - 84) * (UPDOWNSPACE / 10), LEFTUPX + mListX.get(j) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE + (60 - mListZ.get(j)) * (UPDOWNSPACE / 60), mPaintLine);
                        } else if (mListZ.get(j - 1) >= 84 && mListZ.get(j) >= 60 && mListZ.get(j) < 84) {
                            canvas.drawLine(LEFTUPX + mListX.get(j - 1) * LEFTRIGHTSPACE, mHeight - 40 - 2 * UPDOWNSPACE - (mListZ.get(j - 1) - 84) * (UPDOWNSPACE / 10), LEFTUPX + mListX.get(j) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE - (mListZ.get(j) - 60) * (UPDOWNSPACE / 24), mPaintLine);
                        } else if (mListZ.get(j - 1) >= 84 && mListZ.get(j) >= 84) {
                            canvas.drawLine(LEFTUPX + mListX.get(j - 1) * LEFTRIGHTSPACE, mHeight - 40 - 2 * UPDOWNSPACE - (mListZ.get(j - 1) - 84) * (UPDOWNSPACE / 10), LEFTUPX + mListX.get(j) * LEFTRIGHTSPACE, mHeight - 40 - 2 * UPDOWNSPACE - (mListZ.get(j) - 84) * (UPDOWNSPACE / 10), mPaintLine);
                        }
                    }
                }
                // Uses the same three band colours as the mListY circles, with the cut points at
                // 60 and 84.
                for (int k = 0; k < mListX.size(); k++) {
                    if (mListZ.get(k) < 60) {
                        mPaintCircle.setColor(Color.parseColor("#57a194"));
                        canvas.drawCircle(LEFTUPX + mListX.get(k) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE + (60 - mListZ.get(k)) * (UPDOWNSPACE / 60), 10, mPaintCircle);
                    } else if (mListZ.get(k) >= 60 && mListZ.get(k) < 84) {
                        mPaintCircle.setColor(Color.parseColor("#1e9bd7"));
                        canvas.drawCircle(LEFTUPX + mListX.get(k) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE - (mListZ.get(k) - 60) * (UPDOWNSPACE / 24), 10, mPaintCircle);
                    } else {
                        mPaintCircle.setColor(Color.parseColor("#7e76b4"));
                        canvas.drawCircle(LEFTUPX + mListX.get(k) * LEFTRIGHTSPACE, mHeight - 40 - 2 * UPDOWNSPACE - (mListZ.get(k) - 84) * (UPDOWNSPACE / 10), 10, mPaintCircle);
                    }
                }

            } else if (mType.equals("2")) {
                // Date mode ignores the mListX values for x. Point j sits at LEFTUPX + (j + 1) *
                // LEFTRIGHTSPACE_WEEK, under its date label, and segment j runs from column j to
                // column j + 1. With a step of 142, point 0 is at 192 and point 6 is at 1044.
                for (int j = 0; j < mListX.size(); j++) {
                    if (j > 0) {
                        if (mListY.get(j - 1) < 90 && mListY.get(j) < 90) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * j, mHeight - 40 - 3 * UPDOWNSPACE + (90 - mListY.get(j - 1)) * (UPDOWNSPACE / 90), LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 3 * UPDOWNSPACE + (90 - mListY.get(j)) * (UPDOWNSPACE / 90), mPaintLine);
                        } else if (mListY.get(j - 1) < 90 && mListY.get(j) >= 90 && mListY.get(j) < 129) {
                            canvas.drawLine(LEFTUPX + j * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 3 * UPDOWNSPACE + (90 - mListY.get(j - 1)) * (UPDOWNSPACE / 90), LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 3 * UPDOWNSPACE - (mListY.get(j) - 90) * (UPDOWNSPACE / 39), mPaintLine);
                        } else if (mListY.get(j - 1) < 90 && mListY.get(j) >= 129) {
                            canvas.drawLine(LEFTUPX + j * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 3 * UPDOWNSPACE + (90 - mListY.get(j - 1)) * (UPDOWNSPACE / 90), LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 4 * UPDOWNSPACE - (mListY.get(j) - 129) * (UPDOWNSPACE / 100), mPaintLine);
                        } else if (mListY.get(j - 1) >= 90 && mListY.get(j - 1) < 129 && mListY.get(j) < 90) {
                            canvas.drawLine(LEFTUPX + j * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 3 * UPDOWNSPACE - (mListY.get(j - 1) - 90) * (UPDOWNSPACE / 39), LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 3 * UPDOWNSPACE + (90 - mListY.get(j)) * (UPDOWNSPACE / 90), mPaintLine);
                        } else if (mListY.get(j - 1) >= 90 && mListY.get(j - 1) < 129 && mListY.get(j) >= 90 && mListY.get(j) < 129) {
                            canvas.drawLine(LEFTUPX + j * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 3 * UPDOWNSPACE - (mListY.get(j - 1) - 90) * (UPDOWNSPACE / 39), LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 3 * UPDOWNSPACE - (mListY.get(j) - 90) * (UPDOWNSPACE / 39), mPaintLine);
                        } else if (mListY.get(j - 1) >= 90 && mListY.get(j - 1) < 129 && mListY.get(j) >= 129) {
                            canvas.drawLine(LEFTUPX + j * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 3 * UPDOWNSPACE - (mListY.get(j - 1) - 90) * (UPDOWNSPACE / 39), LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 4 * UPDOWNSPACE - (mListY.get(j) - 129) * (UPDOWNSPACE / 100), mPaintLine);
                        } else if (mListY.get(j - 1) >= 129 && mListY.get(j) < 90) {
                            canvas.drawLine(LEFTUPX + j * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 4 * UPDOWNSPACE - (mListY.get(j - 1) - 129) * (UPDOWNSPACE / 100), LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 3 * UPDOWNSPACE + (90 - mListY.get(j)) * (UPDOWNSPACE / 90), mPaintLine);
                        } else if (mListY.get(j - 1) >= 129 && mListY.get(j) >= 90 && mListY.get(j) < 129) {
                            canvas.drawLine(LEFTUPX + j * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 4 * UPDOWNSPACE - (mListY.get(j - 1) - 129) * (UPDOWNSPACE / 100), LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 3 * UPDOWNSPACE - (mListY.get(j) - 90) * (UPDOWNSPACE / 39), mPaintLine);
                        } else if (mListY.get(j - 1) >= 129 && mListY.get(j) >= 129) {
                            canvas.drawLine(LEFTUPX + j * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 4 * UPDOWNSPACE - (mListY.get(j - 1) - 129) * (UPDOWNSPACE / 100), LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 4 * UPDOWNSPACE - (mListY.get(j) - 129) * (UPDOWNSPACE / 100), mPaintLine);
                        }
                    }
                }
                // Points beyond the seventh keep stepping right past the last column. Point 7
                // would sit at 50 + 8 * 142 = 1186, past a width of 1080.
                for (int j = 0; j < mListX.size(); j++) {
                    if (mListY.get(j) < 90) {
                        mPaintCircle.setColor(Color.parseColor("#57a194"));
                        // The y value comes from the same three-band formula as in hour mode; only
                        // x differs.
                        canvas.drawCircle(LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 3 * UPDOWNSPACE + (90 - mListY.get(j)) * (UPDOWNSPACE / 90), 10, mPaintCircle);
                    } else if (mListY.get(j) >= 90 && mListY.get(j) < 129) {
                        mPaintCircle.setColor(Color.parseColor("#1e9bd7"));
                        canvas.drawCircle(LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 3 * UPDOWNSPACE - (mListY.get(j) - 90) * (UPDOWNSPACE / 39), 10, mPaintCircle);
                    } else {
                        mPaintCircle.setColor(Color.parseColor("#7e76b4"));
                        canvas.drawCircle(LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 4 * UPDOWNSPACE - (mListY.get(j) - 129) * (UPDOWNSPACE / 100), 10, mPaintCircle);
                    }
                }
                // mListZ in date mode uses the same bands as in hour mode and the same x columns
                // as the mListY points above.
                for (int j = 0; j < mListX.size(); j++) {
                    if (j > 0) {
                        if (mListZ.get(j - 1) < 60 && mListZ.get(j) < 60) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * j, mHeight - 40 - UPDOWNSPACE + (60 - mListZ.get(j - 1)) * (UPDOWNSPACE / 60), LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - UPDOWNSPACE + (60 - mListZ.get(j)) * (UPDOWNSPACE / 60), mPaintLine);
                        } else if (mListZ.get(j - 1) < 60 && mListZ.get(j) >= 60 && mListZ.get(j) < 84) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * j, mHeight - 40 - UPDOWNSPACE + (60 - mListZ.get(j - 1)) * (UPDOWNSPACE / 60), LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - UPDOWNSPACE - (mListZ.get(j) - 60) * (UPDOWNSPACE / 24), mPaintLine);
                        } else if (mListZ.get(j - 1) < 60 && mListZ.get(j) >= 84) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * j, mHeight - 40 - UPDOWNSPACE + (60 - mListZ.get(j - 1)) * (UPDOWNSPACE / 60), LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 2 * UPDOWNSPACE - (mListZ.get(j) - 84) * (UPDOWNSPACE / 10), mPaintLine);
                        } else if (mListZ.get(j - 1) >= 60 && mListZ.get(j - 1) < 84 && mListZ.get(j) < 60) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * j, mHeight - 40 - UPDOWNSPACE - (mListZ.get(j - 1) - 60) * (UPDOWNSPACE / 24), LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - UPDOWNSPACE + (60 - mListZ.get(j)) * (UPDOWNSPACE / 60), mPaintLine);
                        } else if (mListZ.get(j - 1) >= 60 && mListZ.get(j - 1) < 84 && mListZ.get(j) >= 60 && mListZ.get(j) < 84) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * j, mHeight - 40 - UPDOWNSPACE - (mListZ.get(j - 1) - 60) * (UPDOWNSPACE / 24), LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - UPDOWNSPACE - (mListZ.get(j) - 60) * (UPDOWNSPACE / 24), mPaintLine);
                        } else if (mListZ.get(j - 1) >= 60 && mListZ.get(j - 1) < 84 && mListZ.get(j) >= 84) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * j, mHeight - 40 - UPDOWNSPACE - (mListZ.get(j - 1) - 60) * (UPDOWNSPACE / 24), LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 2 * UPDOWNSPACE - (mListZ.get(j) - 84) * (UPDOWNSPACE / 10), mPaintLine);
                        } else if (mListZ.get(j - 1) >= 84 && mListZ.get(j) < 60) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * j, mHeight - 40 - 2 * UPDOWNSPACE - (mListZ.get(j - 1) - 84) * (UPDOWNSPACE / 10), LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - UPDOWNSPACE + (60 - mListZ.get(j)) * (UPDOWNSPACE / 60), mPaintLine);
                        } else if (mListZ.get(j - 1) >= 84 && mListZ.get(j) >= 60 && mListZ.get(j) < 84) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * j, mHeight - 40 - 2 * UPDOWNSPACE - (mListZ.get(j - 1) - 84) * (UPDOWNSPACE / 10), LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - UPDOWNSPACE - (mListZ.get(j) - 60) * (UPDOWNSPACE / 24), mPaintLine);
                        } else if (mListZ.get(j - 1) >= 84 && mListZ.get(j) >= 84) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * j, mHeight - 40 - 2 * UPDOWNSPACE - (mListZ.get(j - 1) - 84) * (UPDOWNSPACE / 10), LEFTUPX + (j + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 2 * UPDOWNSPACE - (mListZ.get(j) - 84) * (UPDOWNSPACE / 10), mPaintLine);
                        }
                    }
                }
                // mListZ circles are drawn last, so they lie over every line drawn before them.
                for (int k = 0; k < mListX.size(); k++) {
                    if (mListZ.get(k) < 60) {
                        mPaintCircle.setColor(Color.parseColor("#57a194"));
                        canvas.drawCircle(LEFTUPX + (k + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - UPDOWNSPACE + (60 - mListZ.get(k)) * (UPDOWNSPACE / 60), 10, mPaintCircle);
                    } else if (mListZ.get(k) >= 60 && mListZ.get(k) < 84) {
                        mPaintCircle.setColor(Color.parseColor("#1e9bd7"));
                        canvas.drawCircle(LEFTUPX + (k + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - UPDOWNSPACE - (mListZ.get(k) - 60) * (UPDOWNSPACE / 24), 10, mPaintCircle);
                    } else {
                        mPaintCircle.setColor(Color.parseColor("#7e76b4"));
                        canvas.drawCircle(LEFTUPX + (k + 1) * LEFTRIGHTSPACE_WEEK, mHeight - 40 - 2 * UPDOWNSPACE - (mListZ.get(k) - 84) * (UPDOWNSPACE / 10), 10, mPaintCircle);
                    }
                }
            }
        }
        // The three data lists are kept for later redraws, including ones the system triggers,
        // and are emptied by the first setter called after this draw.
        isFinish = true;
    }

    /**
     * Creates the one shared Paint on first use. All axis, grid and label drawing goes through it,
     * so a setting made in one part of onDraw carries into the next until it is changed.
     */
    private Paint getPaint() {
        if (paint == null) {
            paint = new Paint();
            return paint;
        }
        return paint;
    }

    /**
     * This appends to the existing list rather than replacing it. Calling a setter twice before a
     * draw leaves both batches in the list; the first setter called after a draw empties all
     * three. Every plotting loop runs to mListX.size() and indexes mListY and mListZ by the same
     * index, so those two lists must hold at least as many entries as mListX, or get() throws
     * IndexOutOfBoundsException.
     */
    public void setXData(ArrayList<Integer> arrayList) {
        // Must run before appending, so data from a chart that has already been drawn is dropped
        // rather than mixed with the new values.
        clearIfDrawn();
        for (int i = 0; i < arrayList.size(); i++) {
            mListX.add(arrayList.get(i));
        }
    }

    /**
     * Appends under the same rules as setXData. These values are banded at 90 and 129.
     */
    public void setYData(ArrayList<Integer> arrayList) {
        clearIfDrawn();
        for (int i = 0; i < arrayList.size(); i++) {
            mListY.add(arrayList.get(i));
        }
    }

    /**
     * Appends under the same rules as setXData. These values are banded at 60 and 84.
     */
    public void setZData(ArrayList<Integer> arrayList) {
        clearIfDrawn();
        for (int i = 0; i < arrayList.size(); i++) {
            mListZ.add(arrayList.get(i));
        }
    }

    /**
     * Empties the lists once the data they held has been drawn, so the first set call after a
     * draw starts new data.
     */
    private void clearIfDrawn() {
        // isFinish is false until the first onDraw, so values set before any draw accumulate.
        if (isFinish) {
            mListX.clear();
            mListY.clear();
            mListZ.clear();
            isFinish = false;
        }
    }

    /**
     * 设置显示类型，"1"以日为单位，"2"以周为单位
     *
     * @param type
     */
    public void setType(String type) {
        // Does not invalidate, so the new mode appears on the next draw.
        mType = type;
    }

    /**
     * Writes the same field as setType, so whichever of the two runs last decides the mode.
     */
    public void setMeasureType(String measureType) {
        mType = measureType;

    }

    /**
     * Call this after the setters. invalidate only schedules onDraw, which draws what the data
     * lists hold then.
     */
    public void drawBrokenLine() {
        // Stays true from here on, so every later draw, including those the system triggers after
        // a resize, plots the data.
        isOne = true;
        invalidate();
    }
}
