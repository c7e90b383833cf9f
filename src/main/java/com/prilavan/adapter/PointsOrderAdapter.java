/*
 * Feeds a list of fragments and their titles to a view pager, with each set through its own setter
 * after construction. When the pager releases a page, the adapter hides that page's fragment
 * instead of destroying it. When the pager asks for that position again, the adapter shows the
 * fragment again. Each hide or show is its own committed transaction on the manager passed to the
 * constructor.
 */
package com.prilavan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;

public class PointsOrderAdapter extends FragmentPagerAdapter {

    private String[] titles;
    /**
     * A raw list whose elements getItem casts to Fragment. setFragments redraws the pager, but
     * setTitles does not.
     */
    private ArrayList fragments;
    private FragmentManager fm;
    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public ArrayList getFragments() {
        return fragments;
    }

    public void setFragments(ArrayList fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public PointsOrderAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for a null or empty list. Otherwise position must fall inside the list.
        return fragments != null && fragments.size() > 0 ? (Fragment) fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by page position, so the array needs at least as many entries as
        // there are fragments.
        return titles[position];
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        // The superclass finds the existing fragment by tag or adds it. Showing it afterwards
        // undoes any hide applied by destroyItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        FragmentTransaction ft = this.fm.beginTransaction();
        ft.show(fragment);
        ft.commit();
        return fragment;
    }

    // Pages are hidden instead of destroyed so they keep their state
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Because super is not called, the fragment is never detached, and it stays in the manager
        // while hidden.
        Fragment fragment = (Fragment) object;
        FragmentTransaction ft = this.fm.beginTransaction();
        ft.hide(fragment);
        ft.commit();
    }
}
