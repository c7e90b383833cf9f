/*
 * Attaches a XinxiDialog's two buttons and its wheel picker to the dialog's fields by resource id,
 * casting each view to its field's type; unbind sets the same three fields back to null.
 */
package com.prilavan.view;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.weigan.loopview.LoopView;

public class XinxiDialog$$ViewBinder<T extends XinxiDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view, or one of the wrong type, fails here, and the quoted text names the field in
    // the resulting error.
    view = finder.findRequiredView(source, R.id.dialog_date_start_no, "field 'dialog_date_start_no'");
    target.dialog_date_start_no = (Button) finder.castView(view, R.id.dialog_date_start_no, "field 'dialog_date_start_no'");
    view = finder.findRequiredView(source, R.id.dialog_date_start_sure, "field 'dialog_date_start_sure'");
    target.dialog_date_start_sure = (Button) finder.castView(view, R.id.dialog_date_start_sure, "field 'dialog_date_start_sure'");
    view = finder.findRequiredView(source, R.id.dialog_date_start_loop1, "field 'dialog_date_start_loop1'");
    target.dialog_date_start_loop1 = (LoopView) finder.castView(view, R.id.dialog_date_start_loop1, "field 'dialog_date_start_loop1'");
  }

  @Override public void unbind(T target) {
    target.dialog_date_start_no = null;
    target.dialog_date_start_sure = null;
    target.dialog_date_start_loop1 = null;
  }
}
