/*
 * Hosts the order tabs inside OrderListActivity: child fragments in a ViewPager linked to a fixed
 * TabLayout, served by OrderListPagerAdapter through the child fragment manager. onCreateView
 * fills the page list once and wires the pager and tabs. It then registers a listener that calls
 * onResume on whichever page becomes selected. The list field outlives the view, so a recreated
 * view reuses the same fragment instances.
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

import com.prilavan.activity.OrderListActivity;
import com.prilavan.adapter.OrderListPagerAdapter;
import com.prilavan.fragment.dingdanfragment.AllFragment;
import com.prilavan.fragment.dingdanfragment.BandEvaluationFragment;
import com.prilavan.fragment.dingdanfragment.BeltDeliveryFragment;
import com.prilavan.fragment.dingdanfragment.TakeGoodsFragment;
import com.prilavan.fragment.dingdanfragment.TakePaymentFragment;
import com.prilavan.prilavan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A tabbed order list with five fixed pages. An optional "position" argument picks the starting
 * tab.
 */
public class ShangchengOrderListFragment extends Fragment {

    @Bind(R.id.order_tablayout)
    TabLayout order_tablayout;
    @Bind(R.id.order_viewpager)
    ViewPager order_viewpager;
    private Activity mActivity;
    private OrderListPagerAdapter adapter;
    /**
     * Kept across view recreation, so each new adapter receives the same page fragments.
     */
    private List<Fragment> list = new ArrayList<Fragment>();
    /**
     * Starting tab index as text; set to null once the user selects a page.
     */
    private String positions;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shangcheng_order_list, null);
        ButterKnife.bind(this, view);
        // getArguments() must be non-null. If "position" is present it must be a decimal index
        // from 0 to 4, or Integer.valueOf or getTabAt fails below.
        positions = getArguments().getString("position");
        // The tab order is All, TakePayment, BeltDelivery, TakeGoods, BandEvaluation, and
        // "position" indexes this order.
        if (list.isEmpty()) {
            list.add(new AllFragment());
            list.add(new TakePaymentFragment());
            list.add(new BeltDeliveryFragment());
            list.add(new TakeGoodsFragment());
            list.add(new BandEvaluationFragment());
        }
        // A new adapter for each new view; getChildFragmentManager makes this fragment the owner
        // of the pages.
        adapter = new OrderListPagerAdapter(getChildFragmentManager(), mActivity, list);
        order_viewpager.setAdapter(adapter);
        // The tabs are taken from the pager's adapter, so this call has to follow setAdapter.
        order_tablayout.setupWithViewPager(order_viewpager);
        // The limit equals the page count, so all five pages stay alive once created.
        order_viewpager.setOffscreenPageLimit(list.size());
        order_tablayout.setTabMode(TabLayout.MODE_FIXED);
        if (positions != null) {
            // Moves both pager and tab before the listener is added, so this jump does not trigger
            // its onResume call; for example, "2" opens BeltDeliveryFragment.
            order_viewpager.setCurrentItem(Integer.valueOf(positions));
            order_tablayout.getTabAt(Integer.valueOf(positions)).select();
            order_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Runs the selected page's onResume directly on every selection, in addition
                    // to the framework's own lifecycle calls.
                    list.get(position).onResume();
                    positions = null;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // The same listener as above, for the case with no starting tab.
            order_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    list.get(position).onResume();
                    positions = null;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an OrderListActivity can host this fragment; it is the context passed to the pager
        // adapter.
        mActivity = (OrderListActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
