/*
 * Shows the details of one product, chosen by the product_id extra, and starts either a paid
 * purchase or a points exchange for it. onCreate binds the views, registers with the WeChat SDK,
 * reads the extras, loads the product from the server into the views and wires the two buttons.
 * When the where extra is 1, confirming the dialog creates an order and opens a payment popup;
 * MyOnClickLister records the chosen method in zhifu and, on the pay button, calls that method's
 * endpoint and hands off to a web page, the WeChat app or the password screen. Any other where
 * value goes through JifenPay, which checks for a payment password before the exchange. The
 * request maps, bean, orderID, zhifu and the popup are fields shared between these asynchronous
 * callbacks.
 */
package com.prilavan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.mywollet.WolletPassWordActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.AliBean;
import com.prilavan.model.CreateOrderBean;
import com.prilavan.model.PaidWordBean;
import com.prilavan.model.PayBean;
import com.prilavan.model.PointsAllContentBean;
import com.prilavan.model.RongBaoBean;
import com.prilavan.model.UserHuiyuanBean;
import com.prilavan.model.WXZhiFuBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PreferencesUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.FinishProjectPopupWindows;
import com.prilavan.view.songyao.CustomDialog;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 * State lives in fields rather than locals because the network callbacks and the popup listener
 * read it after the method that set it has returned.
 */
public class PointsAllContentActivity extends AppCompatActivity {

