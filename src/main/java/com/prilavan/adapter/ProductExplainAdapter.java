package com.prilavan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a TabLayout + ViewPager: one fragment per page, titled from the titles list by index
 * (a page without a title gets none).
 */
public class ProductExplainAdapter extends FragmentPagerAdapter {

    private List<Fragment> list_fragment;
    private List<String> list_title;

    public ProductExplainAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_title) {
        super(fm);
        this.list_fragment = list_fragment;
        this.list_title = list_title;
    }

    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < list_title.size() ? list_title.get(position) : null;
    }
}
