/*
 * Shows the user's orders as a paged list fetched from getOfPayOrderList.html, ten per request.
 * The where argument selects pay_type 1 when it is 1 and 0 otherwise, and it is also passed to the
 * adapter and the detail screen. Page 1 fills listBeen and creates or updates the adapter;
 * load-more raises pageNum and appends the next page, and rows with order_status "0" are never
 * shown. onDestroyView raises requestGeneration, and callbacks started under an older value are
 * ignored.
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

public class AllOrderFragment extends Fragment {
    @Bind(R.id.order_listview)
    ListView listview;
    @Bind(R.id.swipe)
    SwipeRefreshLoadingLayout swipeRefreshLoadingLayout;
    /**
     * User id read in initView; it is an empty string when none is stored.
     */
    private String zid = "";
    Activity mActivity;
    private PointsOrderAllAdapter adapter;
    private PointsOrderBean bean;
    /**
     * All rows shown so far; the item click handler indexes into this list by list position.
     */
    private List<PointsOrderBean.ListBean> listBeen = new ArrayList<>();
    /**
     * Scratch list for one later page, cleared before each load-more and then appended to
     * listBeen.
     */
    private List<PointsOrderBean.ListBean> listBeenTwo = new ArrayList<>();
    private Bundle bundle;
    private int where;
    /**
     * 1-based page number sent as page_num.
     */
    private int pageNum = 1;
    /**
     * Raised in onDestroyView; each request remembers the value it started with.
     */
    private int requestGeneration;
    /**
     * Last request's parameters, kept for the error report in onFailure.
     */
    private Map<String, String> params;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments must be set, and getInt gives 0 when where is absent, which selects pay_type
        // 0. The host must be a PointsOrderActivity or the cast throws.
        bundle = getArguments();
        where = bundle.getInt("where");
        mActivity = (PointsOrderActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_order, null);
        ButterKnife.bind(this, view);
        // initView runs first because it sets zid, which initData puts into the request.
        initView();
        setListener();
        initData();
        return view;
    }

    private void setListener() {
        swipeRefreshLoadingLayout.setOnRefreshListener(new SwipeRefreshLoadingLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner; it does not reload any data.
                swipeRefreshLoadingLayout.setRefreshing(false);
            }
        });
        swipeRefreshLoadingLayout.setOnLoadListener(new SwipeRefreshLoadingLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // pageNum is raised before initData so the request asks for the next page; for
                // example, 1 becomes 2 on the first load-more.
                listBeenTwo.clear();
                pageNum++;
                initData();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getContext(), PointsOrderContentActivity.class);
                // Position i indexes listBeen, the list handed to the adapter, so each extra comes
                // from the tapped order.
                intent.putExtra("zid", listBeen.get(i).getZid());
                intent.putExtra("orderType", listBeen.get(i).getOrder_type());
                intent.putExtra("faceMoney", listBeen.get(i).getFace_value());
                intent.putExtra("payMoney", listBeen.get(i).getPay_money());
                intent.putExtra("time", listBeen.get(i).getCreate_time());
                intent.putExtra("num", listBeen.get(i).getGame_userid());
                intent.putExtra("where", where);
                intent.putExtra("etype", listBeen.get(i).getEtype());
                intent.putExtra("pay_points", listBeen.get(i).getPay_integral());
                getContext().startActivity(intent);
            }
        });
    }

    private void initView() {
        // Appending "" turns the stored value into a String.
        zid = SPUtils.get(getContext(), "userID", "") + "";
        swipeRefreshLoadingLayout.setRefreshing(false);
        swipeRefreshLoadingLayout.setBottomColor(R.color.app_lan, R.color.app_lan, R.color.app_lan, R.color.app_lan);

    }

    private void initData() {
        String url = ConstantsUtils.CESHI + "getOfPayOrderList.html";
        params = new HashMap<>();
        params.put("page_num", pageNum + "");
        // Ten orders per page.
        params.put("page_count", "10");
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");

        JSONObject object = new JSONObject();
        object.put("userid", zid);
        if (where == 1) {
            object.put("pay_type", 1);
        } else {
            object.put("pay_type", 0);
        }
        // info carries a JSON string with userid set to zid and pay_type set to 1 or 0.
        params.put("info", object.toString());
        Log.d("AllOrderFragment==", params + "");
        // Snapshot of the generation, so the callbacks can tell whether the view was destroyed
        // after this request was sent.
        final int generation = requestGeneration;
        MyOkHttp.get().post(getContext(), url, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (generation != requestGeneration) {
                    return;
                }
                Log.d("AllOrderFragment", response.toString());
                if (pageNum == 1) {
                    bean = JSONObject.parseObject(response.toString(), PointsOrderBean.class);
                    for (int i = 0; i < bean.getList().size(); i++) {
                        // Orders whose status is "0" are skipped.
                        if (!bean.getList().get(i).getOrder_status().equals("0")) {
                            listBeen.add(bean.getList().get(i));
                        }
                    }

                    // adapter is null on the first load and after onDestroyView, so a new one is
                    // then attached to the current ListView.
                    if (adapter == null) {
                        adapter = new PointsOrderAllAdapter(mActivity, listBeen, where);
                        listview.setAdapter(adapter);
                    } else {
                        adapter.setData(listBeen);
                    }
                } else {
                    // Later pages are collected into listBeenTwo and appended; for example, 8 rows
                    // already shown plus a page of 10 with one status "0" order gives 17 rows.
                    // This branch uses the adapter created for page 1.
                    bean = JSONObject.parseObject(response.toString(), PointsOrderBean.class);
                    for (int i = 0; i < bean.getList().size(); i++) {
                        if (!bean.getList().get(i).getOrder_status().equals("0")) {
                            listBeenTwo.add(bean.getList().get(i));
                        }
                    }
                    listBeen.addAll(listBeenTwo);
                    adapter.setData(listBeen);
                }
                // Stops whichever indicator is showing, refresh or load-more.
                if (swipeRefreshLoadingLayout != null && swipeRefreshLoadingLayout.isRefreshing()) {
                    swipeRefreshLoadingLayout.setRefreshing(false);
                }

                if (swipeRefreshLoadingLayout != null && swipeRefreshLoadingLayout.isLoading()) {
                    swipeRefreshLoadingLayout.setLoading(false);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The error is reported before the generation check, so even a stale request is
                // reported.
                SendErrorMessage.sendMessage(mActivity, error_msg + statusCode, ConstantsUtils.CESHI + "getOfPayOrderList.html", params);
                if (generation != requestGeneration) {
                    return;
                }
                // The failed page was not added, so ask for it again on the next load.
                if (pageNum > 1) {
                    // For example, a failed page 3 sets pageNum back to 2, so the next load-more
                    // asks for page 3 again.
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
        // Raising the generation makes callbacks of requests still in flight return early.
        // Clearing the lists, resetting pageNum to 1 and dropping the adapter lets a recreated
        // view start again from page 1 with a fresh adapter.
        requestGeneration++;
        listBeen.clear();
        pageNum = 1;
        listBeenTwo.clear();
        adapter = null;
    }
}
