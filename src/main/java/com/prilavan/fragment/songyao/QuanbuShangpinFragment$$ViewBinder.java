/*
 * Butter Knife binder for QuanbuShangpinFragment. bind finds both required RecyclerViews by id and
 * assigns them to the fragment's fields, failing with the field description if either is missing.
 * unbind sets both fields back to null.
 */
package com.prilavan.fragment.songyao;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class QuanbuShangpinFragment$$ViewBinder<T extends com.prilavan.fragment.songyao.QuanbuShangpinFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_left, "field 'list_left'");
    target.list_left = finder.castView(view, R.id.list_left, "field 'list_left'");
    view = finder.findRequiredView(source, R.id.list_right, "field 'list_right'");
    target.list_right = finder.castView(view, R.id.list_right, "field 'list_right'");
  }

  @Override
  public void unbind(T target) {
    // The fragment's network callbacks test these fields for null to skip responses that arrive
    // after its view is gone.
    target.list_left = null;
    target.list_right = null;
  }
}
