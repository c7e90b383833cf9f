/*
 * Binds the fourteen views of ShengHuoActivity. bind looks up each view by its resource id in the
 * given source, casts it to the field's declared type and stores it in the matching field of the
 * target. unbind sets the same fields back to null. ButterKnife.bind(this) in the activity's
 * onCreate runs bind, so the fields can be used only after that call. The source layout must
 * contain every one of these ids.
 */
package com.prilavan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class ShengHuoActivity$$ViewBinder<T extends ShengHuoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair of lines finds the view and then
    // casts it into the field. The quoted description names the field, so a missing id makes
    // findRequiredView throw an exception that says which field could not be bound.
    View view;
    view = finder.findRequiredView(source, R.id.points_Back, "field 'points_Back'");
    target.points_Back = finder.castView(view, R.id.points_Back, "field 'points_Back'");
    view = finder.findRequiredView(source, R.id.shenghuo_img, "field 'shenghuo_img'");
    target.shenghuo_img = finder.castView(view, R.id.shenghuo_img, "field 'shenghuo_img'");
    view = finder.findRequiredView(source, R.id.shouji, "field 'shouji'");
    target.shouji = finder.castView(view, R.id.shouji, "field 'shouji'");
    view = finder.findRequiredView(source, R.id.fuel, "field 'fuel'");
    target.fuel = finder.castView(view, R.id.fuel, "field 'fuel'");
    view = finder.findRequiredView(source, R.id.maoyan, "field 'maoyan'");
    target.maoyan = finder.castView(view, R.id.maoyan, "field 'maoyan'");
    view = finder.findRequiredView(source, R.id.didi, "field 'didi'");
    target.didi = finder.castView(view, R.id.didi, "field 'didi'");
    view = finder.findRequiredView(source, R.id.zhongying, "field 'zhongying'");
    target.zhongying = finder.castView(view, R.id.zhongying, "field 'zhongying'");
    view = finder.findRequiredView(source, R.id.suning, "field 'suning'");
    target.suning = finder.castView(view, R.id.suning, "field 'suning'");
    view = finder.findRequiredView(source, R.id.jingdong, "field 'jingdong'");
    target.jingdong = finder.castView(view, R.id.jingdong, "field 'jingdong'");
    view = finder.findRequiredView(source, R.id.yamaxun, "field 'yamaxun'");
    target.yamaxun = finder.castView(view, R.id.yamaxun, "field 'yamaxun'");
    view = finder.findRequiredView(source, R.id.yihao, "field 'yihao'");
    target.yihao = finder.castView(view, R.id.yihao, "field 'yihao'");
    view = finder.findRequiredView(source, R.id.xiecheng, "field 'xiecheng'");
    target.xiecheng = finder.castView(view, R.id.xiecheng, "field 'xiecheng'");
    view = finder.findRequiredView(source, R.id.kugou, "field 'kugou'");
    target.kugou = finder.castView(view, R.id.kugou, "field 'kugou'");
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.detail = finder.castView(view, R.id.detail, "field 'detail'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the activity's references to its views. After this the fields are
    // null, and using them would fail until bind runs again.
    target.points_Back = null;
    target.shenghuo_img = null;
    target.shouji = null;
    target.fuel = null;
    target.maoyan = null;
    target.didi = null;
    target.zhongying = null;
    target.suning = null;
    target.jingdong = null;
    target.yamaxun = null;
    target.yihao = null;
    target.xiecheng = null;
    target.kugou = null;
    target.detail = null;
  }
}
