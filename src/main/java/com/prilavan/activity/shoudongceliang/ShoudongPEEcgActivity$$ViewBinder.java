/*
 * Binds the views of ShoudongPEEcgActivity's layout to its eight annotated fields and clears them
 * again. bind looks up each id in source through the finder and casts the view to the field's
 * declared type. unbind sets the same fields back to null.
 */
package com.prilavan.activity.shoudongceliang;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.prilavan.view.HorizontalScaleView;

/**
 * The type bound T lets one binder serve the activity or any subclass, writing straight into its
 * package-visible fields.
 */
public class ShoudongPEEcgActivity$$ViewBinder<T extends ShoudongPEEcgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from source, so
    // every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    // The title bar id comes from the com.cjj library's R class rather than the app's, so the
    // layout must declare the view under that library id.
    view = finder.findRequiredView(source, com.cjj.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.cjj.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.riqi_xuanze, "field 'riqi_xuanze'");
    target.riqi_xuanze = finder.castView(view, R.id.riqi_xuanze, "field 'riqi_xuanze'");
    view = finder.findRequiredView(source, R.id.shijian_input, "field 'shijian_input'");
    target.shijian_input = finder.castView(view, R.id.shijian_input, "field 'shijian_input'");
    view = finder.findRequiredView(source, R.id.scaleview, "field 'scaleview'");
    target.scaleview = finder.castView(view, R.id.scaleview, "field 'scaleview'");
    view = finder.findRequiredView(source, R.id.bt_xindian_save, "field 'bt_xindian_save'");
    target.bt_xindian_save = finder.castView(view, R.id.bt_xindian_save, "field 'bt_xindian_save'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
  }

  /**
   * After unbind, these fields read as null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.center_content = null;
    target.title = null;
    target.riqi_xuanze = null;
    target.shijian_input = null;
    target.scaleview = null;
    target.bt_xindian_save = null;
    target.tvNumber = null;
  }
}
