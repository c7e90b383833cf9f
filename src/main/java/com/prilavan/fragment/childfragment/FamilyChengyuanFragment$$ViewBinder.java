/*
 * Binds FamilyChengyuanFragment's five views, which are the member list, the select-all box, the
 * add-member row, the delete text and the empty-state text. bind looks each one up by id in the
 * inflated source and casts it into the matching fragment field, failing when a view is missing or
 * has the wrong type. unbind sets all five fields back to null. Its id list has to match the
 * fragment's @Bind fields.
 */
package com.prilavan.fragment.childfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class FamilyChengyuanFragment$$ViewBinder<T extends FamilyChengyuanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void unbind(T target) {
    // Sets every field that bind assigns back to null, in the same set of five.
    target.community_recycler = null;
    target.community_check = null;
    target.add_chengyuan = null;
    target.community_text = null;
    target.tv_jiating = null;
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails for a missing id, and castView fails for a wrong view type, each with
    // the quoted field name in its message.
    view = finder.findRequiredView(source, R.id.community_recycler, "field 'community_recycler'");
    target.community_recycler = (RecyclerView) finder.castView(view, R.id.community_recycler, "field 'community_recycler'");
    view = finder.findRequiredView(source, R.id.community_check, "field 'community_check'");
    target.community_check = (CheckBox) finder.castView(view, R.id.community_check, "field 'community_check'");
    view = finder.findRequiredView(source, R.id.add_chengyuan, "field 'add_chengyuan'");
    target.add_chengyuan = (RelativeLayout) finder.castView(view, R.id.add_chengyuan, "field 'add_chengyuan'");
    view = finder.findRequiredView(source, R.id.community_text, "field 'community_text'");
    target.community_text = (TextView) finder.castView(view, R.id.community_text, "field 'community_text'");
    view = finder.findRequiredView(source, R.id.tv_jiating, "field 'tv_jiating'");
    target.tv_jiating = (TextView) finder.castView(view, R.id.tv_jiating, "field 'tv_jiating'");
  }
}
