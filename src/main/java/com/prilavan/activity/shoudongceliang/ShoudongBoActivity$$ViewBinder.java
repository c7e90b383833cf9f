/*
 * Connects the eight widget fields of a ShoudongBoActivity to views in its inflated layout and
 * later releases them. bind must run before the activity touches any of these fields, and unbind
 * clears the same fields so the activity no longer holds the views after teardown. Each lookup
 * uses the same resource id that the matching @Bind annotation in the activity declares.
 */
package com.prilavan.activity.shoudongceliang;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.prilavan.view.ScaleView;

public class ShoudongBoActivity$$ViewBinder<T extends ShoudongBoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, finds the view by id in source, then casts it to the field's declared type.
   * The quoted field name only labels the failure raised when a view is absent or of the wrong
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    // The title bar id comes from the com.cjj library's R class, not the app's own.
    view = finder.findRequiredView(source, com.cjj.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.cjj.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.riqi_xuanze, "field 'riqi_xuanze'");
    target.riqi_xuanze = finder.castView(view, R.id.riqi_xuanze, "field 'riqi_xuanze'");
    view = finder.findRequiredView(source, R.id.shijian_input, "field 'shijian_input'");
    target.shijian_input = finder.castView(view, R.id.shijian_input, "field 'shijian_input'");
    view = finder.findRequiredView(source, R.id.scaleview, "field 'scaleview'");
    target.scaleview = finder.castView(view, R.id.scaleview, "field 'scaleview'");
    view = finder.findRequiredView(source, R.id.bt_tiwen_save, "field 'bt_tiwen_save'");
    target.bt_tiwen_save = finder.castView(view, R.id.bt_tiwen_save, "field 'bt_tiwen_save'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
  }

  /**
   * Nulls every field that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.center_content = null;
    target.title = null;
    target.riqi_xuanze = null;
    target.shijian_input = null;
    target.scaleview = null;
    target.bt_tiwen_save = null;
    target.tvNumber = null;
  }
}
