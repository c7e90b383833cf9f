/*
 * Connects HuiYuanCardActivity's view fields to the views of its layout for ButterKnife. bind
 * looks up each id in the source, checks that it exists and casts it to the field's type, and
 * unbind clears the same 30 fields again. ButterKnife.bind(this) in the activity's onCreate
 * reaches this class, so every lookup here finishes before the activity touches any bound field.
 * The ids and field names used here must match the @Bind annotations on the activity and the ids
 * in activity_hui_yuan_card, or binding fails at run time.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.prilavan.R;

/**
 * Typed on T extends HuiYuanCardActivity so the same binder also serves subclasses; ButterKnife
 * finds it by the activity's class name followed by $$ViewBinder, so renaming either side breaks
 * binding.
 */
public class HuiYuanCardActivity$$ViewBinder<T extends HuiYuanCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Source is where views are searched (the activity itself when bound with
   * ButterKnife.bind(this)), and finder decides how that search is done. Each field takes a
   * find-then-cast pair: findRequiredView throws with the quoted field text if the layout lacks
   * the id, and castView throws if the view is not of the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local reused for every lookup; it only carries each found view to the castView call that
    // follows it.
    View view;
    // The lookups do not depend on each other, so their order only decides which missing id is
    // reported first.
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
    target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.huiyuan_icon, "field 'huiyuan_icon'");
    target.huiyuan_icon = finder.castView(view, R.id.huiyuan_icon, "field 'huiyuan_icon'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.jifen_riqi, "field 'jifen_riqi'");
    target.jifen_riqi = finder.castView(view, R.id.jifen_riqi, "field 'jifen_riqi'");
    view = finder.findRequiredView(source, R.id.huiyuan_level_num, "field 'huiyuan_level_num'");
    target.huiyuan_level_num = finder.castView(view, R.id.huiyuan_level_num, "field 'huiyuan_level_num'");
    view = finder.findRequiredView(source, R.id.jifen_num, "field 'jifen_num'");
    target.jifen_num = finder.castView(view, R.id.jifen_num, "field 'jifen_num'");
    view = finder.findRequiredView(source, R.id.jifen_count, "field 'jifen_count'");
    target.jifen_count = finder.castView(view, R.id.jifen_count, "field 'jifen_count'");
    view = finder.findRequiredView(source, R.id.user_IDCard_num, "field 'user_IDCard_num'");
    target.user_IDCard_num = finder.castView(view, R.id.user_IDCard_num, "field 'user_IDCard_num'");
    // iv_shadow is the ImageView that shows the card art, while shadow further down is a
    // RelativeLayout the activity uses as a tap target; both ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_shadow, "field 'iv_shadow'");
    target.iv_shadow = finder.castView(view, R.id.iv_shadow, "field 'iv_shadow'");
    view = finder.findRequiredView(source, R.id.rl_kefu, "field 'rl_kefu'");
    target.rl_kefu = finder.castView(view, R.id.rl_kefu, "field 'rl_kefu'");
    view = finder.findRequiredView(source, R.id.rl_tequan, "field 'rl_tequan'");
    target.rl_tequan = finder.castView(view, R.id.rl_tequan, "field 'rl_tequan'");
    view = finder.findRequiredView(source, R.id.rl_mingxi, "field 'rl_mingxi'");
    target.rl_mingxi = finder.castView(view, R.id.rl_mingxi, "field 'rl_mingxi'");
    view = finder.findRequiredView(source, R.id.rl_zhuanjifen, "field 'rl_zhuanjifen'");
    target.rl_zhuanjifen = finder.castView(view, R.id.rl_zhuanjifen, "field 'rl_zhuanjifen'");
    view = finder.findRequiredView(source, R.id.rl_shengdengji, "field 'rl_shengdengji'");
    target.rl_shengdengji = finder.castView(view, R.id.rl_shengdengji, "field 'rl_shengdengji'");
    view = finder.findRequiredView(source, R.id.rl_xiaofei_starbucks, "field 'rl_xiaofei_starbucks'");
    target.rl_xiaofei_starbucks = finder.castView(view, R.id.rl_xiaofei_starbucks, "field 'rl_xiaofei_starbucks'");
    view = finder.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.shadow = finder.castView(view, R.id.shadow, "field 'shadow'");
    view = finder.findRequiredView(source, R.id.rl_xiaofei_maoyan, "field 'rl_xiaofei_maoyan'");
    target.rl_xiaofei_maoyan = finder.castView(view, R.id.rl_xiaofei_maoyan, "field 'rl_xiaofei_maoyan'");
    view = finder.findRequiredView(source, R.id.rl_xiaofei_didi, "field 'rl_xiaofei_didi'");
    target.rl_xiaofei_didi = finder.castView(view, R.id.rl_xiaofei_didi, "field 'rl_xiaofei_didi'");
    view = finder.findRequiredView(source, R.id.rl_xiaofei_jingdong, "field 'rl_xiaofei_jingdong'");
    target.rl_xiaofei_jingdong = finder.castView(view, R.id.rl_xiaofei_jingdong, "field 'rl_xiaofei_jingdong'");
    view = finder.findRequiredView(source, R.id.rl_xiaofei_youka, "field 'rl_xiaofei_youka'");
    target.rl_xiaofei_youka = finder.castView(view, R.id.rl_xiaofei_youka, "field 'rl_xiaofei_youka'");
    view = finder.findRequiredView(source, R.id.rl_xiaofei_huafei, "field 'rl_xiaofei_huafei'");
    target.rl_xiaofei_huafei = finder.castView(view, R.id.rl_xiaofei_huafei, "field 'rl_xiaofei_huafei'");
    view = finder.findRequiredView(source, R.id.jifen_daoqi, "field 'jifen_daoqi'");
    target.jifen_daoqi = finder.castView(view, R.id.jifen_daoqi, "field 'jifen_daoqi'");
    view = finder.findRequiredView(source, R.id.jifen_xiaofei_top, "field 'jifen_xiaofei_top'");
    target.jifen_xiaofei_top = finder.castView(view, R.id.jifen_xiaofei_top, "field 'jifen_xiaofei_top'");
    // huiyuan_erweima is a tap target, while img_tiaocode_top is an ImageView that later receives
    // a barcode bitmap; the two are separate views.
    view = finder.findRequiredView(source, R.id.huiyuan_erweima, "field 'huiyuan_erweima'");
    target.huiyuan_erweima = finder.castView(view, R.id.huiyuan_erweima, "field 'huiyuan_erweima'");
    view = finder.findRequiredView(source, R.id.img_tiaocode_top, "field 'img_tiaocode_top'");
    target.img_tiaocode_top = finder.castView(view, R.id.img_tiaocode_top, "field 'img_tiaocode_top'");
    view = finder.findRequiredView(source, R.id.zhuanqifen, "field 'zhuanqifen'");
    target.zhuanqifen = finder.castView(view, R.id.zhuanqifen, "field 'zhuanqifen'");
    view = finder.findRequiredView(source, R.id.setmima, "field 'setmima'");
    target.setmima = finder.castView(view, R.id.setmima, "field 'setmima'");
    view = finder.findRequiredView(source, R.id.fenxiang, "field 'fenxiang'");
    target.fenxiang = finder.castView(view, R.id.fenxiang, "field 'fenxiang'");
  }

  /**
   * Clears exactly the fields that bind sets, so the activity keeps no view references after
   * unbinding; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.center_content = null;
    target.rl_bg = null;
    target.btnBack = null;
    target.huiyuan_icon = null;
    target.userName = null;
    target.jifen_riqi = null;
    target.huiyuan_level_num = null;
    target.jifen_num = null;
    target.jifen_count = null;
    target.user_IDCard_num = null;
    target.iv_shadow = null;
    target.rl_kefu = null;
    target.rl_tequan = null;
    target.rl_mingxi = null;
    target.rl_zhuanjifen = null;
    target.rl_shengdengji = null;
    target.rl_xiaofei_starbucks = null;
    target.shadow = null;
    target.rl_xiaofei_maoyan = null;
    target.rl_xiaofei_didi = null;
    target.rl_xiaofei_jingdong = null;
    target.rl_xiaofei_youka = null;
    target.rl_xiaofei_huafei = null;
    target.jifen_daoqi = null;
    target.jifen_xiaofei_top = null;
    target.huiyuan_erweima = null;
    target.img_tiaocode_top = null;
    target.zhuanqifen = null;
    target.setmima = null;
    target.fenxiang = null;
  }
}
