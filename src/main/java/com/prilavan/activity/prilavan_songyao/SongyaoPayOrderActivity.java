/*
 * Shows a checkout screen for the cart items passed in the launching Intent, lets the user choose
 * a delivery address, submits the order and then drives payment. onCreate binds the views and the
 * item adapter. onResume fills in the address from stored preferences, a server lookup or
 * AddrData. A single MyOnClickLister class handles both the screen's buttons and the payment
 * popup's buttons. On pay, items are split by pharmacy type: sendInfo submits and opens the
 * payment popup through goZhiFu, while sendInfos submits after a confirm dialog and closes related
 * screens. The order ids returned to sendInfo are kept in oids and sent by whichever payment
 * branch the popup's confirm button selects.
 */
package com.prilavan.activity.prilavan_songyao;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.ChangePayPSDActivity;
import com.prilavan.activity.MyAddressActivity;
import com.prilavan.activity.OrderListActivity;
import com.prilavan.activity.ShopCartsActivity;
import com.prilavan.activity.WebViewActivity;
import com.prilavan.activity.mywollet.WolletPassWordActivity;
import com.prilavan.adapter.songyao.SongyaoPayOrderAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.MyAddressBean;
import com.prilavan.model.PaidWordBean;
import com.prilavan.model.PayBean;
import com.prilavan.model.SongyaoCartListBean;
import com.prilavan.model.SongyaoPayBean;
import com.prilavan.model.TJ_Info;
import com.prilavan.model.UserHuiyuanBean;
import com.prilavan.model.WXZhiFuBean;
import com.prilavan.utils.AddrData;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.view.AddCallBackListener;
import com.prilavan.view.SongyaoPayPopupWindows;
import com.prilavan.view.SubCallBackListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter callbacks below reach this class through the listener registration in getData, and
 * they act on jiesuanlist, the same list the adapter displays.
 */
public class SongyaoPayOrderActivity extends AppCompatActivity implements AddCallBackListener, SubCallBackListener {
    @Bind(R.id.pay_order_1)
    RecyclerView mRecyclerView;
    @Bind(R.id.pay_order_txt_c_user)
    TextView pay_order_txt_c_user;
    @Bind(R.id.pay_order_txt_c_mobile)
    TextView pay_order_txt_c_mobile;
    @Bind(R.id.pay_order_txt_c_add)
    TextView pay_order_txt_c_add;
    @Bind(R.id.pay_order_txt_all_money)
    TextView pay_order_txt_all_money;
    @Bind(R.id.pay_order_con_r_2)
    RelativeLayout pay_order_con_r_2;
    @Bind(R.id.pay_order_btn_pay_order)
    Button pay_order_btn_pay_order;
    @Bind(R.id.pay_order_backTtn)
    ImageView pay_order_backTtn;
    @Bind(R.id.shouhuoren)
    RelativeLayout shouhuoren;

    @Bind(R.id.pay_order_txt_3)
    TextView pay_order_txt_3;

    private Bundle bundle;
    /**
     * Cart items taken from the "list" extra. The adapter, refresh, sendInfo, sendInfos and the
     * pay button all read this one list, so quantity edits made through updateProduct show up in
     * the submitted order.
     */
    private List<SongyaoCartListBean.ShopcartListBean.ProductBean> jiesuanlist;
    /**
     * Filled on the pay click with items whose pharmacy type is "20". jiameng takes every other
     * item. Both lists start empty in onCreate.
     */
    private List<SongyaoCartListBean.ShopcartListBean.ProductBean> zhiying;
    private List<SongyaoCartListBean.ShopcartListBean.ProductBean> jiameng;
    private SongyaoPayOrderAdapter adapter;
    /**
     * Comma-joined order ids from sendInfo's response. All three payment branches of the confirm
     * button send this value, so it must be set before the popup's confirm is pressed.
     */
    private String oids;
    private String type;
    private SongyaoPayPopupWindows popupWindows;
    /**
     * Current payment choice: "yibao", "weixin" or "jifen". goZhiFu sets it to "yibao" and the
     * popup's radio buttons change it. The confirm button branches on its value.
     */
    private String zhifu;
    private String url;
    /**
     * Sent as yeepayOrder_info.moneycard in the yibao request. Nothing in this class changes it
     * from its initial value.
     */
    private String money_card_id = "";
    private PaidWordBean padiBean;

