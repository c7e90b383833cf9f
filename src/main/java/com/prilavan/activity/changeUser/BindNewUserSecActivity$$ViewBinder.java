/*
 * Butter Knife view binder for BindNewUserSecActivity. bind finds each of the five annotated views
 * by resource id in the source, casts it to the field's type and assigns it, failing on a missing
 * view. The five views are the back icon, the prompt text, the code entry field named new_tel, the
 * send-code button and the confirm button. unbind sets all five fields back to null.
 */
package com.prilavan.activity.changeUser;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class BindNewUserSecActivity$$ViewBinder<T extends BindNewUserSecActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sec_back, "field 'sec_back'");
    target.sec_back = finder.castView(view, R.id.sec_back, "field 'sec_back'");
    view = finder.findRequiredView(source, R.id.tv_new_tel, "field 'tv_new_tel'");
    target.tv_new_tel = finder.castView(view, R.id.tv_new_tel, "field 'tv_new_tel'");
    view = finder.findRequiredView(source, R.id.new_tel, "field 'new_tel'");
    target.new_tel = finder.castView(view, R.id.new_tel, "field 'new_tel'");
    view = finder.findRequiredView(source, R.id.get_yanzhengma, "field 'get_yanzhengma'");
    target.get_yanzhengma = finder.castView(view, R.id.get_yanzhengma, "field 'get_yanzhengma'");
    view = finder.findRequiredView(source, R.id.bind_new_user_next, "field 'bind_new_user_next'");
    target.bind_new_user_next = finder.castView(view, R.id.bind_new_user_next, "field 'bind_new_user_next'");
  }

  @Override public void unbind(T target) {
    target.sec_back = null;
    target.tv_new_tel = null;
    target.new_tel = null;
    target.get_yanzhengma = null;
    target.bind_new_user_next = null;
  }
}
