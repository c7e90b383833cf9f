/*
 * Shows a person's latest blood pressure reading with a day or week trend chart, and lets the user
 * switch to a family member. getjianceData posts for the newest reading, colours the header and
 * result button, and fills the values. It then calls getData or getWeekData depending on dayTab;
 * each of those fills the shared listX, listY and listZ from its response, hands them to the chart
 * and clears them. The mobile field decides whose data is shown: it starts from the stored mobile
 * and changes when a member or the self row is picked in the popup built on the avatar click.
 * Views must be bound in onCreate before any request runs, and onResume reloads the current
 * person.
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
import com.prilavan.activity.history.HistoryBloodPressureJianceActivity;
import com.prilavan.activity.shoudongceliang.ShoudongBloodPressureActivity;
import com.prilavan.adapter.PopupWindowAdapter;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.BloodPressureTestingBean;
import com.prilavan.model.ChengyuanBean;
import com.prilavan.model.TestingBean;
import com.prilavan.model.XueYajianceBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.jianceView.BloodPressureBrokenLineView;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the adapter callback so that a row tapped in the member popup reaches
 * onItemClickListener.
 */
public class XueYaJianceActivity extends AppCompatActivity implements PopupWindowAdapter.PopupWindowAdapterCallBack {

    @Bind(R.id.xueyas_view)
    BloodPressureBrokenLineView xueyas_view;
    @Bind(R.id.jiance_gaoya_value)
    TextView jiance_gaoya_value;
    @Bind(R.id.jiance_diya_value)
    TextView jiance_diya_value;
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
    /**
     * Last day-chart response, replaced on each successful getData.
     */
    private BloodPressureTestingBean bean;
    /**
     * Shared request map: getjianceData, getData and the avatar click each replace it with a new
     * map rather than reusing the old one.
     */
    private Map<String, String> params;
    /**
     * Chart buffers shared by the day and week loaders. X holds hours or MMdd values, Y holds high
     * pressures and Z holds low pressures, each at matching positions. Each loader fills them and
     * clears them after passing them to the chart, so they are empty between loads.
     */
    private ArrayList<Integer> listX = new ArrayList<>();
    private ArrayList<Integer> listY = new ArrayList<>();
    private ArrayList<Integer> listZ = new ArrayList<>();
    /**
     * Member list from the avatar request; onItemClickListener indexes it by the tapped row, and
     * it is assigned before the popup and its adapter are created.
     */
    private ChengyuanBean chengyuanBean;
    /**
     * Popup opened from the avatar; it is recreated on each successful member request and
     * dismissed after a choice.
     */
    private PopupWindow window;
    /**
     * Mobile of the person currently shown; the tab clicks and onResume reload with it, and a
     * popup choice replaces it.
     */
    private String mobile;
    /**
     * Latest single-reading response from getjianceData.
     */
    private TestingBean Onebean;
    /** True while the day tab is the selected one. */
    private boolean dayTab;
    @Bind(R.id.frandName)
    TextView frandName;
    /**
     * Last week-chart response, replaced on each successful getWeekData.
     */
    private XueYajianceBean weekbean;

