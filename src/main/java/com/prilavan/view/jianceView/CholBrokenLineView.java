/*
 * Draws a line chart of readings labelled in mmol/L on a custom Android view. onMeasure sizes the
 * view and derives the band height and the slot widths. onDraw paints the axes, dashed guides at
 * 2.56 and 5.98, the axis labels and then the data. Callers fill X and Y with setXData and
 * setYData, choose the layout with setType or setMeasureType ("1" for hour slots, "2" for one
 * point per date), then call drawBrokenLine to turn on data drawing and request a redraw. The
 * vertical scale is piecewise: the two lower bands are each a third of the height, and values
 * above 5.98 rise only slowly.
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
 * 说明：胆固醇数据折线图
 */
public class CholBrokenLineView extends View{

    /**
     * Set only in onMeasure; every coordinate in onDraw is taken from these, with the x axis drawn
     * xHeight pixels above mHeight.
     */
    private int mWidth,mHeight;

    private int count = 1;
    private int number = 1;

    /**
     * X position of the vertical axis; every data x, guide and tick is offset from it.
     */
    private int LEFTUPX=50;//y轴x点
    /**
     * Used as the x of each tick's lower end in onDraw, so the ticks stay vertical only while it
     * equals LEFTUPX.
     */
    private int LEFTUPY=50;

    /**
     * Upper edge of the lowest band: values below it scale from the x axis up to the first guide,
     * so 2.56 maps exactly one band height above the axis.
     */
    private float firstValue=2.56f;//底值
    /**
     * Upper edge of the middle band, mapped two band heights above the x axis; values above it
     * climb only one hundredth of a band per unit.
     */
    private float SecValue=5.98f;//高值

    /**
     * Also places the hour unit label at LEFTUPX - xHeight, which is x = 10.
     */
    private int xHeight=40;//x轴距底部高度

    /**
     * All three spacings are recomputed in onMeasure and stay 0 until the first measure pass.
     */
    private int UPDOWNSPACE=0;//上下间距
    private int LEFTRIGHTSPACE=0;//左右间距
    private int LEFTRIGHTSPACE_WEEK=0;

    private boolean isOne;//是否画线
    /**
     * Set at the end of every onDraw and reset by clearIfDrawn, so it tells the set methods
     * whether the data they hold has already been drawn.
     */
    private boolean isFinish;

    /**
     * Selects the x layout: "1" for hour slots, "2" for dated points; any other value draws only
     * the axes and guides.
     */
    private String mType = "";

    /**
     * Shared by axes, guides, ticks and labels; reset at the top of each onDraw so the text size
     * and colour left by the previous frame do not carry over.
     */
    private Paint paint;

