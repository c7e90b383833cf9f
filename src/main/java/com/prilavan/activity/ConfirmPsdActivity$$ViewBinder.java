/*
 * Looks up the eight views of the password-reset screen in the given source and assigns each one
 * to the matching field of a ConfirmPsdActivity, then clears those fields again on unbind. Each
 * view goes through findRequiredView and castView with the field's type. A missing id or a view of
 * the wrong class therefore throws while binding, not later when the activity touches the field.
 * unbind sets every field back to null so the target no longer holds its views.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class ConfirmPsdActivity$$ViewBinder<T extends ConfirmPsdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and cast in a fixed order; the description string names the field in
   * the exception message if that lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.confirm_complete, "field 'confirm_complete'");
    target.confirm_complete = (Button) finder.castView(view, R.id.confirm_complete, "field 'confirm_complete'");
    view = finder.findRequiredView(source, R.id.regeist_tv_quxiao, "field 'regeist_tv_quxiao'");
    target.regeist_tv_quxiao = (RelativeLayout) finder.castView(view, R.id.regeist_tv_quxiao, "field 'regeist_tv_quxiao'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = (TextView) finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.regeist_tv_hulue, "field 'regeist_tv_hulue'");
    target.regeist_tv_hulue = (TextView) finder.castView(view, R.id.regeist_tv_hulue, "field 'regeist_tv_hulue'");
    // Both password fields are bound as EditText; the activity reads their text to validate and
    // send the new password.
    view = finder.findRequiredView(source, R.id.password_input, "field 'password_input'");
    target.password_input = (EditText) finder.castView(view, R.id.password_input, "field 'password_input'");
    view = finder.findRequiredView(source, R.id.password_input_again, "field 'password_input_again'");
    target.password_input_again = (EditText) finder.castView(view, R.id.password_input_again, "field 'password_input_again'");
    view = finder.findRequiredView(source, R.id.title_bg, "field 'title_bg'");
    target.title_bg = (RelativeLayout) finder.castView(view, R.id.title_bg, "field 'title_bg'");
    // The overlay layout is bound here; the activity shows it while the reset request is in
    // flight.
    view = finder.findRequiredView(source, R.id.mengban, "field 'mengban'");
    target.mengban = (RelativeLayout) finder.castView(view, R.id.mengban, "field 'mengban'");
  }

  /**
   * Clears exactly the eight fields that bind assigned; after this, any access to them from the
   * activity is null.
   */
  @Override public void unbind(T target) {
    target.confirm_complete = null;
    target.regeist_tv_quxiao = null;
    target.center_content = null;
    target.regeist_tv_hulue = null;
    target.password_input = null;
    target.password_input_again = null;
    target.title_bg = null;
    target.mengban = null;
  }
}
