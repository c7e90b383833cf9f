/*
 * Fills the four view fields of AddChengyuanActivity from their resource IDs, casting each found
 * view to its field's type; unbind nulls the same four fields.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

 public class AddChengyuanActivity$$ViewBinder<T extends AddChengyuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when an ID is missing from the layout, so every field is non-null
    // once bind returns.
    View view;
    view = finder.findRequiredView(source, R.id.ed_jiaren_guanxi, "field 'ed_jiaren_guanxi'");
    target.ed_jiaren_guanxi = finder.castView(view, R.id.ed_jiaren_guanxi, "field 'ed_jiaren_guanxi'");
    view = finder.findRequiredView(source, R.id.tijiao, "field 'tijiao'");
    target.tijiao = finder.castView(view, R.id.tijiao, "field 'tijiao'");
    view = finder.findRequiredView(source, R.id.ed_jiaren_tel, "field 'ed_jiaren_tel'");
    target.ed_jiaren_tel = finder.castView(view, R.id.ed_jiaren_tel, "field 'ed_jiaren_tel'");
    view = finder.findRequiredView(source, R.id.communityBack, "field 'communityBack'");
    target.communityBack = finder.castView(view, R.id.communityBack, "field 'communityBack'");
  }

  /**
   * Clears exactly the fields set in bind, so the activity drops its view references.
   */
  @Override public void unbind(T target) {
    target.ed_jiaren_guanxi = null;
    target.tijiao = null;
    target.ed_jiaren_tel = null;
    target.communityBack = null;
  }
}
