/*
 * Address-picker screen that lists the districts of the city given in the "city_id" extra. A tap
 * stores the chosen district's code and name in AddrData, opens the add or edit address screen,
 * and finishes the other picker screens. onCreate reads the intent extras, starts the area request
 * and sets up the list. The reply is parsed into the bean field, which both the adapter and the
 * click handler index by position. The static instence field lets other screens finish this one,
 * and onDestroy clears it only while it still points here.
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
import com.prilavan.adapter.DistrictAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.DistrictBean;
import com.prilavan.utils.AddrData;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class DistrictListActivity extends Activity implements DistrictAdapter.DistrictAdapterCallBack {

    private RecyclerView mRecyclerView;
    private Map<String, String> params;
    private String province_id;
    /**
     * city_id is sent as the "info" request parameter; defaut holds the "default" extra and is
     * forwarded only to the edit screen.
     */
    private String city_id, defaut;
    private RelativeLayout topBar;
    private ImageView district_list_backBtn;
    /**
     * Passed on to the next screen; the value "2" also switches the title bar to a white style.
     */
    private String type;
    /**
     * Null until a successful reply arrives, so the list stays empty and cannot be clicked before
     * then.
     */
    private DistrictBean bean;
    private TextView center_content;
    /**
     * Static handle to the current instance so later screens can close it; set in onCreate and
     * cleared in onDestroy.
     */
    public static DistrictListActivity instence;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_district);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        instence = this;
        province_id = this.getIntent().getStringExtra("province_id");
        city_id = this.getIntent().getStringExtra("city_id");
        // Called before mRecyclerView is assigned; the adapter is only set in the response
        // callback, which relies on that assignment having happened by then.
        getData();
        mRecyclerView = (RecyclerView) findViewById(R.id.district_list_1);
        topBar = (RelativeLayout) findViewById(R.id.topBar);
        center_content = (TextView) findViewById(R.id.center_content);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws dividers 0.5 wide in grey between rows; which sides get one is decided by the
        // inner decoration class.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(DistrictListActivity.this, 0.5f, Color.parseColor("#8e8e8e")));
        district_list_backBtn = (ImageView) findViewById(R.id.district_list_backBtn);
        type = getIntent().getStringExtra("type");
        defaut = getIntent().getStringExtra("default");
        // The "type" extra must be present, since a missing one makes this call throw a
        // NullPointerException.
        if (type.equals("2")) {
            topBar.setBackgroundColor(Color.parseColor("#ffffff"));
            district_list_backBtn.setBackgroundResource(R.mipmap.nav_btn_back);
            center_content.setTextColor(Color.parseColor("#000000"));
        }
        district_list_backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only if it still refers to this instance, so a newer instance
        // that replaced it is not wiped.
        if (instence == this) {
            instence = null;
        }
        super.onDestroy();
    }

    public void getData() {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // The city id is what the area endpoint uses to choose which districts to return.
        params.put("info", city_id);
        MyOkHttp.get()
                .post(this, ConstantsUtils.BaseURL + "user_address_getArea.html", params, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int i, String response) {
                        bean = JSONObject.parseObject(response.toString(), DistrictBean.class);
                        // Only a key of "0" fills the list; any other key, or an unparseable
                        // reply, leaves it empty with no message.
                        if (bean != null && "0".equals(bean.getKey())) {
                            mRecyclerView.setAdapter(new DistrictAdapter(DistrictListActivity.this, bean, province_id, city_id)
                                    .setOnItemClickListener(DistrictListActivity.this));
                        }
                    }

                    @Override
                    public void onFailure(int i, String error_msg) {
                        SendErrorMessage.sendMessage(DistrictListActivity.this, error_msg + i, ConstantsUtils.BaseURL + "user_address_getArea.html", params);
                    }
                });
    }


    @Override
    public void onItemClickListener(View view, int position) {
        Intent i = null;
        // Only the type "add" leads to the add screen; any other value, including null, leads to
        // the edit screen, which also receives the "default" flag.
        if ("add".equals(AddrData.getType())) {
            i = new Intent(this, Address_Add.class);
            i.putExtra("type", type);
        } else {
            i = new Intent(this, Adress_Edit.class);
            i.putExtra("type", type);
            i.putExtra("default", defaut);
        }
        // position indexes bean's value list, the same list given to the adapter.
        AddrData.setAddr_id(bean.getValue().get(position).getCode());
        // position indexes the same value list that was given to the adapter, so code and name
        // come from the tapped row.
        AddrData.setAddr_name(bean.getValue().get(position).getName());
        startActivity(i);
        // Each earlier screen still referenced by its static instence field is finished, then this
        // one, so the back stack skips the picker steps.
        if (ProvinceListActivity.instence != null) {
            ProvinceListActivity.instence.finish();
        }
        if (CityListActivity.instence != null) {
            CityListActivity.instence.finish();
        }
        if (Address_Add.instence != null) {
            Address_Add.instence.finish();
        }
        finish();
    }

    /**
     * Divider decoration that returns which sides of a row get an offset, in the library's left,
     * top, right, bottom order.
     */
    class DividerItemDecoration extends Y_DividerItemDecoration {

        public DividerItemDecoration(Context context, float dividerWidth, @ColorInt int color) {
            super(context, dividerWidth, color);
        }

        @Override
        public boolean[] getItemSidesIsHaveOffsets(int position) {
            // Every row gets top and bottom offsets and none on the left or right, whatever its
            // position.
            return new boolean[]{false, true, false, true};
        }
    }
}
