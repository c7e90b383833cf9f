/*
 * Connects SongyaoAddressActivity to its layout. bind looks up seven views by id in source and
 * stores each one, cast to its field's type, in the matching field of the target. unbind clears
 * the same seven fields. bind has to run after the layout is inflated, because every lookup is
 * required.
 */
package com.prilavan.activity.prilavan_songyao;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class SongyaoAddressActivity$$ViewBinder<T extends SongyaoAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // If the id is absent from source, findRequiredView throws an exception that quotes this
    // description, so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.title_baocun, "field 'title_baocun'");
    target.title_baocun = finder.castView(view, R.id.title_baocun, "field 'title_baocun'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.addr_add_backBtn, "field 'addr_add_backBtn'");
    target.addr_add_backBtn = finder.castView(view, R.id.addr_add_backBtn, "field 'addr_add_backBtn'");
    view = finder.findRequiredView(source, R.id.ed_shouhuoren, "field 'ed_shouhuoren'");
    target.ed_shouhuoren = finder.castView(view, R.id.ed_shouhuoren, "field 'ed_shouhuoren'");
    view = finder.findRequiredView(source, R.id.ed_telNum, "field 'ed_telNum'");
    target.ed_telNum = finder.castView(view, R.id.ed_telNum, "field 'ed_telNum'");
    view = finder.findRequiredView(source, R.id.ed_xiangxidizhi, "field 'ed_xiangxidizhi'");
    target.ed_xiangxidizhi = finder.castView(view, R.id.ed_xiangxidizhi, "field 'ed_xiangxidizhi'");
    view = finder.findRequiredView(source, R.id.morendizhi, "field 'morendizhi'");
    target.morendizhi = finder.castView(view, R.id.morendizhi, "field 'morendizhi'");
  }

  /**
   * Nulls every field that bind set, so the target holds no views after unbinding, and code that
   * reads these fields afterwards gets null.
   */
  @Override public void unbind(T target) {
    target.title_baocun = null;
    target.title_text = null;
    target.addr_add_backBtn = null;
    target.ed_shouhuoren = null;
    target.ed_telNum = null;
    target.ed_xiangxidizhi = null;
    target.morendizhi = null;
  }
}
