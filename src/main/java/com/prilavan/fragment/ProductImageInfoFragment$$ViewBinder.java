/*
 * Connects ProductImageInfoFragment's WebView field to the view with its id, and clears it again.
 */
package com.prilavan.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class ProductImageInfoFragment$$ViewBinder<T extends ProductImageInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.productImageInfo, "field 'productImageInfo'");
    target.productImageInfo = (WebView) finder.castView(view, R.id.productImageInfo, "field 'productImageInfo'");
  }

  /**
   * Drops the WebView reference so that the released layout is not kept.
   */
  @Override public void unbind(T target) {
    target.productImageInfo = null;
  }
}
