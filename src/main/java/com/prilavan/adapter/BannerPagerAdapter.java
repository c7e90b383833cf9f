/*
 * Pages a ViewPager through a fixed list of SimpleDraweeView pages in an endless loop. It reports
 * Integer.MAX_VALUE pages and maps each pager position onto the list modulo the list's size. Views
 * are detached from any old parent when they are instantiated, not in destroyItem. A click on a
 * page reports its list index to the registered OnBannerClick.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private Context context;

    private OnBannerClick onBannerClick;

    private List<SimpleDraweeView> pages;


    public BannerPagerAdapter(Context context, List<SimpleDraweeView> pages) {
        this.context = context;
        this.pages = pages;
    }

    public void notifyDataSetChanged(List<SimpleDraweeView> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Maps a pager position to a list index; with 3 pages, position 7 gives 7 % 3 = 1. The
        // negative branch wraps a negative remainder back into range. An empty page list throws an
        // ArithmeticException here from division by zero.
        final int index = position % pages.size()<0? position % pages.size()+pages.size():position % pages.size();
        final ImageView view = pages.get(index);
        ViewParent parent = view.getParent();
        // One page view can be requested for two pager positions, so it is removed from its
        // current parent first, since adding a view that already has a parent throws an
        // IllegalStateException.
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }

        container.addView(view);
        view.setOnClickListener(new OnBannerClickListener(index));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 页面复用，在instantiateItem中从原父布局移除
    }


    public void setOnBannerClick(OnBannerClick onBannerClick) {
        this.onBannerClick = onBannerClick;
    }

    public interface OnBannerClick {
        void OnBannerClick(int position);
    }

    class OnBannerClickListener implements View.OnClickListener {

        private int position;
        public OnBannerClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (onBannerClick != null) {
                onBannerClick.OnBannerClick(position);
            }
        }

    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager recreate every page after notifyDataSetChanged, so a new
        // page list takes effect.
        return POSITION_NONE;
    }
}
