/*
 * Connects the twelve view fields of HealthRecordsDetailsActivity to the views in the source, and
 * releases them again. bind looks up each resource id and casts the result to the field's declared
 * type. unbind clears the same twelve fields, so bind must run before the activity reads any of
 * them, and unbind leaves them all null.
 */
package com.prilavan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class HealthRecordsDetailsActivity$$ViewBinder<T extends HealthRecordsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local view is reused for every lookup. Each id is fetched with findRequiredView,
    // so a missing id stops binding with a message naming the field instead of leaving a null
    // field. castView then fits the view to the field type.
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.center_content, "field 'center_content'");
    target.center_content = finder.castView(view, R.id.center_content, "field 'center_content'");
    view = finder.findRequiredView(source, R.id.user_icons, "field 'user_icons'");
    target.user_icons = finder.castView(view, R.id.user_icons, "field 'user_icons'");
    view = finder.findRequiredView(source, R.id.user_icon_svs, "field 'user_icon_svs'");
    target.user_icon_svs = finder.castView(view, R.id.user_icon_svs, "field 'user_icon_svs'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.user_level, "field 'user_level'");
    target.user_level = finder.castView(view, R.id.user_level, "field 'user_level'");
    view = finder.findRequiredView(source, R.id.healthCount, "field 'healthCount'");
    target.healthCount = finder.castView(view, R.id.healthCount, "field 'healthCount'");
    view = finder.findRequiredView(source, R.id.details_jiance, "field 'details_jiance'");
    target.details_jiance = finder.castView(view, R.id.details_jiance, "field 'details_jiance'");
    view = finder.findRequiredView(source, R.id.xiahua, "field 'xiahua'");
    target.xiahua = finder.castView(view, R.id.xiahua, "field 'xiahua'");
    view = finder.findRequiredView(source, R.id.healthy_question, "field 'healthy_question'");
    target.healthy_question = finder.castView(view, R.id.healthy_question, "field 'healthy_question'");
    view = finder.findRequiredView(source, R.id.healthy_question_title, "field 'healthy_question_title'");
    target.healthy_question_title = finder.castView(view, R.id.healthy_question_title, "field 'healthy_question_title'");
    view = finder.findRequiredView(source, R.id.frandName, "field 'frandName'");
    target.frandName = finder.castView(view, R.id.frandName, "field 'frandName'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order bind set them. The target then holds no references
    // to views from the source it was bound to.
    target.btnBack = null;
    target.center_content = null;
    target.user_icons = null;
    target.user_icon_svs = null;
    target.user_name = null;
    target.user_level = null;
    target.healthCount = null;
    target.details_jiance = null;
    target.xiahua = null;
    target.healthy_question = null;
    target.healthy_question_title = null;
    target.frandName = null;
  }
}
