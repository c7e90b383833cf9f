/*
 * Shows the user's delivery orders in a paged list with pull-to-refresh and pull-up load-more, ten
 * per request. getdata posts the user ID and page numbers, then flattens each order's products
 * into one row list, where every row carries its order's fields. Resume, refresh, delete and
 * cancel all clear the list and reset to page 1 before calling getdata. Load-more instead bumps
 * page_num and appends the new rows. The host must be a SongyaoActivity and the arguments must
 * hold "address", because onAttach and onCreateView cast and read them without checks.
 */
package com.prilavan.fragment.songyao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.prilavan_songyao.SongyaoActivity;
import com.prilavan.activity.prilavan_songyao.SongyaoDingdanActivity;
import com.prilavan.adapter.songyao.SongyaoOrderListAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.SongyaoDingdanBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class DinDanFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate,SongyaoOrderListAdapter.DingDanDeleteCallBack,SongyaoOrderListAdapter.SongyaoOrderListAdapterCallBack,SongyaoOrderListAdapter.DingDanQuxiaoCallBack {

    /**
     * Set in onAttach and used as the Context for requests, the layout manager and intents, so
     * nothing here may run before the fragment is attached.
     */
    Activity mActivity;


    private RecyclerView songyao_dingdan_recycler;
    private TextView tv_wuchanpin;
    private BGARefreshLayout songyao_dingdan;
    /**
     * page_num is 1-based. The load/refresh flags record which gesture started the current
     * request, so an empty page can be handled differently for load-more than for a refresh.
     */
    private final int page_count = 10;
    private int page_num = 1;
    private String load = "";
    private String refresh = "";

    private String address;
    private SongyaoOrderListAdapter adapter;
    private SongyaoDingdanBean bean;
    /**
     * Holds the product rows from every page loaded since the last reset. Adapter callbacks pass
     * positions that index into this list.
     */
    private List<SongyaoDingdanBean.ListBean.ProListBean> list = new ArrayList<>();
    public DinDanFragment() {
        // Required empty public constructor

    }




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dingdan,null);

        songyao_dingdan_recycler = (RecyclerView) view.findViewById(R.id.songyao_dingdan_recycler);
        tv_wuchanpin = (TextView) view.findViewById(R.id.tv_wuchanpin);
        songyao_dingdan = (BGARefreshLayout) view.findViewById(R.id.songyao_dingdan);
        initRefreshLayout();

        // getArguments() is null when no arguments were set, so a missing bundle or key fails here
        // with an exception.
        address = (String) getArguments().get("address");
        songyao_dingdan_recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is a field and outlives the view. When the view is recreated, the existing
        // adapter is attached again so its rows show without waiting for the next response.
        if (adapter != null){
            songyao_dingdan_recycler.setAdapter(adapter);
        }
        // Both paths return false, so the listener never takes over a gesture and touches still
        // reach the rows and the refresh layout.
        songyao_dingdan_recycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch(e.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // DOWN事件，禁止拦截,
                        return false;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {


            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        return view;
    }

    /**
     * Makes this fragment the delegate, so refresh and load-more gestures call the
     * onBGARefreshLayout methods below. The true flag passed to the holder turns on load-more.
     */
    private void initRefreshLayout() {


        songyao_dingdan.setDelegate(this);
        // 为BGARefreshLayout 设置代理


        // 设置下拉刷新和上拉加载更多的风格

        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, true);

        // 设置下拉刷新
        songyao_dingdan.setRefreshViewHolder(refreshViewHolder);
        // 设置加载更多时显示的文字
        refreshViewHolder.setLoadingMoreText("加载更多");
    }

    public void getdata(){
        Map<String, String> params = new HashMap<>();
        params.put("key_id","KEY_ID_PLACEHOLDER");
        params.put("key_secret","KEY_SECRET_PLACEHOLDER");
        // Sends the user ID saved in preferences, or an empty string when none is saved.
        params.put("info", SPUtils.getString(mActivity,"userID",""));
        params.put("page_num",String.valueOf(page_num));
        params.put("page_count",String.valueOf(page_count));
        MyOkHttp.get().post(mActivity, ConstantsUtils.SONGYAODINGDAN, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jsonObject = JSON.parseObject(response.toString());
                // Only a body with key 0 updates the list. Any other key only ends the indicators.
                if(jsonObject.getIntValue("key")==0){

                    bean = JSONObject.parseObject(response.toString(), SongyaoDingdanBean.class);
                    if (bean.getList().size()>0){
                        songyao_dingdan_recycler.setVisibility(View.VISIBLE);
                        tv_wuchanpin.setVisibility(View.GONE);

                        // Copies order-level data onto each of its product rows so a row can be
                        // rendered and acted on alone. For example, an order with three products
                        // yields three rows that all carry that order's zid (stored through
                        // setType) and its pay price.
                        for (int i=0;i<bean.getList().size();i++){
                            for (int j=0;j<bean.getList().get(i).getPro_list().size();j++){
                                bean.getList().get(i).getPro_list().get(j).setType(bean.getList().get(i).getZid());
                                bean.getList().get(i).getPro_list().get(j).setOrder_status_code(bean.getList().get(i).getOrder_status_code());
                                bean.getList().get(i).getPro_list().get(j).setPay_price(bean.getList().get(i).getPay_price());
                                bean.getList().get(i).getPro_list().get(j).setOrder_status_value(bean.getList().get(i).getOrder_status_value());
                                bean.getList().get(i).getPro_list().get(j).setQuantity(bean.getList().get(i).getQuantity());
                                bean.getList().get(i).getPro_list().get(j).setPharmacy_type(bean.getList().get(i).getPharmacy_type());
                                bean.getList().get(i).getPro_list().get(j).setTransport_costs(bean.getList().get(i).getTransport_costs());
                            }

                        }

                        // Rows are appended, not replaced. Page 1 starts from an empty list only
                        // because every caller that resets page_num clears the list first.
                        for (int i = 0; i <bean.getList().size() ; i++) {
                            for (int j = 0; j < bean.getList().get(i).getPro_list().size(); j++) {
                                list.add(bean.getList().get(i).getPro_list().get(j));
                            }
                        }
                        // On the first page, the adapter is built and its delete and cancel
                        // callbacks are registered the first time. After that, the shared list is
                        // pushed to the existing adapter.
                        if (page_num==1){
                            if (adapter != null){
                                adapter.DataChange(list);
                            }else {
                                adapter = new SongyaoOrderListAdapter(mActivity, list);
                                adapter.shanchu(DinDanFragment.this);
                                adapter.quxiao(DinDanFragment.this);
                                songyao_dingdan_recycler.setAdapter(adapter);
                            }
                            songyao_dingdan.endRefreshing();
                        }else {
                            // Load-more relies on an adapter created by an earlier page-1
                            // response. The whole accumulated list is passed in again.
                            adapter.DataChange(list);
                            songyao_dingdan.endLoadingMore();
                        }

                    }else {
                        // An empty page during load-more keeps the rows already shown and hides
                        // the empty notice. An empty refresh or first load shows the notice
                        // instead.
                        if (load.equals("load")) {
                            tv_wuchanpin.setVisibility(View.GONE);


                        }else if (refresh.equals("refresh")){

                            tv_wuchanpin.setVisibility(View.VISIBLE);


                        }else {
                            tv_wuchanpin.setVisibility(View.VISIBLE);

                        }
                        // A cleared page-1 list is pushed to the adapter so rows from before the
                        // reset disappear.
                        if (page_num==1 && adapter != null){
                            adapter.DataChange(list);
                        }
                        //隐藏刷新控件
                        songyao_dingdan.endRefreshing();
                        songyao_dingdan.endLoadingMore();


                    }

                }else {
                    songyao_dingdan.endRefreshing();
                    songyao_dingdan.endLoadingMore();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.e("TAG", error_msg.toString());

                songyao_dingdan.endRefreshing();
                // A failed load-more rolls the page back, so the next pull asks for the same page
                // again. For example, page_num 3 fails and becomes 2, and the next pull requests 3
                // again.
                if (page_num > 1) {
                    page_num--;
                }
                songyao_dingdan.endLoadingMore();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (SongyaoActivity) context;
    }

    @Override
    public void onItemClickListener(View view, int position) {
        Intent intent = new Intent(mActivity, SongyaoDingdanActivity.class);
        intent.putExtra("zid",list.get(position).getType());
        intent.putExtra("address",address);
        intent.putExtra("yaofangtype",list.get(position).getPharmacy_type());
        intent.putExtra("yaofangId",bean.getList().get(0).getZid());
        startActivity(intent);
    }

    @Override
    public void deleteClickListener(int position) {


        Map<String, String> params = new HashMap<>();
        params.put("key_id","KEY_ID_PLACEHOLDER");
        params.put("key_secret","KEY_SECRET_PLACEHOLDER");
        // Deletes the whole order that owns the tapped row, identified by the order zid copied
        // onto it.
        params.put("md_order_info.zid",list.get(position).getType());
        MyOkHttp.get().post(mActivity, ConstantsUtils.DELETESONGYAO, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // Runs for any successful HTTP response, whatever the body says. It reloads from
                // page 1.
                list.clear();
                page_num=1;
                getdata();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.e("TAG", error_msg.toString());


            }
        });


    }

    /**
     * Cancels the tapped row's order. A body with key 0 reloads from page 1; any other key shows
     * the server's "value" text in a toast.
     */
    @Override
    public void quxiaoClickListener(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("key_id","KEY_ID_PLACEHOLDER");
        params.put("key_secret","KEY_SECRET_PLACEHOLDER");
        params.put("info",list.get(position).getType());
        Log.e("songyao_dingdan",list.get(position).getType());
        MyOkHttp.get().post(mActivity, ConstantsUtils.QUXIAOSONGYAO, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jsonObject = JSON.parseObject(response.toString());
                if(jsonObject.getIntValue("key")==0){

                    list.clear();
                    page_num=1;
                    getdata();

                }else {
                    Toast.makeText(mActivity,jsonObject.getString("value"),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.e("TAG", error_msg.toString());

            }
        });
    }



    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //下拉刷新
        list.clear();
        refresh="refresh";
        load = "";
        page_num=1;

        getdata();


    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //上拉加载更多
        page_num++;

        refresh="";
        load = "load";





        getdata();


        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        list.clear();
        refresh="refresh";
        load = "";
        page_num=1;

        getdata();

    }
}
