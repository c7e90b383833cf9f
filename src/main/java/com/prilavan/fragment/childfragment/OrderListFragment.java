/*
 * Shows one page of a user's order list, with pull-to-refresh and load-more. Both gestures end in
 * getData: a refresh sets type to 1 and a load-more sets it to 2. getData then posts the user id,
 * the page index and the paging values to myorder_select_json.html. The response's orders are
 * flattened into one OrderListItemBean per product. Depending on type, these rows create the
 * adapter, replace its rows or are appended to them. type and now_num are shared between calls and
 * callbacks, so a handler acts on the type set by the most recent gesture.
 */
package com.prilavan.fragment.childfragment;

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
import com.prilavan.view.SwipeRefreshLoadingLayout;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends Fragment implements SwipeRefreshLoadingLayout.OnRefreshListener, SwipeRefreshLoadingLayout.OnLoadListener {

    /**
     * Argument key for the page index: newInstance stores it and onCreate reads it into mPage.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    @Bind(R.id.swiperefesh)
    SwipeRefreshLoadingLayout swiperefesh;
    /**
     * Sent as the "info" parameter on every request.
     */
    private int mPage;
    private boolean isLoading = false;
    private final int page_num = 1;
    /**
     * Rows requested per page, sent as page_count.
     */
    private final int page_count = 10;
    /**
     * Page index of the last request: a refresh resets it to 1 and each load-more raises it by 1.
     */
    private int now_num = 1;
    /**
     * 1 for a refresh and 2 for a load-more; getData and its callbacks branch on it.
     */
    private int type = 1;
    private RecyclerView mRecyclerView;
    @Bind(R.id.wudingdan)
    TextView wudingdan;
    Activity mActivity;
    private Map<String, String> params;
    /**
     * Created by the first successful non-empty response and kept when the view is recreated;
     * onCreateView attaches it again.
     */
    private OrderListAdapter orderListAdapter;

    public OrderListFragment() {
    }

    /**
     * The page index travels in the argument bundle, which the framework keeps when it recreates
     * the fragment.
     */
    public static OrderListFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments such as those newInstance sets; with none, getArguments() is null and
        // this line throws.
        mPage = getArguments().getInt(ARG_PAGE);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.order_list_fragment, null);
        ButterKnife.bind(this, view);
        // mRecyclerView is not among the bound fields, so it is looked up here.
        mRecyclerView = (RecyclerView) view.findViewById(R.id.order_list_1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        // On a recreated view, the adapter from an earlier response is attached at once, before
        // getData returns.
        if (orderListAdapter != null) {
            mRecyclerView.setAdapter(orderListAdapter);
        }
        swiperefesh.setOnRefreshListener(this);
        swiperefesh.setOnLoadListener(this);
        getData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an OrderListActivity can host this fragment; any other context throws
        // ClassCastException here.
        mActivity = (OrderListActivity) context;
    }

    @Override
    public void onRefresh() {
        type = 1;
        getData();
    }

    @Override
    public void onLoad() {
        type = 2;
        getData();
    }

    public void getData() {
        params = new HashMap<String, String>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // The user id is read through SPUtils under "userID", with "" as the default.
        params.put("myorder_info.buyer_uid", SPUtils.getString(mActivity, "userID", ""));
        params.put("info", String.valueOf(mPage));
        if (type == 1) {
            // For example, after pages 1, 2 and 3 have loaded, a refresh sends page_num 1 and the
            // next load-more sends 2.
            now_num = 1;
            params.put("page_num", String.valueOf(now_num));
        } else {
            // The counter is incremented before the request is sent; a failed load-more steps it
            // back.
            now_num = now_num + 1;
            params.put("page_num", String.valueOf(now_num));
        }
        params.put("page_count", String.valueOf(page_count));
        MyOkHttp.get().post(mActivity, ConstantsUtils.BaseURL + "myorder_select_json.html", params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // Both indicators stop before parsing, whichever gesture started the request.
                swiperefesh.setRefreshing(false);
                swiperefesh.setLoading(false);
                JSONObject jsonObject = JSON.parseObject(response.toString());
                if (jsonObject != null) {
                    String key = jsonObject.getString("key");
                    // Only key "0" counts as success. Any other key, or an unparsable body, only
                    // ends the indicators.
                    if ("0".equals(key)) {
                        JSONArray list = jsonObject.getJSONArray("list");
                        // On a refresh, a null or empty list hides the recycler and shows
                        // wudingdan instead.
                        if (list != null && list.size() > 0) {
                            // A non-empty result shows the list again, in case an earlier empty
                            // refresh hid it.
                            mRecyclerView.setVisibility(View.VISIBLE);
                            swiperefesh.setVisibility(View.VISIBLE);
                            wudingdan.setVisibility(View.GONE);
                            List<OrderListItemBean> oderlist = new ArrayList<OrderListItemBean>();
                            // every entry of "list" is an order object holding its products in "pro_list"
                            for (JSONObject order : (Iterable<JSONObject>) (Iterable) list) {
                                JSONArray list1 = order.getJSONArray("pro_list");
                                // An order with k products yields k rows, each repeating the
                                // order's fields; for example, orders with 3 and 1 products give 4
                                // rows.
                                for (Object product : list1) {
                                    OrderListItemBean orderListItemBean = new OrderListItemBean();
                                    // String.valueOf turns a missing field into the text "null".
                                    orderListItemBean.setOrder_id(String.valueOf(order.get("zid")));
                                    orderListItemBean.setOrder_cnt(String.valueOf(order.get("quantity")));
                                    orderListItemBean.setOrder_money(String.valueOf(order.get("pay_price")));
                                    orderListItemBean.setOrder_type(String.valueOf(order.get("order_status_value")));
                                    orderListItemBean.setYungei(String.valueOf(order.get("transport_costs")));
                                    orderListItemBean.setOrder_type_code(String.valueOf(order.get("order_status_code")));
                                    orderListItemBean.setProduct_title(String.valueOf(((JSONObject)product).get("product_title")));
                                    orderListItemBean.setProduct_img(String.valueOf(((JSONObject)product).get("img")));
                                    orderListItemBean.setProduct_cnt(String.valueOf(((JSONObject)product).get("quantity")));
                                    orderListItemBean.setProduct_price(String.valueOf(((JSONObject)product).get("unit_price")));
                                    // Rows are collected here and handed to the adapter
                                    // only after both loops finish.
                                    oderlist.add(orderListItemBean);
                                }
                            }
                            // The first successful response creates the adapter. Every later
                            // refresh passes its list to shuaxins; a load-more appends it.
                            if (orderListAdapter == null) {
                                orderListAdapter = new OrderListAdapter(mActivity, oderlist);
                                mRecyclerView.setAdapter(orderListAdapter);
                            } else if (type == 1) {
                                orderListAdapter.shuaxins(oderlist);
                            } else {
                                orderListAdapter.addListValue(oderlist);
                            }
                        } else if (type == 1) {
                            mRecyclerView.setVisibility(View.GONE);
                            swiperefesh.setVisibility(View.GONE);
                            wudingdan.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int i, String response) {
                // Reports the body with the code appended, together with the failed request's
                // endpoint and parameters.
                SendErrorMessage.sendMessage(mActivity, response + i, ConstantsUtils.BaseURL + "myorder_select_json.html", params);
                Log.e("TAG", response.toString());
                if (type == 1) {
                    swiperefesh.setRefreshing(false);
                } else {
                    // Undoes the increment. For example, if loading page 3 fails, now_num falls
                    // back to 2 and the next load-more asks for page 3 again.
                    now_num = now_num - 1;
                    swiperefesh.setLoading(false);
                }
            }
        });
    }
}
