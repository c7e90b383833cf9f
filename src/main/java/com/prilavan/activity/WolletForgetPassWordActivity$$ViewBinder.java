/*
 * Connects the seven view fields of WolletForgetPassWordActivity to views found by ID in the given
 * source, and clears them again. bind looks up each required view and casts it to the field's
 * declared type. unbind nulls the same seven fields so the activity stops holding view references.
 * ButterKnife.bind(this) in the activity's onCreate triggers bind.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class WolletForgetPassWordActivity$$ViewBinder<T extends WolletForgetPassWordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing ID makes the finder fail, and the quoted field name is used
   * in its error message. castView then converts the found View to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.wollet_Back = finder.castView((View) finder.findRequiredView(source, R.id.wollet_Back, "field 'wollet_Back'"), R.id.wollet_Back, "field 'wollet_Back'");
    target.edit_code = finder.castView((View) finder.findRequiredView(source, R.id.edit_code, "field 'edit_code'"), R.id.edit_code, "field 'edit_code'");
    target.edit_password = finder.castView((View) finder.findRequiredView(source, R.id.edit_password, "field 'edit_password'"), R.id.edit_password, "field 'edit_password'");
    target.edit_new_password = finder.castView((View) finder.findRequiredView(source, R.id.edit_new_password, "field 'edit_new_password'"), R.id.edit_new_password, "field 'edit_new_password'");
    target.next = finder.castView((View) finder.findRequiredView(source, R.id.next, "field 'next'"), R.id.next, "field 'next'");
    target.tishi = finder.castView((View) finder.findRequiredView(source, R.id.tishi, "field 'tishi'"), R.id.tishi, "field 'tishi'");
    target.code_btn = finder.castView((View) finder.findRequiredView(source, R.id.code_btn, "field 'code_btn'"), R.id.code_btn, "field 'code_btn'");
  }

  /**
   * Resets exactly the fields set in bind, so any field added there must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.wollet_Back = null;
    target.edit_code = null;
    target.edit_password = null;
    target.edit_new_password = null;
    target.next = null;
    target.tishi = null;
    target.code_btn = null;
  }
}
