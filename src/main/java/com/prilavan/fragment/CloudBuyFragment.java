/*
 * Shows the mall tab, which has a scrolling page, a title bar and buttons for categories, search,
 * messages and the shopping cart. The host activity is captured in onAttach and used by getData
 * and by the click handler. getData asks the server for the signed-in user's cart, then shows the
 * summed item count in a badge, or hides the badge when the cart is empty. It runs when the view
 * is created and again on every onResume, so the badge updates after the user leaves the cart
 * screen.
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
import com.prilavan.view.RequestCallBackListener;
import com.prilavan.view.ScrollViewListener;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class CloudBuyFragment extends Fragment implements RequestCallBackListener {


    @Bind(R.id.scrollView_mall)
    ObserverScrollView scrollView_mall;
    @Bind(R.id.title_mall)
    RelativeLayout title_mall;
    /**
     * Set in onAttach, which runs before onCreateView, so it is set wherever this fragment reads
     * it.
     */
    Activity mActivity;
    @Bind(R.id.iv_fenlei)
    ImageView iv_fenlei;
    @Bind(R.id.search_view)
    ImageView search_view;
    @Bind(R.id.news)
    ImageView news;
    @Bind(R.id.mall_gouwuche)
    ImageView mall_gouwuche;//购物车图标
    @Bind(R.id.tv_gouwuche_count)
    TextView tv_gouwuche_count;//购物车中商品数量
    @Bind(R.id.shangcheng_gouwuche)
    RelativeLayout shangcheng_gouwuche;//购物车中商品数量布局

    private ShopCartItemBean bean;
    private FragmentManager fm;
    /**
     * Parameters of the latest getData request, kept so the failure handler can report the same
     * map it sent.
     */
    private Map<String ,String> params;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With null as the root, the container supplies no layout params to the inflated root
        // view.
        View cloudbuyView = inflater.inflate(R.layout.fragment_cloud, null);
        ButterKnife.bind(this, cloudbuyView);
        fm = getFragmentManager();

        // On first display onResume follows and calls getData again, so two requests go out.
        getData();
        MallFragmentOnClickListener listener = new MallFragmentOnClickListener();
        mall_gouwuche.setOnClickListener(listener);
        search_view.setOnClickListener(listener);
        news.setOnClickListener(listener);
        iv_fenlei.setOnClickListener(listener);
        scrollView_mall.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObserverScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The same icon is set on both sides of the 300-pixel threshold.
                if (y > 300) {
                    iv_fenlei.setImageResource(R.mipmap.fenlei);
                } else {
                    iv_fenlei.setImageResource(R.mipmap.fenlei);
                }
            }
        });

        return cloudbuyView;
    }

    /**
     * 获取购物车中商品数量
     */
    public void getData() {
        // With no stored user id no request is made, and the badge keeps whatever visibility the
        // layout gives it.
        String user_id = SPUtils.getString(mActivity, "userID", "");
        if (!TextUtils.isEmpty(user_id)) {
            params = new HashMap<>();
            params.put("key_id", "YOUR_KEY_ID");
            params.put("key_secret", "YOUR_KEY_SECRET");
            params.put("user_info.zid", user_id);
            // Posts the parameters to the cart endpoint; a failure is reported with the message,
            // status code, URL and parameters, and then logged.
            MyOkHttp.get().post(mActivity, ConstantsUtils.BaseURL + "SelectShopcart.html", params, new RawResponseHandler() {
                @Override
                public void onFailure(int statusCode, String error_msg) {
                    SendErrorMessage.sendMessage(getContext(), error_msg + statusCode, ConstantsUtils.BaseURL + "SelectShopcart.html", params);
                    Log.e("TAG", error_msg.toString());
                }

                @Override
                public void onSuccess(int statusCode, String response) {
                    // fastjson maps the response JSON onto ShopCartItemBean.
                    bean = JSONObject.parseObject(response.toString(), ShopCartItemBean.class);
                    if (bean != null && bean.getShopcart_list().size() > 0) {
                        shangcheng_gouwuche.setVisibility(View.VISIBLE);
                        // The badge shows the sum of every line's amount, not the number of lines:
                        // amounts of 2 and 3 display "5".
                        int count = 0;
                        for (int i = 0; i < bean.getShopcart_list().size(); i++) {
                            int goods_count = bean.getShopcart_list().get(i).getAmount();
                            count += goods_count;
                        }
                        tv_gouwuche_count.setText(count + "");
                        tv_gouwuche_count.invalidate();
                    } else {
                        // An empty cart hides the whole badge layout, not just its text.
                        shangcheng_gouwuche.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Both RequestCallBackListener methods are empty; this fragment gets its results through the
     * handlers in getData.
     */
    @Override
    public void success(String result) {

    }

    @Override
    public void failure(String err) {

    }


    class MallFragmentOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.mall_gouwuche:
                    // A stored user id counts as signed in, and the cart screen then receives the
                    // extra "tag" set to "shangcheng".
                    if (!StringUtils.isEmpty(SPUtils.getString(mActivity,"userID",""))){
                        Intent gouwucheIntent = new Intent();
                        gouwucheIntent.setClass(mActivity, ShopCartsActivity.class);
                        gouwucheIntent.putExtra("tag", "shangcheng");
                        startActivity(gouwucheIntent);
                    }else {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, LoginActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.search_view://跳转商品搜索页
                    // Search and news are started from the activity, while the cart and category
                    // screens are started from the fragment.
                    mActivity.startActivity(new Intent(mActivity, SearchActivity.class));
                    break;
                case R.id.news://跳转消息页
                    mActivity.startActivity(new Intent(mActivity, NewsActivity.class));
                    break;
                case R.id.iv_fenlei://跳转商品分类页
                    startActivity(new Intent(mActivity, FenLeiActiciry.class));
                    break;
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than PrilavanMainActivity.
        mActivity = (PrilavanMainActivity) context;
    }




    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge each time the fragment resumes, for example after returning from the
        // cart screen.
        getData();
    }
}
