/*
 * Connects AddAlarmActivity's view fields to the views of its content layout, and later releases
 * them. bind runs once per target after the layout is set: it looks up each id through the
 * ButterKnife finder and casts the result to the field's declared type. unbind clears the same
 * fifteen fields so the activity no longer holds its views. The two methods must stay in step,
 * because a field bound in one but left out of the other would keep a view reference alive.
 */
package com.prilavan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class AddAlarmActivity$$ViewBinder<T extends AddAlarmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView is the required form of lookup, so a layout missing any of these ids fails
   * here rather than leaving a null field. The quoted string names the field in that failure.
   * castView then converts the plain View to the type inferred from the assignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_alarm_Back, "field 'add_alarm_Back'");
    target.add_alarm_Back = finder.castView(view, R.id.add_alarm_Back, "field 'add_alarm_Back'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.add_alarm_save, "field 'add_alarm_save'");
    target.add_alarm_save = finder.castView(view, R.id.add_alarm_save, "field 'add_alarm_save'");
    view = finder.findRequiredView(source, R.id.add_alarm_drugname, "field 'add_alarm_drugname'");
    target.add_alarm_drugname = finder.castView(view, R.id.add_alarm_drugname, "field 'add_alarm_drugname'");
    view = finder.findRequiredView(source, R.id.add_alarm_rec_count, "field 'add_alarm_rec_count'");
    target.add_alarm_rec_count = finder.castView(view, R.id.add_alarm_rec_count, "field 'add_alarm_rec_count'");
    view = finder.findRequiredView(source, R.id.add_alarm_rec_time, "field 'add_alarm_rec_time'");
    target.add_alarm_rec_time = finder.castView(view, R.id.add_alarm_rec_time, "field 'add_alarm_rec_time'");
    view = finder.findRequiredView(source, R.id.add_alarm_rec_datestart, "field 'add_alarm_rec_datestart'");
    target.add_alarm_rec_datestart = finder.castView(view, R.id.add_alarm_rec_datestart, "field 'add_alarm_rec_datestart'");
    view = finder.findRequiredView(source, R.id.add_alarm_rec_datefinish, "field 'add_alarm_rec_datefinish'");
    target.add_alarm_rec_datefinish = finder.castView(view, R.id.add_alarm_rec_datefinish, "field 'add_alarm_rec_datefinish'");
    view = finder.findRequiredView(source, R.id.add_alarm_drugwho, "field 'add_alarm_drugwho'");
    target.add_alarm_drugwho = finder.castView(view, R.id.add_alarm_drugwho, "field 'add_alarm_drugwho'");
    view = finder.findRequiredView(source, R.id.add_alarm_count_text, "field 'add_alarm_count_text'");
    target.add_alarm_count_text = finder.castView(view, R.id.add_alarm_count_text, "field 'add_alarm_count_text'");
    view = finder.findRequiredView(source, R.id.add_alarm_time_text, "field 'add_alarm_time_text'");
    target.add_alarm_time_text = finder.castView(view, R.id.add_alarm_time_text, "field 'add_alarm_time_text'");
    view = finder.findRequiredView(source, R.id.add_alarm_datestart_text, "field 'add_alarm_datestart_text'");
    target.add_alarm_datestart_text = finder.castView(view, R.id.add_alarm_datestart_text, "field 'add_alarm_datestart_text'");
    view = finder.findRequiredView(source, R.id.add_alarm_datefinish_text, "field 'add_alarm_datefinish_text'");
    target.add_alarm_datefinish_text = finder.castView(view, R.id.add_alarm_datefinish_text, "field 'add_alarm_datefinish_text'");
    view = finder.findRequiredView(source, R.id.add_alarm_drugstop, "field 'add_alarm_drugstop'");
    target.add_alarm_drugstop = finder.castView(view, R.id.add_alarm_drugstop, "field 'add_alarm_drugstop'");
    // add_alarm_img is bound even when initView hides it later, since visibility does not affect
    // lookup.
    view = finder.findRequiredView(source, R.id.add_alarm_img, "field 'add_alarm_img'");
    target.add_alarm_img = finder.castView(view, R.id.add_alarm_img, "field 'add_alarm_img'");
  }

  /**
   * Sets each field bound above back to null, in the same order, so the activity stops referencing
   * its views. The fields must not be read again until bind runs.
   */
  @Override public void unbind(T target) {
    target.add_alarm_Back = null;
    target.center_content = null;
    target.add_alarm_save = null;
    target.add_alarm_drugname = null;
    target.add_alarm_rec_count = null;
    target.add_alarm_rec_time = null;
    target.add_alarm_rec_datestart = null;
    target.add_alarm_rec_datefinish = null;
    target.add_alarm_drugwho = null;
    target.add_alarm_count_text = null;
    target.add_alarm_time_text = null;
    target.add_alarm_datestart_text = null;
    target.add_alarm_datefinish_text = null;
    target.add_alarm_drugstop = null;
    target.add_alarm_img = null;
  }
}
