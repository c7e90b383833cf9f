/*
 * Finds the list, the refresh layout and the empty-text view by id in the source and assigns each
 * to the matching BandEvaluationFragment field after casting. Unbind nulls all three fields again.
 */
package com.prilavan.fragment.dingdanfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class BandEvaluationFragment$$ViewBinder<T extends BandEvaluationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is missing, so the layout this binds must contain all three
    // ids.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.rl_modulename_refresh, "field 'rl_modulename_refresh'");
    target.rl_modulename_refresh = finder.castView(view, R.id.rl_modulename_refresh, "field 'rl_modulename_refresh'");
    view = finder.findRequiredView(source, R.id.wudingdan, "field 'wudingdan'");
    target.wudingdan = finder.castView(view, R.id.wudingdan, "field 'wudingdan'");
  }

  @Override public void unbind(T target) {
    target.rv_list = null;
    target.rl_modulename_refresh = null;
    target.wudingdan = null;
  }
}
