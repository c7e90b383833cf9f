/*
 * Connects the four views of AlarmDrugCountDialog to its fields. bind finds each required view by
 * id in source, casts it to the field's type and stores it on the target. unbind sets the same
 * four fields back to null.
 */
package com.prilavan.view;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.weigan.loopview.LoopView;

public class AlarmDrugCountDialog$$ViewBinder<T extends AlarmDrugCountDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the quoted field, if the inflated layout lacks the id,
        // so bind only works after setContentView has run.
        target.dialog_count_no = finder.castView((View) finder.findRequiredView(source, R.id.dialog_count_no, "field 'dialog_count_no'"), R.id.dialog_count_no, "field 'dialog_count_no'");
        target.dialog_count_sure = finder.castView((View) finder.findRequiredView(source, R.id.dialog_count_sure, "field 'dialog_count_sure'"), R.id.dialog_count_sure, "field 'dialog_count_sure'");
        target.dialog_count_loop1 = finder.castView((View) finder.findRequiredView(source, R.id.dialog_count_loop1, "field 'dialog_count_loop1'"), R.id.dialog_count_loop1, "field 'dialog_count_loop1'");
        target.dialog_count_loop2 = finder.castView((View) finder.findRequiredView(source, R.id.dialog_count_loop2, "field 'dialog_count_loop2'"), R.id.dialog_count_loop2, "field 'dialog_count_loop2'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the dialog's view fields are null, so the dialog's click and wheel code
        // must not run again until views are bound anew.
        target.dialog_count_no = null;
        target.dialog_count_sure = null;
        target.dialog_count_loop1 = null;
        target.dialog_count_loop2 = null;
    }
}
