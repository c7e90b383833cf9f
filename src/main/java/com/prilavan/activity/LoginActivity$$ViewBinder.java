/*
 * Connects LoginActivity's eight annotated view fields to views in its layout and releases them
 * again. bind takes a finder and a source, looks up each id and casts the view to the field's
 * declared type. unbind nulls the same eight fields, so the activity no longer holds the views.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, and each field is assigned right after
        // its own findRequiredView call. The quoted description names the field in the error
        // raised when an id is absent from the source.
        View view;
        view = finder.findRequiredView(source, R.id.weixindenglu, "field 'weixindenglu'");
        target.weixindenglu = finder.castView(view, R.id.weixindenglu, "field 'weixindenglu'");
        view = finder.findRequiredView(source, R.id.regeist, "field 'regeist'");
        target.regeist = finder.castView(view, R.id.regeist, "field 'regeist'");
        view = finder.findRequiredView(source, R.id.forgetPsd, "field 'forgetPsd'");
        target.forgetPsd = finder.castView(view, R.id.forgetPsd, "field 'forgetPsd'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login'");
        target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
        view = finder.findRequiredView(source, R.id.telephone, "field 'telephone'");
        target.telephone = finder.castView(view, R.id.telephone, "field 'telephone'");
        view = finder.findRequiredView(source, R.id.secret, "field 'secret'");
        target.secret = finder.castView(view, R.id.secret, "field 'secret'");
        view = finder.findRequiredView(source, R.id.mengban, "field 'mengban'");
        target.mengban = finder.castView(view, R.id.mengban, "field 'mengban'");
        view = finder.findRequiredView(source, R.id.facedenglu, "field 'facedenglu'");
        target.facedenglu = finder.castView(view, R.id.facedenglu, "field 'facedenglu'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind sets, so a field added to bind needs a matching null
        // here.
        target.weixindenglu = null;
        target.regeist = null;
        target.forgetPsd = null;
        target.btn_login = null;
        target.telephone = null;
        target.secret = null;
        target.mengban = null;
        target.facedenglu = null;
    }
}
