/*
 * Feeds a fixed list of order-list fragments to a ViewPager and gives each page a tab title by
 * index. Rather than removing fragments, it shows a page's fragment when the page is created and
 * hides it when the page is destroyed, through the same FragmentManager.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class OrderListPagerAdapter extends FragmentPagerAdapter {
    final int PAGE_COUNT = 5;
    private List<Fragment> mList;
    private FragmentManager fm;

    /**
     * Titles are looked up by position, so the fragment list must not have more entries than this
     * array.
     */
    private String[] tabTitles = new String[]{"全部", "待付款", "待发货","待收货","待评价"};
    private Context context;

    public OrderListPagerAdapter(FragmentManager fm, Context context,List<Fragment> list) {
        super(fm);
        this.context = context;
        this.fm=fm;
        this.mList=list;
    }

    public Fragment getItem(int position) {
        return mList.get(position);
    }


    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Commits a show so that a page hidden by an earlier destroyItem becomes visible again.
        fm.beginTransaction().show(fragment).commit();

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
       // Hides the page instead of letting the base class detach it, so the fragment stays with
       // the manager.
       fm.beginTransaction().hide(fragment).commit();
    }

    @Override
    public int getCount() {
        return mList.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

}
