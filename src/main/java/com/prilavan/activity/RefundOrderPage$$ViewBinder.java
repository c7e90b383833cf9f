/*
 * Connects RefundOrderPage's list and swipe layout fields to the views with ids order_listview and
 * swipe in the inflated source, and clears those fields again on unbind.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.prilavan.view.SwipeRefreshLoadingLayout;

public class RefundOrderPage$$ViewBinder<T extends com.prilavan.activity.RefundOrderPage> implements ButterKnife.ViewBinder<T>{

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) { 
    // findRequiredView fails with an error naming the field when the layout lacks the id, rather
    // than leaving the field null.
    target.listview = finder.castView((View) finder.findRequiredView(source, R.id.order_listview, "field 'listview'"), R.id.order_listview, "field 'listview'");
    target.swipeRefreshLoadingLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'swipeRefreshLoadingLayout'"), R.id.swipe, "field 'swipeRefreshLoadingLayout'");
  }

  @Override 
  public void unbind(final T target) { 
    target.listview = null;
    target.swipeRefreshLoadingLayout = null;
  }
}
