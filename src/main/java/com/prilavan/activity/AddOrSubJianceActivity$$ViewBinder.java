/*
 * Wires AddOrSubJianceActivity's eleven annotated view fields to the views in its layout, and
 * releases them again. bind looks up each id through the Finder, casts the view to the field's
 * declared type and assigns it. unbind sets the same eleven fields back to null. The activity
 * calls ButterKnife.bind(this) before it touches any of these fields, so each field is non-null
 * from then until unbind runs.
 */
package com.prilavan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class AddOrSubJianceActivity$$ViewBinder<T extends AddOrSubJianceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws rather than returning null when an id is missing from source; the
   * quoted field name appears only in that error message. castView then checks the view against
   * the field type, so a layout that renames or retypes a view fails here, at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swh_bloodpressure, "field 'swh_bloodpressure'");
    target.swh_bloodpressure = finder.castView(view, R.id.swh_bloodpressure, "field 'swh_bloodpressure'");
    view = finder.findRequiredView(source, R.id.swh_bloodsugar, "field 'swh_bloodsugar'");
    target.swh_bloodsugar = finder.castView(view, R.id.swh_bloodsugar, "field 'swh_bloodsugar'");
    view = finder.findRequiredView(source, R.id.swh_bo, "field 'swh_bo'");
    target.swh_bo = finder.castView(view, R.id.swh_bo, "field 'swh_bo'");
    view = finder.findRequiredView(source, R.id.swh_peecg, "field 'swh_peecg'");
    target.swh_peecg = finder.castView(view, R.id.swh_peecg, "field 'swh_peecg'");
    view = finder.findRequiredView(source, R.id.swh_ua, "field 'swh_ua'");
    target.swh_ua = finder.castView(view, R.id.swh_ua, "field 'swh_ua'");
    view = finder.findRequiredView(source, R.id.swh_whr, "field 'swh_whr'");
    target.swh_whr = finder.castView(view, R.id.swh_whr, "field 'swh_whr'");
    view = finder.findRequiredView(source, R.id.swh_chol, "field 'swh_chol'");
    target.swh_chol = finder.castView(view, R.id.swh_chol, "field 'swh_chol'");
    view = finder.findRequiredView(source, R.id.swh_minFat, "field 'swh_minFat'");
    target.swh_minFat = finder.castView(view, R.id.swh_minFat, "field 'swh_minFat'");
    view = finder.findRequiredView(source, R.id.swh_Temperature, "field 'swh_Temperature'");
    target.swh_Temperature = finder.castView(view, R.id.swh_Temperature, "field 'swh_Temperature'");
    view = finder.findRequiredView(source, R.id.rl_bgss, "field 'rl_bgss'");
    target.rl_bgss = finder.castView(view, R.id.rl_bgss, "field 'rl_bgss'");
    view = finder.findRequiredView(source, R.id.iv_jiance_btnBack, "field 'iv_jiance_btnBack'");
    target.iv_jiance_btnBack = finder.castView(view, R.id.iv_jiance_btnBack, "field 'iv_jiance_btnBack'");
  }

  /**
   * Clears the fields in the same order as bind, so the activity no longer holds its views; any
   * later use of a field hits null.
   */
  @Override public void unbind(T target) {
    target.swh_bloodpressure = null;
    target.swh_bloodsugar = null;
    target.swh_bo = null;
    target.swh_peecg = null;
    target.swh_ua = null;
    target.swh_whr = null;
    target.swh_chol = null;
    target.swh_minFat = null;
    target.swh_Temperature = null;
    target.rl_bgss = null;
    target.iv_jiance_btnBack = null;
  }
}
