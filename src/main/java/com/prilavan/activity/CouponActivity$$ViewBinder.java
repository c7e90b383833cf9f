/*
 * Binds the tab layout and view pager of a CouponActivity by id from the given source, requiring
 * both views to exist with the field types, and sets both fields back to null on unbind.
 */
package com.prilavan.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_tablayout, "field 'coupon_tablayout'");
    target.coupon_tablayout = (TabLayout) finder.castView(view, R.id.coupon_tablayout, "field 'coupon_tablayout'");
    view = finder.findRequiredView(source, R.id.coupon_viewpager, "field 'coupon_viewpager'");
    target.coupon_viewpager = (ViewPager) finder.castView(view, R.id.coupon_viewpager, "field 'coupon_viewpager'");
  }

  /**
   * Clears the two fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.coupon_tablayout = null;
    target.coupon_viewpager = null;
  }
}
