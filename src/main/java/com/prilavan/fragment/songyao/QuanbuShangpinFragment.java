/*
 * Shows a pharmacy's products in two lists: categories on the left and the matching products on
 * the right. On view creation it loads the categories, then always loads all products, whether the
 * category request succeeded or failed. Tapping a category reloads the right list for that
 * category, and each new request bumps a counter so only the newest response is applied. A
 * successful add in the product adapter is passed on to the host activity through addCallBack, so
 * the host must implement it and be a SongyaoActivity.
 */
package com.prilavan.fragment.songyao;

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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.prilavan_songyao.SongyaoActivity;
import com.prilavan.activity.prilavan_songyao.SongyaoProductMain;
import com.prilavan.adapter.songyao.SongyaoFenLeiLeftAdapter;
import com.prilavan.adapter.songyao.SongyaoScreenAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.FenLeiOneBean;
import com.prilavan.model.SongyaoFenleiBean;
import com.prilavan.model.SongyaoQuanbushangpinBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class QuanbuShangpinFragment extends Fragment implements SongyaoScreenAdapter.ScreenAdapterCallBack,SongyaoFenLeiLeftAdapter.SongyaoFenLeiLeftAdapterCallBack,SongyaoScreenAdapter.addSuccessfulCallBack {

    /**
     * Set in onAttach. Used as the Context for requests, preferences, toasts and intents.
     */
    Activity mActivity;

    @Bind(R.id.list_left)
    RecyclerView list_left;
    @Bind(R.id.list_right)
    RecyclerView list_right;
    private SongyaoScreenAdapter adapter;
    private SongyaoScreenAdapter right_adapter;
    private SongyaoScreenAdapter rightAdapter;
    private SongyaoQuanbushangpinBean screenBean,rightBean;
    /**
     * Products currently shown on the right. Item-click positions index into it, and each applied
     * response replaces its contents.
     */
    private List<SongyaoQuanbushangpinBean.ValueBean> list = new ArrayList<>();
    private List<SongyaoQuanbushangpinBean.ValueBean> lists = new ArrayList<>();


    private SongyaoFenLeiLeftAdapter left_adapter;
    private FenLeiOneBean mTypeBean;
    /**
     * Left-list entries, whose indices match the left adapter's positions. Entry 0 is the fixed
     * "all products" item with zid "0", added before the server categories.
     */
    private List<SongyaoFenleiBean.ValueBean> bean;
    private String address;

    private addCallBack callback;
    /**
     * Counts right-list requests. Each request keeps its own number, and a response whose number
     * is no longer the latest is ignored.
     */
    private int requestSeq;

    public QuanbuShangpinFragment() {
        // Required empty public constructor

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quanbushangpin,null);
        // Must run before the list fields are touched, since Butter Knife fills list_left and
        // list_right here.
        ButterKnife.bind(this,view);

        address = (String) getArguments().get("address");
        list_left.setLayoutManager(new LinearLayoutManager(mActivity));
        list_right.setLayoutManager(new LinearLayoutManager(mActivity));
        // Both lists use the inner divider class below, in the #dbdbdb color.
        list_left.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL, Color.parseColor("#dbdbdb")));
        list_right.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL, Color.parseColor("#dbdbdb")));
        getOneFenlei();

        return view;
    }

    public void getOneFenlei() {
        Map<String, String> params = new HashMap<>();
        params.put("key_id","KEY_ID_PLACEHOLDER");
        params.put("key_secret","KEY_SECRET_PLACEHOLDER");
        MyOkHttp.get().post(mActivity, ConstantsUtils.FENLEIONE, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // After onDestroyView the binder has nulled the fields, so a response arriving
                // late is dropped instead of touching a dead view.
                if (list_left == null) return;
                mTypeBean = JSONObject.parseObject(response.toString(), FenLeiOneBean.class);
                // Builds the left entries with the fixed entry first. For example, three server
                // categories give four entries, and tapping position 2 uses server category index
                // 1.
                bean = new ArrayList<>();
        //获取到分类数据
                SongyaoFenleiBean.ValueBean beans = new SongyaoFenleiBean.ValueBean();
                beans.setName("全部商品");
                beans.setZid("0");
                bean.add(beans);
                for (int i = 0; i <mTypeBean.getValue().size() ; i++) {
                SongyaoFenleiBean.ValueBean bean1 = new SongyaoFenleiBean.ValueBean();
                bean1.setName(mTypeBean.getValue().get(i).getTitle());
                bean1.setZid(mTypeBean.getValue().get(i).getZid());
                bean.add(bean1);
            }
                left_adapter = new SongyaoFenLeiLeftAdapter(mActivity,bean).setOnTitleClickListener(QuanbuShangpinFragment.this);
                list_left.setAdapter(left_adapter);
                // The product list is loaded only once categories have arrived. The failure path
                // below does the same, so products still appear even without a category list.
                getData();

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (list_left == null) return;
                Toast.makeText(mActivity, String.valueOf(error_msg), Toast.LENGTH_SHORT).show();
                getData();
            }
        });
    }

    public void getData() {
            Map<String, String> params = new HashMap<>();
            params.put("key_id","KEY_ID_PLACEHOLDER");
            params.put("key_secret","KEY_SECRET_PLACEHOLDER");
            params.put("pharmacy_id", SPUtils.getString(mActivity,"yaofangID",""));
            // Increments first, then captures the new value. For example, getData takes 5 and a
            // category tap then takes 6, so a late answer to getData sees 5 != 6 and is discarded.
            final int seq = ++requestSeq;
            MyOkHttp.get().post(mActivity, ConstantsUtils.YAOFANGQUANBUSHAHNGPIN, params, new RawResponseHandler() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    // The stale check comes before any change to list, so an outdated answer never
                    // replaces the rows shown.
                    if (list_right == null || seq != requestSeq) return;
                    list.clear();
                    list_right.setVisibility(View.VISIBLE);
                    screenBean = JSONObject.parseObject(response.toString(), SongyaoQuanbushangpinBean.class);
                    // A null parse result or an empty value list hides the right list instead of
                    // showing an empty one.
                    if (screenBean!=null&&screenBean.getValue().size()>0){

                    for (int i = 0; i <screenBean.getValue().size() ; i++) {

                        list.add(screenBean.getValue().get(i));
                    }

                        refreshRightList(list);
                    }else {
                        list_right.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    if (list_right == null || seq != requestSeq) return;
                    list_right.setVisibility(View.GONE);
                    Toast.makeText(mActivity, String.valueOf(error_msg), Toast.LENGTH_SHORT).show();
                }
            });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, and the late-response checks above rely on that.
        ButterKnife.unbind(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (SongyaoActivity) context;
        // The host must implement addCallBack, otherwise this cast throws as soon as the fragment
        // attaches.
        callback = (addCallBack) mActivity;
    }

    @Override
    public void onItemClickListener(View view, int position) {
        Intent intent = new Intent(mActivity, SongyaoProductMain.class);
        // The position indexes list, which holds whatever the last applied response loaded.
        intent.putExtra("zid",list.get(position).getZid());
        intent.putExtra("yaofangID",SPUtils.getString(mActivity, "yaofangID", ""));
        intent.putExtra("yaofangZid",SPUtils.getString(mActivity, "yaofangZid", ""));
        intent.putExtra("back","songyao_liji");
        intent.putExtra("address",address);
        startActivity(intent);

    }



    @Override
    public void onTitleClickListener(View view, int position) {
        // Position 0 is the fixed "all products" entry, so it reloads everything. Any other
        // position loads products for that entry's category zid.
        if (position==0){
            getData();

        }else {
            Log.e("zid",bean.get(position).getZid());
            getRightData(bean.get(position).getZid());
        }
    }

    public void getRightData(String zid) {
        Map<String, String> params = new HashMap<>();
        params.put("key_id","KEY_ID_PLACEHOLDER");
        params.put("key_secret","KEY_SECRET_PLACEHOLDER");
        params.put("info", zid);
        params.put("pharmacy_id", SPUtils.getString(mActivity,"yaofangID",""));
        Log.e("zid","tabID==="+zid);
        Log.e("zid","yaofangID==="+SPUtils.getString(mActivity,"yaofangID",""));
        // Shares the counter with getData, so switching categories quickly applies only the last
        // one chosen.
        final int seq = ++requestSeq;
        MyOkHttp.get().post(mActivity, ConstantsUtils.YAOFANGSHUJU, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (list_right == null || seq != requestSeq) return;
                list.clear();
                lists.clear();
                rightBean = JSONObject.parseObject(response.toString(), SongyaoQuanbushangpinBean.class);
                if (rightBean != null && rightBean.getValue().size() > 0) {
                    list_right.setVisibility(View.VISIBLE);
                    for (int i = 0; i < rightBean.getValue().size(); i++) {
                        list.add(rightBean.getValue().get(i));
                    }

                    refreshRightList(list);
                } else {
                    list_right.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.e("TAG", error_msg.toString());
                // The failure is logged even when stale. Only the view updates are skipped.
                if (list_right == null || seq != requestSeq) return;
                list_right.setVisibility(View.GONE);
                Toast.makeText(mActivity, String.valueOf(error_msg), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void refreshRightList(List<SongyaoQuanbushangpinBean.ValueBean> list) {
            // A new adapter is built on every refresh. It receives the stored pharmacy zid and the
            // address, and this fragment is registered for both item clicks and successful adds.
            right_adapter = new SongyaoScreenAdapter(mActivity,list,SPUtils.getString(mActivity,"yaofangZid",""),address).setOnItemClickListener(QuanbuShangpinFragment.this);
            right_adapter.setCallBackListener(QuanbuShangpinFragment.this);
            list_right.setHasFixedSize(true);
            list_right.setAdapter(right_adapter);



    }

    //添加一个接口回调在SongyaoScreenAdapter里面，然后再实现一次接口回调在这个监听里面
    @Override
    public void  success() {
        // Tells the host activity that an add succeeded, always passing true.
        callback.beSuccess(true);

    }

    /**
     * Item divider whose side flags leave only the last of the four sides true, so each row gets a
     * divider on one side only.
     */
    public class DividerItemDecoration extends Y_DividerItemDecoration {

        public DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int dividerColor) {
            super(context, lineWidthDp, dividerColor);
        }

        @Override
        public boolean[] getItemSidesIsHaveOffsets(int position) {
            //排版样式
            return new boolean[]{false, false, false, true};
        }
    }

    //添加一个接口，调用主Activity
    public interface addCallBack{
        /**
         * Called by the fragment each time the product adapter reports a successful add.
         */
        void beSuccess(boolean flag);

    }

}
