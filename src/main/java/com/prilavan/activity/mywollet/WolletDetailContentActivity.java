/*
 * Shows one wallet transaction passed in through the launching Intent. The screen displays the
 * "time", "money", "type" and "remarks" extras and tints the amount with the "color" extra. It
 * loads no data of its own, and the back icon simply finishes the activity.
 */
package com.prilavan.activity.mywollet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class WolletDetailContentActivity extends AppCompatActivity {

    @Bind(R.id.pointsdetail_Back)
    ImageView pointsdetail_Back;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.time)
    TextView time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wollet_details_content);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        time.setText(intent.getStringExtra("time"));
        money.setText(intent.getStringExtra("money"));
        // The "color" extra must be a string that Color.parseColor accepts, such as "#FF0000". An
        // unparsable value throws IllegalArgumentException and onCreate fails.
        money.setTextColor(Color.parseColor(intent.getStringExtra("color")));
        type.setText(intent.getStringExtra("type"));
        // The "remarks" extra fills the content view.
        content.setText(intent.getStringExtra("remarks"));
        pointsdetail_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
