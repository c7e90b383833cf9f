/*
 * Connects the seven view fields of HistoryEvaluateActivity to its layout, including the refresh
 * layout, the list and the avatar image. bind finds each required view by id and casts it with an
 * explicit type argument; unbind nulls all seven fields again.
 */
package com.prilavan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.prilavan.R;

public class HistoryEvaluateActivity$$ViewBinder<T extends HistoryEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field btnBack is bound to the commentBack id, not to an id named btnBack, so the layout
    // must contain commentBack for binding to succeed.
    view = finder.findRequiredView(source, R.id.commentBack, "field 'btnBack'");
    target.btnBack = finder.<ImageView>castView(view, R.id.commentBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.allevalate_recycler, "field 'allevalate_recycler'");
    target.allevalate_recycler = finder.<RecyclerView>castView(view, R.id.allevalate_recycler, "field 'allevalate_recycler'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.<TextView>castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.tv_pingjia, "field 'tv_pingjia'");
    target.tv_pingjia = finder.<TextView>castView(view, R.id.tv_pingjia, "field 'tv_pingjia'");
    view = finder.findRequiredView(source, R.id.tv_pingjia_icon, "field 'tv_pingjia_icon'");
    target.tv_pingjia_icon = finder.<SimpleDraweeView>castView(view, R.id.tv_pingjia_icon, "field 'tv_pingjia_icon'");
    view = finder.findRequiredView(source, R.id.fabu, "field 'fabu'");
    target.fabu = finder.<TextView>castView(view, R.id.fabu, "field 'fabu'");
    // The refresh container is cast to BGARefreshLayout, so the view under this id must be that
    // class or a subclass.
    view = finder.findRequiredView(source, R.id.rl_modulename_refresh, "field 'rl_modulename_refresh'");
    target.rl_modulename_refresh = finder.<BGARefreshLayout>castView(view, R.id.rl_modulename_refresh, "field 'rl_modulename_refresh'");
  }

  /**
   * This clears the same seven fields that bind sets, leaving no references to the views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.allevalate_recycler = null;
    target.center_content = null;
    target.tv_pingjia = null;
    target.tv_pingjia_icon = null;
    target.fabu = null;
    target.rl_modulename_refresh = null;
  }
}
