/*
 * Shows a three-wheel start-date picker built from caller-supplied year, month and day string
 * lists, and hands the selection to a listener when confirm is pressed. The constructor only
 * stores the lists. onCreate inflates the layout, binds the views through ButterKnife, fills each
 * wheel and seeds year, month and day from each list's first entry. The wheel selection listeners
 * keep those strings current, and on API 23 and up, scrolling the year wheel rebuilds the month
 * list from the current date. Cancel dismisses the dialog, while confirm only notifies the
 * listener.
 */
package com.prilavan.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Function: 开始日期dialog
 * 
 */
public class AlarmDrugDateStartDialog extends Dialog implements View.OnClickListener {

    private Context context;

    /**
     * The constructor replaces these with the caller's lists and does not copy them. The
     * year-scroll handler clears and refills monthList in place, so that change also reaches the
     * caller's list object.
     */
    private List<String> yearList = new ArrayList<String>();
    private List<String> monthList = new ArrayList<String>();
    private List<String> dayList = new ArrayList<String>();

    /**
     * Text of the entry currently selected on each wheel; confirm passes exactly these to the
     * listener.
     */
    private String year = "";
    private String month = "";
    private String day = "";
    private OnDateStartDialogListener dateStartDialogListener;

    @Bind(R.id.dialog_date_start_no)
    Button dialog_date_start_no;
    @Bind(R.id.dialog_date_start_sure)
    Button dialog_date_start_sure;
    @Bind(R.id.dialog_date_start_loop1)
    LoopView dialog_date_start_loop1;
    @Bind(R.id.dialog_date_start_loop2)
    LoopView dialog_date_start_loop2;
    @Bind(R.id.dialog_date_start_loop3)
    LoopView dialog_date_start_loop3;

    /**
     * Today's year, month (1 to 12, because Calendar months start at 0) and day, read once in
     * onCreate; mYear and mMonth feed the year-scroll handler.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Each list must hold at least one entry, because onCreate reads index 0 of all three.
     */
    public AlarmDrugDateStartDialog(Context context, List<String> yearList, List<String> monthList, List<String> dayList) {
        super(context, R.style.ShareDialog);
        this.context = context;
        this.yearList = yearList;
        this.monthList = monthList;
        this.dayList = dayList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drug_date_start_dialog);

        // Must come after setContentView, because binding looks the views up in the inflated
        // layout; the click and wheel setup below would otherwise hit null fields.
        ButterKnife.bind(this);

        dialog_date_start_no.setOnClickListener(this);
        dialog_date_start_sure.setOnClickListener(this);

        dialog_date_start_loop1.setTextSize(18);
        dialog_date_start_loop2.setTextSize(18);
        dialog_date_start_loop3.setTextSize(18);

        dialog_date_start_loop1.setItems(yearList);
        dialog_date_start_loop1.setNotLoop();
        dialog_date_start_loop2.setNotLoop();
        dialog_date_start_loop3.setNotLoop();
        dialog_date_start_loop2.setItems(monthList);
        dialog_date_start_loop3.setItems(dayList);
        dialog_date_start_loop1.setInitPosition(0);
        dialog_date_start_loop2.setInitPosition(0);
        dialog_date_start_loop3.setInitPosition(0);
        // Matches the initial wheel positions of 0, so confirming without scrolling reports the
        // first year, month and day.
        year = yearList.get(0);
        month = monthList.get(0);
        day = dayList.get(0);

        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);// 获取年份
        mMonth = ca.get(Calendar.MONTH) + 1;// 获取月份
        mDay = ca.get(Calendar.DATE);// 获取日
        dialog_date_start_loop1.setListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                year = yearList.get(index);
            }
        });

        // setOnScrollChangeListener exists only from API 23, so on older devices the month list is
        // never rebuilt when the year changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialog_date_start_loop1.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Every year entry must start with four digits, or substring or parseInt
                    // throws. When the chosen year is the current one, the months are refilled
                    // from mMonth to 12, otherwise from 1 to 12. For example, in month 5 the
                    // current year gets eight entries, 5月 to 12月.
                    {
                        int start = Integer.parseInt(year.substring(0, 4)) == mYear ? mMonth : 1;
                        monthList.clear();
                        for (int i = start; i <= 12; i++) {
                            monthList.add(i + "月");
                        }
                        dialog_date_start_loop2.setItems(monthList);
                        // The refilled list can be shorter than the old one, so the wheel and
                        // month are both reset to its first entry to stay in step.
                        dialog_date_start_loop2.setCurrentPosition(0);
                        month = monthList.get(0);
                        Log.d("AlarmDrugDateStartDialo", "monthList.size():"+monthList.size());
                        dialog_date_start_loop2.invalidate();
                    }
                }
            });
        }

        dialog_date_start_loop2.setListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                month = monthList.get(index);
            }
        });

        dialog_date_start_loop3.setListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                day = dayList.get(index);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button reports the selection, and it leaves the dialog open; any other
        // clicked view, here the cancel button, dismisses without reporting.
        if (view == dialog_date_start_sure) {
            if (dateStartDialogListener != null) {

                dateStartDialogListener.onClick(year, month, day);
            }
        } else {
            dismiss();
        }
    }

    /**
     * Receives the three selected strings exactly as they appear in the lists.
     */
    public interface OnDateStartDialogListener {
        public void onClick(String year, String month, String day);
    }

    public void setDateStartDialogListener(OnDateStartDialogListener onDateDialogListener) {
        this.dateStartDialogListener = onDateDialogListener;
    }
}
