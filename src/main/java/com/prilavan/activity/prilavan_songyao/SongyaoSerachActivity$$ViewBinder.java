/*
 * Binds five view fields of a SongyaoSerachActivity, namely addr_add_backBtn, title_text,
 * ed_songyao_serach, songyao_sousuo and condion_recycler_songyao. bind repeats one step per field:
 * it finds the view under that field's resource id in the source, requires it to exist, casts it
 * to the field's declared type and stores it on the target. unbind sets the same five fields back
 * to null.
 */
package com.prilavan.activity.prilavan_songyao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class SongyaoSerachActivity$$ViewBinder<T extends SongyaoSerachActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error naming the field when the layout has no view with this
        // id, so a renamed or removed id fails at bind time.
        view = finder.findRequiredView(source, R.id.addr_add_backBtn, "field 'addr_add_backBtn'");
        // castView converts the found view to the field's declared type, here an ImageButton.
        target.addr_add_backBtn = finder.castView(view, R.id.addr_add_backBtn, "field 'addr_add_backBtn'");
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.ed_songyao_serach, "field 'ed_songyao_serach'");
        target.ed_songyao_serach = finder.castView(view, R.id.ed_songyao_serach, "field 'ed_songyao_serach'");
        view = finder.findRequiredView(source, R.id.songyao_sousuo, "field 'songyao_sousuo'");
        target.songyao_sousuo = finder.castView(view, R.id.songyao_sousuo, "field 'songyao_sousuo'");
        view = finder.findRequiredView(source, R.id.condion_recycler_songyao, "field 'condion_recycler_songyao'");
        target.condion_recycler_songyao = finder.castView(view, R.id.condion_recycler_songyao, "field 'condion_recycler_songyao'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, the activity must not touch these fields until bind runs again.
        target.addr_add_backBtn = null;
        target.title_text = null;
        target.ed_songyao_serach = null;
        target.songyao_sousuo = null;
        target.condion_recycler_songyao = null;
    }
}
