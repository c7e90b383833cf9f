/*
 * Lets the user set a body temperature by scrolling a scale, pick the date and time it was
 * measured, and upload it as one JSON record. onCreate binds the views, shows today's date and the
 * current time, and builds month, day, hour and minute label lists that start at the current
 * value. It then wires the scale (setchi) and the click handlers (setListener). The date and time
 * dialogs write into riqi_xuanze and shijian_input and refuse anything later than the moment the
 * screen opened. Save checks for a stored userID, and postData then reads tvNumber and the two
 * text views to build the request.
 */
package com.prilavan.activity.shoudongceliang;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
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

/**
 * 手动测量体温
 */
public class ShoudongTemperatureActivity extends AppCompatActivity {
    /**
     * Scrolling this scale rewrites tvNumber, and postData reads the temperature from tvNumber
     * rather than from the scale.
     */
    @Bind(R.id.scaleview)
    ScaleView scaleview;
    @Bind(R.id.riqi_xuanze)
    TextView riqi_xuanze;
    @Bind(R.id.shijian_input)
    TextView shijian_input;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.bt_tiwen_save)
    Button bt_tiwen_save;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.btnBack)
    ImageView btnBack;

    @Bind(com.cjj.R.id.title)
    RelativeLayout title;
    /**
     * Both dialogs are built anew on every click and kept in fields so their callbacks can dismiss
     * them.
     */
    private JianCeRiQiDialog startDialog;
    private JianCeShiJianDialog timeDialog;
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    /**
     * Set once in onCreate with the time of day included, so a date picked as today (parsed to
     * midnight) passes the check and any later day fails.
     */
    private Date curDate;//当前日期
    private Date date;//对话框时间
    private SimpleDateFormat formatter;
    /**
     * Also captured once and never refreshed; it is the upper limit for both dialogs.
     */
    private Date curTime;//当前时间
    private Date time;//对话框时间
    private SimpleDateFormat formatTime;
    private String riqi;
    private Date choseDate;
    /**
     * Kept as a field so the failure callback can pass the same request parameters to the error
     * report.
     */
    private Map<String, String> params;
    private int mYear;
    /**
     * One-based, because onCreate adds 1 to Calendar.MONTH.
     */
    private int mMonth;
    private int mDay;
    /**
     * Parses a combined date and time text, so that a date or time choice can be compared with
     * curTime.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private List<String> hourList = new ArrayList<>();
    private List<String> minuteList = new ArrayList<>();
    private int mHour;
    private int mMin;
    private String shijian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoudong_temperature);
        ButterKnife.bind(this);
        tvNumber.setText("36.5");
        center_content.setText("手动测量");
        center_content.setTextColor(Color.parseColor("#ffffff"));
        btnBack.setBackgroundResource(R.mipmap.bluebuttonintitle);
        title.setBackgroundResource(R.mipmap.daohang);
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Non-lenient parsing makes parse throw on an overflowing day instead of rolling it into
        // the next month, and the date dialog returns early on that exception.
        formatter.setLenient(false);
        curDate = new Date(System.currentTimeMillis());//获取当前时间
        choseDate = curDate;
        String dateStr = formatter.format(curDate);
        riqi_xuanze.setText(dateStr);

        formatTime = new SimpleDateFormat("HH:mm");
        curTime = new Date(System.currentTimeMillis());//获取当前时间
        String TimeStr = formatTime.format(curTime);
        shijian_input.setText(TimeStr);

        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the +1 gives the 1 to 12 value used for the labels.
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        Log.d("ShoudongBloodPressureAc", "mHour:" + mHour);
        mMin = c.get(Calendar.MINUTE);
        c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // The list covers the longest month, 31 days; a day the chosen month lacks is refused when
        // the picked date is parsed.
        c.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDay = c.getMaximum(Calendar.DATE);
        int i;
        // Days start at today and wrap around, e.g. mDay 15 gives 15日…31日 then
        // 01日…14日. Zero padding keeps the text parseable as "dd" once 日 is stripped.
        for (i = this.mDay; i <= maxDay; i++) {
            if (i <= 9) {
                dayList.add("0" + i + "日");
            }
            if (i >= 10) {
                dayList.add(i + "日");
            }
        }
        for (i = 1; i < this.mDay; i++) {
            if (i <= 9) {
                dayList.add("0" + i + "日");
            }
            if (i >= 10) {
                dayList.add(i + "日");
            }
        }
        // Months wrap the same way as days. For example, mMonth 11 gives 11月, 12月, then 01月 to
        // 10月.
        for (i = this.mMonth; i <= 12; i++) {
            if (i <= 9) {
                monthList.add("0" + i + "月");
            }
            if (i >= 10) {
                monthList.add(i + "月");
            }
        }
        for (i = 1; i < this.mMonth; i++) {
            if (i <= 9) {
                monthList.add("0" + i + "月");
            }
            if (i >= 10) {
                monthList.add(i + "月");
            }
        }

        // Hours run 0 to 23 starting at the current hour. For example, mHour 22 gives 22时, 23时,
        // then 00时 to 21时.
        for (i = this.mHour; i < 24; i++) {
            if (i <= 9) {
                hourList.add("0" + i + "时");
            }
            if (i >= 10) {
                hourList.add(i + "时");
            }
        }
        for (i = 0; i < this.mHour; i++) {
            if (i <= 9) {
                hourList.add("0" + i + "时");
            }
            if (i >= 10) {
                hourList.add(i + "时");
            }
        }
        Log.d("ShoudongBloodPressureAc", "hourList:" + hourList);

        // Minutes wrap from the current minute through 59 and then 00 up to one before it.
        for (i = mMin; i < 60; i++) {
            if (i <= 9) {
                minuteList.add("0" + i + "分");
            }
            if (i >= 10) {
                minuteList.add(i + "分");
            }
        }
        for (i = 0; i < mMin; i++) {
            if (i <= 9) {
                minuteList.add("0" + i + "分");
            }
            if (i >= 10) {
                minuteList.add(i + "分");
            }
        }
        setchi();
        setListener();
    }


    /**
     * The scale spans 35.0 to 42.0 and starts at 36.5, which matches the text set on tvNumber in
     * onCreate. Locale.US keeps a dot as the decimal mark, so the uploaded Temperature text does
     * not change with the device language.
     */
    public void setchi() {
        scaleview.setMinVal(35.0f);//最小值
        scaleview.setMaxVal(42.0f);//最大值
        scaleview.setCurValue(36.5f);//当前值
        scaleview.setValueType(1);//量尺精度
        scaleview.setOnValueChangedListener(new GraduatedWheelView.OnValueChangedListener() {
            @Override
            public void onChanged(float oldValue, float newValue) {
                tvNumber.setText(String.format(Locale.US, "%.1f", newValue));
            }
        });
    }

    /**
     * Each view gets its own listener instance, and they all dispatch by view id in one shared
     * onClick.
     */
    public void setListener() {
        btnBack.setOnClickListener(new MyClickListener());
        riqi_xuanze.setOnClickListener(new MyClickListener());
        shijian_input.setOnClickListener(new MyClickListener());
        bt_tiwen_save.setOnClickListener(new MyClickListener());
    }

    //上传数据
    public void postData() {
        Map<String, Object> resultData = new HashMap<>();
        // When the text is "0", Temperature is left out and a toast is shown; the same check below
        // then skips the request.
        if (!tvNumber.getText().toString().equals("0")) {
            resultData.put("Temperature", tvNumber.getText().toString());
        } else {
            Toast.makeText(this, "体温错误", Toast.LENGTH_SHORT).show();
        }
        resultData.put("Result", "");
        Map<String, Object> info = new HashMap<>();
        info.put("MachineId", "");//设备编号

        // Joins the date text, a space, the HH:mm text and ":00". For example, a time of 08:30
        // becomes "08:30:00" after the date.
        info.put("MeasureTime", riqi_xuanze.getText().toString() + " " + shijian_input.getText().toString() + ":00");//测量时间
        // Mobile and IdCode come from stored preferences and default to empty strings.
        info.put("Mobile", SPUtils.getString(this, "mobile", ""));//用户手机
        info.put("IdCode", SPUtils.getString(this, "IDcode", ""));//用户身份证
        info.put("MeasureType", "Temperature");//测量类型
        info.put("Data", resultData);
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // The nested maps, including Data, are serialized into one JSON string sent as the info
        // parameter.
        params.put("info", JSONObject.toJSON(info).toString());
        Log.e("tag", "Data:" + JSONObject.toJSON(info).toString());
        if (!tvNumber.getText().toString().equals("0")) {
            // The post runs asynchronously. Success shows a toast and closes the screen. Failure
            // reports the error text with the status code appended, the URL and params, and leaves
            // the screen open.
            MyOkHttp.get().post(this, ConstantsUtils.PUTDATA, params, new RawResponseHandler() {

                @Override
                public void onSuccess(int statusCode, String response) {
                    Toast.makeText(ShoudongTemperatureActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    ShoudongTemperatureActivity.this.finish();
                }

                @Override
                public void onFailure(int statusCode, String error) {
                    SendErrorMessage.sendMessage(ShoudongTemperatureActivity.this, error + statusCode, ConstantsUtils.PUTDATA, params);
                }
            });
        }
    }

    class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnBack:
                    finish();
                    break;
                case R.id.riqi_xuanze:
                    // The dialog gets the wrapped month and day lists, so the current month and
                    // day are shown first.
                    startDialog = new JianCeRiQiDialog(ShoudongTemperatureActivity.this, monthList, dayList);
                    Window dialogWindow = startDialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.x = 0; // 新位置X坐标
                    // The y offset is set to the display height and the width to full screen, and
                    // onWindowAttributesChanged applies these before show.
                    lp.y = getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                    startDialog.onWindowAttributesChanged(lp);
                    startDialog.setCanceledOnTouchOutside(true);//设置点击空白处取消
                    startDialog.show();
                    startDialog.setDateStartDialogListener(new JianCeRiQiDialog.OnDateStartDialogListener() {
                        @Override
                        public void onClick(String month, String day) {
                            startDialog.dismiss();
                            // The year is always mYear. For example, on the 15th of month 5,
                            // picking 06月 and 01日 gives a date in month 6 of this year, which is
                            // later than curDate and is refused.
                            String update = (mYear + "-" + month + "-" + day).replace("年", "").replace("月", "").replace("日", "");
                            Log.d("MyClickListener", update);
                            try {
                                date = formatter.parse(update);//对话框得时间
                            } catch (ParseException e) {
                                e.printStackTrace();
                                return;
                            }
                            Log.d("MyClickListener", "curDate.getTime():" + curDate.toString());
                            // On refusal the date text keeps its earlier value.
                            if (date.getTime() > curDate.getTime()) {
                                choseDate = curDate;
                                Toast.makeText(ShoudongTemperatureActivity.this, "不能超过当前时间", Toast.LENGTH_SHORT).show();
                            } else {
                                riqi = update;
                                riqi_xuanze.setText(riqi);
                                try {
                                    // This keeps the combined date and time from passing curTime.
                                    // For example, with yesterday and 23:00 shown, choosing today
                                    // on a screen opened at 10:00 resets the time to 10:00.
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
                case R.id.shijian_input:
                    // The hour and minute lists start at the hour and minute when the screen
                    // opened.
                    timeDialog = new JianCeShiJianDialog(ShoudongTemperatureActivity.this, hourList, minuteList);
                    Window dialogWindow1 = timeDialog.getWindow();
                    WindowManager.LayoutParams lp1 = dialogWindow1.getAttributes();
                    lp1.x = 0; // 新位置X坐标
                    lp1.y = getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
                    lp1.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                    lp1.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                    timeDialog.onWindowAttributesChanged(lp1);
                    timeDialog.setCanceledOnTouchOutside(true);//设置点击空白处取消
                    timeDialog.show();
                    timeDialog.setTimeDialogListener(new JianCeShiJianDialog.OnTimeDialogListener() {
                        @Override
                        public void onClick(String h, String m) {
                            timeDialog.dismiss();
                            // The picked labels are appended to the shown date. For example, 08时
                            // and 05分 become the date followed by " 08:05", which sdf can parse.
                            String timeUpdate = (riqi_xuanze.getText().toString() + " " + h + ":" + m).replace("时", "").replace("分", "");
                            Log.d("MyClickListener", timeUpdate);
                            try {
                                time = sdf.parse(timeUpdate);//对话框得时间
                                Log.d("MyClickListener", "time.getTime():" + time.toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Log.d("MyClickListener", "curDate.getTime():" + curTime.toString());
                            // A time later than the moment the screen opened resets the field to
                            // that moment.
                            if (time.getTime() > curTime.getTime()) {
                                shijian_input.setText(formatTime.format(curTime));
                                Toast.makeText(ShoudongTemperatureActivity.this, "不能超过当前时间", Toast.LENGTH_SHORT).show();
                            } else {
                                // Only the HH:mm part is stored, because postData adds the seconds
                                // itself.
                                shijian = (h + ":" + m).replace("时", "").replace("分", "");
                                shijian_input.setText(shijian);

                            }
                        }
                    });
                    break;
                case R.id.bt_tiwen_save:
                    // Upload requires a stored userID; without one, a toast asks the user to
                    // complete the ID number, and postData itself sends IdCode, not userID.
                    if (!TextUtils.isEmpty(SPUtils.getString(ShoudongTemperatureActivity.this, "userID", ""))) {
                        postData();
                    } else {
                        Toast.makeText(ShoudongTemperatureActivity.this, "请补全身份证号", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
}
