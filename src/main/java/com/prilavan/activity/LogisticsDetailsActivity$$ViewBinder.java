/*
 * Connects the logistics screen's views to its inflated layout. bind looks up each required view
 * in the given source by resource id, casts it to the field's declared type and stores it on the
 * target. unbind clears the same six fields. The string passed with each lookup names the field,
 * so a missing or mistyped view is reported against it. bind must run before any of these fields
 * are read, and after unbind they are null.
 */
package com.prilavan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class LogisticsDetailsActivity$$ViewBinder<T extends LogisticsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, and findRequiredView fails instead of returning null when an id is
   * absent, so one missing view stops binding there.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logisticsDetails_txt2, "field 'logisticsDetails_txt2'");
    target.logisticsDetails_txt2 = finder.castView(view, R.id.logisticsDetails_txt2, "field 'logisticsDetails_txt2'");
    view = finder.findRequiredView(source, R.id.logisticsDetails_txt4, "field 'logisticsDetails_txt4'");
    target.logisticsDetails_txt4 = finder.castView(view, R.id.logisticsDetails_txt4, "field 'logisticsDetails_txt4'");
    view = finder.findRequiredView(source, R.id.logisticsDetails_txt6, "field 'logisticsDetails_txt6'");
    target.logisticsDetails_txt6 = finder.castView(view, R.id.logisticsDetails_txt6, "field 'logisticsDetails_txt6'");
    view = finder.findRequiredView(source, R.id.logisticsDetails_txtCount, "field 'logisticsDetails_txtCount'");
    target.logisticsDetails_txtCount = finder.castView(view, R.id.logisticsDetails_txtCount, "field 'logisticsDetails_txtCount'");
    view = finder.findRequiredView(source, R.id.logisticsDetails_backBtn, "field 'logisticsDetails_backBtn'");
    target.logisticsDetails_backBtn = finder.castView(view, R.id.logisticsDetails_backBtn, "field 'logisticsDetails_backBtn'");
    view = finder.findRequiredView(source, R.id.re_xihuan1, "field 're_xihuan1'");
    target.re_xihuan1 = finder.castView(view, R.id.re_xihuan1, "field 're_xihuan1'");
  }

  /**
   * Clearing every bound field drops the target's references to the old layout's views, so the
   * fields cannot be used again until the next bind.
   */
  @Override public void unbind(T target) {
    target.logisticsDetails_txt2 = null;
    target.logisticsDetails_txt4 = null;
    target.logisticsDetails_txt6 = null;
    target.logisticsDetails_txtCount = null;
    target.logisticsDetails_backBtn = null;
    target.re_xihuan1 = null;
  }
}
