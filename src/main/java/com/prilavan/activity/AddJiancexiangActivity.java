/*
 * Shows a menu of measurement types and opens the matching manual-entry screen for the row tapped.
 * onCreate inflates the layout and binds the views, then registers this activity as the one click
 * listener for the back button and eight rows. onClick routes by view id: back finishes the menu,
 * and any other handled row starts a new activity while the menu stays on the stack.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.activity.shoudongceliang.ShoudongBloodPressureActivity;
import com.prilavan.activity.shoudongceliang.ShoudongBloodSugarActivity;
import com.prilavan.activity.shoudongceliang.ShoudongBoActivity;
import com.prilavan.activity.shoudongceliang.ShoudongCholActivity;
import com.prilavan.activity.shoudongceliang.ShoudongPEEcgActivity;
import com.prilavan.activity.shoudongceliang.ShoudongTemperatureActivity;
import com.prilavan.activity.shoudongceliang.ShoudongUaActivity;
import com.prilavan.activity.shoudongceliang.ShoudongWhrActivity;
import com.prilavan.prilavan.R;

/**
 * Title: 添加检测项
 */
public class AddJiancexiangActivity extends AppCompatActivity implements View.OnClickListener {


    @Bind(R.id.iv_btnBack)
    ImageView iv_btnBack;
    //血压计
    @Bind(R.id.rl_bloodpressyre)
    RelativeLayout rl_bloodpressyre;
    //血糖仪
    @Bind(R.id.rl_bloodsugar)
    RelativeLayout rl_bloodsugar;
    //血氧仪
    @Bind(R.id.rl_bo)
    RelativeLayout rl_bo;
    //心电仪
    @Bind(R.id.rl_peecg)
    RelativeLayout rl_peecg;
    //尿液仪
    @Bind(R.id.rl_ua)
    RelativeLayout rl_ua;
    //身高体重腰臀仪
    @Bind(R.id.rl_whr)
    RelativeLayout rl_whr;
    //血脂仪
    @Bind(R.id.rl_chol)
    RelativeLayout rl_chol;
    @Bind(R.id.rl_bgss)
    RelativeLayout rl_bgss;
    @Bind(R.id.rl_temperature)
    RelativeLayout rl_temperature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jiancexiang);
        ButterKnife.bind(this);

        // setListener must follow ButterKnife.bind, because the view fields are still null before
        // binding.
        setListener();
    }

    /**
     *  设置点击监听
     */
    public  void setListener() {
        // Because one listener is shared, each new row needs both a line here and a case in
        // onClick.
        iv_btnBack.setOnClickListener(this);
        rl_bloodpressyre.setOnClickListener(this);
        rl_bloodsugar.setOnClickListener(this);
        rl_bo.setOnClickListener(this);
        rl_peecg.setOnClickListener(this);
        rl_ua.setOnClickListener(this);
        rl_whr.setOnClickListener(this);
        rl_chol.setOnClickListener(this);
        rl_temperature.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // An id without a case matches nothing in the switch, so the click does nothing.
        switch (v.getId()) {
            case R.id.iv_btnBack:
                finish();
                break;
            //血压计
            case R.id.rl_bloodpressyre:
                // Each row starts its screen without calling finish(), so returning from a
                // measurement lands back on this menu.
                startActivity(new Intent(this,ShoudongBloodPressureActivity.class));
                break;
            //血糖仪
            case R.id.rl_bloodsugar:
                startActivity(new Intent(this,ShoudongBloodSugarActivity.class));
                break;
            // The remaining rows follow the same pattern: a fresh Intent with no extras, so the
            // target screens receive no data from this menu.
            case R.id.rl_bo:
                startActivity(new Intent(this,ShoudongBoActivity.class));
                break;
            case R.id.rl_peecg:
                startActivity(new Intent(this,ShoudongPEEcgActivity.class));
                break;
            case R.id.rl_ua:
                startActivity(new Intent(this,ShoudongUaActivity.class));
                break;
            case R.id.rl_whr:
                startActivity(new Intent(this,ShoudongWhrActivity.class));
                break;
            case R.id.rl_chol:
                startActivity(new Intent(this,ShoudongCholActivity.class));
                break;
            case R.id.rl_temperature:
                startActivity(new Intent(this,ShoudongTemperatureActivity.class));
                break;
        }
    }

}
