/*
 * Connects the view fields of PointsOrderContentActivity to the views in its content. bind looks
 * up each id through the Finder, casts the view to the field's type and stores it on the target.
 * unbind later clears the same eleven fields to null, so the activity no longer holds references
 * to those views.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

/**
 * T is bounded to the activity so that bind and unbind can read and write its package-private view
 * fields directly; both classes share the com.prilavan.activity package.
 */
public class PointsOrderContentActivity$$ViewBinder<T extends com.prilavan.activity.PointsOrderContentActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails during
     * binding instead of leaving a null field behind. The quoted string only names the field in
     * that failure's message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every pair of lines follows the same pattern: find the view by id into the reused local,
        // then cast it to the field's declared type (ImageView or TextView) and assign it.
        view = finder.findRequiredView(source, R.id.points_order_Back, "field 'points_order_Back'");
        target.points_order_Back = finder.castView(view, R.id.points_order_Back, "field 'points_order_Back'");
        view = finder.findRequiredView(source, R.id.order_content_img, "field 'order_content_img'");
        target.order_content_img = finder.castView(view, R.id.order_content_img, "field 'order_content_img'");
        view = finder.findRequiredView(source, R.id.order_content_name, "field 'order_content_name'");
        target.order_content_name = finder.castView(view, R.id.order_content_name, "field 'order_content_name'");
        view = finder.findRequiredView(source, R.id.order_content_card, "field 'order_content_card'");
        target.order_content_card = finder.castView(view, R.id.order_content_card, "field 'order_content_card'");
        view = finder.findRequiredView(source, R.id.order_content_kami, "field 'order_content_kami'");
        target.order_content_kami = finder.castView(view, R.id.order_content_kami, "field 'order_content_kami'");
        view = finder.findRequiredView(source, R.id.order_content_money, "field 'order_content_money'");
        target.order_content_money = finder.castView(view, R.id.order_content_money, "field 'order_content_money'");
        view = finder.findRequiredView(source, R.id.order_content_points, "field 'order_content_points'");
        target.order_content_points = finder.castView(view, R.id.order_content_points, "field 'order_content_points'");
        view = finder.findRequiredView(source, R.id.order_content_time, "field 'order_content_time'");
        target.order_content_time = finder.castView(view, R.id.order_content_time, "field 'order_content_time'");
        view = finder.findRequiredView(source, R.id.kahao, "field 'kahao'");
        target.kahao = finder.castView(view, R.id.kahao, "field 'kahao'");
        view = finder.findRequiredView(source, R.id.kami, "field 'kami'");
        target.kami = finder.castView(view, R.id.kami, "field 'kami'");
        // The id d feeds the field priceLabel, but the description string still names 'd', so a
        // failure for this view reports the id name rather than the field name.
        view = finder.findRequiredView(source, R.id.d, "field 'd'");
        target.priceLabel = finder.castView(view, R.id.d, "field 'd'");
    }

    /**
     * Clears every field that bind set, in the same order. After this call the activity must not
     * touch these fields until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.points_order_Back = null;
        target.order_content_img = null;
        target.order_content_name = null;
        target.order_content_card = null;
        target.order_content_kami = null;
        target.order_content_money = null;
        target.order_content_points = null;
        target.order_content_time = null;
        target.kahao = null;
        target.kami = null;
        target.priceLabel = null;
    }
}
