/*
 * Attaches a YaofangMendianDialog's two buttons and its wheel picker to the dialog's fields by
 * resource id, casting each view to its field's type.
 */
package com.prilavan.view;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.weigan.loopview.LoopView;

public class YaofangMendianDialog$$ViewBinder<T extends YaofangMendianDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup must find its view; the quoted text identifies the field in the error raised
    // when a view is absent or of the wrong type.
    view = finder.findRequiredView(source, R.id.dialog_time_no, "field 'dialog_time_no'");
    target.dialog_time_no = (Button) finder.castView(view, R.id.dialog_time_no, "field 'dialog_time_no'");
    view = finder.findRequiredView(source, R.id.dialog_time_sure, "field 'dialog_time_sure'");
    target.dialog_time_sure = (Button) finder.castView(view, R.id.dialog_time_sure, "field 'dialog_time_sure'");
    view = finder.findRequiredView(source, R.id.dialog_time_loop1, "field 'dialog_time_loop1'");
    target.dialog_time_loop1 = (LoopView) finder.castView(view, R.id.dialog_time_loop1, "field 'dialog_time_loop1'");
  }

  /**
   * Clearing the fields drops the dialog's references to its views.
   */
  @Override public void unbind(T target) {
    target.dialog_time_no = null;
    target.dialog_time_sure = null;
    target.dialog_time_loop1 = null;
  }
}
