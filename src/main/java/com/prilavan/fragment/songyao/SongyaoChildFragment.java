/*
 * Loads one pharmacy's products for one category and shows them in a two-column grid. newInstance
 * packs the category zid, pharmacy id, address and pharmacy zid into the arguments, and onCreate
 * reads them back into fields. onCreateView builds the grid and at once calls getData. getData
 * posts the query and, on reply, either fills the grid with a new SongyaoViewAdapter or shows the
 * empty-state text. The host must be a SongyaoActivity, because onAttach casts the context, and
 * that activity is the context for the layout manager, the divider and the request.
 */
package com.prilavan.fragment.songyao;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.prilavan_songyao.SongyaoActivity;
import com.prilavan.adapter.songyao.SongyaoViewAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.SongyaoQuanbushangpinBean;
import com.prilavan.utils.ConstantsUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

public class SongyaoChildFragment extends Fragment {

    private SongyaoViewAdapter adapter;
    private RecyclerView mRecyclerView;
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String YAOFANGID = "yaofangID";
    /**
     * Holds the category zid read from ARG_PAGE, not a page number.
     */
    private String mPage;
    private String mYaofangID;
    private TextView songyao_null;
    private String mAddress;
    private String zid;
    private String mYaofangZid;
    /**
     * Set in onAttach, which runs before onCreateView, so it is non-null whenever the grid or the
     * request uses it.
     */
    Activity mActivity;
    public static final String ADDRESS = "address";
    public static final String YAOFANGZID = "yaofangZid";

    /**
     * Replaced on each successful reply and handed whole to the adapter.
     */
    private SongyaoQuanbushangpinBean bean;

    /**
     * The category zid, not the int page, is stored under ARG_PAGE. It later becomes the "info"
     * value sent with the product query.
     */
    public static SongyaoChildFragment newInstance(int page, String zid, String yaofangID, String address,
                                                   String yaofangZid) {
        Bundle args = new Bundle();
        args.putString(ARG_PAGE, zid);
        args.putString(YAOFANGID, yaofangID);
        args.putString(ADDRESS, address);
        args.putString(YAOFANGZID, yaofangZid);
        SongyaoChildFragment fragment = new SongyaoChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must already be set, as newInstance does. A key that was never put reads as
        // null and goes into the request as is.
        mPage = getArguments().getString(ARG_PAGE);
        mYaofangID = getArguments().getString(YAOFANGID);
        mYaofangZid = getArguments().getString(YAOFANGZID);
        mAddress = getArguments().getString(ADDRESS);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.songyao_child_layout, container, false);
        mRecyclerView = (RecyclerView) layout.findViewById(R.id.songyao_recycler);
        songyao_null = (TextView) layout.findViewById(R.id.songyao_nulls);

        // The grid has two columns, so each product pairs with the one beside it.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // A 1 dp line in #dbdbdb. The override in DividerItemDecoration limits it to each cell's
        // right and bottom edge.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity,
                1, Color.parseColor("#dbdbdb")));
        // The category zid is the key the server filters by; pharmacy_id narrows it to one
        // pharmacy.
        zid = mPage;
        getData();

        return layout;
    }

    public void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", zid);
        params.put("pharmacy_id", mYaofangID);
        // The reply comes back later, so any field the handler touches must still belong to this
        // fragment's live view.
        MyOkHttp.get().post(mActivity, ConstantsUtils.YAOFANGSHUJU, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // Parses the whole body into the bean. Its value list holds the product entries
                // that decide grid versus empty text.
                bean = JSONObject.parseObject(response.toString(), SongyaoQuanbushangpinBean.class);
                if (bean != null && bean.getValue().size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    songyao_null.setVisibility(View.GONE);
                    // A fresh adapter is built on each success, so a later reply replaces the grid
                    // contents and does not append to them.
                    adapter = new SongyaoViewAdapter(mActivity, bean, mYaofangID, mAddress, mYaofangZid);
                    mRecyclerView.setAdapter(adapter);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    songyao_null.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFailure(int statusCode, String error) {
                // A failure only logs, so the grid and the empty text keep whatever visibility
                // they had.
                Log.e("TAG", error.toString());
            }
        });

    }

    /**
     * Tells the divider library which sides of each grid cell get a line.
     */
    public class DividerItemDecoration extends Y_DividerItemDecoration {
        public DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int color) {
            super(context, lineWidthDp, color);
        }

        @Override
        public boolean[] getItemSidesIsHaveOffsets(int childPos) {
            //每个条目只在右边和下边留出分割线
            return new boolean[]{false, false, true, true};
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a SongyaoActivity.
        mActivity = (SongyaoActivity) context;
    }
}
