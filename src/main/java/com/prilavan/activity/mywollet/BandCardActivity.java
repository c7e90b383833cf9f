/*
 * Shows the user's bound bank cards in a list with a footer row for adding a card, and opens a
 * detail screen when a card is tapped. onCreate sets up the list, adapter and footer once, and
 * each onResume reloads the cards from the server and updates the footer's count text, icon and
 * clickability against a limit of ten cards. Tapping the footer first fetches the user's info: if
 * a payment password is set it opens the password entry screen for adding a card, otherwise it
 * opens the screen to set one. The card list field is shared by the load callback, the footer
 * click and item clicks, so each reads whatever the last successful load stored.
 */
package com.prilavan.activity.mywollet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.ChangePayPSDActivity;
import com.prilavan.adapter.wollet.BandCardAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.MyBankCardBean;
import com.prilavan.model.PaidWordBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.Divider;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BandCardActivity extends AppCompatActivity implements View.OnClickListener, BandCardAdapter.BandCardAdapterCallBack {

    @Bind(R.id.bank_recycler)
    RecyclerView bank_recycler;
    @Bind(R.id.wollet_Back)
    ImageView wollet_Back;

    /**
     * Cards from the last successful load. initData creates it empty before any request, so the
     * footer click can check its size before a response arrives, and each successful response
     * replaces it whole.
     */
    private List<MyBankCardBean.ListBean> listBeen;
    /**
     * The footer views are set in setFooterView and are changed after each load to reflect how
     * many cards are bound.
     */
    private RelativeLayout rel;
    private TextView count;
    private ImageView iv_tianjia;

    private BandCardAdapter adapter;
    /**
     * The request parameter maps are kept as fields so the failure callbacks can pass the same
     * parameters to the error report.
     */
    private Map<String, String> paramss;
    private MyBankCardBean bean;
    private PaidWordBean padiBean;
    private Map<String, String> parmaas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_card);
        // Must run before the bound fields are used below; it fills bank_recycler and wollet_Back.
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        bank_recycler.setLayoutManager(manager);
        bank_recycler.addItemDecoration(new Divider(this, 10, Color.parseColor("#f5f5f5")));
        //设置适配器
        adapter = new BandCardAdapter(this).setOnItemClickListener(this);
        bank_recycler.setAdapter(adapter);
        //设置底部
        setFooterView(this.bank_recycler);

        //返回监听
        wollet_Back.setOnClickListener(this);
    }

    /**
     * 设置底部显示绑定银行卡
     */
    private void setFooterView(RecyclerView bank_recycler) {
        // Inflated against the list so its layout parameters fit the RecyclerView, but not
        // attached, leaving the adapter to place it.
        View view = LayoutInflater.from(this).inflate(R.layout.bank_footer_view, bank_recycler, false);
        rel = (RelativeLayout) view.findViewById(R.id.rl_tianjia_bank);
        count = (TextView) view.findViewById(R.id.count);
        iv_tianjia = (ImageView) view.findViewById(R.id.iv_tianjia);
        // Only the footer row gets the listener; its id rl_tianjia_bank routes it into onClick.
        rel.setOnClickListener(this);
        adapter.setFooterView(view);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wollet_Back:
                this.finish();
                break;
            case R.id.rl_tianjia_bank:
                // Checks against the last loaded list: with 9 cards the request goes ahead, with
                // 10 a toast is shown instead. listBeen is non-null here because onResume runs
                // initData before the user can click.
                if (listBeen.size() < 10) {
                    parmaas = new HashMap<>();
                    parmaas.put("key_id", "YOUR_KEY_ID");
                    parmaas.put("key_secret", "YOUR_KEY_SECRET");
                    parmaas.put("mh_user.zid", SPUtils.getString(this, "userID", ""));
                    MyOkHttp.get().post(this, ConstantsUtils.MYINFO, parmaas, new RawResponseHandler() {
                        @Override
                        public void onSuccess(int i, String data) {
                            padiBean = JSONObject.parseObject(data.toString(), PaidWordBean.class);
                            // A key of "0" marks success; any other key does nothing here.
                            if (padiBean.getKey().equals("0")) {
                                // A non-null, non-empty password2 is taken as a payment password
                                // already set.
                                if (padiBean.getUser().getPassword2() != null && !padiBean.getUser().getPassword2().equals("")) {
                                    //添加银行卡
                                    Intent intent = new Intent(BandCardActivity.this, WolletPassWordActivity.class);
                                    intent.putExtra("type", "添加银行卡");
                                    intent.putExtra("title", "添加银行卡");
                                    intent.putExtra("content", "请输入支付密码，以验证身份");
                                    startActivity(intent);
                                } else {
                                    //去设置支付密码
                                    Intent intent = new Intent(BandCardActivity.this, ChangePayPSDActivity.class);
                                    intent.putExtra("type", "无");
                                    startActivity(intent);
                                }

                            }
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            // Reports the error text with the status code appended, together with
                            // the URL and parameters that were sent.
                            SendErrorMessage.sendMessage(BandCardActivity.this, s + i, ConstantsUtils.MYINFO, parmaas);
                        }
                    });


                } else {
                    Toast.makeText(BandCardActivity.this, "最多可绑定10张银行卡", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    public void onItemClickListener(View view, int position) {
        // position is used directly as an index into listBeen, so it must be a card position from
        // the last load.
        Intent intent = new Intent(this, BankCardDetailsActivity.class);
        intent.putExtra("name", listBeen.get(position).getBank_name());
        intent.putExtra("card", listBeen.get(position).getCard_no());
        intent.putExtra("logo", listBeen.get(position).getLogo());
        intent.putExtra("zid", listBeen.get(position).getZid());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so cards added or removed on screens started from here show up
        // on return.
        super.onResume();
        //初始化数据
        initData();

    }


    /**
     * 初始化数据
     */
    private void initData() {
        // Each response builds a fresh list, so repeated resumes do not duplicate cards.
        if (listBeen == null) {
            listBeen = new ArrayList<>();
        }
        //获取网络的银行卡信息
        String path = ConstantsUtils.BaseURL + "getUserBankCard.html";
        paramss = new HashMap<>();
        paramss.put("key_id", "YOUR_KEY_ID");
        paramss.put("key_secret", "YOUR_KEY_SECRET");
        JSONObject o = new JSONObject();
        // The user id is wrapped in a JSON object and sent as the "info" string, for example
        // {"uid":"42"}.
        o.put("uid", SPUtils.get(this, "userID", ""));
        paramss.put("info", o.toString());
        MyOkHttp.get().post(this, path, paramss, new RawResponseHandler() {
            @Override
            public void onSuccess(int i, String data) {
                Log.d("BandCardActivity", "bank cards loaded");
                bean = JSONObject.parseObject(data.toString(), MyBankCardBean.class);
                if (bean.getKey().equals("0")) {
                    List<MyBankCardBean.ListBean> loaded = new ArrayList<>();
                    // Copies the response's cards into a fresh list.
                    for (int index = 0; index < bean.getList().size(); index++) {
                        loaded.add(bean.getList().get(index));
                    }
                    listBeen = loaded;
                    adapter.addData(listBeen);  //刷新适配器
                    // With 3 cards the footer reads "添加银行卡(已绑定 3/10)", the add icon is shown and
                    // the row is clickable; at 10 or more the icon is hidden and the row stops
                    // taking clicks.
                    if (listBeen.size() < 10) {
                        count.setText("添加银行卡(已绑定 " + listBeen.size() + "/10)");
                        iv_tianjia.setVisibility(View.VISIBLE);
                        rel.setClickable(true);
                    } else {
                        count.setText("最多只能添加10张银行卡");
                        iv_tianjia.setVisibility(View.GONE);
                        rel.setClickable(false);
                    }

                } else {
                    // For any non-zero key the server's value text is shown as a toast and the
                    // list and footer are left unchanged.
                    Toast.makeText(BandCardActivity.this, bean.getValue(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int i, String s) {
                SendErrorMessage.sendMessage(BandCardActivity.this, s + i, ConstantsUtils.BaseURL + "getUserBankCard.html", paramss);
            }
        });

    }

}
