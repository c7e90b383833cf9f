/*
 * Shows a user's temperature measurement history between two chosen dates in a list. onCreate
 * binds views, styles the title bar, sets up the list and listeners, then getTime fills the date
 * labels with a default range and immediately runs the first query. Tapping either date opens a
 * year/month/day picker built from lists that getTime fills; a pick updates the label and the
 * matching time bound, but no request is sent until the query button is pressed. getData posts the
 * range with the stored mobile number and feeds the parsed response to a single adapter that is
 * created on the first success and refreshed afterwards.
 */
package com.prilavan.activity.history;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.historyjiance.HistoryTemperatureJianceAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.HistoryTemperatureBean;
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

public class HistoryTemperatureJianceActivity extends AppCompatActivity {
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
    private HistoryTemperatureJianceAdapter adapter;
    @Bind(R.id.rl_bg)
    RelativeLayout rl_bg;
    private AlarmDrugDateFinishDialog timeDialog;
    /**
     * Picker choices carry Chinese unit suffixes; the date callbacks strip them again when writing
     * the labels.
     */
    private List<String> yearList = new ArrayList<String>();
    private List<String> monthList = new ArrayList<String>();
    private List<String> dayList = new ArrayList<String>();
    private HistoryTemperatureBean bean;
    int mYear, mMonth, mDay;
    private static final int DATE_DIALOG = 1;
    private static final int DATE_DIALOG2 = 2;
    /**
     * Full timestamps sent as the query bounds: the start label's date at 00:00:00 and the end
     * label's date at 23:59:59, so both end days are covered in full.
     */
    private String time_start, time_end;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_jiance);
        // Binding must follow setContentView, because the bound ids are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        center_content.setText("历史记录");
        rl_bg.setBackgroundResource(R.mipmap.daohang);
        center_content.setTextColor(Color.parseColor("#ffffff"));
        btnBack.setBackgroundResource(R.mipmap.bluebuttonintitle);
        history_recycler.setLayoutManager(new LinearLayoutManager(this));
        history_recycler.addItemDecoration(new DividerItemDecoration(this, 5, Color.parseColor("#dbdbdb")));
        setListener();
        // getTime comes after setListener and the list setup, since it ends in a network query
        // whose result is put into the list.
        getTime();
    }

    /**
     * Fills both date labels, derives time_start and time_end from them, fires the first query,
     * and then builds the picker lists; onCreate calls it.
     */
    public void getTime() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // Calendar months count from 0, so one is added to get the 1 to 12 month shown in the
        // label.
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // The start label defaults to the value PrilavanUtils.getOldDate returns for -30.
        date1.setText(PrilavanUtils.getOldDate(-30));
        // The four branches zero-pad month and day separately; month 3 and day 7 give "-03-07"
        // after the year, and month 11 and day 25 give "-11-25".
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
        time_start = date1.getText().toString() + " 00:00:00";
        time_end = date2.getText().toString() + " 23:59:59";
        // The query starts before the picker lists below are filled; those lists are read only
        // when a date label is tapped.
        getData();
        // For current year Y the years run Y-2, Y-1, then Y through Y+2: five entries.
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
        // All 31 days are always offered whatever month is picked.
        for (int i = 1; i <= 31; i++) {
            if (i <= 9) {
                dayList.add("0" + i + "日");
            }
            if (i >= 10) {
                dayList.add(i + "日");
            }
        }
    }

    /**
     * One map is kept across queries; every getData call overwrites the same eight keys, and the
     * failure handler reports this map.
     */
    Map<String, String> params = new HashMap<>();

    public void getData() {
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // The mobile number comes from shared preferences, defaulting to an empty string when none
        // is stored.
        params.put("mobile", SPUtils.getString(this, "mobile", ""));
        params.put("MeasureType", "Temperature");
        params.put("MeasureTimeStar", time_start);
        params.put("MeasureTimeEnd", time_end);
        // Page number and page size are fixed, so every query asks for the same page of 20
        // records.
        params.put("page_num", "0");
        params.put("page_count", "20");
        MyOkHttp.get().post(this, ConstantsUtils.GETHISTORY, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // fastjson maps the raw response body onto HistoryTemperatureBean.
                bean = JSONObject.parseObject(response.toString(), HistoryTemperatureBean.class);
                // The adapter is built once on the first success; later queries hand it the new
                // bean instead of replacing it.
                if (adapter != null) {
                    adapter.DataChange(bean);
                } else {
                    adapter = new HistoryTemperatureJianceAdapter(HistoryTemperatureJianceActivity.this, bean);
                    history_recycler.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(int statusCode, String response) {
                // The error report joins the response text and status code, then adds the endpoint
                // and the request parameters.
                SendErrorMessage.sendMessage(HistoryTemperatureJianceActivity.this, response + statusCode, ConstantsUtils.GETHISTORY, params);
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
     * One listener class serves all four clickable views, dispatching on the clicked view's id.
     */
    class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnBack:
                    finish();
                    break;
                case R.id.date1:
                    timeDialog = new AlarmDrugDateFinishDialog(HistoryTemperatureJianceActivity.this, yearList,
                            monthList, dayList);
                    // The dialog's window attributes are changed before show: x is set to 0, y to
                    // the display height, width to match the parent and height to wrap its
                    // content.
                    WindowManager.LayoutParams params = timeDialog.getWindow().getAttributes();
                    params.x = 0;
                    Display disply = getWindowManager().getDefaultDisplay();
                    params.y = disply.getHeight();
                    params.width = WindowManager.LayoutParams.FILL_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    timeDialog.onWindowAttributesChanged(params);
                    timeDialog.setCanceledOnTouchOutside(true);
                    timeDialog.show();
                    // The pick listener is attached after show, and the dialog is dismissed before
                    // the label is rewritten.
                    timeDialog.setDateFinishDialogListener(new AlarmDrugDateFinishDialog.OnDateFinishDialogListener() {
                        @Override
                        public void onClick(String year, String month, String day) {
                            timeDialog.dismiss();
                            // Suffixes are removed from the picked values; a pick of "05月" becomes
                            // "05" in the label.
                            date1.setText(year.replace("年", "") + "-" + month.replace("月", "") + "-" + day.replace("日", ""));
                            // Only the start bound changes here; the list keeps its old results
                            // until the query button calls getData.
                            time_start = date1.getText().toString() + " 00:00:00";
                        }
                    });

                    break;
                case R.id.date2:
                    timeDialog = new AlarmDrugDateFinishDialog(HistoryTemperatureJianceActivity.this, yearList,
                            monthList, dayList);
                    WindowManager.LayoutParams params2 = timeDialog.getWindow().getAttributes();
                    params2.x = 0;
                    Display disply2 = getWindowManager().getDefaultDisplay();
                    params2.y = disply2.getHeight();
                    params2.width = WindowManager.LayoutParams.FILL_PARENT;
                    params2.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    timeDialog.onWindowAttributesChanged(params2);
                    timeDialog.setCanceledOnTouchOutside(true);
                    timeDialog.show();
                    timeDialog.setDateFinishDialogListener(new AlarmDrugDateFinishDialog.OnDateFinishDialogListener() {
                        @Override
                        public void onClick(String year, String month, String day) {
                            timeDialog.dismiss();
                            date2.setText(year.replace("年", "") + "-" + month.replace("月", "") + "-" + day.replace("日", ""));
                            // The end bound keeps 23:59:59 so records from the whole picked day
                            // match.
                            time_end = date2.getText().toString() + " 23:59:59";
                        }
                    });
                    break;
                // Sends a new query with whatever time_start and time_end hold now, including
                // picks made since the last query.
                case R.id.btn_chaxun:
                    getData();
                    break;
            }
        }

    }

    /**
     * Divider decoration for the history list; onCreate builds it with a width of 5 and a light
     * grey color.
     */
    public class DividerItemDecoration extends Y_DividerItemDecoration {

        public DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int dividerColor) {
            super(context, lineWidthDp, dividerColor);
        }

        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            //设置每个item的偏移尺寸
            return new boolean[]{false, false, false, true};
        }
    }
}
