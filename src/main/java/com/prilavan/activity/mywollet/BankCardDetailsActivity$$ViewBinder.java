/*
 * Connects the five views of the bank card details screen to the fields of a
 * BankCardDetailsActivity and clears them on unbind: back button, bank_icon, bank_names,
 * bank_idNums and tv_jiebang.
 */
package com.prilavan.activity.mywollet;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class BankCardDetailsActivity$$ViewBinder<T extends BankCardDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes bind throw with the field
   * named; castView adapts each view to its field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wollet_Back, "field 'wollet_Back'");
    target.wollet_Back = finder.castView(view, R.id.wollet_Back, "field 'wollet_Back'");
    view = finder.findRequiredView(source, R.id.bank_icon, "field 'bank_icon'");
    target.bank_icon = finder.castView(view, R.id.bank_icon, "field 'bank_icon'");
    view = finder.findRequiredView(source, R.id.bank_names, "field 'bank_names'");
    target.bank_names = finder.castView(view, R.id.bank_names, "field 'bank_names'");
    view = finder.findRequiredView(source, R.id.bank_idNums, "field 'bank_idNums'");
    target.bank_idNums = finder.castView(view, R.id.bank_idNums, "field 'bank_idNums'");
    view = finder.findRequiredView(source, R.id.tv_jiebang, "field 'tv_jiebang'");
    target.tv_jiebang = finder.castView(view, R.id.tv_jiebang, "field 'tv_jiebang'");
  }

  @Override public void unbind(T target) {
    target.wollet_Back = null;
    target.bank_icon = null;
    target.bank_names = null;
    target.bank_idNums = null;
    target.tv_jiebang = null;
  }
}
