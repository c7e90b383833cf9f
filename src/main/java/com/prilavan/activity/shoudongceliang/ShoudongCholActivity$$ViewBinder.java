/*
 * Connects the activity's seven annotated fields to views in the inflated layout. bind looks each
 * view up by id in source, casts it to the field's type and assigns it, and unbind clears the same
 * fields. bind must run after the layout is set, because every lookup is required and ButterKnife
 * throws when a view is missing.
 */
package com.prilavan.activity.shoudongceliang;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class ShoudongCholActivity$$ViewBinder<T extends ShoudongCholActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up and then cast. The description string names the field, so a missing view
   * or a wrong type can be traced to it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = (ImageView) finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = (TextView) finder.castView(view, R.id.center_content, "field 'center_content'");
    // The title id comes from the com.cjj library's R class rather than the app's, matching the
    // activity's annotation.
    view = finder.findRequiredView(source, com.cjj.R.id.title, "field 'title'");
    target.title = (RelativeLayout) finder.castView(view, com.cjj.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ed_danguchun, "field 'ed_danguchun'");
    target.ed_danguchun = (EditText) finder.castView(view, R.id.ed_danguchun, "field 'ed_danguchun'");
    view = finder.findRequiredView(source, R.id.riqi_xuanze, "field 'riqi_xuanze'");
    target.riqi_xuanze = (TextView) finder.castView(view, R.id.riqi_xuanze, "field 'riqi_xuanze'");
    view = finder.findRequiredView(source, R.id.shijian_input, "field 'shijian_input'");
    target.shijian_input = (TextView) finder.castView(view, R.id.shijian_input, "field 'shijian_input'");
    view = finder.findRequiredView(source, R.id.bt_danguchun_save, "field 'bt_danguchun_save'");
    target.bt_danguchun_save = (Button) finder.castView(view, R.id.bt_danguchun_save, "field 'bt_danguchun_save'");
  }

  /**
   * Nulling the fields drops the activity's references to the views once unbinding is done.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.center_content = null;
    target.title = null;
    target.ed_danguchun = null;
    target.riqi_xuanze = null;
    target.shijian_input = null;
    target.bt_danguchun_save = null;
  }
}
