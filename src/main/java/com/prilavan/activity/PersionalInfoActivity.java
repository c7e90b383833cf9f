/*
 * Shows the signed-in user's profile, lets the user rebind a phone number, and routes taps on its
 * rows to other screens or to server checks. The profile is fetched from the server on every
 * resume and fills the name, masked phone and CN fields; the last reply is kept in bean, which the
 * detail and CN rows read. onClick handles the rows, the edit toggle and the buttons inside the
 * phone-binding dialog, so the dialog shares fields such as tel_input, btn_fasong and numcode with
 * the activity. Rebinding runs in order: open the dialog, send a six-digit code to the typed
 * number, run a 60-second resend countdown, then compare the typed code with numcode before
 * sendMessage posts the new number.
 */
package com.prilavan.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.activity.facechecked.FaceSetActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.MyPersonalInfoBean;
import com.prilavan.model.PaidWordBean;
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

/**
 * Implements OnClickListener so one onClick serves every row and dialog button; a view reaches it
 * only after setOnClickListener(this) has been called on it.
 */
public class PersionalInfoActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.rl_Info_more)
    RelativeLayout rl_Info_more;
    @Bind(R.id.touxiang)
    /**用户头像*/
    SimpleDraweeView touxiang;
    @Bind(R.id.rl_xiugai)
    /**修改密码*/
    RelativeLayout rl_xiugai;
    @Bind(R.id.rl_xiugaizhifu)
    /**修改支付密码*/
    RelativeLayout rl_xiugaizhifu;
    @Bind(R.id.rl_add)
    /**收货地址*/
    RelativeLayout rl_add;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.personalBack)
    ImageView btnBack;
    @Bind(R.id.personalBianji)
    TextView personalinfo_bianji;//编辑
    @Bind(R.id.rl_tel)
    /**绑定手机号*/
    RelativeLayout rl_tel;
    @Bind(R.id.rl_wangjizhifu)
    /**忘记支付密码*/
    RelativeLayout rl_wangjizhifu;
    @Bind(R.id.iv_username_bianji)
    ImageView iv_username_bianji;
    @Bind(R.id.iv_tel_bianji)
    ImageView iv_tel_bianji;
    @Bind(R.id.iv_add_bianji)
    ImageView iv_add_bianji;
    @Bind(R.id.username_bianji)
    EditText username_bianji;//用户名
    @Bind(R.id.tel_bianji)
    TextView tel_bianji;//电话号
    @Bind(R.id.rl_bind_cn)
    /**绑定CN号*/
    RelativeLayout rl_bind_cn;
    @Bind(R.id.rl_forgetmima)
    /**忘记密码*/
    RelativeLayout rl_forgetmima;
    @Bind(R.id.CN_content)
    TextView CN_content;//绑定的CN号
    @Bind(R.id.rl_renlian)
    /**人脸识别*/
    RelativeLayout rl_renlian;
    /**
     * Views from the phone-binding dialog; they stay null until the rl_tel case inflates the
     * dialog, and each new dialog replaces them.
     */
    private EditText yanzhengma_get, tel_input;
    private Button sure_btn, btn_fasong;
    /**
     * Each map is kept in a field so the matching failure handler can report the exact parameters
     * that were sent. params is filled by both getData and sendMessage.
     */
    private Map<String, String> params, parmas, parmaas, parmaass;
    /**
     * Holds the last verification code generated; 0 means none has been generated yet, which the
     * sure_btn check treats as a mismatch.
     */
    private int numcode;
    /**
     * Set only in getData's success callback, so it stays null until the first profile reply
     * arrives; the rl_Info_more and rl_bind_cn cases do nothing while it is null.
     */
    private MyPersonalInfoBean bean;
    private String type, weizhi;
    @Bind(R.id.center_content)
    TextView center_content;
    private PaidWordBean padiBean;
    /**
     * Seconds left in the resend countdown; the runnable decrements it and puts it back to 60 once
     * it goes below zero.
     */
    private int recLen = 60;
    private boolean isSend = true;
    //创建alertDialog对象
    private AlertDialog alertDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persional_info);
        // Must follow setContentView so the views exist, and must come before initview, which uses
        // the bound fields.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        initview();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 修改密码
            case R.id.rl_xiugai:
                // Opens the password screen with no extras.
                startActivity(new Intent(PersionalInfoActivity.this, ChangePasswordActivity.class));
                break;

            case R.id.rl_add:
                break;

            case R.id.personalBack:
                finish();
                break;

            case R.id.personalBianji:
                //点击编辑，显示编辑图标
                if (personalinfo_bianji.getText().equals("编辑")) {
                    username_bianji.setEnabled(false);
                    personalinfo_bianji.setText("保存");
                    iv_tel_bianji.setVisibility(View.VISIBLE);
                    iv_add_bianji.setVisibility(View.VISIBLE);
                    rl_tel.setClickable(true);
                    rl_tel.setOnClickListener(this);
                    username_bianji.setClickable(false);
                    username_bianji.setCursorVisible(true);
                } else if (personalinfo_bianji.getText().equals("保存")) {
                    //点击保存，恢复为编辑状态
                    personalinfo_bianji.setText("编辑");
                    iv_tel_bianji.setVisibility(View.GONE);
                    iv_add_bianji.setVisibility(View.GONE);
                    rl_tel.setClickable(false);
                }
                break;

            // Each tap inflates a fresh dialog and replaces the dialog fields and alertDialog, so
            // the close, send and confirm handlers below act on the newest dialog.
            case R.id.rl_tel:
                //绑定手机号
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view1 = View.inflate(PersionalInfoActivity.this, R.layout.dialog_item, null);
                ImageView close = (ImageView) view1.findViewById(R.id.close);
                btn_fasong = (Button) view1.findViewById(R.id.btn_fasong);
                ImageView quxiao = (ImageView) view1.findViewById(R.id.quxiao);
                tel_input = (EditText) view1.findViewById(R.id.tel_input);
                sure_btn = (Button) view1.findViewById(R.id.sure_btn);
                // The watcher sets this activity as btn_fasong's click listener again after each
                // edit of the number.
                tel_input.addTextChangedListener(new MyTextChange());
                yanzhengma_get = (EditText) view1.findViewById(R.id.yanzhengma_get);
                close.setOnClickListener(this);
                quxiao.setOnClickListener(this);


                btn_fasong.setOnClickListener(this);
                sure_btn.setOnClickListener(this);
                builder.setView(view1);
                alertDialog = builder.create();
                alertDialog.show();
                break;

            case R.id.close:
                alertDialog.dismiss();
                break;

            case R.id.btn_fasong:
                //点击发送，向手机提交验证码,同时更换成重发
                if (tel_input.getText().toString().length() != 11) {
                    Toast.makeText(PersionalInfoActivity.this, "请输入正确电话号码", Toast.LENGTH_SHORT).show();
                } else {
                    //六位验证码
                    numcode = 100000 + new SecureRandom().nextInt(900000);
                    parmas = new HashMap<String, String>();
                    parmas.put("key_id", "YOUR_KEY_ID");
                    parmas.put("key_secret", "YOUR_KEY_SECRET");
                    parmas.put("nick", tel_input.getText().toString());
                    parmas.put("code", String.valueOf(numcode));
                    String url = ConstantsUtils.EXCHANGEINFO;
                    // The post is asynchronous; the countdown starts only later, when the reply's
                    // "key" is 0.
                    MyOkHttp.get().post(this, url, parmas, new RawResponseHandler() {
                        @Override
                        public void onSuccess(int i, String s) {
                            JSONObject res = JSON.parseObject(s.toString());
                            if (res.getIntValue("key") == 0) {
                                isSend = !isSend;
                                // The runnable sets the button clickable again once its count
                                // passes zero; the first tick runs one second after this.
                                btn_fasong.setClickable(false);
                                handler.postDelayed(runnable, 1000);
                                Toast.makeText(PersionalInfoActivity.this, "验证码发送成功，请在5分钟内完成注册", Toast.LENGTH_SHORT).show();
                            } else {
                                // A nonzero key shows the server's "value" text unchanged.
                                Toast.makeText(PersionalInfoActivity.this, res.getString("value"), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(int i, String error_msg) {
                            Toast.makeText(PersionalInfoActivity.this, "验证码发送失败，请重试", Toast.LENGTH_SHORT).show();
                            // The status code is appended to the error text, and the report
                            // carries the URL and the parameters that were sent.
                            SendErrorMessage.sendMessage(PersionalInfoActivity.this, error_msg + i, ConstantsUtils.EXCHANGEINFO, parmas);
                            Log.e("TAG", error_msg.toString());
                        }
                    });
                }
                break;

            case R.id.quxiao:
                tel_input.setText("");
                break;

            case R.id.sure_btn:
                //点击确认
                if (tel_input.getText().toString().equals("")) {
                    Toast.makeText(PersionalInfoActivity.this, "手机号错误，请重新输入", Toast.LENGTH_SHORT).show();
                } else if (numcode != 0 && yanzhengma_get.getText().toString().equals(String.valueOf(numcode))) {

                    // Reached only when the codes match; the dialog stays open until the server
                    // accepts the number.
                    sendMessage();

                } else {
                    Toast.makeText(PersionalInfoActivity.this, "验证码错误，请重新输入", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.rl_xiugaizhifu:
                // Looks up the user's record and opens ChangePayPSDActivity with type "有" if
                // password2 is set, or "无" if it is null or empty; nothing opens when the reply's
                // key is not "0".
                parmaas = new HashMap<String, String>();
                parmaas.put("key_id", "YOUR_KEY_ID");
                parmaas.put("key_secret", "YOUR_KEY_SECRET");
                parmaas.put("mh_user.zid", SPUtils.getString(PersionalInfoActivity.this, "userID", ""));
                String urll = ConstantsUtils.BaseURL + "userInfoSelectJson.html";
                MyOkHttp.get().post(PersionalInfoActivity.this, urll, parmaas, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int i, String s) {
                        padiBean = JSONObject.parseObject(s.toString(), PaidWordBean.class);
                        if (padiBean.getKey().equals("0")) {
                            if (padiBean.getUser().getPassword2() == null || padiBean.getUser().getPassword2().equals("")) {
                                type = "无";
                            } else {
                                type = "有";
                            }
                            Intent intent = new Intent(PersionalInfoActivity.this, ChangePayPSDActivity.class);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(int i, String error_msg) {
                        SendErrorMessage.sendMessage(PersionalInfoActivity.this, error_msg + i, ConstantsUtils.BaseURL + "userInfoSelectJson.html", parmaas);
                        Log.e("TAG", error_msg.toString());
                    }
                });
                break;

            case R.id.rl_wangjizhifu:
                // Same lookup as rl_xiugaizhifu, but it opens WolletForgetPassWordActivity only
                // when password2 is set, and otherwise shows a toast that no pay password exists.
                parmaass = new HashMap<String, String>();
                parmaass.put("key_id", "YOUR_KEY_ID");
                parmaass.put("key_secret", "YOUR_KEY_SECRET");
                parmaass.put("mh_user.zid", SPUtils.getString(PersionalInfoActivity.this, "userID", ""));
                String url = ConstantsUtils.BaseURL + "userInfoSelectJson.html";
                MyOkHttp.get().post(PersionalInfoActivity.this, url, parmaass, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        padiBean = JSONObject.parseObject(response.toString(), PaidWordBean.class);
                        if (padiBean.getKey().equals("0")) {

                            if (padiBean.getUser().getPassword2() != null && !padiBean.getUser().getPassword2().equals("")) {
                                type = "有";

                                Intent intent = new Intent(PersionalInfoActivity.this, WolletForgetPassWordActivity.class);
                                startActivity(intent);
                            } else {
                                type = "无";
                                Toast.makeText(PersionalInfoActivity.this, "您还未设置支付密码", Toast.LENGTH_SHORT).show();

                            }

                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        SendErrorMessage.sendMessage(PersionalInfoActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL + "userInfoSelectJson.html", parmaass);
                        Log.e("TAG", error_msg.toString());
                    }
                });
                break;

            case R.id.rl_forgetmima:
                // Opens the forgotten-password screen with no extras.
                startActivity(new Intent(PersionalInfoActivity.this, ForgetPsdActivity.class));
                break;

            case R.id.rl_renlian://人脸识别
                Intent intent = new Intent(PersionalInfoActivity.this, FaceSetActivity.class);
                startActivity(intent);
                break;

            /**其他信息*/
            case R.id.rl_Info_more:

                // Camera permission is requested before the detail screen opens; this tap returns
                // right after the request and does not open the screen.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
                    return;
                }
                // bean is null until getData's first reply, so a tap before then does nothing.
                if (bean == null) {
                    break;
                }
                Intent intent1 = new Intent(PersionalInfoActivity.this, UserInfoMoreActivity.class);
                intent1.putExtra("name", bean.getUser().getReal_name());
                intent1.putExtra("sex", bean.getUser().getSex());
                intent1.putExtra("height", bean.getUser().getHeight());
                // A null or empty ID number is sent as "", so the next screen receives a string in
                // both cases.
                if (bean.getUser().getId_no() == null || bean.getUser().getId_no().equals("")) {
                    intent1.putExtra("IDcode", "");
                } else {
                    intent1.putExtra("IDcode", bean.getUser().getId_no());
                }

                startActivity(intent1);
                break;

            //绑定CN号
            case R.id.rl_bind_cn:

                // The stored "IDcode" preference must be non-empty first. After that, a non-empty
                // zx_nick blocks rebinding with a toast, and while bean is still null the tap does
                // nothing.
                if (SPUtils.get(PersionalInfoActivity.this, "IDcode", "").equals("")) {
                    Toast.makeText(PersionalInfoActivity.this, "请填写身份证号", Toast.LENGTH_SHORT).show();
                } else if (bean != null) {
                    if (bean.getUser().getZx_nick() == null || bean.getUser().getZx_nick().equals("")) {

                        Intent bindCN = new Intent(PersionalInfoActivity.this, BindCNActivity.class);
                        startActivity(bindCN);
                    } else {
                        Toast.makeText(PersionalInfoActivity.this, "已绑定不能更改", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    //提交新绑定的手机号
    public void sendMessage() {
        // Called from the sure_btn case once the code matches; the typed number goes out both as
        // the mobile and as "mh_user.nike", along with the stored user id.
        params = new HashMap<String, String>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mh_user.zid", SPUtils.getString(PersionalInfoActivity.this, "userID", ""));
        params.put("mh_user.mobile", tel_input.getText().toString());
        params.put("mh_user.nike", tel_input.getText().toString());
        MyOkHttp.get().post(PersionalInfoActivity.this, ConstantsUtils.EXCHANGEMOREINFO, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject res = JSON.parseObject(response.toString());
                // On success the screen returns to view mode, the label shows StringUtils.getTel's
                // form of the number while the "mobile" preference keeps the digits as typed, and
                // the dialog closes. On an error key the dialog stays open with its text.
                if (res.getIntValue("key") == 0) {
                    personalinfo_bianji.setText("编辑");
                    iv_username_bianji.setVisibility(View.GONE);
                    iv_tel_bianji.setVisibility(View.GONE);
                    iv_add_bianji.setVisibility(View.GONE);
                    username_bianji.setCursorVisible(false);
                    username_bianji.clearFocus();
                    username_bianji.setClickable(false);
                    String tel = StringUtils.getTel(tel_input.getText().toString());
                    SPUtils.put(PersionalInfoActivity.this, "mobile", tel_input.getText().toString());

                    tel_bianji.setText(tel);
                    tel_bianji.invalidate();
                    rl_tel.setClickable(false);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(PersionalInfoActivity.this, res.getString("value"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(PersionalInfoActivity.this, error_msg + statusCode, ConstantsUtils.EXCHANGEMOREINFO, params);
                Log.e("TAG", error_msg.toString());
            }
        });
    }

    //当头像的uri不为空的时候，进行头像的显示
    public void initview() {
        // Loads the avatar from the URI string stored under "userImg".
        if (SPUtils.getString(PersionalInfoActivity.this, "userImg", "") != null)
            touxiang.setImageURI(Uri.parse(SPUtils.getString(PersionalInfoActivity.this, "userImg", "")));

        // rl_tel gets no listener here; it becomes clickable only when the edit toggle adds one.
        rl_tel.setClickable(false);
        //绑定监听按钮事件
        personalinfo_bianji.setVisibility(View.VISIBLE);
        username_bianji.setClickable(false);
        personalinfo_bianji.setText("编辑");
        rl_add.setOnClickListener(this);
        rl_xiugai.setOnClickListener(this);
        rl_xiugaizhifu.setOnClickListener(this);
        rl_Info_more.setOnClickListener(this);
        rl_wangjizhifu.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        personalinfo_bianji.setOnClickListener(this);
        // The name field is disabled here and is not enabled by either edit state.
        username_bianji.setEnabled(false);
        rl_bind_cn.setOnClickListener(this);
        rl_forgetmima.setOnClickListener(this);
        rl_renlian.setOnClickListener(this);
    }

    //联网获取数据的方法
    public void getData() {

        // Posts the stored user id; the reply replaces bean and refills the name and phone labels.
        params = new HashMap<String, String>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mh_user.zid", SPUtils.getString(PersionalInfoActivity.this, "userID", ""));
        MyOkHttp.get().post(PersionalInfoActivity.this, ConstantsUtils.MYINFO, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {

                bean = JSONObject.parseObject(response.toString(), MyPersonalInfoBean.class);
                username_bianji.setText(bean.getUser().getReal_name());
                String tel = StringUtils.getTel(bean.getUser().getMobile());

                tel_bianji.setText(tel);
                // The CN label keeps its previous text when zx_nick is null or empty.
                if (!(bean.getUser().getZx_nick() == null || bean.getUser().getZx_nick().equals(""))) {
                    String cn = StringUtils.getCN(bean.getUser().getZx_nick());
                    CN_content.setText(cn);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(PersionalInfoActivity.this, error_msg + statusCode, ConstantsUtils.MYINFO, params);
                Log.e("TAG", error_msg.toString());
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume makes the fields and bean reflect the server each time the
        // screen returns to the front, not only on first launch.
        getData();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick stops the countdown from touching btn_fasong after the
        // activity is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    //验证码重发的计时
    Handler handler = new Handler();

    /**
     * Trace after a successful send: recLen starts at 60, each tick subtracts one and shows 59s,
     * 58s and so on down to 0s. The next tick makes it -1, the label becomes "获取验证码", the button
     * is made clickable, recLen is reset to 60 and no further tick is posted.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            btn_fasong.setText(recLen + "s后重发");
            if (recLen < 0) {
                btn_fasong.setText("获取验证码");
                btn_fasong.setClickable(true);
                isSend = !isSend;
                recLen = 60;

                return;
            }
            handler.postDelayed(this, 1000);
        }
    };

    //监听文本的输入
    class MyTextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each change to the number sets this activity as btn_fasong's listener again.
            btn_fasong.setOnClickListener(PersionalInfoActivity.this);
        }
    }


}
