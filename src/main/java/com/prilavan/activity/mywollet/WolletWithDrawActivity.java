/*
 * Runs the wallet withdrawal form: the user picks one of their bank cards, types an amount and is
 * sent to the password screen with it. The balance arrives as the Intent's "money" string and is
 * parsed again at each check, and a 1% fee is added to the amount whenever it is compared with
 * that balance. The card list is fetched once in initData and arrives asynchronously, so the card
 * label, haveCard and cardZid stay unset until the response comes back. The amount field's filter
 * limits input to two decimals, its watcher keeps the hint line in step with the amount, and
 * onClick handles the card, all-money and next buttons.
 */
package com.prilavan.activity.mywollet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.prilavan.R;
import com.prilavan.model.MyBankCardBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.WolletRechargeDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 钱包提现
 */

public class WolletWithDrawActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.withdraw_back)
    ImageView withdraw_back;
    @Bind(R.id.withdraw_card)
    TextView withdraw_card;
    @Bind(R.id.withdraw_card_btn)
    ImageView withdraw_card_btn;
    @Bind(R.id.withdraw_money_hint)
    TextView withdraw_money_hint;
    @Bind(R.id.withdraw_edit)
    EditText withdraw_edit;
    @Bind(R.id.withdraw_allmoney)
    TextView withdraw_allmoney;
    @Bind(R.id.next)
    TextView next;
    /**
     * Kept as a field so that onFailure can report the same parameter map that was sent.
     */
    private Map<String, String> paramss;
    /**
     * Zid of the selected card; it stays empty until a card arrives, and next refuses to continue
     * while it is empty.
     */
    private String cardZid = "";
    private MyBankCardBean bean;
    /**
     * Cards from the response, in server order; the positions the dialog reports index into this
     * list.
     */
    private List<MyBankCardBean.ListBean> listBeen = new ArrayList<>();
    /**
     * Empty before the card request answers or when it fails, "1" when cards came back, "2" when
     * the list was empty; only "1" opens the picker.
     */
    private String haveCard = "";
    private WolletRechargeDialog dialog;

    /**
     * Index of the selected card in listBeen, starting at 0 for the first card and handed to the
     * dialog together with the list.
     */
    private int pos;
    private String card;
    private String name;
    /**
     * Points at the running activity from onCreate until onDestroy, giving other code static
     * access to it; it is null at any other time.
     */
    public static WolletWithDrawActivity instence;
    String allMoney;
    /**
     * Formats with a dot separator and exactly two decimals whatever the device locale, e.g. 2
     * becomes "2.00" and 1.5 becomes "1.50".
     */
    DecimalFormat df =new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_withdraw_wollet);
        ButterKnife.bind(this);
        instence = this;

        initView();
        initData();
        setListener();
    }

    private void initView() {
        //获取传过来的钱包余额
        allMoney = getIntent().getStringExtra("money");
        //设置提示语
        withdraw_money_hint.setText("当前钱包余额"+allMoney+"元，");
        withdraw_edit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        withdraw_edit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A leading dot is replaced, so typing "." in an empty field gives "0.".
                if (source.equals(".")&&dest.toString().length()==0){
                    return "0.";
                }
                // Once the current text holds a dot followed by two digits (e.g. ".25", three
                // characters from the dot), further input after the dot is refused.
                if (dest.toString().contains(".")){
                    int index = dest.toString().indexOf(".");
                    String mlength = dest.toString().substring(index);
                    if (mlength.length()==3 && dstart > index){
                        return "";
                    }
                }
                // An insertion that would leave more than two digits after the dot, such as a
                // pasted run of digits, is refused as a whole.
                String result = dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend);
                if (result.contains(".") && result.length() - result.indexOf(".") > 3){
                    return "";
                }
                // Returning null keeps the input as typed, e.g. "12.5" plus "3" at the end gives
                // "12.53" (dot at index 2, 5 − 2 = 3), which is accepted.
                return null;
            }
        }});
    }

    /**
     * Asks the server for the user's bank cards, sending the stored userID inside an "info" JSON
     * string next to the key fields; the answer is handled in the callbacks below.
     */
    private void initData() {
        //得到当前用户下的银行卡
        String url = ConstantsUtils.BaseURL + "getUserBankCard.html";
        paramss = new HashMap<>();
        paramss.put("key_id", "YOUR_KEY_ID");
        paramss.put("key_secret", "YOUR_KEY_SECRET");
        JSONObject object = new JSONObject();
        object.put("uid", SPUtils.get(this, "userID", ""));
        paramss.put("info", object.toString());
        MyOkHttp.get().post(this, url, paramss, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), MyBankCardBean.class);
                // A key of "0" counts as success; any other key shows the server's value text as a
                // toast and leaves haveCard empty.
                if (bean.getKey().equals("0")) {
                    if (bean.getList() != null && bean.getList().size() > 0) {
                        pos = 0;
                        // The first card is preselected. Its label ends with the last four
                        // characters of the card number, and a number shorter than four characters
                        // is shown whole.
                        withdraw_card.setText(bean.getList().get(0).getBank_name() + "("
                                + bean.getList().get(0).getCard_no().substring(Math.max(0, bean.getList().get(0).getCard_no().length()-4)) + ")");
                        cardZid = bean.getList().get(0).getZid();
                        // listBeen is appended to, not replaced; it holds just this response's
                        // cards because initData runs only from onCreate.
                        for (int i = 0; i < bean.getList().size(); i++) {
                            listBeen.add(bean.getList().get(i));
                        }
                        haveCard = "1";
                    } else {
                        haveCard = "2";
                    }
                } else {
                    Toast.makeText(WolletWithDrawActivity.this, bean.getValue(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String response) {
                // Reports the raw response followed by the status code, along with the same URL
                // and params, through SendErrorMessage; the user sees no message.
                SendErrorMessage.sendMessage(WolletWithDrawActivity.this, response + statusCode, ConstantsUtils.BaseURL + "getUserBankCard.html", paramss);
            }
        });
    }

    private void setListener() {
        withdraw_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        withdraw_card_btn.setOnClickListener(this);
        withdraw_allmoney .setOnClickListener(this);
        next .setOnClickListener(this);
        withdraw_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field restores the balance hint and brings back the all-money link,
                // which any non-empty amount hides.
                if (s.toString().equals("")&&s.length()==0){
                    withdraw_money_hint.setText("当前钱包余额"+allMoney+"元，");
                    withdraw_money_hint.setTextColor(Color.parseColor("#919191"));
                    withdraw_allmoney.setVisibility(View.VISIBLE);
                }else {
                    // This check adds 1% of the amount, as the next button does. With a balance of
                    // 200, 198.01 passes (199.99) and 199 fails (200.99).
                    money = s.toString().equals(".") ? 0 : Double.parseDouble(s.toString());
                    if (money + money *0.01 > Double.parseDouble(allMoney)){
                        withdraw_money_hint.setText("输入金额超过钱包余额");
                        withdraw_money_hint.setTextColor(Color.parseColor("#F4103B"));
                        withdraw_allmoney.setVisibility(View.GONE);
                    }else {
                        double dd = money * 0.01;
                        // With an allowed amount the hint shows the 1% fee, e.g. 150 gives a fee
                        // of 1.50.
                        withdraw_money_hint.setText("额外扣除￥"+df.format(dd)+"手续费");
                        withdraw_money_hint.setTextColor(Color.parseColor("#919191"));
                        withdraw_allmoney.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
    /**
     * Last parsed amount, written by both the watcher and the next button; next always re-parses
     * the field before using it.
     */
    private double money;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdraw_card_btn:
                // Before the card request succeeds haveCard is still empty, so this branch also
                // shows the add-card toast in that case.
                if (haveCard.equals("1")) {
                    dialog = new WolletRechargeDialog(this, listBeen, pos);
                    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                    lp.x = 0;
                    lp.y = getWindowManager().getDefaultDisplay().getHeight();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.onWindowAttributesChanged(lp);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnSureListener(new WolletRechargeDialog.OnSureListener() {
                        @Override
                        public void onClick(int position) {
                            // The choice updates pos, so reopening the picker passes the new
                            // index, and cardZid, which next sends on.
                            pos = position;
                            cardZid = listBeen.get(position).getZid();
                            card = listBeen.get(position).getCard_no();
                            name = listBeen.get(position).getBank_name();
                            withdraw_card.setText(name + "(" + card.substring(Math.max(0, card.length() - 4))
                                    + ")");
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    Toast.makeText(this, "请先添加银行卡", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.withdraw_allmoney:
                // Only the exact text "0.00" is treated as an empty wallet.
                if (allMoney.equals("0.00")){
                    Toast.makeText(this, "您的钱包余额不足", Toast.LENGTH_SHORT).show();
                }else {
                    // Fills in the balance minus 1%, not the whole balance. With 200.00, ff is 2.0
                    // and the field gets "198.00". setText runs the watcher first, which shows a
                    // 1.98 fee, and the hint is then overwritten with 2.00.
                    double ff= Double.parseDouble(allMoney)*0.01;
                    withdraw_edit.setText(""+df.format(  Double.parseDouble(allMoney)-ff));
                    withdraw_money_hint.setText("额外扣除￥"+df.format(ff)+"手续费");
                    withdraw_money_hint.setTextColor(Color.parseColor("#919191"));
                    withdraw_allmoney.setVisibility(View.GONE);
                }
                break;
            case R.id.next:
                // Both the label and cardZid must be set; before the card list arrives both are
                // empty.
                if (withdraw_card.getText().toString().equals("")||cardZid.equals("")){
                    Toast.makeText(this, "请先添加银行卡", Toast.LENGTH_SHORT).show();
                }else {
                    if (withdraw_edit.getText().toString().isEmpty()||withdraw_edit.getText().toString().equals("")){
                        Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
                    }else {
                        money = withdraw_edit.getText().toString().equals(".") ? 0 : Double.parseDouble(withdraw_edit.getText().toString());
                        // The checks run in order: card, empty field, balance with fee, then the
                        // minimum. With a balance of 150, an amount of 99 passes the fee check
                        // (99.99) but fails the 100 minimum.
                        if (money + money *0.01 > Double.parseDouble(allMoney) ){
                            Toast.makeText(this, "超出本次可提现金额", Toast.LENGTH_SHORT).show();
                        }else if (money<100){
                            Toast.makeText(this, "最小提现金额100元", Toast.LENGTH_SHORT).show();
                        }else {
                             Intent intent = new Intent(WolletWithDrawActivity.this,WolletPassWordActivity.class);
                            intent.putExtra("type","提现");
                            intent.putExtra("title","钱包提现");
                            intent.putExtra("content","请输入密码，以验证身份");
                            // The amount is passed as a double extra, not as the typed text,
                            // together with the selected card's zid.
                            intent.putExtra("money",money);
                            intent.putExtra("cardZid",cardZid);
                            Log.d("WolletWithDrawActivity",cardZid);
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference here keeps it from pointing at a destroyed activity.
        instence = null;
    }
}
