/*
 * Fills the view fields of a UserInfoMoreActivity from a layout source and clears them again. bind
 * looks up each of the thirteen fields by its resource id through the ButterKnife finder, casts
 * the view to the field's declared type and assigns it. unbind sets the same thirteen fields back
 * to null. bind has to run before the activity touches any of these fields, and
 * UserInfoMoreActivity does this by calling ButterKnife.bind right after setContentView.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

/**
 * 绑定控件用的
 */
public class UserInfoMoreActivity$$ViewBinder<T extends UserInfoMoreActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a source without one of these ids stops binding with
     * an error that names the field. The quoted string is only that description, used in error
     * messages.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The View cast only fits the finder's signature. castView then casts to the declared
        // widget type, here EditText, and reports the id and field description if the view has
        // another type.
        target.et_info_name = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_info_name, "field 'et_info_name'"), R.id.et_info_name, "field 'et_info_name'");
        target.btnBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'"), R.id.btnBack, "field 'btnBack'");
        target.center_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.center_content, "field 'center_content'"), R.id.center_content, "field 'center_content'");
        target.et_info_birthday = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_info_birthday, "field 'et_info_birthday'"), R.id.et_info_birthday, "field 'et_info_birthday'");
        target.et_info_height = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_info_height, "field 'et_info_height'"), R.id.et_info_height, "field 'et_info_height'");
        target.radio_man = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_man, "field 'radio_man'"), R.id.radio_man, "field 'radio_man'");
        target.radio_woman = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_woman, "field 'radio_woman'"), R.id.radio_woman, "field 'radio_woman'");
        target.personalinfo_baocun = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.personalinfo_baocun, "field 'personalinfo_baocun'"), R.id.personalinfo_baocun, "field 'personalinfo_baocun'");
        target.tv_man = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_man, "field 'tv_man'"), R.id.tv_man, "field 'tv_man'");
        target.tv_woman = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_woman, "field 'tv_woman'"), R.id.tv_woman, "field 'tv_woman'");
        target.traceroute_rootview = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.traceroute_rootview, "field 'traceroute_rootview'"), R.id.traceroute_rootview, "field 'traceroute_rootview'");
        target.tv_info_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_info_name, "field 'tv_info_name'"), R.id.tv_info_name, "field 'tv_info_name'");
        target.text_height = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_height, "field 'text_height'"), R.id.text_height, "field 'text_height'");
    }

    /**
     * Drops every reference that bind assigned, so the activity no longer holds these views after
     * unbinding. Reading any of the fields afterwards gives null.
     */
    @Override
    public void unbind(T target) {
        target.et_info_name = null;
        target.btnBack = null;
        target.center_content = null;
        target.et_info_birthday = null;
        target.et_info_height = null;
        target.radio_man = null;
        target.radio_woman = null;
        target.personalinfo_baocun = null;
        target.tv_man = null;
        target.tv_woman = null;
        target.traceroute_rootview = null;
        target.tv_info_name = null;
        target.text_height = null;
    }
}
