/*
 * Connects the four OrderListActivity view fields to their layout views by id through
 * ButterKnife's Finder, and clears them again on unbind.
 */
package com.prilavan.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class OrderListActivity$$ViewBinder<T extends com.prilavan.activity.OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name if the id is not found in source; castView
    // then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.total_pager_dingdan, "field 'total_pager_dingdan'");
    target.total_pager_dingdan = (ViewPager) finder.castView(view, R.id.total_pager_dingdan, "field 'total_pager_dingdan'");
    view = finder.findRequiredView(source, R.id.shangcheng_rl_dingdan, "field 'shangcheng_rl_dingdan'");
    target.shangcheng_rl_dingdan = (RelativeLayout) finder.castView(view, R.id.shangcheng_rl_dingdan, "field 'shangcheng_rl_dingdan'");
    view = finder.findRequiredView(source, R.id.songyao_rl_dingdan, "field 'songyao_rl_dingdan'");
    target.songyao_rl_dingdan = (RelativeLayout) finder.castView(view, R.id.songyao_rl_dingdan, "field 'songyao_rl_dingdan'");
    view = finder.findRequiredView(source, R.id.cartBack, "field 'cartBack'");
    target.cartBack = (ImageView) finder.castView(view, R.id.cartBack, "field 'cartBack'");
  }

  /**
   * Nulls every bound field so the target no longer references the views.
   */
  @Override public void unbind(T target) {
    target.total_pager_dingdan = null;
    target.shangcheng_rl_dingdan = null;
    target.songyao_rl_dingdan = null;
    target.cartBack = null;
  }
}
