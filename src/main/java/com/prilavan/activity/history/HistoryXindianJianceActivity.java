/*
 * Shows a list of past PEEcg measurements fetched from a server for a chosen date range. onCreate
 * binds and styles the views, installs the divider, attaches the click listener and calls getTime.
 * getTime fills both date fields, builds the range strings and makes the first request through
 * getData. Picking a date in the dialog only updates date1/date2 and time_start/time_end; the
 * query button reruns getData with them. The adapter is created on the first successful response
 * and reused for later ones.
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
import com.prilavan.adapter.historyjiance.HistoryJianceAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.HistoryXindianBean;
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

public class HistoryXindianJianceActivity extends AppCompatActivity{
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
     * Replaced with a new dialog on each date tap. The confirm listeners read this field when they
     * run, so they dismiss the most recently created dialog.
     */
    private AlarmDrugDateFinishDialog timeDialog;
    /**
     * Range bounds sent as MeasureTimeStar and MeasureTimeEnd. The start gets 00:00:00 and the end
     * gets 23:59:59 appended, so both boundary days are covered in full.
     */
    private String time_start;
    private String time_end;
    private static final int DATE_DIALOG = 1;
    private static final int DATE_DIALOG2 = 2;
    /**
     * Today's date, set in getTime. mMonth is 1-based.
     */
    int mYear;
    int mMonth;
    int mDay;
    private HistoryJianceAdapter adapter;
    private HistoryXindianBean bean;
    /**
     * Picker options built once in getTime. The dialog returns the chosen labels with their 年/月/日
     * suffixes, and the date listeners strip these off.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    /**
     * Shared request map. Every getData call overwrites the same keys in place, and the failure
     * report receives this same map.
     */
    Map<String, String> params = new HashMap<>();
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

        // Divider of height 5 in colour #dbdbdb, drawn by the inner decoration class below.
        history_recycler.addItemDecoration(new DividerItemDecoration(this, 5, Color.parseColor("#dbdbdb")));
        setListener();
        getTime();
    }

    /**
     * 历史数据页面的recyclerview的分割方法
     */
    public class DividerItemDecoration extends Y_DividerItemDecoration {
        public DividerItemDecoration(Context context, int dividerHeight, @ColorInt int dividerColor) {
            super(context, dividerHeight, dividerColor);
        }
        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            // Only the last of the four side flags is true, so each item gets an offset on that
            // one side alone.
            return new boolean[]{false, false, false, true};
        }
    }
    /**
     * 获取系统时间、年月日等
     */
    public void getTime() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1–12 for display.
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
        date1.setText(PrilavanUtils.getOldDate(-30));
        // Zero-pads month and day to two digits. For example, month 3 and day 7 produce "-03-07",
        // the same shape the pickers yield.
        if (mMonth <= 9){
            if (mDay <=9){
                date2.setText(mYear+"-0"+mMonth+"-0"+mDay);
            }else{
                date2.setText(mYear+"-0"+mMonth+"-"+mDay);
            }
        }else{
            if (mDay <=9){
                date2.setText(mYear+"-"+mMonth+"-0"+mDay);
            }else{
                date2.setText(mYear+"-"+mMonth+"-"+mDay);
            }
        }

        // Both bounds come from the displayed text, so the fields must be filled before this
        // point.
        time_start = date1.getText().toString()+" 00:00:00";
        time_end = date2.getText().toString()+" 23:59:59";
        // The first request runs before the picker lists are built. Those lists are only needed
        // once a date field is tapped.
        getData();
        // Year options run from two years before to two years after the current year, five entries
        // in total. For a current year Y that is Y-2, Y-1, Y, Y+1, Y+2.
        yearList.add((mYear - 2) + "年");
        yearList.add((mYear - 1) + "年");
        for (int i = mYear; i <= (mYear + 2); i++) {
            yearList.add((i) + "年");
        }
        for (int i = 1; i <= 12; i++) {
            if (i <= 9)
                monthList.add("0" + i + "月");
            if (i >= 10) {
                monthList.add(i + "月");
            }
        }
        // Day options are a fixed list from 01日 to 31日, independent of the chosen month.
        for (int i = 1; i <= 31; i++) {
            if (i <= 9)
                dayList.add("0" + i + "日");
            if (i >= 10) {
                dayList.add(i + "日");
            }
        }
    }
    /**
     * 加载recyclerview数据的方法
     */
    public void getData(){
        // 请求参数
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // The phone number is read from SPUtils storage under "mobile", with "" passed as the
        // fallback.
        params.put("mobile", SPUtils.getString(this,"mobile",""));
        params.put("MeasureType", "PEEcg");
        params.put("MeasureTimeStar", time_start);
        params.put("MeasureTimeEnd",time_end);
        // The page is fixed at 1 and the count at 20; nothing here requests a later page.
        params.put("page_num","1");
        params.put("page_count","20");
        MyOkHttp.get().post(HistoryXindianJianceActivity.this, ConstantsUtils.GETHISTORY, params, new RawResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Sends the message with the status code appended, the endpoint and the params map
                // to SendErrorMessage. The list keeps whatever it showed before.
                SendErrorMessage.sendMessage(HistoryXindianJianceActivity.this,error_msg+statusCode,ConstantsUtils.GETHISTORY,params);
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                // fastjson maps the raw response body onto HistoryXindianBean.
                bean = JSONObject.parseObject(response.toString(), HistoryXindianBean.class);
                // The first success creates the adapter and attaches it. Later queries pass the
                // new bean to DataChange on the existing adapter.
                if (adapter != null) {
                    adapter.DataChange(bean);
                } else {
                    adapter = new HistoryJianceAdapter(HistoryXindianJianceActivity.this, bean);
                    history_recycler.setAdapter(adapter);
                }
            }
        });
    }
    /**
     * 设置监听事件
     */
    public void setListener() {
        // One listener instance serves all four views and dispatches on the view id.
        MyClickListener myClickListener = new MyClickListener();
        btnBack.setOnClickListener(myClickListener);
        date1.setOnClickListener(myClickListener);
        date2.setOnClickListener(myClickListener);
        btn_chaxun.setOnClickListener(myClickListener);


    }
    /**
     * 点击事件
     */
    class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnBack:
                    finish();
                    break;
                case R.id.date1:
                    // A fresh dialog is built on each tap from the shared option lists.
                    timeDialog = new AlarmDrugDateFinishDialog(HistoryXindianJianceActivity.this,yearList,monthList,dayList);
                    Window dialogWindow = timeDialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.x = 0; // 新位置X坐标
                    // x, y, width and height are set on the window attributes and passed to
                    // onWindowAttributesChanged before show. y is set to the display height and
                    // the width fills the parent.
                    lp.y = getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                    timeDialog.onWindowAttributesChanged(lp);
                    timeDialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog

                    timeDialog.show();
                    // The listener is attached after show(). Nothing changes until the user
                    // confirms a date in the dialog.
                    timeDialog.setDateFinishDialogListener(new AlarmDrugDateFinishDialog.OnDateFinishDialogListener() {
                        @Override
                        public void onClick(String year, String month, String day) {
                            timeDialog.dismiss();
                            // Strips the suffixes, so 2x年, 03月 and 07日 yield "2x-03-07", matching
                            // the format getTime writes.
                            date1.setText(year.replace("年","")+"-"+month.replace("月","")+"-"+day.replace("日",""));
                            // Only the start bound changes here. The list refreshes when
                            // btn_chaxun is pressed.
                            time_start = date1.getText().toString()+" 00:00:00";
                        }
                    });
                    break;
                case R.id.date2:
                    // Same steps as the date1 branch, but the result goes to date2 and time_end.
                    timeDialog = new AlarmDrugDateFinishDialog(HistoryXindianJianceActivity.this,yearList,monthList,dayList);
                    Window dialogWindow2 = timeDialog.getWindow();
                    WindowManager.LayoutParams lp2 = dialogWindow2.getAttributes();
                    lp2.x = 0; // 新位置X坐标
                    lp2.y = getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
                    lp2.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                    lp2.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                    timeDialog.onWindowAttributesChanged(lp2);
                    timeDialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog

                    timeDialog.show();
                    timeDialog.setDateFinishDialogListener(new AlarmDrugDateFinishDialog.OnDateFinishDialogListener() {
                        @Override
                        public void onClick(String year, String month, String day) {
                            timeDialog.dismiss();
                            date2.setText(year.replace("年","")+"-"+month.replace("月","")+"-"+day.replace("日",""));
                            // The end bound is padded to 23:59:59 so the chosen day is included in
                            // full.
                            time_end = date2.getText().toString()+" 23:59:59";
                        }
                    });
                    break;
                case R.id.btn_chaxun:
                    // Re-requests using the current time_start and time_end values. The shared
                    // params map is overwritten in place.
                    getData();
                    break;
            }
        }
    }

}
