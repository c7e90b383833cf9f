/*
 * Connects JianceReportActivity's view fields to the views of its layout, and lets go of them
 * again. bind looks up each of twenty ids in source, casts the found view to the declared type of
 * the matching field and assigns it. unbind sets those same twenty fields back to null. The
 * lookups go through source, so bind only finds views once the layout is set; that is why the
 * activity calls setContentView before ButterKnife.bind. The activity's fields are
 * package-private, so this class must stay in the same package to write them.
 */
package com.prilavan.activity.jianceactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

/**
 * Generic over T, so a subclass of the activity can use the same binding. Every field assigned in
 * bind is cleared in unbind, one for one.
 */
public class JianceReportActivity$$ViewBinder<T extends JianceReportActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines takes the same two steps. findRequiredView fails, naming the quoted
     * field, if source has no view with that id. castView then turns the View into the field's
     * type and fails if the view is of another class. So a layout change that drops or retypes any
     * of these ids breaks binding at startup, not later on screen.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.user_icons, "field 'user_icons'");
        target.user_icons = finder.castView(view, R.id.user_icons, "field 'user_icons'");
        view = finder.findRequiredView(source, R.id.tv_baogao, "field 'tv_baogao'");
        target.tv_baogao = finder.castView(view, R.id.tv_baogao, "field 'tv_baogao'");
        view = finder.findRequiredView(source, R.id.tv_time_set, "field 'tv_time_set'");
        target.tv_time_set = finder.castView(view, R.id.tv_time_set, "field 'tv_time_set'");
        view = finder.findRequiredView(source, R.id.tv_result_set, "field 'tv_result_set'");
        target.tv_result_set = finder.castView(view, R.id.tv_result_set, "field 'tv_result_set'");
        view = finder.findRequiredView(source, R.id.tv_numerical_set, "field 'tv_numerical_set'");
        target.tv_numerical_set = finder.castView(view, R.id.tv_numerical_set, "field 'tv_numerical_set'");
        view = finder.findRequiredView(source, R.id.tv_numerical_set1, "field 'tv_numerical_set1'");
        target.tv_numerical_set1 = finder.castView(view, R.id.tv_numerical_set1, "field 'tv_numerical_set1'");
        view = finder.findRequiredView(source, R.id.tv_normalArea_set, "field 'tv_normalArea_set'");
        target.tv_normalArea_set = finder.castView(view, R.id.tv_normalArea_set, "field 'tv_normalArea_set'");
        view = finder.findRequiredView(source, R.id.tv_normalArea_set1, "field 'tv_normalArea_set1'");
        target.tv_normalArea_set1 = finder.castView(view, R.id.tv_normalArea_set1, "field 'tv_normalArea_set1'");
        view = finder.findRequiredView(source, R.id.tv_advice_set, "field 'tv_advice_set'");
        target.tv_advice_set = finder.castView(view, R.id.tv_advice_set, "field 'tv_advice_set'");
        // The jiance_ fields are RelativeLayout rows, not text views. The activity only changes
        // their visibility, while the tv_ fields carry the text.
        view = finder.findRequiredView(source, R.id.jiance_numerical1, "field 'jiance_numerical1'");
        target.jiance_numerical1 = finder.castView(view, R.id.jiance_numerical1, "field 'jiance_numerical1'");
        view = finder.findRequiredView(source, R.id.jiance_normalArea1, "field 'jiance_normalArea1'");
        target.jiance_normalArea1 = finder.castView(view, R.id.jiance_normalArea1, "field 'jiance_normalArea1'");
        view = finder.findRequiredView(source, R.id.jiance_numerical2, "field 'jiance_numerical2'");
        target.jiance_numerical2 = finder.castView(view, R.id.jiance_numerical2, "field 'jiance_numerical2'");
        view = finder.findRequiredView(source, R.id.tv_numerical_set2, "field 'tv_numerical_set2'");
        target.tv_numerical_set2 = finder.castView(view, R.id.tv_numerical_set2, "field 'tv_numerical_set2'");
        view = finder.findRequiredView(source, R.id.jiance_result1, "field 'jiance_result1'");
        target.jiance_result1 = finder.castView(view, R.id.jiance_result1, "field 'jiance_result1'");
        view = finder.findRequiredView(source, R.id.jiance_result2, "field 'jiance_result2'");
        target.jiance_result2 = finder.castView(view, R.id.jiance_result2, "field 'jiance_result2'");
        view = finder.findRequiredView(source, R.id.tv_result_set1, "field 'tv_result_set1'");
        target.tv_result_set1 = finder.castView(view, R.id.tv_result_set1, "field 'tv_result_set1'");
        view = finder.findRequiredView(source, R.id.tv_result_set2, "field 'tv_result_set2'");
        target.tv_result_set2 = finder.castView(view, R.id.tv_result_set2, "field 'tv_result_set2'");
        view = finder.findRequiredView(source, R.id.jiance_normalArea2, "field 'jiance_normalArea2'");
        target.jiance_normalArea2 = finder.castView(view, R.id.jiance_normalArea2, "field 'jiance_normalArea2'");
        view = finder.findRequiredView(source, R.id.tv_normalArea_set2, "field 'tv_normalArea_set2'");
        target.tv_normalArea_set2 = finder.castView(view, R.id.tv_normalArea_set2, "field 'tv_normalArea_set2'");
    }

    /**
     * Clearing every field drops the activity's references to its views. After this, any use of
     * these fields in the activity throws a NullPointerException.
     */
    @Override public void unbind(T target) {
        target.btnBack = null;
        target.user_icons = null;
        target.tv_baogao = null;
        target.tv_time_set = null;
        target.tv_result_set = null;
        target.tv_numerical_set = null;
        target.tv_numerical_set1 = null;
        target.tv_normalArea_set = null;
        target.tv_normalArea_set1 = null;
        target.tv_advice_set = null;
        target.jiance_numerical1 = null;
        target.jiance_normalArea1 = null;
        target.jiance_numerical2 = null;
        target.tv_numerical_set2 = null;
        target.jiance_result1 = null;
        target.jiance_result2 = null;
        target.tv_result_set1 = null;
        target.tv_result_set2 = null;
        target.jiance_normalArea2 = null;
        target.tv_normalArea_set2 = null;
    }
}
