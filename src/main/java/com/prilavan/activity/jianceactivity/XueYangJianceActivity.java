/*
 * Shows one person's blood-oxygen readings: the newest measurement in the header, plus a
 * broken-line chart of either the day's or the week's values. The person is the signed-in user or
 * a family member picked from a popup. onCreate and onResume call getjianceData for the current
 * mobile, and its success callback restyles the header, then calls getData or getWeekData
 * depending on dayTab. Those two fill the shared listX and listY buffers, hand them to
 * xueyang_view and clear them. The tab listeners switch dayTab and reload only the chart.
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
import com.prilavan.activity.history.HistoryBoJianceActivity;
import com.prilavan.activity.shoudongceliang.ShoudongBoActivity;
import com.prilavan.adapter.PopupWindowAdapter;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.BoTestingBean;
import com.prilavan.model.ChengyuanBean;
import com.prilavan.model.TestingBean;
import com.prilavan.model.XuwYangjianceBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.jianceView.BoBrokenLineView;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class XueYangJianceActivity extends AppCompatActivity implements PopupWindowAdapter.PopupWindowAdapterCallBack{
    private BoTestingBean bean;
    /**
     * Request map shared by getjianceData, getData and the family request; each replaces it, so
     * code that reads this field later sees whichever map was assigned last.
     */
    private Map<String, String> params;
    /**
     * Chart buffers shared by the day and week loaders. Each loader fills them from a response,
     * hands them to xueyang_view and then clears them, so the next load starts from empty lists.
     */
    private ArrayList<Integer> listX = new ArrayList<>();
    private ArrayList<Integer> listY = new ArrayList<>();
    @Bind(R.id.xueyang_view)
    BoBrokenLineView xueyang_view;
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
    @Bind(qiu.niorgai.R.id.top)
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
     * Created anew on each successful family request and dismissed by both selection handlers,
     * which expect it to have been shown already.
     */
    private PopupWindow window;
    /**
     * Family list from the last FAIMLY response; onItemClickListener indexes it by adapter
     * position.
     */
    private ChengyuanBean chengyuanBean;
    /**
     * Phone number whose readings every request asks for; it starts as the stored signed-in mobile
     * and changes when another person is picked.
     */
    private String mobile;
    private TestingBean Onebean;

    private XuwYangjianceBean weekbean;
    /**
     * Chooses which chart getjianceData reloads. It starts false, so the first load draws the week
     * chart until the day tab is tapped.
     */
    private boolean dayTab;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xueyang_jiance);
        ButterKnife.bind(this);
        // If no mobile is stored, the empty default is still sent as the mobile parameter.
        mobile = SPUtils.getString(this,"mobile", "");
        getjianceData(mobile);
        setListener();
    }

    /**
     * Loads the most recent single reading for the given mobile and restyles the header. A
     * failure reports the params of this request.
     */
    public void getjianceData(String mobile){
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mobile", mobile);
        params.put("MeasureType", "Bo");
        // This local alias keeps the failure report tied to this request's map, even if getData or
        // a tap has replaced the params field by the time the failure arrives.
        final Map<String, String> requestParams = params;
        MyOkHttp.get().post(this, ConstantsUtils.SINGLETESTINGRECENT, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Onebean = JSONObject.parseObject(response.toString(), TestingBean.class);
                // Only a non-empty list gets the reading's styling and values. A null or empty
                // list falls to the else branch, which still shows the user's face image.
                if (Onebean.getList().getDataList() != null && Onebean.getList().getDataList().size() > 0) {
                    // Return_state picks the header background: "0", "-2", "-1" and "1" each map
                    // to their own drawable, and any other value, such as "2", gets the gao
                    // drawable.
                    if (Onebean.getList().getDataList().get(0).getBo().getReturn_state().equals("0")){
                        top.setBackgroundResource(R.drawable.zhengchang);
                    }else if (Onebean.getList().getDataList().get(0).getBo().getReturn_state().equals("-2")){
                        top.setBackgroundResource(R.drawable.di);
                    }else if (Onebean.getList().getDataList().get(0).getBo().getReturn_state().equals("-1")){
                        top.setBackgroundResource(R.drawable.piandi);
                    }else if (Onebean.getList().getDataList().get(0).getBo().getReturn_state().equals("1")){
                        top.setBackgroundResource(R.drawable.piangao);
                    }else {
                        top.setBackgroundResource(R.drawable.gao);
                    }

                    // The button uses a coarser three-way split on the numeric value. For example,
                    // "-1" and "-2" both give jiancebtnround_di, while "1" and "2" both give
                    // jiancebtnround_gao.
                    if (Integer.valueOf(Onebean.getList().getDataList().get(0).getBo().getReturn_state()) == 0){
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_normal);
                    }else if (Integer.valueOf(Onebean.getList().getDataList().get(0).getBo().getReturn_state()) < 0){
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_di);
                    }else {
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_gao);
                    }
                    jiance_value.setText(Onebean.getList().getDataList().get(0).getBo().getOxygen());
                    btn_jiance.setText(Onebean.getList().getDataList().get(0).getBo().getReturn_name());
                    user_icon.setImageURI(Uri.parse(Onebean.getList().getUser().getFace_img()));
                    createTime.setText(Onebean.getList().getDataList().get(0).getMeasureTime());
                    // Both branches end by loading the chart for the selected tab, so every refresh
                    // of the latest reading also redraws the chart with that tab's data.
                    if (dayTab) getData(mobile); else getWeekData(mobile);
                }else{
                    // With no readings, the header falls back to the zhengchang style, and the
                    // value and time fields are blanked so an earlier person's reading does not
                    // stay on screen. The button shows a fixed label instead.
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

                SendErrorMessage.sendMessage(XueYangJianceActivity.this,error_msg+statusCode,ConstantsUtils.SINGLETESTINGRECENT,requestParams);
            }
        });
    }

    //获取血氧的数据
    public void getData(String mobile){

        // Requests the day's readings from SINGLETESTING and plots hour against oxygen. Both loops
        // walk the response list from last to first, so the chart receives points in the reverse
        // of the response order, and the two lists stay index-aligned.
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mobile", mobile);
        params.put("MeasureType", "Bo");
        MyOkHttp.get().post(this, ConstantsUtils.SINGLETESTING, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(),BoTestingBean.class);

                int size = bean.getList().size();
                for (int i = size; i > 0 ; i--) {
                    String time = bean.getList().get(i-1).getMeasureTime().trim();
                    // Each measure time is parsed as yyyy-MM-dd HH:mm:ss and only the hour is
                    // kept, so a reading at 09:30:00 becomes 9 on the x axis.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = null;
                    try {
                        date = sdf.parse(time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String format = new SimpleDateFormat("HH").format(date);
                    listX.add(Integer.valueOf(format));
                }

                // 血氧值去掉小数位
                int size1 = bean.getList().size();
                for (int i = size1; i > 0 ; i--) {
                    String s = bean.getList().get(i-1).getOxygen();
                    // Splitting on a literal dot keeps the integer part: "97.6" gives 97, and "98"
                    // with no dot gives 98, because split then returns the whole string.
                    String[] split = s.split("\\.");
                    listY.add(Integer.valueOf(split[0]));
                }

                // The day chart is tagged with type "1" and the week chart with "2". The view
                // receives both lists before they are cleared below.
                xueyang_view.drawBrokenLine();
                xueyang_view.setType("1");
                xueyang_view.setXData(listX);
                xueyang_view.setYData(listY);
                listX.clear();
                listY.clear();
            }
            @Override
            public void onFailure(int statusCode, String error_msg) {

                // This reads the params field when the failure arrives, not a map captured when
                // the request was sent.
                SendErrorMessage.sendMessage(XueYangJianceActivity.this,error_msg+statusCode,ConstantsUtils.SINGLETESTING,params);
            }
        });

    }

    public void setListener(){
        // Every listener dispatches on the clicked view's id in MyOnclickListener.onClick, so
        // adding a clickable view needs both a registration here and a case there.
        shoudong_rl.setOnClickListener(new MyOnclickListener());
        rl_report.setOnClickListener(new MyOnclickListener());
        rl_ri.setOnClickListener(new MyOnclickListener());
        rl_zhou.setOnClickListener(new MyOnclickListener());
        btnBack.setOnClickListener(new MyOnclickListener());
        qushi.setOnClickListener(new MyOnclickListener());
        user_icon.setOnClickListener(new MyOnclickListener());
    }

    class MyOnclickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btnBack:
                    // Starts PrilavanMainActivity explicitly and finishes this screen, instead of
                    // only returning to the previous one.
                    Intent intent = new Intent(XueYangJianceActivity.this,PrilavanMainActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.shoudong_rl:
                    Intent intent1 = new Intent(XueYangJianceActivity.this,ShoudongBoActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.qushi:
                    startActivity(new Intent(XueYangJianceActivity.this,HistoryBoJianceActivity.class));
                    break;
                case R.id.user_icon:
                    // Tapping the avatar fetches the first page of up to ten family members for
                    // the stored userID. The picker popup is built and shown only on success; a
                    // failure shows nothing and only reports the error.
                    params = new HashMap<>();
                    params.put("key_id", "YOUR_KEY_ID");
                    params.put("key_secret", "YOUR_KEY_SECRET");
                    params.put("mh_user_relation_info.s_zid", SPUtils.getString(XueYangJianceActivity.this,"userID", ""));
                    params.put("page_num", "0");
                    params.put("page_count", "10");
                    MyOkHttp.get().post(XueYangJianceActivity.this,ConstantsUtils.FAIMLY, params, new RawResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, String response) {
                            chengyuanBean = JSONObject.parseObject(response.toString(),ChengyuanBean.class);
                            View view = getLayoutInflater().inflate(R.layout.popupwinsow_layout,null);
                            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.popupwindow);
                            RelativeLayout rl_my = (RelativeLayout) view.findViewById(R.id.rl_my);
                            SimpleDraweeView popupwindow_icon = (SimpleDraweeView) view.findViewById(R.id.popupwindow_icon);
                            TextView popupwindow_name = (TextView) view.findViewById(R.id.popupwindow_name);
                            // The popup's top row always shows the signed-in user from stored
                            // preferences, not the person currently displayed.
                            popupwindow_icon.setImageURI(Uri.parse(SPUtils.getString(XueYangJianceActivity.this,"userImg","")));
                            popupwindow_name.setText(SPUtils.getString(XueYangJianceActivity.this,"userName",""));
                            rl_my.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Choosing one's own row reloads the reading for the stored
                                    // mobile and also resets mobile, so later tab taps chart the
                                    // same person.
                                    getjianceData(SPUtils.getString(XueYangJianceActivity.this,"mobile", ""));
                                    frandName.setText("我");
                                    mobile = SPUtils.getString(XueYangJianceActivity.this,"mobile", "");
                                    window.dismiss();
                                }
                            });
                            recyclerView.setLayoutManager(new LinearLayoutManager(XueYangJianceActivity.this));
                            // The adapter reports row taps back to this activity through
                            // onItemClickListener.
                            recyclerView.setAdapter(new PopupWindowAdapter(XueYangJianceActivity.this,chengyuanBean).setOnItemClickListener(XueYangJianceActivity.this));
                            // Width is fixed at 200 pixels. Being focusable and outside-touchable
                            // with a background drawable lets a tap outside close the popup, which
                            // drops 20 pixels below the avatar.
                            window = new PopupWindow(view, 200, ViewGroup.LayoutParams.WRAP_CONTENT);
                            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
                            window.setFocusable(true);
                            window.setOutsideTouchable(true);
                            window.update();
                            window.showAsDropDown(user_icon,0,20);
                        }
                        @Override
                        public void onFailure(int statusCode, String error_msg) {

                            SendErrorMessage.sendMessage(XueYangJianceActivity.this,error_msg+statusCode,ConstantsUtils.FAIMLY,params);
                        }
                    });
                    break;
                case R.id.rl_zhou:
                    // The setBackgroundResource call two lines down replaces the white colour set
                    // here on the day tab, so the unselected tab ends up with the rlround
                    // drawable.
                    rl_ri.setBackgroundColor(Color.parseColor("#ffffff"));
                    rl_zhou.setBackgroundColor(Color.parseColor("#20a1db"));
                    rl_ri.setBackgroundResource(R.drawable.rlround);
                    tv_ri.setTextColor(Color.parseColor("#5bb4dc"));
                    tv_zhou.setTextColor(Color.parseColor("#ffffff"));
                    // dayTab is set before reloading, so later header refreshes from getjianceData
                    // keep drawing the week chart.
                    dayTab = false;
                    getWeekData(mobile);
                    break;
                case R.id.rl_ri:
                    rl_zhou.setBackgroundColor(Color.parseColor("#ffffff"));
                    rl_ri.setBackgroundColor(Color.parseColor("#20a1db"));
                    rl_zhou.setBackgroundResource(R.drawable.rlround);
                    tv_zhou.setTextColor(Color.parseColor("#5bb4dc"));
                    tv_ri.setTextColor(Color.parseColor("#ffffff"));
                    dayTab = true;
                    getData(mobile);
                    break;
                case R.id.rl_report:
                    Intent intent2 = new Intent(XueYangJianceActivity.this, JianceReportActivity.class);
                    intent2.putExtra("type","3");
                    startActivity(intent2);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemClickListener(View view, int position) {
        // position indexes chengyuanBean as loaded by the latest family request. The reading, the
        // name label and mobile all switch to that member, and then the popup closes.
        getjianceData(chengyuanBean.getList().get(position).getMobile());
        frandName.setText(chengyuanBean.getList().get(position).getRelation_name());
        mobile = chengyuanBean.getList().get(position).getMobile();
        window.dismiss();
    }

    //血氧一周的数据
    public void getWeekData(String mobile){
        // Requests the week's readings from SINGLETESTINGWEEK and plots them against the
        // measurement days. Because the map is local, the failure report below always carries this
        // request's own parameters.
        Map<String, String> data = new HashMap<>();
        data.put("key_id", "YOUR_KEY_ID");
        data.put("key_secret", "YOUR_KEY_SECRET");
        data.put("getResult_info.tableName", "Bo");
        data.put("getResult_info.mobile",mobile);
        // The week request builds its own local map with getResult_info keys.
        MyOkHttp.get().post(this, ConstantsUtils.SINGLETESTINGWEEK, data, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                weekbean = JSONObject.parseObject(response.toString(),XuwYangjianceBean.class);
                if (weekbean.getData() != null && weekbean.getData().size() > 0) {
                    int size1 = weekbean.getData().size();
                    for (int i = size1; i > 0; i--) {
                        // The x value joins the month and day characters of the measure time
                        // (indexes 5-6 and 8-9) into one number. For example, month 12 with day 05
                        // gives 1205, and month 03 with day 15 gives 315 once the leading zero is
                        // dropped.
                        String time = weekbean.getData().get(i - 1).getMeasureTime().trim();
                        String month = time.substring(5, 7);
                        String day = time.substring(8, 10);
                        String s1 = month + day;
                        listX.add(Integer.valueOf(s1));
                    }

                    // 血氧值去掉小数位
                    int size = weekbean.getData().size();
                    for (int i = size; i > 0; i--) {
                        String s = weekbean.getData().get(i - 1).getOxygen();
                        // Both branches keep only the integer part of the oxygen value, so "96.0"
                        // gives 96 and "95" stays 95.
                        if (s.contains(".")){
                            String[] split = s.split("\\.");
                            listY.add(Integer.valueOf(split[0]));
                        }else{
                            listY.add(Integer.valueOf(s));
                        }

                    }
                    xueyang_view.drawBrokenLine();
                    xueyang_view.setXData(listX);
                    xueyang_view.setYData(listY);

                    xueyang_view.setType("2");
                    listX.clear();
                    listY.clear();
                }else {
                    // Missing or empty data, like a failed request, draws an empty week chart
                    // instead of leaving the previous person's line showing.
                    showEmptyWeek();
                }
            }
            @Override
            public void onFailure(int statusCode, String error_msg) {
                showEmptyWeek();
                SendErrorMessage.sendMessage(XueYangJianceActivity.this,error_msg+statusCode,ConstantsUtils.SINGLETESTINGWEEK,data);
            }
        });
    }

    /** Draws the week chart with no points. */
    private void showEmptyWeek() {
        // The buffers are cleared first, so the view is handed two empty lists along with type
        // "2".
        listX.clear();
        listY.clear();
        xueyang_view.drawBrokenLine();
        xueyang_view.setXData(listX);
        xueyang_view.setYData(listY);
        xueyang_view.setType("2");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate. The latest reading, and through it the chart,
        // therefore reloads each time the screen returns to the foreground, for whoever mobile
        // currently names.
        getjianceData(mobile);
    }
}
