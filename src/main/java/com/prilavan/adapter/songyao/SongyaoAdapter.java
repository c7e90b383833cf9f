/*
 * Supplies the category pages of a ViewPager: one SongyaoChildFragment per entry of the
 * FenLeiOneBean list, titled with that entry's title. Each fragment gets the entry's zid together
 * with the pharmacy ids and address held by this adapter.
 */
package com.prilavan.adapter.songyao;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.prilavan.fragment.songyao.SongyaoChildFragment;
import com.prilavan.model.FenLeiOneBean;

public class SongyaoAdapter extends FragmentPagerAdapter {
    private Context context;
    private int mChildCount;
    private FenLeiOneBean mBean;
    private String mYaofangID;
    private String mAddress;
    private String mYaofangZid;

    public SongyaoAdapter(FragmentManager fm, Context context, FenLeiOneBean bean,String yaofangID,String address,String yaofangZid) {
        super(fm);
        this.context = context;
        this.mBean = bean;
        this.mYaofangID = yaofangID;
        this.mYaofangZid = yaofangZid;
        this.mAddress = address;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = SongyaoChildFragment.newInstance(position,mBean.getValue().get(position).getZid(),mYaofangID,mAddress,mYaofangZid);
        Bundle bundle = new Bundle();
        bundle.putString("ARG_PAGE", mBean.getValue().get(position).getZid());
        bundle.putString("yaofangID",mYaofangID);
        bundle.putString("yaofangZid",mYaofangZid);
        bundle.putString("address",mAddress);
        // setArguments replaces any bundle the fragment already holds with this one, whose keys
        // are ARG_PAGE, yaofangID, yaofangZid and address; position is not in it.
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getCount() {
        // A null bean gives zero pages, so getItem and getPageTitle, which read mBean without a
        // check, are not called.
        if (mBean != null) {
            return mBean.getValue().size();
        } else
            return 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // FragmentPagerAdapter detaches the page's fragment rather than removing it, so it stays
        // in the FragmentManager.
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mBean.getValue().get(position).getTitle();
    }
}
