/*
 * Builds the tabbed category screen for delivery. getData posts for the first-level category list,
 * and the reply feeds a SongyaoAdapter that backs a ChildViewPager, which a scrollable TabLayout
 * mirrors. The address comes from this fragment's arguments under "address". Pharmacy id and
 * pharmacy zid are read from SPUtils under "yaofangID" and "yaofangZid" when the reply arrives, so
 * they must be saved by then. The host must be a SongyaoActivity.
 */
package com.prilavan.fragment.songyao;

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

import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.prilavan_songyao.SongyaoActivity;
import com.prilavan.adapter.songyao.SongyaoAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.FenLeiOneBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.view.ChildViewPager;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class SongyaoShangmenFragment extends Fragment {

    //加载viewpager
    private TabLayout tab_FindFragment_title;
    private ChildViewPager vp_FindFragment_pager;
    private SongyaoAdapter adapter;
    private FenLeiOneBean mTypeBean;
    /**
     * Set in onAttach and used as the context for the request and for reading saved values.
     */
    Activity mActivity;
    private String address;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View views = inflater.inflate(R.layout.songyaoshangmen,null);

        // Arguments must be present with an "address" entry. A missing entry gives null, which is
        // passed on to the adapter.
        address = (String) getArguments().get("address");
        tab_FindFragment_title = (TabLayout) views.findViewById(R.id.tab_FindFragment_title);
        vp_FindFragment_pager = (ChildViewPager) views.findViewById(R.id.vp_FindFragment_pager);
        getData();

        return views;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (SongyaoActivity) context;
    }
    public void getData(){
        Map<String, String> params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        MyOkHttp.get().post(mActivity, ConstantsUtils.FENLEIONE, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // A reply that comes after the screen is gone has no view or child manager left.
                if (getView() == null) {
                    return;
                }
                mTypeBean = JSONObject.parseObject(response.toString(), FenLeiOneBean.class);
                // The child fragment manager is used because the pages are fragments nested in
                // this one.
                adapter = new SongyaoAdapter(getChildFragmentManager(), mActivity, mTypeBean,
                        SPUtils.getString(mActivity,"yaofangID",""), address, SPUtils.getString(mActivity,"yaofangZid",""));

                // The adapter must be set before setupWithViewPager so the tabs can take their
                // titles from it.
                vp_FindFragment_pager.setAdapter(adapter);
                tab_FindFragment_title.setupWithViewPager(vp_FindFragment_pager);
                // Scrollable mode lets a long category list run past the screen width instead of
                // squeezing the tabs.
                tab_FindFragment_title.setTabMode(TabLayout.MODE_SCROLLABLE);
                vp_FindFragment_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                                               int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
            @Override
            public void onFailure(int statusCode, String error) {
            }
        });
    }
}
