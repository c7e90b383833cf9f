/*
 * Connects the activity's annotated view fields to the views of its inflated layout and later lets
 * them go. When the activity calls ButterKnife.bind(this), ButterKnife reaches bind here, which
 * looks up each view id in the source and casts it to the field's type. unbind sets the same
 * fields back to null. The ids used here must match the @Bind annotations on the activity, since
 * each field is filled only by the line that names it.
 */
package com.prilavan.activity.jianceactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.prilavan.R;
import com.prilavan.view.jianceView.TemperatureBrokenLineView;

/**
 * The bound T extends the activity, so bind and unbind can write its package-private fields
 * directly.
 */
public class TiwenJianceActivity$$ViewBinder<T extends TiwenJianceActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.temperature_view = (TemperatureBrokenLineView) finder.castView((View) finder.findRequiredView(source, R.id.temperature_view, "field 'temperature_view'"), R.id.temperature_view, "field 'temperature_view'");
        target.jiance_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.jiance_value, "field 'jiance_value'"), R.id.jiance_value, "field 'jiance_value'");
        target.btn_jiance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_jiance, "field 'btn_jiance'"), R.id.btn_jiance, "field 'btn_jiance'");
        target.btnBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'"), R.id.btnBack, "field 'btnBack'");
        target.shoudong_rl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.shoudong_rl, "field 'shoudong_rl'"), R.id.shoudong_rl, "field 'shoudong_rl'");
        target.rl_report = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_report, "field 'rl_report'"), R.id.rl_report, "field 'rl_report'");
        target.rl_ri = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_ri, "field 'rl_ri'"), R.id.rl_ri, "field 'rl_ri'");
        target.rl_zhou = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_zhou, "field 'rl_zhou'"), R.id.rl_zhou, "field 'rl_zhou'");
        target.tv_zhou = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zhou, "field 'tv_zhou'"), R.id.tv_zhou, "field 'tv_zhou'");
        target.tv_ri = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ri, "field 'tv_ri'"), R.id.tv_ri, "field 'tv_ri'");
        // This id comes from the qiu.niorgai library's R class rather than the app's R, matching
        // the @Bind on the activity's top field. Changing one without the other binds a different
        // view or fails the lookup.
        target.top = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, qiu.niorgai.R.id.top, "field 'top'"), qiu.niorgai.R.id.top, "field 'top'");
        target.everage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.everage, "field 'everage'"), R.id.everage, "field 'everage'");
        target.height_ti = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.height_ti, "field 'height_ti'"), R.id.height_ti, "field 'height_ti'");
        target.low_ti = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.low_ti, "field 'low_ti'"), R.id.low_ti, "field 'low_ti'");
        target.qushi = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.qushi, "field 'qushi'"), R.id.qushi, "field 'qushi'");
        target.user_icon = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.user_icon, "field 'user_icon'"), R.id.user_icon, "field 'user_icon'");
        target.frandName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.frandName, "field 'frandName'"), R.id.frandName, "field 'frandName'");
        target.createTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.createTime, "field 'createTime'"), R.id.createTime, "field 'createTime'");
    }

    @Override
    public void unbind(T target) {
        target.temperature_view = null;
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
        target.everage = null;
        target.height_ti = null;
        target.low_ti = null;
        target.qushi = null;
        target.user_icon = null;
        target.frandName = null;
        target.createTime = null;
    }
}
