/*
 * Binds the six views of the month, day, hour and minute picker layout into the dialog's fields,
 * and nulls them all on unbind so the dialog drops the references. Each wheel field is found by
 * its dialog_date_start id, while the quoted text carries the field's own name.
 */
package com.prilavan.view;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.weigan.loopview.LoopView;

public class JianCeTimeDialog$$ViewBinder<T extends com.prilavan.view.JianCeTimeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_date_start_no, "field 'dialog_date_start_no'");
    target.dialog_date_start_no = finder.castView(view, R.id.dialog_date_start_no, "field 'dialog_date_start_no'");
    view = finder.findRequiredView(source, R.id.dialog_date_start_sure, "field 'dialog_date_start_sure'");
    target.dialog_date_start_sure = finder.castView(view, R.id.dialog_date_start_sure, "field 'dialog_date_start_sure'");
    // Only the id argument decides which view is taken. The quoted text is used only in the error
    // raised when that id is missing from the layout.
    view = finder.findRequiredView(source, R.id.dialog_date_start_loop2, "field 'dialog_time_loop2'");
    target.dialog_time_loop2 = finder.castView(view, R.id.dialog_date_start_loop2, "field 'dialog_time_loop2'");
    view = finder.findRequiredView(source, R.id.dialog_date_start_loop3, "field 'dialog_time_loop3'");
    target.dialog_time_loop3 = finder.castView(view, R.id.dialog_date_start_loop3, "field 'dialog_time_loop3'");
    // If the layout has fewer than four wheels, binding fails at the first missing one.
    view = finder.findRequiredView(source, R.id.dialog_date_start_loop4, "field 'dialog_time_loop4'");
    target.dialog_time_loop4 = finder.castView(view, R.id.dialog_date_start_loop4, "field 'dialog_time_loop4'");
    view = finder.findRequiredView(source, R.id.dialog_date_start_loop5, "field 'dialog_time_loop5'");
    target.dialog_time_loop5 = finder.castView(view, R.id.dialog_date_start_loop5, "field 'dialog_time_loop5'");
  }

  @Override public void unbind(T target) {
    target.dialog_date_start_no = null;
    target.dialog_date_start_sure = null;
    target.dialog_time_loop2 = null;
    target.dialog_time_loop3 = null;
    target.dialog_time_loop4 = null;
    target.dialog_time_loop5 = null;
  }
}
