/*
 * Connects ForgetPsdActivity's annotated view fields to the views of its inflated layout. bind
 * looks up each of the eight ids in the source, casts the view to the field's declared type and
 * stores it on the target. unbind sets the same eight fields back to null. ButterKnife.bind in the
 * activity's onCreate triggers bind, so the fields are usable only after that call.
 */
package com.prilavan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class ForgetPsdActivity$$ViewBinder<T extends ForgetPsdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is absent from the source, the finder fails and the quoted
   * field description names the missing binding in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.regeist_tv_quxiaos, "field 'regeist_tv_quxiaos'");
    target.regeist_tv_quxiaos = finder.castView(view, R.id.regeist_tv_quxiaos, "field 'regeist_tv_quxiaos'");
    view = finder.findRequiredView(source, R.id.center_contents, "field 'center_contents'");
    target.center_contents = finder.castView(view, R.id.center_contents, "field 'center_contents'");
    view = finder.findRequiredView(source, R.id.forgetpsd_getyanzhengma, "field 'forgetpsd_getyanzhengma'");
    target.forgetpsd_getyanzhengma = finder.castView(view, R.id.forgetpsd_getyanzhengma, "field 'forgetpsd_getyanzhengma'");
    view = finder.findRequiredView(source, R.id.neststep, "field 'neststep'");
    target.neststep = finder.castView(view, R.id.neststep, "field 'neststep'");
    view = finder.findRequiredView(source, R.id.telNo_input, "field 'telNo_input'");
    target.telNo_input = finder.castView(view, R.id.telNo_input, "field 'telNo_input'");
    view = finder.findRequiredView(source, R.id.yanzhengma_input, "field 'yanzhengma_input'");
    target.yanzhengma_input = finder.castView(view, R.id.yanzhengma_input, "field 'yanzhengma_input'");
    view = finder.findRequiredView(source, R.id.title_bg, "field 'title_bg'");
    target.title_bg = finder.castView(view, R.id.title_bg, "field 'title_bg'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
  }

  /**
   * Clearing the fields drops the target's references to the views so they can be collected
   * together with the layout.
   */
  @Override public void unbind(T target) {
    target.regeist_tv_quxiaos = null;
    target.center_contents = null;
    target.forgetpsd_getyanzhengma = null;
    target.neststep = null;
    target.telNo_input = null;
    target.yanzhengma_input = null;
    target.title_bg = null;
    target.tv_phone = null;
  }
}
