/*
 * Collects a new delivery address (consignee, mobile number, picked region and detail text),
 * validates it and posts it to the server's address insert endpoint. Region picking goes through
 * ProvinceListActivity. Before launching it, the typed values are stashed in the static AddrData
 * holder, and in onCreate loadData reads them back when AddrData holds a non-blank area code and
 * type "add". The static instence fields of this screen and of the picker screens let them finish
 * each other. After a successful save, the stored "add_tag" preference decides which address
 * screen opens next.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

import com.alibaba.fastjson.JSON;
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

public class Address_Add extends AppCompatActivity {

    /**
     * addr_add_edit_addr shows the picked region name and addr_add_edit_addr_id holds its area
     * code; only the code is sent on save, and an empty code blocks saving.
     */
    private TextView addr_add_edit_addr, addr_add_edit_addr_id;
    private Button addr_add_btn_save;
    private RelativeLayout addr_add_r_addr;
    /**
     * Launch mode read from the intent's "type" extra; "2" switches the top bar to a light look,
     * and the value is passed on to the region picker.
     */
    private String type;
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static Address_Add instence;
    /**
     * Request parameters of the most recent save, kept in a field so the failure callback can
     * report them.
     */
    private Map<String, String> params;
    private RelativeLayout topBar;
    private EditText addr_add_edit_c, addr_add_edit_m, addr_add_edit_info;
    private ImageView addr_add_backBtn;
    private TextView center_content;
    /**
     * dizhi mirrors the detail text only while its length is 4 to 49 characters; otherwise it
     * holds an empty string.
     */
    private String dizhi,location;
    /**
     * Time of the last save click in epoch milliseconds; it starts at 0, so the first click always
     * passes the debounce.
     */
    private long mLastClickTime = 0;
    /**
     * Minimum gap in milliseconds between save clicks that are acted on.
     */
    public static final long TIME_INTERVAL = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);
        instence            = this;
        addr_add_btn_save   = (Button)findViewById(R.id.addr_add_btn_save);
        addr_add_edit_c     = (EditText)findViewById(R.id.addr_add_edit_c);
        addr_add_edit_m     = (EditText)findViewById(R.id.addr_add_edit_m);
        addr_add_edit_addr  = (TextView)findViewById(R.id.addr_add_edit_addr);
        addr_add_edit_addr_id                      = (TextView)findViewById(R.id.addr_add_edit_addr_id);
        addr_add_edit_info  = (EditText) findViewById(R.id.addr_add_edit_info);
        addr_add_r_addr     = (RelativeLayout)findViewById(R.id.addr_add_r_addr);
        addr_add_backBtn    = (ImageView) findViewById(R.id.addr_add_backBtn);
        topBar              = (RelativeLayout)findViewById(R.id.topBar);
        center_content      = (TextView) findViewById(R.id.center_content);
        // The launch intent must carry a "type" extra, because equals is called on it right below.
        type                = getIntent().getStringExtra("type");

        // Only type "2" gets the white bar, dark back icon and black title; other values keep the
        // layout's default look.
        if(type.equals("2")){
            topBar.setBackgroundColor(Color.parseColor("#ffffff"));
            addr_add_backBtn.setBackgroundResource(R.mipmap.nav_btn_back);
            center_content.setTextColor(Color.parseColor("#000000"));
        }

        /** 返回按钮 */
        addr_add_backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes any picker screens still open, so leaving here does not drop the user
                // back onto a picker.
                if(CityListActivity.instence!=null){
                    CityListActivity.instence.finish();
                }
                if(ProvinceListActivity.instence!=null){
                    ProvinceListActivity.instence.finish();
                }
                if(DistrictListActivity.instence!=null){
                    DistrictListActivity.instence.finish();
                }
                finish();
            }
        });

        /** 详细地址输入框 */
        addr_add_edit_info.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Bounds are exclusive: 3 characters yields an empty dizhi, 4 and 49 are accepted,
                // and 50 is rejected again; save shows the length message when dizhi is empty.
                if(s.length()>3&&s.length()<50){
                    dizhi=s.toString();
                }else{
                    dizhi="";
                }

            }
        });

        /** 选择地址 */
        addr_add_r_addr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Address_Add.this,ProvinceListActivity.class);
                // Marks the stash as coming from the add flow and saves the typed values, since
                // loadData restores them only when the type is "add".
                AddrData.setType("add");
                AddrData.setConsignee(addr_add_edit_c.getText().toString());
                AddrData.setMobile(addr_add_edit_m.getText().toString());
                AddrData.setAddr_detail(addr_add_edit_info.getText().toString());
                // Forwards the launch type so the picker flow keeps the same mode.
                intent.putExtra("type",type);
                startActivity(intent);

            }
        });

        /** 保存按钮 */
        addr_add_btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Debounce: a click within 2000 ms of the previous one is rejected and also
                // restarts the window. For example, with clicks at 0, 1500 and 3000 ms only the
                // first goes through, and the next one passes at 5000 ms or later.
                long currentTime = System.currentTimeMillis();
                if (currentTime - mLastClickTime < TIME_INTERVAL) {
                    Toast.makeText(Address_Add.this, "不要重复点击", Toast.LENGTH_SHORT).show();
                    mLastClickTime = currentTime;
                    return;
                }
                mLastClickTime = currentTime;


                // Checks run in screen order and stop at the first failure, each with its own
                // toast; the area check looks at the hidden code view, not the displayed name.
                if(TextUtils.isEmpty(addr_add_edit_c.getText())){
                    Toast.makeText(Address_Add.this,"请填写收货人",Toast.LENGTH_LONG).show();
                    return ;
                }
                if(TextUtils.isEmpty(addr_add_edit_m.getText())){
                    Toast.makeText(Address_Add.this,"请填写手机号",Toast.LENGTH_LONG).show();
                    return ;
                }
                // StringUtils.isMobileNO decides which phone formats are accepted.
                if(!StringUtils.isMobileNO(addr_add_edit_m.getText().toString())){
                    Toast.makeText(Address_Add.this,"手机格式不正确",Toast.LENGTH_LONG).show();
                    return;
                }
                if(TextUtils.isEmpty(addr_add_edit_addr_id.getText())){
                    Toast.makeText(Address_Add.this,"请选择所在区域",Toast.LENGTH_LONG).show();
                    return ;
                }
                if(TextUtils.isEmpty(addr_add_edit_info.getText())){
                    Toast.makeText(Address_Add.this,"请输入收货人详细地址",Toast.LENGTH_LONG).show();
                    return ;
                }
                // Relies on the watcher having seen the current detail text; loadData runs after
                // the watcher is attached, so restored text passes through it too.
                if(dizhi.equals("")){
                    Toast.makeText(Address_Add.this,"地址字数最少3个字，最多50字",Toast.LENGTH_LONG).show();
                    return;
                }

                // A fresh map for each save; key_id and key_secret go as plain form fields beside
                // a single "info" field holding the address as a JSON string.
                params = new HashMap<>();
                params.put("key_id","YOUR_KEY_ID");
                params.put("key_secret","YOUR_KEY_SECRET");
                Map<String, String> mapReceive = new HashMap<String, String>();
                // The user id comes from the "userID" preference, or an empty string if it is
                // unset.
                mapReceive.put("uid",SPUtils.getString(Address_Add.this,"userID",""));
                mapReceive.put("consignee", addr_add_edit_c.getText().toString());
                mapReceive.put("area_code",addr_add_edit_addr_id.getText().toString());
                mapReceive.put("address",addr_add_edit_info.getText().toString());
                mapReceive.put("mobile",addr_add_edit_m.getText().toString());
                // New addresses are always sent as non-default.
                mapReceive.put("is_default","0");
                params.put("info", JSONObject.toJSON(mapReceive).toString());

                // Asynchronous post; both callbacks below use this activity as their context.
                MyOkHttp.get().post(Address_Add.this, ConstantsUtils.BaseURL + "user_address_insert_json.html", params, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        JSONObject json = JSON.parseObject(response.toString());
                        Intent intent;
                        // A "key" of 0 means success; fastjson's getIntValue also yields 0 when
                        // "key" is absent, and any other value shows the reply's "value" text.
                        if(json.getIntValue("key")==0){
                            // add_tag "1" opens MyAddressActivity with tag "songyaopayorder", then
                            // closes the pickers and this screen.
                            if(SPUtils.getString(Address_Add.this,"add_tag","").equals("1")){
                                intent = new Intent(Address_Add.this,MyAddressActivity.class);
                                intent.putExtra("tag","songyaopayorder");
                                startActivity(intent);
                                if(CityListActivity.instence!=null){
                                    CityListActivity.instence.finish();
                                }
                                if(ProvinceListActivity.instence!=null){
                                    ProvinceListActivity.instence.finish();
                                }
                                if(DistrictListActivity.instence!=null){
                                    DistrictListActivity.instence.finish();
                                }
                                finish();
                                Toast.makeText(Address_Add.this,"保存成功", Toast.LENGTH_SHORT).show();
                            }else if(SPUtils.getString(Address_Add.this,"add_tag","").equals("2")){
                                // add_tag "2" opens a new AddressList with type "2" and also
                                // finishes whatever AddressList its static handle points to.
                                intent = new Intent(Address_Add.this,AddressList.class);
                                intent.putExtra("type","2");
                                startActivity(intent);
                                if(CityListActivity.instence!=null){
                                    CityListActivity.instence.finish();
                                }
                                if(ProvinceListActivity.instence!=null){
                                    ProvinceListActivity.instence.finish();
                                }
                                if(DistrictListActivity.instence!=null){
                                    DistrictListActivity.instence.finish();
                                }
                                if(AddressList.instence!=null){
                                    AddressList.instence.finish();
                                }
                                finish();
                                Toast.makeText(Address_Add.this,"保存成功", Toast.LENGTH_SHORT).show();
                            }else {
                                // Any other add_tag value just closes the pickers and this screen.
                                if(CityListActivity.instence!=null){
                                    CityListActivity.instence.finish();
                                }
                                if(ProvinceListActivity.instence!=null){
                                    ProvinceListActivity.instence.finish();
                                }
                                if(DistrictListActivity.instence!=null){
                                    DistrictListActivity.instence.finish();
                                }
                                Toast.makeText(Address_Add.this,"保存成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }else {
                            Toast.makeText(Address_Add.this,json.getString("value"),Toast.LENGTH_LONG).show();
                            // Leaves the save button clickable so the user can retry.
                            addr_add_btn_save.setClickable(true);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                        addr_add_btn_save.setClickable(true);
                        // Reports the error text with the status code appended, along with the
                        // endpoint and the sent params.
                        SendErrorMessage.sendMessage(Address_Add.this,error+statusCode,ConstantsUtils.BaseURL + "user_address_insert_json.html",params);
                    }
                });
            }
        });

        loadData();

	}

    @Override
    protected void onDestroy() {
        // Clears the static handle only if it still points here, so a newer instance is not wiped
        // when an older one is destroyed.
        if (instence == this) {
            instence = null;
        }
        super.onDestroy();
    }

    /**
     * Restores form values stashed in AddrData by the add flow; it fills the form only when a
     * non-blank area code is present and the type is "add".
     */
    void loadData(){
        if(AddrData.getAddr_id()!=null&& !AddrData.getAddr_id().trim().equals("")
                &&"add".equals(AddrData.getType())){
            AddrData.getAddr_id();
            addr_add_edit_c.setText(AddrData.getConsignee());
            addr_add_edit_m.setText(AddrData.getMobile());
            addr_add_edit_addr.setText(AddrData.getAddr_name());
            addr_add_edit_addr_id.setText(AddrData.getAddr_id());
            addr_add_edit_info.setText(AddrData.getAddr_detail());
            // Clearing the area code consumes the stash, so a later onCreate does not refill the
            // form from the same data.
            AddrData.setAddr_id("");
        }
    }
}
