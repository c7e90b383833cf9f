/*
 * Drives the mall home screen: a header with category, search, message and cart buttons over a
 * scrolling body, plus a cart badge. onAttach keeps the host activity, and onCreateView binds the
 * views, fetches the cart and installs the click and scroll listeners. onResume fetches the cart
 * again, so the badge reflects changes made on other screens. getData runs only for a logged-in
 * user, identified by a non-empty "userID" preference. The badge shows the summed item amounts, or
 * hides when the cart is empty. One listener class routes all clicks by view id.
 */
package com.prilavan.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.FenLeiActiciry;
import com.prilavan.activity.LoginActivity;
import com.prilavan.activity.NewsActivity;
import com.prilavan.activity.SearchActivity;
import com.prilavan.activity.ShopCartsActivity;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.ShopCartItemBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.utils.StringUtils;
import com.prilavan.view.ObserverScrollView;
import com.prilavan.view.ScrollViewListener;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class MallFragment extends Fragment {

    @Bind(R.id.scrollView_mall)
    ObserverScrollView scrollView_mall;
    @Bind(R.id.title_mall)
    RelativeLayout title_mall;
    @Bind(R.id.iv_fenlei)
    ImageView iv_fenlei;
    @Bind(R.id.search_view)
    ImageView search_view;
    @Bind(R.id.news)
    ImageView news;
    @Bind(R.id.mall_gouwuche)
    ImageView mall_gouwuche;
    @Bind(R.id.tv_gouwuche_count)
    TextView tv_gouwuche_count;
    @Bind(R.id.shangcheng_gouwuche)
    RelativeLayout shangcheng_gouwuche;
    private ShopCartItemBean bean;
    private Map<String, String> params;
    private FragmentManager fm;
    /**
     * Host activity set in onAttach, which runs before onCreateView. It serves as the context for
     * preference reads, requests and intents.
     */
    Activity mActivity;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall, null);
        ButterKnife.bind(this, view);
        fm = getFragmentManager();
        // On first display getData runs here and again from onResume, so two cart requests are
        // sent.
        getData();
        setListener();
        scrollView_mall.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObserverScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (y > 300) {
                    iv_fenlei.setImageResource(R.mipmap.fenlei);
                } else {
                    iv_fenlei.setImageResource(R.mipmap.fenlei);
                }
            }
        });
        return view;
    }

    public void getData() {
        // With no stored user id no request is sent, and the badge keeps whatever visibility the
        // layout gives it.
        if (!TextUtils.isEmpty(SPUtils.getString(mActivity, "userID", ""))) {

            params = new HashMap<>();
            params.put("key_id", "YOUR_KEY_ID");
            params.put("key_secret", "YOUR_KEY_SECRET");
            params.put("user_info.zid", SPUtils.getString(mActivity, "userID", ""));

            String url = ConstantsUtils.BaseURL + "SelectShopcart.html";

            MyOkHttp.get().post(mActivity, url, params, new RawResponseHandler() {

                @Override
                public void onFailure(int statusCode, String response) {
                    SendErrorMessage.sendMessage(getContext(), response + statusCode, ConstantsUtils.BaseURL + "SelectShopcart.html", params);
                    Log.e("TAG", response.toString());
                }

                @Override
                public void onSuccess(int statusCode, String response) {
                    bean = JSONObject.parseObject(response.toString(), ShopCartItemBean.class);
                    // A null body, a missing list and an empty list all hide the badge container.
                    if (bean != null && bean.getShopcart_list() != null && bean.getShopcart_list().size() > 0) {
                        shangcheng_gouwuche.setVisibility(View.VISIBLE);
                        int num = 0;
                        // The badge counts units rather than rows: two items with amounts 2 and 3
                        // give "5".
                        for (int i = 0; i < bean.getShopcart_list().size(); i++) {
                            num = num + bean.getShopcart_list().get(i).getAmount();
                        }
                        tv_gouwuche_count.setText("" + num);
                        tv_gouwuche_count.invalidate();
                    } else {
                        shangcheng_gouwuche.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be PrilavanMainActivity, otherwise this cast throws
        // ClassCastException.
        mActivity = (PrilavanMainActivity) context;
    }

    public void setListener() {
        iv_fenlei.setOnClickListener(new MallFragmentOnClickListener());
        search_view.setOnClickListener(new MallFragmentOnClickListener());
        mall_gouwuche.setOnClickListener(new MallFragmentOnClickListener());
        news.setOnClickListener(new MallFragmentOnClickListener());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge each time the fragment returns to the foreground, for example after
        // the cart screen closes.
        getData();
    }

    /**
     * setListener creates one instance per button. Each instance dispatches on the clicked view's
     * id, and ids without a case do nothing.
     */
    class MallFragmentOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mall_gouwuche:
                    // Opening the cart requires a logged-in user. Without a stored user id the
                    // login screen opens instead.
                    if (!StringUtils.isEmpty(SPUtils.getString(mActivity, "userID", ""))) {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, ShopCartsActivity.class);
                        intent.putExtra("tag", "shangcheng");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, LoginActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.search_view:
                    mActivity.startActivity(new Intent(mActivity, SearchActivity.class));
                    break;
                case R.id.news:
                    mActivity.startActivity(new Intent(mActivity, NewsActivity.class));
                    break;
                case R.id.iv_fenlei:
                    Intent intent = new Intent(mActivity, FenLeiActiciry.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }

        }
    }


}
