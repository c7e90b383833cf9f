/*
 * Lets the user recharge a fuel card: it shows the chosen card masked, loads rechargeable amounts
 * from the server into a grid, and on Next checks the card number and the chosen amount before
 * paying. Intent extras set the fuel kind, the card and the shenghuo mode. Mode 1 creates an order
 * and opens a payment popup whose MyOnClickLister acts on the chosen method; any other mode goes
 * through a points exchange confirmed by payment password. A registered broadcast receiver swaps
 * in another card while the screen is open. Request parameters live in three map fields that
 * several requests reassign and their failure reports reuse.
 */
package com.prilavan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.mywollet.WolletPassWordActivity;
import com.prilavan.adapter.PhoneGridAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.AliBean;
import com.prilavan.model.CreateOrderBean;
import com.prilavan.model.PaidWordBean;
import com.prilavan.model.PayBean;
import com.prilavan.model.PhoneChargeBean;
import com.prilavan.model.PhoneProductBean;
import com.prilavan.model.UserHuiyuanBean;
import com.prilavan.model.WXZhiFuBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.FinishProjectPopupWindows;
import com.prilavan.view.MyGridView;
import com.prilavan.view.songyao.CustomDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/*
    生活缴费点击加油模块
 */
public class FuelRechargeActivity extends AppCompatActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate through the generated binder, which
     * fails if any listed id is absent from the layout.
     */
    @Bind(R.id.recharge_Back)
    ImageView recharge_Back;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.card_edit)
    EditText card_edit;
    @Bind(R.id.recharge_detail)
    ImageView recharge_detail;
    @Bind(R.id.recharge_grid)
    MyGridView recharge_grid;
    @Bind(R.id.next_btn)
    TextView next_btn;
    @Bind(R.id.recharge_money)
    TextView recharge_money;
    @Bind(R.id.texta)
    TextView texta;
    @Bind(R.id.recharge_trade)
    TextView recharge_trade;
    @Bind(R.id.recharge_order)
    TextView recharge_order;
    @Bind(R.id.fuel_name)
    TextView fuel_name;
    /**
     * Last parsed product response from initData; its list is copied into listBeanList.
     */
    private PhoneProductBean bean;
    /**
     * Parameter map shared by initData, getMoney and the weixin branch of the pay button; each
     * request replaces it, and a failure report sends whatever map the field holds at that moment.
     */
    private Map<String, String> params;
    /**
     * Parameter map for order creation and for the yibao and zhifubao pay requests.
     */
    private Map<String, String> paramss;
    /**
     * Parameter map for the user-info lookups that check whether a payment password is set.
     */
    private Map<String, String> parmaas;
    private PhoneGridAdapter adapter;
    /**
     * Index of the grid child currently highlighted; it starts at 0, so the first click resets
     * item 0's background before marking the new one.
     */
    private int garyNum = 0;
    /**
     * Products shown in the grid, in the order received; grid positions index this list, so it
     * must be the list the adapter was given.
     */
    private List<PhoneProductBean.ListBean> listBeanList = new ArrayList<>();
    /**
     * Static handle to the running instance, set in onCreate and onRestart and cleared in
     * onDestroy.
     */
    public static FuelRechargeActivity insance;
    /**
     * zid of the chosen product, set by a grid click; null or empty means no amount was picked,
     * and Next then only shows a toast.
     */
    private String tag;
    /**
     * Product type filter sent by initData: "3" when fuel is "zsy", otherwise "8"; the jifen
     * branches of the pay button also overwrite it with "无".
     */
    private String type;
    /**
     * Value passed to ChangePayPSDActivity from JifenPay when the user has no payment password.
     */
    private String type1;
    private String zid = "";
    /**
     * Order id returned by order creation; every pay method of the popup sends it.
     */
    private String orderID;
    /**
     * Price of the chosen product formatted with two decimals and passed to the payment popup.
     */
    private String money;
    /**
     * Points price of the chosen product, formatted the same way and passed to the popup.
     */
    private String points;
    private MySendReciver reciver;
    private CreateOrderBean createOrderBean;
    private PhoneChargeBean chargeBean;
    /**
     * Card position received from the broadcast and forwarded to the card chooser; it stays 0
     * until a broadcast arrives.
     */
    private int pos;
    /**
     * Fuel kind from the intent or the broadcast; masking, title and type compare it with "zsy",
     * while Next validation compares it with "zsh".
     */
    private String fuel;
    private PaidWordBean padiBean;
    /**
     * Mode from the intent; 1 hides recharge_trade and sends Next through order creation and the
     * payment popup, and any other value sends it through the points exchange in JifenPay.
     */
    private int shenghuo;
    private String card;//油卡卡号
    private CustomDialog dialog;
    // 快速点击 加一处理
    private long lastClickTime = 0;
    /**
     * Minimum gap in milliseconds between two accepted taps on the pay button.
     */
    public static final int MIN_CLICK_DELAY_TIME = 2000;
    private FinishProjectPopupWindows mFinishProjectPopupWindow;
    /**
     * Pay method chosen in the popup; it is set to "yibao" when the popup opens, changed by the
     * radio buttons and read when the pay button is tapped.
     */
    private String zhifu;
    /**
     * Created and registered in onCreate; used only to send the pay request in the weixin branch.
     */
    private IWXAPI mWxApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_rechargefuel);

        insance = this;
        // Needs the layout set just above so the ids resolve; initView and setListener below use
        // these fields, so binding must come before them.
        ButterKnife.bind(this);
        // 设置沉浸式状态栏
        StatusBarCompat.translucentStatusBar(this);

        //创建IWXAPI的实例
        mWxApi = WXAPIFactory.createWXAPI(this,
                "YOUR_WX_APP_ID", true);
        //将应用的appId注册到微信
        mWxApi.registerApp("YOUR_WX_APP_ID");

        // initView must run first: it sets type and shenghuo, which initData sends and the
        // listeners read.
        initView();
        initData();
        setListener();
    }

    /*
    控件
     */
    private void initView() {

        // Receiver for the card-choice broadcast; onDestroy unregisters it, so this registration
        // and that removal must stay paired.
        reciver = new MySendReciver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.dllo.broadcast.chosecard");
        registerReceiver(reciver, intentFilter);
        // Stored user id read as a string; an absent entry yields the empty default.
        zid = SPUtils.get(this, "userID", "") + "";
        Intent intent = getIntent();
        // A missing extra defaults to 0, which selects the points-exchange path.
        shenghuo = intent.getIntExtra("shenghuo", 0);
        if (shenghuo == 1) {
            recharge_trade.setVisibility(View.GONE);
        }
        fuel = intent.getStringExtra("fuel");
        // The intent must carry "where" and "fuel", because both are dereferenced with equals and
        // a missing extra throws here; card is set only for where 1 or 2, and Next later calls
        // card.startsWith on it.
        if (intent.getStringExtra("where").equals("1")) {
            card = intent.getStringExtra("card");
            if (fuel.equals("zsy")) {
                // Masks the middle 8 of a 16-digit run, e.g. 9012345678901234 shows as
                // 9012********1234; a card with no such run is shown unchanged.
                card_edit.setText(card.replaceAll("(\\d{4})\\d{8}(\\d{4})", "$1********$2"));
            } else {
                // Masks the middle 11 of a 19-digit run, e.g. 1000111234567890123 shows as
                // 1000***********0123.
                card_edit.setText(card.replaceAll("(\\d{4})\\d{11}(\\d{4})", "$1***********$2"));
            }
            // Card name from the intent followed by a label; the masked number appears in
            // card_edit.
            fuel_name.setText(intent.getStringExtra("name") + "  卡号：");
        } else if (intent.getStringExtra("where").equals("2")) {
            // Same handling as where 1.
            card = intent.getStringExtra("card");
            if (fuel.equals("zsy")) {
                card_edit.setText(card.replaceAll("(\\d{4})\\d{8}(\\d{4})", "$1********$2"));
            } else {
                card_edit.setText(card.replaceAll("(\\d{4})\\d{11}(\\d{4})", "$1***********$2"));
            }
            fuel_name.setText(intent.getStringExtra("name") + "  卡号：");
        }
        // type is sent by initData as the product filter, so it must be set before initData runs.
        if (fuel.equals("zsy")) {
            type = "3";
            center_content.setText("中国石油");
        } else {
            type = "8";
            center_content.setText("中国石化");
        }
        // The adapter starts empty; initData fills it once the product request succeeds.
        adapter = new PhoneGridAdapter(this);
        recharge_grid.setAdapter(adapter);
        SpannableStringBuilder builder = new SpannableStringBuilder("温馨提示：本服务为全国加油卡代充服务，暂时仅支持为中石化加油卡代充。由于是代充服务，故在任何情况下不提供充值发票。");
        ForegroundColorSpan red = new ForegroundColorSpan(getResources().getColor(R.color.ask_doctor));
        ForegroundColorSpan blue = new ForegroundColorSpan(getResources().getColor(R.color.app_lan));
        // Offsets index the fixed text above: characters 0 to 32 turn red and 34 to 56 blue;
        // setSpan throws if an end passes the text length, so the offsets must change with the
        // text.
        builder.setSpan(red, 0, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(blue, 34, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        texta.setText(builder);
        // The notice is shown only for fuel kinds other than "zsy".
        if (fuel.equals("zsy")) {
            texta.setVisibility(View.GONE);
        } else {
            texta.setVisibility(View.VISIBLE);
        }

    }

    /*
    网络请求
     */
    private void initData() {
        // Requests page 1, with page size 10, of products filtered by type, then fills the grid
        // from the response.
        String url = ConstantsUtils.CESHI + "of_product_select_json.html";
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("page_num", "1");
        params.put("page_count", "10");
        params.put("of_product_info.type", type);
        MyOkHttp.get().post(this, url, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int i, String s) {
                Log.d("FuelRechargeActivity", s.toString());
                // The raw response is parsed with fastjson into PhoneProductBean.
                bean = JSONObject.parseObject(s.toString(), PhoneProductBean.class);
                // A null list leaves the grid empty, so no amount can be picked and Next keeps
                // showing the choose-amount toast.
                if (bean.getList() != null) {
                    // Items are appended to whatever listBeanList already holds.
                    for (int k = 0; k < bean.getList().size(); k++) {
                        listBeanList.add(bean.getList().get(k));
                    }
                    // The adapter receives the same list the click listener indexes, which keeps
                    // grid positions and listBeanList in line.
                    adapter.addData(listBeanList, shenghuo);
                }

            }

            @Override
            public void onFailure(int i, String s) {
                // Reports the failure text with the status code appended, plus the url and the
                // parameters, through SendErrorMessage, then logs it.
                SendErrorMessage.sendMessage(FuelRechargeActivity.this, s + i,
                        ConstantsUtils.CESHI + "of_product_select_json.html", params);
                Log.e("TAG", s.toString());
            }
        });

    }

    /*
    点击事件的监听
     */
    private void setListener() {
        //返回
        recharge_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only finishes; the receiver is removed in onDestroy.
                finish();
            }
        });
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only fuel "zsh" uses the 19-digit rule starting 100011; every other value needs
                // 16 digits starting 90, e.g. 9012345678901234 passes while 901234 fails on
                // length. The card is checked before the amount.
                if (fuel.equals("zsh")) {
                    if (card.startsWith("100011") && card.length() == 19) {
                        // Next reaches goCharge only when a product was picked from the grid.
                        if (tag == null || tag.equals("")) {
                            Toast.makeText(FuelRechargeActivity.this, "请选择充值金额", Toast.LENGTH_SHORT).show();
                        } else {
                            goCharge();
                        }
                    } else {
                        Toast.makeText(FuelRechargeActivity.this, "请输入正确的中石化卡号（以100011开头共19位）", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (card.startsWith("90") && card.length() == 16) {
                        if (tag == null || tag.equals("")) {
                            Toast.makeText(FuelRechargeActivity.this, "请选择充值金额", Toast.LENGTH_SHORT).show();
                        } else {
                            goCharge();
                        }
                    } else {
                        Toast.makeText(FuelRechargeActivity.this, "请输入正确的中石油卡号（以90开头共16位）", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        recharge_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Formats with two decimals, e.g. a price of 100 becomes 100.00 and shows as
                // 100.00元; money holds the same text without the unit.
                recharge_money.setText(new DecimalFormat("0.00").format(listBeanList.get(position).getUnit_price()) + "元");
                money = new DecimalFormat("0.00").format(listBeanList.get(position).getUnit_price()) + "";
                points = new DecimalFormat("0.00").format(listBeanList.get(position).getUnit_price_money()) + "";
                // The product's zid becomes the product_id sent on order creation, or the
                // productId passed to the password screen.
                tag = listBeanList.get(position).getZid();
                Log.d("FuelRechargeActivity", tag);
                // Resets the previous highlight, marks the clicked cell, then remembers it;
                // getChildAt counts attached children, so this relies on child index matching
                // position, which holds when the grid shows every item from position 0.
                recharge_grid.getChildAt(garyNum).setBackgroundResource(R.mipmap.moneyb);
                recharge_grid.getChildAt(position).setBackgroundResource(R.mipmap.moneyy);
                garyNum = position;
            }
        });
        recharge_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the card chooser with the current fuel kind and the last received
                // position.
                Intent intent = new Intent(FuelRechargeActivity.this, ChoseFuelCardActivity.class);
                intent.putExtra("fuel", fuel);
                intent.putExtra("position", pos);
                startActivity(intent);
            }
        });
        recharge_trade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the points details; this entry is hidden when shenghuo is 1.
                Intent intent = new Intent(FuelRechargeActivity.this, PointsDetailActivity.class);
                startActivity(intent);
            }
        });
        recharge_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes shenghuo as an int extra named where, unlike the string where this screen
                // reads.
                Intent intent = new Intent(FuelRechargeActivity.this, PointsOrderActivity.class);
                intent.putExtra("where", shenghuo);
                startActivity(intent);
            }
        });
    }

    /*
    点击立即充值要做的事情
     */
    private void goCharge() {
        // Mode 1 confirms with a custom dialog and then creates an order; any other mode goes
        // straight to JifenPay.
        if (shenghuo == 1) {
            // A new dialog is built on each call; the field keeps the latest one so the order
            // callback can dismiss it.
            dialog = new CustomDialog(this, R.style.customDialog, R.layout.custome_dialog);
            dialog.show();
            TextView cancle = (TextView) dialog.findViewById(R.id.cancel);
            TextView ok = (TextView) dialog.findViewById(R.id.ok);
            TextView contet = (TextView) dialog.findViewById(R.id.tv_content);
            TextView content1 = (TextView) dialog.findViewById(R.id.tv_content1);
            ok.setTextColor(getResources().getColor(R.color.app_lan));
            ok.setBackgroundColor(Color.parseColor("#ffffff"));
            cancle.setTextColor(getResources().getColor(R.color.app_lan));
            content1.setVisibility(View.VISIBLE);
            contet.setText("确定要购买该商品吗？");
            // Confirming posts the real card number, the product zid and the user id as one JSON
            // string in the info parameter, with a card count of 1.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paramss = new HashMap<>();
                    String url = ConstantsUtils.BaseURL + "ofpayCreateOrder.html";
                    JSONObject jsonObject = new JSONObject();
                    paramss.put("key_id", "YOUR_KEY_ID");
                    paramss.put("key_secret", "YOUR_KEY_SECRET");
                    jsonObject.put("game_userid", card);
                    jsonObject.put("product_id", tag);
                    jsonObject.put("zid", SPUtils.getString(FuelRechargeActivity.this, "userID", ""));
                    jsonObject.put("cardnum", "1");
                    paramss.put("info", jsonObject.toString());
                    Log.d("PhoneActivity", jsonObject.toString());
                    MyOkHttp.get().post(FuelRechargeActivity.this, url, paramss, new RawResponseHandler() {
                        @Override
                        public void onSuccess(int i, String s) {
                            Log.d("PhoneActivity", s.toString() + "");
                            createOrderBean = JSONObject.parseObject(s.toString(), CreateOrderBean.class);
                            // Key "0" means success: open the popup, load balances, preselect
                            // yibao and store the order id; any other key shows the server's value
                            // text and leaves the dialog open.
                            if (createOrderBean.getKey().equals("0")) {
                                // The popup must be assigned before getMoney, whose callback
                                // writes balances into it; MyOnClickLister receives the popup's
                                // clicks.
                                mFinishProjectPopupWindow = new FinishProjectPopupWindows(FuelRechargeActivity.this, money, new MyOnClickLister(), points);
                                // Anchored at the bottom of the view with id gen, which must exist
                                // in this layout.
                                mFinishProjectPopupWindow.showAtLocation((View) findViewById(R.id.gen),
                                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                getMoney();
                                zhifu = "yibao";
                                // zhifu and the popup's selection are set together so the pay
                                // button matches what is shown.
                                mFinishProjectPopupWindow.setChoose("yibao");
                                // orderID is assigned in this same callback, so it is set before
                                // the user can tap pay in the popup shown above.
                                orderID = createOrderBean.getOrderid();
                                dialog.dismiss();
                            } else {
                                Toast.makeText(FuelRechargeActivity.this, createOrderBean.getValue().toString(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            SendErrorMessage.sendMessage(FuelRechargeActivity.this, s + i,
                                    ConstantsUtils.BaseURL + "ofpayCreateOrder.html", paramss);
                            Log.e("TAG", s.toString());
                        }
                    });

                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog; no order is created.
                    dialog.dismiss();
                }
            });
        } else {
            JifenPay();
        }

    }

    /*
    点击加油卡时的积分支付
     */
    private void JifenPay() {
        // Asks for confirmation, then looks up the user to decide between setting a payment
        // password and entering one.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setMessage("确定要兑换该商品吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                parmaas = new HashMap<String, String>();
                parmaas.put("key_id", "YOUR_KEY_ID");
                parmaas.put("key_secret", "YOUR_KEY_SECRET");
                parmaas.put("mh_user.zid", SPUtils.getString(FuelRechargeActivity.this, "userID", ""));
                String url = ConstantsUtils.BaseURL + "userInfoSelectJson.html";
                // Requests the user record for the stored user id.
                MyOkHttp.get().post(FuelRechargeActivity.this, url, parmaas, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int i, String s) {
                        padiBean = JSONObject.parseObject(s.toString(), PaidWordBean.class);
                        // Only key "0" acts; any other key is ignored without a message.
                        if ((padiBean.getKey()).equals("0")) {
                            // A null or empty password2 means no payment password, so the user is
                            // sent to set one with type1 "无"; otherwise the password screen opens
                            // with the product zid and the real card number, and the exchange
                            // continues there.
                            if ((padiBean.getUser().getPassword2()) == null || (padiBean.getUser().getPassword2()).equals("")) {
                                type1 = "无";
                                Toast.makeText(FuelRechargeActivity.this, "请设置支付密码", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(FuelRechargeActivity.this, ChangePayPSDActivity.class);
                                intent.putExtra("type", type1);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(FuelRechargeActivity.this, WolletPassWordActivity.class);
                                intent.putExtra("type", "加油卡");
                                intent.putExtra("content", "请输入支付密码，以验证身份");
                                intent.putExtra("productId", tag);
                                intent.putExtra("title", "油卡充值");
                                intent.putExtra("fuel", card);
                                Log.d("FuelRechargeActivity", card);
                                Log.d("FuelRechargeActivity", tag + "1");
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        SendErrorMessage.sendMessage(FuelRechargeActivity.this, s + i,
                                ConstantsUtils.BaseURL + "userInfoSelectJson.html", parmaas);
                        Log.e("TAG", s.toString());
                    }
                });
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.create().show();
    }


    /*
    销毁
     */
    @Override
    protected void onDestroy() {
        // Clears the static handle and removes the receiver registered in initView; without the
        // removal the destroyed activity would leak its receiver.
        super.onDestroy();
        insance = null;
        unregisterReceiver(reciver);
    }

    /*
    接收消息
     */
    class MySendReciver extends BroadcastReceiver {
        /**
         * Applies a card chosen elsewhere: it updates fuel, pos and card, redraws the masked
         * number and the name, and recomputes type. Unlike initView it uses "zsy".equals and
         * "1".equals, so a missing fuel or where extra does not throw here.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            fuel = intent.getStringExtra("fuel");
            // Defaults to 0 when absent.
            pos = intent.getIntExtra("position", 0);
            // Any other where value keeps the previous card and labels.
            if ("1".equals(intent.getStringExtra("where"))) {
                card = intent.getStringExtra("card");
                if ("zsy".equals(fuel)) {
                    card_edit.setText(card.replaceAll("(\\d{4})\\d{8}(\\d{4})", "$1********$2"));
                } else {
                    card_edit.setText(card.replaceAll("(\\d{4})\\d{11}(\\d{4})", "$1***********$2"));
                }
                fuel_name.setText(intent.getStringExtra("name") + "  卡号：");
            } else if ("2".equals(intent.getStringExtra("where"))) {
                card = intent.getStringExtra("card");
                fuel_name.setText(intent.getStringExtra("name") + "  卡号：");
                if ("zsy".equals(fuel)) {
                    card_edit.setText(card.replaceAll("(\\d{4})\\d{8}(\\d{4})", "$1********$2"));
                } else {
                    card_edit.setText(card.replaceAll("(\\d{4})\\d{11}(\\d{4})", "$1***********$2"));
                }
            }
            if ("zsy".equals(fuel)) {
                type = "3";
            } else {
                type = "8";
            }
        }
    }



    /**
     * Restores the static handle each time the stopped screen is shown again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        insance = this;
    }

    /*
    请求钱包信息
     */
    public void getMoney() {
        // Loads the user's balances into the payment popup; call it only after
        // mFinishProjectPopupWindow is assigned.
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // info carries only the stored user id.
        params.put("info", SPUtils.getString(this, "userID", ""));
        MyOkHttp.get().post(this, ConstantsUtils.GETHUIYUAN, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jsonObject = JSON.parseObject(response.toString());
                // getIntValue reads a missing key as 0, so a response without key takes the
                // success branch.
                int key = jsonObject.getIntValue("key");
                if (key == 0) {
                    UserHuiyuanBean bean = JSONObject.parseObject(response.toString(), UserHuiyuanBean.class);
                    // Fills in the e-money and points balances, then refreshes the popup's
                    // display.
                    mFinishProjectPopupWindow.setMoneys(bean.getCenter().getDianzi());
                    mFinishProjectPopupWindow.setJiFens(bean.getCenter().getJifen());
                    mFinishProjectPopupWindow.setShow();
                    mFinishProjectPopupWindow.setJiFen();
                } else {

                    // A non-zero key shows the server's value text and leaves the popup without
                    // balances.
                    Toast.makeText(FuelRechargeActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(FuelRechargeActivity.this, error_msg + statusCode,
                        ConstantsUtils.GETHUIYUAN, params);
                Log.e("TAG", error_msg.toString());
            }
        });
    }

    /*
    对支付方式的点击
     */
    class MyOnClickLister implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Handles the pay button, the close button and five radio ids; any other id does
            // nothing.
            switch (v.getId()) {
                case R.id.zhifu_btn:

                    // 快速点击 加一处理
                    long currentClickTime = Calendar.getInstance().getTimeInMillis();
                    // Debounce: taps at 10000 ms and 11500 ms differ by 1500, which is not over
                    // 2000, so the second is ignored; ignored taps leave lastClickTime unchanged,
                    // so a tap at 12100 passes with a gap of 2100.
                    if ((currentClickTime - lastClickTime) <= MIN_CLICK_DELAY_TIME) {
                        return;
                    } else {
                        lastClickTime = currentClickTime;
                    }

                    // Branches on the stored method; a value outside these five sends nothing, but
                    // the popup still closes below.
                    if (zhifu.equals("weixin")) {//微信支付
                        params = new HashMap<>();
                        params.put("key_id", "YOUR_KEY_ID");
                        params.put("key_secret", "YOUR_KEY_SECRET");
                        // Asks the server to prepare a pay order for orderID.
                        params.put("info", orderID);
                        String url = ConstantsUtils.BaseURL + "WxPayOfOrder.html";
                        MyOkHttp.get().post(FuelRechargeActivity.this, url, params, new RawResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                SendErrorMessage.sendMessage(FuelRechargeActivity.this, error_msg + statusCode,
                                        ConstantsUtils.BaseURL + "WxPayOfOrder.html", params);
                                Log.e("TAG", error_msg.toString());
                            }

                            @Override
                            public void onSuccess(int statusCode, String response) {
                                JSONObject jsonObject = JSON.parseObject(response.toString());
                                // Any non-zero key stops with the server's message before anything
                                // is stored.
                                if (jsonObject.getIntValue("key") != 0) {
                                    Toast.makeText(FuelRechargeActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                WXZhiFuBean bean = JSONObject.parseObject(response.toString(), WXZhiFuBean.class);
                                // Stores the pay id, num "2" and the order id in preferences, then
                                // sends broadcast action prilavan with type shenghuo, all before
                                // the pay request goes out.
                                SPUtils.putString(FuelRechargeActivity.this, "payZid", bean.getValue().getPayzid());
                                SPUtils.putString(FuelRechargeActivity.this, "num", "2");
                                SPUtils.putString(FuelRechargeActivity.this, "orderID", orderID);
                                Intent intent = new Intent();
                                intent.setAction("prilavan");
                                intent.putExtra("type", "shenghuo");
                                sendBroadcast(intent);
                                //跳转微信
                                PayReq req = new PayReq();
                                // PayReq combines fixed app, partner and package values with the
                                // prepay id, nonce, timestamp and sign from the server's reply.
                                req.appId = "YOUR_WX_PAY_APP_ID";
                                // A JSONException while reading the fields is only printed, and
                                // the request is still sent with whatever was filled.
                                try {
                                    req.partnerId = "YOUR_WX_PARTNER_ID";
                                    req.prepayId = bean.getValue().getPrepayid();
                                    req.nonceStr = bean.getValue().getNoncestr();
                                    req.timeStamp = bean.getValue().getTimestamp();
                                    req.packageValue = "Sign=WXPay";
                                    req.sign = bean.getValue().getSign();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mWxApi.sendReq(req);
                            }
                        });
                    } else if (zhifu.equals("yibao")) {//网页支付
                        // yibao gets a payment page url for orderID and opens it in
                        // WebViewActivity, marked as a fuel charge with num 2.
                        paramss = new HashMap<>();
                        paramss.put("key_id", "YOUR_KEY_ID");
                        paramss.put("key_secret", "YOUR_KEY_SECRET");
                        paramss.put("yeepayOrder_info.oids", orderID);
                        String url = ConstantsUtils.BaseURL + "payOfOrderByYee.html";
                        MyOkHttp.get().post(FuelRechargeActivity.this, url, paramss, new RawResponseHandler() {

                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                SendErrorMessage.sendMessage(FuelRechargeActivity.this, error_msg + statusCode,
                                        ConstantsUtils.BaseURL + "payOfOrderByYee.html", paramss);
                                Log.e("TAG", error_msg.toString());
                            }

                            @Override
                            public void onSuccess(int statusCode, String response) {
                                PayBean payBean = JSONObject.parseObject(response.toString(), PayBean.class);
                                Intent intent = new Intent(FuelRechargeActivity.this, WebViewActivity.class);
                                intent.putExtra("url", payBean.getValue().getPayurl());
                                intent.putExtra("shenghuo_charge", "1");
                                intent.putExtra("orderID", orderID);
                                intent.putExtra("num", 2);
                                startActivity(intent);
                            }
                        });
                    } else if (zhifu.equals("jifen")) {//积分支付加油卡
                        // jifen checks that a payment password exists, then opens the password
                        // screen with type 生活加油 and the order id.
                        parmaas = new HashMap<String, String>();
                        parmaas.put("key_id", "YOUR_KEY_ID");
                        parmaas.put("key_secret", "YOUR_KEY_SECRET");
                        parmaas.put("mh_user.zid", SPUtils.getString(FuelRechargeActivity.this, "userID", ""));
                        String url = ConstantsUtils.BaseURL + "userInfoSelectJson.html";
                        MyOkHttp.get().post(FuelRechargeActivity.this, url, parmaas, new RawResponseHandler() {
                            @Override
                            public void onSuccess(int i, String s) {
                                Log.d("PhoneActivity", s.toString());
                                padiBean = JSONObject.parseObject(s.toString(), PaidWordBean.class);
                                if ((padiBean.getKey()).equals("0")) {
                                    if ((padiBean.getUser().getPassword2()) == null || (padiBean.getUser().getPassword2()).equals("")) {
                                        // Reuses the shared type field to carry 无 to the
                                        // password-setting screen.
                                        type = "无";
                                        Toast.makeText(FuelRechargeActivity.this, "请设置支付密码", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(FuelRechargeActivity.this, ChangePayPSDActivity.class);
                                        intent.putExtra("type", type);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(FuelRechargeActivity.this, WolletPassWordActivity.class);
                                        intent.putExtra("type", "生活加油");
                                        intent.putExtra("content", "请输入支付密码，以验证身份");
                                        intent.putExtra("orderID", orderID);
                                        intent.putExtra("title", "加油卡充值");
                                        startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int i, String s) {
                                SendErrorMessage.sendMessage(FuelRechargeActivity.this, s + i,
                                        ConstantsUtils.BaseURL + "userInfoSelectJson.html", parmaas);
                                Log.e("TAG", s.toString());
                            }
                        });
                    } else if (zhifu.equals("jifen2")) {//积分支付加油卡
                        // jifen2 does the same lookup as jifen; only the type 享积分加油 passed to the
                        // password screen differs.
                        parmaas = new HashMap<String, String>();
                        parmaas.put("key_id", "YOUR_KEY_ID");
                        parmaas.put("key_secret", "YOUR_KEY_SECRET");
                        parmaas.put("mh_user.zid", SPUtils.getString(FuelRechargeActivity.this, "userID", ""));
                        String url = ConstantsUtils.BaseURL + "userInfoSelectJson.html";
                        MyOkHttp.get().post(FuelRechargeActivity.this, url, parmaas, new RawResponseHandler() {
                            @Override
                            public void onSuccess(int i, String s) {
                                Log.d("PhoneActivity", s.toString());
                                padiBean = JSONObject.parseObject(s.toString(), PaidWordBean.class);
                                if ((padiBean.getKey()).equals("0")) {
                                    if ((padiBean.getUser().getPassword2()) == null || (padiBean.getUser().getPassword2()).equals("")) {
                                        type = "无";
                                        Toast.makeText(FuelRechargeActivity.this, "请设置支付密码", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(FuelRechargeActivity.this, ChangePayPSDActivity.class);
                                        intent.putExtra("type", type);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(FuelRechargeActivity.this, WolletPassWordActivity.class);
                                        intent.putExtra("type", "享积分加油");
                                        intent.putExtra("content", "请输入支付密码，以验证身份");
                                        intent.putExtra("orderID", orderID);
                                        intent.putExtra("title", "加油卡充值");
                                        startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int i, String s) {
                                SendErrorMessage.sendMessage(FuelRechargeActivity.this, s + i,
                                        ConstantsUtils.BaseURL + "userInfoSelectJson.html", parmaas);
                                Log.e("TAG", s.toString());
                            }
                        });

                    } else if (zhifu.equals("zhifubao")) {//支付宝支付
                        // zhifubao requests a payment source for orderID with an empty moneycard,
                        // then opens AliWebActivity on key "0"; any other key shows a failure
                        // toast.
                        paramss = new HashMap<>();
                        paramss.put("key_id", "YOUR_KEY_ID");
                        paramss.put("key_secret", "YOUR_KEY_SECRET");
                        paramss.put("yeepayOrder_info.oids", orderID);
                        paramss.put("joinPayOrder_info.moneycard", "");
                        String url = ConstantsUtils.BaseURL + "payOfOrderByJoin.html";
                        MyOkHttp.get().post(FuelRechargeActivity.this, url, paramss, new RawResponseHandler() {

                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                SendErrorMessage.sendMessage(FuelRechargeActivity.this, error_msg + statusCode,
                                        ConstantsUtils.BaseURL + "payOfOrderByJoin.html", paramss);
                                Log.e("TAG", error_msg.toString());
                            }

                            @Override
                            public void onSuccess(int statusCode, String response) {
                                Log.d("MyOnClickLister", response.toString());
                                AliBean aliBean = JSONObject.parseObject(response.toString(), AliBean.class);
                                if (aliBean.getKey().equals("0")) {
                                    Intent intent = new Intent(FuelRechargeActivity.this, AliWebActivity.class);
                                    intent.putExtra("url", aliBean.getSrc());
                                    intent.putExtra("payId", aliBean.getPayId());
                                    intent.putExtra("where", "bianmin");
                                    intent.putExtra("num", 2);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(FuelRechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                    // Runs right after the request starts, before any reply arrives, so the popup
                    // closes however the payment turns out.
                    mFinishProjectPopupWindow.dismiss();
                    // Hides any soft keyboard open in this window.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    break;
                // Close dismisses the popup without paying; the created order id is kept.
                case R.id.iv_close:
                    mFinishProjectPopupWindow.dismiss();
                    break;
                // Each radio updates zhifu and the popup's highlight together, so the pay button
                // uses the method shown.
                case R.id.rb_weixin:
                    zhifu = "weixin";
                    mFinishProjectPopupWindow.setChoose("weixin");
                    break;
                case R.id.rb_zhifubao:
                    zhifu = "zhifubao";
                    mFinishProjectPopupWindow.setChoose("zhifubao");
                    break;
                case R.id.rb_yibao:
                    zhifu = "yibao";
                    mFinishProjectPopupWindow.setChoose("yibao");
                    break;
                case R.id.rb_jifen:
                    zhifu = "jifen";
                    mFinishProjectPopupWindow.setChoose("jifen");
                    break;
                case R.id.rb_jifen2:
                    zhifu = "jifen2";
                    mFinishProjectPopupWindow.setChoose("jifen2");
                    break;
            }
        }
    }
}
