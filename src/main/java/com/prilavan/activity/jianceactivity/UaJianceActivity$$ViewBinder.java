/*
 * Connects the view fields of UaJianceActivity to views in its layout for ButterKnife. bind looks
 * up each id in the source, casts the view to the field's type and stores it. unbind sets the same
 * fields back to null. ButterKnife.bind(this) in the activity's onCreate runs bind, so it must
 * come after setContentView has built the layout.
 */
package com.prilavan.activity.jianceactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.prilavan.R;
import com.prilavan.view.jianceView.UaBrokenLineView;

public class UaJianceActivity$$ViewBinder<T extends UaJianceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: findRequiredView throws when the id is absent from the source, and
   * its message uses the quoted field description. castView also fails when the view is not of the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ua_view, "field 'ua_view'");
    target.ua_view = finder.castView(view, R.id.ua_view, "field 'ua_view'");
    view = finder.findRequiredView(source, R.id.jiance_value, "field 'jiance_value'");
    target.jiance_value = finder.castView(view, R.id.jiance_value, "field 'jiance_value'");
    view = finder.findRequiredView(source, R.id.btn_jiance, "field 'btn_jiance'");
    target.btn_jiance = finder.castView(view, R.id.btn_jiance, "field 'btn_jiance'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.shoudong_rl, "field 'shoudong_rl'");
    target.shoudong_rl = finder.castView(view, R.id.shoudong_rl, "field 'shoudong_rl'");
    view = finder.findRequiredView(source, R.id.rl_report, "field 'rl_report'");
    target.rl_report = finder.castView(view, R.id.rl_report, "field 'rl_report'");
    view = finder.findRequiredView(source, R.id.rl_ri, "field 'rl_ri'");
    target.rl_ri = finder.castView(view, R.id.rl_ri, "field 'rl_ri'");
    view = finder.findRequiredView(source, R.id.rl_zhou, "field 'rl_zhou'");
    target.rl_zhou = finder.castView(view, R.id.rl_zhou, "field 'rl_zhou'");
    view = finder.findRequiredView(source, R.id.tv_zhou, "field 'tv_zhou'");
    target.tv_zhou = finder.castView(view, R.id.tv_zhou, "field 'tv_zhou'");
    view = finder.findRequiredView(source, R.id.tv_ri, "field 'tv_ri'");
    target.tv_ri = finder.castView(view, R.id.tv_ri, "field 'tv_ri'");
    // This id comes from the qiu.niorgai library's R class, not the app's R, so the inflated
    // layout must contain a view with that library id.
    view = finder.findRequiredView(source, qiu.niorgai.R.id.top, "field 'top'");
    target.top = finder.castView(view, qiu.niorgai.R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.qushi, "field 'qushi'");
    target.qushi = finder.castView(view, R.id.qushi, "field 'qushi'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'user_icon'");
    target.user_icon = finder.castView(view, R.id.user_icon, "field 'user_icon'");
    view = finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.createTime, "field 'createTime'");
    view = finder.findRequiredView(source, R.id.frandName, "field 'frandName'");
    target.frandName = finder.castView(view, R.id.frandName, "field 'frandName'");
  }

  /**
   * Nulling every bound field releases the views. Any access to them after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.ua_view = null;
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
