/*
 * Connects the cart fragment's ten view fields to views in its inflated layout through
 * ButterKnife, and later releases them. bind looks up each id in the source view, casts the result
 * to the field's widget type and assigns it. unbind sets the same ten fields back to null.
 */
package com.prilavan.fragment.songyao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class SongyaoCartFragment$$ViewBinder<T extends SongyaoCartFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so every id must be present in the layout passed as
     * source. The quoted field name is only used to describe the field in the error raised when
     * the lookup or cast fails.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.songyao_amountView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.songyao_amountView, "field 'songyao_amountView'"), R.id.songyao_amountView, "field 'songyao_amountView'");
        target.songyao_jiesuan = (Button) finder.castView((View) finder.findRequiredView(source, R.id.songyao_jiesuan, "field 'songyao_jiesuan'"), R.id.songyao_jiesuan, "field 'songyao_jiesuan'");
        target.songyao_shopProductList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.songyao_shopProductList, "field 'songyao_shopProductList'"), R.id.songyao_shopProductList, "field 'songyao_shopProductList'");
        target.selectAll1 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.selectAll1, "field 'selectAll1'"), R.id.selectAll1, "field 'selectAll1'");
        target.shanchu_songyao = (Button) finder.castView((View) finder.findRequiredView(source, R.id.shanchu_songyao, "field 'shanchu_songyao'"), R.id.shanchu_songyao, "field 'shanchu_songyao'");
        target.shoucang = (Button) finder.castView((View) finder.findRequiredView(source, R.id.shoucang, "field 'shoucang'"), R.id.shoucang, "field 'shoucang'");
        target.yunfei = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.yunfei, "field 'yunfei'"), R.id.yunfei, "field 'yunfei'");
        target.rl_content_null = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_content_null, "field 'rl_content_null'"), R.id.rl_content_null, "field 'rl_content_null'");
        target.bottombar1 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottombar1, "field 'bottombar1'"), R.id.bottombar1, "field 'bottombar1'");
        target.guangguang = (Button) finder.castView((View) finder.findRequiredView(source, R.id.guangguang, "field 'guangguang'"), R.id.guangguang, "field 'guangguang'");
    }

    /**
     * After this runs, all ten fields are null, so fragment code that reads them must not run
     * until bind is called again.
     */
    @Override
    public void unbind(T target) {
        target.songyao_amountView = null;
        target.songyao_jiesuan = null;
        target.songyao_shopProductList = null;
        target.selectAll1 = null;
        target.shanchu_songyao = null;
        target.shoucang = null;
        target.yunfei = null;
        target.rl_content_null = null;
        target.bottombar1 = null;
        target.guangguang = null;
    }
}
