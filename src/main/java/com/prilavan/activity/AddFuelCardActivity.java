/*
 * Lets a user register a fuel card. The card field's length limit depends on the card type passed
 * in the "fuel" extra, and the next button checks name, then phone, then card number, so only a
 * valid form reaches addCard. addCard posts the card details as a JSON string to the insert
 * endpoint. When the reply's key is "0", it finishes any open FuelRechargeActivity and
 * ChoseFuelCardActivity through their static insance fields, opens a fresh FuelRechargeActivity
 * with the new card, and closes itself. The params map is kept in a field so the failure handler
 * can report the same request.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.prilavan.R;
import com.prilavan.model.PhoneChargeBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class AddFuelCardActivity extends AppCompatActivity {

    @Bind(R.id.addfuelcard_Back)
    ImageView addfuelcard_Back;
    @Bind(R.id.edit_name)
    EditText edit_name;
    @Bind(R.id.edit_phone)
    EditText edit_phone;
    @Bind(R.id.edit_card)
    EditText edit_card;
    @Bind(R.id.next_btn)
    TextView next_btn;
    /**
     * Card type from the launching intent. "zsh" and "zsy" are the values the code tests, and it
     * is read again in the click handler and forwarded on success.
     */
    private String fuel;
    /**
     * User id from shared preferences. Appending "" turns whatever SPUtils returns into a String,
     * so an absent id becomes the empty default.
     */
    private String zid;
    /**
     * Forwarded unchanged to the next FuelRechargeActivity. It is 0 when the extra is absent.
     */
    private int shenghuo;
    private Map<String, String> params;
    private PhoneChargeBean chargeBean;
    /**
     * Card kind sent to the server: "1" for "zsh", "2" for any other fuel value.
     */
    private String cardtype;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_addfuelcard);
        // Binding must come before initView and setListener, which both use the bound view fields.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        initView();
        setListener();
    }

    private void initView() {
        Intent intent = getIntent();
        fuel = intent.getStringExtra("fuel");
        shenghuo = intent.getIntExtra("shenghuo", 0);
        zid = SPUtils.get(AddFuelCardActivity.this, "userID", "") + "";
        // The filter only caps length while typing. The exact length and the prefix are checked
        // later, on the next click.
        if (fuel.equals("zsh")) {                           //中石化只能输入19位卡号
            edit_card.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
            cardtype = "1";
        } else {                                               //中石油只能输入16位卡号
            edit_card.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            cardtype = "2";
        }
    }

    private void setListener() {
        addfuelcard_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order and only the first failure is shown. For
                // example, an empty name hides a bad phone number.
                if (!edit_name.getText().toString().equals("")) {
                    if (PrilavanUtils.isMobileNO(edit_phone.getText().toString())) {            //判断手机号码输入是否正确
                        // Only "zsy" gets the 16-digit check, and every other fuel value falls to
                        // the 19-digit branch. For example, "9012345678901234" starts with 90 and
                        // has 16 characters, so it passes for "zsy".
                        if (fuel.equals("zsy")) {
                            if (edit_card.getText().toString().startsWith("90") && edit_card.getText().toString().length() == 16) {
                                addCard();
                            } else
                                Toast.makeText(AddFuelCardActivity.this, "请输入正确的中石油卡号（以90开头共16位）", Toast.LENGTH_SHORT).show();
                        } else {
                            // For example, "1000111234567890123" starts with 100011 and has 19
                            // characters, so it passes here.
                            if (edit_card.getText().toString().startsWith("100011") && edit_card.getText().toString().length() == 19) {
                                addCard();
                            } else
                                Toast.makeText(AddFuelCardActivity.this, "请输入正确的中石化卡号（以100011开头共19位）", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AddFuelCardActivity.this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AddFuelCardActivity.this, "请填写持卡人姓名", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void addCard() {
        String url = ConstantsUtils.CESHI + "of_gasCard_insert_json.html";
        // A new map is built on each call, so the params field always describes the latest attempt
        // when onFailure reports it.
        params = new HashMap<>();
        JSONObject json = new JSONObject();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // The values are trimmed for the request, while the length check in the click handler used
        // the untrimmed text.
        json.put("cardid", edit_card.getText().toString().trim());
        json.put("card_type", cardtype);
        json.put("gas_card_tel", edit_phone.getText().toString().trim());
        json.put("gas_card_name", edit_name.getText().toString().trim());
        json.put("userid", zid);
        // All card fields travel as one JSON-encoded string in the "info" form parameter, beside
        // the two key parameters.
        params.put("info", json.toString());
        MyOkHttp.get().post(AddFuelCardActivity.this, url, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.d("AddFuelCardActivity", response.toString());
                chargeBean = JSONObject.parseObject(response.toString(), PhoneChargeBean.class);
                // A key of "0" is treated as success. Any other key shows the server's value text
                // to the user.
                if (chargeBean.getKey().equals("0")) {
                    Toast.makeText(AddFuelCardActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(AddFuelCardActivity.this, FuelRechargeActivity.class);
                    intent.putExtra("fuel", fuel);
                    intent.putExtra("where", "2");          //从哪个页面来
                    intent.putExtra("card", edit_card.getText().toString().trim());   //新添加的加油卡卡号
                    intent.putExtra("name", edit_name.getText().toString().trim());   //新添加的加油卡持卡人
                    intent.putExtra("shenghuo", shenghuo);
                    // Each static reference is checked for null because either screen may not be
                    // open. Finishing them keeps an old instance from remaining beneath the new
                    // recharge screen.
                    if (FuelRechargeActivity.insance != null) {
                        FuelRechargeActivity.insance.finish();  //添加后销毁上一个加油charge页面，并重新创建
                    }
                    if (ChoseFuelCardActivity.insance != null) {
                        ChoseFuelCardActivity.insance.finish();  //销毁上一个选择页面
                    }
                    startActivity(intent);
                    // Finishing after startActivity sends the user on to the new recharge screen
                    // instead of back to this form.
                    finish();
                } else {
                    Toast.makeText(AddFuelCardActivity.this, chargeBean.getValue(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The status code is appended directly after the message text. The same URL and
                // params are sent along so the failed request can be identified.
                SendErrorMessage.sendMessage(AddFuelCardActivity.this, error_msg + statusCode, ConstantsUtils.CESHI + "of_gasCard_insert_json.html", params);
            }
        });
    }
}
