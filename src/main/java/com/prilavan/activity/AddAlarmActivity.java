/*
 * Shows a form for creating or editing a medication reminder and posts it to the server. onCreate
 * binds the views, reads the launch extras in initView, fills the picker option lists in initData
 * and then attaches click handling. The "where" extra picks the mode: "1" prefills an existing
 * reminder identified by zid and shows the stop button, while "2" prefills the drug name from a
 * medicine entry. Pickers write their choices straight into the display TextViews, and saving
 * reads those texts back, validates them and sends them in saveData. After a successful save or
 * delete the activity broadcasts the change and finishes; in mode "2" it first removes the source
 * medicine entry through deleteData.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.AlarmDrugCountDialog;
import com.prilavan.view.AlarmDrugDateFinishDialog;
import com.prilavan.view.AlarmDrugDateStartDialog;
import com.prilavan.view.AlarmDrugTimeDialog;
import com.prilavan.view.ChangeDatePopwindow;
import com.prilavan.view.songyao.CustomDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, so every view registered in setListener is handled by one switch
 * in onClick, keyed by view id.
 */
public class AddAlarmActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.add_alarm_Back)
    ImageView add_alarm_Back;//回退按钮
    @Bind(R.id.center_content)
    TextView center_content;//标题
    @Bind(R.id.add_alarm_save)
    TextView add_alarm_save;//保存按钮
    @Bind(R.id.add_alarm_drugname)
    EditText add_alarm_drugname;//药名
    @Bind(R.id.add_alarm_rec_count)
    RelativeLayout add_alarm_rec_count;//剂量布局,包含个数和类型
    @Bind(R.id.add_alarm_rec_time)
    RelativeLayout add_alarm_rec_time;//服用时间布局
    @Bind(R.id.add_alarm_rec_datestart)
    RelativeLayout add_alarm_rec_datestart;//开始时间布局
    @Bind(R.id.add_alarm_rec_datefinish)
    RelativeLayout add_alarm_rec_datefinish;//结束日期布局
    @Bind(R.id.add_alarm_drugwho)
    EditText add_alarm_drugwho;//服用药者
    @Bind(R.id.add_alarm_count_text)
    TextView add_alarm_count_text;//显示剂量个数和类型
    @Bind(R.id.add_alarm_time_text)
    TextView add_alarm_time_text;//显示服用时间
    @Bind(R.id.add_alarm_datestart_text)
    TextView add_alarm_datestart_text;//显示开始时间
    @Bind(R.id.add_alarm_datefinish_text)
    TextView add_alarm_datefinish_text;//显示结束时间
    @Bind(R.id.add_alarm_drugstop)
    TextView add_alarm_drugstop;//停止提醒
    @Bind(R.id.add_alarm_img)
    ImageView add_alarm_img;//where为1时隐藏
    //剂量单位选择
    private AlarmDrugCountDialog countDialog;
    //时间选择
    private AlarmDrugTimeDialog timeDialog;
    //开始日期选择
    private AlarmDrugDateStartDialog startDialog;
    //结束日期选择
    private AlarmDrugDateFinishDialog finishDialog;

    private List<String> countList = new ArrayList<>();//剂量个数数据
    private List<String> kindsList = new ArrayList<>();//剂量类型
    private List<String> contentList = new ArrayList<>();//用餐前后
    private List<String> hourList = new ArrayList<>();//小时
    private List<String> minuteList = new ArrayList<>();//分钟

    /**
     * Parsed only in the save handler from the two date texts, then compared to reject an end date
     * before the start date.
     */
    private Date startDate, endDate;
    /**
     * mYear, mMonth and mDay hold today's date, taken in initData, and are the preselected value
     * whenever a date popup opens; mMonth is one-based.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private CustomDialog dialog;
    /**
     * Holds the parameters of the most recent request; each request method replaces it, and the
     * failure callbacks read this field when they report an error.
     */
    private Map<String, String> params;
    /**
     * Launch mode from the "where" extra: "1" edits an existing reminder, "2" creates one from a
     * medicine entry, and anything else, including null when the extra is absent, starts a blank
     * reminder.
     */
    private String where = "";
    /**
     * tixingID and tixingName are set only in mode "2"; tixingID is sent as the reminder's zid and
     * later as the entry to delete.
     */
    private String tixingID = "";
    private String tixingName = "";
    /**
     * Id of the reminder being edited in mode "1", sent by both the save request and the
     * stop-reminder request.
     */
    private String zid = "";
    /**
     * startTime and endTime stay empty until a save attempt copies a configured date text into
     * them; empty means no date range, and nothing here clears them between attempts.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_alarm);
        // Binding must come before initView, which reads and writes the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        // Listeners are attached last, after initData has filled the lists that the dialogs need.
        setListener();
    }

    private void initView() {
        Intent intent = getIntent();
        where = intent.getStringExtra("where");
        // A missing "where" extra leaves where null, so both branches are skipped and the form
        // stays blank.
        if (where != null && where.equals("1")) {
            zid = intent.getStringExtra("zid");
            add_alarm_drugstop.setVisibility(View.VISIBLE);
            add_alarm_img.setVisibility(View.GONE);
            center_content.setText(intent.getStringExtra("content_name"));
            add_alarm_drugname.setText(intent.getStringExtra("drugName"));
            add_alarm_drugwho.setText(intent.getStringExtra("drugWho"));
            add_alarm_count_text.setText(intent.getStringExtra("drugCount"));
            add_alarm_count_text.setTextColor(getResources().getColor(R.color.alarm_gray));
            // Rebuilds the time as meal setting, a space, then the time, which is the same shape
            // the time picker writes, so an unchanged edit is saved in the same form.
            add_alarm_time_text.setText(intent.getStringExtra("content") + " " + intent.getStringExtra("takeTime"));
            add_alarm_time_text.setTextColor(getResources().getColor(R.color.alarm_gray));
            // Dates still showing 未配置 keep their layout colour; only configured dates get the gray
            // used for filled-in values.
            if (!intent.getStringExtra("startTime").equals("未配置")) {
                add_alarm_datestart_text.setTextColor(getResources().getColor(R.color.alarm_gray));
            }
            add_alarm_datestart_text.setText(intent.getStringExtra("startTime"));
            if (!intent.getStringExtra("endTime").equals("未配置")) {
                add_alarm_datefinish_text.setTextColor(getResources().getColor(R.color.alarm_gray));
            }
            add_alarm_datefinish_text.setText(intent.getStringExtra("endTime"));
        } else if (where != null && where.equals("2")) {
            // Mode "2" prefills only the drug name, so dose and time must still be configured
            // before saving.
            tixingID = intent.getStringExtra("medicineID");
            tixingName = intent.getStringExtra("medicineName");
            add_alarm_drugname.setText(tixingName);
        }

    }

    private void initData() {
        // countList and kindsList feed the dose dialog, which joins the picked count and unit with
        // no space, e.g. "0.5" and "片" give "0.5片".
        countList.add("0.5");
        countList.add("1");
        countList.add("2");
        countList.add("3");
        countList.add("4");
        countList.add("5");
        countList.add("6");
        countList.add("7");
        countList.add("8");
        countList.add("9");
        countList.add("10");

        kindsList.add("袋");
        kindsList.add("支");
        kindsList.add("剂");
        kindsList.add("粒");
        kindsList.add("片");

        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1: the first month reads as 0 and is stored as
        // 1.
        mMonth = ca.get(Calendar.MONTH) + 1;
        mDay = ca.get(Calendar.DAY_OF_MONTH);

        contentList.add("餐前");
        contentList.add("餐中");
        contentList.add("餐后");
        contentList.add("无餐饮说明");

        // Both branches append the same unpadded text, so the hours run from "0时" to "23时", 24
        // entries in all.
        for (int i = 0; i < 24; i++) {
            if (i <= 9) {
                hourList.add(i + "时");
            }
            if (i >= 10) {
                hourList.add(i + "时");
            }
        }
        // Minutes below 10 get a leading zero, giving 60 entries from "00分" to "59分"; with hour
        // "7时" and meal setting "餐后" the time text reads "餐后 7时05分".
        for (int i = 0; i < 60; i++) {
            if (i <= 9) {
                minuteList.add("0" + i + "分");
            }
            if (i >= 10) {
                minuteList.add(i + "分");
            }
        }
    }

    /**
     * add_alarm_img and the two EditTexts get no listener here. add_alarm_drugstop is made visible
     * only in mode "1".
     */
    private void setListener() {
        add_alarm_Back.setOnClickListener(this);
        add_alarm_save.setOnClickListener(this);
        add_alarm_rec_count.setOnClickListener(this);
        add_alarm_rec_time.setOnClickListener(this);
        add_alarm_rec_datestart.setOnClickListener(this);
        add_alarm_rec_datefinish.setOnClickListener(this);
        add_alarm_drugstop.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //回退
            case R.id.add_alarm_Back:
                finish();
                break;
            //保存提醒
            case R.id.add_alarm_save:
                // The pattern parses the "year-month-day" text written by the date popups. A text
                // that fails to parse is only logged, and the Date field keeps its earlier value.
                final DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                // A date is copied into startTime or endTime only once its text differs from 未配置;
                // otherwise the field keeps whatever an earlier attempt stored.
                if (!add_alarm_datestart_text.getText().equals("未配置")) {
                    startTime = add_alarm_datestart_text.getText() + "";
                    try {
                        startDate = df.parse(startTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Log.d("AddAlarmActivity", "startDate:" + startDate);
                }
                if (!add_alarm_datefinish_text.getText().equals("未配置")) {
                    endTime = add_alarm_datefinish_text.getText() + "";
                    try {
                        endDate = df.parse(endTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Log.d("AddAlarmActivity", "endDate:" + endDate);
                }
                // The checks run in order, and the first failing one shows a toast and stops the
                // save: name, then dose, then time, then the date pair. For example, a start date
                // set with the end left at 未配置 leaves endTime empty and lands on the 请填写结束时间
                // branch.
                if (add_alarm_drugname.getText().toString().equals("")) {
                    Toast.makeText(this, "药品名称未填写", Toast.LENGTH_SHORT).show();
                } else if (add_alarm_count_text.getText().equals("未配置")) {
                    Toast.makeText(this, "请配置服用剂量", Toast.LENGTH_SHORT).show();
                } else if (add_alarm_time_text.getText().equals("未配置")) {
                    Toast.makeText(this, "请配置服用时间", Toast.LENGTH_SHORT).show();
                } else if (!startTime.equals("") && endTime.equals("")) {
                    Toast.makeText(this, "请填写结束时间", Toast.LENGTH_SHORT).show();
                } else if (!endTime.equals("") && startTime.equals("")) {
                    Toast.makeText(this, "请填写开始时间", Toast.LENGTH_SHORT).show();
                } else if (!startTime.equals("") && !endTime.equals("")) {
                    // Dates are compared as epoch milliseconds, so equal start and end dates pass
                    // and a one-day range is allowed.
                    if (endDate.getTime() < startDate.getTime()) {
                        Toast.makeText(this, "结束时间不得小于开始时间", Toast.LENGTH_SHORT).show();
                    } else {
                        saveData();
                    }
                } else {
                    // Reached when both date strings are empty, meaning a reminder with no date
                    // range.
                    saveData();
                }
                break;
            //选择剂量
            case R.id.add_alarm_rec_count:
                countDialog = new AlarmDrugCountDialog(this, countList, kindsList);
                // The window attributes are changed before show. Setting x to 0, y to the display
                // height and full width pushes the dialog to the bottom edge, spanning the screen.
                WindowManager.LayoutParams p = countDialog.getWindow().getAttributes();
                p.x = 0;
                p.y = getWindowManager().getDefaultDisplay().getHeight(); //设置y坐标
                p.width = ViewGroup.LayoutParams.MATCH_PARENT; // 设置宽度
                p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                countDialog.onWindowAttributesChanged(p);//设置生效
                countDialog.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
                countDialog.show();
                // The callback dismisses the dialog and writes count plus unit straight into the
                // display text, which saveData later sends as take_amount.
                countDialog.setCountDialogListener(new AlarmDrugCountDialog.OnCountDialogListener() {
                    @Override
                    public void onClick(String count, String kinds) {
                        countDialog.dismiss();
                        add_alarm_count_text.setText(count + kinds);
                        add_alarm_count_text.setTextColor(getResources().getColor(R.color.alarm_gray));
                    }
                });
                break;
            //选择时间
            case R.id.add_alarm_rec_time:
                // Uses the same bottom placement as the dose dialog; the chosen meal setting, hour
                // and minute become the take_time text.
                timeDialog = new AlarmDrugTimeDialog(this, contentList, hourList, minuteList);
                WindowManager.LayoutParams timeParams = timeDialog.getWindow().getAttributes();
                timeParams.x = 0;
                timeParams.y = getWindowManager().getDefaultDisplay().getHeight(); //设置y坐标
                timeParams.width = ViewGroup.LayoutParams.MATCH_PARENT; // 设置宽度
                timeParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                timeDialog.onWindowAttributesChanged(timeParams);//设置生效
                timeDialog.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
                timeDialog.show();
                timeDialog.setTimeDialogListener(new AlarmDrugTimeDialog.OnTimeDialogListener() {
                    @Override
                    public void onClick(String content, String hour, String minute) {
                        timeDialog.dismiss();
                        add_alarm_time_text.setText(content + " " + hour + minute);
                        add_alarm_time_text.setTextColor(getResources().getColor(R.color.alarm_gray));
                    }
                });
                break;
            //开始日期时间
            case R.id.add_alarm_rec_datestart:
                final String[] startDates = new String[10];

                ChangeDatePopwindow pwd = new ChangeDatePopwindow(this);
                //设置默认选中的日期
                pwd.setDate(mYear + "", mMonth + "", mDay + "");
                // Gravity.BOTTOM with zero offsets places the popup at the window bottom. Each
                // time it opens with today preselected, not the date already shown.
                pwd.showAtLocation(add_alarm_rec_datestart, Gravity.BOTTOM, 0, 0);
                pwd.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {

                    @Override
                    public void onClick(String year, String month, String day) {
                        StringBuilder sb = new StringBuilder();

                        String monthdd = year.substring(0, year.length() - 1);
                        String daydd = month.substring(0, day.length() - 1);
                        startDates[0] = year + "-" + month + "-" + day;
                        startDates[1] = monthdd + "-" + daydd + "-" + day;
                        // Only the display text is updated: the parts are joined with "-" and any
                        // 年, 月 or 日 characters are removed, so the save handler can parse the text
                        // with its yyyy-MM-dd pattern.
                        add_alarm_datestart_text.setText((year + "-" + month + "-" + day).replace("年", "").replace("月", "").replace("日", ""));
                    }
                });
                break;
            //结束日期
            case R.id.add_alarm_rec_datefinish:
                final String[] endDates = new String[10];
                ChangeDatePopwindow pwd1 = new ChangeDatePopwindow(this);
                //设置默认选中的日期
                pwd1.setDate(mYear + "", mMonth + "", mDay + "");
                // Anchored to the start-date row as well; with Gravity.BOTTOM the position is
                // taken from the window, not from the anchor view.
                pwd1.showAtLocation(add_alarm_rec_datestart, Gravity.BOTTOM, 0, 0);
                pwd1.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {

                    @Override
                    public void onClick(String year, String month, String day) {

                        String monthdd = year.substring(0, year.length() - 1);
                        String daydd = month.substring(0, day.length() - 1);
                        endDates[0] = year + "-" + month + "-" + day;
                        endDates[1] = monthdd + "-" + daydd + "-" + day;
                        // Same text building as the start date; saving compares the two parsed
                        // results.
                        add_alarm_datefinish_text.setText((year + "-" + month + "-" + day).replace("年", "").replace("月", "").replace("日", ""));
                    }
                });
                break;
            //停止提醒
            case R.id.add_alarm_drugstop:
                // The stop-reminder flow opens a confirmation dialog whose ok button deletes the
                // reminder on the server.
                dialog = new CustomDialog(this, R.style.customDialog, R.layout.custome_dialog);
                dialog.show();
                TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                final TextView ok = (TextView) dialog.findViewById(R.id.ok);
                final TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
                TextView tv_content1 = (TextView) dialog.findViewById(R.id.tv_content1);
                ok.setTextColor(getResources().getColor(R.color.app_lan));
                ok.setBackgroundColor(Color.parseColor("#ffffff"));
                cancel.setTextColor(getResources().getColor(R.color.app_lan));
                tv_content1.setVisibility(View.VISIBLE);
                tv_content.setText("确定要删除这条提醒吗?");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Sends the reminder id zid as "info", a value set only in mode "1", which
                        // is the one mode that shows this button.
                        String url = ConstantsUtils.BaseURL + "medicineRemindDeleteJson.html";
                        params = new HashMap<>();
                        params.put("key_id", "YOUR_KEY_ID");
                        params.put("key_secret", "YOUR_KEY_SECRET");
                        params.put("info", zid);
                        MyOkHttp.get().post(AddAlarmActivity.this, url, params, new RawResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, String response) {
                                // Only HTTP 200 counts as success: a broadcast with delete=1 is
                                // sent, then the activity finishes.
                                if (statusCode == 200) {
                                    //发送广播
                                    Intent intent = new Intent("com.example.dllo.broadcast.delete");
                                    intent.putExtra("delete", "1");
                                    sendBroadcast(intent);
                                    Toast.makeText(AddAlarmActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(AddAlarmActivity.this, "发生未知错误", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, String error) {
                                // On failure, the error text and status are joined and reported
                                // with the endpoint and the params field. The dialog stays open.
                                SendErrorMessage.sendMessage(AddAlarmActivity.this, error + statusCode, ConstantsUtils.BaseURL + "medicineRemindDeleteJson.html", params);
                            }
                        });
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Builds one JSON object from every form value and sends it as a string under "info",
     * alongside the two key parameters, to the reminder save endpoint.
     */
    private void saveData() {
        String url = ConstantsUtils.BaseURL + "medicineRemindJson.html";
        params = new HashMap<>();
        JSONObject object = new JSONObject();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // The mode decides zid and distinction. Mode "1" sends the edited reminder's zid with
        // distinction "0", mode "2" sends tixingID with "1", and a blank reminder sends only
        // distinction "1" with no zid.
        if (where != null && where.equals("1")) {
            try {
                object.put("zid", zid);
                object.put("distinction", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (where != null && where.equals("2")) {
            try {
                object.put("zid", tixingID);
                object.put("distinction", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                object.put("distinction", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            // Values go in as displayed text, so take_amount and take_time carry the dialog-built
            // strings, and start_time and end_time are empty strings when no range was set. userid
            // is read through SPUtils with an empty default.
            object.put("userid", SPUtils.get(AddAlarmActivity.this, "userID", "") + "");
            object.put("take_name", add_alarm_drugwho.getText() + "");
            object.put("drugs_name", add_alarm_drugname.getText() + "");
            object.put("take_amount", add_alarm_count_text.getText() + "");
            object.put("take_time", add_alarm_time_text.getText() + "");
            object.put("start_time", startTime);
            object.put("end_time", endTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("info", object.toString());
        Log.d("AddAlarmActivity", object.toString());
        MyOkHttp.get().post(AddAlarmActivity.this, url, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.d("AddAlarmActivity", response.toString());
                // Only status 200 is acted on; any other status just logs the response and leaves
                // the form open with no message.
                if (statusCode == 200) {
                    Toast.makeText(AddAlarmActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    //发送广播
                    Intent intent = new Intent("com.example.dllo.broadcast.add");
                    intent.putExtra("add", "1");
                    sendBroadcast(intent);
                    // In mode "2", finishing waits for deleteData, so the screen closes only once
                    // the source medicine entry is also removed.
                    if (where != null && where.equals("2")) {
                        deleteData();
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                SendErrorMessage.sendMessage(AddAlarmActivity.this, error + statusCode, ConstantsUtils.BaseURL + "medicineRemindJson.html", params);
                Log.d("AddAlarmActivity", error);
            }
        });
    }

    /**
     * Removes the medicine entry the reminder was created from, posting tixingID and the stored
     * user id to ConstantsUtils.DELETETIXING.
     */
    private void deleteData() {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", tixingID);
        params.put("user_id", SPUtils.getString(this, "userID", ""));
        MyOkHttp.get().post(this, ConstantsUtils.DELETETIXING, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // The body is parsed with fastjson, and success means its "key" value is 0;
                // getIntValue returns 0 when "key" is absent, so such a body also counts as
                // success. Any other key value leaves the screen open.
                com.alibaba.fastjson.JSONObject json = JSON.parseObject(response.toString());
                if (json.getIntValue("key") == 0) {
                    //发送广播
                    Intent intent = new Intent("com.example.dllo.broadcast.addMed");
                    intent.putExtra("addMedicine", "3");
                    sendBroadcast(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                SendErrorMessage.sendMessage(AddAlarmActivity.this, error + statusCode, ConstantsUtils.DELETETIXING, params);
            }
        });
    }
}
