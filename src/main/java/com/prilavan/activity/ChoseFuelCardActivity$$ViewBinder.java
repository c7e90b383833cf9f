/*
 * Binds the five view fields of a ChoseFuelCardActivity to views looked up by resource id, casting
 * each one to its field type, and nulls them on unbind. The quoted text names the field in the
 * error raised when a view is missing, so every id must be present in the layout.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class ChoseFuelCardActivity$$ViewBinder<T extends ChoseFuelCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called after setContentView in the activity; each lookup searches the source's inflated views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chose_Back, "field 'chose_Back'");
    target.chose_Back = finder.castView(view, R.id.chose_Back, "field 'chose_Back'");
    view = finder.findRequiredView(source, R.id.add_card_btn, "field 'add_card_btn'");
    target.add_card_btn = finder.castView(view, R.id.add_card_btn, "field 'add_card_btn'");
    view = finder.findRequiredView(source, R.id.chose_text, "field 'chose_text'");
    target.chose_text = finder.castView(view, R.id.chose_text, "field 'chose_text'");
    view = finder.findRequiredView(source, R.id.chose_bianji, "field 'chose_bianji'");
    target.chose_bianji = finder.castView(view, R.id.chose_bianji, "field 'chose_bianji'");
    view = finder.findRequiredView(source, R.id.chose_list, "field 'chose_list'");
    target.chose_list = finder.castView(view, R.id.chose_list, "field 'chose_list'");
  }

  /**
   * Clears the same five fields that bind sets, so the activity no longer refers to its views.
   */
  @Override public void unbind(T target) {
    target.chose_Back = null;
    target.add_card_btn = null;
    target.chose_text = null;
    target.chose_bianji = null;
    target.chose_list = null;
  }
}