    /**
     * Loads the most recent reading for the given mobile. It colours the header and button, fills
     * the values, then reloads the chart of the selected tab so it follows the reading.
     */
    public void getjianceData(final String mobile) {
        // Request body for the newest reading of the given mobile, with BloodPressure as the
        // measure type.
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mobile", mobile);
        params.put("MeasureType", "BloodPressure");
        // Captures this call's map because the params field is replaced by later requests, so the
        // failure report carries exactly what this request sent.
        final Map<String, String> requestParams = params;
        MyOkHttp.get().post(this, ConstantsUtils.SINGLETESTINGRECENT, params, new RawResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String response) {
                Onebean = JSONObject.parseObject(response.toString(), TestingBean.class);
                // Only the first entry of the data list is used. A null or empty list takes the
                // else branch, which resets the colours and values but still reloads the chart.
                if (Onebean.getList().getDataList() != null && Onebean.getList().getDataList().size() > 0) {
                    // The side whose return_state has the larger magnitude decides the colour. For
                    // example, high "0" and low "-1" give |0| < |-1|, so the low side wins and
                    // "-1" selects the piandi background. Both states must be integer strings, or
                    // Integer.valueOf throws.
                    if (Math.abs(Integer.valueOf(Onebean.getList().getDataList().get(0).getHighPressure().getReturn_state()).intValue()) > Math.abs(Integer.valueOf(Onebean.getList().getDataList().get(0).getLowPressure().getReturn_state()).intValue())) {
                        // In this branch the high side dominates, so its state cannot be 0, since
                        // its magnitude exceeds one that is at least 0; any value other than -1,
                        // -2 or 1, such as 2, falls to the piangao look.
                        if (Onebean.getList().getDataList().get(0).getHighPressure().getReturn_state().equals("-1")) {
                            top.setBackgroundResource(R.drawable.piandi);
                            btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_di);
                        } else if (Onebean.getList().getDataList().get(0).getHighPressure().getReturn_state().equals("-2")) {
                            top.setBackgroundResource(R.drawable.di);
                            btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_di);

                        } else if (Onebean.getList().getDataList().get(0).getHighPressure().getReturn_state().equals("1")) {
                            top.setBackgroundResource(R.drawable.piangao);
                            btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_gao);
                        } else {
                            top.setBackgroundResource(R.drawable.piangao);
                            btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_gao);
                        }
                    } else {
                        // Here the low side dominates, and the same mapping as above is applied to
                        // the low state.
                        if (Math.abs(Integer.valueOf(Onebean.getList().getDataList().get(0).getHighPressure().getReturn_state()).intValue()) < Math.abs(Integer.valueOf(Onebean.getList().getDataList().get(0).getLowPressure().getReturn_state()).intValue())) {
                            if (Onebean.getList().getDataList().get(0).getLowPressure().getReturn_state().equals("-1")) {
                                top.setBackgroundResource(R.drawable.piandi);
                                btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_di);
                            } else if (Onebean.getList().getDataList().get(0).getLowPressure().getReturn_state().equals("-2")) {
                                top.setBackgroundResource(R.drawable.di);
                                btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_di);

                            } else if (Onebean.getList().getDataList().get(0).getLowPressure().getReturn_state().equals("1")) {
                                top.setBackgroundResource(R.drawable.piangao);
                                btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_gao);
                            } else {
                                top.setBackgroundResource(R.drawable.piangao);
                                btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_gao);
                            }
                        } else {
                            // Equal magnitudes, for example high 1 with low -1, or both 0: the
                            // high state decides. Only in this branch can 0 select the zhengchang
                            // background and normal button.
                            if (Onebean.getList().getDataList().get(0).getHighPressure().getReturn_state().equals("-1")) {
                                top.setBackgroundResource(R.drawable.piandi);
                                btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_di);
                            } else if (Onebean.getList().getDataList().get(0).getHighPressure().getReturn_state().equals("-2")) {
                                top.setBackgroundResource(R.drawable.di);
                                btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_di);
                            } else if (Onebean.getList().getDataList().get(0).getHighPressure().getReturn_state().equals("0")) {
                                top.setBackgroundResource(R.drawable.zhengchang);
                                btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_normal);
                            } else if (Onebean.getList().getDataList().get(0).getHighPressure().getReturn_state().equals("1")) {
                                top.setBackgroundResource(R.drawable.piangao);
                                btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_gao);
                            } else {
                                top.setBackgroundResource(R.drawable.piangao);
                                btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_gao);
                            }
                        }
                    }

                    // Values are shown exactly as the strings the server returned, without
                    // parsing.
                    jiance_gaoya_value.setText(Onebean.getList().getDataList().get(0).getHighPressure().getHighPressure());
                    jiance_diya_value.setText(Onebean.getList().getDataList().get(0).getLowPressure().getLowPressure());
                    // The button text follows the same choice as the colour: the return_name of
                    // the side with the larger magnitude, or the high side on a tie. For example,
                    // high 0 with low 1 gives |0| < |1|, so the low side's name is shown.
                    if (Math.abs(Integer.valueOf(Onebean.getList().getDataList().get(0).getHighPressure().getReturn_state()).intValue()) > Math.abs(Integer.valueOf(Onebean.getList().getDataList().get(0).getLowPressure().getReturn_state()).intValue())) {
                        btn_jiance.setText(Onebean.getList().getDataList().get(0).getHighPressure().getReturn_name());
                    } else if (Math.abs(Integer.valueOf(Onebean.getList().getDataList().get(0).getHighPressure().getReturn_state()).intValue()) < Math.abs(Integer.valueOf(Onebean.getList().getDataList().get(0).getLowPressure().getReturn_state()).intValue())) {
                        btn_jiance.setText(Onebean.getList().getDataList().get(0).getLowPressure().getReturn_name());
                    } else {
                        btn_jiance.setText(Onebean.getList().getDataList().get(0).getHighPressure().getReturn_name());
                    }
                    // The face image comes from the response's user, so it matches the person
                    // whose reading this is.
                    user_icon.setImageURI(Uri.parse(Onebean.getList().getUser().getFace_img()));
                    createTime.setText(Onebean.getList().getDataList().get(0).getMeasureTime());
                    // The chart reloads only after the header is filled; dayTab stays false until
                    // the day tab is tapped, so the first load shows the week chart.
                    if (dayTab) getData(mobile); else getWeekData(mobile);
                } else {
                    // With no reading, the header and button take the zhengchang look with blank
                    // values, while the avatar and chart still follow the selected person.
                    top.setBackgroundResource(R.drawable.zhengchang);
                    btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_normal);
                    jiance_gaoya_value.setText("");
                    jiance_diya_value.setText("");
                    btn_jiance.setText("未知");
                    user_icon.setImageURI(Uri.parse(Onebean.getList().getUser().getFace_img()));
                    createTime.setText("");
                    if (dayTab) getData(mobile); else getWeekData(mobile);
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                // Reports the error text with the status code appended, together with the endpoint
                // and this call's captured parameters.
                SendErrorMessage.sendMessage(XueYaJianceActivity.this, error + statusCode, ConstantsUtils.SINGLETESTINGRECENT, requestParams);
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, or findRequiredView cannot find the views.
        setContentView(R.layout.activity_xueya_jiance);
        ButterKnife.bind(this);
        // Starts from the mobile kept in SPUtils; a popup choice can replace it later.
        mobile = SPUtils.getString(this, "mobile", "");
        // onResume, which the lifecycle runs right after onCreate, requests the same mobile again.
        getjianceData(mobile);
        setListener();
    }

    /**
     * Loads the day chart for a mobile. Each entry's hour becomes X, and its high and low
     * pressures, parsed as integers, become Y and Z. Entries are read from last to first, so a
     * list a, b, c is charted as c, b, a. An empty list gives the chart empty data with type 1.
     */
    public void getData(String mobile) {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mobile", mobile);
        params.put("MeasureType", "BloodPressure");
        MyOkHttp.get().post(this, ConstantsUtils.SINGLETESTING, params, new RawResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), BloodPressureTestingBean.class);
                for (int i = bean.getList().size(); i > 0; i--) {
                    String date = bean.getList().get(i - 1).getMeasureTime().trim();
                    // Measure times are expected in this pattern. For a time part of 08:30:00, the
                    // second format yields "08", which is stored as 8.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date d = null;
                    try {
                        d = sdf.parse(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    sdf = new SimpleDateFormat("HH");
                    String firstData = sdf.format(d);
                    listX.add(Integer.valueOf(firstData));
                }
                // Reading in the same reverse order keeps each pressure at the same index as its
                // hour in listX; Integer.valueOf throws on a value that is not an integer string.
                for (int i = bean.getList().size(); i > 0; i--) {
                    String firstData = bean.getList().get(i - 1).getHighPressure();
                    listY.add(Integer.valueOf(firstData));
                }
                for (int i = bean.getList().size(); i > 0; i--) {
                    String firstData = bean.getList().get(i - 1).getLowPressure();
                    listZ.add(Integer.valueOf(firstData));
                }
                // Type 1 marks the day chart; the week loader passes 2.
                xueyas_view.drawBrokenLine();
                xueyas_view.setType("1");
                xueyas_view.setXData(listX);
                xueyas_view.setYData(listY);
                xueyas_view.setZData(listZ);
                // The lists are cleared after hand-over so that the next load of either tab starts
                // from empty lists.
                listX.clear();
                listY.clear();
                listZ.clear();
            }

            @Override
            public void onFailure(int statusCode, String error) {
                SendErrorMessage.sendMessage(XueYaJianceActivity.this, error + statusCode, ConstantsUtils.SINGLETESTING, params);
            }

        });
    }

    /**
     * All clickable areas share one handler type, which dispatches on the view id.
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
     * Shows the tapped member: it loads their reading, shows their relation name, and stores their
     * mobile so that tab switches and onResume follow them.
     */
    @Override
    public void onItemClickListener(View view, int pos) {
        getjianceData(chengyuanBean.getList().get(pos).getMobile());
        frandName.setText(chengyuanBean.getList().get(pos).getRelation_name());
        mobile = chengyuanBean.getList().get(pos).getMobile();
        window.dismiss();
    }

    class MyOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Back opens the main activity and finishes this one, so this screen leaves the
                // back stack.
                case R.id.btnBack://返回
                    startActivity(new Intent(XueYaJianceActivity.this, PrilavanMainActivity.class));
                    finish();
                    break;
                case R.id.rl_report:
                    Intent intent = new Intent(XueYaJianceActivity.this, JianceReportActivity.class);
                    intent.putExtra("type", "5");
                    startActivity(intent);
                    break;
                case R.id.shoudong_rl:
                    startActivity(new Intent(XueYaJianceActivity.this, ShoudongBloodPressureActivity.class));
                    break;
                case R.id.qushi:
                    startActivity(new Intent(XueYaJianceActivity.this, HistoryBloodPressureJianceActivity.class));
                    break;
                // The day tab highlights itself and gives the week tab its rlround drawable. It
                // then sets dayTab so later reloads keep the day chart, and loads that chart for
                // the current mobile.
                case R.id.rl_ri:
                    rl_zhou.setBackgroundColor(Color.parseColor("#ffffff"));
                    rl_ri.setBackgroundColor(Color.parseColor("#20a1db"));
                    rl_zhou.setBackgroundResource(R.drawable.rlround);
                    tv_zhou.setTextColor(Color.parseColor("#5bb4dc"));
                    tv_ri.setTextColor(Color.parseColor("#ffffff"));
                    dayTab = true;
                    getData(mobile);
                    break;
                // Mirror image of the day tab: it highlights the week tab, clears dayTab and loads
                // the week chart.
                case R.id.rl_zhou:
                    rl_ri.setBackgroundColor(Color.parseColor("#ffffff"));
                    rl_zhou.setBackgroundColor(Color.parseColor("#20a1db"));
                    rl_ri.setBackgroundResource(R.drawable.rlround);
                    tv_ri.setTextColor(Color.parseColor("#5bb4dc"));
                    tv_zhou.setTextColor(Color.parseColor("#ffffff"));
                    dayTab = false;
                    getWeekData(mobile);
                    break;
                // Tapping the avatar fetches the member list for the stored userID; the chooser
                // popup is built only when that request succeeds.
                case R.id.user_icon:
                    params = new HashMap<>();
                    params.put("key_id", "YOUR_KEY_ID");
                    params.put("key_secret", "YOUR_KEY_SECRET");
                    params.put("mh_user_relation_info.s_zid", SPUtils.getString(XueYaJianceActivity.this, "userID", ""));
                    params.put("page_num", "0");
                    params.put("page_count", "10");
                    MyOkHttp.get().post(XueYaJianceActivity.this, ConstantsUtils.FAIMLY, params, new RawResponseHandler() {

                        @Override
                        public void onFailure(int statusCode, String error) {
                            SendErrorMessage.sendMessage(XueYaJianceActivity.this, error + statusCode, ConstantsUtils.FAIMLY, params);
                        }

                        @Override
                        public void onSuccess(int statusCode, String response) {
                            // Kept in a field because onItemClickListener later reads members by
                            // row index.
                            chengyuanBean = JSONObject.parseObject(response.toString(), ChengyuanBean.class);
                            View contentView = getLayoutInflater().inflate(R.layout.popupwinsow_layout, null);
                            RecyclerView rc = (RecyclerView) contentView.findViewById(R.id.popupwindow);
                            RelativeLayout rl_my = (RelativeLayout) contentView.findViewById(R.id.rl_my);
                            SimpleDraweeView my_icon = (SimpleDraweeView) contentView.findViewById(R.id.popupwindow_icon);
                            TextView my_name = (TextView) contentView.findViewById(R.id.popupwindow_name);
                            // The top row stands for the user themselves and is filled from the
                            // locally stored image and name.
                            my_icon.setImageURI(Uri.parse(SPUtils.getString(XueYaJianceActivity.this, "userImg", "")));
                            my_name.setText(SPUtils.getString(XueYaJianceActivity.this, "userName", ""));
                            // Choosing self restores the stored mobile, so the screen and later
                            // reloads return to that person's data.
                            rl_my.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getjianceData(SPUtils.getString(XueYaJianceActivity.this, "mobile", ""));
                                    frandName.setText("我");
                                    mobile = SPUtils.getString(XueYaJianceActivity.this, "mobile", "");
                                    window.dismiss();
                                }
                            });
                            rc.setLayoutManager(new LinearLayoutManager(XueYaJianceActivity.this));
                            PopupWindowAdapter adapter = new PopupWindowAdapter(XueYaJianceActivity.this, chengyuanBean);
                            // setOnItemClickListener returns the adapter that setAdapter receives,
                            // so registration and attachment happen in one call.
                            rc.setAdapter(adapter.setOnItemClickListener(XueYaJianceActivity.this));
                            // The width of 200 is in pixels, and the height wraps the list.
                            window = new PopupWindow(contentView, 200, ViewGroup.LayoutParams.WRAP_CONTENT);
                            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
                            // Being focusable and outside-touchable with a background drawable set
                            // lets a touch outside close the popup, in addition to the dismiss on
                            // a choice.
                            window.setFocusable(true);
                            window.setOutsideTouchable(true);
                            window.update();
                            // Anchored below the avatar, offset 20 pixels down.
                            window.showAsDropDown(user_icon, 0, 20);
                        }

                    });
                    break;
                default:
                    break;
            }
        }

    }

    //一周检测数据
    public void getWeekData(String mobile) {
        // The week request names the table and mobile with different keys; the map is final so the
        // failure callback reports exactly this call's parameters.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("getResult_info.tableName", "BloodPressure");
        map.put("getResult_info.mobile", mobile);
        MyOkHttp.get().post(this, ConstantsUtils.SINGLETESTINGWEEK, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {

                weekbean = JSONObject.parseObject(response.toString(), XueYajianceBean.class);
                // Only a non-empty list is charted; empty or missing data draws an empty week
                // chart instead.
                if (weekbean.getData() != null && weekbean.getData().size() > 0) {
                    for (int i = weekbean.getData().size(); i > 0; i--) {
                        String date = weekbean.getData().get(i - 1).getMeasureTime().trim();
                        // The X value joins the month and day characters of the yyyy-MM-dd prefix
                        // as MMdd, so Integer.valueOf drops a leading zero in the month.
                        String firstData = date.substring(5, 7) + date.substring(8, 10);
                        listX.add(Integer.valueOf(firstData));
                    }
                    for (int i = weekbean.getData().size(); i > 0; i--) {
                        String firstData = weekbean.getData().get(i - 1).getHighPressure();
                        listY.add(Integer.valueOf(firstData));
                    }
                    for (int i = weekbean.getData().size(); i > 0; i--) {
                        String firstData = weekbean.getData().get(i - 1).getLowPressure();
                        listZ.add(Integer.valueOf(firstData));
                    }
                    // Same hand-over as the day chart, with type 2 marking the week chart.
                    xueyas_view.drawBrokenLine();
                    xueyas_view.setXData(listX);
                    xueyas_view.setYData(listY);
                    xueyas_view.setZData(listZ);
                    xueyas_view.setType("2");
                    listX.clear();
                    listY.clear();
                    listZ.clear();
                } else {
                    showEmptyWeek();
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // A failed load draws the empty week chart before the error is reported.
                showEmptyWeek();
                SendErrorMessage.sendMessage(XueYaJianceActivity.this, error + statusCode, ConstantsUtils.SINGLETESTINGWEEK, map);
            }

        });
    }

    /** Draws the week chart with no points. */
    private void showEmptyWeek() {
        // Clears first so that the chart receives empty lists whatever a previous load left
        // behind.
        listX.clear();
        listY.clear();
        listZ.clear();
        xueyas_view.drawBrokenLine();
        xueyas_view.setXData(listX);
        xueyas_view.setYData(listY);
        xueyas_view.setZData(listZ);
        xueyas_view.setType("2");
    }

    @Override
    protected void onResume() {
        // Runs each time the screen comes to the foreground, including right after onCreate, and
        // reloads the currently selected person's reading and chart.
        super.onResume();
        getjianceData(mobile);
    }
}
