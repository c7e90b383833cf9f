/*
 * Butter Knife view binder for ChangeUserActivity. bind resolves the back icon, the tv_bianji text
 * view, the bind_new_user button, the title text center_content and the account RecyclerView by
 * resource id. It casts each one to its field type and stores it on the activity, failing if a
 * required view is absent. unbind clears the same five fields to null.
 */
package com.prilavan.activity.changeUser;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class ChangeUserActivity$$ViewBinder<T extends ChangeUserActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_bianji, "field 'tv_bianji'");
    target.tv_bianji = finder.castView(view, R.id.tv_bianji, "field 'tv_bianji'");
    view = finder.findRequiredView(source, R.id.bind_new_user, "field 'bind_new_user'");
    target.bind_new_user = finder.castView(view, R.id.bind_new_user, "field 'bind_new_user'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.bind_new_user_recycler, "field 'bind_new_user_recycler'");
    target.bind_new_user_recycler = finder.castView(view, R.id.bind_new_user_recycler, "field 'bind_new_user_recycler'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.tv_bianji = null;
    target.bind_new_user = null;
    target.center_content = null;
    target.bind_new_user_recycler = null;
  }
}
