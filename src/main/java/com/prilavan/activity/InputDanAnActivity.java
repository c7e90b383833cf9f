/*
 * Collects a real name and an ID number for the account named by the zid extra and posts them to
 * the PERSIONINFO endpoint. onCreate styles the title bar, hides the cancel control and wires each
 * clickable view to a listener that dispatches on view id. Confirm requires both fields to be
 * non-empty and the ID to pass IdcardValidator before sendMessage posts. On success the activity
 * finishes and opens RegeistDangAnSuccessActivity; the skip text finishes and opens
 * RegeistSuccessActivity instead.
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

import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.IdcardValidator;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

//创建档案界面
public class InputDanAnActivity extends AppCompatActivity {

    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.regeist_tv_hulue)
    TextView regeist_tv_hulue;
    @Bind(R.id.regeist_comfirm)
    Button regeist_comfirm;
    @Bind(R.id.name_input)
    EditText name_input;
    @Bind(R.id.IDNo_input)
    EditText IDNo_input;
    @Bind(R.id.regeist_tv_quxiao)
    RelativeLayout regeist_tv_quxiao;
    @Bind(R.id.title_bg)
    RelativeLayout title_bg;
    /**
     * Read once in onCreate and sent as mh_user_info.zid. It is null if the extra is absent.
     */
    private String zid;// 个人id
    private String tag;
    private String name;
    private String psd;
    /**
     * Kept as a field so that onFailure can report the same map that was posted.
     */
    private Map<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_dan_an);
        ButterKnife.bind(this);
        zid = getIntent().getStringExtra("zid");
        // Because the cancel control is hidden, its case in the listener is not reached by taps
        // while it stays hidden.
        regeist_tv_quxiao.setVisibility(View.GONE);
        center_content.setText("填写档案");
        title_bg.setBackgroundResource(R.mipmap.daohang);
        center_content.setTextColor(Color.parseColor("#ffffff"));
        regeist_tv_hulue.setTextColor(Color.parseColor("#ffffff"));
        setListener();
    }

    /**
     * The listener holds no state, so setListener's separate instance per view behaves the same as
     * one shared instance.
     */
    class InputDanAnOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.regeist_tv_quxiao:
                    finish();
                    break;
                case R.id.regeist_tv_hulue:
                    // finish only marks the activity to close; startActivity still runs in the
                    // same call, so the next screen opens.
                    finish();
                    Intent intent = new Intent(InputDanAnActivity.this, RegeistSuccessActivity.class);
                    startActivity(intent);
                    break;
                case R.id.name_input:
                    // Tapping an input turns its cursor on.
                    name_input.setCursorVisible(true);
                    break;
                case R.id.IDNo_input:
                    IDNo_input.setCursorVisible(true);
                    break;
                case R.id.regeist_comfirm:
                    // The check compares against "" exactly, so a field holding only spaces counts
                    // as filled.
                    if (!name_input.getText().toString().equals("") && !IDNo_input.getText().toString().equals("")) {
                        try {
                            // A ParseException from the validator is printed and shown as an ID
                            // error; nothing is sent.
                            if (IdcardValidator.IDCardValidate(IDNo_input.getText().toString())) {
                                sendMessage(name_input.getText().toString(), IDNo_input.getText().toString());
                            }else{
                                Toast.makeText(InputDanAnActivity.this,"身份证错误，重新输入",Toast.LENGTH_SHORT).show();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            Toast.makeText(InputDanAnActivity.this,"身份证错误，重新输入",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(InputDanAnActivity.this, "填写完整信息", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    public void setListener() {
        regeist_tv_quxiao.setOnClickListener(new InputDanAnOnClickListener());
        regeist_tv_hulue.setOnClickListener(new InputDanAnOnClickListener());
        regeist_comfirm.setOnClickListener(new InputDanAnOnClickListener());
        IDNo_input.setOnClickListener(new InputDanAnOnClickListener());
        name_input.setOnClickListener(new InputDanAnOnClickListener());
    }

    /**
     * Each value is keyed with the mh_user_info. prefix alongside the key pair. Each call replaces
     * map.
     */
    public void sendMessage(String name,String IDNo){

        map = new HashMap<>();
        map.put("key_id","YOUR_KEY_ID");
        map.put("key_secret","YOUR_KEY_SECRET");
        map.put("mh_user_info.zid",zid);
        map.put("mh_user_info.real_name",name);
        map.put("mh_user_info.id_no",IDNo);
        MyOkHttp.get().post(InputDanAnActivity.this, ConstantsUtils.PERSIONINFO, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // Any response delivered to onSuccess is treated as success; neither the body nor
                // the status code is read.
                finish();
                Intent intent = new Intent(InputDanAnActivity.this,RegeistDangAnSuccessActivity.class);
                Toast.makeText(InputDanAnActivity.this,"成功建立档案",Toast.LENGTH_SHORT).show();
                startActivity(intent);
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // Reports the error text with the status code appended, for example "timeout" with
                // 0 becomes "timeout0", together with the URL and the posted map.
                SendErrorMessage.sendMessage(InputDanAnActivity.this,error+statusCode,ConstantsUtils.PERSIONINFO,map);
                Log.e("TAG",error.toString());
            }
        });
    }
}
