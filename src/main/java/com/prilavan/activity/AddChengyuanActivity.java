/*
 * Lets the user pick a relation and enter a phone number, then posts both with the stored user ID
 * to add a family member. On creation it loads the relation choices into two parallel lists of
 * display values and keys. The relation dialog shows the values and hands back the chosen value
 * and key. Submitting sends the current phone text and chosen key. A reply key of 0 shows success
 * and closes the screen, 1 shows the server's message, and network failures go to the error
 * reporter with the request parameters.
 */
package com.prilavan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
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
import com.prilavan.model.GuanxiBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.ChengyuanGuanxiDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddChengyuanActivity extends AppCompatActivity {


    @Bind(R.id.communityBack)
    ImageView communityBack;
    @Bind(R.id.ed_jiaren_guanxi)
    TextView ed_jiaren_guanxi;
    @Bind(R.id.tijiao)
    RelativeLayout tijiao;
    @Bind(R.id.ed_jiaren_tel)
    EditText ed_jiaren_tel;
    /**
     * Shared by both requests and replaced by each; a failure handler reports the map held at the
     * moment it runs.
     */
    private Map<String, String> params;
    private GuanxiBean bean;
    /**
     * Display values of the relations, index-aligned with type, so list.get(i) and type.get(i)
     * describe the same relation.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Relation keys in the same order as list; the key is what gets submitted.
     */
    private List<String> type = new ArrayList<>();
    private ChengyuanGuanxiDialog dialog;
    private String guanxi;
    private String tel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_chengyuan);
        ButterKnife.bind(this);
        // The choice lists start empty and fill only when the reply arrives, so a dialog opened
        // before then is given lists that are still empty.
        setData();
        setListener();
    }

    public void setData() {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        MyOkHttp.get().post(this, ConstantsUtils.GETGUANXI, params, new RawResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), GuanxiBean.class);
                // A reply with no entries leaves both lists empty; each entry appends its z_value
                // to list and its z_key to type, keeping the indexes paired.
                if (bean != null && bean.getValue().size() > 0) {
                    for (int i = 0; i < bean.getValue().size(); i++) {
                        list.add(bean.getValue().get(i).getZ_value());
                        type.add(bean.getValue().get(i).getZ_key());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Reports the failure text with the status code appended, so "timeout" and 500
                // become "timeout500", together with the endpoint and parameters.
                SendErrorMessage.sendMessage(AddChengyuanActivity.this, error_msg + statusCode, ConstantsUtils.GETGUANXI, params);

            }

        });
    }

    public void setListener() {
        ed_jiaren_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // tel holds the non-empty text. Clearing the field resets it to null.
                if (editable.toString() != null && editable.length() > 0) {
                    tel = editable.toString();
                } else {
                    tel = null;
                }
            }
        });
        ed_jiaren_guanxi.setOnClickListener(new MyOnClickListener());
        ed_jiaren_tel.setOnClickListener(new MyOnClickListener());
        tijiao.setOnClickListener(new MyOnClickListener());
        communityBack.setOnClickListener(new MyOnClickListener());
    }

    class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.communityBack:
                    finish();
                    break;
                case R.id.ed_jiaren_guanxi:
                    //点击家人关系选择
                    dialog = new ChengyuanGuanxiDialog(AddChengyuanActivity.this, list, type);
                    // Width fills the screen and height wraps the content; the attributes are
                    // applied before the dialog is shown.
                    WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
                    wl.x = 0; // 这两句设置了对话框的位置
                    wl.y = getWindowManager().getDefaultDisplay().getHeight();
                    wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                    wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.onWindowAttributesChanged(wl);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    // The listener is set after show; the chosen value fills the text view and its
                    // key goes to guanxi for submission.
                    dialog.setGuanxiDialogListener(new ChengyuanGuanxiDialog.OnGuanxiDialogListener() {
                        @Override
                        public void onClick(String value, String key) {
                            dialog.dismiss();
                            ed_jiaren_guanxi.setText(value);
                            guanxi = key;
                        }
                    });
                    break;
                case R.id.ed_jiaren_tel:
                    //点击填写电话
                    ed_jiaren_tel.setCursorVisible(true);
                    break;
                case R.id.tijiao:
                    //点击提交按钮
                    sendGuanxi();
                    break;

            }
        }
    }

    /**
     * Builds a fresh parameter map from the current phone and relation fields and the userID saved
     * in preferences, which defaults to an empty string when none is stored.
     */
    public void sendGuanxi() {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // tel is null while the field is empty, and guanxi is null until a relation is picked;
        // both go into the map as they are.
        params.put("info", tel);
        params.put("mh_user_relation_info.s_zid", SPUtils.getString(AddChengyuanActivity.this, "userID", ""));
        params.put("mh_user_relation_info.relation", guanxi);
        MyOkHttp.get().post(this, ConstantsUtils.ADDFAMILY, params, new RawResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject json = JSON.parseObject(response.toString());
                // Only keys 0 and 1 act; any other value leaves the screen open with no message.
                int key = json.getIntValue("key");
                if (key == 0) {
                    Toast.makeText(AddChengyuanActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
                if (key == 1) {
                    // With key 1, the reply's value field carries the text shown to the user.
                    Toast.makeText(AddChengyuanActivity.this, json.getString("value"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(AddChengyuanActivity.this, error_msg + statusCode, ConstantsUtils.ADDFAMILY, params);
            }
        });
    }

}
