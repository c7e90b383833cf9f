/*
 * Binds the eight annotated view fields of CloudBuyFragment to views in its layout, and clears
 * them again on unbind. bind needs the inflated layout as its source, and the fields are null
 * after unbind.
 */
package com.prilavan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.prilavan.view.ObserverScrollView;

public class CloudBuyFragment$$ViewBinder<T extends CloudBuyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found by its id with findRequiredView, which throws when the layout has no view
   * with that id. castView then casts the view to the field's type and names the field in the
   * error if the view has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollView_mall, "field 'scrollView_mall'");
    target.scrollView_mall = (ObserverScrollView) finder.castView(view, R.id.scrollView_mall, "field 'scrollView_mall'");
    view = finder.findRequiredView(source, R.id.title_mall, "field 'title_mall'");
    target.title_mall = (RelativeLayout) finder.castView(view, R.id.title_mall, "field 'title_mall'");
    view = finder.findRequiredView(source, R.id.iv_fenlei, "field 'iv_fenlei'");
    target.iv_fenlei = (ImageView) finder.castView(view, R.id.iv_fenlei, "field 'iv_fenlei'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'search_view'");
    target.search_view = (ImageView) finder.castView(view, R.id.search_view, "field 'search_view'");
    view = finder.findRequiredView(source, R.id.news, "field 'news'");
    target.news = (ImageView) finder.castView(view, R.id.news, "field 'news'");
    view = finder.findRequiredView(source, R.id.mall_gouwuche, "field 'mall_gouwuche'");
    target.mall_gouwuche = (ImageView) finder.castView(view, R.id.mall_gouwuche, "field 'mall_gouwuche'");
    view = finder.findRequiredView(source, R.id.tv_gouwuche_count, "field 'tv_gouwuche_count'");
    target.tv_gouwuche_count = (TextView) finder.castView(view, R.id.tv_gouwuche_count, "field 'tv_gouwuche_count'");
    view = finder.findRequiredView(source, R.id.shangcheng_gouwuche, "field 'shangcheng_gouwuche'");
    target.shangcheng_gouwuche = (RelativeLayout) finder.castView(view, R.id.shangcheng_gouwuche, "field 'shangcheng_gouwuche'");
  }

  /**
   * Drops every view reference so the fragment keeps none of the old layout's views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.scrollView_mall = null;
    target.title_mall = null;
    target.iv_fenlei = null;
    target.search_view = null;
    target.news = null;
    target.mall_gouwuche = null;
    target.tv_gouwuche_count = null;
    target.shangcheng_gouwuche = null;
  }
}
