/*
 * Binds the ten view fields of PointsAllContentActivity to views in its inflated layout, and
 * releases them again. bind finds each id in the source through the ButterKnife finder, casts the
 * view to the field's declared type and stores it on the target. unbind sets the same ten fields
 * back to null. The activity calls ButterKnife.bind right after setContentView, so these fields
 * are filled before any other code in onCreate reads them.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

/**
 * The bound T accepts the activity or any subclass, so one binder serves both.
 */
public class PointsAllContentActivity$$ViewBinder<T extends PointsAllContentActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is absent from the source, and names the quoted field in
     * its message, so a layout that lacks one of these ids fails here rather than leaving a null
     * field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each value is used by the cast on the next
        // line.
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        // castView infers the target type from the field, so a view of a different class fails at
        // this step rather than later in the activity.
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
        target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
        view = finder.findRequiredView(source, R.id.all_content_img, "field 'all_content_img'");
        target.all_content_img = finder.castView(view, R.id.all_content_img, "field 'all_content_img'");
        view = finder.findRequiredView(source, R.id.all_content_introduction, "field 'all_content_introduction'");
        target.all_content_introduction = finder.castView(view, R.id.all_content_introduction, "field 'all_content_introduction'");
        view = finder.findRequiredView(source, R.id.all_content_where_title, "field 'all_content_where_title'");
        target.all_content_where_title = finder.castView(view, R.id.all_content_where_title, "field 'all_content_where_title'");
        view = finder.findRequiredView(source, R.id.all_content_where, "field 'all_content_where'");
        target.all_content_where = finder.castView(view, R.id.all_content_where, "field 'all_content_where'");
        view = finder.findRequiredView(source, R.id.all_content_date, "field 'all_content_date'");
        target.all_content_date = finder.castView(view, R.id.all_content_date, "field 'all_content_date'");
        view = finder.findRequiredView(source, R.id.all_content_hint, "field 'all_content_hint'");
        target.all_content_hint = finder.castView(view, R.id.all_content_hint, "field 'all_content_hint'");
        view = finder.findRequiredView(source, R.id.all_content_money, "field 'all_content_money'");
        target.all_content_money = finder.castView(view, R.id.all_content_money, "field 'all_content_money'");
        view = finder.findRequiredView(source, R.id.next, "field 'next'");
        target.next = finder.castView(view, R.id.next, "field 'next'");
    }

    /**
     * Clears exactly the fields that bind set; after this, any access to them in the activity
     * reads null.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.center_content = null;
        target.all_content_img = null;
        target.all_content_introduction = null;
        target.all_content_where_title = null;
        target.all_content_where = null;
        target.all_content_date = null;
        target.all_content_hint = null;
        target.all_content_money = null;
        target.next = null;
    }
}
