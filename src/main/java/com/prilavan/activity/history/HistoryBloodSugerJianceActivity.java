/*
 * Shows the user's stored blood-sugar readings for a date range and lets the user change the range
 * and query again. On creation it binds views, styles the title bar, gives the list a bottom-only
 * divider, then fills date1 from PrilavanUtils.getOldDate(-30) and date2 with today, builds
 * time_start and time_end from them and posts the first query. Each date dialog rewrites one field
 * and its bound string, while only the query button sends a new request. Each response is parsed
 * into a bean and either pushed into the existing adapter or used to create it.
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
import com.prilavan.adapter.historyjiance.HistoryBloodSugerJianceAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.HistoryBloodSugerBean;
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

// 血糖检测历史
public class HistoryBloodSugerJianceActivity extends AppCompatActivity {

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
     * Created on the first successful response and reused afterwards through DataChange.
     */
    private HistoryBloodSugerJianceAdapter adapter;
    private HistoryBloodSugerBean bean;
    /**
     * Reassigned on every date click; the pick listener dismisses whichever dialog this field
     * holds at that time.
     */
    private AlarmDrugDateFinishDialog timeDialog;
    /**
     * Label lists for the picker, filled in getTime with a suffix on each entry.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    private static final int DATE_DIALOG = 1;
    private static final int DATE_DIALOG2 = 2;
    /* 保存年月日 */
    int mYear;
    int mMonth;
    int mDay;
    /**
     * One map reused by every request; put overwrites the same keys, so each call sends the latest
     * range.
     */
    Map<String, String> params = new HashMap<>();
    /**
     * Sent as MeasureTimeStar and MeasureTimeEnd; the start gets 00:00:00 and the end 23:59:59, so
     * both boundary days are fully included.
     */
    private String time_start;
    private String time_end;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_jiance);
        // Must run before any bound field is touched below.
        ButterKnife.bind(this);
        center_content.setText("历史记录");
        rl_bg.setBackgroundResource(R.mipmap.daohang);
        center_content.setTextColor(Color.parseColor("#ffffff"));
        btnBack.setBackgroundResource(R.mipmap.bluebuttonintitle);
        history_recycler.setLayoutManager(new LinearLayoutManager(this));
        int lineColor = Color.parseColor("#dbdbdb");
        // Passes spacing 5 and the grey line colour to the base decoration.
        DividerItemDecoration decor = new DividerItemDecoration(this, 5, lineColor);
        history_recycler.addItemDecoration(decor);
        // Listeners go on first, then getTime fills the dates and sends the first request.
        setListener();
        getTime();
    }

    public void getTime() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so a raw value of 2 becomes 3.
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
        date1.setText(PrilavanUtils.getOldDate(-30));
        // Zero-pads month and day so date2 reads yyyy-MM-dd; month 3 and day 7 give "-03-07".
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
        // The request goes out before the picker lists are filled; those lists are read only when
        // a date dialog opens later.
        getData();
        // Five year labels, from mYear-2 through mYear+2.
        yearList.add((mYear - 2) + "年");
        yearList.add((mYear - 1) + "年");
        for (int i = mYear; i <= mYear + 2; i++) {
            yearList.add(i + "年");
        }
        // Month labels run 01月 through 12月, padded below 10.
        for (int j = 1; j <= 12; j++) {
            if (j <= 9) {
                monthList.add("0" + j + "月");
            }
            if (j >= 10) {
                monthList.add(j + "月");
            }
        }
        // Day labels run 01日 through 31日.
        for (int k = 1; k <= 31; k++) {
            if (k <= 9) {
                dayList.add("0" + k + "日");
            }
            if (k >= 10) {
                dayList.add(k + "日");
            }
        }
    }

    /**
     * Posts the query for page 1 with 20 items per page, using whatever time_start and time_end
     * hold now.
     */
    public void getData() {
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mobile", SPUtils.getString(this, "mobile", ""));
        params.put("MeasureType", "BloodSugar");
        params.put("MeasureTimeStar", time_start);
        params.put("MeasureTimeEnd", time_end);
        params.put("page_num", "1");
        params.put("page_count", "20");
        MyOkHttp.get().post(this, ConstantsUtils.GETHISTORY, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), HistoryBloodSugerBean.class);
                // The first success creates the adapter and attaches it; later ones refresh it in
                // place.
                if (adapter != null) {
                    adapter.DataChange(bean);
                } else {
                    adapter = new HistoryBloodSugerJianceAdapter(HistoryBloodSugerJianceActivity.this, bean);
                    history_recycler.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Forwards the message with the status code appended, e.g. "x" and 404 become
                // "x404", along with the URL and the sent parameters.
                SendErrorMessage.sendMessage(HistoryBloodSugerJianceActivity.this, error_msg + statusCode, ConstantsUtils.GETHISTORY, params);
            }
        });
    }

    /**
     * Each view gets its own listener instance, but all of them dispatch on the clicked view's id.
     */
    public void setListener() {
        btnBack.setOnClickListener(new MyClickListener());
        date1.setOnClickListener(new MyClickListener());
        date2.setOnClickListener(new MyClickListener());
        btn_chaxun.setOnClickListener(new MyClickListener());
    }

    //设置RecyclerView每一项只在底部显示divider
    public class DividerItemDecoration extends Y_DividerItemDecoration {
        public DividerItemDecoration(Context context, int spaceValue, @ColorInt int mColor) {
            super(context, spaceValue, mColor);
        }

        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            // Only the last of the four flags is true; as the comment above says, that side is the
            // bottom, so each item gets a divider below it alone.
            boolean[] result = new boolean[4];
            result[0] = false;
            result[1] = false;
            result[2] = false;
            result[3] = true;
            return result;
        }
    }

    class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnBack:
                    HistoryBloodSugerJianceActivity.this.finish();
                    break;
                case R.id.date1:
                    // A fresh dialog is built on each click from the three label lists.
                    timeDialog = new AlarmDrugDateFinishDialog(HistoryBloodSugerJianceActivity.this, yearList, monthList, dayList);
                    Window window_h = timeDialog.getWindow();
                    WindowManager.LayoutParams lp_h = window_h.getAttributes();
                    lp_h.x = 0; // 新位置X坐标
                    // Setting y to the display height and width to MATCH_PARENT places the dialog
                    // full-width at the bottom of the screen.
                    lp_h.y = HistoryBloodSugerJianceActivity.this.getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
                    lp_h.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp_h.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    // Applies the edited attributes to the dialog window before it is shown.
                    timeDialog.onWindowAttributesChanged(lp_h);
                    timeDialog.setCanceledOnTouchOutside(true);
                    timeDialog.show();
                    // On a pick, the suffixes are stripped, so "05月" becomes "05" and the text
                    // keeps the yyyy-MM-dd form that getTime produced.
                    timeDialog.setDateFinishDialogListener(new AlarmDrugDateFinishDialog.OnDateFinishDialogListener() {
                        @Override
                        public void onClick(String year, String month, String day) {
                            timeDialog.dismiss();
                            date1.setText(year.replace("年", "") + "-" + month.replace("月", "") + "-" + day.replace("日", ""));
                            // Only the bound string changes here; no request is sent until the
                            // query button is pressed.
                            time_start = date1.getText().toString() + " 00:00:00";
                        }
                    });
                    break;
                case R.id.date2:
                    // Same dialog set-up as date1, but the pick writes date2 and time_end.
                    timeDialog = new AlarmDrugDateFinishDialog(HistoryBloodSugerJianceActivity.this, yearList, monthList, dayList);
                    Window window_h2 = timeDialog.getWindow();
                    WindowManager.LayoutParams lp_h2 = window_h2.getAttributes();
                    lp_h2.x = 0; // 新位置X坐标
                    lp_h2.y = HistoryBloodSugerJianceActivity.this.getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
                    lp_h2.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp_h2.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    timeDialog.onWindowAttributesChanged(lp_h2);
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
                    // Re-queries with the range currently held in time_start and time_end.
                    getData();
                    break;
                default:
                    break;
            }
        }
    }
}
