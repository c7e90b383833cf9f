/*
 * Copies the three views FenLeiContentFragment declares with @Bind (re_content, btnBack,
 * center_content) from the inflated layout into its fields, and clears them again. bind uses
 * findRequiredView, so a missing id fails during binding instead of leaving a null field.
 */
package com.prilavan.fragment.childfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class FenLeiContentFragment$$ViewBinder<T extends FenLeiContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.re_content, "field 're_content'");
    target.re_content = finder.castView(view, R.id.re_content, "field 're_content'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
  }

  /**
   * Nulls every field that bind set, so the fragment stops holding the views of its destroyed
   * layout.
   */
  @Override public void unbind(T target) {
    target.re_content = null;
    target.btnBack = null;
    target.center_content = null;
  }
}
