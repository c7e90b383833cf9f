/*
 * Connects FenxiangActivity's six view fields to its layout: bind finds each id in source as a
 * required view and casts it to the field's type. unbind sets the same six fields to null to
 * release the views.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class FenxiangActivity$$ViewBinder<T extends com.prilavan.activity.FenxiangActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The btnBack field is bound to the shareBack id; the quoted text names the field, not the
        // id, so a missing view is reported as 'btnBack'.
        view = finder.findRequiredView(source, R.id.shareBack, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.shareBack, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
        target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
        view = finder.findRequiredView(source, R.id.erweima, "field 'erweima'");
        target.erweima = finder.castView(view, R.id.erweima, "field 'erweima'");
        view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'iv_user_icon'");
        target.iv_user_icon = finder.castView(view, R.id.iv_user_icon, "field 'iv_user_icon'");
        view = finder.findRequiredView(source, R.id.tv_user_tel, "field 'tv_user_tel'");
        target.tv_user_tel = finder.castView(view, R.id.tv_user_tel, "field 'tv_user_tel'");
        view = finder.findRequiredView(source, R.id.tv_user_level, "field 'tv_user_level'");
        target.tv_user_level = finder.castView(view, R.id.tv_user_level, "field 'tv_user_level'");
    }

    @Override public void unbind(T target) {
        target.btnBack = null;
        target.center_content = null;
        target.erweima = null;
        target.iv_user_icon = null;
        target.tv_user_tel = null;
        target.tv_user_level = null;
    }
}
