/*
 * Shows a user's latest UA reading and a day or week chart of UA values, and lets the user switch
 * to a family member's data. onResume fetches the latest reading through getjianceData. Its
 * success handler styles the header and then asks for the chart that the dayTab flag selects,
 * through getData or getWeekData. Both chart paths turn the server strings into integer x and y
 * points in the shared listX and listY lists, hand them to ua_view and then empty the lists.
 * Tapping the avatar loads the family list into a PopupWindow. Picking an entry through
 * onItemClickListener or the "我" row changes mobile and reruns the same chain.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.activity.history.HistoryUaJianceActivity;
import com.prilavan.activity.shoudongceliang.ShoudongUaActivity;
import com.prilavan.adapter.PopupWindowAdapter;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.ChengyuanBean;
import com.prilavan.model.TestingBean;
import com.prilavan.model.UaJianceBean;
import com.prilavan.model.UaTestingBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.jianceView.UaBrokenLineView;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * UA实时测量、一周数据
 */
public class UaJianceActivity extends AppCompatActivity implements PopupWindowAdapter.PopupWindowAdapterCallBack{
    /**线形图*/
    @Bind(R.id.ua_view)
    UaBrokenLineView ua_view;
    /**结果*/
    @Bind(R.id.jiance_value)
    TextView jiance_value;
    /**结果状态*/
    @Bind(R.id.btn_jiance)
    TextView btn_jiance;
    /**返回按钮*/
    @Bind(R.id.btnBack)
    ImageView btnBack;
    /**手动测量*/
    @Bind(R.id.shoudong_rl)
    RelativeLayout shoudong_rl;
    /**分析报告*/
    @Bind(R.id.rl_report)
    RelativeLayout rl_report;
    /**日*/
    @Bind(R.id.rl_ri)
    RelativeLayout rl_ri;
    /**周*/
    @Bind(R.id.rl_zhou)
    RelativeLayout rl_zhou;
    /**周文字*/
    @Bind(R.id.tv_zhou)
    TextView tv_zhou;
    /**日文字*/
    @Bind(R.id.tv_ri)
    TextView tv_ri;
    /**布局*/
    @Bind(qiu.niorgai.R.id.top)
    RelativeLayout top;
    /**趋势*/
    @Bind(R.id.qushi)
    RelativeLayout qushi;
    /**用户信息*/
    @Bind(R.id.user_icon)
    SimpleDraweeView user_icon;
    /**测量时间*/
    @Bind(R.id.createTime)
    TextView createTime;
    /**家人名字*/
    @Bind(R.id.frandName)
    TextView frandName;

