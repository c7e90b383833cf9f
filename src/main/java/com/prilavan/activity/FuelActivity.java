/*
 * Lets the user choose one of two fuel-card types, then opens either the add-card screen or the
 * recharge screen. initView reads the stored user id and the "where" extra before setListener
 * wires the rows. Both row handlers post the same paged request to the gasCard select endpoint,
 * differing only in card_type and the "fuel" extra. Each response replaces the shared list: an
 * empty result opens AddFuelCardActivity, and a non-empty one opens FuelRechargeActivity with the
 * first card. This screen stays open after either jump.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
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

import qiu.niorgai.StatusBarCompat;

public class FuelActivity extends AppCompatActivity{

    @Bind(R.id.rlFuelA)
    RelativeLayout rlFuelA;
    @Bind(R.id.rlFuelB)
    RelativeLayout rlFuelB;
    @Bind(R.id.fuel_Back)
    ImageView fuel_Back;

    private FuelCardBean bean;
    /**
     * Cards from the latest response; it is cleared before each fill, so repeated taps do not add
     * up.
     */
    private List<FuelCardBean.ListBean> list = new ArrayList<>();
    private String zid;
    private String fuel;
    /**
     * Parameters of the latest request, kept so onFailure can report them; a second tap before the
     * first reply replaces this map.
     */
    private Map<String, String> params;
    private String card_type;
    /**
     * The "where" extra of the opening intent, 0 when absent, forwarded to the next screen as
     * "shenghuo".
     */
    private int shenghuo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fuel);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);//修改系统状态栏颜色
        initView();
        // initView runs first so that zid and shenghuo are set before any row can send a request.
        setListener();
    }


    private void initView() {
        // Appending "" turns the stored value into a String; with no stored id, the default "" is
        // used.
        zid = SPUtils.get(this,"userID","")+"";
        Intent intent = getIntent();
        shenghuo = intent.getIntExtra("where", 0);
    }

    private void setListener() {
        //返回方法
        fuel_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlFuelA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type "2" is paired with the "zsy" extra; the request asks for page 1 with up to
                // 20 cards of that type for this user.
                final String url = ConstantsUtils.CESHI + "of_gasCard_select_json.html";
                card_type = "2";
                params = new HashMap<String, String>();
                params.put("key_id", "YOUR_KEY_ID");
                params.put("key_secret", "YOUR_KEY_SECRET");
                params.put("page_num", "1");
                params.put("page_count", "20");
                params.put("of_gasCard_info.userid", zid);
                params.put("of_gasCard_info.card_type", card_type);
                MyOkHttp.get().post(FuelActivity.this, url, params,new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        list.clear();
                        bean = JSONObject.parseObject(response.toString(), FuelCardBean.class);
                        // The list is rebuilt from the response; a null list in the bean counts as
                        // empty.
                        if(bean.getList() != null) {
                            for (int i = 0; i < bean.getList().size(); i++) {
                                list.add(bean.getList().get(i));
                            }
                        }
                        //判断list的大小，如果size = 0，直接跳转添加油卡页面
                        if (list.size() == 0) {
                            Intent intent = new Intent(FuelActivity.this, AddFuelCardActivity.class);
                            intent.putExtra("fuel", "zsy");
                            intent.putExtra("shenghuo", shenghuo);
                            startActivity(intent);
                        }else{
                            // Only the first card's id and name are passed on, together with
                            // "where" as the string "2".
                            Intent intent = new Intent(FuelActivity.this, FuelRechargeActivity.class);
                            intent.putExtra("fuel", "zsy");
                            intent.putExtra("where", "2");
                            intent.putExtra("card", list.get(0).getCardid());
                            intent.putExtra("name", list.get(0).getGas_card_name());
                            intent.putExtra("shenghuo", shenghuo);
                            startActivity(intent);

                        }
                    }
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // A failure is reported with the message plus status code, the URL and the
                        // same params, and no screen is opened.
                        SendErrorMessage.sendMessage(FuelActivity.this,error_msg + statusCode,ConstantsUtils.CESHI + "of_gasCard_select_json.html",params);
                        Log.e("TAG", error_msg.toString());
                    }
                });
            }
        });
        //中石化
        rlFuelB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String url = ConstantsUtils.CESHI + "of_gasCard_select_json.html";
                // Type "1" goes with the "zsh" extra; otherwise the request matches the one for
                // rlFuelA.
                card_type = "1";
                params = new HashMap<String, String>();
                params.put("key_id", "YOUR_KEY_ID");
                params.put("key_secret", "YOUR_KEY_SECRET");
                params.put("page_num", "1");
                params.put("page_count", "20");
                params.put("of_gasCard_info.userid", zid);
                params.put("of_gasCard_info.card_type", card_type);

                MyOkHttp.get().post(FuelActivity.this, url, params,new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        list.clear();
                        bean = JSONObject.parseObject(response.toString(), FuelCardBean.class);
                        if(bean.getList() != null) {
                            for (int i = 0; i < bean.getList().size(); i++) {
                                list.add(bean.getList().get(i));
                            }
                        }
                        //判断list的大小，如果size = 0，直接跳转添加油卡页面
                        if (list.size() == 0) {
                            // In this branch the add-card intent carries only the "fuel" extra,
                            // without "shenghuo".
                            Intent intent = new Intent(FuelActivity.this, AddFuelCardActivity.class);
                            intent.putExtra("fuel", "zsh");
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(FuelActivity.this, FuelRechargeActivity.class);
                            intent.putExtra("fuel", "zsh");
                            intent.putExtra("where", "2");
                            intent.putExtra("card", list.get(0).getCardid());
                            intent.putExtra("name", list.get(0).getGas_card_name());
                            intent.putExtra("shenghuo", shenghuo);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        SendErrorMessage.sendMessage(FuelActivity.this,error_msg + statusCode,ConstantsUtils.CESHI + "of_gasCard_select_json.html",params);
                        Log.e("TAG", error_msg.toString());
                    }
                });
            }
        });
    }

    private void initData() {

    }
}
