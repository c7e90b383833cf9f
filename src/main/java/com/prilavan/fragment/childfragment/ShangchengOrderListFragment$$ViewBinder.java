/*
 * Binds ShangchengOrderListFragment's tab strip and pager by id from its layout, casting each
 * found view to its field type, and nulls both fields in unbind. findRequiredView fails on a
 * missing id, so the layout must contain order_tablayout and order_viewpager.
 */
package com.prilavan.fragment.childfragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class ShangchengOrderListFragment$$ViewBinder<T extends ShangchengOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_tablayout, "field 'order_tablayout'");
    target.order_tablayout = finder.castView(view, R.id.order_tablayout, "field 'order_tablayout'");
    view = finder.findRequiredView(source, R.id.order_viewpager, "field 'order_viewpager'");
    target.order_viewpager = finder.castView(view, R.id.order_viewpager, "field 'order_viewpager'");
  }

  @Override public void unbind(T target) {
    target.order_tablayout = null;
    target.order_viewpager = null;
  }
}
