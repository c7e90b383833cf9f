/*
 * Shows the current user's coupons in three tabs, one MyCouponFragment per tab, filled from a
 * single POST request. onCreate binds the views, links the tab strip to the pager and its adapter,
 * then calls getData once. The response is parsed into MyCouponBean and, when its key is "0", the
 * list is pushed into all three fragments. The adapter creates each fragment with a per-position
 * state code and supplies the matching tab title.
 */
package com.prilavan.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.fragment.MyCouponFragment;
import com.prilavan.prilavan.R;
import com.prilavan.model.MyCouponBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class MyCouponActivity extends AppCompatActivity {
    private TypePagerAdapter mTypePagerAdapter;
    /**
     * Kept as a field so onFailure can report the exact map that was sent.
     */
    private Map<String, String> params;
    @Bind(R.id.coupon_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.coupon_tabs)
    TabLayout mTabs;
    @Bind(R.id.viewpage_container)
    ViewPager mViewPager;
    @Bind(R.id.tv_nulls)
    TextView tv_nulls;
    @Bind(R.id.iv_back)
    ImageView iv_back;

    /**
     * Holds the last parsed response; it is replaced on each success, even when its key is not
     * "0".
     */
    private MyCouponBean bean;

    private static final String TAG = "MyCouponActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        // Must follow setContentView, because the views are looked up in the inflated layout and
        // the fields stay null until then.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        mTypePagerAdapter = new TypePagerAdapter(getSupportFragmentManager());
        // With three pages, a limit of 2 keeps every page within reach of any position, so none of
        // the fragments given data in getData is detached while swiping.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mTypePagerAdapter);
        // Tab labels come from the adapter's getPageTitle.
        mTabs.setupWithViewPager(mViewPager);

        setListener();
        getData("");
    }



    private void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts the key pair and user id to the coupon list endpoint and handles the reply
     * asynchronously in the callback below.
     */
    private void getData(String flag) {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // The user id is read from the stored preferences under "userID", and an empty string is
        // sent when nothing is stored.
        params.put("mh_user_moneycard_info.uid", SPUtils.getString(this, "userID", ""));
        MyOkHttp.get().post(this, ConstantsUtils.BaseURL+"mh_user_moneycard_select_json.html", params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.i(TAG, "返回:" + response);
                bean = JSONObject.parseObject(response, MyCouponBean.class);
                // Any key other than "0", or a response that parses to null, leaves the fragments
                // as they were.
                if (bean != null && "0".equals(bean.getKey())) {
                    // instantiateItem hands back the fragment the FragmentManager already holds
                    // for that position, or creates it through getItem; finishUpdate adds a new
                    // one with its view. The data therefore reaches the instances the pager shows.
                    mTypePagerAdapter.startUpdate(mViewPager);
                    MyCouponFragment pageFragment0 = (MyCouponFragment) mTypePagerAdapter.instantiateItem(mViewPager, 0);
                    MyCouponFragment pageFragment1 = (MyCouponFragment) mTypePagerAdapter.instantiateItem(mViewPager, 1);
                    MyCouponFragment pageFragment2 = (MyCouponFragment) mTypePagerAdapter.instantiateItem(mViewPager, 2);
                    mTypePagerAdapter.finishUpdate(mViewPager);
                    // All three get the same full list. They differ only by the state given to
                    // newInstance.
                    pageFragment0.SetDataSource(bean.getList());
                    pageFragment1.SetDataSource(bean.getList());
                    pageFragment2.SetDataSource(bean.getList());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Reports the message with the status code appended, together with the URL and the
                // same params, before logging it.
                SendErrorMessage.sendMessage(MyCouponActivity.this,error_msg+statusCode,ConstantsUtils.BaseURL+"mh_user_moneycard_select_json.html",params);
                Log.e("TAG", error_msg.toString());
            }
        });
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem only runs
     * for a position that has no fragment there yet.
     */
    public class TypePagerAdapter extends FragmentPagerAdapter {
        public TypePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each tab keeps the is_open state of its title: "1" unused, "0" used, "2" expired.
            return MyCouponFragment.newInstance(new String[]{"1", "0", "2"}[position]);
        }

        @Override
        public int getCount() {
            // Must match the three-entry state array in getItem and the title cases; a larger
            // count would index past the array.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "未使用";
                case 1:
                    return "已使用";
                case 2:
                    return "已过期";
            }
            // Positions outside 0 to 2 get no title.
            return null;
        }
    }
}
