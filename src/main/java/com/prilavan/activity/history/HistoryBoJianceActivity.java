/*
 * Shows a history list that a start date and an end date filter, fetched from
 * ConstantsUtils.GETHISTORY. onCreate binds the views, styles the title bar and sets a vertical
 * list with a divider. getTime then fills both date fields, derives time_start and time_end from
 * them, sends the first request and builds the picker label lists. Tapping a date opens a picker
 * dialog that rewrites that field and its bound, but only btn_chaxun runs getData again. getData
 * posts the shared params map and parses the reply into HistoryBoBean, which the adapter shows.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.historyjiance.HistoryBoJianceAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.HistoryBoBean;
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

public class HistoryBoJianceActivity extends AppCompatActivity {

    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.btnBack)
    ImageView btnBack;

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
    private final static int DATE_DIALOG = 1;
    private final static int DATE_DIALOG2 = 2;
    /**
     * Holds the latest parsed reply, and each successful request replaces it.
     */
    private HistoryBoBean bean;
    /**
     * Start bounds always end in " 00:00:00" and end bounds in " 23:59:59", so the whole end day
     * falls in the range.
     */
    private String time_start, time_end;
    private HistoryBoJianceAdapter adapter;
    private AlarmDrugDateFinishDialog timeDialog;
    /**
     * These label lists are filled once in getTime, and both picker dialogs share them.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    /**
     * mMonth is 1-based, because getTime adds 1 to Calendar.MONTH.
     */
    int mYear;
    int mMonth;
    int mDay;

    /**
     * One map serves every request, so each getData overwrites the same keys, and the error
     * reporter receives this same map.
     */
    Map<String, String> params = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_jiance);
        // Must run before any bound field is used, since the fields are null until then.
        ButterKnife.bind(this);

        center_content.setText("历史记录");
        rl_bg.setBackgroundResource(R.mipmap.daohang);
        center_content.setTextColor(Color.parseColor("#ffffff"));
        btnBack.setBackgroundResource(R.mipmap.bluebuttonintitle);
        history_recycler.setLayoutManager(new LinearLayoutManager(HistoryBoJianceActivity.this));
        history_recycler.addItemDecoration(new DividerItemDecoration(HistoryBoJianceActivity.this, 5, Color.parseColor("#dbdbdb")));
        setListener();
        // Listeners go on first, and getTime then sends the first request.
        getTime();
    }

    public void getTime() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);

        date1.setText(PrilavanUtils.getOldDate(-30));
        // Pads month and day to two digits: month 3 and day 7 give "-03-07", while month 11 and
        // day 25 give "-11-25".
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
        // The bounds are read back from the fields, so the request always matches the dates on
        // screen.
        time_start = date1.getText().toString() + " 00:00:00";
        time_end = date2.getText().toString() + " 23:59:59";

        // The request is sent before the label lists are filled, because the lists are only needed
        // once a dialog opens.
        getData();
        // For a year Y this yields Y-2 through Y+2, five labels.
        yearList.add((mYear - 2) + "年");
        yearList.add((mYear - 1) + "年");
        for (int i = mYear; i <= (mYear + 2); i++) {
            yearList.add(i + "年");
        }
        // The two conditions exclude each other, so each i adds one label, from "01月" to "12月".
        for (int i = 1; i <= 12; i++) {
            if (i <= 9) {
                monthList.add("0" + i + "月");
            }
            if (i >= 10) {
                monthList.add(i + "月");
            }
        }
        // 31 day labels are built whatever the month.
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
        // The phone number comes from SPUtils under "mobile", with "" when it is not stored.
        params.put("mobile",SPUtils.getString(HistoryBoJianceActivity.this, "mobile", ""));
        params.put("MeasureType", "Bo") ;
        params.put("MeasureTimeStar", time_start) ;
        params.put("MeasureTimeEnd", time_end) ;
        // Only the first page, of up to 20 records, is asked for.
        params.put("page_num", "1") ;
        params.put("page_count", "20") ;

        MyOkHttp.get().post(HistoryBoJianceActivity.this, ConstantsUtils.GETHISTORY, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), HistoryBoBean.class);
                // The first success creates the adapter and attaches it, and later successes pass
                // the new bean to DataChange on the same adapter.
                if (adapter != null) {
                    adapter.DataChange(bean);
                }else{
                    adapter = new HistoryBoJianceAdapter(HistoryBoJianceActivity.this,bean) ;
                    history_recycler.setAdapter(adapter) ;
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Reports the message with the status code appended, along with the URL and the
                // params map.
                SendErrorMessage.sendMessage(HistoryBoJianceActivity.this, error_msg + statusCode, ConstantsUtils.GETHISTORY, params);
            }
        });

    }

    public void setListener() {
        // Each view gets its own listener instance, but all of them route through the one switch
        // below.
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
                    // A new dialog is built on every tap, and timeDialog keeps the latest one so
                    // the callback can dismiss it.
                    timeDialog = new AlarmDrugDateFinishDialog(HistoryBoJianceActivity.this, yearList, monthList, dayList);
                    WindowManager.LayoutParams p = timeDialog.getWindow().getAttributes(); //获取对话框当前的参数值

                    p.x = 0;    //新位置X坐标
                    // The y offset is set to the display height and the width to match the parent,
                    // and onWindowAttributesChanged applies the edited params.
                    p.y = getWindowManager().getDefaultDisplay().getHeight();    //新位置Y坐标

                    p.width = ViewGroup.LayoutParams.MATCH_PARENT; //宽度
                    p.height = ViewGroup.LayoutParams.WRAP_CONTENT;    //高度
                    timeDialog.onWindowAttributesChanged(p);
                    timeDialog.setCanceledOnTouchOutside(true);
                    timeDialog.show();
                    timeDialog.setDateFinishDialogListener(new AlarmDrugDateFinishDialog.OnDateFinishDialogListener() {
                        @Override
                        public void onClick(String year, String month, String day) {
                            timeDialog.dismiss();
                            // Stripping the suffixes turns labels such as "05月" and "09日" into
                            // "05" and "09", giving the same dash-separated form that getTime
                            // writes.
                            date1.setText(year.replace("年", "") + "-" + month.replace("月", "") + "-" + day.replace("日", ""));
                            // Only the start bound changes here, and nothing is fetched until
                            // btn_chaxun is tapped.
                            time_start = date1.getText().toString() + " 00:00:00";
                        }
                    });
                    break;
                case R.id.date2:
                    // Same dialog setup as for date1, but the pick rewrites date2 and the end
                    // bound.
                    timeDialog = new AlarmDrugDateFinishDialog(HistoryBoJianceActivity.this, yearList, monthList, dayList);
                    WindowManager.LayoutParams p1 = timeDialog.getWindow().getAttributes(); //获取对话框当前的参数值

                    p1.x = 0;    //新位置X坐标
                    p1.y = getWindowManager().getDefaultDisplay().getHeight();    //新位置Y坐标

                    p1.width = ViewGroup.LayoutParams.MATCH_PARENT; //宽度
                    p1.height = ViewGroup.LayoutParams.WRAP_CONTENT;    //高度
                    timeDialog.onWindowAttributesChanged(p1);
                    timeDialog.setCanceledOnTouchOutside(true);
                    timeDialog.show();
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
                    // Re-queries with whatever start and end bounds are current.
                    getData();
                    break;
            }
        }
    }

    //分割线
    public class DividerItemDecoration extends Y_DividerItemDecoration {

        /**
         * Passes the divider height and colour to Y_DividerItemDecoration.
         */
        public DividerItemDecoration(Context context, int dividerHorizontalHeight, @ColorInt int color) {
            super(context, dividerHorizontalHeight, color);
        }

        /**
         * The position is ignored, so every item gets an offset on the fourth side only.
         */
        @Override
        public boolean[] getItemSidesIsHaveOffsets(int childAdapterPosition) {
            //返回item四个边是否留有偏移（为分割线偏移）
            return new boolean[]{false, false, false, true};
        }
    }
}
