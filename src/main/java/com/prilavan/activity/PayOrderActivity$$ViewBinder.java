/*
 * Copies the activity's bound views into its fields and clears them again. bind looks up each view
 * id in the given source through the finder and casts the view to the field's type, so a layout
 * that lacks one of these ids, or holds the wrong widget type for it, fails at bind time with the
 * quoted field name in the message. unbind sets the same sixteen fields back to null.
 */
package com.prilavan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

/**
 * Accepts any subclass of the activity and assigns its fields directly, which works because those
 * fields are package-private and this class is in the same package.
 */
public class PayOrderActivity$$ViewBinder<T extends com.prilavan.activity.PayOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps, a lookup and then a cast. castView takes its target type from the
   * field being assigned, so changing a field's declared type in the activity changes what the
   * cast checks.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string is used only in error messages; it names the field so that a failure
    // points at it.
    view = finder.findRequiredView(source, R.id.pay_order_txt_c_user, "field 'pay_order_txt_c_user'");
    target.pay_order_txt_c_user = finder.castView(view, R.id.pay_order_txt_c_user, "field 'pay_order_txt_c_user'");
    view = finder.findRequiredView(source, R.id.pay_order_txt_c_mobile, "field 'pay_order_txt_c_mobile'");
    target.pay_order_txt_c_mobile = finder.castView(view, R.id.pay_order_txt_c_mobile, "field 'pay_order_txt_c_mobile'");
    view = finder.findRequiredView(source, R.id.pay_order_txt_addr_id_1, "field 'pay_order_txt_addr_id_1'");
    target.pay_order_txt_addr_id_1 = finder.castView(view, R.id.pay_order_txt_addr_id_1, "field 'pay_order_txt_addr_id_1'");
    view = finder.findRequiredView(source, R.id.pay_order_txt_addr_id_2, "field 'pay_order_txt_addr_id_2'");
    target.pay_order_txt_addr_id_2 = finder.castView(view, R.id.pay_order_txt_addr_id_2, "field 'pay_order_txt_addr_id_2'");
    view = finder.findRequiredView(source, R.id.pay_order_txt_c_add, "field 'pay_order_txt_c_add'");
    target.pay_order_txt_c_add = finder.castView(view, R.id.pay_order_txt_c_add, "field 'pay_order_txt_c_add'");
    view = finder.findRequiredView(source, R.id.pay_order_txt_all_money, "field 'pay_order_txt_all_money'");
    target.pay_order_txt_all_money = finder.castView(view, R.id.pay_order_txt_all_money, "field 'pay_order_txt_all_money'");
    view = finder.findRequiredView(source, R.id.pay_order_con_r_1, "field 'pay_order_con_r_1'");
    target.pay_order_con_r_1 = finder.castView(view, R.id.pay_order_con_r_1, "field 'pay_order_con_r_1'");
    view = finder.findRequiredView(source, R.id.pay_order_con_r_2, "field 'pay_order_con_r_2'");
    target.pay_order_con_r_2 = finder.castView(view, R.id.pay_order_con_r_2, "field 'pay_order_con_r_2'");
    view = finder.findRequiredView(source, R.id.pay_order_btn_pay_order, "field 'pay_order_btn_pay_order'");
    target.pay_order_btn_pay_order = finder.castView(view, R.id.pay_order_btn_pay_order, "field 'pay_order_btn_pay_order'");
    view = finder.findRequiredView(source, R.id.pay_order_backTtn, "field 'pay_order_backTtn'");
    target.pay_order_backTtn = finder.castView(view, R.id.pay_order_backTtn, "field 'pay_order_backTtn'");
    // The activity shows its payment popup at the view with this id, so the layout must hold it
    // along with the order views.
    view = finder.findRequiredView(source, R.id.genlayout, "field 'genlayout'");
    target.genlayout = finder.castView(view, R.id.genlayout, "field 'genlayout'");
    view = finder.findRequiredView(source, R.id.rl_yaofang_name, "field 'rl_yaofang_name'");
    target.rl_yaofang_name = finder.castView(view, R.id.rl_yaofang_name, "field 'rl_yaofang_name'");
    view = finder.findRequiredView(source, R.id.yaofang_content, "field 'yaofang_content'");
    target.yaofang_content = finder.castView(view, R.id.yaofang_content, "field 'yaofang_content'");
    view = finder.findRequiredView(source, R.id.yaofang_content_id, "field 'yaofang_content_id'");
    target.yaofang_content_id = finder.castView(view, R.id.yaofang_content_id, "field 'yaofang_content_id'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.sousuo, "field 'sousuo'");
    target.sousuo = finder.castView(view, R.id.sousuo, "field 'sousuo'");
  }

  /**
   * Drops every reference taken by bind. After unbind, any use of these fields in the activity
   * meets null.
   */
  @Override public void unbind(T target) {
    target.pay_order_txt_c_user = null;
    target.pay_order_txt_c_mobile = null;
    target.pay_order_txt_addr_id_1 = null;
    target.pay_order_txt_addr_id_2 = null;
    target.pay_order_txt_c_add = null;
    target.pay_order_txt_all_money = null;
    target.pay_order_con_r_1 = null;
    target.pay_order_con_r_2 = null;
    target.pay_order_btn_pay_order = null;
    target.pay_order_backTtn = null;
    target.genlayout = null;
    target.rl_yaofang_name = null;
    target.yaofang_content = null;
    target.yaofang_content_id = null;
    target.name = null;
    target.sousuo = null;
  }
}
