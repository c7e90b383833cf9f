/*
 * Draws a line chart with two thresholds. The measured size sets the grid spacing, and onDraw
 * paints the axes, two dashed reference rows labelled 18.5 and 22.9, and an x axis of hours or
 * dates chosen by mType. Once drawBrokenLine has set isOne, onDraw also paints a polyline with
 * colored dots. Y values are integers at ten times the labelled figure, so 185 and 229 put each
 * point below, inside or above the band, and each zone has its own pixel mapping. Callers fill the
 * lists with setXData and setYData, pick the type, then call drawBrokenLine; every onDraw marks
 * the data as drawn, so the next setter starts fresh lists.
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

public class MinFatBrokenLineView extends View {
    private Paint paint;
    /**
     * Left edge of the plot in pixels: the y axis, the tick stubs, the dash rows and every point's
     * x offset start from here.
     */
    private int LEFTUPX = 50;
    private int LEFTUPY = 50;
    /**
     * Pixel gap between rows, set in onMeasure to a third of the height; the 18.5 row sits one gap
     * above the baseline at mHeight - 40, and the 22.9 row two gaps above it.
     */
    private int UPDOWNSPACE = 0;
    private int LEFTRIGHTSPACE = 0;
    /**
     * The hourly step LEFTRIGHTSPACE splits the usable width into 24 slots; this one splits the
     * same width into 7 slots for dated points.
     */
    private int LEFTRIGHTSPACE_WEEK = 0;
    private int mWidth;
    private int mHeight;
    /**
     * Stays false until drawBrokenLine runs, so until then onDraw paints only the axes and
     * reference rows.
     */
    private boolean isOne;
    /**
     * Set at the end of every onDraw and read by clearIfDrawn to decide whether the next setter
     * empties the lists.
     */
    private boolean isFinish;
    /**
     * "1" selects the hourly axis and point mapping, "2" the dated one; any other value draws no x
     * labels and no points.
     */
    private String mType   = "";
    // 时间
    private ArrayList<Integer> mListX  = new ArrayList<>();
    //属性
    private ArrayList<Integer> mListY  = new ArrayList<>();

    private int                count   = 1;
    private int                number  = 1;


    public MinFatBrokenLineView(Context context) {
        super(context);
    }


    public MinFatBrokenLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int              widthMode  = MeasureSpec.getMode(widthMeasureSpec);
        int              heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int              widthSize  = MeasureSpec.getSize(widthMeasureSpec);
        int              heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Width takes the spec size in every mode, so under UNSPECIFIED it is whatever size the
        // parent passes.
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            mWidth = widthSize;
        } else {
            mWidth = widthSize;
        }
        // Height accepts only an exact size: AT_MOST throws, and UNSPECIFIED leaves mHeight at its
        // previous value, which is 0 before the first measure.
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            throw new IllegalArgumentException("height must be EXACTLY,you should set like android:height=\"200dp\"");
        }
        // 80 px are held back for the left margin and labels, and max(1, ...) keeps each step
        // positive so the x loops in onDraw advance. For example, a 560 px width gives (560 - 80)
        // / 24 = 20 px per hour and 480 / 7 = 68 px per dated slot.
        LEFTRIGHTSPACE = Math.max(1, (mWidth - 80) / 24);
        LEFTRIGHTSPACE_WEEK = Math.max(1, (mWidth - 80) / 7);
        // Integer division: a 600 px height gives 200, which puts the baseline at y 560, the 18.5
        // row at 360 and the 22.9 row at 160.
        UPDOWNSPACE = mHeight / 3;
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shared paint is reset on each pass so the smaller text size set for dated labels
        // does not carry over into the next draw.
        getPaint().reset();
        getPaint().setColor(Color.parseColor("#A5A5A5"));
        getPaint().setStrokeWidth(5);
        getPaint().setColor(Color.parseColor("#000000"));
        // The baseline sits 40 px above the bottom to leave room for x labels, which are drawn at
        // mHeight - 10; the vertical axis runs from the top down to it.
        canvas.drawLine(LEFTUPX, mHeight - 40, mWidth, mHeight - 40, getPaint());
        canvas.drawLine(LEFTUPX, 0, LEFTUPX, mHeight - 40, getPaint());
        getPaint().setTextSize(10);
        getPaint().setTextSize(20);
        // Only i == 1 and i == 2 draw anything: the lower and the upper threshold row.
        for (int i = 1; i * UPDOWNSPACE < mHeight; i++) {
            if (i == 1) {
                canvas.drawLine(LEFTUPX, mHeight - 40 - UPDOWNSPACE * i, LEFTUPX - 10, mHeight - 40 - UPDOWNSPACE * i, getPaint());
                canvas.drawText("18.5", 0, mHeight - 40 - UPDOWNSPACE * i, getPaint());
                // Dashed reference row: z == 0 draws a 20 px stub from the axis, then each z from
                // 1 to 24 adds a 10 px dash one hourly step further right, giving at most 24
                // dashes whatever the type.
                for (int z = 0; z * LEFTRIGHTSPACE < mWidth; z++) {
                    if (z == 0) {
                        canvas.drawLine(LEFTUPX, mHeight - 40 - UPDOWNSPACE * i, LEFTUPX + 20, mHeight - 40 - UPDOWNSPACE * i, getPaint());
                    } else if (z > 0 && z < 25) {
                        canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE * z, mHeight - 40 - UPDOWNSPACE * i, LEFTUPX + LEFTRIGHTSPACE * z + 10, mHeight - 40
                                - UPDOWNSPACE * i, getPaint());
                    }
                }
            }
            // Same tick, label and dashed row one gap higher, for the upper threshold.
            if (i == 2) {
                canvas.drawLine(LEFTUPX, mHeight - 40 - UPDOWNSPACE * i, LEFTUPX - 10, mHeight - 40 - UPDOWNSPACE * i, getPaint());
                canvas.drawText("22.9", 0, mHeight - 40 - UPDOWNSPACE * i, getPaint());
                for (int z = 0; z * LEFTRIGHTSPACE < mWidth; z++) {
                    if (z == 0) {
                        canvas.drawLine(LEFTUPX, mHeight - 40 - UPDOWNSPACE * i, LEFTUPX + 20, mHeight - 40 - UPDOWNSPACE * i, getPaint());
                    } else if (z > 0 && z < 25) {
                        canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE * z, mHeight - 40 - UPDOWNSPACE * i, LEFTUPX + LEFTRIGHTSPACE * z + 10, mHeight - 40
                                - UPDOWNSPACE * i, getPaint());
                    }
                }
            }
            if (i == 2.9) {
                canvas.drawLine(LEFTUPX, mHeight - 40 - UPDOWNSPACE * i, LEFTUPX - 10, mHeight - 40 - UPDOWNSPACE * i, getPaint());
            }

        }
        //底部坐标轴=====================================
        // 展示底部的进度 当月/当天
        if (mType.equals("1")) {
            // The unit label is drawn left of the axis, on the same line as the x labels.
            canvas.drawText("(时)", LEFTUPX - 40, mHeight - 10, getPaint());
            // Draws a 10 px tick below the baseline at each hourly step that fits in the width,
            // and labels only three of them: 0 at the origin, 12 at tick 12, and 24 one step past
            // tick 23.
            for (int i = 1; i * LEFTRIGHTSPACE < mWidth; i++) {
                canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE * i, mHeight - 40, LEFTUPY + LEFTRIGHTSPACE * i, mHeight - 30, getPaint());
                if (i == 1) {
                    canvas.drawText("0", LEFTUPX - 5, mHeight - 10, getPaint());
                }
                if (i == 12) {
                    canvas.drawText("12", LEFTUPX + LEFTRIGHTSPACE * i - 5, mHeight - 10, getPaint());
                }
                if (i == 23) {
                    // Placed at LEFTUPX plus 24 steps, the same x that an hour value of 24 maps to
                    // in the point pass.
                    canvas.drawText("24", LEFTUPX + LEFTRIGHTSPACE * i + LEFTRIGHTSPACE - 5, mHeight - 10, getPaint());
                }
            }
        } else if (mType.equals("2")) {
            // Dated labels use a smaller text size, which the reset at the start of onDraw undoes
            // on the next pass.
            getPaint().setTextSize(15);
            // Draws the seven-slot ticks, checked with <= so the last tick may land exactly on the
            // width edge. Labels are drawn only when i equals the list size, which writes all of
            // them at slots 1..size at once; lists longer than seven get no labels.
            for (int i = 1; i * LEFTRIGHTSPACE_WEEK <= mWidth; i++) {
                canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * i, mHeight - 40, LEFTUPY + LEFTRIGHTSPACE_WEEK * i, mHeight - 30, getPaint());
                if (i == 1) {
                    if (mListX.size() == 1) {
                        String data = String.valueOf(mListX.get(0));
                        // Each x value is a date packed as the month followed by a two-digit day:
                        // 305 has three digits and reads 3月05日, 1205 has four and reads 12月05日.
                        // Values need at least three digits for the substrings, and each label is
                        // shifted 25 px left of its tick.
                        canvas.drawText(data.length() < 4 ? data.substring(0, 1) + "月" + data.substring(1, 3) + "日" : data.substring(0, 2) + "月"
                                + data.substring(2, 4) + "日", LEFTUPX + LEFTRIGHTSPACE_WEEK * 1 - 25, mHeight - 10, getPaint());
                    }
                } else if (i == 2) {
                    if (mListX.size() == 2) {
                        for (int z = 0; z < mListX.size(); z++) {
                            String data = String.valueOf(mListX.get(z));
                            canvas.drawText(data.length() < 4 ? data.substring(0, 1) + "月" + data.substring(1, 3) + "日" : data.substring(0, 2) + "月"
                                    + data.substring(2, 4) + "日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (z + 1) - 25, mHeight - 10, getPaint());
                        }
                    }
                } else if (i == 3) {
                    if (mListX.size() == 3) {
                        for (int z = 0; z < mListX.size(); z++) {
                            String data = String.valueOf(mListX.get(z));
                            canvas.drawText(data.length() < 4 ? data.substring(0, 1) + "月" + data.substring(1, 3) + "日" : data.substring(0, 2) + "月"
                                    + data.substring(2, 4) + "日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (z + 1) - 25, mHeight - 10, getPaint());
                        }
                    }

                } else if (i == 4) {
                    if (mListX.size() == 4) {
                        for (int z = 0; z < mListX.size(); z++) {
                            String data = String.valueOf(mListX.get(z));
                            canvas.drawText(data.length() < 4 ? data.substring(0, 1) + "月" + data.substring(1, 3) + "日" : data.substring(0, 2) + "月"
                                    + data.substring(2, 4) + "日" ,LEFTUPX + LEFTRIGHTSPACE_WEEK * (z + 1) - 25, mHeight - 10, getPaint());
                        }
                    }
                } else if (i == 5) {
                    if (mListX.size() == 5) {
                        for (int z = 0; z < mListX.size(); z++) {
                            String data = String.valueOf(mListX.get(z));
                            canvas.drawText(data.length() < 4 ? data.substring(0, 1) + "月" + data.substring(1, 3) + "日" : data.substring(0, 2) + "月"
                                    + data.substring(2, 4) + "日" ,LEFTUPX + LEFTRIGHTSPACE_WEEK * (z + 1) - 25, mHeight - 10, getPaint());
                        }
                    }
                } else if (i == 6) {
                    if (mListX.size() == 6) {
                        for (int z = 0; z < mListX.size(); z++) {
                            String data = String.valueOf(mListX.get(z));
                            canvas.drawText(data.length() < 4 ? data.substring(0, 1) + "月" + data.substring(1, 3) + "日" : data.substring(0, 2) + "月"
                                    + data.substring(2, 4) + "日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (z + 1) - 25, mHeight - 10, getPaint());
                        }
                    }
                }else if(i==7){
                    if (mListX.size() == 7) {
                        for (int z = 0; z < mListX.size(); z++) {
                            String data = String.valueOf(mListX.get(z));
                            canvas.drawText(data.length() < 4 ? data.substring(0, 1) + "月" + data.substring(1, 3) + "日" : data.substring(0, 2) + "月"
                                    + data.substring(2, 4) + "日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (z + 1) - 25, mHeight - 10, getPaint());
                        }
                    }
                }
            }
        }
        // Points are plotted only after drawBrokenLine; tuxin fills the dots and changes color per
        // point, while line strokes every segment in one color.
        if (isOne) {
            //同心圆=====================================
            Paint tuxin = new Paint();
            //单独画线的画笔，
            Paint line  = new Paint();
            line.setColor(Color.parseColor("#00BCD4"));
            line.setAntiAlias(true);
            line.setStrokeWidth(5);

            tuxin.setStyle(Paint.Style.FILL);
            int index = 0;
            tuxin.setColor(Color.WHITE);
            if (mType.equals("1")) {
                // In hourly mode the x pixel is LEFTUPX + value * LEFTRIGHTSPACE, so x values are
                // hour slots, not list positions. Each neighboring pair (i-1, i) is classed by
                // zone: the nine branches cover every pair of zones, and each endpoint uses its
                // own zone's mapping, so a segment that crosses a threshold still ends on both
                // dots. mListY is read at every index of mListX, so it must hold at least as many
                // entries.
                for (int i = 0; i < mListX.size(); i++) {
                    if (i > 0) {
                        // 在完全小于，正常区域
                        if (mListY.get(i - 1) < 185 && mListY.get(i) < 185) {
                            // Below 18.5, each unit is UPDOWNSPACE / 100 px under the lower row:
                            // with UPDOWNSPACE = 200, the value 175 lands 20 px under it, at y
                            // 380.
                            canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE + (185 - mListY.get(i - 1)) * (UPDOWNSPACE
                                            / 100f), LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE + (185 - mListY.get(i)) * (UPDOWNSPACE
                                            / 100f),
                                    line);
                        } // 在完全大于正常区域
                        else if (mListY.get(i - 1) > 229 && mListY.get(i) > 229) {
                            // Above 22.9, each unit is UPDOWNSPACE / 100 px over the upper row:
                            // with UPDOWNSPACE = 200, the value 240 lands 22 px over it, at y 138.
                            // The band between the rows spreads 44 units over one gap instead, so
                            // its scale differs from the outer zones.
                            canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE * 2 - (mListY.get(i - 1) - 229) * (UPDOWNSPACE
                                            / 100f), LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE * 2 - (mListY.get(i) - 229) * (UPDOWNSPACE
                                            / 100f),
                                    line);
                            // 正常区域内
                        } else if (mListY.get(i - 1) >= 185 && mListY.get(i - 1) <= 229 && mListY.get(i)
                                >= 185 && mListY.get(i) <= 229) {
                            // Inside the band: (v - 185) * UPDOWNSPACE / 44 px over row 1, so with
                            // UPDOWNSPACE = 200, 207 sits 100 px above row 1.
                            canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE - (mListY.get(i - 1) - 185) * UPDOWNSPACE / 44,
                                    LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE - (mListY.get(i) - 185) * UPDOWNSPACE / 44, line);
                            // 正常区域和 正常下区域
                        } else if (mListY.get(i - 1) >= 185 && mListY.get(i - 1) <= 229 && mListY.get(i) < 185) {
                            // The mixed-zone branches from here on apply the single-zone formulas
                            // above, one to each endpoint.
                            canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE - (mListY.get(i - 1) - 185) * UPDOWNSPACE / 44,
                                    LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE + (185 - mListY.get(i)) * (UPDOWNSPACE / 100f), line);

                            // 正常上区域和上正常
                        } else if (mListY.get(i - 1) > 229 && mListY.get(i) >= 185 && mListY.get(i) <= 229) {
                            canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE * 2 - (mListY.get(i - 1) - 229) * (UPDOWNSPACE / 100f),
                                    LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE - (mListY.get(i) - 185) * UPDOWNSPACE / 44, line);
                            // 在正常和上区域
                        } else if (mListY.get(i - 1) >= 185 && mListY.get(i - 1) <= 229 && mListY.get(i) > 229) {
                            canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE - (mListY.get(i - 1) - 185) * UPDOWNSPACE / 44,
                                    LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE * 2 - (mListY.get(i) - 229) * (UPDOWNSPACE / 100f), line);
                            // 在上区域和正常下区域
                        } else if (mListY.get(i - 1) > 229 && mListY.get(i) < 185) {
                            canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE * 2 - (mListY.get(i - 1) - 229) * (UPDOWNSPACE / 100f),
                                    LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE + (185 - mListY.get(i)) * (UPDOWNSPACE / 100f), line);
                        }
                        // 在正常区域下，上区域
                        else if (mListY.get(i - 1) < 185 && mListY.get(i) > 229) {
                            canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE + (185 - mListY.get(i - 1)) * (UPDOWNSPACE / 100f),
                                    LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE * 2 - (mListY.get(i) - 229) * (UPDOWNSPACE / 100f), line);

                        }
                        // 在下区域  正常上区域
                        else if (mListY.get(i - 1) < 185 && mListY.get(i) <= 229 && mListY.get(i) >= 185) {
                            canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE + (185 - mListY.get(i - 1)) * (UPDOWNSPACE / 100f),
                                    LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE - (mListY.get(i) - 185) * UPDOWNSPACE / 44, line);

                        }
                    }
                }
                // Dots are drawn after all segments, so each 10 px circle covers the line ends
                // that meet at it. Their color follows the same three zones: one for below 185,
                // one for above 229, one for the band between.
                for (int i = index; i < mListX.size(); i++) {
                    //设置实心圆
                    // 小于185是偏瘦
                    if (mListY.get(i) < 185) {
                        tuxin.setColor(Color.parseColor("#57a194"));
                        canvas.drawCircle(LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE + (185 - mListY.get(i)) * (UPDOWNSPACE / 100f), 10, tuxin);
                    }
                    // 大于229肥胖
                    else if (mListY.get(i) > 229) {
                        tuxin.setColor(Color.parseColor("#7e76b4"));
                        canvas.drawCircle(LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE * 2 - (mListY.get(i) - 229) * (UPDOWNSPACE / 100f), 10,
                                tuxin);
                    } else {
                        tuxin.setColor(Color.parseColor("#1e9bd7"));
                        canvas.drawCircle(LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, mHeight - 40 - UPDOWNSPACE - (mListY.get(i) - 185) * UPDOWNSPACE / 44, 10, tuxin);
                    }
                }
            } else if (mType.equals("2")) {
                // Dated mode ignores x values for position and places point i at slot i + 1. The
                // segment from point i-1 therefore runs from slot i to slot i + 1, matching the
                // dots drawn below, while y uses the same three zone mappings as hourly mode.
                for (int i = 0; i < mListX.size(); i++) {
                    if (i > 0) {
                        // 在完全小于
                        if (mListY.get(i - 1) < 185 && mListY.get(i) < 185) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * i, mHeight - 40 - UPDOWNSPACE + (185 - mListY.get(i - 1)) * (UPDOWNSPACE / 100f),
                                    LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), mHeight - 40 - UPDOWNSPACE + (185 - mListY.get(i)) * (UPDOWNSPACE / 100f), line);
                        } // 在完全大于
                        else if (mListY.get(i - 1) > 229 && mListY.get(i) > 229) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * i, mHeight - 40 - UPDOWNSPACE * 2 - (mListY.get(i - 1) - 229) * (UPDOWNSPACE / 100f),
                                    LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), mHeight - 40 - UPDOWNSPACE * 2 - (mListY.get(i) - 229) * (UPDOWNSPACE / 100f), line);
                            // 正常区域内
                        } else if (mListY.get(i - 1) >= 185 && mListY.get(i - 1) <= 229 && mListY.get(i)
                                >= 185 && mListY.get(i) <= 229) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * i, mHeight - 40 - UPDOWNSPACE - (mListY.get(i - 1) - 185) * UPDOWNSPACE / 44,
                                    LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), mHeight - 40 - UPDOWNSPACE - (mListY.get(i) - 185) * UPDOWNSPACE / 44, line);
                            // 正常区域和正常下区域
                        } else if (mListY.get(i - 1) >= 185 && mListY.get(i - 1) <= 229 && mListY.get(i) < 185) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * i, mHeight - 40 - UPDOWNSPACE - (mListY.get(i - 1) - 185) * UPDOWNSPACE / 44,
                                    LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), mHeight - 40 - UPDOWNSPACE + (185 - mListY.get(i)) * (UPDOWNSPACE / 100f), line);
                            // 正常上区域和上区域
                        } else if (mListY.get(i - 1) > 229 && mListY.get(i) >= 185 && mListY.get(i) <= 229) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * i, mHeight - 40 - UPDOWNSPACE * 2 - (mListY.get(i - 1) - 229) * (UPDOWNSPACE / 100f),
                                    LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), mHeight - 40 - UPDOWNSPACE - (mListY.get(i) - 185) * UPDOWNSPACE / 44, line);
                            // 在正常和上区域
                        } else if (mListY.get(i - 1) >= 185 && mListY.get(i - 1) <= 229 && mListY.get(i) > 229) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * i, mHeight - 40 - UPDOWNSPACE - (mListY.get(i - 1) - 185) * UPDOWNSPACE / 44,
                                    LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), mHeight - 40 - UPDOWNSPACE * 2 - (mListY.get(i) - 229) * (UPDOWNSPACE / 100f), line);
                            // 在上区域和正常下区域
                        } else if (mListY.get(i - 1) > 229 && mListY.get(i) < 185) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * i, mHeight - 40 - UPDOWNSPACE * 2 - (mListY.get(i - 1) - 229) * (UPDOWNSPACE / 100f),
                                    LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), mHeight - 40 - UPDOWNSPACE + (185 - mListY.get(i)) * (UPDOWNSPACE / 100f), line);
                        }
                        // 在正常区域下，上区域
                        else if (mListY.get(i - 1) < 185 && mListY.get(i) > 229) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * i, mHeight - 40 - UPDOWNSPACE + (185 - mListY.get(i - 1)) * (UPDOWNSPACE / 100f),
                                    LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), mHeight - 40 - UPDOWNSPACE * 2 - (mListY.get(i) - 229) * (UPDOWNSPACE / 100f), line);

                        }
                        // 在下区域  正常上区域
                        else if (mListY.get(i - 1) < 185 && mListY.get(i) <= 229 && mListY.get(i) >= 185) {
                            canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * i, mHeight - 40 - UPDOWNSPACE + (185 - mListY.get(i - 1)) * (UPDOWNSPACE / 100f),
                                    LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), mHeight - 40 - UPDOWNSPACE - (mListY.get(i) - 185) * UPDOWNSPACE / 44, line);
                        }
                    }
                }
                // Same zone-colored dot pass as hourly mode, with x taken from the list position
                // instead of the x value.
                for (int i = index; i < mListX.size(); i++) {
                    //设置实心圆
                    if (mListY.get(i) < 185) {
                        tuxin.setColor(Color.parseColor("#57a194"));
                        canvas.drawCircle(LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), mHeight - 40 - UPDOWNSPACE + (185 - mListY.get(i)) * (UPDOWNSPACE / 100f), 10, tuxin);
                    } else if (mListY.get(i) > 229) {
                        tuxin.setColor(Color.parseColor("#7e76b4"));
                        canvas.drawCircle(LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), mHeight - 40 - UPDOWNSPACE * 2 - (mListY.get(i) - 229) * (UPDOWNSPACE / 100f), 10,
                                tuxin);
                    } else {
                        tuxin.setColor(Color.parseColor("#1e9bd7"));
                        canvas.drawCircle(LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), mHeight - 40 - UPDOWNSPACE - (mListY.get(i) - 185) * UPDOWNSPACE / 44, 10,
                                tuxin);
                    }
                }
            }
        }

        // 标记数据已绘制，下次设置数据时清除
        isFinish = true;
    }

    /**
     * Lazily creates the single Paint used for axes, rows and labels; the point pass uses its own
     * two paints.
     */
    private Paint getPaint() {
        if (paint == null) {
            paint = new Paint();
        }
        return paint;
    }

    /**
     * Appends to the list after clearing both lists if the last data was drawn. Calling it twice
     * without a draw in between appends to the entries already there. An onDraw between setXData
     * and setYData marks the data drawn, so the second call would then empty the list the first
     * call filled.
     */
    public void setXData(ArrayList<Integer> dataList) {
        clearIfDrawn();
        for (int i = 0; i < dataList.size(); i++) {
            mListX.add(dataList.get(i));
        }
    }

    /**
     * Same append-after-clear as setXData; each y value is ten times the shown figure, so the 18.5
     * row is the value 185.
     */
    public void setYData(ArrayList<Integer> dataList) {
        clearIfDrawn();
        for (int i = 0; i < dataList.size(); i++) {
            mListY.add(dataList.get(i));
        }
    }

    /**
     * Empties the lists once the data they held has been drawn, so the first set call after a
     * draw starts new data.
     */
    private void clearIfDrawn() {
        // Clears isFinish so the second setter of a pair keeps the data the first one just added.
        if (isFinish) {
            mListX.clear();
            mListY.clear();
            isFinish = false;
        }
    }

    /**
     * setType and setMeasureType write the same field, so whichever runs last decides the mode.
     */
    public void setType(String type) {
        mType = type;
    }

    public void setMeasureType(String measureType) {
        mType = measureType;
    }

    /**
     * Set X data, Y data and type first. The lists are cleared by the first setXData or setYData
     * call after the draw this triggers.
     */
    public void drawBrokenLine() {
        // invalidate only schedules a redraw; onDraw does the plotting and then marks the data as
        // drawn.
        isOne = true;
        invalidate();
    }
}
