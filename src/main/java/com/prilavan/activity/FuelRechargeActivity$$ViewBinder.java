/*
 * Generated ButterKnife binder that finds eleven views of the fuel-recharge layout in the source
 * and stores each one, cast to its field's type, in the matching field of FuelRechargeActivity;
 * unbind clears the same fields.
 */
package com.prilavan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

/**
 * The type bound lets this binder serve subclasses of FuelRechargeActivity, since every field it
 * writes is declared on that class.
 */
public class FuelRechargeActivity$$ViewBinder<T extends FuelRechargeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the view by id, failing with the quoted field description if the view
   * is absent, then casts it to the target field's type, so every id here must exist in the
   * searched source.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; only the cast result is kept on the target.
    View view;
    view = finder.findRequiredView(source, R.id.recharge_Back, "field 'recharge_Back'");
    target.recharge_Back = finder.castView(view, R.id.recharge_Back, "field 'recharge_Back'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.card_edit, "field 'card_edit'");
    target.card_edit = finder.castView(view, R.id.card_edit, "field 'card_edit'");
    view = finder.findRequiredView(source, R.id.recharge_detail, "field 'recharge_detail'");
    target.recharge_detail = finder.castView(view, R.id.recharge_detail, "field 'recharge_detail'");
    view = finder.findRequiredView(source, R.id.recharge_grid, "field 'recharge_grid'");
    target.recharge_grid = finder.castView(view, R.id.recharge_grid, "field 'recharge_grid'");
    view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn'");
    target.next_btn = finder.castView(view, R.id.next_btn, "field 'next_btn'");
    view = finder.findRequiredView(source, R.id.recharge_money, "field 'recharge_money'");
    target.recharge_money = finder.castView(view, R.id.recharge_money, "field 'recharge_money'");
    view = finder.findRequiredView(source, R.id.texta, "field 'texta'");
    target.texta = finder.castView(view, R.id.texta, "field 'texta'");
    view = finder.findRequiredView(source, R.id.recharge_trade, "field 'recharge_trade'");
    target.recharge_trade = finder.castView(view, R.id.recharge_trade, "field 'recharge_trade'");
    view = finder.findRequiredView(source, R.id.recharge_order, "field 'recharge_order'");
    target.recharge_order = finder.castView(view, R.id.recharge_order, "field 'recharge_order'");
    view = finder.findRequiredView(source, R.id.fuel_name, "field 'fuel_name'");
    target.fuel_name = finder.castView(view, R.id.fuel_name, "field 'fuel_name'");
  }

  /**
   * Nulls every field set in bind so the activity no longer holds its views; the two lists must
   * stay in step when a binding is added or removed.
   */
  @Override
  public void unbind(T target) {
    target.recharge_Back = null;
    target.center_content = null;
    target.card_edit = null;
    target.recharge_detail = null;
    target.recharge_grid = null;
    target.next_btn = null;
    target.recharge_money = null;
    target.texta = null;
    target.recharge_trade = null;
    target.recharge_order = null;
    target.fuel_name = null;
  }
}
