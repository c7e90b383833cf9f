/*
 * Lists the user's refund orders (order_status "-4"), ten per page, and opens
 * PointsOrderContentActivity for a tapped row. onCreateView binds views, wires listeners and loads
 * page 1. Each load-more raises pageNum and calls initData again, whose filtered rows are appended
 * to listBeen, the list both the adapter and the click handler read. requestGeneration and
 * onDestroyView together drop responses that arrive after the view is gone and reset paging, so a
 * recreated view starts again at page 1.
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

/**
 * 退款订单列表（order_status 为 -4）
 */

public class RefundOrderPage extends Fragment {
    private String zid = "";
    private Bundle bundle;

    /**
     * Holds the host cast in onAttach; the host must be a PointsOrderActivity or the cast throws.
     */
    Activity mActivity;
    @Bind(R.id.order_listview)
    ListView listview;
    @Bind(R.id.swipe)
    SwipeRefreshLoadingLayout swipeRefreshLoadingLayout;
    private PointsOrderAllAdapter adapter;
    /**
     * All rows shown so far across pages; the adapter and item clicks index into it.
     */
    private List<PointsOrderBean.ListBean> listBeen = new ArrayList<>();
    /**
     * Scratch list for one later page's filtered rows, cleared before each load-more and then
     * appended to listBeen.
     */
    private List<PointsOrderBean.ListBean> listBeenTwo = new ArrayList<>();
    private PointsOrderBean bean;
    /**
     * Read from the "where" argument; 1 requests pay_type 1, any other value requests pay_type 0,
     * and the value is also passed to the adapter and the detail screen.
     */
    private int where;
    /**
     * Page to request next, starting at 1; load-more raises it before requesting, and a failed
     * later page lowers it back.
     */
    private int pageNum = 1;
    /**
     * Each request captures this value; onDestroyView increments it, so callbacks from requests
     * started for an earlier view see a mismatch and stop.
     */
    private int requestGeneration;
    private Map<String,String> params;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        bundle = getArguments();
        where = bundle.getInt("where");
        mActivity = (PointsOrderActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_order, null);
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
                // Pull-to-refresh only hides the spinner; it does not reload.
                swipeRefreshLoadingLayout.setRefreshing(false);
            }
        });
        swipeRefreshLoadingLayout.setOnLoadListener(new SwipeRefreshLoadingLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Clearing first keeps the previous page's rows out of this batch. Example: after
                // page 1 has loaded, load-more sets pageNum to 2 and requests page 2.
                listBeenTwo.clear();
                pageNum++;
                initData();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
        // The stored user ID becomes the userid of every request; a missing value gives an empty
        // string.
        zid = "" + SPUtils.get(getContext(), "userID", "");//账号ID

        swipeRefreshLoadingLayout.setRefreshing(false);
        swipeRefreshLoadingLayout.setBottomColor(R.color.app_lan, R.color.app_lan, R.color.app_lan, R.color.app_lan);
    }

    private void initData() {
        String url = ConstantsUtils.CESHI + "getOfPayOrderList.html";
        params = new HashMap<>();
        params.put("page_num", "" + pageNum);
        params.put("page_count", "" + 10);
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // The filter travels as one JSON string in the info form field, holding userid,
        // order_status "-4" and pay_type.
        JSONObject object = new JSONObject();
        object.put("userid", zid);
        object.put("order_status", "-4");
        if (where == 1) {
            object.put("pay_type", 1);
        } else {
            object.put("pay_type", 0);
        }
        params.put("info", object.toString());
        final int generation = requestGeneration;
        MyOkHttp.get().post(getContext(), url, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (generation != requestGeneration) {
                    return;
                }
                // Page 1 rows go straight into listBeen, which is empty after construction or
                // onDestroyView; later pages are gathered in listBeenTwo and then appended.
                if (pageNum == 1) {
                    bean = JSONObject.parseObject(response.toString(), PointsOrderBean.class);
                    for (int i = 0; i < bean.getList().size(); i++) {
                        // Rows the server returns with any other status are skipped, so a page may
                        // add fewer than ten rows.
                        if (bean.getList().get(i).getOrder_status().equals("-4")) {
                            listBeen.add(bean.getList().get(i));
                        }
                    }

                    // The adapter is created once per view, on the first successful response, and
                    // afterwards only handed the list again; onDestroyView nulls it, so a new view
                    // gets a new adapter set on its own ListView.
                    if (adapter == null) {
                        adapter = new PointsOrderAllAdapter(mActivity, listBeen, where);
                        listview.setAdapter(adapter);
                    } else {
                        adapter.setData(listBeen);
                    }
                } else {
                    bean = JSONObject.parseObject(response.toString(), PointsOrderBean.class);
                    for (int i = 0; i < bean.getList().size(); i++) {
                        if (bean.getList().get(i).getOrder_status().equals("-4")) {
                            listBeenTwo.add(bean.getList().get(i));
                        }
                    }
                    listBeen.addAll(listBeenTwo);
                    if (adapter == null) {
                        adapter = new PointsOrderAllAdapter(mActivity, listBeen, where);
                        listview.setAdapter(adapter);
                    } else {
                        adapter.setData(listBeen);
                    }

                }
                if (swipeRefreshLoadingLayout != null && swipeRefreshLoadingLayout.isRefreshing()) {
                    swipeRefreshLoadingLayout.setRefreshing(false);
                }
                if (swipeRefreshLoadingLayout != null && swipeRefreshLoadingLayout.isLoading()) {
                    swipeRefreshLoadingLayout.setLoading(false);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The error is reported before the generation check, so failures are sent even for
                // a view that no longer exists.
                SendErrorMessage.sendMessage(mActivity, error_msg + statusCode, ConstantsUtils.CESHI + "getOfPayOrderList.html", params);
                Log.e("TAG", error_msg.toString());
                if (generation != requestGeneration) {
                    return;
                }
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; for example, a failed page 3 sets pageNum back to 2, and the next
                // load-more requests 3. Page 1 is never lowered.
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
        // Invalidates callbacks of requests still in flight, then resets lists, paging and adapter
        // so the next onCreateView starts clean at page 1.
        requestGeneration++;
        listBeen.clear();
        pageNum = 1;
        listBeenTwo.clear();
        adapter = null;
    }
}
