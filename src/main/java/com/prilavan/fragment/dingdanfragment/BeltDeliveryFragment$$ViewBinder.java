/*
 * Copies the three views BeltDeliveryFragment needs out of an inflated layout into its fields and
 * clears them again; bind looks each one up by id and casts it to the field type, and a missing id
 * fails with the quoted field name.
 */
package com.prilavan.fragment.dingdanfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavan.prilavan.R;

public class BeltDeliveryFragment$$ViewBinder<T extends BeltDeliveryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rv_list = finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'"), R.id.rv_list, "field 'rv_list'");
    target.rl_modulename_refresh = finder.castView((View) finder.findRequiredView(source, R.id.rl_modulename_refresh, "field 'rl_modulename_refresh'"), R.id.rl_modulename_refresh, "field 'rl_modulename_refresh'");
    target.wudingdan = finder.castView((View) finder.findRequiredView(source, R.id.wudingdan, "field 'wudingdan'"), R.id.wudingdan, "field 'wudingdan'");
  }

  /**
   * Nulling the fields lets the fragment drop its views once they are unbound.
   */
  @Override
  public void unbind(T target) {
    target.rv_list = null;
    target.rl_modulename_refresh = null;
    target.wudingdan = null;
  }
}
