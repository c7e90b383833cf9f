/*
 * Binds the five views of the wallet detail screen into WolletDetailContentActivity's fields: a
 * back icon and four TextViews for amount, type, content and time. bind looks up each required
 * view by id in source and casts it to the field's type, so a missing id throws. unbind sets the
 * same fields back to null.
 */
package com.prilavan.activity.mywollet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class WolletDetailContentActivity$$ViewBinder<T extends WolletDetailContentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups follow the field declaration order, and each view is fetched and cast before it is
   * assigned.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pointsdetail_Back, "field 'pointsdetail_Back'");
    target.pointsdetail_Back = finder.castView(view, R.id.pointsdetail_Back, "field 'pointsdetail_Back'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.pointsdetail_Back = null;
    target.money = null;
    target.type = null;
    target.content = null;
    target.time = null;
  }
}
