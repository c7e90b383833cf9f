/*
 * Shows the most recent blood sugar reading for one phone number and a day or week chart of past
 * readings. onCreate binds the views, reads the stored mobile and calls getjianceData, and
 * onResume calls it again. On success, getjianceData colors the header and button from
 * return_state and then chains to getData or getWeekData, depending on dayTab. Those two methods
 * fill the shared listX and listY buffers, pass them to the chart and clear them. Tapping the user
 * icon fetches a family list into a popup, and choosing a row there changes mobile and reloads
 * everything.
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
import com.prilavan.activity.history.HistoryBloodSugerJianceActivity;
import com.prilavan.activity.shoudongceliang.ShoudongBloodSugarActivity;
import com.prilavan.adapter.PopupWindowAdapter;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.BloodSugerTestingBean;
import com.prilavan.model.ChengyuanBean;
import com.prilavan.model.TestingBean;
import com.prilavan.model.XueTangjianceBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.jianceView.BloodSugarBrokenLineView;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementing PopupWindowAdapterCallBack lets the popup's adapter report row taps back through
 * onItemClickListener.
 */
public class XueTangJianceActivity extends AppCompatActivity implements PopupWindowAdapter.PopupWindowAdapterCallBack {

    /**
     * The bound fields are filled by ButterKnife.bind in onCreate and are null before then. They
     * are not private, so the binder can assign them directly.
     */
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.btn_jiance)
    TextView btn_jiance;
    @Bind(R.id.jiance_value)
    TextView jiance_value;
    @Bind(R.id.xuetang_view)
    BloodSugarBrokenLineView xuetang_view;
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
     * listX is a shared buffer. The day and week handlers append x values to it, pass it to the
     * chart and clear it, so each response starts from an empty list.
     */
    private ArrayList<Integer> listX = new ArrayList<Integer>();
    /**
     * bean holds the last day-chart response.
     */
    private BloodSugerTestingBean bean;
    /**
     * listY holds one y value per entry in listX, built in the same order.
     */
    private ArrayList<Integer> listY = new ArrayList<Integer>();
    /**
     * Onebean holds the last recent-reading response. Both of its branches use the user's face
     * image from it.
     */
    private TestingBean Onebean;
    /** True while the day tab is the selected one. */
    private boolean dayTab;
    /**
     * weekbean holds the last week-chart response.
     */
    private XueTangjianceBean weekbean;
    /**
     * getjianceData, getData and the user_icon handler each replace this map with a new one.
     * getData's failure handler and the family request's failure handler read the field when they
     * report, so they send whichever map was set most recently.
     */
    private Map<String, String> params;
    /**
     * chengyuanBean holds the family list from the last response. onItemClickListener indexes into
     * it by the position of the tapped row.
     */
    private ChengyuanBean chengyuanBean;
    /**
     * window is replaced on every user_icon response. The "my" row and the family rows both
     * dismiss it.
     */
    private PopupWindow window;
    /**
     * mobile is the phone number whose readings are shown. It starts as the stored "mobile" value,
     * and picking someone in the popup replaces it. onResume and both tab clicks reload with it.
     */
    private String mobile;


    /**
     * getjianceData posts the number and MeasureType to the recent-reading endpoint and parses the
     * reply into Onebean. It styles the top area from the first entry and then redraws the chart
     * of the current tab. Since dayTab starts false, the first chart drawn is the week chart.
     */
    public void getjianceData(final String mobiles) {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mobile", mobiles);
        params.put("MeasureType", "BloodSugar");
        // This request's own map is captured here, so its failure report still sends it even if
        // params has since been replaced by another request.
        final Map<String, String> requestParams = params;
        MyOkHttp.get().post(XueTangJianceActivity.this, ConstantsUtils.SINGLETESTINGRECENT, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Onebean = JSONObject.parseObject(response.toString(), TestingBean.class);
                // The null and size checks guard the get(0) calls below. Only the entry at index 0
                // is displayed.
                if (Onebean.getList().getDataList() != null && Onebean.getList().getDataList().size() > 0) {
                    // The header background is chosen by an exact string match: "0", "-2", "-1"
                    // and "1" each have their own drawable. Any other value, for example "2",
                    // takes the final else branch.
                    if (Onebean.getList().getDataList().get(0).getBloodSugar().getReturn_state().equals("0")) {
                        top.setBackgroundResource(R.drawable.zhengchang);
                    } else if (Onebean.getList().getDataList().get(0).getBloodSugar().getReturn_state().equals("-2")) {
                        top.setBackgroundResource(R.drawable.di);
                    } else if (Onebean.getList().getDataList().get(0).getBloodSugar().getReturn_state().equals("-1")) {
                        top.setBackgroundResource(R.drawable.piandi);
                    } else if (Onebean.getList().getDataList().get(0).getBloodSugar().getReturn_state().equals("1")) {
                        top.setBackgroundResource(R.drawable.piangao);
                    } else {
                        top.setBackgroundResource(R.drawable.gao);
                    }
                    // The button uses the sign of the numeric state instead: "-2" and "-1" both
                    // give jiancebtnround_di, and "1" and "2" both give jiancebtnround_gao. If the
                    // state is not an integer string, Integer.valueOf throws here after the header
                    // has already been set.
                    if (Integer.valueOf(Onebean.getList().getDataList().get(0).getBloodSugar().getReturn_state()) == 0) {
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_normal);
                    } else if (Integer.valueOf(Onebean.getList().getDataList().get(0).getBloodSugar().getReturn_state()) < 0) {
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_di);
                    } else {
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_gao);
                    }
                    // The value text comes from the bloodSugar field, while the button label comes
                    // from return_name rather than from the state code.
                    jiance_value.setText(Onebean.getList().getDataList().get(0).getBloodSugar().getBloodSugar());
                    btn_jiance.setText(Onebean.getList().getDataList().get(0).getBloodSugar().getReturn_name());
                    user_icon.setImageURI(Uri.parse(Onebean.getList().getUser().getFace_img()));
                    createTime.setText(Onebean.getList().getDataList().get(0).getMeasureTime());
                    // Chaining here reloads the chart of the selected tab after every refresh.
                    if (dayTab) getData(mobiles); else getWeekData(mobiles);
                } else {
                    // With no entries, the screen falls back to the neutral "0" look, a fixed
                    // label and empty value and time. The face image and the chart request still
                    // go out.
                    top.setBackgroundResource(R.drawable.zhengchang);
                    btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_normal);
                    jiance_value.setText("");
                    btn_jiance.setText("未知");
                    user_icon.setImageURI(Uri.parse(Onebean.getList().getUser().getFace_img()));
                    createTime.setText("");
                    if (dayTab) getData(mobiles); else getWeekData(mobiles);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The reported message is error_msg with statusCode appended, so "Not Found" and
                // 404 become "Not Found404". No chart request is chained here, so the chart is
                // left as it was.
                SendErrorMessage.sendMessage(XueTangJianceActivity.this, error_msg + statusCode,ConstantsUtils.SINGLETESTINGRECENT,requestParams);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because bind searches the content view
        // for the ids. setListener also depends on bind having filled the fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuetang_jiance);
        ButterKnife.bind(this);
        // The stored number is read with "" as the default argument, and the first request is sent
        // with that value.
        mobile = SPUtils.getString(this, "mobile", "");
        getjianceData(mobile);
        //设置监听
        setListener();


    }

    /**
     * getData posts to the single-testing endpoint and builds the day chart. Each reading's hour
     * becomes an x value and the whole-number part of the reading becomes the matching y value.
     */
    public void getData(String mobile) {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mobile", mobile);
        params.put("MeasureType", "BloodSugar");
        MyOkHttp.get().post(XueTangJianceActivity.this, ConstantsUtils.SINGLETESTING, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), BloodSugerTestingBean.class);
                //数据历史时间集合
                int size = bean.getList().size();
                // The loop counts down from size to 1 and reads index i - 1, so the points are
                // built in reverse response order. Entries A, B, C become hours C, B, A.
                for (int i = size; i > 0; i--) {
                    String datetime = bean.getList().get(i - 1).getMeasureTime().trim();
                    // The full timestamp is parsed, then reformatted with "HH" to keep only the
                    // hour. A time of 14:05:30 gives "14", and "09" becomes 9 after
                    // Integer.valueOf.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = null;
                    try {
                        date = formatter.parse(datetime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat formatt = new SimpleDateFormat("HH");
                    String currentDate = formatt.format(date);
                    listX.add(Integer.valueOf(currentDate));
                }

                //数据历史数值集合
                for (int i = bean.getList().size(); i > 0; i--) {
                    String s2 = bean.getList().get(i - 1).getBloodSugar();
                    // Readings without a "." are taken whole, so listY stays the same length as listX.
                    // "6.8" becomes 6, and the fraction is dropped.
                    if (s2.contains(".")) {
                        // split takes a regular expression, so the dot has to be escaped. An
                        // unescaped "." would match every character and leave no pieces.
                        String[] values = s2.split("\\.");
                        listY.add(Integer.valueOf(values[0]));
                    } else {
                        // Only this branch trims the value. In the other branch the part before
                        // the dot is parsed as it is.
                        listY.add(Integer.valueOf(s2.trim()));
                    }
                }

                // The day path sets type "1" before the data, while the week path sets type "2"
                // after it.
                xuetang_view.drawBrokenLine();
                xuetang_view.setType("1");
                xuetang_view.setXData(listX);
                xuetang_view.setYData(listY);
                // Clearing leaves both buffers empty for the next handler, which appends to them.
                listX.clear();
                listY.clear();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(XueTangJianceActivity.this, error_msg + statusCode,ConstantsUtils.SINGLETESTING,params);
            }
        });
    }

    /**
     * One listener instance serves all seven views and dispatches on the view id. This must run
     * after ButterKnife.bind, or the fields would still be null.
     */
    public void setListener() {
        MyOnclickListener oncLickListener = new MyOnclickListener();
        shoudong_rl.setOnClickListener(oncLickListener);
        rl_report.setOnClickListener(oncLickListener);
        rl_ri.setOnClickListener(oncLickListener);
        rl_zhou.setOnClickListener(oncLickListener);
        btnBack.setOnClickListener(oncLickListener);
        qushi.setOnClickListener(oncLickListener);
        user_icon.setOnClickListener(oncLickListener);
    }


    /**
     * MyOnclickListener is an inner, non-static class, so it can reach the activity's fields and
     * call startActivity and the data methods directly.
     */
    class MyOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.shoudong_rl:
                    startActivity(new Intent(XueTangJianceActivity.this, ShoudongBloodSugarActivity.class));
                    break;
                case R.id.rl_report:
                    Intent intent = new Intent(XueTangJianceActivity.this, JianceReportActivity.class);
                    intent.putExtra("type", "8");
                    startActivity(intent);
                    break;
                // setBackgroundResource replaces the color set just before it. The unselected tab
                // therefore ends with the rlround drawable, and the selected tab keeps the solid
                // color.
                case R.id.rl_ri:
                    rl_zhou.setBackgroundColor(Color.parseColor("#ffffff"));
                    rl_ri.setBackgroundColor(Color.parseColor("#20a1db"));
                    rl_zhou.setBackgroundResource(R.drawable.rlround);
                    tv_zhou.setTextColor(Color.parseColor("#5bb4dc"));
                    tv_ri.setTextColor(Color.parseColor("#ffffff"));
                    // dayTab is set before the request, so later getjianceData refreshes from
                    // onResume or a member switch also redraw the day chart.
                    dayTab = true;
                    getData(mobile);
                    break;
                case R.id.rl_zhou:
                    rl_ri.setBackgroundColor(Color.parseColor("#ffffff"));
                    rl_zhou.setBackgroundColor(Color.parseColor("#20a1db"));
                    rl_ri.setBackgroundResource(R.drawable.rlround);
                    tv_ri.setTextColor(Color.parseColor("#5bb4dc"));
                    tv_zhou.setTextColor(Color.parseColor("#ffffff"));

                    // Setting dayTab to false makes later refreshes chain to getWeekData.
                    dayTab = false;
                    getWeekData(mobile);
                    break;
                // The main activity is started explicitly and this one is finished, so going back
                // does not return to this screen.
                case R.id.btnBack:
                    startActivity(new Intent(XueTangJianceActivity.this, PrilavanMainActivity.class));
                    finish();
                    break;
                case R.id.qushi:
                    startActivity(new Intent(XueTangJianceActivity.this, HistoryBloodSugerJianceActivity.class));
                    break;
                // The family list is requested for the stored userID, with page_num "0" and
                // page_count "10". The popup is built only when the response arrives, and each tap
                // creates a new PopupWindow that overwrites window.
                case R.id.user_icon:
                    params = new HashMap<>();
                    params.put("key_id", "YOUR_KEY_ID");
                    params.put("key_secret", "YOUR_KEY_SECRET");
                    params.put("mh_user_relation_info.s_zid", SPUtils.getString(XueTangJianceActivity.this, "userID", ""));
                    params.put("page_num","0");
                    params.put("page_count","10");
                    MyOkHttp.get().post(XueTangJianceActivity.this, ConstantsUtils.FAIMLY, params, new RawResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, String response) {
                            chengyuanBean = JSONObject.parseObject(response.toString(), ChengyuanBean.class);
                            //点击popupwindow adapter
                            View popupView = getLayoutInflater().inflate(R.layout.popupwinsow_layout, null);
                            RecyclerView popupwindow = (RecyclerView) popupView.findViewById(R.id.popupwindow);
                            RelativeLayout popRvMy = (RelativeLayout) popupView.findViewById(R.id.rl_my);
                            SimpleDraweeView popup_icon = (SimpleDraweeView) popupView.findViewById(R.id.popupwindow_icon);
                            TextView popup_name = (TextView) popupView.findViewById(R.id.popupwindow_name);

                            popup_icon.setImageURI(Uri.parse(SPUtils.getString(XueTangJianceActivity.this, "userImg", "")));
                            popup_name.setText(SPUtils.getString(XueTangJianceActivity.this, "userName", ""));
                            // The "my" row passes the stored number straight to getjianceData, so
                            // the request does not depend on mobile being reset first. Resetting
                            // mobile afterwards makes later refreshes use the user's own number
                            // again.
                            popRvMy.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getjianceData(SPUtils.getString(XueTangJianceActivity.this, "mobile", ""));
                                    frandName.setText("我");
                                    mobile = SPUtils.getString(XueTangJianceActivity.this, "mobile", "");
                                    window.dismiss();
                                }
                            });
                            popupwindow.setLayoutManager(new LinearLayoutManager(XueTangJianceActivity.this));
                            // setOnItemClickListener must return the adapter, because its result
                            // is what gets passed to setAdapter.
                            popupwindow.setAdapter(new PopupWindowAdapter(XueTangJianceActivity.this, chengyuanBean)
                                    .setOnItemClickListener(XueTangJianceActivity.this));
                            // The width of 200 is in pixels, and the height wraps the content.
                            window = new PopupWindow(popupView, 200, ViewGroup.LayoutParams.WRAP_CONTENT);
                            //设置背景色

                            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
                            //设置焦点
                            window.setFocusable(true);
                            //点击空白处退出
                            window.setOutsideTouchable(true);
                            //刷新
                            window.update();
                            // The popup opens below user_icon, 20 pixels lower than its bottom
                            // edge.
                            window.showAsDropDown(user_icon, 0, 20);

                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            SendErrorMessage.sendMessage(XueTangJianceActivity.this, error_msg + statusCode,ConstantsUtils.FAIMLY,params);
                        }
                    });
                    break;
            }

        }
    }

    /**
     * position indexes the list in chengyuanBean, which the current adapter was built from.
     * getjianceData then reloads the reading and the current tab's chart for that member.
     */
    @Override
    public void onItemClickListener(View view, int position) {
        getjianceData(chengyuanBean.getList().get(position).getMobile());
        frandName.setText(chengyuanBean.getList().get(position).getRelation_name());
        // mobile is stored so that onResume and tab switches keep showing this member. The request
        // above already received the number directly.
        mobile = chengyuanBean.getList().get(position).getMobile();
        window.dismiss();
    }

    /**
     * Week chart. This uses a local params map, so the field keeps the previous request's map.
     */
    public void getWeekData(String mobile) {
        // Inside the callbacks, params refers to this local map, so the failure report sends this
        // request's own map.
        Map<String, String> params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // This endpoint uses different keys: the measure type goes under
        // "getResult_info.tableName" and the number under "getResult_info.mobile".
        params.put("getResult_info.tableName", "BloodSugar");
        params.put("getResult_info.mobile", mobile);
        MyOkHttp.get().post(XueTangJianceActivity.this, ConstantsUtils.SINGLETESTINGWEEK, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                weekbean = JSONObject.parseObject(response.toString(), XueTangjianceBean.class);
                // A null or empty data list draws the empty chart instead of leaving the old
                // points on screen.
                if (weekbean.getData() != null && weekbean.getData().size() > 0) {
                    //数据历史时间集合
                    int size = weekbean.getData().size();
                    for (int i = size; i > 0; i--) {
                        String datetime = weekbean.getData().get(i - 1).getMeasureTime().trim();
                        // The fixed offsets assume a "yyyy-MM-dd" prefix. Month "03" and day "07"
                        // join into "0307", which becomes 307, and "12" with "25" gives 1225.
                        String month = datetime.substring(5, 7);
                        String day = datetime.substring(8, 10);
                        String date = month + day;
                        listX.add(Integer.valueOf(date));
                    }
                    //数据历史数值集合
                    for (int i = weekbean.getData().size(); i > 0; i--) {
                        String s2 = weekbean.getData().get(i - 1).getBloodSugar();
                        if (s2.contains(".")) {
                            String[] values = s2.split("\\.");
                            listY.add(Integer.valueOf(values[0]));
                        } else {
                            listY.add(Integer.valueOf(s2.trim()));
                        }
                    }

                    // Type "2" is set after the data here. The buffers are cleared right after the
                    // setters, as on the day path.
                    xuetang_view.drawBrokenLine();
                    xuetang_view.setXData(listX);
                    xuetang_view.setYData(listY);
                    xuetang_view.setType("2");
                    listX.clear();
                    listY.clear();
                } else {
                    showEmptyWeek();
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The empty week chart is drawn on failure whatever dayTab says, and the error is
                // reported after that.
                showEmptyWeek();
                SendErrorMessage.sendMessage(XueTangJianceActivity.this, error_msg + statusCode,ConstantsUtils.SINGLETESTINGWEEK,params);
            }
        });
    }

    /** Draws the week chart with no points. */
    private void showEmptyWeek() {
        // The shared buffers are cleared first, so points left from an earlier handler are not
        // passed to the chart.
        listX.clear();
        listY.clear();
        xuetang_view.drawBrokenLine();
        xuetang_view.setXData(listX);
        xuetang_view.setYData(listY);
        xuetang_view.setType("2");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This uses the current mobile, so returning to the screen refreshes whichever member was
        // last selected rather than the stored number.
        getjianceData(mobile);
    }
}