    /**
     * Filled by setXData/setYData and kept for every later draw until the next set call after a
     * draw empties them. mListY must hold at least as many entries as mListX, or drawing throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<Integer> mListX = new ArrayList<>();//x坐标
    private ArrayList<Integer> mListY = new ArrayList<>();//y坐标

    public CholBrokenLineView(Context context) {
        super(context);
    }

    public CholBrokenLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode=MeasureSpec.getMode(widthMeasureSpec);
        int heightMode=MeasureSpec.getMode(heightMeasureSpec);
        int widthSize=MeasureSpec.getSize(widthMeasureSpec);
        int heightSize=MeasureSpec.getSize(heightMeasureSpec);
        // Every width mode takes the size the spec carries.
        switch (widthMode){
            case MeasureSpec.EXACTLY:
                mWidth=widthSize;
                break;
            case MeasureSpec.AT_MOST:
                mWidth=widthSize;
                break;
            default:
                mWidth=widthSize;
                break;
        }
        switch (heightMode){
            case MeasureSpec.EXACTLY:
                mHeight=heightSize;
                break;
            default:
                // Only an exact height is accepted: AT_MOST, as from wrap_content, throws, and
                // UNSPECIFIED leaves mHeight at its previous value, 0 on the first pass.
                if (heightMode == MeasureSpec.AT_MOST) {
                    throw new IllegalArgumentException("height must be EXACTLY,you should set like android:height=\"200dp\"");
                }
                break;
        }

        // 80 pixels are held back for the margin and the rest is split into 24 hour slots and 7
        // day slots, at least 1 pixel each so the tick loops end. A width of 1080 gives (1080 -
        // 80) / 24 = 41 and (1080 - 80) / 7 = 142.
        LEFTRIGHTSPACE=Math.max(1,(mWidth-80)/24);
        LEFTRIGHTSPACE_WEEK=Math.max(1,(mWidth-80)/7);
        // Each value band is a third of the height, measured up from the x axis; a height of 600
        // gives 200, so the axis sits at y = 560 and the guides at y = 360 and y = 160.
        UPDOWNSPACE=mHeight/3;

        setMeasuredDimension(mWidth,mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getPaint().reset();

        getPaint().setColor(Color.parseColor("#A5A5A5"));
        getPaint().setStrokeWidth(5f);

        //坐标轴
        getPaint().setColor(Color.parseColor("#000000"));
        // The x axis runs from the y axis to the right edge; the y axis runs from the top down to
        // the x axis.
        canvas.drawLine(LEFTUPX,mHeight-xHeight,mWidth,mHeight-xHeight,getPaint());
        canvas.drawLine(LEFTUPX,0,LEFTUPX,mHeight-xHeight,getPaint());

        getPaint().setTextSize(10);
        canvas.drawText("(mmol/L)",0, 20,getPaint());

        getPaint().setTextSize(20);
        // With the band height a third of mHeight this visits i = 1 and 2, and also 3 when mHeight
        // is not a multiple of 3; passes 1 and 2 draw the 2.56 and 5.98 guides.
        for (int i = 1; i*UPDOWNSPACE < mHeight; i++) {
            if (i==1){
                // A 10-pixel tick left of the axis marks the guide height, and the value label is
                // drawn at x = 0 with its baseline 5 pixels lower.
                canvas.drawLine(LEFTUPX,mHeight-xHeight-i*UPDOWNSPACE,LEFTUPX-10,mHeight-xHeight-i*UPDOWNSPACE,getPaint());
                canvas.drawText("2.56",0,mHeight-xHeight-i*UPDOWNSPACE+5,getPaint());
                // Dashed guide: a 20-pixel stub at the axis, then a 10-pixel dash at the start of
                // each hour slot k = 1 to 24, stopping early if the view is narrower.
                for (int k = 0; k*LEFTRIGHTSPACE < mWidth; k++) {
                    if (k ==0) {
                        canvas.drawLine(LEFTUPX,mHeight-xHeight-i*UPDOWNSPACE,LEFTUPX+20, mHeight-xHeight-i*UPDOWNSPACE, getPaint());
                    }else if(k > 0 && k <25) {
                        canvas.drawLine(LEFTUPX + k * LEFTRIGHTSPACE, mHeight-xHeight-i*UPDOWNSPACE, LEFTUPX + k * LEFTRIGHTSPACE +10, mHeight-xHeight-i*UPDOWNSPACE, getPaint());
                    }
                }

            }

            if (i==2){
                canvas.drawLine(LEFTUPX,mHeight-xHeight-i*UPDOWNSPACE,LEFTUPX-10,mHeight-xHeight-i*UPDOWNSPACE,getPaint());
                // The same dashed guide one band higher marks the 5.98 boundary.
                canvas.drawText("5.98",0,mHeight-xHeight-i*UPDOWNSPACE+5,getPaint());
                for (int k = 0; k*LEFTRIGHTSPACE < mWidth; k++) {
                    if (k ==0) {
                        canvas.drawLine(LEFTUPX,mHeight-xHeight-i*UPDOWNSPACE,LEFTUPX+20, mHeight-xHeight-i*UPDOWNSPACE, getPaint());
                    }else if(k > 0 && k <25) {
                        canvas.drawLine(LEFTUPX + k * LEFTRIGHTSPACE, mHeight-xHeight-i*UPDOWNSPACE, LEFTUPX + k * LEFTRIGHTSPACE +10, mHeight-xHeight-i*UPDOWNSPACE, getPaint());
                    }
                }
            }

            if (i==2.9){
                canvas.drawLine(LEFTUPX,mHeight-xHeight-i*UPDOWNSPACE,LEFTUPX-10,mHeight-xHeight-i*UPDOWNSPACE,getPaint());
            }

        }

        if(mType.equals("1")) {
            canvas.drawText("(时)",LEFTUPX-xHeight,mHeight-10,getPaint());
            // Ticks run while the slot stays left of mWidth, so a 1080-wide view with 41-pixel
            // slots draws 26 ticks (26 * 41 = 1066), each reaching 10 pixels below the axis.
            for (int k = 1; k*LEFTRIGHTSPACE <mWidth; k++) {
                // One tick per hour slot. Labels are drawn in the passes for slots 1, 12 and 23;
                // the "0" label sits at the axis and the "24" label is shifted one extra slot to the right.
                canvas.drawLine(LEFTUPX+k*LEFTRIGHTSPACE,mHeight-xHeight,LEFTUPY+k*LEFTRIGHTSPACE,mHeight-30,getPaint());
                if (k == 1){
                    canvas.drawText("0",LEFTUPX-5,mHeight-10,getPaint());
                }
                if (k==12){
                    canvas.drawText("12",LEFTUPX+k*LEFTRIGHTSPACE-5,mHeight-10,getPaint());
                }
                if (k == 23){
                    canvas.drawText("24",LEFTUPX+k*LEFTRIGHTSPACE+LEFTRIGHTSPACE-5,mHeight-10,getPaint());
                }
            }
        }else  if (mType.equals("2")){
            // Date labels use text size 15.
            getPaint().setTextSize(15);
            // The <= bound still reaches u = 7, because seven day slots take at most mWidth - 80
            // pixels.
            for (int u = 1; u*LEFTRIGHTSPACE_WEEK <= mWidth; u++) {
                canvas.drawLine(LEFTUPX + u * LEFTRIGHTSPACE_WEEK, mHeight - xHeight, LEFTUPY + u * LEFTRIGHTSPACE_WEEK, mHeight - 30, getPaint());
                // All n date labels are drawn in the single pass where u equals the list size n,
                // so each date is written once; with more than seven dates no branch matches and
                // no labels appear.
                if (u ==1){
                    if (mListX.size() == 1){
                        // The integer is read as its month digits followed by a two-digit day.
                        String mst = String.valueOf(mListX.get(0));
                        String month;
                        // Three digits give a one-digit month, for example 315 becomes "3月15日"; a
                        // value with fewer than three digits makes substring throw
                        // StringIndexOutOfBoundsException, and digits past the fourth are ignored.
                        if (mst.length() < 4){
                            month = mst.substring(0,1) + "月" + mst.substring(1,3) + "日";
                        }else {
                            // With 4 digits the first two digits are the month and the last two
                            // the day. For example, 1215 gives "12月15日".
                            month = mst.substring(0,2) + "月" + mst.substring(2,4) + "日";
                        }
                        // The label starts 25 pixels left of the tick at slot u.
                        canvas.drawText(month, LEFTUPX + u * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                    }
                }else if (u ==2){
                    // Date f goes under tick f + 1, the same slot its data point uses below.
                    if (mListX.size() == 2) {
                        for (int f = 0; f < mListX.size(); f++) {
                            String mst2 = String.valueOf(mListX.get(f));
                            String month2;
                            if (mst2.length() < 4) {
                                month2 = mst2.substring(0, 1) + "月" + mst2.substring(1, 3) + "日";
                            } else {
                                month2 = mst2.substring(0, 2) + "月" + mst2.substring(2, 4) + "日";
                            }
                            canvas.drawText(month2, LEFTUPX + (f + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                        }
                    }
                }else if (u==3){
                    if (mListX.size() == 3){
                        for (int f = 0; f < mListX.size(); f++) {
                            String mst2 = String.valueOf(mListX.get(f));
                            String month2;
                            if (mst2.length() < 4) {
                                month2 = mst2.substring(0, 1) + "月" + mst2.substring(1, 3) + "日";
                            } else {
                                month2 = mst2.substring(0, 2) + "月" + mst2.substring(2, 4) + "日";
                            }
                            canvas.drawText(month2, LEFTUPX + (f + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                        }
                    }
                }else if (u==4){
                    if (mListX.size() == 4){
                        for (int f = 0; f < mListX.size(); f++) {
                            String mst2 = String.valueOf(mListX.get(f));
                            String month2;
                            if (mst2.length() < 4) {
                                month2 = mst2.substring(0, 1) + "月" + mst2.substring(1, 3) + "日";
                            } else {
                                month2 = mst2.substring(0, 2) + "月" + mst2.substring(2, 4) + "日";
                            }
                            canvas.drawText(month2, LEFTUPX + (f + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                        }
                    }
                }else if (u ==5){
                    if (mListX.size() == 5){
                        for (int f = 0; f < mListX.size(); f++) {
                            String mst2 = String.valueOf(mListX.get(f));
                            String month2;
                            if (mst2.length() < 4) {
                                month2 = mst2.substring(0, 1) + "月" + mst2.substring(1, 3) + "日";
                            } else {
                                month2 = mst2.substring(0, 2) + "月" + mst2.substring(2, 4) + "日";
                            }
                            canvas.drawText(month2, LEFTUPX + (f + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                        }
                    }
                } else if (u ==6){
                    if (mListX.size() == 6){
                        for (int f = 0; f < mListX.size(); f++) {
                            String mst2 = String.valueOf(mListX.get(f));
                            String month2;
                            if (mst2.length() < 4) {
                                month2 = mst2.substring(0, 1) + "月" + mst2.substring(1, 3) + "日";
                            } else {
                                month2 = mst2.substring(0, 2) + "月" + mst2.substring(2, 4) + "日";
                            }
                            canvas.drawText(month2, LEFTUPX + (f + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                        }
                    }
                }else if(u ==7){
                    if (mListX.size() == 7){
                        for (int f = 0; f < mListX.size(); f++) {
                            String mst2 = String.valueOf(mListX.get(f));
                            String month2;
                            if (mst2.length() < 4) {
                                month2 = mst2.substring(0, 1) + "月" + mst2.substring(1, 3) + "日";
                            } else {
                                month2 = mst2.substring(0, 2) + "月" + mst2.substring(2, 4) + "日";
                            }
                            canvas.drawText(month2, LEFTUPX + (f + 1) * LEFTRIGHTSPACE_WEEK - 25, mHeight - 10, getPaint());
                        }
                    }
                }
            }
        }

        // isOne is only ever set to true. Once drawBrokenLine has been called, every later draw
        // draws the data held in the lists.
        if(isOne) {
            // Both paints are created fresh on each draw: p fills the point circles and takes a
            // band colour per point, and p1 draws the connecting segments.
            Paint p=new Paint();//画数据点
            Paint p1=new Paint();//画折线
            p1.setColor(Color.parseColor("#00BCD4"));
            p1.setAntiAlias(true);
            p1.setStrokeWidth(5f);
            p.setStyle(Paint.Style.FILL);
            p.setColor(Color.WHITE);

            // Hour layout: x is the X value times the slot width, so an X of 12 lands on the "12"
            // tick and an X of 0 on the y axis.
            if (mType.equals("1")){
                for (int p2 = 0; p2 < mListX.size(); p2++) {
                    // Segments start at the second point and join it to the previous one, so a
                    // single point gets no line.
                    if (p2 > 0) {
                        // Each end is mapped by its own band. Below 2.56: y = axis - v * (band /
                        // 2.56). Between: y = axis - band - (v - 2.56) * (band / 3.42), where 3.42
                        // is 5.98 - 2.56. Above 5.98: y = axis - 2 * band - (v - 5.98) * (band /
                        // 100). The branches pick the mapping for each end.
                        if((mListY.get(p2 - 1)<2.56)&&(mListY.get(p2)<2.56)){
                            canvas.drawLine(LEFTUPX + mListX.get(p2 - 1) * LEFTRIGHTSPACE, mHeight - xHeight - mListY.get(p2 - 1) * (UPDOWNSPACE/firstValue), LEFTUPX + mListX.get(p2) * LEFTRIGHTSPACE, mHeight - xHeight - mListY.get(p2) * (UPDOWNSPACE/firstValue), p1);
                        }else if((mListY.get(p2 - 1)>5.98)&&(mListY.get(p2)>5.98)){
                            canvas.drawLine(LEFTUPX + mListX.get(p2 - 1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE * 2 - (mListY.get(p2 - 1) - SecValue) * (UPDOWNSPACE / 100f), LEFTUPX + mListX.get(p2) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE * 2 - (mListY.get(p2) - SecValue) * (UPDOWNSPACE / 100f), p1);
                        }else if((mListY.get(p2 - 1)>5.98)&&(mListY.get(p2)>2.56)&&(mListY.get(p2)<5.98)) {
                            canvas.drawLine(LEFTUPX + mListX.get(p2 - 1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE * 2 - (mListY.get(p2 - 1) - SecValue) * (UPDOWNSPACE / 100f), LEFTUPX + mListX.get(p2) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE - (mListY.get(p2) - firstValue) * (UPDOWNSPACE / 3.42f), p1);
                        }else if((mListY.get(p2 - 1)>2.56)&&(mListY.get(p2 - 1)<5.98)&&(mListY.get(p2)<2.56)) {
                            canvas.drawLine(LEFTUPX + mListX.get(p2 - 1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE - (mListY.get(p2 - 1) - firstValue) * (UPDOWNSPACE / 3.42f), LEFTUPX + mListX.get(p2) * LEFTRIGHTSPACE, mHeight - xHeight - mListY.get(p2) * (UPDOWNSPACE/firstValue), p1);
                        }else if((mListY.get(p2 - 1)>2.56)&&(mListY.get(p2 - 1)<5.98)&&(mListY.get(p2)>5.98)) {
                            canvas.drawLine(LEFTUPX + mListX.get(p2 - 1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE - (mListY.get(p2 - 1) - firstValue) * (UPDOWNSPACE / 3.42f), LEFTUPX + mListX.get(p2) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE * 2 - (mListY.get(p2) - SecValue) * (UPDOWNSPACE / 100f), p1);
                        }else if((mListY.get(p2 - 1)<2.56)&&(mListY.get(p2)>5.98)) {
                            canvas.drawLine(LEFTUPX + mListX.get(p2 - 1) * LEFTRIGHTSPACE, mHeight - xHeight - mListY.get(p2 - 1) * (UPDOWNSPACE/firstValue), LEFTUPX + mListX.get(p2) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE * 2 - (mListY.get(p2) - SecValue) * (UPDOWNSPACE / 100f), p1);
                        }else if((mListY.get(p2 - 1)>5.98)&&(mListY.get(p2)<2.56)) {
                            canvas.drawLine(LEFTUPX + mListX.get(p2 - 1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE * 2 - (mListY.get(p2 - 1) - SecValue) * (UPDOWNSPACE / 100f), LEFTUPX + mListX.get(p2) * LEFTRIGHTSPACE, mHeight - xHeight - mListY.get(p2) * (UPDOWNSPACE/firstValue), p1);
                        }else {
                            // Any pair not matched above is drawn with the middle-band mapping at
                            // both ends.
                            canvas.drawLine(LEFTUPX + mListX.get(p2 - 1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE - (mListY.get(p2  - 1) - firstValue) * (UPDOWNSPACE / 3.42f), LEFTUPX + mListX.get(p2) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE - (mListY.get(p2) - firstValue) * (UPDOWNSPACE / 3.42f), p1);
                        }
                    }
                }
                // Points are drawn after all segments so each circle covers the line ends; the
                // fill colour marks the band of the value.
                for (int j = 0; j < mListX.size(); j++) {
                    // With the axis at y = 560 and a band of 200, a Y of 2 maps to 560 - 2 *
                    // 78.125 = 403.75, 4 maps to 360 - 1.44 * 58.48 ≈ 275.8, and 8 maps to 160 -
                    // 2.02 * 2 = 155.96.
                    if(mListY.get(j) < 2.56){
                        p.setColor(Color.parseColor("#57a194"));
                        canvas.drawCircle(LEFTUPX+mListX.get(j)*LEFTRIGHTSPACE,mHeight-xHeight- mListY.get(j)*(UPDOWNSPACE/firstValue),10,p);
                    }else if(mListY.get(j) > 5.98){
                        p.setColor(Color.parseColor("#7e76b4"));
                        canvas.drawCircle(LEFTUPX+mListX.get(j)*LEFTRIGHTSPACE,mHeight-xHeight-UPDOWNSPACE*2-(mListY.get(j)-SecValue)*(UPDOWNSPACE/100f),10,p);
                    }else {
                        p.setColor(Color.parseColor("#1e9bd7"));
                        canvas.drawCircle(LEFTUPX+mListX.get(j)*LEFTRIGHTSPACE,mHeight-xHeight-UPDOWNSPACE-(mListY.get(j)-firstValue)*(UPDOWNSPACE/3.42f),10,p);
                    }
                }
            }else if (mType.equals("2")){
                // Logs the X list at error level on every draw in this layout.
                Log.e("TAG", "" + mListX);
                // Date layout: x ignores the X values and uses the index, placing point q at slot
                // q + 1, so the first point sits one day slot right of the y axis, above its date
                // label.
                for (int q = 0; q < mListX.size(); q++) {
                    if (q > 0) {
                        if((mListY.get(q - 1)<2.56)&&(mListY.get(q)<2.56)){
                            canvas.drawLine(LEFTUPX + q * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - mListY.get(q - 1) * (UPDOWNSPACE/firstValue), LEFTUPX + (q + 1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - mListY.get(q) * (UPDOWNSPACE/firstValue), p1);
                        }else if((mListY.get(q - 1)>5.98)&&(mListY.get(q)>5.98)){
                            canvas.drawLine(LEFTUPX + q * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE * 2 - (mListY.get(q - 1) - SecValue) * (UPDOWNSPACE / 100f), LEFTUPX + (q + 1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE * 2 - (mListY.get(q) - SecValue) * (UPDOWNSPACE / 100f), p1);
                        }else if((mListY.get(q - 1)>5.98)&&(mListY.get(q)>2.56)&&(mListY.get(q)<5.98)) {
                            canvas.drawLine(LEFTUPX + q * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE * 2 - (mListY.get(q - 1) - SecValue) * (UPDOWNSPACE / 100f), LEFTUPX + (q + 1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE - (mListY.get(q) - firstValue) * (UPDOWNSPACE / 3.42f), p1);
                        }else if((mListY.get(q - 1)>2.56)&&(mListY.get(q - 1)<5.98)&&(mListY.get(q)<2.56)) {
                            canvas.drawLine(LEFTUPX + q * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE - (mListY.get(q - 1) - firstValue) * (UPDOWNSPACE / 3.42f), LEFTUPX + (q + 1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - mListY.get(q) * (UPDOWNSPACE/firstValue), p1);
                        }else if((mListY.get(q - 1)>2.56)&&(mListY.get(q - 1)<5.98)&&(mListY.get(q)>5.98)) {
                            canvas.drawLine(LEFTUPX + q * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE - (mListY.get(q - 1) - firstValue) * (UPDOWNSPACE / 3.42f), LEFTUPX + (q + 1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE * 2 - (mListY.get(q) - SecValue) * (UPDOWNSPACE / 100f), p1);
                        }else if((mListY.get(q - 1)<2.56)&&(mListY.get(q)>5.98)) {
                            canvas.drawLine(LEFTUPX + q * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - mListY.get(q - 1) * (UPDOWNSPACE/firstValue), LEFTUPX + (q + 1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE * 2 - (mListY.get(q) - SecValue) * (UPDOWNSPACE / 100f), p1);
                        }else if((mListY.get(q - 1)>5.98)&&(mListY.get(q)<2.56)) {
                            canvas.drawLine(LEFTUPX + q * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE * 2 - (mListY.get(q - 1) - SecValue) * (UPDOWNSPACE / 100f), LEFTUPX + (q + 1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - mListY.get(q) * (UPDOWNSPACE/firstValue), p1);
                        }else {
                            canvas.drawLine(LEFTUPX + q * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE - (mListY.get(q  - 1) - firstValue) * (UPDOWNSPACE / 3.42f), LEFTUPX + (q + 1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE - (mListY.get(q) - firstValue) * (UPDOWNSPACE / 3.42f), p1);
                        }
                    }
                }

                // Same band mapping and colours as the hour layout, placed at day slot j + 1.
                for (int j = 0; j < mListX.size(); j++) {
                    if(mListY.get(j) < 2.56){
                        p.setColor(Color.parseColor("#57a194"));
                        canvas.drawCircle(LEFTUPX+(j+1)*LEFTRIGHTSPACE_WEEK,mHeight-xHeight- mListY.get(j)*(UPDOWNSPACE/firstValue),10,p);
                    }else if(mListY.get(j) > 5.98){
                        p.setColor(Color.parseColor("#7e76b4"));
                        canvas.drawCircle(LEFTUPX+(j+1)*LEFTRIGHTSPACE_WEEK,mHeight-xHeight-UPDOWNSPACE*2-(mListY.get(j)-SecValue)*(UPDOWNSPACE/100f),10,p);
                    }else {
                        p.setColor(Color.parseColor("#1e9bd7"));
                        canvas.drawCircle(LEFTUPX+(j+1)*LEFTRIGHTSPACE_WEEK,mHeight-xHeight-UPDOWNSPACE-(mListY.get(j)-firstValue)*(UPDOWNSPACE/3.42f),10,p);
                    }
                }
            }
        }
        // The lists are kept for later redraws, including ones the system triggers, and are
        // emptied by the first setXData or setYData call after this draw.
        isFinish = true;
    }

    /**
     * Creates the shared paint on first use and returns the same instance afterwards.
     */
    private Paint getPaint() {
        if (paint == null) {
            paint = new Paint();
        }
        return paint;
    }

