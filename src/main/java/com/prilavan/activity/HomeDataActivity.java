/*
 * Shows HTML passed in through the launching intent, under a title that also comes from the
 * intent. The page has JavaScript, a wide viewport and overview scaling enabled, and any click
 * delivered to this activity closes it.
 */
package com.prilavan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import qiu.niorgai.StatusBarCompat;

public class HomeDataActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.homedata_web)
    WebView homedata_web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_data);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        // The extra named "url" is handed to loadDataWithBaseURL as page markup below, not fetched
        // as an address.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        center_content.setText(title);
        btnBack.setOnClickListener(this);
        homedata_web.getSettings().setJavaScriptEnabled(true);
        //自适应屏幕
        homedata_web.getSettings().setUseWideViewPort(true);
        //缩放至屏幕大小
        homedata_web.getSettings().setLoadWithOverviewMode(true);
        homedata_web.requestFocus();
        // A null base URL with text/html and utf-8 renders the string directly; a missing extra
        // passes null as the data.
        homedata_web.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
    }

    @Override
    public void onClick(View v) {
        // No id check is made here, and only btnBack has this listener, so a tap on the back image
        // finishes the activity.
        finish();
    }
}
