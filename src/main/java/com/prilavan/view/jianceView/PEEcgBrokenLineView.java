/*
 * Draws a heart-rate line chart on a custom Android view, with an x axis, a y axis and dashed
 * gridlines at 60 and 100 bpm. Callers fill the point lists through setXData and setYData, choose
 * hourly ("1") or weekly ("2") layout with setType or setMeasureType, then call drawBrokenLine to
 * set the plot flag and request a redraw. onMeasure derives slot and gridline spacing from the
 * view size, and onDraw uses that spacing to map each reading into one of three vertical bands.
 * The end of each draw marks the data as shown, so the next setter call starts both lists afresh.
 * The height must be given exactly or measuring throws.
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

public class PEEcgBrokenLineView extends View {
    /**
     * Shared by the axis, grid and label drawing. getPaint creates it on first use and onDraw
     * resets it at the start of every draw.
     */
    private Paint paint;
    private int LEFTUPX=50;//左上角坐标X
    private int LEFTUPY=50;//左上角坐标Y
    /**
     * Lower band boundary in bpm; it matches the "60" label drawn on the first gridline, and
     * readings below it are plotted under that line.
     */
    private int firstValue=60;
    /**
     * Upper band boundary in bpm, matching the "100" label on the second gridline.
     */
    private int SecValue=100;
    /**
     * Pixels kept below the x axis for ticks and labels; the x axis is drawn at mHeight-xHeight.
     */
    private int xHeight=40;
    /**
     * Set only when the height spec is EXACTLY; in UNSPECIFIED mode it keeps its previous value,
     * which is 0 on the first pass.
     */
    private int mHeight;
    private int mWidth;
    /**
     * Vertical gap between gridlines; gridline i lies at mHeight-xHeight-i*UPDOWNSPACE.
     */
    private int UPDOWNSPACE=0;
    /**
     * Pixel width of one hourly slot; hour h is plotted at LEFTUPX+h*LEFTRIGHTSPACE.
     */
    private int LEFTRIGHTSPACE=0;
    /**
     * Pixel width of one weekly slot; point i is plotted at LEFTUPX+(i+1)*LEFTRIGHTSPACE_WEEK.
     */
    private int LEFTRIGHTSPACE_WEEK=0;
    /**
     * "1" selects hourly layout and "2" weekly layout; any other value, including the initial
     * empty string, draws only the axes and gridlines.
     */
    private String mType="";
    /**
     * Set by drawBrokenLine; while false, onDraw draws only the frame and no data.
     */
    private boolean isOne;
    /**
     * Set at the end of each onDraw and consumed by clearIfDrawn, so data stays in place until the
     * next setter call.
     */
    private boolean isFinish;

    /**
     * In hourly mode these are hour slot numbers used directly as X positions; in weekly mode they
     * are month-day numbers used only for the date labels.
     */
    private ArrayList<Integer> mListX=new ArrayList<>();
    /**
     * Readings in bpm, parallel to mListX; the plot loops read this list at every index of mListX,
     * so it must be at least as long.
     */
    private ArrayList<Integer> mListY=new ArrayList<>();
    private int count=1;

    private int number=1;


    public PEEcgBrokenLineView(Context context) {
        super(context);
    }

    public PEEcgBrokenLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Width takes the spec size in every mode. For height, AT_MOST throws, and UNSPECIFIED keeps
     * the last stored height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width_mode=MeasureSpec.getMode(widthMeasureSpec);
        int height_mode=MeasureSpec.getMode(heightMeasureSpec);
        int calculateWidth=MeasureSpec.getSize(widthMeasureSpec);
        int calculateHeight=MeasureSpec.getSize(heightMeasureSpec);
        if (width_mode==MeasureSpec.EXACTLY){
            mWidth=calculateWidth;
        }else if (width_mode==MeasureSpec.AT_MOST){

            mWidth=calculateWidth;
        }else {
            mWidth=calculateWidth;
        }
        if (height_mode==MeasureSpec.EXACTLY){
            mHeight=calculateHeight;
        }else if (height_mode==MeasureSpec.AT_MOST){
            throw  new IllegalArgumentException("height must be EXACTLY,you should set like android:height=\"200dp\"");
        }
        // Math.max(1, ...) keeps each spacing positive, so the tick loops bounded by
        // j*spacing<mWidth always end. With mWidth=560, LEFTRIGHTSPACE is 480/24=20 and
        // LEFTRIGHTSPACE_WEEK is 480/7=68.
        LEFTRIGHTSPACE=Math.max(1,(mWidth-80)/24);
        LEFTRIGHTSPACE_WEEK=Math.max(1,(mWidth-80)/7);
        // With mHeight=300 and xHeight=40 this gives 100, which puts the 60 gridline at y=160 and
        // the 100 gridline at y=60.
        UPDOWNSPACE=mHeight/3;

        setMeasuredDimension(mWidth,mHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Resetting clears the text size and color left by the previous draw, such as the size 15
        // set in weekly mode.
        getPaint().reset();
        //画坐标轴
        getPaint().setColor(Color.parseColor("#A5A5A5"));

        getPaint().setStrokeWidth(5);

        getPaint().setColor(Color.parseColor("#000000"));
        //x轴
        canvas.drawLine(LEFTUPX,mHeight-xHeight, mWidth, mHeight-xHeight, getPaint());
        //y轴
        canvas.drawLine(LEFTUPX,0,LEFTUPX,mHeight-xHeight, getPaint());

        //标注Y轴
        getPaint().setTextSize(10);
        // The unit label sits at the top left in size 10 text; size 20 then applies to the
        // gridline labels.
        canvas.drawText("(bpm)",0,20,getPaint());
        getPaint().setTextSize(20);

        // 划横线
        for (int i=1;i*UPDOWNSPACE< mHeight;i++){
            // The first gridline marks 60 bpm. It gets a 10 px tick left of the axis, and its
            // label baseline is 5 px below the line so the text sits roughly centred on it.
            if (i==1){
                canvas.drawLine(LEFTUPX,mHeight-xHeight-(UPDOWNSPACE*i),LEFTUPX-10,mHeight-xHeight-(UPDOWNSPACE*i), getPaint());
                canvas.drawText("60",0,mHeight-xHeight-(UPDOWNSPACE*i)+5,getPaint());
                // The gridline is dashed: j=0 draws a 20 px stub from the axis, and j from 1 to 24
                // draws a 10 px dash at each hour slot. The j<25 test caps the dashes at 24 even
                // when the width allows more iterations.
                for (int j=0;j*LEFTRIGHTSPACE< mWidth;j++)
                    if (j==0){
                        //X,Y,X1,Y1
                        canvas.drawLine(LEFTUPX,mHeight-xHeight-(UPDOWNSPACE*i),LEFTUPX+20,mHeight-xHeight-(UPDOWNSPACE*i), getPaint());
                    }else if (j>0 && j<25){
                        canvas.drawLine(LEFTUPX+(j*LEFTRIGHTSPACE),mHeight-xHeight-(UPDOWNSPACE*i),LEFTUPX+(j*LEFTRIGHTSPACE)+10,mHeight-xHeight-(UPDOWNSPACE*i), getPaint());
                    }
            }

            // The second gridline marks 100 bpm, two UPDOWNSPACE steps above the axis, drawn with
            // the same tick, label and dash pattern.
            if (i==2){

                canvas.drawLine(LEFTUPX,mHeight-xHeight-(UPDOWNSPACE*i),LEFTUPX-10,mHeight-xHeight-(UPDOWNSPACE*i), getPaint());
                canvas.drawText("100",0,mHeight-xHeight-(UPDOWNSPACE*i)+5,getPaint());
                for (int j=0;j*LEFTRIGHTSPACE< mWidth;j++)
                    if (j==0){
                        canvas.drawLine(LEFTUPX,mHeight-xHeight-(UPDOWNSPACE*i),LEFTUPX+20,mHeight-xHeight-(UPDOWNSPACE*i), getPaint());
                    }else if (j>0 && j<25){
                        canvas.drawLine(LEFTUPX+(j*LEFTRIGHTSPACE),mHeight-xHeight-(UPDOWNSPACE*i),LEFTUPX+(j*LEFTRIGHTSPACE)+10,mHeight-xHeight-(UPDOWNSPACE*i), getPaint());
                    }
            }
            if (i==10){
                canvas.drawLine(LEFTUPX,mHeight-xHeight-(UPDOWNSPACE*i),LEFTUPX-10,mHeight-xHeight-(UPDOWNSPACE*i), getPaint());
            }
        }
        //时
        if (mType.equals("1")){
            // The hour-unit label goes at x=LEFTUPX-xHeight, which is 10 px from the left edge.
            canvas.drawText("(时)",LEFTUPX-xHeight,mHeight-10,getPaint());
            //标注x轴
            for (int k=1;k*LEFTRIGHTSPACE< mWidth;k++){
                //画分割点
                canvas.drawLine(LEFTUPX+(k*LEFTRIGHTSPACE),mHeight-xHeight,LEFTUPY+(k*LEFTRIGHTSPACE),mHeight-30, getPaint());
                // Each slot k gets a tick running from the axis down to mHeight-30, which is 10 px
                // with xHeight at 40. LEFTUPY holds the same 50 as LEFTUPX, so the ticks are
                // vertical. Only hours 0, 12 and 24 are labelled, and the -5 shifts each label
                // left toward its tick.
                if (k==1){
                    // The "0" label is drawn at slot 0, on the Y axis where hour 0 is plotted.
                    canvas.drawText("0",LEFTUPX-5,mHeight-10,getPaint());
                }
                if (k==12){
                    canvas.drawText("12",LEFTUPX+(k*LEFTRIGHTSPACE)-5,mHeight-10,getPaint());
                }
                if (k==23){
                    // The extra LEFTRIGHTSPACE places "24" at slot 24, the end of the hour scale,
                    // though it is drawn during iteration 23.
                    canvas.drawText("24",LEFTUPX+(k*LEFTRIGHTSPACE)+LEFTRIGHTSPACE-5,mHeight-10,getPaint());
                }

            }
            //周
        }else if (mType.equals("2")){
            // Weekly date labels use size 15 text; the reset at the start of the next draw undoes
            // this.
            getPaint().setTextSize(15);
            //X数据为月日组成的数字，如 915、1215
            for (int j=1;j*LEFTRIGHTSPACE_WEEK<=mWidth;j++){
                // The <= bound includes the slot whose right edge reaches the width, so slot 7
                // always gets a tick.
                canvas.drawLine(LEFTUPX+(j*LEFTRIGHTSPACE_WEEK),mHeight-xHeight,LEFTUPY+(j*LEFTRIGHTSPACE_WEEK),mHeight-30, getPaint());
                // Each branch draws every date label at once, in the iteration whose j equals
                // mListX.size(). Sizes 1 to 7 are labelled; an empty list or one with more than
                // seven entries gets no date labels. Label k sits at slot k+1, shifted 25 px left.
                if (j==1){
                    if (mListX.size()==1){
                        // Values are month-day numbers: fewer than four digits means a one-digit
                        // month, so 915 becomes "9月15日", and four digits means a two-digit month,
                        // so 1215 becomes "12月15日". Each value needs at least three digits, or
                        // substring throws StringIndexOutOfBoundsException.
                        String s=String.valueOf(mListX.get(0));
                        if (s.length()<4){
                            canvas.drawText(s.substring(0,1)+"月"+s.substring(1,3)+"日",LEFTUPX+(j*LEFTRIGHTSPACE_WEEK)-25,mHeight-10,getPaint());
                        }else {
                            canvas.drawText(s.substring(0,2)+"月"+s.substring(2,4)+"日",LEFTUPX+(j*LEFTRIGHTSPACE_WEEK)-25,mHeight-10,getPaint());
                        }
                    }
                }else if (j==2){
                    if (mListX.size()==2) {
                        for (int k = 0; k < mListX.size(); k++) {
                            String s = String.valueOf(mListX.get(k));
                            String data;
                            if (s.length() < 4) {
                                data = s.substring(0, 1) + "月" + s.substring(1, 3) + "日";
                            } else {
                                data = s.substring(0, 2) + "月" + s.substring(2, 4) + "日";
                            }
                            canvas.drawText(data, LEFTUPX + ((k + 1) * LEFTRIGHTSPACE_WEEK) - 25, mHeight - 10, getPaint());
                        }
                    }
                }else if (j==3){
                    if (mListX.size()==3) {
                        for (int k = 0; k < mListX.size(); k++) {
                            String s = String.valueOf(mListX.get(k));
                            String data;
                            if (s.length() < 4) {
                                data = s.substring(0, 1) + "月" + s.substring(1, 3) + "日";
                            } else {
                                data = s.substring(0, 2) + "月" + s.substring(2, 4) + "日";
                            }
                            canvas.drawText(data, LEFTUPX + ((k + 1) * LEFTRIGHTSPACE_WEEK) - 25, mHeight - 10, getPaint());
                        }
                    }
                } else if (j == 4) {
                    if (mListX.size() == 4) {
                        for (int k = 0; k < mListX.size(); k++) {
                            String s = String.valueOf(mListX.get(k));
                            String data;
                            if (s.length() < 4) {
                                data = s.substring(0, 1) + "月" + s.substring(1, 3) + "日";
                            } else {
                                data = s.substring(0, 2) + "月" + s.substring(2, 4) + "日";
                            }
                            canvas.drawText(data, LEFTUPX + ((k + 1) * LEFTRIGHTSPACE_WEEK) - 25, mHeight - 10, getPaint());
                        }
                    }
                } else if (j == 5) {
                    if (mListX.size() == 5) {
                        for (int k = 0; k < mListX.size(); k++) {
                            String s = String.valueOf(mListX.get(k));
                            String data;
                            if (s.length() < 4) {
                                data = s.substring(0, 1) + "月" + s.substring(1, 3) + "日";
                            } else {
                                data = s.substring(0, 2) + "月" + s.substring(2, 4) + "日";
                            }
                            canvas.drawText(data, LEFTUPX + ((k + 1) * LEFTRIGHTSPACE_WEEK) - 25, mHeight - 10, getPaint());
                        }
                    }
                } else if (j == 6) {
                    if (mListX.size() == 6) {
                        for (int k = 0; k < mListX.size(); k++) {
                            String s = String.valueOf(mListX.get(k));
                            String data;
                            if (s.length() < 4) {
                                data = s.substring(0, 1) + "月" + s.substring(1, 3) + "日";
                            } else {
                                data = s.substring(0, 2) + "月" + s.substring(2, 4) + "日";
                            }
                            canvas.drawText(data, LEFTUPX + ((k + 1) * LEFTRIGHTSPACE_WEEK) - 25, mHeight - 10, getPaint());
                        }
                    }
                } else if (j == 7) {

                    if (mListX.size() == 7) {
                        for (int k = 0; k < mListX.size(); k++) {
                            String s = String.valueOf(mListX.get(k));
                            String data;
                            if (s.length() < 4) {
                                data = s.substring(0, 1) + "月" + s.substring(1, 3) + "日";
                            } else {
                                data = s.substring(0, 2) + "月" + s.substring(2, 4) + "日";
                            }
                            canvas.drawText(data, LEFTUPX + ((k + 1) * LEFTRIGHTSPACE_WEEK) - 25, mHeight - 10, getPaint());
                        }



                    }
                }




            }
        }
        
        // isOne is never cleared. Every draw after drawBrokenLine plots the data held in the
        // lists.
        if (isOne) {
            // Both paints are made fresh on every draw. linePaint draws antialiased 5 px segments,
            // and paint takes a new color before each dot.
            Paint paint = new Paint();
            Paint linePaint = new Paint();
            linePaint.setColor(Color.parseColor("#00BCD4"));
            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(5);

            paint.setStyle(Paint.Style.FILL); //充满
            paint.setColor(Color.WHITE);

            // In hourly mode a point's X comes from its mListX value. With LEFTRIGHTSPACE=20, hour
            // 12 lands at 50+12*20=290.
            if (mType.equals("1")) {
                for (int i = 0; i < mListX.size(); i++) {
                    // Segments begin at i=1 and join point i-1 to point i. Each end is mapped by
                    // its own band, giving nine band pairs, so a single point draws no segment and
                    // shows only its dot.
                    if (i > 0) {
                        // The segment branches treat readings from 60 to 100 inclusive as the
                        // middle band, as the dot loop below does through its else branch.
                        if (mListY.get(i-1) < firstValue) {
                            if (mListY.get(i) >= firstValue && mListY.get(i) <= SecValue) {
                                // The Y mapping has three bands measured from the 60 gridline at
                                // mHeight-xHeight-UPDOWNSPACE. Below 60 the scale is
                                // UPDOWNSPACE/firstValue, from 60 to 100 it is
                                // UPDOWNSPACE/(SecValue-firstValue), and above 100 it is
                                // UPDOWNSPACE/SecValue. The outer bands use integer division.
                                // With mHeight=300 and xHeight=40, UPDOWNSPACE is 100 and the 60
                                // line sits at y=160. Then 80 bpm gives 160-20*100/40=110, 120 bpm
                                // gives 300-40-200-20*1=40, and 50 bpm gives 160+10*1=170.
                                canvas.drawLine(LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE + (firstValue - mListY.get(i-1)) * (UPDOWNSPACE/firstValue), LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE,  mHeight - xHeight - UPDOWNSPACE - (mListY.get(i) - firstValue) * UPDOWNSPACE / (SecValue - firstValue), linePaint);
                            } else if (mListY.get(i) > SecValue) {
                                // The above-100 band is measured upward from the 100 gridline at
                                // mHeight-xHeight-2*UPDOWNSPACE.
                                canvas.drawLine(LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE + (firstValue - mListY.get(i-1)) * (UPDOWNSPACE/firstValue), LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE*2 - (mListY.get(i) - SecValue) * (UPDOWNSPACE/SecValue), linePaint);
                            } else if (mListY.get(i) < firstValue) {
                                canvas.drawLine(LEFTUPX + mListX.get(i - 1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE + (firstValue - mListY.get(i - 1)) * (UPDOWNSPACE/firstValue), LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE + (firstValue - mListY.get(i)) * (UPDOWNSPACE/firstValue), linePaint);
                            }
                        } else if (mListY.get(i-1) >= firstValue && mListY.get(i-1) <= SecValue) {
                            if (mListY.get(i) > SecValue){
                                canvas.drawLine(LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE -  (mListY.get(i-1) - firstValue) * UPDOWNSPACE / (SecValue - firstValue), LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE*2 - (mListY.get(i) - SecValue) * (UPDOWNSPACE/SecValue), linePaint);
                            }else if (mListY.get(i) < firstValue){
                                canvas.drawLine(LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE -  (mListY.get(i-1) - firstValue) * UPDOWNSPACE / (SecValue - firstValue), LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE + (firstValue - mListY.get(i)) * (UPDOWNSPACE/firstValue), linePaint);
                            }else if (mListY.get(i) >= firstValue && mListY.get(i) <= SecValue){
                                // The middle band divides by SecValue-firstValue, so the axis
                                // margin xHeight does not rescale readings between 60 and 100.
                                canvas.drawLine(LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE -  (mListY.get(i-1) - firstValue) * UPDOWNSPACE / (SecValue - firstValue), LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE - (mListY.get(i) - firstValue) * UPDOWNSPACE / (SecValue - firstValue), linePaint);
                            }
                        } else if (mListY.get(i-1) > SecValue){
                            if (mListY.get(i) < firstValue) {
                                canvas.drawLine(LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE*2 - (mListY.get(i-1) - SecValue) * (UPDOWNSPACE/SecValue), LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE,  mHeight - xHeight - UPDOWNSPACE + (firstValue - mListY.get(i)) * (UPDOWNSPACE/firstValue), linePaint);
                            }else if (mListY.get(i) > SecValue){
                                canvas.drawLine(LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE*2 - (mListY.get(i-1) - SecValue) * (UPDOWNSPACE/SecValue), LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE,  mHeight - xHeight - UPDOWNSPACE*2 - (mListY.get(i) - SecValue) * (UPDOWNSPACE/SecValue), linePaint);
                            }else if (mListY.get(i) >= firstValue && mListY.get(i) <= SecValue){
                                canvas.drawLine(LEFTUPX + mListX.get(i-1) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE*2 - (mListY.get(i-1) - SecValue) * (UPDOWNSPACE/SecValue), LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE,  mHeight - xHeight - UPDOWNSPACE - (mListY.get(i) - firstValue) * UPDOWNSPACE / (SecValue - firstValue), linePaint);
                            }

                        }
                    }


                }
                // Dots are drawn after all segments so they sit on top of the line ends. Each dot
                // has radius 10 and a color chosen by its band.
                for (int i = 0; i < mListX.size(); i++) {
                    if (mListY.get(i) < firstValue) {
                        paint.setColor(Color.parseColor("#57a194"));
                        canvas.drawCircle(LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE + (firstValue - mListY.get(i)) * (UPDOWNSPACE/firstValue), 10, paint);
                    } else if (mListY.get(i) > SecValue) {
                        // The above-100 color comes from an app color resource here, while weekly
                        // mode uses a fixed hex value.
                        paint.setColor(getResources().getColor(R.color.jiance));
                        canvas.drawCircle(LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE*2 - (mListY.get(i) - SecValue) * (UPDOWNSPACE/SecValue), 10, paint);
                    } else {
                        paint.setColor(Color.parseColor("#1e9bd7"));
                        canvas.drawCircle(LEFTUPX + mListX.get(i) * LEFTRIGHTSPACE, mHeight - xHeight - UPDOWNSPACE - (mListY.get(i) - firstValue) * UPDOWNSPACE / (SecValue - firstValue), 10, paint);
                    }
                }
            } else if (mType.equals("2")) {

                // Weekly mode ignores the mListX values for position: point i sits at slot i+1, so
                // a segment runs from slot i to slot i+1. With LEFTRIGHTSPACE_WEEK=68, three
                // points land at x=118, 186 and 254.
                for (int i = 0; i < mListX.size(); i++) {
                    if (i > 0) {

                        // A previous reading of exactly 60 takes the lower-band formula here. That
                        // formula gives an offset of 0, the same y the middle band would give.
                        if (mListY.get(i-1) <= firstValue) {
                            if (mListY.get(i) > firstValue && mListY.get(i) < SecValue) {
                                canvas.drawLine(LEFTUPX + i * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE + (firstValue - mListY.get(i-1)) * (UPDOWNSPACE/firstValue), LEFTUPX + (i+1) * LEFTRIGHTSPACE_WEEK,  mHeight - xHeight - UPDOWNSPACE - (mListY.get(i) - firstValue) * UPDOWNSPACE / (SecValue - firstValue), linePaint);
                            } else if (mListY.get(i) > SecValue) {
                                canvas.drawLine(LEFTUPX + i * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE + (firstValue - mListY.get(i-1)) * (UPDOWNSPACE/firstValue), LEFTUPX + (i+1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE*2 - (mListY.get(i) - SecValue) * (UPDOWNSPACE/SecValue), linePaint);
                            } else if (mListY.get(i) < firstValue) {
                                canvas.drawLine(LEFTUPX + i * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE + (firstValue - mListY.get(i-1)) * (UPDOWNSPACE/firstValue), LEFTUPX + (i+1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE + (firstValue - mListY.get(i)) * (UPDOWNSPACE/firstValue), linePaint);
                            }
                        } else if (mListY.get(i-1) <= SecValue && mListY.get(i-1) > firstValue) {
                            if (mListY.get(i) > SecValue){
                                canvas.drawLine(LEFTUPX + i * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE -  (mListY.get(i-1) - firstValue) * UPDOWNSPACE / (SecValue - firstValue), LEFTUPX + (i+1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE*2 - (mListY.get(i) - SecValue) * (UPDOWNSPACE/SecValue), linePaint);
                            }else if (mListY.get(i) > firstValue && mListY.get(i) < SecValue){
                                canvas.drawLine(LEFTUPX + i * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE -  (mListY.get(i-1) - firstValue) * UPDOWNSPACE / (SecValue - firstValue), LEFTUPX + (i+1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE - (mListY.get(i) - firstValue) * UPDOWNSPACE / (SecValue - firstValue), linePaint);
                            }else if (mListY.get(i) < firstValue){
                                canvas.drawLine(LEFTUPX + i * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE -  (mListY.get(i-1) - firstValue) * UPDOWNSPACE / (SecValue - firstValue), LEFTUPX +  (i+1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE + (firstValue - mListY.get(i)) * (UPDOWNSPACE/firstValue), linePaint);
                            }
                        } else if (mListY.get(i-1) > SecValue){
                            if (mListY.get(i) < firstValue) {
                                canvas.drawLine(LEFTUPX + i * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE*2 - (mListY.get(i-1) - SecValue) * (UPDOWNSPACE/SecValue), LEFTUPX + (i+1) * LEFTRIGHTSPACE_WEEK,  mHeight - xHeight - UPDOWNSPACE + (firstValue - mListY.get(i)) * (UPDOWNSPACE/firstValue), linePaint);
                            }else if (mListY.get(i) > SecValue){
                                canvas.drawLine(LEFTUPX +  i * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE*2 - (mListY.get(i-1) - SecValue) * (UPDOWNSPACE/SecValue), LEFTUPX + (i+1) * LEFTRIGHTSPACE_WEEK,  mHeight - xHeight - UPDOWNSPACE*2 - (mListY.get(i) - SecValue) * (UPDOWNSPACE/SecValue), linePaint);
                            }else if (mListY.get(i) > firstValue && mListY.get(i) < SecValue){
                                canvas.drawLine(LEFTUPX + i * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE*2 - (mListY.get(i-1) - SecValue) * (UPDOWNSPACE/SecValue), LEFTUPX + (i+1) * LEFTRIGHTSPACE_WEEK,  mHeight - xHeight - UPDOWNSPACE - (mListY.get(i) - firstValue) * UPDOWNSPACE / (SecValue - firstValue), linePaint);
                            }

                        }
                    }
                }
                // Dot X positions use slot i+1, matching the segment ends above.
                for (int i = 0; i < mListX.size(); i++) {
                    if (mListY.get(i) < firstValue) {
                        paint.setColor(Color.parseColor("#57a194"));
                        canvas.drawCircle(LEFTUPX + (i+1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE + (firstValue - mListY.get(i)) * (UPDOWNSPACE/firstValue), 10, paint);
                    } else if (mListY.get(i) > SecValue) {
                        paint.setColor(Color.parseColor("#7e76b4"));
                        canvas.drawCircle(LEFTUPX + (i+1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE*2 - (mListY.get(i) - SecValue) * (UPDOWNSPACE/SecValue), 10, paint);
                    } else {
                        paint.setColor(Color.parseColor("#1e9bd7"));
                        canvas.drawCircle(LEFTUPX + (i+1) * LEFTRIGHTSPACE_WEEK, mHeight - xHeight - UPDOWNSPACE - (mListY.get(i) - firstValue) * UPDOWNSPACE / (SecValue - firstValue), 10, paint);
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
        if (paint==null){
            paint=new Paint();
        }
        return paint;
    }


    /**
     * The values are appended rather than replacing the list. Calling this twice before a draw
     * doubles the points; the first call after a draw starts both lists afresh.
     */
    public void setXData(ArrayList<Integer> mListX) {
        // Values are copied into the view's own list one by one, so later changes to the caller's
        // list do not reach the chart. A null argument throws NullPointerException at size().
        clearIfDrawn();
        for (int i = 0; i < mListX.size(); i++) {
            this.mListX.add(mListX.get(i));
        }

    }

    public void setYData(ArrayList<Integer> mListY) {
        // Both setters call clearIfDrawn, so whichever runs first after a draw clears both lists.
        // The second finds isFinish false and only appends, so the X and Y calls can come in
        // either order.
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
        // Before the first draw isFinish is false, so setter calls made before any draw keep
        // appending.
        if (isFinish) {
            this.mListX.clear();
            this.mListY.clear();
            isFinish = false;
        }
    }


    /**
     * This and setType write the same field, and the later call wins. A null value makes the
     * equals checks in onDraw throw NullPointerException.
     */
    public void setMeasureType(String mType) {
        this.mType=mType;
    }

    public void setType(String type) {
        this.mType=type;
    }

    /**
     * The data lists should be filled before the next draw, which shows what they hold then.
     */
    public void drawBrokenLine() {

        // invalidate only schedules onDraw, and Android requires it to be called on the UI thread.
        // The lists are read when that draw actually runs.
        isOne=true;
        invalidate();
    }

}
