/*
 * Fragment that lists a user's orders with status "-3" in a paged list that loads more on pull,
 * and opens a detail screen for a tapped order. onAttach reads the "where" argument, and
 * onCreateView binds the views, reads the user ID, installs listeners and requests page 1. Each
 * load-more raises pageNum and posts another request, and onSuccess keeps only "-3" orders and
 * appends them to listBeen, which both the adapter and item clicks use. onDestroyView bumps
 * requestGeneration and resets the list, page and adapter, so callbacks from earlier requests stop
 * before touching that state.
 */
package com.prilavan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

public class FailOrderPage extends Fragment {

    @Bind(R.id.order_listview)
    ListView listview;
    @Bind(R.id.swipe)
    SwipeRefreshLoadingLayout swipeRefreshLoadingLayout;
    private Bundle bundle;
    private PointsOrderAllAdapter adapter;
    /**
     * User ID read from SPUtils in initView and sent as "userid"; it stays empty until initView
     * runs.
     */
    private String zid="";
    private PointsOrderBean bean;
    Activity mActivity;
    private Map<String, String> params;
    /**
     * All "-3" orders loaded so far, in page order; it is given to the adapter and indexed by
     * item-click positions, so both must describe the same rows.
     */
    private List<PointsOrderBean.ListBean> listBeen = new ArrayList<>();
    /**
     * Holds the kept orders of one later page only; it is cleared before each load-more so that
     * only the new page is appended.
     */
    private List<PointsOrderBean.ListBean> listBeenTwo = new ArrayList<>();
    /**
     * 1-based page to request; load-more raises it, a failed request lowers it again, and
     * onDestroyView resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Each request captures this value, and its callback returns early once onDestroyView has
     * incremented it.
     */
    private int requestGeneration;
    /**
     * When "where" is 1 the request uses pay_type 1, and any other value uses pay_type 0; it is
     * also passed to the adapter and the detail screen.
     */
    private int where;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments must be set before attach, and getInt yields 0 when "where" is absent.
        bundle = getArguments();
        where= bundle.getInt("where");
        // The host must be a PointsOrderActivity; any other host throws ClassCastException here.
        mActivity= (PointsOrderActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_order, null);
        ButterKnife.bind(this, view);
        // Binding must come first because initView and setListener use the bound views, and
        // initView must fill zid before initData sends it.
        initView();
        setListener();
        initData();
        return view;
    }

    private void setListener() {
        swipeRefreshLoadingLayout.setOnRefreshListener(new SwipeRefreshLoadingLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner; the list is not reloaded.
                swipeRefreshLoadingLayout.setRefreshing(false);
            }
        });

        swipeRefreshLoadingLayout.setOnLoadListener(new SwipeRefreshLoadingLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Clearing the scratch list and advancing the page before initData sends onSuccess
                // down the append branch, e.g. from page 1 to page 2.
                listBeenTwo.clear();
                pageNum++;
                initData();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listBeen directly, so every extra comes from the tapped order.
                Intent intent=new Intent(getContext(),PointsOrderContentActivity.class);
                intent.putExtra("zid",listBeen.get(position).getZid());
                intent.putExtra("orderType",listBeen.get(position).getOrder_type());
                intent.putExtra("faceMoney",listBeen.get(position).getFace_value());
                intent.putExtra("payMoney",listBeen.get(position).getPay_money());
                intent.putExtra("time",listBeen.get(position).getCreate_time());
                intent.putExtra("num",listBeen.get(position).getGame_userid());
                intent.putExtra("where",where);
                intent.putExtra("etype",listBeen.get(position).getEtype());
                intent.putExtra("pay_points",listBeen.get(position).getPay_integral());
                getContext().startActivity(intent);
            }
        });
    }

    private void initView() {
        zid= SPUtils.get(getContext(), "userID","")+"";
        swipeRefreshLoadingLayout.setRefreshing(false);
        swipeRefreshLoadingLayout.setBottomColor(R.color.app_lan, R.color.app_lan, R.color.app_lan, R.color.app_lan);

    }

    private void initData() {
        String url = ConstantsUtils.CESHI +"getOfPayOrderList.html";
        params = new HashMap<>();
        // page_num is the 1-based pageNum, page_count asks for 10 orders per page, and the filter
        // JSON travels as the "info" string.
        params.put("page_num", pageNum + "");
        params.put("page_count", "10");
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userid", zid);
        // The server is asked for status "-3", and onSuccess filters the reply by the same status
        // again.
        jsonObject.put("order_status", "-3");
        if (where==1){
            jsonObject.put("pay_type",1);
        }else {
            jsonObject.put("pay_type",0);
        }
        params.put("info", jsonObject.toString());
        // Captured so that a response arriving after onDestroyView is ignored rather than touching
        // the reset list and adapter.
        final int generation = requestGeneration;
        MyOkHttp.get().post(getContext(), url, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (generation != requestGeneration) {
                    return;
                }
                // only orders with status "-3" are shown on this page
                if (pageNum == 1) {
                    // Page 1 appends to listBeen without clearing it, relying on onDestroyView
                    // having emptied it; the adapter is created on first use and otherwise handed
                    // the list again.
                    bean = JSONObject.parseObject(response.toString(), PointsOrderBean.class);
                    for (int i=0;i<bean.getList().size();i++){
                        if (bean.getList().get(i).getOrder_status().equals("-3")){
                            listBeen.add(bean.getList().get(i));
                        }
                    }
                    if (adapter == null) {
                        adapter = new PointsOrderAllAdapter(mActivity, listBeen,where);
                        listview.setAdapter(adapter);
                    } else {
                        adapter.setData(listBeen);
                    }
                } else {
                    // Later pages rely on the adapter made for page 1. For example, if page 2
                    // returns 10 orders and 4 have status "-3", those 4 go to listBeenTwo and
                    // listBeen grows by 4.
                    bean = JSONObject.parseObject(response.toString(), PointsOrderBean.class);
                    for (int i=0;i<bean.getList().size();i++){
                        if (bean.getList().get(i).getOrder_status().equals("-3")){
                            listBeenTwo.add(bean.getList().get(i));
                        }
                    }
                    listBeen.addAll(listBeenTwo);
                    adapter.setData(listBeen);
                }

                // Both spinners are stopped after each handled response; the null checks cover an
                // unset layout field.
                if (swipeRefreshLoadingLayout != null && swipeRefreshLoadingLayout.isRefreshing()) {
                    swipeRefreshLoadingLayout.setRefreshing(false);
                }
                if (swipeRefreshLoadingLayout != null && swipeRefreshLoadingLayout.isLoading()) {
                    swipeRefreshLoadingLayout.setLoading(false);
                }
            }
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The error is reported before the generation check, so failures of stale requests
                // are still sent.
                SendErrorMessage.sendMessage(mActivity, error_msg + statusCode,
                        ConstantsUtils.CESHI +"getOfPayOrderList.html", params);
                if (generation != requestGeneration) {
                    return;
                }
                // The failed page is requested again on the next load.
                if (pageNum > 1) {
                    // For example, a failed page 3 sets pageNum to 2, so the next onLoad asks for
                    // 3 again; page 1 never drops to 0.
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
        // Bumping the generation first makes callbacks of this view's pending requests return
        // early, and the resets below make a recreated view start from page 1 with a new adapter.
        requestGeneration++;
        listBeen.clear();
        pageNum = 1;
        listBeenTwo.clear();
        adapter = null;
        super.onDestroyView();
    }
}
