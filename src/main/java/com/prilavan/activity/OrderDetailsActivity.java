/*
 * Shows a single order's details: logistics status, consignee, freight, total, order number and
 * timestamps, with a two-column grid of recommended products below. onCreate reads the zid, type
 * and status extras and binds the views. It then starts two independent POST requests: one for the
 * order identified by zid and one for recommendations based on the stored userID. The points-total
 * request is sent only from the order request's success callback, so it runs after mbean is
 * assigned and can check the order's integral price. Tapping the logistics row opens
 * LogisticsDetailsActivity, and tapping a recommendation opens ProductMain; both receive a zid
 * extra.
 */
package com.prilavan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.MallPartFourAdapter;
import com.prilavan.adapter.OrderDetailsAdpter;
import com.prilavan.prilavan.R;
import com.prilavan.model.MallYouLikeBean;
import com.prilavan.model.OrderDetailsItemBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.CustomGridLayoutManager;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter callback so that taps on the recommendation grid arrive at
 * onItemClickListener.
 */
public class OrderDetailsActivity extends Activity implements MallPartFourAdapter.MallPartFourAdapterCallBack {

    @Bind(R.id.order_detail_list_1)
    RecyclerView order_detail_list_1; //商品信息列表
    @Bind(R.id.re_xihuan)
    RecyclerView re_xihuan;  //猜你喜欢
    @Bind(R.id.order_detail_txt_wl_1)
    TextView order_detail_txt_wl_1; //物流信息
    @Bind(R.id.order_detail_txt_wlsj)
    TextView order_detail_txt_wlsj; //物流时间
    @Bind(R.id.order_detail_txt_shr)
    TextView order_detail_txt_shr; //收货人
    @Bind(R.id.order_detail_txt_addr)
    TextView order_detail_txt_addr; //收货地址
    @Bind(R.id.order_detail_txt_shr_mobile)
    TextView order_detail_txt_shr_mobile;//收货人手机
    @Bind(R.id.order_detail_txt_yf)
    TextView order_detail_txt_yf; // 运费
    @Bind(R.id.order_detail_txt_money)
    TextView order_detail_txt_money; //商品总价
    @Bind(R.id.order_detail_txt_oid)
    TextView order_detail_txt_oid; //订单编号
    @Bind(R.id.order_detail_txt_create_c)
    TextView order_detail_txt_create_c;//订单创建时间
    @Bind(R.id.order_detail_txt_create_p)
    TextView order_detail_txt_create_p; //订单付款时间
    @Bind(R.id.order_detail_txt_create_s)
    TextView order_detail_txt_create_s;//订单发货时间
    @Bind(R.id.order_detail_txt_create_close)
    TextView order_detail_txt_create_close; //订单关闭时间
    @Bind(R.id.order_detail_r_1)
    RelativeLayout order_detail_r_1; //物流点击

    @Bind(R.id.order_detail_backBtn)
    RelativeLayout order_detail_backBtn; //返回
    @Bind(R.id.order_detail_txt_JF)
    TextView order_detail_txt_JF;
    @Bind(R.id.rl_yunfei)
    RelativeLayout rl_yunfei;


