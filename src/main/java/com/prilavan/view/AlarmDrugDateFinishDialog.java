/*
 * Dialog with year, month and day wheels for picking a date no later than the current moment,
 * which reports the three label strings to a listener on confirm. onCreate fills the wheels from
 * the caller's lists and starts them at year index 2 and today's month and day. Each wheel's
 * listener rebuilds the chosen date and, if it is later than now, resets all three wheels and
 * fields to that start. The year, month and day fields are shared by the listeners and onClick,
 * which moves the day back to the month's last day before calling back.
 */
package com.prilavan.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AlarmDrugDateFinishDialog extends Dialog implements View.OnClickListener {
    @Bind(R.id.dialog_date_finish_no)
    Button dialog_date_Finish_no;
    @Bind(R.id.dialog_date_finish_sure)
    Button dialog_date_Finish_sure;
    @Bind(R.id.dialog_date_finish_loop1)
    LoopView dialog_date_Finish_loop1;
    @Bind(R.id.dialog_date_finish_loop2)
    LoopView dialog_date_Finish_loop2;
    @Bind(R.id.dialog_date_finish_loop3)
    LoopView dialog_date_Finish_loop3;

    private Context context;
    private OnDateFinishDialogListener dateFinishDialogListener;

    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();

    /**
     * Selected labels as shown on the wheels, each ending in a 年, 月 or 日 suffix that is stripped
     * before parsing.
     */
    private String year = "";
    private String month = "";
    private String day = "";

    /**
     * Today's date parts, read in onCreate; mMonth is 1-based, so mMonth - 1 and mDay - 1 are
     * wheel indexes.
     */
    int mYear, mMonth, mDay;

    //构造方法
    public AlarmDrugDateFinishDialog(Context context, List<String> yearList, List<String> monthList, List<String> dayList) {
        super(context, R.style.ShareDialog);
        this.context = context;
        // The lists are stored as given; index 2 of the year list, index mMonth - 1 of the month
        // list and index mDay - 1 of the day list must exist, so the month list needs 12 entries
        // and the day list at least as many as today's day number.
        this.yearList = yearList;
        this.monthList = monthList;
        this.dayList = dayList;
    }

    /*加载效果*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drug_date_finish_dialog);
        ButterKnife.bind(this);

        dialog_date_Finish_no.setOnClickListener(this);
        dialog_date_Finish_sure.setOnClickListener(this);

        dialog_date_Finish_loop1.setTextSize(18);
        dialog_date_Finish_loop2.setTextSize(18);
        dialog_date_Finish_loop3.setTextSize(18);

        dialog_date_Finish_loop1.setItems(yearList);
        dialog_date_Finish_loop2.setItems(monthList);
        dialog_date_Finish_loop3.setItems(dayList);

        //获取当前的年月日信息
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so adding 1 turns January's 0 into 1.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DATE);

        // Year index 2 is the start and reset position; the reset below relies on that entry being
        // the current year for the date to be allowed.
        dialog_date_Finish_loop1.setInitPosition(2);
        dialog_date_Finish_loop2.setInitPosition(mMonth - 1);
        dialog_date_Finish_loop3.setInitPosition(mDay - 1);

        // Seeds the fields to match the start positions so that confirming without scrolling
        // reports the shown date.
        year = yearList.get(2);
        month = monthList.get(mMonth - 1);
        day = dayList.get(mDay - 1);

        dialog_date_Finish_loop1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                year = yearList.get(index);

                // Parsing strips the suffix and converts what is left; an entry that is not
                // numeric after that throws NumberFormatException.
                int y = Integer.parseInt(year.replace("年", ""));
                int m = Integer.parseInt(month.replace("月", ""));
                int d = Integer.parseInt(day.replace("日", ""));

                Calendar choseTime = Calendar.getInstance();

                Log.d("AlarmDrugDateFinishDial", "m:" + m);
                Log.d("AlarmDrugDateFinishDial", "d:" + d);
                Date date2 = new Date(); // date2就是当前系统时间

                // set keeps the time of day from getInstance, and choseTime is created before
                // date2, so choosing today is never later than now and is allowed; a day past the
                // month's end rolls forward, e.g. month 4 with day 31 gives 1 May.
                choseTime.set(y,m-1,d);
                Date choseDate = choseTime.getTime();
                Log.d("AlarmDrugDateFinishDial", "choseDate.getTime():" + choseDate.getTime());
                Log.d("AlarmDrugDateFinishDial", "nowDate.getTime():" + date2.getTime());

                // Only a strictly later date is rejected: all three wheels and fields return to
                // the start position and a toast tells the user the date cannot pass today.
                if (choseDate.getTime() > date2.getTime()) {
                    dialog_date_Finish_loop1.setCurrentPosition(2);
                    year = yearList.get(2);
                    dialog_date_Finish_loop2.setCurrentPosition(mMonth - 1);
                    month = monthList.get(mMonth - 1);
                    dialog_date_Finish_loop3.setCurrentPosition(mDay - 1);
                    day = dayList.get(mDay - 1);
                    //提示信息
                    Toast.makeText(context, "选择日期不能超过当前日期", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same check as the year wheel, run when the month changes, using the current year and day
        // fields.
        dialog_date_Finish_loop2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                month = monthList.get(index);

                int y = Integer.parseInt(year.replace("年", ""));
                int m = Integer.parseInt(month.replace("月", ""));
                int d = Integer.parseInt(day.replace("日", ""));

                Calendar choseTime = Calendar.getInstance();
                Date date2 = new Date(); // date2就是当前系统时间

                choseTime.set(y,m-1,d);
                Date choseDate = choseTime.getTime();
                Log.d("AlarmDrugDateFinishDial", "choseDate.getTime():" + choseDate.getTime());
                Log.d("AlarmDrugDateFinishDial", "nowDate.getTime():" + date2.getTime());

                if (choseDate.getTime() > date2.getTime()) {
                    dialog_date_Finish_loop1.setCurrentPosition(2);
                    year = yearList.get(2);
                    dialog_date_Finish_loop2.setCurrentPosition(mMonth - 1);
                    month = monthList.get(mMonth - 1);
                    dialog_date_Finish_loop3.setCurrentPosition(mDay - 1);
                    day = dayList.get(mDay - 1);
                    //提示信息
                    Toast.makeText(context, "选择日期不能超过当前日期", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Same check again, run when the day changes; a day that rolls past the month's end can
        // push the date past now and trigger the reset.
        dialog_date_Finish_loop3.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                day = dayList.get(index);

                int y = Integer.parseInt(year.replace("年", ""));
                int m = Integer.parseInt(month.replace("月", ""));
                int d = Integer.parseInt(day.replace("日", ""));

                Calendar choseTime = Calendar.getInstance();
                Date date2 = new Date(); // date2就是当前系统时间

                choseTime.set(y,m-1,d);
                Date choseDate = choseTime.getTime();
                Log.d("AlarmDrugDateFinishDial", "choseDate.getTime():" + choseDate.getTime());
                Log.d("AlarmDrugDateFinishDial", "nowDate.getTime():" + date2.getTime());

                if (choseDate.getTime() > date2.getTime()) {
                    dialog_date_Finish_loop1.setCurrentPosition(2);
                    year = yearList.get(2);
                    dialog_date_Finish_loop2.setCurrentPosition(mMonth - 1);
                    month = monthList.get(mMonth - 1);
                    dialog_date_Finish_loop3.setCurrentPosition(mDay - 1);
                    day = dayList.get(mDay - 1);
                    //提示信息
                    Toast.makeText(context, "选择日期不能超过当前日期", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == dialog_date_Finish_sure) {
            if (dateFinishDialogListener != null) {
                // The day wheel always runs to 31, so a day past the end of the chosen month is
                // moved back to its last day.
                Calendar last = Calendar.getInstance();
                // clear() zeroes every field, so only the year, the month and day 1 set next
                // decide which month's length getActualMaximum reports.
                last.clear();
                last.set(Integer.parseInt(year.replace("年", "")), Integer.parseInt(month.replace("月", "")) - 1, 1);
                int max = last.getActualMaximum(Calendar.DAY_OF_MONTH);
                if (Integer.parseInt(day.replace("日", "")) > max) {
                    // Assumes the day list runs 1 to 31 in order: picking 30日 in a leap-year
                    // February gives max 29, so index 28, which is 29日.
                    day = dayList.get(max - 1);
                }
                // The listener receives the labels with their suffixes; the dialog stays open
                // unless the listener dismisses it.
                dateFinishDialogListener.onClick(year, month, day);
            }
        } else {
            // Only the two buttons are registered, so this is the cancel button.
            dismiss();
        }
    }

    //设置确定按钮的回调
    public void setDateFinishDialogListener(OnDateFinishDialogListener dateFinishDialogListener) {
        this.dateFinishDialogListener = dateFinishDialogListener;
    }

    //自定义的点击接口
    public interface OnDateFinishDialogListener {
        /**
         * Receives the year, month and day labels, suffixes included, after the day has been moved
         * back to fit the month.
         */
        void onClick(String year, String month, String day);
    }
}
