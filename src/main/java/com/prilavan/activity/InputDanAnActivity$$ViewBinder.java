/*
 * Binds the seven view fields of InputDanAnActivity to views in its layout by resource id and
 * clears them again. bind finds each required view through the Finder and casts it to the field's
 * type; a missing view raises an error that carries the quoted field name. unbind sets all seven
 * fields back to null.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class InputDanAnActivity$$ViewBinder<T extends InputDanAnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.regeist_tv_hulue, "field 'regeist_tv_hulue'");
    target.regeist_tv_hulue = finder.castView(view, R.id.regeist_tv_hulue, "field 'regeist_tv_hulue'");
    view = finder.findRequiredView(source, R.id.regeist_comfirm, "field 'regeist_comfirm'");
    target.regeist_comfirm = finder.castView(view, R.id.regeist_comfirm, "field 'regeist_comfirm'");
    view = finder.findRequiredView(source, R.id.name_input, "field 'name_input'");
    target.name_input = finder.castView(view, R.id.name_input, "field 'name_input'");
    view = finder.findRequiredView(source, R.id.IDNo_input, "field 'IDNo_input'");
    target.IDNo_input = finder.castView(view, R.id.IDNo_input, "field 'IDNo_input'");
    // Despite its name, regeist_tv_quxiao is declared as a RelativeLayout in the activity, and
    // castView casts it to that type.
    view = finder.findRequiredView(source, R.id.regeist_tv_quxiao, "field 'regeist_tv_quxiao'");
    target.regeist_tv_quxiao = finder.castView(view, R.id.regeist_tv_quxiao, "field 'regeist_tv_quxiao'");
    view = finder.findRequiredView(source, R.id.title_bg, "field 'title_bg'");
    target.title_bg = finder.castView(view, R.id.title_bg, "field 'title_bg'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields are null, so listeners that still reach them would fail.
    target.center_content = null;
    target.regeist_tv_hulue = null;
    target.regeist_comfirm = null;
    target.name_input = null;
    target.IDNo_input = null;
    target.regeist_tv_quxiao = null;
    target.title_bg = null;
  }
}
