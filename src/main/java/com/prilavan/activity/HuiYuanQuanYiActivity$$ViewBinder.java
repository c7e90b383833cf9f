/*
 * Binds the seven view fields of HuiYuanQuanYiActivity to views in its inflated layout, and clears
 * them again. bind looks up each view by resource id through the Finder and casts it to the
 * field's declared type. The quoted field name passed with each lookup is the description
 * ButterKnife uses in the error it raises when a required view is missing. unbind sets the same
 * seven fields back to null.
 */
package com.prilavan.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class HuiYuanQuanYiActivity$$ViewBinder<T extends HuiYuanQuanYiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.quanyi_Back, "field 'quanyi_Back'");
    target.quanyi_Back = finder.castView(view, R.id.quanyi_Back, "field 'quanyi_Back'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.huiyuanInfo_rel, "field 'huiyuanInfo_rel'");
    target.huiyuanInfo_rel = finder.castView(view, R.id.huiyuanInfo_rel, "field 'huiyuanInfo_rel'");
    view = finder.findRequiredView(source, R.id.quanyi_tab, "field 'quanyi_tab'");
    target.quanyi_tab = finder.castView(view, R.id.quanyi_tab, "field 'quanyi_tab'");
    view = finder.findRequiredView(source, R.id.quanyi_pager, "field 'quanyi_pager'");
    target.quanyi_pager = finder.castView(view, R.id.quanyi_pager, "field 'quanyi_pager'");
    // The layout id huiyuan_id goes into the field huiyuan_id_text. The activity's own huiyuan_id
    // field is a String holding the card number, not a view.
    view = finder.findRequiredView(source, R.id.huiyuan_id, "field 'huiyuan_id_text'");
    target.huiyuan_id_text = finder.castView(view, R.id.huiyuan_id, "field 'huiyuan_id_text'");
    view = finder.findRequiredView(source, R.id.huiyuan_name, "field 'huiyuan_name'");
    target.huiyuan_name = finder.castView(view, R.id.huiyuan_name, "field 'huiyuan_name'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, every bound field is null, so the activity must not touch these views again
    // without rebinding.
    target.quanyi_Back = null;
    target.center_content = null;
    target.huiyuanInfo_rel = null;
    target.quanyi_tab = null;
    target.quanyi_pager = null;
    target.huiyuan_id_text = null;
    target.huiyuan_name = null;
  }
}
