/*
 * Fills the view fields of AboutUsActivity from their resource IDs and clears them again. bind
 * looks up each required view in the source, which fails if the ID is absent, and casts it to the
 * field's type. unbind sets the same eight fields back to null so the activity no longer holds
 * those views.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

 public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup; the string passed with each ID names the field
    // it is meant for.
    View view;
    view = finder.findRequiredView(source, R.id.aboutUsBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.aboutUsBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.function, "field 'function'");
    target.function = finder.castView(view, R.id.function, "field 'function'");
    view = finder.findRequiredView(source, R.id.help, "field 'help'");
    target.help = finder.castView(view, R.id.help, "field 'help'");
    view = finder.findRequiredView(source, R.id.feedback, "field 'feedback'");
    target.feedback = finder.castView(view, R.id.feedback, "field 'feedback'");
    view = finder.findRequiredView(source, R.id.verson, "field 'verson'");
    target.verson = finder.castView(view, R.id.verson, "field 'verson'");
    view = finder.findRequiredView(source, R.id.banben, "field 'banben'");
    target.banben = finder.castView(view, R.id.banben, "field 'banben'");
    view = finder.findRequiredView(source, R.id.tv_tishi, "field 'tv_tishi'");
    target.tv_tishi = finder.castView(view, R.id.tv_tishi, "field 'tv_tishi'");
  }

  /**
   * Must mirror bind field for field; a field bound there but not cleared here would keep its view
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.center_content = null;
    target.function = null;
    target.help = null;
    target.feedback = null;
    target.verson = null;
    target.banben = null;
    target.tv_tishi = null;
  }
}
