/*
 * Shows the delivery orders of the user id saved under "userID" as a flat list of product rows,
 * with pull-to-refresh and paged load-more through BGARefreshLayout. Every path ends in getdata,
 * which posts page_num and page_count, copies each order's fields onto its product rows, and
 * appends those rows to the shared list the adapter shows. onResume resets to page 1 and asks for
 * data through a handler message after one second, and onPause withdraws that message. Refresh,
 * load-more, delete and cancel each set page_num and the load/refresh flags before calling
 * getdata. The adapter calls deleteClickListener and quxiaoClickListener with a row position, and
 * that row's type field carries the order zid both requests send.
 */
package com.prilavan.fragment.songyao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.OrderListActivity;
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

public class SongyaoOrderListFragmnet extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate,
        SongyaoOrderListAdapter.DingDanDeleteCallBack, SongyaoOrderListAdapter.DingDanQuxiaoCallBack {

    Activity mActivity;
    private RecyclerView songyao_dingdan_recycler_orderlist;
    private SongyaoDingdanBean bean;
    private SongyaoOrderListAdapter adapter;
    private ProgressBar jiazai;
    private BGARefreshLayout songyaoFresh;
    /**
     * Rows asked for per request. The server pages by page_num times this count.
     */
    private final int page_count = 10;
    /**
     * One-based page index. It is reset to 1 before every full reload and raised by one for each
     * load-more.
     */
    private int page_num = 1;
    /**
     * Product rows from every page loaded so far. It is cleared before each page-1 request and
     * handed to the adapter, so row positions from the adapter index into it.
     */
    private List<SongyaoDingdanBean.ListBean.ProListBean> list = new ArrayList<>();
    private TextView tishi;
    /**
     * Holds "load" while a load-more is under way, otherwise empty. Together with refresh, it
     * decides how an empty page is shown.
     */
    private String load = "";
    /**
     * Holds "refresh" after a pull-to-refresh and is cleared by load-more.
     */
    private String refresh = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.songyao_order_list, null);
        songyao_dingdan_recycler_orderlist = (RecyclerView) layout.findViewById(R.id.songyao_dingdan_recycler_orderlist);
        jiazai = (ProgressBar) layout.findViewById(R.id.jiazai);
        songyaoFresh = (BGARefreshLayout) layout.findViewById(R.id.songyao_fresh);
        // songyaoFresh must already be found before the delegate and holder are attached.
        initRefreshLayout();
        tishi = (TextView) layout.findViewById(R.id.tishi);
        songyao_dingdan_recycler_orderlist.setLayoutManager(new LinearLayoutManager(mActivity));
        return layout;
    }

    /**
     * Wires pull and load-more gestures to this fragment's two BGARefreshLayout callbacks. The
     * true flag on the holder turns the load-more footer on.
     */
    private void initRefreshLayout() {

        songyaoFresh.setDelegate(this);

        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, true);
        songyaoFresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载更多");
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getdata();
            }
        }
    };

    /**
     * Reads page_num at call time, so callers must set it first: 1 for a reload, or the next page
     * for load-more.
     */
    public void getdata() {
        Map<String, String> map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("info", SPUtils.getString(mActivity, "userID", ""));
        map.put("page_num", String.valueOf(page_num));
        map.put("page_count", String.valueOf(page_count));
        MyOkHttp.get().post(mActivity, ConstantsUtils.SONGYAODINGDAN, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // Parsed loosely first so the status key can be checked before mapping to
                // SongyaoDingdanBean.
                JSONObject jb = JSON.parseObject(response.toString());
                // The first-load spinner is hidden on every successful reply, whatever its key.
                jiazai.setVisibility(View.GONE);
                // Only key 0 updates the list. Any other key only ends the indicators.
                if (jb.getIntValue("key") == 0) {
                    bean = JSONObject.parseObject(response.toString(), SongyaoDingdanBean.class);
                    if (bean.getList().size() > 0) {
                        songyao_dingdan_recycler_orderlist.setVisibility(View.VISIBLE);
                        tishi.setVisibility(View.GONE);
                        //给数据源添加上数据
                        for (int i = 0; i < bean.getList().size(); i++) {
                            for (int j = 0; j < bean.getList().get(i).getPro_list().size(); j++) {

                                // The order's zid goes into type, and delete and cancel later send
                                // it. An order with three products gives three rows that all carry
                                // the same zid, status, price, quantity, pharmacy type and
                                // transport cost.
                                bean.getList().get(i).getPro_list().get(j).setType(bean.getList().get(i).getZid());
                                bean.getList().get(i).getPro_list().get(j).setOrder_status_code(bean.getList().get(i).getOrder_status_code());
                                bean.getList().get(i).getPro_list().get(j).setPay_price(bean.getList().get(i).getPay_price());
                                bean.getList().get(i).getPro_list().get(j).setOrder_status_value(bean.getList().get(i).getOrder_status_value());
                                bean.getList().get(i).getPro_list().get(j).setQuantity(bean.getList().get(i).getQuantity());
                                bean.getList().get(i).getPro_list().get(j).setPharmacy_type(bean.getList().get(i).getPharmacy_type());
                                bean.getList().get(i).getPro_list().get(j).setTransport_costs(bean.getList().get(i).getTransport_costs());
                            }
                        }
                        //把"pro_list:{}"里面的数据拿出来放进一个新的集合里
                        for (int i = 0; i < bean.getList().size(); i++) {
                            for (int j = 0; j < bean.getList().get(i).getPro_list().size(); j++) {
                                list.add(bean.getList().get(i).getPro_list().get(j));
                            }
                        }
                        // On page 1 the existing adapter is reused, or one is created and
                        // registered for the delete and cancel callbacks. Later pages rely on the
                        // adapter that page 1 created.
                        if (page_num == 1) {
                            if (adapter != null) {
                                adapter.DataChange(list);
                            } else {
                                adapter = new SongyaoOrderListAdapter(mActivity, list);
                                adapter.shanchu(SongyaoOrderListFragmnet.this);
                                adapter.quxiao(SongyaoOrderListFragmnet.this);
                                songyao_dingdan_recycler_orderlist.setAdapter(adapter);

                            }
                            songyaoFresh.endRefreshing();
                        } else {
                            adapter.DataChange(list);
                            songyaoFresh.endLoadingMore();
                        }
                    } else {
                        // For an empty page during load-more, the tip stays hidden and the rows
                        // already loaded stay visible. After a refresh or the first load, the tip
                        // is shown.
                        if (load.equals("load")) {
                            tishi.setVisibility(View.GONE);

                        } else if (refresh.equals("refresh")) {

                            tishi.setVisibility(View.VISIBLE);
                        } else {
                            tishi.setVisibility(View.VISIBLE);
                        }
                        // Outside load-more, the list view is hidden and the adapter gets the
                        // cleared list, so old rows do not linger.
                        if (!load.equals("load")) {
                            songyao_dingdan_recycler_orderlist.setVisibility(View.GONE);
                            if (adapter != null) {
                                adapter.DataChange(list);
                            }
                        }
                        // Both indicators are ended because the reply does not know which gesture
                        // started it.
                        songyaoFresh.endRefreshing();
                        songyaoFresh.endLoadingMore();
                    }

                } else {
                    songyaoFresh.endRefreshing();
                    songyaoFresh.endLoadingMore();
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                Log.e("TAG", error.toString());
                // On failure the spinner, header and footer are ended, and a failed load-more page
                // is asked for again.
                jiazai.setVisibility(View.GONE);
                songyaoFresh.endRefreshing();
                // Example: load-more moves page_num from 1 to 2 and the request fails. page_num
                // drops back to 1, so the next load-more asks for page 2 again.
                if (page_num > 1) {
                    page_num--;
                }
                songyaoFresh.endLoadingMore();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is an OrderListActivity.
        mActivity = (OrderListActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen starts over from page 1 with no load flag, so stale rows are
        // dropped first.
        list.clear();
        page_num = 1;
        load = "";
        jiazai.setVisibility(View.VISIBLE);
        songyao_dingdan_recycler_orderlist.setVisibility(View.GONE);
        // Message 1 arrives after 1000 ms and triggers getdata.
        handler.sendEmptyMessageDelayed(1, 1000);

    }

    @Override
    public void onPause() {
        super.onPause();
        // A resume followed by a pause within the second sends no request.
        handler.removeMessages(1);
    }

    @Override
    public void deleteClickListener(final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        // The position comes from the adapter and indexes list. The value sent is the order zid
        // copied into type, so the whole order is named, not one product.
        map.put("md_order_info.zid", list.get(position).getType());
        MyOkHttp.get().post(mActivity, ConstantsUtils.DELETESONGYAO, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // After a delete, rows are cleared and the first page is requested again.
                list.clear();
                page_num = 1;
                load = "";
                getdata();
            }

            @Override
            public void onFailure(int statusCode, String error) {
                Log.e("TAG", error.toString());

            }
        });
    }

    @Override
    public void quxiaoClickListener(final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        // Cancel sends the same order zid as delete, under the "info" key.
        map.put("info", list.get(position).getType());
        Log.e("songyao_dingdan", list.get(position).getType());
        MyOkHttp.get().post(mActivity, ConstantsUtils.QUXIAOSONGYAO, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject object = JSON.parseObject(response.toString());
                // Key 0 reloads from page 1. Any other key shows the server's "value" text in a
                // toast and leaves the list unchanged.
                if (object.getIntValue("key") == 0) {
                    list.clear();
                    page_num = 1;
                    load = "";
                    getdata();
                } else {
                    Toast.makeText(mActivity, object.getString("value"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                Log.e("TAG", error.toString());
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull starts over: rows are cleared, the refresh flag is set so an empty reply shows
        // the tip, and page 1 is requested.
        list.clear();
        refresh = "refresh";
        load = "";
        page_num = 1;
        getdata();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Asks for the next page. Returning true keeps the footer in its loading state until the
        // reply calls endLoadingMore.
        page_num++;
        refresh = "";
        load = "load";
        getdata();
        return true;
    }


}
