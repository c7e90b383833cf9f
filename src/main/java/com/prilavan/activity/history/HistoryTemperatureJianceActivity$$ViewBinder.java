/*
 * Generated-style binder that connects the temperature history screen's annotated fields to views
 * in its inflated layout and disconnects them again. bind runs once per ButterKnife.bind call,
 * which the activity makes in onCreate after setContentView. Each field gets its view by resource
 * id and is then cast to the field's declared widget type. unbind clears the same seven fields.
 */
package com.prilavan.activity.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class HistoryTemperatureJianceActivity$$ViewBinder<T extends HistoryTemperatureJianceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so a
        // layout missing any of these ids breaks binding at the first missing one.
        view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
        target.btnBack = (ImageView) finder.castView(view, R.id.btnBack, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
        target.center_content = (TextView) finder.castView(view, R.id.center_content, "field 'center_content'");
        view = finder.findRequiredView(source, R.id.date1, "field 'date1'");
        target.date1 = (TextView) finder.castView(view, R.id.date1, "field 'date1'");
        view = finder.findRequiredView(source, R.id.date2, "field 'date2'");
        target.date2 = (TextView) finder.castView(view, R.id.date2, "field 'date2'");
        view = finder.findRequiredView(source, R.id.btn_chaxun, "field 'btn_chaxun'");
        target.btn_chaxun = (Button) finder.castView(view, R.id.btn_chaxun, "field 'btn_chaxun'");
        view = finder.findRequiredView(source, R.id.history_recycler, "field 'history_recycler'");
        target.history_recycler = (RecyclerView) finder.castView(view, R.id.history_recycler, "field 'history_recycler'");
        view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
        target.rl_bg = (RelativeLayout) finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the activity's references to its views; each field
        // unbind nulls matches one that bind set.
        target.btnBack = null;
        target.center_content = null;
        target.date1 = null;
        target.date2 = null;
        target.btn_chaxun = null;
        target.history_recycler = null;
        target.rl_bg = null;
    }
}
