/*
 * Screen for changing the login password: it checks three text entries locally, then posts the old
 * and new values with the stored user ID to the CHANGEPWD endpoint. onCreate binds the views,
 * styles the title bar and hooks up the two click targets; onClick either finishes or validates
 * and calls sendPwd. sendPwd keeps its request map in parmas so that the failure callback can
 * build a report from it through errorReportParams, which drops both password fields.
 */
package com.prilavan.activity;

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

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.newPwd_input)
    EditText newPwd_input;
    @Bind(R.id.pwd_input_agains)
    EditText pwd_input_agains;
    @Bind(R.id.pwd_input)
    EditText pwd_input;
    @Bind(R.id.change_complete)
    Button change_complete;
    @Bind(R.id.rl_bg)
    RelativeLayout rl_bg;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.rl_btnBack)
    RelativeLayout rl_btnBack;
    /**
     * Request map of the latest sendPwd call; null until the first send.
     */
    private Map<String, String> parmas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        change_complete.setOnClickListener(this);
        rl_btnBack.setOnClickListener(this);
        rl_bg.setBackgroundResource(R.mipmap.daohang);
        btnBack.setBackgroundResource(R.mipmap.bluebuttonintitle);
        center_content.setText("修改密码");
        // Color.parseColor reads #RRGGBB here, so the title text is opaque white.
        center_content.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_complete:
                // The request is sent only when the old password is non-empty and both new entries are non-empty and equal.
                // Otherwise an empty old password is reported first, and then a mismatch.
                if (TextUtils.isEmpty(pwd_input.getText().toString()) ||
                        TextUtils.isEmpty(pwd_input_agains.getText().toString()) || TextUtils.isEmpty(newPwd_input.getText().toString()) ||
                        !pwd_input_agains.getText().toString().equals(newPwd_input.getText().toString())) {
                    // Reaching here means one of the four checks failed; the first two branches
                    // wipe both new entries so the user retypes them, while the last branch leaves
                    // them as typed.
                    if (pwd_input.getText().toString().equals("")) {
                        Toast.makeText(ChangePasswordActivity.this, "原密码不能为空，请重新输入", Toast.LENGTH_SHORT).show();
                        pwd_input_agains.setText("");
                        newPwd_input.setText("");
                    } else if (!pwd_input_agains.getText().toString().equals(newPwd_input.getText().toString())) {
                        Toast.makeText(ChangePasswordActivity.this, "新密码与确认密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                        pwd_input_agains.setText("");
                        newPwd_input.setText("");
                    } else {
                        Toast.makeText(ChangePasswordActivity.this, "新密码与确认密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    sendPwd();
                }
                break;
            case R.id.rl_btnBack:
                finish();
                break;
        }

    }

    //修改密码
    public void sendPwd() {
        parmas = new HashMap<>();
        parmas.put("key_id", "YOUR_KEY_ID");
        parmas.put("key_secret", "YOUR_KEY_SECRET");
        // The user ID read from storage under userID goes with the request; the pwd_input_agains
        // entry is never sent and served only the equality check in onClick.
        parmas.put("mh_user_info.zid", SPUtils.getString(ChangePasswordActivity.this, "userID", ""));
        Log.e("userID", SPUtils.getString(ChangePasswordActivity.this, "userID", ""));
        // password1 carries the old entry and password2 the new one.
        parmas.put("mh_user_info.password1", pwd_input.getText().toString());
        parmas.put("mh_user_info.password2", newPwd_input.getText().toString());
        MyOkHttp.get().post(ChangePasswordActivity.this, ConstantsUtils.CHANGEPWD, parmas, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jsonObject = JSON.parseObject(response.toString());
                // A key of 0 means the server accepted the change, so the screen closes; any other
                // key shows the server's value text.
                if (jsonObject.getIntValue("key") == 0) {
                    Toast.makeText(ChangePasswordActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ChangePasswordActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The report carries the failure message with the status code appended, the
                // endpoint, and the request map without its password fields.
                SendErrorMessage.sendMessage(ChangePasswordActivity.this, error_msg + statusCode, ConstantsUtils.CHANGEPWD, errorReportParams());
            }
        });
    }

    private Map<String, String> errorReportParams() {
        // Copies parmas first so removing the two password keys leaves the stored request
        // untouched; removing an absent key changes nothing.
        Map<String, String> report = new HashMap<>(parmas);
        report.remove("mh_user_info.password1");
        report.remove("mh_user_info.password2");
        return report;
    }
}
