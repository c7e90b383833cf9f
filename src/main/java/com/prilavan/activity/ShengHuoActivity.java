/*
 * Shows a services screen: a banner image loaded from a remote page configuration, plus a grid of
 * tiles. onCreate binds the views, then initView posts the configuration request and setListener
 * wires the clicks. The response is parsed into ShengHuoImgBean; a success key fills listBeen and
 * loads the banner, and any other key shows the returned message. Each tile opens PhoneActivity,
 * FuelActivity or PointsAllActivity with its own extras, but only when a non-empty IDcode is
 * stored. The back arrow and the detail link skip that check.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.prilavan.R;
import com.prilavan.model.ShengHuoImgBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.squareup.picasso.Picasso;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class ShengHuoActivity extends AppCompatActivity {

    @Bind(R.id.points_Back)
    ImageView points_Back;
    /**
     * Banner image, filled by Picasso from the configuration response in initView.
     */
    @Bind(R.id.shenghuo_img)
    ImageView shenghuo_img;
    //手机充值话费
    @Bind(R.id.shouji)
    TextView shouji;
    //加油充值
    @Bind(R.id.fuel)
    TextView fuel;
    //猫眼
    @Bind(R.id.maoyan)
    TextView maoyan;
    //滴滴出行
    @Bind(R.id.didi)
    TextView didi;
    //天猫
    @Bind(R.id.zhongying)
    TextView zhongying;
    //苏宁易购
    @Bind(R.id.suning)
    TextView suning;
    //京东E卡
    @Bind(R.id.jingdong)
    TextView jingdong;
    //爱奇艺
    @Bind(R.id.yamaxun)
    TextView yamaxun;
    //腾讯视频
    @Bind(R.id.yihao)
    TextView yihao;
    //携程
    @Bind(R.id.xiecheng)
    TextView xiecheng;
    //酷狗音乐
    @Bind(R.id.kugou)
    TextView kugou;
    @Bind(R.id.detail)
    TextView detail;

    /**
     * Request body for the configuration call. It is kept as a field so onFailure can report the
     * same parameters that were sent.
     */
    private Map<String, String> params;
    /**
     * Last parsed response; each successful callback replaces it.
     */
    private ShengHuoImgBean bean;
    /**
     * Entries copied from the response list in their returned order; index 4 feeds the banner.
     */
    private List<ShengHuoImgBean.ListBean> listBeen = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because the binder looks views up in it.
        // initView and setListener both use the bound fields, so they must come after the bind.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shenghuo);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        initView();
        setListener();
    }


    /**
     * Fires the configuration request asynchronously. The method returns at once, and the banner
     * changes only when onSuccess later runs.
     */
    private void initView() {
        params = new HashMap<>();
        // These are sent as form parameters: a key pair, and a filter asking for the configuration
        // rows with column_type 7.
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mh_pageconfigure_info.column_type", "7");
        // MyOkHttp posts to BaseURL plus the page path and passes the raw body string to one of
        // the two callbacks below. This activity is the first argument.
        MyOkHttp.get().post(ShengHuoActivity.this, ConstantsUtils.BaseURL + "mh_pageconfigure_select_json.html", params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // fastjson maps the JSON text onto ShengHuoImgBean. getKey and getValue then read
                // the result code and message that the branch below tests and shows.
                bean = JSONObject.parseObject(response.toString(), ShengHuoImgBean.class);
                // Only key "0" takes the success branch. Any other key shows the response's value
                // text as a toast and leaves the banner as the layout set it.
                if (bean.getKey().equals("0")) {
                    // Appends every returned entry to listBeen before the banner lookup. RGB_565
                    // stores two bytes per pixel instead of the four of ARGB_8888. The launcher
                    // icon is shown while the image loads and also if the load fails.
                    for (int i = 0; i < bean.getList().size(); i++) {
                        listBeen.add(bean.getList().get(i));
                    }
                    // the fifth configured entry supplies the banner image
                    Picasso.with(ShengHuoActivity.this).load(listBeen.get(4).getLogo()).config(Bitmap.Config.RGB_565).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(shenghuo_img);

                } else {
                    Toast.makeText(ShengHuoActivity.this, bean.getValue().toString(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                // Failures are forwarded with the error text and status code joined directly:
                // "timeout" and 500 become "timeout500". The same URL and params go with them, and
                // the error is then logged.
                SendErrorMessage.sendMessage(ShengHuoActivity.this, error + statusCode, ConstantsUtils.BaseURL + "mh_pageconfigure_select_json.html", params);
                Log.e("TAG", error.toString());

            }
        });

    }

    /**
     * Wires one click listener per view. The eleven tiles share a gate: each reads IDcode through
     * SPUtils with "" as the default. A tile proceeds only when the stored value is non-empty;
     * otherwise it shows the same toast prompt and stays on this screen.
     */
    private void setListener() {
        shouji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPUtils.get(ShengHuoActivity.this, "IDcode", "").equals("")) {
                    // The phone tile sends where=1 to PhoneActivity; the fuel tile below sends
                    // where=2 to FuelActivity.
                    Intent intent = new Intent(ShengHuoActivity.this, PhoneActivity.class);
                    intent.putExtra("where", 1);
                    startActivity(intent);
                } else {
                    Toast.makeText(ShengHuoActivity.this, "请填写身份证号", Toast.LENGTH_SHORT).show();
                }

            }
        });
        fuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPUtils.get(ShengHuoActivity.this, "IDcode", "").equals("")) {
                    Intent intent = new Intent(ShengHuoActivity.this, FuelActivity.class);
                    intent.putExtra("where", 2);
                    startActivity(intent);
                } else {
                    Toast.makeText(ShengHuoActivity.this, "请填写身份证号", Toast.LENGTH_SHORT).show();
                }

            }
        });
        maoyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPUtils.get(ShengHuoActivity.this, "IDcode", "").equals("")) {
                    // The PointsAllActivity tiles differ only in their extras: a display name, a
                    // key string ("10" here) and where. The blocks below repeat this with their
                    // own name and key values.
                    Intent intent = new Intent(ShengHuoActivity.this, PointsAllActivity.class);
                    intent.putExtra("name", "猫眼");
                    intent.putExtra("key", "10");
                    intent.putExtra("where", 1);
                    startActivity(intent);
                } else {
                    Toast.makeText(ShengHuoActivity.this, "请填写身份证号", Toast.LENGTH_SHORT).show();

                }
            }
        });
        didi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPUtils.get(ShengHuoActivity.this, "IDcode", "").equals("")) {
                    Intent intent = new Intent(ShengHuoActivity.this, PointsAllActivity.class);
                    intent.putExtra("name", "滴滴出行");
                    intent.putExtra("key", "9");
                    intent.putExtra("where", 1);
                    startActivity(intent);
                } else {
                    Toast.makeText(ShengHuoActivity.this, "请填写身份证号", Toast.LENGTH_SHORT).show();

                }
            }
        });
        zhongying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPUtils.get(ShengHuoActivity.this, "IDcode", "").equals("")) {
                    Intent intent = new Intent(ShengHuoActivity.this, PointsAllActivity.class);
                    intent.putExtra("name", "天猫");
                    intent.putExtra("key", "11");
                    intent.putExtra("where", 1);
                    startActivity(intent);
                } else {
                    Toast.makeText(ShengHuoActivity.this, "请填写身份证号", Toast.LENGTH_SHORT).show();

                }
            }
        });
        suning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPUtils.get(ShengHuoActivity.this, "IDcode", "").equals("")) {
                    Intent intent = new Intent(ShengHuoActivity.this, PointsAllActivity.class);
                    intent.putExtra("name", "苏宁易购");
                    intent.putExtra("key", "13");
                    intent.putExtra("where", 1);
                    startActivity(intent);
                } else {
                    Toast.makeText(ShengHuoActivity.this, "请填写身份证号", Toast.LENGTH_SHORT).show();

                }
            }
        });
        jingdong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPUtils.get(ShengHuoActivity.this, "IDcode", "").equals("")) {
                    Intent intent = new Intent(ShengHuoActivity.this, PointsAllActivity.class);
                    intent.putExtra("name", "京东E卡");
                    intent.putExtra("key", "14");
                    intent.putExtra("where", 1);
                    startActivity(intent);
                } else {
                    Toast.makeText(ShengHuoActivity.this, "请填写身份证号", Toast.LENGTH_SHORT).show();

                }
            }
        });
        yamaxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPUtils.get(ShengHuoActivity.this, "IDcode", "").equals("")) {
                    Intent intent = new Intent(ShengHuoActivity.this, PointsAllActivity.class);
                    intent.putExtra("name", "爱奇艺");
                    intent.putExtra("key", "15");
                    intent.putExtra("where", 1);
                    startActivity(intent);
                } else {
                    Toast.makeText(ShengHuoActivity.this, "请填写身份证号", Toast.LENGTH_SHORT).show();

                }
            }
        });
        yihao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPUtils.get(ShengHuoActivity.this, "IDcode", "").equals("")) {
                    Intent intent = new Intent(ShengHuoActivity.this, PointsAllActivity.class);
                    intent.putExtra("name", "腾讯视频");
                    intent.putExtra("key", "16");
                    intent.putExtra("where", 1);
                    startActivity(intent);
                } else {
                    Toast.makeText(ShengHuoActivity.this, "请填写身份证号", Toast.LENGTH_SHORT).show();

                }
            }
        });
        xiecheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPUtils.get(ShengHuoActivity.this, "IDcode", "").equals("")) {
                    Intent intent = new Intent(ShengHuoActivity.this, PointsAllActivity.class);
                    intent.putExtra("name", "携程");
                    intent.putExtra("key", "19");
                    // This tile is the only PointsAllActivity launch that passes where=2; the
                    // others pass 1.
                    intent.putExtra("where", 2);
                    startActivity(intent);
                } else {
                    Toast.makeText(ShengHuoActivity.this, "请填写身份证号", Toast.LENGTH_SHORT).show();

                }
            }
        });
        kugou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPUtils.get(ShengHuoActivity.this, "IDcode", "").equals("")) {
                    Intent intent = new Intent(ShengHuoActivity.this, PointsAllActivity.class);
                    intent.putExtra("name", "酷狗音乐");
                    intent.putExtra("key", "18");
                    intent.putExtra("where", 1);
                    startActivity(intent);
                } else {
                    Toast.makeText(ShengHuoActivity.this, "请填写身份证号", Toast.LENGTH_SHORT).show();

                }
            }
        });
        points_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to the activity beneath it in the task.
                finish();

            }
        });
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens PointsOrderActivity with where=1. Unlike the tiles, it does not check
                // IDcode first.
                Intent intent = new Intent(ShengHuoActivity.this, PointsOrderActivity.class);
                intent.putExtra("where", 1);
                startActivity(intent);
            }
        });
    }
}
