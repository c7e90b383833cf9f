/*
 * Shows the user's cholesterol measurement history for a date range and lets them change that
 * range. onCreate binds the views, styles the title bar, sets up the list and registers click
 * handlers, then calls getTime. getTime fills both date fields, builds the start and end
 * timestamps, runs the first query and fills the picker lists. getData posts the shared params map
 * to the history endpoint and passes the parsed bean to an adapter that is created on the first
 * success and updated after that. Picking a date only rewrites time_start or time_end; a new query
 * runs only when the query button is pressed.
 */
package com.prilavan.activity.history;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.historyjiance.HistoryCholJianceAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.HistoryCholBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.AlarmDrugDateFinishDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 胆固醇检测历史数据
 */

public class HistoryCholJianceActivity extends AppCompatActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.date1)
    TextView date1;
    @Bind(R.id.date2)
    TextView date2;
    @Bind(R.id.btn_chaxun)
    Button btn_chaxun;
    @Bind(R.id.history_recycler)
    RecyclerView history_recycler;
    @Bind(R.id.rl_bg)
    RelativeLayout rl_bg;
    private String type;

    private AlarmDrugDateFinishDialog timeDialog;
    /**
     * Picker choices carrying the suffixes 年, 月 and 日. They are filled once in getTime and passed
     * to every dialog instance.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();

    int mYear;
    int mMonth;
    int mDay;
    private HistoryCholJianceAdapter adapter;
    private static final int DATE_DIALOG = 1;
    private static final int DATE_DIALOG2 = 2;
    /**
     * Reused by every getData call: each put overwrites the previous value for its key, and the
     * same map is sent along with error reports.
     */
    Map<String, String> params = new HashMap<>();
    private HistoryCholBean bean;
    /**
     * Timestamp bounds sent to the server. The start always ends in 00:00:00 and the end in
     * 23:59:59, so both boundary days are covered in full.
     */
    private String time_start;
    private String time_end;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_jiance);
        // Must run after setContentView so the bound fields exist before the lines below use them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        center_content.setText("历史记录");
        rl_bg.setBackgroundResource(R.mipmap.daohang);
        center_content.setTextColor(Color.parseColor("#ffffff"));
        btnBack.setBackgroundResource(R.mipmap.bluebuttonintitle);
        history_recycler.setLayoutManager(new LinearLayoutManager(this));
        //RecyclerView添加分割线
        history_recycler.addItemDecoration(new DividerItemDecoration(this, 5, Color.parseColor("#dbdbdb")));
        setListener();
        // getTime triggers the first query, so the list loads without a button press.
        getTime();
    }

    public void getTime() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); //获取当前年份
        // Calendar months count from 0, hence the +1 to get 1 to 12.
        mMonth = c.get(Calendar.MONTH) + 1;//获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);//获取当日期
        // The start of the range comes from PrilavanUtils.getOldDate(-30), while the end is
        // today's date formatted below.
        date1.setText(PrilavanUtils.getOldDate(-30));
        // Pads month and day to two digits so the text reads yyyy-MM-dd. For example, month 3 and
        // day 7 give Y-03-07, and month 11 and day 25 give Y-11-25.
        if (mMonth <= 9) {
            if (mDay <= 9) {
                date2.setText(mYear + "-0" + mMonth + "-0" + mDay);
            } else {
                date2.setText(mYear + "-0" + mMonth + "-" + mDay);
            }
        } else {
            if (mDay <= 9) {
                date2.setText(mYear + "-" + mMonth + "-0" + mDay);
            } else {
                date2.setText(mYear + "-" + mMonth + "-" + mDay);
            }
        }
        // Built from the displayed text, so the server receives exactly the format shown on
        // screen.
        time_start = date1.getText().toString() + " 00:00:00";
        time_end = date2.getText().toString() + " 23:59:59";
        getData();

        // Years run from two before to two after the current year, five entries in all.
        yearList.add((mYear - 2) + "年");
        yearList.add((mYear - 1) + "年");
        for (int i = mYear; i <= mYear + 2; i++) {
            yearList.add(i + "年");
        }
        for (int i = 1; i <= 12; i++) {
            if (i <= 9) {
                monthList.add("0" + i + "月");
            }
            if (i >= 10) {
                monthList.add(i + "月");
            }
        }
        // Days run from 01 to 31 for every month, so the picker itself allows a day such as 31 in
        // a 30-day month.
        for (int i = 1; i <= 31; i++) {
            if (i <= 9) {
                dayList.add("0" + i + "日");
            }
            if (i >= 10) {
                dayList.add(i + "日");
            }
        }
    }

    public void getData() {

        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mobile", SPUtils.getString(this, "mobile", ""));
        params.put("MeasureType", "Chol");
        params.put("MeasureTimeStar", time_start);
        params.put("MeasureTimeEnd", time_end);
        // Asks for page 1 with 20 records per page; nothing here requests later pages.
        params.put("page_num", "1");
        params.put("page_count", "20");
        // The request is asynchronous, so results arrive in the callbacks below, possibly after
        // the user has already changed the dates again.
        MyOkHttp.get().post(this, ConstantsUtils.GETHISTORY, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), HistoryCholBean.class);
                // The adapter is created once; later responses only hand it the new bean, so
                // repeated queries reuse the same RecyclerView adapter.
                if (adapter != null) {
                    adapter.DataChange(bean);
                } else {
                    adapter = new HistoryCholJianceAdapter(HistoryCholJianceActivity.this, bean);
                    history_recycler.setAdapter(adapter);
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The error text is the message with the status code appended; for example,
                // message Timeout with code 500 gives Timeout500.
                SendErrorMessage.sendMessage(HistoryCholJianceActivity.this, error_msg + statusCode, ConstantsUtils.GETHISTORY, params);
            }
        });
    }

    public void setListener() {
        btnBack.setOnClickListener(new MyClickListener());
        date1.setOnClickListener(new MyClickListener());
        date2.setOnClickListener(new MyClickListener());
        btn_chaxun.setOnClickListener(new MyClickListener());
    }

    /**
     * One listener class serves all four clickable views, branching on the clicked view's id.
     */
    class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnBack:
                    finish();
                    break;
                case R.id.date1: {
                    // A new dialog is built on each tap and replaces the field, so the listener's
                    // dismiss call reaches the dialog most recently shown.
                    timeDialog = new AlarmDrugDateFinishDialog(HistoryCholJianceActivity.this, yearList, monthList, dayList);
                    Window dialogWindow = timeDialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.x = 0;
                    // Sets full width, content height and a y offset equal to the display height,
                    // then applies them through onWindowAttributesChanged.
                    lp.y = getWindowManager().getDefaultDisplay().getHeight();// 新位置Y坐标
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                    timeDialog.onWindowAttributesChanged(lp);
                    timeDialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
                    timeDialog.show();
                    timeDialog.setDateFinishDialogListener(new AlarmDrugDateFinishDialog.OnDateFinishDialogListener() {

                        @Override
                        public void onClick(String year, String month, String day) {
                            timeDialog.dismiss();
                            // Strips the 年, 月 and 日 suffixes; for example, the choices 05月 and 09日
                            // become 05 and 09, keeping the two-digit yyyy-MM-dd form.
                            date1.setText(year.replace("年", "") + "-" + month.replace("月", "") + "-" + day.replace("日", ""));
                            // Only the start bound changes here; no query runs until the query
                            // button is pressed.
                            time_start = date1.getText().toString() + " 00:00:00";
                        }
                    });
                    break;
                }
                case R.id.date2: {
                    timeDialog = new AlarmDrugDateFinishDialog(HistoryCholJianceActivity.this, yearList, monthList, dayList);
                    Window dialogWindow = timeDialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.x = 0;
                    lp.y = getWindowManager().getDefaultDisplay().getHeight();// 新位置Y坐标
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                    timeDialog.onWindowAttributesChanged(lp);
                    timeDialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
                    timeDialog.show();
                    timeDialog.setDateFinishDialogListener(new AlarmDrugDateFinishDialog.OnDateFinishDialogListener() {

                        @Override
                        public void onClick(String year, String month, String day) {
                            timeDialog.dismiss();
                            date2.setText(year.replace("年", "") + "-" + month.replace("月", "") + "-" + day.replace("日", ""));
                            // Same as the start date but with the end-of-day time. Nothing checks
                            // that the end falls after the start.
                            time_end = date2.getText().toString() + " 23:59:59";
                        }
                    });
                    break;
                }
                case R.id.btn_chaxun:
                    // Re-sends the request with whatever time_start and time_end hold now.
                    getData();
                    break;
            }
        }
    }

    /**
     * Item decoration that gives each row a divider on one side only, using the size and color
     * passed in from onCreate.
     */
    public class DividerItemDecoration extends Y_DividerItemDecoration {
        public DividerItemDecoration(Context context, int dividerSize, @ColorInt int color) {
            super(context, dividerSize, color);
        }

        /**
         * Returns one flag per item side, the same for every position; only the fourth flag is
         * true.
         */
        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            //这里可以灵活的设置每个Item的四条边的分割线
            return new boolean[]{false, false, false, true};//设置上下左右的边，为true代表有，false代表没有。
        }
    }
}
