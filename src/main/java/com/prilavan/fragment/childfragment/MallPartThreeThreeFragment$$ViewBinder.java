/*
 * Copies views from an inflated layout into the view fields of a MallPartThreeThreeFragment and
 * clears them again. bind looks up each of 33 ids (one advert image, eight bottom images, eight
 * top texts, eight center texts and eight layouts), checks that each exists, casts it to the
 * field's declared type and assigns it. unbind sets the same 33 fields back to null.
 * ButterKnife.bind(this, view) in the fragment's onCreateView reaches this class through
 * ButterKnife's naming convention of the target class name followed by $$ViewBinder, so the field
 * list here must stay in step with the @Bind fields there.
 */
package com.prilavan.fragment.childfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.prilavan.R;

/**
 * T is bounded by MallPartThreeThreeFragment so each assignment can reach its fields directly.
 * Those fields are package-private, which works only because this class shares the fragment's
 * package. Renaming or moving a field there without changing the matching lines here breaks
 * compilation.
 */
public class MallPartThreeThreeFragment$$ViewBinder<T extends MallPartThreeThreeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind, and finder searches it for an id. Every
   * lookup is required: an id absent from the inflated layout makes findRequiredView fail at once,
   * and the quoted description names the field in the resulting message. The bind therefore either
   * fills all 33 fields or stops at the first missing one, with the fields before it already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each value is consumed by the castView call right
    // after it, so nothing carries over between pairs.
    View view;
    // The advert image is bound first. castView converts the found View to the field's type,
    // ImageView here, so a view of another class in the layout fails at this cast rather than
    // later in the fragment.
    view = finder.findRequiredView(source, R.id.mall_part_two_iv_advtice, "field 'mall_part_two_iv_advtice'");
    target.mall_part_two_iv_advtice = finder.castView(view, R.id.mall_part_two_iv_advtice, "field 'mall_part_two_iv_advtice'");
    // Eight image cells in index order. The fragment later fills bottom1 through bottom8 from
    // response list entries 0 through 7, so the suffix numbers must keep matching those positions.
    view = finder.findRequiredView(source, R.id.mall_part_three_iv_bottom1, "field 'mall_part_three_iv_bottom1'");
    target.mall_part_three_iv_bottom1 = finder.castView(view, R.id.mall_part_three_iv_bottom1, "field 'mall_part_three_iv_bottom1'");
    view = finder.findRequiredView(source, R.id.mall_part_three_iv_bottom2, "field 'mall_part_three_iv_bottom2'");
    target.mall_part_three_iv_bottom2 = finder.castView(view, R.id.mall_part_three_iv_bottom2, "field 'mall_part_three_iv_bottom2'");
    view = finder.findRequiredView(source, R.id.mall_part_three_iv_bottom3, "field 'mall_part_three_iv_bottom3'");
    target.mall_part_three_iv_bottom3 = finder.castView(view, R.id.mall_part_three_iv_bottom3, "field 'mall_part_three_iv_bottom3'");
    view = finder.findRequiredView(source, R.id.mall_part_three_iv_bottom4, "field 'mall_part_three_iv_bottom4'");
    target.mall_part_three_iv_bottom4 = finder.castView(view, R.id.mall_part_three_iv_bottom4, "field 'mall_part_three_iv_bottom4'");
    view = finder.findRequiredView(source, R.id.mall_part_three_iv_bottom5, "field 'mall_part_three_iv_bottom5'");
    target.mall_part_three_iv_bottom5 = finder.castView(view, R.id.mall_part_three_iv_bottom5, "field 'mall_part_three_iv_bottom5'");
    view = finder.findRequiredView(source, R.id.mall_part_three_iv_bottom6, "field 'mall_part_three_iv_bottom6'");
    target.mall_part_three_iv_bottom6 = finder.castView(view, R.id.mall_part_three_iv_bottom6, "field 'mall_part_three_iv_bottom6'");
    view = finder.findRequiredView(source, R.id.mall_part_three_iv_bottom7, "field 'mall_part_three_iv_bottom7'");
    target.mall_part_three_iv_bottom7 = finder.castView(view, R.id.mall_part_three_iv_bottom7, "field 'mall_part_three_iv_bottom7'");
    view = finder.findRequiredView(source, R.id.mall_part_three_iv_bottom8, "field 'mall_part_three_iv_bottom8'");
    target.mall_part_three_iv_bottom8 = finder.castView(view, R.id.mall_part_three_iv_bottom8, "field 'mall_part_three_iv_bottom8'");
    // Eight title text fields, bound with the same find-then-cast pair; top1 receives the title of
    // list entry 0 and top8 that of entry 7.
    view = finder.findRequiredView(source, R.id.mall_part_three_tv_top1, "field 'mall_part_three_tv_top1'");
    target.mall_part_three_tv_top1 = finder.castView(view, R.id.mall_part_three_tv_top1, "field 'mall_part_three_tv_top1'");
    view = finder.findRequiredView(source, R.id.mall_part_three_tv_top2, "field 'mall_part_three_tv_top2'");
    target.mall_part_three_tv_top2 = finder.castView(view, R.id.mall_part_three_tv_top2, "field 'mall_part_three_tv_top2'");
    view = finder.findRequiredView(source, R.id.mall_part_three_tv_top3, "field 'mall_part_three_tv_top3'");
    target.mall_part_three_tv_top3 = finder.castView(view, R.id.mall_part_three_tv_top3, "field 'mall_part_three_tv_top3'");
    view = finder.findRequiredView(source, R.id.mall_part_three_tv_top4, "field 'mall_part_three_tv_top4'");
    target.mall_part_three_tv_top4 = finder.castView(view, R.id.mall_part_three_tv_top4, "field 'mall_part_three_tv_top4'");
    view = finder.findRequiredView(source, R.id.mall_part_three_tv_top5, "field 'mall_part_three_tv_top5'");
    target.mall_part_three_tv_top5 = finder.castView(view, R.id.mall_part_three_tv_top5, "field 'mall_part_three_tv_top5'");
    view = finder.findRequiredView(source, R.id.mall_part_three_tv_top6, "field 'mall_part_three_tv_top6'");
    target.mall_part_three_tv_top6 = finder.castView(view, R.id.mall_part_three_tv_top6, "field 'mall_part_three_tv_top6'");
    view = finder.findRequiredView(source, R.id.mall_part_three_tv_top7, "field 'mall_part_three_tv_top7'");
    target.mall_part_three_tv_top7 = finder.castView(view, R.id.mall_part_three_tv_top7, "field 'mall_part_three_tv_top7'");
    view = finder.findRequiredView(source, R.id.mall_part_three_tv_top8, "field 'mall_part_three_tv_top8'");
    target.mall_part_three_tv_top8 = finder.castView(view, R.id.mall_part_three_tv_top8, "field 'mall_part_three_tv_top8'");
    // Eight more text fields for the second line of each cell, filled from getBewrite of the same
    // list entry as the image and title with the same number.
    view = finder.findRequiredView(source, R.id.mall_part_three_tv_center1, "field 'mall_part_three_tv_center1'");
    target.mall_part_three_tv_center1 = finder.castView(view, R.id.mall_part_three_tv_center1, "field 'mall_part_three_tv_center1'");
    view = finder.findRequiredView(source, R.id.mall_part_three_tv_center2, "field 'mall_part_three_tv_center2'");
    target.mall_part_three_tv_center2 = finder.castView(view, R.id.mall_part_three_tv_center2, "field 'mall_part_three_tv_center2'");
    view = finder.findRequiredView(source, R.id.mall_part_three_tv_center3, "field 'mall_part_three_tv_center3'");
    target.mall_part_three_tv_center3 = finder.castView(view, R.id.mall_part_three_tv_center3, "field 'mall_part_three_tv_center3'");
    view = finder.findRequiredView(source, R.id.mall_part_three_tv_center4, "field 'mall_part_three_tv_center4'");
    target.mall_part_three_tv_center4 = finder.castView(view, R.id.mall_part_three_tv_center4, "field 'mall_part_three_tv_center4'");
    view = finder.findRequiredView(source, R.id.mall_part_three_tv_center5, "field 'mall_part_three_tv_center5'");
    target.mall_part_three_tv_center5 = finder.castView(view, R.id.mall_part_three_tv_center5, "field 'mall_part_three_tv_center5'");
    view = finder.findRequiredView(source, R.id.mall_part_three_tv_center6, "field 'mall_part_three_tv_center6'");
    target.mall_part_three_tv_center6 = finder.castView(view, R.id.mall_part_three_tv_center6, "field 'mall_part_three_tv_center6'");
    view = finder.findRequiredView(source, R.id.mall_part_three_tv_center7, "field 'mall_part_three_tv_center7'");
    target.mall_part_three_tv_center7 = finder.castView(view, R.id.mall_part_three_tv_center7, "field 'mall_part_three_tv_center7'");
    view = finder.findRequiredView(source, R.id.mall_part_three_tv_center8, "field 'mall_part_three_tv_center8'");
    target.mall_part_three_tv_center8 = finder.castView(view, R.id.mall_part_three_tv_center8, "field 'mall_part_three_tv_center8'");
    // The eight RelativeLayout containers are the click targets. The fragment's listener switches
    // on their ids, so rl_1 through rl_8 must be bound here before setListener runs in
    // onCreateView.
    view = finder.findRequiredView(source, R.id.mall_part_three_rl_1, "field 'mall_part_three_rl_1'");
    target.mall_part_three_rl_1 = finder.castView(view, R.id.mall_part_three_rl_1, "field 'mall_part_three_rl_1'");
    view = finder.findRequiredView(source, R.id.mall_part_three_rl_2, "field 'mall_part_three_rl_2'");
    target.mall_part_three_rl_2 = finder.castView(view, R.id.mall_part_three_rl_2, "field 'mall_part_three_rl_2'");
    view = finder.findRequiredView(source, R.id.mall_part_three_rl_3, "field 'mall_part_three_rl_3'");
    target.mall_part_three_rl_3 = finder.castView(view, R.id.mall_part_three_rl_3, "field 'mall_part_three_rl_3'");
    view = finder.findRequiredView(source, R.id.mall_part_three_rl_4, "field 'mall_part_three_rl_4'");
    target.mall_part_three_rl_4 = finder.castView(view, R.id.mall_part_three_rl_4, "field 'mall_part_three_rl_4'");
    view = finder.findRequiredView(source, R.id.mall_part_three_rl_5, "field 'mall_part_three_rl_5'");
    target.mall_part_three_rl_5 = finder.castView(view, R.id.mall_part_three_rl_5, "field 'mall_part_three_rl_5'");
    view = finder.findRequiredView(source, R.id.mall_part_three_rl_6, "field 'mall_part_three_rl_6'");
    target.mall_part_three_rl_6 = finder.castView(view, R.id.mall_part_three_rl_6, "field 'mall_part_three_rl_6'");
    view = finder.findRequiredView(source, R.id.mall_part_three_rl_7, "field 'mall_part_three_rl_7'");
    target.mall_part_three_rl_7 = finder.castView(view, R.id.mall_part_three_rl_7, "field 'mall_part_three_rl_7'");
    view = finder.findRequiredView(source, R.id.mall_part_three_rl_8, "field 'mall_part_three_rl_8'");
    target.mall_part_three_rl_8 = finder.castView(view, R.id.mall_part_three_rl_8, "field 'mall_part_three_rl_8'");
  }

  /**
   * Undoes bind by dropping every view reference the fragment holds, in the same order, so the
   * fragment no longer keeps the old view tree reachable. Any fragment code that touches these
   * fields after this runs will see null.
   */
  @Override public void unbind(T target) {
    target.mall_part_two_iv_advtice = null;
    target.mall_part_three_iv_bottom1 = null;
    target.mall_part_three_iv_bottom2 = null;
    target.mall_part_three_iv_bottom3 = null;
    target.mall_part_three_iv_bottom4 = null;
    target.mall_part_three_iv_bottom5 = null;
    target.mall_part_three_iv_bottom6 = null;
    target.mall_part_three_iv_bottom7 = null;
    target.mall_part_three_iv_bottom8 = null;
    target.mall_part_three_tv_top1 = null;
    target.mall_part_three_tv_top2 = null;
    target.mall_part_three_tv_top3 = null;
    target.mall_part_three_tv_top4 = null;
    target.mall_part_three_tv_top5 = null;
    target.mall_part_three_tv_top6 = null;
    target.mall_part_three_tv_top7 = null;
    target.mall_part_three_tv_top8 = null;
    target.mall_part_three_tv_center1 = null;
    target.mall_part_three_tv_center2 = null;
    target.mall_part_three_tv_center3 = null;
    target.mall_part_three_tv_center4 = null;
    target.mall_part_three_tv_center5 = null;
    target.mall_part_three_tv_center6 = null;
    target.mall_part_three_tv_center7 = null;
    target.mall_part_three_tv_center8 = null;
    target.mall_part_three_rl_1 = null;
    target.mall_part_three_rl_2 = null;
    target.mall_part_three_rl_3 = null;
    target.mall_part_three_rl_4 = null;
    target.mall_part_three_rl_5 = null;
    target.mall_part_three_rl_6 = null;
    target.mall_part_three_rl_7 = null;
    target.mall_part_three_rl_8 = null;
  }
}
