/*
 * Connects the five views of the SMS verification screen to the fields of a
 * BandCardYanzhengActivity and nulls them on unbind. This gives the activity its back button, code
 * input, next button, tishi text and code_btn.
 */
package com.prilavan.activity.mywollet;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class BandCardYanzhengActivity$$ViewBinder<T extends BandCardYanzhengActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in field order, and a layout without any of these ids makes the lookup
   * throw with the field named in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wollet_Back, "field 'wollet_Back'");
    target.wollet_Back = finder.castView(view, R.id.wollet_Back, "field 'wollet_Back'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'edit_code'");
    target.edit_code = finder.castView(view, R.id.edit_code, "field 'edit_code'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view = finder.findRequiredView(source, R.id.tishi, "field 'tishi'");
    target.tishi = finder.castView(view, R.id.tishi, "field 'tishi'");
    view = finder.findRequiredView(source, R.id.code_btn, "field 'code_btn'");
    target.code_btn = finder.castView(view, R.id.code_btn, "field 'code_btn'");
  }

  @Override public void unbind(T target) {
    target.wollet_Back = null;
    target.edit_code = null;
    target.next = null;
    target.tishi = null;
    target.code_btn = null;
  }
}
