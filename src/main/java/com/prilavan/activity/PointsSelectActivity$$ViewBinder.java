/*
 * Connects four views of the points search layout to fields of a PointsSelectActivity: back image,
 * search field, button and the time row. bind finds each id in the source through the ButterKnife
 * finder and casts it to the field's type. A required lookup means each id must be present. unbind
 * nulls the same four fields. The activity's listeners may only be set after bind has run.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class PointsSelectActivity$$ViewBinder<T extends PointsSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.points_select_Back, "field 'points_select_Back'");
        target.points_select_Back = finder.castView(view, R.id.points_select_Back, "field 'points_select_Back'");
        view = finder.findRequiredView(source, R.id.points_select_search, "field 'points_select_search'");
        target.points_select_search = finder.castView(view, R.id.points_select_search, "field 'points_select_search'");
        view = finder.findRequiredView(source, R.id.points_select_btn, "field 'points_select_btn'");
        target.points_select_btn = finder.castView(view, R.id.points_select_btn, "field 'points_select_btn'");
        view = finder.findRequiredView(source, R.id.rel, "field 'rel'");
        target.rel = finder.castView(view, R.id.rel, "field 'rel'");
    }

    /**
     * Only the references are cleared; click listeners set on the views are not removed.
     */
    @Override public void unbind(T target) {
        target.points_select_Back = null;
        target.points_select_search = null;
        target.points_select_btn = null;
        target.rel = null;
    }
}
