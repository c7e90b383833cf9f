/*
 * Connects PaySuccessActivity's pay_success and pay_fail button fields to their layout views by
 * id, and nulls both fields on unbind.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class PaySuccessActivity$$ViewBinder<T extends com.prilavan.activity.PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so a layout lacking either id fails at bind time, naming the
    // quoted field.
    view = finder.findRequiredView(source, R.id.pay_success, "field 'pay_success'");
    target.pay_success = (Button) finder.castView(view, R.id.pay_success, "field 'pay_success'");
    view = finder.findRequiredView(source, R.id.pay_fail, "field 'pay_fail'");
    target.pay_fail = (Button) finder.castView(view, R.id.pay_fail, "field 'pay_fail'");
  }

  @Override public void unbind(T target) {
    target.pay_success = null;
    target.pay_fail = null;
  }
}
