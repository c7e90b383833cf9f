/*
 * Shows a member's profit entries in a list, filtered by a status and member id that arrive as
 * fragment arguments from newInstance. onCreateView reads the arguments, registers a broadcast
 * receiver, attaches a QuanYiAdapter and sends the first request. initData posts to
 * getUserProfit.html and pushes the returned entries into the adapter. A broadcast whose "duihuan"
 * extra equals "1" runs initData again, so another screen can force a reload. Each created view
 * registers a receiver that onDestroyView unregisters, so the two calls must stay paired.
 */
package com.prilavan.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.QuanYiAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.QuanYiBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuiYuanQuanYiFragment extends Fragment {

    /**
     * A new receiver is created and registered in onCreateView for each view, and unregistered in
     * onDestroyView.
     */
    private MySendReciver reciver;
    @Bind(R.id.listView)
    ListView listView;
    private String status, huiyuanId;
    private QuanYiAdapter adapter;
    private QuanYiBean bean;
    /**
     * Holds the entries from the latest response. It is cleared before each request and again
     * before refilling, then handed whole to the adapter.
     */
    private List<QuanYiBean.ProfitListBean> list = new ArrayList<>();
    private Map<String, String> params;
    private String where;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters from the container are not applied to
        // the root view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_quanyi, null);
        ButterKnife.bind(this, view);
        status = getArguments().getString("status");
        huiyuanId = getArguments().getString("huiyuan_id");
        where = getArguments().getString("where");

        // All three arguments must be present, because calling toString on a missing one throws
        // NullPointerException before the receiver is registered.
        Log.d("HuiYuanQuanYiFragment", status.toString());
        Log.d("HuiYuanQuanYiFragment", huiyuanId.toString());
        Log.d("HuiYuanQuanYiFragment", where.toString());

        reciver = new MySendReciver();
        IntentFilter filter = new IntentFilter();
        //设置接收广播的类型
        filter.addAction("com.example.dllo.broadcast.quanyi");
        //将该类注册为广播接收者
        getContext().registerReceiver(reciver, filter);

        // The adapter must exist before initData runs, because the response callback calls
        // adapter.addData on it.
        initView();
        initData();
        setListener();

        return view;
    }

    private void initView() {
        adapter = new QuanYiAdapter(getContext(), status, where);
        listView.setAdapter(adapter);
    }

    private void initData() {

        list.clear();

        String url = ConstantsUtils.BaseURL + "getUserProfit.html";
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", huiyuanId);
        // The server filters the result by the member id sent under "info" and by the status value
        // given to newInstance.
        params.put("mh_profit_info.profit_status", status);

        Log.d("HuiYuanQuanYiFragment", "info=" + huiyuanId + ", status=" + status);
        MyOkHttp.get().post(getContext(), url, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.d("HuiYuanQuanYiActivity", response.toString());
                bean = JSONObject.parseObject(response.toString(), QuanYiBean.class);
                // A key of "0" marks a successful response. Any other key, or a body that parses
                // to null, shows a toast, but only while the fragment still has a context.
                if (bean != null && bean.getKey().equals("0")) {
                    list.clear();
                    for (int i = 0; i < bean.getProfitList().size(); i++) {
                        list.add(bean.getProfitList().get(i));
                    }
                    adapter.addData(list);
                } else if (getContext() != null) {
                    Toast.makeText(getContext(), "网络错误，请稍候尝试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String response) {
                //上报请求失败的错误信息
                SendErrorMessage.sendMessage(getContext(), response + statusCode, ConstantsUtils.BaseURL + "getUserProfit.html", params);
                Log.e("TAG", response.toString());
            }
        });
    }

    /**
     * status, huiyuanId and where are stored under "status", "huiyuan_id" and "where", which are
     * the keys onCreateView reads back.
     */
    public static HuiYuanQuanYiFragment newInstance(String status, String huiyuanId, String where) {

        HuiYuanQuanYiFragment fragment = new HuiYuanQuanYiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("huiyuan_id", huiyuanId);
        bundle.putString("where", where);
        fragment.setArguments(bundle);
        Log.d("HuiYuanQuanYiFragment", "status" + status);
        Log.d("HuiYuanQuanYiFragment", "huiyuanId" + huiyuanId);
        Log.d("HuiYuanQuanYiFragment", "where" + where);
        return fragment;
    }

    class MySendReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String numRecv = intent.getStringExtra("duihuan");
            // Only the exact string "1" triggers a reload. A missing extra or any other value is
            // ignored.
            if ("1".equals(numRecv)) {
                initData();
            }
        }
    }

    private void setListener() {

    }

    /**
     * Pairs with the registerReceiver call in onCreateView, so each view's receiver does not
     * outlive the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //视图销毁时注销广播接收者
        getContext().unregisterReceiver(reciver);
    }
}
