/*
 * Copies the views of an XueTangJianceActivity layout into the activity's fields, and clears them
 * again. bind looks up fifteen views in source by resource id, casts each one to the type of its
 * field and assigns it to target. unbind sets the same fifteen fields back to null. The activity's
 * ButterKnife.bind call in onCreate drives bind, so it runs only after setContentView has created
 * the views.
 */
package com.prilavan.activity.jianceactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.prilavan.R;
import com.prilavan.view.jianceView.BloodSugarBrokenLineView;

/**
 * Type parameter T lets subclasses of XueTangJianceActivity be bound too, since the fields are
 * reached through target.
 */
public class XueTangJianceActivity$$ViewBinder<T extends XueTangJianceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup. findRequiredView throws when the id is not found under
        // source, and castView throws when the view is of another type. In both cases the quoted
        // field name appears in the message.
        View view;
        view = (View) finder.findRequiredView(source, R.id.xuetang_view, "field 'xuetang_view'");
        target.xuetang_view = (BloodSugarBrokenLineView) finder.castView(view, R.id.xuetang_view, "field 'xuetang_view'");
        view = (View) finder.findRequiredView(source, R.id.jiance_value, "field 'jiance_value'");
        target.jiance_value = (TextView) finder.castView(view, R.id.jiance_value, "field 'jiance_value'");
        view = (View) finder.findRequiredView(source, R.id.btn_jiance, "field 'btn_jiance'");
        target.btn_jiance = (TextView) finder.castView(view, R.id.btn_jiance, "field 'btn_jiance'");
        view = (View) finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = (ImageView) finder.castView(view, R.id.btnBack, "field 'btnBack'");
        view = (View) finder.findRequiredView(source, R.id.shoudong_rl, "field 'shoudong_rl'");
        target.shoudong_rl = (RelativeLayout) finder.castView(view, R.id.shoudong_rl, "field 'shoudong_rl'");
        view = (View) finder.findRequiredView(source, R.id.rl_report, "field 'rl_report'");
        target.rl_report = (RelativeLayout) finder.castView(view, R.id.rl_report, "field 'rl_report'");
        view = (View) finder.findRequiredView(source, R.id.rl_ri, "field 'rl_ri'");
        target.rl_ri = (RelativeLayout) finder.castView(view, R.id.rl_ri, "field 'rl_ri'");
        view = (View) finder.findRequiredView(source, R.id.rl_zhou, "field 'rl_zhou'");
        target.rl_zhou = (RelativeLayout) finder.castView(view, R.id.rl_zhou, "field 'rl_zhou'");
        view = (View) finder.findRequiredView(source, R.id.tv_zhou, "field 'tv_zhou'");
        target.tv_zhou = (TextView) finder.castView(view, R.id.tv_zhou, "field 'tv_zhou'");
        view = (View) finder.findRequiredView(source, R.id.tv_ri, "field 'tv_ri'");
        target.tv_ri = (TextView) finder.castView(view, R.id.tv_ri, "field 'tv_ri'");
        // This id comes from the qiu.niorgai.R class, not the app's R, to match the @Bind
        // annotation on the activity's top field. Both places must name the same id.
        view = (View) finder.findRequiredView(source, qiu.niorgai.R.id.top, "field 'top'");
        target.top = (RelativeLayout) finder.castView(view, qiu.niorgai.R.id.top, "field 'top'");
        view = (View) finder.findRequiredView(source, R.id.qushi, "field 'qushi'");
        target.qushi = (RelativeLayout) finder.castView(view, R.id.qushi, "field 'qushi'");
        view = (View) finder.findRequiredView(source, R.id.user_icon, "field 'user_icon'");
        target.user_icon = (SimpleDraweeView) finder.castView(view, R.id.user_icon, "field 'user_icon'");
        view = (View) finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
        target.createTime = (TextView) finder.castView(view, R.id.createTime, "field 'createTime'");
        view = (View) finder.findRequiredView(source, R.id.frandName, "field 'frandName'");
        target.frandName = (TextView) finder.castView(view, R.id.frandName, "field 'frandName'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind assigns is nulled here, so the activity stops holding the views. A
        // field added to bind needs a matching line in this method.
        target.xuetang_view = null;
        target.jiance_value = null;
        target.btn_jiance = null;
        target.btnBack = null;
        target.shoudong_rl = null;
        target.rl_report = null;
        target.rl_ri = null;
        target.rl_zhou = null;
        target.tv_zhou = null;
        target.tv_ri = null;
        target.top = null;
        target.qushi = null;
        target.user_icon = null;
        target.createTime = null;
        target.frandName = null;
    }
}
