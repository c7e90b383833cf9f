/*
 * Wires the views of HistoryCholJianceActivity into its fields. bind looks up each view by
 * resource id inside source and casts it to the field's type. unbind clears the same seven fields,
 * so both methods must list the same set: a field added to one needs adding to the other.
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

public class HistoryCholJianceActivity$$ViewBinder<T extends com.prilavan.activity.history.HistoryCholJianceActivity>
                implements ButterKnife.ViewBinder<T> {
            /**
             * Each lookup goes through findRequiredView, so a layout lacking any of these ids
             * fails with an error naming the quoted field description rather than leaving a null
             * field. castView then converts the view to the declared type, such as ImageView or
             * RecyclerView.
             */
            @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
                View view;
                view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
                target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
        
                view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
                target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
        
                view = finder.findRequiredView(source, R.id.date1, "field 'date1'");
                target.date1 = finder.castView(view, R.id.date1, "field 'date1'");
        
                view = finder.findRequiredView(source, R.id.date2, "field 'date2'");
                target.date2 = finder.castView(view, R.id.date2, "field 'date2'");
        
                view = finder.findRequiredView(source, R.id.btn_chaxun, "field 'btn_chaxun'");
                target.btn_chaxun = finder.castView(view, R.id.btn_chaxun, "field 'btn_chaxun'");
        
                view = finder.findRequiredView(source, R.id.history_recycler, "field 'history_recycler'");
                target.history_recycler = finder.castView(view, R.id.history_recycler, "field 'history_recycler'");
        
                view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
                target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
            }
        
            /**
             * Dropping the references lets the views be collected once the target is finished with
             * them. The fields stay null until bind runs again.
             */
            @Override public void unbind(T target) {
                target.btnBack = null;
                target.center_content = null;
                target.date1 = null;
                target.date2 = null;
                target.btn_chaxun = null;
                target.history_recycler = null;
                target.rl_bg = null;
            }
        }
