/*
 * Screen that resets the six-digit payment password after an SMS code check. Pressing code_btn
 * creates a random six-digit code, posts it with the stored phone number to addBankValidateCode,
 * and starts a 60-second countdown that blocks the button. Pressing next compares the typed code
 * with numcode, checks the two password entries, and posts them with the stored user ID to
 * setPayPassword, closing the screen when the reply's key is 0. numcode and paramss are fields
 * shared by both click handlers and their callbacks.
 */
package com.prilavan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.prilavan.R;
import com.prilavan.model.YanzhengmaBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class WolletForgetPassWordActivity extends AppCompatActivity {
    @Bind(R.id.wollet_Back)
    ImageView wollet_Back;//返回
    @Bind(R.id.edit_code)
    EditText edit_code;//输入验证码
    @Bind(R.id.edit_password)
    EditText edit_password;
    @Bind(R.id.edit_new_password)
    EditText edit_new_password;
    @Bind(R.id.next)
    TextView next;
    @Bind(R.id.tishi)
    TextView tishi;
    @Bind(R.id.code_btn)
    TextView code_btn;

    private Map<String, String> paramss;
    private YanzhengmaBean bean;
    /**
     * Stays 0 until a code is requested; a real code is always 100000..999999, so 0 safely means
     * "none sent yet".
     */
    private int numcode = 0;//生成的验证码
    private TimeCount time;   //验证码计时器
    private String phone = "";//手机号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Must follow setContentView so the IDs resolve, and must come before initView, which
        // writes to tishi.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        // Created before the listeners because the code button starts it and onDestroy cancels it;
        // 60000 ms total with a tick every 1000 ms.
        time = new TimeCount(60000, 1000);

        initView();
        initData();
        setListener();

    }

    private void initView() {

        phone = SPUtils.getString(this, "mobile", "");
        // The regex keeps the first 3 and last 4 digits of an 11-digit run, e.g. 13812345678
        // becomes 138****5678. A phone that doesn't match, such as the empty default, is shown
        // unchanged.
        tishi.setText("更改支付密码需要短信确认，验证码将发送至手机：" + phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + "，请按提示操作。");
    }

    private void setListener() {
        //返回
        wollet_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WolletForgetPassWordActivity.this.finish();
            }
        });

        //下一步
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects when no code was requested or the text isn't exactly numcode in decimal
                // form. For example, numcode 482913 accepts only "482913", so surrounding spaces
                // fail.
                if (numcode == 0 || edit_code.getText().toString().isEmpty() || !edit_code.getText().toString().equals(numcode + "") || edit_code.getText().toString().equals("")) {
                    Toast.makeText(WolletForgetPassWordActivity.this, "请输入正确验证码", Toast.LENGTH_SHORT).show();
                } else if (edit_password.getText().toString().length() != 6 && edit_new_password.getText().toString().length() != 6) {
                    Toast.makeText(WolletForgetPassWordActivity.this, "支付密码为6位数字", Toast.LENGTH_SHORT).show();
                } else
                if (TextUtils.isEmpty(edit_password.getText().toString()) || TextUtils.isEmpty(edit_new_password.getText().toString()) || !edit_password.getText().toString().equals(edit_new_password.getText().toString())) {
                    Toast.makeText(WolletForgetPassWordActivity.this, "两次输入不一致，请重新输入", Toast.LENGTH_SHORT).show();
                    edit_password.setText("");
                    edit_new_password.setText("");
                } else {

                    String url = ConstantsUtils.BaseURL + "setPayPassword.html";

                    paramss = new HashMap<>();
                    paramss.put("key_id", "YOUR_KEY_ID");
                    paramss.put("key_secret", "YOUR_KEY_SECRET");
                    // The password payload travels as a JSON string in the "info" form field, with
                    // the user ID read from preferences under "userID".
                    JSONObject object = new JSONObject();
                    object.put("zid", SPUtils.getString(WolletForgetPassWordActivity.this, "userID", ""));
                    object.put("pasw", edit_password.getText().toString());
                    object.put("paswAgain", edit_new_password.getText().toString());
                    paramss.put("info", object.toString());

                    MyOkHttp.get()
                            .post(WolletForgetPassWordActivity.this, url, paramss, new RawResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, String response) {
                                    JSONObject jsonObject = JSON.parseObject(response.toString());
                                    // Only key 0 counts as success; any other key shows the
                                    // server's "value" text and keeps the screen open.
                                    if (jsonObject.getIntValue("key") == 0) {
                                        Toast.makeText(WolletForgetPassWordActivity.this, "支付密码设置成功", Toast.LENGTH_SHORT).show();
                                        WolletForgetPassWordActivity.this.finish();
                                    } else {
                                        Toast.makeText(WolletForgetPassWordActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, String error_msg) {
                                    SendErrorMessage.sendMessage(WolletForgetPassWordActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL + "setPayPassword.html", paramss);
                                    Log.e("TAG", error_msg.toString());
                                }
                            });
                }
            }
        });

        //获取验证码
        code_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // six-digit code in 100000..999999
                numcode = 100000 + new SecureRandom().nextInt(900000);
                String url = ConstantsUtils.BaseURL + "addBankValidateCode.html";

                paramss = new HashMap<>();
                paramss.put("key_id", "YOUR_KEY_ID");
                paramss.put("key_secret", "YOUR_KEY_SECRET");
                // This endpoint takes "info" as plain text "phone,code", e.g.
                // "13812345678,482913", not JSON.
                paramss.put("info", (phone + "," + numcode));

                MyOkHttp.get()
                        .post(WolletForgetPassWordActivity.this, url, paramss, new RawResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, String response) {
                                // The reply is mapped onto YanzhengmaBean, and only its value text
                                // is shown to the user.
                                bean = JSONObject.parseObject(response.toString(), YanzhengmaBean.class);
                                Toast.makeText(WolletForgetPassWordActivity.this, bean.getValue(), Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                SendErrorMessage.sendMessage(WolletForgetPassWordActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL + "addBankValidateCode.html", paramss);
                                Log.e("TAG", error_msg.toString());
                            }
                        });

                // Starts right after the request is sent, without waiting for a reply. Each click
                // also replaces numcode, so only the newest code will pass the check in next.
                time.start();

            }
        });
    }

    private void initData() {

    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they don't update code_btn after the activity is gone.
        time.cancel();
        super.onDestroy();
    }

    /**
     * Countdown that disables code_btn while it runs and shows the seconds left on it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            code_btn.setTextColor(Color.parseColor("#00aced"));  //倒计时过程中不可点击
            code_btn.setClickable(false);
            // Whole seconds left, e.g. 42000 ms gives "获取验证码(42)".
            code_btn.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() { //计时结束（60秒后）
            // Restores the label and makes the button clickable again so a new code can be
            // requested.
            code_btn.setText("获取验证码");
            code_btn.setClickable(true);
            code_btn.setTextColor(Color.parseColor("#00aced"));
        }

    }
}
