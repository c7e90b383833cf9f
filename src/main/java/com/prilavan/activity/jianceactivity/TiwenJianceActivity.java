/*
 * Shows a person's latest body-temperature reading, plus a day or week chart with average, highest
 * and lowest values, all fetched by POST requests keyed by a mobile number. onCreate and onResume
 * call getjianceData. Its success handler paints the latest reading and then calls getData or
 * getWeekData, depending on dayTab. Both chart loaders fill the shared listX and listY buffers,
 * pass them to the TemperatureBrokenLineView and clear them. Tapping the avatar loads a family
 * list into a popup, and picking an entry changes mobile, so later loads follow that person, while
 * the tab buttons switch dayTab and reload the chart directly.
 */
package com.prilavan.activity.jianceactivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.activity.history.HistoryTemperatureJianceActivity;
import com.prilavan.activity.shoudongceliang.ShoudongTemperatureActivity;
import com.prilavan.adapter.PopupWindowAdapter;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.ChengyuanBean;
import com.prilavan.model.TemperatureTestingBean;
import com.prilavan.model.TestingBean;
import com.prilavan.model.TiWenBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.jianceView.TemperatureBrokenLineView;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the popup adapter's callback, so taps on family-list items come back to
 * onItemClickListener here.
 */
public class TiwenJianceActivity extends AppCompatActivity implements PopupWindowAdapter.PopupWindowAdapterCallBack {

