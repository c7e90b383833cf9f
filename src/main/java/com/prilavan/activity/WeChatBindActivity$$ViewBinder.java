/*
 * Copies the phone input, next-step button and cancel layout from WeChatBindActivity's content
 * view into its fields, and nulls all three on unbind.
 */
package com.prilavan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class WeChatBindActivity$$ViewBinder<T extends WeChatBindActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.yanzhengma_input = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.yanzhengma_input, "field 'yanzhengma_input'"), R.id.yanzhengma_input, "field 'yanzhengma_input'");
        target.neststep = (Button) finder.castView((View) finder.findRequiredView(source, R.id.neststep, "field 'neststep'"), R.id.neststep, "field 'neststep'");
        // The layout id regeist_tv_quxiaos differs from the field name regeist_tv_quxiaosl; the
        // quoted text names the field in the error raised when the view is missing.
        target.regeist_tv_quxiaosl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.regeist_tv_quxiaos, "field 'regeist_tv_quxiaosl'"), R.id.regeist_tv_quxiaos, "field 'regeist_tv_quxiaosl'");
    }

    @Override
    public void unbind(T target) {
        target.yanzhengma_input = null;
        target.neststep = null;
        target.regeist_tv_quxiaosl = null;
    }
}
