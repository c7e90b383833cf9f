/*
 * Shows a start screen for three seconds, then opens PrilavanMainActivity and closes itself.
 * onCreate resets the stored "exit" value to "0" and queues message 1 on the handler with a 3000
 * ms delay. When a user ID is stored, it also posts a login record to the server at the same time;
 * the network result never affects navigation. onDestroy removes the queued message, so leaving
 * the screen early cancels the jump.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class QiDongActivity extends AppCompatActivity {
    /**
     * Kept as a field so the failure callback can report the exact parameters that were sent.
     */
    private Map<String,String> params;
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1, queued in onCreate, triggers the jump; finish() keeps this screen
            // off the back stack.
            if(msg.what == 1){
                startActivity(new Intent(QiDongActivity.this,PrilavanMainActivity.class));
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qi_dong);
        //设置状态栏透明
        StatusBarCompat.translucentStatusBar(this);
        //记录是否点过退出
        SPUtils.putString(this,"exit","0");
        handler.sendEmptyMessageDelayed(1,3000);
        // An empty stored user ID means nobody is logged in, so no record is sent.
        if(!"".equals(SPUtils.getString(this,"userID",""))){
            getInfo();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeMessages(1);
        super.onDestroy();
    }

    /**
     * 上报已登录用户的登录记录
     */
    public void getInfo() {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("nick", SPUtils.getString(this, "userID", ""));
        MyOkHttp.get().post(this, ConstantsUtils.SETLOGINNUMBER,  params, new RawResponseHandler() {


            @Override
            public void onSuccess(int statusCode, String response) {
                Log.e("TAG", response.toString());
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(QiDongActivity.this, error_msg + statusCode, ConstantsUtils.SETLOGINNUMBER, params);
                Log.e("TAG", error_msg.toString());

            }
        });
    }
}
