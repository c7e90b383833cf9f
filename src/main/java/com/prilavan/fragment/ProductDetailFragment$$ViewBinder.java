/*
 * Attaches ProductDetailFragment's productWeb field to the WebView with id productWeb when bind
 * runs, failing if that view is missing or of another type, and sets the field back to null in
 * unbind.
 */
package com.prilavan.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class ProductDetailFragment$$ViewBinder<T extends ProductDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.productWeb, "field 'productWeb'");
    target.productWeb = finder.<WebView>castView(view, R.id.productWeb, "field 'productWeb'");
  }

  @Override public void unbind(T target) {
    target.productWeb = null;
  }
}
