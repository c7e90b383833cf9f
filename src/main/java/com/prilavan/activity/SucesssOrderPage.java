/*
 * Shows a paged list of the user's orders with status "3", fetched by POST from the order-list
 * endpoint ten rows at a time. onCreateView binds the views, reads the user id, installs the
 * listeners and loads page one. Each pull-up load raises pageNum and calls initData again, and its
 * response handler appends the matching orders to listBeen. The adapter and the item-click handler
 * both read listBeen by position. The where argument read in onAttach picks the pay_type that is
 * sent and is passed on to the adapter and the detail screen.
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

public class SucesssOrderPage extends Fragment {
    @Bind(R.id.order_listview)
    ListView listview;
    @Bind(R.id.swipe)
    SwipeRefreshLoadingLayout swipeRefreshLoadingLayout;
    private String zid = "";
    private Map<String, String> params;
    private PointsOrderBean bean;
    /**
     * Every status-"3" order loaded so far, in page order; adapter rows and click positions index
     * into this list.
     */
    private List<PointsOrderBean.ListBean> listBeen = new ArrayList<>();
    /**
     * Holds the matches of one page after the first and is emptied before each load, so only that
     * page is appended to listBeen.
     */
    private List<PointsOrderBean.ListBean> listBeenTwo = new ArrayList<>();
    private PointsOrderAllAdapter adapter;
    /**
     * The 1-based page sent as page_num; it goes back to 1 when the view is destroyed.
     */
    private int pageNum = 1;
    /**
     * Raised on each view teardown; a response whose captured value differs from this one belongs
     * to an older view and is ignored.
     */
    private int requestGeneration;
    private int where;
    Activity mActivity;
    private Bundle bundle;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The arguments must be non-null; a missing "where" key reads as 0.
        bundle = getArguments();
        where = bundle.getInt("where");
        // The host must be a PointsOrderActivity, or this cast throws ClassCastException.
        mActivity = (PointsOrderActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.fragment_order, null);
        // Binding has to come before initView and setListener, which use both bound views;
        // initView also fills zid, which initData sends.
        ButterKnife.bind(this, view);
        initView();
        setListener();
        initData();
        return view;
    }

    private void setListener() {
        swipeRefreshLoadingLayout.setOnRefreshListener(new SwipeRefreshLoadingLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down only hides the spinner and starts no fetch.
                swipeRefreshLoadingLayout.setRefreshing(false);
            }
        });
        swipeRefreshLoadingLayout.setOnLoadListener(new SwipeRefreshLoadingLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Example: with page 1 shown, the first load-more requests page 2; its matches go
                // into the emptied listBeenTwo and are then appended.
                listBeenTwo.clear();
                pageNum++;
                initData();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listBeen, the same list given to the adapter, so the tapped row
                // and these extras describe the same order.
                Intent intent = new Intent(getContext(), PointsOrderContentActivity.class);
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
        // Appending "" turns whatever value is stored under "userID" into a String for the userid
        // field.
        zid = SPUtils.get(getContext(), "userID", "") + "";
        swipeRefreshLoadingLayout.setRefreshing(false);
        swipeRefreshLoadingLayout.setBottomColor(R.color.app_lan, R.color.app_lan, R.color.app_lan,
                R.color.app_lan);
    }

    private void initData() {
        String url = ConstantsUtils.CESHI + "getOfPayOrderList.html";
        params = new HashMap<>();
        params.put("page_num", String.valueOf(pageNum));
        params.put("page_count", "10");
        // API credentials
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        JSONObject object = new JSONObject();
        object.put("userid", zid);
        // The server is asked for status "3", and the response is filtered on that same status
        // again below.
        object.put("order_status", "3");
        // A where of 1 sends pay_type 1; any other value, including the default 0, sends 0.
        if (where == 1) {
            object.put("pay_type", 1);
        } else {
            object.put("pay_type", 0);
        }
        params.put("info", object.toString());
        // Captured now so the callbacks can tell whether the view was destroyed after this request
        // started.
        final int generation = requestGeneration;
        MyOkHttp.get().post(getContext(), url, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (generation != requestGeneration) {
                    return;
                }
                Log.d("AllOrderFragment", response.toString());
                // The first page goes straight into listBeen, which onDestroyView has emptied, so
                // a new view starts from an empty list.
                if (pageNum == 1) {
                    bean = JSONObject.parseObject(response.toString(), PointsOrderBean.class);
                    for (int i = 0; i < bean.getList().size(); i++) {
                        if (bean.getList().get(i).getOrder_status().equals("3")) {
                            listBeen.add(bean.getList().get(i));
                        }
                    }
                    // adapter is null on the first success after each view creation, because
                    // onDestroyView clears it, so a new adapter is attached to the fresh ListView.
                    if (adapter == null) {
                        adapter = new PointsOrderAllAdapter(mActivity, listBeen,where);
                        listview.setAdapter(adapter);
                    } else {
                        adapter.setData(listBeen);
                    }
                } else {
                    bean = JSONObject.parseObject(response.toString(), PointsOrderBean.class);
                    for (int i = 0; i < bean.getList().size(); i++) {
                        if (bean.getList().get(i).getOrder_status().equals("3")) {
                            listBeenTwo.add(bean.getList().get(i));
                        }
                    }
                    // Appending keeps the earlier pages; for example, 10 rows from page 1 plus 4
                    // matches from page 2 gives 14 rows.
                    listBeen.addAll(listBeenTwo);
                    if (adapter == null) {
                        adapter = new PointsOrderAllAdapter(mActivity, listBeen,where);
                        listview.setAdapter(adapter);
                    } else {
                        adapter.setData(listBeen);
                    }
                }
                // Stops whichever indicator is active so the layout can trigger another refresh or
                // load.
                if (swipeRefreshLoadingLayout != null && swipeRefreshLoadingLayout.isRefreshing()) {
                    swipeRefreshLoadingLayout.setRefreshing(false);
                }
                if (swipeRefreshLoadingLayout != null && swipeRefreshLoadingLayout.isLoading()) {
                    swipeRefreshLoadingLayout.setLoading(false);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // The error is reported before the generation check, so failures of stale requests
                // are still sent.
                SendErrorMessage.sendMessage(mActivity, error + statusCode, ConstantsUtils.CESHI + "getOfPayOrderList.html", params);
                Log.e("TAG", error.toString());
                if (generation != requestGeneration) {
                    return;
                }
                // Undoes the increment made in onLoad so the same page is asked for next time; for
                // example, a failed page 3 leaves pageNum at 2, and the next load asks for page 3
                // again.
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
        // Invalidates requests still in flight before resetting, so a late response cannot add
        // rows to the cleared list or use the dropped adapter.
        requestGeneration++;
        listBeen.clear();
        pageNum = 1;
        listBeenTwo.clear();
        adapter = null;
    }
}
