/*
 * Connects the blood sugar activity's annotated view fields to the views of its inflated layout,
 * and detaches them again. ButterKnife calls bind when the activity runs ButterKnife.bind(this)
 * right after setContentView. Each field is filled by finding the view with its id in source and
 * casting it to the field's declared type. unbind sets the same 31 fields back to null, so the two
 * methods must list the same fields, and a field added to the activity with @Bind needs a line in
 * each.
 */
package com.prilavan.activity.shoudongceliang;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.prilavan.view.ScaleView;

/**
 * T is the activity or a subclass, so every assignment below writes a package-private field of
 * ShoudongBloodSugarActivity directly; that access works only because both classes share this
 * package.
 */
public class ShoudongBloodSugarActivity$$ViewBinder<T extends ShoudongBloodSugarActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the object the views are searched in, which is the activity itself when it calls
   * ButterKnife.bind(this), and finder decides how that lookup is done. No step depends on
   * another, since each one reads only its own id and writes only its own field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to castView.
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is not in the
    // layout, so a layout missing any of these ids stops bind at that step and leaves the later
    // fields null; castView likewise throws when the view's class does not match the cast.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = (ImageView) finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = (TextView) finder.castView(view, R.id.center_content, "field 'center_content'");
    // This id comes from com.cjj.R, not the app's R, matching the @Bind on title; a view with that
    // id must still be inside the layout the activity set.
    view = finder.findRequiredView(source, com.cjj.R.id.title, "field 'title'");
    target.title = (RelativeLayout) finder.castView(view, com.cjj.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.riqi_xuanze, "field 'riqi_xuanze'");
    target.riqi_xuanze = (TextView) finder.castView(view, R.id.riqi_xuanze, "field 'riqi_xuanze'");
    // Cast to ScaleView rather than View so that setchi can call setMinVal, setMaxVal, setCurValue
    // and the value listener on it.
    view = finder.findRequiredView(source, R.id.scaleview, "field 'scaleview'");
    target.scaleview = (ScaleView) finder.castView(view, R.id.scaleview, "field 'scaleview'");
    view = finder.findRequiredView(source, R.id.bt_tiwen_save, "field 'bt_tiwen_save'");
    target.bt_tiwen_save = (Button) finder.castView(view, R.id.bt_tiwen_save, "field 'bt_tiwen_save'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = (TextView) finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    // The eight rl_ rows bound from here are the clickable containers; each pairs with an iv_ and
    // a tv_ text view bound further down, which the activity recolors together when the row is
    // clicked.
    view = finder.findRequiredView(source, R.id.rl_zaocanqian, "field 'rl_zaocanqian'");
    target.rl_zaocanqian = (RelativeLayout) finder.castView(view, R.id.rl_zaocanqian, "field 'rl_zaocanqian'");
    view = finder.findRequiredView(source, R.id.rl_zaocanhou, "field 'rl_zaocanhou'");
    target.rl_zaocanhou = (RelativeLayout) finder.castView(view, R.id.rl_zaocanhou, "field 'rl_zaocanhou'");
    view = finder.findRequiredView(source, R.id.rl_wucanqian, "field 'rl_wucanqian'");
    target.rl_wucanqian = (RelativeLayout) finder.castView(view, R.id.rl_wucanqian, "field 'rl_wucanqian'");
    view = finder.findRequiredView(source, R.id.rl_wucanhou, "field 'rl_wucanhou'");
    target.rl_wucanhou = (RelativeLayout) finder.castView(view, R.id.rl_wucanhou, "field 'rl_wucanhou'");
    view = finder.findRequiredView(source, R.id.rl_wancanqian, "field 'rl_wancanqian'");
    target.rl_wancanqian = (RelativeLayout) finder.castView(view, R.id.rl_wancanqian, "field 'rl_wancanqian'");
    view = finder.findRequiredView(source, R.id.rl_wancanhou, "field 'rl_wancanhou'");
    target.rl_wancanhou = (RelativeLayout) finder.castView(view, R.id.rl_wancanhou, "field 'rl_wancanhou'");
    view = finder.findRequiredView(source, R.id.rl_shuiqian, "field 'rl_shuiqian'");
    target.rl_shuiqian = (RelativeLayout) finder.castView(view, R.id.rl_shuiqian, "field 'rl_shuiqian'");
    view = finder.findRequiredView(source, R.id.rl_shuihou, "field 'rl_shuihou'");
    target.rl_shuihou = (RelativeLayout) finder.castView(view, R.id.rl_shuihou, "field 'rl_shuihou'");
    view = finder.findRequiredView(source, R.id.iv_zaocanqian, "field 'iv_zaocanqian'");
    target.iv_zaocanqian = (TextView) finder.castView(view, R.id.iv_zaocanqian, "field 'iv_zaocanqian'");
    view = finder.findRequiredView(source, R.id.iv_zaocanhou, "field 'iv_zaocanhou'");
    target.iv_zaocanhou = (TextView) finder.castView(view, R.id.iv_zaocanhou, "field 'iv_zaocanhou'");
    view = finder.findRequiredView(source, R.id.iv_wucanqian, "field 'iv_wucanqian'");
    target.iv_wucanqian = (TextView) finder.castView(view, R.id.iv_wucanqian, "field 'iv_wucanqian'");
    view = finder.findRequiredView(source, R.id.iv_wucanhou, "field 'iv_wucanhou'");
    target.iv_wucanhou = (TextView) finder.castView(view, R.id.iv_wucanhou, "field 'iv_wucanhou'");
    view = finder.findRequiredView(source, R.id.iv_wancanqian, "field 'iv_wancanqian'");
    target.iv_wancanqian = (TextView) finder.castView(view, R.id.iv_wancanqian, "field 'iv_wancanqian'");
    view = finder.findRequiredView(source, R.id.iv_wancanhou, "field 'iv_wancanhou'");
    target.iv_wancanhou = (TextView) finder.castView(view, R.id.iv_wancanhou, "field 'iv_wancanhou'");
    view = finder.findRequiredView(source, R.id.iv_shuiqian, "field 'iv_shuiqian'");
    target.iv_shuiqian = (TextView) finder.castView(view, R.id.iv_shuiqian, "field 'iv_shuiqian'");
    view = finder.findRequiredView(source, R.id.iv_shuihou, "field 'iv_shuihou'");
    target.iv_shuihou = (TextView) finder.castView(view, R.id.iv_shuihou, "field 'iv_shuihou'");
    view = finder.findRequiredView(source, R.id.tv_zaocanqian, "field 'tv_zaocanqian'");
    target.tv_zaocanqian = (TextView) finder.castView(view, R.id.tv_zaocanqian, "field 'tv_zaocanqian'");
    view = finder.findRequiredView(source, R.id.tv_zaocanhou, "field 'tv_zaocanhou'");
    target.tv_zaocanhou = (TextView) finder.castView(view, R.id.tv_zaocanhou, "field 'tv_zaocanhou'");
    view = finder.findRequiredView(source, R.id.tv_wucanqian, "field 'tv_wucanqian'");
    target.tv_wucanqian = (TextView) finder.castView(view, R.id.tv_wucanqian, "field 'tv_wucanqian'");
    view = finder.findRequiredView(source, R.id.tv_wucanhou, "field 'tv_wucanhou'");
    target.tv_wucanhou = (TextView) finder.castView(view, R.id.tv_wucanhou, "field 'tv_wucanhou'");
    view = finder.findRequiredView(source, R.id.tv_wancanqian, "field 'tv_wancanqian'");
    target.tv_wancanqian = (TextView) finder.castView(view, R.id.tv_wancanqian, "field 'tv_wancanqian'");
    view = finder.findRequiredView(source, R.id.tv_wancanhou, "field 'tv_wancanhou'");
    target.tv_wancanhou = (TextView) finder.castView(view, R.id.tv_wancanhou, "field 'tv_wancanhou'");
    view = finder.findRequiredView(source, R.id.tv_shuiqian, "field 'tv_shuiqian'");
    target.tv_shuiqian = (TextView) finder.castView(view, R.id.tv_shuiqian, "field 'tv_shuiqian'");
    view = finder.findRequiredView(source, R.id.tv_shuihou, "field 'tv_shuihou'");
    target.tv_shuihou = (TextView) finder.castView(view, R.id.tv_shuihou, "field 'tv_shuihou'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds its views; after this call
   * any use of these fields throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.center_content = null;
    target.title = null;
    target.riqi_xuanze = null;
    target.scaleview = null;
    target.bt_tiwen_save = null;
    target.tvNumber = null;
    target.rl_zaocanqian = null;
    target.rl_zaocanhou = null;
    target.rl_wucanqian = null;
    target.rl_wucanhou = null;
    target.rl_wancanqian = null;
    target.rl_wancanhou = null;
    target.rl_shuiqian = null;
    target.rl_shuihou = null;
    target.iv_zaocanqian = null;
    target.iv_zaocanhou = null;
    target.iv_wucanqian = null;
    target.iv_wucanhou = null;
    target.iv_wancanqian = null;
    target.iv_wancanhou = null;
    target.iv_shuiqian = null;
    target.iv_shuihou = null;
    target.tv_zaocanqian = null;
    target.tv_zaocanhou = null;
    target.tv_wucanqian = null;
    target.tv_wucanhou = null;
    target.tv_wancanqian = null;
    target.tv_wancanhou = null;
    target.tv_shuiqian = null;
    target.tv_shuihou = null;
  }
}
