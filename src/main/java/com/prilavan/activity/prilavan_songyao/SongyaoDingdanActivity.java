/*
 * Shows one order's details. onCreate reads the zid and address extras, sets up two non-scrolling
 * lists and calls initData, which posts zid to ConstantsUtils.SONGYAODINGDANXIANGQING. On success
 * the JSON is parsed into bean and the text views are filled. The status code then chooses either
 * a state panel or a two-row trace list, and showProducts fills the product list, whose item
 * clicks open SongyaoProductMain. bean is shared by the response handler and the click callback,
 * and instence exposes the live screen through a static field until onDestroy.
 */
package com.prilavan.activity.prilavan_songyao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.songyao.SongyaoDingdanItemAdapter;
import com.prilavan.adapter.songyao.TraceListAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.SongyaoDingdanxiangqingBean;
import com.prilavan.model.Trace;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.view.CustomLinearLayoutManager;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SongyaoDingdanActivity extends AppCompatActivity implements SongyaoDingdanItemAdapter.ScreenAdapterCallBack {

    @Bind(R.id.shijain_recycler)
    RecyclerView shijain_recycler;
    @Bind(R.id.shangpin_recycler)
    RecyclerView shangpin_recycler;
    @Bind(R.id.addr_add_backBtn)
    ImageButton addr_add_backBtn;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.tel)
    TextView tel;
    @Bind(R.id.id_peisongdizhi1)
    TextView id_peisongdizhi1;
    @Bind(R.id.id_dianpu)
    TextView id_dianpu;
    @Bind(R.id.id_dingdan)
    TextView id_dingdan;
    @Bind(R.id.id_xiadanTime)
    TextView id_xiadanTime;
    @Bind(R.id.rl_state_wancheng)
    RelativeLayout rl_state_wancheng;
    @Bind(R.id.rl_state_quxiao)
    RelativeLayout rl_state_quxiao;
    @Bind(R.id.id_zhifufangshi)
    TextView id_zhifufangshi;  //支付方式
    private TraceListAdapter adapter;
    private List<Trace> traceList = new ArrayList<>();
    private String zid;
    private String address;
    private SongyaoDingdanxiangqingBean bean;  //全局bean 用于跳转到商品详情传数据
    public static SongyaoDingdanActivity instence;
    private SongyaoDingdanItemAdapter shangpinAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songyao_dingdan);
        ButterKnife.bind(this);
        instence = this;
        zid = getIntent().getStringExtra("zid");
        address = getIntent().getStringExtra("address");
        title_text.setText("我的订单");
        //设置事件区域
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(SongyaoDingdanActivity.this);
        // 设置是否可以滑动
        manager.setScrollEnabled(false);
        shijain_recycler.setLayoutManager(manager);
        //设置商品
        CustomLinearLayoutManager manager1 = new CustomLinearLayoutManager(SongyaoDingdanActivity.this);
        // 设置是否可以滑动
        manager1.setScrollEnabled(false);
        shangpin_recycler.setLayoutManager(manager1);
        // 分割线
        shangpin_recycler.addItemDecoration(new DividerItemDecoration(this, 1, Color.parseColor("#dbdbdb")));

        addr_add_backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SongyaoDingdanActivity.this.finish();
            }
        });
        initData();
    }

    /**
     * The request is asynchronous, and the views keep their layout defaults until onSuccess or
     * onFailure runs.
     */
    private void initData() {
        Map<String, String> param = new HashMap(); // 拼接参数
        param.put("key_id", "YOUR_KEY_ID");
        param.put("key_secret", "YOUR_KEY_SECRET");
        param.put("md_order_info.zid", zid);
        MyOkHttp.get().post(SongyaoDingdanActivity.this, ConstantsUtils.SONGYAODINGDANXIANGQING, param, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // bean is assigned before any view is filled and before showProducts runs. As a
                // result, product rows can only be clicked after bean is set, which
                // onItemClickListener depends on.
                bean = JSONObject.parseObject(response.toString(), SongyaoDingdanxiangqingBean.class);
                name.setText(bean.getValue().getConsignee());
                tel.setText(bean.getValue().getConsignee_tel());
                id_peisongdizhi1.setText(bean.getValue().getConsignee_address());
                id_dianpu.setText(bean.getValue().getShop_name());
                id_dingdan.setText(bean.getValue().getZid());
                //支付方式
                if(bean.getValue().getPharmacy_type().equals("20")){
                    id_zhifufangshi.setText("线上支付");
                }else {
                    id_zhifufangshi.setText("货到付款");
                }

                id_xiadanTime.setText(bean.getValue().getCreate_time());
                // Status "5" or "6" hides the trace list and shows rl_state_wancheng. Status "-1"
                // hides the list and rl_state_wancheng and shows rl_state_quxiao. Anything else
                // hides both panels and builds the trace list. The first branch leaves
                // rl_state_quxiao at its layout visibility.
                if (bean.getValue().getOrder_status_code().equals("5") || bean.getValue().getOrder_status_code().equals("6")) {
                    shijain_recycler.setVisibility(View.GONE);
                    rl_state_wancheng.setVisibility(View.VISIBLE);

                } else if (bean.getValue().getOrder_status_code().equals("-1")) {
                    shijain_recycler.setVisibility(View.GONE);
                    rl_state_wancheng.setVisibility(View.GONE);
                    rl_state_quxiao.setVisibility(View.VISIBLE);

                } else {
                    rl_state_wancheng.setVisibility(View.GONE);
                    rl_state_quxiao.setVisibility(View.GONE);
                    shijain_recycler.setVisibility(View.VISIBLE);
                    // The list gets exactly two rows, newest first: the update time with the
                    // current status text, then the creation time with a fixed message.
                    Trace trace = new Trace(bean.getValue().getUpdate_time(), bean.getValue().getOrder_status_value()); //第一条
                    traceList.add(trace);
                    Trace trace1 = new Trace(bean.getValue().getCreate_time(), "订单已提交"); //最后一条
                    traceList.add(trace1);
                    adapter = new TraceListAdapter(SongyaoDingdanActivity.this, traceList);
                    shijain_recycler.setAdapter(adapter);
                }
                // Products are shown in every status branch, unlike the trace list.
                showProducts(bean);

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Only a toast appears here. bean stays null and no product adapter is set, so no
                // item click can reach onItemClickListener.
                Toast.makeText(SongyaoDingdanActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The adapter is built from the product list, address and pharmacy zid. The value returned by
     * the chained setOnItemClickListener, which registers this activity as the callback, is what
     * becomes shangpinAdapter.
     */
    public void showProducts(SongyaoDingdanxiangqingBean bean) {
        shangpinAdapter = new SongyaoDingdanItemAdapter(SongyaoDingdanActivity.this, bean.getValue().getProduct_list(), address, bean.getValue().getPharmacy_zid())
                .setOnItemClickListener(SongyaoDingdanActivity.this);
        shangpin_recycler.setAdapter(shangpinAdapter);
    }

    public class DividerItemDecoration extends Y_DividerItemDecoration {
        public DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int dividerColor) {
            super(context, lineWidthDp, dividerColor);
        }

        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemAdapterPosition) {
            // The same flag array is returned for every position, so all rows get identical
            // divider sides, with the first two flags off and the last two on.
            boolean[] bs = {false, false, true, true};
            return bs;
        }
    }

    /**
     * position indexes the same product list the adapter was built from, so row n opens product n.
     * yaofangtype is copied from this screen's own intent and is null if the caller did not supply
     * it, while back is always "dingdan_back".
     */
    @Override
    public void onItemClickListener(View view, int position) {
        Intent intent = new Intent(SongyaoDingdanActivity.this, SongyaoProductMain.class);
        intent.putExtra("zid", bean.getValue().getProduct_list().get(position).getProduct_id());
        intent.putExtra("address", address);
        intent.putExtra("back", "dingdan_back");
        intent.putExtra("yaofangZid", bean.getValue().getPharmacy_zid());
        intent.putExtra("yaofangtype", getIntent().getStringExtra("yaofangtype"));
        intent.putExtra("yaofangName", bean.getValue().getShop_name());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older instance from clearing a newer one's reference. For
        // example, if A is created and then B sets instence to B, A's onDestroy leaves B in place.
        if (instence == this) {
            instence = null;
        }
        super.onDestroy();
    }
}
