/*
 * Fetches a list of columns from the server and turns it into tabs over a pager; a separate method
 * loads one advertising image. onAttach keeps the host activity, and onCreateView binds the pager
 * and image, finds the tab layout and starts getData. Both requests post a parameter map kept in a
 * shared field. On failure, each reports the response and status code together with that map. The
 * success callbacks write into the views, so those views must exist when the replies arrive.
 */
package com.prilavan.fragment.childfragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.HomePagerAdapter;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.AdvertiseBean;
import com.prilavan.model.HomeDataBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.ChildViewPager;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class HomePartThreeFragment extends Fragment{
    /**
     * Set in onAttach by casting the context, so only PrilavanMainActivity can host this fragment;
     * any other host throws ClassCastException.
     */
    Activity mActivity;
    /**
     * Reassigned on each onCreateView.
     */
    public TabLayout tab_FindFragment_title1;
    @Bind(R.id.vp_FindFragment_pager1)
    ChildViewPager vp_FindFragment_pager;
    @Bind(R.id.home_part_three_ad)
    ImageView home_part_three_ad;
    private HomePagerAdapter fAdapter;
    /**
     * Replaced by each getData or getGuanggao call. The failure handlers read this field when the
     * failure arrives, so a later request can change which map a report carries.
     */
    private Map<String, String> map;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A null parent here drops the root's XML layout parameters; the fragment manager attaches
        // the view.
        View view = inflater.inflate(R.layout.fragment_home_part_three,null);
        ButterKnife.bind(this, view);

        // Looked up by hand; the view binder does not bind it.
        tab_FindFragment_title1 = (TabLayout) view
                .findViewById(R.id.tab_FindFragment_title1);

        // Runs after binding and the tab lookup because its success handler writes into those
        // views.
        getData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (PrilavanMainActivity)context;
    }
    //获取首页第三部分tab切换栏目的信息
    public void getData(){
        map = new HashMap<String, String>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("x_cms_column_info.column_type","1");
        MyOkHttp.get().post(mActivity, ConstantsUtils.HOMEDATA, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // A reply that comes after the screen is gone has no view or child manager left.
                if (getView() == null) {
                    return;
                }
                    HomeDataBean bean = JSONObject.parseObject(response.toString(), HomeDataBean.class);
                    // A null bean skips the loop, so no tabs are added. Otherwise each column name
                    // becomes one tab, in the order the server sent them.
                    for(int i = 0;bean != null && i < bean.getValue().size();i++){
                        tab_FindFragment_title1.addTab(tab_FindFragment_title1
                                .newTab().setText( bean.getValue().get(i).getColumn_name()));
                    }
                // The adapter is built even when bean is null; it receives the parsed bean and the
                // child fragment manager.
                fAdapter = new HomePagerAdapter(getChildFragmentManager(), mActivity,bean);

                if(bean!=null){
                    // Keeps the neighbouring pages alive. With 4 columns the limit is 3, so every
                    // page stays built once it has been created.
                    vp_FindFragment_pager.setOffscreenPageLimit(bean.getValue().size()-1);
                }

                vp_FindFragment_pager.setAdapter(fAdapter);
                // Links the tabs to the pager so swipes and tab taps stay in step. MODE_FIXED then
                // spreads the tabs across the width instead of letting them scroll.
                tab_FindFragment_title1.setupWithViewPager(vp_FindFragment_pager);
                tab_FindFragment_title1.setTabMode(TabLayout.MODE_FIXED);

                vp_FindFragment_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

            }

            @Override
            public void onFailure(int statusCode, String response) {
                //发送错误信息
                SendErrorMessage.sendMessage(mActivity,response+statusCode, ConstantsUtils.HOMEDATA,map);
                Log.e("TAG", response.toString());
            }
        });
    }
    /**
     * Posts its own parameter map to the BUYING address and shows only the first listed item's
     * logo in the ad image.
     */
    public void getGuanggao(){
        map = new HashMap<String, String>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("mh_pageconfigure_info.column_type","7");
        MyOkHttp.get().post(mActivity, ConstantsUtils.BUYING, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                AdvertiseBean bean = JSONObject.parseObject(response.toString(), AdvertiseBean.class);
                // An empty list leaves the image as it is.
                if (bean.getList() == null || bean.getList().isEmpty()) {
                    return;
                }
                // NO_CACHE and NO_STORE stop Picasso from reading or writing its memory cache, so
                // every call decodes the image again. The launcher icon shows while loading and on
                // error. The image is resized to a square of 250 dp, converted to pixels by
                // dip2px.
                Picasso.with(mActivity)
                        .load(bean.getList().get(0).getLogo())
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .config(Bitmap.Config.ARGB_8888)
                        .resize(PrilavanUtils.dip2px(mActivity,250), PrilavanUtils.dip2px(mActivity,250))
                        .into(home_part_three_ad);

            }

            @Override
            public void onFailure(int statusCode, String response) {
                //发送错误信息
                SendErrorMessage.sendMessage(mActivity,response+statusCode, ConstantsUtils.BUYING,map);
                Log.e("TAG", response.toString());
            }
        });
    }

}
