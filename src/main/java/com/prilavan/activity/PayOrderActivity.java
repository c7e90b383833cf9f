/*
 * Shows one or more orders for payment, lets the user pick a delivery address and a pharmacy
 * store, and sends the chosen payment method to the server. Each onResume reloads the order ids
 * from SPUtils and asks getTotalJiFen for the points value; getTotalJiFen then calls getData,
 * which rebuilds the rows, the address area and the total from the response. The pay button first
 * posts the transport request and opens the popup through goZhiFu only when that request succeeds;
 * getjiFen then fills in balance and points. One click listener serves both the screen and the
 * popup, and the fields bean, detail, integral_price, sssbg and zhifu carry state between these
 * steps.
 */
package com.prilavan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.mywollet.WolletPassWordActivity;
import com.prilavan.adapter.PayOrderAdapter;
import com.prilavan.merroData.Constant;
import com.prilavan.prilavan.R;
import com.prilavan.model.AdressListBean;
import com.prilavan.model.AliBean;
import com.prilavan.model.PaidWordBean;
import com.prilavan.model.PayOrderDetailBean;
import com.prilavan.model.PayOrderGetBean;
import com.prilavan.model.RongBaoBean;
import com.prilavan.model.SongyaoCartListBean;
import com.prilavan.model.UserHuiyuanBean;
import com.prilavan.model.YaoFangInfoBean;
import com.prilavan.model.YaofangListBean;
import com.prilavan.model.faceBean.YiBaoBean;
import com.prilavan.utils.AddrListData;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.AddCallBackListener;
import com.prilavan.view.FinishProjectPopupWindows;
import com.prilavan.view.YaofangMendianDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class PayOrderActivity extends AppCompatActivity implements AddCallBackListener, Constant {

    /**
     * Minimum gap in milliseconds between two accepted clicks, checked separately for the pay
     * button and the popup's pay button. With the last accepted click at 10000, a click at 11500
     * is dropped (gap 1500), a click at 12000 is also dropped (gap equals the limit), and a click
     * at 12001 goes through.
     */
    public static final int MIN_CLICK_DELAY_TIME = 2000;

    @Bind(R.id.pay_order_txt_c_user)
    TextView pay_order_txt_c_user;
    @Bind(R.id.pay_order_txt_c_mobile)
    TextView pay_order_txt_c_mobile;
    @Bind(R.id.pay_order_txt_addr_id_1)
    TextView pay_order_txt_addr_id_1;
    @Bind(R.id.pay_order_txt_addr_id_2)
    TextView pay_order_txt_addr_id_2;
    @Bind(R.id.pay_order_txt_c_add)
    TextView pay_order_txt_c_add;
    @Bind(R.id.pay_order_txt_all_money)
    TextView pay_order_txt_all_money;
    @Bind(R.id.pay_order_con_r_1)
    RelativeLayout pay_order_con_r_1;
    @Bind(R.id.pay_order_con_r_2)
    RelativeLayout pay_order_con_r_2;
    @Bind(R.id.pay_order_btn_pay_order)
    Button pay_order_btn_pay_order;
    @Bind(R.id.pay_order_backTtn)
    ImageView pay_order_backTtn;
    @Bind(R.id.genlayout)
    RelativeLayout genlayout;
    @Bind(R.id.rl_yaofang_name)
    RelativeLayout rl_yaofang_name;
    @Bind(R.id.yaofang_content)
    TextView yaofang_content;
    @Bind(R.id.yaofang_content_id)
    EditText yaofang_content_id;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.sousuo)
    TextView sousuo;

    private RecyclerView mRecyclerView;
    private PayOrderAdapter adapter;
    /**
     * Rows for the adapter, one per product of every order, rebuilt on each getData. updateProduct
     * maps its pos argument to a row here to find the order id.
     */
    private List<PayOrderDetailBean> list;
    /**
     * Request map shared by getData, the transport request, getTotalJiFen, getYaoFang and
     * getjiFen. Each call replaces it, and the failure handlers read the field when they run, so
     * they report whichever map was stored last.
     */
    private Map<String, String> params;
    /**
     * Request map for the weixin, yibao, rongbao and zhifubao payment calls; parmaas below holds
     * the user lookup for the two points methods.
     */
    private Map<String, String> paramss;
    private Bundle bundle;
    /**
     * Last order response parsed by getData. It is replaced even when the response turns out to
     * have no orders.
     */
    private PayOrderGetBean bean;
    /**
     * Last row built by getData, that is the final product of the final order. updateProduct,
     * getJF and goZhiFu all work on this one row.
     */
    private PayOrderDetailBean detail;
    /**
     * bg is getData's running sum of transport cost and pay price; sssbg is the money total shown
     * on screen, and updateProduct recomputes it.
     */
    private BigDecimal bg, sssbg;
    private BigDecimal transport_costs;
    /**
     * Address passed in the "address" extra. When it is set, the pay button sends it instead of
     * the first order's stored address.
     */
    private AdressListBean.ValueBean addbean;
    private IWXAPI mWxApi;
    /**
     * Order ids of this payment, kept in SPUtils under "oids" so onResume and refresh can read
     * them back.
     */
    private String oids;
    private MySendReciver reciver;
    /**
     * Key of the chosen payment method, matched by the popup's pay button. goZhiFu sets it before
     * the popup shows, to "" in points mode; with "" no branch matches until a method is picked.
     */
    private String zhifu;
    private FinishProjectPopupWindows mFinishProjectPopupWindow;
    /**
     * Set in onCreate and used as the Toast context in goZhiFu.
     */
    public static PayOrderActivity instence;
    private TextView textview;
    private Map<String, String> parmaas;
    private PaidWordBean padiBean;
    private String type;
    private YaofangMendianDialog yaofangDialog;
    private YaofangListBean yaofangbean;
    private BigDecimal all_money;
    BigDecimal money_card_money = new BigDecimal(0);
    /**
     * Sent as yeepayOrder_info.moneycard in the yibao request.
     */
    String money_card_id = "";
    /**
     * contentList holds store titles and IDList holds their ids at the same index. getYaoFang
     * fills both, and both are handed to the store dialog.
     */
    private List<String> contentList = new ArrayList<>();
    private List<String> IDList = new ArrayList<>();
    /**
     * Mirrors the store id field through its text watcher and is "" when the field is empty. The
     * pay button and the search button skip their store requests while it is "".
     */
    private String yaofangid = "";
    private boolean isFirst = false;
    /**
     * Points value from getTotalJiFen, copied into every row as p_jifen. It is null if the
     * response has no "value" field.
     */
    private String jifen;
    /**
     * Points price. Any nonzero value switches the total and the popup to points. getData assigns
     * it only from orders with a positive points price, and updateProduct assigns it from its
     * argument.
     */
    private double integral_price = 0;
    /**
     * getData sets this from each order in turn, so the last order in the response decides it.
     */
    private boolean isJiFen = true;//订单是否为积分商城订单，true为积分商品订单
    /**
     * Snapshot of order ids and remarks from currentOrderList, taken again before each address or
     * transport use.
     */
    private List<Map<String, String>> orderList = new ArrayList<>();
    /**
     * Time of the last accepted pay-button click; lastClickTime further down plays the same role
     * for the popup's pay button.
     */
    private long lastClickTime1 = 0;
    private boolean isZX = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        StatusBarCompat.translucentStatusBar(this);
        instence = this;
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout, and must come before every use of the bound fields below.
        ButterKnife.bind(this);
        // Listens for the hide broadcast that closes the payment popup; onDestroy unregisters it.
        reciver = new MySendReciver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.dllo.broadcast.hide");
        registerReceiver(reciver, intentFilter);
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");


        // The store id field takes no focus and brings up no keyboard. Taps reach its click
        // listener instead. Its text changes only through setText from the dialog and from the
        // store lookup, and each change reaches the watcher below.
        yaofang_content_id.setFocusable(false);

        // getExtras must not be null here, and the "address" extra must be present, since it is
        // compared without a null check; any value not equal to "" is taken as the chosen address.
        bundle = getIntent().getExtras();

        if (!bundle.getSerializable("address").equals("")) {
            addbean = (AdressListBean.ValueBean) bundle.getSerializable("address");
        }

        // Saved to SPUtils here because onResume, which runs after onCreate, reads the ids back
        // from SPUtils rather than from the intent.
        if (bundle.get("oids") != null) {
            oids = getIntent().getStringExtra("oids");
            SPUtils.putString(PayOrderActivity.this, "oids", oids);
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.pay_order_1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One listener class serves every clickable view and dispatches on the view id.
        pay_order_con_r_1.setOnClickListener(new MyOnClickLister());
        pay_order_con_r_2.setOnClickListener(new MyOnClickLister());
        pay_order_btn_pay_order.setOnClickListener(new MyOnClickLister());
        rl_yaofang_name.setOnClickListener(new MyOnClickLister());
        sousuo.setOnClickListener(new MyOnClickLister());
        yaofang_content_id.setOnClickListener(new MyOnClickLister());


        pay_order_backTtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back also closes the address list screen when its static instance is set, so
                // both screens leave together.
                if (AddressList.instence != null) {
                    AddressList.instence.finish();
                }
                finish();
            }
        });

        yaofang_content_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, whitespace included, becomes the store id; empty text resets
                // it to "".
                if (s.toString().length() > 0 && s.toString() != null) {
                    yaofangid = s.toString();
                } else {
                    yaofangid = "";
                }
            }
        });


    }

    @Override
    public void setdata(List<SongyaoCartListBean.ShopcartListBean.ProductBean> prolist) {

    }

    /**
     * Called back by the adapter. It writes into detail, which is the last item built by getData.
     * A positive integralPrice shows points, divided by 10000 when above 10000, so 25000 shows
     * "2.50万享积分". Otherwise the order of row pos takes the new money and transport, and the
     * total sums every order's as getData does.
     */
    @Override
    public void updateProduct(String money, String transport_costs, String pos, double integralPrice) {
        detail.setO_money(money);
        detail.setP_panduan(integralPrice);
        detail.setTransport_costs(transport_costs);
        // money and transport_costs must parse as numbers; both pass through double before
        // becoming BigDecimal.
        BigDecimal mone = new BigDecimal(Double.valueOf(money));
        BigDecimal transport_costss = new BigDecimal(Double.valueOf(transport_costs));
        integral_price = integralPrice;
        // The check reads the value just stored from integralPrice, so the row's earlier points
        // state plays no part.
        if (detail.getP_panduan() > 0) {
            //更新支付积分数
            if (integral_price > 10000) {
                pay_order_txt_all_money.setText(new DecimalFormat("#0.00").format(integral_price / 10000) + "万享积分");

            } else {
                pay_order_txt_all_money.setText(new DecimalFormat("#0.00").format(integral_price) + "享积分");

            }
        } else {
            // pos is the row index as a string. The oid of that row picks the order, and every
            // order whose zid matches gets the new pay price and transport cost.
            String oid = list.get(Integer.parseInt(pos)).getOid();
            sssbg = new BigDecimal("0");
            // Example: order A (pay 100, transport 5) and order B (pay 50, transport 0), with A's
            // row changed to 80 and 5, give 5+80+0+50 = 135, shown as "¥135.00".
            for (PayOrderGetBean.ListBean order : bean.getList()) {
                if (order.getOrder_info().getZid().equals(oid)) {
                    order.getOrder_info().setPay_price(mone.doubleValue());
                    order.getOrder_info().setTransport_costs(transport_costss.doubleValue());
                }
                sssbg = sssbg.add(new BigDecimal(order.getOrder_info().getTransport_costs())).add(new BigDecimal(order.getOrder_info().getPay_price()));
            }
            pay_order_txt_all_money.setText("¥" + new DecimalFormat("#0.00").format(sssbg));
        }
    }

    @Override
    public void refresh(String oids) {
        // The argument is not used. The ids are read back from SPUtils and the whole order list is
        // fetched again.
        this.oids = SPUtils.getString(PayOrderActivity.this, "oids", "");
        getData(this.oids);
    }

    @Override
    public void getJF(String str) {
        // Stores the points text on the last row only, the one that detail points to.
        detail.setP_jifen(str);
    }

    /**
     * Registered in onCreate for the hide action and unregistered in onDestroy.
     */
    class MySendReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes the payment popup when the hide action arrives with extra "hide" set to "1";
            // a broadcast without the extra is ignored.
            if ("1".equals(intent.getStringExtra("hide"))) {
                // Expects goZhiFu to have created the popup before this broadcast arrives.
                mFinishProjectPopupWindow.dismiss();
            }
        }
    }

    /**
     * goZhiFu also hands an instance to the payment popup. iv_close, zhifu_btn and the rb_ ids are
     * not among the screen's bound views.
     */
    class MyOnClickLister implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_close:
                    mFinishProjectPopupWindow.dismiss();
                    break;

                case R.id.rl_yaofang_name:
                    // A new dialog is built on each tap from the current lists and from the
                    // current label and id.
                    yaofangDialog = new YaofangMendianDialog(PayOrderActivity.this, contentList, IDList, yaofang_content.getText().toString(), yaofang_content_id.getText().toString());
                    WindowManager.LayoutParams wl = yaofangDialog.getWindow().getAttributes();
