/*
 * Finds the order list view and the swipe layout in the given source by resource ID, casts them
 * and stores them in the fragment's fields, failing if either is missing; unbind sets both fields
 * back to null.
 */
package com.prilavan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class FailOrderPage$$ViewBinder<T extends com.prilavan.activity.FailOrderPage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.order_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipeRefreshLoadingLayout'");
    target.swipeRefreshLoadingLayout = finder.castView(view, R.id.swipe, "field 'swipeRefreshLoadingLayout'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.swipeRefreshLoadingLayout = null;
  }
}
