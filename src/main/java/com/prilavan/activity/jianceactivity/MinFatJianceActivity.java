/*
 * Shows one member's latest MinFat reading and a broken-line chart of past readings, and lets the
 * user switch between day and week charts and between family members. getjianceData fetches the
 * readings, fills the header, button, value and avatar from the first entry's BMI state, then
 * loads the selected tab's chart through getData or getWeekData. Both chart loaders parse their
 * response into listX and listY, hand them to minfat_view and clear them. The field mobile holds
 * whose data is shown: onCreate reads it from SPUtils, member picks in the popup replace it, and
 * tab clicks and onResume reuse it. Every request goes through MyOkHttp and reports failures with
 * SendErrorMessage.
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
import com.prilavan.activity.history.HistoryUaJianceActivity;
import com.prilavan.activity.shoudongceliang.ShoudongUaActivity;
import com.prilavan.adapter.PopupWindowAdapter;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.ChengyuanBean;
import com.prilavan.model.MinFatTestingBean;
import com.prilavan.model.MinFatjianceBean;
import com.prilavan.model.TestingBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.jianceView.MinFatBrokenLineView;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MinFatJianceActivity extends AppCompatActivity implements PopupWindowAdapter.PopupWindowAdapterCallBack {
    @Bind(R.id.minfat_view)
    MinFatBrokenLineView minfat_view;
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
    @Bind(R.id.frandName)
    TextView frandName;
    @Bind(R.id.user_icon)
    SimpleDraweeView user_icon;
    @Bind(R.id.createTime)
    TextView createTime;
    /**
     * Request body of the latest call to getjianceData or getData; each call replaces it, so
     * getjianceData keeps its own reference in requestParams for its failure report.
     */
    private Map<String, String> params;

    private MinFatTestingBean bean;


    /**
     * Last parsed recent-reading response; its first data entry drives the header, button, value
     * and time views.
     */
    private TestingBean Onebean;
    /** True while the day tab is the selected one. */
    private boolean dayTab;
    /**
     * Family list from the last user_icon request; onItemClickListener indexes it with the tapped
     * adapter position, so it must be the list the open popup was built from.
     */
    private ChengyuanBean chengyuanBean;
    /**
     * Popup built by the last user_icon request; both the own-row click and onItemClickListener
     * dismiss it.
     */
    private PopupWindow window;
    private MinFatjianceBean weekbean;
    /**
     * Scratch buffers shared by getData, getWeekData and showEmptyWeek: filled in a success
     * callback, handed to minfat_view, then cleared so the next response starts empty.
     */
    private ArrayList<Integer> listX=new ArrayList<>();
    private ArrayList<Integer> listY=new ArrayList<>();

    /**
     * Phone number whose data is shown, empty when SPUtils holds no "mobile". Tab clicks and
     * onResume reload for this value, so member switches must update it.
     */
    private String mobile;

    /**
     * Posts key, mobile and MeasureType to SINGLETESTINGRECENT. On either success branch it loads
     * the selected tab's chart for the same mobile parameter, not the field.
     */
    public void getjianceData(String mobile) {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mobile", mobile);
        params.put("MeasureType", "MinFat");
        final Map<String, String> requestParams = params;
        MyOkHttp.get().post(MinFatJianceActivity.this, ConstantsUtils.SINGLETESTINGRECENT, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Onebean = JSONObject.parseObject(response.toString(), TestingBean.class);
                // With a non-empty data list, the first entry's BMI return_state picks the header
                // background: "0" zhengchang, "-2" di, "-1" piandi, "1" piangao, and any other
                // value gao.
                if (Onebean.getList().getDataList() != null && Onebean.getList().getDataList().size() > 0) {
                    //最新数据头部背景状态
                    if (Onebean.getList().getDataList().get(0).getBMI().getReturn_state().equals("0")) {
                        top.setBackgroundResource(R.drawable.zhengchang);
                    } else if (Onebean.getList().getDataList().get(0).getBMI().getReturn_state().equals("-2")) {
                        top.setBackgroundResource(R.drawable.di);
                    } else if (Onebean.getList().getDataList().get(0).getBMI().getReturn_state().equals("-1")) {
                        top.setBackgroundResource(R.drawable.piandi);
                    } else if (Onebean.getList().getDataList().get(0).getBMI().getReturn_state().equals("1")) {
                        top.setBackgroundResource(R.drawable.piangao);
                    } else {
                        top.setBackgroundResource(R.drawable.gao);
                    }
                    // The button only looks at the sign of the same state, so "-1" and "-2" both
                    // give jiancebtnround_di, while "1" or "2" give jiancebtnround_gao.
                    if (Integer.valueOf(Onebean.getList().getDataList().get(0).getBMI().getReturn_state()) == 0) {
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_normal);
                    } else if (Integer.valueOf(Onebean.getList().getDataList().get(0).getBMI().getReturn_state()) < 0) {
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_di);
                    } else {
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_gao);
                    }
                    //检测值
                    jiance_value.setText(Onebean.getList().getDataList().get(0).getBMI().getBMI());
                    //检测值状态
                    btn_jiance.setText(Onebean.getList().getDataList().get(0).getBMI().getReturn_name());
                    //用户头像
                    user_icon.setImageURI(Uri.parse(Onebean.getList().getUser().getFace_img()));
                    createTime.setText(Onebean.getList().getDataList().get(0).getMeasureTime());


                    // The selected tab's chart is loaded only after the latest reading arrives, so
                    // both always refer to the same mobile.
                    if (dayTab) getData(mobile); else getWeekData(mobile);
                } else {
                    // With no readings, the normal look is restored with an empty value and time.
                    // The user block is still read for the avatar, and the chart still loads.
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
            public void onFailure(int statusCode, String message) {
                SendErrorMessage.sendMessage(MinFatJianceActivity.this, message + statusCode
                        , ConstantsUtils.SINGLETESTINGRECENT, requestParams);
            }
        });
    }

    /**
     * Views must be bound before getjianceData, because its callbacks write to them; the listeners
     * are attached after the request has only been queued.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minfat_jiance);
        ButterKnife.bind(this);
        mobile = SPUtils.getString(this, "mobile", "");

        getjianceData(mobile);
        setListener();
    }

    /**
     * Day chart: posts the same body as getjianceData to SINGLETESTING and plots each returned
     * reading. An empty list leaves the loop unrun, so the chart gets empty lists with type "1".
     */
    public void getData(String mobile) {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mobile", mobile);
        params.put("MeasureType", "MinFat");
        MyOkHttp.get().post(MinFatJianceActivity.this, ConstantsUtils.SINGLETESTING, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), MinFatTestingBean.class);
                // As the week chart, with the hour of each reading on X.
                for (int i = bean.getList().size(); i > 0; i--) {
                    // X is the integer formed by characters 11 and 12 of the trimmed measure time.
                    // The loop runs from the last entry down, so points come in reverse response
                    // order.
                    listX.add(Integer.valueOf(bean.getList().get(i - 1).getMeasureTime().trim().substring(11, 13)));
                    String str = bean.getList().get(i - 1).getBmi();
                    // Y is in tenths: "21.5" becomes "215", "21" becomes "210" by appending a
                    // zero, and "21.57" keeps only its first fraction digit, giving 215.
                    listY.add(Integer.valueOf(str.contains(".") ? str.split("\\.")[0] + str.split("\\.")[1].substring(0, 1) : str + "0"));
                }
                // Type "1" marks the day chart; getWeekData and showEmptyWeek pass "2" instead.
                minfat_view.drawBrokenLine();
                minfat_view.setType("1");
                minfat_view.setXData(listX);
                minfat_view.setYData(listY);
                // Cleared right after the handoff, so the next request using these shared lists
                // does not append to these points.
                listX.clear();
                listY.clear();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                SendErrorMessage.sendMessage(MinFatJianceActivity.this, message + statusCode
                        , ConstantsUtils.SINGLETESTING, params);
            }
        });
    }

    /**
     * Each view gets its own listener instance, but all of them route by view id through
     * MyOnclickListener.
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
     * Routes clicks by view id: navigation to manual entry, the report, the trend and back, plus
     * tab switching and the member popup.
     */
    class MyOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.shoudong_rl:
                    startActivity(new Intent(MinFatJianceActivity.this, ShoudongUaActivity.class));

                    break;
                case R.id.rl_report:
                    Intent intent = new Intent(MinFatJianceActivity.this, JianceReportActivity.class);
                    // JianceReportActivity receives "type" set to "0" as an extra.
                    intent.putExtra("type", "0");
                    startActivity(intent);
                    break;
                // Back opens PrilavanMainActivity explicitly and then finishes, removing this
                // screen.
                case R.id.btnBack:
                    startActivity(new Intent(MinFatJianceActivity.this, PrilavanMainActivity.class));

                    finish();
                    break;
                // Day tab: moves the highlight to rl_ri and sets dayTab, so later getjianceData
                // callbacks also load the day chart, then reloads that chart for the current
                // mobile.
                case R.id.rl_ri:
                    rl_zhou.setBackgroundColor(Color.parseColor("#ffffff"));
                    rl_ri.setBackgroundColor(Color.parseColor("#20a1db"));
                    // The drawable replaces the colour just set on rl_zhou, so rl_zhou ends with
                    // the rlround background.
                    rl_zhou.setBackgroundResource(R.drawable.rlround);
                    tv_zhou.setTextColor(Color.parseColor("#5bb4dc"));
                    tv_ri.setTextColor(Color.parseColor("#ffffff"));
                    dayTab = true;
                    getData(mobile);
                    break;
                case R.id.rl_zhou:
                    rl_ri.setBackgroundColor(Color.parseColor("#ffffff"));
                    rl_zhou.setBackgroundColor(Color.parseColor("#20a1db"));
                    rl_ri.setBackgroundResource(R.drawable.rlround);
                    tv_ri.setTextColor(Color.parseColor("#5bb4dc"));
                    tv_zhou.setTextColor(Color.parseColor("#ffffff"));
                    // Cleared so that getjianceData callbacks, including those from onResume, load
                    // the week chart.
                    dayTab = false;
                    getWeekData(mobile);
                    break;
				 case R.id.qushi:
                    startActivity(new Intent(MinFatJianceActivity.this, HistoryUaJianceActivity.class));
                    break;
                case R.id.user_icon:
                    // Fetches the family list for the stored userID with page_num "0" and
                    // page_count "10", then builds the member popup; map is final so onFailure can
                    // report it.
                    final Map<String, String> map = new HashMap<>();
                    map.put("key_id", "YOUR_KEY_ID");
                    map.put("key_secret", "YOUR_KEY_SECRET");
                    map.put("mh_user_relation_info.s_zid", SPUtils.getString(MinFatJianceActivity.this, "userID", ""));
                    map.put("page_num", "0");
                    map.put("page_count", "10");
                    MyOkHttp.get().post(MinFatJianceActivity.this, ConstantsUtils.FAIMLY, map, new RawResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, String response) {
                            chengyuanBean = JSONObject.parseObject(response.toString(), ChengyuanBean.class);
                            // The popup's own row shows the signed-in user from SPUtils, not data
                            // from this response.
                            View view = getLayoutInflater().inflate(R.layout.popupwinsow_layout, null);
                            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.popupwindow);
                            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_my);
                            SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.popupwindow_icon);
                            TextView textView = (TextView) view.findViewById(R.id.popupwindow_name);
                            imageView.setImageURI(Uri.parse(SPUtils.getString(MinFatJianceActivity.this, "userImg", "")));
                            textView.setText(SPUtils.getString(MinFatJianceActivity.this, "userName", ""));
                            // Own row: reloads for the stored mobile, sets the label to "我", and
                            // updates the field so later tab clicks and onResume use it.
                            relativeLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getjianceData(SPUtils.getString(MinFatJianceActivity.this, "mobile", ""));
                                    frandName.setText("我");
                                    mobile = SPUtils.getString(MinFatJianceActivity.this, "mobile", "");
                                    window.dismiss();
                                }
                            });
                            recyclerView.setLayoutManager(new LinearLayoutManager(MinFatJianceActivity.this));
                            // Item taps in this adapter call back onItemClickListener on this
                            // activity.
                            recyclerView.setAdapter(new PopupWindowAdapter(MinFatJianceActivity.this, chengyuanBean).setOnItemClickListener(MinFatJianceActivity.this));

                            // Width 200 is in pixels. The background drawable, together with
                            // focusable and outside-touchable, lets a tap outside the popup or
                            // Back dismiss it.
                            window = new PopupWindow(view, 200, ViewGroup.LayoutParams.WRAP_CONTENT);
                            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
                            window.setFocusable(true);
                            window.setOutsideTouchable(true);
                            window.update();
                            // Shown 20 pixels below user_icon, with left edges aligned.
                            window.showAsDropDown(user_icon, 0, 20);
                        }

                        @Override
                        public void onFailure(int statusCode, String message) {
                            SendErrorMessage.sendMessage(MinFatJianceActivity.this, message + statusCode
                                    , ConstantsUtils.FAIMLY, map);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 列表条目点击监听事件
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClickListener(View view, int position) {
        // position indexes chengyuanBean's list. The same entry supplies the mobile to load, the
        // label, and the new value of the field used by tab clicks and onResume.
        getjianceData(chengyuanBean.getList().get(position).getMobile());
        frandName.setText(chengyuanBean.getList().get(position).getRelation_name());
        mobile = chengyuanBean.getList().get(position).getMobile();
        window.dismiss();
    }

    /**
     * Week chart: posts tableName and mobile under getResult_info to SINGLETESTINGWEEK. Empty data
     * and a failed request both hand empty lists to the chart through showEmptyWeek.
     */
    public void getWeekData(String mobile) {
        final Map<String, String> map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("getResult_info.tableName", "MinFat");
        map.put("getResult_info.mobile", mobile);
        MyOkHttp.get().post(MinFatJianceActivity.this, ConstantsUtils.SINGLETESTINGWEEK, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                weekbean = JSONObject.parseObject(response.toString(), MinFatjianceBean.class);
                if (weekbean.getData() != null && weekbean.getData().size() > 0 ) {
                    // The X loop and the Y loop both run from the last entry down, so index k of
                    // listX and of listY describe the same reading.
                    for (int i = weekbean.getData().size(); i > 0; i--) {
                        String day = weekbean.getData().get(i - 1).getMeasureTime().trim();
                        // Joins characters 5–6 and 8–9 of the trimmed time into four digits and
                        // parses them, so a leading zero is dropped and the value has three or
                        // four digits.
                        String date = day.substring(5, 7) + day.substring(8, 10);
                        listX.add(Integer.valueOf(date));
                    }
                    for (int i = weekbean.getData().size(); i > 0; i--) {
                        String str = weekbean.getData().get(i - 1).getBmi();
                        // Tenths of a unit, whatever the number of fraction digits: "21.5" gives
                        // 215, "21.05" gives 210 and "21" gives 210.
                        if (str.contains(".")) {
                            String[] newts = str.split("\\.");
                            String num = newts[0] + newts[1].substring(0, 1);
                            listY.add(Integer.valueOf(num));
                        } else {
                            listY.add(Integer.valueOf(str) * 10);
                        }
                    }

                    // Same handoff as getData but with type "2"; here setType comes after the
                    // data, whereas getData calls it before.
                    minfat_view.drawBrokenLine();
                    minfat_view.setXData(listX);
                    minfat_view.setYData(listY);
                    minfat_view.setType("2");
                    listX.clear();
                    listY.clear();
                }else{
                    showEmptyWeek();
                }
            }

            @Override
            public void onFailure(int statusCode, String message) {
                // Empty lists go to the chart before the error is reported.
                showEmptyWeek();
                SendErrorMessage.sendMessage(MinFatJianceActivity.this, message + statusCode
                        , ConstantsUtils.SINGLETESTINGWEEK, map);
            }
        });
    }

    /** Draws the week chart with no points. */
    private void showEmptyWeek() {
        // Clearing first makes the handoff empty whatever the shared lists currently hold.
        listX.clear();
        listY.clear();
        minfat_view.drawBrokenLine();
        minfat_view.setXData(listX);
        minfat_view.setYData(listY);
        minfat_view.setType("2");
    }
    /**
     * Runs after onCreate and on every return to the foreground. It reloads the latest reading
     * and, through its callback, the selected tab for the current mobile field.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getjianceData(mobile);
    }
}
