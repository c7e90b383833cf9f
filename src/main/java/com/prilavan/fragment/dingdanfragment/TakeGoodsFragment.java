/*
 * Shows the user's orders, fetched with info=3 ten at a time, in a RecyclerView inside a
 * pull-to-refresh layout. onResume, shuaxin and a pull-down clear the list and fetch page 1, while
 * a pull-up increments page_num and fetches the next page. getData's handler flattens each order's
 * products into rows, appends them to the shared list and creates or updates the adapter. The load
 * and refresh strings record the gesture behind a fetch, and requestSeq lets only the newest
 * request's success touch the list.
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
 * 待收货界面
 */
public class TakeGoodsFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate, DingdanRefresh {
    @Bind(R.id.rv_list)
    RecyclerView rv_list;
    @Bind(R.id.rl_modulename_refresh)
    BGARefreshLayout rl_modulename_refresh;
    @Bind(R.id.wudingdan)
    TextView wudingdan;
    private OrderListAdapter adapter;
    private final int page_count = 10;
    /**
     * One-based page index sent as page_num; it is reset to 1 wherever list is cleared.
     */
    private int page_num = 1;
    /**
     * Rebuilt by each getData call so that onFailure can report the parameters of the latest
     * request.
     */
    private Map<String, String> params;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dingdan_all_layout, null);
        ButterKnife.bind(this, view);
        rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter outlives the view, so a recreated view gets its rows back at once.
        if (adapter != null) {
            rv_list.setAdapter(adapter);
        }
        initRefreshLayout();
        return view;
    }

    /**
     * 如果存在 自动请求数据
     */
    @Override
    public void onResume() {
        super.onResume();
        load = "";
        refresh = "";
        // Notifying right after the clear keeps the adapter in step with the emptied list while
        // the request is pending.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page_num = 1;
        getData();
    }

    /**
     * load is "load" during a pull-up and refresh is "refresh" during a pull-down; otherwise both
     * are empty. They are read only when a reply has no orders.
     */
    private String load = "";
    private String refresh = "";

    private void initRefreshLayout() {
        // 为BGARefreshLayout 设置代理
        rl_modulename_refresh.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, true);
        rl_modulename_refresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载更多");
    }

    private List<OrderListItemBean> list = new ArrayList<>();
    /**
     * Bumped by every getData call. onSuccess drops any reply whose captured value is no longer
     * the latest, so a stale page cannot append to a list that was cleared meanwhile.
     */
    private int requestSeq;

    /**
     * Rows are appended, so callers starting over must clear list and set page_num to 1 before
     * calling.
     */
    public void getData() {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("myorder_info.buyer_uid", SPUtils.getString(mActivity,"userID",""));
        params.put("info", String.valueOf(3));
        params.put("page_num", String.valueOf(page_num));
        params.put("page_count", String.valueOf(page_count));
        final int seq = ++requestSeq;
        MyOkHttp.get().post(mActivity, ConstantsUtils.BaseURL + "myorder_select_json.html", params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (seq != requestSeq) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response.toString());
                // Responses with a key other than 0 only end the indicators.
                if (jsonObject.getIntValue("key") == 0) {
                    JSONArray array = jsonObject.getJSONArray("list");
                    if (array != null && array.size() > 0) {
                        rv_list.setVisibility(View.VISIBLE);
                        wudingdan.setVisibility(View.GONE);
                        for (Object cellObject : array) {
                            JSONObject dataObject = ((JSONObject) cellObject);
                            // Each order becomes one row per entry of its pro_list, with the order
                            // fields copied into every row; two orders with three and one products
                            // give four rows.
                            for (Object o : dataObject.getJSONArray("pro_list")) {
                                OrderListItemBean bean = new OrderListItemBean();
                                bean.setOrder_id(String.valueOf(dataObject.get("zid")));
                                bean.setOrder_cnt(String.valueOf(dataObject.get("quantity")));
                                bean.setOrder_money(String.valueOf(dataObject.get("pay_price")));
                                bean.setOrder_type(String.valueOf(dataObject.get("order_status_value")));
                                bean.setYungei(String.valueOf(dataObject.get("transport_costs")));
                                bean.setOrder_type_code(String.valueOf(dataObject.get("order_status_code")));

                                JSONObject product = (JSONObject) o;
                                bean.setProduct_title(String.valueOf(product.get("product_title")));
                                bean.setProduct_img(String.valueOf(product.get("img")));
                                bean.setProduct_cnt(String.valueOf(product.get("quantity")));
                                bean.setProduct_price(String.valueOf(product.get("unit_price")));

                                bean.setPay_type(new Double(dataObject.get("pay_type").toString()));
                                bean.setIntegral_price(new Double(dataObject.get("integral_price").toString()));
                                list.add(bean);
                            }
                        }
                        rl_modulename_refresh.endRefreshing();
                        rl_modulename_refresh.endLoadingMore();
                    } else {
                        // On an empty page during a pull-up the earlier pages stay visible, so the
                        // no-orders text stays hidden; otherwise the list was just cleared, so the
                        // text is shown.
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
                    // The first key-0 reply creates the adapter over list and registers this
                    // fragment as its DingdanRefresh callback; later replies pass list to shuaxins
                    // and redraw.
                    if (adapter == null) {
                        adapter = new OrderListAdapter(mActivity, list);
                        adapter.DindanRefresh(TakeGoodsFragment.this);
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

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Ends both indicators and reports the error text plus status code, the URL and
                // the last params.
                rl_modulename_refresh.endRefreshing();
                SendErrorMessage.sendMessage(mActivity, error_msg+statusCode,ConstantsUtils.BaseURL + "myorder_select_json.html",params);
                Log.e("TAG", error_msg.toString());
                // A failed pull-up gives its page back: page_num 3 becomes 2, so the next pull-up
                // asks for 3 again, while page 1 stays 1.
                if (page_num > 1) {
                    page_num--;
                }
                rl_modulename_refresh.endLoadingMore();
            }
        });
    }

    Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the host must be an OrderListActivity; any other context throws
        // ClassCastException here.
        mActivity = (OrderListActivity) context;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        list.clear();
        refresh = "refresh";
        load = "";
        page_num = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before the fetch, so after page 1 the pull-up asks for page 2;
        // returning true keeps the footer up until endLoadingMore is called.
        page_num++;
        refresh = "";
        load = "load";
        getData();
        return true;
    }

    @Override
    public void shuaxin() {
        load = "";
        refresh = "";
        list.clear();
        page_num = 1;
        getData();
    }
}
