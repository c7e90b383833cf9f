/*
 * Binds the blood-pressure entry screen's eight views into the activity's fields, then clears them
 * on unbind. bind finds each view by id in the source hierarchy, and findRequiredView fails with
 * the quoted field name if the id is absent. castView does the same if the found view is not the
 * field's declared type. The title field is looked up with an id from a library's R class rather
 * than the app's own.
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

public class ShoudongBloodPressureActivity$$ViewBinder<T extends com.prilavan.activity.shoudongceliang.ShoudongBloodPressureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of lines finds a view and then casts it
    // into its field.
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = (ImageView) finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = (TextView) finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, com.cjj.R.id.title, "field 'title'");
    target.title = (RelativeLayout) finder.castView(view, com.cjj.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ed_gaoya, "field 'ed_gaoya'");
    target.ed_gaoya = (EditText) finder.castView(view, R.id.ed_gaoya, "field 'ed_gaoya'");
    view = finder.findRequiredView(source, R.id.ed_diya, "field 'ed_diya'");
    target.ed_diya = (EditText) finder.castView(view, R.id.ed_diya, "field 'ed_diya'");
    view = finder.findRequiredView(source, R.id.riqi_xuanze, "field 'riqi_xuanze'");
    target.riqi_xuanze = (TextView) finder.castView(view, R.id.riqi_xuanze, "field 'riqi_xuanze'");
    view = finder.findRequiredView(source, R.id.shijian_input, "field 'shijian_input'");
    target.shijian_input = (TextView) finder.castView(view, R.id.shijian_input, "field 'shijian_input'");
    view = finder.findRequiredView(source, R.id.bt_xueya_save, "field 'bt_xueya_save'");
    target.bt_xueya_save = (Button) finder.castView(view, R.id.bt_xueya_save, "field 'bt_xueya_save'");
  }

  /**
   * Nulls every field that bind set so the activity stops holding its views, and bind must run
   * again before these fields are used.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.center_content = null;
    target.title = null;
    target.ed_gaoya = null;
    target.ed_diya = null;
    target.riqi_xuanze = null;
    target.shijian_input = null;
    target.bt_xueya_save = null;
  }
}
