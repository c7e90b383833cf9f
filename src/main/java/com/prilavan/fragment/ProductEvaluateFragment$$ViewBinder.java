/*
 * Connects the three widgets of ProductEvaluateFragment to the views with matching ids in its
 * inflated layout, and releases them again.
 */
package com.prilavan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class ProductEvaluateFragment$$ViewBinder<T extends ProductEvaluateFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each widget is found by id and then cast to its field's type; the quoted text names the field
   * so that a missing or wrongly typed view can be traced back to it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.count_pinglun_center, "field 'count_pinglun_center'");
    target.count_pinglun_center = (TextView) finder.castView(view, R.id.count_pinglun_center, "field 'count_pinglun_center'");
    view = finder.findRequiredView(source, R.id.shangpin_pinglun_recycler, "field 'shangpin_pinglun_recycler'");
    target.shangpin_pinglun_recycler = (RecyclerView) finder.castView(view, R.id.shangpin_pinglun_recycler, "field 'shangpin_pinglun_recycler'");
    view = finder.findRequiredView(source, R.id.data_null, "field 'data_null'");
    target.data_null = (TextView) finder.castView(view, R.id.data_null, "field 'data_null'");
  }

  /**
   * Nulls every bound field so the fragment holds no reference to views from a layout that is no
   * longer shown.
   */
  @Override public void unbind(T target) {
    target.count_pinglun_center = null;
    target.shangpin_pinglun_recycler = null;
    target.data_null = null;
  }
}
