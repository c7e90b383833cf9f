/*
 * Screen where the user enters a waist and a hip measurement on two sliding scales, picks a date
 * and time no later than the moment the screen opened, and uploads the pair with their ratio.
 * onCreate binds the views, shows today's date and the current time, and builds wrapped label
 * lists that the date and time picker dialogs are filled from. One click listener routes the back,
 * date, time and save clicks; the dialog callbacks check each choice and write it back into the
 * text views. postData later reads those same text views, so the displayed text is the only state
 * carried from entry to upload.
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShoudongWhrActivity extends AppCompatActivity {

    @Bind(R.id.bt_yaotunbi_save)
    Button bt_yaotunbi_save;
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
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.scaleview_yaowei)
    ScaleView scaleview_yaowei;
    @Bind(R.id.scaleview_tunwei)
    ScaleView scaleview_tunwei;
    @Bind(R.id.tvNumber_tunwei)
    TextView tvNumber_tunwei;

    /**
     * date and time hold the last parsed picker choices; curDate and curTime are both "now" as of
     * onCreate and serve as the upper limit for every choice.
     */
    private Date date, time, curDate, choseDate, curTime;
    private SimpleDateFormat formatter, formatTime;
    /**
     * mMonth is 1-based (Calendar's month plus one), so it can be used directly as a label number.
     */
    private int mYear, mMonth, mDay, mHour, mMin;
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    private List<String> hourList = new ArrayList<>();
    private List<String> minuteList = new ArrayList<>();

    /**
     * Parses the combined "date time" text, e.g. "…-05 14:30", when checking whether a chosen
     * moment lies in the future.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private JianCeRiQiDialog startDialog;
    private JianCeShiJianDialog timeDialog;
    private String riqi;
    private String shijian;
    /**
     * Kept as a field so the failure callback can send the same request parameters along with the
     * error.
     */
    private Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoudong_whr);

        // Must run after setContentView, because the bound views are looked up in the inflated
        // layout; every widget field is null until then.
        ButterKnife.bind(this);

        // Matches the start value set on both scales in setchi, so the labels are right before any
        // scale is moved.
        tvNumber.setText("80");
        tvNumber_tunwei.setText("80");

        center_content.setText("手动测量");
        center_content.setTextColor(Color.parseColor("#ffffff"));
        btnBack.setBackgroundResource(R.mipmap.bluebuttonintitle);
        title.setBackgroundResource(R.mipmap.daohang);

        formatter = new SimpleDateFormat("yyyy-MM-dd");
        curDate = new Date(System.currentTimeMillis());
        // Until the user picks a date, the chosen date is today.
        choseDate = curDate;
        riqi_xuanze.setText(formatter.format(curDate));

        formatTime = new SimpleDateFormat("HH:mm");
        // Taken separately from curDate, this instant is the upper limit both dialog callbacks
        // compare against for the rest of the screen's life.
        curTime = new Date(System.currentTimeMillis());
        shijian_input.setText(formatTime.format(curTime));

        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        Log.d("ShoudongBloodPressureAc", "mHour:" + mHour);
        mMin = c.get(Calendar.MINUTE);

        // Number of days in the current month
        Calendar a = Calendar.getInstance();
        a.set(Calendar.DATE, 1);
        // The list covers the longest month, 31 days; a day the chosen month lacks is refused when
        // the picked date is checked.
        a.roll(Calendar.DATE, -1);
        int maxDate = a.getMaximum(Calendar.DATE);
        // Day labels start at today and wrap round. With mDay 29 the order is 29, 30, 31,
        // 01 … 28, each zero-padded with a "日" suffix.
        for (int i = mDay; i <= maxDate; i++) {
            // Both branches test the same number, so exactly one label is added per day; values 1
            // to 9 gain a leading zero so the text later parses as a two-digit field.
            if (i <= 9) {
                dayList.add("0" + i + "日");
            }
            if (i >= 10) {
                dayList.add(i + "日");
            }
        }
        for (int i = 1; i < mDay; i++) {
            if (i <= 9) {
                dayList.add("0" + i + "日");
            }
            if (i >= 10) {
                dayList.add(i + "日");
            }
        }
        // Months wrap the same way as days: with mMonth 10 the list is 10, 11, 12, 01 … 09. The
        // year is always mYear, so a later month of that year is turned down by the future-date
        // check.
        for (int i = mMonth; i <= 12; i++) {
            if (i <= 9) {
                monthList.add("0" + i + "月");
            }
            if (i >= 10) {
                monthList.add(i + "月");
            }
        }
        for (int i = 1; i < mMonth; i++) {
            if (i <= 9) {
                monthList.add("0" + i + "月");
            }
            if (i >= 10) {
                monthList.add(i + "月");
            }
        }

        // Hours wrap from the current hour: with mHour 22 the list is 22, 23, 00 … 21, each
        // suffixed "时".
        for (int i = mHour; i < 24; i++) {
            if (i <= 9) {
                hourList.add("0" + i + "时");
            }
            if (i >= 10) {
                hourList.add(i + "时");
            }
        }
        for (int i = 0; i < mHour; i++) {
            if (i <= 9) {
                hourList.add("0" + i + "时");
            }
            if (i >= 10) {
                hourList.add(i + "时");
            }
        }

        Log.d("ShoudongBloodPressureAc", "hourList:" + hourList);

        // Minutes wrap from the current minute in the same way, over 0 to 59, suffixed "分".
        for (int j = mMin; j < 60; j++) {
            if (j <= 9) {
                minuteList.add("0" + j + "分");
            }
            if (j >= 10) {
                minuteList.add(j + "分");
            }
        }
        for (int j = 0; j < mMin; j++) {
            if (j <= 9) {
                minuteList.add("0" + j + "分");
            }
            if (j >= 10) {
                minuteList.add(j + "分");
            }
        }
        // Scales and listeners are set up only after the label lists are full, since the dialogs
        // opened from the listeners read them.
        setchi();
        setListener();

    }

    /**
     * Sets both scales to the range 0 to 150 starting at 80, and mirrors every change into its
     * label.
     */
    public void setchi() {
        scaleview_yaowei.setMinVal(0);
        scaleview_yaowei.setMaxVal(150);
        scaleview_yaowei.setCurValue(80);
        scaleview_yaowei.setValueType(1);
        scaleview_yaowei.setOnValueChangedListener(new GraduatedWheelView.OnValueChangedListener() {
            @Override
            public void onChanged(float oldValue, float newValue) {
                // The label is formatted with a US locale so it always uses a dot decimal point,
                // which lets Double.parseDouble in postData read it back; 72.46 shows as "72.5".
                tvNumber.setText(String.format(Locale.US, "%.1f", newValue));

            }
        });
        scaleview_tunwei.setMinVal(0);
        scaleview_tunwei.setMaxVal(150);
        scaleview_tunwei.setCurValue(80);
        scaleview_tunwei.setValueType(2);
        scaleview_tunwei.setOnValueChangedListener(new GraduatedWheelView.OnValueChangedListener() {
            @Override
            public void onChanged(float oldValue, float newValue) {
                tvNumber_tunwei.setText(String.format(Locale.US, "%.1f", newValue));

            }
        });
    }

    /**
     * Each view gets its own listener instance, though all share one switch on the clicked view's
     * id.
     */
    public void setListener() {
        btnBack.setOnClickListener(new MyClickListener());
        riqi_xuanze.setOnClickListener(new MyClickListener());
        shijian_input.setOnClickListener(new MyClickListener());
        bt_yaotunbi_save.setOnClickListener(new MyClickListener());
    }


    class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Only the four ids wired in setListener reach this switch; any other id falls through
            // with no action.
            switch (v.getId()) {
                case R.id.btnBack:
                    finish();
                    break;
                case R.id.riqi_xuanze:
                    startDialog = new JianCeRiQiDialog(ShoudongWhrActivity.this, monthList, dayList);
                    WindowManager.LayoutParams dialogParamsStart = startDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                    dialogParamsStart.x = 0;
                    // A y offset equal to the display height together with full width sends the
                    // dialog to the bottom edge of the screen.
                    dialogParamsStart.y = getWindowManager().getDefaultDisplay().getHeight();
                    dialogParamsStart.width = WindowManager.LayoutParams.MATCH_PARENT;
                    dialogParamsStart.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    startDialog.onWindowAttributesChanged(dialogParamsStart);
                    startDialog.setCanceledOnTouchOutside(true);
                    startDialog.show();
                    startDialog.setDateStartDialogListener(new JianCeRiQiDialog.OnDateStartDialogListener() {
                        @Override
                        public void onClick(String start_month, String start_day) {
                            startDialog.dismiss();
                            // Builds "year-MM-dd" from the picked labels, e.g. mYear with "03月"
                            // and "31日" gives "…-03-31" once the suffixes are removed, which
                            // matches formatter's pattern.
                            String date1 = mYear + "-" + start_month + "-" + start_day;
                            date1 = date1.replace("年", "");
                            date1 = date1.replace("月", "");
                            date1 = date1.replace("日", "");
                            Log.d("MyClickListener", date1);
                            try {
                                // If parsing fails, date keeps its previous value, which stays
                                // null when no date was parsed before.
                                date = formatter.parse(date1);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Log.d("MyClickListener", "curDate.getTime():" + curDate.toString());
                            // The parsed date is midnight while curDate carries the time of day,
                            // so today passes and only later days are turned down; the shown date
                            // stays unchanged.
                            if (date.getTime() > curDate.getTime()) {
                                choseDate = curDate;
                                Toast.makeText(ShoudongWhrActivity.this, "不能超过当前时间", Toast.LENGTH_SHORT).show();
                            } else if (!formatter.format(date).equals(date1)) {
                                Toast.makeText(ShoudongWhrActivity.this, "日期无效", Toast.LENGTH_SHORT).show();
                            } else {
                                // Only an accepted date reaches the text view, which the time
                                // dialog and postData both read.
                                riqi = date1;
                                riqi_xuanze.setText(riqi);
                                try {
                                    // Picking today after an earlier day can put the already shown
                                    // time in the future, so in that case the time is reset to
                                    // curTime.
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
                    timeDialog = new JianCeShiJianDialog(ShoudongWhrActivity.this, hourList, minuteList);
                    WindowManager.LayoutParams dialogParamsTime = timeDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                    dialogParamsTime.x = 0;
                    dialogParamsTime.y = getWindowManager().getDefaultDisplay().getHeight();
                    dialogParamsTime.width = WindowManager.LayoutParams.MATCH_PARENT;
                    dialogParamsTime.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    timeDialog.onWindowAttributesChanged(dialogParamsTime);
                    timeDialog.setCanceledOnTouchOutside(true);
                    timeDialog.show();
                    timeDialog.setTimeDialogListener(new JianCeShiJianDialog.OnTimeDialogListener() {
                        @Override
                        public void onClick(String start_hour, String start_minute) {
                            timeDialog.dismiss();
                            // Joins the shown date with the picked labels, e.g. "…-05 14时:30分"
                            // becomes "…-05 14:30" after both suffixes are removed.
                            String time1 = riqi_xuanze.getText().toString() + " " + start_hour + ":" + start_minute;
                            time1 = time1.replace("时", "");
                            time1 = time1.replace("分", "");
                            Log.d("MyClickListener", time1);
                            try {
                                time = sdf.parse(time1);
                                Log.d("MyClickListener", "time.getTime():" + time.toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Log.d("MyClickListener", "curDate.getTime():" + curTime.toString());
                            // A time later than curTime is replaced by curTime itself rather than
                            // left as it was.
                            if (time.getTime() > curTime.getTime()) {
                                shijian_input.setText(formatTime.format(curTime));
                                Toast.makeText(ShoudongWhrActivity.this, "不能超过当前时间", Toast.LENGTH_SHORT).show();
                            } else {
                                // The accepted time goes into the text view as plain "HH:mm", the
                                // form postData appends seconds to.
                                shijian = start_hour + ":" + start_minute;
                                shijian = shijian.replace("时", "");
                                shijian = shijian.replace("分", "");
                                shijian_input.setText(shijian);
                            }


                        }
                    });
                    break;
                case R.id.bt_yaotunbi_save:
                    // Upload is allowed only when a non-empty "userID" is stored in preferences;
                    // otherwise nothing is sent.
                    if (!TextUtils.isEmpty(SPUtils.getString(ShoudongWhrActivity.this, "userID", ""))) {
                        postData();
                    } else {
                        Toast.makeText(ShoudongWhrActivity.this, "请补全身份证号", Toast.LENGTH_SHORT).show();
                    }


                    break;
            }
        }
    }

    /**
     * Reads both measurements from their labels, checks their ratio and, if it passes, posts the
     * record; success closes the screen, failure is passed to the error reporter.
     */
    public void postData() {
        double waist = Double.parseDouble(tvNumber.getText().toString());
        double hip = Double.parseDouble(tvNumber_tunwei.getText().toString());
        double ratio;
        // A hip of zero would divide by zero, so it is treated as out of range.
        if (hip != 0) {
            // The ratio is a percentage: waist 70.5 and hip 90 give 78.33…, while both at the
            // starting 80 give 100.
            ratio = (waist / hip * 100);
            // Only ratios from 40 to 200 inclusive are uploaded; anything outside shows a toast
            // and sends nothing.
            if (ratio < 40 || ratio > 200) {
                Toast.makeText(this, "比例超出范围", Toast.LENGTH_SHORT).show();
            } else {
                Map<String, Object> map = new HashMap<>();
                Map<String, String> mapdata = new HashMap<>();
                mapdata.put("Waistline", tvNumber.getText().toString());
                mapdata.put("Hipline", tvNumber_tunwei.getText().toString());
                // Locale.US symbols keep the dot decimal point whatever the device locale, so
                // 78.333… is sent as "78.33".
                DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                mapdata.put("Whr", df.format(ratio));
                mapdata.put("Result", "");
                map.put("MachineId", "");
                // Yields "yyyy-MM-dd HH:mm:ss" with seconds fixed at zero, built from the two
                // labels as shown rather than from the parsed Date fields.
                map.put("MeasureTime", riqi_xuanze.getText().toString() + " " + shijian_input.getText().toString() + ":00");
                map.put("Mobile", SPUtils.getString(this, "mobile", ""));
                map.put("IdCode", SPUtils.getString(this, "IDcode", ""));
                map.put("MeasureType", "Whr");
                map.put("Data", mapdata);
                // A fresh map on each upload, so the failure callback reports the parameters of
                // this request.
                params = new HashMap<>();
                params.put("key_id", "YOUR_KEY_ID");
                params.put("key_secret", "YOUR_KEY_SECRET");
                // The whole record, including the nested measurement map, is serialised to one
                // JSON string sent as a single form field.
                params.put("info", JSONObject.toJSON(map).toString());
                Log.e("tag", "Data:" + JSONObject.toJSON(map).toString());
                MyOkHttp.get().post(this, ConstantsUtils.PUTDATA, params, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        Toast.makeText(ShoudongWhrActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                        // The screen closes only on success; on failure it stays open so the user
                        // can save again.
                        finish();
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // The status code is appended to the message text before it is passed on
                        // with the endpoint and parameters.
                        SendErrorMessage.sendMessage(ShoudongWhrActivity.this, error_msg + statusCode, ConstantsUtils.PUTDATA, params);
                    }
                });
            }
        } else {
            // Reached when the hip reads zero; shows the same out-of-range message.
            Toast.makeText(this, "比例超出范围", Toast.LENGTH_SHORT).show();
        }
    }

}
