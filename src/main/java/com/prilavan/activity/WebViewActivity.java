/*
 * Shows a payment page in a WebView and turns the page's navigation into app results. onCreate
 * copies the order context from the launching Intent into fields, sets up and loads the WebView,
 * and wires the back button. HelloWebViewClient then checks each page start for payment-callback
 * paths and each main-frame error. Depending on those fields it opens an order or result screen,
 * sends broadcasts, closes other screens through their static instance fields, and finishes.
 * Leaving by the back button or back key asks for confirmation first. For top-up orders, a
 * callback starts OrderShipping, a server request whose reply picks the next screen.
 */
package com.prilavan.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.prilavan_songyao.ContiunePayActivity;
import com.prilavan.activity.prilavan_songyao.SongyaoPayOrderActivity;
import com.prilavan.activity.prilavan_songyao.SongyaoProductMain;
import com.prilavan.activity.mywollet.WolletRechargeActivity;
import com.prilavan.activity.mywollet.WolletRechargeSucessActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.PhoneChargeBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.songyao.CustomDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：webview支付网页
 */
public class WebViewActivity extends AppCompatActivity {

    /**
     * Page to open, taken from the "url" extra. The WebViewClient methods take their own url
     * parameter, which hides this field inside them.
     */
    private String url;
    @Bind(R.id.webciew)
    WebView webview;
    private Map<String, String> params;
    private CustomDialog dialog;
    @Bind(R.id.points_order_Back)
    ImageView points_order_Back;
    /**
     * Caller kind read from the "type" extra; the code compares it with "sh", "sy", "chunyu" and
     * "kuaijie", and null matches none of them.
     */
    private String type;
    /**
     * Equal to "1" for a wallet top-up; it is checked before the other fields both on success and
     * on error.
     */
    private String wollect_charge;
    /**
     * Equal to "1" when a successful callback must also request shipping through OrderShipping.
     */
    private String shenghuo_charge;
    private String orderID;
    /**
     * Selects which earlier screen OrderShipping closes (1, 2 or 3); it is 0 when the extra is
     * absent.
     */
    private int num;
    private PhoneChargeBean chargeBean;
    /**
     * Continue-payment marker: "2" and "3" pick separate failure paths in onReceivedError, and "2"
     * also picks one in the cancel dialog.
     */
    private String contiune;
    private AlertDialog isExit;
    private OnLoadFinishListener mOnLoadFinishListener;
    private boolean isRendered = false;
    /**
     * True while no page load is running; onPageStarted clears it and onPageFinished sets it again
     * unless a redirect is pending.
     */
    boolean loadingFinished = true;
    /**
     * Set when a new http(s) URL is requested before the current page finished, so the matching
     * onPageFinished does not count as the end of loading.
     */
    boolean redirect = false;

    public interface OnLoadFinishListener {
        void onLoadFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        isExit = new AlertDialog.Builder(this, R.style.AlertDialogCustom).create();
        //接受 url
        url = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("type");
        wollect_charge = getIntent().getStringExtra("wollect_charge");
        shenghuo_charge = getIntent().getStringExtra("shenghuo_charge");
        orderID = getIntent().getStringExtra("orderID");
        // Defaults to 0, which matches no branch in OrderShipping.
        num = getIntent().getIntExtra("num", 0);
        contiune = getIntent().getStringExtra("contiune");

        //启用 JavaScript
        webview.getSettings().setJavaScriptEnabled(true);
        //允许访问文件
        webview.getSettings().setAllowFileAccess(true);
        //支持缩放
        webview.getSettings().setBuiltInZoomControls(true);
        //使用默认缓存策略
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //加载 URL
        webview.loadUrl(url);

        //拦截url   重写 WebViewClient
        webview.setWebViewClient(new HelloWebViewClient());

