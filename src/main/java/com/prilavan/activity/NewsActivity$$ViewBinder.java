/*
 * Looks up NewsActivity's back image and four rows by resource id in the source and assigns each,
 * cast to its field type, into the matching field. The quoted field name is used in ButterKnife's
 * error when an id is absent from the layout. unbind nulls the same five fields.
 */
package com.prilavan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newsBack, "field 'back'");
    target.back = finder.castView(view, R.id.newsBack, "field 'back'");
    view = finder.findRequiredView(source, R.id.news_rl1, "field 'r1'");
    target.r1 = finder.castView(view, R.id.news_rl1, "field 'r1'");
    view = finder.findRequiredView(source, R.id.news_rl2, "field 'r2'");
    target.r2 = finder.castView(view, R.id.news_rl2, "field 'r2'");
    view = finder.findRequiredView(source, R.id.news_rl3, "field 'r3'");
    target.r3 = finder.castView(view, R.id.news_rl3, "field 'r3'");
    view = finder.findRequiredView(source, R.id.news_rl4, "field 'r4'");
    target.r4 = finder.castView(view, R.id.news_rl4, "field 'r4'");
  }

  /**
   * Releases every view reference bind stored, so the activity no longer keeps them.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.r1 = null;
    target.r2 = null;
    target.r3 = null;
    target.r4 = null;
  }
}
