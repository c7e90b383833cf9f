/*
 * Second step of binding a new phone number: it reads the number from the "newTel" extra, asks the
 * server to send a six-digit code, and confirms the binding once the user types that code. Each
 * send generates the code locally, posts it with the number, and on success starts a one-second
 * Handler countdown that keeps the send button disabled. A failed send is retried once. The
 * confirm button is enabled at exactly six characters, and a tap compares the input with the last
 * generated code before calling bindNewTel, which on success closes this screen and the first
 * step.
 */
package com.prilavan.activity.changeUser;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.utils.StringUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class BindNewUserSecActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.sec_back)
    ImageView sec_back;
    @Bind(R.id.tv_new_tel)
    TextView tv_new_tel;
    @Bind(R.id.new_tel)
    EditText new_tel;
    @Bind(R.id.get_yanzhengma)
    Button get_yanzhengma;
    @Bind(R.id.bind_new_user_next)
    Button bind_new_user_next;

    /**
     * Countdown seconds; onClick resets it to 60 on every send tap, and runnable decrements it
     * once per second.
     */
    private int recLen = 60;
    /**
     * Last generated code; it stays 0 until the first send, and onClick treats 0 as no code
     * requested.
     */
    private int numcode;
    /**
     * Retry flag for sending: true lets the next failure retry once, false means a retry is
     * already in flight.
     */
    private boolean request = true;
    /**
     * Parameters of the latest request, kept in a field so the failure handlers can pass them to
     * SendErrorMessage.
     */
    private Map<String, String> parmas;
    private String newTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_new_user_sec);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        newTel = getIntent().getStringExtra("newTel");
        tv_new_tel.setText("请点击获取验证码。（验证码会发送至" + StringUtils.getTel(newTel) + "）");
        // Code entry accepts at most 6 characters, the length the watcher needs before confirming
        // is allowed.
        new_tel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        setListener();
        bind_new_user_next.setClickable(false);

    }

    public void setListener() {
        get_yanzhengma.setOnClickListener(this);
        bind_new_user_next.setOnClickListener(this);
        sec_back.setOnClickListener(this);
        new_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 6) {
                    bind_new_user_next.setClickable(true);
                    bind_new_user_next.setBackgroundResource(R.drawable.dialog_btn);
                } else {
                    bind_new_user_next.setClickable(false);
                    bind_new_user_next.setBackgroundColor(Color.parseColor("#8e8e8e"));
                }
            }
        });
    }

    Handler handler = new Handler();
    /**
     * Countdown tick, first posted one second after a successful send, so the label runs 59s, 58s
     * and so on down to 0s. The tick that takes recLen to -1 restores the label, colour and
     * clickability and stops reposting, roughly 61 seconds after the send.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            get_yanzhengma.setText(recLen + "s后重发");
            get_yanzhengma.setBackgroundColor(Color.parseColor("#8e8e8e"));
            if (recLen < 0) {
                get_yanzhengma.setText("获取验证码");
                get_yanzhengma.setClickable(true);
                get_yanzhengma.setBackgroundColor(getResources().getColor(R.color.app_lan));
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops any pending tick so the runnable no longer touches the views once the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sec_back:
                finish();
                break;
            case R.id.get_yanzhengma:
                // Resetting before the request makes each new countdown start at 60, even when an
                // earlier one has run out.
                recLen = 60;
                getYanzhengma(ConstantsUtils.GETYANZHENGMA);
                break;
            case R.id.bind_new_user_next:
                // The typed text must equal the decimal form of the last code, e.g. 483920 must be
                // typed as "483920". While numcode is still 0 the first test fails, so confirming
                // before any send always shows the error toast.
                if (numcode != 0 && new_tel.getText().toString().equals(String.valueOf(numcode))) {
                    bindNewTel();
                } else {
                    Toast.makeText(this, "验证码输入不正确,请重新输入", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Every call, including the automatic retry, makes a fresh code and overwrites numcode, so
     * only the code from the latest send is accepted.
     */
    public void getYanzhengma(String url) {
        // six-digit code in 100000..999999
        numcode = new SecureRandom().nextInt(900000) + 100000;
        parmas = new HashMap<>();
        parmas.put("key_id", "YOUR_KEY_ID");
        parmas.put("key_secret", "YOUR_KEY_SECRET");
        parmas.put("nick", newTel);
        parmas.put("code", String.valueOf(numcode));
        parmas.put("info", "0");
        MyOkHttp.get().post(this, url, parmas, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                request = true;
                JSONObject jsonObject = JSON.parseObject(response.toString());
                // A "key" of 0 marks success, and only then is the button locked and the countdown
                // started; otherwise the server's "value" text is toasted.
                if (jsonObject.getIntValue("key") == 0) {
                    get_yanzhengma.setClickable(false);
                    handler.postDelayed(runnable, 1000);
                    Toast.makeText(BindNewUserSecActivity.this, "验证码发送成功，请在5分钟内完成注册", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BindNewUserSecActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The first failure flips request to false and resends once with a new code. A
                // second failure resets the flag and reports the error with that attempt's
                // parameters.
                if (request) {
                    request = !request;
                    getYanzhengma(ConstantsUtils.GETYANZHENGMA);
                } else {
                    request = true;
                    SendErrorMessage.sendMessage(BindNewUserSecActivity.this, error_msg + statusCode, ConstantsUtils.GETYANZHENGMA, parmas);
                }
            }
        });

    }

    public void bindNewTel() {
        parmas = new HashMap<>();
        parmas.put("key_id", "YOUR_KEY_ID");
        parmas.put("key_secret", "YOUR_KEY_SECRET");
        // The account id comes from the "userID" preference, falling back to an empty string if it
        // is unset.
        parmas.put("info", SPUtils.getString(this, "userID", ""));
        parmas.put("tel", newTel);
        MyOkHttp.get().post(this, ConstantsUtils.BINDNEWUSER, parmas, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jsonObject = JSON.parseObject(response.toString());
                // On success both steps close: this activity and, through its static instance,
                // BindNewUserActivity.
                if (jsonObject.getIntValue("key") == 0) {
                    finish();
                    if (BindNewUserActivity.instence != null) {
                        BindNewUserActivity.instence.finish();
                    }
                    Toast.makeText(BindNewUserSecActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BindNewUserSecActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Failures here are reported and toasted but never retried, unlike sending the
                // code.
                SendErrorMessage.sendMessage(BindNewUserSecActivity.this, error_msg + statusCode, ConstantsUtils.BINDNEWUSER, parmas);
                Toast.makeText(BindNewUserSecActivity.this, "验证码发送失败，请重试", Toast.LENGTH_SHORT).show();
            }

        });
    }
}
