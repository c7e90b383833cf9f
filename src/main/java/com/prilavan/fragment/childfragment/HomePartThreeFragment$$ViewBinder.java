package com.prilavan.fragment.childfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

/**
 * Binds the ad image and the pager. The tab layout is absent because it is found by hand in
 * onCreateView.
 */
public class HomePartThreeFragment$$ViewBinder<T extends HomePartThreeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_part_three_ad, "field 'home_part_three_ad'");
    target.home_part_three_ad = finder.castView(view, R.id.home_part_three_ad, "field 'home_part_three_ad'");
    view = finder.findRequiredView(source, R.id.vp_FindFragment_pager1, "field 'vp_FindFragment_pager'");
    target.vp_FindFragment_pager = finder.castView(view, R.id.vp_FindFragment_pager1, "field 'vp_FindFragment_pager'");
  }

  /**
   * Clears both views. The tab layout keeps its reference.
   */
  @Override
  public void unbind(T target) {
    target.home_part_three_ad = null;
    target.vp_FindFragment_pager = null;
  }
}
