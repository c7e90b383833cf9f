/*
 * Binds two buttons with ButterKnife and gives both one click handler. The handler acts on
 * pay_success, opening OrderListActivity on the shangcheng order page and closing this screen.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

/**
 * 支付结果
 */
public class PaySuccessActivity extends AppCompatActivity {

    @Bind(R.id.pay_success)
    Button pay_success;
    @Bind(R.id.pay_fail)
    Button pay_fail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        // bind must run after setContentView and before setListener, because the button fields are
        // null until then.
        ButterKnife.bind(this);
        setListener();
    }
    public void setListener(){
        pay_success.setOnClickListener(new MyOnClickListener());
        pay_fail.setOnClickListener(new MyOnClickListener());
    }
    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pay_success:
                    // show "2" selects pager index 1 in OrderListActivity, position "3" goes into
                    // its shangcheng fragment's arguments, and tag "" gives its back button the
                    // non-"epures_xiaofei" path.
                    Intent intent = new Intent(PaySuccessActivity.this,OrderListActivity.class);
                    intent.putExtra("tag", "");
                    intent.putExtra("position", "3");
                    intent.putExtra("show","2");
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    }
}
