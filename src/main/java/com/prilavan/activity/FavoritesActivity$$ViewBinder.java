/*
 * Finds the edit label and the back button in the given source by resource ID, casts them and
 * assigns them to the activity's fields, failing if either view is absent; unbind sets both fields
 * back to null.
 */
package com.prilavan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class FavoritesActivity$$ViewBinder<T extends com.prilavan.activity.FavoritesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.favoritEdit, "field 'mFavoritEdit'");
    target.mFavoritEdit = finder.castView(view, R.id.favoritEdit, "field 'mFavoritEdit'");
    view = finder.findRequiredView(source, R.id.backButton, "field 'mBackButton'");
    target.mBackButton = finder.castView(view, R.id.backButton, "field 'mBackButton'");
  }

  @Override
  public void unbind(T target) {
    target.mFavoritEdit = null;
    target.mBackButton = null;
  }
}
