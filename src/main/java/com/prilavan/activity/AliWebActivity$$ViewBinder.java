/*
 * Connects AliWebActivity's annotated fields to its layout: bind looks up the webview and Back
 * views by id, fails with the quoted field name if one is missing, and casts them into the target;
 * unbind clears both fields to null.
 */
package com.prilavan.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class AliWebActivity$$ViewBinder<T extends AliWebActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.Back, "field 'Back'");
    target.Back = finder.castView(view, R.id.Back, "field 'Back'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
    target.Back = null;
  }
}
