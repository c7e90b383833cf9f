/*
 * Shows a password grid whose header and prompt come from the launching Intent, and whose "type"
 * extra picks the action that follows: wallet top-up, withdrawal, recharge, order payment, benefit
 * redemption or card handling. When the grid reports its input finished, the password is first
 * checked against testPayPassword.html, and only a reply with key 0 lets the type-specific request
 * go out. Success paths toast, close other screens through their static instance fields, open a
 * follow-up screen or send a broadcast, and finish this one. Order-based "生活…" and "享积分…" flows
 * add a second call, OrderShipping, after payment. Failures go to SendErrorMessage with the URL
 * and parameter map.
 */
package com.prilavan.activity.mywollet;

import android.content.Intent;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jungly.gridpasswordview.GridPasswordView;
import com.prilavan.activity.FuelRechargeActivity;
import com.prilavan.activity.OrderListActivity;
import com.prilavan.activity.PayOrderActivity;
import com.prilavan.activity.PhoneActivity;
import com.prilavan.activity.PointsAllActivity;
import com.prilavan.activity.PointsAllContentActivity;
import com.prilavan.activity.PointsOrderActivity;
import com.prilavan.activity.ShopCartsActivity;
import com.prilavan.activity.WebViewActivity;
import com.prilavan.activity.prilavan_songyao.SongyaoDingdanActivity;
import com.prilavan.activity.prilavan_songyao.SongyaoPayOrderActivity;
import com.prilavan.activity.prilavan_songyao.SongyaoProductMain;
import com.prilavan.prilavan.R;
import com.prilavan.model.PhoneChargeBean;
import com.prilavan.model.WolletRechargeBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class WolletPassWordActivity extends AppCompatActivity {
    /**
     * These four views are filled by the generated ViewBinder when onCreate calls
     * ButterKnife.bind; they are null until then, so nothing may touch them earlier.
     */
    @Bind(R.id.password_content)
    TextView password_content;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.pswView)
    GridPasswordView pswView;
    @Bind(R.id.password_back)
    ImageView password_back;
    /**
     * Request map for the password check; a fresh map is stored on every completed entry, and the
     * check's failure handler reads this field when it reports.
     */
    private Map<String, String> params;
    /**
     * Request map for the top-up and withdrawal calls, kept apart from param; their failure
     * handlers report whatever map this field holds when the failure arrives.
     */
    private Map<String, String> paramss;
    /**
     * Request map shared by every other type-specific call and by OrderShipping, which replaces it
     * after a successful payment; each failure handler reports the map held at the moment it runs.
     */
    private Map<String, String> param;
    /**
     * Parsed reply of the top-up call; its value carries the pay URL that is opened in a web view.
     */
    private WolletRechargeBean wolletRechargeBean;
    /**
     * Amount for the "充值" and "提现" types, read with a default of 0 when the Intent lacks it, and
     * sent unchanged as money or operate_money.
     */
    private Double money;
    /**
     * Card id: the "cardZid" extra for "提现", or the "zid" extra for "解除绑定".
     */
    private String cardZid;
    /**
     * Action selector from the Intent; initView and the verification callback both compare it
     * against the same literals, so a new action needs a branch in each place.
     */
    private String type;
    /**
     * Product id for the "全部兑换", "手机" and "加油卡" types.
     */
    private String productId;
    /**
     * Number sent as game_userid for the "手机" recharge.
     */
    private String phone;
    /**
     * Parsed reply shared by most branches and by OrderShipping; only its key and value are read,
     * with key "0" meaning success and value used as the error text otherwise.
     */
    private PhoneChargeBean chargeBean;
    /**
     * Card number sent as game_userid for the "加油卡" recharge.
     */
    private String fuel;
    /**
     * Order ids for the "消费" and "送药" payments, sent as yeepayOrder_info.oids.
     */
    private String oids;
    /**
     * Order id for the remaining order-based types; sent as yeepayOrder_info.oids,
     * mh_profit_info.zid or info depending on the endpoint, and passed on to OrderShipping
     * afterwards.
     */
    private String orderID;
    /**
     * Stored value read once in onCreate and consulted only after a successful "送药" payment to
     * choose which screens close and where the user lands; the empty default matches none of those
     * branches.
     */
    private String back_type;

    /**
     * Order matters: the layout must be set and the views bound before initView writes the header
     * and prompt, and setListener needs the bound grid and back button.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_password_wollet);
        ButterKnife.bind(this);
        back_type = SPUtils.getString(this, "back_type", "");
        initView();
        setListener();
    }

    /**
     * Copies the title and prompt into the header and body text, then reads only the extras the
     * given type uses; fields belonging to other types stay null.
     */
    private void initView() {
        Intent intent = getIntent();
        center_content.setText(intent.getStringExtra("title"));
        password_content.setText(intent.getStringExtra("content"));
        // type must be present, since equals is called on it directly and a launch without the
        // "type" extra throws here; a type matching no branch reads nothing further.
        type = intent.getStringExtra("type");
        // Points redemption needs only the product id here; the user id and mobile number come
        // from stored preferences at request time.
        if (type.equals("全部兑换")) {
            productId = intent.getStringExtra("productId");
        } else if (type.equals("手机")) {
            productId = intent.getStringExtra("productId");
            phone = intent.getStringExtra("phone");
        } else if (type.equals("加油卡")) {
            productId = intent.getStringExtra("productId");
            fuel = intent.getStringExtra("fuel");
        } else if (type.equals("充值")) {
            money = intent.getDoubleExtra("money", 0);
        } else if (type.equals("提现")) {
            money = intent.getDoubleExtra("money", 0);
            cardZid = intent.getStringExtra("cardZid");
        } else if (type.equals("添加银行卡")) {

        } else if (type.equals("解除绑定")) {
            cardZid = intent.getStringExtra("zid");
        } else if (type.equals("消费")) {
            oids = intent.getStringExtra("oids");
        } else if (type.equals("送药")) {
            oids = intent.getStringExtra("oids");
        } else if (type.equals("生活手机")) {
            orderID = intent.getStringExtra("orderID");
        } else if (type.equals("享积分手机")) {
            orderID = intent.getStringExtra("orderID");
        } else if (type.equals("生活加油")) {
            orderID = intent.getStringExtra("orderID");
        } else if (type.equals("享积分加油")) {
            orderID = intent.getStringExtra("orderID");
        } else if (type.equals("生活全部")) {
            orderID = intent.getStringExtra("orderID");
        } else if (type.equals("享积分全部")) {
            orderID = intent.getStringExtra("orderID");
        } else if (type.equals("享积分商品")) {
            orderID = intent.getStringExtra("orderID");
        } else if (type.equals("春雨")) {
            orderID = intent.getStringExtra("orderID");
        } else if (type.equals("快捷电话")) {
            orderID = intent.getStringExtra("orderID");
        } else if (type.equals("权益支付")) {
            orderID = intent.getStringExtra("orderID");
        } else if (type.equals("问诊权益支付")) {
            orderID = intent.getStringExtra("orderID");
        }
    }

    /**
     * Hooks the back button and the password grid; all network work starts from the grid's
     * completion callback.
     */
    private void setListener() {
        // Back closes the screen without any request, so nothing is charged or changed.
        password_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Typing on its own does nothing; only onInputFinish starts the chain of requests.
        pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            // First step of every flow is verifying the pay password; each completed entry sends a
            // new check, so typing again after the grid is cleared retries it.
            @Override
            public void onInputFinish(String psw) {
                String url = ConstantsUtils.BaseURL + "testPayPassword.html";
                // A new map per attempt keeps entries from earlier attempts out of this request.
                params = new HashMap<>();
                JSONObject object = new JSONObject();
                params.put("key_id", "YOUR_KEY_ID");
                params.put("key_secret", "YOUR_KEY_SECRET");
                // The user id comes from stored preferences with an empty default; zid and pasw
                // travel together as one JSON string under info, beside the key_id and key_secret
                // pair that every request in this class carries.
                object.put("zid", SPUtils.get(WolletPassWordActivity.this, "userID", ""));
                object.put("pasw", pswView.getPassWord());
                params.put("info", object.toString());
                // The post is asynchronous: onInputFinish returns at once and everything after it
                // happens in the callbacks.
                MyOkHttp.get().post(WolletPassWordActivity.this, url, params, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        // The reply is handled inside runOnUiThread so the toasts, activity starts
                        // and finish calls in the branches below run on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Parsed as a plain fastjson object; getIntValue reads a missing
                                // key as 0, so a reply without key counts as a passed check.
                                JSONObject jsonObject = JSON.parseObject(response.toString());
                                //密码校验成功
                                if (jsonObject.getIntValue("key") == 0) {
                                    // Only a verified password reaches this chain; exactly one
                                    // branch runs for a known type, and an unknown type sends
                                    // nothing more and leaves the screen open.
                                    if (type.equals("充值")) {
                                        // Wallet top-up: the reply's pay URL is opened in
                                        // WebViewActivity instead of the payment completing here.
                                        String url = ConstantsUtils.BaseURL + "yeeChargeEpurse.html";
                                        paramss = new HashMap<>();
                                        paramss.put("key_id", "YOUR_KEY_ID");
                                        paramss.put("key_secret", "YOUR_KEY_SECRET");
                                        JSONObject object = new JSONObject();
                                        // This endpoint takes the user id under uid rather than
                                        // zid and the amount as a number; etype is sent as the
                                        // fixed string "1".
                                        object.put("uid", SPUtils.get(WolletPassWordActivity.this, "userID", ""));
                                        object.put("money", money);
                                        object.put("etype", "1");
                                        paramss.put("info", object.toString());
                                        // The top-up request is nested inside the verification
                                        // callback, so it goes out only after a key 0 reply.
                                        MyOkHttp.get().post(WolletPassWordActivity.this, url, paramss, new RawResponseHandler() {
                                            @Override
                                            public void onFailure(int statusCode, String response) {
                                                // A failed top-up only logs and reports; the screen
                                                // stays open with the entered password still in the
                                                // grid.
                                                Log.e("TAG", response.toString());
                                                SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.BaseURL + "yeeChargeEpurse.html", paramss);
                                            }

                                            @Override
                                            public void onSuccess(int statusCode, String response) {
                                                Log.d("WolletPassWordActivity", response.toString());
                                                // The reply is mapped onto WolletRechargeBean, whose
                                                // string key "0" marks success.
                                                wolletRechargeBean = JSONObject.parseObject(response.toString(), WolletRechargeBean.class);
                                                if (wolletRechargeBean.getKey().equals("0")) {
                                                    Intent intent = new Intent(WolletPassWordActivity.this, WebViewActivity.class);
                                                    // replaceAll with a regex matching one backslash
                                                    // removes every backslash from the pay URL, so
                                                    // "a\/b" becomes "a/b"; trim then drops surrounding
                                                    // whitespace.
                                                    intent.putExtra("url", wolletRechargeBean.getValue().getPayurl().replaceAll("\\\\", "").trim());
                                                    Log.d("WolletPassWordActivity", wolletRechargeBean.getValue().getPayurl().replaceAll("\\\\", ""));
                                                    // The wollect_charge flag "1" travels with the URL;
                                                    // this screen finishes right after starting the web
                                                    // view, so returning from it does not land here.
                                                    intent.putExtra("wollect_charge", "1");
                                                    startActivity(intent);
                                                    finish();
                                                } else {
                                                    // Unlike most refusal branches, the grid is not
                                                    // cleared; the screen closes anyway.
                                                    Toast.makeText(WolletPassWordActivity.this, "充值错误", Toast.LENGTH_SHORT).show();
                                                    finish();
                                                }
                                            }
                                        });
                                    } else if (type.equals("提现")) {
                                        // Withdrawal request: info carries the card id, the amount
                                        // and e_type "1", but no user id.
                                        String url = ConstantsUtils.BaseURL + "applyWithdrawal.html";
                                        paramss = new HashMap<>();
                                        paramss.put("key_id", "YOUR_KEY_ID");
                                        paramss.put("key_secret", "YOUR_KEY_SECRET");
                                        JSONObject object = new JSONObject();
                                        object.put("cardzid", cardZid);
                                        object.put("operate_money", money);
                                        object.put("e_type", "1");
                                        paramss.put("info", object.toString());
                                        Log.d("WolletPassWordActivity", paramss.toString());
                                        MyOkHttp.get().post(WolletPassWordActivity.this, url, paramss, new RawResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, String response) {
                                                // The reply is mapped onto PhoneChargeBean like most
                                                // branches; its value doubles as the toast text when
                                                // key is not "0".
                                                chargeBean = JSONObject.parseObject(response.toString(), PhoneChargeBean.class);
                                                if (chargeBean.getKey().equals("0")) {
                                                    // On success the result screen is told the type and
                                                    // message to show, and the withdrawal entry screen
                                                    // is closed through its static instence field, which
                                                    // must be set at this point.
                                                    Intent intent = new Intent(WolletPassWordActivity.this, WolletRechargeSucessActivity.class);
                                                    intent.putExtra("type", "提现");
                                                    intent.putExtra("content", "提现申请已提交");
                                                    startActivity(intent);
                                                    WolletWithDrawActivity.instence.finish();
                                                    finish();
                                                } else {
                                                    Toast.makeText(WolletPassWordActivity.this, chargeBean.getValue(), Toast.LENGTH_SHORT).show();
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, String response) {
                                                SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.BaseURL + "applyWithdrawal.html", paramss);
                                            }
                                        });
                                    } else if (type.equals("全部兑换")) {
                                        // Redeeming a points product: info holds the stored mobile
                                        // number, the product id, the user id and a fixed cardnum
                                        // of "1".
                                        String url = ConstantsUtils.BaseURL + "cardpsw.html";
                                        param = new HashMap<>();
                                        JSONObject object = new JSONObject();
                                        object.put("phone", SPUtils.get(WolletPassWordActivity.this, "mobile", ""));
                                        object.put("product_id", productId);
                                        param.put("key_id", "YOUR_KEY_ID");
                                        param.put("key_secret", "YOUR_KEY_SECRET");
                                        object.put("zid", SPUtils.get(WolletPassWordActivity.this, "userID", ""));
                                        object.put("cardnum", "1");
                                        param.put("info", object.toString());
                                        MyOkHttp.get().post(WolletPassWordActivity.this, url, param, new RawResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, String response) {
                                                Log.d("WolletPassWordActivity", response.toString());
                                                chargeBean = JSONObject.parseObject(response.toString(), PhoneChargeBean.class);
                                                if (chargeBean.getKey().equals("0")) {
                                                    //成功之后的操作
                                                    PointsAllContentActivity.instence.finish();
                                                    // Success closes the points content screen, just
                                                    // above, and the points list screen here through
                                                    // their static fields, both of which must be
                                                    // non-null, before toasting and finishing.
                                                    PointsAllActivity.instence.finish();
                                                    Toast.makeText(WolletPassWordActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                                                    finish();
                                                } else {
                                                    Toast.makeText(WolletPassWordActivity.this, chargeBean.getValue(), Toast.LENGTH_SHORT).show();
                                                    // On refusal the server's value is shown, the grid
                                                    // cleared and the screen closed.
                                                    pswView.clearPassword();
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, String response) {
                                                // Reports with param, the map this branch just
                                                // stored.
                                                SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.BaseURL + "cardpsw.html", param);
                                            }
                                        });
                                    } else if (type.equals("生活全部")) {
                                        // Life-side "all" order paid from the wallet: instead of a
                                        // JSON info field, the order id and the password go as
                                        // separate form fields, so the password is sent a second
                                        // time.
                                        String url = ConstantsUtils.BaseURL + "payOfpayOrderByEpurse.html";
                                        param = new HashMap<>();
                                        param.put("key_id", "YOUR_KEY_ID");
                                        param.put("key_secret", "YOUR_KEY_SECRET");
                                        param.put("yeepayOrder_info.oids", orderID);
                                        param.put("password", pswView.getPassWord());
                                        MyOkHttp.get().post(WolletPassWordActivity.this, url, param, new RawResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, String response) {
                                                Log.d("WolletPassWordActivity", response.toString() + "7987979789");
                                                chargeBean = JSONObject.parseObject(response.toString(), PhoneChargeBean.class);
                                                // Payment alone does not end the flow: OrderShipping
                                                // is called with code 3, and that call, not this
                                                // one, toasts, opens the order list and finishes the
                                                // screen.
                                                if (chargeBean.getKey().equals("0")) {
                                                    //成功之后的操作

                                                    OrderShipping(orderID, 3);

                                                } else {
                                                    // A rejected payment never reaches OrderShipping.
                                                    Toast.makeText(WolletPassWordActivity.this, chargeBean.getValue(), Toast.LENGTH_SHORT).show();
                                                    pswView.clearPassword();
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, String response) {
                                                SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.BaseURL + "payOfpayOrderByEpurse.html", param);
                                            }
                                        });
                                    } else if (type.equals("享积分全部")) {
                                        // Same request as "生活全部" against the integral endpoint;
                                        // reply handling and the code 3 follow-up are identical.
                                        String url = ConstantsUtils.BaseURL + "payOfpayOrderByIntegral.html";
                                        param = new HashMap<>();
                                        param.put("key_id", "YOUR_KEY_ID");
                                        param.put("key_secret", "YOUR_KEY_SECRET");
                                        param.put("yeepayOrder_info.oids", orderID);
                                        param.put("password", pswView.getPassWord());
                                        MyOkHttp.get().post(WolletPassWordActivity.this, url, param, new RawResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, String response) {
                                                Log.d("WolletPassWordActivity", response.toString() + "7987979789");
                                                chargeBean = JSONObject.parseObject(response.toString(), PhoneChargeBean.class);
                                                if (chargeBean.getKey().equals("0")) {
                                                    //成功之后的操作

                                                    OrderShipping(orderID, 3);
                                                } else {
                                                    Toast.makeText(WolletPassWordActivity.this, chargeBean.getValue(), Toast.LENGTH_SHORT).show();
                                                    pswView.clearPassword();
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, String response) {
                                                SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.BaseURL + "payOfpayOrderByIntegral.html", param);
                                            }
                                        });
                                    } else if (type.equals("手机")) {
                                        // Direct phone recharge: the number goes in as game_userid
                                        // with the product and user id inside info.
                                        String url = ConstantsUtils.BaseURL + "phoneCharge.html";
                                        param = new HashMap<>();
                                        JSONObject object = new JSONObject();
                                        object.put("game_userid", phone);
                                        object.put("product_id", productId);
                                        param.put("key_id", "YOUR_KEY_ID");
                                        param.put("key_secret", "YOUR_KEY_SECRET");
                                        object.put("zid", SPUtils.get(WolletPassWordActivity.this, "userID", ""));
                                        param.put("info", object.toString());
                                        Log.d("WolletPassWordActivity", object.toString());
                                        MyOkHttp.get().post(WolletPassWordActivity.this, url, param, new RawResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, String response) {
                                                Log.d("WolletPassWordActivity", response.toString());
                                                chargeBean = JSONObject.parseObject(response.toString(), PhoneChargeBean.class);
                                                // Success closes PhoneActivity through its static
                                                // instence field, which must be set, then toasts and
                                                // finishes.
                                                if (chargeBean.getKey().equals("0")) {
                                                    //成功之后的操作
                                                    PhoneActivity.instence.finish();
                                                    Toast.makeText(WolletPassWordActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                                                    finish();
                                                } else {
                                                    Toast.makeText(WolletPassWordActivity.this, chargeBean.getValue(), Toast.LENGTH_SHORT).show();
                                                    pswView.clearPassword();
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, String response) {
                                                SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.BaseURL + "phoneCharge.html", param);
                                            }
                                        });
                                    } else if (type.equals("生活手机")) {
                                        // Life-side phone order paid from the wallet, followed by
                                        // OrderShipping with code 1.
                                        String url = ConstantsUtils.BaseURL + "payOfpayOrderByEpurse.html";
                                        param = new HashMap<>();
                                        param.put("key_id", "YOUR_KEY_ID");
                                        param.put("key_secret", "YOUR_KEY_SECRET");
                                        param.put("yeepayOrder_info.oids", orderID);
                                        param.put("password", pswView.getPassWord());
                                        MyOkHttp.get().post(WolletPassWordActivity.this, url, param, new RawResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, String response) {
                                                Log.d("WolletPassWordActivity", response.toString() + "7987979789");
                                                chargeBean = JSONObject.parseObject(response.toString(), PhoneChargeBean.class);
                                                // Code 1 makes OrderShipping close PhoneActivity,
                                                // toast a recharge message and open the points order
                                                // list.
                                                if (chargeBean.getKey().equals("0")) {
                                                    //成功之后的操作
                                                    //成功之后的状态回调
                                                    OrderShipping(orderID, 1);
                                                } else {
                                                    Toast.makeText(WolletPassWordActivity.this, chargeBean.getValue(), Toast.LENGTH_SHORT).show();
                                                    pswView.clearPassword();
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, String response) {
                                                SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.BaseURL + "payOfpayOrderByEpurse.html", param);
                                            }
                                        });
                                    } else if (type.equals("享积分手机")) {
                                        // Integral-endpoint twin of "生活手机", with the same code 1
                                        // follow-up.
                                        String url = ConstantsUtils.BaseURL + "payOfpayOrderByIntegral.html";
                                        param = new HashMap<>();
                                        param.put("key_id", "YOUR_KEY_ID");
                                        param.put("key_secret", "YOUR_KEY_SECRET");
                                        param.put("yeepayOrder_info.oids", orderID);
                                        param.put("password", pswView.getPassWord());
                                        MyOkHttp.get().post(WolletPassWordActivity.this, url, param, new RawResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, String response) {
                                                Log.d("WolletPassWordActivity", response.toString() + "7987979789");
                                                chargeBean = JSONObject.parseObject(response.toString(), PhoneChargeBean.class);
                                                if (chargeBean.getKey().equals("0")) {
                                                    //成功之后的操作
                                                    OrderShipping(orderID, 1);
                                                } else {
                                                    Toast.makeText(WolletPassWordActivity.this, chargeBean.getValue(), Toast.LENGTH_SHORT).show();
                                                    pswView.clearPassword();
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, String response) {
                                                SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.BaseURL + "payOfpayOrderByIntegral.html", param);
                                            }
                                        });
                                    } else if (type.equals("加油卡")) {
                                        // Fuel card recharge: the card number goes in as
                                        // game_userid beside the product id.
                                        String url = ConstantsUtils.BaseURL + "sinopec.html";
                                        param = new HashMap<>();
                                        JSONObject object = new JSONObject();
                                        object.put("game_userid", fuel);
                                        object.put("product_id", productId);
                                        param.put("key_id", "YOUR_KEY_ID");
                                        param.put("key_secret", "YOUR_KEY_SECRET");
                                        // Appending "" turns whatever SPUtils.get returns into a
                                        // string before it enters the JSON.
                                        object.put("zid", SPUtils.get(WolletPassWordActivity.this, "userID", "") + "");
                                        param.put("info", object.toString());
                                        MyOkHttp.get().post(WolletPassWordActivity.this, url, param, new RawResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, String response) {
                                                chargeBean = JSONObject.parseObject(response.toString(), PhoneChargeBean.class);
                                                // Success closes FuelRechargeActivity through its
                                                // static insance field, which must be set.
                                                if (chargeBean.getKey().equals("0")) {
                                                    //成功之后的操作
                                                    FuelRechargeActivity.insance.finish();
                                                    Toast.makeText(WolletPassWordActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                                                    finish();
                                                } else {
                                                    pswView.clearPassword();
                                                    Toast.makeText(WolletPassWordActivity.this, chargeBean.getValue(), Toast.LENGTH_SHORT).show();
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, String response) {
                                                SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.BaseURL + "sinopec.html", param);
                                            }
                                        });
                                    } else if (type.equals("生活加油")) {
                                        // Life-side fuel order paid from the wallet, followed by
                                        // OrderShipping with code 2.
                                        String url = ConstantsUtils.BaseURL + "payOfpayOrderByEpurse.html";
                                        param = new HashMap<>();
                                        param.put("key_id", "YOUR_KEY_ID");
                                        param.put("key_secret", "YOUR_KEY_SECRET");
                                        param.put("yeepayOrder_info.oids", orderID);
                                        param.put("password", pswView.getPassWord());
                                        MyOkHttp.get().post(WolletPassWordActivity.this, url, param, new RawResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, String response) {
                                                Log.d("WolletPassWordActivity", response.toString() + "7987979789");
                                                chargeBean = JSONObject.parseObject(response.toString(), PhoneChargeBean.class);
                                                // Code 2 makes OrderShipping close
                                                // FuelRechargeActivity and open the points order
                                                // list.
                                                if (chargeBean.getKey().equals("0")) {
                                                    //成功之后的操作
                                                    OrderShipping(orderID, 2);
                                                } else {
                                                    Toast.makeText(WolletPassWordActivity.this, chargeBean.getValue(), Toast.LENGTH_SHORT).show();
                                                    pswView.clearPassword();
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, String response) {
                                                SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.BaseURL + "payOfpayOrderByEpurse.html", param);
                                            }
                                        });
                                    } else if (type.equals("享积分加油")) {
                                        // Integral-endpoint twin of "生活加油", with the same code 2
                                        // follow-up.
                                        String url = ConstantsUtils.BaseURL + "payOfpayOrderByIntegral.html";
                                        param = new HashMap<>();
                                        param.put("key_id", "YOUR_KEY_ID");
                                        param.put("key_secret", "YOUR_KEY_SECRET");
                                        param.put("yeepayOrder_info.oids", orderID);
                                        param.put("password", pswView.getPassWord());
                                        MyOkHttp.get().post(WolletPassWordActivity.this, url, param, new RawResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, String response) {
                                                Log.d("WolletPassWordActivity", response.toString() + "7987979789");
                                                chargeBean = JSONObject.parseObject(response.toString(), PhoneChargeBean.class);
                                                if (chargeBean.getKey().equals("0")) {
                                                    //成功之后的操作
                                                    OrderShipping(orderID, 2);

                                                } else {
                                                    Toast.makeText(WolletPassWordActivity.this, chargeBean.getValue(), Toast.LENGTH_SHORT).show();
                                                    pswView.clearPassword();
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, String response) {
                                                SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.BaseURL + "payOfpayOrderByIntegral.html", param);
                                            }
                                        });
                                    } else if (type.equals("添加银行卡")) {
                                        // No request here: the verified password only gates
                                        // opening the add-card screen, and this screen closes so
                                        // back does not return to it.
                                        Intent intent = new Intent(WolletPassWordActivity.this, WollectAddBankCardActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else if (type.equals("解除绑定")) {
                                        // Unbinding a card: info is the bare card id, not a JSON
                                        // object.
                                        String url = ConstantsUtils.BaseURL + "mh_user_bankcard_delete_json.html";
                                        param = new HashMap<>();
                                        param.put("key_id", "YOUR_KEY_ID");
                                        param.put("key_secret", "YOUR_KEY_SECRET");
                                        param.put("info", cardZid);
                                        MyOkHttp.get().post(WolletPassWordActivity.this, url, param, new RawResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, String response) {
                                                chargeBean = JSONObject.parseObject(response.toString(), PhoneChargeBean.class);
                                                // Success closes BankCardDetailsActivity through its
                                                // static insance field, which must be set; a refusal
                                                // shows the server text and closes without clearing
                                                // the grid.
                                                if (chargeBean.getKey().equals("0")) {
                                                    //成功之后的操作
                                                    BankCardDetailsActivity.insance.finish();
                                                    Toast.makeText(WolletPassWordActivity.this, "解绑成功", Toast.LENGTH_SHORT).show();
                                                    finish();
                                                } else {
                                                    Toast.makeText(WolletPassWordActivity.this, chargeBean.getValue(), Toast.LENGTH_SHORT).show();
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, String response) {
                                                SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.BaseURL + "mh_user_bankcard_delete_json.html", param);
                                            }
                                        });
                                    } else if (type.equals("消费")) {
                                        // Wallet payment of the "消费" order ids; the password goes
                                        // again as a form field and moneycard is sent empty.
                                        String url = ConstantsUtils.EPURESXIAOFEI;
                                        param = new HashMap<>();
                                        param.put("key_id", "YOUR_KEY_ID");
                                        param.put("key_secret", "YOUR_KEY_SECRET");
                                        param.put("yeepayOrder_info.oids", oids);
                                        param.put("password", pswView.getPassWord());
                                        param.put("yeepayOrder_info.moneycard", "");
                                        MyOkHttp.get().post(WolletPassWordActivity.this, url, param, new RawResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, String response) {

                                                // Parsed as a generic object rather than
                                                // PhoneChargeBean because pay_status is needed
                                                // beside key and value.
                                                JSONObject object = JSON.parseObject(response.toString());
                                                // Two gates: key 0 and pay_status 1. With key 0 but
                                                // any other pay_status nothing runs, so no toast
                                                // appears and the screen stays open.
                                                if (object.getIntValue("key") == 0) {
                                                    if (object.getIntValue("pay_status") == 1) {
                                                        Toast.makeText(WolletPassWordActivity.this, object.getString("value"), Toast.LENGTH_SHORT).show();
                                                        Intent intent = new Intent(WolletPassWordActivity.this, OrderListActivity.class);
                                                        // The order list opens with position "2", tag
                                                        // "epures_xiaofei" and show "2"; PayOrderActivity is
                                                        // closed first through its static instence field,
                                                        // which must be set.
                                                        intent.putExtra("position", "2");
                                                        intent.putExtra("tag", "epures_xiaofei");
                                                        intent.putExtra("show", "2");
                                                        PayOrderActivity.instence.finish();
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                } else {
                                                    Toast.makeText(WolletPassWordActivity.this, object.getString("value"), Toast.LENGTH_SHORT).show();
                                                    finish();
                                                }

                                            }

                                            @Override
                                            public void onFailure(int statusCode, String response) {
                                                SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.EPURESXIAOFEI, param);
                                            }
                                        });
                                    } else if (type.equals("享积分商品")) {
                                        // Same endpoint as "消费", but keyed by orderID and with
                                        // yeepayOrder_info.eType sent as "2"; success handling is
                                        // identical.
                                        String url = ConstantsUtils.EPURESXIAOFEI;
                                        param = new HashMap<>();
                                        param.put("key_id", "YOUR_KEY_ID");
                                        param.put("key_secret", "YOUR_KEY_SECRET");
                                        param.put("yeepayOrder_info.oids", orderID);
                                        param.put("password", pswView.getPassWord());
                                        param.put("yeepayOrder_info.moneycard", "");
                                        param.put("yeepayOrder_info.eType", "2");
                                        MyOkHttp.get().post(WolletPassWordActivity.this, url, param, new RawResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, String response) {

                                                JSONObject object = JSON.parseObject(response.toString());
                                                if (object.getIntValue("key") == 0) {
                                                    if (object.getIntValue("pay_status") == 1) {
                                                        Toast.makeText(WolletPassWordActivity.this, object.getString("value"), Toast.LENGTH_SHORT).show();
                                                        Intent intent = new Intent(WolletPassWordActivity.this, OrderListActivity.class);
                                                        intent.putExtra("position", "2");
                                                        intent.putExtra("tag", "epures_xiaofei");
                                                        intent.putExtra("show", "2");
                                                        PayOrderActivity.instence.finish();
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                } else {
                                                    Toast.makeText(WolletPassWordActivity.this, object.getString("value"), Toast.LENGTH_SHORT).show();
                                                    finish();
                                                }

                                            }

                                            @Override
                                            public void onFailure(int statusCode, String response) {
                                                SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.EPURESXIAOFEI, param);
                                            }
                                        });
                                    } else if (type.equals("春雨")) {
                                        // Order paid from the wallet for the "春雨" type; success is
                                        // announced by broadcast instead of opening a screen.
                                        String url = ConstantsUtils.BaseURL + "paySROrderByEpurse.html";
                                        param = new HashMap<>();
                                        param.put("key_id", "YOUR_KEY_ID");
                                        param.put("key_secret", "YOUR_KEY_SECRET");
                                        param.put("yeepayOrder_info.oids", orderID);
                                        param.put("password", pswView.getPassWord());
                                        Log.e("春雨", orderID);
                                        MyOkHttp.get().post(WolletPassWordActivity.this, url, param, new RawResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, String response) {
                                                Log.e("春雨", response.toString());
                                                JSONObject object = JSON.parseObject(response.toString());
                                                if (object.getIntValue("key") == 0) {
                                                    // Again key 0 and pay_status 1 are both required;
                                                    // key 0 alone leaves the screen open with no
                                                    // message.
                                                    if (object.getIntValue("pay_status") == 1) {
                                                        Toast.makeText(WolletPassWordActivity.this, object.getString("value"), Toast.LENGTH_SHORT).show();
                                                        // Listeners register for this action; "success" is
                                                        // "1" here and "2" in the "问诊权益支付" branch, which is
                                                        // how the two outcomes are told apart on one action.
                                                        Intent intent = new Intent("com.example.dllo.broadcast.success");
                                                        intent.putExtra("success", "1");
                                                        sendBroadcast(intent);
                                                        finish();
                                                    }
                                                } else {
                                                    Toast.makeText(WolletPassWordActivity.this, object.getString("value"), Toast.LENGTH_SHORT).show();
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, String response) {
                                                SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.BaseURL + "paySROrderByEpurse.html", param);
                                            }
                                        });
                                    } else if (type.equals("权益支付")) {
                                        // Marking a benefit as used: only its id under
                                        // mh_profit_info.zid is sent, with no password field.
                                        String url = ConstantsUtils.BaseURL + "setProfitUsed.html";
                                        param = new HashMap<>();
                                        param.put("key_id", "YOUR_KEY_ID");
                                        param.put("key_secret", "YOUR_KEY_SECRET");
                                        param.put("mh_profit_info.zid", orderID);
                                        Log.d("WolletPassWordActivity", param.toString());
                                        MyOkHttp.get().post(WolletPassWordActivity.this, url, param, new RawResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, String response) {
                                                Log.e("WolletPassWordActivity", response.toString());
                                                JSONObject object = JSON.parseObject(response.toString());
                                                // Only key is checked here; there is no pay_status
                                                // gate.
                                                if (object.getIntValue("key") == 0) {

                                                    Toast.makeText(WolletPassWordActivity.this, "兑换权益成功", Toast.LENGTH_SHORT).show();
                                                    // A separate action, with quanyi.pay set to "1",
                                                    // tells listeners the benefit was redeemed.
                                                    Intent intent = new Intent("com.example.dllo.broadcast.quanyi.pay");
                                                    intent.putExtra("quanyi.pay", "1");
                                                    sendBroadcast(intent);
                                                    finish();

                                                } else {
                                                    Toast.makeText(WolletPassWordActivity.this, object.getString("value"), Toast.LENGTH_SHORT).show();
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, String response) {
                                                SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.BaseURL + "setProfitUsed.html", param);
                                            }
                                        });
                                    } else if (type.equals("问诊权益支付")) {
                                        // Paying a consultation order with a benefit: info is the
                                        // bare order id and no password field is sent.
                                        String url = ConstantsUtils.BaseURL + "paySROrderByProfit.html";
                                        param = new HashMap<>();
                                        param.put("key_id", "YOUR_KEY_ID");
                                        param.put("key_secret", "YOUR_KEY_SECRET");
                                        param.put("info", orderID);
                                        MyOkHttp.get().post(WolletPassWordActivity.this, url, param, new RawResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, String response) {
                                                Log.e("WolletPassWordActivity", response.toString());
                                                JSONObject object = JSON.parseObject(response.toString());
                                                if (object.getIntValue("key") == 0) {
                                                    Toast.makeText(WolletPassWordActivity.this, "兑换权益成功", Toast.LENGTH_SHORT).show();
                                                    Intent intent = new Intent("com.example.dllo.broadcast.success");
                                                    // Same action as the "春雨" branch but with success
                                                    // "2".
                                                    intent.putExtra("success", "2");
                                                    sendBroadcast(intent);
                                                    finish();
                                                } else {
                                                    Toast.makeText(WolletPassWordActivity.this, object.getString("value"), Toast.LENGTH_SHORT).show();
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, String response) {
                                                SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.BaseURL + "paySROrderByProfit.html", param);
                                            }
                                        });
                                    } else if (type.equals("快捷电话")) {
                                        // Quick-call order paid from the wallet through the KJDH
                                        // endpoint, with the password as a form field.
                                        String url = ConstantsUtils.KJDH;
                                        param = new HashMap<>();
                                        param.put("key_id", "YOUR_KEY_ID");
                                        param.put("key_secret", "YOUR_KEY_SECRET");
                                        param.put("yeepayOrder_info.oids", orderID);
                                        param.put("password", pswView.getPassWord());
                                        Log.e("快捷电话", orderID);
                                        MyOkHttp.get().post(WolletPassWordActivity.this, url, param, new RawResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, String response) {
                                                Log.e("快捷电话", response.toString());
                                                JSONObject object = JSON.parseObject(response.toString());
                                                if (object.getIntValue("key") == 0) {
                                                    // With key 0 and pay_status 1 the result is only
                                                    // broadcast, kuaijie set to "1"; no toast is shown
                                                    // on success.
                                                    if (object.getIntValue("pay_status") == 1) {
                                                        Intent intent = new Intent("com.example.dllo.broadcast.kuaijie");
                                                        intent.putExtra("kuaijie", "1");
                                                        sendBroadcast(intent);
                                                        finish();
                                                    }
                                                } else {
                                                    Toast.makeText(WolletPassWordActivity.this, object.getString("value"), Toast.LENGTH_SHORT).show();
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onFailure(int statusCode, String response) {
                                                SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.KJDH, param);
                                            }
                                        });
                                    } else if (type.equals("送药")) {
                                        // Delivery order paid from the wallet; after key 0 and
                                        // pay_status 1, back_type decides which screens close and
                                        // where the user lands.
                                        String url = ConstantsUtils.SONGYAO_EPURESXIAOFEI;
                                        param = new HashMap<>();
                                        param.put("key_id", "YOUR_KEY_ID");
                                        param.put("key_secret", "YOUR_KEY_SECRET");
                                        param.put("yeepayOrder_info.oids", oids);
                                        param.put("password", pswView.getPassWord());
                                        param.put("yeepayOrder_info.moneycard", "");
                                        MyOkHttp.get().post(WolletPassWordActivity.this, url, param, new RawResponseHandler() {
                                            @Override
                                            public void onSuccess(int statusCode, String response) {

                                                JSONObject object = JSON.parseObject(response.toString());
                                                if (object.getIntValue("key") == 0) {
                                                    if (object.getIntValue("pay_status") == 1) {

                                                        // Each recognised back_type closes its own set of
                                                        // screens, null-checking every static field first;
                                                        // any other value, including the empty default,
                                                        // leaves this screen open after a successful payment
                                                        // with no toast.
                                                        if (back_type.equals("songyao")) {
                                                            Toast.makeText(WolletPassWordActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                                            // The order list opens with an empty tag and show
                                                            // "1", then the screens on the way here are closed.
                                                            Intent intent = new Intent(WolletPassWordActivity.this, OrderListActivity.class);
                                                            intent.putExtra("tag", "");
                                                            intent.putExtra("show", "1");
                                                            startActivity(intent);
                                                            if (SongyaoDingdanActivity.instence != null) {
                                                                SongyaoDingdanActivity.instence.finish();
                                                            }
                                                            if (OrderListActivity.instence != null) {
                                                                OrderListActivity.instence.finish();
                                                            }
                                                            if (SongyaoProductMain.instence != null) {
                                                                SongyaoProductMain.instence.finish();
                                                            }
                                                            finish();
                                                        } else if (back_type.equals("gouwuche")) {
                                                            Intent intent = new Intent(WolletPassWordActivity.this, OrderListActivity.class);
                                                            intent.putExtra("tag", "");
                                                            intent.putExtra("show", "1");
                                                            startActivity(intent);
                                                            // The gouwuche case also closes ShopCartsActivity
                                                            // and toasts after the closes rather than before.
                                                            if (SongyaoDingdanActivity.instence != null) {
                                                                SongyaoDingdanActivity.instence.finish();
                                                            }
                                                            if (ShopCartsActivity.instence != null) {
                                                                ShopCartsActivity.instence.finish();
                                                            }
                                                            if (OrderListActivity.instence != null) {
                                                                OrderListActivity.instence.finish();
                                                            }
                                                            Toast.makeText(WolletPassWordActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                                            finish();
                                                        } else if (back_type.equals("songyao_gouwu")) {
                                                            // finish only schedules the close, so the broadcast
                                                            // and the closes below still run in this callback.
                                                            Toast.makeText(WolletPassWordActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                                            finish();
                                                            // The "web.setPage" broadcast carries page "1"; all
                                                            // three branches that send it use that value.
                                                            Intent i = new Intent("web.setPage");
                                                            i.putExtra("page", "1");
                                                            sendBroadcast(i);
                                                            if (ShopCartsActivity.instence != null) {
                                                                ShopCartsActivity.instence.finish();
                                                            }
                                                            // SongyaoPayOrderActivity exposes its static field
                                                            // as instance, unlike the instence of the other
                                                            // screens.
                                                            if (SongyaoPayOrderActivity.instance != null) {
                                                                SongyaoPayOrderActivity.instance.finish();
                                                            }
                                                            if (SongyaoDingdanActivity.instence != null) {
                                                                SongyaoDingdanActivity.instence.finish();
                                                            }
                                                            if (OrderListActivity.instence != null) {
                                                                OrderListActivity.instence.finish();
                                                            }
                                                        } else if (back_type.equals("songyao_shangpin")) {
                                                            // Stores dingdan_tag as "dingdan" before
                                                            // broadcasting; this is the only branch here that
                                                            // writes it.
                                                            SPUtils.putString(WolletPassWordActivity.this, "dingdan_tag", "dingdan");
                                                            Toast.makeText(WolletPassWordActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                                            Log.e("test", "songyao_shangpin");
                                                            Intent i = new Intent("web.setPage");
                                                            i.putExtra("page", "1");
                                                            sendBroadcast(i);
                                                            finish();
                                                            // This case closes the widest set: cart, product
                                                            // main, pay order, order and order list screens.
                                                            if (ShopCartsActivity.instence != null) {
                                                                ShopCartsActivity.instence.finish();
                                                            }
                                                            if (SongyaoProductMain.instence != null) {
                                                                SongyaoProductMain.instence.finish();
                                                            }
                                                            if (SongyaoPayOrderActivity.instance != null) {
                                                                SongyaoPayOrderActivity.instance.finish();
                                                            }
                                                            if (SongyaoDingdanActivity.instence != null) {
                                                                SongyaoDingdanActivity.instence.finish();
                                                            }
                                                            if (OrderListActivity.instence != null) {
                                                                OrderListActivity.instence.finish();
                                                            }
                                                        } else if (back_type.equals("songyao_liji")) {
                                                            Log.e("test", "songyao_liji");
                                                            Toast.makeText(WolletPassWordActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                                            Intent i = new Intent("web.setPage");
                                                            i.putExtra("page", "1");
                                                            sendBroadcast(i);
                                                            // songyao_liji closes the same set as
                                                            // songyao_shangpin but writes no preference and
                                                            // finishes last.
                                                            if (ShopCartsActivity.instence != null) {
                                                                ShopCartsActivity.instence.finish();
                                                            }
                                                            if (SongyaoPayOrderActivity.instance != null) {
                                                                SongyaoPayOrderActivity.instance.finish();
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
                                                            finish();
                                                        }
                                                    }
                                                } else {
                                                    // A refused payment shows the server text and closes
                                                    // without clearing the grid.
                                                    Toast.makeText(WolletPassWordActivity.this, object.getString("value"), Toast.LENGTH_SHORT).show();
                                                    finish();
                                                }

                                            }

                                            @Override
                                            public void onFailure(int statusCode, String response) {
                                                SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.SONGYAO_EPURESXIAOFEI, param);
                                            }
                                        });
                                    }
                                } else {
                                    // Wrong password: the server text is shown and the grid
                                    // emptied, and the screen stays open so a new entry fires
                                    // onInputFinish again.
                                    Toast.makeText(WolletPassWordActivity.this, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                                    pswView.clearPassword();
                                }
                            }

                        });
                    }

                    @Override
                    public void onFailure(int statusCode, String response) {
                        // A failed check is only reported; nothing is shown and the grid keeps the
                        // entered password.
                        SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.BaseURL + "testPayPassword.html", params);
                    }
                });
            }
        });
    }

    /**
     * Second step for the order-based "生活…" and "享积分…" types: confirms shipping for the paid
     * order, then by code num (1 phone, 2 fuel, 3 points product) closes the matching entry
     * screen, opens PointsOrderActivity with where 1, and finishes.
     */
    private void OrderShipping(String info, final int num) {
        String url = ConstantsUtils.BaseURL + "ofpayOrderShipping.html";
        // Overwrites param, so a failure report from this call carries this map.
        param = new HashMap<>();
        param.put("key_id", "YOUR_KEY_ID");
        param.put("key_secret", "YOUR_KEY_SECRET");
        // info is the bare order id.
        param.put("info", info);
        MyOkHttp.get().post(WolletPassWordActivity.this, url, param, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.d("WolletPassWordActivity", response.toString() + "7987979789");
                Log.d("WolletPassWordActivity", response.toString() + "7987979789");
                chargeBean = JSONObject.parseObject(response.toString(), PhoneChargeBean.class);
                // Worked case: "生活加油" passes num 2, so a key "0" reply closes
                // FuelRechargeActivity, toasts, opens the points order list and finishes; a num
                // outside 1 to 3 would only finish.
                if (chargeBean.getKey().equals("0")) {

                    //成功之后的操作
                    if (num == 1) {
                        PhoneActivity.instence.finish();
                        Toast.makeText(WolletPassWordActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(WolletPassWordActivity.this, PointsOrderActivity.class);
                        // where is put as the int 1, not a string.
                        intent.putExtra("where", 1);
                        startActivity(intent);
                    } else if (num == 2) {
                        FuelRechargeActivity.insance.finish();
                        Toast.makeText(WolletPassWordActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(WolletPassWordActivity.this, PointsOrderActivity.class);
                        intent.putExtra("where", 1);
                        startActivity(intent);
                    } else if (num == 3) {
                        PointsAllContentActivity.instence.finish();
                        Toast.makeText(WolletPassWordActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(WolletPassWordActivity.this, PointsOrderActivity.class);
                        intent.putExtra("where", 1);
                        startActivity(intent);
                    }
                    // Reached for every num after success, so the screen always closes once
                    // shipping succeeds.
                    finish();
                } else {
                    Toast.makeText(WolletPassWordActivity.this, chargeBean.getValue(), Toast.LENGTH_SHORT).show();
                    // A refused shipping shows the server text and closes, even though the payment
                    // request before it returned key "0".
                    pswView.clearPassword();
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, String response) {
                // Reports with the map this method stored in param.
                SendErrorMessage.sendMessage(WolletPassWordActivity.this, response + statusCode, ConstantsUtils.BaseURL + "ofpayOrderShipping.html", param);
            }
        });
    }
}
