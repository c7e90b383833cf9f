/*
 * Connects MallFragment's eight annotated view fields to views in its inflated layout and releases
 * them again. bind looks each view up by id, requires it to exist and casts it to the field's
 * declared type. unbind sets the same eight fields back to null, so the fragment keeps no
 * references to a destroyed view hierarchy.
 */
package com.prilavan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.prilavan.view.ObserverScrollView;

public class MallFragment$$ViewBinder<T extends MallFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is missing from the
    // layout. castView fails in the same way if the view is not of the requested type, so the
    // layout and the field types must match.
    view = finder.findRequiredView(source, R.id.scrollView_mall, "field 'scrollView_mall'");
    target.scrollView_mall = finder.<ObserverScrollView>castView(view, R.id.scrollView_mall, "field 'scrollView_mall'");
    view = finder.findRequiredView(source, R.id.title_mall, "field 'title_mall'");
    target.title_mall = finder.<RelativeLayout>castView(view, R.id.title_mall, "field 'title_mall'");
    view = finder.findRequiredView(source, R.id.iv_fenlei, "field 'iv_fenlei'");
    target.iv_fenlei = finder.<ImageView>castView(view, R.id.iv_fenlei, "field 'iv_fenlei'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'search_view'");
    target.search_view = finder.<ImageView>castView(view, R.id.search_view, "field 'search_view'");
    view = finder.findRequiredView(source, R.id.news, "field 'news'");
    target.news = finder.<ImageView>castView(view, R.id.news, "field 'news'");
    view = finder.findRequiredView(source, R.id.mall_gouwuche, "field 'mall_gouwuche'");
    target.mall_gouwuche = finder.<ImageView>castView(view, R.id.mall_gouwuche, "field 'mall_gouwuche'");
    view = finder.findRequiredView(source, R.id.tv_gouwuche_count, "field 'tv_gouwuche_count'");
    target.tv_gouwuche_count = finder.<TextView>castView(view, R.id.tv_gouwuche_count, "field 'tv_gouwuche_count'");
    view = finder.findRequiredView(source, R.id.shangcheng_gouwuche, "field 'shangcheng_gouwuche'");
    target.shangcheng_gouwuche = finder.<RelativeLayout>castView(view, R.id.shangcheng_gouwuche, "field 'shangcheng_gouwuche'");
  }

  /**
   * Must clear exactly the fields that bind assigns, because a field left set here keeps its view
   * alive after the fragment's view is gone.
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
