/*
 * Binds the address screen's five views from a source by resource id, casting each one to its
 * field type; unbind nulls them again. bind has to run before the activity touches these fields.
 */
package com.prilavan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class MyAddressActivity$$ViewBinder<T extends MyAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_list_1, "field 'address_list_1'");
    target.address_list_1 = finder.castView(view, R.id.address_list_1, "field 'address_list_1'");
    // The field name differs from its id: it binds R.id.addressBack, which is the id the
    // activity's click handler switches on.
    view = finder.findRequiredView(source, R.id.addressBack, "field 'address_list_backTtn'");
    target.address_list_backTtn = finder.castView(view, R.id.addressBack, "field 'address_list_backTtn'");
    view = finder.findRequiredView(source, R.id.address_btn_1, "field 'address_btn_1'");
    target.address_btn_1 = finder.castView(view, R.id.address_btn_1, "field 'address_btn_1'");
    view = finder.findRequiredView(source, R.id.dingwei, "field 'dingwei'");
    target.dingwei = finder.castView(view, R.id.dingwei, "field 'dingwei'");
    view = finder.findRequiredView(source, R.id.kong_show, "field 'kong_show'");
    target.kong_show = finder.castView(view, R.id.kong_show, "field 'kong_show'");
  }

  /**
   * Nulls all five fields so the target stops referencing the old views; they stay null until the
   * next bind.
   */
  @Override public void unbind(T target) {
    target.address_list_1 = null;
    target.address_list_backTtn = null;
    target.address_btn_1 = null;
    target.dingwei = null;
    target.kong_show = null;
  }
}
