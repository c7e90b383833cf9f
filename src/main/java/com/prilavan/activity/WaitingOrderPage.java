/*
 * Shows the user's orders with status "2" as a paged list fetched from the server ten at a time.
 * onCreateView binds the views, reads the user id saved under "userID", installs the listeners and
 * loads page 1. Each load-more raises pageNum and calls initData again, and its callback appends
 * filtered rows to listBeen, which both the adapter and item clicks use. The "where" argument
 * picks pay_type 1 or 0 in the request and is passed on to the adapter and the detail screen.
 * onDestroyView bumps requestGeneration and resets paging, so callbacks from an older view are
 * dropped.
 */
package com.prilavan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.PointsOrderAllAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.PointsOrderBean;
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

public class WaitingOrderPage extends Fragment {
    Activity mActivity;
    private int where;
    private Bundle bundle;
    @Bind(R.id.order_listview)
    ListView listview;
    @Bind(R.id.swipe)
    SwipeRefreshLoadingLayout swipeRefreshLoadingLayout;
    private PointsOrderAllAdapter adapter;
    private String zid = "";
    private PointsOrderBean bean;
    /**
     * Rows handed to the adapter; item clicks index into this list by position.
     */
    private List<PointsOrderBean.ListBean> listBeen = new ArrayList<>();
    /**
     * Holds only the filtered rows of the latest page after the first, before they are appended to
     * listBeen.
     */
    private List<PointsOrderBean.ListBean> listBeenTwo = new ArrayList<>();
    /**
     * 1-based page for the next request; load-more increments it first and a failed later page
     * decrements it back.
     */
    private int pageNum = 1;
    private Map<String, String> params;
    /**
     * Each request snapshots this value, and a response whose snapshot no longer matches belongs
     * to a destroyed view and is ignored.
     */
    private int requestGeneration;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires arguments carrying "where"; the cast below requires the host to be a
        // PointsOrderActivity, or attaching throws ClassCastException.
        bundle = getArguments();
        where = bundle.getInt("where");
        mActivity = (PointsOrderActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_order, null);
        // Binding must come before initView and setListener, which dereference the bound fields.
        ButterKnife.bind(this, view);
        initView();
        setListener();
        where = getArguments().getInt("where");
        initData();
        return view;
    }

    private void setListener() {
        swipeRefreshLoadingLayout.setOnRefreshListener(new SwipeRefreshLoadingLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only hides the indicator; it sends no request.
                swipeRefreshLoadingLayout.setRefreshing(false);
            }
        });
        swipeRefreshLoadingLayout.setOnLoadListener(new SwipeRefreshLoadingLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Clearing first makes listBeenTwo hold only the next page: after page 1, pageNum
                // becomes 2 and page 2's kept rows are appended to listBeen in onSuccess.
                listBeenTwo.clear();
                pageNum++;
                initData();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), PointsOrderContentActivity.class);
                // position indexes listBeen, so the extras describe the row the adapter shows at
                // that position.
                intent.putExtra("zid", listBeen.get(position).getZid());
                intent.putExtra("orderType", listBeen.get(position).getOrder_type());
                intent.putExtra("faceMoney", listBeen.get(position).getFace_value());
                intent.putExtra("payMoney", listBeen.get(position).getPay_money());
                intent.putExtra("time", listBeen.get(position).getCreate_time());
                intent.putExtra("num", listBeen.get(position).getGame_userid());
                intent.putExtra("where", where);
                intent.putExtra("etype", listBeen.get(position).getEtype());
                intent.putExtra("pay_points", listBeen.get(position).getPay_integral());
                getContext().startActivity(intent);
            }
        });
    }

    private void initView() {
        // The id saved under "userID" (WeChatBindActivity stores it after binding) is sent as
        // userid; an absent value becomes the empty string.
        zid = SPUtils.get(getContext(), "userID", "") + "";
        swipeRefreshLoadingLayout.setRefreshing(false);
        swipeRefreshLoadingLayout.setBottomColor(R.color.app_lan,
                R.color.app_lan,
                R.color.app_lan,
                R.color.app_lan);
    }

    private void initData() {
        String loadUrl = ConstantsUtils.CESHI + "getOfPayOrderList.html";
        params = new HashMap<>();
        params.put("page_num", pageNum + "");
        params.put("page_count", "10");
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userid", zid);
        jsonObject.put("order_status", "2");
        // where == 1 asks for pay_type 1; any other value, including the 0 that getInt returns for
        // a missing key, asks for pay_type 0.
        if (where == 1) {
            jsonObject.put("pay_type", 1);
        } else {
            jsonObject.put("pay_type", 0);
        }
        params.put("info", jsonObject.toString());
        // Captured so the callback can tell whether onDestroyView ran after this request was sent.
        final int generation = requestGeneration;
        MyOkHttp.get().post(getContext(), loadUrl, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (generation != requestGeneration) {
                    return;
                }
                // Page 1 adds to listBeen directly and builds the adapter on first use; after
                // onDestroyView nulls it, a new one is made for the new list view.
                if (pageNum == 1) {
                    bean = JSONObject.parseObject(response.toString(), PointsOrderBean.class);
                    for (int i = 0; i < bean.getList().size(); i++) {
                        // Only rows whose order_status equals "2" are kept, so a page of 10 may
                        // add fewer rows.
                        if (bean.getList().get(i).getOrder_status().equals("2")) {
                            listBeen.add(bean.getList().get(i));
                        }
                    }
                    if (adapter == null) {
                        adapter = new PointsOrderAllAdapter(mActivity, listBeen, where);
                        listview.setAdapter(adapter);
                    } else {
                        adapter.setData(listBeen);
                    }
                } else {
                    bean = JSONObject.parseObject(response.toString(), PointsOrderBean.class);
                    for (int i = 0; i < bean.getList().size(); i++) {
                        if (bean.getList().get(i).getOrder_status().equals("2")) {
                            listBeenTwo.add(bean.getList().get(i));
                        }
                    }
                    // Appending keeps earlier pages, and setData then refreshes the view with the
                    // grown list.
                    listBeen.addAll(listBeenTwo);
                    adapter.setData(listBeen);
                }
                // The null and state checks let one ending serve both a first load and a
                // load-more, stopping whichever indicator is active.
                if (swipeRefreshLoadingLayout != null && swipeRefreshLoadingLayout.isRefreshing()) {
                    swipeRefreshLoadingLayout.setRefreshing(false);
                }
                if (swipeRefreshLoadingLayout != null && swipeRefreshLoadingLayout.isLoading()) {
                    swipeRefreshLoadingLayout.setLoading(false);
                }
            }

            @Override
            public void onFailure(int statusCode, String response) {
                // The error report and log run even for stale callbacks, because they come before
                // the generation check.
                SendErrorMessage.sendMessage(mActivity, response + statusCode, ConstantsUtils.CESHI + "getOfPayOrderList.html", params);
                Log.e("TAG", response.toString());
                if (generation != requestGeneration) {
                    return;
                }
                // Rolling back lets the next load-more ask for the same page: a failed page 3
                // leaves pageNum at 2, and the next load requests 3 again.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (swipeRefreshLoadingLayout != null && swipeRefreshLoadingLayout.isRefreshing()) {
                    swipeRefreshLoadingLayout.setRefreshing(false);
                }
                if (swipeRefreshLoadingLayout != null && swipeRefreshLoadingLayout.isLoading()) {
                    swipeRefreshLoadingLayout.setLoading(false);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bumping the counter invalidates callbacks in flight, and the resets make the next
        // onCreateView start from an empty page 1 with a new adapter.
        requestGeneration++;
        listBeen.clear();
        pageNum = 1;
        listBeenTwo.clear();
        adapter = null;
    }
}
