/*
 * Shows and edits a user's name, ID number, height and sex, and posts the changes to a server.
 * onCreate reads the four values from the launching Intent and makes the screen editable only when
 * the name, sex or ID extra is the empty string. It then fills the views through initview before
 * attaching the text watchers, so only later edits reach the fields. The watchers copy typed text
 * into name, idNo and temp, and the save button calls getData, which builds the request map from
 * those fields and the views. On a response with key 0 it stores ID and name with SPUtils and
 * closes the activity.
 */
package com.prilavan.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.prilavan.utils.StringUtils;
import com.prilavan.view.songyao.CustomDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 * 用户更多信息
 */
public class UserInfoMoreActivity extends AppCompatActivity implements View.OnClickListener {
    private String name;    // 姓名
    private String height;  // 身高
    /**
     * Sex code as passed in: "0" selects the woman button in initview and any other non-empty
     * value selects the man button. getData does not send this field; it sends "1" or "0" read
     * from the buttons.
     */
    private String sex;     // 性别
    /**
     * Starts as the "IDcode" extra and follows the ID field through BirthdayChangeListener, which
     * ignores empty text and text containing '*', so it keeps the last non-empty unmasked value.
     * getData sends it whenever the field shows text containing '*'.
     */
    private String idNo;// 身份证号

    @Bind(R.id.et_info_name)    /**姓名*/
    EditText et_info_name;

    @Bind(R.id.btnBack)       // 返回
    ImageView btnBack;

    @Bind(R.id.center_content)   // 标题
    TextView center_content;

    @Bind(R.id.et_info_birthday)    /**身份证号*/
    EditText et_info_birthday;

    @Bind(R.id.et_info_height)    /**身高*/
    EditText et_info_height;

    @Bind(R.id.radio_man)    // 男
    RadioButton radio_man;

    @Bind(R.id.radio_woman)    // 女
    RadioButton radio_woman;

    @Bind(R.id.personalinfo_baocun)   // 保存按钮
    TextView personalinfo_baocun;

    @Bind(R.id.tv_man)
    TextView tv_man;
    @Bind(R.id.tv_woman)
    TextView tv_woman;
    @Bind(R.id.traceroute_rootview)
    RelativeLayout traceroute_rootview;
    @Bind(R.id.tv_info_name)    // 姓名
    TextView tv_info_name;
    @Bind(R.id.text_height)     // 身高
    TextView text_height;

    /**
     * Lets the name notice dialog appear only until its button is first pressed. That press flips
     * this to false, and the false branch in onClick never shows the dialog again, so the flag is
     * never flipped back.
     */
    private boolean isFirst = true; // 标识是否为初次

    /**
     * Rebuilt on each save in getData and kept as a field so that onFailure can pass the same map
     * to SendErrorMessage.
     */
    private Map<String, String> parmas;  // 参数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_more);

        // Must follow setContentView so that the bound views exist; every @Bind field is null
        // until this runs.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);

        // 设置保存按钮的属性
        personalinfo_baocun.setVisibility(View.VISIBLE);
        personalinfo_baocun.setText("保存");
        personalinfo_baocun.setTextColor(Color.parseColor("#ffffff"));

        // 设置标题和返回按钮的属性
        center_content.setText("详细信息");
        btnBack.setBackgroundResource(R.mipmap.bluebuttonintitle);
        center_content.setTextColor(Color.parseColor("#ffffff"));

        // 获取传递过来的数据
        name = getIntent().getStringExtra("name");
        sex = getIntent().getStringExtra("sex");
        height = getIntent().getStringExtra("height");
        idNo = getIntent().getStringExtra("IDcode");

        // 判断这三项中是否有空项
        if ("".equals(name) || "".equals(sex) || "".equals(idNo)) {
            // 对响应控件进行设置
            personalinfo_baocun.setOnClickListener(this);
            radio_man.setOnClickListener(this);
            radio_woman.setOnClickListener(this);
            et_info_name.setOnClickListener(this);
            traceroute_rootview.setOnClickListener(this);
            et_info_birthday.setOnClickListener(this);
            et_info_birthday.setFocusable(true);

        } else {
            // 保存按钮隐藏掉
            personalinfo_baocun.setVisibility(View.GONE);
            // 设置性别为不可选
            radio_man.setClickable(false);
            radio_woman.setClickable(false);

            et_info_name.setClickable(false);
            et_info_birthday.setClickable(false);
            et_info_birthday.setFocusable(false);
        }

