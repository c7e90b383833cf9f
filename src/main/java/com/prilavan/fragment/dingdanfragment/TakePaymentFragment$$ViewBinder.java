/*
 * Binds the three views that TakePaymentFragment marks with @Bind to their IDs in the inflated
 * layout, and clears those fields again on unbind.
 */
package com.prilavan.fragment.dingdanfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class TakePaymentFragment$$ViewBinder<T extends TakePaymentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by ID and then cast to the field's declared type. If an ID is absent,
   * the finder fails and names the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.wudingdan, "field 'wudingdan'");
    target.wudingdan = finder.castView(view, R.id.wudingdan, "field 'wudingdan'");
    view = finder.findRequiredView(source, R.id.rl_modulename_refresh, "field 'rl_modulename_refresh'");
    target.rl_modulename_refresh = finder.castView(view, R.id.rl_modulename_refresh, "field 'rl_modulename_refresh'");
  }

  /**
   * Nulls the same three fields, so the fragment keeps no views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.rv_list = null;
    target.wudingdan = null;
    target.rl_modulename_refresh = null;
  }
}
