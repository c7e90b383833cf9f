/*
 * Binds the seven views that ShoudongUaActivity marks with @Bind, looking each up by id in the
 * source and storing it, cast to its declared type, in the matching target field; unbind clears
 * the same fields.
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

public class ShoudongUaActivity$$ViewBinder<T extends com.prilavan.activity.shoudongceliang.ShoudongUaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so binding stops with an error at the first id the
   * inflated layout lacks, before the remaining fields are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = (ImageView) finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = (TextView) finder.castView(view, R.id.center_content, "field 'center_content'");
    // This id comes from a different R class than the others, so the layout must contain a view
    // under that library's id.
    view = finder.findRequiredView(source, com.cjj.R.id.title, "field 'title'");
    target.title = (RelativeLayout) finder.castView(view, com.cjj.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ed_niaosuan, "field 'ed_niaosuan'");
    target.ed_niaosuan = (EditText) finder.castView(view, R.id.ed_niaosuan, "field 'ed_niaosuan'");
    view = finder.findRequiredView(source, R.id.riqi_xuanze, "field 'riqi_xuanze'");
    target.riqi_xuanze = (TextView) finder.castView(view, R.id.riqi_xuanze, "field 'riqi_xuanze'");
    view = finder.findRequiredView(source, R.id.shijian_input, "field 'shijian_input'");
    target.shijian_input = (TextView) finder.castView(view, R.id.shijian_input, "field 'shijian_input'");
    view = finder.findRequiredView(source, R.id.bt_niaosuan_save, "field 'bt_niaosuan_save'");
    target.bt_niaosuan_save = (Button) finder.castView(view, R.id.bt_niaosuan_save, "field 'bt_niaosuan_save'");
  }

  /**
   * Nulling every field releases the views; afterwards any access to them from the activity sees
   * null.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.center_content = null;
    target.title = null;
    target.ed_niaosuan = null;
    target.riqi_xuanze = null;
    target.shijian_input = null;
    target.bt_niaosuan_save = null;
  }
}
