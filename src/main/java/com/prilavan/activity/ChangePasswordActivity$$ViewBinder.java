/*
 * Fills the eight view fields of a ChangePasswordActivity from its layout and clears them again
 * under ButterKnife's ViewBinder contract. bind is reached through ButterKnife.bind in onCreate,
 * after setContentView, so each id must exist in activity_change_password; unbind nulls every
 * field so the target no longer holds the views.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every field follows the same two steps: findRequiredView fails with the quoted field
        // text when the id is missing, and castView fails when the found view is not of the
        // field's type, such as a Button for change_complete.
        target.newPwd_input = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.newPwd_input, "field 'newPwd_input'"), R.id.newPwd_input, "field 'newPwd_input'");
        target.pwd_input_agains = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.pwd_input_agains, "field 'pwd_input_agains'"), R.id.pwd_input_agains, "field 'pwd_input_agains'");
        target.pwd_input = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.pwd_input, "field 'pwd_input'"), R.id.pwd_input, "field 'pwd_input'");
        target.change_complete = (Button) finder.castView((View) finder.findRequiredView(source, R.id.change_complete, "field 'change_complete'"), R.id.change_complete, "field 'change_complete'");
        target.center_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.center_content, "field 'center_content'"), R.id.center_content, "field 'center_content'");
        target.rl_bg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'"), R.id.rl_bg, "field 'rl_bg'");
        target.rl_btnBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_btnBack, "field 'rl_btnBack'"), R.id.rl_btnBack, "field 'rl_btnBack'");
        target.btnBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btnBack, "field 'btnBack'"), R.id.btnBack, "field 'btnBack'");
    }

    @Override
    public void unbind(T target) {
        // Fields are cleared in the order they were bound; after this, using any of them in the
        // activity gives a null reference.
        target.newPwd_input = null;
        target.pwd_input_agains = null;
        target.pwd_input = null;
        target.change_complete = null;
        target.center_content = null;
        target.rl_bg = null;
        target.rl_btnBack = null;
        target.btnBack = null;
    }
}
