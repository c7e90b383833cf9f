/*
 * Fills the three fields of HomePartTwoFragment that carry @Bind from the view passed as source,
 * and clears them again on unbind. Each view is looked up by id and cast to its field's type. The
 * quoted field name is passed along for the error that findRequiredView raises when an id is
 * absent from the layout.
 */
package com.prilavan.fragment.childfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class HomePartTwoFragment$$ViewBinder<T extends com.prilavan.fragment.childfragment.HomePartTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_part_two_recycler, "field 'home_part_two_recycler'");
    target.home_part_two_recycler = finder.castView(view, R.id.home_part_two_recycler, "field 'home_part_two_recycler'");
    view = finder.findRequiredView(source, R.id.add_jiance, "field 'add_jiance'");
    target.add_jiance = finder.castView(view, R.id.add_jiance, "field 'add_jiance'");
    view = finder.findRequiredView(source, R.id.dongtai_title, "field 'dongtai_title'");
    target.dongtai_title = finder.castView(view, R.id.dongtai_title, "field 'dongtai_title'");
  }

  /**
   * Nulling the fields lets the fragment drop its references to the old view tree once that tree
   * is destroyed.
   */
  @Override public void unbind(T target) {
    target.home_part_two_recycler = null;
    target.add_jiance = null;
    target.dongtai_title = null;
  }
}
