/*
 * Binds the views of PointsActivity's layout to its annotated fields, and releases them again.
 * bind looks up each id in source through the Finder, checks the view against the field's declared
 * type, and stores it on the target. unbind sets the same eighteen fields back to null. bind has
 * to run after the layout is set on the source, and the fields can be used only between bind and
 * unbind.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class PointsActivity$$ViewBinder<T extends PointsActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, because each view only passes through it on
    // the way to its typed field.
    View view;
    view = finder.findRequiredView(source, R.id.points_Back, "field 'points_Back'");
    // castView checks the found view against the field's class. An id that points at a different
    // widget type fails here with the same field description, not with a bare cast error somewhere
    // else.
    target.points_Back = (ImageView) finder.castView(view, R.id.points_Back, "field 'points_Back'");
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.detail = (TextView) finder.castView(view, R.id.detail, "field 'detail'");
    view = finder.findRequiredView(source, R.id.aaa, "field 'aaa'");
    target.aaa = (TextView) finder.castView(view, R.id.aaa, "field 'aaa'");
    view = finder.findRequiredView(source, R.id.points_gridview, "field 'points_gridview'");
    target.points_gridview = (GridView) finder.castView(view, R.id.points_gridview, "field 'points_gridview'");
    view = finder.findRequiredView(source, R.id.didi, "field 'didi'");
    target.didi = (TextView) finder.castView(view, R.id.didi, "field 'didi'");
    view = finder.findRequiredView(source, R.id.maoyan, "field 'maoyan'");
    target.maoyan = (TextView) finder.castView(view, R.id.maoyan, "field 'maoyan'");
    view = finder.findRequiredView(source, R.id.xingbake, "field 'xingbake'");
    target.xingbake = (TextView) finder.castView(view, R.id.xingbake, "field 'xingbake'");
    view = finder.findRequiredView(source, R.id.zhongying, "field 'zhongying'");
    target.zhongying = (TextView) finder.castView(view, R.id.zhongying, "field 'zhongying'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.fuel, "field 'fuel'");
    target.fuel = (TextView) finder.castView(view, R.id.fuel, "field 'fuel'");
    view = finder.findRequiredView(source, R.id.suning, "field 'suning'");
    target.suning = (TextView) finder.castView(view, R.id.suning, "field 'suning'");
    view = finder.findRequiredView(source, R.id.jingdong, "field 'jingdong'");
    target.jingdong = (TextView) finder.castView(view, R.id.jingdong, "field 'jingdong'");
    view = finder.findRequiredView(source, R.id.yamaxun, "field 'yamaxun'");
    target.yamaxun = (TextView) finder.castView(view, R.id.yamaxun, "field 'yamaxun'");
    view = finder.findRequiredView(source, R.id.yihao, "field 'yihao'");
    target.yihao = (TextView) finder.castView(view, R.id.yihao, "field 'yihao'");
    view = finder.findRequiredView(source, R.id.xiecheng, "field 'xiecheng'");
    target.xiecheng = (TextView) finder.castView(view, R.id.xiecheng, "field 'xiecheng'");
    view = finder.findRequiredView(source, R.id.points_lately, "field 'points_lately'");
    // points_lately is the only RelativeLayout here, and PointsActivity shows or hides it from
    // each network reply.
    target.points_lately = (RelativeLayout) finder.castView(view, R.id.points_lately, "field 'points_lately'");
    view = finder.findRequiredView(source, R.id.recharge_trade, "field 'recharge_trade'");
    target.recharge_trade = (TextView) finder.castView(view, R.id.recharge_trade, "field 'recharge_trade'");
    view = finder.findRequiredView(source, R.id.recharge_order, "field 'recharge_order'");
    target.recharge_order = (TextView) finder.castView(view, R.id.recharge_order, "field 'recharge_order'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity stops holding its views
   * after unbind. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.points_Back = null;
    target.detail = null;
    target.aaa = null;
    target.points_gridview = null;
    target.didi = null;
    target.maoyan = null;
    target.xingbake = null;
    target.zhongying = null;
    target.phone = null;
    target.fuel = null;
    target.suning = null;
    target.jingdong = null;
    target.yamaxun = null;
    target.yihao = null;
    target.xiecheng = null;
    target.points_lately = null;
    target.recharge_trade = null;
    target.recharge_order = null;
  }
}
