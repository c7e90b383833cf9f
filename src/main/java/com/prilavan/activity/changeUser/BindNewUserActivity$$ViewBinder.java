/*
 * Butter Knife view binder for BindNewUserActivity. bind looks up the back icon, the phone-number
 * field and the next button in the source by resource id, casts each one and assigns it to the
 * activity's field, failing if a required view is missing. unbind sets the same three fields back
 * to null.
 */
package com.prilavan.activity.changeUser;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class BindNewUserActivity$$ViewBinder<T extends BindNewUserActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bind_back, "field 'bind_back'");
    target.bind_back = finder.castView(view, R.id.bind_back, "field 'bind_back'");
    view = finder.findRequiredView(source, R.id.new_tel, "field 'new_tel'");
    target.new_tel = finder.castView(view, R.id.new_tel, "field 'new_tel'");
    view = finder.findRequiredView(source, R.id.bind_next, "field 'bind_next'");
    target.bind_next = finder.castView(view, R.id.bind_next, "field 'bind_next'");
  }

  @Override public void unbind(T target) {
    target.bind_back = null;
    target.new_tel = null;
    target.bind_next = null;
  }
}
