/*
 * The constructor fills 101 year items centred on the current year and 12 month items, builds the
 * buttons and wheels in code, and starts the wheels on today. Wheel listeners copy each selection
 * into yearIndex, monthIndex and dayIndex; a year or month change rebuilds the day list through
 * days and refreshDays. onClick reads the three lists at those indices, so the indices must stay
 * inside their lists.
 */
package com.prilavan.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.prilavan.prilavan.R;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Bottom popup with year, month and day wheels, built in code. Items read like "2024年", "05月",
 * "09日"; the day wheel follows the length of the chosen month. Confirm hands the three shown items
 * to the OnBirthListener and closes the popup; cancel only closes it.
 */
public class ChangeDatePopwindow extends PopupWindow implements View.OnClickListener {

    /**
     * Years on each side of the current year, giving 2*50+1 = 101 year items.
     */
    private static final int YEARS_AROUND = 50;

    private Context mContext;
    /**
     * Year at index 0: with current year Y it is Y-50, and index i stands for firstYear + i.
     */
    private final int firstYear;
    private final List<String> yearList = new ArrayList<>();
    private final List<String> monthList = new ArrayList<>();
    /**
     * Not final because refreshDays and setDate replace it with a list of 28 to 31 items; onClick
     * reads whichever list is current.
     */
    private List<String> dayList = new ArrayList<>();
    /**
     * Indices mirrored from the wheels by their listeners; confirm reads these, not the wheels.
     */
    private int yearIndex;
    private int monthIndex;
    private int dayIndex;
    private OnBirthListener onBirthListener;

    private Button btn_cancel;
    private Button btn_sure;
    private LoopView loop_year;
    private LoopView loop_month;
    private LoopView loop_day;

    public ChangeDatePopwindow(Activity context) {
        super(context);
        this.mContext = context;
        float density = context.getResources().getDisplayMetrics().density;

        Calendar calendar = Calendar.getInstance();
        firstYear = calendar.get(Calendar.YEAR) - YEARS_AROUND;
        for (int y = firstYear; y <= firstYear + 2 * YEARS_AROUND; y++) {
            yearList.add(y + "年");
        }
        for (int m = 1; m <= 12; m++) {
            monthList.add(String.format(Locale.US, "%02d月", m));
        }
        // Index 50 is the current year, the middle of the list.
        yearIndex = YEARS_AROUND;
        // Calendar months are 0-based, matching monthList, where index 0 is "01月".
        monthIndex = calendar.get(Calendar.MONTH);
        // Day of month is 1-based, so the 15th becomes index 14.
        dayIndex = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        dayList = days(yearIndex, monthIndex);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btn_cancel = new Button(context);
        btn_cancel.setText("取消");
        btn_sure = new Button(context);
        btn_sure.setText("确定");
        buttons.addView(btn_cancel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        buttons.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        buttons.addView(btn_sure, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        loop_year = new LoopView(context);
        loop_month = new LoopView(context);
        loop_day = new LoopView(context);
        wheels.addView(loop_year, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        wheels.addView(loop_month, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        wheels.addView(loop_day, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (200 * density)));

        loop_year.setTextSize(18);
        loop_month.setTextSize(18);
        loop_day.setTextSize(18);
        loop_year.setNotLoop();
        loop_year.setItems(yearList);
        loop_month.setItems(monthList);
        loop_day.setItems(dayList);
        loop_year.setInitPosition(yearIndex);
        loop_month.setInitPosition(monthIndex);
        loop_day.setInitPosition(dayIndex);

        loop_year.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                yearIndex = index;
                // A year change matters for February, which has 28 or 29 days.
                refreshDays();
            }
        });
        loop_month.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                monthIndex = index;
                // A month change can change the day count, e.g. from 31 to 30.
                refreshDays();
            }
        });
        loop_day.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                dayIndex = index;
            }
        });

        btn_cancel.setOnClickListener(this);
        btn_sure.setOnClickListener(this);

        this.setContentView(root);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.take_photo_anim);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    private List<String> days(int yearIdx, int monthIdx) {
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, so only the year, the month and day 1 decide which month is
        // measured.
        calendar.clear();
        calendar.set(firstYear + yearIdx, monthIdx, 1);
        // Length of that month, e.g. 29 for February of a leap year and 28 otherwise.
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> list = new ArrayList<>();
        for (int d = 1; d <= count; d++) {
            list.add(String.format(Locale.US, "%02d日", d));
        }
        return list;
    }

    /**
     * Refills the day wheel for the chosen year and month, keeping the day when it still exists
     * and otherwise moving to the month's last day.
     */
    private void refreshDays() {
        List<String> newDays = days(yearIndex, monthIndex);
        // The wheel is refilled only when the length changes; moving between two 31-day months
        // keeps both the list and the position.
        if (newDays.size() != dayList.size()) {
            dayList = newDays;
            if (dayIndex >= dayList.size()) {
                // Clamp: the 31st (index 30) becomes index 29, the 30th, on a move to a 30-day
                // month.
                dayIndex = dayList.size() - 1;
            }
            loop_day.setItems(dayList);
            loop_day.setCurrentPosition(dayIndex);
        }
    }

    /**
     * Selects the given date, e.g. ("2024", "5", "9"); the year must lie within 50 years of the
     * current one.
     */
    public void setDate(String year, String month, String day) {
        // Year minus firstYear; with firstYear Y-50, year Y+3 maps to index 53.
        yearIndex = Integer.parseInt(year) - firstYear;
        // Month text is 1-based: "5" gives index 4, which is "05月".
        monthIndex = Integer.parseInt(month) - 1;
        // Days are built for the new year and month before the day index is set, e.g. 28 or 29
        // items for February.
        dayList = days(yearIndex, monthIndex);
        // Day "9" gives index 8; the day must exist in that month, since it is not clamped here.
        dayIndex = Integer.parseInt(day) - 1;
        // Items are replaced before the positions move, so the day position refers to the new
        // list.
        loop_day.setItems(dayList);
        loop_year.setCurrentPosition(yearIndex);
        loop_month.setCurrentPosition(monthIndex);
        loop_day.setCurrentPosition(dayIndex);
    }

    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }

    public void setBirthdayListener(OnBirthListener onBirthListener) {
        this.onBirthListener = onBirthListener;
    }

    @Override
    public void onClick(View v) {
        // Passes the display strings with their suffixes, e.g. "05月", not plain numbers.
        if (v == btn_sure && onBirthListener != null) {
            onBirthListener.onClick(yearList.get(yearIndex), monthList.get(monthIndex), dayList.get(dayIndex));
        }
        dismiss();
    }
}