    /**
     * Refers to the live activity from onCreate until onDestroy, and is null outside that span.
     */
    public static PointsAllContentActivity instence;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.all_content_img)
    ImageView all_content_img;
    @Bind(R.id.all_content_introduction)
    TextView all_content_introduction;
    @Bind(R.id.all_content_where_title)
    TextView all_content_where_title;
    @Bind(R.id.all_content_where)
    TextView all_content_where;
    @Bind(R.id.all_content_date)
    TextView all_content_date;
    @Bind(R.id.all_content_hint)
    TextView all_content_hint;
    @Bind(R.id.all_content_money)
    TextView all_content_money;
    @Bind(R.id.next)
    TextView next;
    /**
     * Holds the last user record fetched by any password check; only its key and password2 are
     * read.
     */
    private PaidWordBean padiBean;
    private String type;
    /**
     * Created and registered in onCreate; only the WeChat branch of the pay button uses it.
     */
    private IWXAPI mWxApi;
    /**
     * Order id from the create-order response. Every payment branch sends it, so a payment only
     * makes sense after an order has been created successfully.
     */
    private String orderID;
    /**
     * Payment method key. It is set to rongbao when the popup opens and replaced by each method
     * button. The pay button dispatches on it by string comparison.
     */
    private String zhifu;
    /**
     * A new popup is built for each successful order, and both MyOnClickLister and getMoney act on
     * the newest one.
     */
    private FinishProjectPopupWindows mFinishProjectPopupWindow;
    private CreateOrderBean createOrderBean;
    private String productID;
    /**
     * params, paramss and parmaas are rebuilt before each request and kept as fields, so that the
     * matching onFailure can pass that map to SendErrorMessage.
     */
    private Map<String, String> parmaas;
    private String name;
    private CustomDialog dialog;
    /**
     * Product details from getData; only the first list entry is ever read. It stays null until
     * that request succeeds, which the purchase dialog checks.
     */
    private PointsAllContentBean bean;
    /**
     * Comes from the where extra and defaults to 0. The value 1 selects the order-and-pay path in
     * goCharge and the yuan price text in getData; any other value selects JifenPay and the
     * points-only price text.
     */
    private int where;
    /**
     * Time in milliseconds of the last pay-button press that was accepted; together with
     * MIN_CLICK_DELAY_TIME it drops presses that come less than 2000 ms apart.
     */
    private long lastClickTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 2000;
    private Map<String, String> paramss;
    private Map<String, String> params;

    /**
     * Order matters here. The views must be bound before initView sets the title, and initView
     * must read product_id and where before getData sends the id and formats the price.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_points_all_content);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        instence = this;
        // The SDK handle is created before registration, and both use the same app id.
        mWxApi = WXAPIFactory.createWXAPI(
                this, "YOUR_WX_APP_ID", true);
        // 将应用的appId注册到微信
        mWxApi.registerApp("YOUR_WX_APP_ID");
        initView();
        initData();
        setListener();
    }
    /**
     * Reads the extras into fields. A missing where extra yields 0, so such a screen behaves as
     * the exchange path.
     */
    private void initView() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        productID = intent.getStringExtra("product_id");
        center_content.setText(name);
        where = intent.getIntExtra("where", 0);
    }
    private void initData() {
        getData();
    }

    /**
     * Posts the product id and, on success, fills the views from the first list entry. A null
     * parse or an empty list leaves the layout as it was inflated.
     */
    private void getData() {
        final String url = ConstantsUtils.CESHI + "of_product_select_json.html";
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("of_product_info.zid", productID);
        MyOkHttp.get().post(this, url, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.d("PointsAllActivity", response.toString());
                // bean is assigned before any checks, so a parsed response with an empty list
                // still makes bean non-null; the purchase dialog therefore also checks for an
                // empty list.
                bean = JSONObject.parseObject(response.toString(), PointsAllContentBean.class);
                if (bean != null) {
                    if (bean.getList().size() > 0) {
                        // The image is requested only for a non-empty logo URL. The launcher icon
                        // shows while loading and on error, and RGB_565 uses two bytes per pixel
                        // instead of four.
                        if (bean.getList().get(0).getLogo() != null && !bean.getList().get(0).getLogo().equals("")) {
                            Picasso.with(PointsAllContentActivity.this).load(bean.getList().get(0).getLogo()).config(Bitmap.Config.RGB_565).placeholder(R.mipmap
                                    .ic_launcher).error(R.mipmap.ic_launcher).into(all_content_img);
                        }
                        all_content_introduction.setText(bean.getList().get(0).getInstructions());
                        // Only a non-null, empty use_range hides the title and the text. A null or
                        // non-empty value keeps both visible and sets the text.
                        if (bean.getList().get(0).getUse_range() != null && bean.getList().get(0).getUse_range().equals("")) {
                            all_content_where_title.setVisibility(View.GONE);
                            all_content_where.setVisibility(View.GONE);
                        } else {
                            all_content_where_title.setVisibility(View.VISIBLE);
                            all_content_where.setVisibility(View.VISIBLE);
                            all_content_where.setText(bean.getList().get(0).getUse_range());
                        }

                        all_content_date.setText(bean.getList().get(0).getValidity_period());
                        all_content_hint.setText(bean.getList().get(0).getPrompting());
                        // The purchase path shows unit_price in yuan for unit_price_money points;
                        // other paths show only unit_price as points.
                        if (where == 1) {
                            // Below 10000, both numbers print as whole numbers because the int
                            // casts drop any fraction, so 9999.9 shows as 9999.
                            if (bean.getList().get(0).getUnit_price_money() < 10000) {
                                all_content_money.setText("单价：" + (int) bean.getList().get(0).getUnit_price() + "元/" + (int) bean.getList().get(0).getUnit_price_money
                                        () + "享积分");
                            } else {
                                // At 10000 and above, the amount is shown in units of ten thousand
                                // with two decimals; a quotient of 2.5 prints as 2.50 followed by
                                // 万.
                                double v = bean.getList().get(0).getUnit_price_money() / 10000;
                                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                                String m = decimalFormat.format(v);//format 返回的是字符串
                                all_content_money.setText("单价：" + (int) bean.getList().get(0).getUnit_price() + "元/" + m + "万享积分");
                            }
                        } else {
                            all_content_money.setText("单价：" + bean.getList().get(0).getUnit_price() + "享积分");
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Reports the error text with the status code appended, together with the endpoint
                // and the request parameters.
                SendErrorMessage.sendMessage(PointsAllContentActivity.this, error_msg + statusCode, ConstantsUtils.CESHI +
                        "of_product_select_json.html", params);
                Log.e("TAG", error_msg.toString());
            }
        });
    }


    /**
     * Back closes the screen; next opens the confirmation dialog that matches where.
     */
    private void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCharge();
            }
        });
    }

    /**
     * Builds a confirmation dialog whose ok button creates the order and then opens the payment
     * popup. ok and tv_content are final because the listeners capture them.
     */
    private void goCharge() {
        if (where == 1) {
            // dialog is a field so that the order callback can dismiss it after success. Each tap
            // creates a new one and replaces the old one.
            dialog = new CustomDialog(this, R.style.customDialog, R.layout.custome_dialog);
            dialog.show();
            TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
            final TextView ok = (TextView) dialog.findViewById(R.id.ok);
            final TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
            TextView tv_content1 = (TextView) dialog.findViewById(R.id.tv_content1);
            // Both dialogs reuse one layout, so colours, the title and the message are set on each
            // use.
            ok.setTextColor(getResources().getColor(R.color.shouyeText));//设置文字颜色
            ok.setBackgroundColor(Color.parseColor("#ffffff"));//设置背景颜色
            cancel.setTextColor(getResources().getColor(R.color.shouyeText));//设置文字颜色
            tv_content1.setVisibility(View.VISIBLE);
            tv_content1.setText("提示");
            tv_content.setText("确定要购买该商品吗？");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getData is asynchronous, so a tap that comes before it finishes, or after it
                    // returned no entries, stops here with a retry toast instead of failing on
                    // get(0) below.
                    if (bean == null || bean.getList().isEmpty()) {
                        Toast.makeText(PointsAllContentActivity.this, "请稍后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Disabling ok prevents a second order while this request is in flight. It is
                    // enabled again on a non-zero key or a failure; on success the dialog is
                    // dismissed instead.
                    ok.setEnabled(false);
                    paramss = new HashMap<>();
                    String urll = ConstantsUtils.BaseURL + "ofpayCreateOrder.html";
                    // The order fields travel as one JSON string under info, and cardnum is fixed
                    // at 1, a single item. The user id and the phone come from two different
                    // preference helpers.
                    JSONObject jsonObject = new JSONObject();
                    paramss.put("key_id", "YOUR_KEY_ID");
                    paramss.put("key_secret", "YOUR_KEY_SECRET");
                    jsonObject.put("product_id", productID);
                    jsonObject.put("zid", SPUtils.getString(PointsAllContentActivity.this, "userID", ""));
                    jsonObject.put("cardnum", "1");
                    jsonObject.put("phone", PreferencesUtils.getString(PointsAllContentActivity.this, "mobile"));
                    paramss.put("info", jsonObject.toString());
                    Log.d("PhoneActivity", jsonObject.toString());
                    MyOkHttp.get().post(PointsAllContentActivity.this, urll, paramss, new RawResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, String response) {
                            Log.d("PhoneActivity", response.toString().toString());
                            createOrderBean = JSONObject.parseObject(response.toString(), CreateOrderBean.class);
                            // A key of "0" means the order was created; any other key shows the
                            // server's value text and allows a retry.
                            if (createOrderBean.getKey().equals("0")) {
                                // The popup shows unit_price and unit_price_money with two
                                // decimals, so 50 becomes 50.00, and it sends all its clicks to a
                                // MyOnClickLister.
                                mFinishProjectPopupWindow = new FinishProjectPopupWindows(PointsAllContentActivity.this, "" + new DecimalFormat("0.00").format(bean
                                        .getList().get(0).getUnit_price()), new MyOnClickLister(), "" + new DecimalFormat("0.00").format(bean.getList()
                                        .get(0)
                                        .getUnit_price_money()));
                                // 显示窗口
                                mFinishProjectPopupWindow.showAtLocation((View) findViewById(R.id.gen), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                                // getMoney must run after the popup exists, because its response
                                // writes the balances into mFinishProjectPopupWindow.
                                getMoney();
                                // Rongbao is preselected. The field and the popup's selection are
                                // set together so the pay button acts on what is shown.
                                zhifu = "rongbao";
                                mFinishProjectPopupWindow.setChoose("rongbao");
                                // orderID is set only here, so every payment branch uses the order
                                // from the latest successful creation.
                                orderID = createOrderBean.getOrderid();
                                dialog.dismiss();
                            } else {
                                ok.setEnabled(true);
                                Toast.makeText(PointsAllContentActivity.this, createOrderBean.getValue().toString(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            // Re-enabling ok lets the user retry after a network error.
                            ok.setEnabled(true);
                            SendErrorMessage.sendMessage(PointsAllContentActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL +
                                    "ofpayCreateOrder.html", paramss);
                            Log.e("TAG", error_msg.toString());
                        }
                    });
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } else {
            JifenPay();
        }
    }

    /**
     * Confirmation dialog for the exchange path. No order is created here: ok fetches the user
     * record, and the product id goes to the password screen instead of an order id.
     */
    private void JifenPay() {
        dialog = new CustomDialog(this, R.style.customDialog, R.layout.custome_dialog);
        dialog.show();
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        final TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_content1 = (TextView) dialog.findViewById(R.id.tv_content1);
        ok.setTextColor(getResources().getColor(R.color.quanjured));//设置文字颜色
        ok.setBackgroundColor(Color.parseColor("#ffffff"));//设置背景颜色
        cancel.setTextColor(getResources().getColor(R.color.shouyeText));//设置文字颜色
        tv_content1.setVisibility(View.VISIBLE);
        tv_content1.setText("提示");
        tv_content.setText("确定要兑换该商品吗？");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parmaas = new HashMap<>();
                parmaas.put("key_id", "YOUR_KEY_ID");
                parmaas.put("key_secret", "YOUR_KEY_SECRET");
                parmaas.put("mh_user.zid", SPUtils.getString(PointsAllContentActivity.this, "userID", ""));
                String url = ConstantsUtils.BaseURL + "userInfoSelectJson.html";
                MyOkHttp.get().post(PointsAllContentActivity.this, url, parmaas, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        padiBean = JSONObject.parseObject(response.toString(), PaidWordBean.class);
                        // A key other than "0" does nothing, and the dialog stays open.
                        if (padiBean.getKey().equals("0")) {
                            // A non-empty password2 opens password entry with type 全部兑换 and the
                            // product id. Otherwise a toast asks the user to set a password and
                            // ChangePayPSDActivity opens with type 无. Both cases close the dialog.
                            if (padiBean.getUser().getPassword2() != null && !padiBean.getUser().getPassword2().equals("")) {
                                Intent intent = new Intent(PointsAllContentActivity.this, WolletPassWordActivity.class);
                                intent.putExtra("type", "全部兑换");
                                intent.putExtra("content", "请输入支付密码，以验证身份");
                                intent.putExtra("productId", productID);
                                intent.putExtra("title", name);
                                startActivity(intent);
                                dialog.dismiss();
                            } else {
                                type = "无";
                                Toast.makeText(PointsAllContentActivity.this, "请设置支付密码", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(PointsAllContentActivity.this, ChangePayPSDActivity.class);
                                intent.putExtra("type", type);
                                startActivity(intent);
                                dialog.dismiss();
                            }

                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        SendErrorMessage.sendMessage(PointsAllContentActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL +
                                "userInfoSelectJson.html", parmaas);
                        Log.e("TAG", error_msg.toString());
                    }
                });
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Clearing the static reference means it no longer points at a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        instence = null;
    }

    /**
     * One listener serves every view in the payment popup and switches on the view id: close, the
     * five method choices and the pay button.
     */
    class MyOnClickLister implements View.OnClickListener {

        public MyOnClickLister() {
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_close:
                    mFinishProjectPopupWindow.dismiss();
                    break;
                // Each method button updates zhifu and the popup's selection together, so both
                // always name the same method.
                case R.id.rb_yibao:
                    zhifu = "yibao";
                    mFinishProjectPopupWindow.setChoose("yibao");
                    break;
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
                case R.id.zhifu_btn:
                    // With lastClickTime at 0, the first press passes. A press 1500 ms after an
                    // accepted one fails the greater-than-2000 test and is ignored, so it neither
                    // sends a request nor closes the popup.
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                        // Each branch posts orderID to the endpoint for its method. The popup is
                        // closed right after the request is sent, before any response arrives.
                        if (zhifu.equals("weixin")) {
                            //微信支付
                            params = new HashMap<>();
                            params.put("key_id", "YOUR_KEY_ID");
                            params.put("key_secret", "YOUR_KEY_SECRET");
                            params.put("info", orderID);
                            String url = ConstantsUtils.BaseURL + "WxPayOfOrder.html";
                            MyOkHttp.get().post(PointsAllContentActivity.this, url, params, new RawResponseHandler() {
                                @Override
                                public void onFailure(int statusCode, String error_msg) {
                                    SendErrorMessage.sendMessage(PointsAllContentActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL +
                                            "WxPayOfOrder.html", params);
                                    Log.e("TAG", error_msg.toString());
                                }

                                @Override
                                public void onSuccess(int statusCode, String response) {
                                    JSONObject jsonObject = JSON.parseObject(response.toString());
                                    // A non-zero key stops here with the server's value text, so
                                    // no preference values, broadcast or payment request are
                                    // produced.
                                    if (jsonObject.getIntValue("key") != 0) {
                                        Toast.makeText(PointsAllContentActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    WXZhiFuBean wxZhiFuBean = JSONObject.parseObject(response.toString(), WXZhiFuBean.class);
                                    // These preference values and the "prilavan" broadcast are
                                    // written before sendReq is called.
                                    SPUtils.putString(PointsAllContentActivity.this, "payZid", wxZhiFuBean.getValue().getPayzid());
                                    SPUtils.putString(PointsAllContentActivity.this, "num", "3");
                                    SPUtils.putString(PointsAllContentActivity.this, "orderID", orderID);
                                    Intent intent = new Intent();
                                    intent.setAction("prilavan");
                                    intent.putExtra("type", "shenghuo");
                                    sendBroadcast(intent);
                                    // The app id and partner id are fixed. The prepay id, nonce,
                                    // timestamp and signature come from the server response, and
                                    // packageValue is the literal Sign=WXPay that WeChat app
                                    // payment expects.
                                    PayReq request = new PayReq();
                                    request.appId = "YOUR_WX_PAY_APP_ID";
                                    try {
                                        request.partnerId = "YOUR_WX_PARTNER_ID";
                                        request.prepayId = wxZhiFuBean.getValue().getPrepayid();
                                        request.nonceStr = wxZhiFuBean.getValue().getNoncestr();
                                        request.timeStamp = wxZhiFuBean.getValue().getTimestamp();
                                        request.packageValue = "Sign=WXPay";
                                        request.sign = wxZhiFuBean.getValue().getSign();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // sendReq passes the request to the WeChat app through the
                                    // handle registered in onCreate.
                                    mWxApi.sendReq(request);
                                }
                            });
                        } else if (zhifu.equals("yibao")) {
                            //易宝支付
                            paramss = new HashMap<>();
                            paramss.put("key_id", "YOUR_KEY_ID");
                            paramss.put("key_secret", "YOUR_KEY_SECRET");
                            // The Yee branch sends the order under yeepayOrder_info.oids and opens
                            // the returned pay URL in WebViewActivity. It passes num as the int 3,
                            // while the WeChat branch stores num as the string "3".
                            paramss.put("yeepayOrder_info.oids", orderID);
                            String url = ConstantsUtils.BaseURL + "payOfOrderByYee.html";
                            MyOkHttp.get().post(PointsAllContentActivity.this, url, paramss, new RawResponseHandler() {
                                @Override
                                public void onFailure(int statusCode, String error_msg) {
                                    SendErrorMessage.sendMessage(PointsAllContentActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL +
                                            "payOfOrderByYee.html", paramss);
                                    Log.e("TAG", error_msg.toString());
                                }

                                @Override
                                public void onSuccess(int i, String s) {
                                    PayBean bean = JSONObject.parseObject(s.toString(), PayBean.class);
                                    Intent intent = new Intent(PointsAllContentActivity.this, WebViewActivity.class);
                                    intent.putExtra("url", bean.getValue().getPayurl());
                                    intent.putExtra("shenghuo_charge", "1");
                                    intent.putExtra("orderID", orderID);
                                    intent.putExtra("num", 3);
                                    startActivity(intent);
                                }
                            });

                        } else if (zhifu.equals("rongbao")) {
                            //融宝支付
                            paramss = new HashMap<>();
                            paramss.put("key_id", "YOUR_KEY_ID");
                            paramss.put("key_secret", "YOUR_KEY_SECRET");
                            // Rongbao posts to its own constant endpoint, and its response carries
                            // the URL at the top level rather than under value.
                            paramss.put("orderid", orderID);
                            MyOkHttp.get().post(PointsAllContentActivity.this, ConstantsUtils.RONGBAOZHIFU, paramss, new RawResponseHandler() {
                                @Override
                                public void onFailure(int statusCode, String error_msg) {
                                    SendErrorMessage.sendMessage(PointsAllContentActivity.this, error_msg + statusCode, ConstantsUtils.RONGBAOZHIFU, paramss);
                                    Log.e("TAG", error_msg.toString());
                                }

                                @Override
                                public void onSuccess(int i, String s) {
                                    RongBaoBean bean = JSONObject.parseObject(s.toString(), RongBaoBean.class);
                                    Intent intent = new Intent(PointsAllContentActivity.this, WebViewActivity.class);
                                    intent.putExtra("url", bean.getUrl());
                                    intent.putExtra("type", "sh");
                                    intent.putExtra("shenghuo_charge", "1");
                                    intent.putExtra("orderID", orderID);
                                    startActivity(intent);
                                    // This is the only branch that finishes the activity after
                                    // starting its page, so going back from the page does not
                                    // return to this screen.
                                    PointsAllContentActivity.this.finish();
                                }
                            });
                        } else if (zhifu.equals("jifen")) {
                            //余额支付
                            parmaas = new HashMap<>();
                            parmaas.put("key_id", "YOUR_KEY_ID");
                            parmaas.put("key_secret", "YOUR_KEY_SECRET");
                            // The balance (jifen) and points (jifen2) branches run the same
                            // password check as JifenPay. They pass orderID instead of the product
                            // id and differ only in the type extra, 生活全部 or 享积分全部, and there is no
                            // dialog here to dismiss.
                            parmaas.put("mh_user.zid", SPUtils.getString(PointsAllContentActivity.this, "userID", ""));
                            String url = ConstantsUtils.BaseURL + "userInfoSelectJson.html";
                            MyOkHttp.get().post(PointsAllContentActivity.this, url, parmaas, new RawResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, String response) {
                                    padiBean = JSONObject.parseObject(response.toString(), PaidWordBean.class);
                                    // A key other than "0" leaves the user on this screen with
                                    // nothing shown.
                                    if (padiBean.getKey().equals("0")) {
                                        if (padiBean.getUser().getPassword2() != null && !padiBean.getUser().getPassword2().equals("")) {
                                            Intent intent = new Intent(PointsAllContentActivity.this, WolletPassWordActivity.class);
                                            intent.putExtra("type", "生活全部");
                                            intent.putExtra("content", "请输入支付密码，以验证身份");
                                            intent.putExtra("orderID", orderID);
                                            intent.putExtra("title", name);
                                            startActivity(intent);
                                        } else {
                                            type = "无";
                                            Toast.makeText(PointsAllContentActivity.this, "请设置支付密码", Toast.LENGTH_SHORT).show();
                                            Intent intent = new Intent(PointsAllContentActivity.this, ChangePayPSDActivity.class);
                                            intent.putExtra("type", type);
                                            startActivity(intent);
                                        }

                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, String error_msg) {
                                    SendErrorMessage.sendMessage(PointsAllContentActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL +
                                            "userInfoSelectJson.html", parmaas);
                                    Log.e("TAG", error_msg.toString());
                                }
                            });
                        } else if (zhifu.equals("jifen2")) {
                            //享积分支付
                            parmaas = new HashMap<>();
                            parmaas.put("key_id", "YOUR_KEY_ID");
                            parmaas.put("key_secret", "YOUR_KEY_SECRET");
                            parmaas.put("mh_user.zid", SPUtils.getString(PointsAllContentActivity.this, "userID", ""));
                            String url = ConstantsUtils.BaseURL + "userInfoSelectJson.html";
                            MyOkHttp.get().post(PointsAllContentActivity.this, url, parmaas, new RawResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, String response) {
                                    padiBean = JSONObject.parseObject(response.toString(), PaidWordBean.class);
                                    if (padiBean.getKey().equals("0")) {
                                        if (padiBean.getUser().getPassword2() != null && !padiBean.getUser().getPassword2().equals("")) {
                                            Intent intent = new Intent(PointsAllContentActivity.this, WolletPassWordActivity.class);
                                            intent.putExtra("type", "享积分全部");
                                            intent.putExtra("content", "请输入支付密码，以验证身份");
                                            intent.putExtra("orderID", orderID);
                                            intent.putExtra("title", name);
                                            startActivity(intent);
                                        } else {
                                            type = "无";
                                            Toast.makeText(PointsAllContentActivity.this, "请设置支付密码", Toast.LENGTH_SHORT).show();
                                            Intent intent = new Intent(PointsAllContentActivity.this, ChangePayPSDActivity.class);
                                            intent.putExtra("type", type);
                                            startActivity(intent);
                                        }

                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, String error_msg) {
                                    SendErrorMessage.sendMessage(PointsAllContentActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL +
                                            "userInfoSelectJson.html", parmaas);
                                    Log.e("TAG", error_msg.toString());
                                }
                            });
                        } else if (zhifu.equals("zhifubao")) {
                            //支付宝支付
                            paramss = new HashMap<>();
                            paramss.put("key_id", "YOUR_KEY_ID");
                            paramss.put("key_secret", "YOUR_KEY_SECRET");
                            // Alipay uses the same order field name as Yee but a different
                            // endpoint, and sends an empty moneycard value.
                            paramss.put("yeepayOrder_info.oids", orderID);
                            paramss.put("joinPayOrder_info.moneycard", "");
                            String url = ConstantsUtils.BaseURL + "payOfOrderByJoin.html";
                            MyOkHttp.get().post(PointsAllContentActivity.this, url, paramss, new RawResponseHandler() {
                                @Override
                                public void onFailure(int statusCode, String error_msg) {
                                    SendErrorMessage.sendMessage(PointsAllContentActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL +
                                            "payOfOrderByJoin.html", paramss);
                                    Log.e("TAG", error_msg.toString());
                                }

                                @Override
                                public void onSuccess(int i, String s) {
                                    Log.d("MyOnClickLister", s.toString());
                                    AliBean bean = JSONObject.parseObject(s.toString(), AliBean.class);
                                    // A key of "0" opens AliWebActivity with the returned src and
                                    // payId, where set to bianmin and num 3; any other key shows a
                                    // payment-failed toast.
                                    if (bean.getKey().equals("0")) {
                                        Intent intent = new Intent(PointsAllContentActivity.this, AliWebActivity.class);
                                        intent.putExtra("url", bean.getSrc());
                                        intent.putExtra("payId", bean.getPayId());
                                        intent.putExtra("where", "bianmin");
                                        intent.putExtra("num", 3);
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(PointsAllContentActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                        // Runs for every accepted press, whichever branch ran, including when
                        // zhifu matches no branch.
                        mFinishProjectPopupWindow.dismiss();
                        // 隐藏软键盘
                        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                                0);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取用户金币数、积分等
     */
    public void getMoney() {
        // Posts the user id to GETHUIYUAN. On key 0 it writes the dianzi and jifen amounts into
        // the popup and refreshes it. It relies on mFinishProjectPopupWindow already existing,
        // which goCharge ensures by creating the popup first.
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", SPUtils.getString(PointsAllContentActivity.this, "userID", ""));
        MyOkHttp.get().post(PointsAllContentActivity.this, ConstantsUtils.GETHUIYUAN, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jsonObject = JSON.parseObject(response.toString());
                if (jsonObject.getIntValue("key") == 0) {
                    UserHuiyuanBean bean = JSONObject.parseObject(response.toString(), UserHuiyuanBean.class);
                    // setShow and setJiFen run only after both amounts are set, so the popup shows
                    // the values just fetched.
                    mFinishProjectPopupWindow.setMoneys(bean.getCenter().getDianzi());
                    mFinishProjectPopupWindow.setJiFens(bean.getCenter().getJifen());
                    mFinishProjectPopupWindow.setShow();
                    mFinishProjectPopupWindow.setJiFen();
                } else {
                    // On failure the message is read from the "value" field.
                    Toast.makeText(PointsAllContentActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(PointsAllContentActivity.this, error_msg + statusCode, ConstantsUtils.GETHUIYUAN,
                        params);
                Log.e("TAG", error_msg.toString());
            }
        });
    }
}
