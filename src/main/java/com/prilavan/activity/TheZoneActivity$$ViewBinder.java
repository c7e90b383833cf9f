/*
 * Connects the fields of TheZoneActivity to the views of its inflated layout, and later drops
 * those references again. bind does the same two steps for each field: it finds the view by its
 * resource id under source, then casts it to the field's declared type. unbind sets the same
 * fields back to null. The fields must be reachable from this class, which is why the activity
 * declares them without private. Every id used here must exist in the layout the activity inflates
 * before binding.
 */
package com.prilavan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

/**
 * The type parameter lets this binder fill any subclass of TheZoneActivity, since it only touches
 * fields that the base class declares.
 */
public class TheZoneActivity$$ViewBinder<T extends TheZoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view under source and stores it, cast to the field's type. The
   * quoted text only names the field when a lookup or cast fails. findRequiredView throws instead
   * of returning null when the id is absent, so a missing view stops binding at that point and
   * every later field in this method stays unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view goes into its target field right
    // after it is found and is not read again.
    View view;
    // The pairs follow the order in which the activity declares its fields. No pair depends on
    // another, so reordering them only changes which field is reported, and which ones stay
    // unassigned, when the layout lacks an id.
    view = finder.findRequiredView(source, R.id.rl_btnBack, "field 'rl_btnBack'");
    target.rl_btnBack = finder.castView(view, R.id.rl_btnBack, "field 'rl_btnBack'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.theZone_banner, "field 'theZone_banner'");
    target.theZone_banner = finder.castView(view, R.id.theZone_banner, "field 'theZone_banner'");
    view = finder.findRequiredView(source, R.id.tv_zhuanqu_title, "field 'tv_zhuanqu_title'");
    target.tv_zhuanqu_title = finder.castView(view, R.id.tv_zhuanqu_title, "field 'tv_zhuanqu_title'");
    view = finder.findRequiredView(source, R.id.theZone_shangpin_one, "field 'theZone_shangpin_one'");
    target.theZone_shangpin_one = finder.castView(view, R.id.theZone_shangpin_one, "field 'theZone_shangpin_one'");
    view = finder.findRequiredView(source, R.id.theZone_shangpin__price_one, "field 'theZone_shangpin__price_one'");
    target.theZone_shangpin__price_one = finder.castView(view, R.id.theZone_shangpin__price_one, "field 'theZone_shangpin__price_one'");
    view = finder.findRequiredView(source, R.id.theZone_shangpin__img_one, "field 'theZone_shangpin__img_one'");
    target.theZone_shangpin__img_one = finder.castView(view, R.id.theZone_shangpin__img_one, "field 'theZone_shangpin__img_one'");
    view = finder.findRequiredView(source, R.id.mall_part_two_iv_icon1, "field 'mall_part_two_iv_icon1'");
    target.mall_part_two_iv_icon1 = finder.castView(view, R.id.mall_part_two_iv_icon1, "field 'mall_part_two_iv_icon1'");
    view = finder.findRequiredView(source, R.id.mall_part_two_iv_icon2, "field 'mall_part_two_iv_icon2'");
    target.mall_part_two_iv_icon2 = finder.castView(view, R.id.mall_part_two_iv_icon2, "field 'mall_part_two_iv_icon2'");
    view = finder.findRequiredView(source, R.id.theZone_shangpin_one_title1, "field 'theZone_shangpin_one_title1'");
    target.theZone_shangpin_one_title1 = finder.castView(view, R.id.theZone_shangpin_one_title1, "field 'theZone_shangpin_one_title1'");
    view = finder.findRequiredView(source, R.id.theZone_shangpin_one_title2, "field 'theZone_shangpin_one_title2'");
    target.theZone_shangpin_one_title2 = finder.castView(view, R.id.theZone_shangpin_one_title2, "field 'theZone_shangpin_one_title2'");
    view = finder.findRequiredView(source, R.id.theZone_shangpin_one_title3, "field 'theZone_shangpin_one_title3'");
    target.theZone_shangpin_one_title3 = finder.castView(view, R.id.theZone_shangpin_one_title3, "field 'theZone_shangpin_one_title3'");
    view = finder.findRequiredView(source, R.id.theZone_shangpin_two_title, "field 'theZone_shangpin_two_title'");
    target.theZone_shangpin_two_title = finder.castView(view, R.id.theZone_shangpin_two_title, "field 'theZone_shangpin_two_title'");
    view = finder.findRequiredView(source, R.id.theZone_shangpin_two_title2, "field 'theZone_shangpin_two_title2'");
    target.theZone_shangpin_two_title2 = finder.castView(view, R.id.theZone_shangpin_two_title2, "field 'theZone_shangpin_two_title2'");
    view = finder.findRequiredView(source, R.id.theZone_shangpin_two_title3, "field 'theZone_shangpin_two_title3'");
    target.theZone_shangpin_two_title3 = finder.castView(view, R.id.theZone_shangpin_two_title3, "field 'theZone_shangpin_two_title3'");
    // castView returns whatever type the assignment expects, so the same call fills the
    // SlidingTabLayout here and the ChildViewPager below. A view whose class does not match its
    // field raises an error at bind time instead of at first use.
    view = finder.findRequiredView(source, R.id.theZone_tablayout, "field 'theZone_tablayout'");
    target.theZone_tablayout = finder.castView(view, R.id.theZone_tablayout, "field 'theZone_tablayout'");
    view = finder.findRequiredView(source, R.id.theZone_pager, "field 'theZone_pager'");
    target.theZone_pager = finder.castView(view, R.id.theZone_pager, "field 'theZone_pager'");
    // This is the progress bar that onCreate shows and the first network response hides, so it
    // must be bound before onCreate touches it.
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.thezonge_rel, "field 'thezonge_rel'");
    target.thezonge_rel = finder.castView(view, R.id.thezonge_rel, "field 'thezonge_rel'");
    view = finder.findRequiredView(source, R.id.thezonge_rel_2, "field 'thezonge_rel_2'");
    target.thezonge_rel_2 = finder.castView(view, R.id.thezonge_rel_2, "field 'thezonge_rel_2'");
    view = finder.findRequiredView(source, R.id.thezonge_rel_1, "field 'thezonge_rel_1'");
    target.thezonge_rel_1 = finder.castView(view, R.id.thezonge_rel_1, "field 'thezonge_rel_1'");
    // btnBack is an ImageView separate from the back area rl_btnBack bound first. The activity
    // sets the image on this one and registers the click listener on rl_btnBack.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    // huiyan_img and sp_zhuanqu are the two views whose visibility onCreate switches based on the
    // zone title. Both must be present in the layout even though only one of them is shown at a
    // time.
    view = finder.findRequiredView(source, R.id.huiyan_img, "field 'huiyan_img'");
    target.huiyan_img = finder.castView(view, R.id.huiyan_img, "field 'huiyan_img'");
    view = finder.findRequiredView(source, R.id.sp_zhuanqu, "field 'sp_zhuanqu'");
    target.sp_zhuanqu = finder.castView(view, R.id.sp_zhuanqu, "field 'sp_zhuanqu'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
    target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
    view = finder.findRequiredView(source, R.id.iv_pic1, "field 'iv_pic1'");
    target.iv_pic1 = finder.castView(view, R.id.iv_pic1, "field 'iv_pic1'");
    view = finder.findRequiredView(source, R.id.iv_pic2, "field 'iv_pic2'");
    target.iv_pic2 = finder.castView(view, R.id.iv_pic2, "field 'iv_pic2'");
    view = finder.findRequiredView(source, R.id.bussiess_describe, "field 'bussiess_describe'");
    target.bussiess_describe = finder.castView(view, R.id.bussiess_describe, "field 'bussiess_describe'");
    view = finder.findRequiredView(source, R.id.bussiess_describe1, "field 'bussiess_describe1'");
    target.bussiess_describe1 = finder.castView(view, R.id.bussiess_describe1, "field 'bussiess_describe1'");
    view = finder.findRequiredView(source, R.id.bussiess_describe2, "field 'bussiess_describe2'");
    target.bussiess_describe2 = finder.castView(view, R.id.bussiess_describe2, "field 'bussiess_describe2'");
    view = finder.findRequiredView(source, R.id.bussiess_price, "field 'bussiess_price'");
    target.bussiess_price = finder.castView(view, R.id.bussiess_price, "field 'bussiess_price'");
    view = finder.findRequiredView(source, R.id.bussiess_price1, "field 'bussiess_price1'");
    target.bussiess_price1 = finder.castView(view, R.id.bussiess_price1, "field 'bussiess_price1'");
    view = finder.findRequiredView(source, R.id.bussiess_price2, "field 'bussiess_price2'");
    target.bussiess_price2 = finder.castView(view, R.id.bussiess_price2, "field 'bussiess_price2'");
    view = finder.findRequiredView(source, R.id.rl_top1, "field 'rl_top1'");
    target.rl_top1 = finder.castView(view, R.id.rl_top1, "field 'rl_top1'");
    view = finder.findRequiredView(source, R.id.rl_top2, "field 'rl_top2'");
    target.rl_top2 = finder.castView(view, R.id.rl_top2, "field 'rl_top2'");
    view = finder.findRequiredView(source, R.id.rl_top3, "field 'rl_top3'");
    target.rl_top3 = finder.castView(view, R.id.rl_top3, "field 'rl_top3'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
    target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
    // tishi is the message view the activity reveals when the first response carries empty type,
    // upper and lower lists.
    view = finder.findRequiredView(source, R.id.tishi, "field 'tishi'");
    target.tishi = finder.castView(view, R.id.tishi, "field 'tishi'");
    view = finder.findRequiredView(source, R.id.typelistData, "field 'typelistData'");
    target.typelistData = finder.castView(view, R.id.typelistData, "field 'typelistData'");
    // The three jifen views pair by suffix with the three bussiess_price views above, one per
    // upper slot. The activity fills or hides them depending on the zone id.
    view = finder.findRequiredView(source, R.id.bussiess_jifen, "field 'bussiess_jifen'");
    target.bussiess_jifen = finder.castView(view, R.id.bussiess_jifen, "field 'bussiess_jifen'");
    view = finder.findRequiredView(source, R.id.bussiess_jifen1, "field 'bussiess_jifen1'");
    target.bussiess_jifen1 = finder.castView(view, R.id.bussiess_jifen1, "field 'bussiess_jifen1'");
    view = finder.findRequiredView(source, R.id.bussiess_jifen2, "field 'bussiess_jifen2'");
    target.bussiess_jifen2 = finder.castView(view, R.id.bussiess_jifen2, "field 'bussiess_jifen2'");
    view = finder.findRequiredView(source, R.id.theZone_shangpin__jifen_one, "field 'theZone_shangpin__jifen_one'");
    target.theZone_shangpin__jifen_one = finder.castView(view, R.id.theZone_shangpin__jifen_one, "field 'theZone_shangpin__jifen_one'");
    view = finder.findRequiredView(source, R.id.theZone_shangpin_one_jifen1, "field 'theZone_shangpin_one_jifen1'");
    target.theZone_shangpin_one_jifen1 = finder.castView(view, R.id.theZone_shangpin_one_jifen1, "field 'theZone_shangpin_one_jifen1'");
    view = finder.findRequiredView(source, R.id.theZone_shangpin_two_jifen2, "field 'theZone_shangpin_two_jifen2'");
    target.theZone_shangpin_two_jifen2 = finder.castView(view, R.id.theZone_shangpin_two_jifen2, "field 'theZone_shangpin_two_jifen2'");
    // nested is the last field bound; once this line runs, every field cleared in unbind holds a
    // view.
    view = finder.findRequiredView(source, R.id.nested, "field 'nested'");
    target.nested = finder.castView(view, R.id.nested, "field 'nested'");
  }

  /**
   * Releases the views so the activity no longer holds them once its layout is gone. It clears
   * exactly the fields that bind set, in the same order; after it runs, any use of these fields in
   * the activity sees null.
   */
  @Override public void unbind(T target) {
    target.rl_btnBack = null;
    target.center_content = null;
    target.theZone_banner = null;
    target.tv_zhuanqu_title = null;
    target.theZone_shangpin_one = null;
    target.theZone_shangpin__price_one = null;
    target.theZone_shangpin__img_one = null;
    target.mall_part_two_iv_icon1 = null;
    target.mall_part_two_iv_icon2 = null;
    target.theZone_shangpin_one_title1 = null;
    target.theZone_shangpin_one_title2 = null;
    target.theZone_shangpin_one_title3 = null;
    target.theZone_shangpin_two_title = null;
    target.theZone_shangpin_two_title2 = null;
    target.theZone_shangpin_two_title3 = null;
    target.theZone_tablayout = null;
    target.theZone_pager = null;
    target.pb = null;
    target.thezonge_rel = null;
    target.thezonge_rel_2 = null;
    target.thezonge_rel_1 = null;
    target.btnBack = null;
    target.huiyan_img = null;
    target.sp_zhuanqu = null;
    target.iv_pic = null;
    target.iv_pic1 = null;
    target.iv_pic2 = null;
    target.bussiess_describe = null;
    target.bussiess_describe1 = null;
    target.bussiess_describe2 = null;
    target.bussiess_price = null;
    target.bussiess_price1 = null;
    target.bussiess_price2 = null;
    target.rl_top1 = null;
    target.rl_top2 = null;
    target.rl_top3 = null;
    target.rl_bg = null;
    target.tishi = null;
    target.typelistData = null;
    target.bussiess_jifen = null;
    target.bussiess_jifen1 = null;
    target.bussiess_jifen2 = null;
    target.theZone_shangpin__jifen_one = null;
    target.theZone_shangpin_one_jifen1 = null;
    target.theZone_shangpin_two_jifen2 = null;
    // Nulling the fields does not change the views themselves or their listeners; only the
    // references held by the activity are cleared.
    target.nested = null;
  }
}
