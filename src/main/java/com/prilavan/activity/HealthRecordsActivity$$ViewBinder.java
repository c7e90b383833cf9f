/*
 * Connects the activity's annotated view fields to the views in its inflated layout. bind fills
 * every field from the finder, one resource id at a time, and unbind clears the same fields again.
 * bind must run after the content view is set, because each lookup searches the view hierarchy
 * that already exists.
 */
package com.prilavan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class HealthRecordsActivity$$ViewBinder<T extends HealthRecordsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two steps. findRequiredView finds the view by id in source and fails with
     * the quoted field description if it is absent. castView then converts that view to the
     * field's declared type. Every field here is required, so a layout that lacks any one of these
     * ids stops binding at that id.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is used only in the error message, so it names the field that
        // could not be found.
        view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
        target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
        view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
        target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
        target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
        view = finder.findRequiredView(source, R.id.user_level, "field 'user_level'");
        target.user_level = finder.castView(view, R.id.user_level, "field 'user_level'");
        view = finder.findRequiredView(source, R.id.tv_user_sex, "field 'tv_user_sex'");
        target.tv_user_sex = finder.castView(view, R.id.tv_user_sex, "field 'tv_user_sex'");
        view = finder.findRequiredView(source, R.id.tv_user_tel, "field 'tv_user_tel'");
        target.tv_user_tel = finder.castView(view, R.id.tv_user_tel, "field 'tv_user_tel'");
        view = finder.findRequiredView(source, R.id.tv_user_IDCard, "field 'tv_user_IDCard'");
        target.tv_user_IDCard = finder.castView(view, R.id.tv_user_IDCard, "field 'tv_user_IDCard'");
        view = finder.findRequiredView(source, R.id.healthCount, "field 'healthCount'");
        target.healthCount = finder.castView(view, R.id.healthCount, "field 'healthCount'");
        view = finder.findRequiredView(source, R.id.user_icon_sv, "field 'user_icon_sv'");
        target.user_icon_sv = finder.castView(view, R.id.user_icon_sv, "field 'user_icon_sv'");
        view = finder.findRequiredView(source, R.id.user_icon, "field 'user_icon'");
        target.user_icon = finder.castView(view, R.id.user_icon, "field 'user_icon'");
        view = finder.findRequiredView(source, R.id.scrollView_jiance, "field 'scrollView_jiance'");
        target.scrollView_jiance = finder.castView(view, R.id.scrollView_jiance, "field 'scrollView_jiance'");
        view = finder.findRequiredView(source, R.id.xiangxia, "field 'xiangxia'");
        target.xiangxia = finder.castView(view, R.id.xiangxia, "field 'xiangxia'");
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.time_jiance, "field 'time_jiance'");
        target.time_jiance = finder.castView(view, R.id.time_jiance, "field 'time_jiance'");
        view = finder.findRequiredView(source, R.id.frandName, "field 'frandName'");
        target.frandName = finder.castView(view, R.id.frandName, "field 'frandName'");
    }

    /**
     * Sets every field that bind filled back to null, so the target stops pointing at views after
     * teardown.
     */
    @Override public void unbind(T target) {
        target.rl_bg = null;
        target.center_content = null;
        target.user_name = null;
        target.user_level = null;
        target.tv_user_sex = null;
        target.tv_user_tel = null;
        target.tv_user_IDCard = null;
        target.healthCount = null;
        target.user_icon_sv = null;
        target.user_icon = null;
        target.scrollView_jiance = null;
        target.xiangxia = null;
        target.btnBack = null;
        target.time_jiance = null;
        target.frandName = null;
    }
}
