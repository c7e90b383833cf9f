/*
 * Connects FenLeiContentActivity's three view fields to its layout: bind finds each id in source
 * as a required view and casts it to the field's type, and unbind sets the same fields back to
 * null so the views are released.
 */
package com.prilavan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class FenLeiContentActivity$$ViewBinder<T extends com.prilavan.activity.FenLeiContentActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.re_content, "field 're_content'");
        target.re_content = finder.castView(view, R.id.re_content, "field 're_content'");
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
        target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    }

    @Override public void unbind(T target) {
        target.re_content = null;
        target.btnBack = null;
        target.center_content = null;
    }
}
