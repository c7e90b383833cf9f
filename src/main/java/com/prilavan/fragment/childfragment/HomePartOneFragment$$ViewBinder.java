/*
 * Copies seven RelativeLayout views from an inflated layout into the matching fields of a
 * HomePartOneFragment, and clears them again later. bind must run on a layout that holds every
 * listed id before the fragment reads those fields. unbind drops the same references, so the
 * fragment keeps no views after its layout is gone.
 */
package com.prilavan.fragment.childfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class HomePartOneFragment$$ViewBinder<T extends HomePartOneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id here is required, so Butter Knife throws if a view is missing, and the quoted text
    // names the field in that error. castView then casts the view to the field's type and reports
    // a mismatch with the same text.
    view = finder.findRequiredView(source, R.id.shouye_iv, "field 'shouye_iv'");
    target.shouye_iv = finder.castView(view, R.id.shouye_iv, "field 'shouye_iv'");
    view = finder.findRequiredView(source, R.id.rl_songyaoshangmen, "field 'rl_songyaoshangmen'");
    target.rl_songyaoshangmen = finder.castView(view, R.id.rl_songyaoshangmen, "field 'rl_songyaoshangmen'");
    view = finder.findRequiredView(source, R.id.rl_yongyaotixing, "field 'rl_yongyaotixing'");
    target.rl_yongyaotixing = finder.castView(view, R.id.rl_yongyaotixing, "field 'rl_yongyaotixing'");
    view = finder.findRequiredView(source, R.id.rl_jiankangdangan, "field 'rl_jiankangdangan'");
    target.rl_jiankangdangan = finder.castView(view, R.id.rl_jiankangdangan, "field 'rl_jiankangdangan'");
    view = finder.findRequiredView(source, R.id.rl_zaixianwenyi, "field 'rl_zaixianwenyi'");
    target.rl_zaixianwenyi = finder.castView(view, R.id.rl_zaixianwenyi, "field 'rl_zaixianwenyi'");
    view = finder.findRequiredView(source, R.id.rl_shipinwenzhen, "field 'rl_shipinwenzhen'");
    target.rl_shipinwenzhen = finder.castView(view, R.id.rl_shipinwenzhen, "field 'rl_shipinwenzhen'");
    view = finder.findRequiredView(source, R.id.rl_yuyueguahao, "field 'rl_yuyueguahao'");
    target.rl_yuyueguahao = finder.castView(view, R.id.rl_yuyueguahao, "field 'rl_yuyueguahao'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the seven fields that bind filled, so the same target can be bound again to a
    // new layout.
    target.shouye_iv = null;
    target.rl_songyaoshangmen = null;
    target.rl_yongyaotixing = null;
    target.rl_jiankangdangan = null;
    target.rl_zaixianwenyi = null;
    target.rl_shipinwenzhen = null;
    target.rl_yuyueguahao = null;
  }
}
