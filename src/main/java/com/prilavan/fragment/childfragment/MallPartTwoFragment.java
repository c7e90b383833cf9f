/*
 * Shows the mall's timed-purchase section: a horizontal list of products and a countdown.
 * onCreateView binds the views and then calls getData, which posts column_type 2 to
 * ConstantsUtils.BUYING. Its success callback parses a MallQiangGouBean, installs the adapter and
 * divider, and starts the countdown. The parsed bean stays in a field so that item clicks,
 * reported back through the adapter callback, can open ProductMain for the tapped product.
 * onAttach has to run before getData, because the request and the adapter both use mActivity.
 */
package com.prilavan.fragment.childfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.ProductMain;
import com.prilavan.adapter.CountDownRecyclerViewAdapter;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.MallQiangGouBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.CountdownView;
import com.prilavan.view.CustomLinearLayoutManager;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MallPartTwoFragment extends Fragment implements CountDownRecyclerViewAdapter.CountDownRecyclerViewAdapterCallback {

    @Bind(R.id.countdownRecycler)
    RecyclerView recyclerView;
    @Bind(R.id.lotteryCountDown_1st)
    CountdownView countDown;
    @Bind(R.id.countdownView)
    RelativeLayout countdownView;
    /**
     * Set in onAttach and used as the context for the request, the adapter, the divider and the
     * product intent.
     */
    Activity mActivity;
    private Map<String, String> map;
    /**
     * Filled by the latest successful response; onItemClickListener reads its list, so clicks
     * depend on a response having arrived.
     */
    private MallQiangGouBean bean;

    private Date date;
    /**
     * Creation time of the first list entry, in whole seconds.
     */
    long creatTime;
    /**
     * Value handed to countDown.start, set to 10000 on every successful response.
     */
    long time;

    public MallPartTwoFragment() throws ParseException {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_part_two, null);
        // Binding must come before getData and setListener, which use the bound fields.
        ButterKnife.bind(this, view);
        getData();
        setListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so a response that arrives afterwards sees recyclerView as null
        // and returns early.
        ButterKnife.unbind(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast means only a PrilavanMainActivity can host the fragment. Any other host throws
        // ClassCastException on attach.
        mActivity = (PrilavanMainActivity) context;
    }


    public void setListener() {
        countdownView.setOnClickListener(new MallPartTwoOnClickListener());
    }

    /**
     * Each call builds a new parameter map and stores it in map, so onFailure reports the
     * parameters of the latest request.
     */
    public void getData() {
        map = new HashMap<String, String>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("mh_pageconfigure_info.column_type", "2");
        MyOkHttp.get().post(mActivity, ConstantsUtils.BUYING, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // The response can arrive after onDestroyView has cleared the views; this check
                // then skips all UI work.
                if (recyclerView == null) {
                    return;
                }
                bean = JSONObject.parseObject(response.toString(), MallQiangGouBean.class);
                CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
                layoutManager.setScrollEnabled(false);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                // setOnItemClickListener returns an adapter, so building, wiring and installing
                // happen in one expression; clicks come back to onItemClickListener with the row
                // position.
                recyclerView.setAdapter(new CountDownRecyclerViewAdapter(mActivity, bean).setOnItemClickListener(MallPartTwoFragment.this));
                // A 1 dp divider in #dbdbdb, whose per-side offsets come from
                // DividerItemDecoration below.
                recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, 1, Color.parseColor("#dbdbdb")));
                // Only the first entry's create_time is read. The
                // string must match "yyyy-MM-dd HH:mm:ss".
                if (bean.getList() == null || bean.getList().isEmpty()) {
                    return;
                }
                String datestr = bean.getList().get(0).getCreate_time();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    date = simpleDateFormat.parse(datestr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                creatTime = date.getTime();
                // Dividing milliseconds by 1000 gives seconds with the remainder dropped; for
                // example, 12,345 ms becomes 12.
                creatTime = creatTime / 1000;
                time = 10000;
                if (time > 0) {
                    // The countdown starts only while countDown is still bound.
                    if (countDown != null) {
                        countDown.start(time);
                    }
                }
            }

            @Override
            public void onFailure(int i, String response) {
                // The report carries the body with the status code appended, plus the endpoint and
                // the parameters that were sent.
                SendErrorMessage.sendMessage(mActivity, response + i, ConstantsUtils.BUYING, map);
                Log.e("TAG", response.toString());
            }
        });
    }

    @Override
    public void onItemClickListener(View view, int position) {
        // position indexes bean's list, which is the list the adapter was built from.
        Intent intent=new Intent(mActivity, ProductMain.class);
        // The entry's product value reaches ProductMain as the "zid" extra.
        intent.putExtra("zid", bean.getList().get(position).getProduct());
        startActivity(intent);
    }

    class MallPartTwoOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Spaces every item the same way, whatever its position.
     */
    public static class DividerItemDecoration extends Y_DividerItemDecoration {

        public DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int color) {
            super(context, lineWidthDp, color);
        }

        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            // Indexes follow Y_DividerItemDecoration's side order: 0 and 1 are false and 2 and 3
            // are true, for every position.
            boolean[] booleen = new boolean[4];
            booleen[0] = false;
            booleen[1] = false;
            booleen[2] = true;
            booleen[3] = true;
            return booleen;
        }
    }
}
