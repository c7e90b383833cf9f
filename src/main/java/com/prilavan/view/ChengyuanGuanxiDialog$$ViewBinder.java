/*
 * Binds the relationship dialog's cancel button, confirm button and single wheel from the layout
 * into the dialog's fields. Binding fails with the field's name if a view is missing or of the
 * wrong type. unbind sets all three fields back to null.
 */
package com.prilavan.view;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.weigan.loopview.LoopView;

public class ChengyuanGuanxiDialog$$ViewBinder<T extends ChengyuanGuanxiDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_count_no, "field 'dialog_count_no'");
    target.dialog_count_no = finder.castView(view, R.id.dialog_count_no, "field 'dialog_count_no'");
    view = finder.findRequiredView(source, R.id.dialog_count_sure, "field 'dialog_count_sure'");
    target.dialog_count_sure = finder.castView(view, R.id.dialog_count_sure, "field 'dialog_count_sure'");
    view = finder.findRequiredView(source, R.id.dialog_count_loop1, "field 'dialog_count_loop1'");
    target.dialog_count_loop1 = finder.castView(view, R.id.dialog_count_loop1, "field 'dialog_count_loop1'");
  }

  @Override public void unbind(T target) {
    target.dialog_count_no = null;
    target.dialog_count_sure = null;
    target.dialog_count_loop1 = null;
  }
}
