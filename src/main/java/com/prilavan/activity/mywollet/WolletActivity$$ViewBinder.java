/*
 * Binds the eight views of the wallet home screen into WolletActivity's fields: the back icon,
 * balance and points text, the recharge and withdraw buttons, and three RelativeLayout rows. bind
 * looks up each required view in source by id and casts it to the field's declared type. unbind
 * sets the same eight fields back to null.
 */
package com.prilavan.activity.mywollet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class WolletActivity$$ViewBinder<T extends WolletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The rows are bound the same way as the text views, so a layout missing any of the eight ids
   * makes findRequiredView throw before the activity wires its listeners.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wollet_Back, "field 'wollet_Back'");
    target.wollet_Back = finder.castView(view, R.id.wollet_Back, "field 'wollet_Back'");
    view = finder.findRequiredView(source, R.id.wollet_balance, "field 'wollet_balance'");
    target.wollet_balance = finder.castView(view, R.id.wollet_balance, "field 'wollet_balance'");
    view = finder.findRequiredView(source, R.id.wollet_recherge, "field 'wollet_recherge'");
    target.wollet_recherge = finder.castView(view, R.id.wollet_recherge, "field 'wollet_recherge'");
    view = finder.findRequiredView(source, R.id.wollet_withdraw, "field 'wollet_withdraw'");
    target.wollet_withdraw = finder.castView(view, R.id.wollet_withdraw, "field 'wollet_withdraw'");
    view = finder.findRequiredView(source, R.id.rlPoints, "field 'rlPoints'");
    target.rlPoints = finder.castView(view, R.id.rlPoints, "field 'rlPoints'");
    view = finder.findRequiredView(source, R.id.rlqianbao, "field 'rlqianbao'");
    target.rlqianbao = finder.castView(view, R.id.rlqianbao, "field 'rlqianbao'");
    view = finder.findRequiredView(source, R.id.rljifen, "field 'rljifen'");
    target.rljifen = finder.castView(view, R.id.rljifen, "field 'rljifen'");
    view = finder.findRequiredView(source, R.id.jifenCount, "field 'jifenCount'");
    target.jifenCount = finder.castView(view, R.id.jifenCount, "field 'jifenCount'");
  }

  /**
   * After this the fields are null; a late network callback that writes to wollet_balance or
   * jifenCount would then fail.
   */
  @Override public void unbind(T target) {
    target.wollet_Back = null;
    target.wollet_balance = null;
    target.wollet_recherge = null;
    target.wollet_withdraw = null;
    target.rlPoints = null;
    target.rlqianbao = null;
    target.rljifen = null;
    target.jifenCount = null;
  }
}
