package com.prilavan.activity.prilavan_songyao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.MyAddressActivity;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Medicine delivery (送药) start: lists the pharmacies that deliver to an address and opens the
 * chosen one in SongyaoActivity.
 * The address is the "add" extra; "kong" (none chosen) and "dingwei" (locate me: no location
 * service here) use the last address chosen in MyAddressActivity (SP "user_addr_detail").
 * Tapping the address opens MyAddressActivity (tag "songyao"), which comes back here with the
 * chosen address. "填写配送地址" opens SongyaoAddressActivity; coming back from it, the receiver,
 * phone and address saved there (SP songyao_name / songyao_tel / songyao_peisong) become the
 * delivery contact that checkout reads (SP user_consignee / user_mobile / user_addr_detail) and
 * the list is loaded again for that address.
 * The list is ConstantsUtils.GETAREACODE {info = address} → list[] of
 * {zid, pharmacy_id_new, title, address, pharmacy_type, lat, lng, city}.
 * A pick stores SP yaofangZid (zid), yaofangID (pharmacy_id_new), yaofangtype (pharmacy_type)
 * and dizhi (the delivery address), which the pharmacy screens read, and opens SongyaoActivity
 * with the pharmacy's name as "yaofang" (the screens of that pharmacy show it as its name).
 * Views are built in code (no layout of its own).
 */
public class SongyaoMapActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private TextView tv_address;
    private TextView tv_empty;
    private ListView yaofang_list;
    private String address;
    private JSONArray yaofangs = new JSONArray();
    private List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Map<String, String> params;
    /** True while SongyaoAddressActivity, opened from here, is in front. */
    private boolean tianxie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String add = getIntent().getStringExtra("add");
        if (add == null || add.equals("kong") || add.equals("dingwei")) {
            address = SPUtils.getString(this, "user_addr_detail", "");
        } else {
            address = add;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        TextView title = new TextView(this);
        title.setText("选择药房");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tv_address = new TextView(this);
        tv_address.setText(address.equals("") ? "请选择配送地址" : "配送至：" + address);
        tv_address.setPadding(padding, padding, padding, padding);
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SongyaoMapActivity.this, MyAddressActivity.class);
                intent.putExtra("tag", "songyao");
                startActivity(intent);
                finish();
            }
        });
        root.addView(tv_address, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView tv_tianxie = new TextView(this);
        tv_tianxie.setText("填写配送地址");
        tv_tianxie.setPadding(padding, padding, padding, padding);
        tv_tianxie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SongyaoAddressActivity shows this as the default address.
                SPUtils.putString(SongyaoMapActivity.this, "address", address);
                tianxie = true;
                startActivity(new Intent(SongyaoMapActivity.this, SongyaoAddressActivity.class));
            }
        });
        root.addView(tv_tianxie, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tv_empty = new TextView(this);
        tv_empty.setText("附近暂无药房");
        tv_empty.setGravity(Gravity.CENTER);
        tv_empty.setPadding(padding, padding, padding, padding);
        tv_empty.setVisibility(View.GONE);
        root.addView(tv_empty, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        yaofang_list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        yaofang_list.setAdapter(adapter);
        yaofang_list.setOnItemClickListener(this);
        root.addView(yaofang_list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tianxie) {
            tianxie = false;
            String peisong = SPUtils.getString(this, "songyao_peisong", "");
            if (!peisong.equals("")) {
                SPUtils.putString(this, "user_consignee", SPUtils.getString(this, "songyao_name", ""));
                SPUtils.putString(this, "user_mobile", SPUtils.getString(this, "songyao_tel", ""));
                SPUtils.putString(this, "user_addr_detail", peisong);
                address = peisong;
                tv_address.setText("配送至：" + address);
                getData();
            }
        }
    }

    /** Loads the pharmacies for the address. */
    public void getData() {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", address);
        MyOkHttp.get().post(this, ConstantsUtils.GETAREACODE, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject json = JSON.parseObject(response);
                yaofangs = new JSONArray();
                rows.clear();
                if (json != null && json.getIntValue("key") == 0 && json.getJSONArray("list") != null) {
                    yaofangs = json.getJSONArray("list");
                }
                for (int i = 0; i < yaofangs.size(); i++) {
                    JSONObject yaofang = yaofangs.getJSONObject(i);
                    rows.add(yaofang.getString("title") + "\n" + yaofang.getString("address"));
                }
                adapter.notifyDataSetChanged();
                tv_empty.setVisibility(rows.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(SongyaoMapActivity.this, error_msg + statusCode, ConstantsUtils.GETAREACODE, params);
                Log.e("TAG", error_msg);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JSONObject yaofang = yaofangs.getJSONObject(position);
        SPUtils.putString(this, "yaofangZid", yaofang.getString("zid"));
        SPUtils.putString(this, "yaofangID", yaofang.getString("pharmacy_id_new"));
        SPUtils.putString(this, "yaofangtype", yaofang.getString("pharmacy_type"));
        SPUtils.putString(this, "dizhi", address);
        Intent intent = new Intent(this, SongyaoActivity.class);
        intent.putExtra("yaofang", yaofang.getString("title"));
        intent.putExtra("test1", yaofang.getString("lat"));
        intent.putExtra("test2", yaofang.getString("lng"));
        intent.putExtra("test3", yaofang.getString("city"));
        // My own position (route origin) is unknown: there is no location service here.
        intent.putExtra("test4", "");
        intent.putExtra("test5", "");
        startActivity(intent);
    }
}
