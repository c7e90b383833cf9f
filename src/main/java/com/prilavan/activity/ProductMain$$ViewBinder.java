/*
 * Connects ProductMain's annotated view fields to its layout: bind looks up each required id in
 * the source and casts it to the field's type, and unbind sets the same seven fields back to null.
 * bind must run before the activity touches any of these fields, which ProductMain ensures by
 * binding right after setContentView.
 */
package com.prilavan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class ProductMain$$ViewBinder<T extends com.prilavan.activity.ProductMain> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking one of these ids makes binding fail; the quoted
   * field name is used to describe that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnback, "field 'btnback'");
    target.btnback = finder.castView(view, R.id.btnback, "field 'btnback'");
    view = finder.findRequiredView(source, R.id.addShopCartAndGoShopCart, "field 'addShopCartAndGoShopCart'");
    target.addShopCartAndGoShopCart = finder.castView(view, R.id.addShopCartAndGoShopCart, "field 'addShopCartAndGoShopCart'");
    view = finder.findRequiredView(source, R.id.addProductShopCat, "field 'addProductShopCat'");
    target.addProductShopCat = finder.castView(view, R.id.addProductShopCat, "field 'addProductShopCat'");
    view = finder.findRequiredView(source, R.id.shangpin_pb, "field 'shangpin_pb'");
    target.shangpin_pb = finder.castView(view, R.id.shangpin_pb, "field 'shangpin_pb'");
    view = finder.findRequiredView(source, R.id.songyao_gouwuche, "field 'songyao_gouwuche'");
    target.songyao_gouwuche = finder.castView(view, R.id.songyao_gouwuche, "field 'songyao_gouwuche'");
    view = finder.findRequiredView(source, R.id.tv_gouwuche_count, "field 'tv_gouwuche_count'");
    target.tv_gouwuche_count = finder.castView(view, R.id.tv_gouwuche_count, "field 'tv_gouwuche_count'");
    view = finder.findRequiredView(source, R.id.productBlow, "field 'productBlow'");
    target.productBlow = finder.castView(view, R.id.productBlow, "field 'productBlow'");
  }

  /**
   * Drops the view references so the target no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.btnback = null;
    target.addShopCartAndGoShopCart = null;
    target.addProductShopCat = null;
    target.shangpin_pb = null;
    target.songyao_gouwuche = null;
    target.tv_gouwuche_count = null;
    target.productBlow = null;
  }
}
