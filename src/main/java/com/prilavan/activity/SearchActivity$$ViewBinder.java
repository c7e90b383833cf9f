/*
 * Connects SearchActivity's view fields to its inflated layout. bind looks up each layout id in
 * source through the ButterKnife Finder, casts the found view to the field's declared type and
 * stores it on the target. unbind clears the same eleven fields. Every lookup is required, so bind
 * only succeeds once the layout holding all these ids has been set on the activity.
 */
package com.prilavan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.prilavan.view.FlowLayout;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it holds the untyped view only until castView converts
    // it to the field's type.
    View view;
    // findRequiredView throws, naming the field description, when the id is absent. Fields bound
    // before that point stay set and the rest stay null.
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'id_flowlayout'");
    // castView throws if the found view is not a FlowLayout, using the same description in its
    // message, so a layout/field type mismatch shows up at bind time.
    target.id_flowlayout = (FlowLayout) finder.castView(view, R.id.id_flowlayout, "field 'id_flowlayout'");
    view = finder.findRequiredView(source, R.id.srarch_recycler, "field 'srarch_recycler'");
    target.srarch_recycler = (RecyclerView) finder.castView(view, R.id.srarch_recycler, "field 'srarch_recycler'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.sousuo, "field 'sousuo'");
    target.sousuo = (Button) finder.castView(view, R.id.sousuo, "field 'sousuo'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'search_view'");
    target.search_view = (EditText) finder.castView(view, R.id.search_view, "field 'search_view'");
    view = finder.findRequiredView(source, R.id.condion_recycler, "field 'condion_recycler'");
    target.condion_recycler = (RecyclerView) finder.castView(view, R.id.condion_recycler, "field 'condion_recycler'");
    view = finder.findRequiredView(source, R.id.type_one, "field 'type_one'");
    target.type_one = (RelativeLayout) finder.castView(view, R.id.type_one, "field 'type_one'");
    view = finder.findRequiredView(source, R.id.type_two, "field 'type_two'");
    target.type_two = (RelativeLayout) finder.castView(view, R.id.type_two, "field 'type_two'");
    view = finder.findRequiredView(source, R.id.serach_text, "field 'serach_text'");
    target.serach_text = (TextView) finder.castView(view, R.id.serach_text, "field 'serach_text'");
    view = finder.findRequiredView(source, R.id.huidaodingbu, "field 'huidaodingbu'");
    target.huidaodingbu = (ImageView) finder.castView(view, R.id.huidaodingbu, "field 'huidaodingbu'");
    view = finder.findRequiredView(source, R.id.iv_cha, "field 'iv_cha'");
    target.iv_cha = (ImageView) finder.castView(view, R.id.iv_cha, "field 'iv_cha'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the eleven fields set in bind, so the target keeps no view references once
    // unbound.
    target.id_flowlayout = null;
    target.srarch_recycler = null;
    target.iv_back = null;
    target.sousuo = null;
    target.search_view = null;
    target.condion_recycler = null;
    target.type_one = null;
    target.type_two = null;
    target.serach_text = null;
    target.huidaodingbu = null;
    target.iv_cha = null;
  }
}
