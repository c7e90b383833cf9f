/*
 * Binds four views from the wallet details layout onto the activity's fields by resource id, and
 * clears them again on unbind. bind has to run before the activity uses any of these fields. Every
 * lookup is required, so a layout without one of the ids fails inside bind instead of leaving that
 * field null.
 */
package com.prilavan.activity.mywollet;

import android.view.View;

import com.prilavan.prilavan.R;

public class WolletDetailsActivity$$ViewBinder<T extends com.prilavan.activity.mywollet.WolletDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pointsdetail_Back, "field 'pointsdetail_Back'");
    target.pointsdetail_Back = finder.castView(view, R.id.pointsdetail_Back, "field 'pointsdetail_Back'");
    view = finder.findRequiredView(source, R.id.detail_listview, "field 'detail_listview'");
    target.detail_listview = finder.castView(view, R.id.detail_listview, "field 'detail_listview'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.detail_swipe, "field 'swipeRefreshLoadingLayout'");
    target.swipeRefreshLoadingLayout = finder.castView(view, R.id.detail_swipe, "field 'swipeRefreshLoadingLayout'");
  }

  /**
   * Drops the four view references so that the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.pointsdetail_Back = null;
    target.detail_listview = null;
    target.center_content = null;
    target.swipeRefreshLoadingLayout = null;
  }
}
