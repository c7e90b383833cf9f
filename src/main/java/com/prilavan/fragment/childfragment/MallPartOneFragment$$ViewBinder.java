/*
 * Connects MallPartOneFragment's view fields to its inflated layout through ButterKnife's
 * ViewBinder contract. bind looks up each of the twelve ids in the source view, casts the match to
 * the field's declared type and stores it on the target. unbind sets the same twelve fields back
 * to null. The fragment's ButterKnife.bind(this, view) call drives bind, so the fields hold views
 * only after that call and until unbind.
 */
package com.prilavan.fragment.childfragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class MallPartOneFragment$$ViewBinder<T extends MallPartOneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each find is followed at once by its
    // cast and assignment.
    View view;
    // findRequiredView does not hand back null for a missing id. It fails with an error quoting
    // the description string, so every id here must exist in the layout passed to bind.
    view = finder.findRequiredView(source, R.id.mallViewPager, "field 'pager'");
    // castView converts to the field type taken from the assignment, ViewPager here, and reports
    // the same description if the found view is of another class.
    target.pager = finder.castView(view, R.id.mallViewPager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.banner_indicator_group, "field 'indicator_group'");
    target.indicator_group = finder.castView(view, R.id.banner_indicator_group, "field 'indicator_group'");
    view = finder.findRequiredView(source, R.id.rl_jiazhongshebei, "field 'rl_jiazhongshebei'");
    target.rl_jiazhongshebei = finder.castView(view, R.id.rl_jiazhongshebei, "field 'rl_jiazhongshebei'");
    view = finder.findRequiredView(source, R.id.rl_zhongxiyaopin, "field 'rl_zhongxiyaopin'");
    target.rl_zhongxiyaopin = finder.castView(view, R.id.rl_zhongxiyaopin, "field 'rl_zhongxiyaopin'");
    view = finder.findRequiredView(source, R.id.rl_nanshishizhuanqu, "field 'rl_nanshishizhuanqu'");
    target.rl_nanshishizhuanqu = finder.castView(view, R.id.rl_nanshishizhuanqu, "field 'rl_nanshishizhuanqu'");
    view = finder.findRequiredView(source, R.id.rl_nvshizhuanqu, "field 'rl_nvshizhuanqu'");
    target.rl_nvshizhuanqu = finder.castView(view, R.id.rl_nvshizhuanqu, "field 'rl_nvshizhuanqu'");
    view = finder.findRequiredView(source, R.id.rl_muyingzhuanqu, "field 'rl_muyingzhuanqu'");
    target.rl_muyingzhuanqu = finder.castView(view, R.id.rl_muyingzhuanqu, "field 'rl_muyingzhuanqu'");
    view = finder.findRequiredView(source, R.id.rl_yiliaoqixie, "field 'rl_yiliaoqixie'");
    target.rl_yiliaoqixie = finder.castView(view, R.id.rl_yiliaoqixie, "field 'rl_yiliaoqixie'");
    view = finder.findRequiredView(source, R.id.rl_gugejiankang, "field 'rl_gugejiankang'");
    target.rl_gugejiankang = finder.castView(view, R.id.rl_gugejiankang, "field 'rl_gugejiankang'");
    view = finder.findRequiredView(source, R.id.rl_mianyi, "field 'rl_mianyi'");
    target.rl_mianyi = finder.castView(view, R.id.rl_mianyi, "field 'rl_mianyi'");
    view = finder.findRequiredView(source, R.id.rl_changwei, "field 'rl_changwei'");
    target.rl_changwei = finder.castView(view, R.id.rl_changwei, "field 'rl_changwei'");
    view = finder.findRequiredView(source, R.id.rl_yaozhuang, "field 'rl_yaozhuang'");
    target.rl_yaozhuang = finder.castView(view, R.id.rl_yaozhuang, "field 'rl_yaozhuang'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the fragment's hold on the views of a layout being torn down. The
    // order does not matter, since nothing is read here.
    target.pager = null;
    target.indicator_group = null;
    target.rl_jiazhongshebei = null;
    target.rl_zhongxiyaopin = null;
    target.rl_nanshishizhuanqu = null;
    target.rl_nvshizhuanqu = null;
    target.rl_muyingzhuanqu = null;
    target.rl_yiliaoqixie = null;
    target.rl_gugejiankang = null;
    target.rl_mianyi = null;
    target.rl_changwei = null;
    target.rl_yaozhuang = null;
  }
}
