/*
 * Wires every view field of RegeistActivity to a view in the given source and clears those fields
 * again. bind() looks up each id with findRequiredView, casts the result with castView to the
 * field's declared type and assigns it, twenty fields in all. unbind() sets the same twenty fields
 * back to null, so the target stops holding its views. The description string passed with each
 * lookup names the field and is what the finder uses when it reports a lookup or cast problem.
 */
package com.prilavan.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

/**
 * Generic over the activity type so that a subclass of RegeistActivity can be bound with the same
 * field assignments.
 */
public class RegeistActivity$$ViewBinder<T extends com.prilavan.activity.RegeistActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the target's fields one by one; findRequiredView fails instead of returning null when an
   * id is absent from source, so any view missing from the layout stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for every lookup; each pair of lines finds the view and then
    // casts it to the type of the field it is stored in.
    view = finder.findRequiredView(source, R.id.regeist_tv_quxiao, "field 'regeist_tv_quxiao'");
    target.regeist_tv_quxiao = finder.castView(view, R.id.regeist_tv_quxiao, "field 'regeist_tv_quxiao'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.regeist_tv_hulue, "field 'regeist_tv_hulue'");
    target.regeist_tv_hulue = finder.castView(view, R.id.regeist_tv_hulue, "field 'regeist_tv_hulue'");
    view = finder.findRequiredView(source, R.id.regeist_getyanzhengma, "field 'regeist_getyanzhengma'");
    target.regeist_getyanzhengma = finder.castView(view, R.id.regeist_getyanzhengma, "field 'regeist_getyanzhengma'");
    view = finder.findRequiredView(source, R.id.regeist_regeist, "field 'regeist_regeist'");
    target.regeist_regeist = finder.castView(view, R.id.regeist_regeist, "field 'regeist_regeist'");
    view = finder.findRequiredView(source, R.id.pad_show, "field 'pad_show'");
    target.pad_show = finder.castView(view, R.id.pad_show, "field 'pad_show'");
    view = finder.findRequiredView(source, R.id.password_input, "field 'password_input'");
    target.password_input = finder.castView(view, R.id.password_input, "field 'password_input'");
    // The id here is telNo_input_regeist while the field is telNo_input, so the field name and the
    // layout id differ for this one view.
    view = finder.findRequiredView(source, R.id.telNo_input_regeist, "field 'telNo_input'");
    target.telNo_input = finder.castView(view, R.id.telNo_input_regeist, "field 'telNo_input'");
    view = finder.findRequiredView(source, R.id.yanzhengma_input, "field 'yanzhengma_input'");
    target.yanzhengma_input = finder.castView(view, R.id.yanzhengma_input, "field 'yanzhengma_input'");
    view = finder.findRequiredView(source, R.id.guanjiaNo_input, "field 'guanjiaNo_input'");
    target.guanjiaNo_input = finder.castView(view, R.id.guanjiaNo_input, "field 'guanjiaNo_input'");
    view = finder.findRequiredView(source, R.id.title_bg, "field 'title_bg'");
    target.title_bg = finder.castView(view, R.id.title_bg, "field 'title_bg'");
    view = finder.findRequiredView(source, R.id.mendianNo, "field 'mendianNo'");
    target.mendianNo = finder.castView(view, R.id.mendianNo, "field 'mendianNo'");
    view = finder.findRequiredView(source, R.id.tv_qyname, "field 'tv_qyname'");
    target.tv_qyname = finder.castView(view, R.id.tv_qyname, "field 'tv_qyname'");
    view = finder.findRequiredView(source, R.id.mengban, "field 'mengban'");
    target.mengban = finder.castView(view, R.id.mengban, "field 'mengban'");
    view = finder.findRequiredView(source, R.id.tv_cnNo, "field 'tv_cnNo'");
    target.tv_cnNo = finder.castView(view, R.id.tv_cnNo, "field 'tv_cnNo'");
    view = finder.findRequiredView(source, R.id.btn_fresh, "field 'btn_fresh'");
    target.btn_fresh = finder.castView(view, R.id.btn_fresh, "field 'btn_fresh'");
    view = finder.findRequiredView(source, R.id.xian13, "field 'xian13'");
    target.xian13 = finder.castView(view, R.id.xian13, "field 'xian13'");
    view = finder.findRequiredView(source, R.id.btn_yanzheng, "field 'btn_yanzheng'");
    target.btn_yanzheng = finder.castView(view, R.id.btn_yanzheng, "field 'btn_yanzheng'");
    view = finder.findRequiredView(source, R.id.ll_checked, "field 'll_checked'");
    target.ll_checked = finder.castView(view, R.id.ll_checked, "field 'll_checked'");
    // Last binding; every field assigned above is also cleared in unbind below.
    view = finder.findRequiredView(source, R.id.rb, "field 'rb'");
    target.rb = finder.castView(view, R.id.rb, "field 'rb'");
  }

  /**
   * Nulls the same fields bind() assigned, so after this call none of the target's bound view
   * fields points at a view.
   */
  @Override public void unbind(T target) {
    target.regeist_tv_quxiao = null;
    target.center_content = null;
    target.regeist_tv_hulue = null;
    target.regeist_getyanzhengma = null;
    target.regeist_regeist = null;
    target.pad_show = null;
    target.password_input = null;
    target.telNo_input = null;
    target.yanzhengma_input = null;
    target.guanjiaNo_input = null;
    target.title_bg = null;
    target.mendianNo = null;
    target.tv_qyname = null;
    target.mengban = null;
    target.tv_cnNo = null;
    target.btn_fresh = null;
    target.xian13 = null;
    target.btn_yanzheng = null;
    target.ll_checked = null;
    target.rb = null;
  }
}
