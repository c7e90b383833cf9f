/*
 * Binds the seven views of the wallet withdrawal form into a WolletWithDrawActivity and releases
 * them. ButterKnife.bind in the activity's onCreate runs bind once, after setContentView. A
 * missing id or a view of the wrong class fails there with the quoted field name, instead of
 * leaving the field null.
 */
package com.prilavan.activity.mywollet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class WolletWithDrawActivity$$ViewBinder<T extends WolletWithDrawActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.withdraw_back = finder.castView((View) finder.findRequiredView(source, R.id.withdraw_back, "field 'withdraw_back'"), R.id.withdraw_back, "field 'withdraw_back'");
        target.withdraw_card = finder.castView((View) finder.findRequiredView(source, R.id.withdraw_card, "field 'withdraw_card'"), R.id.withdraw_card, "field 'withdraw_card'");
        target.withdraw_card_btn = finder.castView((View) finder.findRequiredView(source, R.id.withdraw_card_btn, "field 'withdraw_card_btn'"), R.id.withdraw_card_btn, "field 'withdraw_card_btn'");
        target.withdraw_money_hint = finder.castView((View) finder.findRequiredView(source, R.id.withdraw_money_hint, "field 'withdraw_money_hint'"), R.id.withdraw_money_hint, "field 'withdraw_money_hint'");
        target.withdraw_edit = finder.castView((View) finder.findRequiredView(source, R.id.withdraw_edit, "field 'withdraw_edit'"), R.id.withdraw_edit, "field 'withdraw_edit'");
        target.withdraw_allmoney = finder.castView((View) finder.findRequiredView(source, R.id.withdraw_allmoney, "field 'withdraw_allmoney'"), R.id.withdraw_allmoney, "field 'withdraw_allmoney'");
        target.next = finder.castView((View) finder.findRequiredView(source, R.id.next, "field 'next'"), R.id.next, "field 'next'");
    }

    /**
     * Nulls the same seven fields that bind filled, so the activity no longer references the views
     * once unbound; code touching these fields afterwards sees null.
     */
    @Override public void unbind(T target) {
        target.withdraw_back = null;
        target.withdraw_card = null;
        target.withdraw_card_btn = null;
        target.withdraw_money_hint = null;
        target.withdraw_edit = null;
        target.withdraw_allmoney = null;
        target.next = null;
    }
}
