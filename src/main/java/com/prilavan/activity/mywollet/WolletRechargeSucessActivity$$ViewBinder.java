/*
 * Copies the eight views of the wallet result screen into the fields of a
 * WolletRechargeSucessActivity, and clears them again. bind must run after the content view is
 * set, because each lookup searches the given source for an id. unbind nulls the same eight fields
 * so the activity stops referencing its views.
 */
package com.prilavan.activity.mywollet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class WolletRechargeSucessActivity$$ViewBinder<T extends WolletRechargeSucessActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is found with findRequiredView, which fails with the quoted field description
     * when the id is missing from the layout. The result is then cast to the field's declared
     * type, so a view of the wrong class also fails here rather than later when the field is used.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.success_back = finder.castView((View) finder.findRequiredView(source, R.id.success_back, "field 'success_back'"), R.id.success_back, "field 'success_back'");
        target.success_img = finder.castView((View) finder.findRequiredView(source, R.id.success_img, "field 'success_img'"), R.id.success_img, "field 'success_img'");
        target.center_content = finder.castView((View) finder.findRequiredView(source, R.id.center_content, "field 'center_content'"), R.id.center_content, "field 'center_content'");
        target.success_content = finder.castView((View) finder.findRequiredView(source, R.id.success_content, "field 'success_content'"), R.id.success_content, "field 'success_content'");
        target.success_card = finder.castView((View) finder.findRequiredView(source, R.id.success_card, "field 'success_card'"), R.id.success_card, "field 'success_card'");
        target.success_text = finder.castView((View) finder.findRequiredView(source, R.id.success_text, "field 'success_text'"), R.id.success_text, "field 'success_text'");
        target.success_money = finder.castView((View) finder.findRequiredView(source, R.id.success_money, "field 'success_money'"), R.id.success_money, "field 'success_money'");
        target.next = finder.castView((View) finder.findRequiredView(source, R.id.next, "field 'next'"), R.id.next, "field 'next'");
    }

    @Override public void unbind(T target) {
        target.success_back = null;
        target.success_img = null;
        target.center_content = null;
        target.success_content = null;
        target.success_card = null;
        target.success_text = null;
        target.success_money = null;
        target.next = null;
    }
}
