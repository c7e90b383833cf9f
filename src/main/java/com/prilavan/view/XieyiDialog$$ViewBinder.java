/*
 * Copies the scroll view, web view, countdown button and close button of a XieyiDialog into its
 * fields when ButterKnife.bind runs, and nulls those four fields in unbind.
 */
package com.prilavan.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class XieyiDialog$$ViewBinder<T extends XieyiDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sbsv, "field 'sbsv'");
    target.sbsv = finder.castView(view, R.id.sbsv, "field 'sbsv'");
    view = finder.findRequiredView(source, R.id.wv, "field 'wv'");
    target.wv = finder.castView(view, R.id.wv, "field 'wv'");
    // The countdown runnable writes to this field, so it must be bound before onCreate posts the
    // first tick.
    view = finder.findRequiredView(source, R.id.btn_daojishi, "field 'btn_daojishi'");
    target.btn_daojishi = finder.castView(view, R.id.btn_daojishi, "field 'btn_daojishi'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btn_close'");
    target.btn_close = finder.castView(view, R.id.btn_close, "field 'btn_close'");
  }

  @Override public void unbind(T target) {
    target.sbsv = null;
    target.wv = null;
    target.btn_daojishi = null;
    target.btn_close = null;
  }
}
