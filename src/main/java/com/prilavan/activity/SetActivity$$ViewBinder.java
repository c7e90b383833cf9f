/*
 * Connects SetActivity's five view fields to the settings layout. bind finds each required id,
 * casts it to the field type and assigns it; unbind nulls the same five fields. A missing id or a
 * wrong view type makes bind throw with the field named in the message.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class SetActivity$$ViewBinder<T extends SetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.exit, "field 'exit'");
    target.exit = (RelativeLayout) finder.castView(view, R.id.exit, "field 'exit'");
    // The settingsBack id is stored in the field btnBack, so the description names the field
    // rather than the id.
    view = finder.findRequiredView(source, R.id.settingsBack, "field 'btnBack'");
    target.btnBack = (ImageView) finder.castView(view, R.id.settingsBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = (TextView) finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.add_sub_jiance, "field 'add_sub_jiance'");
    target.add_sub_jiance = (RelativeLayout) finder.castView(view, R.id.add_sub_jiance, "field 'add_sub_jiance'");
    view = finder.findRequiredView(source, R.id.change_user, "field 'change_user'");
    target.change_user = (RelativeLayout) finder.castView(view, R.id.change_user, "field 'change_user'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, leaving no view references on the target.
    target.exit = null;
    target.btnBack = null;
    target.center_content = null;
    target.add_sub_jiance = null;
    target.change_user = null;
  }
}
