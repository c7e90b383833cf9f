/*
 * Connects the cart fragment's widget fields to the views in an inflated layout and later lets
 * them go. bind looks up each of thirteen ids in source through the Finder, casts the view to the
 * field's widget type and assigns it to the target. unbind sets the same thirteen fields back to
 * null. bind must run before the fragment reads any of these fields, and after unbind they are
 * null again until the next bind.
 */
package com.prilavan.fragment.childfragment;

import com.prilavan.prilavan.R;

public class ShangchengCartFragment$$ViewBinder<T extends com.prilavan.fragment.childfragment.ShangchengCartFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView treats every id as mandatory. The quoted field description is the text
        // the finder reports when the id is missing from source or the view has the wrong type.
        target.amountView = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.amountView, "field 'amountView'"), R.id.amountView, "field 'amountView'");
        target.jiesuan = (android.widget.Button) finder.castView((android.view.View) finder.findRequiredView(source, R.id.jiesuan, "field 'jiesuan'"), R.id.jiesuan, "field 'jiesuan'");
        // The field and the id have different names here: mRecyclerView is filled from the view
        // with id shopProductList.
        target.mRecyclerView = (android.support.v7.widget.RecyclerView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.shopProductList, "field 'mRecyclerView'"), R.id.shopProductList, "field 'mRecyclerView'");
        target.contiune = (android.widget.RelativeLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.contiune, "field 'contiune'"), R.id.contiune, "field 'contiune'");
        target.selectAll = (android.widget.RadioButton) finder.castView((android.view.View) finder.findRequiredView(source, R.id.selectAll, "field 'selectAll'"), R.id.selectAll, "field 'selectAll'");
        target.tv_bianji = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_bianji, "field 'tv_bianji'"), R.id.tv_bianji, "field 'tv_bianji'");
        target.shanchu = (android.widget.Button) finder.castView((android.view.View) finder.findRequiredView(source, R.id.shanchu, "field 'shanchu'"), R.id.shanchu, "field 'shanchu'");
        target.yunfei = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.yunfei, "field 'yunfei'"), R.id.yunfei, "field 'yunfei'");
        target.yaofang = (android.widget.RelativeLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.yaofang, "field 'yaofang'"), R.id.yaofang, "field 'yaofang'");
        target.guangguang = (android.widget.Button) finder.castView((android.view.View) finder.findRequiredView(source, R.id.guangguang, "field 'guangguang'"), R.id.guangguang, "field 'guangguang'");
        target.rl_content_null = (android.widget.RelativeLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.rl_content_null, "field 'rl_content_null'"), R.id.rl_content_null, "field 'rl_content_null'");
        target.bottombar = (android.widget.RelativeLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.bottombar, "field 'bottombar'"), R.id.bottombar, "field 'bottombar'");
        target.contiunee = (android.widget.RelativeLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.contiunee, "field 'contiunee'"), R.id.contiunee, "field 'contiunee'");
    }

    /**
     * Mirrors bind field by field, so the fragment holds no widget references once unbinding is
     * done; a field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.amountView = null;
        target.jiesuan = null;
        target.mRecyclerView = null;
        target.contiune = null;
        target.selectAll = null;
        target.tv_bianji = null;
        target.shanchu = null;
        target.yunfei = null;
        target.yaofang = null;
        target.guangguang = null;
        target.rl_content_null = null;
        target.bottombar = null;
        target.contiunee = null;
    }
}
