/*
 * Lets the user pick a year (this year or last) and a month on two LoopView wheels and shows the
 * choice as year-month text. On submit it opens PointsDetailActivity with the first and last day
 * of that month as start and end time, and where set to "1". The year and month fields hold the
 * current selection. Both wheel listeners update them and rebuild the text, and the submit handler
 * reads them.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PointsSelectTimeActivity extends AppCompatActivity {

    @Bind(R.id.points_select_time_Back)
    ImageView points_select_time_Back;
    @Bind(R.id.select_time_year)
    LoopView select_time_year;
    @Bind(R.id.select_time_month)
    LoopView select_time_month;
    @Bind(R.id.selevt_time_text)
    TextView selevt_time_text;
    @Bind(R.id.select_time_btn)
    TextView select_time_btn;

    /**
     * mYear and mMonth hold today's year and month.
     */
    private int mYear;  //年
    private int mMonth; //月
    /**
     * year and month hold the current selection; they start equal to today's values.
     */
    private int year;
    private int month;
    private String selectedYearText;
    private String selectedMonthText;
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_select_time);
        ButterKnife.bind(this);

        initView();
        initData();
        setListener();
    }

    private void initView() {
        select_time_year.setTextSize(18f);   //LoopView 年 字体大小
        select_time_month.setTextSize(18f);  //LoopView 月 字体大小
        Calendar c;
        c = Calendar.getInstance();        //获取当前日期
        mYear = c.get(Calendar.YEAR);      //年
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        mMonth = c.get(Calendar.MONTH) + 1;             //月
        year = mYear;
        month = mMonth;
        // Pads single-digit months to two digits, so month 3 shows as "-03".
        if (mMonth < 10) {
            selevt_time_text.setText(mYear + "-0" + mMonth);   //设置当前时间
        } else {
            selevt_time_text.setText(mYear + "-" + mMonth);   //设置当前时间
        }
        yearList.add(mYear + "年");     //当前年
        yearList.add((mYear - 1) + "年");  //比当前小一年
        // The month list is rotated to start at the current month. With mMonth 5 it holds 5月
        // through 12月, then 1月 through 4月: twelve entries with index 0 as the current month.
        for (int i = mMonth; i <= 12; i++) {  //添加当前月至12月
            monthList.add(i + "月");
        }
        for (int i = 1; i < mMonth; i++) { //添加1月至当前月之前的月份
            monthList.add(i + "月");
        }
        select_time_year.setItems(yearList);        //设置年
        select_time_month.setItems(monthList);      //设置月
        // Index 0 on both wheels is the current year and month, which matches the starting values
        // of year and month.
        select_time_year.setInitPosition(0);         //设置初始显示的位置
        select_time_month.setInitPosition(0);
        // Only the year wheel stops looping; the month wheel keeps wrapping around.
        select_time_year.setNotLoop();              //设置不循环
    }


    private void initData() {
        select_time_year.setListener(new OnItemSelectedListener() { //设置滑动时 监听事件
            @Override
            public void onItemSelected(int index) {
                // Strips the 年 suffix and parses the number, so index 1 gives mYear - 1.
                selectedYearText = yearList.get(index).replace("年", "");
                year = Integer.parseInt(selectedYearText);
                if (month < 10) {
                    selevt_time_text.setText(year + "-0" + month);
                } else {
                    selevt_time_text.setText(year + "-" + month);
                }
            }
        });

        select_time_month.setListener(new OnItemSelectedListener() { //设置滑动时 监听事件
            @Override
            public void onItemSelected(int index) {
                selectedMonthText = monthList.get(index).replace("月", "");
                // Index maps through the rotated list. With mMonth 5, index 8 is "1月", giving
                // month 1.
                month = Integer.parseInt(selectedMonthText);
                if (month < 10) {
                    selevt_time_text.setText(year + "-0" + month);
                } else {
                    selevt_time_text.setText(year + "-" + month);
                }
            }
        });
    }

    private void setListener() {
        points_select_time_Back.setOnClickListener(new View.OnClickListener() {  //返回上页
            @Override
            public void onClick(View v) {
                PointsSelectTimeActivity.this.finish();
            }
        });

        select_time_btn.setOnClickListener(new View.OnClickListener() { //提交Btn 跳转至 PointsDetailActivity
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();    //获取选择的最后一天
                // Day 1 of the chosen month is set first so getActualMaximum returns that month's
                // length; for example month 2 in a non-leap year gives 28.
                calendar.set(year, month - 1, 1);   //Calendar 的月份从0开始
                int maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                //选择的月份
                String startTimeMonth;
                if (month < 10){
                    startTimeMonth = "-0"+month;
                }else {
                    startTimeMonth = "-"+month;
                }

                Intent intent = new Intent(PointsSelectTimeActivity.this, PointsDetailActivity.class);
                intent.putExtra("where", "1");   //1来自SelectTimeActivity
                // The start time comes from the displayed text plus "-01", so it relies on the
                // listeners keeping that text in step with year and month.
                intent.putExtra("startTime", selevt_time_text.getText().toString().trim()+"-01");  //开始时间
                // The end time has the form year-MM-lastDay; month 4 gives "-04-30". The last day
                // is always at least 28, so it never needs padding.
                intent.putExtra("endTime", year + startTimeMonth + "-" + maxDate);   //结束时间
                startActivity(intent);
                PointsSelectTimeActivity.this.finish();
            }
        });
    }


}
