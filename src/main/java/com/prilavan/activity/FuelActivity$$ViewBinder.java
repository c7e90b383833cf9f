/*
 * Fills FuelActivity's three annotated fields from its layout: bind looks up each id as a required
 * view and casts it to the field's type, and unbind nulls the same three fields so the target no
 * longer holds the views.
 */
package com.prilavan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class FuelActivity$$ViewBinder<T extends FuelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fuel_Back, "field 'fuel_Back'");
    target.fuel_Back = finder.castView(view, R.id.fuel_Back, "field 'fuel_Back'");
    view = finder.findRequiredView(source, R.id.rlFuelA, "field 'rlFuelA'");
    target.rlFuelA = finder.castView(view, R.id.rlFuelA, "field 'rlFuelA'");
    view = finder.findRequiredView(source, R.id.rlFuelB, "field 'rlFuelB'");
    target.rlFuelB = finder.castView(view, R.id.rlFuelB, "field 'rlFuelB'");
  }

  @Override public void unbind(T target) {
    target.fuel_Back = null;
    target.rlFuelA = null;
    target.rlFuelB = null;
  }
}
