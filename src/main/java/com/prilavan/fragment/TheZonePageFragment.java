/*
 * Shows one page of zone items in a two-column grid, loaded from the FENLEITHREE endpoint in
 * chunks of page_count items, with pull-to-refresh and load-more through BGARefreshLayout.
 * newInstance packs the page, type and position into the arguments, onCreate reads them back, and
 * onCreateView builds the grid and asks for the first page. A refresh clears the collected items
 * and restarts at page 1, and a load-more advances page_num. getData appends each non-empty reply
 * to mBean, which one adapter shows. An empty reply past the first page steps page_num back, so
 * the same page is asked for again next time.
 */
package com.prilavan.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.TheZoneActivity;
import com.prilavan.adapter.TheZoneViewAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.FenLeiThreeBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.CustomGridLayoutManager;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TheZonePageFragment extends Fragment  implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Keys under which newInstance stores its values in the arguments Bundle and onCreate reads
     * them back.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String TYPE = "type";
    public static final String INT_POSITION = "INT_POSITION";
    private FenLeiThreeBean  threeBean;
    private String mPage,zid,type;
    /**
     * page_num is the 1-based page sent with each request: refresh sets it to 1, load-more adds 1
     * and an empty later reply takes 1 off; page_count stays at 10 items per request.
     */
    private int position,page_num=1,page_count=10;
    private RecyclerView mRecyclerView;
    private TextView date_null;
    private BGARefreshLayout rl_modulename_zhuanqu;
    /**
     * Holds every page received since the last refresh; it is emptied only in
     * onBGARefreshLayoutBeginRefreshing.
     */
    private List<FenLeiThreeBean.ValueBean> mBean=new ArrayList<FenLeiThreeBean.ValueBean>();
    private TheZoneViewAdapter adapter;
    private boolean isViewInitFinished=true;
    /**
     * Set in onAttach, which the framework runs before onCreateView, so the view code below can
     * use it as a Context.
     */
    Activity mActivity;
    /**
     * Kept as a field so the failure callback can send the exact request parameters with its error
     * report.
     */
    private Map<String, String> params;

    /**
     * The values go into setArguments rather than constructor fields because the framework
     * restores the arguments when it recreates the fragment through the no-argument constructor.
     */
    public static TheZonePageFragment newInstance(int position, String page,String type) {
        Bundle args = new Bundle();
        args.putString(ARG_PAGE, page);
        args.putString(TYPE, type);
        args.putInt(INT_POSITION, position);
        TheZonePageFragment fragment = new TheZonePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs creation through newInstance: without arguments getArguments() returns null and
        // these reads throw.
        mPage = getArguments().getString(ARG_PAGE);
        position = getArguments().getInt(INT_POSITION);
        type=getArguments().getString(TYPE);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_fragment, container, false);
        mRecyclerView= (RecyclerView) view.findViewById(R.id.id_recyclerview);
        rl_modulename_zhuanqu= (BGARefreshLayout) view.findViewById(R.id.rl_modulename_zhuanqu);
        date_null= (TextView) view.findViewById(R.id.date_null);
        CustomGridLayoutManager mCtsGridLayoutManager =new CustomGridLayoutManager(mActivity,2);
        mCtsGridLayoutManager.setScrollEnabled(false);
        // Uses the inner DividerItemDecoration with a 1 dp line, so which sides of each cell get
        // an offset is decided by its getItemSidesIsHaveOffsets array.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, 1, Color.parseColor("#dbdbdb")));
        mRecyclerView.setLayoutManager(mCtsGridLayoutManager);
        // zid takes the page argument, while getData sends the type argument as info.
        zid=  mPage;
        initRefreshLayout();
        getData();
        return view;
    }
    /**
     * 下拉刷新布局
     */
    private void initRefreshLayout() {
        // Registering this fragment routes pull-down and load-more events to the two
        // onBGARefreshLayout methods at the end of the class.
        rl_modulename_zhuanqu.setDelegate(this);
        BGARefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        rl_modulename_zhuanqu.setRefreshViewHolder(viewHolder);
        viewHolder.setLoadingMoreText("加载更多");
    }
    public void getData() {
        String infos=getArguments().getString(TYPE);
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", infos);
        // After a refresh and two load-mores page_num is 3, so this sends "3" and page_count sends
        // "10".
        params.put("page_num", String.valueOf(page_num));
        params.put("page_count", String.valueOf(page_count));
        MyOkHttp.get().post(mActivity, ConstantsUtils.FENLEITHREE, params, new RawResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The error report joins the message and status code, then both indicators are
                // stopped so the layout does not stay in its refreshing or loading state.
                SendErrorMessage.sendMessage(mActivity,error_msg+statusCode,ConstantsUtils.FENLEITHREE,params);
                Log.e("TAG",error_msg.toString());
                rl_modulename_zhuanqu.endRefreshing();
                rl_modulename_zhuanqu.endLoadingMore();
            }
            @Override
            public void onSuccess(int statusCode, String response) {
                // Both indicators end before parsing, so they stop whether or not the reply holds
                // items.
                rl_modulename_zhuanqu.endRefreshing();
                rl_modulename_zhuanqu.endLoadingMore();
                threeBean = JSONObject.parseObject(response.toString(), FenLeiThreeBean.class);
                // On the first page a null bean or an empty value list shows the empty-data text
                // instead of the list.
                if (threeBean != null&&threeBean.getValue().size()>0) {
                    date_null.setVisibility(View.GONE);
                    // The adapter is built once around mBean by the first reply and reused by every
                    // later refresh and load-more.
                    mBean.addAll(threeBean.getValue());
                    if (adapter == null) {
                        adapter = new TheZoneViewAdapter(mActivity, mBean,type);
                        mRecyclerView.setAdapter(adapter);
                    } else {
                        adapter.setDataChange(mBean);
                    }

                }else{
                    // On page 1 an empty reply shows the empty-data text. Later it undoes the
                    // load-more step: if page 3 comes back empty, page_num returns to 2, and the
                    // next load-more asks for page 3 again.
                    if (page_num == 1) {
                        date_null.setVisibility(View.VISIBLE);
                    } else {
                        page_num--;
                    }
                }

            }
        });
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs the host to be a TheZoneActivity; any other activity throws
        // ClassCastException here.
        mActivity= (TheZoneActivity) context;
    }
    /**
     * 分区间距
     */
    public class DividerItemDecoration extends Y_DividerItemDecoration {
        /**
         * lineWidthDp and dividerColor go straight to Y_DividerItemDecoration; this class changes
         * only the offset sides.
         */
        public DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int dividerColor) {
            super(context, lineWidthDp, dividerColor);

        }
        @Override
        public boolean[] getItemSidesIsHaveOffsets(int position) {
            //offset配置处，注意为boolean类型，true的参数为有偏移，false为没有偏移
            return new boolean[]{false, false, true, true};
        }
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The list is cleared and the page reset before the request, so the reply rebuilds the
        // items from page 1 instead of adding to the old ones.
        mBean.clear();
        page_num=1;
        getData();
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true tells BGARefreshLayout that a load is under way, so its footer stays
        // until getData's callback calls endLoadingMore.
        page_num++;
        getData();
        return true;
    }
}