//以下这两句是设置dialog的位置
                    wl.x = 0;//x小于0左移，大于0右移
                    wl.y = getWindowManager().getDefaultDisplay().getHeight();//y小于0上移，大于0下移
//以下这两句是设置dialog的大小
                    wl.width = WindowManager.LayoutParams.MATCH_PARENT;//设置dialog的宽为屏幕的宽
                    wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
//上述设置的x，y，w，h都是像素
                    yaofangDialog.onWindowAttributesChanged(wl);
                    yaofangDialog.setCanceledOnTouchOutside(true);
                    yaofangDialog.show();

                    // The listener is set after show. A pick writes the label as "id--title", then
                    // the id field and the name.
                    yaofangDialog.setTimeDialogListener(new YaofangMendianDialog.OnTimeDialogListener() {
                        @Override
                        public void onClick(String content, String content_id) {
                            yaofang_content.setText(content_id + "--" + content);
                            // This setText fires the text watcher, which is how the pick reaches
                            // yaofangid.
                            yaofang_content_id.setText(content_id);
                            name.setText(content);
                            yaofangDialog.dismiss();
                        }
                    });
                    break;

                case R.id.pay_order_con_r_1:
                case R.id.pay_order_con_r_2:
                    //进入收货人列表
                    Intent intent = new Intent(PayOrderActivity.this, AddressList.class);

                    //清空收货人信息
                    AddrListData.setConsignee("");
                    AddrListData.setConsignee_address("");
                    AddrListData.setConsignee_area("");
                    AddrListData.setConsignee_tel("");

                    // Hands the payment context to the address list through AddrListData: type
                    // "pay", the order ids and the current orders with their remarks.
                    AddrListData.setType("pay");
                    AddrListData.setOids(oids);
                    // currentOrderList reads bean, so this step needs getData to have loaded the
                    // orders first.
                    orderList = currentOrderList();
                    AddrListData.setOrderList(orderList);

                    intent.putExtra("type", "2");
                    startActivity(intent);
                    break;
                case R.id.pay_order_btn_pay_order:
                    //跳转支付页面

                    long currentTimeMillis1 = Calendar.getInstance().getTimeInMillis();
                    // 防止快速点击
                    if (currentTimeMillis1 - lastClickTime1 <= MIN_CLICK_DELAY_TIME) {
                        return;
                    }
                    lastClickTime1 = currentTimeMillis1;

                    // con_r_1 is hidden only when getData found a consignee on the first order.
                    // Otherwise the user is asked to enter consignee details and nothing is sent.
                    if (pay_order_con_r_1.getVisibility() == View.GONE) {
                        // The chosen store is sent with the orders before the payment sheet.
                        if (!yaofangid.equals(""))
                            sendYaofangId(yaofangid);
                        // The store request above is not awaited; this transport request goes out
                        // right after it.
                        params = new HashMap<>();
                        params.put("key_id", "YOUR_KEY_ID");
                        params.put("key_secret", "YOUR_KEY_SECRET");

                        Map<String, Object> map = new HashMap<String, Object>();
                        orderList = currentOrderList();
                        // An address picked from the list takes priority over the one stored on
                        // the order. It is sent to getOrderTransportCost.html together with the
                        // rows' remarks as they are now.
                        if (addbean != null) {
                            map.put("consignee", addbean.getConsignee());
                            map.put("consignee_area", addbean.getArea_code());
                            // The zip code is always sent empty.
                            map.put("consignee_zip", "");
                            map.put("consignee_address", addbean.getAddress());
                            map.put("consignee_tel", addbean.getMobile());
                            map.put("order_list", orderList);
                            params.put("info", JSONObject.toJSON(map).toString());
                            // A picked address goes to getOrderTransportCost.html; the stored
                            // address goes to ORDERTRANSPORT below.
                            MyOkHttp.get().post(PayOrderActivity.this, ConstantsUtils.BaseURL + "getOrderTransportCost.html", params, new RawResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, String response) {
                                    // Any successful HTTP response opens the payment popup; the
                                    // response body is not read.
                                    goZhiFu();
                                }

                                @Override
                                public void onFailure(int statusCode, String error_msg) {
                                    SendErrorMessage.sendMessage(PayOrderActivity.this,error_msg+statusCode, ConstantsUtils.BaseURL + "getOrderTransportCost.html", params);
                                    Log.e("TAG", error_msg.toString());
                                }
                            });
                            // Leaves the switch so that the request after the if-else, which is
                            // meant for the stored address, is not sent as well.
                            break;
                        } else {
                            // Without a picked address, the first order's address is used for all
                            // orders.
                            map.put("consignee", bean.getList().get(0).getAddress_info().getConsignee());
                            map.put("consignee_area", bean.getList().get(0).getAddress_info().getArea_code());
                            map.put("consignee_zip", "");
                            map.put("consignee_address", bean.getList().get(0).getAddress_info().getAddress());
                            map.put("consignee_tel", bean.getList().get(0).getAddress_info().getMobile());
                        }
                        map.put("order_list", orderList);
                        params.put("info", JSONObject.toJSON(map).toString());
                        MyOkHttp.get().post(PayOrderActivity.this, ConstantsUtils.ORDERTRANSPORT, params, new RawResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, String response) {
                                goZhiFu();
                            }

                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                SendErrorMessage.sendMessage(PayOrderActivity.this,error_msg+statusCode, ConstantsUtils.ORDERTRANSPORT, params);
                                Log.e("TAG", error_msg.toString());
                            }
                        });
                    } else {
                        Toast.makeText(PayOrderActivity.this, "输入收货人信息", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Looks up the store id and fills the label, id field and name from the first
                // match.
                case R.id.sousuo:

                    if (!yaofangid.equals(""))
                        getyaofangId(yaofangid);

                    break;

                // Pay button inside the popup. It has its own click timestamp, lastClickTime,
                // separate from the screen's pay button.
                case R.id.zhifu_btn:
                    //去支付
                    long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                    // 防止快速点击
                    if (currentTimeMillis - lastClickTime <= MIN_CLICK_DELAY_TIME) {
                        return;
                    }
                    lastClickTime = currentTimeMillis;

                    // zhifu is set by goZhiFu and by the rb_ cases. With "" no branch runs and the
                    // popup just closes.
                    if (zhifu.equals("weixin")) {
                        //获取微信
                        paramss = new HashMap<>();
                        paramss.put("key_id", "YOUR_KEY_ID");
                        paramss.put("key_secret", "YOUR_KEY_SECRET");
                        // weixin and zhifubao both use joinAliPayOrder.html; the weixin request
                        // differs only by frpCode WEIXIN_APP.
                        paramss.put("joinPayOrder_info.oids", oids);
                        paramss.put("joinPayOrder_info.moneycard", "");
                        paramss.put("joinPayOrder_info.frpCode", "WEIXIN_APP");
                        MyOkHttp.get().post(PayOrderActivity.this, ConstantsUtils.BaseURL + "joinAliPayOrder.html", paramss, new RawResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                SendErrorMessage.sendMessage(PayOrderActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL + "joinAliPayOrder.html", paramss);
                                Log.e("TAG", error_msg.toString());
                            }

                            @Override
                            public void onSuccess(int statusCode, String response) {
                                Log.d("MyOnClickLister", response.toString());
                                AliBean weiXinBean = JSONObject.parseObject(response.toString(), AliBean.class);
                                // Only key "0" opens the web payment screen with src and payId;
                                // any other key shows a failure toast.
                                if (weiXinBean.getKey().equals("0")) {
                                    Intent intent = new Intent(PayOrderActivity.this, AliWebActivity.class);
                                    intent.putExtra("url", weiXinBean.getSrc());
                                    intent.putExtra("payId", weiXinBean.getPayId());
                                    intent.putExtra("where", "shangcheng");
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(PayOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else if (zhifu.equals("yibao")) {
                        paramss = new HashMap<>();
                        paramss.put("key_id", "YOUR_KEY_ID");
                        paramss.put("key_secret", "YOUR_KEY_SECRET");
                        paramss.put("orderid", oids);
                        // yibao is the only method that sends money_card_id.
                        paramss.put("yeepayOrder_info.moneycard", money_card_id);
                        MyOkHttp.get().post(PayOrderActivity.this, ConstantsUtils.ZHIFU, paramss, new RawResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                SendErrorMessage.sendMessage(PayOrderActivity.this, error_msg + statusCode, ConstantsUtils.ZHIFU, paramss);
                                Log.e("TAG", error_msg.toString());
                            }

                            @Override
                            public void onSuccess(int statusCode, String response) {
                                // There is no key check here: the returned url opens in the web
                                // view and this screen finishes.
                                YiBaoBean yiBaoBean = JSONObject.parseObject(response.toString(), YiBaoBean.class);

                                Intent i = new Intent(PayOrderActivity.this, WebViewActivity.class);
                                i.putExtra("url", yiBaoBean.getUrl());
                                i.putExtra("type", "sh");
                                startActivity(i);
                                finish();
                            }
                        });
                    } else if (zhifu.equals("rongbao")) {
                        paramss = new HashMap<>();
                        paramss.put("key_id", "YOUR_KEY_ID");
                        paramss.put("key_secret", "YOUR_KEY_SECRET");
                        paramss.put("orderid", oids);
                        MyOkHttp.get().post(PayOrderActivity.this, ConstantsUtils.RONGBAOZHIFU, paramss, new RawResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                SendErrorMessage.sendMessage(PayOrderActivity.this, error_msg + statusCode, ConstantsUtils.RONGBAOZHIFU, paramss);
                                Log.e("TAG", error_msg.toString());
                            }

                            @Override
                            public void onSuccess(int statusCode, String response) {
                                // Same flow as yibao, without the money card id.
                                RongBaoBean rongBaoBean = JSONObject.parseObject(response.toString(), RongBaoBean.class);

                                Intent i = new Intent(PayOrderActivity.this, WebViewActivity.class);
                                i.putExtra("url", rongBaoBean.getUrl());
                                i.putExtra("type", "sh");
                                startActivity(i);
                                finish();
                            }
                        });
                    } else if (zhifu.equals("jifen")) {
                        parmaas = new HashMap<>();
                        parmaas.put("key_id", "YOUR_KEY_ID");
                        parmaas.put("key_secret", "YOUR_KEY_SECRET");
                        // Looks the user up by the id kept in SPUtils to see whether a payment
                        // password exists.
                        parmaas.put("mh_user.zid", SPUtils.getString(PayOrderActivity.this, "userID", ""));
                        String url = ConstantsUtils.BaseURL + "userInfoSelectJson.html";
                        MyOkHttp.get().post(PayOrderActivity.this, url, parmaas, new RawResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, String response) {
                                padiBean = JSONObject.parseObject(response.toString(), PaidWordBean.class);
                                if (padiBean.getKey().equals("0")) {
                                    // A null or empty password2 sends the user to set a payment
                                    // password first. A key other than "0" does nothing.
                                    if (padiBean.getUser().getPassword2() == null || padiBean.getUser().getPassword2().equals("")) {
                                        type = "无";
                                        Toast.makeText(PayOrderActivity.this, "请设置支付密码", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(PayOrderActivity.this, ChangePayPSDActivity.class);
                                        intent.putExtra("type", type);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(PayOrderActivity.this, WolletPassWordActivity.class);
                                        intent.putExtra("type", "消费");
                                        intent.putExtra("content", "请输入支付密码，以验证身份");
                                        // The consumption flow gets the ids as "oids"; jifen2
                                        // below passes them as "orderID", together with a title.
                                        intent.putExtra("oids", oids);
                                        startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                SendErrorMessage.sendMessage(PayOrderActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL + "userInfoSelectJson.html", parmaas);
                                Log.e("TAG", error_msg.toString());
                            }
                        });

                    } else if (zhifu.equals("jifen2")) {
                        // Same password check as jifen, for points-shop goods.
                        parmaas = new HashMap<>();
                        parmaas.put("key_id", "YOUR_KEY_ID");
                        parmaas.put("key_secret", "YOUR_KEY_SECRET");
                        parmaas.put("mh_user.zid", SPUtils.getString(PayOrderActivity.this, "userID", ""));
                        String url = ConstantsUtils.BaseURL + "userInfoSelectJson.html";
                        MyOkHttp.get().post(PayOrderActivity.this, url, parmaas, new RawResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, String response) {
                                Log.d("PhoneActivity", response.toString());
                                padiBean = JSONObject.parseObject(response.toString(), PaidWordBean.class);
                                if (padiBean.getKey().equals("0")) {
                                    if (padiBean.getUser().getPassword2() == null || padiBean.getUser().getPassword2().equals("")) {
                                        type = "无";
                                        Toast.makeText(PayOrderActivity.this, "请设置支付密码", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(PayOrderActivity.this, ChangePayPSDActivity.class);
                                        intent.putExtra("type", type);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(PayOrderActivity.this, WolletPassWordActivity.class);
                                        intent.putExtra("type", "享积分商品");
                                        intent.putExtra("content", "请输入支付密码，以验证身份");
                                        intent.putExtra("orderID", oids);
                                        intent.putExtra("title", "商品支付");
                                        startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                SendErrorMessage.sendMessage(PayOrderActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL + "userInfoSelectJson.html", parmaas);
                                Log.e("TAG", error_msg.toString());
                            }
                        });
                    } else if (zhifu.equals("zhifubao")) {
                        //获取支付宝
                        paramss = new HashMap<>();
                        paramss.put("key_id", "YOUR_KEY_ID");
                        paramss.put("key_secret", "YOUR_KEY_SECRET");
                        paramss.put("joinPayOrder_info.oids", oids);
                        paramss.put("joinPayOrder_info.moneycard", "");
                        MyOkHttp.get().post(PayOrderActivity.this, ConstantsUtils.BaseURL + "joinAliPayOrder.html", paramss, new RawResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                SendErrorMessage.sendMessage(PayOrderActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL + "joinAliPayOrder.html", paramss);
                                Log.e("TAG", error_msg.toString());
                            }

                            @Override
                            public void onSuccess(int statusCode, String response) {
                                Log.d("MyOnClickLister", response.toString());
                                AliBean aliBean = JSONObject.parseObject(response.toString(), AliBean.class);
                                if (aliBean.getKey().equals("0")) {
                                    Intent intent = new Intent(PayOrderActivity.this, AliWebActivity.class);
                                    intent.putExtra("url", aliBean.getSrc());
                                    intent.putExtra("payId", aliBean.getPayId());
                                    intent.putExtra("where", "shangcheng");
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(PayOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                    // Runs right after the request is queued, for every method, without waiting
                    // for the answer.
                    mFinishProjectPopupWindow.dismiss();
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
// 隐藏软键盘
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    break;

                // Each rb_ case records the method for zhifu_btn and tells the popup which one to
                // mark.
                case R.id.rb_weixin:
                    zhifu = "weixin";
                    mFinishProjectPopupWindow.setChoose("weixin");
                    break;

                case R.id.rb_zhifubao:
                    zhifu = "zhifubao";
                    mFinishProjectPopupWindow.setChoose("zhifubao");
                    break;
                case R.id.rb_jifen:
                    zhifu = "jifen";
                    mFinishProjectPopupWindow.setChoose("jifen");
                    break;

                case R.id.rb_jifen2:
                    zhifu = "jifen2";
                    mFinishProjectPopupWindow.setChoose("jifen2");
                    break;

                case R.id.rb_yibao:
                    zhifu = "yibao";
                    mFinishProjectPopupWindow.setChoose("yibao");
                    break;

                case R.id.rb_rongbao:
                    zhifu = "rongbao";
                    mFinishProjectPopupWindow.setChoose("rongbao");
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(reciver);
    }


    /**
     * Each entry pairs an order id with its remarks as the rows hold them now, the shape sent as
     * order_list in the transport request.
     */
    private List<Map<String, String>> currentOrderList() {
        List<Map<String, String>> orders = new ArrayList<>();
        // Reads bean, so getData must have loaded it. Entries follow the order of the response's
        // list.
        for (int i = 0; i < bean.getList().size(); i++) {
            Map<String, String> param = new HashMap<>();
            param.put("order_id", bean.getList().get(i).getOrder_info().getZid());
            param.put("remarks", bean.getList().get(i).getOrder_info().getRemarks());
            orders.add(param);
        }
        return orders;
    }

    /**
     * 订单获取数据
     */

    public void getData(final String id) {

        // Replaces the shared params map that the failure handler reports.
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("order_ids", id);
        params.put("info", JSONObject.toJSON(map).toString());
        MyOkHttp.get().post(PayOrderActivity.this, ConstantsUtils.GETORDERINFOBYIDS, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.d("PayOrderActivity", response.toString());
                // bean is replaced before the emptiness check. An empty response therefore still
                // overwrites the previous bean, while the screen stays as it was.
                bean = JSONObject.parseObject(response.toString(), PayOrderGetBean.class);
                if (bean == null || bean.getList() == null || bean.getList().isEmpty()) {
                    return;
                }

                // Only the first order's distribution type is read. Any value other than "0", null
                // included, sets isZX.
                if ("0".equals(bean.getList().get(0).getOrder_info().getDistribution_order_type())) {
                    isZX = false;
                } else {
                    isZX = true;
                }

                // Key "0" gates the address area and the store list. The rows and total below are
                // built for any key.
                if (bean != null && "0".equals(bean.getKey())) {
                    // A non-blank consignee on the first order shows con_r_2, filled from that
                    // order, and hides con_r_1; this is the state the pay button checks.
                    if (bean.getList() != null && bean.getList().size() != 0 && bean.getList().get(0).getAddress_info() != null && bean.getList().get(0).getAddress_info().getConsignee() != null && !"".equals(bean.getList().get(0).getAddress_info().getConsignee().trim())) {
                        pay_order_con_r_2.setBackgroundColor(Color.parseColor("#fcf9F0"));
                        pay_order_txt_c_user.setText(bean.getList().get(0).getAddress_info().getConsignee());
                        pay_order_txt_c_mobile.setText(bean.getList().get(0).getAddress_info().getMobile());
                        // The summary line joins the area name and the street address with no
                        // separator.
                        pay_order_txt_c_add.setText(bean.getList().get(0).getAddress_info().getArea_name() + bean.getList().get(0).getAddress_info().getAddress());
                        pay_order_txt_addr_id_1.setText(bean.getList().get(0).getAddress_info().getArea_name());
                        pay_order_txt_addr_id_2.setText(bean.getList().get(0).getAddress_info().getConsignee_address());
                        pay_order_con_r_2.setVisibility(View.VISIBLE);
                        pay_order_con_r_1.setVisibility(View.GONE);
                    } else {
                        pay_order_con_r_1.setVisibility(View.VISIBLE);
                        pay_order_con_r_1.setBackgroundColor(Color.parseColor("#fcf9F0"));
                        pay_order_con_r_2.setVisibility(View.GONE);
                    }
                    // The pharmacies near the order's store fill the store dialog once.
                    if (contentList.isEmpty()) {
                        getYaoFang(bean.getList().get(0).getOrder_info().getShop_no());
                    }
                }
                // Rows and running sum restart on each call, so rows from an earlier response
                // never stay behind.
                list = new ArrayList<PayOrderDetailBean>();
                bg = new BigDecimal("0");
                // Each order adds one row per product. detail is reassigned per row, so it ends at
                // the final product of the final order.
                for (int j = 0; j < bean.getList().size(); j++) {
                    if (bean.getList().get(j).getOrder_info().getIntegral_price() == 0) {
                        isJiFen = false;
                    } else {
                        isJiFen = true;
                    }
                    for (int i = 0; i < bean.getList().get(j).getOrder_detail_info().size(); i++) {
                        detail = new PayOrderDetailBean();
                        detail.setOid(bean.getList().get(j).getOrder_info().getZid());
                        transport_costs = new BigDecimal(bean.getList().get(j).getOrder_info().getTransport_costs()); //全局变量
                        BigDecimal mymoney = new BigDecimal(bean.getList().get(j).getOrder_info().getProduct_price());
                        BigDecimal priceing = new BigDecimal(bean.getList().get(j).getOrder_info().getPay_price());
                        // Transport cost and pay_price are added once per order, at that
                        // order's last detail item, so sssbg sums both over all orders. For a
                        // single order with transport_costs 5 and pay_price 100, sssbg ends at 105
                        // and the total shows "¥105.00".
                        if (bean.getList().get(j).getOrder_detail_info().size() - 1 == i) {

                            bg = bg.add(transport_costs).add(priceing);
                            sssbg = bg;
                        }
                        if ("1".equals(bean.getList().get(j).getOrder_info().getOrder_type())) {
                            money_card_money = priceing;
                        }
                        // Money fields become two-decimal strings with no grouping, so 5 shows as
                        // "5.00" and 1234.5 as "1234.50".
                        detail.setTransport_costs(new DecimalFormat("#0.00").format(new BigDecimal(bean.getList().get(j).getOrder_info().getTransport_costs())));
                        detail.setO_money(new DecimalFormat("#0.00").format(mymoney));
                        detail.setP_img(bean.getList().get(j).getOrder_detail_info().get(i).getUrl());
                        detail.setZid(bean.getList().get(j).getOrder_detail_info().get(i).getZid());
                        detail.setP_name(bean.getList().get(j).getOrder_detail_info().get(i).getProduct_title());
                        detail.setP_panduan(bean.getList().get(j).getOrder_info().getIntegral_price());
                        // Every row gets the same jifen from getTotalJiFen.
                        detail.setP_jifen(jifen);
                        detail.setP_cnt(bean.getList().get(j).getOrder_detail_info().get(i).getQuantity() + "");
                        detail.setP_price(new DecimalFormat("#0.00").format(new BigDecimal(bean.getList().get(j).getOrder_detail_info().get(i).getPay_price())));
                        // A positive points price marks the row and sets integral_price; when
                        // several orders have one, the last one wins.
                        if (bean.getList().get(j).getOrder_info().getIntegral_price() > 0) {
                            integral_price = bean.getList().get(j).getOrder_info().getIntegral_price();
                            detail.setIsjifen(true);
                        } else {
                            detail.setIsjifen(false);
                        }

                        list.add(detail);
                    }
                }

                // Points are shown unscaled here, so 25000 shows as "25000.00享积分", while
                // updateProduct would show "2.50万享积分".
                if (integral_price == 0) {
                    pay_order_txt_all_money.setText("¥" + new DecimalFormat("#0.00").format(sssbg));
                } else {
                    // 显示积分数
                    pay_order_txt_all_money.setText(new DecimalFormat("#0.00").format(integral_price) + "享积分");
                }


                // The adapter is created once and gets this activity as its callback. Later calls
                // hand it the new rows and response.
                if (adapter == null) {
                    adapter = new PayOrderAdapter(PayOrderActivity.this, list, bean);
                    adapter.AddCallBackListener(PayOrderActivity.this);
                    mRecyclerView.setAdapter(adapter);
                } else {
                    adapter.setData(list, bean);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The failure report appends the status code to the message and includes the
                // request map.
                SendErrorMessage.sendMessage(PayOrderActivity.this, error_msg + statusCode, ConstantsUtils.GETORDERINFOBYIDS, params);
                Log.e("TAG", error_msg.toString());
            }
        });

    }

    /**
     * Time of the last accepted tap on the popup's pay button, kept apart from lastClickTime1.
     */
    private long lastClickTime = 0;

    /**
     * 弹出支付窗口
     */

    public void goZhiFu() {

        // Points mode needs a positive points price and a last order that is a points order. The
        // popup then gets the last row's money and the points, and no method is preselected.
        if (integral_price > 0 && isJiFen) {
            //积分支付显示
            zhifu = "";
            mFinishProjectPopupWindow = new FinishProjectPopupWindows(this, detail.getO_money(), new MyOnClickLister(), new DecimalFormat("0.00").format(integral_price), true);
        } else {
            if (!("".equals(pay_order_txt_all_money))) {
                if (integral_price == 0) {
                    // The total text has the form "¥123.45" whenever integral_price is 0, so
                    // splitting on "¥" and taking index 1 yields "123.45".
                    mFinishProjectPopupWindow = new FinishProjectPopupWindows(this, pay_order_txt_all_money.getText().toString().split("¥")[1], new MyOnClickLister());
                } else {
                    // A points price on a last order that is not a points order opens the mixed
                    // popup with the money total sssbg and the points.
                    mFinishProjectPopupWindow = new FinishProjectPopupWindows(this, false, new DecimalFormat("#0.00").format(sssbg), new DecimalFormat("0.00").format(integral_price), new MyOnClickLister());
                }
                // Both money popups start with rongbao chosen.
                zhifu = "rongbao";
                mFinishProjectPopupWindow.setChoose("rongbao");
            } else {
                Toast.makeText(instence, "未知错误，价格为空", Toast.LENGTH_SHORT).show();
                mFinishProjectPopupWindow.dismiss();
            }
        }


        // The popup is shown at the bottom centre of the window that holds genlayout. getjiFen
        // then fills in balance and points once its answer arrives.
        mFinishProjectPopupWindow.showAtLocation((View) findViewById(R.id.genlayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //弹出积分数
        getjiFen();


    }

    /**
     * 获取总积分数
     */

    public void getTotalJiFen(final String oids) {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // The ids go in raw as info, unlike getData, which wraps them in JSON as order_ids.
        params.put("info", oids);

        MyOkHttp.get().post(this, ConstantsUtils.ORDERJIFEN, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject json = JSON.parseObject(response.toString());

                // jifen must be stored before getData runs, because getData copies it into each
                // row. On failure getData is not called and the rows are not refreshed.
                jifen = json.getString("value");

                getData(oids);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(PayOrderActivity.this, error_msg + statusCode, ConstantsUtils.ORDERJIFEN, params);
                Log.e("TAG", error_msg.toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate and on every return to the screen, reloading the orders each time
        // through getTotalJiFen and getData.
        oids = SPUtils.getString(PayOrderActivity.this, "oids", "");
        getTotalJiFen(oids);
    }

    /**
     * 请求药房列表
     */


    public void getYaoFang(String pharmacy_id_new) {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // getData passes the first order's shop number, which is sent here as info.
        params.put("info", pharmacy_id_new);
        MyOkHttp.get().post(this, ConstantsUtils.GETAREACODE, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                yaofangbean = JSONObject.parseObject(response.toString(), YaofangListBean.class);
                // Titles and ids are appended in step, so one index names one store. An empty
                // answer leaves contentList empty, and the next getData asks again.
                for (int i = 0; i < yaofangbean.getList().size(); i++) {
                    contentList.add(yaofangbean.getList().get(i).getTitle());
                    IDList.add(yaofangbean.getList().get(i).getPharmacy_id_new());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Failures are only logged.
                Log.e("TAG", error_msg.toString());
            }
        });


    }

    /**
     * 提交药房门店编号
     */

    public void sendYaofangId(String shop_no) {
        // A local map, so the shared params field and the failure reports that read it are not
        // affected.
        Map<String, String> params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // All order ids of this payment are sent with the chosen store number.
        params.put("order_id", oids);
        params.put("mh_order_info.shop_no", shop_no);
        MyOkHttp.get().post(this, ConstantsUtils.GETYAOFANGCODE, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject json = JSON.parseObject(response.toString());
                int key = json.getIntValue("key");
                // Key 0 passes silently; any other key shows the server's "value" text.
                if (key != 0) {
                    Toast.makeText(PayOrderActivity.this, json.getString("value"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.e("TAG", error_msg.toString());
                Toast.makeText(PayOrderActivity.this, "门店提交失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 获取药房ID
     */

    public void getyaofangId(String shop_no) {
        // Only the first match is used. A null list shows a not-found toast, and a non-zero key
        // shows the message from the "value" field.
        Map<String, String> params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", shop_no);
        // Same endpoint as sendYaofangId, but with the store id as info instead of an order and
        // store pair.
        MyOkHttp.get().post(this, ConstantsUtils.GETYAOFANGCODE, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject json = JSON.parseObject(response.toString());
                int key = json.getIntValue("key");
                if (key == 0) {
                    YaoFangInfoBean yaoFangInfoBean = JSONObject.parseObject(response.toString(), YaoFangInfoBean.class);

                    if (yaoFangInfoBean.getList() != null) {
                        yaofang_content.setText(yaoFangInfoBean.getList().get(0).getPharmacy_id_new() + "--" + yaoFangInfoBean.getList().get(0).getTitle());
                        yaofang_content_id.setText(yaoFangInfoBean.getList().get(0).getPharmacy_id_new());
                        name.setText(yaoFangInfoBean.getList().get(0).getTitle());
                    } else {
                        Toast.makeText(PayOrderActivity.this, "没有找到相应的门店", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PayOrderActivity.this, json.getString("value"), Toast.LENGTH_SHORT).show();
                }

            }

            // Failures are dropped with no log or message.
            @Override
            public void onFailure(int statusCode, String error_msg) {
            }
        });

    }

    /**
     * Fills the open payment popup with the user's balance and, in points mode, the user's points.
     * It must run after goZhiFu has created the popup, which goZhiFu ensures by calling it last.
     */
    public void getjiFen() {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // The user id kept in SPUtils is sent as info.
        params.put("info", SPUtils.getString(PayOrderActivity.this, "userID", ""));
        MyOkHttp.get().post(this, ConstantsUtils.GETHUIYUAN, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject json = JSON.parseObject(response.toString());

                int key = json.getIntValue("key");
                if (key == 0) {
                    // Parsed a second time as a typed bean only after the key check passes.
                    UserHuiyuanBean userHuiyuanBean = JSONObject.parseObject(response.toString(), UserHuiyuanBean.class);
                    //余额
                    if (0.00 != userHuiyuanBean.getCenter().getDianzi()) {
                        // Only a nonzero balance is passed to the popup and shown.
                        mFinishProjectPopupWindow.setMoneys(userHuiyuanBean.getCenter().getDianzi());
                        mFinishProjectPopupWindow.setShow();
                    }

                    //积分
                    if (integral_price > 0 && isJiFen) {
                        // Same points-mode test as goZhiFu, so points appear only in the popup
                        // built for points.
                        mFinishProjectPopupWindow.setJiFens(userHuiyuanBean.getCenter().getJifen());
                        mFinishProjectPopupWindow.setJiFen();
                    }


                } else {
                    // A key other than 0 shows the server's "value" text and leaves the popup
                    // unchanged.
                    Toast.makeText(PayOrderActivity.this, json.getString("value"), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(PayOrderActivity.this, error_msg + statusCode, ConstantsUtils.GETHUIYUAN, params);
                Log.e("TAG", error_msg.toString());
            }
        });
    }

}
