/*
 * Attaches RegeistSuccessActivity's countdown label to the view with id daojishi1 in the source,
 * failing if that id is missing, and clears the field on unbind.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class RegeistSuccessActivity$$ViewBinder<T extends com.prilavan.activity.RegeistSuccessActivity> implements ButterKnife.ViewBinder<T>{

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) { 
    target.daojishi1 = finder.castView((View) finder.findRequiredView(source, R.id.daojishi1, "field 'daojishi1'"), R.id.daojishi1, "field 'daojishi1'");
  }

  @Override 
  public void unbind(final T target) { 
    target.daojishi1 = null;
  }
}
