/*
 * Binds MineFragment's annotated view fields to the views of its inflated layout, and clears them
 * again. When MineFragment's onCreateView calls ButterKnife.bind(this, view), bind receives that
 * view as source and runs the same two steps for each field: find the view by its R.id, then cast
 * it to the field's declared type and store it on the target. The unbind method takes the opposite
 * path and sets every one of those fields back to null. Both methods cover the same 31 fields in
 * the same order, so adding a field needs an entry in each.
 */
package com.prilavan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

/**
 * The type parameter lets this binder serve MineFragment or any subclass, since every assignment
 * only touches fields declared on MineFragment.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how views are looked up in source; here source is the root view that
   * MineFragment inflated from R.layout.fragment_mine. The whole method runs during onCreateView,
   * before any listener or text is set on these fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; it only carries the found view from the find call
    // to the cast on the next line.
    View view;
    // findRequiredView fails with an exception when the id is absent from source, and the quoted
    // description names the field in that message. A layout without rlMyOrders therefore stops
    // binding here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.rlMyOrders, "field 'rlMyOrders'");
    // castView's result type is inferred from the field being assigned, RelativeLayout here. If
    // the layout declares a different view class under this id, the cast fails, and the error uses
    // the same description.
    target.rlMyOrders = finder.castView(view, R.id.rlMyOrders, "field 'rlMyOrders'");
    view = finder.findRequiredView(source, R.id.rlMyYouhuiquan, "field 'rlMyYouhuiquan'");
    target.rlMyYouhuiquan = finder.castView(view, R.id.rlMyYouhuiquan, "field 'rlMyYouhuiquan'");
    view = finder.findRequiredView(source, R.id.rlqianbao, "field 'rlqianbao'");
    target.rlqianbao = finder.castView(view, R.id.rlqianbao, "field 'rlqianbao'");
    view = finder.findRequiredView(source, R.id.rlChengyuan, "field 'rlChengyuan'");
    target.rlChengyuan = finder.castView(view, R.id.rlChengyuan, "field 'rlChengyuan'");
    view = finder.findRequiredView(source, R.id.rlFenXiang, "field 'rlFenXiang'");
    target.rlFenXiang = finder.castView(view, R.id.rlFenXiang, "field 'rlFenXiang'");
    view = finder.findRequiredView(source, R.id.rlHistoryEvaluate, "field 'rlHistoryEvaluate'");
    target.rlHistoryEvaluate = finder.castView(view, R.id.rlHistoryEvaluate, "field 'rlHistoryEvaluate'");
    view = finder.findRequiredView(source, R.id.rlMyAddress, "field 'rlMyAddress'");
    target.rlMyAddress = finder.castView(view, R.id.rlMyAddress, "field 'rlMyAddress'");
    view = finder.findRequiredView(source, R.id.rlMyOrder, "field 'rlMyOrder'");
    target.rlMyOrder = finder.castView(view, R.id.rlMyOrder, "field 'rlMyOrder'");
    view = finder.findRequiredView(source, R.id.rlAboutUs, "field 'rlAboutUs'");
    target.rlAboutUs = finder.castView(view, R.id.rlAboutUs, "field 'rlAboutUs'");
    view = finder.findRequiredView(source, R.id.user_info, "field 'user_info'");
    target.user_info = finder.castView(view, R.id.user_info, "field 'user_info'");
    view = finder.findRequiredView(source, R.id.mine_jiankangdangan, "field 'mine_jiankangdangan'");
    target.mine_jiankangdangan = finder.castView(view, R.id.mine_jiankangdangan, "field 'mine_jiankangdangan'");
    view = finder.findRequiredView(source, R.id.rlHuiyuan, "field 'rlHuiyuan'");
    target.rlHuiyuan = finder.castView(view, R.id.rlHuiyuan, "field 'rlHuiyuan'");
    view = finder.findRequiredView(source, R.id.mine_gouwuche, "field 'mine_gouwuche'");
    target.mine_gouwuche = finder.castView(view, R.id.mine_gouwuche, "field 'mine_gouwuche'");
    // From here on the target fields mix TextView, ImageView and RelativeLayout; each castView
    // takes its type from its own field, so a change to a field's declared type needs no edit in
    // this file.
    view = finder.findRequiredView(source, R.id.tv_dengji, "field 'tv_dengji'");
    target.tv_dengji = finder.castView(view, R.id.tv_dengji, "field 'tv_dengji'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
    target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
    view = finder.findRequiredView(source, R.id.simp_icon, "field 'simp_icon'");
    target.simp_icon = finder.castView(view, R.id.simp_icon, "field 'simp_icon'");
    view = finder.findRequiredView(source, R.id.rlMyDoctor, "field 'rlMyDoctor'");
    target.rlMyDoctor = finder.castView(view, R.id.rlMyDoctor, "field 'rlMyDoctor'");
    view = finder.findRequiredView(source, R.id.rlPoints, "field 'rlPoints'");
    target.rlPoints = finder.castView(view, R.id.rlPoints, "field 'rlPoints'");
    view = finder.findRequiredView(source, R.id.jifen, "field 'jifen'");
    target.jifen = finder.castView(view, R.id.jifen, "field 'jifen'");
    view = finder.findRequiredView(source, R.id.chengyuan_count, "field 'chengyuan_count'");
    target.chengyuan_count = finder.castView(view, R.id.chengyuan_count, "field 'chengyuan_count'");
    view = finder.findRequiredView(source, R.id.tv_gouwuche_count, "field 'tv_gouwuche_count'");
    target.tv_gouwuche_count = finder.castView(view, R.id.tv_gouwuche_count, "field 'tv_gouwuche_count'");
    view = finder.findRequiredView(source, R.id.tv_set, "field 'tv_set'");
    target.tv_set = finder.castView(view, R.id.tv_set, "field 'tv_set'");
    view = finder.findRequiredView(source, R.id.rl_tv_set, "field 'rl_tv_set'");
    target.rl_tv_set = finder.castView(view, R.id.rl_tv_set, "field 'rl_tv_set'");
    view = finder.findRequiredView(source, R.id.rlShenghuo, "field 'rlShenghuo'");
    target.rlShenghuo = finder.castView(view, R.id.rlShenghuo, "field 'rlShenghuo'");
    view = finder.findRequiredView(source, R.id.rlhuiyuanquanyi, "field 'rlhuiyuanquanyi'");
    target.rlhuiyuanquanyi = finder.castView(view, R.id.rlhuiyuanquanyi, "field 'rlhuiyuanquanyi'");
    view = finder.findRequiredView(source, R.id.rlduihuanquanyi, "field 'rlduihuanquanyi'");
    target.rlduihuanquanyi = finder.castView(view, R.id.rlduihuanquanyi, "field 'rlduihuanquanyi'");
    view = finder.findRequiredView(source, R.id.jifenxianshi, "field 'jifenxianshi'");
    target.jifenxianshi = finder.castView(view, R.id.jifenxianshi, "field 'jifenxianshi'");
    view = finder.findRequiredView(source, R.id.userCardLevel, "field 'userCardLevel'");
    target.userCardLevel = finder.castView(view, R.id.userCardLevel, "field 'userCardLevel'");
  }

  /**
   * Clears each field that bind assigned, in the same order. After this the fields stay null until
   * bind runs again, so any MineFragment code that reads them in between gets null.
   */
  @Override public void unbind(T target) {
    target.rlMyOrders = null;
    target.rlMyYouhuiquan = null;
    target.rlqianbao = null;
    target.rlChengyuan = null;
    target.rlFenXiang = null;
    target.rlHistoryEvaluate = null;
    target.rlMyAddress = null;
    target.rlMyOrder = null;
    target.rlAboutUs = null;
    target.user_info = null;
    target.mine_jiankangdangan = null;
    target.rlHuiyuan = null;
    target.mine_gouwuche = null;
    target.tv_dengji = null;
    target.btnBack = null;
    target.center_content = null;
    target.userName = null;
    target.rl_bg = null;
    target.simp_icon = null;
    target.rlMyDoctor = null;
    target.rlPoints = null;
    target.jifen = null;
    target.chengyuan_count = null;
    target.tv_gouwuche_count = null;
    target.tv_set = null;
    target.rl_tv_set = null;
    target.rlShenghuo = null;
    target.rlhuiyuanquanyi = null;
    target.rlduihuanquanyi = null;
    target.jifenxianshi = null;
    target.userCardLevel = null;
  }
}
