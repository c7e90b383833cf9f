/*
 * Binds the five views of PointsAllActivity's layout to its fields and clears them on unbind. As
 * in the PointsActivity binder, a missing id or a view of the wrong type makes bind fail with the
 * field named.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.prilavan.view.MyGridView;

public class PointsAllActivity$$ViewBinder<T extends PointsAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = (TextView) finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.all_grid, "field 'all_grid'");
    // all_grid is cast to the custom MyGridView, so the layout must declare that class for this
    // id, not a plain GridView.
    target.all_grid = (MyGridView) finder.castView(view, R.id.all_grid, "field 'all_grid'");
    view = finder.findRequiredView(source, R.id.recharge_trade, "field 'recharge_trade'");
    target.recharge_trade = (TextView) finder.castView(view, R.id.recharge_trade, "field 'recharge_trade'");
    view = finder.findRequiredView(source, R.id.recharge_order, "field 'recharge_order'");
    target.recharge_order = (TextView) finder.castView(view, R.id.recharge_order, "field 'recharge_order'");
  }

  /**
   * Releases the same five fields that bind set.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.center_content = null;
    target.all_grid = null;
    target.recharge_trade = null;
    target.recharge_order = null;
  }
}
