/*
 * Shows a screen with a back image and four clickable rows, all bound through ButterKnife after
 * the layout is set. The activity itself is the single click listener for the five views, and
 * onClick decides by view id; the back image closes the screen.
 */
package com.prilavan.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class NewsActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.newsBack)
    ImageView back;

    @Bind(R.id.news_rl1)
    RelativeLayout r1;
    @Bind(R.id.news_rl2)
    RelativeLayout r2;
    @Bind(R.id.news_rl3)
    RelativeLayout r3;
    @Bind(R.id.news_rl4)
    RelativeLayout r4;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // Binding must follow setContentView, and setListener depends on the bound fields being
        // non-null.
        ButterKnife.bind(this);

        setListener();
    }

    private void setListener() {
        back.setOnClickListener(this);

        r1.setOnClickListener(this);
        r2.setOnClickListener(this);
        r3.setOnClickListener(this);
        r4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view, since all five views share this one listener.
        switch (v.getId()) {
            case R.id.newsBack:
                finish();
                break;
        }
    }
}
