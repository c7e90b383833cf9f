/*
 * Lists the user's saved addresses from the server in a RecyclerView, and lets the user add an
 * address, reload the list or leave. onCreate reads the user id, starts getData, and wires up the
 * list, the add button and the back image. getData fills or refreshes a single AddressListAdapter,
 * and the adapter calls shanchu to trigger another getData. Leaving through the back image may
 * first post a transport cost request for the first address, then closes Address_Add if it is
 * open, and finally this activity.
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
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.AddressListAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.AdressListBean;
import com.prilavan.utils.AddrListData;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class AddressList extends AppCompatActivity implements AddressListAdapter.shanchu_list_Callback{

    private RecyclerView        mRecyclerView;
    private Button              address_btn_1;
    private AddressListAdapter  adapter;
    private RelativeLayout      topBar;
    private ImageView           addressBack;
    private AdressListBean      bean;
    private String              uid;
    private TextView            center_content;
    private TextView            kong_show;
    /**
     * Parameter map of the latest reJisuan request; its failure callback reads this field.
     */
    private Map<String, String> paramss;
    private ImageView  address_list_backTtn;
    private RelativeLayout dingwei;
    /**
     * Static handle to the live instance so other screens can reach it; onDestroy clears it only
     * while it still points to this activity.
     */
    public static AddressList instence;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        instence=this;
        // Empty string when no user id is stored; getData and later reloads use this value.
        uid = SPUtils.getString(this,"userID","");
        dingwei         = (RelativeLayout) findViewById(R.id.dingwei);
        center_content  = (TextView) findViewById(R.id.center_content);
        kong_show       = (TextView) findViewById(R.id.kong_show);
        getData(uid);
        mRecyclerView   = (RecyclerView) findViewById(R.id.address_list_1);
        address_btn_1   = (Button) findViewById(R.id.address_btn_1);
        topBar          = (RelativeLayout) findViewById(R.id.topBar);
        addressBack     = (ImageView) findViewById(R.id.addressBack);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each item gets a divider of size 5 in a light grey; getItemSidesIsHaveOffsets decides
        // which sides get it.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 5, Color.parseColor("#dbdbdb")));
        address_btn_1.setOnClickListener(new MyOnClickLister());
        address_list_backTtn=(ImageView) findViewById(R.id.addressBack);
        address_list_backTtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recomputes the transport cost only when the first address in the last loaded
                // list is marked default with "1"; a null bean or an empty list skips it.
                if (bean != null && bean.getValue().size()>0 && bean.getValue().get(0).getIs_default().equals("1")){
                    reJisuan(bean.getValue().get(0).getConsignee()
                            , bean.getValue().get(0).getArea_code()
                            , bean.getValue().get(0).getAddress()
                            , bean.getValue().get(0).getMobile()
                    );
                }//运费重新计算
                // Finishes Address_Add too when its static handle is set, so both screens close
                // together.
                if (Address_Add.instence != null) {
                    Address_Add.instence.finish();
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The check keeps a newer instance, if one was created before this one is destroyed, from
        // losing its static handle.
        if (instence == this) {
            instence = null;
        }
        super.onDestroy();
    }

    @Override
    public void shanchu() {
        getData(uid);
    }

    public class DividerItemDecoration extends Y_DividerItemDecoration {
        public DividerItemDecoration(Context context, int dividerSize, @ColorInt int color) {
            super(context, dividerSize, color);
        }

        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            // 每个条目各边是否留出分隔线偏移，所有条目相同
            return new boolean[]{false, true, false, false};
        }

    }

    class MyOnClickLister implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Stores add_tag as "2" in preferences and also passes type "2" to Address_Add, so the
            // add screen receives the value both ways.
            SPUtils.putString(AddressList.this, "add_tag", "2");
            Intent intent = new Intent(AddressList.this, Address_Add.class);
            intent.putExtra("type","2");
            startActivity(intent);
        }
    }

    /**
     * Posts the pid and acts only on a reply whose key is "0"; any other key, or a null bean,
     * leaves the list as it was.
     */
    public void getData(String pid) {
        // final so the anonymous failure handler can report this map.
        final Map<String, String> params = new HashMap();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mh_user_address_info.pid", pid);
        MyOkHttp.get().post(this, ConstantsUtils.BaseURL+"user_address_select_json.html", params, new RawResponseHandler() {
            @Override
            public void onSuccess(int i, String s) {
                bean = JSONObject.parseObject(s.toString(), AdressListBean.class);
                if (bean != null && "0".equals(bean.getKey())) {
                        // A non-empty value list shows the RecyclerView and hides kong_show; an
                        // empty one does the opposite.
                        if (bean.getValue().size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            kong_show.setVisibility(View.GONE);
                            // The adapter is created once, on the first non-empty reply, with the
                            // extra "2" argument when the intent's type extra is "2"; later
                            // replies only pass the new bean to setData.
                            if (adapter == null) {
                                if (getIntent().getStringExtra("type").equals("2")){
                                    adapter = new AddressListAdapter(AddressList.this, bean, true,"2");
                                }else {
                                    adapter = new AddressListAdapter(AddressList.this, bean, true);
                                }
                                adapter.setshanchuCallback(AddressList.this);
                                mRecyclerView.setAdapter(adapter);
                            } else {
                                adapter.setData(bean);
                            }
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            kong_show.setVisibility(View.VISIBLE);
                        }
                }

            }

            @Override
            public void onFailure(int i, String s) {
                SendErrorMessage.sendMessage(AddressList.this, s + i, ConstantsUtils.BaseURL+"user_address_select_json.html", params);
                // The raw failure message is also shown to the user as a short toast.
                Toast.makeText(AddressList.this, s, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Sends the chosen address, with the current order list from AddrListData, as one JSON info
     * string to getOrderTransportCost.html. The zip code is always sent empty, and a successful
     * reply is not read here.
     */
    public void reJisuan(String consignee, String areaCode, String address, String mobile) {
        paramss = new HashMap();
        paramss.put("key_id", "YOUR_KEY_ID");
        paramss.put("key_secret", "YOUR_KEY_SECRET");
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("consignee",consignee);
        hashMap.put("consignee_area",areaCode);//地区
        hashMap.put("consignee_zip","");//邮编
        hashMap.put("consignee_address", address);
        hashMap.put("consignee_tel", mobile);
        hashMap.put("order_list", AddrListData.getOrderList());
        this.paramss.put("info", JSONObject.toJSON(hashMap).toString());
        MyOkHttp.get().post(this, ConstantsUtils.BaseURL+"getOrderTransportCost.html", this.paramss, new RawResponseHandler() {
            @Override
            public void onSuccess(int i, String s) {
            }

            @Override
            public void onFailure(int i, String s) {
                // Reports the paramss field as it stands when the failure arrives, then logs the
                // message under the tag MyOnClickLister.
                SendErrorMessage.sendMessage(AddressList.this, s + i, ConstantsUtils.BaseURL+"getOrderTransportCost.html", paramss);
                Log.d("MyOnClickLister", s);
            }
        });
    }
}
