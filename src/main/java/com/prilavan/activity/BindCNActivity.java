/*
 * Screen that collects two text entries, checks that neither is empty, and posts them with a
 * stored ID to the BINDCN endpoint. onCreate inflates the layout, binds the views and registers
 * this activity as the click listener; onClick then routes taps to closing, to validating and
 * sending, or to showing the cursor. sendMessage keeps its request map in parmas, which
 * errorReportParams copies when the request fails, so a send must come before any failure report.
 */
package com.prilavan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

//绑定账号
public class BindCNActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.CN_zhanghao_input)
    EditText CN_zhanghao_input;
    @Bind(R.id.CN_mima_input)
    EditText CN_mima_input;
    @Bind(R.id.CN_BACK)
    ImageView CN_BACK;
    @Bind(R.id.rl_CN)
    RelativeLayout rl_CN;

    /**
     * Request map of the latest sendMessage call; null until the first send and replaced on each
     * one.
     */
    private Map<String, String> parmas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_cn);
        // Must follow setContentView, since binding looks the views up in the inflated layout;
        // setClickListener then relies on the bound fields.
        ButterKnife.bind(this);
        setClickListener();
    }
    public void setClickListener() {
        CN_BACK.setOnClickListener(this);
        rl_CN.setOnClickListener(this);
        CN_zhanghao_input.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.CN_BACK:
                finish();
                break;
            case R.id.rl_CN:
                // The checks run in order, so an empty first field is reported even when the
                // second is empty too; the request is sent only when both are non-empty.
                if (CN_zhanghao_input.getText().toString().equals("")) {
                    Toast.makeText(BindCNActivity.this, "账号不能为空", Toast.LENGTH_SHORT).show();
                } else if (CN_mima_input.getText().toString().equals("")) {
                    Toast.makeText(BindCNActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    sendMessage();
                }

                break;
            case R.id.CN_zhanghao_input:
                CN_zhanghao_input.setCursorVisible(true);
                break;
        }
    }

    // 发送认证信息
    public void sendMessage() {
        parmas = new HashMap<String, String>();
        parmas.put("key_id", "YOUR_KEY_ID");
        parmas.put("key_secret", "YOUR_KEY_SECRET");
        Map<String, String> jsonmap = new HashMap<>();
        jsonmap.put("zx_nick", CN_zhanghao_input.getText().toString());
        jsonmap.put("zx_password", CN_mima_input.getText().toString());
        jsonmap.put("zid", SPUtils.getString(BindCNActivity.this, "IDcode", ""));
        // The three values become one JSON object, sent as a single string under info next to the
        // plain key_id and key_secret form fields.
        JSONObject jsonObject = (JSONObject) JSONObject.toJSON(jsonmap);
        parmas.put("info", jsonObject.toString());
        MyOkHttp.get().post(this, ConstantsUtils.BINDCN, parmas, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jsonObject = JSON.parseObject(response.toString());
                // A key of 0 counts as success and closes the screen; any other key shows the
                // server's value text as the toast.
                if (jsonObject.getIntValue("key") == 0) {
                    Toast.makeText(BindCNActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(BindCNActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The error text is the message with the status code appended, e.g. "timeout" and
                // 500 give "timeout500".
                SendErrorMessage.sendMessage(BindCNActivity.this, error_msg + statusCode, ConstantsUtils.BINDCN, errorReportParams());
            }
        });
    }

    private Map<String, String> errorReportParams() {
        // Works on a copy of parmas so the stored request map stays unchanged, then rewrites info
        // without zx_password; if parsing returns null the copy keeps info as it was.
        Map<String, String> report = new HashMap<>(parmas);
        JSONObject info = JSON.parseObject(parmas.get("info"));
        if (info != null) {
            info.remove("zx_password");
            report.put("info", info.toString());
        }
        return report;
    }
}
