/*
 * Copies views out of an inflated layout into the ten package-visible view fields of
 * SongyaoPayOrderActivity, and sets them back to null on unbind. ButterKnife.bind reaches bind.
 * Each field is filled by a required lookup by id followed by a checked cast, so a missing or
 * wrongly typed view stops binding with an error that names the field.
 */
package com.prilavan.activity.prilavan_songyao;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class SongyaoPayOrderActivity$$ViewBinder<T extends com.prilavan.activity.prilavan_songyao.SongyaoPayOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_order_1, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.pay_order_1, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.pay_order_txt_c_user, "field 'pay_order_txt_c_user'");
    target.pay_order_txt_c_user = finder.castView(view, R.id.pay_order_txt_c_user, "field 'pay_order_txt_c_user'");
    view = finder.findRequiredView(source, R.id.pay_order_txt_c_mobile, "field 'pay_order_txt_c_mobile'");
    target.pay_order_txt_c_mobile = finder.castView(view, R.id.pay_order_txt_c_mobile, "field 'pay_order_txt_c_mobile'");
    view = finder.findRequiredView(source, R.id.pay_order_txt_c_add, "field 'pay_order_txt_c_add'");
    target.pay_order_txt_c_add = finder.castView(view, R.id.pay_order_txt_c_add, "field 'pay_order_txt_c_add'");
    view = finder.findRequiredView(source, R.id.pay_order_txt_all_money, "field 'pay_order_txt_all_money'");
    target.pay_order_txt_all_money = finder.castView(view, R.id.pay_order_txt_all_money, "field 'pay_order_txt_all_money'");
    view = finder.findRequiredView(source, R.id.pay_order_con_r_2, "field 'pay_order_con_r_2'");
    target.pay_order_con_r_2 = finder.castView(view, R.id.pay_order_con_r_2, "field 'pay_order_con_r_2'");
    view = finder.findRequiredView(source, R.id.pay_order_btn_pay_order, "field 'pay_order_btn_pay_order'");
    target.pay_order_btn_pay_order = finder.castView(view, R.id.pay_order_btn_pay_order, "field 'pay_order_btn_pay_order'");
    view = finder.findRequiredView(source, R.id.pay_order_backTtn, "field 'pay_order_backTtn'");
    target.pay_order_backTtn = finder.castView(view, R.id.pay_order_backTtn, "field 'pay_order_backTtn'");
    view = finder.findRequiredView(source, R.id.shouhuoren, "field 'shouhuoren'");
    target.shouhuoren = finder.castView(view, R.id.shouhuoren, "field 'shouhuoren'");
    view = finder.findRequiredView(source, R.id.pay_order_txt_3, "field 'pay_order_txt_3'");
    target.pay_order_txt_3 = finder.castView(view, R.id.pay_order_txt_3, "field 'pay_order_txt_3'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity keeps no view references
   * after unbinding. A field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.pay_order_txt_c_user = null;
    target.pay_order_txt_c_mobile = null;
    target.pay_order_txt_c_add = null;
    target.pay_order_txt_all_money = null;
    target.pay_order_con_r_2 = null;
    target.pay_order_btn_pay_order = null;
    target.pay_order_backTtn = null;
    target.shouhuoren = null;
    target.pay_order_txt_3 = null;
  }
}
