/*
 * Wires the four views of WolletPassWordActivity for ButterKnife: bind looks each id up and casts
 * it into the target's matching field, and unbind clears those same fields after teardown.
 */
package com.prilavan.activity.mywollet;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class WolletPassWordActivity$$ViewBinder<T extends WolletPassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for every id, so a layout lacking any of them fails here with the
    // quoted field description rather than leaving a field null.
    view = finder.findRequiredView(source, R.id.password_back, "field 'password_back'");
    target.password_back = finder.castView(view, R.id.password_back, "field 'password_back'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.password_content, "field 'password_content'");
    target.password_content = finder.castView(view, R.id.password_content, "field 'password_content'");
    view = finder.findRequiredView(source, R.id.pswView, "field 'pswView'");
    target.pswView = finder.castView(view, R.id.pswView, "field 'pswView'");
  }

  @Override
  public void unbind(T target) {
    target.password_back = null;
    target.center_content = null;
    target.password_content = null;
    target.pswView = null;
  }
}
