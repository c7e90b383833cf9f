/*
 * Copies views out of an inflated layout into the view fields of a MallPartFiveFragment, and
 * clears them again. ButterKnife.bind(this, view) in the fragment's onCreateView reaches bind with
 * that inflated view as source. Each field is found by its R.id through the Finder, cast to the
 * field's declared type and assigned, one field after another. unbind sets the same 47 fields back
 * to null. The fragment's setData, setListener and click handler read these fields, so they depend
 * on bind having completed and on unbind not having run yet.
 */
package com.prilavan.fragment.childfragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.prilavan.R;

/**
 * Generic over T so the fields can be reached directly on the target. Those fields are
 * package-private in the fragment, which is why this class sits in the same package. The bind and
 * unbind lists name the same 47 fields, so a field added to one must also be added to the other.
 */
public class MallPartFiveFragment$$ViewBinder<T extends com.prilavan.fragment.childfragment.MallPartFiveFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once for each ButterKnife.bind call, and a second call with a new layout overwrites
     * every field with views from that layout. findRequiredView throws when the id is absent from
     * source, and the string argument names the field in that error. Steps run in order, so a
     * failure part way through leaves the earlier fields set and the later ones untouched.
     * castView takes its return type from the field it assigns to, so a layout view of another
     * type fails there under the same field label.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable serves every lookup; it only carries a found view from
        // findRequiredView to castView and holds nothing once bind returns.
        View view;
        // five_re1_1 and five_re1_2 are the two containers that setListener wires only after a
        // price check, and onClick opens list entries 1 and 2 for them.
        view = finder.findRequiredView(source, R.id.five_re1_1, "field 'five_re1_1'");
        // The label given to castView repeats the one given to findRequiredView, so both failure
        // paths name the same field.
        target.five_re1_1 = finder.castView(view, R.id.five_re1_1, "field 'five_re1_1'");
        view = finder.findRequiredView(source, R.id.five_re1_2, "field 'five_re1_2'");
        target.five_re1_2 = finder.castView(view, R.id.five_re1_2, "field 'five_re1_2'");
        // The eight row containers rl_1 to rl_8 each get a listener in setListener whenever the
        // fetched list is non-null.
        view = finder.findRequiredView(source, R.id.mall_part_five_rl_1, "field 'mall_part_five_rl_1'");
        target.mall_part_five_rl_1 = finder.castView(view, R.id.mall_part_five_rl_1, "field 'mall_part_five_rl_1'");
        view = finder.findRequiredView(source, R.id.mall_part_five_rl_2, "field 'mall_part_five_rl_2'");
        target.mall_part_five_rl_2 = finder.castView(view, R.id.mall_part_five_rl_2, "field 'mall_part_five_rl_2'");
        view = finder.findRequiredView(source, R.id.mall_part_five_rl_3, "field 'mall_part_five_rl_3'");
        target.mall_part_five_rl_3 = finder.castView(view, R.id.mall_part_five_rl_3, "field 'mall_part_five_rl_3'");
        view = finder.findRequiredView(source, R.id.mall_part_five_rl_4, "field 'mall_part_five_rl_4'");
        target.mall_part_five_rl_4 = finder.castView(view, R.id.mall_part_five_rl_4, "field 'mall_part_five_rl_4'");
        view = finder.findRequiredView(source, R.id.mall_part_five_rl_5, "field 'mall_part_five_rl_5'");
        target.mall_part_five_rl_5 = finder.castView(view, R.id.mall_part_five_rl_5, "field 'mall_part_five_rl_5'");
        view = finder.findRequiredView(source, R.id.mall_part_five_rl_6, "field 'mall_part_five_rl_6'");
        target.mall_part_five_rl_6 = finder.castView(view, R.id.mall_part_five_rl_6, "field 'mall_part_five_rl_6'");
        view = finder.findRequiredView(source, R.id.mall_part_five_rl_7, "field 'mall_part_five_rl_7'");
        target.mall_part_five_rl_7 = finder.castView(view, R.id.mall_part_five_rl_7, "field 'mall_part_five_rl_7'");
        view = finder.findRequiredView(source, R.id.mall_part_five_rl_8, "field 'mall_part_five_rl_8'");
        target.mall_part_five_rl_8 = finder.castView(view, R.id.mall_part_five_rl_8, "field 'mall_part_five_rl_8'");
        // bus2, price2 and icon1 show list entry 1 in setData, and the bus3, price3 and icon2
        // group below shows entry 2. The icon fields are SimpleDraweeView views that setData feeds
        // with a Uri built from the entry's logo.
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_bus2, "field 'mall_part_five_tv_bus2'");
        target.mall_part_five_tv_bus2 = finder.castView(view, R.id.mall_part_five_tv_bus2, "field 'mall_part_five_tv_bus2'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_price2, "field 'mall_part_five_tv_price2'");
        target.mall_part_five_tv_price2 = finder.castView(view, R.id.mall_part_five_tv_price2, "field 'mall_part_five_tv_price2'");
        view = finder.findRequiredView(source, R.id.mall_part_five_iv_icon1, "field 'mall_part_five_iv_icon1'");
        target.mall_part_five_iv_icon1 = finder.castView(view, R.id.mall_part_five_iv_icon1, "field 'mall_part_five_iv_icon1'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_bus3, "field 'mall_part_five_tv_bus3'");
        target.mall_part_five_tv_bus3 = finder.castView(view, R.id.mall_part_five_tv_bus3, "field 'mall_part_five_tv_bus3'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_price3, "field 'mall_part_five_tv_price3'");
        target.mall_part_five_tv_price3 = finder.castView(view, R.id.mall_part_five_tv_price3, "field 'mall_part_five_tv_price3'");
        view = finder.findRequiredView(source, R.id.mall_part_five_iv_icon2, "field 'mall_part_five_iv_icon2'");
        target.mall_part_five_iv_icon2 = finder.castView(view, R.id.mall_part_five_iv_icon2, "field 'mall_part_five_iv_icon2'");
        // content1 is the image view that setData fills from list entry 0.
        view = finder.findRequiredView(source, R.id.mall_part_five_iv_content1, "field 'mall_part_five_iv_content1'");
        target.mall_part_five_iv_content1 = finder.castView(view, R.id.mall_part_five_iv_content1, "field 'mall_part_five_iv_content1'");
        // Bound in triples for the numbers 1 to 8: one SimpleDraweeView and two TextViews each,
        // numbered like the rows rl_1 to rl_8.
        view = finder.findRequiredView(source, R.id.mall_part_five_iv_bottom1, "field 'mall_part_five_iv_bottom1'");
        target.mall_part_five_iv_bottom1 = finder.castView(view, R.id.mall_part_five_iv_bottom1, "field 'mall_part_five_iv_bottom1'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_top1, "field 'mall_part_five_tv_top1'");
        target.mall_part_five_tv_top1 = finder.castView(view, R.id.mall_part_five_tv_top1, "field 'mall_part_five_tv_top1'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_center1, "field 'mall_part_five_tv_center1'");
        target.mall_part_five_tv_center1 = finder.castView(view, R.id.mall_part_five_tv_center1, "field 'mall_part_five_tv_center1'");
        view = finder.findRequiredView(source, R.id.mall_part_five_iv_bottom2, "field 'mall_part_five_iv_bottom2'");
        target.mall_part_five_iv_bottom2 = finder.castView(view, R.id.mall_part_five_iv_bottom2, "field 'mall_part_five_iv_bottom2'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_top2, "field 'mall_part_five_tv_top2'");
        target.mall_part_five_tv_top2 = finder.castView(view, R.id.mall_part_five_tv_top2, "field 'mall_part_five_tv_top2'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_center2, "field 'mall_part_five_tv_center2'");
        target.mall_part_five_tv_center2 = finder.castView(view, R.id.mall_part_five_tv_center2, "field 'mall_part_five_tv_center2'");
        view = finder.findRequiredView(source, R.id.mall_part_five_iv_bottom3, "field 'mall_part_five_iv_bottom3'");
        target.mall_part_five_iv_bottom3 = finder.castView(view, R.id.mall_part_five_iv_bottom3, "field 'mall_part_five_iv_bottom3'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_top3, "field 'mall_part_five_tv_top3'");
        target.mall_part_five_tv_top3 = finder.castView(view, R.id.mall_part_five_tv_top3, "field 'mall_part_five_tv_top3'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_center3, "field 'mall_part_five_tv_center3'");
        target.mall_part_five_tv_center3 = finder.castView(view, R.id.mall_part_five_tv_center3, "field 'mall_part_five_tv_center3'");
        view = finder.findRequiredView(source, R.id.mall_part_five_iv_bottom4, "field 'mall_part_five_iv_bottom4'");
        target.mall_part_five_iv_bottom4 = finder.castView(view, R.id.mall_part_five_iv_bottom4, "field 'mall_part_five_iv_bottom4'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_top4, "field 'mall_part_five_tv_top4'");
        target.mall_part_five_tv_top4 = finder.castView(view, R.id.mall_part_five_tv_top4, "field 'mall_part_five_tv_top4'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_center4, "field 'mall_part_five_tv_center4'");
        target.mall_part_five_tv_center4 = finder.castView(view, R.id.mall_part_five_tv_center4, "field 'mall_part_five_tv_center4'");
        view = finder.findRequiredView(source, R.id.mall_part_five_iv_bottom5, "field 'mall_part_five_iv_bottom5'");
        target.mall_part_five_iv_bottom5 = finder.castView(view, R.id.mall_part_five_iv_bottom5, "field 'mall_part_five_iv_bottom5'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_top5, "field 'mall_part_five_tv_top5'");
        target.mall_part_five_tv_top5 = finder.castView(view, R.id.mall_part_five_tv_top5, "field 'mall_part_five_tv_top5'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_center5, "field 'mall_part_five_tv_center5'");
        target.mall_part_five_tv_center5 = finder.castView(view, R.id.mall_part_five_tv_center5, "field 'mall_part_five_tv_center5'");
        view = finder.findRequiredView(source, R.id.mall_part_five_iv_bottom6, "field 'mall_part_five_iv_bottom6'");
        target.mall_part_five_iv_bottom6 = finder.castView(view, R.id.mall_part_five_iv_bottom6, "field 'mall_part_five_iv_bottom6'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_top6, "field 'mall_part_five_tv_top6'");
        target.mall_part_five_tv_top6 = finder.castView(view, R.id.mall_part_five_tv_top6, "field 'mall_part_five_tv_top6'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_center6, "field 'mall_part_five_tv_center6'");
        target.mall_part_five_tv_center6 = finder.castView(view, R.id.mall_part_five_tv_center6, "field 'mall_part_five_tv_center6'");
        view = finder.findRequiredView(source, R.id.mall_part_five_iv_bottom7, "field 'mall_part_five_iv_bottom7'");
        target.mall_part_five_iv_bottom7 = finder.castView(view, R.id.mall_part_five_iv_bottom7, "field 'mall_part_five_iv_bottom7'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_top7, "field 'mall_part_five_tv_top7'");
        target.mall_part_five_tv_top7 = finder.castView(view, R.id.mall_part_five_tv_top7, "field 'mall_part_five_tv_top7'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_center7, "field 'mall_part_five_tv_center7'");
        target.mall_part_five_tv_center7 = finder.castView(view, R.id.mall_part_five_tv_center7, "field 'mall_part_five_tv_center7'");
        view = finder.findRequiredView(source, R.id.mall_part_five_iv_bottom8, "field 'mall_part_five_iv_bottom8'");
        target.mall_part_five_iv_bottom8 = finder.castView(view, R.id.mall_part_five_iv_bottom8, "field 'mall_part_five_iv_bottom8'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_top8, "field 'mall_part_five_tv_top8'");
        target.mall_part_five_tv_top8 = finder.castView(view, R.id.mall_part_five_tv_top8, "field 'mall_part_five_tv_top8'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_center8, "field 'mall_part_five_tv_center8'");
        target.mall_part_five_tv_center8 = finder.castView(view, R.id.mall_part_five_tv_center8, "field 'mall_part_five_tv_center8'");
        // re1 is the container whose click opens list entry 0.
        view = finder.findRequiredView(source, R.id.re1, "field 're1'");
        target.re1 = finder.castView(view, R.id.re1, "field 're1'");
        // jifen1 to jifen3 receive the 享积分 text from setData, which shows 0.00 when an entry's
        // backup1 is empty.
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_jifen2, "field 'mall_part_five_tv_jifen2'");
        target.mall_part_five_tv_jifen2 = finder.castView(view, R.id.mall_part_five_tv_jifen2, "field 'mall_part_five_tv_jifen2'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_jifen3, "field 'mall_part_five_tv_jifen3'");
        target.mall_part_five_tv_jifen3 = finder.castView(view, R.id.mall_part_five_tv_jifen3, "field 'mall_part_five_tv_jifen3'");
        // bus1, jifen1 and price1 belong with content1 as the display of list entry 0. Their place
        // at the end of bind does not change the result, because each lookup is independent of the
        // others.
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_bus1, "field 'mall_part_five_tv_bus1'");
        target.mall_part_five_tv_bus1 = finder.castView(view, R.id.mall_part_five_tv_bus1, "field 'mall_part_five_tv_bus1'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_jifen1, "field 'mall_part_five_tv_jifen1'");
        target.mall_part_five_tv_jifen1 = finder.castView(view, R.id.mall_part_five_tv_jifen1, "field 'mall_part_five_tv_jifen1'");
        view = finder.findRequiredView(source, R.id.mall_part_five_tv_price1, "field 'mall_part_five_tv_price1'");
        target.mall_part_five_tv_price1 = finder.castView(view, R.id.mall_part_five_tv_price1, "field 'mall_part_five_tv_price1'");
    }

    /**
     * Clears every reference that bind set, so the fragment no longer holds the view tree;
     * ButterKnife.unbind(target) is the usual way in. setData and the click handler dereference
     * these fields, so neither may run once the views are unbound.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order bind assigned them, so the two lists can be
        // compared line by line.
        target.five_re1_1 = null;
        target.five_re1_2 = null;
        target.mall_part_five_rl_1 = null;
        target.mall_part_five_rl_2 = null;
        target.mall_part_five_rl_3 = null;
        target.mall_part_five_rl_4 = null;
        target.mall_part_five_rl_5 = null;
        target.mall_part_five_rl_6 = null;
        target.mall_part_five_rl_7 = null;
        target.mall_part_five_rl_8 = null;
        target.mall_part_five_tv_bus2 = null;
        target.mall_part_five_tv_price2 = null;
        target.mall_part_five_iv_icon1 = null;
        target.mall_part_five_tv_bus3 = null;
        target.mall_part_five_tv_price3 = null;
        target.mall_part_five_iv_icon2 = null;
        target.mall_part_five_iv_content1 = null;
        target.mall_part_five_iv_bottom1 = null;
        target.mall_part_five_tv_top1 = null;
        target.mall_part_five_tv_center1 = null;
        target.mall_part_five_iv_bottom2 = null;
        target.mall_part_five_tv_top2 = null;
        target.mall_part_five_tv_center2 = null;
        target.mall_part_five_iv_bottom3 = null;
        target.mall_part_five_tv_top3 = null;
        target.mall_part_five_tv_center3 = null;
        target.mall_part_five_iv_bottom4 = null;
        target.mall_part_five_tv_top4 = null;
        target.mall_part_five_tv_center4 = null;
        target.mall_part_five_iv_bottom5 = null;
        target.mall_part_five_tv_top5 = null;
        target.mall_part_five_tv_center5 = null;
        target.mall_part_five_iv_bottom6 = null;
        target.mall_part_five_tv_top6 = null;
        target.mall_part_five_tv_center6 = null;
        target.mall_part_five_iv_bottom7 = null;
        target.mall_part_five_tv_top7 = null;
        target.mall_part_five_tv_center7 = null;
        target.mall_part_five_iv_bottom8 = null;
        target.mall_part_five_tv_top8 = null;
        target.mall_part_five_tv_center8 = null;
        target.re1 = null;
        target.mall_part_five_tv_jifen2 = null;
        target.mall_part_five_tv_jifen3 = null;
        target.mall_part_five_tv_bus1 = null;
        target.mall_part_five_tv_jifen1 = null;
        target.mall_part_five_tv_price1 = null;
    }
}
