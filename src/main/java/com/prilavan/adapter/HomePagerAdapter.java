/*
 * Supplies a ViewPager with one PageFragment per entry in the value list of a HomeDataBean, using
 * each entry's zid to build the page and its column_name as the tab title. Page count, page
 * creation and titles all index the same list, so page n and tab n refer to the same entry.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.prilavan.fragment.childfragment.PageFragment;
import com.prilavan.model.HomeDataBean;

/********************首页Adapter*************************/
public class HomePagerAdapter extends FragmentPagerAdapter {

    private Context context;

    private int mChildCount = -1;

    private HomeDataBean mBean;

    public HomePagerAdapter(FragmentManager fm, Context context,HomeDataBean mBean) {
        super(fm);
        this.context = context;
        this.mBean = mBean;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet; the
        // fragment gets the position and that entry's zid.
        return PageFragment.newInstance(position,mBean.getValue().get(position).getZid());
    }

    @Override
    public int getCount() {
        // A null bean gives zero pages; a non-null bean also needs a non-null value list here.
        if(mBean != null){
            return mBean.getValue().size();
        }
        return 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }





    @Override
    public CharSequence getPageTitle(int position) {
        return mBean.getValue().get(position).getColumn_name();
    }
}
