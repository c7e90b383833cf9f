/*
 * Shows the most recent PEEcg record for one mobile number and charts its heart-rate values by day
 * or by week. onCreate binds the views, reads the stored mobile and calls getjianceData. That
 * method posts a request, colors the header and button by the record's return_state, and fills in
 * the value, label, face image and time. It then calls getData or getWeekData depending on the
 * dayTab flag; those fill the shared listX/listY lists, hand them to the PEEcgBrokenLineView and
 * clear them. Tapping user_icon loads a family list into a popup, and choosing an entry replaces
 * the mobile field so that later tab switches and onResume reload that member.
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
import com.prilavan.activity.history.HistoryXindianJianceActivity;
import com.prilavan.activity.shoudongceliang.ShoudongPEEcgActivity;
import com.prilavan.adapter.PopupWindowAdapter;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.ChengyuanBean;
import com.prilavan.model.PEEcgTestingBean;
import com.prilavan.model.PeecgjianceBean;
import com.prilavan.model.TestingBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.jianceView.PEEcgBrokenLineView;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class XindianJianceActivity extends AppCompatActivity implements PopupWindowAdapter.PopupWindowAdapterCallBack{

    @Bind(R.id.xindian_view)
    PEEcgBrokenLineView xindian_view;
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
     * Chart X values: the hour (0–23) for the day chart or an MMdd number for the week chart. A
     * response handler fills this list, passes it to xindian_view and then clears it.
     */
    private ArrayList<Integer> listX = new ArrayList<>();
    /**
     * Heart-rate values for the chart, matching listX index for index.
     */
    private ArrayList<Integer> listY = new ArrayList<>();


    private PeecgjianceBean weekbean;
    private PEEcgTestingBean bean;
    private PopupWindow window;
    /**
     * Family list from the most recent user_icon request; onItemClickListener indexes into it with
     * the popup row position, so it must be the list that the shown popup was built from.
     */
    private ChengyuanBean chengyuanBean;
    /**
     * Latest-record response. Only the first entry of its data list is ever read.
     */
    private TestingBean Onebean;
    /**
     * Request map shared by getjianceData, getData and the user_icon handler; each replaces it
     * with a new map before posting.
     */
    private Map<String, String> params;
    /**
     * Number whose data the screen shows. It starts from the stored "mobile" preference (empty
     * string if none) and changes when a popup entry or the own row is chosen.
     */
    private String mobile;
    /** True while the day tab is the selected one. */
    private boolean dayTab;

    //请求测量数据
    public void getjianceData(final String mobile) {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mobile", mobile);
        params.put("MeasureType", "PEEcg");
        // Holding this map in a local keeps the failure report tied to this request, even if
        // another request reassigns the shared params field before the response arrives.
        final Map<String, String> requestParams = params;
        // The chart load is started only from onSuccess below, so a failed latest-record request
        // also leaves the chart untouched.
        MyOkHttp.get().post(this, ConstantsUtils.SINGLETESTINGRECENT, params, new RawResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(XindianJianceActivity.this, error_msg + statusCode, ConstantsUtils.SINGLETESTINGRECENT, requestParams);
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                Onebean = JSONObject.parseObject(response.toString(), TestingBean.class);
                if (Onebean.getList().getDataList() != null && Onebean.getList().getDataList().size() > 0) {
                    // The header background is picked by exact string match on return_state: "0",
                    // "-2", "-1" and "1" each have a drawable, and any other value, e.g. "2",
                    // falls to gao.
                    if (Onebean.getList().getDataList().get(0).getEcg().getReturn_state().equals("0")) {
                        top.setBackgroundResource(R.drawable.zhengchang);
                    } else if (Onebean.getList().getDataList().get(0).getEcg().getReturn_state().equals("-2")) {
                        top.setBackgroundResource(R.drawable.di);
                    } else if (Onebean.getList().getDataList().get(0).getEcg().getReturn_state().equals("-1")) {
                        top.setBackgroundResource(R.drawable.piandi);
                    } else if (Onebean.getList().getDataList().get(0).getEcg().getReturn_state().equals("1")) {
                        top.setBackgroundResource(R.drawable.piangao);
                    } else {
                        top.setBackgroundResource(R.drawable.gao);
                    }
                    // The button background uses the numeric value instead: 0 gives normal, any
                    // negative gives di, and any positive gives gao. For example, "-1" gives a
                    // piandi header with a di button, and "2" gives a gao header with a gao
                    // button.
                    if (Integer.valueOf(Onebean.getList().getDataList().get(0).getEcg().getReturn_state()) == 0) {
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_normal);
                    } else if (Integer.valueOf(Onebean.getList().getDataList().get(0).getEcg().getReturn_state()) < 0) {
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_di);
                    } else {
                        btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_gao);
                    }
                    jiance_value.setText(Onebean.getList().getDataList().get(0).getEcg().getHr());
                    btn_jiance.setText(Onebean.getList().getDataList().get(0).getEcg().getReturn_name());
                    // The face image comes from getList().getUser(), not from a record, so both
                    // branches set it.
                    user_icon.setImageURI(Uri.parse(Onebean.getList().getUser().getFace_img()));
                    createTime.setText(Onebean.getList().getDataList().get(0).getMeasureTime());
                    // After each latest-record load the chart of the selected tab is reloaded too;
                    // week is the chart shown by default.
                    if (dayTab) getData(mobile); else getWeekData(mobile);
                } else {
                    // With no record, the header and button are reset to their normal look, the
                    // value and time are blanked, and the button shows fixed text.
                    top.setBackgroundResource(R.drawable.zhengchang);
                    btn_jiance.setBackgroundResource(R.drawable.jiancebtnround_normal);
                    jiance_value.setText("");
                    btn_jiance.setText("未知");
                    user_icon.setImageURI(Uri.parse(Onebean.getList().getUser().getFace_img()));
                    createTime.setText("");
                    // The chart is still loaded here, so the selected tab shows the same member's
                    // data even when there is no latest record.
                    if (dayTab) getData(mobile); else getWeekData(mobile);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xindian_jiance);
        // Must follow setContentView, because binding looks up the views in the inflated layout.
        // It must also precede the calls below, which touch the bound fields.
        ButterKnife.bind(this);
        mobile = SPUtils.getString(this, "mobile", "");
        // onResume also runs right after onCreate, so at first start the latest record is
        // requested from both places.
        getjianceData(mobile);
        setListener();
    }

    //测量数据-日
    public void getData(String mobile) {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mobile", mobile);
        params.put("MeasureType", "PEEcg");
        MyOkHttp.get().post(this, ConstantsUtils.SINGLETESTING, params, new RawResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(XindianJianceActivity.this, error_msg + statusCode, ConstantsUtils.SINGLETESTING, params);
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                // Each day record supplies one point: its hour as X and its hr as Y.
                bean = JSONObject.parseObject(response.toString(), PEEcgTestingBean.class);
                // Walks the list from last to first, so the record at index size-1 becomes the
                // first point; with three records, the points come from indexes 2, 1, 0.
                for (int i = bean.getList().size(); i > 0; i--) {
                    Date date = null;
                    String time = bean.getList().get(i - 1).getMeasureTime().trim();
                    // Parses the full timestamp and then formats only "HH". For example, a time of
                    // 14:05:00 gives "14" and X = 14. Minutes are dropped, so two records in the
                    // same hour share an X value.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        date = sdf.parse(time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat s = new SimpleDateFormat("HH");
                    String date1 = s.format(date);
                    listX.add(Integer.valueOf(date1));
                }
                // Uses the same reversed order, so each hr stays aligned with the hour added for
                // the same record in listX.
                for (int j = bean.getList().size(); j > 0; j--) {
                    listY.add(Integer.valueOf(bean.getList().get(j - 1).getHr()));
                }
                xindian_view.drawBrokenLine();
                xindian_view.setType("1");
                xindian_view.setXData(listX);
                xindian_view.setYData(listY);
                // Cleared so the next load, day or week, starts from empty lists; both handlers
                // share these two fields.
                listX.clear();
                listY.clear();
            }
        });

    }

    public void setListener() {
        // Each view gets its own listener instance, but all of them dispatch through the same
        // switch on view id.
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
        getjianceData(chengyuanBean.getList().get(position).getMobile());
        frandName.setText(chengyuanBean.getList().get(position).getRelation_name());
        // The field is updated so that tab clicks and onResume reload this member. getjianceData
        // already received the number as its argument, so this call order does not affect the
        // current load.
        mobile=chengyuanBean.getList().get(position).getMobile();
        window.dismiss();
    }

    class MyOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.shoudong_rl:
                    Intent intent = new Intent(XindianJianceActivity.this, ShoudongPEEcgActivity.class);
                    startActivity(intent);
                    break;
                case R.id.rl_report:
                    Intent intent1 = new Intent(XindianJianceActivity.this, JianceReportActivity.class);
                    // The report screen receives the extra "type" with the value "4".
                    intent1.putExtra("type", "4");
                    startActivity(intent1);
                    break;
                case R.id.rl_ri:
                    // The selected tab gets a #20a1db background and white text; the other gets
                    // #5bb4dc text and ends with the rlround drawable, because
                    // setBackgroundResource replaces the white color set just before it.
                    rl_zhou.setBackgroundColor(Color.parseColor("#ffffff"));
                    rl_ri.setBackgroundColor(Color.parseColor("#20a1db"));
                    rl_zhou.setBackgroundResource(R.drawable.rlround);
                    tv_zhou.setTextColor(Color.parseColor("#5bb4dc"));
                    tv_ri.setTextColor(Color.parseColor("#ffffff"));
                    // The flag is set before loading, so later getjianceData reloads keep showing
                    // the day chart.
                    dayTab = true;
                    getData(mobile);
                    break;
                case R.id.rl_zhou:
                    rl_ri.setBackgroundColor(Color.parseColor("#ffffff"));
                    rl_zhou.setBackgroundColor(Color.parseColor("#20a1db"));
                    rl_ri.setBackgroundResource(R.drawable.rlround);
                    tv_ri.setTextColor(Color.parseColor("#5bb4dc"));
                    tv_zhou.setTextColor(Color.parseColor("#ffffff"));
                    // The flag is cleared, so later getjianceData reloads go back to the week
                    // chart.
                    dayTab = false;
                    getWeekData(mobile);
                    break;
                case R.id.btnBack:
                    startActivity(new Intent(XindianJianceActivity.this, PrilavanMainActivity.class));
                    // Opens the main screen and finishes this one, so Back from there does not
                    // return here.
                    finish();
                    break;
                case R.id.qushi:
                    Intent intent2 = new Intent(XindianJianceActivity.this, HistoryXindianJianceActivity.class);
                    startActivity(intent2);
                    break;
                case R.id.user_icon:
                    // Requests the first page, up to 10 entries, of relations for the stored
                    // userID.
                    params = new HashMap<>();
                    params.put("key_id", "YOUR_KEY_ID");
                    params.put("key_secret", "YOUR_KEY_SECRET");
                    params.put("mh_user_relation_info.s_zid", SPUtils.getString(XindianJianceActivity.this, "userID", ""));
                    params.put("page_num", "0");
                    params.put("page_count", "10");
                    MyOkHttp.get().post(XindianJianceActivity.this, ConstantsUtils.FAIMLY, params, new RawResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            SendErrorMessage.sendMessage(XindianJianceActivity.this, error_msg + statusCode, ConstantsUtils.FAIMLY, params);
                        }

                        @Override
                        public void onSuccess(int statusCode, String response) {
                            // The popup is built only after the response arrives, and each tap
                            // builds a new PopupWindow.
                            chengyuanBean = JSONObject.parseObject(response.toString(), ChengyuanBean.class);
                            View view = getLayoutInflater().inflate(R.layout.popupwinsow_layout, null);
                            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.popupwindow);
                            RelativeLayout rl_my = (RelativeLayout) view.findViewById(R.id.rl_my);
                            SimpleDraweeView popupwindow_icon = (SimpleDraweeView) view.findViewById(R.id.popupwindow_icon);
                            TextView popupwindow_name = (TextView) view.findViewById(R.id.popupwindow_name);
                            // The own-user row uses the stored userImg and userName preferences;
                            // it is not part of the adapter list.
                            popupwindow_icon.setImageURI(Uri.parse(SPUtils.getString(XindianJianceActivity.this, "userImg", "")));
                            popupwindow_name.setText(SPUtils.getString(XindianJianceActivity.this, "userName", ""));
                            rl_my.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Switches back to the stored own mobile and labels frandName
                                    // with fixed text.
                                    getjianceData(SPUtils.getString(XindianJianceActivity.this, "mobile", ""));
                                    frandName.setText("我");
                                    mobile=SPUtils.getString(XindianJianceActivity.this, "mobile", "");
                                    window.dismiss();
                                }
                            });
                            recyclerView.setLayoutManager(new LinearLayoutManager(XindianJianceActivity.this));
                            PopupWindowAdapter adapter = new PopupWindowAdapter(XindianJianceActivity.this, chengyuanBean);
                            // setOnItemClickListener returns the adapter, which is passed straight
                            // to setAdapter; row taps reach onItemClickListener in this activity.
                            recyclerView.setAdapter(adapter.setOnItemClickListener(XindianJianceActivity.this));
                            // The width is a fixed 200 pixels, and the height wraps the list.
                            window = new PopupWindow(view, 200, ViewGroup.LayoutParams.WRAP_CONTENT);
                            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
                            // Focusable and outside-touchable, together with the background
                            // drawable, so a tap outside the popup dismisses it.
                            window.setFocusable(true);
                            window.setOutsideTouchable(true);
                            window.update();
                            // The popup is anchored below user_icon and shifted 20 pixels down.
                            window.showAsDropDown(user_icon, 0, 20);
                        }
                    });
                default:
                    break;
            }
        }
    }

    //获取周数据
    public void getWeekData(String Mobile) {
        // A local map, so the failure handler reports this request's own parameters regardless of
        // the shared params field.
        Map<String, String> parms = new HashMap<>();
        parms.put("key_id", "YOUR_KEY_ID");
        parms.put("key_secret", "YOUR_KEY_SECRET");
        parms.put("getResult_info.tableName", "PEEcg");
        parms.put("getResult_info.mobile", Mobile);
        MyOkHttp.get().post(XindianJianceActivity.this, ConstantsUtils.SINGLETESTINGWEEK, parms, new RawResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Empties the chart before reporting, so a failure does not leave the previous
                // member's or tab's points on screen.
                showEmptyWeek();
                SendErrorMessage.sendMessage(XindianJianceActivity.this, error_msg + statusCode, ConstantsUtils.SINGLETESTINGWEEK, parms);
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                weekbean = JSONObject.parseObject(response.toString(), PeecgjianceBean.class);
                // A missing or empty data list takes the same path as a failure: an empty week
                // chart.
                if (weekbean.getData() != null && weekbean.getData().size() > 0) {
                    for (int i = weekbean.getData().size(); i > 0; i--) {
                        String time = weekbean.getData().get(i - 1).getMeasureTime().trim();
                        // Takes characters 5–6 (month) and 8–9 (day) of the timestamp and parses
                        // them together as one number; leading zeros drop, so "0307" becomes 307.
                        String date =time.substring(5, 7) + time.substring(8, 10);
                        listX.add(Integer.valueOf(date));
                    }
                    // Reversed like the X loop, so each hr lines up with its MMdd value.
                    for (int j = weekbean.getData().size(); j > 0; j--) {
                        String hr = weekbean.getData().get(j - 1).getHr();
                        listY.add(Integer.valueOf(hr));
                    }
                    xindian_view.drawBrokenLine();
                    xindian_view.setXData(listX);
                    xindian_view.setYData(listY);
                    xindian_view.setType("2");
                    // Cleared so the next load starts from empty lists.
                    listX.clear();
                    listY.clear();
                } else {
                    showEmptyWeek();
                }
            }
        });
    }

    /** Draws the week chart with no points. */
    private void showEmptyWeek() {
        // Clears the shared lists first so the view receives zero points, then applies the week
        // type "2", as the filled week chart does.
        listX.clear();
        listY.clear();
        xindian_view.drawBrokenLine();
        xindian_view.setXData(listX);
        xindian_view.setYData(listY);
        xindian_view.setType("2");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return from the screens opened here, reloading the
        // latest record and the selected chart for the current mobile.
        getjianceData(mobile);
    }
}
