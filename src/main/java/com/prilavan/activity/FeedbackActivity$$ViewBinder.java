/*
 * Finds the back icon, the title text, the header background layout and the back-button layout in
 * the given source by resource ID, casts each one and stores it in the matching field of the
 * feedback activity, failing if any view is missing. unbind sets all four fields back to null.
 */
package com.prilavan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class FeedbackActivity$$ViewBinder<T extends com.prilavan.activity.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
    target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
    view = finder.findRequiredView(source, R.id.rl_btnBack, "field 'rl_btnBack'");
    target.rl_btnBack = finder.castView(view, R.id.rl_btnBack, "field 'rl_btnBack'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.center_content = null;
    target.rl_bg = null;
    target.rl_btnBack = null;
  }
}
