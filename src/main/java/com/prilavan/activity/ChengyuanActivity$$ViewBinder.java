/*
 * Binds the nine view fields of a ChengyuanActivity to views found by resource id in the given
 * source, and clears them again on unbind. Each field is fetched with findRequiredView and then
 * cast to the field's declared type with castView. The quoted text names the field in the error
 * ButterKnife raises when a view is absent. Binding must happen only after the activity's layout
 * has been set, because every lookup searches the inflated view tree.
 */
package com.prilavan.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class ChengyuanActivity$$ViewBinder<T extends ChengyuanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id stops binding at that field with an error, so every id below must exist in the
   * layout that the activity inflates.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single temporary is reused for each lookup, because each view is stored in its field
    // straight after the cast.
    View view;
    view = finder.findRequiredView(source, R.id.chengyuan_tablayout, "field 'chengyuan_tablayout'");
    target.chengyuan_tablayout = finder.castView(view, R.id.chengyuan_tablayout, "field 'chengyuan_tablayout'");
    view = finder.findRequiredView(source, R.id.chengyuan_viewpager, "field 'chengyuan_viewpager'");
    target.chengyuan_viewpager = finder.castView(view, R.id.chengyuan_viewpager, "field 'chengyuan_viewpager'");
    view = finder.findRequiredView(source, R.id.communityBack, "field 'communityBack'");
    target.communityBack = finder.castView(view, R.id.communityBack, "field 'communityBack'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.bianji, "field 'bianji'");
    target.bianji = finder.castView(view, R.id.bianji, "field 'bianji'");
    view = finder.findRequiredView(source, R.id.iv_chengyuan, "field 'iv_chengyuan'");
    target.iv_chengyuan = finder.castView(view, R.id.iv_chengyuan, "field 'iv_chengyuan'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.real_name, "field 'real_name'");
    target.real_name = finder.castView(view, R.id.real_name, "field 'real_name'");
    view = finder.findRequiredView(source, R.id.chengyuan_top, "field 'chengyuan_top'");
    target.chengyuan_top = finder.castView(view, R.id.chengyuan_top, "field 'chengyuan_top'");
  }

  /**
   * Nulls the same nine fields that bind sets, so the target stops holding its views; touching any
   * of them afterwards gives a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.chengyuan_tablayout = null;
    target.chengyuan_viewpager = null;
    target.communityBack = null;
    target.center_content = null;
    target.bianji = null;
    target.iv_chengyuan = null;
    target.mobile = null;
    target.real_name = null;
    target.chengyuan_top = null;
  }
}
