/*
 * Lists the signed-in user's saved addresses and lets the caller pick one, add one or go back,
 * with each behaviour chosen by the "tag" extra. getData fetches the list on every onResume and
 * again when the adapter reports a deletion through shanchu, so returning from the add screen
 * reloads it. The first successful load creates the adapter, and later loads push the new bean
 * into it. "songyao" shows the locate row and sends picks to SongyaoMapActivity, while
 * "songyaopayorder" stores picks in AddrData and closes.
 */
package com.prilavan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.prilavan_songyao.SongyaoMapActivity;
import com.prilavan.activity.prilavan_songyao.SongyaoPayOrderActivity;
import com.prilavan.adapter.MyAddressAdapter;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.MyAddressBean;
import com.prilavan.utils.AddrData;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 * 我的地址列表
 */
public class MyAddressActivity extends AppCompatActivity implements
        MyAddressAdapter.shanchuCallback, MyAddressAdapter.MyAddressAdapterCallback {
    private MyAddressAdapter adapter;
    /**
     * The latest parsed address response; item clicks index into its value list, so it must
     * already be set when a click is handled.
     */
    private MyAddressBean bean;
    private String tag;
    /**
     * Kept in a field so the failure handler can report the parameters of the request.
     */
    private Map<String, String> params;
    @Bind(R.id.address_list_1)
    RecyclerView address_list_1;
    @Bind(R.id.addressBack)
    ImageView address_list_backTtn;
    @Bind(R.id.address_btn_1)
    Button address_btn_1;
    @Bind(R.id.dingwei)
    RelativeLayout dingwei;
    @Bind(R.id.kong_show)
    TextView kong_show;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        tag = getIntent().getStringExtra("tag");
        // Only "songyao" shows the locate row; for example, "songyaopayorder" hides it.
        if (getIntent().getStringExtra("tag").equals("songyao")) {
            dingwei.setVisibility(View.VISIBLE);
        } else {
            dingwei.setVisibility(View.GONE);
        }
        // No load happens here; onResume, which runs right after onCreate, does the first getData.
        setListener();
    }

    // 获取数据
    public void getData() {
        params = new HashMap<String, String>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // The owner id comes from the "userID" preference, or an empty string when it is unset.
        params.put("mh_user_address_info.pid",
                SPUtils.getString(this, "userID", ""));
        MyOkHttp.get().post(MyAddressActivity.this, ConstantsUtils.MYADDRESS,
                params, new RawResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, String response) {
                        SendErrorMessage.sendMessage(MyAddressActivity.this,
                                response + statusCode, ConstantsUtils.MYADDRESS,
                                params);
                        Log.e("TAG", response.toString());
                    }

                    @Override
                    public void onSuccess(int statusCode, String response) {
                        bean = JSONObject.parseObject(response.toString(),
                                MyAddressBean.class);
                        // getData runs on every resume, so the layout manager and the divider are
                        // attached only once; adding the decoration on each reload would apply its
                        // offsets again.
                        if (address_list_1.getLayoutManager() == null) {
                        address_list_1
                                .setLayoutManager(new LinearLayoutManager(
                                        MyAddressActivity.this));
                        address_list_1
                                .addItemDecoration(new DividerItemDecoration(
                                        MyAddressActivity.this,
                                        1, Color
                                        .parseColor("#dbdbdb")));
                        }
                        // A non-empty list shows the recycler and hides kong_show. A null bean or
                        // an empty list shows kong_show instead.
                        if (bean != null && bean.getValue().size() > 0) {
                            address_list_1.setVisibility(View.VISIBLE);
                            kong_show.setVisibility(View.GONE);
                            if (adapter == null) {
                                // The adapter gets the bean, a true flag and the "tag" extra; its
                                // deletion and item-click callbacks both come back to this
                                // activity.
                                adapter = new MyAddressAdapter(
                                        MyAddressActivity.this, bean, true,
                                        getIntent().getStringExtra("tag"));
                                adapter.setshanchuCallback(MyAddressActivity.this);
                                adapter.setOnItemClickListener(MyAddressActivity.this);
                                address_list_1.setAdapter(adapter);
                            } else {
                                // Later loads keep the existing adapter and hand it the new bean
                                // with the same true flag.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.setData(bean, true);
                                    }
                                });
                            }
                        } else {
                            address_list_1.setVisibility(View.GONE);
                            kong_show.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    // 设置监听
    public void setListener() {
        // A single listener class serves all three views by switching on the clicked view's id.
        address_list_backTtn.setOnClickListener(new MyOnClickListener());
        address_btn_1.setOnClickListener(new MyOnClickListener());
        dingwei.setOnClickListener(new MyOnClickListener());
    }


    // 自定义点击监听
    class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The back target depends on tag. "songyao" reopens the map with add "kong",
                // "songyaopayorder" sets SongyaoPayOrderActivity.isfirst and just finishes, and
                // any other value opens the main activity with s "1". Every branch closes this
                // screen.
                case R.id.addressBack:// 返回
                    if (getIntent().getStringExtra("tag").equals("songyao")) {
                        Intent intent = new Intent(MyAddressActivity.this,
                                SongyaoMapActivity.class);
                        intent.putExtra("add", "kong");
                        startActivity(intent);
                        finish();
                    } else if(getIntent().getStringExtra("tag").equals("songyaopayorder")){
                        SongyaoPayOrderActivity.isfirst = true;
                        finish();
                    }else {
                        Intent intent = new Intent(MyAddressActivity.this, PrilavanMainActivity.class);
                        intent.putExtra("s", "1");
                        startActivity(intent);
                        finish();
                    }
                    break;
                case R.id.address_btn_1:// 添加地址
                    // Sets add_tag to "1" before opening Address_Add with type "11". This screen
                    // stays open, so its onResume reloads the list on return.
                    SPUtils.putString(MyAddressActivity.this, "add_tag", "1");
                    Intent intent = new Intent(MyAddressActivity.this,
                            Address_Add.class);
                    intent.putExtra("type", "11");
                    startActivity(intent);
                    break;
                case R.id.dingwei://定位
                    // Opens the map with add "dingwei" and closes this list.
                    Intent intent1 = new Intent(MyAddressActivity.this, SongyaoMapActivity.class);
                    intent1.putExtra("add", "dingwei");
                    startActivity(intent1);
                    finish();
                    break;
            }
        }
    }

    class DividerItemDecoration extends Y_DividerItemDecoration {

        public DividerItemDecoration(Context context, int lineWidthDp,
                                     @ColorInt int color) {
            super(context, lineWidthDp, color);
        }

        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            // Returns the same flags for every position, giving offsets on the second and fourth
            // sides of every row.
            return new boolean[]{false, true, false,
                    true};
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("tag", "onresume");
        // Reloads on every resume, including the first one after onCreate.
        getData();
    }

    @Override
    public void shanchu() {
        // Called by the adapter after a deletion; it refetches the whole list from the server.
        getData();
    }

    @Override
    public void onItemClickListener(View v, int pos) {
        // For "songyao", the picked entry's consignee, mobile and address are saved under
        // user_consignee, user_mobile and user_addr_detail. The address is also passed to the map
        // as "add", and this screen closes.
        if (getIntent().getStringExtra("tag").equals("songyao")) {
            String address = bean.getValue().get(pos).getConsignee_address();
            String consignee = bean.getValue().get(pos).getConsignee();
            String mobile = bean.getValue().get(pos).getMobile();
            Intent intent = new Intent(this, SongyaoMapActivity.class);
            intent.putExtra("add", address);
            SPUtils.putString(this,"user_consignee",consignee);
            SPUtils.putString(this,"user_mobile",mobile);
            SPUtils.putString(this,"user_addr_detail",address);
            startActivity(intent);
            finish();
        } else if (getIntent().getStringExtra("tag").equals("songyaopayorder")){
            String address = bean.getValue().get(pos).getConsignee_address();
            String consignee = bean.getValue().get(pos).getConsignee();
            String mobile = bean.getValue().get(pos).getMobile();

            AddrData.setConsignee(consignee);
            AddrData.setMobile(mobile);
            AddrData.setAddr_detail(address);
            finish();
        }
    }
}
