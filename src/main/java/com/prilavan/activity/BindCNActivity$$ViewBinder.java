/*
 * Fills the four view fields of a BindCNActivity from its layout and clears them again, under
 * ButterKnife's ViewBinder contract. bind is reached when the activity calls ButterKnife.bind
 * after setContentView, so every id must already be in the inflated layout; unbind sets the same
 * fields back to null.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class BindCNActivity$$ViewBinder<T extends BindCNActivity> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field text in its message when the id is absent,
        // and castView fails when the found view is not an EditText.
        target.CN_zhanghao_input = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.CN_zhanghao_input, "field 'CN_zhanghao_input'"), R.id.CN_zhanghao_input, "field 'CN_zhanghao_input'");
        target.CN_mima_input = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.CN_mima_input, "field 'CN_mima_input'"), R.id.CN_mima_input, "field 'CN_mima_input'");
        target.CN_BACK = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.CN_BACK, "field 'CN_BACK'"), R.id.CN_BACK, "field 'CN_BACK'");
        target.rl_CN = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_CN, "field 'rl_CN'"), R.id.rl_CN, "field 'rl_CN'");
    }

    @Override
    public void unbind(T target) {
        target.CN_zhanghao_input = null;
        target.CN_mima_input = null;
        target.CN_BACK = null;
        target.rl_CN = null;
    }
}
