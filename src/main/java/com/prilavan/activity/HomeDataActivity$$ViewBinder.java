/*
 * Connects the WebView, back image and title text of HomeDataActivity to views found by id, and
 * nulls the three fields again when unbinding.
 */
package com.prilavan.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class HomeDataActivity$$ViewBinder<T extends HomeDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without one of these ids makes binding fail with a message that names the field.
    view = finder.findRequiredView(source, R.id.homedata_web, "field 'homedata_web'");
    target.homedata_web = finder.<WebView>castView(view, R.id.homedata_web, "field 'homedata_web'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.<ImageView>castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.<TextView>castView(view, R.id.center_content, "field 'center_content'");
  }

  @Override public void unbind(T target) {
    target.homedata_web = null;
    target.btnBack = null;
    target.center_content = null;
  }
}
