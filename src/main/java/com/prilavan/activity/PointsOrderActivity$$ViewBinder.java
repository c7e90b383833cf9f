/*
 * Connects four views of the points-order layout to fields of a PointsOrderActivity: the back
 * image, the pager, the tab strip and the title text. bind finds each id in the source through the
 * ButterKnife finder and casts it to the field's type, and a required lookup means each id must
 * exist. unbind sets the same four fields to null. The activity may only use these fields after
 * bind has run.
 */
package com.prilavan.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class PointsOrderActivity$$ViewBinder<T extends PointsOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.points_order_Back, "field 'points_order_Back'");
        target.points_order_Back = finder.castView(view, R.id.points_order_Back, "field 'points_order_Back'");
        view = finder.findRequiredView(source, R.id.points_order_pager, "field 'points_order_pager'");
        target.points_order_pager = finder.castView(view, R.id.points_order_pager, "field 'points_order_pager'");
        view = finder.findRequiredView(source, R.id.points_order_tab, "field 'points_order_tab'");
        target.points_order_tab = finder.castView(view, R.id.points_order_tab, "field 'points_order_tab'");
        view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
        target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    }

    /**
     * Only the field references are cleared; the views themselves and their listeners are left as
     * they are.
     */
    @Override public void unbind(T target) {
        target.points_order_Back = null;
        target.points_order_pager = null;
        target.points_order_tab = null;
        target.center_content = null;
    }
}
