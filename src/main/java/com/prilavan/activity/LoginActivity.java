/*
 * Runs the login screen: phone and password login, WeChat authorization login, face login, and
 * links to registration and password recovery. onCreate sets up the share API and a receiver, then
 * asks the server whether registration is open. Only a reply with key 0 stores that answer and
 * attaches the button listeners, so clicks do nothing before then. The password path and the
 * WeChat path both post to the server, copy the returned user fields into SPUtils or
 * PreferencesUtils, set isLogin and open the main screen.
 */
package com.prilavan.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilavan.activity.facechecked.DetectLoginActivity;
import com.prilavan.application.PrilavanApplication;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.CanRegistBean;
import com.prilavan.model.UserInfoBean;
import com.prilavan.model.weixinBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PreferencesUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.songyao.CustomDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class LoginActivity extends Activity {

    @Bind(R.id.weixindenglu)
    Button weixindenglu;

    @Bind(R.id.regeist)
    TextView regeist;

    @Bind(R.id.forgetPsd)
    TextView forgetPsd;

    @Bind(R.id.btn_login)
    Button btn_login;

    @Bind(R.id.telephone)
    EditText telephone;

    @Bind(R.id.secret)
    EditText secret;

    /**
     * Overlay shown while WeChat authorization runs; each terminal callback of authListener
     * (complete, error, cancel) hides it again.
     */
    @Bind(R.id.mengban)
    RelativeLayout mengban;

    @Bind(R.id.facedenglu)
    Button facedenglu;

    private UMShareAPI mShareAPI = null;

    private SHARE_MEDIA platform = null;

    private boolean isShow = false;

    /**
     * Set only by a canRegeist reply with key 0, which is also when the listeners are attached, so
     * the register click can read it without a null check.
     */
    private CanRegistBean bean;

    private boolean isauth;

    /**
     * Points at the live login screen from onCreate until that same instance is destroyed.
     * onDestroy clears it only if it still points at itself, so a newer screen's reference
     * survives when an older one is torn down.
     */
    public static LoginActivity instance = null;

    /**
     * Shared request map that sendMessage, yanzheng and canRegeist each replace before posting.
     * The failure callbacks read the field when they run, so they see whichever map was stored
     * last.
     */
    private Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the generated binder looks views up in the
        // inflated layout and fails on a missing id.
        ButterKnife.bind(this);

        StatusBarCompat.translucentStatusBar(this);

        instance = this;

        Config.DEBUG = true;

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //微信 appid appsecret

        mShareAPI = UMShareAPI.get(this);

        // Applied to the shared UMShareAPI instance, so the getPlatformInfo call in the WeChat
        // click runs with this setting.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        // The receiver registered here is unregistered in onDestroy, and the two calls must stay
        // paired. Android throws IllegalArgumentException when asked to unregister a receiver that
        // was never registered.
        reciver = new MySendReciver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.dllo.broadcast.num");
        registerReceiver(reciver, filter);

        // Listeners are attached only from this request's success path, so every button stays
        // inert until the server answers with key 0.
        canRegeist();

    }

    // 展示控件，设置监听器
    public void setListener() {

        // Each button gets its own listener instance, and every one dispatches on the clicked
        // view's id in MyOnClickListener.
        weixindenglu.setOnClickListener(new MyOnClickListener());

        regeist.setOnClickListener(new MyOnClickListener());

        forgetPsd.setOnClickListener(new MyOnClickListener());

        btn_login.setOnClickListener(new MyOnClickListener());

        facedenglu.setOnClickListener(new MyOnClickListener());
    }

    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.weixindenglu:
                    // The overlay goes up before the platform call and comes down again in
                    // authListener.
                    mengban.setVisibility(View.VISIBLE);
                    platform = SHARE_MEDIA.WEIXIN;

                    mShareAPI.getPlatformInfo(LoginActivity.this, platform, authListener);

                    break;

                case R.id.facedenglu:

                    // Without camera permission, the click only requests it under request code 100
                    // and returns, so that tap does not open the detection screen.
                    if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(LoginActivity.this,new String[]{Manifest.permission.CAMERA},100);

                        return;
                    }

                    Intent tofaceintent = new Intent(LoginActivity.this, DetectLoginActivity.class);

                    tofaceintent.putExtra("login", "1");

                    startActivity(tofaceintent);

                    break;

                case R.id.regeist:

                    // Registration is refused only when p_value is exactly "0". For example, "0"
                    // shows the non-cancelable notice, while "1" or null opens RegeistActivity.
                    // The null check keeps equals from being called on a missing value.
                    if (bean.getParameters().getP_value()!=null && bean.getParameters().getP_value().equals("0")){
                        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                        builder.setTitle("提示");
                        builder.setCancelable(false);
                        builder.setMessage("当前为测试版本，只有获得邀请的用户可以使用");
                        // The handler is empty; because setCancelable(false) is set, pressing this
                        // button is what closes the dialog.
                        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }else {
                        Intent intent = new Intent(LoginActivity.this, RegeistActivity.class);
                        // The unionid, face_img and openid extras go out as empty strings here,
                        // whereas yanzheng fills the same keys from the authorization map for
                        // WeChatBindActivity.
                        intent.putExtra("unionid", "");
                        intent.putExtra("face_img", "");
                        intent.putExtra("openid", "");
                        startActivity(intent);
                    }

                    break;

                case R.id.forgetPsd:
                    Intent forgetPsdIntent = new Intent(LoginActivity.this, ForgetPsdActivity.class);
                    startActivity(forgetPsdIntent);
                    break;

                case R.id.btn_login: // 登录
                    // Both fields must be non-empty; if the phone or the password is empty, a
                    // toast appears and nothing is sent.
                    if (TextUtils.isEmpty(telephone.getText().toString())
                            || TextUtils.isEmpty(secret.getText().toString())) {
                        Toast.makeText(LoginActivity.this, "填写完整信息", Toast.LENGTH_SHORT).show();
                    } else {


                        // isFirst is cleared before the request, as the WeChat completion callback
                        // also does.
                        PrilavanApplication.isFirst=false;

                        sendMessage(telephone.getText().toString(), secret.getText().toString());
                    }
                    break;

                default:
                    break;
            }

        }
    }

    private MySendReciver reciver;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share API, so its authorization flow receives the
        // result of the screen it launched.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("shouquan", "授权开始");

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> map) {
            // Hands the platform's user map to yanzheng, which reads unionid, iconurl and openid
            // from it.
            Log.e("shouquan", map.size() + "====" + map.keySet().toString());
            PrilavanApplication.isFirst=false;
            mengban.setVisibility(View.GONE);

            yanzheng(map);

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e("shouquan", "授权失败======" + action);
            mengban.setVisibility(View.GONE);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e("shouquan", "授权关闭======" + action);
            mengban.setVisibility(View.GONE);
        }

    };

    // 登录接口
    public void sendMessage(String telephone, String secret) {

        // A fresh map replaces the shared params field, and the phone number is sent under the
        // nick key.
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("nick", telephone);
        params.put("password", secret);

        MyOkHttp.get().post(LoginActivity.this, ConstantsUtils.LOGININ,
                params, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {

                        Log.d("LoginActivity", response.toString());

                        // Only key decides the outcome: key 0 is success, and any other value
                        // shows the reply's value string as a toast.
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.toString());

                        if (jsonObject.getIntValue("key") == 0) {

                            // The reply is parsed as received, so escaped characters in its values
                            // are kept.
                            String jsonString = response.toString();

                            UserInfoBean bean = com.alibaba.fastjson.JSONObject.parseObject(jsonString, UserInfoBean.class);

                            // Every stored user field comes from the first user_info entry, so the
                            // reply must carry at least one entry.
                            SPUtils.put(LoginActivity.this, "userID", bean.getUser_info().get(0).getZid());

                            SPUtils.put(LoginActivity.this, "server_id", bean.getServer_id());

                            if (bean.getUser_info().get(0).getMember_card() != null) {
                                SPUtils.put(LoginActivity.this, "member_card", bean.getUser_info().get(0).getMember_card());
                            }

                            if (bean.getUser_info().get(0).getReal_name() != null) {
                                SPUtils.putString(LoginActivity.this, "real_name", bean.getUser_info().get(0).getReal_name());
                            }

                            if (bean.getUser_info().get(0).getLevel_id() != null) {
                                SPUtils.put(LoginActivity.this, "userLevel", bean.getUser_info().get(0).getLevel_id());
                            }

                            if (bean.getDianzi() != null) {
                                SPUtils.put(LoginActivity.this, "yue", bean.getDianzi());
                            }

                            if (bean.getJifen() != null) {
                                SPUtils.put(LoginActivity.this, "jifen", bean.getJifen());
                            }

                            SPUtils.put(LoginActivity.this, "userName", bean.getUser_info().get(0).getNick());

                            if (bean.getUser_info().get(0).getId_no() != null) {
                                SPUtils.put(LoginActivity.this, "IDcode", bean.getUser_info().get(0).getId_no());
                            }

                            // A null or empty open_id is stored as "1". For example, "" becomes
                            // "1", while "abc" is kept.
                            if (bean.getUser_info().get(0).getOpen_id() != null && !(bean.getUser_info().get(0).getOpen_id().equals(""))) {
                                SPUtils.put(LoginActivity.this, "open_id", bean.getUser_info().get(0).getOpen_id());
                            } else {
                                SPUtils.put(LoginActivity.this, "open_id", "1");
                            }

                            // A null face_img is stored as an empty string, so the userImg key is
                            // written on every successful login.
                            if (bean.getUser_info().get(0).getFace_img() != null) {
                                SPUtils.put(LoginActivity.this, "userImg", bean.getUser_info().get(0).getFace_img());
                            } else {
                                SPUtils.put(LoginActivity.this, "userImg", "");
                            }

                            // mobile goes into PreferencesUtils only when non-null, but the
                            // SPUtils write below stores it unconditionally.
                            if (bean.getUser_info().get(0).getMobile() != null) {
                                PreferencesUtils.putString(LoginActivity.this, "mobile", bean.getUser_info().get(0).getMobile());
                            }

                            if (bean.getUser_info().get(0).getNick() != null) {
                                PreferencesUtils.putString(LoginActivity.this, "nick", bean.getUser_info().get(0).getNick());
                            }

                            SPUtils.put(LoginActivity.this, "mobile", bean.getUser_info().get(0).getMobile());

                            // isLogin is set only after all user fields have been stored.
                            PreferencesUtils.putBoolean(LoginActivity.this, "isLogin", true);

                            Intent intent = new Intent(LoginActivity.this, PrilavanMainActivity.class);
                            intent.putExtra("choose", "login");
                            // CLEAR_TOP finishes any activities above an existing main screen in
                            // the task before delivering this intent, and finish then removes this
                            // screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();

                        } else {
                            Toast.makeText(LoginActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // The report works on a copy of params with the password key removed, so
                        // the other request fields are sent without it.
                        Map<String, String> reportParams = new HashMap<>(params);
                        reportParams.remove("password");
                        SendErrorMessage.sendMessage(LoginActivity.this, error_msg + statusCode, ConstantsUtils.LOGININ, reportParams);
                        Log.e("TAG", error_msg.toString());

                    }
                });
    }

    class MySendReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(reciver);
        if (instance == this) {
            instance = null;
        }
    }

    // 微信验证接口
    public void yanzheng(final Map<String, String> map) {

        // Only the unionid from the authorization map identifies the user to the server; if it is
        // missing, null is sent.
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("app_unionid", map.get("unionid"));

        Log.d("LoginActivity", "app_unionid=" + params.get("app_unionid"));

        MyOkHttp.get().post(LoginActivity.this, ConstantsUtils.WEIXINISHAVE, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {

                int key = JSON.parseObject(response.toString()).getIntValue("key");

                Log.e("weixin", response.toString());
                // key 1 opens WeChatBindActivity with the unionid, iconurl as face_img, and
                // openid. key 0 logs in directly. Any other key leaves this screen open with no
                // message.
                if (key == 1) {
                    Intent intent = new Intent(LoginActivity.this, WeChatBindActivity.class);
                    intent.putExtra("unionid", map.get("unionid"));
                    intent.putExtra("face_img", map.get("iconurl"));
                    intent.putExtra("openid", map.get("openid"));

                    intent.putExtra("tag", "weixin");
                    startActivity(intent);
                    finish();

                } else if (key == 0) {
                    // As in sendMessage, the reply is parsed as received.
                    String jsonString = response.toString();

                    weixinBean bean = com.alibaba.fastjson.JSONObject.parseObject(jsonString, weixinBean.class);

                    if (bean.getValue().getReal_name() != null) {
                        SPUtils.putString(LoginActivity.this, "real_name", bean.getValue().getReal_name());
                    }

                    SPUtils.put(LoginActivity.this, "userID", bean.getValue().getZid());

                    SPUtils.put(LoginActivity.this, "server_id", bean.getServer_id());

                    // Unlike sendMessage, member_card is stored here even when null, and the user
                    // fields come from a single value object rather than a list.
                    SPUtils.put(LoginActivity.this, "member_card", bean.getValue().getMember_card());

                    if (bean.getValue().getLevel_id() != null) {
                        SPUtils.put(LoginActivity.this, "userLevel", bean.getValue().getLevel_id());
                    }
                    SPUtils.put(LoginActivity.this, "userName", bean.getValue().getNick());

                    if (bean.getValue().getId_no() != null) {
                        SPUtils.put(LoginActivity.this, "IDcode", bean.getValue().getId_no());
                    }

                    // Same rule as the password path: for example, a null or "" open_id is stored
                    // as "1".
                    if (bean.getValue().getOpen_id() != null && !(bean.getValue().getOpen_id().equals(""))) {
                        SPUtils.put(LoginActivity.this, "open_id", bean.getValue().getOpen_id());
                    } else {
                        SPUtils.put(LoginActivity.this, "open_id", "1");
                    }

                    if (bean.getValue().getFace_img() != null) {
                        SPUtils.put(LoginActivity.this, "userImg", bean.getValue().getFace_img());
                    } else {
                        SPUtils.put(LoginActivity.this, "userImg", "");
                    }

                    SPUtils.put(LoginActivity.this, "mobile", bean.getValue().getMobile());

                    PreferencesUtils.putBoolean(LoginActivity.this, "isLogin", true);

                    Intent intent = new Intent(LoginActivity.this, PrilavanMainActivity.class);
                    intent.putExtra("choose", "login");

                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivity(intent);
                    finish();

                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(LoginActivity.this, error_msg + statusCode, ConstantsUtils.WEIXINISHAVE, params);
                Log.e("TAG", error_msg.toString());

            }
        });
    }

    public void canRegeist() {

        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", "can_regist");

        MyOkHttp.get().post(LoginActivity.this, ConstantsUtils.CANREGEIST,params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {

                // fastjson's getIntValue yields 0 when key is absent, so such a reply also parses
                // the bean and attaches the listeners.
                int key = JSON.parseObject(response.toString()).getIntValue("key");

                if (key == 0) {

                    bean = com.alibaba.fastjson.JSONObject.parseObject(response.toString(), CanRegistBean.class);

                    setListener();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // On failure the listeners are never attached, and every button stays without a
                // handler for the life of this screen.
                SendErrorMessage.sendMessage(LoginActivity.this, error_msg + statusCode, ConstantsUtils.CANREGEIST, params);
                Log.e("TAG", error_msg.toString());

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back event acts, not auto-repeats. It marks the user logged out, starts
        // the main screen with a "main" extra, and finishes both this screen and the existing main
        // screen. The event is then still passed to the default handler.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            PreferencesUtils.putBoolean(LoginActivity.this, "isLogin", false);
            Intent intent = new Intent(LoginActivity.this, PrilavanMainActivity.class);
            intent.putExtra("main", "main");
            startActivity(intent);

            finish();

            // Requires PrilavanMainActivity.instence to be non-null when back is pressed.
            PrilavanMainActivity.instence.finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    private CustomDialog dialog;

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog appears on each resume while the application flag DIALOGSHOW is true. Its ok
        // button dismisses it and clears the flag, so it does not reappear on later resumes. The
        // cancel button is hidden, leaving ok as the only button shown.
        if (PrilavanApplication.DIALOGSHOW){
            dialog = new CustomDialog(this, R.style.customDialog, R.layout.face_dialog);

            dialog.show();

            TextView content = (TextView) dialog.findViewById(R.id.tv_content);
            TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
            TextView ok = (TextView) dialog.findViewById(R.id.ok);
            content.setText("未上传面部图像无法登录，请通过其他方式登录后开通人脸识别功能。");
            cancel.setVisibility(View.GONE);

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();

                    PrilavanApplication.DIALOGSHOW=false;

                }
            });
        }
    }
}
