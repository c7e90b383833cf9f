/*
 * Shows a registration-success screen that counts down, then opens LoginActivity and finishes. A
 * Timer ticks once a second and posts each tick to the UI thread, which lowers recLen and updates
 * the label; onDestroy cancels the timer.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册成功界面
 *
 */
public class RegeistSuccessActivity extends AppCompatActivity {

    @Bind(R.id.daojishi1)
    TextView daojishi1;
    /**
     * Starting at 4, the ticks show 3, 2, 1 and then 0, so the jump happens about four seconds
     * after onCreate.
     */
    private int recLen = 4;//4秒
    private Timer timer = new Timer();

    TimerTask task = new TimerTask() {
        @Override
        public void run() {

            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    recLen--;
                    daojishi1.setText(recLen+"秒后返回登录页面");
                    if(recLen <= 0){
                        timer.cancel();
                        /**
                         * 跳转到登录页面
                         */
                        Intent intent = new Intent(RegeistSuccessActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regeist_success);
        ButterKnife.bind(this);
        // The first tick comes after 1000 ms, then one every 1000 ms until the timer is cancelled.
        timer.schedule(task, 1000, 1000);       // timeTask
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
