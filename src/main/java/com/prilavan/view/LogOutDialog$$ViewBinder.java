/*
 * Binds the confirm and cancel text views of the logout layout into the dialog's fields by id,
 * raising an error through the finder if either is missing. unbind nulls both fields.
 */
package com.prilavan.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class LogOutDialog$$ViewBinder<T extends com.prilavan.view.LogOutDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view = finder.findRequiredView(source, R.id.no, "field 'no'");
    target.no = finder.castView(view, R.id.no, "field 'no'");
  }

  @Override public void unbind(T target) {
    target.next = null;
    target.no = null;
  }
}
