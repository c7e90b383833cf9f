/*
 * Copies each layout view that PersionalInfoActivity uses into its matching field when
 * ButterKnife.bind runs, and clears those same fields on unbind. bind looks up every id in the
 * given source, casts the view to the field's declared type and assigns it. unbind sets the same
 * twenty fields back to null so the activity no longer holds the views. Both methods list the
 * fields in the same order, so a field added to the activity needs a lookup-and-cast pair in bind
 * and a null line in unbind.
 */
package com.prilavan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

/**
 * Generic over the activity type so a subclass of PersionalInfoActivity can be bound by the same
 * code; it assigns the fields directly, so they must be visible from this package.
 */
public class PersionalInfoActivity$$ViewBinder<T extends com.prilavan.activity.PersionalInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required: findRequiredView fails with the quoted field description if the
   * layout lacks that id, so binding stops at that view instead of leaving a null field. castView
   * then casts to the field's type, and a view of the wrong class fails the same way with the same
   * description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One holder is reused for every lookup; it only carries a view from findRequiredView to
    // castView.
    View view;
    view = finder.findRequiredView(source, R.id.rl_add, "field 'rl_add'");
    target.rl_add = finder.castView(view, R.id.rl_add, "field 'rl_add'");
    view = finder.findRequiredView(source, R.id.rl_Info_more, "field 'rl_Info_more'");
    target.rl_Info_more = finder.castView(view, R.id.rl_Info_more, "field 'rl_Info_more'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    // Id and field name differ here: the view with id personalBack fills btnBack, and the
    // description uses the field name so an error points at the Java field.
    view = finder.findRequiredView(source, R.id.personalBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.personalBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.iv_username_bianji, "field 'iv_username_bianji'");
    target.iv_username_bianji = finder.castView(view, R.id.iv_username_bianji, "field 'iv_username_bianji'");
    view = finder.findRequiredView(source, R.id.iv_tel_bianji, "field 'iv_tel_bianji'");
    target.iv_tel_bianji = finder.castView(view, R.id.iv_tel_bianji, "field 'iv_tel_bianji'");
    view = finder.findRequiredView(source, R.id.iv_add_bianji, "field 'iv_add_bianji'");
    target.iv_add_bianji = finder.castView(view, R.id.iv_add_bianji, "field 'iv_add_bianji'");
    view = finder.findRequiredView(source, R.id.username_bianji, "field 'username_bianji'");
    target.username_bianji = finder.castView(view, R.id.username_bianji, "field 'username_bianji'");
    view = finder.findRequiredView(source, R.id.tel_bianji, "field 'tel_bianji'");
    target.tel_bianji = finder.castView(view, R.id.tel_bianji, "field 'tel_bianji'");
    // Same mismatch as above: id personalBianji fills the field personalinfo_bianji.
    view = finder.findRequiredView(source, R.id.personalBianji, "field 'personalinfo_bianji'");
    target.personalinfo_bianji = finder.castView(view, R.id.personalBianji, "field 'personalinfo_bianji'");
    view = finder.findRequiredView(source, R.id.rl_xiugai, "field 'rl_xiugai'");
    target.rl_xiugai = finder.castView(view, R.id.rl_xiugai, "field 'rl_xiugai'");
    view = finder.findRequiredView(source, R.id.rl_xiugaizhifu, "field 'rl_xiugaizhifu'");
    target.rl_xiugaizhifu = finder.castView(view, R.id.rl_xiugaizhifu, "field 'rl_xiugaizhifu'");
    view = finder.findRequiredView(source, R.id.touxiang, "field 'touxiang'");
    target.touxiang = finder.castView(view, R.id.touxiang, "field 'touxiang'");
    view = finder.findRequiredView(source, R.id.rl_bind_cn, "field 'rl_bind_cn'");
    target.rl_bind_cn = finder.castView(view, R.id.rl_bind_cn, "field 'rl_bind_cn'");
    view = finder.findRequiredView(source, R.id.CN_content, "field 'CN_content'");
    target.CN_content = finder.castView(view, R.id.CN_content, "field 'CN_content'");
    view = finder.findRequiredView(source, R.id.rl_tel, "field 'rl_tel'");
    target.rl_tel = finder.castView(view, R.id.rl_tel, "field 'rl_tel'");
    view = finder.findRequiredView(source, R.id.rl_wangjizhifu, "field 'rl_wangjizhifu'");
    target.rl_wangjizhifu = finder.castView(view, R.id.rl_wangjizhifu, "field 'rl_wangjizhifu'");
    view = finder.findRequiredView(source, R.id.rl_forgetmima, "field 'rl_forgetmima'");
    target.rl_forgetmima = finder.castView(view, R.id.rl_forgetmima, "field 'rl_forgetmima'");
    view = finder.findRequiredView(source, R.id.rl_renlian, "field 'rl_renlian'");
    target.rl_renlian = finder.castView(view, R.id.rl_renlian, "field 'rl_renlian'");
  }

  /**
   * Clears the fields in the order bind set them; code in the activity that reads any of them
   * after this gets null.
   */
  @Override public void unbind(T target) {
    target.rl_add = null;
    target.rl_Info_more = null;
    target.tv_address = null;
    target.btnBack = null;
    target.center_content = null;
    target.iv_username_bianji = null;
    target.iv_tel_bianji = null;
    target.iv_add_bianji = null;
    target.username_bianji = null;
    target.tel_bianji = null;
    target.personalinfo_bianji = null;
    target.rl_xiugai = null;
    target.rl_xiugaizhifu = null;
    target.touxiang = null;
    target.rl_bind_cn = null;
    target.CN_content = null;
    target.rl_tel = null;
    target.rl_wangjizhifu = null;
    target.rl_forgetmima = null;
    target.rl_renlian = null;
  }
}
