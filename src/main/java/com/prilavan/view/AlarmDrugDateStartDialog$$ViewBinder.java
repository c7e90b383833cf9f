/*
 * Wires the five views of the start-date dialog's layout into the dialog's fields, and clears them
 * again. bind looks up each view by id in the source and casts it to the field's type. unbind sets
 * every one of those fields back to null, so the dialog keeps no references to the views
 * afterwards.
 */
package com.prilavan.view;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.weigan.loopview.LoopView;

public class AlarmDrugDateStartDialog$$ViewBinder<T extends AlarmDrugDateStartDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the inflated layout, and castView fails if
    // the view is not the field's type; the quoted text names the field in either error.
    view = finder.findRequiredView(source, R.id.dialog_date_start_no, "field 'dialog_date_start_no'");
    target.dialog_date_start_no = finder.castView(view, R.id.dialog_date_start_no, "field 'dialog_date_start_no'");
    view = finder.findRequiredView(source, R.id.dialog_date_start_sure, "field 'dialog_date_start_sure'");
    target.dialog_date_start_sure = finder.castView(view, R.id.dialog_date_start_sure, "field 'dialog_date_start_sure'");
    view = finder.findRequiredView(source, R.id.dialog_date_start_loop1, "field 'dialog_date_start_loop1'");
    target.dialog_date_start_loop1 = finder.castView(view, R.id.dialog_date_start_loop1, "field 'dialog_date_start_loop1'");
    view = finder.findRequiredView(source, R.id.dialog_date_start_loop2, "field 'dialog_date_start_loop2'");
    target.dialog_date_start_loop2 = finder.castView(view, R.id.dialog_date_start_loop2, "field 'dialog_date_start_loop2'");
    view = finder.findRequiredView(source, R.id.dialog_date_start_loop3, "field 'dialog_date_start_loop3'");
    target.dialog_date_start_loop3 = finder.castView(view, R.id.dialog_date_start_loop3, "field 'dialog_date_start_loop3'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the five fields that bind filled, so the dialog's code must not touch them
    // after this.
    target.dialog_date_start_no = null;
    target.dialog_date_start_sure = null;
    target.dialog_date_start_loop1 = null;
    target.dialog_date_start_loop2 = null;
    target.dialog_date_start_loop3 = null;
  }
}
