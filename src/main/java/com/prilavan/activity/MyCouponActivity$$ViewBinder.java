/*
 * Looks up each of the five views MyCouponActivity binds by resource id in the source and stores
 * it, cast to the field's type, into the matching field. The quoted field name goes into the error
 * ButterKnife raises when an id is missing, so bind must run after a layout holding all five ids
 * is in place.
 */
package com.prilavan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class MyCouponActivity$$ViewBinder<T extends MyCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.coupon_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.coupon_tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.coupon_tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.viewpage_container, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpage_container, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_nulls, "field 'tv_nulls'");
    target.tv_nulls = finder.castView(view, R.id.tv_nulls, "field 'tv_nulls'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
  }

  /**
   * Clears exactly the five fields bind set, so the activity stops holding its views once unbound.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.tv_nulls = null;
    target.iv_back = null;
  }
}
