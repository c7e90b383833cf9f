/*
 * Binds and releases the four image views of PrilavanMainActivity for ButterKnife. bind looks up
 * each required view by resource id in the source and casts it into the matching target field, and
 * unbind sets those same fields back to null.
 */
package com.prilavan.prilavan;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class PrilavanMainActivity$$ViewBinder<T extends PrilavanMainActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field description when the id is missing from the
		// source, so each id must exist in the bound layout.
		view = finder.findRequiredView(source, R.id.ivShouye, "field 'iv_shouye'");
		target.iv_shouye = finder.castView(view, R.id.ivShouye, "field 'iv_shouye'");
		view = finder.findRequiredView(source, R.id.ivMall, "field 'iv_mall'");
		target.iv_mall = finder.castView(view, R.id.ivMall, "field 'iv_mall'");
		view = finder.findRequiredView(source, R.id.ivMine, "field 'iv_mine'");
		target.iv_mine = finder.castView(view, R.id.ivMine, "field 'iv_mine'");
		view = finder.findRequiredView(source, R.id.top_bg, "field 'top_bg'");
		target.top_bg = finder.castView(view, R.id.top_bg, "field 'top_bg'");
	}

	@Override
	public void unbind(T target) {
		target.iv_shouye = null;
		target.iv_mall = null;
		target.iv_mine = null;
		target.top_bg = null;
	}
}