    /**
     * Set in onCreate so other screens can reach the current instance. It is cleared in onDestroy
     * when that instance is destroyed.
     */
    public static SongyaoPayOrderActivity instance;

    /**
     * Created and registered with the app id in onCreate. Only the weixin branch of the confirm
     * button sends requests through it.
     */
    private IWXAPI mWxApi; // 微信支付相关

    private MyAddressBean bean;

    /**
     * Total string from the "price" extra. It is shown as-is until refresh recomputes the total
     * from jiesuanlist.
     */
    private String price;


    /**
     * The launching Intent must carry extras holding a serializable "list" and a "price" string.
     * Without extras, the bundle is null and the reads below throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songyao_pay_order);
        // Binding has to come before getData, because getData hands the adapter to mRecyclerView,
        // which this call fills in.
        ButterKnife.bind(this);
        // Publishes this instance for other screens before any network work starts, so it is
        // reachable while the order is in progress.
        instance = this;
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mWxApi.registerApp("YOUR_WX_APP_ID");


        bundle = getIntent().getExtras();
        jiesuanlist = (List<SongyaoCartListBean.ShopcartListBean.ProductBean>) bundle.getSerializable("list");
        zhiying = new ArrayList<>();
        jiameng = new ArrayList<>();
        price = bundle.getString("price");
        getData();


        // Looks up the same view that ButterKnife already bound. Setting the layout manager after
        // the adapter works, because RecyclerView accepts them in either order.
        mRecyclerView = (RecyclerView) findViewById(R.id.pay_order_1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        // Each view gets its own MyOnClickLister, but all of them dispatch on the clicked view's
        // id in one switch.
        pay_order_con_r_2.setOnClickListener(new MyOnClickLister());
        pay_order_btn_pay_order.setOnClickListener(new MyOnClickLister());
        pay_order_backTtn.setOnClickListener(new MyOnClickLister());
        pay_order_txt_all_money.setText(price);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only clears the static reference when it still points here, since a newer instance may
        // already have replaced it.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void updateProduct(String amount, String pos, String s, double price) {
        jiesuanlist.get(Integer.valueOf(pos)).setAmount(Integer.valueOf(amount));
    }

    @Override
    public void updateProduct(String pharmany_id, String s, int i) {

    }

    @Override
    public void refresh(String total) {
        double all = 0.00;
        for (int i = 0; i < jiesuanlist.size(); i++) {
            BigDecimal b1 = new BigDecimal(jiesuanlist.get(i).getPrice());
            BigDecimal b2 = new BigDecimal(jiesuanlist.get(i).getAmount());
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            all += Double.valueOf(decimalFormat.format(b1.multiply(b2)));
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        pay_order_txt_all_money.setText(df.format(all));
    }

    @Override
    public void setdata(List<SongyaoCartListBean.ShopcartListBean.ProductBean> list) {
        adapter.setData(list);
    }

    /**
     * Static, so it is shared by every instance of this screen. It is true until the first
     * onResume loads the address. Within this class, only the back button sets it to true again.
     */
    public static boolean isfirst = true;

