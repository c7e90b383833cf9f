/*
 * Shows the points exchange screen: a row of category text views, a grid of up to four recent
 * exchange types fetched from the server, and links to the detail and order screens. onCreate sets
 * the layout, binds the views, builds the grid adapter and wires the click handlers. onResume
 * posts the stored user id each time the screen comes to the front and fills the grid from the
 * reply. A category or grid click opens PhoneActivity, FuelActivity or PointsAllActivity, the last
 * with a title and an order-type key as extras. The list field is shared: the reply handler
 * replaces it, and the grid click handler reads it by position.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.PointsLatelyAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.PointsLatestBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointsActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.points_Back)
    ImageView points_Back;
    @Bind(R.id.detail)
    TextView detail;
    @Bind(R.id.aaa)
    TextView aaa;
    @Bind(R.id.points_gridview)
    GridView points_gridview;
    @Bind(R.id.didi)
    TextView didi;
    @Bind(R.id.maoyan)
    TextView maoyan;
    @Bind(R.id.xingbake)
    TextView xingbake;
    @Bind(R.id.zhongying)
    TextView zhongying;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.fuel)
    TextView fuel;
    @Bind(R.id.suning)
    TextView suning;
    @Bind(R.id.jingdong)
    TextView jingdong;
    @Bind(R.id.yamaxun)
    TextView yamaxun;
    @Bind(R.id.yihao)
    TextView yihao;
    @Bind(R.id.xiecheng)
    TextView xiecheng;
    @Bind(R.id.points_lately)
    RelativeLayout points_lately;
    @Bind(R.id.recharge_trade)
    TextView recharge_trade;
    @Bind(R.id.recharge_order)
    TextView recharge_order;
    /**
     * Holds the last parsed reply and is overwritten on every successful request.
     */
    private PointsLatestBean pointsLatestBean;
    /**
     * Rebuilt on each request, and also handed to the error reporter when the request fails.
     */
    private Map<String, String> parmaas;

    private PointsLatelyAdapter adapter;
    /**
     * Holds the recent entries shown in the grid. The grid click handler reads it by position, so
     * it must hold what was last passed to the adapter, in the same order.
     */
    private List<PointsLatestBean.ListBean> list = new ArrayList<>();
    /**
     * Set by getName for the clicked grid entry and passed to PointsAllActivity as its title.
     */
    private String name;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_points);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must come before initView and setListener, which use the bound fields.
        ButterKnife.bind(this);
        initView();
        setListener();
    }


    private void initView() {
        // Moves aaa to the top of its parent's drawing order so sibling views do not cover it.
        aaa.bringToFront();
        // The adapter is created here, before onResume can start a request whose reply calls
        // adapter.addData.
        adapter = new PointsLatelyAdapter(this);
        points_gridview.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume rather than onCreate refreshes the recent list each time the user
        // comes back from a screen opened here.
        initData();
    }

    private void initData() {
        parmaas = new HashMap<>();
        parmaas.put("key_id", "YOUR_KEY_ID");
        parmaas.put("key_secret", "YOUR_KEY_SECRET");
        // Sends the saved user id as info, or an empty string when none is stored.
        parmaas.put("info", SPUtils.getString(this, "userID", ""));
        String URL = ConstantsUtils.BaseURL + "getLatestOrderType.html";
        MyOkHttp.get().post(this, URL, parmaas, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // fastjson maps the raw reply text onto PointsLatestBean.
                pointsLatestBean = JSONObject.parseObject(response.toString(), PointsLatestBean.class);
                // A new list on each reply, so entries from an earlier resume are not added a
                // second time, and the grid's entries stay clickable until the reply replaces them.
                list = new ArrayList<>();
                // A null or empty list hides the recent section completely; any other list shows
                // it.
                if (pointsLatestBean.getList() != null && pointsLatestBean.getList().size() > 0) {
                    points_lately.setVisibility(View.VISIBLE);
                    for (int i = 0; i < pointsLatestBean.getList().size(); i++) {
                        // Only the first four entries are kept. For example, a reply with six
                        // entries puts indices 0 to 3 in list and drops 4 and 5.
                        if (i < 4) {
                            list.add(pointsLatestBean.getList().get(i));
                        }
                    }

                    //更新最近兑换数据
                    adapter.addData(list);
                } else {
                    points_lately.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Sends SendErrorMessage the error text with the status code appended, plus the
                // URL and the parameters. The grid keeps whatever it showed before.
                SendErrorMessage.sendMessage(PointsActivity.this,error_msg+statusCode,URL,parmaas);
                Log.e("TAG", error_msg.toString());
            }
        });
    }

    private void setListener() {
        points_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // These eleven category views share this activity's onClick, which picks the target screen
        // by view id.
        didi.setOnClickListener(this);
        maoyan.setOnClickListener(this);
        xingbake.setOnClickListener(this);
        zhongying.setOnClickListener(this);
        phone.setOnClickListener(this);
        fuel.setOnClickListener(this);
        suning.setOnClickListener(this);
        jingdong.setOnClickListener(this);
        yamaxun.setOnClickListener(this);
        yihao.setOnClickListener(this);
        xiecheng.setOnClickListener(this);

        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PointsActivity.this, PointsDetailActivity.class);
                startActivity(intent);
            }
        });

        //最近兑换gridview的点击事件  跳转到那个页面
        points_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getName has to run first, because the else branch below puts the name field into
                // the intent. An order type with no case in getName leaves name as it was.
                getName(list.get(position).getOrder_type());
                // Type "1" opens PhoneActivity and types "3" and "8" open FuelActivity, the same
                // screens as the phone and fuel buttons. Every other type goes to
                // PointsAllActivity with that type as its key.
                if (list.get(position).getOrder_type().equals("1")){
                    startActivity(new Intent(PointsActivity.this,PhoneActivity.class));
                }else if (list.get(position).getOrder_type().equals("3")||list.get(position).getOrder_type().equals("8")){
                    startActivity(new Intent(PointsActivity.this,FuelActivity.class));
                }else {
                    Intent intent = new Intent(PointsActivity.this, PointsAllActivity.class);
                    intent.putExtra("name",name);   //标题名称
                    intent.putExtra("key", list.get(position).getOrder_type()); //网络请求参数
                    startActivity(intent);
                }

            }
        });


        // Opens the same PointsDetailActivity that the detail view opens.
        recharge_trade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  交易详情
                Intent intents = new Intent(PointsActivity.this, PointsDetailActivity.class);
                startActivity(intents);
            }
        });

        recharge_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入订单
                Intent intent = new Intent(PointsActivity.this, PointsOrderActivity.class);
                startActivity(intent);
            }
        });


    }

    /**
     * 根据订单类型设置对应的界面标题
     */
    private void getName(String orderType) {
        // Maps an order-type key to a title, and "3" and "8" give the same title. A key with no
        // case, such as "2", leaves name unchanged.
        switch (orderType) {
            case "1":
                this.name = "手机充值";
                break;

            case "3":
                this.name = "加油服务";
                break;

            case "8":
                this.name = "加油服务";
                break;

            case "9":
                this.name = "滴滴出行";
                break;

            case "10":
                this.name = "猫眼";
                break;

            case "11":
                this.name = "中影票务通";
                break;

            case "12":
                this.name = "星巴克";
                break;

            case "13":
                this.name = "苏宁易购";
                break;

            case "14":
                this.name = "京东E卡";
                break;
            case "15":
                this.name = "亚马逊";
                break;
            case "16":
                this.name = "1号店";
                break;
            case "17":
                this.name = "携程";
                break;
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each case passes the key that getName maps to the same title. A category button and a
        // grid entry of that type therefore open PointsAllActivity with the same extras.
        switch (view.getId()) {
            case R.id.didi:
                //滴滴出行
                intent = new Intent(PointsActivity.this, PointsAllActivity.class);
                // No where extra is added, so PointsAllActivity reads it as 0.
                intent.putExtra("name", "滴滴出行");
                intent.putExtra("key", "9");
                startActivity(intent);
                break;
            case R.id.maoyan:
                //猫眼
                intent = new Intent(PointsActivity.this, PointsAllActivity.class);
                intent.putExtra("name", "猫眼");
                intent.putExtra("key", "10");
                startActivity(intent);
                break;
            case R.id.xingbake:
                //星巴克
                intent = new Intent(PointsActivity.this, PointsAllActivity.class);
                intent.putExtra("name", "星巴克");
                intent.putExtra("key", "12");
                startActivity(intent);
                break;
            case R.id.zhongying:
                //中影票务通
                intent = new Intent(PointsActivity.this, PointsAllActivity.class);
                intent.putExtra("name", "中影票务通");
                intent.putExtra("key", "11");
                startActivity(intent);
                break;
            // phone and fuel open their own screens with no extras, just as grid entries of type
            // "1", "3" and "8" do.
            case R.id.phone:
                //手机充值
                Intent intents = new Intent(PointsActivity.this, PhoneActivity.class);
                startActivity(intents);
                break;
            case R.id.fuel:
                //加油卡
                Intent intent1 = new Intent(PointsActivity.this, FuelActivity.class);
                startActivity(intent1);
                break;
            case R.id.suning:
                //苏宁易购
                intent = new Intent(PointsActivity.this, PointsAllActivity.class);
                intent.putExtra("name", "苏宁易购");
                intent.putExtra("key", "13");
                startActivity(intent);
                break;
            case R.id.jingdong:
                //京东E卡
                intent = new Intent(PointsActivity.this, PointsAllActivity.class);
                intent.putExtra("name", "京东E卡");
                intent.putExtra("key", "14");
                startActivity(intent);
                break;
            case R.id.yamaxun:
                //亚马逊
                intent = new Intent(PointsActivity.this, PointsAllActivity.class);
                intent.putExtra("name", "亚马逊");
                intent.putExtra("key", "15");
                startActivity(intent);
                break;
            case R.id.yihao:
                //1号店
                intent = new Intent(PointsActivity.this, PointsAllActivity.class);
                intent.putExtra("name", "1号店");
                intent.putExtra("key", "16");
                startActivity(intent);
                break;
            case R.id.xiecheng:
                //携程
                intent = new Intent(PointsActivity.this, PointsAllActivity.class);
                intent.putExtra("name", "携程");
                intent.putExtra("key", "17");
                startActivity(intent);
                break;

        }
    }


}
