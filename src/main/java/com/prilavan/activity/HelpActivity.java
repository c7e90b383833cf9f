/*
 * Shows a fixed help screen. After the layout is inflated and its views are bound, it makes the
 * status bar translucent, sets a white title and the header background and back icon, and closes
 * when the back area is tapped.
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

public class HelpActivity extends AppCompatActivity implements View.OnClickListener {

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
        setContentView(R.layout.activity_help);
        // Binding has to follow setContentView, because the views are found in the inflated
        // layout; without it every field below would still be null.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        center_content.setText("帮助");
        center_content.setTextColor(Color.parseColor("#ffffff"));
        rl_bg.setBackgroundResource(R.mipmap.daohang);
        btnBack.setBackgroundResource(R.mipmap.back_whilte);

        // The listener sits on the surrounding layout rather than on the image, which is why
        // onClick matches rl_btnBack.
        rl_btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_btnBack:
                finish();
                break;
            // Clicks from any other id fall through here and do nothing.
            default:
                break;
        }

    }
}
