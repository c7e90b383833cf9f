/*
 * Binds the ten widget fields of the measuring screen to views found by id in its inflated layout,
 * and clears them again. The library calls bind once the layout exists, writing each view straight
 * into the target's package-visible fields, and calls unbind to drop those references. Field names
 * and types here must match the annotated fields declared on the screen class.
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

public class ShoudongWhrActivity$$ViewBinder<T extends ShoudongWhrActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks a view up by id, then casts it to the field's declared type; a
   * missing id or a view of the wrong class makes the library throw, and the quoted "field 'x'"
   * text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = (ImageView) finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = (TextView) finder.castView(view, R.id.center_content, "field 'center_content'");
    // The title bar id is taken from a library's R class rather than the app's own, so the layout
    // must use that exact id.
    view = finder.findRequiredView(source, com.cjj.R.id.title, "field 'title'");
    target.title = (RelativeLayout) finder.castView(view, com.cjj.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.riqi_xuanze, "field 'riqi_xuanze'");
    target.riqi_xuanze = (TextView) finder.castView(view, R.id.riqi_xuanze, "field 'riqi_xuanze'");
    view = finder.findRequiredView(source, R.id.shijian_input, "field 'shijian_input'");
    target.shijian_input = (TextView) finder.castView(view, R.id.shijian_input, "field 'shijian_input'");
    view = finder.findRequiredView(source, R.id.scaleview_yaowei, "field 'scaleview_yaowei'");
    target.scaleview_yaowei = (ScaleView) finder.castView(view, R.id.scaleview_yaowei, "field 'scaleview_yaowei'");
    view = finder.findRequiredView(source, R.id.scaleview_tunwei, "field 'scaleview_tunwei'");
    target.scaleview_tunwei = (ScaleView) finder.castView(view, R.id.scaleview_tunwei, "field 'scaleview_tunwei'");
    view = finder.findRequiredView(source, R.id.bt_yaotunbi_save, "field 'bt_yaotunbi_save'");
    target.bt_yaotunbi_save = (Button) finder.castView(view, R.id.bt_yaotunbi_save, "field 'bt_yaotunbi_save'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = (TextView) finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tvNumber_tunwei, "field 'tvNumber_tunwei'");
    target.tvNumber_tunwei = (TextView) finder.castView(view, R.id.tvNumber_tunwei, "field 'tvNumber_tunwei'");
  }

  /**
   * Nulls every bound field so the screen no longer holds its views; any later use of a field
   * before binding again would hit null.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.center_content = null;
    target.title = null;
    target.riqi_xuanze = null;
    target.shijian_input = null;
    target.scaleview_yaowei = null;
    target.scaleview_tunwei = null;
    target.bt_yaotunbi_save = null;
    target.tvNumber = null;
    target.tvNumber_tunwei = null;
  }
}
