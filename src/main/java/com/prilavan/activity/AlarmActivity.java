/*
 * Shows the user's medicine reminders in a swipeable list and, when launched with the tixing extra
 * set to "0", a second list loaded from ConstantsUtils.GETTIXING. onCreate binds the views, then
 * initView reads the extra, registers three broadcast receivers, writes today's date and
 * configures both lists. initData then posts to the reminder-list endpoint and fills the swipe
 * list, and setListener wires up the clicks. Tapping a row opens AddAlarmActivity with that row's
 * fields; swiping left offers a delete that posts to the server and broadcasts so the list
 * reloads. Every request stores its form in the shared params field.
 */
package com.prilavan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.prilavan.adapter.AlarmMedicineAdapter;
import com.prilavan.adapter.SwipeAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.AlarmDataBean;
import com.prilavan.model.ShouyeTixingBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.songyao.CustomDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Implements OnClickListener so that a single onClick handles the back, plus and add views
 * registered in setListener.
 */
public class AlarmActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.alarm_Back)
    ImageView back;

    @Bind(R.id.alarm_plus)
    ImageView alarm_plus;
    @Bind(R.id.alarm_adddata)
    Button alarm_addButton;
    @Bind(R.id.alarm_date)
    TextView alarm_date;
    @Bind(R.id.alarm_list_rec)
    RelativeLayout alarm_list_rec;
    @Bind(R.id.alarm_nodata_rec)
    RelativeLayout alarm_nodata_rec;
    @Bind(R.id.alarm_listview)
    SwipeMenuListView alarm_listview;
    @Bind(R.id.alarm_pic)
    ImageView alarm_pic;
    @Bind(R.id.medicine_listview)
    RecyclerView medicine_listview;
    @Bind(R.id.medicine_tv)
    TextView medicine_tv;
    @Bind(R.id.alarm_list_medicine)
    RelativeLayout alarm_list_medicine;
    /**
     * Recreated on every successful initData response. The delete handler notifies it after
     * removing a row.
     */
    private SwipeAdapter adapter;
    /**
     * Replaced at the start of each initData call and filled when the response arrives. Item
     * clicks and deletes index into it by list position, so it has to hold the same rows the
     * adapter shows.
     */
    private List<AlarmDataBean.ValueBean> list;
    private MySendReciver reciver;
    private MySendReciver1 reciver1;
    private DeleteRecever reciverMedicine;
    /**
     * Every request builder reassigns this map, and each failure handler reads the field when it
     * runs, so an error report carries whichever map was stored most recently.
     */
    private Map<String, String> params;
    private AlarmDataBean bean;
    /**
     * Holds whichever CustomDialog was created last. The ok and cancel handlers and deleteTixing
     * dismiss the dialog through this field.
     */
    private CustomDialog dialog;
    private static String mYear;
    private static String mMonth;
    private static String mDay;
    /**
     * First holds the Calendar day-of-week number as text, then is overwritten with a single day
     * character used in the date label.
     */
    private static String mWay;
    /**
     * Copied from the launch intent. The value "0" turns on the second list and the confirmation
     * dialog on back.
     */
    private String tixing;
    private AlarmMedicineAdapter medicineAdapter;
    private ShouyeTixingBean mBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);
        // Binding has to come before initView, because initView reads the bound views immediately.
        ButterKnife.bind(this);
        initView();
        initData();  //获取数据
        setListener();

    }

    private void initView() {

        tixing = getIntent().getStringExtra("tixing");

        // The second section starts hidden; initMedicineData shows it only when its response
        // contains entries.
        alarm_list_medicine.setVisibility(View.GONE);
        if (tixing.equals("0")) {

            initMedicineData();
        }


        // All three receivers are registered here and unregistered in onDestroy, so each one lives
        // exactly as long as the activity.
        reciver = new MySendReciver();  //删除
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.dllo.broadcast.delete");
        registerReceiver(reciver, filter);

        reciver1 = new MySendReciver1(); //添加
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("com.example.dllo.broadcast.add");
        registerReceiver(reciver1, filter1);

        reciverMedicine = new DeleteRecever(); //添加
        IntentFilter filterMedicine = new IntentFilter();
        filterMedicine.addAction("com.example.dllo.broadcast.addMed");
        registerReceiver(reciverMedicine, filterMedicine);


        // The pattern gives the year, a two-digit month and a two-digit day, each followed by its
        // Chinese unit character.
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy年MM月dd日");
        String time = myFmt.format(new Date(System.currentTimeMillis())); //格式化当前系统日期


        Calendar c = Calendar.getInstance();
        // The calendar is pinned to GMT+8, and only its weekday feeds the label below.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = String.valueOf(c.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so January gives 0 and is stored as "1".
        mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);//获取当前月份
        mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));//获取当前月份的日期号码
        mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));//星期日为1
        // Maps DAY_OF_WEEK to a day character: for example, a Wednesday gives 4, which becomes
        // "三".
        if ("1".equals(mWay)) {
            mWay = "日";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }

        // The label reads as the formatted date, a space, 周 and the day character, for example "…日
        // 周三".
        alarm_date.setText(time + " " + "周" + mWay + "");


        // Each row's menu gets one delete item, so in onMenuItemClick the index is always 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());

                deleteItem.setBackground(R.color.red);
                // set item width
                deleteItem.setWidth(100);
                // set item title
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(15);
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);

            }
        };
        // set creator
        alarm_listview.setDividerHeight(10);
        // The creator is called to build the menu for each row when it is swiped.
        alarm_listview.setMenuCreator(creator);
        // Only a left swipe opens the menu, which shows the delete item on the row's right side.
        alarm_listview.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);

        medicine_listview.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 3 dp line in #dbdbdb. Through getItemSidesIsHaveOffsets the line appears only
        // under each item.
        medicine_listview.addItemDecoration(new DividerItemDecoration(this, 3, Color.parseColor("#dbdbdb")));
    }

    private void initData() {
        // A new list is made before the request, so a reload triggered by a receiver does not add
        // to the earlier rows.
        list = new ArrayList<>();

        final String url = ConstantsUtils.BaseURL + "getMedicineRemindListJson.html";
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // Concatenating with "" turns whatever preference value is stored into a String; the
        // default is "".
        params.put("mh_medicineremind_info.userid", SPUtils.get(AlarmActivity.this, "userID", "") + "");


        MyOkHttp.get().post(this, url, params, new RawResponseHandler()

        {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), AlarmDataBean.class);
                // Copies each parsed entry into list in server order, which is the order the
                // adapter shows.
                for (int i = 0; i < bean.getValue().size(); i++) {
                    list.add(bean.getValue().get(i)); //数据集合
                }

                // An empty result shows the no-data layout and picture; any entry hides them both.
                if (list.size() > 0) {
                    alarm_nodata_rec.setVisibility(View.GONE);
                    alarm_pic.setVisibility(View.GONE);

                } else {
                    alarm_nodata_rec.setVisibility(View.VISIBLE);
                    alarm_pic.setVisibility(View.VISIBLE);

                }


                // Each response builds a fresh adapter, replacing the earlier one. setListData
                // then hands it the rows.
                adapter = new SwipeAdapter(AlarmActivity.this);

                alarm_listview.setAdapter(adapter);
                adapter.setListData(list);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {


                // The report joins the message and the status code with no separator: for example,
                // "err" with 500 becomes "err500".
                SendErrorMessage.sendMessage(AlarmActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL + "getMedicineRemindListJson.html", params);
            }
        });


    }

    /**
     * Called from initView when tixing is "0", and again whenever DeleteRecever gets its
     * broadcast.
     */
    private void initMedicineData() {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("user_id", SPUtils.getString(this, "userID", ""));

        MyOkHttp.get().post(this, ConstantsUtils.GETTIXING, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // A key of 0 means success. Any other value leaves the section as it is and sends
                // no error report.
                if (JSON.parseObject(response.toString()).getIntValue("key") == 0) {
                    mBean = JSONObject.parseObject(response.toString(), ShouyeTixingBean.class);
                    if (mBean.getList().size() > 0) {
                        alarm_list_medicine.setVisibility(View.VISIBLE);

                        // The first response creates the adapter. Later responses pass the new
                        // bean to upDateData, so the RecyclerView keeps the same adapter.
                        if (medicineAdapter == null) {
                            medicineAdapter = new AlarmMedicineAdapter(AlarmActivity.this, mBean);
                            medicine_listview.setAdapter(medicineAdapter);
                        } else {
                            medicineAdapter.upDateData(mBean);
                        }


                    } else {
                        alarm_list_medicine.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(AlarmActivity.this, error_msg + statusCode, ConstantsUtils.GETTIXING, params);
            }
        });
    }

    private void setListener() {
        back.setOnClickListener(this);
        alarm_plus.setOnClickListener(this);
        alarm_addButton.setOnClickListener(this);

        alarm_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(AlarmActivity.this, AddAlarmActivity.class);
                // Sends where = "1" and the row's zid along with its fields. The plus and add
                // buttons start AddAlarmActivity with none of these extras.
                intent.putExtra("where", "1");
                intent.putExtra("zid", list.get(position).getZid());
                intent.putExtra("content_name", "修改用药提醒");

                intent.putExtra("drugName", list.get(position).getDrugs_name());
                intent.putExtra("drugCount", list.get(position).getTake_amount());
                intent.putExtra("content", list.get(position).getTime_type());
                intent.putExtra("takeTime", list.get(position).getTake_time());

                // A missing start or end time is replaced with fixed placeholder text, so the
                // extra is never null.
                if (list.get(position).getStart_time() == null) {
                    intent.putExtra("startTime", "未配置");
                } else {
                    intent.putExtra("startTime", list.get(position).getStart_time());
                }

                if (list.get(position).getEnd_time() == null) {
                    intent.putExtra("endTime", "未配置");
                } else {
                    intent.putExtra("endTime", list.get(position).getEnd_time());

                }

                intent.putExtra("drugWho", list.get(position).getTake_name());


                startActivity(intent);

            }
        });

        alarm_listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {


                // The switch has only a default branch, so every swipe action on any row opens the
                // confirmation dialog.
                switch (position) {

                    default:
                        dialog = new CustomDialog(AlarmActivity.this, R.style.customDialog, R.layout.custome_dialog);
                        dialog.show();
                        final TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                        final TextView ok = (TextView) dialog.findViewById(R.id.ok);
                        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
                        TextView tv_content1 = (TextView) dialog.findViewById(R.id.tv_content1);

                        ok.setTextColor(getResources().getColor(R.color.app_lan));
                        ok.setBackgroundColor(Color.parseColor("#ffffff"));

                        cancel.setTextColor(getResources().getColor(R.color.app_lan));

                        tv_content1.setVisibility(View.VISIBLE);
                        tv_content.setText("确定删除该提醒吗？");

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                final String url = ConstantsUtils.BaseURL + "medicineRemindDeleteJson.html";
                                params = new HashMap<>();
                                params.put("key_id", "YOUR_KEY_ID");
                                params.put("key_secret", "YOUR_KEY_SECRET");
                                // info carries the zid of the swiped row. position is captured as
                                // final from onMenuItemClick.
                                params.put("info", list.get(position).getZid());  //ID

                                MyOkHttp.get().post(AlarmActivity.this, url, params, new RawResponseHandler() {

                                    @Override
                                    public void onSuccess(int statusCode, String response) {

                                        // Only status 200 removes the row and closes the dialog.
                                        // Any other status shows a generic error toast and leaves
                                        // the dialog open.
                                        if (statusCode == 200) {

                                            // This broadcast also reaches this activity's own
                                            // MySendReciver, which calls initData to reload from
                                            // the server. The removal and notify below update the
                                            // view first.
                                            Intent intent = new Intent("com.example.dllo.broadcast.delete");
                                            intent.putExtra("delete", "1");
                                            sendBroadcast(intent);

                                            list.remove(position);
                                            adapter.notifyDataSetChanged();
                                            Toast.makeText(AlarmActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                        } else {
                                            Toast.makeText(AlarmActivity.this, "发生未知错误", Toast.LENGTH_SHORT).show();
                                        }

                                    }

                                    @Override
                                    public void onFailure(int statusCode, String error_msg) {

                                        SendErrorMessage.sendMessage(AlarmActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL + "medicineRemindDeleteJson.html", params);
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


                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {   //返回 加号 添加
            case R.id.alarm_Back:

                // With tixing "0", back asks whether to remind at the next login instead of
                // closing the screen right away.
                if (tixing.equals("0")) {

                    dialog = new CustomDialog(AlarmActivity.this, R.style.customDialog, R.layout.custome_dialog);
                    dialog.show();
                    final TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                    final TextView ok = (TextView) dialog.findViewById(R.id.ok);
                    TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
                    TextView tv_content1 = (TextView) dialog.findViewById(R.id.tv_content1);
                    ok.setTextColor(getResources().getColor(R.color.quanjured));
                    ok.setBackgroundColor(Color.parseColor("#ffffff"));
                    cancel.setTextColor(getResources().getColor(R.color.app_lan));
                    ok.setText("是");
                    cancel.setText("否");
                    tv_content1.setText("提示");
                    tv_content1.setTextColor(Color.parseColor("#000000"));

                    tv_content1.setVisibility(View.VISIBLE);
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText("下次登录时是否要设置用药提醒");
                    tv_content.setTextSize(18);
                    tv_content.setTextColor(getResources().getColor(R.color.app_lan));

                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // "Yes" stores exit = "1" and tishi = "disAppear", then closes the
                            // screen without calling the server.
                            SPUtils.putString(AlarmActivity.this, "exit", "1");
                            SPUtils.putString(AlarmActivity.this, "tishi", "disAppear");

                            finish();
                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           // "No" goes through deleteTixing, which closes the screen only after
                           // the server answers with key 0. Until then the dialog stays open.
                           deleteTixing();
                        }
                    });


                } else {
                    finish();

                }


                break;

            case R.id.alarm_adddata:

                //open_id 为 "1" 时先提示关注服务号
                String frist = SPUtils.getString(AlarmActivity.this, "open_id", "");
                if (frist.equals("1")) {
                    dialog = new CustomDialog(AlarmActivity.this, R.style.customDialog, R.layout.custome_dialog);


                    dialog.show();
                    final TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                    final TextView ok = (TextView) dialog.findViewById(R.id.ok);
                    TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
                    TextView tv_content1 = (TextView) dialog.findViewById(R.id.tv_content1);

                    // The cancel button is hidden, so the dialog has a single ok button, and it
                    // only dismisses the dialog.
                    cancel.setVisibility(View.GONE);
                    ok.setTextColor(getResources().getColor(R.color.app_lan));
                    ok.setBackgroundColor(Color.parseColor("#ffffff"));

                    tv_content1.setVisibility(View.VISIBLE);
                    tv_content.setText("关注示例健康管理服务号-登录后，会有微信提醒。");

                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });


                } else {

                    // When open_id is not "1", the add button opens the editor at once with no
                    // extras.
                    Intent intent = new Intent(this, AddAlarmActivity.class);
                    startActivity(intent);

                }


                break;

            case R.id.alarm_plus:
                // The plus icon skips the open_id check and always opens the editor.
                Intent intent = new Intent(this, AddAlarmActivity.class);
                startActivity(intent);
                break;
        }

    }

    /**
     * 取消提醒接口
     */

    private void deleteTixing() {

        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // Sends the same user_id form that initMedicineData uses, but to DELETETIXING.
        params.put("user_id", SPUtils.getString(this, "userID", ""));

        MyOkHttp.get().post(this, ConstantsUtils.DELETETIXING, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {

                // finish only schedules destruction, so the dismiss call that follows still
                // reaches the open dialog.
                if (JSON.parseObject(response.toString()).getIntValue("key") == 0) {
                    finish();
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {


                SendErrorMessage.sendMessage(AlarmActivity.this, error_msg + statusCode, ConstantsUtils.DELETETIXING, params);
            }
        });

    }

    /**
     * Reloads the whole list when an intent arrives with delete = "1", including the one this
     * activity sends after a successful delete.
     */
    class MySendReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("delete");
            // A broadcast without the extra is ignored.
            if ("1".equals(msg)) {
                initData();

            }
        }
    }

    /**
     * Reloads the reminder list when the add action arrives with add = "1".
     */
    class MySendReciver1 extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("add");
            if ("1".equals(msg)) {
                initData();

            }
        }
    }

    /**
     * Listens for the addMed action and, when addMedicine is "3", reloads only the second list.
     */
    class DeleteRecever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("addMedicine");
            if ("3".equals(msg)) {
                initMedicineData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the three registerReceiver calls in initView. A receiver left registered would
        // keep the destroyed activity reachable.
        unregisterReceiver(reciver);
        unregisterReceiver(reciver1);
        unregisterReceiver(reciverMedicine);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Checking the repeat count of 0 means a held key opens only one dialog, not one per
        // repeat.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            // Shows the same question as the back icon, with the text split differently across the
            // two text views.
            if (tixing.equals("0")) {

                dialog = new CustomDialog(AlarmActivity.this, R.style.customDialog, R.layout.custome_dialog);
                dialog.show();
                final TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                final TextView ok = (TextView) dialog.findViewById(R.id.ok);
                TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
                TextView tv_content1 = (TextView) dialog.findViewById(R.id.tv_content1);
                ok.setTextColor(getResources().getColor(R.color.quanjured));
                ok.setBackgroundColor(Color.parseColor("#ffffff"));
                cancel.setTextColor(getResources().getColor(R.color.app_lan));
                ok.setText("是");
                cancel.setText("否");
                tv_content1.setText("下次登录时是否要设置");
                tv_content1.setTextColor(getResources().getColor(R.color.app_lan));
                tv_content1.setVisibility(View.VISIBLE);
                tv_content.setText("用药提醒");
                tv_content.setTextSize(18);
                tv_content.setTextColor(getResources().getColor(R.color.app_lan));
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        SPUtils.putString(AlarmActivity.this, "exit", "1");
                        SPUtils.putString(AlarmActivity.this, "tishi", "disAppear");

                        finish();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteTixing();
                    }
                });
                // Returning true consumes the press, so the default back handling does not close
                // the activity behind the dialog.
                return true;


            } else {
                // Closes at once, then continues to the default handler below.
                finish();

            }


        }

        // Reached for every key except a back press that has just opened the dialog.
        return super.onKeyDown(keyCode, event);


    }

    /**
     * Turns the lineWidthDp and color arguments into a divider drawn only on one side of each
     * item.
     */
    public class DividerItemDecoration extends Y_DividerItemDecoration {


        /**
         * In initView this receives a width of 3 dp and the color #dbdbdb.
         */
        public DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int color) {
            super(context, lineWidthDp, color);
        }

        //只在底部留出分割线
        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            return new boolean[]{false, false, false, true};
        }

    }

}
