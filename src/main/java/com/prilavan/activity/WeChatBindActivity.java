/*
 * Links an account identified by the unionid and openid from the launching intent to an 11-digit
 * phone number typed by the user. Typing the eleventh character, or tapping neststep, runs
 * checkedNo, which sets isTrue and either enables the button or shows a toast. Only a tap made
 * while isTrue is set sends YanzhengUser's request. A reply with key 0 stores the returned profile
 * through SPUtils and opens PrilavanMainActivity; any other key, or a network failure, shows the
 * server's text. The cancel area returns to LoginActivity.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.RegistUserInfoBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.utils.StringUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class WeChatBindActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.yanzhengma_input)
    EditText yanzhengma_input;
    @Bind(R.id.neststep)
    Button neststep;

    @Bind(R.id.regeist_tv_quxiaos)
    RelativeLayout regeist_tv_quxiaosl;

    //手机号格式是否正确
    private boolean isTrue;
    private String unionid;
    private String face_img;
    private String openid;
    /**
     * Parameters of the last request, kept so the failure handler can report them.
     */
    private Map<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_bind);
        ButterKnife.bind(this);

        // Extras are read once here and sent unchanged by YanzhengUser; absent extras are null.
        unionid = getIntent().getStringExtra("unionid");
        face_img = getIntent().getStringExtra("face_img");
        openid = getIntent().getStringExtra("openid");
        yanzhengma_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checking at exactly 11 characters matches the length filter set below, so
                // validation runs once the field is full.
                if (s.toString() != null && s.toString().length() == 11) {
                    checkedNo();
                }
            }
        });
        //设置用户名的长度为11
        yanzhengma_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        setListener();
    }

    public void checkedNo() {
        // isTrue is kept for onClick, which calls this again so the request uses the current text.
        isTrue = StringUtils.isMobileNO(yanzhengma_input.getText().toString());
        if (isTrue) {
            // The click path checks isTrue itself, so sending the request depends on that check
            // rather than on this clickable state.
            neststep.setClickable(true);
            neststep.setBackgroundResource(R.drawable.dialog_btn);
        } else {
            Toast.makeText(this, "手机格式不正确", Toast.LENGTH_SHORT).show();
        }
    }

    public void setListener() {
        neststep.setOnClickListener(this);
        yanzhengma_input.setOnClickListener(this);
        regeist_tv_quxiaosl.setOnClickListener(this);
    }

    public void YanzhengUser() {
        map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        // The phone number is sent under the key nick.
        map.put("nick", yanzhengma_input.getText().toString());
        map.put("app_unionid", unionid);
        map.put("face_img", face_img);
        map.put("openid", openid);
        MyOkHttp.get().post(this, ConstantsUtils.WEIXINPANDUAN, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jsonObject = JSON.parseObject(response.toString());
                // key 0 is treated as success; otherwise "value" holds the message shown in the
                // toast.
                if (jsonObject.getIntValue("key") == 0) {
                    RegistUserInfoBean bean = JSONObject.parseObject(response.toString(), RegistUserInfoBean.class);
                    //存储用户信息
                    if (bean.getValue().getZid() != null) {
                        SPUtils.put(WeChatBindActivity.this, "userID", bean.getValue().getZid());
                    }
                    if (bean.getValue().getLevel_id() != null) {
                        SPUtils.put(WeChatBindActivity.this, "userLevel", bean.getValue().getLevel_id());
                    }
                    SPUtils.put(WeChatBindActivity.this, "server_id", bean.getServer_id());
                    SPUtils.put(WeChatBindActivity.this, "member_card", bean.getValue().getMember_card());
                    // A null or empty open_id is stored as "1", so the key is set in both cases.
                    if (bean.getValue().getOpen_id() != null && !bean.getValue().getOpen_id().equals("")) {
                        SPUtils.put(WeChatBindActivity.this, "open_id", bean.getValue().getOpen_id());
                    } else {
                        SPUtils.put(WeChatBindActivity.this, "open_id", "1");
                    }
                    SPUtils.put(WeChatBindActivity.this, "userName", bean.getValue().getNick());
                    if (bean.getValue().getId_no() != null) {
                        SPUtils.put(WeChatBindActivity.this, "IDcode", bean.getValue().getId_no());
                    }
                    if (bean.getValue().getFace_img() != null) {
                        SPUtils.put(WeChatBindActivity.this, "userImg", bean.getValue().getFace_img());
                    }
                    SPUtils.put(WeChatBindActivity.this, "mobile", bean.getValue().getMobile());
                    Intent intent = new Intent(WeChatBindActivity.this, PrilavanMainActivity.class);
                    intent.putExtra("choose", "login");
                    // CLEAR_TOP removes any activities above an existing PrilavanMainActivity.
                    // finish() then drops this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(WeChatBindActivity.this, jsonObject.getString("value").toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String response) {
                Toast.makeText(WeChatBindActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
                // Reports the status code appended to the body, together with the endpoint and the
                // same map.
                SendErrorMessage.sendMessage(WeChatBindActivity.this, response + statusCode, ConstantsUtils.WEIXINPANDUAN, map);
                Log.e("TAG", response.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.neststep:
                // Re-validating here means a tap sends the request only if the current text passes
                // isMobileNO, whatever the button's state.
                checkedNo();
                if (isTrue) {
                    YanzhengUser();
                }
                break;
            case R.id.yanzhengma_input:
                yanzhengma_input.setCursorVisible(true);
                break;
            case R.id.regeist_tv_quxiaos:
                // Cancel opens LoginActivity, and finish() removes this screen from the back
                // stack.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }
}
