/*
 * Shows TESTTYPE measurements for one account: the newest single reading in a colored header, plus
 * a line chart of either day or week readings. onCreate reads the stored mobile and calls
 * getjianceData, which fills the header and then calls getData or getWeekData depending on dayTab,
 * so every header load also refreshes the chart. Tapping the avatar fetches a member list into a
 * PopupWindow, and choosing an entry swaps the mobile field and reloads. Later tab clicks and
 * onResume reuse that mobile. The chart requests share the listX and listY fields, and most
 * requests share the params field.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.activity.history.HistoryCholJianceActivity;
import com.prilavan.activity.shoudongceliang.ShoudongCholActivity;
import com.prilavan.adapter.PopupWindowAdapter;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.ChengyuanBean;
import com.prilavan.model.CholTestingBean;
import com.prilavan.model.TestingBean;
import com.prilavan.model.TestingWeekBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.jianceView.CholBrokenLineView;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DanguchunJianceActivity extends AppCompatActivity implements PopupWindowAdapter.PopupWindowAdapterCallBack {
    @Bind(R.id.xueya_view)
    CholBrokenLineView xueya_view;
    @Bind(R.id.shoudong_rl)
    RelativeLayout shoudong_rl;
    @Bind(R.id.tv_ri)
    TextView tv_ri;
    @Bind(R.id.tv_zhou)
    TextView tv_zhou;
    @Bind(R.id.jiance_value)
    TextView jiance_value;
    @Bind(R.id.btn_jiance)
    TextView btn_jiance;
    @Bind(R.id.rl_report)
    RelativeLayout rl_report;
    @Bind(R.id.rl_ri)
    RelativeLayout rl_ri;
    @Bind(R.id.rl_zhou)
    RelativeLayout rl_zhou;
    @Bind(R.id.frandName)
    TextView frandName;

    /**
     * Day-series response from getData, replaced on each successful load and read only inside that
     * handler.
     */
    private CholTestingBean bean;
    /**
     * Week-series response from getWeekData, replaced on each successful load and read only inside
     * that handler.
     */
    private TestingWeekBean weekbean;
    @Bind(R.id.createTime)
    TextView createTime;
    //X轴坐标点
    private ArrayList<Integer> listX = new ArrayList<>();
    //y轴坐标
    private ArrayList<Integer> listY = new ArrayList<>();
    /**
     * Sent as MeasureType by getjianceData and getData, and as getResult_info.tableName by
     * getWeekData.
     */
    public static final String TESTTYPE = "Chol";
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.qushi)
    RelativeLayout qushi;
    @Bind(qiu.niorgai.R.id.top)
    RelativeLayout top;
    @Bind(R.id.user_icon)
    SimpleDraweeView user_icon;

    /**
     * Member-list popup, built anew on each successful avatar request. onItemClickListener and the
     * "我" row dismiss it, so both rely on it having been shown first.
     */
    private PopupWindow window;
    private ChengyuanBean chengyuanBean;
    /**
     * Account whose data is shown. It starts as the stored "mobile" preference and is replaced
     * when a popup entry is chosen, so tab clicks and onResume reload the chosen account.
     */
    private String mobile;
    private TestingBean Onebean;
    /** True while the day tab is the selected one. */
    private boolean dayTab;
    /**
     * Shared by getjianceData, getData and the member-list request, and each one replaces it. A
     * failure report from getData or the member-list request therefore sends the map of whichever
     * of those requests was made last.
     */
    private Map<String, String> params ;
    /**
     * Loads the newest single reading for the given mobile and fills in the header. It then
     * reloads the selected tab's chart, so the chart follows whichever account was loaded.
     */
    public void getjianceData(String mobile){
         // A new map is assigned instead of clearing the old one, so a map already handed to an
         // earlier request stays unchanged.
         params = new HashMap<String, String>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mobile", mobile);
        params.put("MeasureType", TESTTYPE);
        // Holds this request's own map, so its failure report sends these values even if getData
        // or the member-list request reassigns params first.
        final Map<String, String> requestParams = params;
        MyOkHttp.get().post(this, ConstantsUtils.SINGLETESTINGRECENT, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                 Onebean = JSONObject.parseObject(response.toString(), TestingBean.class);
                // With no readings, the header returns to the zhengchang background with an empty
                // value and time and the label "未知". The avatar is still set and the chart is
                // still reloaded.
                if (Onebean.getList().getDataList() == null || Onebean.getList().getDataList().size() <= 0) {
                    top.setBackgroundResource(R.drawable.zhengchang);
                    btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_normal);
                    jiance_value.setText("");
                    btn_jiance.setText("未知");
                    user_icon.setImageURI(Uri.parse(Onebean.getList().getUser().getFace_img()));
                    createTime.setText("");
                    // dayTab starts false, so until the day tab is tapped this loads the week
                    // chart.
                    if (dayTab) getData(mobile); else getWeekData(mobile);

                }else {
                    // The return_state string picks the header background: "0" zhengchang, "-2"
                    // di, "-1" piandi, "1" piangao, and any other string gao.
                    if (Onebean.getList().getDataList().get(0).getChol().getReturn_state().equals("0")) {
                        top.setBackgroundResource(R.drawable.zhengchang);
                    } else if (Onebean.getList().getDataList().get(0).getChol().getReturn_state().equals("-2")) {
                        top.setBackgroundResource(R.drawable.di);
                    }else if (Onebean.getList().getDataList().get(0).getChol().getReturn_state().equals("-1")) {
                        top.setBackgroundResource(R.drawable.piandi);
                    } else if (Onebean.getList().getDataList().get(0).getChol().getReturn_state().equals("1")) {
                        top.setBackgroundResource(R.drawable.piangao);
                    } else {
                        top.setBackgroundResource(R.drawable.gao);
                    }
                    // The button uses the numeric sign instead: 0 gives normal, below zero gives
                    // di and above zero gives gao. For example, "-1" and "-2" both give
                    // jiancebtnround_di, while "2" gives gao for both header and button.
                    if(Integer.valueOf(Onebean.getList().getDataList().get(0).getChol().getReturn_state())==0){
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_normal);
                }else if (Integer.valueOf(Onebean.getList().getDataList().get(0).getChol().getReturn_state())<0){
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_di);
                    }else{
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_gao);
                    }
                    // Value, label and time all come from the first entry of dataList.
                    jiance_value.setText(Onebean.getList().getDataList().get(0).getChol().getChol());
                    btn_jiance.setText(Onebean.getList().getDataList().get(0).getChol().getReturn_name());
                    user_icon.setImageURI(Uri.parse(Onebean.getList().getUser().getFace_img()));
                    createTime.setText(Onebean.getList().getDataList().get(0).getMeasureTime());
                    if (dayTab) getData(mobile); else getWeekData(mobile);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                SendErrorMessage.sendMessage(DanguchunJianceActivity.this,error+statusCode,ConstantsUtils.SINGLETESTINGRECENT,requestParams);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuaya_jiance);
        ButterKnife.bind(this);
        mobile = SPUtils.getString(DanguchunJianceActivity.this, "mobile", "");
        getjianceData(mobile);
        setListener();

    }
    /**
     * Loads the day series for the given mobile and draws it with type "1". Each reading's hour
     * becomes an X value, and the whole-number part of its value becomes a Y value.
     */
    public void getData(String mobile) {
        params = new HashMap<String, String>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mobile", mobile);
        params.put("MeasureType", TESTTYPE);
        MyOkHttp.get().post(this, ConstantsUtils.SINGLETESTING, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), CholTestingBean.class);
                // Walks the list from its last entry to its first, so points reach the chart in
                // reverse of response order. Both loops use the same order, which keeps each X
                // paired with its Y.
                for (int i = bean.getList().size(); i > 0; i--) {
                    String string = bean.getList().get(i - 1).getMeasureTime().trim();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date d = null;
                    try {
                        d = sdf.parse(string);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Only the hour of day is kept: a time of 14:05:30 gives "14" and the X value
                    // 14.
                    SimpleDateFormat formatter = new SimpleDateFormat("HH");
                    String date = formatter.format(d);
                    listX.add(Integer.valueOf(date));
                }

                for (int i = bean.getList().size(); i > 0; i--) {
                    // Keeps the part before the decimal point, so "5.8" gives 5 and "6" gives 6.
                    // The fraction is dropped, not rounded.
                    listY.add(Integer.valueOf(bean.getList().get(i - 1).getChol().split("\\.")[0]));
                }
                xueya_view.drawBrokenLine();
                xueya_view.setType("1");
                xueya_view.setXData(listX);
                xueya_view.setYData(listY);
                // Emptied after being handed to the chart, so the next response starts from empty
                // lists instead of appending to these points.
                listX.clear();
                listY.clear();
            }

            @Override
            public void onFailure(int statusCode, String error) {
                SendErrorMessage.sendMessage(DanguchunJianceActivity.this,error+statusCode,ConstantsUtils.SINGLETESTING,params);
            }
        });
    }

    /**
     * Each clickable view gets its own listener instance. MyOnclickListener dispatches on the view
     * id, so one class serves all seven views.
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

    @Override
    public void onItemClickListener(View view, int position) {
        getjianceData(chengyuanBean.getList().get(position).getMobile());
        frandName.setText(chengyuanBean.getList().get(position).getRelation_name());
        // Set after the request starts. getjianceData takes the mobile as an argument, so this
        // order does not change which account is loaded.
        mobile=chengyuanBean.getList().get(position).getMobile();
        window.dismiss();
    }

    class MyOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.shoudong_rl:
                    startActivity(new Intent(DanguchunJianceActivity.this, ShoudongCholActivity.class));
                    break;
                case R.id.rl_report:
                    Intent intent=new Intent(DanguchunJianceActivity.this, JianceReportActivity.class);
                    intent.putExtra("type","7");
                    startActivity(intent);
                    break;
                case R.id.rl_ri:

                    // Highlights the day tab and restores the week tab. The rlround resource set
                    // on rl_zhou replaces the white color set just before it.
                    rl_zhou.setBackgroundColor(Color.parseColor("#ffffff"));
                    rl_ri.setBackgroundColor(Color.parseColor("#20a1db"));
                    rl_zhou.setBackgroundResource(R.drawable.rlround);
                    tv_zhou.setTextColor(Color.parseColor("#5bb4dc"));
                    tv_ri.setTextColor(Color.parseColor("#ffffff"));
                    // Set before loading, so later header reloads from getjianceData also keep
                    // drawing the day chart.
                    dayTab = true;
                    getData(mobile);
                    break;
                case R.id.rl_zhou:
                    rl_ri.setBackgroundColor(Color.parseColor("#ffffff"));
                    rl_zhou.setBackgroundColor(Color.parseColor("#20a1db"));
                    rl_ri.setBackgroundResource(R.drawable.rlround);
                    tv_ri.setTextColor(Color.parseColor("#5bb4dc"));
                    tv_zhou.setTextColor(Color.parseColor("#ffffff"));
                    // Set before loading, so later header reloads also keep drawing the week
                    // chart.
                    dayTab = false;
                    getWeekData(mobile);
                    break;
                case R.id.btnBack:
                   // Opens the main activity explicitly and then finishes this one.
                   startActivity(new Intent(DanguchunJianceActivity.this, PrilavanMainActivity.class));
                    finish();
                    break;
                case R.id.qushi:
                    Intent intent1 = new Intent(DanguchunJianceActivity.this, HistoryCholJianceActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.user_icon:
                    // Requests page 0 with ten entries of members linked to the stored userID. The
                    // map goes into the shared params field, which this handler's failure report
                    // reads later.
                    params= new HashMap<>();
                    params.put("key_id", "YOUR_KEY_ID");
                    params.put("key_secret", "YOUR_KEY_SECRET");
                    params.put("mh_user_relation_info.s_zid", SPUtils.getString(DanguchunJianceActivity.this, "userID", ""));
                    params.put("page_num", "0");
                    params.put("page_count", "10");
                    MyOkHttp.get().post(DanguchunJianceActivity.this, ConstantsUtils.FAIMLY, params, new RawResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, String error) {
                            SendErrorMessage.sendMessage(DanguchunJianceActivity.this,error+statusCode,ConstantsUtils.FAIMLY,params);
                        }

                        @Override
                        public void onSuccess(int statusCode, String response) {
                            chengyuanBean = JSONObject.parseObject(response.toString(), ChengyuanBean.class);
                            //窗口布局
                            final View popupView = getLayoutInflater().inflate(R.layout.popupwinsow_layout, null);
                            RecyclerView popupwindow = (RecyclerView) popupView.findViewById(R.id.popupwindow);
                            RelativeLayout rl_my = (RelativeLayout) popupView.findViewById(R.id.rl_my);
                            SimpleDraweeView popupwindow_icon = (SimpleDraweeView) popupView.findViewById(R.id.popupwindow_icon);
                            TextView textView = (TextView) popupView.findViewById(R.id.popupwindow_name);
                            popupwindow_icon.setImageURI(Uri.parse(SPUtils.getString(DanguchunJianceActivity.this, "userImg", "")));
                            textView.setText("我");
                            // The fixed "我" row reloads the stored account, shows "我" as the name,
                            // restores mobile to the stored value and then closes the popup.
                            rl_my.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    getjianceData(SPUtils.getString(DanguchunJianceActivity.this, "mobile", ""));
                                    frandName.setText("我");
                                    mobile=SPUtils.getString(DanguchunJianceActivity.this, "mobile", "") ;
                                    window.dismiss();
                                }
                            });
                            popupwindow.setLayoutManager(new LinearLayoutManager(DanguchunJianceActivity.this));
                            // The adapter reports taps on list rows back to this activity's
                            // onItemClickListener.
                            popupwindow.setAdapter(new PopupWindowAdapter(DanguchunJianceActivity.this, chengyuanBean).setOnItemClickListener(DanguchunJianceActivity.this));
                            // The popup is 200 pixels wide and as tall as its content, and it is
                            // shown 20 pixels below user_icon.
                            window = new PopupWindow(popupView, 200, ViewGroup.LayoutParams.WRAP_CONTENT);
                            ColorDrawable dw = new ColorDrawable(Color.parseColor("#F8F8F8"));
                            window.setBackgroundDrawable(dw);
                            // Focusable plus outside-touchable, with the background drawable set
                            // above, let a touch outside the popup close it.
                            window.setFocusable(true);
                            window.setOutsideTouchable(true);
                            window.update();
                            window.showAsDropDown(user_icon, 0, 20);
                        }
                    });
                    break;

            }
        }
    }
    /**
     * Loads the week series for the given mobile and draws it with type "2". X holds the month and
     * day and Y holds the whole-number value. Its params map is a local that shadows the field, so
     * its failure report always sends this request's values, and it leaves what the other requests
     * report unchanged.
     */
    public void getWeekData(String mobile){
        Map<String,String> params=new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("getResult_info.tableName",TESTTYPE);
        params.put("getResult_info.mobile",mobile);
        MyOkHttp.get().post(this, ConstantsUtils.SINGLETESTINGWEEK, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                weekbean = JSONObject.parseObject(response.toString(), TestingWeekBean.class);
                // A null or empty data list goes to showEmptyWeek, which draws the week chart with
                // empty lists.
                if(weekbean.getData()==null||weekbean.getData().size()<=0){
                    showEmptyWeek();
                }else {
                    //X轴日期
                    for (int i = weekbean.getData().size(); i > 0; i--) {
                        String string = weekbean.getData().get(i - 1).getMeasureTime().trim();
                        // Takes characters 5–6 and 8–9 of a yyyy-MM-dd time, which are the month
                        // and day. For example, month 03 and day 07 give "0307" and the X value
                        // 307.
                        String s = string.substring(5, 7) + string.substring(8, 10);
                        listX.add(Integer.valueOf(s));
                    }
                    for (int i = weekbean.getData().size(); i > 0; i--) {
                        String chol = weekbean.getData().get(i - 1).getChol();
                        String[] parts = chol.split("\\.");
                        // Uses the same truncation as the day chart: "5.8" gives 5.
                        listY.add(Integer.valueOf(parts[0]));
                    }

                    xueya_view.drawBrokenLine();

                    xueya_view.setXData(listX);
                    xueya_view.setYData(listY);
                    xueya_view.setType("2");
                    // Emptied after being handed to the chart, so the next day or week load starts
                    // from empty lists.
                    listX.clear();
                    listY.clear();
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // A failed request also draws the empty week chart before reporting the error.
                showEmptyWeek();
                SendErrorMessage.sendMessage(DanguchunJianceActivity.this,error+statusCode,ConstantsUtils.SINGLETESTINGWEEK,params);
            }
        });
    }

    /** Draws the week chart with no points. */
    private void showEmptyWeek() {
        // Empties the shared lists first, so no leftover points from an earlier load are passed
        // in. Both the empty-response case and a failed week request use this.
        listX.clear();
        listY.clear();
        xueya_view.drawBrokenLine();
        xueya_view.setXData(listX);
        xueya_view.setYData(listY);
        xueya_view.setType("2");
    }
    @Override
    protected void onResume() {
        // Reloads the header and chart for the current mobile each time the screen returns, for
        // example after ShoudongCholActivity or the report screen closes.
        super.onResume();
        getjianceData(mobile);
    }
}
