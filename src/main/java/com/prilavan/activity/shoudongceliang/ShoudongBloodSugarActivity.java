/*
 * Lets the user record one blood sugar reading by hand and upload it. onCreate binds the views and
 * shows the current time in riqi_xuanze. It then builds the rotated month, day, hour and minute
 * label lists for the picker dialog, and calls setchi to set up the scale and setListener to route
 * clicks to MyClickListener. Clicking one of the eight rl_ rows highlights it and stores its code
 * in type. The date label opens JianCeTimeDialog, whose pick is parsed and checked against
 * curDate, and the save button calls postData once type and a stored IDcode exist, which posts the
 * tvNumber text, type and measure time as JSON and finishes the activity on success.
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
import com.prilavan.view.JianCeTimeDialog;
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

public class ShoudongBloodSugarActivity extends AppCompatActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(com.cjj.R.id.title)
    RelativeLayout title;
    @Bind(R.id.riqi_xuanze)
    TextView riqi_xuanze;
    @Bind(R.id.scaleview)
    ScaleView scaleview;
    @Bind(R.id.bt_tiwen_save)
    Button bt_tiwen_save;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    /**
     * Eight clickable rows; each has a matching iv_ and tv_ label below, and MyClickListener
     * recolors all of these as one selection group.
     */
    @Bind(R.id.rl_zaocanqian)
    RelativeLayout rl_zaocanqian;
    @Bind(R.id.rl_zaocanhou)
    RelativeLayout rl_zaocanhou;
    @Bind(R.id.rl_wucanqian)
    RelativeLayout rl_wucanqian;
    @Bind(R.id.rl_wucanhou)
    RelativeLayout rl_wucanhou;

    @Bind(R.id.rl_wancanqian)
    RelativeLayout rl_wancanqian;
    @Bind(R.id.rl_wancanhou)
    RelativeLayout rl_wancanhou;
    @Bind(R.id.rl_shuiqian)
    RelativeLayout rl_shuiqian;
    @Bind(R.id.rl_shuihou)
    RelativeLayout rl_shuihou;


    @Bind(R.id.iv_zaocanqian)
    TextView iv_zaocanqian;
    @Bind(R.id.iv_zaocanhou)
    TextView iv_zaocanhou;
    @Bind(R.id.iv_wucanqian)
    TextView iv_wucanqian;

    @Bind(R.id.iv_wucanhou)
    TextView iv_wucanhou;

    @Bind(R.id.iv_wancanqian)
    TextView iv_wancanqian;
    @Bind(R.id.iv_wancanhou)
    TextView iv_wancanhou;

    @Bind(R.id.iv_shuiqian)
    TextView iv_shuiqian;
    @Bind(R.id.iv_shuihou)
    TextView iv_shuihou;

    @Bind(R.id.tv_zaocanqian)
    TextView tv_zaocanqian;
    @Bind(R.id.tv_zaocanhou)
    TextView tv_zaocanhou;
    @Bind(R.id.tv_wucanqian)
    TextView tv_wucanqian;
    @Bind(R.id.tv_wucanhou)
    TextView tv_wucanhou;

    @Bind(R.id.tv_wancanqian)
    TextView tv_wancanqian;
    @Bind(R.id.tv_wancanhou)
    TextView tv_wancanhou;


    @Bind(R.id.tv_shuiqian)
    TextView tv_shuiqian;
    @Bind(R.id.tv_shuihou)
    TextView tv_shuihou;

    /**
     * Shared by onCreate, which writes the start label with it, and by the picker callback, which
     * parses the picked text with it, so the label keeps the yyyy-MM-dd HH:mm layout that postData
     * extends with seconds.
     */
    private SimpleDateFormat formatter;
    /**
     * Snapshot of the moment onCreate ran; it is assigned nowhere else, so a pick is compared with
     * that moment even if the screen has been open a while.
     */
    private Date curDate;
    /**
     * Last time parsed from the picker; it is only read inside that callback.
     */
    private Date date;
    private String shijian;
    //时间
    private int mYear;
    /**
     * mMonth is 1-based and all five fields hold the moment onCreate ran; mYear is also the year
     * given to every picked date, since the dialog offers only month, day, hour and minute.
     */
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMin;
    /**
     * Recreated on each click of riqi_xuanze; the confirm listener dismisses the current instance
     * through this field.
     */
    private com.prilavan.view.JianCeTimeDialog startDialog;
    /**
     * Picker labels, each list starting at the current value and wrapping around, e.g. with the
     * minute at 42, minuteList runs 42分 to 59分 and then 00分 to 41分, so its first entry is the
     * current value.
     */
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    private List<String> hourList = new ArrayList<>();
    private List<String> minuteList = new ArrayList<>();
    /**
     * Request form built by postData and kept in a field so the failure callback can pass the same
     * map to SendErrorMessage.
     */
    private Map<String, String> params;
    private String riqi;
    /**
     * Code sent as BloodsugarType; it is null until a row is clicked, and the save button will not
     * upload while it is null.
     */
    private String type;

       @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoudong_blood_sugar);

           // Must follow setContentView, because binding searches the layout that was just set and
           // every view used below comes from it.
           ButterKnife.bind(this);
           center_content.setText("手动测量");
           center_content.setTextColor(Color.parseColor("#ffffff"));
           btnBack.setBackgroundResource(R.mipmap.bluebuttonintitle);
           title.setBackgroundResource(R.mipmap.daohang);



           //设置默认时间是今天
           formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
           // With leniency off, an out-of-range day or time makes parse throw instead of rolling
           // into the next month, which is what sends the picker callback into its catch block.
           formatter.setLenient(false);
           curDate = new Date(System.currentTimeMillis());//获取当前时间
           riqi_xuanze.setText(formatter.format(curDate));

           final Calendar c2 = Calendar.getInstance();
           mYear = c2.get(Calendar.YEAR);
           // Calendar.MONTH counts from 0, so adding 1 gives the 1..12 value that the month labels
           // use.
           mMonth = c2.get(Calendar.MONTH) + 1;
           mDay = c2.get(Calendar.DAY_OF_MONTH);
           mHour = c2.get(Calendar.HOUR_OF_DAY);
           Log.d("ShoudongBloodPressureAc", "mHour:" + mHour);
           mMin = c2.get(Calendar.MINUTE);

           // The list covers the longest month, 31 days; a day the chosen month lacks is refused
           // when the picked date is parsed.
           Calendar calendar = Calendar.getInstance();
           calendar.set(Calendar.DAY_OF_MONTH, 1);
           calendar.roll(Calendar.DAY_OF_MONTH, -1);
           int MaxDate = calendar.getMaximum(Calendar.DATE);

           // Two loops make one rotated list, first from today up to MaxDate and then from 1 up to
           // yesterday, e.g. mDay 29 gives 29日, 30日, 31日, 01日 ... 28日; values below 10 get a
           // leading zero so the stripped text fits the dd pattern.
           for (int i = mDay; i <= (MaxDate); i++) {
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

           // Same rotation for months, mMonth up to 12 and then 1 up to mMonth minus 1, giving 12
           // entries with no repeats.
           for (int i1 = mMonth; i1 <= (12); i1++) {
               if (i1 <= 9) {

                   monthList.add("0" + i1 + "月");
               }
               if (i1 >= 10) {

                   monthList.add(i1 + "月");
               }

           }
           for (int i2 = 1; i2 < mMonth; i2++) {
               if (i2 <= 9) {

                   monthList.add("0" + i2 + "月");
               }
               if (i2 >= 10) {

                   monthList.add(i2 + "月");
               }

           }
           // Hours cover 00 to 23 starting at mHour, e.g. mHour 15 gives 15时 ... 23时 and then 00时
           // ... 14时, 24 entries.
           for (int i3 = mHour; i3 < 24; i3++) {
               if (i3 <= 9) {

                   hourList.add("0" + i3 + "时");
               }
               if (i3 >= 10) {

                   hourList.add(i3 + "时");
               }

           }
           for (int i4 = 0; i4 < mHour; i4++) {
               if (i4 <= 9) {

                   hourList.add("0" + i4 + "时");
               }
               if (i4 >= 10) {

                   hourList.add(i4 + "时");
               }

           }
           Log.d("ShoudongBloodPressureAc", "hourList:" + hourList);
           // Minutes rotate the same way over 00 to 59, giving 60 entries.
           for (int i5 = mMin; i5 < 60; i5++) {
               if (i5 <= 9) {

                   minuteList.add("0" + i5 + "分");
               }
               if (i5 >= 10) {

                   minuteList.add(i5 + "分");
               }

           }
           for (int i6 = 0; i6 < mMin; i6++) {
               if (i6 <= 9) {

                   minuteList.add("0" + i6 + "分");
               }
               if (i6 >= 10) {

                   minuteList.add(i6 + "分");
               }

           }

           // Matches the scale's starting value set in setchi, so the label is already correct
           // before the first change fires.
           tvNumber.setText("4.0");
           // Both calls come last because they use views that were bound above.
           setchi();
           setListener();

    }

    /**
     * Configures the ScaleView and copies every value change into tvNumber, whose text postData
     * later sends as BloodSugar.
     */
    public void setchi() {
        // Scale range is 1..50, starting at 4.0. Each change is written to tvNumber with one
        // decimal, e.g. 5.27 shows as 5.3. String.format uses Locale.US, so the decimal
        // separator is always a dot.
        scaleview.setMinVal(1);
        scaleview.setMaxVal(50);
        scaleview.setCurValue(4.0f);
        scaleview.setValueType(1);
        scaleview.setOnValueChangedListener(new GraduatedWheelView.OnValueChangedListener() {
            @Override
            public void onChanged(float oldVal, float curVal) {
                tvNumber.setText(String.format(Locale.US, "%.1f", curVal));

            }
        });
    }

    /**
     * Gives each clickable view its own MyClickListener; the class has no fields, so every
     * instance behaves the same and clicks are told apart only by view id.
     */
    public void setListener() {
        btnBack.setOnClickListener(new MyClickListener());
        riqi_xuanze.setOnClickListener(new MyClickListener());
        bt_tiwen_save.setOnClickListener(new MyClickListener());
        rl_zaocanqian.setOnClickListener(new MyClickListener());
        rl_zaocanhou.setOnClickListener(new MyClickListener());
        rl_wucanqian.setOnClickListener(new MyClickListener());
        rl_wucanhou.setOnClickListener(new MyClickListener());
        rl_wancanqian.setOnClickListener(new MyClickListener());
        rl_wancanhou.setOnClickListener(new MyClickListener());
        rl_shuiqian.setOnClickListener(new MyClickListener());
        rl_shuihou.setOnClickListener(new MyClickListener());


    }

    /**
     * Inner class so it can reach the activity's views and fields; the switch picks the action by
     * the clicked view's id, and an id with no case does nothing.
     */
    class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View arg0) {
            switch (arg0.getId()) {
                case R.id.btnBack:
                    finish();
                    break;
                case R.id.riqi_xuanze:
                    // A new dialog is built on every click from the four label lists, which were
                    // filled only once, in onCreate.
                    startDialog = new com.prilavan.view.JianCeTimeDialog(ShoudongBloodSugarActivity.this, monthList, dayList, hourList, minuteList);

                    // Setting the width to MATCH_PARENT and the y offset to the full display
                    // height pushes the dialog down and stretches it across the screen;
                    // onWindowAttributesChanged applies this before show.
                    Window win = startDialog.getWindow();
                    WindowManager.LayoutParams params = win.getAttributes();
                    params.x = 0;
                    params.y = getWindowManager().getDefaultDisplay().getHeight();
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    startDialog.onWindowAttributesChanged(params);
                    startDialog.setCanceledOnTouchOutside(true);
                    startDialog.show();
                    // The listener is set after show, but it runs only when the user confirms,
                    // which is handled on this same thread after this click handler returns.
                    startDialog.setTimeDialogListener(new com.prilavan.view.JianCeTimeDialog.OnTimeDialogListener() {

                        @Override
                        public void onClick(String month, String day, String hour, String minute) {

                            // Dismissed first, so every outcome below, including the invalid-date
                            // and future-time toasts, happens with the dialog closed.
                            startDialog.dismiss();
                            // The year is always mYear, e.g. month 03月, day 07日, hour 09时 and
                            // minute 05分 give mYear-03月-07日 and 09时:05分, and the replace calls
                            // strip them to mYear-03-07 09:05 for the formatter.
                            String strTemp = new StringBuffer().append(mYear)
                                    .append("-").append(month).append("-")
                                    .append(day).toString();
                            String strTemp2 = new StringBuffer().append(hour)
                                    .append(":").append(minute).toString();
                            String daoshijian = strTemp.replace("年", "")
                                    .replace("月", "").replace("日", "")
                                    + " "
                                    + strTemp2.replace("时", "").replace("分",
                                    "");

                            // On a ParseException the toast and return leave both the label and
                            // the date field as they were.
                            try {
                                date = formatter.parse(daoshijian);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                Toast.makeText(ShoudongBloodSugarActivity.this, "日期无效", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Compared with curDate from onCreate, not with the time of the pick;
                            // a rejected value only shows a toast and keeps the old label, which
                            // postData would then send.
                            if (date.getTime() > curDate.getTime()) {
                                Toast.makeText(ShoudongBloodSugarActivity.this, "不能超过当前时间", Toast.LENGTH_SHORT).show();
                            } else {
                                riqi_xuanze.setText(daoshijian);
                            }
                            Log.d("MyClickListener", date.toString());
                            Log.d("MyClickListener", curDate.toString());
                        }
                    });
                    break;
                // Each row case colors its own tv_ and iv_ pair #1ea2fe and the other fourteen
                // views black, so only one row looks selected, and then stores that row's code in
                // type.
                case R.id.rl_zaocanqian:
                    tv_zaocanqian.setTextColor(Color.parseColor("#1ea2fe"));
                    iv_zaocanqian.setTextColor(Color.parseColor("#1ea2fe"));
                    tv_zaocanhou.setTextColor(Color.parseColor("#000000"));
                    iv_zaocanhou.setTextColor(Color.parseColor("#000000"));
                    tv_wucanqian.setTextColor(Color.parseColor("#000000"));
                    iv_wucanqian.setTextColor(Color.parseColor("#000000"));
                    tv_wucanhou.setTextColor(Color.parseColor("#000000"));
                    iv_wucanhou.setTextColor(Color.parseColor("#000000"));
                    tv_wancanqian.setTextColor(Color.parseColor("#000000"));
                    iv_wancanqian.setTextColor(Color.parseColor("#000000"));
                    tv_wancanhou.setTextColor(Color.parseColor("#000000"));
                    iv_wancanhou.setTextColor(Color.parseColor("#000000"));
                    tv_shuiqian.setTextColor(Color.parseColor("#000000"));
                    iv_shuiqian.setTextColor(Color.parseColor("#000000"));
                    tv_shuihou.setTextColor(Color.parseColor("#000000"));
                    iv_shuihou.setTextColor(Color.parseColor("#000000"));
                    // Codes by row as the cases set them: zaocanqian 1; zaocanhou, wucanqian,
                    // wucanhou and wancanhou 2; wancanqian, shuiqian and shuihou 3.
                    type = "1";
                    break;
                case R.id.rl_zaocanhou:
                    tv_zaocanhou.setTextColor(Color.parseColor("#1ea2fe"));
                    iv_zaocanhou.setTextColor(Color.parseColor("#1ea2fe"));
                    tv_zaocanqian.setTextColor(Color.parseColor("#000000"));
                    iv_zaocanqian.setTextColor(Color.parseColor("#000000"));
                    tv_wucanqian.setTextColor(Color.parseColor("#000000"));
                    iv_wucanqian.setTextColor(Color.parseColor("#000000"));
                    tv_wucanhou.setTextColor(Color.parseColor("#000000"));
                    iv_wucanhou.setTextColor(Color.parseColor("#000000"));
                    tv_wancanqian.setTextColor(Color.parseColor("#000000"));
                    iv_wancanqian.setTextColor(Color.parseColor("#000000"));
                    tv_wancanhou.setTextColor(Color.parseColor("#000000"));
                    iv_wancanhou.setTextColor(Color.parseColor("#000000"));
                    tv_shuiqian.setTextColor(Color.parseColor("#000000"));
                    iv_shuiqian.setTextColor(Color.parseColor("#000000"));
                    tv_shuihou.setTextColor(Color.parseColor("#000000"));
                    iv_shuihou.setTextColor(Color.parseColor("#000000"));
                    type = "2";
                    break;
                case R.id.rl_wucanqian:
                    tv_wucanqian.setTextColor(Color.parseColor("#1ea2fe"));
                    iv_wucanqian.setTextColor(Color.parseColor("#1ea2fe"));
                    tv_zaocanhou.setTextColor(Color.parseColor("#000000"));
                    iv_zaocanhou.setTextColor(Color.parseColor("#000000"));
                    tv_zaocanqian.setTextColor(Color.parseColor("#000000"));
                    iv_zaocanqian.setTextColor(Color.parseColor("#000000"));
                    tv_wucanhou.setTextColor(Color.parseColor("#000000"));
                    iv_wucanhou.setTextColor(Color.parseColor("#000000"));
                    tv_wancanqian.setTextColor(Color.parseColor("#000000"));
                    iv_wancanqian.setTextColor(Color.parseColor("#000000"));
                    tv_wancanhou.setTextColor(Color.parseColor("#000000"));
                    iv_wancanhou.setTextColor(Color.parseColor("#000000"));
                    tv_shuiqian.setTextColor(Color.parseColor("#000000"));
                    iv_shuiqian.setTextColor(Color.parseColor("#000000"));
                    tv_shuihou.setTextColor(Color.parseColor("#000000"));
                    iv_shuihou.setTextColor(Color.parseColor("#000000"));
                    type = "2";
                    break;
                case R.id.rl_wucanhou:
                    tv_wucanhou.setTextColor(Color.parseColor("#1ea2fe"));
                    iv_wucanhou.setTextColor(Color.parseColor("#1ea2fe"));
                    tv_wucanqian.setTextColor(Color.parseColor("#000000"));
                    iv_wucanqian.setTextColor(Color.parseColor("#000000"));
                    tv_zaocanhou.setTextColor(Color.parseColor("#000000"));
                    iv_zaocanhou.setTextColor(Color.parseColor("#000000"));
                    tv_zaocanqian.setTextColor(Color.parseColor("#000000"));
                    iv_zaocanqian.setTextColor(Color.parseColor("#000000"));
                    tv_wancanqian.setTextColor(Color.parseColor("#000000"));
                    iv_wancanqian.setTextColor(Color.parseColor("#000000"));
                    tv_wancanhou.setTextColor(Color.parseColor("#000000"));
                    iv_wancanhou.setTextColor(Color.parseColor("#000000"));
                    tv_shuiqian.setTextColor(Color.parseColor("#000000"));
                    iv_shuiqian.setTextColor(Color.parseColor("#000000"));
                    tv_shuihou.setTextColor(Color.parseColor("#000000"));
                    iv_shuihou.setTextColor(Color.parseColor("#000000"));
                    type = "2";
                    break;
                case R.id.rl_wancanqian:
                    tv_wancanqian.setTextColor(Color.parseColor("#1ea2fe"));
                    iv_wancanqian.setTextColor(Color.parseColor("#1ea2fe"));
                    tv_wucanhou.setTextColor(Color.parseColor("#000000"));
                    iv_wucanhou.setTextColor(Color.parseColor("#000000"));
                    tv_wucanqian.setTextColor(Color.parseColor("#000000"));
                    iv_wucanqian.setTextColor(Color.parseColor("#000000"));
                    tv_zaocanhou.setTextColor(Color.parseColor("#000000"));
                    iv_zaocanhou.setTextColor(Color.parseColor("#000000"));
                    tv_zaocanqian.setTextColor(Color.parseColor("#000000"));
                    iv_zaocanqian.setTextColor(Color.parseColor("#000000"));
                    tv_wancanhou.setTextColor(Color.parseColor("#000000"));
                    iv_wancanhou.setTextColor(Color.parseColor("#000000"));
                    tv_shuiqian.setTextColor(Color.parseColor("#000000"));
                    iv_shuiqian.setTextColor(Color.parseColor("#000000"));
                    tv_shuihou.setTextColor(Color.parseColor("#000000"));
                    iv_shuihou.setTextColor(Color.parseColor("#000000"));
                    type = "3";
                    break;
                case R.id.rl_wancanhou:
                    tv_wancanhou.setTextColor(Color.parseColor("#1ea2fe"));
                    iv_wancanhou.setTextColor(Color.parseColor("#1ea2fe"));
                    tv_wancanqian.setTextColor(Color.parseColor("#000000"));
                    iv_wancanqian.setTextColor(Color.parseColor("#000000"));
                    tv_wucanhou.setTextColor(Color.parseColor("#000000"));
                    iv_wucanhou.setTextColor(Color.parseColor("#000000"));
                    tv_wucanqian.setTextColor(Color.parseColor("#000000"));
                    iv_wucanqian.setTextColor(Color.parseColor("#000000"));
                    tv_zaocanhou.setTextColor(Color.parseColor("#000000"));
                    iv_zaocanhou.setTextColor(Color.parseColor("#000000"));
                    tv_zaocanqian.setTextColor(Color.parseColor("#000000"));
                    iv_zaocanqian.setTextColor(Color.parseColor("#000000"));
                    tv_shuiqian.setTextColor(Color.parseColor("#000000"));
                    iv_shuiqian.setTextColor(Color.parseColor("#000000"));
                    tv_shuihou.setTextColor(Color.parseColor("#000000"));
                    iv_shuihou.setTextColor(Color.parseColor("#000000"));
                    type = "2";
                    break;
                case R.id.rl_shuiqian:
                    tv_shuiqian.setTextColor(Color.parseColor("#1ea2fe"));
                    iv_shuiqian.setTextColor(Color.parseColor("#1ea2fe"));
                    tv_wancanhou.setTextColor(Color.parseColor("#000000"));
                    iv_wancanhou.setTextColor(Color.parseColor("#000000"));
                    tv_wancanqian.setTextColor(Color.parseColor("#000000"));
                    iv_wancanqian.setTextColor(Color.parseColor("#000000"));
                    tv_wucanhou.setTextColor(Color.parseColor("#000000"));
                    iv_wucanhou.setTextColor(Color.parseColor("#000000"));
                    tv_wucanqian.setTextColor(Color.parseColor("#000000"));
                    iv_wucanqian.setTextColor(Color.parseColor("#000000"));
                    tv_zaocanhou.setTextColor(Color.parseColor("#000000"));
                    iv_zaocanhou.setTextColor(Color.parseColor("#000000"));
                    tv_zaocanqian.setTextColor(Color.parseColor("#000000"));
                    iv_zaocanqian.setTextColor(Color.parseColor("#000000"));
                    tv_shuihou.setTextColor(Color.parseColor("#000000"));
                    iv_shuihou.setTextColor(Color.parseColor("#000000"));
                    type = "3";
                    break;
                case R.id.rl_shuihou:
                    tv_shuihou.setTextColor(Color.parseColor("#1ea2fe"));
                    iv_shuihou.setTextColor(Color.parseColor("#1ea2fe"));
                    tv_shuiqian.setTextColor(Color.parseColor("#000000"));
                    iv_shuiqian.setTextColor(Color.parseColor("#000000"));
                    tv_wancanhou.setTextColor(Color.parseColor("#000000"));
                    iv_wancanhou.setTextColor(Color.parseColor("#000000"));
                    tv_wancanqian.setTextColor(Color.parseColor("#000000"));
                    iv_wancanqian.setTextColor(Color.parseColor("#000000"));
                    tv_wucanhou.setTextColor(Color.parseColor("#000000"));
                    iv_wucanhou.setTextColor(Color.parseColor("#000000"));
                    tv_wucanqian.setTextColor(Color.parseColor("#000000"));
                    iv_wucanqian.setTextColor(Color.parseColor("#000000"));
                    tv_zaocanhou.setTextColor(Color.parseColor("#000000"));
                    iv_zaocanhou.setTextColor(Color.parseColor("#000000"));
                    tv_zaocanqian.setTextColor(Color.parseColor("#000000"));
                    iv_zaocanqian.setTextColor(Color.parseColor("#000000"));
                    type = "3";
                    break;
                // Saving needs a row choice first; the break leaves the switch before the ID
                // number is checked.
                case R.id.bt_tiwen_save:
                    if(type==null){
                        Toast.makeText(ShoudongBloodSugarActivity.this,"选择时间段",Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // IDcode is read from SPUtils with an empty default; only a non-empty value
                    // reaches postData, and otherwise a toast asks for it.
                    if(!TextUtils.isEmpty(SPUtils.getString(ShoudongBloodSugarActivity.this,"IDcode",""))){
                        postData();
                    }else {
                        Toast.makeText(ShoudongBloodSugarActivity.this,"请补全身份证号",Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * Builds the upload body: map1 holds the reading and its type, map2 wraps it with the measure
     * time and the user fields from SPUtils, and fastjson turns map2 into the info form field.
     */
    public void postData() {

        Map<String,String> map1=new HashMap<>();
        // Sends the label text as it stands, e.g. 5.3 from the scale, not a parsed number; the
        // Locale.US format in setchi keeps the decimal separator a dot.
        map1.put("BloodSugar", tvNumber.getText().toString());
        map1.put("BloodsugarType",type);
        map1.put("Result","");

        Map<String,Object> map2=new HashMap<>();
        map2.put("MachineId", "");
        // The label uses yyyy-MM-dd HH:mm, so appending :00 adds the seconds, e.g. 09:05 becomes
        // 09:05:00.
        map2.put("MeasureTime", riqi_xuanze.getText().toString()+":00");
        // mobile and IDcode default to empty strings; the save button checked IDcode as non-empty
        // before calling this method.
        map2.put("Mobile", SPUtils.getString(this,"mobile",""));
        map2.put("IdCode",SPUtils.getString(this,"IDcode",""));
        map2.put("MeasureType", "BloodSugar");
        map2.put("Data",map1);

        // A new map on each call replaces the field, so the failure callback reports the form from
        // the latest upload.
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // JSONObject.toJSON turns the nested Data map into a nested JSON object inside the info
        // string.
        params.put("info", JSONObject.toJSON(map2).toString());
        Log.e("tag","Data:"+JSONObject.toJSON(map2).toString());

        // Sends params to the ConstantsUtils.PUTDATA address, and the handler below decides the
        // outcome.
        MyOkHttp.get().post(this, ConstantsUtils.PUTDATA, params, new RawResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String response) {
                // Any response that RawResponseHandler passes to onSuccess shows a toast and
                // closes the screen; the response body is not inspected.
                Toast.makeText(ShoudongBloodSugarActivity.this,"上传成功",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Failures keep the user on this screen and are forwarded with error_msg and
                // statusCode joined with no separator, together with the URL and the form that was
                // sent.
                SendErrorMessage.sendMessage(ShoudongBloodSugarActivity.this, error_msg + statusCode, ConstantsUtils.PUTDATA, params);
            }
        });

    }
}
