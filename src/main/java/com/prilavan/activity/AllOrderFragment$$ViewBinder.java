/*
 * Wires AllOrderFragment's list and swipe layout fields to views inside the fragment's inflated
 * layout: bind requires each id to be present, reporting the named field if it is not, and casts
 * it into place, while unbind sets both fields back to null.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.prilavan.view.SwipeRefreshLoadingLayout;

public class AllOrderFragment$$ViewBinder<T extends AllOrderFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.order_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipeRefreshLoadingLayout'");
    target.swipeRefreshLoadingLayout = finder.castView(view, R.id.swipe, "field 'swipeRefreshLoadingLayout'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.swipeRefreshLoadingLayout = null;
  }
}
