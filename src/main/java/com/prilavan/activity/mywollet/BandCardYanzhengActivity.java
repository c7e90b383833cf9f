/*
 * Confirms a bank card binding with a six-digit code before sending the card to the server. It
 * receives name, card, bank text, phone and bankId from BandCardXinXiActivity and shows the phone
 * masked. Pressing code_btn generates numcode locally, posts the phone and code to the
 * validate-code endpoint and starts a 60-second countdown on the button. The next button sends the
 * add-card request only when the typed code equals the latest numcode. A success key of "0"
 * finishes this screen, along with the bank-info and add-card screens if they are alive.
 */
package com.prilavan.activity.mywollet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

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

public class BandCardYanzhengActivity extends AppCompatActivity {

    @Bind(R.id.wollet_Back)
    ImageView wollet_Back;
    @Bind(R.id.edit_code)
    EditText edit_code;
    @Bind(R.id.next)
    TextView next;
    @Bind(R.id.tishi)
    TextView tishi;
    @Bind(R.id.code_btn)
    TextView code_btn;
    private String name = "";
    private String card = "";
    private String cardType = "";
    private String phone = "";
    private String bankId = "";
    private Map<String, String> paramss;
    /**
     * Countdown for code_btn, 60000 ms in total with one tick per second; it is created in
     * onCreate, started on each code request and cancelled in onDestroy.
     */
    private TimeCount time;
    private YanzhengmaBean bean;
    /**
     * Last code sent for the phone; 0 means none has been requested yet, which keeps the next
     * button from sending anything.
     */
    private int numcode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_yanzheng_card);
        ButterKnife.bind(this);
        time = new TimeCount(60000, 1000);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        Intent i = getIntent();
        name = i.getStringExtra("name");
        card = i.getStringExtra("card");
        cardType = i.getStringExtra("cardType");
        phone = i.getStringExtra("phone");
        bankId = i.getStringExtra("bankId");
        // The regex keeps the first three and last four digits of an eleven-digit run, e.g.
        // 12345678901 shows as 123****8901; a phone with no such run is shown unchanged.
        tishi.setText("绑定银行卡需要短信确认，" + "验证码已发送至手机：" +
                phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + "，请按提示操作。");
    }

    private void setListener() {
        wollet_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires a requested code and input equal to its decimal text, e.g. numcode
                // 482913 accepts only "482913"; each code_btn press replaces numcode, so an older
                // code stops matching.
                if (numcode != 0 && !edit_code.getText().toString().isEmpty() && edit_code.getText().toString().equals(numcode + "") && !edit_code.getText().toString().equals("")) {
                    String url = ConstantsUtils.BaseURL + "addUserBankCard.html";
                    paramss = new HashMap<>();
                    paramss.put("key_id", "YOUR_KEY_ID");
                    paramss.put("key_secret", "YOUR_KEY_SECRET");
                    JSONObject info = new JSONObject();
                    // The info object is sent as a JSON string under the info key, with the user
                    // id read from SPUtils under userID and the card marked with is_default "0".
                    info.put("uid", SPUtils.get(BandCardYanzhengActivity.this, "userID", ""));
                    info.put("bank_zid", bankId);
                    info.put("card_no", card);
                    info.put("is_default", "0");
                    info.put("bindmobile", phone);
                    paramss.put("info", info.toString());
                    Log.d("BandCardYanzhengActivit", paramss.toString());
                    MyOkHttp.get().post(BandCardYanzhengActivity.this, url, paramss, new RawResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, String response) {
                            bean = JSONObject.parseObject(response.toString(), YanzhengmaBean.class);
                            // The server's value text is shown whatever the key, and only a key of
                            // "0" closes the flow.
                            Toast.makeText(BandCardYanzhengActivity.this, bean.getValue(), Toast.LENGTH_SHORT).show();
                            if (bean.getKey().equals("0")) {
                                // The earlier screens are closed through their static instance
                                // references, each guarded because that screen may already be
                                // gone.
                                if (BandCardXinXiActivity.instance != null) {
                                    BandCardXinXiActivity.instance.finish();
                                }
                                if (WollectAddBankCardActivity.instance != null) {
                                    WollectAddBankCardActivity.instance.finish();
                                }
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            SendErrorMessage.sendMessage(BandCardYanzhengActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL + "addUserBankCard.html", paramss);

                        }
                    });
                } else {
                    Toast.makeText(BandCardYanzhengActivity.this, "请输入正确验证码", Toast.LENGTH_SHORT).show();
                }


            }
        });
        code_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // six-digit code in 100000..999999
                numcode = 100000 + new SecureRandom().nextInt(900000);
                String url1 = ConstantsUtils.BaseURL + "addBankValidateCode.html";
                paramss = new HashMap<>();
                paramss.put("key_id", "YOUR_KEY_ID");
                paramss.put("key_secret", "YOUR_KEY_SECRET");
                // The phone and code are joined with a comma into one info value, e.g.
                // "12345678901,482913".
                paramss.put("info", phone + "," + numcode);
                Log.d("BandCardYanzhengActivit", "validate code requested");
                MyOkHttp.get().post(BandCardYanzhengActivity.this, url1, paramss, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        bean = JSONObject.parseObject(response.toString(), YanzhengmaBean.class);
                        Toast.makeText(BandCardYanzhengActivity.this, bean.getValue(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        SendErrorMessage.sendMessage(BandCardYanzhengActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL + "addBankValidateCode.html", paramss);

                    }
                });
                // The countdown starts right after the request is posted, without waiting for the
                // reply, so the button is locked even when sending fails.
                time.start();

            }
        });
    }

    private void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks and onFinish, which would otherwise keep updating
        // code_btn after the screen is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Drives code_btn's label and clickability from a CountDownTimer: while it ticks the button
     * can't be clicked, and onFinish restores the plain label and clickability.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            code_btn.setText("获取验证码");
            code_btn.setClickable(true);
            code_btn.setTextColor(Color.parseColor("#00aced"));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            code_btn.setTextColor(Color.parseColor("#00aced"));
            code_btn.setClickable(false);
            // millisUntilFinished / 1000 truncates, e.g. 59400 ms shows as 59.
            code_btn.setText("获取验证码" + "(" + millisUntilFinished / 1000 + ")");
        }
    }
}
