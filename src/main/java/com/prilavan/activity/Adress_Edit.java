/*
 * Edits an existing delivery address: the form is filled from the static AddrData holder, checked,
 * and posted with the record id to the server's address update endpoint. Picking a region stores
 * the whole form in AddrData with type "edit" and opens ProvinceListActivity, forwarding the type
 * and default-flag extras. loadData then reapplies the stash when it holds a non-blank area code.
 * The "bianji_tag" preference decides, for both the back button and a successful save, whether
 * MyAddressActivity or a fresh AddressList opens next.
 */
package com.prilavan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.prilavan.R;
import com.prilavan.utils.AddrData;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.utils.StringUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class Adress_Edit extends Activity{

    private Button addr_edit_btn_save;
    private EditText addr_edit_edit_c,addr_edit_edit_m,addr_edit_edit_info;
    private TextView addr_edit_txt_area_name,addr_edit_txt_area_code;
    private RelativeLayout addr_edit_r_addr;
    /**
     * type is passed through to the picker; dizhi holds the validated detail text and stays null
     * until the detail field changes after the watcher is attached, or until save fills it in.
     */
    private String type,dizhi;
    /**
     * The "default" extra as received; it is sent unchanged as is_default and forwarded to the
     * picker so it survives a region change.
     */
    private String defaut;
    private RelativeLayout topBar;
    /**
     * Parameters of the latest save, kept so the failure callback can report them.
     */
    private Map<String, String> params;
    private ImageView addr_edit_backTtn;
    /**
     * Hidden view holding the address record id, which is stashed back into AddrData when picking
     * a region.
     */
    private TextView addr_edit_txt_id;
    private TextView center_content;
    public Adress_Edit instence = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress_edit);
        StatusBarCompat.translucentStatusBar(this);
        instence            = this;
        type                = getIntent().getStringExtra("type");
        defaut              = getIntent().getStringExtra("default");
        addr_edit_btn_save  = (Button)findViewById(R.id.addr_edit_btn_save);
        addr_edit_edit_c    = (EditText)findViewById(R.id.addr_edit_edit_c);
        addr_edit_edit_m    = (EditText)findViewById(R.id.addr_edit_edit_m);
        addr_edit_txt_area_name      = (TextView)findViewById(R.id.addr_edit_txt_area_name);
        addr_edit_edit_info = (EditText)findViewById(R.id.addr_edit_edit_info);
        addr_edit_txt_id      = (TextView)findViewById(R.id.addr_edit_txt_id);
        addr_edit_txt_area_code      = (TextView)findViewById(R.id.addr_edit_txt_area_code);
        addr_edit_r_addr    = (RelativeLayout)findViewById(R.id.addr_edit_r_addr);
        // These setText calls run before the detail watcher is registered, so they leave dizhi
        // null; save handles that case.
        addr_edit_edit_c.setText(AddrData.getConsignee());
        addr_edit_edit_m.setText(AddrData.getMobile());
        addr_edit_edit_info.setText(AddrData.getAddr_detail());
        addr_edit_txt_id.setText(AddrData.getId());
        addr_edit_txt_area_code.setText(AddrData.getAddr_id());
        addr_edit_txt_area_name.setText(AddrData.getAddr_name());
        addr_edit_backTtn   = (ImageView) findViewById(R.id.addr_edit_backTtn);
        topBar              = (RelativeLayout)findViewById(R.id.topBar);
        center_content      = (TextView) findViewById(R.id.center_content);



        /** 返回按钮 */
        addr_edit_backTtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bianji_tag "1" reopens MyAddressActivity with an empty tag; "2" opens a new
                // AddressList with type "2" and finishes the one behind the static handle; any
                // other value leaves this screen open.
                if(SPUtils.getString(Adress_Edit.this,"bianji_tag","").equals("1")){
                    Adress_Edit.this.finish();
                    Intent intent = new Intent(Adress_Edit.this,MyAddressActivity.class);
                    intent.putExtra("tag","");
                    startActivity(intent);
                    finish();
                }else if(SPUtils.getString(Adress_Edit.this,"bianji_tag","").equals("2")){
                    Adress_Edit.this.finish();
                    Intent intent = new Intent(Adress_Edit.this,AddressList.class);
                    intent.putExtra("type","2");
                    startActivity(intent);
                    if(AddressList.instence!=null){
                        AddressList.instence.finish();
                    }
                    finish();
                }

            }
        });


        /** 选择地址*/
        addr_edit_r_addr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Adress_Edit.this,ProvinceListActivity.class);
                // Marks the stash as coming from the edit flow and saves every field, including
                // the record id and current area, so loadData can refill the form when AddrData
                // carries a non-blank area code.
                AddrData.setType("edit");
                AddrData.setConsignee(addr_edit_edit_c.getText().toString());
                AddrData.setMobile(addr_edit_edit_m.getText().toString());
                AddrData.setAddr_detail(addr_edit_edit_info.getText().toString());
                AddrData.setId(addr_edit_txt_id.getText().toString());
                AddrData.setAddr_id(addr_edit_txt_area_code.getText().toString());
                AddrData.setAddr_name(addr_edit_txt_area_name.getText().toString());
                // Both extras are forwarded so the picker flow carries the type and default flag
                // along.
                intent.putExtra("type",type);
                intent.putExtra("default",defaut);
                startActivity(intent);

            }
        });

        /** 详细地址输入框 */
        addr_edit_edit_info.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Same exclusive bounds as the add form: 4 to 49 characters are kept, and anything
                // else becomes an empty string.
                if(s.length()>3&&s.length()<50){
                    dizhi=s.toString();
                }else{
                    dizhi="";
                }

            }
        });

        /** 保存按钮 */
        addr_edit_btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation stops at the first failing check; the area check here uses the
                // visible area name, while the code view supplies area_code.
                if (TextUtils.isEmpty(addr_edit_edit_c.getText())) {
                    Toast.makeText(Adress_Edit.this, "请填写收货人", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(addr_edit_edit_m.getText())) {
                    Toast.makeText(Adress_Edit.this, "请填写手机号", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!StringUtils.isMobileNO(addr_edit_edit_m.getText().toString())) {
                    Toast.makeText(Adress_Edit.this, "手机格式不正确", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(addr_edit_txt_area_name.getText())) {
                    Toast.makeText(Adress_Edit.this, "请选择所在区域", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(addr_edit_edit_info.getText())) {
                    Toast.makeText(Adress_Edit.this, "请输入收货人详细地址", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!StringUtils.isMobileNO(addr_edit_edit_m.getText().toString())) {
                    Toast.makeText(Adress_Edit.this, "手机格式不正确", Toast.LENGTH_LONG).show();
                    return;
                }
                // 详细地址未修改过时，按输入框中的原内容校验
                if(dizhi==null){
                    String info = addr_edit_edit_info.getText().toString();
                    // Example: untouched detail text of 10 characters becomes dizhi, while text of
                    // exactly 3 or 50 characters becomes empty and triggers the length message
                    // below.
                    dizhi = info.length()>3&&info.length()<50 ? info : "";
                }
                if(dizhi.equals("")){
                    Toast.makeText(Adress_Edit.this,"地址字数最少3个字，最多50字",Toast.LENGTH_LONG).show();
                    return;
                }

                // A single "info" field carries the address as JSON next to the key fields.
                params = new HashMap<>();
                params.put("key_id","YOUR_KEY_ID");
                params.put("key_secret","YOUR_KEY_SECRET");
                Map<String, String> addr_update = new HashMap<String, String>();
                // zid is read from AddrData directly rather than from the hidden id view.
                addr_update.put("zid",AddrData.getId());
                addr_update.put("uid",SPUtils.getString(Adress_Edit.this,"userID",""));
                addr_update.put("consignee",addr_edit_edit_c.getText().toString());
                addr_update.put("area_code",addr_edit_txt_area_code.getText().toString());
                // dizhi equals the current detail text here, because it is only ever set from that
                // text and an empty value has already returned.
                addr_update.put("address",dizhi);
                addr_update.put("mobile",addr_edit_edit_m.getText().toString());
                addr_update.put("is_default",defaut);
                params.put("info", JSONObject.toJSON(addr_update).toString());
               // onSuccess does not read the reply body; it only routes by bianji_tag.
               MyOkHttp.get().post(Adress_Edit.this, ConstantsUtils.BaseURL + "user_address_update_json.html", params, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {

                        // Routing mirrors the back button and adds a short toast; with any other
                        // tag value the screen stays open.
                        if(SPUtils.getString(Adress_Edit.this,"bianji_tag","").equals("1")){
                            Intent intent  = new Intent(Adress_Edit.this,MyAddressActivity.class);
                            intent.putExtra("tag","");
                            startActivity(intent);
                            Toast.makeText(Adress_Edit.this,"保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }else if(SPUtils.getString(Adress_Edit.this,"bianji_tag","").equals("2")){
                            Intent intent  = new Intent(Adress_Edit.this,AddressList.class);
                            intent.putExtra("type","2");
                            startActivity(intent);
                            Toast.makeText(Adress_Edit.this,"保存成功", Toast.LENGTH_SHORT).show();

                            if(AddressList.instence!=null){
                                AddressList.instence.finish();
                            }
                            finish();
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                        // Reports the error text with the status code appended, along with the
                        // endpoint and the sent params.
                        SendErrorMessage.sendMessage(Adress_Edit.this,error+statusCode,ConstantsUtils.BaseURL + "user_address_update_json.html",params);
                    }
                });

            }
        });

        loadData();

    }

    /**
     * Reapplies an AddrData stash from the edit flow, but only when its area code is non-blank and
     * the type is "edit"; it runs after the watcher is attached, so the detail text set here also
     * sets dizhi.
     */
    void loadData(){
        if(AddrData.getAddr_id()!=null&& !AddrData.getAddr_id().trim().equals("")
                &&"edit".equals(AddrData.getType())){
            addr_edit_edit_c.setText(AddrData.getConsignee());
            addr_edit_edit_m.setText(AddrData.getMobile());
            addr_edit_txt_id.setText(AddrData.getId());
            addr_edit_txt_area_code.setText(AddrData.getAddr_id());
            addr_edit_txt_area_name.setText(AddrData.getAddr_name());
            addr_edit_edit_info.setText(AddrData.getAddr_detail());
            // Clearing the area code consumes the stash, so it is applied only once.
            AddrData.setAddr_id("");
        }
    }

}
