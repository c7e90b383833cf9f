/*
 * Screen for entering one blood-pressure reading by hand: a high and a low value are typed into
 * two boxes, and a date and time are chosen from picker dialogs before the reading is posted to a
 * server. onCreate binds the views, fills the date and time labels with the current moment, and
 * builds the month, day, hour and minute option lists. setListener then wires the text watchers
 * and a shared click handler. The watchers keep gaoya and diya in step with the boxes, the dialogs
 * write back to the labels, and postData reads all of them. Every "not later than now" check
 * compares against the moment captured in onCreate, not the time of the click.
 */
package com.prilavan.activity.shoudongceliang;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 血压
 */

public class ShoudongBloodPressureActivity extends AppCompatActivity {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(com.cjj.R.id.title)
    RelativeLayout title;
    @Bind(R.id.ed_gaoya)
    EditText ed_gaoya;
    @Bind(R.id.ed_diya)
    EditText ed_diya;
    @Bind(R.id.riqi_xuanze)
    TextView riqi_xuanze;
    @Bind(R.id.shijian_input)
    TextView shijian_input;
    @Bind(R.id.bt_xueya_save)
    Button bt_xueya_save;
    /**
     * Form fields for the upload. They are rebuilt on each postData call and are also handed to
     * the error reporter on failure.
     */
    private Map<String, String> params;
    /**
     * Current year, month (1-12), day, hour and minute, read once in onCreate. mYear is the year
     * for every date picked in the dialog, which offers only months and days.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMin;
    /**
     * Option lists for the pickers, each rotated so the current value comes first.
     */
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    private JianCeRiQiDialog startDialog;
    /**
     * A non-lenient yyyy-MM-dd parser, so an impossible date such as month 02 day 30 fails to
     * parse instead of rolling into the next month.
     */
    private SimpleDateFormat formatter;
    /**
     * The creation-time moment used as the upper limit for chosen dates. It includes the time of
     * day, so a date parsed as midnight today still passes.
     */
    private Date curDate;
    /**
     * Parses the label date plus a time so the full moment can be compared with curTime.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private JianCeShiJianDialog timeDialog;
    private List<String> hourList = new ArrayList<>();
    private List<String> minuteList = new ArrayList<>();
    private String riqi;
    private Date date;
    private Date choseDate;
    /**
     * Mirrors of the two text boxes, updated by the watchers in setListener and null until the
     * user types.
     */
    private String gaoya,diya;
    private SimpleDateFormat formatTime;
    private Date curTime;
    private String shijian;
    private Date time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoudong_blood_pressure);
        ButterKnife.bind(this);
        center_content.setText("手动测量");
        center_content.setTextColor(Color.parseColor("#ffffff"));
        btnBack.setBackgroundResource(R.mipmap.bluebuttonintitle);
        title.setBackgroundResource(R.mipmap.daohang);
        //日期
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        formatter.setLenient(false);
        curDate = new Date(System.currentTimeMillis());
        choseDate=curDate;
        riqi_xuanze.setText(formatter.format(curDate));
        //时间
        formatTime = new SimpleDateFormat("HH:mm");
        curTime = new Date(System.currentTimeMillis());
        shijian_input.setText(formatTime.format(curTime));
        SpannableString ss = new SpannableString("请输入高压 mmHg");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(10, true);//设置字体大小 true表示单位是dp
        // The size span covers the whole hint, making it 10dp while typed text keeps the field's
        // own size. Wrapping it in SpannedString keeps the span on the hint.
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ed_gaoya.setHint(new SpannedString(ss));
        SpannableString ss1 = new SpannableString("请输入低压 mmHg");//定义hint的值
        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(10, true);//设置字体大小 true表示单位是dp
        ss1.setSpan(ass1, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ed_diya.setHint(new SpannedString(ss1));
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding one gives 1-12 to match the labels.
        mMonth = calendar.get(Calendar.MONTH)+1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        Log.d("ShoudongBloodPressureAc", "mHour:" + mHour);
        mMin = calendar.get(Calendar.MINUTE);
        // Set the date to the 1st, then roll back one day. Roll wraps within the month without
        // changing it. The day list covers the longest possible month, and days the chosen
        // month lacks are rejected when the chosen date is parsed.
        Calendar a = Calendar.getInstance();//获取此月最后一天
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        int maxDate = a.getMaximum(Calendar.DATE);
        //日：从今天到月底，再从1日到昨天
        for (int i = mDay; i <= maxDate; i++) {

            // Values 1-9 get a leading zero, and the two conditions never both hold, so each value
            // is added once. With mDay 15 the list runs 15日 to 31日 and then 01日 to 14日.
            if (i <= 9) {
                dayList.add("0" + i + "日");
            }
            if (i >= 10) {
                dayList.add(i + "日");
            }
        }
        // This second pass wraps around to the days before today, completing the cycle.
        for (int i = 1; i < mDay; i++) {

            if (i <= 9) {
                dayList.add("0"+i + "日");
            }
            if (i >= 10) {
                dayList.add(i + "日");
            }
        }

        //月
        for (int i = mMonth; i <= 12; i++) {

            // Months rotate the same way: with mMonth 3 the list is 03月 to 12月 followed by 01月 and
            // 02月.
            if (i <= 9) {
                monthList.add("0"+i + "月");
            }
            if (i >= 10) {
                monthList.add(i + "月");
            }
        }
        for (int i = 1; i < mMonth; i++) {

            if (i <= 9) {
                monthList.add("0"+i + "月");
            }
            if (i >= 10) {
                monthList.add(i + "月");
            }
        }
        //小时

        for (int i = mHour; i < 24; i++) {

            // Hours run 0-23 starting from the current hour; at hour 22 the list is 22时, 23时, 00时,
            // and so on up to 21时.
            if (i <= 9) {
                hourList.add("0"+i + "时");
            }
            if (i >= 10) {
                hourList.add(i + "时");
            }
        }
        for (int i = 0; i < mHour; i++) {

            if (i <= 9) {
                hourList.add("0"+i + "时");
            }
            if (i >= 10) {
                hourList.add(i + "时");
            }
        }
        Log.d("ShoudongBloodPressureAc", "hourList:" + hourList);
        //分钟
        for (int i = mMin; i < 60; i++) {

            // Minutes 0-59 are rotated the same way from the current minute.
            if (i <= 9) {
                minuteList.add("0"+i + "分");
            }
            if (i >= 10) {
                minuteList.add(i + "分");
            }
        }
        for (int i = 0; i < mMin; i++) {

            if (i <= 9) {
                minuteList.add("0"+i + "分");
            }
            if (i >= 10) {
                minuteList.add(i + "分");
            }
        }
        Log.d("ShoudongBloodPressureAc", "minuteList:" + minuteList);

        // Listeners are attached only after the lists are filled, because the click handler hands
        // these lists to the dialogs.
        setListener();

    }

    /**
     * Wires the two text watchers and gives each clickable view its own click handler instance.
     * The handler tells the views apart by id.
     */
    public void setListener() {
        ed_gaoya.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText calls from postData, so clearing a box
                // also clears its mirror.
                gaoya=s.toString();
            }
        });
        ed_diya.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                diya = s.toString();
            }
        });
        btnBack.setOnClickListener(new MyClickListener());
        riqi_xuanze.setOnClickListener(new MyClickListener());
        shijian_input.setOnClickListener(new MyClickListener());
        bt_xueya_save.setOnClickListener(new MyClickListener());
    }

    /**
     * Routes clicks by view id. Back closes the screen, the date and time labels open picker
     * dialogs, and save checks the stored ID number before posting.
     */
    class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //返回
                case R.id.btnBack:
                    finish();
                    break;
                //日期
                case R.id.riqi_xuanze:
                    // A fresh dialog is built on each click from the current lists.
                    startDialog = new JianCeRiQiDialog(ShoudongBloodPressureActivity.this, monthList, dayList);
                    Window dialogWindow = startDialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.x = 0; // 新位置X坐标
                    // Setting y to the display height pushes the dialog to the bottom edge, and
                    // MATCH_PARENT makes it span the full width.
                    lp.y = getWindowManager().getDefaultDisplay().getHeight();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                    startDialog.onWindowAttributesChanged(lp);
                    startDialog.setCanceledOnTouchOutside(true); // 点击窗口外关闭
                    startDialog.show();
                    // The listener is attached after show and receives the picked month and day
                    // strings with their suffix characters.
                    startDialog.setDateStartDialogListener(new JianCeRiQiDialog.OnDateStartDialogListener() {
                        @Override
                        public void onClick(String month, String day) {
                            startDialog.dismiss();
                            String mDate = mYear + "-" + month + "-" + day;
                            // Stripping the suffixes turns month 03月 and day 05日 into year-03-05
                            // for formatter.
                            mDate = mDate.replace("年", "").replace("月", "").replace("日", "");
                            Log.d("MyClickListener", mDate);
                            try {
                                date = formatter.parse(mDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                // A day the chosen month lacks ends up here, and the label keeps
                                // its old value.
                                Toast.makeText(ShoudongBloodPressureActivity.this, "日期无效，请重新选择", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Log.d("MyClickListener", "curDate.getTime():" +curDate.toString());
                            // A future date is refused and the date label is left unchanged.
                            if(date.getTime() > curDate.getTime()){
                                choseDate=curDate;
                                Toast.makeText(ShoudongBloodPressureActivity.this, "不能超过当前时间", Toast.LENGTH_SHORT).show();
                            }else{
                                riqi=mDate;
                                riqi_xuanze.setText( riqi);
                                try {
                                    // Picking yesterday, setting 23:00, and then picking today
                                    // gives a moment after curTime. The combined moment is
                                    // therefore rechecked, and the time label falls back to
                                    // curTime if it is later.
                                    if (sdf.parse(riqi + " " + shijian_input.getText().toString()).getTime() > curTime.getTime()) {
                                        shijian_input.setText(formatTime.format(curTime));
                                        Toast.makeText(ShoudongBloodPressureActivity.this, "不能超过当前时间", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            Log.d("MyClickListener","date.getTime():"+date.toString());
                        }
                    });
                    break;
                  //时间
                case R.id.shijian_input:
                    timeDialog = new JianCeShiJianDialog(ShoudongBloodPressureActivity.this, hourList, minuteList);
                    Window dialogWindow1 = timeDialog.getWindow();
                    WindowManager.LayoutParams windowManager = dialogWindow1.getAttributes();
                    windowManager.x = 0; // 新位置X坐标
                    windowManager.y = getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
                    windowManager.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                    windowManager.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                    timeDialog.onWindowAttributesChanged(windowManager);
                    timeDialog.setCanceledOnTouchOutside(true); // 点击窗口外关闭
                    timeDialog.show();
                    timeDialog.setTimeDialogListener(new JianCeShiJianDialog.OnTimeDialogListener() {
                        @Override
                        public void onClick(String hour, String minute) {
                            timeDialog.dismiss();
                            // The time is checked against the date currently shown in the label;
                            // for example, date 14时:07分 becomes date 14:07 after stripping.
                            String dateS = riqi_xuanze.getText().toString()+ " "+hour + ":" + minute;
                            dateS = dateS.replace("时", "").replace("分", "");
                            Log.d("MyClickListener", dateS);
                            try {
                                time = sdf.parse(dateS);
                                Log.d("MyClickListener", "time.getTime():" +time.toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Log.d("MyClickListener", "curDate.getTime():" +curTime.toString());
                            // A picked time later than curTime is refused and the label is reset
                            // to curTime. Otherwise the label shows HH:mm, the same layout
                            // formatTime writes and postData reads.
                            if(time.getTime() > curTime.getTime()){
                                shijian_input.setText(formatTime.format(curTime));
                                Toast.makeText(ShoudongBloodPressureActivity.this, "不能超过当前时间", Toast.LENGTH_SHORT).show();
                            }else{
                                shijian = hour + ":" + minute;
                                shijian = shijian.replace("时", "").replace("分", "");
                                shijian_input.setText(shijian);
                            }
                        }
                    });
                    break;
                  //保存
                case R.id.bt_xueya_save:
                    // Upload requires an ID number saved under the IDcode key, and an empty or
                    // absent value only shows a prompt.
                    if(!TextUtils.isEmpty( SPUtils.getString(ShoudongBloodPressureActivity.this,"IDcode",""))){
                        postData();
                    }else{
                        Toast.makeText(ShoudongBloodPressureActivity.this, "请补全身份证号", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
    /**
     * Validates the two readings and posts them. A check that fails shows a toast, and only the
     * range checks still go on to the emptiness test before posting.
     */
    public void postData(){
        Map datamap = new HashMap();
        // Both mirrors must be non-empty before they are parsed as integers.
        if ((diya != null) && !diya.equals("") &&(gaoya!=null)&&!gaoya.equals("")) {
            int dy = Integer.valueOf(diya);
            int gy = Integer.valueOf(gaoya);
            // Low must be strictly below high: 120 and 80 continue, while 80 and 80 stop here.
            if (dy >= gy) {
                Toast.makeText(this, "低压值不可高于高压值，请重新输入", Toast.LENGTH_SHORT).show();
            }else{
                if((gaoya!=null)&&!gaoya.equals("")) {
                    // Each value must lie in 40-250. A value out of range clears its box, which
                    // empties its mirror too through the watcher.
                    if (Integer.valueOf(gaoya) >= Integer.valueOf("40") && Integer.valueOf(gaoya) <= Integer.valueOf("250")) {
                        datamap.put("HighPressure", gaoya);
                    } else {
                        Toast.makeText(this, "输入的值超出范围，请重新输入", Toast.LENGTH_SHORT).show();
                        ed_gaoya.setText("");
                    }
                }
                if ((diya !=null)&& !diya.equals("")) {
                    if (Integer.valueOf(diya) >= Integer.valueOf("40") && Integer.valueOf(diya) <= Integer.valueOf("250")) {
                        datamap.put("LowPressure", diya);
                    } else {
                        Toast.makeText(this, "输入的值超出范围，请重新输入", Toast.LENGTH_SHORT).show();
                        ed_diya.setText("");
                    }
                }
                // Result is sent empty, as MachineId is below.
                datamap.put("Result", "");
                Map info = new HashMap();
                info.put("MachineId", "");
                // The label date and time plus :00 seconds give a yyyy-MM-dd HH:mm:ss string.
                info.put("MeasureTime", riqi_xuanze.getText().toString() + " " + shijian_input.getText().toString() + ":00");
                info.put("Mobile", SPUtils.getString(this, "mobile", ""));
                info.put("IdCode", SPUtils.getString(this, "IDcode", ""));
                info.put("MeasureType", "BloodPressure");
                info.put("Data", datamap);
                params = new HashMap<>();
                // Credential fields are sent with every upload, followed by the reading as a JSON
                // string under info.
                params.put("key_id", "YOUR_KEY_ID");
                params.put("key_secret", "YOUR_KEY_SECRET");
                params.put("info", JSONObject.toJSON(info).toString());

                // A box cleared by the range check stops the request here. With high 260 and low
                // 80, ed_gaoya is emptied above and nothing is posted, even though datamap was
                // partly filled.
                if (!TextUtils.isEmpty( ed_gaoya.getText())&&! TextUtils.isEmpty(ed_diya.getText())){
                    Log.e("tag", "Data:" + JSONObject.toJSON(info).toString());
                    MyOkHttp.get().post(this, ConstantsUtils.PUTDATA, params, new RawResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, String response) {
                            // On success the screen closes, so a new reading needs a fresh launch.
                            Toast.makeText(ShoudongBloodPressureActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            // A failure passes the message with the status code appended, the
                            // endpoint and the same params to the error reporter. The screen stays
                            // open so the user can retry.
                            SendErrorMessage.sendMessage(ShoudongBloodPressureActivity.this, error_msg + statusCode, ConstantsUtils.PUTDATA, params);
                            Log.e("tag", "Data:" + error_msg);
                        }
                    });
                }
            }

        }else {
            Toast.makeText(this,  "输入不能为空，请重新输入", Toast.LENGTH_SHORT).show();
        }

    }
}
