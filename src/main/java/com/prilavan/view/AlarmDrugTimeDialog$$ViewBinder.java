/*
 * Connects the time dialog's cancel button, confirm button and three wheels to the dialog's fields
 * by view id, and clears them again on unbind. Each lookup goes through findRequiredView and then
 * castView, so a missing id or a view of the wrong type stops binding with an error that names the
 * field.
 */
package com.prilavan.view;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.weigan.loopview.LoopView;

public class AlarmDrugTimeDialog$$ViewBinder<T extends AlarmDrugTimeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_time_no, "field 'dialog_time_no'");
    target.dialog_time_no = finder.castView(view, R.id.dialog_time_no, "field 'dialog_time_no'");
    view = finder.findRequiredView(source, R.id.dialog_time_sure, "field 'dialog_time_sure'");
    target.dialog_time_sure = finder.castView(view, R.id.dialog_time_sure, "field 'dialog_time_sure'");
    view = finder.findRequiredView(source, R.id.dialog_time_loop1, "field 'dialog_time_loop1'");
    target.dialog_time_loop1 = finder.castView(view, R.id.dialog_time_loop1, "field 'dialog_time_loop1'");
    view = finder.findRequiredView(source, R.id.dialog_time_loop2, "field 'dialog_time_loop2'");
    target.dialog_time_loop2 = finder.castView(view, R.id.dialog_time_loop2, "field 'dialog_time_loop2'");
    view = finder.findRequiredView(source, R.id.dialog_time_loop3, "field 'dialog_time_loop3'");
    target.dialog_time_loop3 = finder.castView(view, R.id.dialog_time_loop3, "field 'dialog_time_loop3'");
  }

  /**
   * Drops the dialog's references to all five views; the dialog must not use them after this.
   */
  @Override public void unbind(T target) {
    target.dialog_time_no = null;
    target.dialog_time_sure = null;
    target.dialog_time_loop1 = null;
    target.dialog_time_loop2 = null;
    target.dialog_time_loop3 = null;
  }
}
