/*
 * Search screen for the points log that offers two ways forward. Tapping the time row opens the
 * month picker. Tapping the button with non-empty text opens PointsDetailActivity with that text
 * and where set to "3", then closes this screen. initView and initData are empty, so all behaviour
 * lives in setListener, which runs after views are bound.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class PointsSelectActivity extends AppCompatActivity {

    @Bind(R.id.points_select_Back)
    ImageView points_select_Back;
    @Bind(R.id.rel)
    RelativeLayout rel;
    @Bind(R.id.points_select_search)
    EditText points_select_search;
    @Bind(R.id.points_select_btn)
    TextView points_select_btn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_select);
        ButterKnife.bind(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {

    }

    private void initData() {

    }

    private void setListener() {
        points_select_Back.setOnClickListener(new View.OnClickListener() {  //返回上页
            @Override
            public void onClick(View v) {
                PointsSelectActivity.this.finish();
            }
        });
        // Opens the picker without finishing, so backing out of the picker returns here.
        rel.setOnClickListener(new View.OnClickListener() {   //跳转至 选择时间 PointsSelectTimeActivity
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PointsSelectActivity.this, PointsSelectTimeActivity.class);
                startActivity(intent);
            }
        });

        points_select_btn.setOnClickListener(new View.OnClickListener() {  //查看搜索内容
            @Override
            public void onClick(View v) {
                // Empty input does nothing. The text is not trimmed, so input made only of spaces
                // still starts a search.
                if (!points_select_search.getText().toString().equals("")) {
                    Intent intent = new Intent(PointsSelectActivity.this, PointsDetailActivity.class);
                    intent.putExtra("searchText", points_select_search.getText().toString());
                    intent.putExtra("where", "3");   //3 来自selectActivity
                    startActivity(intent);
                    // Finishing here means the back key on the detail screen skips this search
                    // screen.
                    PointsSelectActivity.this.finish();
                }
            }
        });
    }
}
