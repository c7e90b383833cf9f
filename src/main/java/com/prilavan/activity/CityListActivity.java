/*
 * Shows the cities of the province whose id arrives as the "province_id" extra. Tapping a city
 * opens DistrictListActivity and passes along the province id, the city code, and the "type" and
 * "default" extras. onCreate starts the city request and then finds its views; the response
 * installs a CityAdapter only when its key is "0". A static instence exposes the live activity
 * until it is destroyed.
 */
package com.prilavan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.CityAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.CityBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class CityListActivity extends Activity implements CityAdapter.CityAdapterCallBack{
    private RecyclerView mRecyclerView;
    private CityBean bean;
    private Map<String, String> params;
    private String province_id;
    public static CityListActivity instence =null;
    private ImageView city_list_backBtn;
    private String type;
    private String defaut;
    private RelativeLayout topBar;
    private TextView center_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        // Makes the status bar translucent so that the layout can draw beneath it.
        StatusBarCompat.translucentStatusBar(CityListActivity.this);
        instence=this;
        province_id = getIntent().getStringExtra("province_id");
        // This only starts the request. The response handler uses mRecyclerView, which is assigned
        // a few lines below.
        getData();
        mRecyclerView = (RecyclerView)findViewById(R.id.city_list_1);
        topBar=(RelativeLayout)findViewById(R.id.topBar);
        center_content=(TextView)findViewById(R.id.center_content);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        city_list_backBtn=(ImageView) findViewById(R.id.city_list_backBtn);
        type=getIntent().getStringExtra("type");
        defaut=getIntent().getStringExtra("default");
        // The "type" extra must be present. "2" switches the top bar to white, with the
        // nav_btn_back icon and a black title.
        if(type.equals("2")) {
            topBar.setBackgroundColor(Color.parseColor("#ffffff"));
            city_list_backBtn.setBackgroundResource(R.mipmap.nav_btn_back);
            center_content.setTextColor(Color.parseColor("#000000"));
        }
        // Adds a 0.5 divider in #8e8e8e; the inner class below decides which sides of each item
        // get the offset.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(CityListActivity.this, 0.5f, Color.parseColor("#8e8e8e")));
        city_list_backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only when it still points to this instance, so a newer instance is
        // not wiped.
        if (instence == this) {
            instence = null;
        }
        super.onDestroy();
    }

    public void getData(){
        params=new HashMap<String, String>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info",province_id);
        MyOkHttp.get().post(CityListActivity.this, ConstantsUtils.BaseURL+"user_address_getCityArea.html",params, new RawResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(CityListActivity.this,error_msg+statusCode,ConstantsUtils.BaseURL+"user_address_getCityArea.html",params);
            }
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), CityBean.class);
                // Any other key, or a null parse result, leaves the list without an adapter and
                // reports nothing.
                if(bean != null && "0".equals(bean.getKey())) {
                    mRecyclerView.setAdapter(new CityAdapter(CityListActivity.this,bean,province_id).setOnItemClickListener(CityListActivity.this));
                }
            }
        });
    }

    @Override
    public void onItemClickListener(View view, int position) {
        Intent intent = new Intent(CityListActivity.this, DistrictListActivity.class);
        intent.putExtra("province_id",province_id);
        // The position indexes the same bean that was given to the adapter, so the two must stay
        // in step.
        intent.putExtra("city_id",bean.getValue().get(position).getCode());
        intent.putExtra("type", type);
        intent.putExtra("default", defaut);
        startActivity(intent);
    }

    class DividerItemDecoration extends Y_DividerItemDecoration{

        public DividerItemDecoration(Context context, float dividerHeight, @ColorInt int dividerColor) {
            super(context, dividerHeight, dividerColor);
        }

        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            //想要哪边有，改成true
            boolean[] sides=new boolean[]{false,true,false,true};
            return sides;
        }
    }

}
