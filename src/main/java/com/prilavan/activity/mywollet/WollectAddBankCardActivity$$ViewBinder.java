/*
 * Binds the five views of the add-bank-card screen into WollectAddBankCardActivity's fields and
 * clears them again. bind runs each lookup in the order the fields are declared. unbind sets the
 * same five fields back to null.
 */
package com.prilavan.activity.mywollet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class WollectAddBankCardActivity$$ViewBinder<T extends WollectAddBankCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source with findRequiredView, which throws if the layout lacks
   * that id. castView then casts it to the field's declared type, an ImageView, EditText or
   * TextView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wollet_Back, "field 'wollet_Back'");
    target.wollet_Back = finder.castView(view, R.id.wollet_Back, "field 'wollet_Back'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'edit_name'");
    target.edit_name = finder.castView(view, R.id.edit_name, "field 'edit_name'");
    view = finder.findRequiredView(source, R.id.edit_card, "field 'edit_card'");
    target.edit_card = finder.castView(view, R.id.edit_card, "field 'edit_card'");
    view = finder.findRequiredView(source, R.id.shuoming, "field 'shuoming'");
    target.shuoming = finder.castView(view, R.id.shuoming, "field 'shuoming'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
  }

  /**
   * Nulls the fields so the activity no longer holds the views; any listener that reads them after
   * this would fail.
   */
  @Override public void unbind(T target) {
    target.wollet_Back = null;
    target.edit_name = null;
    target.edit_card = null;
    target.shuoming = null;
    target.next = null;
  }
}
