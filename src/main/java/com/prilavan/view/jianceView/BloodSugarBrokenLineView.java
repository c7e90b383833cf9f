/*
 * Draws a line chart of mmol/L values on a Canvas: a baseline axis, a vertical axis with four
 * labeled grid lines at 3.8, 6.1, 7.8 and 9.4, and an x axis in either hour columns (type "1") or
 * day columns with date labels (type "2"). setType or setMeasureType picks the mode, setXData and
 * setYData append into two parallel Integer lists, and drawBrokenLine turns on the data layer and
 * schedules a redraw. onMeasure derives the pixel spacings that onDraw reads. At the end of each
 * onDraw, isFinish is set, so the next set call empties both lists before appending. The layout
 * must give the view an exact height.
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

public class BloodSugarBrokenLineView extends View {

    /**
     * Set in onMeasure and read by every drawing step; all coordinates in this class are raw
     * pixels with no density scaling.
     */
    private int mWidth;
    private int mHeight;
    /**
     * x of the vertical axis and the left margin; the y labels are drawn left of it starting at x
     * 0, and onMeasure subtracts it, plus 30 more pixels, before dividing the width into columns.
     */
    private int LEFTUPX = 50;
    /**
     * Read only as the x coordinate of the lower end of each x-axis tick; because it equals
     * LEFTUPX, those ticks come out vertical.
     */
    private int LEFTUPY = 50;
    /**
     * Pixel height of one value band, set in onMeasure to mHeight / 5 with integer division; the
     * four grid lines sit one to four bands above the baseline at mHeight - 40.
     */
    private int UPDOWNSPACE = 0;// 上下间距
    /**
     * Pixel width of one hour column; in hour mode each x value is multiplied by it to place a
     * point.
     */
    private int LEFTRIGHTSPACE = 0;// 左右间距
    /**
     * Pixel width of one day column; day-mode points and date labels are placed by list index, the
     * first one column right of the axis.
     */
    private int LEFTRIGHTSPACE_WEEK = 0;// 7日左右间距
    private Paint paint;
    /**
     * Chooses the x axis and plotting mode: "1" for hours, "2" for days. The empty default matches
     * neither, so onDraw then draws only the axes, the grid and the y labels.
     */
    private String mType = "";
    /**
     * Set true at the end of each onDraw; the next setXData or setYData call sees it, empties both
     * lists and sets it back to false.
     */
    private boolean isFinish;
    /**
     * Turned on by drawBrokenLine and not turned off in this class; while it is false, onDraw
     * draws only the axes, grid and labels.
     */
    private boolean isOne;
    /**
     * Neither constructor reads attributes or creates drawing objects; the Paint is made lazily by
     * getPaint, and the sizes come from onMeasure.
     */
    public BloodSugarBrokenLineView(Context context) {
        super(context);
    }

    /**
     * The attrs go only to View, so no custom attributes are read from XML.
     */
    public BloodSugarBrokenLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the offered width and an exact height, then derives the column and band spacings that
     * onDraw reads. These fields are recomputed only here, so a size change reaches the drawing
     * through a new measure pass.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // mWidth is always the offered width, in every mode.
        int widthMode=MeasureSpec.getMode(widthMeasureSpec);
        int heightMode=MeasureSpec.getMode(heightMeasureSpec);
        int widthSize=MeasureSpec.getSize(widthMeasureSpec);
        int heightSize=MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            //fill_parent 或者精确值
            mWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            mWidth = widthSize;
        } else {
            mWidth = widthSize;
        }
        // mHeight is assigned only when the height spec is EXACTLY. An AT_MOST spec throws, and in
        // any other case it keeps its previous value, which is 0 on the first measure, so the
        // layout should give this view an exact height.
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            throw new IllegalArgumentException("height must be EXACTLY,you should set like android:height=\"200dp\"");
        }
        // Splits the width right of the axis, less a 30 pixel right margin, into 24 hour columns
        // with integer division: for 1080 pixels, (1080 - 50 - 30) / 24 = 41, so hour 24 lands at
        // x 50 + 984 = 1034. The max keeps the spacing at least 1, which the tick loops in onDraw
        // rely on to stop, because they step by this value until they pass the width.
        LEFTRIGHTSPACE = Math.max(1, (mWidth - LEFTUPX-30) / (25-1));
        // Same width split into 7 day columns: (1080 - 80) / 7 = 142, so the seventh day sits at x
        // 50 + 142 * 7 = 1044.
        LEFTRIGHTSPACE_WEEK = Math.max(1, (mWidth - LEFTUPX-30) / (7));
        // Five bands per height with integer division: a 500 pixel height gives 100, placing the
        // grid lines at y 360, 260, 160 and 60 above the baseline at y 460.
        UPDOWNSPACE = mHeight / 5;
        // Reports exactly the sizes taken above; padding and suggested minimum sizes are not
        // consulted.
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * Paints in a fixed order so later layers cover earlier ones: first the axes and the y grid
     * with its labels, then the x ticks and labels for the current type, then, once drawBrokenLine
     * has run, the line segments, and last the point circles.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Reset first because the shared Paint would otherwise keep the 15 or 20 pixel text size
        // from the previous draw; after the two color calls the paint is black, so axes, grid and
        // text are black with a 5 pixel stroke.
        getPaint().reset();
        getPaint().setColor(Color.parseColor("#A5A5A5"));
        getPaint().setStrokeWidth(5);
        getPaint().setColor(Color.parseColor("#000000"));
        // Baseline 40 pixels above the bottom edge, leaving room for the x labels drawn at mHeight
        // - 10; it runs from the axis to the full width.
        canvas.drawLine(LEFTUPX, mHeight - 40, mWidth, mHeight - 40, getPaint());
        // Vertical axis from the top edge down to the baseline.
        canvas.drawLine(LEFTUPX, 0, LEFTUPX, mHeight - 40, getPaint());
        getPaint().setTextSize(10);
        // Unit caption in the top-left corner at 10 pixel text, drawn before the size is raised to
        // 20 for the y labels.
        canvas.drawText("(mmol/L)",0,10,getPaint());
        getPaint().setTextSize(20);
        // Steps up one band at a time while still inside the view. With a 500 pixel height and 100
        // pixel bands, i runs 1 to 4. Only i from 1 to 4 draws anything, so the fifth pass that
        // occurs when the height is not a multiple of 5 draws nothing.
        for (int i = 1; UPDOWNSPACE * i < mHeight; i++) {
            // Each of the four bands repeats one pattern at its own height: a 10 pixel tick left
            // of the axis, its value label at x 0 moved 5 pixels down to sit on the line, then a
            // dashed grid line. The first band runs from 0 at the baseline up to 3.8.
            if (i == 1) {
                canvas.drawLine(LEFTUPX, mHeight - 40 - UPDOWNSPACE * i, LEFTUPX - 10, mHeight - 40 - UPDOWNSPACE * i, getPaint());
                canvas.drawText("3.8", 0, mHeight - 40 - UPDOWNSPACE * i+5, getPaint());
                // Dashes: a 20 pixel stub at the axis for j 0, then a 10 pixel dash starting at
                // each of hour columns 1 to 24. Day mode uses these same hour-spaced dashes. The
                // loop also stops at the width, and j above 24 draws nothing.
                for (int j = 0; LEFTRIGHTSPACE * j < (mWidth); j++) {
                    if(j==0){
                        canvas.drawLine(LEFTUPX, mHeight - 40 - UPDOWNSPACE * i, LEFTUPX +20, mHeight - 40 - UPDOWNSPACE * i, getPaint());
                    }else if (j>0&&j<25){
                        canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE * j, mHeight - 40 - UPDOWNSPACE * i, LEFTUPX + LEFTRIGHTSPACE * j +10, mHeight - 40 - UPDOWNSPACE * i, getPaint());
                    }
                }
            }
            // Same pattern as the first band, one band higher; only the label text differs, here
            // and in the next two bands.
            if (i == 2) {
                canvas.drawLine(LEFTUPX, mHeight - 40 - UPDOWNSPACE * i, LEFTUPX - 10, mHeight - 40 - UPDOWNSPACE * i, getPaint());
                canvas.drawText("6.1", 0, mHeight - 40 - UPDOWNSPACE * i+5, getPaint());
                for (int j = 0; LEFTRIGHTSPACE * j < (mWidth); j++) {
                    if(j==0){
                        canvas.drawLine(LEFTUPX, mHeight - 40 - UPDOWNSPACE * i, LEFTUPX +20, mHeight - 40 - UPDOWNSPACE * i, getPaint());
                    }else if (j>0&&j<25){
                        canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE * j, mHeight - 40 - UPDOWNSPACE * i, LEFTUPX + LEFTRIGHTSPACE * j +10, mHeight - 40 - UPDOWNSPACE * i, getPaint());
                    }
                }
            }
            if (i == 3) {
                canvas.drawLine(LEFTUPX, mHeight - 40 - UPDOWNSPACE * i, LEFTUPX - 10, mHeight - 40 - UPDOWNSPACE * i, getPaint());
                canvas.drawText("7.8", 0, mHeight - 40 - UPDOWNSPACE * i+5, getPaint());
                for (int j = 0; LEFTRIGHTSPACE * j < (mWidth); j++) {
                    if(j==0){
                        canvas.drawLine(LEFTUPX, mHeight - 40 - UPDOWNSPACE * i, LEFTUPX +20, mHeight - 40 - UPDOWNSPACE * i, getPaint());
                    }else if (j>0&&j<25){
                        canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE * j, mHeight - 40 - UPDOWNSPACE * i, LEFTUPX + LEFTRIGHTSPACE * j +10, mHeight - 40 - UPDOWNSPACE * i, getPaint());
                    }
                }
            }
            if (i == 4) {
                canvas.drawLine(LEFTUPX, mHeight - 40 - UPDOWNSPACE * i, LEFTUPX - 10, mHeight - 40 - UPDOWNSPACE * i, getPaint());
                canvas.drawText("9.4", 0, mHeight - 40 - UPDOWNSPACE * i+5, getPaint());
                for (int j = 0; LEFTRIGHTSPACE * j < (mWidth); j++) {
                    if(j==0){
                        canvas.drawLine(LEFTUPX, mHeight - 40 - UPDOWNSPACE * i, LEFTUPX +20, mHeight - 40 - UPDOWNSPACE * i, getPaint());
                    }else if (j>0&&j<25){
                        canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE * j, mHeight - 40 - UPDOWNSPACE * i, LEFTUPX + LEFTRIGHTSPACE * j +10, mHeight - 40 - UPDOWNSPACE * i, getPaint());
                    }
                }
            }
        }
        // 时间与日期的区分
        if (mType.equals("1")){
            // Hour mode: the unit caption sits left of the axis on the label row.
            canvas.drawText("(时)", LEFTUPX-40,(mHeight-10), getPaint());
            // One 10 pixel tick hanging below the baseline per hour column, from column 1 while
            // the column offset is below the width; with 41 pixel columns in 1080 pixels, m runs
            // to 26, past hour 24.
            for (int m  =  1;LEFTRIGHTSPACE * m  <  mWidth; m++){
                canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE * m ,mHeight-40, LEFTUPY + LEFTRIGHTSPACE * m ,mHeight-30, getPaint());
                // Labels mark hours 0, 12 and 24. "0" is drawn at the axis itself rather than at
                // column 1, and every label is shifted 5 pixels left to center it on its tick.
                if (m == 1){
                    canvas.drawText("0", LEFTUPX-5,(mHeight-10), getPaint());
                }
                if (m == 12){
                    canvas.drawText("12", LEFTUPX + LEFTRIGHTSPACE * m-5,(mHeight-10), getPaint());
                }
                // Column 23's x plus one more spacing puts "24" at column 24, the same spot as the
                // tick for m 24.
                if (m == 23){
                    canvas.drawText("24", LEFTUPX + LEFTRIGHTSPACE * m + LEFTRIGHTSPACE-5,(mHeight-10), getPaint());
                }
            }
        }else if(mType.equals("2")){
            // Day mode uses 15 pixel text so a date label fits within a 142 pixel column.
            getPaint().setTextSize(15);
            // One tick per day column; with 142 pixel columns in 1080 pixels, n runs 1 to 7.
            for (int n  =  1;LEFTRIGHTSPACE_WEEK * n  <=  (mWidth); n++) {
                canvas.drawLine(LEFTUPX + LEFTRIGHTSPACE_WEEK * n ,mHeight-40, LEFTUPY + LEFTRIGHTSPACE_WEEK * n ,mHeight-30, getPaint());
                // Labels are drawn once, on the pass whose n equals the number of x values, and
                // that pass labels every value at its own index. A list that is empty or longer
                // than 7 gets no date labels.
                if (n==1){
                    if (mListX.size()==1){
                        String ll=String.valueOf(mListX.get(0));
                        // Each x value is read as a month followed by a two-digit day. Under 4
                        // digits the month is one digit, so 315 becomes 3月15日; otherwise 1205
                        // becomes 12月05日. Values need at least three digits, because
                        // substring(1,3) throws StringIndexOutOfBoundsException for 15, and any
                        // digits after the fourth are dropped. The -25 moves the label left to sit
                        // under its tick.
                        if (ll.length()<4){
                            canvas.drawText(ll.substring(0,1)+"月"+ll.substring(1,3)+"日", LEFTUPX + LEFTRIGHTSPACE_WEEK * n-25,(mHeight-10), getPaint());
                        }else {
                            canvas.drawText(ll.substring(0,2)+"月"+ll.substring(2,4)+"日", LEFTUPX + LEFTRIGHTSPACE_WEEK * n-25,(mHeight-10), getPaint());
                        }

                    }
                }else  if (n==2){
                    if (mListX.size()==2){
                        // Label i goes under tick i + 1, at LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +
                        // 1) - 25, so with 142 pixel columns the first two labels start at x 167
                        // and 309.
                        for (int i=0;i<mListX.size();i++){
                            String ll=String.valueOf(mListX.get(i));
                            if (ll.length()<4){
                                canvas.drawText(ll.substring(0,1)+"月"+ll.substring(1,3)+"日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (i+1)-25,(mHeight-10), getPaint());
                            }else {
                                canvas.drawText(ll.substring(0,2)+"月"+ll.substring(2,4)+"日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (i+1)-25,(mHeight-10), getPaint());
                            }
                        }
                    }
                }else  if (n==3){
                    if (mListX.size()==3){
                        for (int i=0;i<mListX.size();i++){
                            String ll=String.valueOf(mListX.get(i));
                            if (ll.length()<4){
                                canvas.drawText(ll.substring(0,1)+"月"+ll.substring(1,3)+"日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (i+1)-25,(mHeight-10), getPaint());
                            }else {
                                canvas.drawText(ll.substring(0,2)+"月"+ll.substring(2,4)+"日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (i+1)-25,(mHeight-10), getPaint());
                            }
                        }
                    }
                }else  if (n==4){
                    if (mListX.size()==4){
                        for (int i=0;i<mListX.size();i++){
                            String ll=String.valueOf(mListX.get(i));
                            if (ll.length()<4){
                                canvas.drawText(ll.substring(0,1)+"月"+ll.substring(1,3)+"日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (i+1)-25,(mHeight-10), getPaint());
                            }else {
                                canvas.drawText(ll.substring(0,2)+"月"+ll.substring(2,4)+"日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (i+1)-25,(mHeight-10), getPaint());
                            }
                        }
                    }
                }else  if (n==5){
                    if (mListX.size()==5){
                        for (int i=0;i<mListX.size();i++){
                            String ll=String.valueOf(mListX.get(i));
                            if (ll.length()<4){
                                canvas.drawText(ll.substring(0,1)+"月"+ll.substring(1,3)+"日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (i+1)-25,(mHeight-10), getPaint());
                            }else {
                                canvas.drawText(ll.substring(0,2)+"月"+ll.substring(2,4)+"日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (i+1)-25,(mHeight-10), getPaint());
                            }
                        }
                    }
                }else  if (n==6){
                    if (mListX.size()==6){
                        for (int i=0;i<mListX.size();i++){
                            String ll=String.valueOf(mListX.get(i));
                            if (ll.length()<4){
                                canvas.drawText(ll.substring(0,1)+"月"+ll.substring(1,3)+"日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (i+1)-25,(mHeight-10), getPaint());
                            }else {
                                canvas.drawText(ll.substring(0,2)+"月"+ll.substring(2,4)+"日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (i+1)-25,(mHeight-10), getPaint());
                            }
                        }
                    }
                }else  if (n==7){
                    if (mListX.size()==7){
                        for (int i=0;i<mListX.size();i++){
                            String ll=String.valueOf(mListX.get(i));
                            if (ll.length()<4){
                                canvas.drawText(ll.substring(0,1)+"月"+ll.substring(1,3)+"日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (i+1)-25,(mHeight-10), getPaint());
                            }else {
                                canvas.drawText(ll.substring(0,2)+"月"+ll.substring(2,4)+"日", LEFTUPX + LEFTRIGHTSPACE_WEEK * (i+1)-25,(mHeight-10), getPaint());
                            }
                        }
                    }
                }
            }
        }
        // Data layer. It uses two paints made fresh on each draw: a fill paint for the circles,
        // recolored per point, and a cyan, anti-aliased, 5 pixel stroke for the segments. Neither
        // touches the shared axis Paint.
        if (isOne){
            Paint paint=new Paint();
            Paint paint1 = new Paint();
            paint1.setColor(Color.parseColor("#00BCD4"));
            paint1.setAntiAlias(true);
            paint1.setStrokeWidth(5);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            // Hour mode: x is LEFTUPX plus the x value times the hour column width, so an x value
            // is an hour position; hour 12 with 41 pixel columns gives x 542. mListY must have at
            // least as many entries as mListX, or get(i) throws IndexOutOfBoundsException.
            if (mType.equals("1")) {
                //画线
                for (int i = 0; i < mListX.size(); i++) {
                    // Segment i joins point i - 1 to point i, so n points give n - 1 segments and
                    // a single point gives none. The values are Integers, so none can equal a
                    // boundary such as 3.8 or 6.1, and the strict comparisons cover every pair: 3
                    // and below, 4 to 6, 7, 8 and 9, and 10 and up.
                    if (i>0){
                        // An endpoint's height above the baseline depends on its band. Below 3.8
                        // it is value * UPDOWNSPACE / 3.8. From 3.8 to 6.1 it is one band plus
                        // (value - 3.8) * UPDOWNSPACE / 2.3. It is two bands plus (value - 6.1) /
                        // 1.7 of a band, then three bands plus (value - 7.8) / 1.6 of a band. With
                        // 100 pixel bands and the baseline at 460, the values 3, 5, 7 and 9 land
                        // at y 381.1, 307.8, 207.1 and 85.
                        if (mListY.get(i-1)<3.8&&mListY.get(i)<3.8){
                            float startX=(LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE);
                            float startY=((mHeight - 40) - mListY.get(i - 1) * (UPDOWNSPACE / 3.8F));
                            float stopX=(LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE);
                            float stopY=((mHeight - 40F) - mListY.get(i) * (UPDOWNSPACE / 3.8F));
                            canvas.drawLine(startX, startY, stopX ,stopY, paint1);
                        }else if (mListY.get(i-1)<3.8&&mListY.get(i)>3.8&& mListY.get(i)<6.1){

                            canvas.drawLine((LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE),((mHeight - 40) - mListY.get(i - 1) * (UPDOWNSPACE / 3.8F)), (LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE),  ((mHeight - 40) - UPDOWNSPACE - (mListY.get(i) - 3.8F) * (UPDOWNSPACE / 2.3F)), paint1);

                        }else if (mListY.get(i-1)<3.8&&mListY.get(i)>6.1&& mListY.get(i)<7.8){

                            canvas.drawLine((LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE),((mHeight - 40) - mListY.get(i - 1) * (UPDOWNSPACE / 3.8F)), (LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE),  ((mHeight - 40) - UPDOWNSPACE * 2 - (mListY.get(i) - 6.1F) * (UPDOWNSPACE / 1.7F)), paint1);

                        }else if (mListY.get(i-1)<3.8&&mListY.get(i)>7.8&& mListY.get(i)<9.4){

                            canvas.drawLine((LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE),((mHeight - 40) - mListY.get(i - 1) * (UPDOWNSPACE / 3.8F)), (LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE),  ((mHeight - 40) - UPDOWNSPACE * 3 - (mListY.get(i) - 7.8F) * (UPDOWNSPACE / 1.6F)), paint1);

                        }else if (mListY.get(i-1)<3.8&&mListY.get(i)>9.4){

                            // Above 9.4 the height is four bands plus (value - 7.8) times
                            // UPDOWNSPACE / 10, where that division is integer division. With 100
                            // pixel bands, 12 gives 400 + 4.2 * 10 = 442 pixels, y 18, and 10
                            // gives 422, y 38.
                            canvas.drawLine((LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE),((mHeight - 40) - mListY.get(i - 1) * (UPDOWNSPACE / 3.8F)), (LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE),  ((mHeight - 40) - UPDOWNSPACE * 4 - (mListY.get(i) - 7.8F) * (UPDOWNSPACE / 10)), paint1);

                        }else if (mListY.get(i-1)>3.8&&mListY.get(i-1)<6.1&& mListY.get(i)<3.8){
                            // From here the branches switch on the earlier point's band as well;
                            // each endpoint uses the formula of its own band, as in the branches
                            // above.
                            canvas.drawLine((LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE),((mHeight - 40)- UPDOWNSPACE - (mListY.get(i-1) - 3.8F) * (UPDOWNSPACE / 2.3F)), (LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE),  ((mHeight - 40) - mListY.get(i) * (UPDOWNSPACE / 3.8F)), paint1);

                        }else if (mListY.get(i-1)>3.8&&mListY.get(i-1)<6.1&& mListY.get(i)>3.8&&mListY.get(i)<6.1){

                            canvas.drawLine((LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE),((mHeight - 40)- UPDOWNSPACE - (mListY.get(i-1) - 3.8F) * (UPDOWNSPACE / 2.3F)), (LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE),  ((mHeight - 40) - UPDOWNSPACE - (mListY.get(i) - 3.8F) * (UPDOWNSPACE / 2.3F)), paint1);

                        }else if (mListY.get(i-1)>3.8&&mListY.get(i-1)<6.1&& mListY.get(i)>6.1&&mListY.get(i)<7.8){

                            canvas.drawLine((LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE),((mHeight - 40)- UPDOWNSPACE - (mListY.get(i-1) - 3.8F) * (UPDOWNSPACE / 2.3F)), (LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE),  ((mHeight - 40) - UPDOWNSPACE * 2 - (mListY.get(i) - 6.1F) * (UPDOWNSPACE / 1.7F)), paint1);

                        }else if (mListY.get(i-1)>3.8&&mListY.get(i-1)<6.1&& mListY.get(i)>7.8&&mListY.get(i)<9.4){

                            canvas.drawLine((LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE),((mHeight - 40)- UPDOWNSPACE -(mListY.get(i-1) - 3.8F) * (UPDOWNSPACE / 2.3F)),( LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE),  ((mHeight - 40) - UPDOWNSPACE * 3 - (mListY.get(i) - 7.8F) * (UPDOWNSPACE / 1.6F)), paint1);

                        }else if (mListY.get(i-1)>3.8&&mListY.get(i-1)<6.1&& mListY.get(i)>9.4){

                            canvas.drawLine((LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE),((mHeight - 40)- UPDOWNSPACE - (mListY.get(i-1) - 3.8F) * (UPDOWNSPACE / 2.3F)), (LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE),  ((mHeight - 40) - UPDOWNSPACE * 4 - (mListY.get(i) - 7.8F) * (UPDOWNSPACE / 10)), paint1);

                        }else if (mListY.get(i-1)>6.1&&mListY.get(i-1)<7.8&& mListY.get(i)<3.8){

                            canvas.drawLine((LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE),((mHeight - 40)- UPDOWNSPACE*2 - (mListY.get(i-1) - 6.1F) * (UPDOWNSPACE / 1.7F)), (LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE),  ((mHeight - 40) - mListY.get(i) * (UPDOWNSPACE / 3.8F)), paint1);

                        }else if (mListY.get(i-1)>6.1&&mListY.get(i-1)<7.8&& mListY.get(i)>3.8&&mListY.get(i)<6.1){

                            canvas.drawLine((LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE),((mHeight - 40)- UPDOWNSPACE *2 - (mListY.get(i-1) - 6.1F) * (UPDOWNSPACE / 1.7F)), (LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE),  ((mHeight - 40) - UPDOWNSPACE - (mListY.get(i) - 3.8F) * (UPDOWNSPACE / 2.3F)), paint1);

                        }else if (mListY.get(i-1)>6.1&&mListY.get(i-1)<7.8&& mListY.get(i)>6.1&&mListY.get(i)<7.8){

                            canvas.drawLine((LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE),((mHeight - 40)- UPDOWNSPACE*2 - (mListY.get(i-1) - 6.1F) * (UPDOWNSPACE / 1.7F)), (LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE),  ((mHeight - 40) - UPDOWNSPACE * 2- (mListY.get(i) - 6.1F) * (UPDOWNSPACE / 1.7F)), paint1);

                        }else if (mListY.get(i-1)>6.1&&mListY.get(i-1)<7.8&& mListY.get(i)>7.8&&mListY.get(i)<9.4){

                            canvas.drawLine((LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE),((mHeight - 40) - UPDOWNSPACE*2 - (mListY.get(i-1) - 6.1F) * (UPDOWNSPACE / 1.7F)), (LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE),  ((mHeight - 40) - UPDOWNSPACE * 3 - (mListY.get(i) - 7.8F) * (UPDOWNSPACE / 1.6F)), paint1);

                        }else if (mListY.get(i-1)>6.1&&mListY.get(i-1)<7.8&& mListY.get(i)>9.4){

                            canvas.drawLine((LEFTUPX + mListX.get(i-1)*LEFTRIGHTSPACE), ((mHeight - 40)- UPDOWNSPACE*2 - (mListY.get(i-1) - 6.1F) * (UPDOWNSPACE / 1.7F)), (LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE),  ((mHeight - 40) - UPDOWNSPACE * 4 - (mListY.get(i) - 7.8F) * (UPDOWNSPACE / 10)), paint1);

                        }else if (mListY.get(i-1)>7.8&&mListY.get(i-1)<9.4&& mListY.get(i)<3.8){

                            canvas.drawLine((LEFTUPX + mListX.get(i-1)*LEFTRIGHTSPACE), ((mHeight - 40)- UPDOWNSPACE*3 - (mListY.get(i-1) - 7.8F) * (UPDOWNSPACE / 1.6F)),( LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE), ((mHeight - 40) - mListY.get(i) * (UPDOWNSPACE / 3.8F)), paint1);

                        }else if (mListY.get(i-1)>7.8&&mListY.get(i-1)<9.4&& mListY.get(i)>3.8&&mListY.get(i)<6.1){
                            canvas.drawLine((LEFTUPX + mListX.get(i-1)*LEFTRIGHTSPACE),((mHeight - 40)- UPDOWNSPACE*3 - (mListY.get(i-1) - 7.8F) * (UPDOWNSPACE / 1.6F)), (LEFTUPX + mListX.get(i)*LEFTRIGHTSPACE),  ((mHeight - 40) - UPDOWNSPACE - (mListY.get(i) - 3.8F) * (UPDOWNSPACE / 2.3F)), paint1);

                        }else if (mListY.get(i-1)>7.8&&mListY.get(i-1)<9.4&& mListY.get(i)>6.1&&mListY.get(i)<7.8){
                            canvas.drawLine((LEFTUPX + mListX.get(i-1)*LEFTRIGHTSPACE),((mHeight - 40)- UPDOWNSPACE*3 - (mListY.get(i-1) - 7.8F) * (UPDOWNSPACE / 1.6F)),( LEFTUPX + mListX.get(i)*LEFTRIGHTSPACE),  ((mHeight - 40) - UPDOWNSPACE *2- (mListY.get(i) - 6.1F) * (UPDOWNSPACE / 1.7F)), paint1);

                        }else if (mListY.get(i-1)>7.8&&mListY.get(i-1)<9.4&& mListY.get(i)>7.8&&mListY.get(i)<9.4){
                            canvas.drawLine((LEFTUPX + mListX.get(i-1)*LEFTRIGHTSPACE),((mHeight - 40)- UPDOWNSPACE*3 - (mListY.get(i-1) - 7.8F) * (UPDOWNSPACE / 1.6F)), (LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE),  ((mHeight - 40) - UPDOWNSPACE * 3- (mListY.get(i) - 7.8F) * (UPDOWNSPACE / 1.6F)), paint1);

                        }else if (mListY.get(i-1)>7.8&&mListY.get(i-1)<9.4&& mListY.get(i)>9.4){

                            canvas.drawLine((LEFTUPX + mListX.get(i-1)*LEFTRIGHTSPACE),((mHeight - 40)- UPDOWNSPACE*3 - (mListY.get(i-1) - 7.8F) * (UPDOWNSPACE / 1.6F)), (LEFTUPX + mListX.get(i)* LEFTRIGHTSPACE),  ((mHeight - 40) - UPDOWNSPACE * 4 - (mListY.get(i) - 7.8F) * (UPDOWNSPACE / 10)), paint1);

                        }else if (mListY.get(i-1)>9.4&& mListY.get(i)<3.8){

                            canvas.drawLine((LEFTUPX + mListX.get(i-1)*LEFTRIGHTSPACE),((mHeight - 40)- UPDOWNSPACE*4 - (mListY.get(i-1) - 7.8F) * (UPDOWNSPACE / 10)), (LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE),  ((mHeight - 40) - mListY.get(i) * (UPDOWNSPACE / 3.8F)), paint1);

                        }else if (mListY.get(i-1)>9.4&& mListY.get(i)>3.8&&mListY.get(i)<6.1){
                            canvas.drawLine((LEFTUPX + mListX.get(i-1)*LEFTRIGHTSPACE),((mHeight - 40)- UPDOWNSPACE*4 - (mListY.get(i-1) - 7.8F) * (UPDOWNSPACE / 10)), (LEFTUPX + mListX.get(i)*LEFTRIGHTSPACE),  ((mHeight - 40) - UPDOWNSPACE - (mListY.get(i) - 3.8F) * (UPDOWNSPACE / 2.3F)), paint1);

                        }else if (mListY.get(i-1)>9.4&& mListY.get(i)>6.1&&mListY.get(i)<7.8){
                            canvas.drawLine((LEFTUPX + mListX.get(i-1)*LEFTRIGHTSPACE),((mHeight - 40)- UPDOWNSPACE*4 - (mListY.get(i-1) - 7.8F) * (UPDOWNSPACE / 10)), (LEFTUPX + mListX.get(i)*LEFTRIGHTSPACE),  ((mHeight - 40) - UPDOWNSPACE *2- (mListY.get(i) - 6.1F) * (UPDOWNSPACE / 1.7F)), paint1);

                        }else if (mListY.get(i-1)>9.4&& mListY.get(i)>7.8&&mListY.get(i)<9.4){
                            canvas.drawLine((LEFTUPX + mListX.get(i-1)*LEFTRIGHTSPACE),((mHeight - 40)- UPDOWNSPACE*4 - (mListY.get(i-1) - 7.8F) * (UPDOWNSPACE / 10)), (LEFTUPX + mListX.get(i)*LEFTRIGHTSPACE),  ((mHeight - 40) - UPDOWNSPACE *3- (mListY.get(i) - 7.8F) * (UPDOWNSPACE / 1.6F)), paint1);

                        }else if (mListY.get(i-1)>9.4&& mListY.get(i)>9.4){

                            // Both points above 9.4: the top-band formula at both ends, so two
                            // such points 1 apart differ by only UPDOWNSPACE / 10 pixels in
                            // height.
                            canvas.drawLine((LEFTUPX + mListX.get(i-1)* LEFTRIGHTSPACE),((mHeight - 40)- UPDOWNSPACE*4 - (mListY.get(i-1) - 7.8F) * (UPDOWNSPACE / 10)), (LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE),  ((mHeight - 40) - UPDOWNSPACE * 4 - (mListY.get(i) - 7.8F) * (UPDOWNSPACE / 10)), paint1);

                        }
                    }

                }
                // Circles are drawn after all segments so they cover the line ends. Each has
                // radius 10 and is filled, with its height from the same band formulas. One color
                // is used for values 6 and below, another for 7, and a third for 8 and above.
                for (int i=0;i<mListX.size();i++){//为每个数据点绘制小圆圈
                    if (mListY.get(i)<3.8){
                        paint.setColor(Color.parseColor("#57a194"));
                        canvas.drawCircle((LEFTUPX + mListX.get(i)*LEFTRIGHTSPACE) ,(mHeight-40) - mListY.get(i)* (UPDOWNSPACE / 3.8F),10,paint);
                    }else if (mListY.get(i)<6.1&&mListY.get(i)>=3.8){
                        paint.setColor(Color.parseColor("#57a194"));
                        canvas.drawCircle((LEFTUPX + mListX.get(i)*LEFTRIGHTSPACE) ,(mHeight-40) - UPDOWNSPACE - (mListY.get(i)-3.8F)* (UPDOWNSPACE / 2.3F),10,paint);
                    }else if (mListY.get(i)<7.8&&mListY.get(i)>=6.1){
                        paint.setColor(Color.parseColor("#1e9bd7"));
                        canvas.drawCircle((LEFTUPX + mListX.get(i)*LEFTRIGHTSPACE) ,(mHeight-40) - UPDOWNSPACE*2 - (mListY.get(i)-6.1F)* (UPDOWNSPACE / 1.7F),10,paint);
                    }else if (mListY.get(i)<9.4&&mListY.get(i)>=7.8){
                        paint.setColor(Color.parseColor("#7e76b4"));
                        canvas.drawCircle((LEFTUPX + mListX.get(i)*LEFTRIGHTSPACE) ,(mHeight-40) - UPDOWNSPACE*3- (mListY.get(i)-7.8F)* (UPDOWNSPACE / 1.6F),10,paint);
                    }else {
                        // Any value not below 9.4 lands here and uses the same top-band formula as
                        // the segments.
                        paint.setColor(Color.parseColor("#7e76b4"));
                        canvas.drawCircle((LEFTUPX + mListX.get(i)*LEFTRIGHTSPACE) ,(mHeight-40) - UPDOWNSPACE*4 - (mListY.get(i)-7.8F)* (UPDOWNSPACE / 10),10,paint);
                    }

                }
            }else if(mType.equals("2")){
                // Day mode: x comes from the list index, not from the x values, so point i sits at
                // LEFTUPX + LEFTRIGHTSPACE_WEEK * (i + 1), above date label i. With 142 pixel
                // columns, index 0 is at x 192 and index 6 at x 1044. Heights use the same band
                // formulas as hour mode.
                for (int i = 0; i < mListX.size(); i++) {
                    if (i>0){
                        if (mListY.get(i-1)<3.8&&mListY.get(i)<3.8){
                            // Segment i starts at column i, where point i - 1 sits, and ends at
                            // column i + 1 for point i.
                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40) - mListY.get(i - 1) * (UPDOWNSPACE / 3.8F)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40) - mListY.get(i) * (UPDOWNSPACE / 3.8F)), paint1);
                        }else if (mListY.get(i-1)<3.8&&mListY.get(i)>3.8&&mListY.get(i)<6.1){
                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40) - mListY.get(i - 1) * (UPDOWNSPACE / 3.8F)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40)- UPDOWNSPACE - (mListY.get(i)-3.8F) * (UPDOWNSPACE / 2.3F)), paint1);

                        }else if (mListY.get(i-1)<3.8&&mListY.get(i)>6.1&&mListY.get(i)<7.8){

                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40) - mListY.get(i - 1) * (UPDOWNSPACE / 3.8F)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40)- UPDOWNSPACE*2 - (mListY.get(i)-6.1F) * (UPDOWNSPACE / 1.7F)), paint1);

                        }else if (mListY.get(i-1)<3.8&&mListY.get(i)>7.8&&mListY.get(i)<9.4){

                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40) - mListY.get(i - 1) * (UPDOWNSPACE / 3.8F)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40)- UPDOWNSPACE*3 - (mListY.get(i)-7.8F) * (UPDOWNSPACE / 1.6F)), paint1);

                        }else if (mListY.get(i-1)<3.8&&mListY.get(i)>9.4){

                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40) - mListY.get(i - 1) * (UPDOWNSPACE / 3.8F)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40)- UPDOWNSPACE*4 - (mListY.get(i)-7.8F) * (UPDOWNSPACE / 10)), paint1);

                        }else if (mListY.get(i-1)>3.8&&mListY.get(i-1)<6.1&& mListY.get(i)<3.8){

                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40)- UPDOWNSPACE -(mListY.get(i-1) - 3.8F) * (UPDOWNSPACE / 2.3F)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40) - mListY.get(i) * (UPDOWNSPACE / 3.8F)), paint1);

                        }else if (mListY.get(i-1)>3.8&&mListY.get(i-1)<6.1&&mListY.get(i)>3.8&&mListY.get(i)<6.1){
                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40)- UPDOWNSPACE -(mListY.get(i-1) - 3.8F) * (UPDOWNSPACE / 2.3F)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40)- UPDOWNSPACE-(mListY.get(i) - 3.8F) * (UPDOWNSPACE / 2.3F)), paint1);

                        }else if (mListY.get(i-1)>3.8&&mListY.get(i-1)<6.1&&mListY.get(i)>6.1&&mListY.get(i)<7.8){
                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40)- UPDOWNSPACE -(mListY.get(i-1) - 3.8F) * (UPDOWNSPACE / 2.3F)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40)- UPDOWNSPACE*2-( mListY.get(i) - 6.1F) * (UPDOWNSPACE / 1.7F)), paint1);

                        }else if (mListY.get(i-1)>3.8&&mListY.get(i-1)<6.1&&mListY.get(i)>7.8&&mListY.get(i)<9.4){
                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40)- UPDOWNSPACE -(mListY.get(i-1) - 3.8F) * (UPDOWNSPACE / 2.3F)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40) - UPDOWNSPACE*3 - (mListY.get(i) - 7.8F) * (UPDOWNSPACE / 1.6F)), paint1);

                        }else if (mListY.get(i-1)>3.8&&mListY.get(i-1)<6.1&&mListY.get(i)>9.4){

                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40)- UPDOWNSPACE -(mListY.get(i-1) - 3.8F) * (UPDOWNSPACE / 2.3F)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40)- UPDOWNSPACE*4 - (mListY.get(i)-7.8F) * (UPDOWNSPACE / 10)), paint1);

                        }else if (mListY.get(i-1)>6.1&&mListY.get(i-1)<7.8&& mListY.get(i)<3.8){

                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40)- UPDOWNSPACE*2 -(mListY.get(i-1) - 6.1F) * (UPDOWNSPACE / 1.7F)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40)- mListY.get(i)*(UPDOWNSPACE / 3.8F)), paint1);

                        }else if (mListY.get(i-1)>6.1&&mListY.get(i-1)<7.8&&mListY.get(i)>3.8&&mListY.get(i)<6.1){
                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40)- UPDOWNSPACE*2 -(mListY.get(i-1) - 6.1F) * (UPDOWNSPACE / 1.7F)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40)- UPDOWNSPACE-( mListY.get(i) - 3.8F) * (UPDOWNSPACE / 2.3F)), paint1);

                        }else if (mListY.get(i-1)>6.1&&mListY.get(i-1)<7.8&&mListY.get(i)>6.1&&mListY.get(i)<7.8){
                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40)- UPDOWNSPACE*2 -(mListY.get(i-1) - 6.1F) * (UPDOWNSPACE / 1.7F)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40)- UPDOWNSPACE*2 -( mListY.get(i) - 6.1F) * (UPDOWNSPACE / 1.7F)), paint1);

                        }else if (mListY.get(i-1)>6.1&&mListY.get(i-1)<7.8&& mListY.get(i)>7.8&&mListY.get(i)<9.4){
                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40)- UPDOWNSPACE*2 -(mListY.get(i-1) - 6.1F) * (UPDOWNSPACE / 1.7F)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40)- UPDOWNSPACE*3 -(mListY.get(i) - 7.8F) * (UPDOWNSPACE / 1.6F)), paint1);

                        }else if (mListY.get(i-1)>6.1&&mListY.get(i-1)<7.8&& mListY.get(i)>9.4){
                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40)- UPDOWNSPACE*2 -(mListY.get(i-1) - 6.1F) * (UPDOWNSPACE / 1.7F)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40)- UPDOWNSPACE*4-( mListY.get(i)-7.8F) * (UPDOWNSPACE / 10)), paint1);

                        }else if (mListY.get(i-1)>7.8&&mListY.get(i-1)<9.4&& mListY.get(i)<3.8){
                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40)- UPDOWNSPACE*3 -(mListY.get(i-1) - 7.8F) * (UPDOWNSPACE / 1.6F)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40)- mListY.get(i)* (UPDOWNSPACE / 3.8F)), paint1);

                        }else if (mListY.get(i-1)>7.8&&mListY.get(i-1)<9.4&&mListY.get(i)>3.8&&mListY.get(i)<6.1){
                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40)- UPDOWNSPACE*3 -(mListY.get(i-1) - 7.8F) * (UPDOWNSPACE / 1.6F)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40)- UPDOWNSPACE-( mListY.get(i) - 3.8F) * (UPDOWNSPACE / 2.3F)), paint1);

                        }else if (mListY.get(i-1)>7.8&&mListY.get(i-1)<9.4&&mListY.get(i)>6.1&&mListY.get(i)<7.8){
                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40)- UPDOWNSPACE*3 -(mListY.get(i-1) - 7.8F) * (UPDOWNSPACE / 1.6F)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40)- UPDOWNSPACE *2-( mListY.get(i) - 6.1F) * (UPDOWNSPACE / 1.7F)), paint1);

                        }else if (mListY.get(i-1)>7.8&&mListY.get(i-1)<9.4&&mListY.get(i)>7.8&&mListY.get(i)<9.4){
                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40)- UPDOWNSPACE*3 -(mListY.get(i-1) - 7.8F) * (UPDOWNSPACE / 1.6F)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40)- UPDOWNSPACE*3 -( mListY.get(i) - 7.8F) * (UPDOWNSPACE / 1.6F)), paint1);

                        }else if (mListY.get(i-1)>7.8&&mListY.get(i-1)<9.4&&mListY.get(i)>9.4){
                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40)- UPDOWNSPACE*3 -(mListY.get(i-1) - 7.8F) * (UPDOWNSPACE / 1.6F)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40)- UPDOWNSPACE*4 -(mListY.get(i) - 7.8F) * (UPDOWNSPACE / 10)), paint1);
                        }else if (mListY.get(i-1)>9.4&&mListY.get(i)<3.8){
                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40)- UPDOWNSPACE*4 -(mListY.get(i-1) - 7.8F) * (UPDOWNSPACE / 10)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40) - mListY.get(i)* (UPDOWNSPACE / 3.8F)), paint1);

                        }else if (mListY.get(i-1)>9.4&&mListY.get(i)>3.8&&mListY.get(i)<6.1){
                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40)- UPDOWNSPACE*4 -(mListY.get(i-1) - 7.8F) * (UPDOWNSPACE / 10)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40)- UPDOWNSPACE-( mListY.get(i) - 3.8F) * (UPDOWNSPACE / 2.3F)), paint1);

                        }else if (mListY.get(i-1)>9.4&&mListY.get(i)>6.1&&mListY.get(i)<7.8){
                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40)- UPDOWNSPACE*4 -(mListY.get(i-1) - 7.8F) * (UPDOWNSPACE / 10)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40)- UPDOWNSPACE*2-( mListY.get(i) - 6.1F) * (UPDOWNSPACE / 1.7F)), paint1);

                        }else if (mListY.get(i-1)>9.4&&mListY.get(i)>7.8&&mListY.get(i)<9.4){
                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40)- UPDOWNSPACE*4 -(mListY.get(i-1) - 7.8F) * (UPDOWNSPACE / 10)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40)- UPDOWNSPACE*3-( mListY.get(i) - 7.8F) * (UPDOWNSPACE / 1.6F)), paint1);

                        }else if (mListY.get(i-1)>9.4&&mListY.get(i)>9.4){

                            canvas.drawLine((LEFTUPX + LEFTRIGHTSPACE_WEEK * i),((mHeight - 40)- UPDOWNSPACE*4 -(mListY.get(i-1) - 7.8F) * (UPDOWNSPACE / 10)), (LEFTUPX + LEFTRIGHTSPACE_WEEK * (i +1)),  ((mHeight - 40) - UPDOWNSPACE*4 -(mListY.get(i) - 7.8F) * (UPDOWNSPACE / 10)), paint1);

                        }
                    }

                }
                // Circles over the segments, at the same columns and heights. A point at index 7
                // or later is placed past the seventh column; for 1080 pixels, index 7 is at x
                // 1186, outside the view.
                for (int i=0;i<mListX.size();i++){//为每个数据点绘制小圆圈
                    if (mListY.get(i)<3.8){
                        paint.setColor(Color.parseColor("#57a194"));
                        canvas.drawCircle((LEFTUPX + LEFTRIGHTSPACE_WEEK*(i +1)) ,(mHeight-40) - mListY.get(i)* (UPDOWNSPACE / 3.8F),10,paint);
                    }else if (mListY.get(i)<6.1&&mListY.get(i)>=3.8){
                        paint.setColor(Color.parseColor("#57a194"));
                        canvas.drawCircle((LEFTUPX + LEFTRIGHTSPACE_WEEK*(i +1)) ,(mHeight-40) - UPDOWNSPACE - (mListY.get(i)-3.8F)* (UPDOWNSPACE / 2.3F),10,paint);
                    }else if (mListY.get(i)<7.8&&mListY.get(i)>=6.1){
                        paint.setColor(Color.parseColor("#1e9bd7"));
                        canvas.drawCircle((LEFTUPX + LEFTRIGHTSPACE_WEEK*(i +1)) ,(mHeight-40) - UPDOWNSPACE*2 - (mListY.get(i)-6.1F)* (UPDOWNSPACE / 1.7F),10,paint);
                    }else if (mListY.get(i)<9.4&&mListY.get(i)>=7.8){
                        paint.setColor(Color.parseColor("#7e76b4"));
                        canvas.drawCircle((LEFTUPX + LEFTRIGHTSPACE_WEEK*(i +1)) ,(mHeight-40) - UPDOWNSPACE*3- (mListY.get(i)-7.8F)* (UPDOWNSPACE / 1.6F),10,paint);
                    }else {
                        paint.setColor(Color.parseColor("#7e76b4"));
                        canvas.drawCircle((LEFTUPX + LEFTRIGHTSPACE_WEEK*(i +1)) ,(mHeight-40) - UPDOWNSPACE*4 - (mListY.get(i)-7.8F)* (UPDOWNSPACE / 10),10,paint);
                    }
                }
            }
        }

        // The data is kept for later redraws, including ones the system triggers. setXData and
        // setYData append rather than replace, so marking the data as drawn here lets the next
        // call start fresh lists instead of stacking onto old points.
        isFinish = true;

    }

    /**
     * Creates the shared axis Paint on first use. onDraw resets it at the start of every draw, so
     * no setting carries over between draws.
     */
    private Paint getPaint() {
        if (paint == null) {
            paint = new Paint();
        }
        return paint;
    }

    /**
     * Parallel lists read by index. mListX holds hour positions in mode "1" and date codes in mode
     * "2", and mListY holds the plotted values. onDraw loops over mListX's size.
     */
    private ArrayList<Integer> mListX = new ArrayList<>();
    private ArrayList<Integer> mListY = new ArrayList<>();

    /**
     * Appends to the existing list, unless the data has already been drawn, in which case both
     * lists are emptied first.
     */
    public void setXData(ArrayList<Integer> list) {
        // Runs before appending, so after any draw, even one with no data, the first set call
        // starts both lists over. If a draw happens between setXData and setYData, the second call
        // empties the x values just added.
        clearIfDrawn();
        // Copies element by element into the view's own list, so later changes to the caller's
        // list do not reach the chart; a null list throws NullPointerException at size().
        for (int i=0;i<list.size();i++){
            mListX.add(list.get(i));
        }
    }

    /**
     * Same rule as setXData: only the first set call after a draw clears, so either setter may be
     * called first.
     */
    public void setYData(ArrayList<Integer> list) {
        clearIfDrawn();
        for (int i=0;i<list.size();i++){
            mListY.add(list.get(i));
        }
    }

    /**
     * Empties the lists once the data they held has been drawn, so the first set call after a
     * draw starts new data.
     */
    private void clearIfDrawn() {
        // Both lists are cleared together so they stay aligned by index.
        if (isFinish) {
            mListX.clear();
            mListY.clear();
            isFinish = false;
        }
    }
    /**
     * Takes effect on the next draw. It does not call invalidate, so the chart changes only when
     * something else triggers a redraw, such as drawBrokenLine. A null type makes onDraw throw
     * NullPointerException at mType.equals.
     */
    public void setType(String s){
        this.mType=s;
    }
    private int count=1;
    private int number=1;


    /**
     * Sets the same field as setType, with the same effect.
     */
    public void setMeasureType(String s) {
        this.mType=s;
    }
    /**
     * Marks the data as ready and schedules a redraw. Set the data and type before calling this,
     * because the next setXData or setYData call after a draw replaces the drawn data.
     */
    public void drawBrokenLine() {
        // Enables the data layer for this draw and every later one.
        isOne=true;
        // Schedules onDraw instead of drawing now. After that draw, isFinish makes the next set
        // call replace the data instead of adding to it.
        invalidate();
    }
}