    /**
     * Posts the user id to the address endpoint and shows the entry marked as default. The same
     * values are copied into AddrData, so a later onResume shows them again.
     */
    public void getDizhi() {
        Map<String, String> map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("mh_user_address_info.pid", SPUtils.getString(SongyaoPayOrderActivity.this, "userID", ""));
        MyOkHttp.get().post(SongyaoPayOrderActivity.this, ConstantsUtils.MYADDRESS, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), MyAddressBean.class);
                if (bean != null && bean.getValue().size() > 0) {
                    for (int i = 0; i < bean.getValue().size(); i++) {
                        // Every entry with is_default "1" overwrites the fields, so if several
                        // entries carry the flag, the last one in the list is shown.
                        if ("1".equals(bean.getValue().get(i).getIs_default())) {//获得默认地址信息并显示到布局文件
                            pay_order_txt_c_add.setText(bean.getValue().get(i).getConsignee_address());
                            pay_order_txt_c_user.setText(bean.getValue().get(i).getConsignee());
                            pay_order_txt_c_mobile.setText(bean.getValue().get(i).getMobile());
                            AddrData.setConsignee(bean.getValue().get(i).getConsignee());
                            AddrData.setMobile(bean.getValue().get(i).getMobile());
                            AddrData.setAddr_detail(bean.getValue().get(i).getConsignee_address());
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
            }
        });
    }

    /**
     * Wraps jiesuanlist in the adapter and registers this activity as its callback listener. It
     * must run after view binding, because it uses mRecyclerView.
     */
    public void getData() {
        adapter = new SongyaoPayOrderAdapter(this, jiesuanlist);
        adapter.AddCallBackListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isfirst) {
            if (SPUtils.getString(SongyaoPayOrderActivity.this, "shouhuoAddress", "").equals("serach")) {
                getDizhi();
            } else {
                pay_order_txt_c_user.setText(SPUtils.getString(this, "user_consignee", ""));
                pay_order_txt_c_mobile.setText(SPUtils.getString(this, "user_mobile", ""));
                pay_order_txt_c_add.setText(SPUtils.getString(this, "user_addr_detail", ""));

                AddrData.setConsignee(SPUtils.getString(this, "user_consignee", ""));
                AddrData.setMobile(SPUtils.getString(this, "user_mobile", ""));
                AddrData.setAddr_detail(SPUtils.getString(this, "user_addr_detail", ""));

            }
            // Flips the static flag to false, so the next resume takes the AddrData branch instead
            // of reloading.
            isfirst = !isfirst;
        } else {
            pay_order_txt_c_user.setText(AddrData.getConsignee());
            pay_order_txt_c_user.invalidate();
            pay_order_txt_c_mobile.setText(AddrData.getMobile());
            pay_order_txt_c_mobile.invalidate();
            pay_order_txt_c_add.setText(AddrData.getAddr_detail());
            pay_order_txt_c_add.invalidate();
        }
    }

    /**
     * Groups jiesuanlist by pharmacy into a TJ_Info along with the buyer id and the consignee text
     * shown on screen. It posts the result as JSON under "info". On success, it records the
     * returned order ids and opens the payment popup.
     */
    public void sendInfo() {
        TJ_Info tj_info = new TJ_Info();
        tj_info.setBuyer_uid(SPUtils.getString(SongyaoPayOrderActivity.this, "userID", ""));
        tj_info.setConsignee(pay_order_txt_c_user.getText().toString());
        tj_info.setConsignee_tel(pay_order_txt_c_mobile.getText().toString());
        tj_info.setConsignee_address(pay_order_txt_c_add.getText().toString());
        List<TJ_Info.TJ_pharmany> pharmanysList = new ArrayList<TJ_Info.TJ_pharmany>();
        TJ_Info.TJ_pharmany tj_pharmany = null;
        for (int i = 0; i < jiesuanlist.size(); i++) {
            // The first pass creates an empty group whose pharmacy id is null. That sends item 0
            // to the else branch, which opens the first real group.
            if (tj_pharmany == null) {
                tj_pharmany = new TJ_Info.TJ_pharmany();
            }
            // Only consecutive items with the same pharmacy id share a group. Ids A, A, B, A give
            // three groups: A with two products, B with one, A with one. Each added item's mark
            // overwrites the group's remarks, so the last item's mark wins.
            if (tj_pharmany.getPharmacy_id() != null && tj_pharmany.getPharmacy_id().equals(jiesuanlist.get(i).getPharmacy_id())) {
                TJ_Info.TJ_produt produt = new TJ_Info.TJ_produt();
                produt.setProduct_id(jiesuanlist.get(i).getProduct_id());
                produt.setAmount(jiesuanlist.get(i).getAmount());
                tj_pharmany.setRemarks(jiesuanlist.get(i).getMark());
                tj_pharmany.getProduct_list().add(produt);
            } else {
                tj_pharmany = new TJ_Info.TJ_pharmany();
                tj_pharmany.setPharmacy_id(jiesuanlist.get(i).getPharmacy_id());
                tj_pharmany.setRemarks(jiesuanlist.get(i).getMark());
                List<TJ_Info.TJ_produt> productList = new ArrayList<TJ_Info.TJ_produt>();
                TJ_Info.TJ_produt produt = new TJ_Info.TJ_produt();
                produt.setProduct_id(jiesuanlist.get(i).getProduct_id());
                produt.setAmount(jiesuanlist.get(i).getAmount());
                productList.add(produt);
                tj_pharmany.setProduct_list(productList);
                pharmanysList.add(tj_pharmany);
            }
        }
        tj_info.setPharmacy_list(pharmanysList);
        String tj_data = JSONObject.toJSONString(tj_info);
        Map<String, String> map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("info", tj_data);
        MyOkHttp.get().post(SongyaoPayOrderActivity.this, ConstantsUtils.SYTIDD, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jsonObject = JSON.parseObject(response.toString());
                // A "key" of 0 means success. Any other value shows the server's "value" text and
                // leaves oids unchanged.
                int key = jsonObject.getIntValue("key");
                if (key == 0) {
                    SongyaoPayBean bean = JSONObject.parseObject(response.toString(), SongyaoPayBean.class);
                    StringBuffer stringBuffer = new StringBuffer();
                    double price = 0.00;
                    for (int i = 0; i < bean.getOrderList().size(); i++) {
                        // Joins the order zids with commas and no trailing comma. Orders with zids
                        // 11 and 12 give "11,12".
                        if (i == bean.getOrderList().size() - 1) {
                            stringBuffer.append(bean.getOrderList().get(i).getZid());
                        } else {
                            stringBuffer.append(bean.getOrderList().get(i).getZid());
                            stringBuffer.append(",");
                        }
                        // The popup amount is each order's pay price plus its transport cost. For
                        // example, orders of 30.5 + 5 and 20 + 0 give 55.5.
                        price = price + bean.getOrderList().get(i).getPay_price() + bean.getOrderList().get(i).getTransport_costs();
                    }
                    oids = stringBuffer.toString();
                    Log.e("oids", oids);
                    goZhiFu(bean, price);
                } else {
                    Toast.makeText(SongyaoPayOrderActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
            }
        });
    }

    /**
     * Builds and posts the same grouped order as sendInfo to the same endpoint. On success, it
     * opens no payment popup. Instead, it closes this screen and the related screens chosen by the
     * stored back_type.
     */
    public void sendInfos() {
        TJ_Info tj_info = new TJ_Info();
        tj_info.setBuyer_uid(SPUtils.getString(SongyaoPayOrderActivity.this, "userID", ""));
        tj_info.setConsignee(pay_order_txt_c_user.getText().toString());
        tj_info.setConsignee_tel(pay_order_txt_c_mobile.getText().toString());
        tj_info.setConsignee_address(pay_order_txt_c_add.getText().toString());
        List<TJ_Info.TJ_pharmany> pharmanysList = new ArrayList<TJ_Info.TJ_pharmany>();
        TJ_Info.TJ_pharmany tj_pharmany = null;
        for (int i = 0; i < jiesuanlist.size(); i++) {
            if (tj_pharmany == null) {
                tj_pharmany = new TJ_Info.TJ_pharmany();
            }
            // Only consecutive items from the same pharmacy join one group. A repeated pharmacy id
            // further down the list starts a new group.
            if (tj_pharmany.getPharmacy_id() != null && tj_pharmany.getPharmacy_id().equals(jiesuanlist.get(i).getPharmacy_id())) {//判断是否同一家药房
                TJ_Info.TJ_produt produt = new TJ_Info.TJ_produt();//有相同的，传递商品的id和数量
                produt.setProduct_id(jiesuanlist.get(i).getProduct_id());
                produt.setAmount(jiesuanlist.get(i).getAmount());
                tj_pharmany.setRemarks(jiesuanlist.get(i).getMark());
                tj_pharmany.getProduct_list().add(produt);
            } else {
                tj_pharmany = new TJ_Info.TJ_pharmany();
                tj_pharmany.setPharmacy_id(jiesuanlist.get(i).getPharmacy_id());
                tj_pharmany.setRemarks(jiesuanlist.get(i).getMark());
                List<TJ_Info.TJ_produt> productList = new ArrayList<TJ_Info.TJ_produt>();
                TJ_Info.TJ_produt produt = new TJ_Info.TJ_produt();//没有的话新建value
                produt.setProduct_id(jiesuanlist.get(i).getProduct_id());
                produt.setAmount(jiesuanlist.get(i).getAmount());
                productList.add(produt);
                tj_pharmany.setProduct_list(productList);
                pharmanysList.add(tj_pharmany);
            }
        }
        tj_info.setPharmacy_list(pharmanysList);
        String tj_data = JSONObject.toJSONString(tj_info);
        Map<String, String> map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("info", tj_data);
        MyOkHttp.get().post(SongyaoPayOrderActivity.this, ConstantsUtils.SYTIDD, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jsonObject = JSON.parseObject(response.toString());
                int key = jsonObject.getIntValue("key");
                if (key == 0) {
                    // Each back_type value closes a different set of screens. Each screen is
                    // finished only when its static instance is non-null. "songyao",
                    // "songyao_gouwu", "songyao_shangpin" and "songyao_liji" also store
                    // dingdan_tag "dingdan". "gouwuche" instead opens OrderListActivity with show
                    // "1". An unknown back_type leaves every screen open.
                    if (SPUtils.getString(SongyaoPayOrderActivity.this, "back_type", "").equals("songyao")) {
                        SPUtils.putString(SongyaoPayOrderActivity.this, "dingdan_tag", "dingdan");
                        Toast.makeText(SongyaoPayOrderActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        // finish only schedules this activity's teardown, so the toast and the
                        // finish calls on other screens still run afterwards.
                        finish();
                        if (SongyaoDingdanActivity.instence != null) {
                            SongyaoDingdanActivity.instence.finish();
                        }
                        if (SongyaoProductMain.instence != null) {
                            SongyaoProductMain.instence.finish();
                        }
                    } else if (SPUtils.getString(SongyaoPayOrderActivity.this, "back_type", "").equals("gouwuche")) {
                        Intent intent = new Intent(SongyaoPayOrderActivity.this, OrderListActivity.class);
                        intent.putExtra("tag", "");
                        intent.putExtra("show", "1");
                        startActivity(intent);
                        if (SongyaoDingdanActivity.instence != null) {
                            SongyaoDingdanActivity.instence.finish();
                        }
                        if (ShopCartsActivity.instence != null) {
                            ShopCartsActivity.instence.finish();
                        }
                        Toast.makeText(SongyaoPayOrderActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (SPUtils.getString(SongyaoPayOrderActivity.this, "back_type", "").equals("songyao_gouwu")) {
                        SPUtils.putString(SongyaoPayOrderActivity.this, "dingdan_tag", "dingdan");
                        Toast.makeText(SongyaoPayOrderActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                        if (ShopCartsActivity.instence != null) {
                            ShopCartsActivity.instence.finish();
                        }
                    } else if (SPUtils.getString(SongyaoPayOrderActivity.this, "back_type", "").equals("songyao_shangpin")) {
                        SPUtils.putString(SongyaoPayOrderActivity.this, "dingdan_tag", "dingdan");
                        Toast.makeText(SongyaoPayOrderActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                        if (ShopCartsActivity.instence != null) {
                            ShopCartsActivity.instence.finish();
                        }
                        if (SongyaoProductMain.instence != null) {
                            SongyaoProductMain.instence.finish();
                        }
                        if (SongyaoDingdanActivity.instence != null) {
                            SongyaoDingdanActivity.instence.finish();
                        }
                    } else if (SPUtils.getString(SongyaoPayOrderActivity.this, "back_type", "").equals("songyao_liji")) {
                        SPUtils.putString(SongyaoPayOrderActivity.this, "dingdan_tag", "dingdan");
                        Toast.makeText(SongyaoPayOrderActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                        if (ShopCartsActivity.instence != null) {
                            ShopCartsActivity.instence.finish();
                        }
                        if (SongyaoProductMain.instence != null) {
                            SongyaoProductMain.instence.finish();
                        }
                        if (SongyaoDingdanActivity.instence != null) {
                            SongyaoDingdanActivity.instence.finish();
                        }
                        if (OrderListActivity.instence != null) {
                            OrderListActivity.instence.finish();
                        }
                    }

                } else {
                    Toast.makeText(SongyaoPayOrderActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
            }
        });
    }

    /**
     * Opens the payment popup for the summed price, anchored at the bottom of genlayouts. It
     * preselects "yibao" so the confirm button always has a choice. It then shows the ordered
     * items and asks getjiFen for the user's balance.
     */
    public void goZhiFu(SongyaoPayBean bean, double price) {
        // The popup gets a MyOnClickLister, so its close, radio and confirm buttons land in the
        // same switch as the screen's buttons.
        popupWindows = new SongyaoPayPopupWindows(SongyaoPayOrderActivity.this, price, new MyOnClickLister());
        popupWindows.showAtLocation((View) SongyaoPayOrderActivity.this.findViewById(R.id.genlayouts), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        zhifu = "yibao";
        popupWindows.setChoose(zhifu);
        popupWindows.setRecycler(jiesuanlist, bean, SPUtils.getString(this, "yaofangtype", ""));//显示商品详情
        // The popup's balance stays unset until getjiFen's response arrives and calls setMoneys
        // and setShow.
        getjiFen();
    }


    /**
     * Handles the screen's address, pay and back buttons as well as the popup's iv_close,
     * rb_yibao, rb_weixin, rb_jifen and zhifu_btn. The popup cases use popupWindows, which only
     * exists after goZhiFu has run.
     */
    class MyOnClickLister implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pay_order_con_r_2:
                    Intent intent = new Intent(SongyaoPayOrderActivity.this, MyAddressActivity.class);
                    intent.putExtra("tag", "songyaopayorder");
                    startActivity(intent);
                    break;
                case R.id.pay_order_btn_pay_order:
                    // Sorts every item into zhiying when its pharmacy type is "20", and into
                    // jiameng otherwise. A null pharmacy type throws here.
                    for (int i = 0; i < jiesuanlist.size(); i++) {
                        if (jiesuanlist.get(i).getPharmacy_type().equals("20")) {
                            zhiying.add(jiesuanlist.get(i));
                        } else {
                            jiameng.add(jiesuanlist.get(i));
                        }
                    }
                    // The two checks are independent. A cart with both kinds runs sendInfo right
                    // away and also shows the confirm dialog that leads to sendInfos.
                    if (zhiying != null && zhiying.size() > 0) {//自营药房商品存在,提交订单
                        sendInfo();
                    }


                    if (jiameng != null && jiameng.size() > 0) {
                        // sendInfos runs only on the positive button. Cancelling just closes the
                        // dialog.
                        AlertDialog dialog = new AlertDialog.Builder(SongyaoPayOrderActivity.this)
                                .setTitle("提示")
                                .setMessage("注意：请确认订单，药房接单后该订单将不能取消哦")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        sendInfos();
                                    }
                                }).create();
                        dialog.show();
                    }
                    break;
                // Closing the popup skips payment but still closes screens by back_type, as in
                // sendInfos. Here "songyao_liji" has no case and gets no toast.
                case R.id.iv_close: //支付弹出页按钮
                    popupWindows.dismiss();
                    if (SPUtils.getString(SongyaoPayOrderActivity.this, "back_type", "").equals("songyao")) {
                        SPUtils.putString(SongyaoPayOrderActivity.this, "dingdan_tag", "dingdan");
                        finish();
                        if (SongyaoDingdanActivity.instence != null) {
                            SongyaoDingdanActivity.instence.finish();
                        }
                        if (SongyaoProductMain.instence != null) {
                            SongyaoProductMain.instence.finish();
                        }
                    } else if (SPUtils.getString(SongyaoPayOrderActivity.this, "back_type", "").equals("gouwuche")) {
                        Intent intent1 = new Intent(SongyaoPayOrderActivity.this, OrderListActivity.class);
                        intent1.putExtra("tag", "");
                        intent1.putExtra("show", "1");
                        startActivity(intent1);
                        if (SongyaoDingdanActivity.instence != null) {
                            SongyaoDingdanActivity.instence.finish();
                        }
                        if (ShopCartsActivity.instence != null) {
                            ShopCartsActivity.instence.finish();
                        }
                        finish();
                    } else if (SPUtils.getString(SongyaoPayOrderActivity.this, "back_type", "").equals("songyao_gouwu")) {
                        SPUtils.putString(SongyaoPayOrderActivity.this, "dingdan_tag", "dingdan");
                        finish();
                        if (ShopCartsActivity.instence != null) {
                            ShopCartsActivity.instence.finish();
                        }
                    } else if (SPUtils.getString(SongyaoPayOrderActivity.this, "back_type", "").equals("songyao_shangpin")) {
                        SPUtils.putString(SongyaoPayOrderActivity.this, "dingdan_tag", "dingdan");
                        finish();
                        if (ShopCartsActivity.instence != null) {
                            ShopCartsActivity.instence.finish();
                        }
                        if (SongyaoProductMain.instence != null) {
                            SongyaoProductMain.instence.finish();
                        }
                        if (SongyaoDingdanActivity.instence != null) {
                            SongyaoDingdanActivity.instence.finish();
                        }
                    }

                    break;
                case R.id.rb_yibao://选择易宝支付
                    zhifu = "yibao";
                    popupWindows.setChoose(zhifu);
                    break;
                case R.id.rb_weixin://选择微信支付
                    zhifu = "weixin";
                    popupWindows.setChoose(zhifu);
                    break;
                case R.id.rb_jifen://选择积分支付
                    zhifu = "jifen";
                    popupWindows.setChoose(zhifu);
                    break;
                case R.id.pay_order_backTtn:
                    // Resets the static flag, so the next time this screen opens it reloads the
                    // address instead of reading AddrData.
                    isfirst = true;
                    finish();
                    break;
                case R.id.zhifu_btn: //确定按钮
                    // Each payment branch only starts an asynchronous request. The popup is
                    // dismissed and the keyboard hidden right after the branch, before any
                    // response arrives.
                    if (zhifu.equals("weixin")) {//选择的微信支付
                        Map<String, String> map = new HashMap<>();
                        map.put("key_id", "YOUR_KEY_ID");
                        map.put("key_secret", "YOUR_KEY_SECRET");
                        map.put("info", oids);
                        // Posts oids to the weixin endpoint and, on key 0, builds a PayReq from
                        // the returned prepay id, nonce, timestamp and sign. The app id, partner
                        // id and package value are fixed.
                        MyOkHttp.get().post(SongyaoPayOrderActivity.this, ConstantsUtils.WXSONGYAOZHOFU, map, new RawResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, String response) {
                                JSONObject jsonObject = JSON.parseObject(response.toString());
                                if (jsonObject.getIntValue("key") != 0) {
                                    Toast.makeText(SongyaoPayOrderActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                WXZhiFuBean bean_wxpay = JSONObject.parseObject(response.toString(), WXZhiFuBean.class);
                                // Stores payZid and pay_type "songyao" in preferences before
                                // handing the request to the WeChat SDK. This screen then finishes
                                // without waiting for a payment result.
                                SPUtils.putString(SongyaoPayOrderActivity.this, "payZid", bean_wxpay.getValue().getPayzid());
                                SPUtils.putString(SongyaoPayOrderActivity.this, "pay_type", "songyao");
                                PayReq req = new PayReq();
                                req.appId = "YOUR_WX_PAY_APP_ID";
                                try {
                                    req.partnerId = "YOUR_WX_PARTNER_ID";
                                    req.prepayId = bean_wxpay.getValue().getPrepayid();
                                    req.nonceStr = bean_wxpay.getValue().getNoncestr();
                                    req.timeStamp = bean_wxpay.getValue().getTimestamp();
                                    req.packageValue = "Sign=WXPay";
                                    req.sign = bean_wxpay.getValue().getSign();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mWxApi.sendReq(req);
                                finish();
                            }

                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                            }
                        });


                    } else if (zhifu.equals("yibao")) {//选择易宝支付
                        // Posts oids together with money_card_id, and opens the returned payurl in
                        // WebViewActivity with type "sy". The response is used without checking
                        // its key.
                        Map<String, String> map = new HashMap<>();
                        map.put("key_id", "YOUR_KEY_ID");
                        map.put("key_secret", "YOUR_KEY_SECRET");
                        map.put("yeepayOrder_info.oids", oids);
                        map.put("yeepayOrder_info.moneycard", money_card_id);
                        MyOkHttp.get().post(SongyaoPayOrderActivity.this, ConstantsUtils.SONGYAO_ZHIFU, map, new RawResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, String response) {
                                PayBean bean_yeepay = JSONObject.parseObject(response.toString(), PayBean.class);
                                Intent intent = new Intent(SongyaoPayOrderActivity.this, WebViewActivity.class);
                                intent.putExtra("url", bean_yeepay.getValue().getPayurl());
                                intent.putExtra("type", "sy");
                                startActivity(intent);
                            }

                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                            }
                        });
                    } else if (zhifu.equals("jifen")) {//选择积分支付
                        Map<String, String> map = new HashMap<>();
                        map.put("key_id", "YOUR_KEY_ID");
                        map.put("key_secret", "YOUR_KEY_SECRET");
                        map.put("mh_user.zid", SPUtils.getString(SongyaoPayOrderActivity.this, "userID", ""));
                        // Asks for the user's record, then branches on whether a second password
                        // (password2) is set.
                        url = ConstantsUtils.BaseURL + "userInfoSelectJson.html";
                        MyOkHttp.get().post(SongyaoPayOrderActivity.this, url, map, new RawResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, String response) {
                                padiBean = JSONObject.parseObject(response.toString(), PaidWordBean.class);
                                // Here key is compared as the string "0". Any other key does
                                // nothing visible.
                                if (padiBean.getKey().equals("0")) {
                                    if (padiBean.getUser().getPassword2() != null && !padiBean.getUser().getPassword2().equals("")) {
                                        // Sets back_type to "songyao_liji" before opening the
                                        // password screen with oids, so sendInfos and the close
                                        // handling pick the matching case later.
                                        SPUtils.putString(SongyaoPayOrderActivity.this, "back_type", "songyao_liji");
                                        Intent intent = new Intent(SongyaoPayOrderActivity.this, WolletPassWordActivity.class);
                                        intent.putExtra("type", "送药");
                                        intent.putExtra("content", "请输入支付密码，以验证身份");
                                        intent.putExtra("oids", oids);
                                        intent.putExtra("tag", "songyao");
                                        startActivity(intent);
                                    } else {
                                        // Without a payment password, the user is sent to
                                        // ChangePayPSDActivity with type "无" to set one.
                                        type = "无";
                                        Toast.makeText(SongyaoPayOrderActivity.this, "请设置支付密码", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(SongyaoPayOrderActivity.this, ChangePayPSDActivity.class);
                                        intent.putExtra("type", type);
                                        startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                            }
                        });
                    }
                    popupWindows.dismiss();
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                            SongyaoPayOrderActivity.this.getWindow().getDecorView().getWindowToken(), 0);

                    break;
            }
        }
    }


    @Override
    public void getJF(String trim) {

    }


    /**
     * Posts the user id to the GETHUIYUAN endpoint. On key 0, it passes the returned dianzi value
     * to the popup and calls setShow. Otherwise it shows the server's "value" text.
     */
    public void getjiFen() {
        Map<String, String> map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("info", SPUtils.getString(this, "userID", ""));
        MyOkHttp.get().post(SongyaoPayOrderActivity.this, ConstantsUtils.GETHUIYUAN, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jsonObject = JSON.parseObject(response.toString());
                int key = jsonObject.getIntValue("key");
                if (key == 0) {
                    UserHuiyuanBean bean = JSONObject.parseObject(response.toString(), UserHuiyuanBean.class);
                    // Needs the popupWindows that goZhiFu created just before this request was
                    // sent.
                    popupWindows.setMoneys(bean.getCenter().getDianzi());
                    popupWindows.setShow();
                } else {
                    Toast.makeText(SongyaoPayOrderActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
            }
        });
    }
}
