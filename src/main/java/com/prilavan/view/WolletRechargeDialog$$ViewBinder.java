/*
 * Copies the four views of a WolletRechargeDialog from its inflated layout into the dialog's
 * fields when ButterKnife.bind runs, and clears the same fields in unbind. Each view is looked up
 * by id and cast to the field's declared type.
 */
package com.prilavan.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class WolletRechargeDialog$$ViewBinder<T extends WolletRechargeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, so the dialog layout must
    // contain all four ids before bind is called.
    view = finder.findRequiredView(source, R.id.recharge_dialog_listview, "field 'recharge_dialog_listview'");
    target.recharge_dialog_listview = finder.castView(view, R.id.recharge_dialog_listview, "field 'recharge_dialog_listview'");
    view = finder.findRequiredView(source, R.id.recharge_new_card_check, "field 'recharge_new_card_check'");
    target.recharge_new_card_check = finder.castView(view, R.id.recharge_new_card_check, "field 'recharge_new_card_check'");
    view = finder.findRequiredView(source, R.id.no, "field 'no'");
    target.no = finder.castView(view, R.id.no, "field 'no'");
    view = finder.findRequiredView(source, R.id.sure, "field 'sure'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
  }

  /**
   * This nulls exactly the fields bind set, which drops the dialog's references to these views.
   */
  @Override public void unbind(T target) {
    target.recharge_dialog_listview = null;
    target.recharge_new_card_check = null;
    target.no = null;
    target.sure = null;
  }
}
