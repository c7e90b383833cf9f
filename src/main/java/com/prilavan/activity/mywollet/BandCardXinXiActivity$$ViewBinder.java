/*
 * Connects the four views of the bank-info screen to the matching fields of a
 * BandCardXinXiActivity and clears them again, so the activity's listeners can reach its back
 * button, bank text, phone input and next button.
 */
package com.prilavan.activity.mywollet;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class BandCardXinXiActivity$$ViewBinder<T extends BandCardXinXiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws an exception naming the field if the layout lacks that id, and R.id.card
   * fills the field cardText.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wollet_Back, "field 'wollet_Back'");
    target.wollet_Back = finder.castView(view, R.id.wollet_Back, "field 'wollet_Back'");
    view = finder.findRequiredView(source, R.id.card, "field 'cardText'");
    target.cardText = finder.castView(view, R.id.card, "field 'cardText'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
  }

  @Override public void unbind(T target) {
    target.wollet_Back = null;
    target.cardText = null;
    target.edit_phone = null;
    target.next = null;
  }
}
