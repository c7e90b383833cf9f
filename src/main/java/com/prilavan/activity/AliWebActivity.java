/*
 * Shows a payment web page in a WebView, then asks the server whether the order was paid. onCreate
 * reads the url, payId and where extras and loads the page. App links (weixin, alipays, mailto,
 * tel, dianping) go to other apps, and every other link stays in the WebView. Leaving by the Back
 * image or the back key opens a confirm dialog whose buttons call checkShengHuoPay, which acts on
 * where once the order is paid; bianmin goes on to OrderShipping. The dialog field is shared so
 * the network callbacks can dismiss the dialog that started them.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.mywollet.WolletRechargeActivity;
import com.prilavan.activity.mywollet.WolletRechargeSucessActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.AliBean;
import com.prilavan.model.PhoneChargeBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.utils.StringUtils;
import com.prilavan.view.songyao.CustomDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class AliWebActivity extends AppCompatActivity {
    @Bind(R.id.webview)
    WebView webview;

    /**
     * Page loaded at start; the click handler's own url parameter shadows this field.
     */
    private String url;
    /**
     * Order id sent to both checkPayResult.html and ofpayOrderShipping.html.
     */
    private String payId;
    @Bind(R.id.Back)
    ImageView Back;
    /**
     * Selects the branch checkShengHuoPay takes; it matches bianmin, wenzhen, dianhua, wollet and
     * shangcheng, and any other value leaves a paid order with no action.
     */
    private String where;
    /**
     * Read only when where is bianmin, otherwise it stays 0; passed to OrderShipping as num, where
     * 1, 2 and 3 pick the screen to close.
     */
    private int shenghuoNum;
    /**
     * Most recent confirm dialog; a new one is built on every Back tap or back key press, so
     * earlier instances are no longer referenced.
     */
    private CustomDialog dialog;
    /**
     * Last shipping response, kept so the callback can read its key and value.
     */
    private PhoneChargeBean chargeBean;
    /**
     * Parameters of the last OrderShipping request, kept so onFailure can include them in the
     * error report.
     */
    private Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ali_webview);
        // Must run before webview or Back are used, since it fills both fields through the
        // generated binder.
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        payId = getIntent().getStringExtra("payId");
        where = getIntent().getStringExtra("where");
        // The isEmpty check comes first so equals is never called on a null where.
        if (!StringUtils.isEmpty(where)) {
            if (where.equals("bianmin")) {
                shenghuoNum = getIntent().getIntExtra("num", 0);
            }
        }
        WebSettings webSetting = webview.getSettings();
        // JavaScript is switched on so the page's scripts can run; wide viewport together with
        // overview mode scales the page to the screen width.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // Encoding used for pages that do not declare one.
        webSetting.setDefaultTextEncodingName("utf-8");
        webview.requestFocus();
        webview.loadUrl(url);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for a null url lets the WebView handle that navigation itself.
                if (url == null) return false;
                try {
                    if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:") || url.startsWith("tel:")||url.startsWith("dianping://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e){
                    return true;

                }


                // Every other link, such as an https redirect, is loaded into this same WebView
                // instead of an external browser.
                view.loadUrl(url);
                return true;
            }
        };
        webview.setWebViewClient(webViewClient);
        setListener();
    }

    private void setListener() {
        // Tapping Back does not close the screen; it builds the same confirm dialog as the back
        // key, and the screen closes only in the payment-result callbacks.
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new CustomDialog(AliWebActivity.this, R.style.customDialog, R.layout.custome_dialog);
                dialog.show();
                TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                TextView ok = (TextView) dialog.findViewById(R.id.ok);
                TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
                TextView tv_content1 = (TextView) dialog.findViewById(R.id.tv_content1);
                cancel.setText("否");
                ok.setText("是");
                // Both buttons get the app_lan text colour, and ok also gets a white background.
                ok.setTextColor(AliWebActivity.this.getResources().getColor(R.color.app_lan));
                ok.setBackgroundColor(Color.parseColor("#ffffff"));
                cancel.setTextColor(AliWebActivity.this.getResources().getColor(R.color.app_lan));
                tv_content1.setVisibility(View.VISIBLE);
                tv_content1.setText("提示");
                tv_content.setText("查看订单支付结果");
                // Both ok and cancel start the payment-result query, so either choice checks the
                // order.
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkShengHuoPay();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkShengHuoPay();
                    }
                });


            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so the activity stays open until a
        // payment-result callback finishes it; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 点击返回键执行的事情
            dialog = new CustomDialog(AliWebActivity.this, R.style.customDialog, R.layout.custome_dialog);
            dialog.show();
            TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
            TextView ok = (TextView) dialog.findViewById(R.id.ok);
            TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
            TextView tv_content1 = (TextView) dialog.findViewById(R.id.tv_content1);
            cancel.setText("否");
            ok.setText("是");
            ok.setTextColor(AliWebActivity.this.getResources().getColor(R.color.app_lan));
            ok.setBackgroundColor(Color.parseColor("#ffffff"));
            cancel.setTextColor(AliWebActivity.this.getResources().getColor(R.color.app_lan));
            tv_content1.setVisibility(View.VISIBLE);
            tv_content1.setText("提示");
            tv_content.setText("查看订单支付结果");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkShengHuoPay();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkShengHuoPay();
                }
            });
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //支付结果
    private void checkShengHuoPay() {
        Map<String, String> params = new HashMap<>();
        String url = ConstantsUtils.BaseURL + "checkPayResult.html";
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("orderid", payId);
        MyOkHttp.get().post(this, url, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.d("AliWebActivity", response.toString());
                AliBean aliBean = JSONObject.parseObject(response.toString(), AliBean.class);
                // A key other than "0" shows a toast and leaves both the activity and the dialog
                // open, so the user can ask again.
                if (aliBean.getKey().equals("0")) {
                    if (aliBean.getPay_status().equals("1")) {
                        // bianmin does not finish here; the dialog is closed and OrderShipping
                        // finishes the activity after its own request.
                        if (where.equals("bianmin")) {
                            dialog.dismiss();
                            OrderShipping(payId, shenghuoNum);
                        } else if (where.equals("wenzhen")) {
                            Toast.makeText(AliWebActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            // Paid wenzhen and dianhua orders are announced with a broadcast
                            // (success=1 or kuaijie=1) to any registered receiver before the
                            // screen closes.
                            Intent intent = new Intent("com.example.dllo.broadcast.success");
                            intent.putExtra("success", "1");
                            sendBroadcast(intent);
                            finish();
                            dialog.dismiss();
                        } else if (where.equals("dianhua")) {
                            Toast.makeText(AliWebActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent("com.example.dllo.broadcast.kuaijie");
                            intent.putExtra("kuaijie", "1");
                            sendBroadcast(intent);
                            finish();
                            dialog.dismiss();
                        } else if (where.equals("wollet")) {
                            Intent intent = new Intent(AliWebActivity.this, WolletRechargeSucessActivity.class);
                            intent.putExtra("type", "充值");
                            intent.putExtra("content", "充值成功");
                            startActivity(intent);
                            // The recharge screen is closed through its static instance, so the
                            // user does not return to it from the success screen.
                            WolletRechargeActivity.instence.finish();
                            finish();
                            dialog.dismiss();
                        } else if (where.equals("shangcheng")) {
                            Toast.makeText(AliWebActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(AliWebActivity.this, OrderListActivity.class);
                            // On success the order list opens with position "2"; the unpaid branch
                            // below uses "1".
                            intent.putExtra("tag", "");
                            intent.putExtra("position", "2");
                            intent.putExtra("show", "2");
                            startActivity(intent);
                            // Any existing order list is closed first, leaving only the one just
                            // started, and the payment screen is closed as well.
                            if (OrderListActivity.instence != null) {
                                OrderListActivity.instence.finish();
                            }
                            PayOrderActivity.instence.finish();
                            finish();
                            dialog.dismiss();
                        }

                    } else {
                        if (where.equals("shangcheng")) {
                            Intent intent = new Intent(AliWebActivity.this, OrderListActivity.class);
                            intent.putExtra("tag", "");
                            intent.putExtra("position", "1");
                            intent.putExtra("show", "2");
                            Toast.makeText(AliWebActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            startActivity(intent);
                            if (OrderListActivity.instence != null) {
                                OrderListActivity.instence.finish();
                            }
                            PayOrderActivity.instence.finish();
                            dialog.dismiss();
                            finish();
                        } else {
                            Toast.makeText(AliWebActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            finish();
                        }
                    }
                } else {
                    Toast.makeText(AliWebActivity.this, "查询失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }

    /**
     * Posts the order id as info to ofpayOrderShipping.html. With key "0", num picks the screen to
     * close through its static instance: 1 closes PhoneActivity, 2 FuelRechargeActivity and 3
     * PointsAllContentActivity. Each of these then opens PointsOrderActivity and finishes this
     * activity. Any other num, such as the default 0, leaves this activity open.
     */
    private void OrderShipping(String info, final int num) {
        String url = ConstantsUtils.BaseURL + "ofpayOrderShipping.html";
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", info);
        MyOkHttp.get().post(this, url, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.d("AliWebActivity", response.toString());
                chargeBean = JSONObject.parseObject(response.toString(), PhoneChargeBean.class);
                if (chargeBean.getKey().equals("0")) {
                    if (num == 1) {
                        PhoneActivity.instence.finish();
                        Toast.makeText(AliWebActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(AliWebActivity.this, PointsOrderActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (num == 2) {
                        FuelRechargeActivity.insance.finish();
                        Toast.makeText(AliWebActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(AliWebActivity.this, PointsOrderActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (num == 3) {
                        PointsAllContentActivity.instence.finish();
                        Toast.makeText(AliWebActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(AliWebActivity.this, PointsOrderActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // Any other key shows the server's value text as a toast and closes this
                    // screen.
                    Toast.makeText(AliWebActivity.this, chargeBean.getValue(), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The status code is appended to the error text, and the URL and the stored params
                // are sent with it.
                SendErrorMessage.sendMessage(AliWebActivity.this,error_msg+statusCode, ConstantsUtils.BaseURL+"ofpayOrderShipping.html",params);


            }
        });
    }
}
