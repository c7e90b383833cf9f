/*
 * Takes a recharge amount, lets the user pick a payment method in a popup and starts the recharge
 * request. The amount field is limited to two decimal places by an input filter. Tapping next
 * parses the text into money and opens FinishProjectPopupWindows when the amount is above zero.
 * Clicks inside the popup go to MyOnClickLister, which records the chosen method in zhifu. On the
 * pay button, it posts money and the user id to the endpoint for that method and opens the
 * returned page in a web activity. The static instence points at the live activity between
 * onCreate and onDestroy.
 */
package com.prilavan.activity.mywollet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.AliWebActivity;
import com.prilavan.activity.WebViewActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.AliBean;
import com.prilavan.model.WolletRechargeBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.FinishProjectPopupWindows;
import com.prilavan.view.WolletRechargeDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class WolletRechargeActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.help)
    TextView help;
    @Bind(R.id.next)
    TextView next;
    @Bind(R.id.recharge_back)
    ImageView recharge_back;
    @Bind(R.id.recharge_card)
    TextView recharge_card;
    private Map<String, String> paramss;
    @Bind(R.id.recharge_card_btn)
    ImageView recharge_card_btn;
    private WolletRechargeDialog dialog;
    @Bind(R.id.recharge_edit)
    EditText recharge_edit;
    /**
     * Key of the chosen payment method. It is set to "yibao" each time the popup opens and is
     * compared in the pay button handler.
     */
    private String zhifu;
    private FinishProjectPopupWindows mFinishProjectPopupWindow;
    /**
     * Set by the next handler and read later by the pay button. The popup that holds that button
     * is only created after money has been set above zero.
     */
    Double money;
    private WolletRechargeBean wolletRechargeBean;

    /**
     * Used together with MIN_CLICK_DELAY_TIME to debounce the pay button. It starts at 0, so the
     * first tap always passes.
     */
    private long lastClickTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * Static reference to the running activity, set in onCreate and cleared in onDestroy.
     */
    public static WolletRechargeActivity instence = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_recharge_wollet);
        ButterKnife.bind(this);
        instence = this;
        initView();

        initData();

        setListener();
    }

    private void initView() {
        // Asks for a numeric keyboard that allows a decimal point; the filter below enforces the
        // format.
        recharge_edit.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        recharge_edit.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {
                        // Typing "." into an empty field inserts "0." instead.
                        if (source.equals(".") && dest.toString().length() == 0) {
                            return "0.";
                        }

                        // Once the text holds a point followed by two digits (for example "12.34",
                        // where ".34" has length 3), every insertion after the point is rejected.
                        // Digits can still be added before the point. Deletions still pass,
                        // because their source is empty.
                        if (dest.toString().contains(".")) {
                            int index = dest.toString().indexOf(".");
                            String temp = dest.toString().substring(index);
                            int len = temp.length();
                            if (len == 3 && dstart > index) {
                                return "";
                            }
                        }

                        // An insertion that would leave more than two digits after the point, such
                        // as a pasted run of digits, is rejected as a whole.
                        String result = dest.toString().substring(0, dstart)
                                + source.subSequence(start, end)
                                + dest.toString().substring(dend);
                        int point = result.indexOf(".");
                        if (point >= 0 && result.length() - point > 3) {
                            return "";
                        }

                        // Returning null accepts the edit unchanged.
                        return null;
                    }
                }
        });
    }

    private void setListener() {
        recharge_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WolletRechargeActivity.this.finish();
            }
        });
        // next, help and the card button share the switch in onClick; the back icon has its own
        // listener above.
        next.setOnClickListener(this);
        help.setOnClickListener(this);
        recharge_card_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.help:
                break;
            case R.id.next:
                // With empty text, only a prompt is shown and nothing is parsed.
                if (recharge_edit.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入充值金额", Toast.LENGTH_SHORT).show();
                } else {
                    // A lone "." counts as 0 and is rejected below. Any other text is parsed, for
                    // example "12.5" gives 12.5.
                    money = recharge_edit.getText().toString().equals(".") ? 0 : Double.parseDouble(recharge_edit.getText().toString());
                    Log.d("W", "money:" + money);
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    if (money > 0) {
                        // The popup shows the amount with two decimals, for example 12.5 becomes
                        // "12.50", and routes its clicks to MyOnClickLister. It is shown at the
                        // bottom of the view with id gen.
                        mFinishProjectPopupWindow = new FinishProjectPopupWindows(
                                this, new DecimalFormat("0.00").format(money), new MyOnClickLister());
                        //显示窗口
                        mFinishProjectPopupWindow.showAtLocation((View) findViewById(R.id.gen),
                                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                        // The selection is reset to "yibao" every time the popup opens, so a
                        // choice from an earlier popup is not carried over.
                        zhifu = "yibao";
                        mFinishProjectPopupWindow.setChoose(zhifu);
                        mFinishProjectPopupWindow.goneMoney();
                    } else {
                        Toast.makeText(this, "充值金额需大于0元", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.recharge_card_btn:
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so that it does not point at a destroyed activity.
        instence = null;
    }


    private void initData() {


    }

    /**
     * Handles clicks inside the payment popup. The method rows update zhifu and the popup's check
     * mark, the close icon dismisses the popup, and the pay button sends the request. It relies on
     * money and mFinishProjectPopupWindow, which the next handler sets.
     */
    class MyOnClickLister implements View.OnClickListener {


        public MyOnClickLister() {
            super();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_close:
                    mFinishProjectPopupWindow.dismiss();
                    break;
                case R.id.rb_yibao:
                    zhifu = "yibao";
                    mFinishProjectPopupWindow.setChoose(zhifu);
                    break;
                case R.id.rb_weixin:
                    zhifu = "weixin";
                    mFinishProjectPopupWindow.setChoose(zhifu);
                    break;
                case R.id.rb_zhifubao:
                    zhifu = "zhifubao";
                    mFinishProjectPopupWindow.setChoose(zhifu);
                    break;
                case R.id.rb_jifen:
                    zhifu = "jifen";
                    mFinishProjectPopupWindow.setChoose(zhifu);
                    break;
                case R.id.rb_jifen2:
                    zhifu = "jifen2";
                    mFinishProjectPopupWindow.setChoose(zhifu);
                    break;
                case R.id.zhifu_btn://提交订单并跳转支付
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    // A tap is only accepted if more than 2000 ms have passed since the last
                    // accepted tap. For example, an accepted tap at 10000 followed by one at 11500
                    // gives a difference of 1500, so the second tap returns early and the popup
                    // stays open.
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                    } else {
                        return;
                    }
                    // "weixin", and "jifen" and "jifen2", which match no branch, send no request,
                    // but the popup is still dismissed below.
                    if (zhifu.equals("weixin")) {
                        // 微信支付在此不发起请求
                    } else if (zhifu.equals("yibao")) {
                        String url = ConstantsUtils.BaseURL + "yeeChargeEpurse.html";
                        //获取参数
                        paramss = new HashMap<>();
                        paramss.put("key_id", "YOUR_KEY_ID");
                        paramss.put("key_secret", "YOUR_KEY_SECRET");
                        // The user id, the amount as a number and etype "1" go into one JSON
                        // object, which is sent as the single info parameter next to the key
                        // parameters.
                        JSONObject object = new JSONObject();
                        object.put("uid", SPUtils.get(WolletRechargeActivity.this,"userID",""));
                        object.put("money", money);
                        object.put("etype", "1");
                        paramss.put("info", object.toString());
                        MyOkHttp.get().post(WolletRechargeActivity.this, url, paramss, new RawResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                Log.e("TAG", error_msg.toString());
                                // On failure, the error is logged and reported, and the user stays
                                // on this screen.
                                SendErrorMessage.sendMessage(WolletRechargeActivity.this, error_msg + statusCode,ConstantsUtils.BaseURL + "yeeChargeEpurse.html",paramss);
                            }

                            @Override
                            public void onSuccess(int statusCode, String response) {
                                Log.d("WolletPassWordActivity", response.toString());
                                wolletRechargeBean = JSONObject.parseObject(response.toString(), WolletRechargeBean.class);
                                // Key "0" means success. Backslashes are removed from payurl, so
                                // "a\/b" becomes "a/b", then it is trimmed and opened in
                                // WebViewActivity with wollect_charge "1". Any other key shows an
                                // error and closes this activity.
                                if (wolletRechargeBean.getKey().equals("0")) {
                                    Intent intent = new Intent(WolletRechargeActivity.this, WebViewActivity.class);
                                    intent.putExtra("url", wolletRechargeBean.getValue().getPayurl().replaceAll("\\\\", "").trim());
                                    Log.d("WolletPassWordActivity", wolletRechargeBean.getValue().getPayurl().replaceAll("\\\\", ""));
                                    intent.putExtra("wollect_charge", "1");
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(WolletRechargeActivity.this, "充值错误", Toast.LENGTH_SHORT).show();
                                    WolletRechargeActivity.this.finish();
                                }
                            }
                        });
                    } else if (zhifu.equals("zhifubao")) {
                        //用户进行绑定支付宝支付
                        String url = ConstantsUtils.BaseURL + "joinAliChargeEpurse.html";
                        //获取参数
                        paramss = new HashMap<>();
                        paramss.put("key_id", "YOUR_KEY_ID");
                        paramss.put("key_secret", "YOUR_KEY_SECRET");
                        // Builds the same info payload as the yibao branch, posted to
                        // joinAliChargeEpurse.
                        JSONObject object = new JSONObject();
                        object.put("uid", SPUtils.get(WolletRechargeActivity.this,"userID",""));
                        object.put("money", money);
                        object.put("etype", "1");
                        paramss.put("info", object.toString());
                        MyOkHttp.get().post(WolletRechargeActivity.this, url, paramss, new RawResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                SendErrorMessage.sendMessage(WolletRechargeActivity.this, error_msg + statusCode,ConstantsUtils.BaseURL + "joinAliChargeEpurse.html",paramss);
                                Log.e("TAG", error_msg.toString());
                            }

                            @Override
                            public void onSuccess(int statusCode, String response) {
                                Log.d("MyOnClickLister", response.toString());
                                AliBean aliBean = JSONObject.parseObject(response.toString(), AliBean.class);
                                // On key "0", AliWebActivity is opened with the returned src,
                                // payId and where "wollet". Any other key only shows a message,
                                // and unlike the yibao branch this activity stays open.
                                if (aliBean.getKey().equals("0")) {
                                    Intent intent = new Intent(WolletRechargeActivity.this, AliWebActivity.class);
                                    intent.putExtra("url", aliBean.getSrc());
                                    intent.putExtra("payId", aliBean.getPayId());
                                    intent.putExtra("where", "wollet");
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(WolletRechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });


                    }
                    // The popup is dismissed and the keyboard hidden after every pay tap that
                    // passes the debounce, whichever method was chosen.
                    mFinishProjectPopupWindow.dismiss();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    break;
                default:
                    break;
            }
        }

    }

}
