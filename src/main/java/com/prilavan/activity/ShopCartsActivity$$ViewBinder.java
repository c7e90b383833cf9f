/*
 * Binds the five views of ShopCartsActivity when ButterKnife.bind(this) runs in its onCreate. Each
 * view is looked up by id in the source and cast to its field's type. unbind nulls the same five
 * fields. The activity adds its own listeners only after this binding.
 */
package com.prilavan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class ShopCartsActivity$$ViewBinder<T extends ShopCartsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id makes findRequiredView throw, with the quoted field name in the message.
    View view;
    view = finder.findRequiredView(source, R.id.songyao_rl, "field 'songyao_rl'");
    target.songyao_rl = finder.castView(view, R.id.songyao_rl, "field 'songyao_rl'");
    view = finder.findRequiredView(source, R.id.shangcheng_rl, "field 'shangcheng_rl'");
    target.shangcheng_rl = finder.castView(view, R.id.shangcheng_rl, "field 'shangcheng_rl'");
    view = finder.findRequiredView(source, R.id.total_pager, "field 'total_pager'");
    target.total_pager = finder.castView(view, R.id.total_pager, "field 'total_pager'");
    view = finder.findRequiredView(source, R.id.cartBack, "field 'cartBack'");
    target.cartBack = finder.castView(view, R.id.cartBack, "field 'cartBack'");
    view = finder.findRequiredView(source, R.id.bianji, "field 'bianji'");
    target.bianji = finder.castView(view, R.id.bianji, "field 'bianji'");
  }

  @Override
  public void unbind(T target) {
    target.songyao_rl = null;
    target.shangcheng_rl = null;
    target.total_pager = null;
    target.cartBack = null;
    target.bianji = null;
  }
}
