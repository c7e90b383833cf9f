/*
 * Lists the products of one exchange type in a grid and opens a product's detail screen on click.
 * onCreate reads the title, the type key and an optional where flag from the launching intent. It
 * then builds the adapter, posts one request for the first page of ten products sorted by unit
 * price, and wires the click handlers. The reply is appended to listBeanList and passed to the
 * adapter with where, and an item click reads listBeanList by position to get the product id.
 * where also goes on to the detail and order screens, and a value of 1 hides the trade link.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.PointsAllAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.PhoneProductBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.MyGridView;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class PointsAllActivity extends AppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.all_grid)
    MyGridView all_grid;
    @Bind(R.id.recharge_trade)
    TextView recharge_trade;
    @Bind(R.id.recharge_order)
    TextView recharge_order;
    private String name;
    private String key;
    private PointsAllAdapter adapter;
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static PointsAllActivity instence = null;
    private PhoneProductBean bean;
    private Map<String, String> params;
    private List<PhoneProductBean.ListBean> listBeanList = new ArrayList<>();
    /**
     * Stays 0 when the intent has no where extra, as when PointsActivity starts this screen.
     */
    private int where;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_points_all);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        instence = this;
        initView();
        // initView must run before initData, because the request uses key and its reply calls the
        // adapter built there.
        initData();
        setListener();
    }


    private void initView() {

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        key = intent.getStringExtra("key");
        where = intent.getIntExtra("where", 0);
        center_content.setText(name);
        adapter = new PointsAllAdapter(this);
        all_grid.setAdapter(adapter);
        if (where == 1)
            recharge_trade.setVisibility(View.GONE);
    }

    private void initData() {
        getData();
    }

    private void getData() {
        String URL = ConstantsUtils.BaseURL + "of_product_select_json.html";
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("page_num", "1");
        params.put("page_count", "10");
        // key comes from the intent. page_num and page_count limit the request to one page of ten
        // products.
        params.put("of_product_info.type", key);
        params.put("of_product_info.order_by", "unit_price");
        MyOkHttp.get().post(this, URL, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.d("PointsAllActivity", response.toString());
                bean = JSONObject.parseObject(response.toString(), PhoneProductBean.class);
                // A null list adds nothing and leaves the grid empty. Entries are appended, so
                // listBeanList matches the adapter only because getData runs once per instance.
                if (bean.getList() != null) {
                    for (int i = 0; i < bean.getList().size(); i++) {
                        listBeanList.add(bean.getList().get(i));
                    }
                    adapter.addData(listBeanList, where);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(PointsAllActivity.this,error_msg+statusCode,URL,params);
                Log.e("TAG", error_msg.toString());
            }
        });
    }


    private void setListener() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        all_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //    详情

                Intent intent = new Intent(PointsAllActivity.this, PointsAllContentActivity.class);
                intent.putExtra("name", name);
                // position indexes listBeanList, the same list handed to the adapter, to get that
                // product's zid.
                intent.putExtra("product_id", listBeanList.get(position).getZid());
                intent.putExtra("where", where);
                startActivity(intent);
            }
        });


        recharge_trade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  交易详情
                Intent intent = new Intent(PointsAllActivity.this, PointsDetailActivity.class);
                startActivity(intent);
            }
        });

        recharge_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入订单
                Intent intent = new Intent(PointsAllActivity.this, PointsOrderActivity.class);
                intent.putExtra("where", where);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the handle only when no newer instance has replaced it. Clearing it every time
        // would drop a newer instance's reference when an older one is destroyed later.
        if (instence == this) {
            instence = null;
        }
    }
}
