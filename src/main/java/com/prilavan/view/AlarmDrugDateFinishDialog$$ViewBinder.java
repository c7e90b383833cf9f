/*
 * Connects the five views of AlarmDrugDateFinishDialog to its fields: a cancel button, a confirm
 * button and three wheels that the dialog fills with year, month and day labels. bind looks each
 * view up by id in source, casts it to the field's type and stores it on the target. unbind sets
 * the same five fields back to null.
 */
package com.prilavan.view;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.weigan.loopview.LoopView;

public class AlarmDrugDateFinishDialog$$ViewBinder<T extends AlarmDrugDateFinishDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The layout ids use lower-case finish while the fields use Finish; the quoted strings
        // only label the exception thrown when a required view is missing.
        target.dialog_date_Finish_no = finder.castView((View) finder.findRequiredView(source, R.id.dialog_date_finish_no, "field 'dialog_date_Finish_no'"), R.id.dialog_date_finish_no, "field 'dialog_date_Finish_no'");
        target.dialog_date_Finish_sure = finder.castView((View) finder.findRequiredView(source, R.id.dialog_date_finish_sure, "field 'dialog_date_Finish_sure'"), R.id.dialog_date_finish_sure, "field 'dialog_date_Finish_sure'");
        target.dialog_date_Finish_loop1 = finder.castView((View) finder.findRequiredView(source, R.id.dialog_date_finish_loop1, "field 'dialog_date_Finish_loop1'"), R.id.dialog_date_finish_loop1, "field 'dialog_date_Finish_loop1'");
        target.dialog_date_Finish_loop2 = finder.castView((View) finder.findRequiredView(source, R.id.dialog_date_finish_loop2, "field 'dialog_date_Finish_loop2'"), R.id.dialog_date_finish_loop2, "field 'dialog_date_Finish_loop2'");
        target.dialog_date_Finish_loop3 = finder.castView((View) finder.findRequiredView(source, R.id.dialog_date_finish_loop3, "field 'dialog_date_Finish_loop3'"), R.id.dialog_date_finish_loop3, "field 'dialog_date_Finish_loop3'");
    }

    @Override
    public void unbind(T target) {
        target.dialog_date_Finish_no = null;
        target.dialog_date_Finish_sure = null;
        target.dialog_date_Finish_loop1 = null;
        target.dialog_date_Finish_loop2 = null;
        target.dialog_date_Finish_loop3 = null;
    }
}
