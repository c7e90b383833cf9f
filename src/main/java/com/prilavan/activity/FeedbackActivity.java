/*
 * Feedback screen with a styled title bar. It binds four header views, makes the status bar
 * translucent, sets the title text in white, applies the header background and back icon images,
 * and closes the activity when the back area is tapped.
 */
package com.prilavan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

import qiu.niorgai.StatusBarCompat;

/**
 * 类描述：反馈界面
 */
public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.rl_bg)
    RelativeLayout rl_bg;//头部背景布局
    @Bind(R.id.rl_btnBack)
    RelativeLayout rl_btnBack;//返回键背景布局
    @Bind(R.id.btnBack)
    ImageView btnBack;//返回键
    @Bind(R.id.center_content)
    TextView center_content;//显示名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Must run before the lines below, which use the bound fields.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        center_content.setText("反馈");
        center_content.setTextColor(Color.parseColor("#ffffff"));
        rl_bg.setBackgroundResource(R.mipmap.daohang);
        btnBack.setBackgroundResource(R.mipmap.back_whilte);
        // The listener goes on the surrounding layout, so a tap anywhere in that area closes the
        // screen.
        rl_btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back layout is handled, and any other ID is ignored.
        switch (v.getId()) {
            case R.id.rl_btnBack://返回键
                finish();
                break;
        }
    }
}
