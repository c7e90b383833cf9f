/*
 * Generated view binder for HistoryWhrJianceActivity. bind looks up seven views in the layout by
 * resource id and stores each in the matching field of the target activity. unbind later sets
 * those same fields back to null. The activity only calls ButterKnife.bind, which routes the
 * lookups through this class.
 */
package com.prilavan.activity.history;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class HistoryWhrJianceActivity$$ViewBinder<T extends HistoryWhrJianceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: findRequiredView fails if the id is absent, and the quoted field name
   * is the label used in that failure. castView then converts the found View to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.date1, "field 'date1'");
    target.date1 = finder.castView(view, R.id.date1, "field 'date1'");
    view = finder.findRequiredView(source, R.id.date2, "field 'date2'");
    target.date2 = finder.castView(view, R.id.date2, "field 'date2'");
    view = finder.findRequiredView(source, R.id.btn_chaxun, "field 'btn_chaxun'");
    target.btn_chaxun = finder.castView(view, R.id.btn_chaxun, "field 'btn_chaxun'");
    view = finder.findRequiredView(source, R.id.history_recycler, "field 'history_recycler'");
    target.history_recycler = finder.castView(view, R.id.history_recycler, "field 'history_recycler'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
    target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
  }

  /**
   * Clears every field that bind assigned, so the activity no longer holds references to the views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.center_content = null;
    target.date1 = null;
    target.date2 = null;
    target.btn_chaxun = null;
    target.history_recycler = null;
    target.rl_bg = null;
  }
}
