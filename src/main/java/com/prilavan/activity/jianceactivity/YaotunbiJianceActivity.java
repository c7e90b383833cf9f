/*
 * Shows a waist-hip ratio screen for one phone number: the newest reading in a coloured header,
 * plus a day or week trend chart. getjianceData loads the newest record and then, according to the
 * dayTab flag, calls getData or getWeekData. Those two fill the shared listX/listY buffers, hand
 * them to the chart view and clear them. The field mobile holds whose data is shown; the member
 * popup opened from the avatar changes it, and onCreate, onResume and the tab clicks all reload
 * with it.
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
import com.prilavan.activity.history.HistoryWhrJianceActivity;
import com.prilavan.activity.shoudongceliang.ShoudongWhrActivity;
import com.prilavan.adapter.PopupWindowAdapter;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.ChengyuanBean;
import com.prilavan.model.TestingBean;
import com.prilavan.model.WhrTestingBean;
import com.prilavan.model.WhrjianceBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.jianceView.WhrBrokenLineView;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 腰臀比监测界面
 */
public class YaotunbiJianceActivity extends AppCompatActivity implements PopupWindowAdapter.PopupWindowAdapterCallBack {
    @Bind(R.id.yaotunbi_view)
    WhrBrokenLineView yaotunbi_view;
    @Bind(R.id.jiance_value)
    TextView jiance_value;
    @Bind(R.id.btn_jiance)
    TextView btn_jiance;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.shoudong_rl)
    RelativeLayout shoudong_rl;
    @Bind(R.id.rl_report)
    RelativeLayout rl_report;
    @Bind(R.id.rl_ri)
    RelativeLayout rl_ri;
    @Bind(R.id.rl_zhou)
    RelativeLayout rl_zhou;
    @Bind(R.id.tv_zhou)
    TextView tv_zhou;
    @Bind(R.id.tv_ri)
    TextView tv_ri;
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.qushi)
    RelativeLayout qushi;
    @Bind(R.id.user_icon)
    SimpleDraweeView user_icon;
    @Bind(R.id.createTime)
    TextView createTime;
    @Bind(R.id.frandName)
    TextView frandName;
    /**
     * Request map shared by getData and the member-list request. Each of them replaces it with a
     * new map before sending.
     */
    private Map<String, String> params;
    private TestingBean Onebean; //最新一条检测的数据
    /** True while the day tab is the selected one. */
    private boolean dayTab;
    /**
     * Last parsed week response; it is replaced on every week load.
     */
    private WhrjianceBean weekbean;
    /**
     * Last parsed response of the all-records query used for the day chart.
     */
    private WhrTestingBean bean;
    /**
     * Chart buffers shared by the day and week loaders. Each loader appends one entry per record,
     * passes both lists to the chart and then clears them, so the next response starts empty.
     */
    private ArrayList<Integer>listX=new ArrayList<Integer>();
    private ArrayList<Integer>listY=new ArrayList<Integer>();
    /**
     * Phone number whose data is on screen. It starts as the logged-in user's number and changes
     * when a family member or the own row is picked in the popup.
     */
    private String mobile;
    /**
     * Holds the popup from the latest avatar tap, so the item and own-row handlers can dismiss it.
     */
    private PopupWindow window;
    /**
     * Family list from the latest popup load; adapter positions index into its list.
     */
    private ChengyuanBean chengyuanBean;

    /**
     * Loads the newest waist-hip ratio record for the given mobile and colours the header and
     * button by its state. On success it goes on to load the chart of the selected tab, so every
     * refresh keeps the chosen view.
     */
    public void getjianceData(final String mobile){
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mobile", mobile);
        params.put("MeasureType", "Whr");
        // Snapshot of this request's map, so the failure report sends these parameters even if
        // another request has replaced the params field by then.
        final Map<String, String> requestParams = params;
        // 查询最新检测数据
        MyOkHttp.get().post(YaotunbiJianceActivity.this, ConstantsUtils.SINGLETESTINGRECENT, params, new RawResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String response) {
                Onebean = JSONObject.parseObject(response.toString(), TestingBean.class);
                // Only the element at index 0 is read as the newest record; an empty or null list
                // goes to the reset branch below.
                if(Onebean.getList().getDataList()!=null&&Onebean.getList().getDataList().size()>0){
                    //大本背景颜色改变
                    if(Onebean.getList().getDataList().get(0).getWhr().getReturn_state().equals("0")){
                        top.setBackgroundResource(R.drawable.zhengchang);
                    }else if(Onebean.getList().getDataList().get(0).getWhr().getReturn_state().equals("-2")){
                        top.setBackgroundResource(R.drawable.di);
                    }else if(Onebean.getList().getDataList().get(0).getWhr().getReturn_state().equals("-1")){
                        top.setBackgroundResource(R.drawable.piandi);
                    }else if(Onebean.getList().getDataList().get(0).getWhr().getReturn_state().equals("1")){
                        top.setBackgroundResource(R.drawable.piangao);
                    }else{
                        top.setBackgroundResource(R.drawable.gao);
                    }

                    //按钮颜色改变
                    if(Integer.valueOf(Onebean.getList().getDataList().get(0).getWhr().getReturn_state())==0){
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_normal);
                    }else if(Integer.valueOf(Onebean.getList().getDataList().get(0).getWhr().getReturn_state())<0){
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_di);
                    }else{
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_gao);
                    }
                    // At most two decimals with no trailing zeros: 0.856 shows as "0.86" and 0.8
                    // as "0.8".
                    DecimalFormat df = new DecimalFormat("0.##");
                    jiance_value.setText(df.format(Onebean.getList().getDataList().get(0).getWhr().getWhr()));
                    btn_jiance.setText(Onebean.getList().getDataList().get(0).getWhr().getReturn_name());
                    user_icon.setImageURI(Uri.parse(Onebean.getList().getUser().getFace_img()));
                    createTime.setText(Onebean.getList().getDataList().get(0).getMeasureTime());

                    //一周的趋势
                    if (dayTab) getData(mobile); else getWeekData(mobile);

                }else{
                    // With no record, the header and button return to their zero-state look and
                    // the texts are emptied. The user's face image is still loaded from the
                    // response.
                    top.setBackgroundResource(R.drawable.zhengchang);
                    btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_normal);
                    jiance_value.setText("");
                    btn_jiance.setText("未知");
                    user_icon.setImageURI(Uri.parse(Onebean.getList().getUser().getFace_img()));
                    createTime.setText("");

                    //一周的趋势
                    if (dayTab) getData(mobile); else getWeekData(mobile);

                }
            }

            @Override
            public void onFailure(int statusCode, String response) {
                SendErrorMessage.sendMessage(YaotunbiJianceActivity.this,response+statusCode,ConstantsUtils.SINGLETESTINGRECENT,requestParams);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and ButterKnife.bind must come before the first request, because its callback
        // writes to the bound views.
        setContentView(R.layout.activity_yaotunbi_jiance);
        ButterKnife.bind(this);
        // Defaults to an empty string when no mobile is stored.
        mobile = SPUtils.getString(this,"mobile","");
        getjianceData(mobile);
        // Listeners are attached after the request has been sent; clicks only fire once this
        // method has returned.
        setListener();
    }

    /**
     * 一天的趋势
     * @param phone
     */
    public void getData(String phone){
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mobile", phone);
        params.put("MeasureType", "Whr");
        // 查询所有数据
        MyOkHttp.get().post(YaotunbiJianceActivity.this, ConstantsUtils.SINGLETESTING, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(),WhrTestingBean.class);
                //一天之内的时间
                for (int i=bean.getList().size();i>0;i--) {
                    String it=bean.getList().get(i-1).getMeasureTime().trim();
                    Date date = null;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        date = format.parse(it);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat dateformat1=new SimpleDateFormat("HH");
                    String time=dateformat1.format(date);

                    listX.add(Integer.valueOf(time));
                }

                // Runs in the same reverse order as the hour loop, so listY[k] pairs with
                // listX[k].
                for (int i=bean.getList().size();i>0;i--) {
                    String it=bean.getList().get(i-1).getWhr();
                    // The chart plots the ratio times 1000: "0.8" gives 800, on its "0.8" line.
                    listY.add((int) Math.round(Double.parseDouble(it)*1000));
                }

                // Both lists are cleared right after they are handed to the chart, ready for the
                // next load.
                yaotunbi_view.drawBrokenLine();
                yaotunbi_view.setType("1");//一天
                yaotunbi_view.setXData(listX);
                yaotunbi_view.setYData(listY);
                listX.clear();
                listY.clear();
            }
            @Override
            public void onFailure(int statusCode, String response) {
                SendErrorMessage.sendMessage(YaotunbiJianceActivity.this,response+statusCode,ConstantsUtils.SINGLETESTING,params);
            }
        });
    }

    /**
     * 设置各个控件点击事件的监听
     */
    public void setListener(){
        // Each view gets its own MyOnclickListener instance. The instances share no state, because
        // onClick dispatches only on the clicked view's id.
        shoudong_rl.setOnClickListener(new MyOnclickListener());
        rl_report.setOnClickListener(new MyOnclickListener());
        rl_ri.setOnClickListener(new MyOnclickListener());
        rl_zhou.setOnClickListener(new MyOnclickListener());
        btnBack.setOnClickListener(new MyOnclickListener());
        qushi.setOnClickListener(new MyOnclickListener());
        user_icon.setOnClickListener(new MyOnclickListener());

    }

    @Override
    public void onItemClickListener(View v, int position) {
        // The position indexes chengyuanBean, which holds the list the popup adapter was built
        // from. Storing the member's mobile makes later tab switches and onResume load that
        // member.
        getjianceData(chengyuanBean.getList().get(position).getMobile());
        frandName.setText(chengyuanBean.getList().get(position).getRelation_name());
        mobile = chengyuanBean.getList().get(position).getMobile();
        window.dismiss();
    }

    /**
     * Handles every click registered in setListener by switching on the view id. Ids without a
     * case do nothing.
     */
    class  MyOnclickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.shoudong_rl:
                    startActivity(new Intent(YaotunbiJianceActivity.this, ShoudongWhrActivity.class));
                    break;
                case R.id.rl_report:
                    Intent intent = new Intent(YaotunbiJianceActivity.this,JianceReportActivity.class);
                    // Tells the report screen which kind of report to show, here "2".
                    intent.putExtra("type","2");
                    startActivity(intent);
                    break;
                case R.id.qushi:
                    startActivity(new Intent(YaotunbiJianceActivity.this, HistoryWhrJianceActivity.class));
                    break;
                case R.id.rl_ri:
                    // The background of the tab being deselected is set to a colour and then to
                    // the rlround drawable; the second call replaces the first.
                    rl_zhou.setBackgroundColor(Color.parseColor("#ffffff"));
                    rl_ri.setBackgroundColor(Color.parseColor("#20a1db"));
                    rl_zhou.setBackgroundResource(R.drawable.rlround);
                    tv_zhou.setTextColor(Color.parseColor("#5bb4dc"));
                    tv_ri.setTextColor(Color.parseColor("#ffffff"));
                    //一天的趋势
                    dayTab = true;
                    getData(mobile);
                    break;
                case R.id.rl_zhou:
                    rl_ri.setBackgroundColor(Color.parseColor("#ffffff"));
                    rl_zhou.setBackgroundColor(Color.parseColor("#20a1db"));
                    rl_ri.setBackgroundResource(R.drawable.rlround);
                    tv_ri.setTextColor(Color.parseColor("#5bb4dc"));
                    tv_zhou.setTextColor(Color.parseColor("#ffffff"));
                    //一周的趋势
                    dayTab = false;
                    getWeekData(mobile);
                    break;
                case R.id.btnBack://返回按钮
                    Intent intent2 = new Intent(YaotunbiJianceActivity.this, PrilavanMainActivity.class);
                    startActivity(intent2);
                    // Opens the main activity and finishes this one, so this screen is not left on
                    // the back stack.
                    finish();
                    break;
                case R.id.user_icon://切换成员
                    params = new HashMap<>();
                    params.put("key_id", "YOUR_KEY_ID");
                    params.put("key_secret", "YOUR_KEY_SECRET");
                    params.put("mh_user_relation_info.s_zid", SPUtils.getString(YaotunbiJianceActivity.this,"userID",""));
                    // Asks for the first page of up to ten family members of the logged-in user.
                    params.put("page_num", "0");
                    params.put("page_count", "10");
                    MyOkHttp.get().post(YaotunbiJianceActivity.this, ConstantsUtils.FAIMLY, params, new RawResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, String response) {
                            chengyuanBean = JSONObject.parseObject(response.toString(), ChengyuanBean.class);
                            // 设置popupwindow布局
                            View v2 = getLayoutInflater().inflate(R.layout.popupwinsow_layout, null);
                            RecyclerView popupwindow = (RecyclerView) v2.findViewById(R.id.popupwindow);
                            RelativeLayout rl_my = (RelativeLayout) v2.findViewById(R.id.rl_my);
                            SimpleDraweeView popupwindow_icon = (SimpleDraweeView) v2.findViewById(R.id.popupwindow_icon);
                            TextView popupwindow_name = (TextView) v2.findViewById(R.id.popupwindow_name);
                            // The top row shows the logged-in user's own image and name from
                            // SPUtils; it is handled apart from the adapter rows.
                            popupwindow_icon.setImageURI(Uri.parse(SPUtils.getString(YaotunbiJianceActivity.this,"userImg","")));
                            popupwindow_name.setText(SPUtils.getString(YaotunbiJianceActivity.this,"userName",""));
                            rl_my.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Switches back to the logged-in user's own number and sets
                                    // the name label to the fixed own-user text.
                                    getjianceData(SPUtils.getString(YaotunbiJianceActivity.this,"mobile",""));
                                    frandName.setText("我");
                                    mobile = SPUtils.getString(YaotunbiJianceActivity.this,"mobile","");
                                    window.dismiss();
                                }
                            });
                            popupwindow.setLayoutManager(new LinearLayoutManager(YaotunbiJianceActivity.this));
                            popupwindow.setAdapter(new PopupWindowAdapter(YaotunbiJianceActivity.this,chengyuanBean).setOnItemClickListener(YaotunbiJianceActivity.this));
                            // Each tap builds a new popup, 200 px wide and as tall as its content,
                            // and stores it in window. Being focusable and touchable outside lets
                            // a tap outside dismiss it.
                            window = new PopupWindow(v2, 200, ViewGroup.LayoutParams.WRAP_CONTENT);
                            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
                            window.setFocusable(true);
                            window.setOutsideTouchable(true);
                            window.update();
                            // Shown under the avatar, offset 20 px down.
                            window.showAsDropDown(user_icon, 0, 20);
                        }
                        @Override
                        public void onFailure(int statusCode, String response) {
                            SendErrorMessage.sendMessage(YaotunbiJianceActivity.this,response+statusCode,ConstantsUtils.FAIMLY,params);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     *一周的数据
     */
    public void getWeekData(String phone){
        // A local map rather than the shared params field, so this request and its failure report
        // are not affected by other requests that reset params.
        final Map<String, String> params2 = new HashMap<>();
        params2.put("key_id", "YOUR_KEY_ID");
        params2.put("key_secret", "YOUR_KEY_SECRET");
        params2.put("getResult_info.tableName", "Whr");
        params2.put("getResult_info.mobile", phone);
        // 查询一周检测数据
        MyOkHttp.get().post(YaotunbiJianceActivity.this, ConstantsUtils.SINGLETESTINGWEEK, params2, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                weekbean = JSONObject.parseObject(response.toString(), WhrjianceBean.class);
                if(weekbean.getData()!=null&&weekbean.getData().size()>0){
                    // Uses the same reverse walk as the day chart. Characters 5–6 and 8–9 of a
                    // yyyy-MM-dd time are joined into one number: month "11" and day "05" give
                    // "1105", so listX gets 1105.
                    for (int i=weekbean.getData().size();i>0;i--) {
                        String it=weekbean.getData().get(i-1).getMeasureTime().trim();
                        String time=it.substring(5,7)+it.substring(8,10);
                        listX.add(Integer.valueOf(time));
                    }

                    for (int i=weekbean.getData().size();i>0;i--) {
                        String it=weekbean.getData().get(i-1).getWhr();
                        // Same conversion as the day chart: "0.8" gives 800.
                        listY.add((int) Math.round(Double.parseDouble(it)*1000));
                    }
                    // Unlike the day chart, the type is set after the data here; showEmptyWeek
                    // uses the same order.
                    yaotunbi_view.drawBrokenLine();
                    yaotunbi_view.setXData(listX);
                    yaotunbi_view.setYData(listY);
                    yaotunbi_view.setType("2");//一周
                    listX.clear();
                    listY.clear();
                }else{
                    // Both an empty week and a failed request draw an empty week chart instead of
                    // leaving the previous member's points.
                    showEmptyWeek();
                }
            }

            @Override
            public void onFailure(int statusCode, String response) {
                showEmptyWeek();
                SendErrorMessage.sendMessage(YaotunbiJianceActivity.this,response+statusCode,ConstantsUtils.SINGLETESTINGWEEK,params2);
            }
        });
    }

    /** Draws the week chart with no points. */
    private void showEmptyWeek() {
        // The lists are cleared first, so leftover points from an earlier load do not reach the
        // empty chart.
        listX.clear();
        listY.clear();
        yaotunbi_view.drawBrokenLine();
        yaotunbi_view.setXData(listX);
        yaotunbi_view.setYData(listY);
        yaotunbi_view.setType("2");//一周
    }

    @Override
    protected void onResume() {
        super.onResume();
        getjianceData(mobile);
    }

}
