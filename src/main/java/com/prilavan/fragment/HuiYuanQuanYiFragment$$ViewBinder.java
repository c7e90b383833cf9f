/*
 * Binds the fragment's listView field to the view with id listView when bind runs, and clears it
 * in unbind so the fragment holds no reference to a destroyed view.
 */
package com.prilavan.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class HuiYuanQuanYiFragment$$ViewBinder<T extends HuiYuanQuanYiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
