/*
 * Connects the ten views that AddJiancexiangActivity marks with @Bind to their layout ids. bind
 * fetches each required view from the source, reports the field name if it is missing, and casts
 * it to RelativeLayout or ImageView. unbind sets the same ten fields back to null. The activity's
 * listener setup relies on bind having filled these fields first.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class AddJiancexiangActivity$$ViewBinder<T extends AddJiancexiangActivity> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // Every view here is required, so the layout must contain all ten ids. Otherwise bind
        // stops at the first missing one, in the order written.
        target.rl_bgss = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bgss, "field 'rl_bgss'"), R.id.rl_bgss, "field 'rl_bgss'");
        target.iv_btnBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_btnBack, "field 'iv_btnBack'"), R.id.iv_btnBack, "field 'iv_btnBack'");
        target.rl_bloodpressyre = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bloodpressyre, "field 'rl_bloodpressyre'"), R.id.rl_bloodpressyre, "field 'rl_bloodpressyre'");
        target.rl_bloodsugar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bloodsugar, "field 'rl_bloodsugar'"), R.id.rl_bloodsugar, "field 'rl_bloodsugar'");
        target.rl_bo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bo, "field 'rl_bo'"), R.id.rl_bo, "field 'rl_bo'");
        target.rl_peecg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_peecg, "field 'rl_peecg'"), R.id.rl_peecg, "field 'rl_peecg'");
        target.rl_ua = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_ua, "field 'rl_ua'"), R.id.rl_ua, "field 'rl_ua'");
        target.rl_whr = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_whr, "field 'rl_whr'"), R.id.rl_whr, "field 'rl_whr'");
        target.rl_chol = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_chol, "field 'rl_chol'"), R.id.rl_chol, "field 'rl_chol'");
        target.rl_temperature = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_temperature, "field 'rl_temperature'"), R.id.rl_temperature, "field 'rl_temperature'");
    }

    @Override
    public void unbind(T target)
    {
        // Mirrors bind field for field. Each field set in bind must be cleared here to release its
        // view.
        target.rl_bgss = null;
        target.iv_btnBack = null;
        target.rl_bloodpressyre = null;
        target.rl_bloodsugar = null;
        target.rl_bo = null;
        target.rl_peecg = null;
        target.rl_ua = null;
        target.rl_whr = null;
        target.rl_chol = null;
        target.rl_temperature = null;
    }
}
