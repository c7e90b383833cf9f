/*
 * Connects SucesssOrderPage's list view and swipe layout fields to the views found by id in the
 * given source, and clears both fields again on unbind so the fragment no longer holds those
 * views.
 */
package com.prilavan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class SucesssOrderPage$$ViewBinder<T extends com.prilavan.activity.SucesssOrderPage> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A missing view is reported through the finder using the quoted field description.
		view = finder.findRequiredView(source, R.id.order_listview, "field 'listview'");
		target.listview = finder.castView(view, R.id.order_listview, "field 'listview'");
		view = finder.findRequiredView(source, R.id.swipe, "field 'swipeRefreshLoadingLayout'");
		target.swipeRefreshLoadingLayout = finder.castView(view, R.id.swipe, "field 'swipeRefreshLoadingLayout'");
	}

	@Override
	public void unbind(T target) {
		target.listview = null;
		target.swipeRefreshLoadingLayout = null;
	}
}
