/*
 * Draws a percentage line chart on a custom view. Measuring derives slot spacings from the view
 * size. Each draw paints the axes, a dashed 95 baseline, and the x-axis ticks and labels for the
 * current mode, then, once line drawing is on, the joined data points. Callers choose the mode
 * with setType or setMeasureType ("1" places points at hour slots given by the X values, "2"
 * places them at consecutive day slots labelled from the X values), fill the X and Y lists, then
 * call drawBrokenLine to request a redraw. The lists persist across redraws and are emptied by the
 * first data call after a draw, so a new data set should be sent as setXData and setYData together
 * once the previous one was drawn.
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

public class BoBrokenLineView extends View {

    private int mWidth;
    private int mHeight;

    /**
     * Left margin in pixels: the y axis sits at this x and every slot is measured from it. LEFTUPY
     * has the same value and is used as the end x of the x-axis ticks, so those ticks stay
     * vertical only while the two are equal.
     */
    private int LEFTUPX = 50;
    private int LEFTUPY = 50;
    /**
     * Baseline value: Y values are placed relative to the dashed line that is drawn two vertical
     * spacings above the x axis and labelled 95.
     */
    private int firstValue = 95;
    /**
     * Pixels reserved below the x axis for its tick labels; the axis itself is drawn at height -
     * xHeight.
     */
    private int xHeight = 40;

    /**
     * Vertical spacing, a third of the height taken with integer division (310 gives 103). It is a
     * float so that UPDOWNSPACE / 10 in the point formulas keeps its fraction.
     */
    private float UPDOWNSPACE = 0;
    /**
     * Hour slot width for mode 1 and day slot width for mode 2, both computed from the width less
     * 80px. They are never below 1, so the tick loops in onDraw always advance and end.
     */
    private int LEFTRIGHTSPACE = 0;
    private int LEFTRIGHTSPACE_WEEK = 0;

    private Paint paint;
    /**
     * Set at the end of each draw and cleared by clearIfDrawn; tells the data setters that the
     * stored lists have already been drawn.
     */
    private boolean isFinish;
    /**
     * Turned on by drawBrokenLine. No method here turns it off, so points are drawn on every later
     * redraw.
     */
    private boolean isOne;
    /**
     * Chart mode: "1" for hours, "2" for days. Any other value draws only the axes and the
     * baseline.
     */
    private String mType = "";
    /**
     * In mode 1 each value is an hour slot index that sets the point's x. In mode 2 each value is
     * a date number shown as a label, and only the list's size affects positions.
     */
    private ArrayList<Integer> mListX = new ArrayList<>();
    /**
     * Percentage values matched by index to mListX. The list must hold at least as many entries as
     * mListX, or the draw throws IndexOutOfBoundsException.
     */
    private ArrayList<Integer> mListY = new ArrayList<>();
    private int count = 1;
    private int number = 1;

    public BoBrokenLineView(Context context) {
        super(context);
    }

    public BoBrokenLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //widthMode/heightMode是解析方式，widthSize/heightSize是数值
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);


        //根据模式来进行宽高的计算
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            mWidth = widthSize;
        } else {
            mWidth = widthSize;
        }

        // mHeight is set only in EXACTLY mode. AT_MOST mode throws, and in UNSPECIFIED mode it keeps
        // its previous value, which is 0 before the first exact measure, and then every vertical spacing is 0.
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            throw new IllegalArgumentException("height must be EXACTLY,you should set like android:height=\"200dp\"");
        }
        // With a measured width of 560, hour slots are 480 / 24 = 20px and day slots are 480 / 7 =
        // 68px.
        LEFTRIGHTSPACE = Math.max(1, (mWidth - 80) / 24);
        LEFTRIGHTSPACE_WEEK = Math.max(1, (mWidth - 80) / 7);
        UPDOWNSPACE = (mHeight / 3);
        //回调,保存宽高值
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * Draws in layers: axes, baseline, mode ticks and labels, then segments with circles on top,
     * so later layers cover earlier ones where they overlap.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int width = mWidth;
        int height = mHeight;

        //重置画笔
        getPaint().reset();
        //设置画笔参数
        getPaint().setColor(Color.parseColor("#A5A5A5"));
        // The shared paint was just reset, so the text size 15 that the week branch leaves on it
        // does not carry into the next draw. The axes and labels are drawn black with a 5px
        // stroke.
        getPaint().setStrokeWidth(5);
        getPaint().setColor(Color.parseColor("#000000"));

        //画x坐标轴
        canvas.drawLine(LEFTUPX, height - xHeight, width, height - xHeight, getPaint());
        //画Y坐标轴
        canvas.drawLine(LEFTUPX, 0, LEFTUPX, height - xHeight, getPaint());
        getPaint().setTextSize(20);
        canvas.drawText("(%)", 0, 20, getPaint());
        getPaint().setTextSize(20);
        // Only the step at i == 2 draws, which puts the baseline two spacings above the x axis:
        // with a height of 300 that is y = 300 - 40 - 200 = 60. With mHeight 0 the condition 0 < 0
        // fails at once and no baseline is drawn.
        for (int i = 0; UPDOWNSPACE * i < height; i++) {
            if (i == 2) {
                canvas.drawLine(LEFTUPX, height - xHeight - UPDOWNSPACE * i, LEFTUPX - 10, height - xHeight - UPDOWNSPACE * i, getPaint());
                canvas.drawText("95", 0, height - xHeight - UPDOWNSPACE * i + 5, getPaint());
                // A 20px stub from the y axis, then a 10px dash at each hour slot. The j < 25
                // check caps the dashes at 24 however wide the view is.
                for (int j = 0; LEFTRIGHTSPACE * j < width; j++) {
                    if (j == 0) {
                        canvas.drawLine(LEFTUPX, height - xHeight - UPDOWNSPACE * i, LEFTUPX + 20, height - xHeight - UPDOWNSPACE * i, getPaint());
                    } else if (j > 0 && j < 25) {
                        canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE * j, height - xHeight - UPDOWNSPACE * i, LEFTUPX + LEFTRIGHTSPACE * j + 10, height - xHeight - UPDOWNSPACE * i, getPaint());
                    }
                }
            }
        }

        if (mType.equals("1")) {
            // Hour mode marks 0 at the axis and 12 at slot 12. The 24 label is drawn while i is 23,
            // one slot further right, so it appears even when slot 24 lies past the width.
            canvas.drawText("(时)", LEFTUPX - xHeight, height - 10, getPaint());
            // Each tick is a 10px line from the axis down to height - 30, one for each hour slot
            // that starts inside the width.
            for (int i = 1; LEFTRIGHTSPACE * i < width; i++) {
                canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE * i, height - xHeight, LEFTUPY + LEFTRIGHTSPACE * i, height - 30, getPaint());
                if (i == 1) {
                    canvas.drawText("0", LEFTUPX - 5, height - 10, getPaint());
                }
                if (i == 12) {
                    canvas.drawText("12", LEFTUPX + LEFTRIGHTSPACE * i - 5, height - 10, getPaint());
                }
                if (i == 23) {
                    canvas.drawText("24", LEFTUPX + LEFTRIGHTSPACE * i + LEFTRIGHTSPACE - 5, height - 10, getPaint());
                }
            }
        } else if (mType.equals("2")) {

            getPaint().setTextSize(15);

            // Day ticks use <= so a slot ending exactly at the width still gets a tick. Labels are
            // drawn only when i reaches the list size, and then for all entries at once, so a list
            // of 1 to 7 dates is labelled and an empty or longer list gets no labels.
            for (int i = 1; LEFTRIGHTSPACE_WEEK * i <= width; i++) {
                canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * i, height - xHeight, LEFTUPY + LEFTRIGHTSPACE_WEEK * i, height - 30, getPaint());
                if (i == 1) {
                    if (mListX.size() == 1) {
                        String s = String.valueOf(mListX.get(0));
                        String label;
                        if (s.length() < 4) {
                            // Dates are stored as month-and-day numbers: 315 has three digits and
                            // becomes 3月15日, while 1205 has four and becomes 12月05日. A value with
                            // fewer than three digits makes substring throw
                            // StringIndexOutOfBoundsException, and digits past the fourth are
                            // ignored.
                            label = s.substring(0, 1) + "月" + s.substring(1, 3) + "日";
                        } else {
                            label = s.substring(0, 2) + "月" + s.substring(2, 4) + "日";
                        }
                        canvas.drawText(label, LEFTUPX + LEFTRIGHTSPACE_WEEK * i - 25, height - 10, getPaint());
                    }
                } else if (i == 2) {
                    if (mListX.size() == 2) {
                        for (int i1 = 0; i1 < mListX.size(); i1++) {
                            String s = String.valueOf(mListX.get(i1));
                            String label;
                            if (s.length() < 4) {
                                label = s.substring(0, 1) + "月" + s.substring(1, 3) + "日";
                            } else {
                                label = s.substring(0, 2) + "月" + s.substring(2, 4) + "日";
                            }
                            canvas.drawText(label, LEFTUPX + LEFTRIGHTSPACE_WEEK * (i1 + 1) - 25, height - 10, getPaint());
                        }
                    }
                } else if (i == 3) {
                    if (mListX.size() == 3) {
                        for (int i1 = 0; i1 < mListX.size(); i1++) {
                            String s = String.valueOf(mListX.get(i1));
                            String label;
                            if (s.length() < 4) {
                                label = s.substring(0, 1) + "月" + s.substring(1, 3) + "日";
                            } else {
                                label = s.substring(0, 2) + "月" + s.substring(2, 4) + "日";
                            }
                            canvas.drawText(label, LEFTUPX + LEFTRIGHTSPACE_WEEK * (i1 + 1) - 25, height - 10, getPaint());
                        }
                    }
                } else if (i == 4) {
                    if (mListX.size() == 4) {
                        for (int i1 = 0; i1 < mListX.size(); i1++) {
                            String s = String.valueOf(mListX.get(i1));
                            String label;
                            if (s.length() < 4) {
                                label = s.substring(0, 1) + "月" + s.substring(1, 3) + "日";
                            } else {
                                label = s.substring(0, 2) + "月" + s.substring(2, 4) + "日";
                            }
                            canvas.drawText(label, LEFTUPX + LEFTRIGHTSPACE_WEEK * (i1 + 1) - 25, height - 10, getPaint());
                        }
                    }
                } else if (i == 5) {
                    if (mListX.size() == 5) {
                        for (int i1 = 0; i1 < mListX.size(); i1++) {
                            String s = String.valueOf(mListX.get(i1));
                            String label;
                            if (s.length() < 4) {
                                label = s.substring(0, 1) + "月" + s.substring(1, 3) + "日";
                            } else {
                                label = s.substring(0, 2) + "月" + s.substring(2, 4) + "日";
                            }
                            canvas.drawText(label, LEFTUPX + LEFTRIGHTSPACE_WEEK * (i1 + 1) - 25, height - 10, getPaint());
                        }
                    }
                } else if (i == 6) {
                    if (mListX.size() == 6) {
                        for (int i1 = 0; i1 < mListX.size(); i1++) {
                            String s = String.valueOf(mListX.get(i1));
                            String label;
                            if (s.length() < 4) {
                                label = s.substring(0, 1) + "月" + s.substring(1, 3) + "日";
                            } else {
                                label = s.substring(0, 2) + "月" + s.substring(2, 4) + "日";
                            }
                            canvas.drawText(label, LEFTUPX + LEFTRIGHTSPACE_WEEK * (i1 + 1) - 25, height - 10, getPaint());
                        }
                    }
                } else if (i == 7) {
                    if (mListX.size() == 7) {
                        for (int i1 = 0; i1 < mListX.size(); i1++) {
                            String s = String.valueOf(mListX.get(i1));
                            String label;
                            if (s.length() < 4) {
                                label = s.substring(0, 1) + "月" + s.substring(1, 3) + "日";
                            } else {
                                label = s.substring(0, 2) + "月" + s.substring(2, 4) + "日";
                            }
                            canvas.drawText(label, LEFTUPX + LEFTRIGHTSPACE_WEEK * (i1 + 1) - 25, height - 10, getPaint());
                        }
                    }
                }
            }
        }

        // Both paints are created on each draw that shows points. Lines use a cyan 5px stroke, and
        // circles use a fill whose colour is chosen per point.
        if (isOne) {
            Paint circlePaint = new Paint();
            Paint zhexianPaint = new Paint();
            zhexianPaint.setColor(Color.parseColor("#00BCD4"));
            zhexianPaint.setAntiAlias(true);
            zhexianPaint.setStrokeWidth(5);
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(Color.WHITE);

            if (mType.equals("1")) {
                // Each segment joins point i - 1 to point i and gives each end the scale of its
                // own side of 95, so a segment crossing the baseline mixes the two scales. A value
                // of 0 maps to one spacing below the baseline and 105 to one spacing above it, so
                // with a height of 300 any value above 101 is drawn past the top edge. X value 6
                // with 20px slots gives x = 50 + 120 = 170.
                for (int i = 0; i < mListX.size(); i++) {
                    if (i > 0) {
                        if (i > 0) {
                            // A value exactly 95 takes the above-baseline scale, and its offset
                            // is 0, so it lands on the baseline. The week branch uses >= and <=
                            // in the same way and gets the same position.
                            if (mListY.get(i - 1) < firstValue && mListY.get(i) >= firstValue) {
                                // The two sides of the 95 baseline use different scales:
                                // below it UPDOWNSPACE / firstValue pixels per unit, above it
                                // UPDOWNSPACE / 10. With a height of 300, UPDOWNSPACE is 100, so
                                // 90 sits 5 * 100 / 95 = 5.3px below the baseline and 98 sits 3 * 10 = 30px
                                // above it.
                                canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, height - xHeight - UPDOWNSPACE * 2 + (firstValue - mListY.get(i - 1)) * UPDOWNSPACE / firstValue, LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, height - xHeight - UPDOWNSPACE * 2 - (mListY.get(i) - firstValue) * (UPDOWNSPACE / 10), zhexianPaint);
                            } else if (mListY.get(i - 1) >= firstValue && mListY.get(i) < firstValue) {
                                canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, height - xHeight - UPDOWNSPACE * 2 - (mListY.get(i - 1) - firstValue) * (UPDOWNSPACE / 10), LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, height - xHeight - UPDOWNSPACE * 2 + (firstValue - mListY.get(i)) * UPDOWNSPACE / firstValue, zhexianPaint);
                            } else if (mListY.get(i - 1) < firstValue && mListY.get(i) < firstValue) {
                                canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, height - xHeight - UPDOWNSPACE * 2 + (firstValue - mListY.get(i - 1)) * UPDOWNSPACE / firstValue, LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, height - xHeight - UPDOWNSPACE * 2 + (firstValue - mListY.get(i)) * UPDOWNSPACE / firstValue, zhexianPaint);
                            } else {
                                canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, height - xHeight - UPDOWNSPACE * 2 - (mListY.get(i - 1) - firstValue) * (UPDOWNSPACE / 10), LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, height - xHeight - UPDOWNSPACE * 2 - (mListY.get(i) - firstValue) * (UPDOWNSPACE / 10), zhexianPaint);
                            }
                        }
                    }
                }

                // Circles are drawn after all segments so each point covers the line ends. A value
                // of exactly 95 takes the blue branch here but the green one in mode 2.
                for (int i = 0; i < mListX.size(); i++) {
                    if (mListY.get(i) < firstValue) {
                        circlePaint.setColor(Color.parseColor("#57a194"));
                        canvas.drawCircle(LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, height - xHeight - UPDOWNSPACE * 2 + (firstValue - mListY.get(i)) * UPDOWNSPACE / firstValue, 10, circlePaint);
                    } else {
                        circlePaint.setColor(Color.parseColor("#1e9bd7"));
                        canvas.drawCircle(LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, height - xHeight - UPDOWNSPACE * 2 - (mListY.get(i) - firstValue) * (UPDOWNSPACE / 10), 10, circlePaint);
                    }
                }
            } else if (mType.equals("2")) {
                // Day mode ignores the X values for position: entry i sits at slot i + 1, so with
                // 68px slots the first point is at x = 118 and the seventh at x = 526.
                for (int i = 0; i < mListX.size(); i++) {
                    if (i > 0) {
                        if (mListY.get(i - 1) < firstValue && mListY.get(i) >= firstValue) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * (i), height - xHeight - UPDOWNSPACE * 2 + (firstValue - mListY.get(i - 1)) * UPDOWNSPACE / firstValue, LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), height - xHeight - UPDOWNSPACE * 2 - (mListY.get(i) - firstValue) * (UPDOWNSPACE / 10), zhexianPaint);
                        } else if (mListY.get(i - 1) >= firstValue && mListY.get(i) < firstValue) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * (i), height - xHeight - UPDOWNSPACE * 2 - (mListY.get(i - 1) - firstValue) * (UPDOWNSPACE / 10), LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), height - xHeight - UPDOWNSPACE * 2 + (firstValue - mListY.get(i)) * UPDOWNSPACE / firstValue, zhexianPaint);
                        } else if (mListY.get(i - 1) < firstValue && mListY.get(i) < firstValue) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * (i), height - xHeight - UPDOWNSPACE * 2 + (firstValue - mListY.get(i - 1)) * UPDOWNSPACE / firstValue, LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), height - xHeight - UPDOWNSPACE * 2 + (firstValue - mListY.get(i)) * UPDOWNSPACE / firstValue, zhexianPaint);
                        } else {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * (i), height - xHeight - UPDOWNSPACE * 2 - (mListY.get(i - 1) - firstValue) * (UPDOWNSPACE / 10), LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), height - xHeight - UPDOWNSPACE * 2 - (mListY.get(i) - firstValue) * (UPDOWNSPACE / 10), zhexianPaint);
                        }
                    }
                }

                for (int i = 0; i < mListX.size(); i++) {
                    if (mListY.get(i) <= firstValue) {
                        circlePaint.setColor(Color.parseColor("#57a194"));
                        canvas.drawCircle(LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), height - xHeight - UPDOWNSPACE * 2 + (firstValue - mListY.get(i)) * UPDOWNSPACE / firstValue, 10, circlePaint);
                    } else {
                        circlePaint.setColor(Color.parseColor("#1e9bd7"));
                        canvas.drawCircle(LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), height - xHeight - UPDOWNSPACE * 2 - (mListY.get(i) - firstValue) * (UPDOWNSPACE / 10), 10, circlePaint);
                    }
                }
            }
        }
        // The lists are kept for later redraws, including ones the system triggers, and are
        // emptied by the first setXData or setYData call after this draw.
        isFinish = true;
    }

    /**
     * One paint is created lazily and shared by the axis drawing across draws; onDraw resets it
     * before use.
     */
    private Paint getPaint() {
        if (paint == null) {
            paint = new Paint();
        }
        return paint;
    }

    /**
     * Appends the given entries instead of replacing the stored ones, so two calls between draws
     * concatenate. The first call after a draw empties both lists first, which is why X and Y data
     * must be set together.
     */
    public void setXData(ArrayList<Integer> mListX) {
        clearIfDrawn();
        for (int i = 0; i < mListX.size(); i++) {
            this.mListX.add(mListX.get(i));
        }
    }

    public void setYData(ArrayList<Integer> mListY) {
        clearIfDrawn();
        for (int i = 0; i < mListY.size(); i++) {
            this.mListY.add(mListY.get(i));
        }
    }

    /**
     * Empties the lists once the data they held has been drawn, so the first set call after a
     * draw starts new data.
     */
    private void clearIfDrawn() {
        // Clears both lists, not just the one being set, so setXData followed by setYData after a
        // draw leaves both holding only the new data. Dropping the flag lets the second call
        // append instead of clearing again.
        if (isFinish) {
            this.mListX.clear();
            this.mListY.clear();
            isFinish = false;
        }
    }

    /**
     * Stores the chart mode, which takes effect on the next draw, where it is compared with "1"
     * and "2"; setMeasureType has the same effect.
     */
    public void setType(String mType) {
        this.mType = mType;
    }

    public void setMeasureType(String mType) {
        this.mType = mType;
    }

    /**
     * Turns on line drawing and requests a redraw. The current X and Y data stays drawn until the
     * next setXData or setYData call.
     */
    public void drawBrokenLine() {
        // Data sent before this call is used as it stands. invalidate only schedules onDraw, which
        // then marks the data as drawn.
        isOne = true;
        invalidate();
    }
}
