/*
 * Binds CommunityMembersFragment's member list and empty-state text: bind finds each view by id in
 * the inflated source and casts it into the fragment field, failing when one is missing, and
 * unbind sets both fields back to null.
 */
package com.prilavan.fragment.childfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class CommunityMembersFragment$$ViewBinder<T extends CommunityMembersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void unbind(T target) {
    // Once both fields are null, the fragment's network callback can tell that its view is gone.
    target.chengyuan_recycler = null;
    target.tv_shequ = null;
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chengyuan_recycler, "field 'chengyuan_recycler'");
    target.chengyuan_recycler = (RecyclerView) finder.castView(view, R.id.chengyuan_recycler, "field 'chengyuan_recycler'");
    view = finder.findRequiredView(source, R.id.tv_shequ, "field 'tv_shequ'");
    target.tv_shequ = (TextView) finder.castView(view, R.id.tv_shequ, "field 'tv_shequ'");
  }
}
