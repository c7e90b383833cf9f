/*
 * Shows a list of past "Ua" measurements for the phone number stored in SPUtils, limited to a date
 * range the user picks. onCreate sets up the title bar and the list, then getTime fills both date
 * fields, turns them into the time_start and time_end stamps, runs the first query and builds the
 * picker lists. Tapping a date field opens a picker that rewrites that field and its stamp.
 * Nothing is fetched again until the query button calls getData, which posts params and feeds the
 * parsed HistoryUaBean to one reused adapter.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.historyjiance.HistoryUaJianceAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.HistoryUaBean;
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

public class HistoryUaJianceActivity extends AppCompatActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.center_content)
    TextView center_content;

    /**
     * These two request codes are never read here; the date dialogs are opened directly in
     * MyClickListener.
     */
    private static final int DATE_DIALOG = 1;
    private static final int DATE_DIALOG2 = 2;
    /**
     * Today's year, 1-based month and day, set by getTime and used for the end date and the year
     * list.
     */
    int mYear;
    int mMonth;
    int mDay;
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
     * Holds the latest parsed response; each successful query replaces it.
     */
    private HistoryUaBean bean;
    private String type;
    /**
     * Query bounds in "yyyy-MM-dd HH:mm:ss" form: the start ends in 00:00:00 and the end in
     * 23:59:59, so both chosen days are covered in full.
     */
    private String time_start;
    private String time_end;

    private AlarmDrugDateFinishDialog timeDialog;

    /**
     * Display lists handed to every picker dialog; getTime fills them once, and a second call
     * would append duplicates.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    private HistoryUaJianceAdapter adapter;
    /**
     * A field rather than a local, so each getData call overwrites the same keys and the failure
     * handler can pass along exactly what was sent.
     */
    Map<String, String> params= new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_jiance);
        ButterKnife.bind(this);
        center_content.setText("历史记录");
        rl_bg.setBackgroundResource(R.mipmap.daohang);
        center_content.setTextColor(Color.parseColor("#ffffff"));
        btnBack.setBackgroundResource(R.mipmap.bluebuttonintitle);
        //设置数据显示的线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        history_recycler.setLayoutManager(linearLayoutManager);
        // 这里指定间隔的宽度是5
        history_recycler.addItemDecoration(new DividerItemDecoration(this, 5, Color.parseColor("#dbdbdb")));
        setListener();
        // Runs last so the bound views and the adapter-less recycler exist before the first query.
        getTime();

    }

    /**
     *获取时间
     */
    public void getTime() {
        // 获得日历实例
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // 月为0~11,所以要+1
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // The start field takes whatever PrilavanUtils.getOldDate(-30) returns, while the end
        // field is built by hand below.
        date1.setText(PrilavanUtils.getOldDate(-30));
        // Pads month and day to two digits, so month 3 and day 7 give mYear + "-03-07".
        if(mMonth<=9) {
            if (mDay <= 9)
                date2.setText(mYear + "-0" + mMonth + "-0" + mDay);
            else
                date2.setText(mYear + "-0" + mMonth + "-" + mDay);
        }
        else{
            if (mDay <= 9)
                date2.setText(mYear + "-" + mMonth + "-0" + mDay);
            else
                date2.setText(mYear + "-" + mMonth + "-" + mDay);
        }
        // Derived from the field text, so the field must hold yyyy-MM-dd before these lines run.
        time_start=date1.getText().toString()+" 00:00:00";
        time_end=date2.getText().toString()+" 23:59:59";
        // The first query starts before the picker lists are filled; its callback comes later, so
        // that order does not matter.
        getData();
        // Five year entries, from two years back to two years ahead of mYear.
        yearList.add((mYear - 2 ) + "年");
        yearList.add((mYear - 1 ) + "年");
        for (int i = mYear ; i <= mYear + 2; i++) {
            yearList.add(i + "年");
        }
        /**
         * 设置月
         */
        for (int i = 1; i <= 12; i++) {
            if ( i <= 9){
                monthList.add("0" + i + "月");
            }
            if ( i >= 10){
                monthList.add(i + "月");
            }
        }

        /**
         * 设置日
         */
        for (int i = 1; i <= 31; i++) {
            if ( i <= 9){
                dayList.add("0" + i + "日");
            }
            if ( i >= 10){
                dayList.add(i + "日");
            }
        }
    }
    /**
     * Sends a fixed first page of 20 records, so only the first 20 matches in the range are shown.
     */
    public void getData() {
        params.put("key_id","YOUR_KEY_ID");
        params.put("key_secret","YOUR_KEY_SECRET");
        params.put("mobile", SPUtils.getString(this,"mobile",""));
        params.put("MeasureType","Ua");
        params.put("MeasureTimeStar",time_start);
        params.put("MeasureTimeEnd",time_end);
        params.put("page_num","1");
        params.put("page_count","20");
        MyOkHttp.get().post(HistoryUaJianceActivity.this, ConstantsUtils.GETHISTORY, params,new RawResponseHandler () {
            @Override
            public void onSuccess(int statusCode, String response) {
                // The adapter is built once and then only told about new data, so the recycler
                // keeps a single adapter across queries.
                bean = JSONObject.parseObject(response.toString(), HistoryUaBean.class);
                if(adapter!=null)
                    adapter.DataChange(bean);
                else {
                    adapter = new HistoryUaJianceAdapter(HistoryUaJianceActivity.this, bean);
                    history_recycler.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(int statusCode, String response) {
                // Reports the failure body with the status code appended, the endpoint and the
                // request map; the list keeps its old content.
                SendErrorMessage.sendMessage(HistoryUaJianceActivity.this, response + statusCode, ConstantsUtils.GETHISTORY,params);

            }
        });

    }

    /**
     * Each view gets its own listener instance, but all of them route through the same switch on
     * view id.
     */
    public void setListener() {
        btnBack.setOnClickListener(new MyClickListener());
        date1.setOnClickListener(new MyClickListener());
        date2.setOnClickListener(new MyClickListener());
        btn_chaxun.setOnClickListener(new MyClickListener());

    }
    class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btnBack:
                    finish();
                    break;
                case R.id.date1:
                    // A new dialog is built on each tap and stored in timeDialog, which the
                    // callback below dismisses.
                    timeDialog = new AlarmDrugDateFinishDialog(HistoryUaJianceActivity.this, yearList, monthList, dayList);
                    Window dialogWindow = timeDialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.x = 0; // 新位置X坐标
                    // Setting y to the display height pushes the full-width dialog to the bottom
                    // of the screen.
                    lp.y = getWindowManager().getDefaultDisplay().getHeight();  // 新位置Y坐标
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;  // 宽度
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  // 高度
                    timeDialog.onWindowAttributesChanged(lp);
                    timeDialog.setCanceledOnTouchOutside(true);

                    timeDialog.show();
                    // The listener is attached after show(); picking a date only updates date1 and
                    // time_start, and the list refreshes only after the query button.
                    timeDialog.setDateFinishDialogListener(new AlarmDrugDateFinishDialog.OnDateFinishDialogListener() {
                        @Override
                        public void onClick( String year, String month, String day) {
                            timeDialog.dismiss();
                            // Strips the unit characters from the picked items, so "03月" and "07日"
                            // become "-03-07".
                            date1.setText(year.replace("年","")+"-"+month.replace("月","")+"-"+day.replace("日",""));
                            time_start=date1.getText().toString()+" 00:00:00";
                        }
                    });
                    break;
                case R.id.date2:
                    // Same bottom-sheet setup as the start date, but the result goes to date2 and
                    // time_end.
                    timeDialog = new AlarmDrugDateFinishDialog(HistoryUaJianceActivity.this, yearList, monthList, dayList);
                    Window dayDialogWindow = timeDialog.getWindow();
                    WindowManager.LayoutParams dayLp = dayDialogWindow.getAttributes();
                    dayLp.x = 0; // 新位置X坐标
                    dayLp.y = getWindowManager().getDefaultDisplay().getHeight();  // 新位置Y坐标
                    dayLp.width = WindowManager.LayoutParams.MATCH_PARENT;  // 宽度
                    dayLp.height = WindowManager.LayoutParams.WRAP_CONTENT;  // 高度
                    timeDialog.onWindowAttributesChanged(dayLp);
                    timeDialog.setCanceledOnTouchOutside(true);

                    timeDialog.show();
                    timeDialog.setDateFinishDialogListener(new AlarmDrugDateFinishDialog.OnDateFinishDialogListener() {
                        @Override
                        public void onClick( String year, String month, String day) {
                            timeDialog.dismiss();
                            date2.setText(year.replace("年","")+"-"+month.replace("月","")+"-"+day.replace("日",""));
                            // The end stamp gets 23:59:59 so the whole final day is included; a
                            // start later than the end is sent as picked.
                            time_end=date2.getText().toString()+" 23:59:59";
                        }
                    });
                    break;
                case R.id.btn_chaxun:
                    // Uses whatever time_start and time_end the pickers last set.
                    getData();
                    break;
            }

        }
    }
    public class DividerItemDecoration extends Y_DividerItemDecoration {

        public DividerItemDecoration(Context context, int width,@ColorInt int color) {
            super(context, width, color);
        }

        @Override
        public boolean[] getItemSidesIsHaveOffsets(int position) {

            // Only the fourth side gets an offset, so each row gets one divider instead of a full
            // border.
            return new boolean[]{false, false, false, true};

        }
    }
}
