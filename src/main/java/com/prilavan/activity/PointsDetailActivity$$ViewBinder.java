/*
 * Connects four views of the points-detail layout to fields of a PointsDetailActivity and clears
 * them again. bind looks up each id in the source through the ButterKnife finder and casts it to
 * the field's type. The "required" lookup means every id must be present in the layout. unbind
 * sets the same four fields to null. bind has to run before the activity uses any of these fields.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.prilavan.view.SwipeRefreshLoadingLayout;

public class PointsDetailActivity$$ViewBinder<T extends PointsDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The description string passed with each lookup names the target field, so a lookup or cast
     * problem can be traced to the field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pointsdetail_Back, "field 'pointsdetail_Back'");
        target.pointsdetail_Back = finder.castView(view, R.id.pointsdetail_Back, "field 'pointsdetail_Back'");
        view = finder.findRequiredView(source, R.id.detail_listview, "field 'detail_listview'");
        target.detail_listview = finder.castView(view, R.id.detail_listview, "field 'detail_listview'");
        view = finder.findRequiredView(source, R.id.points_select, "field 'points_select'");
        target.points_select = finder.castView(view, R.id.points_select, "field 'points_select'");
        view = finder.findRequiredView(source, R.id.detail_swipe, "field 'swipeRefreshLoadingLayout'");
        target.swipeRefreshLoadingLayout = finder.castView(view, R.id.detail_swipe, "field 'swipeRefreshLoadingLayout'");
    }

    /**
     * Only references are dropped here; listeners set on the views stay attached to them.
     */
    @Override public void unbind(T target) {
        target.pointsdetail_Back = null;
        target.detail_listview = null;
        target.points_select = null;
        target.swipeRefreshLoadingLayout = null;
    }
}
