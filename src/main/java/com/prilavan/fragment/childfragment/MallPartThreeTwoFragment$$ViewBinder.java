/*
 * Copies view references from an inflated layout into the fields of a MallPartThreeTwoFragment,
 * and later clears them. bind looks up each of 32 views by resource ID in source, casts it to the
 * field's declared type and assigns it to the target. unbind sets the same 32 fields back to null.
 * The fields form four parallel groups of eight: pictures, titles, brands and the r layouts. The
 * fragment fills each group from the same list entry, so the same digit marks one on-screen item.
 * bind must run before the fragment touches any of these fields, and after unbind every one of
 * them reads as null.
 */
package com.prilavan.fragment.childfragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.prilavan.R;

/**
 * Generic over T, so the same binder also serves subclasses of the fragment. It assigns the
 * target's fields directly, so those fields cannot be private.
 */
public class MallPartThreeTwoFragment$$ViewBinder<T extends MallPartThreeTwoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is written to the target before the
        // next lookup overwrites it.
        View view;
        // findRequiredView throws if source has no view with this ID, and castView throws if the
        // view is not of the field's type. A layout change that drops or retypes any of these
        // views therefore fails here, at bind time, with the quoted field name in the message.
        view = finder.findRequiredView(source, R.id.iv_mall_part_two_pic1, "field 'iv_mall_part_two_pic1'");
        target.iv_mall_part_two_pic1 = finder.castView(view, R.id.iv_mall_part_two_pic1, "field 'iv_mall_part_two_pic1'");
        view = finder.findRequiredView(source, R.id.iv_mall_part_two_pic2, "field 'iv_mall_part_two_pic2'");
        target.iv_mall_part_two_pic2 = finder.castView(view, R.id.iv_mall_part_two_pic2, "field 'iv_mall_part_two_pic2'");
        view = finder.findRequiredView(source, R.id.iv_mall_part_two_pic3, "field 'iv_mall_part_two_pic3'");
        target.iv_mall_part_two_pic3 = finder.castView(view, R.id.iv_mall_part_two_pic3, "field 'iv_mall_part_two_pic3'");
        view = finder.findRequiredView(source, R.id.iv_mall_part_two_pic4, "field 'iv_mall_part_two_pic4'");
        target.iv_mall_part_two_pic4 = finder.castView(view, R.id.iv_mall_part_two_pic4, "field 'iv_mall_part_two_pic4'");
        view = finder.findRequiredView(source, R.id.iv_mall_part_two_pic5, "field 'iv_mall_part_two_pic5'");
        target.iv_mall_part_two_pic5 = finder.castView(view, R.id.iv_mall_part_two_pic5, "field 'iv_mall_part_two_pic5'");
        view = finder.findRequiredView(source, R.id.iv_mall_part_two_pic6, "field 'iv_mall_part_two_pic6'");
        target.iv_mall_part_two_pic6 = finder.castView(view, R.id.iv_mall_part_two_pic6, "field 'iv_mall_part_two_pic6'");
        view = finder.findRequiredView(source, R.id.iv_mall_part_two_pic7, "field 'iv_mall_part_two_pic7'");
        target.iv_mall_part_two_pic7 = finder.castView(view, R.id.iv_mall_part_two_pic7, "field 'iv_mall_part_two_pic7'");
        view = finder.findRequiredView(source, R.id.iv_mall_part_two_pic8, "field 'iv_mall_part_two_pic8'");
        target.iv_mall_part_two_pic8 = finder.castView(view, R.id.iv_mall_part_two_pic8, "field 'iv_mall_part_two_pic8'");
        // The resource IDs in this group and the next carry a prefix that the field names drop, so
        // the quoted string names the field, not the ID. Renaming either side means keeping the ID
        // constant, the field and the string in step.
        view = finder.findRequiredView(source, R.id.duizheng_title1, "field 'title1'");
        target.title1 = finder.castView(view, R.id.duizheng_title1, "field 'title1'");
        view = finder.findRequiredView(source, R.id.duizheng_title2, "field 'title2'");
        target.title2 = finder.castView(view, R.id.duizheng_title2, "field 'title2'");
        view = finder.findRequiredView(source, R.id.duizheng_title3, "field 'title3'");
        target.title3 = finder.castView(view, R.id.duizheng_title3, "field 'title3'");
        view = finder.findRequiredView(source, R.id.duizheng_title4, "field 'title4'");
        target.title4 = finder.castView(view, R.id.duizheng_title4, "field 'title4'");
        view = finder.findRequiredView(source, R.id.duizheng_title5, "field 'title5'");
        target.title5 = finder.castView(view, R.id.duizheng_title5, "field 'title5'");
        view = finder.findRequiredView(source, R.id.duizheng_title6, "field 'title6'");
        target.title6 = finder.castView(view, R.id.duizheng_title6, "field 'title6'");
        view = finder.findRequiredView(source, R.id.duizheng_title7, "field 'title7'");
        target.title7 = finder.castView(view, R.id.duizheng_title7, "field 'title7'");
        view = finder.findRequiredView(source, R.id.duizheng_title8, "field 'title8'");
        target.title8 = finder.castView(view, R.id.duizheng_title8, "field 'title8'");
        // The brand fields receive the bewrite text of each list entry, per the fragment's
        // setData.
        view = finder.findRequiredView(source, R.id.duizheng_brand1, "field 'brand1'");
        target.brand1 = finder.castView(view, R.id.duizheng_brand1, "field 'brand1'");
        view = finder.findRequiredView(source, R.id.duizheng_brand2, "field 'brand2'");
        target.brand2 = finder.castView(view, R.id.duizheng_brand2, "field 'brand2'");
        view = finder.findRequiredView(source, R.id.duizheng_brand3, "field 'brand3'");
        target.brand3 = finder.castView(view, R.id.duizheng_brand3, "field 'brand3'");
        view = finder.findRequiredView(source, R.id.duizheng_brand4, "field 'brand4'");
        target.brand4 = finder.castView(view, R.id.duizheng_brand4, "field 'brand4'");
        view = finder.findRequiredView(source, R.id.duizheng_brand5, "field 'brand5'");
        target.brand5 = finder.castView(view, R.id.duizheng_brand5, "field 'brand5'");
        view = finder.findRequiredView(source, R.id.duizheng_brand6, "field 'brand6'");
        target.brand6 = finder.castView(view, R.id.duizheng_brand6, "field 'brand6'");
        view = finder.findRequiredView(source, R.id.duizheng_brand7, "field 'brand7'");
        target.brand7 = finder.castView(view, R.id.duizheng_brand7, "field 'brand7'");
        view = finder.findRequiredView(source, R.id.duizheng_brand8, "field 'brand8'");
        target.brand8 = finder.castView(view, R.id.duizheng_brand8, "field 'brand8'");
        // The r layouts are the click targets; the fragment attaches a listener to each one, so
        // all eight must exist in the layout.
        view = finder.findRequiredView(source, R.id.r1, "field 'r1'");
        target.r1 = finder.castView(view, R.id.r1, "field 'r1'");
        view = finder.findRequiredView(source, R.id.r2, "field 'r2'");
        target.r2 = finder.castView(view, R.id.r2, "field 'r2'");
        view = finder.findRequiredView(source, R.id.r3, "field 'r3'");
        target.r3 = finder.castView(view, R.id.r3, "field 'r3'");
        view = finder.findRequiredView(source, R.id.r4, "field 'r4'");
        target.r4 = finder.castView(view, R.id.r4, "field 'r4'");
        view = finder.findRequiredView(source, R.id.r5, "field 'r5'");
        target.r5 = finder.castView(view, R.id.r5, "field 'r5'");
        view = finder.findRequiredView(source, R.id.r6, "field 'r6'");
        target.r6 = finder.castView(view, R.id.r6, "field 'r6'");
        view = finder.findRequiredView(source, R.id.r7, "field 'r7'");
        target.r7 = finder.castView(view, R.id.r7, "field 'r7'");
        view = finder.findRequiredView(source, R.id.r8, "field 'r8'");
        target.r8 = finder.castView(view, R.id.r8, "field 'r8'");
    }

    @Override
    public void unbind(T target) {
        target.iv_mall_part_two_pic1 = null;
        target.iv_mall_part_two_pic2 = null;
        target.iv_mall_part_two_pic3 = null;
        target.iv_mall_part_two_pic4 = null;
        target.iv_mall_part_two_pic5 = null;
        target.iv_mall_part_two_pic6 = null;
        target.iv_mall_part_two_pic7 = null;
        target.iv_mall_part_two_pic8 = null;
        target.title1 = null;
        target.title2 = null;
        target.title3 = null;
        target.title4 = null;
        target.title5 = null;
        target.title6 = null;
        target.title7 = null;
        target.title8 = null;
        target.brand1 = null;
        target.brand2 = null;
        target.brand3 = null;
        target.brand4 = null;
        target.brand5 = null;
        target.brand6 = null;
        target.brand7 = null;
        target.brand8 = null;
        // Nulling r1 to r8 does not detach their listeners, which keep a reference to the fragment
        // through its inner listener class.
        target.r1 = null;
        target.r2 = null;
        target.r3 = null;
        target.r4 = null;
        target.r5 = null;
        target.r6 = null;
        target.r7 = null;
        target.r8 = null;
    }
}
