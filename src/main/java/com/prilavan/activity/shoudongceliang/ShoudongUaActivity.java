/*
 * Screen for entering a uric acid reading in mmol/L by hand, with a measurement date and time, and
 * uploading it. onCreate binds the views, shows the current date and time, and builds month, day,
 * hour and minute label lists that start at the current value; MyClickListener hands these lists
 * to the picker dialogs and checks each pick against the moment captured at startup. Saving calls
 * postData, which validates the text kept in niaosuan by the watcher, builds a JSON payload and
 * posts it. A successful upload closes the screen, and a failure is passed to SendErrorMessage.
 */
package com.prilavan.activity.shoudongceliang;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.JianCeRiQiDialog;
import com.prilavan.view.JianCeShiJianDialog;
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

/**
 * 手动测量-血尿酸
 */
public class ShoudongUaActivity extends AppCompatActivity {

    @Bind(R.id.bt_niaosuan_save)
    Button bt_niaosuan_save;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(com.cjj.R.id.title)
    RelativeLayout title;
    @Bind(R.id.ed_niaosuan)
    EditText ed_niaosuan;
    /**
     * Latest text of the input field, copied by the watcher in setListener; it stays null until
     * the first edit, which postData checks for.
     */
    private String niaosuan;
    @Bind(R.id.riqi_xuanze)
    TextView riqi_xuanze;
    @Bind(R.id.shijian_input)
    TextView shijian_input;
    /**
     * Month as 1 to 12, not Calendar's zero-based value.
     */
    private int mMonth;
    private int mYear;
    /**
     * Month labels such as "03月", ordered from the current month onward and passed to the date
     * dialog.
     */
    private List<String> monthList;
    private JianCeRiQiDialog startDialog;
    private String riqi;
    private List<String> dayList;
    private int mDay;
    private Date date;
    /**
     * Moment the screen opened; later dates are refused. It is never refreshed, so "now" means
     * when onCreate ran.
     */
    private Date curDate;
    private Date choseDate;
    /**
     * Set non-lenient in onCreate, so a day the month lacks throws ParseException instead of
     * rolling into the next month.
     */
    private SimpleDateFormat formatter;
    /**
     * Parses the shown date and time together when a picked date or time is checked.
     */
    SimpleDateFormat sdf;
    private JianCeShiJianDialog timeDialog;
    private String shijian;
    /**
     * Upper bound for time checks, taken once in onCreate like curDate.
     */
    private Date curTime;
    private Date time;
    private List<String> hourList;
    private List<String> minuteList;
    /**
     * Held in a field so the failure callback can pass the exact map that was sent.
     */
    private Map<String, String> params;
    private SimpleDateFormat formatTime;
    private int mHour;
    private int mMin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoudong_ua);
        // Must run before any view field is used; until then every @Bind field is null.
        ButterKnife.bind(this);
        monthList = new ArrayList<String>();
        dayList = new ArrayList<String>();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        hourList = new ArrayList<String>();
        minuteList = new ArrayList<String>();
        center_content.setText("手动测量");
        center_content.setTextColor(Color.parseColor("#ffffff"));
        btnBack.setBackgroundResource(R.mipmap.bluebuttonintitle);
        title.setBackgroundResource(R.mipmap.daohang);

        SpannableString ss = new SpannableString("请输入尿酸 mmol/L");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(10, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ed_niaosuan.setHint(new SpannedString(ss));//一定要进行转换,否则属性会消失
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        formatter.setLenient(false);
        curDate = new Date(System.currentTimeMillis());//获取当前时间
        choseDate = curDate;
        String str = formatter.format(curDate);
        riqi_xuanze.setText(str);
        formatTime = new SimpleDateFormat("HH:mm");
        // Read separately from curDate, so the two can differ by a few milliseconds.
        curTime = new Date(System.currentTimeMillis());
        String mytime = formatTime.format(curTime);
        shijian_input.setText(mytime);
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 numbers used in the labels.
        mMonth = c.get(Calendar.MONTH) + 1;//获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
        mHour = c.get(Calendar.HOUR_OF_DAY);
        Log.d("ShoudongBloodPressureAc", "mHour:" + mHour);
        mMin = c.get(Calendar.MINUTE);

        // The list covers the longest month, 31 days; a day the chosen month lacks is refused when
        // the picked date is parsed.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        // getMaximum gives the largest value DATE can take in any month, so maxDate is 31 whatever
        // the current month.
        int maxDate = a.getMaximum(Calendar.DATE);
        //计算当前日期到月末的日期
        for (int i = mDay; i <= maxDate; i++) {
            // Single digits get a leading zero, so "05日" becomes "05" once the suffix is stripped.
            if (i <= 9) {
                dayList.add("0" + i + "日");
            }
            if (i >= 10) {
                dayList.add(i + "日");
            }
        }
        //计算1号到当前日期的日期
        for (int i = 1; i < mDay; i++) {
            if (i <= 9) {
                dayList.add("0" + i + "日");
            }
            if (i >= 10) {
                dayList.add(i + "日");
            }
        }
        //计算当前月份到年末的月份
        for (int i = mMonth; i <= 12; i++) {
            if (i <= 9) {
                monthList.add("0" + i + "月");
            }
            if (i >= 10) {
                monthList.add(i + "月");
            }
        }
        //计算1月到当前月份的月份
        for (int i = 1; i < mMonth; i++) {
            if (i <= 9) {
                monthList.add("0" + i + "月");
            }
            if (i >= 10) {
                monthList.add(i + "月");
            }
        }
        //计算当前小时到末尾的小时数
        for (int i = mHour; i < 24; i++) {
            if (i <= 9) {
                hourList.add("0" + i + "时");
            }
            if (i >= 10) {
                hourList.add(i + "时");
            }
        }
        //计算0时到当前时间的小时数
        for (int i = 0; i < mHour; i++) {
            if (i <= 9) {
                hourList.add("0" + i + "时");
            }
            if (i >= 10) {
                hourList.add(i + "时");
            }
        }
        Log.d("ShoudongBloodPressureAc", "hourList:" + hourList);
        //计算当前分钟到最后的分钟数
        for (int i = mMin; i < 60; i++) {
            if (i <= 9) {
                minuteList.add("0" + i + "分");
            }
            if (i >= 10) {
                minuteList.add(i + "分");
            }
        }
        //计算最开始到当前分钟的分钟数
        for (int i = 0; i < mMin; i++) {
            if (i <= 9) {
                minuteList.add("0" + i + "分");
            }
            if (i >= 10) {
                minuteList.add(i + "分");
            }
        }
        // Registered last, once the lists the dialogs need are filled.
        setListener();
    }

    /**
     * Only afterTextChanged does any work. Each clickable view gets its own MyClickListener, and
     * that listener dispatches on the view id.
     */
    public void setListener() {
        ed_niaosuan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                niaosuan = s.toString();
            }
        });
        btnBack.setOnClickListener(new MyClickListener());
        riqi_xuanze.setOnClickListener(new MyClickListener());
        shijian_input.setOnClickListener(new MyClickListener());
        bt_niaosuan_save.setOnClickListener(new MyClickListener());
    }


    class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnBack:
                    finish();
                    break;
                case R.id.riqi_xuanze:
                    // A new dialog is built on every tap from the same shared lists.
                    startDialog = new JianCeRiQiDialog(ShoudongUaActivity.this, monthList, dayList);
                    WindowManager.LayoutParams p1 = startDialog.getWindow().getAttributes();
                    p1.x = 0;
                    // The y offset is the full display height. Together with full width and
                    // content height, these attributes are applied before show.
                    p1.y = getWindowManager().getDefaultDisplay().getHeight();
                    p1.width = ViewGroup.LayoutParams.MATCH_PARENT;//对话框宽度
                    p1.height = ViewGroup.LayoutParams.WRAP_CONTENT;//高度自适应
                    startDialog.onWindowAttributesChanged(p1);
                    startDialog.setCanceledOnTouchOutside(true);
                    startDialog.show();
                    startDialog.setDateStartDialogListener(new JianCeRiQiDialog.OnDateStartDialogListener() {
                        @Override
                        public void onClick(String month, String day) {
                            startDialog.dismiss();
                            // The year is always the current one. For example, mYear with "03月"
                            // and "05日" becomes "<year>-03月-05日", and the replaces below reduce it
                            // to "<year>-03-05".
                            String str = mYear + "-" + month + "-" + day;
                            str = str.replace("年", "");
                            str = str.replace("月", "");
                            str = str.replace("日", "");
                            Log.d("MyClickListener", str);
                            try {
                                // The strict formatter rejects a pick such as 02月 with 30日. The
                                // toast then reports a missing date, and the return leaves the
                                // shown date unchanged.
                                date = formatter.parse(str);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                Toast.makeText(ShoudongUaActivity.this, "日期不存在", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Log.d("MyClickListener", "curDate.getTime():" + curDate.toString());
                            // A parsed date is midnight of that day, so today passes and only
                            // later days are refused.
                            if (date.getTime() > curDate.getTime()) {
                                choseDate = curDate;
                                Toast.makeText(ShoudongUaActivity.this, "不能超过当前时间", Toast.LENGTH_SHORT).show();
                            } else {
                                riqi = str;
                                riqi_xuanze.setText(riqi);
                                try {
                                    // Combines the new date with the time already shown. If that
                                    // lands after curTime, for example moving to today while 23:00
                                    // is shown and the screen opened at 14:00, the time resets to
                                    // 14:00.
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
                    timeDialog = new JianCeShiJianDialog(ShoudongUaActivity.this, hourList, minuteList);
                    WindowManager.LayoutParams p2 = timeDialog.getWindow().getAttributes();
                    p2.x = 0;
                    p2.y = getWindowManager().getDefaultDisplay().getHeight();
                    p2.width = ViewGroup.LayoutParams.MATCH_PARENT;//对话框宽度
                    p2.height = ViewGroup.LayoutParams.WRAP_CONTENT;//高度自适应
                    timeDialog.onWindowAttributesChanged(p2);
                    timeDialog.setCanceledOnTouchOutside(true);
                    timeDialog.show();
                    timeDialog.setTimeDialogListener(new JianCeShiJianDialog.OnTimeDialogListener() {
                        @Override
                        public void onClick(String hour, String minute) {
                            timeDialog.dismiss();
                            // Uses the date as shown, so "<date> 09时:30分" becomes "<date> 09:30"
                            // after the suffixes are removed.
                            String str = riqi_xuanze.getText().toString() + " " + hour + ":" + minute;
                            str = str.replace("时", "");
                            str = str.replace("分", "");
                            Log.d("MyClickListener", str);
                            try {
                                time = sdf.parse(str);
                                Log.d("MyClickListener", "time.getTime():" + time.toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Log.d("MyClickListener", "curDate.getTime():" + curTime.toString());
                            // A time later than startup, on the shown date, is replaced by the
                            // startup time instead of the pick.
                            if (time.getTime() > curTime.getTime()) {
                                shijian_input.setText(formatTime.format(curTime));
                                Toast.makeText(ShoudongUaActivity.this, "不能超过当前时间", Toast.LENGTH_SHORT).show();
                            } else {
                                // Keeps the picked time as "HH:mm", for example "09:30".
                                shijian = hour + ":" + minute;
                                shijian = shijian.replace("时", "");
                                shijian = shijian.replace("分", "");
                                shijian_input.setText(shijian);
                            }
                        }
                    });

                    break;
                case R.id.bt_niaosuan_save:
                    // Saving requires a stored userID; without one the toast asks the user to
                    // complete the ID number, and nothing is sent.
                    if (!TextUtils.isEmpty(SPUtils.getString(ShoudongUaActivity.this, "userID", ""))) {
                        postData();
                    } else {
                        Toast.makeText(ShoudongUaActivity.this, "请补全身份证号",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;

            }

        }
    }

    public void postData() {
        Map<String, Object> data = new HashMap<>();
        // Covers both a field never edited (null) and one cleared back to empty.
        if (niaosuan == null || niaosuan.equals("")) {
            Toast.makeText(this, "输入不能为空，请重新输入", Toast.LENGTH_SHORT).show();
            ed_niaosuan.setText("");
            return;
        }
        try {
            // The parse here is only a check, and it guarantees that the parses in the range test
            // below cannot throw.
            Double.parseDouble(niaosuan);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "输入格式不正确，请重新输入", Toast.LENGTH_SHORT).show();
            return;
        }
        // The bounds are 30/1000 = 0.03 and 1000/1000 = 1.0, both inclusive. So "0.42" passes,
        // while "420" and "0.029" are refused, and "NaN" fails both comparisons and is refused
        // too.
        if (!(Double.parseDouble(niaosuan) >= Double.parseDouble("30") / 1000 && Double.parseDouble(niaosuan) <= Double.parseDouble("1000") / 1000)) {
            Toast.makeText(this, "您输入的数值超出人类范围", Toast.LENGTH_SHORT).show();
            return;
        }
        // US symbols force a dot as the decimal separator whatever the device locale. The pattern
        // keeps two decimals, so "0.5" becomes "0.50" and "0.456" becomes "0.46".
        DecimalFormat format = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        double Ua = Double.parseDouble(niaosuan);
        data.put("Ua", format.format(Ua));
        data.put("Result", "");
        Map<String, Object> map = new HashMap<>();
        map.put("MachineId", "");
        // Built from the two displayed fields as "yyyy-MM-dd HH:mm:00", with seconds always zero.
        map.put("MeasureTime", riqi_xuanze.getText().toString() + " " + shijian_input.getText().toString() + ":00");
        // Both the mobile number and ID code fall back to empty strings when nothing is stored.
        map.put("Mobile", SPUtils.getString(ShoudongUaActivity.this, "mobile", ""));
        map.put("IdCode", SPUtils.getString(ShoudongUaActivity.this, "IDcode", ""));
        map.put("MeasureType", "Ua");
        map.put("Data", data);
        // Rebuilt on every call, so a retry sends the current reading and time.
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // The outer map, with the reading map nested under "Data", is sent as one JSON string in
        // the "info" parameter.
        params.put("info", JSONObject.toJSON(map).toString());
        // This checks the field itself rather than niaosuan; the two match after any edit, because
        // the watcher copies each change.
        if (!TextUtils.isEmpty(ed_niaosuan.getText())) {
            MyOkHttp.get().post(this, ConstantsUtils.PUTDATA, params, new RawResponseHandler() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    // Closing the screen on success prevents the same reading being sent twice
                    // from this screen.
                    Toast.makeText(ShoudongUaActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    finish();
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    // The error text and the status code are joined with no separator, so
                    // "timeout" and 500 become "timeout500".
                    SendErrorMessage.sendMessage(ShoudongUaActivity.this, error_msg + statusCode, ConstantsUtils.PUTDATA, params);
                }
            });
        }
    }
}
