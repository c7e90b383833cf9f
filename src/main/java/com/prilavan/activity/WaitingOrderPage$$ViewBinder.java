/*
 * Copies the order list and swipe layout found in an inflated view into WaitingOrderPage's
 * package-visible fields, and nulls them on unbind.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.prilavan.view.SwipeRefreshLoadingLayout;

public class WaitingOrderPage$$ViewBinder<T extends WaitingOrderPage> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A missing id fails with the quoted field name in its message, and castView then checks
        // the view's type before the field is set.
        target.listview = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.order_listview, "field 'listview'"), R.id.order_listview, "field 'listview'");
        target.swipeRefreshLoadingLayout = (SwipeRefreshLoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'swipeRefreshLoadingLayout'"), R.id.swipe, "field 'swipeRefreshLoadingLayout'");
    }

    @Override
    public void unbind(T target) {
        target.listview = null;
        target.swipeRefreshLoadingLayout = null;
    }
}
