/*
 * Shows a user's blood-pressure measurement history for a chosen date range. onCreate binds and
 * styles the views, gives the list a divider under each row, wires the clicks, then calls getTime.
 * getTime fills the default range, stores it in time_start and time_end, and sends the first
 * request. getData posts the range with the stored mobile number and hands the parsed bean to the
 * adapter. The date pickers only change time_start and time_end, so a new request goes out only
 * when the query button calls getData.
 */
package com.prilavan.activity.history;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.historyjiance.HistoryBloodPressureJianceAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.HistoryBloodPressureBean;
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

public class HistoryBloodPressureJianceActivity extends AppCompatActivity {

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
    /**
     * Replaced by a new dialog on every date click; the picker callbacks dismiss whichever dialog
     * this field holds at that moment.
     */
    private AlarmDrugDateFinishDialog timeDialog;
    /**
     * These three lists are the picker's choices. getTime fills them, and every dialog shares
     * them.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    int mYear;
    int mMonth;
    int mDay;
    /**
     * These are the timestamps sent as MeasureTimeStar and MeasureTimeEnd. The start date gets
     * 00:00:00 and the end date gets 23:59:59, so both end days are fully included.
     */
    private String time_start;
    private String time_end;
    /**
     * The same map is reused for every request; each getData call overwrites all eight keys. The
     * failure handler also reports it.
     */
    Map<String, String> params = new HashMap<>();
    private HistoryBloodPressureJianceAdapter adapter;
    private HistoryBloodPressureBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_jiance);
        ButterKnife.bind(this);
        center_content.setText("历史记录");
        rl_bg.setBackgroundResource(R.mipmap.daohang);
        center_content.setTextColor(Color.parseColor("#ffffff"));
        btnBack.setBackgroundResource(R.mipmap.bluebuttonintitle);
        history_recycler.setLayoutManager(new LinearLayoutManager(this));
        // Width 5 and colour #dbdbdb; the overridden getItemSidesIsHaveOffsets limits the offset
        // to each item's bottom edge.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 5, Color.parseColor("#dbdbdb"));
        history_recycler.addItemDecoration(itemDecoration);
        setListener();
        // getTime both sets the default range and fires the first query.
        getTime();
    }

    public void getTime() {
        /**
         * 使用日历类来获取当前的年份 月份 日期
         */

        final Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12 for the padded text below.
        mMonth = ca.get(Calendar.MONTH) + 1;
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        // The start field shows whatever PrilavanUtils.getOldDate(-30) returns. The end field shows
        // today, built below.
        date1.setText(PrilavanUtils.getOldDate(-30));
        // Pads month and day to two digits: month 3, day 7 gives "-03-07", month 11, day 25 gives
        // "-11-25".
        if (mMonth <= 9) {
            if (mDay <= 9) {
                date2.setText(mYear + "-" + "0" + mMonth + "-" + "0" + mDay);
            } else {
                date2.setText(mYear + "-" + "0" + mMonth + "-" + mDay);
            }
        } else {
            if (mDay <= 9) {
                date2.setText(mYear + "-" + mMonth + "-" + "0" + mDay);
            } else {
                date2.setText(mYear + "-" + mMonth + "-" + mDay);
            }
        }
        // Both timestamps come from the displayed text, so the fields and the query agree.
        time_start = date1.getText().toString() + " 00:00:00";
        time_end = date2.getText().toString() + " 23:59:59";
        // The request is asynchronous and goes out before the lists below are filled. The lists
        // are read only when a date field is clicked.
        getData();
        // Five years, from two before to two after the current one, each with the 年 suffix that
        // the picker callbacks strip off.
        yearList.add(mYear - 2 + "年");
        yearList.add(mYear - 1 + "年");
        for (int i = mYear; i <= mYear + 2; i++) {
            yearList.add(i + "年");
        }
        // Months are 01 to 12 with a leading zero, so a picked value keeps the two-digit form used
        // for date2.
        for (int i = 1; i <= 12; i++) {
            if (i <= 9) {
                monthList.add("0" + i + "月");
            }
            if (i >= 10) {
                monthList.add(i + "月");
            }
        }
        // Day choices are always 01 to 31, whatever month is picked.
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
        // Reads the mobile number saved under "mobile", falling back to an empty string.
        params.put("mobile", SPUtils.getString(this, "mobile", ""));
        params.put("MeasureType", "BloodPressure");
        params.put("MeasureTimeStar", time_start);
        params.put("MeasureTimeEnd", time_end);
        // The page is fixed at 1 with a count of 20, so every query asks for the same first page.
        params.put("page_num", "1");
        params.put("page_count", "20");
        MyOkHttp.get().post(this, ConstantsUtils.GETHISTORY, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // The first success creates the adapter and attaches it. Later successes pass the
                // new bean to DataChange, so the same adapter is reused.
                bean = JSONObject.parseObject(response.toString(), HistoryBloodPressureBean.class);
                if (adapter == null) {
                    adapter = new HistoryBloodPressureJianceAdapter(HistoryBloodPressureJianceActivity.this, bean);
                    history_recycler.setAdapter(adapter);
                } else {
                    adapter.DataChange(bean);
                }
            }

            @Override
            public void onFailure(int statusCode, String response) {
                // The response text with the status code appended, the endpoint and the sent
                // params go to SendErrorMessage. The list keeps what it showed before.
                SendErrorMessage.sendMessage(HistoryBloodPressureJianceActivity.this, response + statusCode, ConstantsUtils.GETHISTORY, params);
            }
        });
    }

    public void setListener() {
        // Each view gets its own MyClickListener instance; they all dispatch on the view id.
        btnBack.setOnClickListener(new MyClickListener());
        date1.setOnClickListener(new MyClickListener());
        date2.setOnClickListener(new MyClickListener());
        btn_chaxun.setOnClickListener(new MyClickListener());
    }

    class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnBack:
                    finish();
                    break;
                case R.id.date1:
                    // A new dialog is built with the shared lists. Its window is set full width
                    // with wrapped height and y equal to the display height, and then shown.
                    timeDialog = new AlarmDrugDateFinishDialog(HistoryBloodPressureJianceActivity.this, yearList, monthList, dayList);
                    WindowManager.LayoutParams p = timeDialog.getWindow().getAttributes();
                    p.x = 0;
                    p.y = getWindowManager().getDefaultDisplay().getHeight();
                    p.width = WindowManager.LayoutParams.MATCH_PARENT;
                    p.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    timeDialog.onWindowAttributesChanged(p);
                    timeDialog.setCanceledOnTouchOutside(true);
                    timeDialog.show();
                    // A picked date has its 年/月/日 suffixes removed and is joined with dashes;
                    // "05月" becomes "05". Only time_start changes, so nothing is fetched yet.
                    timeDialog.setDateFinishDialogListener(new AlarmDrugDateFinishDialog.OnDateFinishDialogListener() {
                        @Override
                        public void onClick(String year, String month, String day) {
                            timeDialog.dismiss();
                            date1.setText(year.replace("年", "") + "-" + month.replace("月", "") + "-" + day.replace("日", ""));
                            time_start = date1.getText().toString() + " 00:00:00";

                        }
                    });
                    break;
                case R.id.date2:
                    timeDialog = new AlarmDrugDateFinishDialog(HistoryBloodPressureJianceActivity.this, yearList, monthList, dayList);
                    WindowManager.LayoutParams lp = timeDialog.getWindow().getAttributes();
                    lp.x = 0;
                    lp.y = getWindowManager().getDefaultDisplay().getHeight();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    timeDialog.onWindowAttributesChanged(lp);
                    timeDialog.setCanceledOnTouchOutside(true);
                    timeDialog.show();
                    // Same as the start picker, but it writes date2 and time_end with 23:59:59.
                    timeDialog.setDateFinishDialogListener(new AlarmDrugDateFinishDialog.OnDateFinishDialogListener() {
                        @Override
                        public void onClick(String year, String month, String day) {
                            timeDialog.dismiss();
                            date2.setText(year.replace("年", "") + "-" + month.replace("月", "") + "-" + day.replace("日", ""));
                            time_end = date2.getText().toString() + " 23:59:59";
                        }
                    });
                    break;
                case R.id.btn_chaxun:
                    // Sends again with whatever time_start and time_end now hold.
                    getData();
                    break;
            }

        }
    }

    /**
     * Divider decoration whose offset applies only below each item.
     */
    public class DividerItemDecoration extends Y_DividerItemDecoration {
        /**
         * 同divider颜色分割线
         *
         * @param context
         * @param dividerWidth 分割线宽度
         * @param dividerColor 分割线颜色
         */
        public DividerItemDecoration(Context context, int dividerWidth,
                                     @ColorInt int dividerColor) {
            super(context, dividerWidth, dividerColor);
        }

        /**
         * 自定某个Item的某条边是否有偏移量，可以@Overried此方法 Y_DividerItemDecoration本身实现了
         * 基本功能同Android原生 DividerItemDecoration,重写了getItemOffsets方法
         *
         * @param position
         * @return <br/>
         * boolean[0]= Left; <br/>
         * boolean[1]= Top; <br/>
         * boolean[2]= Right; <br/>
         * boolean[3]= Bottom; <br/>
         * @category 如果boolean数组中对应位为true 则应用Item的偏移量,否则不应用,全都不使用偏移量,可以用来
         *           空实现<br/>
         *           <h1>PS:</h1> 此方法默认为全都使用 <br/>
         */
        @Override
        public boolean[] getItemSidesIsHaveOffsets(int position) {
            // The order is left, top, right, bottom. Only bottom is true, so each row gets a
            // divider beneath it and none on its other sides.
            final boolean[] sidesIsHaveOffsets = {false, false, false, true};

            return sidesIsHaveOffsets;
        }
    }
}
