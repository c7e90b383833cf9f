/*
 * Shows one column of home-page content in a recycler. newInstance stores a column id string and a
 * position as arguments, and onCreate reads them back. onCreateView copies the id into zid and
 * calls getData, which posts it as x_cms_info.cms_column to ConstantsUtils.HOMEDATALIST. A
 * successful response is parsed into a HomeDataListBean. If no adapter exists yet, the bean builds
 * one; otherwise it is pushed into the existing adapter, which is then attached to the recreated
 * recycler.
 */
package com.prilavan.fragment.childfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.HomeViewAdapter;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.HomeDataListBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.FullyLinearLayoutManager;
import com.prilavan.view.onStartLoadMoreCallBackListener;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class PageFragment extends Fragment {
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String INT_POSITION = "INT_POSITION";
    private String mPage;
    private int position;
    private String zid;
    private RecyclerView mRecyclerView;
    Activity mActivity;
    private HomeViewAdapter adapter;
    private HomeDataListBean bean;
    private HomeDataListBean loadmorebean;
    private Map<String, String> map;
    private Map<Integer, String> list = new HashMap<Integer, String>();
    private int currStartPage = 0;
    public boolean isPrepared = false;
    protected boolean isVisble;
    onStartLoadMoreCallBackListener callback;


    public static PageFragment newInstance(int position, String page) {
        Bundle args = new Bundle();
        args.putString(ARG_PAGE, page);
        args.putInt(INT_POSITION, position);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments such as those newInstance sets; ARG_PAGE holds the column id that is
        // later sent to the server.
        mPage = getArguments().getString(ARG_PAGE);
        position = getArguments().getInt(INT_POSITION);

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager itself adds the view to
        // container.
        View view = inflater.inflate(R.layout.page_fragment, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.id_recyclerview);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        // zid is taken from the arguments before the request, so getData sends this fragment's own
        // column.
        zid = mPage;
        getData();
        return view;
    }

    public void getData() {
        map = new HashMap<String, String>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("x_cms_info.cms_column", zid);
        MyOkHttp.get().post(mActivity, ConstantsUtils.HOMEDATALIST, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), HomeDataListBean.class);
                // The adapter outlives the view, so a later response refreshes it through
                // setDataChange instead of building a new one.
                if (adapter == null) {
                    adapter = new HomeViewAdapter(mActivity, bean);
                    mRecyclerView.setAdapter(adapter);
                } else {
                    adapter.setDataChange(bean);
                    // A recycler from a recreated view has no adapter yet, so the kept adapter is
                    // attached to it.
                    if (mRecyclerView.getAdapter() != adapter) {
                        mRecyclerView.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(int i, String response) {
                // Reports the body with the code appended, together with the endpoint and the
                // parameters sent.
                SendErrorMessage.sendMessage(mActivity, response + i, ConstantsUtils.HOMEDATALIST, map);
                Log.e("TAG", response.toString());
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a PrilavanMainActivity can host this fragment.
        mActivity = (PrilavanMainActivity) context;
    }

}
