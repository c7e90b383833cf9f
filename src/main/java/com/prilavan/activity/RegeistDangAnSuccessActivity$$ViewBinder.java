/*
 * Attaches RegeistDangAnSuccessActivity's countdown label, message label and copy button to the
 * views with matching ids in the given source, and nulls those fields on unbind.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class RegeistDangAnSuccessActivity$$ViewBinder<T extends com.prilavan.activity.RegeistDangAnSuccessActivity> implements ButterKnife.ViewBinder<T>{

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) { 
    // findRequiredView fails with an error naming the field when the id is absent, so every bound
    // field is non-null once bind returns.
    target.daojishi = finder.castView((View) finder.findRequiredView(source, R.id.daojishi, "field 'daojishi'"), R.id.daojishi, "field 'daojishi'");
    target.tv_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
    target.btn_copy = finder.castView((View) finder.findRequiredView(source, R.id.btn_copy, "field 'btn_copy'"), R.id.btn_copy, "field 'btn_copy'");
  }

  @Override 
  public void unbind(final T target) { 
    target.daojishi = null;
    target.tv_content = null;
    target.btn_copy = null;
  }
}
