/*
 * Connects MallPartTwoFragment's three view fields to views in its inflated layout. bind looks up
 * each required view by id and casts it to the field's type, and unbind sets all three fields back
 * to null. The fragment's null checks on recyclerView and countDown depend on that reset.
 */
package com.prilavan.fragment.childfragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.prilavan.view.CountdownView;

public class MallPartTwoFragment$$ViewBinder<T extends MallPartTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name appears in that
    // failure message.
    view = finder.findRequiredView(source, R.id.countdownRecycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.countdownRecycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.countdownView, "field 'countdownView'");
    target.countdownView = finder.castView(view, R.id.countdownView, "field 'countdownView'");
    view = finder.findRequiredView(source, R.id.lotteryCountDown_1st, "field 'countDown'");
    target.countDown = finder.castView(view, R.id.lotteryCountDown_1st, "field 'countDown'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.countdownView = null;
    target.countDown = null;
  }
}