    @Bind(R.id.temperature_view)
    TemperatureBrokenLineView temperature_view;
    @Bind(R.id.jiance_value)
    TextView jiance_value;
    @Bind(R.id.btn_jiance)
    TextView btn_jiance;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.shoudong_rl)
    RelativeLayout shoudong_rl;
    /**
     * Chart x values, shared by the day and week loaders. They are filled from a response and
     * cleared after each draw, so the next response starts from empty.
     */
    private ArrayList<Integer> listX = new ArrayList<>();
    /**
     * Chart y values in tenths of a degree, kept in step with listX: entry k of both lists comes
     * from the same record.
     */
    private ArrayList<Integer> listY = new ArrayList<>();
    @Bind(R.id.rl_report)
    RelativeLayout rl_report;
    /**
     * Request parameters. getjianceData, getData and the avatar click each replace this map, while
     * getWeekData builds its own local map.
     */
    private Map<String, String> params;
    private TemperatureTestingBean bean;

    @Bind(R.id.rl_ri)
    RelativeLayout rl_ri;
    @Bind(R.id.rl_zhou)
    RelativeLayout rl_zhou;
    @Bind(R.id.tv_zhou)
    TextView tv_zhou;
    @Bind(R.id.tv_ri)
    TextView tv_ri;
    @Bind(qiu.niorgai.R.id.top)
    RelativeLayout top;
    @Bind(R.id.everage)
    TextView everage;
    @Bind(R.id.height_ti)
    TextView height_ti;
    @Bind(R.id.low_ti)
    TextView low_ti;
    @Bind(R.id.qushi)
    RelativeLayout qushi;
    @Bind(R.id.user_icon)
    SimpleDraweeView user_icon;
    /**
     * The latest family-list response. onItemClickListener indexes into it with the adapter
     * position, so it has to be the list the popup is showing.
     */
    private ChengyuanBean chengyuanBean;
    /**
     * The popup built on each family-list response, dismissed after a choice is made.
     */
    private PopupWindow window;
    @Bind(R.id.frandName)
    TextView frandName;
    private TiWenBean weekbean;
    @Bind(R.id.createTime)
    TextView createTime;
    /**
     * The mobile whose data is shown. It starts as the stored "mobile" value and changes when a
     * family entry or the user's own entry is picked, so tab switches reload that person.
     */
    private String mobile;
    private TestingBean Onebean;
    /** True while the day tab is the selected one. */
    private boolean dayTab;


    /**
     * Loads the latest single reading for the given mobile. Both branches then load the chart of
     * the selected tab, so the chart and stats always follow the latest-reading request.
     */
    public void getjianceData(final String mobile) {
        // A fresh map on every call, with the measure type fixed to temperature.
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mobile", mobile);
        params.put("MeasureType", "Temperature");
        final Map<String, String> requestParams = params;
        // The failure report uses the params of this request.
        MyOkHttp.get().post(TiwenJianceActivity.this, ConstantsUtils.SINGLETESTINGRECENT, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Onebean = JSONObject.parseObject(response.toString(), TestingBean.class);
                // A null or empty data list takes the else branch, which resets the display but
                // still sets the avatar and loads the chart.
                if (Onebean.getList().getDataList() != null && Onebean.getList().getDataList().size() > 0) {
                    // Only the first record of the data list is shown. States "0", "-2", "-1" and
                    // "1" each pick their own header background, and any other string uses the
                    // last one.
                    if (Onebean.getList().getDataList().get(0).getTemperature().getReturn_state().equals("0")) {

                        top.setBackgroundResource(R.drawable.zhengchang);
                    } else if (Onebean.getList().getDataList().get(0).getTemperature().getReturn_state().equals("-2")) {
                        top.setBackgroundResource(R.drawable.di);
                    } else if (Onebean.getList().getDataList().get(0).getTemperature().getReturn_state().equals("-1")) {
                        top.setBackgroundResource(R.drawable.piandi);

                    } else if (Onebean.getList().getDataList().get(0).getTemperature().getReturn_state().equals("1")) {

                        top.setBackgroundResource(R.drawable.piangao);

                    } else {
                        top.setBackgroundResource(R.drawable.gao);
                    }
                    //判断按钮背景
                    if (Integer.valueOf(Onebean.getList().getDataList().get(0).getTemperature().getReturn_state()) == 0) {
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_normal);
                    } else if (Integer.valueOf(Onebean.getList().getDataList().get(0).getTemperature().getReturn_state()) < 0) {
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_di);
                    } else {
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_gao);
                    }

                    jiance_value.setText(Onebean.getList().getDataList().get(0).getTemperature().getTemperature());
                    btn_jiance.setText(Onebean.getList().getDataList().get(0).getTemperature().getReturn_name());
                    //最新数据

                    user_icon.setImageURI(Uri.parse(Onebean.getList().getUser().getFace_img()));
                    createTime.setText(Onebean.getList().getDataList().get(0).getMeasureTime());
                    // The chart is loaded from here, after the latest reading has arrived, so its
                    // request always follows this one. Because dayTab starts false, the first load
                    // shows the week chart.
                    if (dayTab) getData(mobile); else getWeekData(mobile);
                } else {
                    top.setBackgroundResource(R.drawable.zhengchang);
                    btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_normal);
                    jiance_value.setText("");
                    // When there is no reading, a fixed label replaces the state name.
                    btn_jiance.setText("未知");
                    user_icon.setImageURI(Uri.parse(Onebean.getList().getUser().getFace_img()));
                    createTime.setText("");
                    if (dayTab) getData(mobile); else getWeekData(mobile);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                SendErrorMessage.sendMessage(TiwenJianceActivity.this, error + statusCode, ConstantsUtils.SINGLETESTINGRECENT, requestParams);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temperature_jiance);
        // Views must be bound before getjianceData and setListener touch them.
        ButterKnife.bind(this);
        // An empty default means nothing was stored, and the requests then go out with an empty
        // mobile.
        mobile = SPUtils.getString(this, "mobile", "");
        getjianceData(mobile);
        setListener();
    }


    /**
     * Loads the day chart. x is the hour of each measurement and y the temperature in tenths, and
     * the average, highest and lowest are computed from those y values.
     */
    public void getData(String mobile) {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mobile", mobile);
        params.put("MeasureType", "Temperature");
        MyOkHttp.get().post(TiwenJianceActivity.this, ConstantsUtils.SINGLETESTING, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), TemperatureTestingBean.class);
                // Walks the list from the last element to the first, so the points come out in
                // reverse of the response order. The y loop below walks the same way, which keeps
                // the pairs aligned.
                for (int i = bean.getList().size(); i > 0; i--) {
                    String time = bean
                            .getList()
                            .get(i - 1)
                            .getMeasureTime().trim();
                    // The measure time must match "yyyy-MM-dd HH:mm:ss". Only the hour is kept, so
                    // a time of 14:05:00 gives x = 14.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = null;
                    try {
                        date = formatter.parse(time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat format = new SimpleDateFormat("HH");
                    String result = format.format(date);
                    listX.add(Integer.valueOf(result));
                }

                for (int i = bean.getList().size(); i > 0; i--) {
                    String y_val = bean
                            .getList()
                            .get(i - 1)
                            .getTemperature();
                    // Stores temperatures in tenths of a degree: "36.5" becomes 365, "36.55" keeps
                    // its first decimal digit and becomes 365, and "37" becomes 37 * 10 = 370.
                    if (y_val.contains(".")) {
                        y_val = y_val.split("\\.")[0] + y_val.split("\\.")[1].substring(0, 1);
                    } else {
                        y_val = String.valueOf(Integer.valueOf(y_val) * 10);
                    }
                    listY.add(Integer.valueOf(y_val));
                }

                if (bean.getList().size() > 0 && bean.getList() != null) {
                    int number = 0;
                    // Sums the values in tenths. For example, 365, 370 and 372 give 1107, and 1107
                    // / 3 = 369 by integer division.
                    for (int j = 0; j < listY.size(); j++) {
                        number += listY.get(j);
                    }
                    if (listY.size() > 0) {
                        int everage_val = number / listY.size();
                        int heigth = Collections.max(listY);
                        int low = Collections.min(listY);
                        String everage_ti = String.valueOf(everage_val);
                        String heigth_ti = String.valueOf(heigth);
                        String low_val = String.valueOf(low);
                        // Puts the decimal point back after two digits, so 369 shows as "36.9".
                        // This relies on three-digit values, that is 10.0 to 99.9 degrees.
                        everage_ti = everage_ti.substring(0, 2) + "." + everage_ti.substring(2, 3);
                        heigth_ti = heigth_ti.substring(0, 2) + "." + heigth_ti.substring(2, 3);
                        low_val = low_val.substring(0, 2) + "." + low_val.substring(2, 3);


                        height_ti.setText(heigth_ti + "℃");
                        height_ti.invalidate();
                        low_ti.setText(low_val + "℃");
                        low_ti.invalidate();
                        everage.setText(everage_ti + "℃");
                        everage.invalidate();
                    }

                }
                // The day chart uses type "1" and the week chart "2". The shared lists are cleared
                // right after being handed over, so the next response does not add to these
                // points. With an empty response, the lists are empty and the stat texts keep
                // their previous values.
                temperature_view.drawBrokenLine();
                temperature_view.setType("1");
                temperature_view.setXData(listX);
                temperature_view.setYData(listY);
                listX.clear();
                listY.clear();
            }

            @Override
            public void onFailure(int statusCode, String error) {
                SendErrorMessage.sendMessage(TiwenJianceActivity.this, error + statusCode, ConstantsUtils.SINGLETESTING, params);
            }
        });
    }

    /**
     * Each clickable view gets its own listener instance, and all of them dispatch on the view id
     * in MyOnclickListener.
     */
    public void setListener() {
        shoudong_rl.setOnClickListener(new MyOnclickListener());
        rl_report.setOnClickListener(new MyOnclickListener());
        rl_ri.setOnClickListener(new MyOnclickListener());
        rl_zhou.setOnClickListener(new MyOnclickListener());
        btnBack.setOnClickListener(new MyOnclickListener());
        qushi.setOnClickListener(new MyOnclickListener());
        user_icon.setOnClickListener(new MyOnclickListener());
    }


    /**
     * Handles every click registered in setListener by view id. Ids not listed in the switch do
     * nothing.
     */
    class MyOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnBack:
                    //返回主界面
                    Intent intent6 = new Intent(TiwenJianceActivity.this, PrilavanMainActivity.class);
                    startActivity(intent6);
                    finish();

                    break;
                case R.id.user_icon:
                    //点击家庭成员获取数据
                    params = new HashMap<>();
                    params.put("key_id", "YOUR_KEY_ID");
                    params.put("key_secret", "YOUR_KEY_SECRET");
                    params.put("mh_user_relation_info.s_zid", SPUtils.getString(TiwenJianceActivity.this, "userID", ""));
                    params.put("page_num", "0");
                    params.put("page_count", "10");
                    MyOkHttp.get().post(TiwenJianceActivity.this, ConstantsUtils.FAIMLY, params, new RawResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, String error) {
                            SendErrorMessage.sendMessage(TiwenJianceActivity.this, error + statusCode, ConstantsUtils.FAIMLY, params);
                        }

                        @Override
                        public void onSuccess(int statusCode, String response) {
                            // The parsed list is kept in the field so onItemClickListener can read
                            // the chosen entry.
                            chengyuanBean = JSONObject.parseObject(response.toString(), ChengyuanBean.class);
                            //显示家庭成员
                            //创建一个PopuWindow
                            View view = getLayoutInflater().inflate(R.layout.popupwinsow_layout, null);//引入布局
                            RecyclerView popuwindow = (RecyclerView) view.findViewById(R.id.popupwindow);
                            RelativeLayout rl_my = (RelativeLayout) view.findViewById(R.id.rl_my);
                            SimpleDraweeView popuwindow_icon = (SimpleDraweeView) view.findViewById(R.id.popupwindow_icon);//头像
                            TextView popuwindow_name = (TextView) view.findViewById(R.id.popupwindow_name);
                            // 显示登录头像
                            popuwindow_icon.setImageURI(Uri.parse(SPUtils.getString(TiwenJianceActivity.this, "userImg", "")));
                            //姓名
                            popuwindow_name.setText(SPUtils.getString(TiwenJianceActivity.this, "userName", ""));
                            // The user's own entry reloads with the stored mobile and also writes
                            // it to mobile, so later tab switches follow it.
                            rl_my.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    getjianceData(SPUtils.getString(TiwenJianceActivity.this, "mobile", ""));
                                    frandName.setText("我");
                                    mobile = SPUtils.getString(TiwenJianceActivity.this, "mobile", "");
                                    window.dismiss();
                                }
                            });
                            //设置rv的布局管理器
                            popuwindow.setLayoutManager(new LinearLayoutManager(TiwenJianceActivity.this));
                            //设置rv的适配器
                            PopupWindowAdapter adapter = new PopupWindowAdapter(TiwenJianceActivity.this, chengyuanBean).setOnItemClickListener(TiwenJianceActivity.this);
                            popuwindow.setAdapter(adapter);
                            //创建窗体对象，并制定宽高
                            window = new PopupWindow(view, 200, WindowManager.LayoutParams.WRAP_CONTENT);
                            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(new StringBuilder().append('#').append("F8F8F8").toString())));
                            //设置提交可以获取到焦点
                            window.setFocusable(true);
                            //设置点击PopuWindow以外的地方可以消失
                            window.setOutsideTouchable(true);
                            //刷新状态
                            window.update();
                            //显示在组件下面
                            window.showAsDropDown(user_icon, 0, 20);
                        }
                    });
                    break;

                case R.id.rl_report:
                    //测量报告
                    Intent intent = new Intent(TiwenJianceActivity.this, JianceReportActivity.class);
                    // The report screen receives type "1".
                    intent.putExtra("type", "1");
                    startActivity(intent);
                    break;
                case R.id.shoudong_rl:
                    //手动测量
                    Intent intent1 = new Intent(TiwenJianceActivity.this, ShoudongTemperatureActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.qushi:
                    //点击趋势,来到历史数据查询界面
                    Intent intent2 = new Intent(TiwenJianceActivity.this, HistoryTemperatureJianceActivity.class);
                    startActivity(intent2);
                    break;
                // Switches to the day tab. The colours swap, and dayTab is set before loading, so
                // later refreshes through getjianceData reload the day chart.
                case R.id.rl_ri:
                    rl_zhou.setBackgroundColor(Color.parseColor("#ffffff"));
                    rl_ri.setBackgroundColor(Color.parseColor("#20a1db"));
                    rl_zhou.setBackgroundResource(R.drawable.rlround);
                    tv_zhou.setTextColor(Color.parseColor("#5bb4dc"));
                    tv_ri.setTextColor(Color.parseColor("#ffffff"));
                    dayTab = true;
                    getData(mobile);

                    break;
                // The week-tab mirror of the day case: it sets dayTab false, so later refreshes
                // load the week chart.
                case R.id.rl_zhou:
                    rl_ri.setBackgroundColor(Color.parseColor("#ffffff"));
                    rl_zhou.setBackgroundColor(Color.parseColor("#20a1db"));
                    rl_ri.setBackgroundResource(R.drawable.rlround);
                    tv_ri.setTextColor(Color.parseColor("#5bb4dc"));
                    tv_zhou.setTextColor(Color.parseColor("#ffffff"));
                    dayTab = false;
                    getWeekData(mobile);
                    break;
            }
        }
    }

    @Override
    public void onItemClickListener(View view, int position) {
        //点击家庭成员更新数据
        getjianceData(chengyuanBean.getList().get(position).getMobile());
        frandName.setText(chengyuanBean.getList().get(position).getRelation_name());
        mobile = chengyuanBean.getList().get(position).getMobile();
        window.dismiss();
    }

    /**
     * Loads the week chart: x is the month and day joined as one number, and y is the temperature
     * in tenths, with the same stats as the day chart. The params map is local and final, so the
     * failure report carries this request's values.
     */
    public void getWeekData(String mobile) {
        final Map<String, String> params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("getResult_info.tableName", "Temperature");
        params.put("getResult_info.mobile", mobile);
        MyOkHttp.get().post(TiwenJianceActivity.this, ConstantsUtils.SINGLETESTINGWEEK, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                weekbean = JSONObject.parseObject(response.toString(), TiWenBean.class);

                if (weekbean.getData() != null && weekbean.getData().size() > 0) {

                    for (int i = weekbean.getData().size(); i > 0; i--) {

                        // 取"MMdd"作为横坐标
                        String time1 = weekbean.getData().get(i - 1).getMeasureTime().trim();
                        // Characters 5–6 and 8–9 of a "yyyy-MM-dd ..." time are the month and day.
                        // Joined, they parse as one number, so "09" and "07" give "0907" and x =
                        // 907.
                        String result = time1.substring(5, 7) + time1.substring(8, 10);
                        listX.add(Integer.valueOf(result));
                    }
                    for (int j = weekbean.getData().size(); j > 0; j--) {
                        String y_val = weekbean.getData().get(j - 1).getTemperature();
                        if (y_val.contains(".")) {
                            // The same tenths conversion as in getData: "36.5" becomes 365 and
                            // "37" becomes 370.
                            y_val = y_val.split("\\.")[0] + y_val.split("\\.")[1].substring(0, 1);
                        } else {
                            y_val = String.valueOf(Integer.valueOf(y_val) * 10);
                        }
                        listY.add(Integer.valueOf(y_val));
                    }
                    int sum = 0;
                    for (int i = 0; i < listY.size(); i++) {
                        sum += listY.get(i);
                    }
                    // This branch has at least one record, so listY is non-empty for the division
                    // and for max and min.
                    int everage_val = sum / listY.size();
                    int heigth = Collections.max(listY);
                    int low = Collections.min(listY);
                    String everage_ti = String.valueOf(everage_val);
                    String heigth_ti = String.valueOf(heigth);
                    String low_val = String.valueOf(low);
                    everage_ti = everage_ti.substring(0, 2) + "." + everage_ti.substring(2, 3);
                    heigth_ti = heigth_ti.substring(0, 2) + "." + heigth_ti.substring(2, 3);
                    low_val = low_val.substring(0, 2) + "." + low_val.substring(2, 3);
                    height_ti.setText(heigth_ti + "℃");
                    height_ti.invalidate();
                    low_ti.setText(low_val + "℃");
                    low_ti.invalidate();
                    everage.setText(everage_ti + "℃");
                    everage.invalidate();
                    // Passes the points to the view as week type "2", then clears the shared
                    // lists.
                    temperature_view.drawBrokenLine();
                    temperature_view.setXData(listX);
                    temperature_view.setYData(listY);
                    temperature_view.setType("2");
                    listX.clear();
                    listY.clear();
                } else {
                    // An empty week draws no points but leaves the stat texts as they were.
                    showEmptyWeek();
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // A failed request empties both the chart and the three stat texts before
                // reporting.
                showEmptyWeek();
                everage.setText("");
                height_ti.setText("");
                low_ti.setText("");
                SendErrorMessage.sendMessage(TiwenJianceActivity.this, error + statusCode, ConstantsUtils.SINGLETESTINGWEEK, params);
            }
        });
    }

    /** Draws the week chart with no points. */
    private void showEmptyWeek() {
        // Clears the shared lists first, so points left over from another load are not drawn.
        listX.clear();
        listY.clear();
        temperature_view.drawBrokenLine();
        temperature_view.setXData(listX);
        temperature_view.setYData(listY);
        temperature_view.setType("2");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first launch calls getjianceData from
        // both. After returning from the screens opened by the clicks, this reloads the latest
        // reading, and through it the chart, for the current mobile.
        getjianceData(mobile);
    }
}
