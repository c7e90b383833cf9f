/*
 * Connects the thirty view fields of MallPartthreeFragment to the views of an inflated layout, and
 * later releases them. ButterKnife.bind(this, view) in the fragment's onCreateView leads to bind,
 * which resolves each field in turn from the root view passed as source. ButterKnife.unbind(this)
 * in onDestroyView leads to unbind, which clears every field. The fragment's setData, setListener
 * and click handler read these fields, so those methods can only use them between the two calls.
 */
package com.prilavan.fragment.childfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

/**
 * The type bound on T lets bind and unbind write the fragment's package-private fields directly.
 * That access depends on this class sitting in the same package as the fragment, so moving either
 * class or making a field private breaks it.
 */
public class MallPartthreeFragment$$ViewBinder<T extends MallPartthreeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each of the thirty lookups takes the same two steps through the one shared local view. It
     * finds the view by id under source, then casts it to the field's declared type (ImageView,
     * TextView or RelativeLayout) and stores it. The lookups run in order, so if one throws, the
     * fields before it are already set and the ones after it stay null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the layout lacks the id, and the
        // quoted field name in the last argument is what that error reports. castView likewise
        // names the field when the view it was given has a different type.
        view = finder.findRequiredView(source, R.id.mall_part_two_iv_content1, "field 'mall_part_two_iv_content1'");
        target.mall_part_two_iv_content1 = finder.castView(view, R.id.mall_part_two_iv_content1, "field 'mall_part_two_iv_content1'");
        view = finder.findRequiredView(source, R.id.mall_part_two_iv_content2, "field 'mall_part_two_iv_content2'");
        target.mall_part_two_iv_content2 = finder.castView(view, R.id.mall_part_two_iv_content2, "field 'mall_part_two_iv_content2'");
        view = finder.findRequiredView(source, R.id.mall_part_two_iv_icon1, "field 'mall_part_two_iv_icon1'");
        target.mall_part_two_iv_icon1 = finder.castView(view, R.id.mall_part_two_iv_icon1, "field 'mall_part_two_iv_icon1'");
        view = finder.findRequiredView(source, R.id.mall_part_two_iv_icon2, "field 'mall_part_two_iv_icon2'");
        target.mall_part_two_iv_icon2 = finder.castView(view, R.id.mall_part_two_iv_icon2, "field 'mall_part_two_iv_icon2'");
        view = finder.findRequiredView(source, R.id.mall_part_two_iv_icon3, "field 'mall_part_two_iv_icon3'");
        target.mall_part_two_iv_icon3 = finder.castView(view, R.id.mall_part_two_iv_icon3, "field 'mall_part_two_iv_icon3'");
        view = finder.findRequiredView(source, R.id.mall_part_two_iv_icon4, "field 'mall_part_two_iv_icon4'");
        target.mall_part_two_iv_icon4 = finder.castView(view, R.id.mall_part_two_iv_icon4, "field 'mall_part_two_iv_icon4'");
        view = finder.findRequiredView(source, R.id.mall_part_two_tv_bus1, "field 'mall_part_two_tv_bus1'");
        target.mall_part_two_tv_bus1 = finder.castView(view, R.id.mall_part_two_tv_bus1, "field 'mall_part_two_tv_bus1'");
        view = finder.findRequiredView(source, R.id.mall_part_two_tv_bus2, "field 'mall_part_two_tv_bus2'");
        target.mall_part_two_tv_bus2 = finder.castView(view, R.id.mall_part_two_tv_bus2, "field 'mall_part_two_tv_bus2'");
        view = finder.findRequiredView(source, R.id.mall_part_two_tv_bus3, "field 'mall_part_two_tv_bus3'");
        target.mall_part_two_tv_bus3 = finder.castView(view, R.id.mall_part_two_tv_bus3, "field 'mall_part_two_tv_bus3'");
        view = finder.findRequiredView(source, R.id.mall_part_two_tv_bus4, "field 'mall_part_two_tv_bus4'");
        target.mall_part_two_tv_bus4 = finder.castView(view, R.id.mall_part_two_tv_bus4, "field 'mall_part_two_tv_bus4'");
        view = finder.findRequiredView(source, R.id.mall_part_two_tv_bus5, "field 'mall_part_two_tv_bus5'");
        target.mall_part_two_tv_bus5 = finder.castView(view, R.id.mall_part_two_tv_bus5, "field 'mall_part_two_tv_bus5'");
        view = finder.findRequiredView(source, R.id.mall_part_two_tv_bus6, "field 'mall_part_two_tv_bus6'");
        target.mall_part_two_tv_bus6 = finder.castView(view, R.id.mall_part_two_tv_bus6, "field 'mall_part_two_tv_bus6'");
        view = finder.findRequiredView(source, R.id.mall_part_two_tv_price1, "field 'mall_part_two_tv_price1'");
        target.mall_part_two_tv_price1 = finder.castView(view, R.id.mall_part_two_tv_price1, "field 'mall_part_two_tv_price1'");
        view = finder.findRequiredView(source, R.id.mall_part_two_tv_price2, "field 'mall_part_two_tv_price2'");
        target.mall_part_two_tv_price2 = finder.castView(view, R.id.mall_part_two_tv_price2, "field 'mall_part_two_tv_price2'");
        view = finder.findRequiredView(source, R.id.mall_part_two_tv_price3, "field 'mall_part_two_tv_price3'");
        target.mall_part_two_tv_price3 = finder.castView(view, R.id.mall_part_two_tv_price3, "field 'mall_part_two_tv_price3'");
        view = finder.findRequiredView(source, R.id.mall_part_two_tv_price4, "field 'mall_part_two_tv_price4'");
        target.mall_part_two_tv_price4 = finder.castView(view, R.id.mall_part_two_tv_price4, "field 'mall_part_two_tv_price4'");
        view = finder.findRequiredView(source, R.id.mall_part_two_tv_price5, "field 'mall_part_two_tv_price5'");
        target.mall_part_two_tv_price5 = finder.castView(view, R.id.mall_part_two_tv_price5, "field 'mall_part_two_tv_price5'");
        view = finder.findRequiredView(source, R.id.mall_part_two_tv_price6, "field 'mall_part_two_tv_price6'");
        target.mall_part_two_tv_price6 = finder.castView(view, R.id.mall_part_two_tv_price6, "field 'mall_part_two_tv_price6'");
        view = finder.findRequiredView(source, R.id.mall_part_two_tv_jifen1, "field 'mall_part_two_tv_jifen1'");
        target.mall_part_two_tv_jifen1 = finder.castView(view, R.id.mall_part_two_tv_jifen1, "field 'mall_part_two_tv_jifen1'");
        view = finder.findRequiredView(source, R.id.mall_part_two_tv_jifen2, "field 'mall_part_two_tv_jifen2'");
        target.mall_part_two_tv_jifen2 = finder.castView(view, R.id.mall_part_two_tv_jifen2, "field 'mall_part_two_tv_jifen2'");
        view = finder.findRequiredView(source, R.id.mall_part_two_tv_jifen3, "field 'mall_part_two_tv_jifen3'");
        target.mall_part_two_tv_jifen3 = finder.castView(view, R.id.mall_part_two_tv_jifen3, "field 'mall_part_two_tv_jifen3'");
        view = finder.findRequiredView(source, R.id.mall_part_two_tv_jifen4, "field 'mall_part_two_tv_jifen4'");
        target.mall_part_two_tv_jifen4 = finder.castView(view, R.id.mall_part_two_tv_jifen4, "field 'mall_part_two_tv_jifen4'");
        view = finder.findRequiredView(source, R.id.mall_part_two_tv_jifen5, "field 'mall_part_two_tv_jifen5'");
        target.mall_part_two_tv_jifen5 = finder.castView(view, R.id.mall_part_two_tv_jifen5, "field 'mall_part_two_tv_jifen5'");
        view = finder.findRequiredView(source, R.id.mall_part_two_tv_jifen6, "field 'mall_part_two_tv_jifen6'");
        target.mall_part_two_tv_jifen6 = finder.castView(view, R.id.mall_part_two_tv_jifen6, "field 'mall_part_two_tv_jifen6'");
        // The six RelativeLayout containers are the tiles that get click listeners in the
        // fragment. These same ids are the values the fragment's click handler switches on to
        // choose a list entry.
        view = finder.findRequiredView(source, R.id.re1, "field 're1'");
        target.re1 = finder.castView(view, R.id.re1, "field 're1'");
        view = finder.findRequiredView(source, R.id.re2, "field 're2'");
        target.re2 = finder.castView(view, R.id.re2, "field 're2'");
        view = finder.findRequiredView(source, R.id.re1_1, "field 're1_1'");
        target.re1_1 = finder.castView(view, R.id.re1_1, "field 're1_1'");
        view = finder.findRequiredView(source, R.id.re1_2, "field 're1_2'");
        target.re1_2 = finder.castView(view, R.id.re1_2, "field 're1_2'");
        view = finder.findRequiredView(source, R.id.re2_1, "field 're2_1'");
        target.re2_1 = finder.castView(view, R.id.re2_1, "field 're2_1'");
        view = finder.findRequiredView(source, R.id.re2_2, "field 're2_2'");
        target.re2_2 = finder.castView(view, R.id.re2_2, "field 're2_2'");
    }

    /**
     * Sets every field that bind assigned back to null, so the fragment instance no longer holds a
     * destroyed view hierarchy while it lives on, for example on the back stack. Any fragment code
     * that touches a field after this, such as a late network reply, would hit a
     * NullPointerException. This is why the fragment's success callback checks getView() before
     * filling views.
     */
    @Override
    public void unbind(T target) {
        target.mall_part_two_iv_content1 = null;
        target.mall_part_two_iv_content2 = null;
        target.mall_part_two_iv_icon1 = null;
        target.mall_part_two_iv_icon2 = null;
        target.mall_part_two_iv_icon3 = null;
        target.mall_part_two_iv_icon4 = null;
        target.mall_part_two_tv_bus1 = null;
        target.mall_part_two_tv_bus2 = null;
        target.mall_part_two_tv_bus3 = null;
        target.mall_part_two_tv_bus4 = null;
        target.mall_part_two_tv_bus5 = null;
        target.mall_part_two_tv_bus6 = null;
        target.mall_part_two_tv_price1 = null;
        target.mall_part_two_tv_price2 = null;
        target.mall_part_two_tv_price3 = null;
        target.mall_part_two_tv_price4 = null;
        target.mall_part_two_tv_price5 = null;
        target.mall_part_two_tv_price6 = null;
        target.mall_part_two_tv_jifen1 = null;
        target.mall_part_two_tv_jifen2 = null;
        target.mall_part_two_tv_jifen3 = null;
        target.mall_part_two_tv_jifen4 = null;
        target.mall_part_two_tv_jifen5 = null;
        target.mall_part_two_tv_jifen6 = null;
        // A field added to bind must also be cleared here, or that view stays referenced after the
        // view hierarchy is destroyed.
        target.re1 = null;
        target.re2 = null;
        target.re1_1 = null;
        target.re1_2 = null;
        target.re2_1 = null;
        target.re2_2 = null;
    }
}
