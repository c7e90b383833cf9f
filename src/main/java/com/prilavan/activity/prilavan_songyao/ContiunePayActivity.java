/*
 * Loads an order by id and lets the user pay for it. onCreate reads the order id zid from the
 * intent, and getData posts it to the server. The reply fills the consignee fields, the total and
 * a product list shown by ContiunePayAdapter, and seeds AddrData so onResume can show later
 * address changes. The pay button calls goZhiFu, which opens a ContiunePopupWindows, and getjiFen
 * then loads the user's balance into it. One MyOnClickLister handles both screen and popup clicks
 * and keeps the chosen method in zhifu. The confirm button starts a WeChat payment, a web payment
 * page or WolletPassWordActivity, and this screen finishes once that step is under way.
 */
package com.prilavan.activity.prilavan_songyao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.prilavan.activity.MyAddressActivity;
import com.prilavan.activity.WebViewActivity;
import com.prilavan.activity.mywollet.WolletPassWordActivity;
import com.prilavan.adapter.songyao.ContiunePayAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.MyAddressBean;
import com.prilavan.model.PayBean;
import com.prilavan.model.SongyaoCartListBean;
import com.prilavan.model.SongyaoDingdanxiangqingBean;
import com.prilavan.model.UserHuiyuanBean;
import com.prilavan.model.WXZhiFuBean;
import com.prilavan.utils.AddrData;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.view.AddCallBackListener;
import com.prilavan.view.ContiunePopupWindows;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContiunePayActivity extends AppCompatActivity implements AddCallBackListener {
    /**
     * key_id and key_secret are sent with every request this class posts. WX_APPID registers the
     * WeChat API, while the payment request carries WX_PAY_APPID and WX_PARTENER_ID.
     */
    private static final String WX_APPID = "YOUR_WX_APP_ID";
    private static final String WX_PAY_APPID = "YOUR_WX_PAY_APP_ID";
    private static final String WX_PARTENER_ID = "YOUR_WX_PARTNER_ID";
    private static final String key_id = "YOUR_KEY_ID";
    private static final String key_secret = "YOUR_KEY_SECRET";

    /**
     * Holds the most recently created instance; it is set in onCreate and cleared in onDestroy.
     */
    public static ContiunePayActivity instance = null;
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


    private ContiunePayAdapter adapter;
    /**
     * Products of the loaded order, built in getData and handed by reference to the adapter and
     * the payment popup; updateProduct indexes into this list.
     */
    private List<SongyaoCartListBean.ShopcartListBean.ProductBean> jiesuanlist = new ArrayList<>();

    @Bind(R.id.shouhuoren)
    RelativeLayout shouhuoren;
    @Bind(R.id.pay_order_txt_3)
    TextView pay_order_txt_3;
    /**
     * Order total from the server's pay_price, 0.0 until a load succeeds; it is shown on screen
     * and passed to the popup.
     */
    private double price;
    private Bundle bundle;
    private IWXAPI mWxApi;
    private String url;
    private ContiunePopupWindows popupWindows;
    /**
     * Order id from the intent, reused as the order reference by every payment branch.
     */
    private String zid;
    /**
     * Parsed order, null until getData succeeds; the pay button does nothing while it is null.
     */
    private SongyaoDingdanxiangqingBean mBean;
    /**
     * Payment method chosen in the popup: "weixin", "yibao" or "jifen". goZhiFu sets "yibao"
     * before the popup can be used.
     */
    private String zhifu;
    private MyAddressBean bean;
    /**
     * Becomes true only after getData succeeds, which lets onResume refresh the address fields.
     */
    private boolean isfirst = false;
    /**
     * Sent as yeepayOrder_info.moneycard; nothing in this class changes it from the empty string.
     */
    private String money_card_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contiune_pay_order);
        ButterKnife.bind(this);
        instance = this;
        // The API is created and registered with WX_APPID here so that sendReq can open WeChat
        // later.
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APPID, true);
        mWxApi.registerApp(WX_APPID);
        zid = getIntent().getStringExtra("zid");
        // The request is asynchronous, so the views are filled only in its callback.
        getData(zid);
        mRecyclerView = (RecyclerView) findViewById(R.id.pay_order_1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        pay_order_btn_pay_order.setOnClickListener(new MyOnClickLister());
        pay_order_backTtn.setOnClickListener(new MyOnClickLister());
        pay_order_con_r_2.setOnClickListener(new MyOnClickLister());

    }

    @Override
    public void updateProduct(String amount, String position, String productId, double price) {

        jiesuanlist.get(Integer.valueOf(position)).setAmount(Integer.valueOf(amount));

    }

    @Override
    public void setdata(List<SongyaoCartListBean.ShopcartListBean.ProductBean> jiesuanlist) {

    }

    @Override
    public void refresh(String money) {
        // Shows the given text as the total as it is, without the two-decimal formatting that
        // getData applies.
        pay_order_txt_all_money.setText(money);
    }

    @Override
    public void getJF(String jf) {

    }

    /**
     * Posts the order id. On success it fills the consignee views, price, AddrData and
     * jiesuanlist, then creates the adapter with this activity as its listener. Items are appended
     * without clearing the list, so each successful call adds the order's products again.
     */
    public void getData(String zid) {
        Map<String, String> OneParams = new HashMap<>();
        OneParams.put("key_id", key_id);   //鉴权
        OneParams.put("key_secret", key_secret);
        OneParams.put("md_order_info.zid", zid);

        MyOkHttp.get().post(this, ConstantsUtils.SONGYAODINGDANXIANGQING, OneParams, new RawResponseHandler() {
            @Override
            public void onSuccess(int i, String s) {
                mBean = JSONObject.parseObject(s.toString(), SongyaoDingdanxiangqingBean.class);
                pay_order_txt_c_add.setText(mBean.getValue().getConsignee_address());
                pay_order_txt_c_user.setText(mBean.getValue().getConsignee());
                pay_order_txt_c_mobile.setText(mBean.getValue().getConsignee_tel());
                price = mBean.getValue().getPay_price();

                // Seeding AddrData with the order's consignee lets onResume show these values
                // until something else changes AddrData.
                AddrData.setConsignee(mBean.getValue().getConsignee());
                AddrData.setMobile(mBean.getValue().getConsignee_tel());
                AddrData.setAddr_detail(mBean.getValue().getConsignee_address());

                // One ProductBean per product line. Shop name, remarks and transport costs are
                // order-level values copied into every item.
                for (int i2 = 0; i2 < mBean.getValue().getProduct_list().size(); i2++) {
                    SongyaoCartListBean.ShopcartListBean.ProductBean bean = new SongyaoCartListBean.ShopcartListBean.ProductBean();
                    bean.setYaofangName(mBean.getValue().getShop_name());
                    bean.setMark(mBean.getValue().getRemarks());
                    bean.setAmount(mBean.getValue().getProduct_list().get(i2).getQuantity());
                    bean.setProduct_id(mBean.getValue().getProduct_list().get(i2).getProduct_id());
                    bean.setTitle(mBean.getValue().getProduct_list().get(i2).getProduct_title());
                    bean.setTransports(mBean.getValue().getTransport_costs());
                    // Without an image, the bean keeps whatever img it had when created.
                    if (mBean.getValue().getProduct_list().get(i2).getImg() == null) {
                    } else {
                        bean.setImg(mBean.getValue().getProduct_list().get(i2).getImg());
                    }
                    // The line's pay_price arrives as a string; a non-numeric value makes
                    // Double.parseDouble throw.
                    bean.setPrice(Double.parseDouble(mBean.getValue().getProduct_list().get(i2).getPay_price()));
                    jiesuanlist.add(bean);
                }

                // Two decimals with at least one integer digit: 12.5 shows as "12.50" and 0.456 as
                // "0.46".
                DecimalFormat df = new DecimalFormat("#0.00");
                pay_order_txt_all_money.setText(df.format(price));
                adapter = new ContiunePayAdapter(ContiunePayActivity.this, jiesuanlist);
                adapter.AddCallBackListener(ContiunePayActivity.this);
                mRecyclerView.setAdapter(adapter);
                // Set last, so onResume overrides the views only once this load has filled them.
                isfirst = true;
            }

            // On failure a message is shown; the list stays empty and isfirst stays false.
            @Override
            public void onFailure(int i, String s) {
                Toast.makeText(ContiunePayActivity.this, "加载订单失败，请重试", Toast.LENGTH_SHORT).show();

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies AddrData each time the screen returns, so a consignee changed while another
        // activity ran is shown here.
        if (isfirst) {
            pay_order_txt_c_user.setText(AddrData.getConsignee());
            pay_order_txt_c_user.invalidate();
            pay_order_txt_c_mobile.setText(AddrData.getMobile());
            pay_order_txt_c_mobile.invalidate();
            pay_order_txt_c_add.setText(AddrData.getAddr_detail());
            pay_order_txt_c_add.invalidate();
        }
    }

    /**
     * One listener serves the screen's own views and, through goZhiFu, the popup's controls; it
     * dispatches on the clicked view's id.
     */
    class MyOnClickLister implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pay_order_backTtn:
                    finish();
                    break;
                // Opens MyAddressActivity with tag "songyaopayorder"; when this screen returns,
                // onResume reapplies AddrData.
                case R.id.pay_order_con_r_2: {
                    Intent intent = new Intent(ContiunePayActivity.this, MyAddressActivity.class);
                    intent.putExtra("tag", "songyaopayorder");
                    startActivity(intent);
                }
                break;
                case R.id.pay_order_btn_pay_order:
                    // Acts only after a successful load; the order's pharmacy type goes to goZhiFu
                    // as diren.
                    if (mBean != null) goZhiFu(mBean, mBean.getValue().getPharmacy_type());
                    break;
                // These ids belong to the popup's controls, so these cases need popupWindows to
                // have been created by goZhiFu. Each radio case stores the method and marks it in
                // the popup.
                case R.id.iv_close:
                    popupWindows.dismiss();
                    break;
                case R.id.rb_yibao:
                    zhifu = "yibao";
                    popupWindows.setChoose(zhifu);
                    break;
                case R.id.rb_weixin:
                    zhifu = "weixin";
                    popupWindows.setChoose(zhifu);
                    break;
                case R.id.rb_jifen:
                    zhifu = "jifen";
                    popupWindows.setChoose(zhifu);
                    break;
                // Confirms the method held in zhifu. Any value other than the three names only
                // dismisses the popup.
                case R.id.zhifu_btn:
                    if (zhifu.equals("weixin")) {
                        Map<String, String> OneParams = new HashMap<>();
                        OneParams.put("key_id", key_id);   //鉴权
                        OneParams.put("key_secret", key_secret);
                        OneParams.put("info", zid);

                        // The reply is JSON with a key field; a key of 0 means the WeChat order
                        // parameters are in value.
                        MyOkHttp.get().post(ContiunePayActivity.this, ConstantsUtils.WXSONGYAOZHOFU, OneParams, new RawResponseHandler() {
                            @Override
                            public void onSuccess(int i, String s) {
                                JSONObject jsonObject = JSON.parseObject(s.toString());
                                // A nonzero key shows the server's message and leaves this screen
                                // open.
                                if (jsonObject.getIntValue("key") != 0) {
                                    Toast.makeText(ContiunePayActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                WXZhiFuBean bean = JSONObject.parseObject(s.toString(), WXZhiFuBean.class);
                                // The pay id is stored and the "prilavan" broadcast is sent before
                                // WeChat is opened.
                                SPUtils.putString(ContiunePayActivity.this, "payZid", bean.getValue().getPayzid());
                                Intent intent = new Intent();
                                intent.setAction("prilavan");
                                intent.putExtra("type", "songyao");
                                sendBroadcast(intent);
                                // prepayId, nonceStr, timeStamp and sign come from the server
                                // reply; packageValue is the fixed value the WeChat SDK expects
                                // for app payment.
                                PayReq payReq = new PayReq();
                                payReq.appId = WX_PAY_APPID;
                                try {
                                    payReq.partnerId = WX_PARTENER_ID;
                                    payReq.prepayId = bean.getValue().getPrepayid();
                                    payReq.nonceStr = bean.getValue().getNoncestr();
                                    payReq.timeStamp = bean.getValue().getTimestamp();
                                    payReq.packageValue = "Sign=WXPay";
                                    payReq.sign = bean.getValue().getSign();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The screen finishes right after WeChat is asked to pay, without
                                // waiting for the payment result.
                                mWxApi.sendReq(payReq);
                                //跳赚小确认支付界面后finish
                                ContiunePayActivity.this.finish();
                            }

                            @Override
                            public void onFailure(int i, String s) {
                                Toast.makeText(ContiunePayActivity.this, "支付失败，请重试", Toast.LENGTH_SHORT).show();

                            }
                        });
                    } else if (zhifu.equals("yibao")) {
                        Map<String, String> OneParams = new HashMap<>();
                        OneParams.put("key_id", key_id);   //鉴权
                        OneParams.put("key_secret", key_secret);
                        // The order id is sent as oids together with the money card id.
                        OneParams.put("yeepayOrder_info.oids", zid);
                        OneParams.put("yeepayOrder_info.moneycard", money_card_id);
                        MyOkHttp.get().post(ContiunePayActivity.this, ConstantsUtils.SONGYAO_ZHIFU, OneParams, new RawResponseHandler() {
                            @Override
                            public void onSuccess(int i, String s) {
                                // The reply's payurl is opened in WebViewActivity with contiune
                                // "2" and type "sy", and then this screen finishes.
                                PayBean bean = JSONObject.parseObject(s.toString(), PayBean.class);
                                Intent intent = new Intent(ContiunePayActivity.this, WebViewActivity.class);
                                intent.putExtra("url", bean.getValue().getPayurl());
                                intent.putExtra("contiune", "2");
                                intent.putExtra("type", "sy");
                                startActivity(intent);
                                ContiunePayActivity.this.finish();
                            }

                            @Override
                            public void onFailure(int i, String s) {
                                Toast.makeText(ContiunePayActivity.this, "支付失败，请重试", Toast.LENGTH_SHORT).show();

                            }
                        });
                    } else if (zhifu.equals("jifen")) {
                        // back_type is stored before WolletPassWordActivity opens. That screen
                        // gets the order id as oids and tag "contiune", and this one finishes
                        // without making any request.
                        SPUtils.putString(ContiunePayActivity.this, "back_type", "songyao_gouwu");
                        Intent intent = new Intent(ContiunePayActivity.this, WolletPassWordActivity.class);
                        intent.putExtra("type", "送药");
                        intent.putExtra("content", "请输入支付密码，以验证身份");
                        intent.putExtra("oids", zid);
                        intent.putExtra("tag", "contiune");
                        startActivity(intent);
                        ContiunePayActivity.this.finish();
                    }
                    // Runs as soon as a branch has started its request, so the popup is dismissed
                    // and the keyboard hidden before any reply arrives.
                    popupWindows.dismiss();
                    //将键盘隐藏
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    break;
            }

        }
    }

    /**
     * Builds a new popup on each call and replaces popupWindows, so later popup clicks and the
     * balance reply go to it. The popup gets price, transport costs and a MyOnClickLister, and
     * opens at the bottom of genlayouts. It starts with "yibao" selected and lists jiesuanlist
     * with msg and diren; getjiFen then loads the balance.
     */
    public void goZhiFu(SongyaoDingdanxiangqingBean msg, String diren) {

        popupWindows = new ContiunePopupWindows(this, price, mBean.getValue().getTransport_costs(), new MyOnClickLister());
        popupWindows.showAtLocation((View) ContiunePayActivity.this.findViewById(R.id.genlayouts), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        zhifu = "yibao";
        popupWindows.setChoose(zhifu);
        popupWindows.setRecycler(jiesuanlist, msg, diren);
        getjiFen();
    }

    /**
     * Asks for the member record of the stored userID, sending an empty string when none is
     * stored. On success it gives the record's dianzi value to the popup and calls setShow.
     */
    public void getjiFen() {
        Map<String, String> Params1 = new HashMap<>();
        Params1.put("key_id", key_id);   //鉴权
        Params1.put("key_secret", key_secret);
        Params1.put("info", SPUtils.getString(this, "userID", ""));
        MyOkHttp.get().post(this, ConstantsUtils.GETHUIYUAN, Params1, new RawResponseHandler() {
            @Override
            public void onSuccess(int i, String s) {
                com.alibaba.fastjson.JSONObject object = JSON.parseObject(s.toString());
                // A key of 0 means success; any other value shows the message from the "value"
                // field.
                int key = object.getIntValue("key");
                if (key == 0) {
                    UserHuiyuanBean userHuiyuanBean = JSONObject.parseObject(s.toString(), UserHuiyuanBean.class);
                    popupWindows.setMoneys(userHuiyuanBean.getCenter().getDianzi());
                    popupWindows.setShow();
                } else {
                    Toast.makeText(ContiunePayActivity.this, object.getString("value"), Toast.LENGTH_SHORT).show();
                }
            }

            // A failed request leaves the popup as it is and shows no message.
            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while it still points here, so destroying an older instance does not clear
        // a newer one.
        if (instance == this) {
            instance = null;
        }
    }
}
