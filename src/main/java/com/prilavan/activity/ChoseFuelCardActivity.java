/*
 * Lists the user's saved fuel cards of one type and lets the user add a card or switch the list
 * into a delete mode. onCreate binds the views, publishes the instance in the static insance,
 * reads the intent extras in initView, fetches the first page of cards in initData and then wires
 * the listeners. The cards from the response are appended to list and handed to the adapter
 * together with fuel and pos.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.ChoseFuelCardAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.FuelCardBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoseFuelCardActivity extends AppCompatActivity {
    @Bind(R.id.chose_Back)
    ImageView chose_Back;
    @Bind(R.id.add_card_btn)
    TextView add_card_btn;
    @Bind(R.id.chose_text)
    TextView chose_text;
    @Bind(R.id.chose_bianji)
    TextView chose_bianji;
    @Bind(R.id.chose_list)
    ListView chose_list;
    private ChoseFuelCardAdapter adapter;
    private String fuel; //类型
    private String zid;
    private Map<String, String> params;
    private List<FuelCardBean.ListBean> list = new ArrayList<>();
    private FuelCardBean bean;
    private String card_type;
    /**
     * Set in onCreate and cleared in onDestroy, so other code can reach the live instance only
     * while it exists.
     */
    public static ChoseFuelCardActivity insance = null;
    private int pos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_chosefuelcard);
        ButterKnife.bind(this);
        insance = this;
        initView();
        initData();
        setListener();
    }

    private void initView() {
        // SPUtils.get returns an object; adding "" turns it into a string, and the default gives
        // an empty string.
        zid = SPUtils.get(this, "userID", "") + "";
        Intent intent = getIntent();
        // The "fuel" extra must be present, because equals is called on it below.
        fuel = intent.getStringExtra("fuel");
        // Falls back to 0 when the "position" extra is absent.
        pos = intent.getIntExtra("position",0);
        // "zsh" selects card type "1"; any other value selects "2".
        if (fuel.equals("zsh")) {
            card_type = "1";
        } else {
            card_type = "2";
        }
        adapter = new ChoseFuelCardAdapter(this);
        chose_list.setAdapter(adapter);
    }

    private void initData() {
        String url = ConstantsUtils.CESHI + "of_gasCard_select_json.html";
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // Only the first page of up to 20 cards is requested.
        params.put("page_num", "1");
        params.put("page_count", "20");
        params.put("of_gasCard_info.userid", zid);
        params.put("of_gasCard_info.card_type", card_type);

        MyOkHttp.get().post(ChoseFuelCardActivity.this, url, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), FuelCardBean.class);
                if (bean.getList() != null) {
                    // Entries are appended to the field list rather than replacing it, and the
                    // adapter then receives the whole accumulated list.
                    for (int i = 0; i < bean.getList().size(); i++) {
                        list.add(bean.getList().get(i));
                    }
                    adapter.addData(list, fuel,pos);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(ChoseFuelCardActivity.this, error_msg + statusCode, ConstantsUtils.CESHI + "of_gasCard_select_json.html", params);
            }
        });
    }

    private void setListener() {
        chose_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * 添加卡号
         */
        add_card_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChoseFuelCardActivity.this, AddFuelCardActivity.class);
                intent.putExtra("fuel", fuel);
                startActivity(intent);
            }
        });

        /**
         * 编辑
         */
        chose_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read from the button's own label. "编辑" means not editing, so a click
                // enters edit mode: it recolours the title, shows the delete icons and hides the
                // add button. The other branch undoes all three.
                if (chose_bianji.getText().equals("编辑")) {
                    chose_bianji.setText("完成");
                    chose_text.setTextColor(getResources().getColor(R.color.app_lan));
                    adapter.changetShowDelImage(true);
                    add_card_btn.setVisibility(View.GONE);
                } else {
                    chose_bianji.setText("编辑");
                    chose_text.setTextColor(getResources().getColor(R.color.ask_doctor));
                    adapter.changetShowDelImage(false);
                    add_card_btn.setVisibility(View.VISIBLE);
                }
            }
        });
        /**
         * listview的监听
         */
        chose_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so that it does not outlive this activity.
        insance = null;
    }


}
