/*
 * Connects the view fields of FenLeiActiciry to views in its inflated layout and releases them
 * again. bind looks up each id in source with findRequiredView and casts the view to the field's
 * type. unbind sets the same five fields to null so the activity no longer holds the views.
 */
package com.prilavan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class FenLeiActiciry$$ViewBinder<T extends com.prilavan.activity.FenLeiActiciry> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout that lacks one of these five ids stops binding at
        // that id, and the quoted field name appears in the error.
        view = finder.findRequiredView(source, R.id.list_left, "field 'list_left'");
        target.list_left = finder.castView(view, R.id.list_left, "field 'list_left'");
        view = finder.findRequiredView(source, R.id.list_right, "field 'list_right'");
        target.list_right = finder.castView(view, R.id.list_right, "field 'list_right'");
        view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
        target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
        view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
        target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
        view = finder.findRequiredView(source, R.id.rl_btnBack, "field 'rl_btnBack'");
        target.rl_btnBack = finder.castView(view, R.id.rl_btnBack, "field 'rl_btnBack'");
    }

    @Override public void unbind(T target) {
        target.list_left = null;
        target.list_right = null;
        target.center_content = null;
        target.rl_bg = null;
        target.rl_btnBack = null;
    }
}
