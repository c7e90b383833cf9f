/*
 * Shows one page of products in a two-column grid. newInstance stores the page string and the
 * position as arguments, and onCreate reads them back. onCreateView finds the RecyclerView and
 * starts getData, which posts the page as "info" with the brand flag "1" to FENLEITHREE. On a
 * response whose key is 0, it fills a new MallViewAdapter or refreshes the existing one. Unlike
 * MallPageFragment, the grid layout and divider are set up inside each successful response, not
 * once with the view.
 */
package com.prilavan.fragment.childfragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.MallViewAdapter;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.FenLeiThreeBean;
import com.prilavan.utils.ConstantsUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallCloudFragment extends Fragment {
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String POSITION = "POSITION";
    /**
     * Sent as the "info" request value, and it picks which product page is shown.
     */
    private String mPage;
    /**
     * Stored as a string and given unchanged to MallViewAdapter.
     */
    private String mPosition;

    private RecyclerView id_recyclerview;

    Activity mActivity;
    private Map<String, String> params;
    private FenLeiThreeBean mzhengcheng_ItemBean;
    private MallViewAdapter adapter;

    /**
     * The position is stored as text, so 3 is saved as "3".
     */
    public static MallCloudFragment newInstance(int position, String page) {
        Bundle args = new Bundle();
        args.putString(ARG_PAGE, page);
        args.putString(POSITION, String.valueOf(position));
        MallCloudFragment fragment = new MallCloudFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null for an instance that was not built through newInstance, and
        // this line would then throw.
        mPage = getArguments().getString(ARG_PAGE);
        mPosition = getArguments().getString(POSITION);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mall_page_fragment, container, false);
        id_recyclerview = (RecyclerView) view.findViewById(R.id.id_recyclerview);
        // The request starts each time the view is created, so a recreated view loads its data
        // again.
        getData();
        return view;
    }

    public void getData() {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", mPage);
        params.put("mh_product_info.brand", "1");
        MyOkHttp.get().post(mActivity, ConstantsUtils.FENLEITHREE, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jsonobject = JSON.parseObject(response.toString());
                // fastjson's getIntValue yields 0 for a missing "key", so a response without that
                // field is treated as success.
                if (jsonobject.getIntValue("key") == 0) {
                    mzhengcheng_ItemBean = JSONObject.parseObject(response, FenLeiThreeBean.class);
                    GridLayoutManager layout = new GridLayoutManager(mActivity,2); //第二个构造器参数是指定显示的列数
                    // Runs on every successful response. Each run sets a new manager and adds one
                    // more decoration, and RecyclerView applies every decoration added, so
                    // repeated loads stack their offsets.
                    id_recyclerview.setLayoutManager(layout);
                    id_recyclerview.addItemDecoration(new MallCloudFragment.DividerItemDecoration(getActivity(), 2, Color.parseColor("#dbdbdb")));
                    List<FenLeiThreeBean.ValueBean> list = new ArrayList<>();
                    // Copies the value list into a fresh list; a null value list throws here.
                    for (int i = 0; i < mzhengcheng_ItemBean.getValue().size(); i++) {
                        list.add(mzhengcheng_ItemBean.getValue().get(i));
                    }
                    // The first response creates the adapter. Later ones reuse it and reattach it
                    // if the RecyclerView holds a different adapter, as a newly created view does.
                    if (adapter == null) {
                        adapter = new MallViewAdapter(mActivity, mPosition,list);
                        id_recyclerview.setAdapter(adapter);
                    } else {
                        adapter.refresh(list);
                        if (id_recyclerview.getAdapter() != adapter) {
                            id_recyclerview.setAdapter(adapter);
                        }
                    }
                }

            }

            // Failures are ignored, and the grid keeps whatever it showed before, or stays empty.
            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a PrilavanMainActivity; any other host throws ClassCastException here.
        mActivity = (PrilavanMainActivity) context;
    }

    public class DividerItemDecoration extends Y_DividerItemDecoration {
        public DividerItemDecoration(Context context, int space, @ColorInt int dividerColor) {
            super(context, space, dividerColor);
        }
        /**
         * 设置item内容部分是否偏移
         *
         * @param itemPosition item的位置
         * @return BooleanArrays[0]代表 left,BooleanArrays[1]代表 top,BooleanArrays[2]代表 right,BooleanArrays[3]代表 bottom;
         * true代表这一侧需要偏移;false代表这一侧不需要偏移(偏移量就是分割线的高度,颜色)
         */
        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            // Every cell is offset on its right and bottom sides with the 2-unit #dbdbdb divider,
            // regardless of its column or row.
            return new boolean[]{false,false, true, true};
        }
    }
}
