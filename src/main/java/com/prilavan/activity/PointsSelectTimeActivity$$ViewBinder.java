/*
 * Connects five views of the month-picker layout to fields of a PointsSelectTimeActivity: the back
 * image, the year wheel, the month wheel, the text showing the chosen month, and the submit
 * button. bind finds each id in the source through the ButterKnife finder and casts it to the
 * field's type. Each lookup is required, so every id must exist. unbind nulls the same five
 * fields.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.weigan.loopview.LoopView;

public class PointsSelectTimeActivity$$ViewBinder<T extends PointsSelectTimeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.points_select_time_Back, "field 'points_select_time_Back'");
        target.points_select_time_Back = finder.castView(view, R.id.points_select_time_Back, "field 'points_select_time_Back'");
        view = finder.findRequiredView(source, R.id.select_time_year, "field 'select_time_year'");
        target.select_time_year = finder.castView(view, R.id.select_time_year, "field 'select_time_year'");
        view = finder.findRequiredView(source, R.id.select_time_month, "field 'select_time_month'");
        target.select_time_month = finder.castView(view, R.id.select_time_month, "field 'select_time_month'");
        view = finder.findRequiredView(source, R.id.selevt_time_text, "field 'selevt_time_text'");
        target.selevt_time_text = finder.castView(view, R.id.selevt_time_text, "field 'selevt_time_text'");
        view = finder.findRequiredView(source, R.id.select_time_btn, "field 'select_time_btn'");
        target.select_time_btn = finder.castView(view, R.id.select_time_btn, "field 'select_time_btn'");
    }

    /**
     * Only the field references are cleared; listeners set on the wheels and buttons remain on the
     * views.
     */
    @Override public void unbind(T target) {
        target.points_select_time_Back = null;
        target.select_time_year = null;
        target.select_time_month = null;
        target.selevt_time_text = null;
        target.select_time_btn = null;
    }
}
