/*
 * Shows a scrollable tab row over a ViewPager, built from a category list fetched from the server.
 * onAttach stores the host activity first. Then onCreateView inflates the layout, binds the
 * TabLayout, finds the pager and calls getData, which uses that activity for the request and
 * writes into both views when the reply arrives. A reply whose key is 0 is parsed into a
 * FenLeiOneBean that drives both the tabs and a MallCloudAdapter; any other reply, or a failure,
 * leaves the tabs and pager empty.
 */
package com.prilavan.fragment.childfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.MallCloudAdapter;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.FenLeiOneBean;
import com.prilavan.utils.ConstantsUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class MallPartCloudFragment extends Fragment{
    @Bind(R.id.tab_FindFragment_title1)
    TabLayout  tab_FindFragment_title1;
    /**
     * Looked up by hand in onCreateView, unlike the tab field bound through ButterKnife.
     */
    ViewPager vp_FindFragment_pager;
    private Map<String,String> map;
    private FenLeiOneBean mTypeBean;
    private MallCloudAdapter fAdapter;
    Activity mActivity;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_part_cloud,null);
        ButterKnife.bind(this,view);
        vp_FindFragment_pager = (ViewPager) view.findViewById(R.id.vp_FindFragment_pager2);
        getData();
        return view;
    }
    public void getData() {
        map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        MyOkHttp.get().post(mActivity, ConstantsUtils.FENLEIONE, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // A reply that comes after the screen is gone has no view or child manager left.
                if (getView() == null) {
                    return;
                }
                // fastjson's getIntValue gives 0 for a missing field, so a reply without key also
                // takes the success path.
                int key = JSON.parseObject(response.toString()).getIntValue("key");
                if(key==0){
                    mTypeBean = JSONObject.parseObject(response.toString(),FenLeiOneBean.class);
                    for(int i=0;i<mTypeBean.getValue().size();i++){
                        tab_FindFragment_title1.addTab(tab_FindFragment_title1.newTab().setText(mTypeBean.getValue().get(i).getTitle()));
                    }
                    fAdapter = new MallCloudAdapter(getChildFragmentManager(),mActivity,mTypeBean);
                    if(mTypeBean != null){
                        // Keeps every page alive: with 5 entries the limit is 4, so all pages stay
                        // within 4 of the current one; ViewPager raises values below 1, such as -1
                        // for an empty list, to 1.
                        vp_FindFragment_pager.setOffscreenPageLimit(mTypeBean.getValue().size()-1);
                    }
                    vp_FindFragment_pager.setAdapter(fAdapter);
                    // setupWithViewPager fills the tab row from the adapter's page titles, so the
                    // shown tabs follow MallCloudAdapter.
                    tab_FindFragment_title1.setupWithViewPager(vp_FindFragment_pager);
                    tab_FindFragment_title1.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
            }
            @Override
            public void onFailure(int statusCode, String error) {
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to be a PrilavanMainActivity.
        mActivity = (PrilavanMainActivity)context;
    }
}
