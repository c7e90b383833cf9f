/*
 * Screen for setting a new password for the account whose id arrives in the launching intent's
 * "zid" extra. onCreate binds the views, styles the title bar and gives the cancel area and the
 * confirm button a click listener. The confirm path checks the two inputs for emptiness, equality
 * and a length of 6 to 15, in that order. Only then does it show the overlay, disable the button
 * and call sendMessage. The response handler either opens LoginActivity and closes this screen, or
 * hides the overlay and re-enables the button so the user can retry.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class ConfirmPsdActivity extends AppCompatActivity {


    @Bind(R.id.confirm_complete)
    Button confirm_complete;
    @Bind(R.id.regeist_tv_quxiao)
    RelativeLayout regeist_tv_quxiao;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.regeist_tv_hulue)
    TextView regeist_tv_hulue;
    @Bind(R.id.password_input)
    EditText password_input;
    @Bind(R.id.password_input_again)
    EditText password_input_again;
    @Bind(R.id.title_bg)
    RelativeLayout title_bg;
    @Bind(R.id.mengban)
    RelativeLayout mengban;
    /**
     * Account id read once in onCreate and sent as "mh_user_info.zid" with every reset request.
     */
    private String zid;
    /**
     * Parameters of the latest request, kept in a field so onFailure can pass the same map to
     * SendErrorMessage.
     */
    private Map<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_psd);
        // Must follow setContentView, because the @Bind fields are looked up in the inflated
        // layout and stay null until this call.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        zid = this.getIntent().getStringExtra("zid");
        // The skip text in the shared title bar is hidden on this screen.
        regeist_tv_hulue.setVisibility(View.GONE);
        title_bg.setBackgroundResource(R.mipmap.daohang);
        center_content.setText("重置密码");
        center_content.setTextColor(Color.parseColor("#ffffff"));
        // Runs after binding because it attaches listeners to the bound views.
        setListener();
    }

    public void setListener() {
        // Both views get their own instance of the same listener class; onClick tells them apart
        // by view id.
        regeist_tv_quxiao.setOnClickListener(new ConfirmPsdOnClickListener());
        confirm_complete.setOnClickListener(new ConfirmPsdOnClickListener());
    }

    class ConfirmPsdOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.regeist_tv_quxiao:
                    finish();
                    break;
                case R.id.confirm_complete:
                    // Checks run in order, so only the first problem is reported: "abc123" against
                    // "abc124" gives the mismatch message, while "abc12" twice reaches the length
                    // check and is refused for being under 6.
                    if (password_input.getText().toString().equals("") || password_input_again.getText().toString().equals("")) {
                        Toast.makeText(ConfirmPsdActivity.this, "请填写密码", Toast.LENGTH_SHORT).show();
                    } else if (password_input.getText().toString().equals(password_input_again.getText().toString())) {
                        // The two strings are equal here, so the range applies to the password
                        // itself: lengths 6 through 15 pass, and 5 or 16 show the length message.
                        if (password_input.getText().toString().length() < 6 || password_input_again.getText().toString().length() < 6 || password_input.getText().toString().length() > 15) {
                            Toast.makeText(ConfirmPsdActivity.this, "密码长度为6-15位", Toast.LENGTH_SHORT).show();
                        } else {
                            // The overlay is shown and the button disabled before the request, so
                            // repeated taps send only one request. onFailure and a refused reply
                            // restore both.
                            mengban.setVisibility(View.VISIBLE);
                            confirm_complete.setClickable(false);//防止连点操作
                            sendMessage(password_input.getText().toString());
                        }
                    } else {
                        Toast.makeText(ConfirmPsdActivity.this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * Builds a fresh parameter map on each call, replacing the previous one in the field, and
     * posts it with this activity as the request's context.
     */
    public void sendMessage(String pwd) {
        Log.e("forget", zid);
        map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("mh_user_info.password1", pwd);
        map.put("mh_user_info.zid", zid);
        MyOkHttp.get()
                .post(this, ConstantsUtils.CONFIRMPASSWORD, map, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int i, String response) {
                        // The reply must be a JSON object; its integer "key" decides the outcome.
                        JSONObject jsonObject = JSON.parseObject(response);
                        // A "key" of 0 means the password was reset. Any other value shows the
                        // server's "value" message and lets the user try again.
                        if (jsonObject.getIntValue("key") == 0) {
                            Toast.makeText(ConfirmPsdActivity.this, getResources().getString(R.string.forget_resetsuccessful), Toast.LENGTH_SHORT).show();
                            // After a reset, the login screen opens and finish removes this screen
                            // from the back stack.
                            Intent intent = new Intent(ConfirmPsdActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            mengban.setVisibility(View.GONE);
                            confirm_complete.setClickable(true);
                            Toast.makeText(ConfirmPsdActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(int i, String error_msg) {
                        // A failed request restores the same state as a refused reply, so the user
                        // can tap confirm again.
                        mengban.setVisibility(View.GONE);
                        confirm_complete.setClickable(true);
                        // The status code is appended straight onto the message text with no
                        // separator before it goes to the error reporter together with the request
                        // address and parameters.
                        SendErrorMessage.sendMessage(ConfirmPsdActivity.this, error_msg + i, ConstantsUtils.CONFIRMPASSWORD, map);
                    }
                });
    }
}