    /**
     * Written by getData's success callback and read later by getTotalJiFen's callback to decide
     * which points text to show.
     */
    private OrderDetailsItemBean mbean;
    /**
     * Holds the most recent recommendation response; onItemClickListener indexes its value list by
     * adapter position.
     */
    private MallYouLikeBean bean;
    /**
     * Shared by all three request methods. Each one assigns a new map before posting, and its
     * failure handler reports params along with the error.
     */
    private Map<String, String> params;
    private String status;
    private MallPartFourAdapter adapter;
    /**
     * list receives every item from each recommendation response. lists gathers list's contents
     * when an adapter already exists.
     */
    private List<MallYouLikeBean.ValueBean> list = new ArrayList<>();
    private List<MallYouLikeBean.ValueBean> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orderdetails_fragment);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String zid = intent.getStringExtra("zid");
        String type = intent.getStringExtra("type");
        status = intent.getStringExtra("status");
        // A type of "未支付" (unpaid) hides the logistics row, and any other value shows it. The type
        // extra must be present, because equals is called on it directly.
        if (type.equals("未支付")) {
            //隐藏物流信息
            order_detail_r_1.setVisibility(View.GONE);
        } else {
            //显示物流信息
            order_detail_r_1.setVisibility(View.VISIBLE);
        }
        order_detail_list_1.setLayoutManager(new LinearLayoutManager(this));
        // Two columns, with the grid's own scrolling switched off through setScrollEnabled(false).
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 2);
        gridLayoutManager.setScrollEnabled(false);
        gridLayoutManager.canScrollVertically();
        re_xihuan.setLayoutManager(gridLayoutManager);
        // Draws a 1 dp #dbdbdb line on the sides chosen by the inner DividerItemDecoration below.
        re_xihuan.addItemDecoration(new DividerItemDecoration(this,
                1, Color.parseColor("#dbdbdb")));
        // The two requests do not depend on each other, so their responses can arrive in either
        // order.
        getData(zid);
        getXihuanData();

        // The listener stores the zid now, so a later tap opens logistics for this same order.
        order_detail_r_1.setOnClickListener(new MyOnClickLister(zid));

        //返回上一层
        order_detail_backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Reads the zid from bean's value list at the tapped adapter position and opens that product.
     */
    @Override
    public void onItemClickListener(View view, int position) {
        Intent intent = new Intent(OrderDetailsActivity.this, ProductMain.class);
        intent.putExtra("zid", bean.getValue().get(position).getZid());
        startActivity(intent);
    }

    /**
     * Holds the order zid so a click can pass it to LogisticsDetailsActivity.
     */
    class MyOnClickLister implements View.OnClickListener {

        public MyOnClickLister(String zid) {
            this.zid = zid;
        }

        String zid;

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(OrderDetailsActivity.this, LogisticsDetailsActivity.class);
            intent.putExtra("zid", zid);
            startActivity(intent);
        }
    }


    /**
     * Fetches one order and fills the detail views. It then chains the points request, so that
     * request always starts after mbean has been assigned.
     */
    public void getData(final String zid) {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mh_order_info.zid", zid);
        MyOkHttp.get().post(OrderDetailsActivity.this, ConstantsUtils.BaseURL + "orderdetails_select_json.html", params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.d("OrderDetailsActivity", response.toString());
                // The views are filled only when the parsed bean exists and its key is "0".
                // Otherwise they keep their layout defaults.
                mbean = JSONObject.parseObject(response.toString(), OrderDetailsItemBean.class);

                if (mbean != null) {
                    if ("0".equals(mbean.getKey())) {
                        order_detail_txt_wl_1.setText(mbean.getValue().getOrder_status_value()); //物流信息
                        order_detail_txt_wlsj.setText(mbean.getValue().getStatus_time());//物流时间
                        order_detail_txt_shr.setText(mbean.getValue().getConsignee());//收货人
                        order_detail_txt_addr.setText(mbean.getValue().getAddress()); //收货地址
                        order_detail_txt_shr_mobile.setText(mbean.getValue().getConsignee_tel());//收货人手机
                        // "#0.00" always prints two decimals, for example 8 becomes "8.00" and 0.5
                        // becomes "0.50".
                        order_detail_txt_yf.setText(new DecimalFormat("#0.00").format(mbean.getValue().getTransport_costs()));
                        // 运费
                        if (mbean.getValue().getIntegral_price() > 0) {
                            rl_yunfei.setVisibility(View.GONE);
                            order_detail_txt_money.setText(new DecimalFormat("0.00").format(mbean.getValue().getIntegral_price()) + "享积分");
                        } else {
                            rl_yunfei.setVisibility(View.VISIBLE);
                            order_detail_txt_money.setText("¥" + new DecimalFormat("0.00").format(mbean.getValue().getPay_price() + mbean.getValue().getTransport_costs()));
                        }
                        order_detail_txt_oid.setText(mbean.getValue().getZid()); //订单编号
                        order_detail_txt_create_c.setText(mbean.getValue().getCreate_time());//订单创建时间
                        order_detail_txt_create_p.setText(mbean.getValue().getPay_time()); //订单付款时间
                        order_detail_txt_create_s.setText(mbean.getValue().getShip_time());//订单发货时间
                        order_detail_txt_create_close.setText(mbean.getValue().getClose_time()); //订单关闭时间
                        // The item list adapter is given the whole bean, not only its value part.
                        order_detail_list_1.setAdapter(new OrderDetailsAdpter(OrderDetailsActivity.this, mbean));

                    }
                }
                // This call sits outside both checks, so the points request goes out after any
                // successful HTTP response, even when mbean is null or its key is not "0".
                // getTotalJiFen guards against a missing mbean itself.
                getTotalJiFen(zid);

            }

            @Override
            public void onFailure(int statusCode, String error) {
                // On failure the error text with the status code, the URL and params go to
                // SendErrorMessage. The points request is not made on this path.
                SendErrorMessage.sendMessage(OrderDetailsActivity.this, error + statusCode, ConstantsUtils.BaseURL + "orderdetails_select_json.html", params);
                Log.e("TAG", error.toString());
            }
        });
    }

    /**
     * Loads the "guess you like" products and creates the grid adapter, or refreshes it if one
     * already exists.
     */
    public void getXihuanData() {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // Uses the userID saved in SPUtils, or an empty string when none is stored.
        params.put("info", SPUtils.getString(this, "userID", ""));
        MyOkHttp.get().post(OrderDetailsActivity.this, ConstantsUtils.BaseURL + "guessyoulike_select_json.html", params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), MallYouLikeBean.class);
                // A null response, or one with no value list, leaves the grid unchanged.
                if (bean == null || bean.getValue() == null) {
                    return;
                }

                for (int i = 0; i < bean.getValue().size(); i++) {
                    list.add(bean.getValue().get(i));
                }
                // The first response creates the adapter over list and registers this activity for
                // clicks. Later responses copy list into lists and hand lists to setData.
                if (adapter == null) {
                    adapter = new MallPartFourAdapter(OrderDetailsActivity.this, list).setOnItemClickListener(OrderDetailsActivity.this);
                    re_xihuan.setAdapter(adapter);
                } else {
                    lists.addAll(list);
                    adapter.setData(lists);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                SendErrorMessage.sendMessage(OrderDetailsActivity.this, error + statusCode, ConstantsUtils.BaseURL + "guessyoulike_select_json.html", params);
                Log.e("TAG", error.toString());
            }
        });
    }

    //获取享积分总额
    public void getTotalJiFen(final String zid) {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", zid);
        // Sends the order zid as "info" to the ORDERJIFEN endpoint.
        MyOkHttp.get().post(this, ConstantsUtils.ORDERJIFEN, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject json = JSON.parseObject(response.toString());
                // For a points order, the label is fixed at "0.00享积分" whatever the server returns.
                // Otherwise the server's "value" string gets the suffix, for example "35" becomes
                // "35享积分".
                if (mbean != null && mbean.getValue() != null && mbean.getValue().getIntegral_price() > 0) {
                    order_detail_txt_JF.setText("0.00享积分");
                } else {
                    order_detail_txt_JF.setText(json.getString("value") + "享积分");
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                SendErrorMessage.sendMessage(OrderDetailsActivity.this, error + statusCode, ConstantsUtils.ORDERJIFEN, params);
                Log.e("TAG", error.toString());
            }
        });
    }

    /**
     * Divider whose sides are chosen per item position by getItemSidesIsHaveOffsets.
     */
    public class DividerItemDecoration extends Y_DividerItemDecoration {

        public DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int dividerColor) {
            super(context, lineWidthDp, dividerColor);
        }

        /**
         * Only the right and bottom sides are offset. In the two-column grid, every cell therefore
         * gets a line to its right and below, including the right column's outer edge and the last
         * row.
         */
        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            // 第一个参数代表 item的左侧是否需要偏移decoration,第二个参数代表上侧,第三个参数代表右侧,第四个参数代表下侧.
            return new boolean[]{false, false, true, true};
        }
    }

}