    /**
     * Appends to what the list already holds, so two calls between draws stack both lists; a null
     * list throws NullPointerException at size().
     */
    public void setXData(ArrayList<Integer> listX) {
        // Runs before the append so that a call after a draw replaces the drawn data instead of
        // extending it; because it resets isFinish, the setYData call that follows keeps the new X
        // data.
        clearIfDrawn();
        for (int i = 0; i < listX.size(); i++) {
            mListX.add(listX.get(i));
        }
    }

    /**
     * Y values are whole numbers, so against the 2.56 and 5.98 bounds 0 to 2 fall in the low band,
     * 3 to 5 in the middle band and 6 upward in the top band.
     */
    public void setYData(ArrayList<Integer> listY) {
        clearIfDrawn();
        for (int i = 0; i < listY.size(); i++) {
            mListY.add(listY.get(i));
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
     * Neither type setter requests a redraw; the new layout shows on the next draw, for example
     * after drawBrokenLine.
     */
    public void setType(String t){
        this.mType = t;
    }
    /**
     * Writes the same field as setType.
     */
    public void setMeasureType (String measureType){
        this.mType = measureType;
    }


    /**
     * Only marks the data for drawing and asks for a redraw. The X and Y data set before the next
     * draw is what that draw shows.
     */
    public void drawBrokenLine(){
        // Turns data drawing on for this draw and every later one.
        isOne = true;
        // invalidate only schedules the draw; onDraw runs later on the UI thread and reads
        // whatever data is held then.
        invalidate();
    }
}
