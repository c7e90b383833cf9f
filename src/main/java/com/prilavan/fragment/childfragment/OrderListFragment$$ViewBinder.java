/*
 * Fills OrderListFragment's swiperefesh and wudingdan fields from its layout by id in bind,
 * casting each view to its field type, and nulls both in unbind. The fragment drives refresh and
 * load-more through swiperefesh, and shows wudingdan when a refresh returns no orders.
 */
package com.prilavan.fragment.childfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.prilavan.view.SwipeRefreshLoadingLayout;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swiperefesh, "field 'swiperefesh'");
    target.swiperefesh = finder.castView(view, R.id.swiperefesh, "field 'swiperefesh'");
    view = finder.findRequiredView(source, R.id.wudingdan, "field 'wudingdan'");
    target.wudingdan = finder.castView(view, R.id.wudingdan, "field 'wudingdan'");
  }

  @Override public void unbind(T target) {
    target.swiperefesh = null;
    target.wudingdan = null;
  }
}
