/*
 * Shows a static introduction screen with a white title on the navigation background and a back
 * row. The activity handles clicks itself, and only the back row is registered, so a click there
 * finishes it.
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

public class FunctionActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.rl_bg)
    RelativeLayout rl_bg;
    @Bind(R.id.rl_btnBack)
    RelativeLayout rl_btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);//修改系统状态栏颜色
        // The title and header look are set in code after binding, because the fields are null
        // until ButterKnife.bind has run.
        center_content.setText("功能介绍");
        center_content.setTextColor(Color.parseColor("#ffffff"));
        rl_bg.setBackgroundResource(R.mipmap.daohang);
        btnBack.setBackgroundResource(R.mipmap.back_whilte);
        rl_btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other id falls through the switch with no effect.
        switch (v.getId()) {
            case R.id.rl_btnBack:
                finish();
                break;

        }
    }
}