    /**
     * Holds the last parsed day-chart response from getData.
     */
    private UaTestingBean bean;
    /**
     * Shared by getData, getjianceData and the avatar request. Each one replaces the map before it
     * posts.
     */
    private Map<String, String> params;
    /**
     * The x and y points are built here by whichever chart response arrives. They are emptied
     * after each draw so that the next response starts from no points.
     */
    private ArrayList<Integer> listX = new ArrayList<>();
    private ArrayList<Integer> listY = new ArrayList<>();
    /**最近一次UA数据*/
    private TestingBean Onebean;
    /** True while the day tab is the selected one. */
    private boolean dayTab;
    /**
     * The phone number whose data is shown. It is read from SharedPreferences under "mobile" in
     * onCreate, or set to "" if none is stored, and it is replaced when a family member is chosen.
     */
    private String mobile;
    /**一周数据*/
    private UaJianceBean weekbean;
    /**
     * Kept as a field so that both the member callback and the "我" row can dismiss the popup that
     * the avatar request created.
     */
    private PopupWindow window;
    /**家人成员*/
    private ChengyuanBean chengyuanBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ua_jiance);
        // The binding must follow setContentView because the views come from that layout.
        // setListener depends on the bound fields, so it must run after the binding.
        ButterKnife.bind(this);

        mobile = SPUtils.getString(this,"mobile","");
        setListener();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshing here rather than in onCreate reloads the data each time the screen returns to
        // the front, for example after manual measurement. dayTab starts false, so the week chart
        // is the first one requested.
        getjianceData(mobile);
    }

    /**
     * Fetches the day's UA readings and draws them with hours on the x axis and UA in thousandths
     * on the y axis.
     */
    public void getData(String mobile) {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");           //key_id是第三方接入的token
        params.put("key_secret", "YOUR_KEY_SECRET");     //key_scret是第三方接入的凭证
        params.put("mobile", mobile);
        params.put("MeasureType", "Ua");
        MyOkHttp.get().post(this, ConstantsUtils.SINGLETESTING, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String rawJson) {
                bean = JSONObject.parseObject(rawJson.toString(), UaTestingBean.class);
                //循环UA的x轴数据
                for (int i = bean.getList().size(); i > 0; i--) {
                    // The index runs from size down to 1, so points are appended in the reverse of
                    // the server's list order.
                    String time = bean.getList().get(i - 1).getMeasureTime().trim();
                    //年月日时分秒，格式yyyy-MM-dd HH:mm:ss
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date parse = null;
                    try {
                        parse = sdf.parse(time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Only the hour is kept. A measure time of "... 14:30:00" becomes 14, so
                    // readings in the same hour share an x value.
                    SimpleDateFormat sdf1 = new SimpleDateFormat("HH");
                    String format = sdf1.format(parse);
                    listX.add(Integer.valueOf(format));
                }
                //循环UA的y轴数据
                for (int i = bean.getList().size(); i > 0; i--) {
                    String ua = bean.getList().get(i - 1).getUa();
                    /**Ua含小数点时去掉小数点*/
                    // In thousandths: "0.3", "0.30" and "0.305" give 300, and "1" gives 1000.
                    if (ua.contains(".")){
                        String  split[] = ua.split("\\.");
                        // Only the first two decimals are kept. For "2.5", split gives "2" and
                        // "5", then "50", so uaall is "250" and the point is 2500.
                        String uaall = split[0]+(split[1]+"0").substring(0, 2);
                        listY.add(Integer.valueOf(uaall)*10);
                    }else{
                        listY.add(Integer.valueOf(ua)*1000);
                    }
                }
                // The day path passes type "1" to the view. The week path and the empty-week path
                // pass "2".
                ua_view.drawBrokenLine();
                ua_view.setType("1");
                ua_view.setXData(listX);
                ua_view.setYData(listY);
                listX.clear();
                listY.clear();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The status code is appended to the error text before it is reported with the
                // endpoint and the request map.
                SendErrorMessage.sendMessage(UaJianceActivity.this, error_msg+statusCode, ConstantsUtils.SINGLETESTING,params);

            }
        });
    }

    /**
     * Each clickable view gets its own listener instance. All of them dispatch on the view id
     * inside MyOnclickListener.
     */
    public void setListener() {
        shoudong_rl.setOnClickListener(new UaJianceActivity.MyOnclickListener());
        rl_report.setOnClickListener(new UaJianceActivity.MyOnclickListener());
        rl_ri.setOnClickListener(new UaJianceActivity.MyOnclickListener());
        rl_zhou.setOnClickListener(new UaJianceActivity.MyOnclickListener());
        btnBack.setOnClickListener(new UaJianceActivity.MyOnclickListener());
        qushi.setOnClickListener(new UaJianceActivity.MyOnclickListener());
        user_icon.setOnClickListener(new UaJianceActivity.MyOnclickListener());
    }

    /**
     * 实现 PopupWindowAdapter的接口
     */
    @Override
    public void onItemClickListener(View view, int position) {
        // position indexes chengyuanBean's list, which is the same list the popup adapter was
        // built from. mobile is updated so that later tab taps load this member's data.
        getjianceData(chengyuanBean.getList().get(position).getMobile());
        frandName.setText(chengyuanBean.getList().get(position).getRelation_name());
        mobile = chengyuanBean.getList().get(position).getMobile();
        window.dismiss();
    }

    /**
     * 一周数据
     * @param mobile
     */
    public void getWeekData(String mobile) {
        // A local final map, unlike the shared field, makes the failure report carry exactly what
        // this request sent.
        final Map<String, String> params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");           //key_id是第三方接入的token
        params.put("key_secret", "YOUR_KEY_SECRET");     //key_scret是第三方接入的凭证
        params.put("getResult_info.tableName", "Ua");
        params.put("getResult_info.mobile", mobile);
        MyOkHttp.get().post(this, ConstantsUtils.SINGLETESTINGWEEK, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String rawJson) {
                weekbean = JSONObject.parseObject(rawJson.toString(), UaJianceBean.class);
                // A null or empty data list draws an empty week chart instead of keeping the
                // previous points.
                if (weekbean.getData() != null && weekbean.getData().size() > 0){
                    for (int i = weekbean.getData().size(); i > 0; i--) {
                        String time = weekbean.getData().get(i - 1).getMeasureTime().trim();
                        //月日，格式yyyy-MM-dd HH:mm:ss
                        String monthDay = time.substring(5,7)+time.substring(8,10);
                        listX.add(Integer.valueOf(monthDay));
                    }
                    //循环UA的y轴数据
                    for (int i = weekbean.getData().size(); i > 0; i--) {
                        String weekUa = weekbean.getData().get(i - 1).getUa();
                        if (weekUa.contains(".")){
                            String  split[] = weekUa.split("\\.");
                            String uaall = split[0]+(split[1]+"0").substring(0, 2);
                            listY.add(Integer.valueOf(uaall)*10);
                        }else{
                            listY.add(Integer.valueOf(weekUa)*1000);
                        }
                    }
                    ua_view.drawBrokenLine();
                    ua_view.setXData(listX);
                    ua_view.setYData(listY);
                    ua_view.setType("2");
                    listX.clear();
                    listY.clear();
                }else{
                    showEmptyWeek();
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // On failure the chart is cleared as well, so points from the previous member are
                // not left on screen.
                showEmptyWeek();
                SendErrorMessage.sendMessage(UaJianceActivity.this, error_msg+statusCode, ConstantsUtils.SINGLETESTINGWEEK,params);
            }
        });
    }

    /** Draws the week chart with no points. */
    private void showEmptyWeek() {
        // The lists are cleared first, so the view is given empty x and y data even if an earlier
        // response left points behind.
        listX.clear();
        listY.clear();
        ua_view.drawBrokenLine();
        ua_view.setXData(listX);
        ua_view.setYData(listY);
        ua_view.setType("2");
    }

    /**
     * 最近一次测量数据
     * @param mobile
     */
    public void getjianceData(String mobile) {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");           //key_id是第三方接入的token
        params.put("key_secret", "YOUR_KEY_SECRET");     //key_scret是第三方接入的凭证
        params.put("mobile", mobile);
        params.put("MeasureType", "Ua");
        // Keeps a reference to this request's map, so the failure report is not affected if
        // another call replaces the params field in the meantime.
        final Map<String, String> requestParams = params;

        MyOkHttp.get().post(this, ConstantsUtils.SINGLETESTINGRECENT, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String rawJson) {
                // Only the first entry of dataList is used for the header. Its Ua part supplies
                // the state, value and label.
                Onebean = JSONObject.parseObject(rawJson.toString(), TestingBean.class);
                List<TestingBean.ListBean.DataListBean> dataList = Onebean.getList().getDataList();
               if (dataList != null && dataList.size()>0){
                   // The header background is chosen by exact string match: "0" selects
                   // zhengchang, "-2" di, "-1" piandi and "1" piangao. Any other string, such as
                   // "2", falls through to gao.
                   if (Onebean.getList().getDataList().get(0).getUa().getReturn_state().equals("0")){
                       top.setBackgroundResource(R.drawable.zhengchang);
                   }else if (Onebean.getList().getDataList().get(0).getUa().getReturn_state().equals("-2")){
                       top.setBackgroundResource(R.drawable.di);
                   } else if (Onebean.getList().getDataList().get(0).getUa().getReturn_state().equals("-1")){
                       top.setBackgroundResource(R.drawable.piandi);
                   } else if (Onebean.getList().getDataList().get(0).getUa().getReturn_state().equals("1")){
                       top.setBackgroundResource(R.drawable.piangao);
                   }  else{
                       top.setBackgroundResource(R.drawable.gao);
                   }

                   // The button background compares the state as an integer: zero selects normal,
                   // any negative value di and any positive value gao. "-2" and "-1" therefore
                   // share one button style.
                   if (Integer.valueOf(Onebean.getList().getDataList().get(0).getUa().getReturn_state()) == 0){
                       btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_normal);
                   }else if (Integer.valueOf(Onebean.getList().getDataList().get(0).getUa().getReturn_state()) < 0){
                       btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_di);
                   }else{
                       btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_gao);
                   }

                   //获取结果
                   jiance_value.setText(Onebean.getList().getDataList().get(0).getUa().getUa());
                   btn_jiance.setText(Onebean.getList().getDataList().get(0).getUa().getReturn_name());
                   // The avatar comes from the response's user part and not from the first
                   // reading, which is why the no-data branch can still set it.
                   user_icon.setImageURI(Uri.parse(Onebean.getList().getUser().getFace_img()));
                   createTime.setText(Onebean.getList().getDataList().get(0).getMeasureTime());
                   // The selected tab's chart is requested only after the latest reading
                   // returns, on both the data and no-data paths. Each resume or member switch
                   // therefore redraws that view.
                   if (dayTab) getData(mobile); else getWeekData(mobile);

               }else{
                   // With no readings, the header and button fall back to their normal styles, the
                   // value and time are blanked, and the label reads "未知".
                   top.setBackgroundResource(R.drawable.zhengchang);
                   btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_normal);
                   jiance_value.setText("");
                   btn_jiance.setText("未知");
                   user_icon.setImageURI(Uri.parse(Onebean.getList().getUser().getFace_img()));
                   createTime.setText("");
                   if (dayTab) getData(mobile); else getWeekData(mobile);
               }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(UaJianceActivity.this, error_msg+statusCode, ConstantsUtils.SINGLETESTINGRECENT,requestParams);

            }
        });
    }


    /**
     * Handles every click by view id. The cases for the day and week tabs also switch the active
     * chart and record the choice in dayTab, which getjianceData uses later.
     */
    class MyOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                /**手动检测*/
                case R.id.shoudong_rl:
                    // Manual measurement opens in a new activity. Coming back triggers onResume,
                    // which reloads the reading.
                    startActivity(new Intent(UaJianceActivity.this, ShoudongUaActivity.class));
                    break;
                /**日视图**/
                case R.id.rl_ri:
                    // The white color set on rl_zhou is replaced two lines later by the rlround
                    // drawable, because setBackgroundResource overrides the earlier background.
                    rl_zhou.setBackgroundColor(Color.parseColor("#ffffff"));
                    rl_ri.setBackgroundColor(Color.parseColor("#20a1db"));
                    rl_zhou.setBackgroundResource(R.drawable.rlround);
                    tv_zhou.setTextColor(Color.parseColor("#5bb4dc"));
                    tv_ri.setTextColor(Color.parseColor("#ffffff"));
                    // dayTab is set before the request, so later resumes and member switches
                    // redraw the day chart.
                    dayTab = true;
                    getData(mobile);
                    break;
                /**周视图**/
                case R.id.rl_zhou:
                    rl_ri.setBackgroundColor(Color.parseColor("#ffffff"));
                    rl_zhou.setBackgroundColor(Color.parseColor("#20a1db"));
                    rl_ri.setBackgroundResource(R.drawable.rlround);
                    tv_ri.setTextColor(Color.parseColor("#5bb4dc"));
                    tv_zhou.setTextColor(Color.parseColor("#ffffff"));
                    // dayTab is cleared so that later refreshes through getjianceData request the
                    // week chart.
                    dayTab = false;
                    getWeekData(mobile);
                    break;
                /**生成分析报告**/
                case R.id.rl_report:
                    Intent intent = new Intent(UaJianceActivity.this, JianceReportActivity.class);
                    // JianceReportActivity receives the extra "type" with the value "6".
                    intent.putExtra("type","6");
                    startActivity(intent);
                    break;
                /**返回**/
                case R.id.btnBack:
                    // The main activity is started explicitly before finishing this one, rather
                    // than relying only on the back stack.
                    startActivity(new Intent(UaJianceActivity.this, PrilavanMainActivity.class));
                    finish();
                    break;
                /**趋势*/
                case R.id.qushi:
                    startActivity(new Intent(UaJianceActivity.this, HistoryUaJianceActivity.class));
                    break;
                /**头像--弹出popupwindow*/
                case R.id.user_icon:
                    params = new HashMap<>();
                    params.put("key_id", "YOUR_KEY_ID");           //key_id是第三方接入的token
                    params.put("key_secret", "YOUR_KEY_SECRET");     //key_scret是第三方接入的凭证
                    // The family list is requested for the stored "userID", asking for page 0 with
                    // 10 entries per page.
                    params.put("mh_user_relation_info.s_zid", SPUtils.getString(UaJianceActivity.this,"userID",""));
                    params.put("page_num", "0");
                    params.put("page_count", "10");
                    MyOkHttp.get().post(UaJianceActivity.this, ConstantsUtils.FAIMLY, params, new RawResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, String rawJson) {
                            chengyuanBean = JSONObject.parseObject(rawJson.toString(),ChengyuanBean.class);
                            // A new popup view and window are built on every successful response,
                            // and the window field then points to the latest one.
                            View inflate_popu = UaJianceActivity.this.getLayoutInflater().inflate(R.layout.popupwinsow_layout, null);
                            RecyclerView recyclerView = (RecyclerView)inflate_popu.findViewById(R.id.popupwindow);
                            RelativeLayout rl_my = (RelativeLayout)inflate_popu.findViewById(R.id.rl_my);
                            SimpleDraweeView popupwindow_icon = (SimpleDraweeView)inflate_popu.findViewById(R.id.popupwindow_icon);
                            // The "我" row shows the image stored under "userImg" in
                            // SharedPreferences.
                            popupwindow_icon.setImageURI(Uri.parse(SPUtils.getString(UaJianceActivity.this,"userImg","")));
                            rl_my.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Choosing "我" reloads the signed-in user's own number from
                                    // SharedPreferences and restores mobile to it, undoing an
                                    // earlier member choice.
                                    getjianceData(SPUtils.getString(UaJianceActivity.this,"mobile",""));
                                    frandName.setText("我");
                                    mobile = SPUtils.getString(UaJianceActivity.this,"mobile","");
                                    window.dismiss();

                                }
                            });
                            recyclerView.setLayoutManager(new LinearLayoutManager(UaJianceActivity.this));
                            PopupWindowAdapter adapter = new PopupWindowAdapter(UaJianceActivity.this, chengyuanBean);
                            //接口回调
                            recyclerView.setAdapter(adapter.setOnItemClickListener(UaJianceActivity.this));
                            // The width is a fixed 200 pixels and the height wraps the list
                            // content.
                            window = new PopupWindow(inflate_popu, 200, RecyclerView.LayoutParams.WRAP_CONTENT);
                            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));//设置背景色
                            // Making the window focusable and touchable outside lets a tap outside
                            // it or the back key dismiss it.
                            window.setFocusable(true);//设置能获取到焦点
                            window.setOutsideTouchable(true);//设置点击外边可隐藏
                            window.update();
                            // The popup is anchored below user_icon, shifted down 20 pixels.
                            window.showAsDropDown(user_icon, 0, 20);
                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            // The reported map is whatever the params field holds at the moment of
                            // failure.
                            SendErrorMessage.sendMessage(UaJianceActivity.this, error_msg+statusCode, ConstantsUtils.FAIMLY,params);

                        }
                    });

                    break;
            }
        }
    }
}
