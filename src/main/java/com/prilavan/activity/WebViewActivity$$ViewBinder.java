/*
 * Binds the two annotated views of WebViewActivity: bind looks each one up in the source by
 * resource id and casts it into the target's field, and unbind sets both fields back to null.
 */
package com.prilavan.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class WebViewActivity$$ViewBinder<T extends com.prilavan.activity.WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails, quoting the given field description, if the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.webciew, "field 'webview'");
    target.webview = finder.castView(view, R.id.webciew, "field 'webview'");
    view = finder.findRequiredView(source, R.id.points_order_Back, "field 'points_order_Back'");
    target.points_order_Back = finder.castView(view, R.id.points_order_Back, "field 'points_order_Back'");
  }

  @Override
  public void unbind(T target) {
    target.webview = null;
    target.points_order_Back = null;
  }
}