        //重写 WebChromeClient
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        //返回
        points_order_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click builds a new dialog and stores it in the shared field. The confirm
                // and cancel listeners below dismiss whichever dialog is stored at that moment.
                dialog = new CustomDialog(WebViewActivity.this, R.style.customDialog, R.layout.custome_dialog);
                dialog.show();
                TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                TextView ok = (TextView) dialog.findViewById(R.id.ok);
                TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
                TextView tv_content1 = (TextView) dialog.findViewById(R.id.tv_content1);
                ok.setTextColor(getResources().getColor(R.color.quanjured));
                ok.setBackgroundColor(Color.parseColor("#ffffff"));
                cancel.setTextColor(getResources().getColor(R.color.app_lan));
                tv_content1.setVisibility(View.VISIBLE);
                tv_content1.setText("提示");
                tv_content.setText("您钟爱的商品尚未完成付款哦，您确定放弃它吗？");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The hide broadcast goes out before any branch, so listeners get it
                        // whatever the type.
                        Intent intent3 = new Intent("com.example.dllo.broadcast.hide");
                        intent3.putExtra("hide", "1");
                        sendBroadcast(intent3); // 发送 广播
                        // The branches run in this order: "sh" reopens the order list at position
                        // "1", "chunyu" and "kuaijie" only close, and any other type falls to the
                        // continue-payment check.
                        if (type != null && type.equals("sh")) {
                            Intent intent1 = new Intent(WebViewActivity.this, OrderListActivity.class);
                            intent1.putExtra("tag", "");
                            intent1.putExtra("position", "1");
                            intent1.putExtra("show", "2");
                            Toast.makeText(WebViewActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            startActivity(intent1);
                            WebViewActivity.this.finish();
                            // The static instance is checked for null because that screen may
                            // never have been opened.
                            if (OrderListActivity.instence != null) {
                                OrderListActivity.instence.finish();
                            }

                            dialog.dismiss();
                        } else if (type != null && type.equals("chunyu")) {//春雨支付
                            Toast.makeText(WebViewActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            WebViewActivity.this.finish();

                        } else if (type != null && type.equals("kuaijie")) {//快捷支付
                            Toast.makeText(WebViewActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            WebViewActivity.this.finish();
                        } else {
                            if (contiune != null && contiune.equals("2")) {
                                Toast.makeText(WebViewActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                                // Stores a preference flag before closing the continue-payment and
                                // product screens; with any other contiune value only this page
                                // closes.
                                SPUtils.putString(WebViewActivity.this, "dingdan_tag", "dingdan");
                                if (ContiunePayActivity.instance != null) {
                                    ContiunePayActivity.instance.finish();
                                }
                                if (SongyaoProductMain.instence != null) {
                                    SongyaoProductMain.instence.finish();
                                }
                                WebViewActivity.this.finish();
                            } else {
                                WebViewActivity.this.finish();
                            }
                            dialog.dismiss();
                        }
                    }
                });
                // Cancel only closes the dialog and leaves the payment page open.
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            }
        });



    }

    /**
     * Keeps every navigation in this app. Non-web schemes are handed to other apps, and page
     * starts and errors are mapped to app screens using the fields read in onCreate.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL whose scheme is not http or https is sent to an external app instead of
            // being loaded.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                try {

                    Uri.parse(url);
                    // Parses the URL as an intent URI. Adding the BROWSABLE category and clearing
                    // the component means only activities that accept browsable intents can be
                    // chosen, not a specific class named in the URL.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    startActivity(intent);
                    // The page closes once the external app has been started. If parsing or
                    // starting fails, the exception is printed and the page stays open.
                    WebViewActivity.this.finish();
                } catch (Exception ex) {
                    System.out.print(ex.getMessage());
                }
            } else {
                // If a page is still loading, the new request counts as a redirect, so the pending
                // onPageFinished is not treated as the end of loading.
                if (!loadingFinished) {
                    redirect = true;
                }
                view.loadUrl(url);
            }

            // Returns true on both paths, so the WebView never navigates by itself; http(s) pages
            // are loaded explicitly just above.
            return true;
        }

        //重写onPageStarted 跳转等

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Marks a load as in progress before the callback checks, for the redirect tracking in
            // shouldOverrideUrlLoading and onPageFinished.
            loadingFinished = false;
            String baseUrl = "http://pay.shop.example";
            // Only URLs on the payment callback host are checked; all other pages load with no app
            // action.
            if (url.contains(baseUrl)) {
                // The split uses a regex, so "?" is escaped. split[0] is the path without the
                // query, for example "…/name?a=1" gives "…/name", and the checks below match only
                // that part.
                String[] split = url.split("\\?");
                // The checks run in order and the first match wins. contains is case-sensitive, so
                // each fragment matches only its own exact spelling.
                if (split[0].contains("YeepayOrderfcallbackurl")) {
                    if (wollect_charge != null && wollect_charge.equals("1")) {//钱包充值
                        Intent intent = new Intent(WebViewActivity.this, WolletRechargeSucessActivity.class);
                        intent.putExtra("type", "充值");
                        intent.putExtra("content", "充值成功");
                        startActivity(intent);
                        // A wallet top-up shows the success screen and closes the recharge screen
                        // through its static instance. Any other order opens the order list at
                        // position "2".
                        WolletRechargeActivity.instence.finish();
                        WebViewActivity.this.finish();
                    } else {
                        Intent intent = new Intent(WebViewActivity.this, OrderListActivity.class);
                        intent.putExtra("tag", "");
                        intent.putExtra("position", "2");
                        intent.putExtra("show", "2");
                        startActivity(intent);
                        WebViewActivity.this.finish();
                    }
                } else if (split[0].contains("yeepayMedOrderfcallbackurl")) {
                    // The "sh" and "sy" checks are separate ifs, and at most one can be true for a
                    // given type. Any other type makes this callback do nothing.
                    if ("sh".equals(type)) {
                        Intent intent = new Intent(WebViewActivity.this, OrderListActivity.class);
                        intent.putExtra("tag", "");
                        intent.putExtra("position", "2");
                        intent.putExtra("show", "1");
                        startActivity(intent);
                        //关闭订单界面
                        if (OrderListActivity.instence != null) {
                            OrderListActivity.instence.finish();
                        }
                        WebViewActivity.this.finish();
                    }

                    // For "sy" the product and pay-order screens are closed if they exist, and a
                    // "web.setPage" broadcast with page "1" is sent before finishing.
                    if ("sy".equals(type)) {
                        if (SongyaoProductMain.instence != null) {
                            SongyaoProductMain.instence.finish();
                        }
                        if (SongyaoPayOrderActivity.instance != null) {
                            SongyaoPayOrderActivity.instance.finish();
                        }
                        Toast.makeText(WebViewActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent3 = new Intent("web.setPage");
                        intent3.putExtra("page", "1");
                        sendBroadcast(intent3); // 发送 广播
                        WebViewActivity.this.finish();
                    }
                } else if (split[0].contains("yeepayOfOrderfcallbackurl")) {
                    // This callback only triggers the shipping request. The page stays open until
                    // OrderShipping's reply finishes it.
                    if (shenghuo_charge != null && shenghuo_charge.equals("1")) {
                        OrderShipping(orderID, num);
                    }
                } else if (split[0].contains("yeepaySROrderfcallbackurl")) {
                    // Success for "chunyu" and "kuaijie" is reported only by a type-specific
                    // broadcast and a toast. Any other type does nothing here.
                    if (type != null && type.equals("chunyu")) {//春雨支付
                        Toast.makeText(WebViewActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent3 = new Intent("com.example.dllo.broadcast.success");
                        intent3.putExtra("success", "1");
                        sendBroadcast(intent3); // 发送 广播
                        WebViewActivity.this.finish();
                    } else if (type != null && type.equals("kuaijie")) {// 快捷支付
                        Toast.makeText(WebViewActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent3 = new Intent("com.example.dllo.broadcast.kuaijie");
                        intent3.putExtra("kuaijie", "1");
                        sendBroadcast(intent3); // 发送 广播
                        WebViewActivity.this.finish();
                    }
                } else if (split[0].contains("reapalPayOrderSuccess")) {
                    // Only the "sh" type reacts to this callback; it reopens the order list at
                    // position "2" and closes the previous list.
                    if ("sh".equals(type)) {
                        Intent intent = new Intent(WebViewActivity.this, OrderListActivity.class);
                        intent.putExtra("tag", "");
                        intent.putExtra("position", "2");
                        intent.putExtra("show", "2");
                        startActivity(intent);
                        //关闭订单界面
                        if (OrderListActivity.instence != null) {
                            OrderListActivity.instence.finish();
                        }
                        Toast.makeText(WebViewActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        WebViewActivity.this.finish();

                    }
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Finishing a redirect leaves loadingFinished false and clears redirect. The next
            // onPageFinished, for the final page, then sets loadingFinished back to true.
            super.onPageFinished(view, url);
            if (!redirect) {
                loadingFinished = true;
            }

            if (!loadingFinished || redirect) {
                redirect = false;
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload receives the request. Errors in images, scripts and other
            // sub-resources are ignored, and only a failed main page ends the payment.
            super.onReceivedError(view, request, error);
            if (!request.isForMainFrame()) {
                return;
            }
            // The first matching condition wins. A wallet top-up shows the failure result screen,
            // contiune "3" also stores the flag and closes the product screen, and the remaining
            // cases toast and close.
            if (wollect_charge != null && wollect_charge.equals("1")) {//钱包充值
                Intent intent = new Intent(WebViewActivity.this, WolletRechargeSucessActivity.class);
                intent.putExtra("type", "充值");
                intent.putExtra("content", "充值失败");
                startActivity(intent);
                WebViewActivity.this.finish();
            } else if (contiune != null && contiune.equals("3")) {
                Toast.makeText(WebViewActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                SPUtils.putString(WebViewActivity.this, "dingdan_tag", "dingdan");
                if (SongyaoProductMain.instence != null) {
                    SongyaoProductMain.instence.finish();
                }
                WebViewActivity.this.finish();
            } else if (contiune != null && contiune.equals("2")) {
                Toast.makeText(WebViewActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                WebViewActivity.this.finish();
            } else if (shenghuo_charge != null && shenghuo_charge.equals("1")) {
                Toast.makeText(WebViewActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                WebViewActivity.this.finish();
            } else if (shenghuo_charge != null && shenghuo_charge.equals("1")) {
                Toast.makeText(WebViewActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                WebViewActivity.this.finish();
            } else if (type != null && type.equals("chunyu")) {
                Toast.makeText(WebViewActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                WebViewActivity.this.finish();
            } else if (type != null && type.equals("kuaijie")) {
                Toast.makeText(WebViewActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                WebViewActivity.this.finish();
            } else {
                // The fallback opens the order list at position "1" and closes any existing list
                // before this page finishes.
                Intent intent = new Intent(WebViewActivity.this, OrderListActivity.class);
                intent.putExtra("tag", "");
                intent.putExtra("position", "1");
                startActivity(intent);
                //关闭订单页面
                if (OrderListActivity.instence != null) {
                    OrderListActivity.instence.finish();
                }
                WebViewActivity.this.finish();
            }
        }


        @Override
        //证书错误时禁止混合内容并取消加载
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            // Setting a mixed-content mode needs API 21 or later, so older devices skip it.
            if (Build.VERSION.SDK_INT >= 21) {
                webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            // Cancelling refuses the page whenever its certificate has any error, so such a page
            // never loads.
            handler.cancel();

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the same confirmation dialog as the back button, with the same
        // branches on confirm. super is not called, so the back key does not close the page by
        // itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog = new CustomDialog(WebViewActivity.this, R.style.customDialog, R.layout.custome_dialog);
            dialog.show();
            TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
            TextView ok = (TextView) dialog.findViewById(R.id.ok);
            TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
            TextView tv_content1 = (TextView) dialog.findViewById(R.id.tv_content1);
            ok.setTextColor(getResources().getColor(R.color.quanjured));
            ok.setBackgroundColor(Color.parseColor("#ffffff"));
            cancel.setTextColor(getResources().getColor(R.color.app_lan));
            tv_content1.setVisibility(View.VISIBLE);
            tv_content1.setText("提示");
            tv_content.setText("您钟爱的商品尚未完成付款哦，您确定放弃它吗？");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent3 = new Intent("com.example.dllo.broadcast.hide");
                    intent3.putExtra("hide", "1");
                    sendBroadcast(intent3); // 发送 广播
                    if (type != null && type.equals("sh")) {
                        Intent intent = new Intent(WebViewActivity.this, OrderListActivity.class);
                        intent.putExtra("tag", "");
                        intent.putExtra("position", "1");
                        intent.putExtra("show", "2");
                        Toast.makeText(WebViewActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        startActivity(intent);
                        WebViewActivity.this.finish();
                        if (OrderListActivity.instence != null) {
                            OrderListActivity.instence.finish();
                        }

                        dialog.dismiss();
                    } else if (type != null && type.equals("chunyu")) {//春雨支付
                        Toast.makeText(WebViewActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        WebViewActivity.this.finish();

                    } else if (type != null && type.equals("kuaijie")) {//快捷支付
                        Toast.makeText(WebViewActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        WebViewActivity.this.finish();
                    } else {
                        if (contiune != null && contiune.equals("2")) {
                            Toast.makeText(WebViewActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            SPUtils.putString(WebViewActivity.this, "dingdan_tag", "dingdan");
                            if (ContiunePayActivity.instance != null) {
                                ContiunePayActivity.instance.finish();
                            }
                            if (SongyaoProductMain.instence != null) {
                                SongyaoProductMain.instence.finish();
                            }
                            WebViewActivity.this.finish();
                        } else {
                            WebViewActivity.this.finish();
                        }
                        dialog.dismiss();
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

        }
        // Returns false for every key, the back key included.
        return false;
    }

    /**
     * 发送充值订单发货请求
     */
    private void OrderShipping(String info, final int num) {
        // Tells the server to ship the top-up order and picks the next screen from its reply. info
        // is the order id and num selects which earlier screen to close on success.
        String url = ConstantsUtils.BaseURL + "ofpayOrderShipping.html";
        // The map is stored in a field so that onFailure can pass the same parameters to the error
        // report; each call replaces it.
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", info);
        MyOkHttp.get().post(this, url, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // The raw response is parsed with fastjson into a PhoneChargeBean. Its key "0" is
                // read as success, and any other key shows the server's value text.
                chargeBean = JSONObject.parseObject(response.toString(), PhoneChargeBean.class);
                if (chargeBean.getKey().equals("0")) {
                    // On success, num 1, 2 or 3 closes the phone, fuel or points screen through
                    // its static instance, shows a toast and opens the points order list. Any
                    // other num leaves this page open.
                    if (num == 1) {
                        PhoneActivity.instence.finish();
                        Toast.makeText(WebViewActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(WebViewActivity.this, PointsOrderActivity.class);
                        startActivity(intent);
                        WebViewActivity.this.finish();
                    } else if (num == 2) {
                        FuelRechargeActivity.insance.finish();
                        Toast.makeText(WebViewActivity.this, "充值成功", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(WebViewActivity.this, PointsOrderActivity.class);
                        startActivity(intent);
                        WebViewActivity.this.finish();
                    } else if (num == 3) {
                        PointsAllContentActivity.instence.finish();
                        Toast.makeText(WebViewActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(WebViewActivity.this, PointsOrderActivity.class);
                        startActivity(intent);
                        WebViewActivity.this.finish();
                    }
                } else {
                    // The server's message is shown and the page closes without opening another
                    // screen.
                    Toast.makeText(WebViewActivity.this, chargeBean.getValue(), Toast.LENGTH_SHORT).show();
                    WebViewActivity.this.finish();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

                // The error report gets the message with the status code appended, for example
                // "timeout" and 500 give "timeout500", plus the endpoint and the same params; the
                // page then closes and tells the user to check the order later.
                SendErrorMessage.sendMessage(WebViewActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL + "ofpayOrderShipping.html", params);
                Log.e("TAG", error_msg.toString());
                Toast.makeText(WebViewActivity.this, "发货失败，请稍后查看订单", Toast.LENGTH_SHORT).show();
                WebViewActivity.this.finish();
            }
        });
    }
}
