/*
 * Screen that either sets a payment password or changes an existing one, chosen by the type extra.
 * onCreate reads type once, sets the title and shows forget1 only when type is "有"; onClick
 * validates the entries for that mode and calls sendPwd, which posts a JSON string under info to
 * setPayPassword.html for "无" or updatePayPassword.html for "有". The request map stays in parmas
 * so a failure can be reported through errorReportParams with every password key stripped. Tapping
 * forget1 opens WolletForgetPassWordActivity.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class ChangePayPSDActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.newPwd_input)
    EditText newPwd_input;
    @Bind(R.id.pwd_input_agains)
    EditText pwd_input_agains;
    @Bind(R.id.pwd_input)
    EditText pwd_input;
    @Bind(R.id.change_complete)
    Button change_complete;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.rl_btnBack)

    RelativeLayout rl_btnBack;
    @Bind(R.id.forget1)
    RelativeLayout forget1;

    /**
     * Request map of the latest sendPwd call; null until a send happens.
     */
    private Map<String, String> parmas;

    @Bind(R.id.rl_bg)
    RelativeLayout rl_bg;

    @Bind(R.id.btnBack)
    ImageView btnBack;

    /**
     * Mode read from the intent extra in onCreate; it decides the title, whether forget1 shows,
     * the validation rules and which endpoint sendPwd calls.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_paid_password);
        ButterKnife.bind(this);
        change_complete.setOnClickListener(this);
        rl_btnBack.setOnClickListener(this);
        forget1.setOnClickListener(this);
        StatusBarCompat.translucentStatusBar(this);
        rl_bg.setBackgroundResource(R.mipmap.daohang);
        btnBack.setBackgroundResource(R.mipmap.bluebuttonintitle);
        center_content.setTextColor(Color.parseColor("#ffffff"));
        type = getIntent().getStringExtra("type");
        // Only "有" gives the change title and a visible forget1; every other value, "无" included,
        // gives the set title with forget1 gone.
        if (type.equals("有")) {
            center_content.setText("修改支付密码");
            forget1.setVisibility(View.VISIBLE);
        } else {
            center_content.setText("设置支付密码");
            forget1.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_complete:
                //修改密码
                if (type.equals("有")) {
                    // In change mode each of the three entries must be exactly 6 characters long,
                    // and only the length is tested; e.g. "12345" in any field brings the toast
                    // and nothing is cleared.
                    if (pwd_input.getText().toString().length() != 6 || pwd_input_agains.getText().toString().length() != 6 || newPwd_input.getText().toString().length() != 6) {
                        Toast.makeText(ChangePayPSDActivity.this, "支付密码为6位数字", Toast.LENGTH_SHORT).show();
                    } else {
                        // With all three entries at length 6 the emptiness tests cannot hold, so
                        // the outcome rests on whether the two new entries match; a mismatch
                        // clears both.
                        if (TextUtils.isEmpty(pwd_input_agains.getText().toString()) || TextUtils.isEmpty(newPwd_input.getText().toString()) ||
                                !pwd_input_agains.getText().toString().equals(newPwd_input.getText().toString())) {
                            Toast.makeText(ChangePayPSDActivity.this, "两次输入不一致，请重新输入", Toast.LENGTH_SHORT).show();
                            pwd_input_agains.setText("");
                            newPwd_input.setText("");
                        } else {
                            sendPwd();
                        }
                    }
                } else if (type.equals("无")) {
                    // In set mode the toast appears only when both new entries miss length 6; e.g.
                    // "123456" and "12345" pass this test and are then caught by the equality
                    // check below, since the strings differ.
                    if (pwd_input_agains.getText().toString().length() != 6 && newPwd_input.getText().toString().length() != 6) {
                        Toast.makeText(ChangePayPSDActivity.this, "支付密码为6位数字", Toast.LENGTH_SHORT).show();
                    } else {
                        if (TextUtils.isEmpty(pwd_input_agains.getText().toString()) || TextUtils.isEmpty(newPwd_input.getText().toString()) ||
                                !pwd_input_agains.getText().toString().equals(newPwd_input.getText().toString())) {
                            Toast.makeText(ChangePayPSDActivity.this, "两次输入不一致，请重新输入", Toast.LENGTH_SHORT).show();
                            pwd_input_agains.setText("");
                            newPwd_input.setText("");
                        } else {
                            sendPwd();
                        }
                    }
                }

                // A type other than "有" or "无" matches neither branch, so the button does nothing.
                break;
            case R.id.rl_btnBack:
                finish();
                break;
            case R.id.forget1:
                // Starts WolletForgetPassWordActivity without extras and leaves this screen on the
                // back stack.
                startActivity(new Intent(this, WolletForgetPassWordActivity.class));
                break;
        }

    }

    //修改密码
    public void sendPwd() {
        // Each mode builds its own map and JSON: set mode sends pasw and paswAgain from the two
        // new entries and ignores pwd_input, while change mode adds paswOld from pwd_input and
        // sends the new entries as paswNew and paswNewAgain.
        if (type.equals("无")) {
            parmas = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            parmas.put("key_id", "YOUR_KEY_ID");
            parmas.put("key_secret", "YOUR_KEY_SECRET");
            jsonObject.put("zid", SPUtils.getString(ChangePayPSDActivity.this, "userID", ""));
            jsonObject.put("pasw", pwd_input_agains.getText().toString());
            jsonObject.put("paswAgain", newPwd_input.getText().toString());

            // The JSON goes as one string under info beside key_id and key_secret.
            parmas.put("info", jsonObject.toString());
            // The endpoint is built from BaseURL, and the failure report below builds the same
            // string again, so both must change together.
            String url = ConstantsUtils.BaseURL + "setPayPassword.html";
            MyOkHttp.get().post(ChangePayPSDActivity.this, url, parmas, new RawResponseHandler() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    Log.d("ChangePayPSDActivity", response.toString());
                    JSONObject jsonObject = JSON.parseObject(response.toString());
                    // Key 0 means success and closes the screen; otherwise the server's value text
                    // is shown.
                    if (jsonObject.getIntValue("key") == 0) {
                        Toast.makeText(ChangePayPSDActivity.this, "支付密码设置成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(ChangePayPSDActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    // Reports the message with the status code appended, e.g. "timeout" and 500
                    // give "timeout500", together with the endpoint and the stripped request map.
                    SendErrorMessage.sendMessage(ChangePayPSDActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL + "setPayPassword.html", errorReportParams());
                }
            });
        } else if (type.equals("有")) {
            parmas = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            parmas.put("key_id", "YOUR_KEY_ID");
            parmas.put("key_secret", "YOUR_KEY_SECRET");
            jsonObject.put("zid", SPUtils.getString(ChangePayPSDActivity.this, "userID", ""));
            jsonObject.put("paswOld", pwd_input.getText().toString());
            jsonObject.put("paswNew", pwd_input_agains.getText().toString());
            jsonObject.put("paswNewAgain", newPwd_input.getText().toString());

            parmas.put("info", jsonObject.toString());
            String url = ConstantsUtils.BaseURL + "updatePayPassword.html";
            MyOkHttp.get().post(ChangePayPSDActivity.this, url, parmas, new RawResponseHandler() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    Log.d("ChangePayPSDActivity", response.toString());
                    JSONObject jsonObject = JSON.parseObject(response.toString());
                    if (jsonObject.getIntValue("key") == 0) {
                        Toast.makeText(ChangePayPSDActivity.this, "支付密码修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(ChangePayPSDActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    SendErrorMessage.sendMessage(ChangePayPSDActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL + "updatePayPassword.html", errorReportParams());
                }
            });
        }

    }

    private Map<String, String> errorReportParams() {
        // Copies parmas so the stored request stays as sent, then removes all five password keys
        // from the parsed info; each mode filled only some of them, and removing an absent key has
        // no effect. If parsing returns null the copy keeps info unchanged.
        Map<String, String> report = new HashMap<>(parmas);
        JSONObject info = JSON.parseObject(parmas.get("info"));
        if (info != null) {
            info.remove("pasw");
            info.remove("paswAgain");
            info.remove("paswOld");
            info.remove("paswNew");
            info.remove("paswNewAgain");
            report.put("info", info.toString());
        }
        return report;
    }
}
