/*
 * Confirms a registration, shows the account text from the "card" extra, lets the user copy part
 * of it, and after a 15-second countdown opens LoginActivity and closes. The java.util.Timer fires
 * each second on its own background thread and hands the tick to the UI thread, where the counter
 * and label change. onDestroy cancels the timer so no tick runs after the screen is gone.
 */
package com.prilavan.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

import java.util.Timer;
import java.util.TimerTask;

import qiu.niorgai.StatusBarCompat;

/**
 * 注册成功界面
 *
 */
public class RegeistDangAnSuccessActivity extends AppCompatActivity {

    @Bind(R.id.daojishi)
    TextView daojishi;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.btn_copy)
    Button btn_copy;
    /**
     * Seconds remaining. The first tick comes one second after onCreate and shows 14, so the label
     * reads 0 and navigation happens on the fifteenth tick.
     */
    private int recLen = 15;//15秒
    private Timer timer = new Timer();

    TimerTask task = new TimerTask() {
        @Override
        public void run() {

            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    recLen--;
                    daojishi.setText(recLen+"秒后返回登录页面");
                    // Cancelling first stops further ticks from running after the jump.
                    if(recLen <= 0){
                        timer.cancel();
                        /**
                         * 跳转到登录页面
                         */
                        Intent intent = new Intent(RegeistDangAnSuccessActivity.this, LoginActivity.class);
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
        setContentView(R.layout.activity_regeist_dang_an_success);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        final String  card= getIntent().getStringExtra("card");
        tv_content.setText("您已注册成功，登录时请用"+card+"登录");
        timer.schedule(task, 1000, 1000);       // timeTask
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager  cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", str(card)));
                Toast.makeText(RegeistDangAnSuccessActivity.this, "已将内容复制到剪贴板", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Returns the text between the first and second colon of s, so s must contain a colon; for
     * example, "a:b" gives "b".
     */
    private String str(String s) {
        String[] ss = s.split(":");
        return ss[1];

    }
}
