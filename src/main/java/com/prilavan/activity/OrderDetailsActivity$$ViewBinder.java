/*
 * Connects the eighteen view fields of OrderDetailsActivity to views in its layout and later
 * releases them. When the activity calls ButterKnife.bind(this), bind runs: it finds each id in
 * source through the Finder and casts the view to the field's declared type. unbind then sets the
 * same eighteen fields back to null. The field names, the ids and the view types must stay in step
 * with the @Bind annotations in the activity and with the ids in orderdetails_fragment.
 */
package com.prilavan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

/**
 * T is bounded by OrderDetailsActivity so the binder can assign the activity's fields directly.
 * Those fields have default access, so this class must stay in the same package.
 */
public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Assigns the fields in declaration order. A required id that is missing throws at that line,
   * with a message quoting the "field '...'" text, so the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The id and description are passed twice. The first pair locates the view. The second lets
    // castView name the id and field if the view is not a RecyclerView, the declared type of
    // order_detail_list_1.
    target.order_detail_list_1 = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_list_1, "field 'order_detail_list_1'"), R.id.order_detail_list_1, "field 'order_detail_list_1'");
    target.re_xihuan = finder.castView((View) finder.findRequiredView(source, R.id.re_xihuan, "field 're_xihuan'"), R.id.re_xihuan, "field 're_xihuan'");
    target.order_detail_txt_wl_1 = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_txt_wl_1, "field 'order_detail_txt_wl_1'"), R.id.order_detail_txt_wl_1, "field 'order_detail_txt_wl_1'");
    target.order_detail_txt_wlsj = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_txt_wlsj, "field 'order_detail_txt_wlsj'"), R.id.order_detail_txt_wlsj, "field 'order_detail_txt_wlsj'");
    target.order_detail_txt_shr = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_txt_shr, "field 'order_detail_txt_shr'"), R.id.order_detail_txt_shr, "field 'order_detail_txt_shr'");
    target.order_detail_txt_addr = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_txt_addr, "field 'order_detail_txt_addr'"), R.id.order_detail_txt_addr, "field 'order_detail_txt_addr'");
    target.order_detail_txt_shr_mobile = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_txt_shr_mobile, "field 'order_detail_txt_shr_mobile'"), R.id.order_detail_txt_shr_mobile, "field 'order_detail_txt_shr_mobile'");
    target.order_detail_txt_yf = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_txt_yf, "field 'order_detail_txt_yf'"), R.id.order_detail_txt_yf, "field 'order_detail_txt_yf'");
    target.order_detail_txt_money = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_txt_money, "field 'order_detail_txt_money'"), R.id.order_detail_txt_money, "field 'order_detail_txt_money'");
    target.order_detail_txt_oid = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_txt_oid, "field 'order_detail_txt_oid'"), R.id.order_detail_txt_oid, "field 'order_detail_txt_oid'");
    target.order_detail_txt_create_c = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_txt_create_c, "field 'order_detail_txt_create_c'"), R.id.order_detail_txt_create_c, "field 'order_detail_txt_create_c'");
    target.order_detail_txt_create_p = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_txt_create_p, "field 'order_detail_txt_create_p'"), R.id.order_detail_txt_create_p, "field 'order_detail_txt_create_p'");
    target.order_detail_txt_create_s = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_txt_create_s, "field 'order_detail_txt_create_s'"), R.id.order_detail_txt_create_s, "field 'order_detail_txt_create_s'");
    target.order_detail_txt_create_close = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_txt_create_close, "field 'order_detail_txt_create_close'"), R.id.order_detail_txt_create_close, "field 'order_detail_txt_create_close'");
    // order_detail_r_1 and the back button are RelativeLayout fields, so these ids must point at
    // RelativeLayout views in the layout or the cast fails here.
    target.order_detail_r_1 = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_r_1, "field 'order_detail_r_1'"), R.id.order_detail_r_1, "field 'order_detail_r_1'");
    target.order_detail_backBtn = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_backBtn, "field 'order_detail_backBtn'"), R.id.order_detail_backBtn, "field 'order_detail_backBtn'");
    target.order_detail_txt_JF = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_txt_JF, "field 'order_detail_txt_JF'"), R.id.order_detail_txt_JF, "field 'order_detail_txt_JF'");
    target.rl_yunfei = finder.castView((View) finder.findRequiredView(source, R.id.rl_yunfei, "field 'rl_yunfei'"), R.id.rl_yunfei, "field 'rl_yunfei'");
  }

  /**
   * Clears each field that bind set, one for one and in the same order, so the activity stops
   * referencing the view tree. Code that reads these fields afterwards gets null.
   */
  @Override public void unbind(T target) {
    target.order_detail_list_1 = null;
    target.re_xihuan = null;
    target.order_detail_txt_wl_1 = null;
    target.order_detail_txt_wlsj = null;
    target.order_detail_txt_shr = null;
    target.order_detail_txt_addr = null;
    target.order_detail_txt_shr_mobile = null;
    target.order_detail_txt_yf = null;
    target.order_detail_txt_money = null;
    target.order_detail_txt_oid = null;
    target.order_detail_txt_create_c = null;
    target.order_detail_txt_create_p = null;
    target.order_detail_txt_create_s = null;
    target.order_detail_txt_create_close = null;
    target.order_detail_r_1 = null;
    target.order_detail_backBtn = null;
    target.order_detail_txt_JF = null;
    target.rl_yunfei = null;
  }
}
