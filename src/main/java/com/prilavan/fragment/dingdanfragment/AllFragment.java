/*
 * Shows the orders of the user whose id is stored under "userID" as a paged, pull-to-refresh list
 * with one row per product. Every reload path (resume, pull-down, load-more and the shuaxin
 * callback) first sets the paging fields page_num, load and refresh, then calls getData. getData
 * posts the query, and its handler appends parsed rows to the shared list. The handler ignores
 * replies older than the latest request, toggles the empty-text view, and either creates the
 * adapter or hands it the list. onAttach must run before anything else, since mActivity feeds the
 * layout manager and every request.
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
 * Serves as the refresh layout's delegate and as the DingdanRefresh it hands to its adapter, so
 * pulls, load-more and shuaxin calls all act on the same paging state.
 */
public class AllFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate, DingdanRefresh {


    @Bind(R.id.rv_list)
    RecyclerView rv_list;
    @Bind(R.id.rl_modulename_refresh)
    BGARefreshLayout rl_modulename_refresh;
    @Bind(R.id.wudingdan)
    TextView wudingdan;
    /**
     * Rebuilt by each getData call and kept in a field so onFailure can report the parameters that
     * were sent.
     */
    private Map<String, String> params;
    /**
     * Paging counts orders, not products, so one page of 10 orders can add more than 10 rows.
     */
    private final int page_count = 10;
    private int page_num = 1;
    Activity mActivity;
    private OrderListAdapter adapter;
    private OrderListItemBean order;
    /**
     * load and refresh record which action started the current request. They matter only when a
     * page comes back empty.
     */
    private String load = "";
    private String refresh = "";
    /**
     * The fragment owns this list and passes it to the adapter. It grows as pages are appended and
     * is cleared before every first-page reload.
     */
    private List<OrderListItemBean> list = new ArrayList<>();
    /**
     * Raised once per request so that a reply carrying an older number can be recognised and
     * dropped.
     */
    private int requestSeq;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dingdan_all_layout, null);
        ButterKnife.bind(this, view);
        rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter outlives the view, so a recreated RecyclerView gets the same rows back
        // without waiting for the network.
        if (adapter != null) {
            rv_list.setAdapter(adapter);
        }
        initRefreshLayout();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts again from page 1 with both flags cleared, so an empty reply then
        // shows the empty text.
        load = "";
        refresh = "";
        page_num = 1;
        list.clear();
        // Notifying now clears the visible rows at once, keeping the adapter in step with the
        // emptied list before the reply arrives.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getData();
    }


    private void initRefreshLayout() {
        rl_modulename_refresh.setDelegate(this);
        // The second argument is true, which enables the load-more footer whose text is set below.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, true);
        rl_modulename_refresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载更多");
    }

    public void getData() {

        // Sends the key pair, the stored user id (empty if none is saved), info 0 and the paging
        // values as form parameters.
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("myorder_info.buyer_uid", SPUtils.getString(mActivity, "userID", ""));
        params.put("info", String.valueOf(0));
        params.put("page_num", String.valueOf(page_num));
        params.put("page_count", String.valueOf(page_count));
        // Captured before the post. Example: load-more sends seq 5, then a pull-down sends seq 6;
        // when reply 5 arrives, 5 != 6 and it is dropped.
        final int seq = ++requestSeq;
        MyOkHttp.get().post(mActivity, ConstantsUtils.BaseURL + "myorder_select_json.html", params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (seq != requestSeq) {
                    return;
                }
                Log.d("AllFragment", response.toString());
                JSONObject object = JSON.parseObject(response.toString());
                // Only a key of 0 touches the list or views. Any other key only ends the indicators.
                if (object.getIntValue("key") == 0) {
                    JSONArray jsonArray = object.getJSONArray("list");
                    // On a non-empty page, rows are appended after those already in list and never
                    // replace them.
                    if (jsonArray != null && jsonArray.size() > 0) {
                        wudingdan.setVisibility(View.GONE);
                        rv_list.setVisibility(View.VISIBLE);
                        // one list entry per product of each order
                        for (JSONObject o : (Iterable<JSONObject>) (Iterable) jsonArray) {
                            JSONArray pro_list = o.getJSONArray("pro_list");
                            for (Object jsonObject : pro_list) {
                                order = new OrderListItemBean();
                                order.setOrder_id(String.valueOf(o.get("zid")));
                                order.setOrder_cnt(String.valueOf(o.get("quantity")));
                                order.setOrder_money(String.valueOf(o.get("pay_price")));
                                order.setOrder_type(String.valueOf(o.get("order_status_value")));
                                order.setYungei(String.valueOf(o.get("transport_costs")));
                                order.setOrder_type_code(String.valueOf(o.get("order_status_code")));
                                order.setProduct_title(String.valueOf(((JSONObject) jsonObject).get("product_title")));
                                order.setProduct_img(String.valueOf(((JSONObject) jsonObject).get("img")));
                                order.setProduct_cnt(String.valueOf(((JSONObject) jsonObject).get("quantity")));
                                order.setProduct_price(String.valueOf(((JSONObject) jsonObject).get("unit_price")));
                                // pay_type and integral_price are parsed from their text with new
                                // Double, so every order needs both keys holding numeric text.
                                order.setPay_type(new Double(o.get("pay_type").toString()));
                                order.setIntegral_price(new Double(o.get("integral_price").toString()));
                                list.add(order);
                            }
                        }
                        // Both indicators are ended because this one handler serves both pull-down
                        // and load-more.
                        rl_modulename_refresh.endRefreshing();
                        rl_modulename_refresh.endLoadingMore();
                    } else {
                        // An empty page after load-more means no further pages, so earlier rows
                        // stay and the empty text stays hidden. Any other empty reply shows the
                        // empty text.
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
                    // The adapter is created on the first reply with key 0, even an empty one.
                    // Later replies give it the same list and redraw it.
                    if (adapter == null) {
                        adapter = new OrderListAdapter(mActivity, list);
                        adapter.DindanRefresh(AllFragment.this);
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
            public void onFailure(int statusCode, String error) {
                // Reports the error text joined with the status code, together with the URL and
                // the parameters sent.
                SendErrorMessage.sendMessage(mActivity,error+statusCode,ConstantsUtils.BaseURL + "myorder_select_json.html",params);
                Log.e("TAG",error.toString());
                // Undoes load-more's increment so the next load-more asks for the same page again;
                // page 1 is never lowered. Example: page 3 fails, page_num drops to 2, and the
                // next load-more requests 3 again.
                if (page_num > 1) {
                    page_num--;
                }
                rl_modulename_refresh.endRefreshing();
                rl_modulename_refresh.endLoadingMore();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be OrderListActivity; any other host throws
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
        // Advances before getData so the request asks for the next page.
        page_num++;
        refresh = "";
        load = "load";
        getData();
        return true;
    }

    @Override
    public void shuaxin() {
        // Same reset as onResume but without notifying the adapter, so the old rows stay drawn
        // until the reply triggers a redraw.
        load = "";
        refresh = "";
        page_num = 1;
        list.clear();
        getData();
    }
}
