/*
 * Screen for entering a blood-oxygen reading by hand: a scale from 70 to 100 sets the value, two
 * pop-up pickers choose the measurement date and time, and a save button posts the record.
 * onCreate binds the views, shows the current date and time, and fills the month, day, hour and
 * minute lists the pickers display. It then installs the scale and click listeners. Both picker
 * callbacks check each pick against the moment captured in onCreate and do not keep one that lies
 * later. postData reads the displayed texts directly, so whatever the views show at save time is
 * what gets sent.
 */
package com.prilavan.activity.shoudongceliang;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.github.bzsy.graduatedwheelview.GraduatedWheelView;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.JianCeRiQiDialog;
import com.prilavan.view.JianCeShiJianDialog;
import com.prilavan.view.ScaleView;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShoudongBoActivity extends AppCompatActivity {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(com.cjj.R.id.title)
    RelativeLayout title;
    @Bind(R.id.riqi_xuanze)
    TextView riqi_xuanze;
    @Bind(R.id.shijian_input)
    TextView shijian_input;
    @Bind(R.id.scaleview)
    ScaleView scaleview;
    @Bind(R.id.bt_tiwen_save)
    Button bt_tiwen_save;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    /**
     * The picker dialogs are rebuilt on every tap and kept in these fields so that their own
     * callbacks can dismiss them.
     */
    private JianCeShiJianDialog timeDialog;
    private JianCeRiQiDialog startDialog;
    /**
     * riqi and shijian hold the last accepted picker texts, in yyyy-MM-dd and HH:mm form.
     */
    private String riqi;
    private String shijian;
    /**
     * formatter (yyyy-MM-dd, made non-lenient in onCreate) and formatTime (HH:mm) produce the
     * display texts; formatter also validates picked dates.
     */
    private SimpleDateFormat formatter;
    private SimpleDateFormat formatTime;
    /**
     * curDate and curTime are both taken in onCreate and never reassigned, so every later-than-now
     * check compares against the moment the screen opened.
     */
    private Date curDate;
    private Date date;
    private Date choseDate;
    private Date curTime;
    /**
     * Request parameters of the latest upload, kept in a field so the failure callback can report
     * them.
     */
    private Map<String, String> params;
    /**
     * Current year, month (1-12), day, hour and minute, read once in onCreate. Every picked date
     * is built with mYear, and the other four set where each picker list starts.
     */
    private int mYear;
    //定义月
    private int mMonth;
    //定义日
    private int mDay;
    //定义小时
    private int mHour;
    //定义分钟
    private int mMin;
    /**
     * Parses combined texts such as "yyyy-MM-dd 08:05" for the later-than-now checks; unlike
     * formatter, it keeps default lenient parsing.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private Date time;
    /**
     * Picker entries, each a zero-padded number plus a unit suffix that the callbacks strip before
     * parsing.
     */
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    private List<String> hourList = new ArrayList<>();
    private List<String> minuteList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoudong_bo);
        ButterKnife.bind(this);

        // Matches the scale's starting value set in setchi, so the label is right before the first
        // change.
        tvNumber.setText("95.0");
        //title
        center_content.setText("手动测量");
        center_content.setTextColor(Color.parseColor("#ffffff"));
        btnBack.setBackgroundResource(R.mipmap.bluebuttonintitle);
        title.setBackgroundResource(R.mipmap.daohang);
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Non-lenient parsing makes an impossible date such as 02-30 raise ParseException instead
        // of rolling into the next month.
        formatter.setLenient(false);
        //获得当前日期
        curDate = new Date(System.currentTimeMillis());
        //将当前日期set到chosedate中
        choseDate = curDate;
        // The date field starts at today; postData uses this text as the date part of MeasureTime.
        riqi_xuanze.setText(formatter.format(curDate));

        //时间
        formatTime = new SimpleDateFormat("HH:mm");
        //获得当前时间
        curTime = new Date(System.currentTimeMillis());
        shijian_input.setText(formatTime.format(curTime));

        //获取日历对象
        Calendar mCalendar = Calendar.getInstance();
        //获取当前的年
        mYear = mCalendar.get(Calendar.YEAR);
        //获取当前的月
        mMonth = mCalendar.get(Calendar.MONTH) + 1;
        //获取当前的天
        mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        //获取当前的小时
        mHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        Log.d("ShoudongBloodPressureAc", "mHour:" + mHour);
        //获取当前的分钟
        mMin = mCalendar.get(Calendar.MINUTE);
        //一个月的日期
        Calendar time = Calendar.getInstance();
        // The list covers the longest month, 31 days; a day the chosen month lacks is refused when
        // the picked date is parsed.
        time.set(Calendar.DATE, 1);
        time.roll(Calendar.DATE, -1);
        int maxDate = time.getMaximum(Calendar.DATE);
        // The list starts at today and wraps. With mDay 28 it reads 28日 … 31日,
        // 01日 … 27日. Values below 10 get a leading zero so the text fits yyyy-MM-dd once the
        // suffix is stripped.
        for (int i = mDay; i <= maxDate; i++) {
            // Two separate tests rather than else: for any i exactly one holds, since i <= 9 and i
            // >= 10 split the integers.
            if (i <= 9) {
                dayList.add("0" + i + "日");
            }
            if (i >= 10) {
                dayList.add(i + "日");
            }
        }

        // Second pass appends the days before today, completing the wrap.
        for (int i = 1; i < mDay; i++) {
            if (i <= 9) {
                dayList.add("0" + i + "日");
            }
            if (i >= 10) {
                dayList.add(i + "日");
            }
        }
        //月份
        for (int i = mMonth; i <= 12; i++) {
            if (i <= 9) {
                monthList.add("0" + i + "月");
            }
            if (i >= 10) {
                monthList.add(i + "月");
            }
        }

        // Months before the current one follow the later ones, e.g. with mMonth 10 the list reads
        // 10月, 11月, 12月, 01月 … 09月.
        for (int i = 1; i < mMonth; i++) {
            if (i <= 9) {
                monthList.add("0" + i + "月");
            }
            if (i >= 10) {
                monthList.add(i + "月");
            }
        }

        //小时
        for (int i = mHour; i < 24; i++) {
            if (i <= 9) {
                hourList.add("0" + i + "时");
            }
            if (i >= 10) {
                hourList.add(i + "时");
            }
        }
        // Hours run from the current one to 23, then from 0 up to the previous hour, so the list
        // holds 24 entries.
        for (int i = 0; i < mHour; i++) {
            if (i <= 9) {
                hourList.add("0" + i + "时");
            }
            if (i >= 10) {
                hourList.add(i + "时");
            }
        }

        Log.d("ShoudongBloodPressureAc", "hourList:" + hourList);
        //分钟
        for (int i = mMin; i < 60; i++) {
            if (i <= 9) {
                minuteList.add("0" + i + "分");
            }
            if (i >= 10) {
                minuteList.add(i + "分");
            }
        }
        // Same wrap for minutes: 60 entries starting at the current minute.
        for (int i = 0; i < mMin; i++) {
            if (i <= 9) {
                minuteList.add("0" + i + "分");
            }
            if (i >= 10) {
                minuteList.add(i + "分");
            }
        }
        // The scale and click listeners go in last, after the lists the dialogs are built from
        // have been filled.
        setchi();
        setListener();
    }

    /**
     * 初始化刻度尺
     */
    public void setchi() {
        // The scale spans 70 to 100 and starts at 95, the value tvNumber shows at first.
        scaleview.setMinVal(70f);
        scaleview.setMaxVal(100f);
        scaleview.setCurValue(95f);
        scaleview.setValueType(2);
        scaleview.setOnValueChangedListener(new GraduatedWheelView.OnValueChangedListener() {
            //设置刻度尺变化的监听
            @Override
            public void onChanged(float oldVal, float newVal) {
                // Locale.US keeps a dot as the decimal separator on any device locale, e.g. 96.25
                // shows as "96.3".
                tvNumber.setText(String.format(Locale.US, "%.1f", newVal));
            }

        });
    }

    public void setListener() {
        // Each view gets its own MyClickListener instance, but all of them share the id switch in
        // onClick.
        btnBack.setOnClickListener(new MyClickListener());
        riqi_xuanze.setOnClickListener(new MyClickListener());
        shijian_input.setOnClickListener(new MyClickListener());
        bt_tiwen_save.setOnClickListener(new MyClickListener());

    }

    /**
     * 提交数据
     */
    public void postData() {
        /**
         * 手动血氧数据上传-start
         */
        Map<String, String> data = new HashMap<>();
        // The reading is sent as the label's text, rounded to one decimal place, not as the
        // scale's float.
        data.put("Oxygen", tvNumber.getText().toString());
        data.put("Result", "");
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("MachineId", "");
        // Appends seconds to the shown date and time, e.g. a time of "08:05" ends the value as
        // "08:05:00", giving yyyy-MM-dd HH:mm:ss.
        jsonParams.put("MeasureTime", riqi_xuanze.getText().toString() + " " + shijian_input.getText().toString() + ":00");//测量时间
        // The save button only calls this method when the stored IDcode is non-empty.
        jsonParams.put("Mobile", SPUtils.getString(this, "mobile", ""));
        jsonParams.put("IdCode", SPUtils.getString(this, "IDcode", ""));
        jsonParams.put("MeasureType", "Bo");
        // Data nests as a JSON object inside the record rather than as a string.
        jsonParams.put("Data", data);

        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // The whole record travels as one JSON string in the info field, next to the two key
        // fields.
        params.put("info", JSONObject.toJSON(jsonParams).toString());
        Log.e("tag", "Data:" + JSONObject.toJSON(jsonParams).toString());
        // The post is asynchronous; the screen stays open until the server answers.
        MyOkHttp.get().post(ShoudongBoActivity.this, ConstantsUtils.PUTDATA, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Toast.makeText(ShoudongBoActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                // Closing only on success leaves the entries in place so the user can retry after
                // a failure.
                finish();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Reports the error text with the status code appended, along with the endpoint
                // and the params field.
                SendErrorMessage.sendMessage(ShoudongBoActivity.this, error_msg + statusCode, ConstantsUtils.PUTDATA, params);
            }
        });
        /**
         * 手动血氧数据上传------end
         */
    }


    class MyClickListener implements View.OnClickListener {
        public void onClick(View v) {
            // Dispatches on the id of the tapped view; any id not listed is ignored.
            switch (v.getId()) {
                case R.id.btnBack://标题栏返回按钮
                    finish();
                    break;
                case R.id.riqi_xuanze://日期选择
                    startDialog = new JianCeRiQiDialog(ShoudongBoActivity.this, monthList, dayList);
                    //开始时间
                    android.view.WindowManager.LayoutParams lp = startDialog.getWindow().getAttributes();
                    lp.x = 0; // 新位置X坐标
                    lp.y = getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                    // The attributes are applied before show(), so the dialog opens at full width
                    // with this offset.
                    startDialog.onWindowAttributesChanged(lp);
                    startDialog.setCanceledOnTouchOutside(true);
                    startDialog.show();
                    startDialog.setDateStartDialogListener(new JianCeRiQiDialog.OnDateStartDialogListener() {

                        @Override
                        public void onClick(String month, String day) {
                            startDialog.dismiss();
                            // Builds yyyy-MM-dd from the fixed year, e.g. month "03月" and day
                            // "07日" give mYear-03-07 once the suffixes are stripped.
                            String sdate = (mYear + "-" + month + "-" + day).replace("年", "").replace("月", "").replace("日", "");
                            Log.d("MyClickListener", sdate);
                            try {
                                // Fails for a day the month lacks, such as 04-31, because
                                // formatter is non-lenient; the toast and return leave the field
                                // unchanged.
                                date = formatter.parse(sdate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                Toast.makeText(ShoudongBoActivity.this, "日期无效", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Log.d("MyClickListener", "curDate.getTime():" + curDate.toString());
                            // The parsed date is midnight, so today passes (its midnight precedes
                            // curDate) while any later day, including any month after the current
                            // one, is refused.
                            if (date.getTime() > curDate.getTime()) {
                                choseDate = curDate;
                                Toast.makeText(ShoudongBoActivity.this, "不能超过当前时间", Toast.LENGTH_SHORT).show();
                            } else {
                                riqi = sdate;
                                riqi_xuanze.setText(riqi);
                                try {
                                    // Rechecks the shown time against the new date: 23:00 accepted
                                    // with yesterday's date is reset to the opening time once
                                    // today is chosen, if the screen opened before 23:00.
                                    if (sdf.parse(riqi + " " + shijian_input.getText().toString()).getTime() > curTime.getTime()) {
                                        shijian_input.setText(formatTime.format(curTime));
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            Log.d("MyClickListener", "date.getTime():" + date.toString());
                        }

                    });
                    break;
                case R.id.shijian_input://时间选择

                    timeDialog = new JianCeShiJianDialog(ShoudongBoActivity.this, hourList, minuteList);
                    //开始时间
                    android.view.WindowManager.LayoutParams lp2 = timeDialog.getWindow().getAttributes();
                    lp2.x = 0; // 新位置X坐标
                    lp2.y = getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
                    lp2.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                    lp2.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                    timeDialog.onWindowAttributesChanged(lp2);
                    timeDialog.setCanceledOnTouchOutside(true);
                    timeDialog.show();
                    timeDialog.setTimeDialogListener(new JianCeShiJianDialog.OnTimeDialogListener() {
                        @Override
                        public void onClick(String hour, String minute) {
                            timeDialog.dismiss();
                            // Combines the shown date with the picked hour and minute, e.g. "08时"
                            // and "05分" give "yyyy-MM-dd 08:05" after stripping.
                            String stime = (riqi_xuanze.getText().toString() + " " + hour + ":" + minute).replace("时", "").replace("分", "");
                            Log.d("MyClickListener", stime);
                            try {
                                time = sdf.parse(stime);
                                Log.d("MyClickListener", "time.getTime():" + time.toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Log.d("MyClickListener", "curDate.getTime():" + curTime.toString());
                            // A moment later than the screen's opening resets the field to the
                            // opening time instead of keeping the pick.
                            if (time.getTime() > curTime.getTime()) {
                                shijian_input.setText(formatTime.format(curTime));
                                Toast.makeText(ShoudongBoActivity.this, "不能超过当前时间", Toast.LENGTH_SHORT).show();
                            } else {
                                // Stores the accepted HH:mm text, the same form to which postData
                                // appends seconds.
                                shijian = (hour + ":" + minute).replace("时", "").replace("分", "");
                                shijian_input.setText(shijian);

                            }
                        }
                    });
                    break;//时间选择
                case R.id.bt_tiwen_save://提交
                    // An upload needs a stored IDcode; without one, only a prompt is shown and
                    // nothing is sent.
                    if (!TextUtils.isEmpty(SPUtils.getString(ShoudongBoActivity.this, "IDcode", ""))) {
                        postData();
                    } else {
                        Toast.makeText(ShoudongBoActivity.this, "请补全身份证号", Toast.LENGTH_SHORT).show();
                    }

                    break;
                default:
                    break;
            }
        }
    }

}
