/*
 * Copies the six views FenLeiFragment declares with @Bind from the inflated layout into its
 * fields: both RecyclerViews, the back icon, the title, the background layout and the back area.
 * unbind nulls them again. findRequiredView makes a missing id fail during bind instead of leaving
 * a field null. This matters because onCreateView uses each of these fields right after binding.
 */
package com.prilavan.fragment.childfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class FenLeiFragment$$ViewBinder<T extends FenLeiFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed by castView, which checks the found view against the field's type. A
   * layout that has a different widget under the same id therefore fails here.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_left, "field 'list_left'");
    target.list_left = finder.castView(view, R.id.list_left, "field 'list_left'");
    view = finder.findRequiredView(source, R.id.list_right, "field 'list_right'");
    target.list_right = finder.castView(view, R.id.list_right, "field 'list_right'");
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
    target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
    view = finder.findRequiredView(source, R.id.rl_btnBack, "field 'rl_btnBack'");
    target.rl_btnBack = finder.castView(view, R.id.rl_btnBack, "field 'rl_btnBack'");
  }

  @Override public void unbind(T target) {
    target.list_left = null;
    target.list_right = null;
    target.btnBack = null;
    target.center_content = null;
    target.rl_bg = null;
    target.rl_btnBack = null;
  }
}
