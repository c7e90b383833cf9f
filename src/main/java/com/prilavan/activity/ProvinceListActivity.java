/*
 * Province picker for address selection: it posts for the province list, shows it in a
 * RecyclerView with a one-sided divider, and on a tap opens CityListActivity with the chosen
 * province code. The type and default intent extras are passed through unchanged to that screen,
 * and type "2" also restyles the top bar with a white background, dark text and a different back
 * icon. The static instence points at the live instance between onCreate and onDestroy.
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.ProvinceAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.ProvinceBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class ProvinceListActivity extends Activity implements ProvinceAdapter.ProvinceAdapterCallBack {
    /**
     * Set in onCreate and cleared in onDestroy only if it still refers to this instance, so a
     * newer instance keeps its reference.
     */
    public static ProvinceListActivity instence;
    private RecyclerView mRecyclerView;
    private ProvinceBean bean;
    private String type;
    /**
     * The "default" extra, forwarded as is to CityListActivity.
     */
    private String defaut;
    private ImageView province_list_backBtn;
    private TextView center_content;
    private RelativeLayout topBar;
    private Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        instence = this;
        getData();
        mRecyclerView = (RecyclerView) findViewById(R.id.province_list_1);
        center_content = (TextView) findViewById(R.id.center_content);
        topBar = (RelativeLayout) findViewById(R.id.topBar);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every row gets a 0.5-wide grey divider whose sides are chosen by DividerItemDecoration
        // below.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0.5f, Color.parseColor("#8e8e8e")));//这里提供一个简陋的分割线,具体效果可以自行修改
        province_list_backBtn = (ImageView) findViewById(R.id.province_list_backBtn);
        type = getIntent().getStringExtra("type");
        defaut = getIntent().getStringExtra("default");
        // Requires a "type" extra, since equals is called on it; only "2" restyles the top bar,
        // other values keep the layout's own look.
        if (type.equals("2")){
            topBar.setBackgroundColor(Color.parseColor("#ffffff"));
            province_list_backBtn.setBackgroundResource(R.mipmap.nav_btn_back);
            center_content.setTextColor(Color.parseColor("#000000"));
        }
       province_list_backBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               finish();
           }
       });
    }

    @Override
    protected void onDestroy() {
        if (instence == this) {
            instence = null;
        }
        super.onDestroy();
    }

    public void getData(){
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        MyOkHttp.get().post(this, ConstantsUtils.BaseURL + "user_address_getProvinceArea.html",params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(),ProvinceBean.class);
                // The adapter is set only for a parsed response with key "0", so bean is non-null
                // whenever its rows can be tapped.
                if (bean != null && "0".equals(bean.getKey())){
                    mRecyclerView.setAdapter(new ProvinceAdapter(ProvinceListActivity.this,bean).setOnItemClickListener(ProvinceListActivity.this));
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(ProvinceListActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL +  "user_address_getProvinceArea.html", params);
                Log.e("TAG", error_msg.toString());
            }
        });
    }
    @Override
    public void onItemClickListener(View view, int position) {
        Intent intent = new Intent(this, CityListActivity.class);
        intent.putExtra("province_id",bean.getValue().get(position).getCode());
        intent.putExtra("type",type);
        intent.putExtra("default",defaut);
        startActivity(intent);
    }

    class DividerItemDecoration extends Y_DividerItemDecoration {

        public DividerItemDecoration(Context context, float dividerWidth, @ColorInt int dividerColor) {
            super(context, dividerWidth, dividerColor);
        }

        @Override
        public boolean[] getItemSidesIsHaveOffsets(int i) {
            boolean[] bools = new boolean[4];
            bools[0] = false;
            bools[1] = false;
            bools[2] = false;
            bools[3] = true;

            return bools;
        }
    }
}
