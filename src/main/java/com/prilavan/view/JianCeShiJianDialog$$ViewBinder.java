/*
 * Wires the four views of the hour and minute picker layout into the dialog's fields, and clears
 * them again. bind looks up each required view by id and casts it to the field's declared type.
 * unbind sets every field back to null so the dialog no longer holds the views.
 */
package com.prilavan.view;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.weigan.loopview.LoopView;

public class JianCeShiJianDialog$$ViewBinder<T extends com.prilavan.view.JianCeShiJianDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is absent, so a layout
    // without this view stops binding here.
    view = finder.findRequiredView(source, R.id.dialog_time_no, "field 'dialog_time_no'");
    target.dialog_time_no = finder.castView(view, R.id.dialog_time_no, "field 'dialog_time_no'");
    view = finder.findRequiredView(source, R.id.dialog_time_sure, "field 'dialog_time_sure'");
    target.dialog_time_sure = finder.castView(view, R.id.dialog_time_sure, "field 'dialog_time_sure'");
    view = finder.findRequiredView(source, R.id.dialog_time_loop2, "field 'dialog_time_loop2'");
    target.dialog_time_loop2 = finder.castView(view, R.id.dialog_time_loop2, "field 'dialog_time_loop2'");
    view = finder.findRequiredView(source, R.id.dialog_time_loop3, "field 'dialog_time_loop3'");
    target.dialog_time_loop3 = finder.castView(view, R.id.dialog_time_loop3, "field 'dialog_time_loop3'");
  }

  @Override public void unbind(T target) {
    target.dialog_time_no = null;
    target.dialog_time_sure = null;
    target.dialog_time_loop2 = null;
    target.dialog_time_loop3 = null;
  }
}
