/*
 * Wallet home screen. It fetches the user's balance and points from the server and sends taps to
 * recharge, withdraw, bank cards, wallet details and points details. Both requests post key_id,
 * key_secret and the stored "userID" as info. Any failure is reported through SendErrorMessage.
 * loadBalance runs in onCreate and again in every onResume. The formatted balance is kept in money
 * and handed to the withdrawal screen.
 */
package com.prilavan.activity.mywollet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.PointsDetailActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.WollectBalanceBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 * 我的钱包首页
 */

public class WolletActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.wollet_Back)
    ImageView wollet_Back;
    @Bind(R.id.wollet_balance)
    TextView wollet_balance;
    @Bind(R.id.wollet_recherge)
    TextView wollet_recherge;
    @Bind(R.id.wollet_withdraw)
    TextView wollet_withdraw;
    @Bind(R.id.rlPoints)
    RelativeLayout rlPoints;
    @Bind(R.id.rlqianbao)
    RelativeLayout rlqianbao;
    @Bind(R.id.rljifen)
    RelativeLayout rljifen;

    @Bind(R.id.jifenCount)
    TextView jifenCount;

    private String zid;
    private String money;
    private WollectBalanceBean wollectBalanceBean;
    /**
     * Shared by both requests and their failure reports. Each request replaces the map, but both
     * fill in the same three entries, so a report sends the same content either way.
     */
    private Map<String,String> params;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wollet);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);

        // onResume also calls loadBalance, so the first launch sends two balance requests.
        loadBalance();
        initData();
        setListener();
        getJifen();
    }

    private void loadBalance() {
        zid= SPUtils.getString(this,"userID","");
        final String url= ConstantsUtils.BaseURL+"getUserEpurse.html";
        //        请求参数
        params = new HashMap<String, String>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info",zid);
        MyOkHttp.get().post(this, url, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // A key of "0" marks success; any other key carries a message in value.
                wollectBalanceBean=JSONObject.parseObject(response.toString(),WollectBalanceBean.class);
                if(wollectBalanceBean.getKey().equals("0")){
                    // The "0.00" pattern always shows two decimals: a dianzi of 12.5 becomes
                    // "12.50" and is displayed as "￥12.50".
                    DecimalFormat df = new DecimalFormat("0.00");
                    money = df.format(wollectBalanceBean.getDianzi());
                    wollet_balance.setText("￥"+money);
                }else{
                    // On a non-zero key the server's value text is shown, and the displayed
                    // balance and money stay as they were.
                    Toast.makeText(WolletActivity.this,wollectBalanceBean.getValue(),Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onFailure(int statusCode, String response) {
                // The report joins the response text with the status code appended, and includes
                // the url and params.
                SendErrorMessage.sendMessage(WolletActivity.this,response+statusCode,url,params);
            }
        });
    }
    private void setListener() {
        wollet_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wollet_recherge.setOnClickListener(this);
        wollet_withdraw.setOnClickListener(this);
        rlPoints.setOnClickListener(this);
        rlqianbao.setOnClickListener(this);
        rljifen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Handles the five ids registered in setListener; the back icon has its own listener.
        switch (v.getId()) {
            case R.id.wollet_recherge:
                startActivity(new Intent(this,WolletRechargeActivity.class));
                break;
            case R.id.wollet_withdraw:
                Intent intent=new Intent(this,WolletWithDrawActivity.class);
                // money is null until the first successful balance response, so the withdrawal
                // screen can receive a null "money" extra.
                intent.putExtra("money",money);
                startActivity(intent);
                break;
            case R.id.rlPoints:
                // The rlPoints row opens the bank card screen, not a points screen.
                startActivity(new Intent(this, BandCardActivity.class));
                break;
            case R.id.rlqianbao:
                startActivity(new Intent(this, WolletDetailsActivity.class));
                break;
            case R.id.rljifen:
                startActivity(new Intent(this, PointsDetailActivity.class));
                break;
        }
    }

    private void initData() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the balance each time the screen returns to the foreground, for example after a
        // recharge or withdrawal.
        loadBalance();
    }

    public void getJifen() {
        params = new HashMap<String, String>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", SPUtils.getString(this, "userID", ""));

        MyOkHttp.get().post(this, ConstantsUtils.GETJIFEN, params, new RawResponseHandler() {
            @Override
            public void onFailure(int statusCode, String response) {
                SendErrorMessage.sendMessage(WolletActivity.this, response + statusCode, ConstantsUtils.GETJIFEN, params);
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                String res = response.toString();
                JSONObject json = JSON.parseObject(res);
                // The count is shown only when key is 0, so a jifen of 120 displays "120 享积分". Any
                // other key leaves the text unchanged and shows no message, unlike the balance
                // request.
                if (json.getIntValue("key") == 0) {
                    jifenCount.setText(json.getString("jifen") + " 享积分");
                }
            }
        });

    }

}
