/*
 * Binds the FaceSetActivity layout with ButterKnife. bind looks up four required views by id and
 * casts each one into the activity field of the same name. unbind clears those fields again. bind
 * has to run after the content view is set, because findRequiredView throws when an id is not in
 * the inflated layout.
 */
package com.prilavan.activity.facechecked;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.prilavan.view.UISwitchButton;

public class FaceSetActivity$$ViewBinder<T extends com.prilavan.activity.facechecked.FaceSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swh_face, "field 'swh_face'");
    target.swh_face = (UISwitchButton) finder.castView(view, R.id.swh_face, "field 'swh_face'");
    view = finder.findRequiredView(source, R.id.face_back, "field 'face_back'");
    target.face_back = (ImageView) finder.castView(view, R.id.face_back, "field 'face_back'");
    view = finder.findRequiredView(source, R.id.rlUpdate, "field 'rlUpdate'");
    target.rlUpdate = (RelativeLayout) finder.castView(view, R.id.rlUpdate, "field 'rlUpdate'");
    view = finder.findRequiredView(source, R.id.mengban, "field 'mengban'");
    target.mengban = (RelativeLayout) finder.castView(view, R.id.mengban, "field 'mengban'");
  }

  /**
   * Nulls every bound field so the activity stops holding its views after unbinding. Any later use
   * of those fields then hits null.
   */
  @Override
  public void unbind(T target) {
    target.swh_face = null;
    target.face_back = null;
    target.rlUpdate = null;
    target.mengban = null;
  }
}
