/*
 * Connects the tab strip and the pager of ProductExplainMainFragment to their layout views by id,
 * and clears them again.
 */
package com.prilavan.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class ProductExplainMainFragment$$ViewBinder<T extends ProductExplainMainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id and cast to its field's type, with the field name quoted for
   * error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_ProductExplain_title, "field 'tab_ProductExplain_title'");
    target.tab_ProductExplain_title = (TabLayout) finder.castView(view, R.id.tab_ProductExplain_title, "field 'tab_ProductExplain_title'");
    view = finder.findRequiredView(source, R.id.vp_ProductExplain_pager, "field 'vp_ProductExplain_pager'");
    target.vp_ProductExplain_pager = (ViewPager) finder.castView(view, R.id.vp_ProductExplain_pager, "field 'vp_ProductExplain_pager'");
  }

  /**
   * Nulls both fields so that no view from a released layout stays referenced.
   */
  @Override public void unbind(T target) {
    target.tab_ProductExplain_title = null;
    target.vp_ProductExplain_pager = null;
  }
}
