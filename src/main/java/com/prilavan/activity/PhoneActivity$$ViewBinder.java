/*
 * Connects a PhoneActivity to its layout: bind looks up each of the seven views by id in source
 * and casts it into the matching field of target, and unbind sets the same fields back to null.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.prilavan.view.PhoneEditText;

public class PhoneActivity$$ViewBinder<T extends PhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, with the quoted field name
        // passed as the description; castView then converts the found View to the declared type of
        // each field.
        view = finder.findRequiredView(source, R.id.phone_Back, "field 'phone_Back'");
        target.phone_Back = finder.castView(view, R.id.phone_Back, "field 'phone_Back'");
        view = finder.findRequiredView(source, R.id.phone_book, "field 'phone_book'");
        target.phone_book = finder.castView(view, R.id.phone_book, "field 'phone_book'");
        view = finder.findRequiredView(source, R.id.phone_edit, "field 'phone_edit'");
        target.phone_edit = finder.castView(view, R.id.phone_edit, "field 'phone_edit'");
        view = finder.findRequiredView(source, R.id.phone_where, "field 'phone_where'");
        target.phone_where = finder.castView(view, R.id.phone_where, "field 'phone_where'");
        view = finder.findRequiredView(source, R.id.phone_trade, "field 'phone_trade'");
        target.phone_trade = finder.castView(view, R.id.phone_trade, "field 'phone_trade'");
        view = finder.findRequiredView(source, R.id.phone_order, "field 'phone_order'");
        target.phone_order = finder.castView(view, R.id.phone_order, "field 'phone_order'");
        view = finder.findRequiredView(source, R.id.phone_grid, "field 'phone_grid'");
        target.phone_grid = finder.castView(view, R.id.phone_grid, "field 'phone_grid'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the activity's references to its views, so bind has to run
        // again before any of them is used.
        target.phone_Back = null;
        target.phone_book = null;
        target.phone_edit = null;
        target.phone_where = null;
        target.phone_trade = null;
        target.phone_order = null;
        target.phone_grid = null;
    }
}
