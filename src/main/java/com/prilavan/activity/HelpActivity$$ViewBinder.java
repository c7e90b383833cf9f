/*
 * Connects the four view fields of HelpActivity to views in its layout and later clears them. bind
 * looks up each view by resource id and casts it to the field's declared type, and unbind sets
 * every field back to null so the activity no longer holds the views.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so an id missing from the layout makes binding fail
   * with a message naming the field, rather than leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
    target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
    view = finder.findRequiredView(source, R.id.rl_btnBack, "field 'rl_btnBack'");
    target.rl_btnBack = finder.castView(view, R.id.rl_btnBack, "field 'rl_btnBack'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.center_content = null;
    target.rl_bg = null;
    target.rl_btnBack = null;
  }
}
