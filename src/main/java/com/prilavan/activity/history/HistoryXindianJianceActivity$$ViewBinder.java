/*
 * Wires the history activity's seven view fields to their layout views and clears them again. bind
 * looks up each id in the source and casts the view to the field's type, and unbind nulls the same
 * fields so the activity stops holding the views.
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

public class HistoryXindianJianceActivity$$ViewBinder<T extends com.prilavan.activity.history.HistoryXindianJianceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails when the id is missing from the source, and castView fails when
        // the view is not of the field's type. The quoted field name is only used in those failure
        // messages.
        target.btnBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'"), R.id.btnBack, "field 'btnBack'");
        target.center_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.center_content, "field 'center_content'"), R.id.center_content, "field 'center_content'");
        target.date1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.date1, "field 'date1'"), R.id.date1, "field 'date1'");
        target.date2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.date2, "field 'date2'"), R.id.date2, "field 'date2'");
        target.btn_chaxun = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_chaxun, "field 'btn_chaxun'"), R.id.btn_chaxun, "field 'btn_chaxun'");
        target.history_recycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.history_recycler, "field 'history_recycler'"), R.id.history_recycler, "field 'history_recycler'");
        target.rl_bg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'"), R.id.rl_bg, "field 'rl_bg'");
    }

    @Override
    public void unbind(T target) {

        // Nulls exactly the fields bind assigned, in the same order. A field added to bind needs a
        // matching line here.
        target.btnBack = null;
        target.center_content = null;
        target.date1 = null;
        target.date2 = null;
        target.btn_chaxun = null;
        target.history_recycler = null;
        target.rl_bg = null;

    }
}
