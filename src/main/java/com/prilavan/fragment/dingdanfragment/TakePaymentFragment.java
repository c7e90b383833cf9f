/*
 * Shows a paged list of the current buyer's orders, fetched from myorder_select_json.html with
 * info set to 1, inside a layout that offers both pull-down refresh and load-more. onAttach stores
 * the host activity, which is then used for the layout manager, preferences and the request.
 * onCreateView binds the views and sets up the refresh layout, and onResume resets to page 1 and
 * fetches. Pull-down, load-more and the adapter's shuaxin callback each adjust page_num, the
 * load/refresh flags and the shared list, then call getData. getData turns each returned order
 * into one row per product, appends the rows to list and hands list to the adapter.
 */
package com.prilavan.fragment.dingdanfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.OrderListActivity;
import com.prilavan.adapter.OrderListAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.OrderListItemBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.DingdanRefresh;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待支付
 */

public class TakePaymentFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate, DingdanRefresh {
    /**
     * Set in onAttach and used as the context for the layout manager, preference reads, the
     * refresh header and the HTTP call.
     */
    Activity mActivity;
    @Bind(R.id.rv_list)
    RecyclerView rv_list;
    @Bind(R.id.wudingdan)
    TextView wudingdan;
    @Bind(R.id.rl_modulename_refresh)
    BGARefreshLayout rl_modulename_refresh;
    /**
     * Created on the first successful reply and then kept; because it outlives the view,
     * onCreateView can reattach it to a new RecyclerView.
     */
    private OrderListAdapter adapter;
    private final int page_count = 10;
    /**
     * The 1-based page to request. Load-more increments it before fetching, and a failed request
     * steps it back, but never below 1.
     */
    private int page_num = 1;
    /**
     * Rows gathered across pages. It is cleared before every reload from page 1, and the adapter
     * receives this same instance.
     */
    private List<OrderListItemBean> list = new ArrayList<>();
    /**
     * Mode flags: load holds "load" during load-more, refresh holds "refresh" during pull-down,
     * and both are empty otherwise. They decide whether an empty page shows the wudingdan text.
     */
    private String load = "", refresh = "";
    private Map<String, String> params;
    /**
     * Incremented for each request. A success whose captured number no longer matches is ignored,
     * so if a refresh starts while page 2 is loading, the late page 2 reply changes nothing.
     */
    private int requestSeq;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dingdan_all_layout, null);
        ButterKnife.bind(this, view);

        rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
        // When the view is recreated, the existing adapter and its rows are attached at once. On
        // first creation the list has no adapter until the first reply arrives.
        if (adapter != null) {
            rv_list.setAdapter(adapter);
        }

        initRefreshLayout();


        return view;
    }

    /**
     * Each resume empties the list and refetches page 1, so orders are current after returning to
     * this screen. The adapter is notified first so the view matches the emptied list.
     */
    @Override
    public void onResume() {
        this.load = "";
        this.refresh = "";
        page_num = 1;
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getData();
        super.onResume();
    }

    /**
     * Makes this fragment the delegate, so pulls and load-more reach the callbacks below. The
     * normal header's true argument enables load-more.
     */
    private void initRefreshLayout() {
        rl_modulename_refresh.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, true);
        rl_modulename_refresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载更多");
    }

    public void getData() {
        // A fresh map is built on each call, and the failure handler reads this field, so a
        // failure reports the map from the latest call.
        params = new HashMap<String, String>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("myorder_info.buyer_uid", SPUtils.getString(mActivity, "userID", ""));
        params.put("info", String.valueOf(1));
        params.put("page_num", String.valueOf(page_num));
        params.put("page_count", String.valueOf(page_count));
        // Captures this call's number for the staleness check in onSuccess.
        final int seq = ++requestSeq;

        MyOkHttp.get().post(mActivity, ConstantsUtils.BaseURL + "myorder_select_json.html", params, new RawResponseHandler() {
            @Override
            public void onFailure(int statusCode, String response) {
                // On failure, both spinners stop, the response, status and params are reported,
                // and a load-more increment is undone. For example, if page 3 fails, page_num
                // drops back to 2 and the next load-more asks for page 3 again.
                rl_modulename_refresh.endRefreshing();
                SendErrorMessage.sendMessage(mActivity, response + statusCode, ConstantsUtils.BaseURL + "myorder_select_json.html", params);

                Log.e("TAG", response.toString());
                if (page_num > 1) {
                    page_num--;
                }
                rl_modulename_refresh.endLoadingMore();
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                if (seq != requestSeq) {
                    return;
                }
                JSONObject json = JSON.parseObject(response.toString());
                // Only key 0 counts as success. Any other value stops the spinners and leaves the
                // list and adapter unchanged.
                int code = json.getIntValue("key");
                if (code == 0) {
                    JSONArray array = json.getJSONArray("list");
                    if (array != null && array.size()>0) {
                        wudingdan.setVisibility(View.GONE);
                        rv_list.setVisibility(View.VISIBLE);
                        // Each order adds one row per entry in its pro_list, and the order-level
                        // fields repeat on every row. For example, an order with three products
                        // adds three rows that share the same zid and pay_price.
                        for (JSONObject obj : (Iterable<JSONObject>) (Iterable) array) {
                            JSONArray pro_list = obj.getJSONArray("pro_list");
                            for (Object pro_obj : pro_list) {
                                OrderListItemBean bean = new OrderListItemBean();

                                bean.setOrder_id(String.valueOf(obj.get("zid")));//id
                                bean.setOrder_cnt(String.valueOf(obj.get("quantity")));//产品数量
                                bean.setOrder_money(String.valueOf(obj.get("pay_price")));//实付款
                                bean.setOrder_type(String.valueOf(obj.get("order_status_value")));//订单状态
                                bean.setYungei(String.valueOf(obj.get("transport_costs")));//运费
                                bean.setOrder_type_code(String.valueOf(obj.get("order_status_code")));//订单状态码
                                bean.setProduct_title(String.valueOf(((JSONObject) pro_obj).get("product_title")));//产品标题
                                bean.setProduct_img(String.valueOf(((JSONObject) pro_obj).get("img")));//产品图片
                                bean.setProduct_cnt(String.valueOf(((JSONObject) pro_obj).get("quantity")));//产品数量
                                bean.setProduct_price(String.valueOf(((JSONObject) pro_obj).get("unit_price")));//产品单价
                                // integral_price is read through its string form and parsed into a
                                // Double.
                                bean.setIntegral_price(new Double(obj.get("integral_price").toString()));
                                list.add(bean);
                            }

                        }

                        rl_modulename_refresh.endRefreshing();
                        rl_modulename_refresh.endLoadingMore();
                    } else {
                        // An empty page during load-more keeps the wudingdan text hidden, because
                        // earlier pages are still shown. After a pull-down, a resume or shuaxin,
                        // an empty page shows the text.
                        if (load.equals("load")) {
                            wudingdan.setVisibility(View.GONE);
                        } else if (refresh.equals("refresh")) {
                            wudingdan.setVisibility(View.VISIBLE);
                        } else {
                            wudingdan.setVisibility(View.VISIBLE);
                        }
                        rl_modulename_refresh.endRefreshing();
                        rl_modulename_refresh.endLoadingMore();
                    }
                    // The first successful reply builds the adapter and registers this fragment as
                    // its DingdanRefresh callback. Later replies pass the same list back through
                    // shuaxins and then notify.
                    if (adapter == null) {

                        adapter = new OrderListAdapter(mActivity, list);
                        adapter.DindanRefresh(TakePaymentFragment.this);
                        rv_list.setAdapter(adapter);
                    } else {
                        adapter.shuaxins(list);

                        adapter.notifyDataSetChanged();
                    }
                } else {
                    rl_modulename_refresh.endRefreshing();
                    rl_modulename_refresh.endLoadingMore();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws unless the host is an OrderListActivity.
        mActivity = (OrderListActivity) context;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        list.clear();
        this.refresh = "refresh";
        this.load = "";
        page_num = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        page_num++;
        this.refresh = "";
        this.load = "load";
        getData();
        return true;
    }

    /**
     * Called back through DingdanRefresh from the adapter; page_num is reset, so this reloads
     * from page 1.
     */
    @Override
    public void shuaxin() {
        // Clearing both flags means an empty first page shows the wudingdan text.
        this.load = "";
        this.refresh = "";
        page_num = 1;
        list.clear();
        getData();

    }
}
