/*
 * Feeds a ViewPager with one MallPageFragment per entry in the value list of a FenLeiOneBean,
 * giving each the page position and the entry's zid, and uses the entry's title as the tab label.
 * Count, creation and titles all read the same list, so page n and tab n come from entry n.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.prilavan.fragment.childfragment.MallPageFragment;
import com.prilavan.model.FenLeiOneBean;

/***********************************商城的Adapter***********************************/

public class MallPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    private int mChildCount = -1;

    private FenLeiOneBean mBean;

    public MallPagerAdapter(FragmentManager fm, Context context,FenLeiOneBean mBean) {
        super(fm);
        this.context = context;
        this.mBean = mBean;
    }

    @Override
    public Fragment getItem(int position) {
        return MallPageFragment.newInstance(position,mBean.getValue().get(position).getZid());
    }

    @Override
    public int getCount() {
        // A null bean yields zero pages; a non-null one needs a non-null value list.
        if(mBean != null){
            return mBean.getValue().size();
        }
        return 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The base class detaches rather than removes the fragment, so a page shown again is
        // reattached without calling getItem.
        super.destroyItem(container, position, object);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mBean.getValue().get(position).getTitle();
    }
}
