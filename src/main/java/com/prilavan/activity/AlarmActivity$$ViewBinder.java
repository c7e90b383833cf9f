/*
 * Copies views from the inflated layout into AlarmActivity's fields. bind looks up each view by
 * its id with findRequiredView, casts it to the field's declared type and stores it on the target.
 * unbind sets the same eleven fields back to null. The description string passed with each lookup
 * names the field, and ButterKnife includes it in the error it raises when a required view is
 * missing from the layout.
 */
package com.prilavan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

/**
 * The type parameter lets the binder serve AlarmActivity or any subclass of it. It assigns the
 * fields directly, so those fields must stay visible to this package.
 */
public class AlarmActivity$$ViewBinder<T extends com.prilavan.activity.AlarmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each view between lookup and cast and is reused for every field in turn.
    View view;
    view = finder.findRequiredView(source, R.id.alarm_Back, "field 'back'");
    target.back = finder.castView(view, R.id.alarm_Back, "field 'back'");
    view = finder.findRequiredView(source, R.id.alarm_plus, "field 'alarm_plus'");
    target.alarm_plus = finder.castView(view, R.id.alarm_plus, "field 'alarm_plus'");
    // The field name and the id differ here: field alarm_addButton comes from id alarm_adddata.
    // The description string follows the field name.
    view = finder.findRequiredView(source, R.id.alarm_adddata, "field 'alarm_addButton'");
    target.alarm_addButton = finder.castView(view, R.id.alarm_adddata, "field 'alarm_addButton'");
    view = finder.findRequiredView(source, R.id.alarm_date, "field 'alarm_date'");
    target.alarm_date = finder.castView(view, R.id.alarm_date, "field 'alarm_date'");
    view = finder.findRequiredView(source, R.id.alarm_list_rec, "field 'alarm_list_rec'");
    target.alarm_list_rec = finder.castView(view, R.id.alarm_list_rec, "field 'alarm_list_rec'");
    view = finder.findRequiredView(source, R.id.alarm_nodata_rec, "field 'alarm_nodata_rec'");
    target.alarm_nodata_rec = finder.castView(view, R.id.alarm_nodata_rec, "field 'alarm_nodata_rec'");
    view = finder.findRequiredView(source, R.id.alarm_listview, "field 'alarm_listview'");
    target.alarm_listview = finder.castView(view, R.id.alarm_listview, "field 'alarm_listview'");
    view = finder.findRequiredView(source, R.id.alarm_pic, "field 'alarm_pic'");
    target.alarm_pic = finder.castView(view, R.id.alarm_pic, "field 'alarm_pic'");
    view = finder.findRequiredView(source, R.id.medicine_listview, "field 'medicine_listview'");
    target.medicine_listview = finder.castView(view, R.id.medicine_listview, "field 'medicine_listview'");
    view = finder.findRequiredView(source, R.id.medicine_tv, "field 'medicine_tv'");
    target.medicine_tv = finder.castView(view, R.id.medicine_tv, "field 'medicine_tv'");
    view = finder.findRequiredView(source, R.id.alarm_list_medicine, "field 'alarm_list_medicine'");
    target.alarm_list_medicine = finder.castView(view, R.id.alarm_list_medicine, "field 'alarm_list_medicine'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops this object's references to the views, so they are not reached
    // through the activity after unbinding.
    target.back = null;
    target.alarm_plus = null;
    target.alarm_addButton = null;
    target.alarm_date = null;
    target.alarm_list_rec = null;
    target.alarm_nodata_rec = null;
    target.alarm_listview = null;
    target.alarm_pic = null;
    target.medicine_listview = null;
    target.medicine_tv = null;
    target.alarm_list_medicine = null;
  }
}