        // 提取身份证号码
        if (getIntent().getStringExtra("IDcode") != null && !getIntent().getStringExtra("IDcode").equals("")) {
            temp = StringUtils.getIDCard(getIntent().getStringExtra("IDcode"));

        }
        // Runs before the watchers are added, so filling the fields with display text such as "170
        // cm" or the getIDCard form does not pass through the watchers into name, idNo or temp.
        initview();

        // 设置监听
        et_info_name.addTextChangedListener(new NameChangeListener());
        et_info_birthday.addTextChangedListener(new BirthdayChangeListener());
        et_info_height.addTextChangedListener(new HeightChangeListener());

        btnBack.setOnClickListener(this);
    }

    /**
     * 根据获取的值，为界面的姓名和性别进行填值
     */
    public void initview() {
        if (name != null && !name.equals("")) {
            et_info_name.setText(name);
        }

        if (idNo != null && !idNo.equals("")) {
            // The field shows temp, the value StringUtils.getIDCard derived from the extra, not
            // idNo itself.
            et_info_birthday.setText(temp);
        }

        if (sex != null && !sex.equals("")) {
            if (sex.equals("0")) {
                radio_man.setChecked(false);
                radio_woman.setChecked(true);
                tv_man.setTextColor(Color.parseColor("#000000"));
                tv_woman.setTextColor(getResources().getColor(R.color.shouyeText));
            } else {
                radio_woman.setChecked(false);
                radio_man.setChecked(true);
                tv_woman.setTextColor(Color.parseColor("#000000"));
                tv_man.setTextColor(getResources().getColor(R.color.shouyeText));
            }
        }

        // A height of "0" is treated as not set. For example, "170" is shown as "170 cm", which
        // getData later splits back to "170".
        if (height != null && !height.equals("") && !height.equals("0")) {
            et_info_height.setText(height + " cm");
        }
    }

    /**
     * 进行网络请求
     */
    public void getData() {
        parmas = new HashMap<>();
        parmas.put("key_id", "YOUR_KEY_ID");
        parmas.put("key_secret", "YOUR_KEY_SECRET");
        parmas.put("mh_user.zid", SPUtils.getString(this, "userID", ""));

        // Checks the field's text but sends name, which NameChangeListener updates from each
        // non-empty edit. An empty field stops the save with a message before any request is
        // built.
        if (!et_info_name.getText().toString().equals("")) {
            parmas.put("mh_user.real_name", name);
        } else {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // 身份证号
        if (!et_info_birthday.getText().toString().equals("")) {
            // Text containing '*' is taken as the display form from getIDCard, so the stored
            // idNo is sent instead of it.
            if (et_info_birthday.getText().toString().contains("*")) {
                parmas.put("mh_user.id_no", idNo);
            } else {
                parmas.put("mh_user.id_no", et_info_birthday.getText().toString());
            }
        } else {
            // An empty ID field still sends the key, with an empty value, rather than leaving it
            // out.
            parmas.put("mh_user.id_no", "");
        }

        // 身高
        if (et_info_height.getText() != null && !et_info_height.getText().toString().equals("")) {
            // Text filled in by initview ends in " cm", and splitting on the space keeps the
            // number, so "170 cm" sends "170". Typed digits without a space are sent as they are.
            if (et_info_height.getText().toString().contains(" ")) {
                String[] str = et_info_height.getText().toString().split(" ");
                parmas.put("mh_user.height", str[0]);
            } else {
                parmas.put("mh_user.height", et_info_height.getText().toString());
            }
        } else {
            parmas.put("mh_user.height", "");
        }

        // 性别
        if (radio_man.isChecked()) {
            parmas.put("mh_user.sex", "1");
        }

        if (radio_woman.isChecked()) {
            parmas.put("mh_user.sex", "0");
        }

        String url = ConstantsUtils.EXCHANGEMOREINFO;
        MyOkHttp.get().post(this, url, parmas, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject object = JSON.parseObject(response.toString());
                // key 0 marks success. Any other key only shows the server's value text and leaves
                // the screen open for another try.
                int key = object.getIntValue("key");
                if (key == 0) {
                    // Stores the values held in the fields, that is, the last non-empty typed name
                    // and the last unmasked ID, not the current field text.
                    SPUtils.put(UserInfoMoreActivity.this, "IDcode", idNo);
                    SPUtils.put(UserInfoMoreActivity.this, "real_name", name);

                    String value = object.getString("value");
                    Toast.makeText(UserInfoMoreActivity.this, value, Toast.LENGTH_SHORT).show();
                    // temp is recomputed from the launch extra first, because HeightChangeListener
                    // overwrites it on every height edit.
                    temp = StringUtils.getIDCard(getIntent().getStringExtra("IDcode"));

                    if (idNo != null && !idNo.equals("")) {
                        et_info_birthday.setText(temp);
                    }

                    finish();
                } else {
                    String value = object.getString("value");
                    Toast.makeText(UserInfoMoreActivity.this, value, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // Reports the error text with the status code appended, together with the URL and
                // the same parameter map. The activity stays open.
                SendErrorMessage.sendMessage(UserInfoMoreActivity.this, error + statusCode, ConstantsUtils.EXCHANGEMOREINFO, parmas);
                Log.e("TAG", error.toString());
            }
        });
    }

    private String temp = "";
    CustomDialog dialog;
    CustomDialog dialogs;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;

            // Saving needs a non-empty ID field. Any exception thrown while building or posting
            // the request is caught and printed here, so it does not end the activity.
            case R.id.personalinfo_baocun:
                try {
                    if (!et_info_birthday.getText().toString().equals("")) {
                        getData();
                    } else {
                        Toast.makeText(UserInfoMoreActivity.this, "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.et_info_name:
                // A missing, empty or "匿名用户" name is still open for entry. Any other name is
                // treated as fixed, and the tap instead shows a dialog offering a call.
                if (name == null || name.equals("") || name.equals("匿名用户")) {
                    if (isFirst) {
                        dialog = new CustomDialog(this, R.style.customDialog, R.layout.custome_dialog);
                        dialog.show();
                        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                        TextView ok = (TextView) dialog.findViewById(R.id.ok);
                        TextView content = (TextView) dialog.findViewById(R.id.tv_content);
                        TextView tv_content1 = (TextView) dialog.findViewById(R.id.tv_content1);

                        cancel.setTextColor(getResources().getColor(R.color.shouyeText));
                        tv_content1.setVisibility(View.VISIBLE);
                        ok.setVisibility(View.GONE);

                        cancel.setText("知道了");
                        tv_content1.setText("注意");
                        content.setText("请输入本人真实姓名，保存后不能擅自修改");

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isFirst = !isFirst;
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // After the notice has been closed once, each tap makes the field
                        // focusable in touch mode, focuses it and asks the input method to show
                        // the keyboard for it.
                        et_info_name.setFocusable(true);
                        et_info_name.setFocusableInTouchMode(true);
                        et_info_name.requestFocus();
                        et_info_name.requestFocusFromTouch();
                        InputMethodManager imm = (InputMethodManager) et_info_name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(et_info_name, 0);
                    }
                } else {
                    // This is the number the call intent dials; the dialog shows its own separate
                    // display text.
                    final String phone = "4000000000";
                    dialog = new CustomDialog(this, R.style.customDialog, R.layout.custome_dialog);
                    dialog.show();
                    TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                    TextView ok = (TextView) dialog.findViewById(R.id.ok);
                    TextView content = (TextView) dialog.findViewById(R.id.tv_content);
                    TextView tv_content1 = (TextView) dialog.findViewById(R.id.tv_content1);

                    cancel.setTextColor(getResources().getColor(R.color.shouyeText));
                    ok.setTextColor(getResources().getColor(R.color.shouyeText));
                    ok.setBackgroundColor(Color.parseColor("#ffffff"));
                    tv_content1.setVisibility(View.VISIBLE);
                    ok.setVisibility(View.VISIBLE);

                    ok.setText("拨打");
                    cancel.setText("取消");
                    tv_content1.setText("注意");
                    content.setText("如果想修改姓名 提示:修改本人姓名，请联系客服人员");

                    // Closes the first dialog and opens a second one built from the telephone
                    // layout, held in the dialogs field. Its two buttons either place the call or
                    // just dismiss.
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            //处理确定按钮点击事件，弹出是否拨号对话框
                            dialogs = new CustomDialog(UserInfoMoreActivity.this, R.style.customDialog, R.layout.custome_dialog_tel);
                            dialogs.show();
                            TextView cancel = (TextView) dialogs.findViewById(R.id.cancel);
                            TextView ok = (TextView) dialogs.findViewById(R.id.ok);
                            TextView content = (TextView) dialogs.findViewById(R.id.tv_content);
                            TextView tv_content1 = (TextView) dialogs.findViewById(R.id.tv_content1);

                            ok.setTextColor(getResources().getColor(R.color.shouyeText));
                            ok.setBackgroundColor(Color.parseColor("#ffffff"));
                            ok.setText("呼叫");

                            cancel.setTextColor(getResources().getColor(R.color.shouyeText));
                            cancel.setText("取消");
                            tv_content1.setVisibility(View.GONE);
                            content.setText("400 000 0000");
                            content.setTextColor(Color.parseColor("#000000"));

                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Without the CALL_PHONE permission the tap returns early,
                                    // leaving the dialog open and not requesting the permission.
                                    Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
                                    //没有拨号权限时不拨号
                                    if (ActivityCompat.checkSelfPermission(UserInfoMoreActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    //拨号：激活系统的拨号组件
                                    startActivity(intent); //生成意图并且激活拨号组件
                                    dialogs.dismiss();
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogs.dismiss();
                                }
                            });
                        }
                    });

                    // 设置监听
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //处理取消按钮点击事件
                            dialog.dismiss();
                        }
                    });
                }
                break;
            // The tapped RadioButton checks itself. This code keeps the two buttons exclusive by
            // unchecking the other one, and it swaps the label colors to match.
            case R.id.radio_man:

                radio_woman.setChecked(false);
                tv_man.setTextColor(getResources().getColor(R.color.shouyeText));
                tv_woman.setTextColor(Color.parseColor("#000000"));

                break;
            case R.id.radio_woman:

                radio_man.setChecked(false);
                tv_man.setTextColor(Color.parseColor("#000000"));
                tv_woman.setTextColor(getResources().getColor(R.color.shouyeText));
                break;
        }
    }

    // 姓名的监听
    class NameChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text is ignored, so clearing the field keeps the last non-empty name for
            // getData and for the SPUtils write.
            if (editable.length() > 0 && !editable.toString().equals(name)) {
                name = editable.toString();
            }
        }
    }

    // 身份证的监听
    class BirthdayChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Text containing '*' is the masked display form and is skipped. For example, editing
            // the masked text leaves idNo unchanged until every star is removed.
            if (editable.length() > 0 && !editable.toString().contains("*") && !editable.toString().equals(idNo)) {
                idNo = editable.toString();
            } else if (editable.length() == 0) {
                // An emptied field keeps the previous idNo and only shows the hint.
                et_info_birthday.setHint("请输入身份证号");
            }
        }
    }

    // 身高的监听
    class HeightChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Writes the trimmed height into temp, so temp no longer holds the ID display form
            // once the height is edited. For example, typing "170" makes text_height show "170
            // cm".
            temp = et_info_height.getText().toString().trim();
            text_height.setVisibility(View.VISIBLE);
            text_height.setText(temp + " cm");

            // An empty height clears the unit label instead of leaving a bare " cm".
            if (temp.length() == 0) {
                text_height.setText("");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
