/*
 * Runs the forgot-password screen: the user types a phone number, asks for an SMS code and enters
 * it to move on to ConfirmPsdActivity. The code is generated on the device, posted with the number
 * to the GETYANZHENGMA endpoint and kept in numcode. The next-step click compares the typed code
 * with numcode and also needs bean, which only a successful send response fills. isSend, the
 * Handler and runnable form a resend lock: a successful send clears isSend and starts a one-second
 * countdown that restores it when the count runs out.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.prilavan.R;
import com.prilavan.model.ForgetBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.utils.StringUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.security.SecureRandom;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

@SuppressWarnings("ALL")
public class ForgetPsdActivity extends AppCompatActivity {
    /**
     * Points at the current instance from onCreate until that instance is destroyed; onDestroy
     * clears it only if no newer instance has replaced it.
     */
    public static ForgetPsdActivity instence;
    @Bind(R.id.regeist_tv_quxiaos)
    RelativeLayout regeist_tv_quxiaos;
    @Bind(R.id.center_contents)
    TextView center_contents;
    @Bind(R.id.forgetpsd_getyanzhengma)
    TextView forgetpsd_getyanzhengma;
    @Bind(R.id.neststep)
    Button neststep;
    @Bind(R.id.telNo_input)
    EditText telNo_input;
    @Bind(R.id.yanzhengma_input)
    EditText yanzhengma_input;
    @Bind(R.id.title_bg)
    RelativeLayout title_bg;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    private final int charMaxNum = 11;
    private ForgetBean bean;
    /**
     * Code from the latest send request, always between 100000 and 999999; the next-step check
     * compares the typed text with its decimal form.
     */
    private int numcode;
    private Map<String, String> map;
    private String dianhua;
    private CharSequence temp;
    private String zid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psd);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        instence = this;
        title_bg.setBackgroundResource(R.mipmap.daohang);
        center_contents.setText("忘记密码");
        center_contents.setTextColor(Color.parseColor("#ffffff"));
        setListener();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so runnable does not touch the views of a destroyed activity.
        handler.removeCallbacks(runnable);
        if (instence == this) {
            instence = null;
        }
        super.onDestroy();
    }

    /**
     * The send button and the next-step button get their click listeners from the text watchers,
     * so each has no listener until its related field has been edited.
     */
    public void setListener() {
        telNo_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit of the phone number makes the send button unclickable for the moment;
                // the setOnClickListener call in afterTextChanged makes it clickable again, and
                // isSend still blocks a second send during a countdown.
                forgetpsd_getyanzhengma.setClickable(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null && s.toString().length() > 0)
                    dianhua = s.toString();
                    forgetpsd_getyanzhengma.setOnClickListener(new ForgetPsdOnClickListener());
            }
        });

        yanzhengma_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                temp = s;
                neststep.setOnClickListener(new ForgetPsdOnClickListener());
            }
        });
        regeist_tv_quxiaos.setOnClickListener(new ForgetPsdOnClickListener());
        yanzhengma_input.setOnClickListener(new ForgetPsdOnClickListener());
    }

    /**
     * One listener class serves cancel, send-code, the code field and next-step, branching on the
     * clicked view's id.
     */
    class ForgetPsdOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.regeist_tv_quxiaos:
                    startActivity(new Intent(ForgetPsdActivity.this, LoginActivity.class));
                    finish();
                    break;
                case R.id.forgetpsd_getyanzhengma:
                    //获取当前时间
                    long now = Calendar.getInstance().getTimeInMillis();
                    //如果当前时间和上次点击时间间隔大于2秒，才执行onClick逻辑
                    if (now - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        // Example: a click at 10,000 ms passes and records the time; a second
                        // click at 11,500 ms differs by 1,500, which is not more than 2,000, so it
                        // is ignored.
                        lastClickTime = now;
                        if (isSend) {//是否允许发送验证码
                            // nextInt(900000) gives 0 to 899999, so the code spans 100000 to
                            // 999999 and always has six digits.
                            numcode = 100000 + new SecureRandom().nextInt(900000);//生成验证码
                            map = new HashMap<>();
                            map.put("key_id", "YOUR_KEY_ID");
                            map.put("key_secret", "YOUR_KEY_SECRET");
                            map.put("nick", telNo_input.getText().toString());
                            // The same code goes to the server in the request and stays in numcode
                            // for the check on next step.
                            map.put("code", String.valueOf(numcode));
                            map.put("info", "0");
                            MyOkHttp.get().post(ForgetPsdActivity.this, ConstantsUtils.GETYANZHENGMA, map, new RawResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, String response) {
                                    JSONObject yanzhengma = JSON.parseObject(response.toString());
                                    int key = yanzhengma.getIntValue("key");
                                    // A key of 0 marks success; any other key shows the server's
                                    // value text instead.
                                    if (key == 0) {
                                        bean = JSON.parseObject(response.toString(), ForgetBean.class);
                                        // Clearing isSend locks further sends until runnable
                                        // restores it at the end of the countdown, whose first
                                        // tick runs one second later.
                                        isSend = !isSend;
                                        String value = yanzhengma.getString("mobile");
                                        zid = yanzhengma.getString("zid");
                                        tv_phone.setText("已经给" + StringUtils.getTel(value) + "发送验证码");
                                        forgetpsd_getyanzhengma.setClickable(false);
                                        Toast.makeText(ForgetPsdActivity.this, "验证码发送成功，请在5分钟内完成验证", Toast.LENGTH_SHORT).show();
                                        handler.postDelayed(runnable, 1000);//开始倒数计数
                                    } else {
                                        Toast.makeText(ForgetPsdActivity.this, yanzhengma.getString("value"), Toast.LENGTH_SHORT).show();
                                    }

                                }

                                @Override
                                public void onFailure(int statusCode, String error_msg) {
                                    // A failed request is reported with the message plus status
                                    // code, the endpoint and the parameter map; isSend stays true,
                                    // so the user can try again once the two-second guard has
                                    // passed.
                                    SendErrorMessage.sendMessage(ForgetPsdActivity.this,error_msg + statusCode,ConstantsUtils.GETYANZHENGMA,map);
                                    Log.e("TAG", error_msg.toString());
                                }
                            });
                        }
                    }
                    break;
                case R.id.yanzhengma_input:
                    yanzhengma_input.setCursorVisible(true);
                    break;
                case R.id.neststep:
                    temp.toString();
                    if (telNo_input.getText().toString().equals("")) {
                        Toast.makeText(ForgetPsdActivity.this, "请输入信息", Toast.LENGTH_SHORT).show();
                    } else {
                        // A completed send and a matching code are both needed; for example,
                        // numcode 482913 accepts only the exact text "482913", with no trimming.
                        if (bean != null && temp.toString().equals(String.valueOf(numcode))) {
                            Intent intent = new Intent(ForgetPsdActivity.this, ConfirmPsdActivity.class);
                            // The zid passed on comes from the first entry of the parsed bean's
                            // info list, not from the zid field set in onSuccess.
                            intent.putExtra("zid", bean.getInfo().get(0).getZid());
                            startActivity(intent);
                            finish();

                        } else {
                            Toast.makeText(ForgetPsdActivity.this, "验证码输入错误，请重新输入", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    }

    //发送验证码点击事件(点击事件是否可用)
    private boolean isSend = true;
    /**
     * Time of the last accepted send-code click in milliseconds; the starting value of 0 lets the
     * first click through.
     */
    private long lastClickTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 2000;

    /*验证码倒计时，每隔一秒更新一次按钮文字*/
    Handler handler = new Handler();
    /**
     * Each run lowers recLen, shows the remaining seconds and reposts itself one second later.
     * Starting from 60, it shows 59 down to 0. The run that brings recLen to -1 restores the
     * button text and clickability, flips isSend back to true and resets recLen to 60, so a new
     * send is possible about 61 seconds after the first.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            forgetpsd_getyanzhengma.setText("" + recLen + "s后重发");
            if (recLen < 0) {
                forgetpsd_getyanzhengma.setText("获取验证码");
                forgetpsd_getyanzhengma.setClickable(true);
                isSend = !isSend;
                recLen = 60;

            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    private int recLen = 60;//设置倒计时时间为60s
}
