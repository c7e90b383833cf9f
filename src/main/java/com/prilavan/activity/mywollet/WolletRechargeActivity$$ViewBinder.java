/*
 * Binds the six views of the recharge layout onto the activity's fields by resource id: back icon,
 * card text, next, help, card button and amount field. Every lookup is required, so a missing id
 * fails inside bind. castView converts each found view to the field's declared type, so a view of
 * a different type also fails there.
 */
package com.prilavan.activity.mywollet;

import android.view.View;

import com.prilavan.prilavan.R;

public class WolletRechargeActivity$$ViewBinder<T extends com.prilavan.activity.mywollet.WolletRechargeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_back, "field 'recharge_back'");
    target.recharge_back = finder.castView(view, R.id.recharge_back, "field 'recharge_back'");
    view = finder.findRequiredView(source, R.id.recharge_card, "field 'recharge_card'");
    target.recharge_card = finder.castView(view, R.id.recharge_card, "field 'recharge_card'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view = finder.findRequiredView(source, R.id.help, "field 'help'");
    target.help = finder.castView(view, R.id.help, "field 'help'");
    view = finder.findRequiredView(source, R.id.recharge_card_btn, "field 'recharge_card_btn'");
    target.recharge_card_btn = finder.castView(view, R.id.recharge_card_btn, "field 'recharge_card_btn'");
    view = finder.findRequiredView(source, R.id.recharge_edit, "field 'recharge_edit'");
    target.recharge_edit = finder.castView(view, R.id.recharge_edit, "field 'recharge_edit'");
  }

  /**
   * Drops all six view references so that the activity stops holding them after unbind.
   */
  @Override public void unbind(T target) {
    target.recharge_back = null;
    target.recharge_card = null;
    target.next = null;
    target.help = null;
    target.recharge_card_btn = null;
    target.recharge_edit = null;
  }
}
