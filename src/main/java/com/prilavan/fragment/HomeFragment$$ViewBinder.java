/*
 * Copies views from an inflated HomeFragment layout into the fragment's package-visible fields,
 * and clears those fields again. bind looks up each id through the finder, casts the view to the
 * field's declared type and assigns it. unbind sets the same nine fields back to null, so it
 * belongs after the views are no longer used.
 */
package com.prilavan.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cjj.R;

public class HomeFragment$$ViewBinder<T extends com.prilavan.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws an exception quoting the description string when an id is absent, so
   * every one of these views must exist in the layout passed as source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only title is resolved through the com.cjj R class, matching its @Bind annotation. The other
    // eight views use the app's own R.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.prilavan.prilavan.R.id.saoyisao, "field 'saoyisao'");
    target.saoyisao = finder.castView(view, com.prilavan.prilavan.R.id.saoyisao, "field 'saoyisao'");
    view = finder.findRequiredView(source, com.prilavan.prilavan.R.id.news, "field 'news'");
    target.news = finder.castView(view, com.prilavan.prilavan.R.id.news, "field 'news'");
    view = finder.findRequiredView(source, com.prilavan.prilavan.R.id.rl_news, "field 'rl_news'");
    target.rl_news = finder.castView(view, com.prilavan.prilavan.R.id.rl_news, "field 'rl_news'");
    view = finder.findRequiredView(source, com.prilavan.prilavan.R.id.rl_saoyisao, "field 'rl_saoyisao'");
    target.rl_saoyisao = finder.castView(view, com.prilavan.prilavan.R.id.rl_saoyisao, "field 'rl_saoyisao'");
    view = finder.findRequiredView(source, com.prilavan.prilavan.R.id.vp_content, "field 'vp_content'");
    target.vp_content = finder.castView(view, com.prilavan.prilavan.R.id.vp_content, "field 'vp_content'");
    view = finder.findRequiredView(source, com.prilavan.prilavan.R.id.tab_content, "field 'tab_content'");
    target.tab_content = finder.castView(view, com.prilavan.prilavan.R.id.tab_content, "field 'tab_content'");
    view = finder.findRequiredView(source, com.prilavan.prilavan.R.id.banner_indicator_group, "field 'indicator_group'");
    target.indicator_group = finder.castView(view, com.prilavan.prilavan.R.id.banner_indicator_group, "field 'indicator_group'");
    view = finder.findRequiredView(source, com.prilavan.prilavan.R.id.mallViewPager, "field 'pager'");
    target.pager = finder.castView(view, com.prilavan.prilavan.R.id.mallViewPager, "field 'pager'");
  }

  /**
   * Only the fragment's references are dropped. The views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.saoyisao = null;
    target.news = null;
    target.rl_news = null;
    target.rl_saoyisao = null;
    target.vp_content = null;
    target.tab_content = null;
    target.indicator_group = null;
    target.pager = null;
  }
}
