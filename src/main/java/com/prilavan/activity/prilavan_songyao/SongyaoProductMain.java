/*
 * Shows a product page as three swipeable tab fragments and lets the user buy the product at once,
 * add it to the cart or open the cart. ProductInfoFragment reports back through the
 * CallBackValue_songyao methods, filling count, shangpinData, Url and newZid, which the click
 * handlers later read to build an order or a cart request. The cart badge is driven by total:
 * getsongyaogouwuche recomputes it from the server on create and on each resume, and a successful
 * add raises it locally; both post a what=1 message to handler. Login is read as a non-empty
 * userID in SPUtils, and pharmacy id, type and back target pass through SPUtils keys alongside
 * intent extras.
 */
package com.prilavan.activity.prilavan_songyao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.LoginActivity;
import com.prilavan.activity.ShopCartsActivity;
import com.prilavan.adapter.ProductAdapter;
import com.prilavan.fragment.ProductEvaluateFragment;
import com.prilavan.fragment.ProductExplainMainFragment;
import com.prilavan.fragment.ProductInfoFragment;
import com.prilavan.prilavan.R;
import com.prilavan.model.SongyaoCartListBean;
import com.prilavan.model.SongyaoShangpinBean;
import com.prilavan.utils.AddrData;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.ShopCartUtils;
import com.prilavan.utils.StringUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SongyaoProductMain extends FragmentActivity implements ProductInfoFragment.CallBackValue_songyao {

    @Bind(R.id.btnback)
    ImageView btnback;
    @Bind(R.id.addShopCartAndGoShopCart)
    Button addShopCartAndGoShopCart;
    @Bind(R.id.addProductShopCat)
    Button addProductShopCat;
    @Bind(R.id.shangpin_pb)
    ProgressBar shangpin_pb;
    @Bind(R.id.songyao_gouwuche)
    RelativeLayout songyao_gouwuche;
    @Bind(R.id.tv_gouwuche_count)
    TextView tv_gouwuche_count;
    private TabLayout tab_FindFragment_title;
    private ViewPager vp_FindFragment_pager;
    private ProductExplainMainFragment productExplainMain;
    private ProductEvaluateFragment productEvaluateFragment;
    private ProductInfoFragment productInfoFragment;
    private List<Fragment> list_fragment;
    private List<String> list_title;
    private FragmentPagerAdapter fAdapter;
    private Bundle bundle;
    private String zid;
    private String newZid;
    private String shangpinData;
    private String Url;
    private String address = null;
    private String yaofangZid;
    private String yaofangID;

    private FragmentManager fm;
    private SongyaoCartListBean songyaogouwuchebean;
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy only while it
     * still points to that instance.
     */
    public static SongyaoProductMain instence;
    /**
     * Quantity chosen on the info fragment; stays 1 until SendSongyaoMessageValue reports another
     * value.
     */
    private int count = 1;
    /**
     * Badge count: the server's summed cart amounts, plus local increments from successful adds
     * until the next refresh resets it.
     */
    private int total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productinfo_main);
        ButterKnife.bind(this);
        // Written before anything else so the cart-button handler later finds "songyao" under
        // "type" and opens the cart with that tag.
        SPUtils.putString(this, "type", "songyao");
        instence = this;
        newZid = getIntent().getStringExtra("zid");
        address = getIntent().getStringExtra("address");
        yaofangID = getIntent().getStringExtra("yaofangID");
        // The bundle must be filled before initControls, which hands this same bundle to all three
        // fragments as their arguments.
        bundle = new Bundle();
        bundle.putString("zid", newZid);

        bundle.putString("tag", "songyao");
        // Stays visible until the info fragment calls sendFinish.
        shangpin_pb.setVisibility(View.VISIBLE);
        initControls();

        // onResume calls this again right after onCreate, so the first start issues two cart
        // requests.
        getsongyaogouwuche();

        setListener();
    }

    private void initControls() {
        tab_FindFragment_title = (TabLayout) findViewById(R.id.tab_FindFragment_title);
        vp_FindFragment_pager = (ViewPager) findViewById(R.id.vp_FindFragment_pager);

        productInfoFragment = new ProductInfoFragment();
        productInfoFragment.setArguments(bundle);

        productExplainMain = new ProductExplainMainFragment();
        productExplainMain.setArguments(bundle);

        productEvaluateFragment = new ProductEvaluateFragment();
        productEvaluateFragment.setArguments(bundle);

        // Fragment order must match list_title order, since ProductAdapter receives both lists and
        // pages are paired by index.
        list_fragment = new ArrayList<>();
        list_fragment.add(productInfoFragment);
        list_fragment.add(productExplainMain);
        list_fragment.add(productEvaluateFragment);

        list_title = new ArrayList<>();
        list_title.add("商品");
        list_title.add("详情");
        list_title.add("评价");

        tab_FindFragment_title.setTabMode(TabLayout.MODE_FIXED);
        tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText(list_title.get(0)));
        tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText(list_title.get(1)));
        tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText(list_title.get(2)));
        // Unselected tab text is black, and the selected text and indicator both use the tabtext
        // color.
        tab_FindFragment_title.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.tabtext));
        tab_FindFragment_title.setSelectedTabIndicatorColor(getResources().getColor(R.color.tabtext));

        fAdapter = new ProductAdapter(getSupportFragmentManager(), list_fragment, list_title);
        vp_FindFragment_pager.setAdapter(fAdapter);
        tab_FindFragment_title.setupWithViewPager(vp_FindFragment_pager);
    }

    /**
     * Each view gets its own MyOnClickListener, and all of them dispatch on the clicked view's id.
     */
    public void setListener() {
        btnback.setOnClickListener(new MyOnClickListener());
        addShopCartAndGoShopCart.setOnClickListener(new MyOnClickListener());
        addProductShopCat.setOnClickListener(new MyOnClickListener());
        songyao_gouwuche.setOnClickListener(new MyOnClickListener());
    }

    /**
     * The reported number becomes both the amount in the buy-now order and the quantity string
     * sent by addToSongyaoShopCart.
     */
    @Override
    public void SendSongyaoMessageValue(int number) {//传入属性拼接后商品的数量，传给父Activity
        count = number;
    }

    /**
     * Raw JSON for the product, parsed into SongyaoShangpinBean only when buy-now is clicked;
     * until it arrives, a click does nothing.
     */
    @Override
    public void SendData(String str) {
        shangpinData = str;
    }

    /**
     * The flag's value is ignored: any call hides the progress bar.
     */
    @Override
    public void sendFinish(boolean finish) {
        shangpin_pb.setVisibility(View.GONE);
    }

    /**
     * Used as the image of the order line; buy-now sets it twice, the second time only when
     * non-null.
     */
    @Override
    public void SendImage(String url) {
        Url = url;
    }

    /**
     * Replaces the product id that the add-to-cart request sends.
     */
    @Override
    public void SendZid(String str) {
        this.newZid = str;
    }

    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnback:
                    finish();
                    break;
                case R.id.addShopCartAndGoShopCart:
                    // These three AddrData fields are cleared on every buy-now click, before the
                    // login check.
                    AddrData.setConsignee("");
                    AddrData.setMobile("");
                    AddrData.setAddr_detail("");
                    if (!SPUtils.getString(SongyaoProductMain.this, "userID", "").equals("")) {
                        List<SongyaoCartListBean.ShopcartListBean.ProductBean> list = new ArrayList<>();

                        SongyaoCartListBean.ShopcartListBean.ProductBean productBean = new SongyaoCartListBean.ShopcartListBean.ProductBean();
                        // A null result, which the null check right below handles, ends the click
                        // without opening checkout.
                        SongyaoShangpinBean songyaoShangpinBean = JSONObject.parseObject(shangpinData, SongyaoShangpinBean.class);
                        if (songyaoShangpinBean == null) {
                            break;
                        }
                        Intent intent = new Intent(SongyaoProductMain.this, SongyaoPayOrderActivity.class);
                        Bundle data = new Bundle();
                        // One productBean is reused on each pass, so after the loop it holds the
                        // values from the last list entry only.
                        for (int i = 0; i < songyaoShangpinBean.getList().size(); i++) {
                            // The name comes from the address extra when present, otherwise from
                            // the yaofangName extra.
                            if (address != null) {
                                productBean.setYaofangName(address);
                            } else if (address == null) {
                                productBean.setYaofangName(getIntent().getStringExtra("yaofangName"));
                            }

                            productBean.setImg(Url);
                            productBean.setAmount(count);
                            // A non-empty yaofangZid extra wins; an empty one falls back to the
                            // yaofangZid stored in SPUtils.
                            if (getIntent().getStringExtra("yaofangZid").equals("")) {
                                productBean.setPharmacy_id(SPUtils.getString(SongyaoProductMain.this, "yaofangZid", ""));
                            } else {
                                productBean.setPharmacy_id(getIntent().getStringExtra("yaofangZid"));
                            }

                            productBean.setProduct_id(songyaoShangpinBean.getList().get(i).getZid());
                            // Priority here is reversed from the pharmacy id: the stored
                            // yaofangtype wins, and the intent extra is used only when it is
                            // empty.
                            if (!SPUtils.getString(SongyaoProductMain.this, "yaofangtype", "").equals("")) {
                                productBean.setPharmacy_type(SPUtils.getString(SongyaoProductMain.this, "yaofangtype", ""));
                            } else {
                                productBean.setPharmacy_type(getIntent().getStringExtra("yaofangtype"));
                            }
                            productBean.setTitle(songyaoShangpinBean.getList().get(i).getName());
                            if (Url != null) {
                                productBean.setImg(Url);
                            }
                            // The charged price ("discount", as the product page shows it) must
                            // parse as a double, or parseDouble throws NumberFormatException.
                            productBean.setPrice(Double.parseDouble(songyaoShangpinBean.getList().get(i).getDiscount()));
                        }
                        // The order list always holds exactly one bean, added after the loop ends.
                        list.add(productBean);
                        data.putSerializable("list", (Serializable) list);

                        double money = 0;

                        // Totals price times amount with BigDecimal-based helpers; e.g. price 12.5
                        // and count 2 give 25.0.
                        for (int i = 0; i < list.size(); i++) {
                            money = sum(money, mul(list.get(i).getPrice(), list.get(i).getAmount()));
                        }

                        // Always two decimals, so 25.0 is sent as "25.00" and 0.5 as "0.50".
                        DecimalFormat df = new DecimalFormat("#0.00");

                        data.putString("price", df.format(money));

                        // Only a launch with back equal to "dingdan_back" stores "songyao"; any
                        // other or missing value stores "songyao_liji".
                        if ("dingdan_back".equals(getIntent().getStringExtra("back"))) {
                            SPUtils.putString(SongyaoProductMain.this, "back_type", "songyao");
                        } else {
                            SPUtils.putString(SongyaoProductMain.this, "back_type", "songyao_liji");

                        }
                        intent.putExtras(data);
                        startActivity(intent);
                    } else {
                        Toast.makeText(SongyaoProductMain.this, "请登录", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.setClass(SongyaoProductMain.this, LoginActivity.class);
                        startActivity(intent);
                    }

                    break;
                case R.id.addProductShopCat:
                    // Same login test as buy-now, but a logged-out user is sent to LoginActivity
                    // without the toast.
                    if (!StringUtils.isEmpty(SPUtils.getString(SongyaoProductMain.this, "userID", ""))) {
                        String yaofangIDS;
                        // Same fallback as the order line: an empty intent yaofangZid uses the
                        // stored one.
                        if (getIntent().getStringExtra("yaofangZid").equals("")) {
                            yaofangIDS = SPUtils.getString(SongyaoProductMain.this, "yaofangZid", "");
                        } else {
                            yaofangIDS = getIntent().getStringExtra("yaofangZid");

                        }
                        ShopCartUtils shopCartUtils = new ShopCartUtils();
                        // The call's result is read on the next line, so it decides success before
                        // this handler continues.
                        String resultString = shopCartUtils.addToSongyaoShopCart(SongyaoProductMain.this, yaofangIDS, newZid, SPUtils.getString(SongyaoProductMain.this, "userID", ""), String.valueOf(count));
                        // Only "0" counts as success; the badge becomes visible and rises by
                        // count, e.g. 3 plus 2 gives 5.
                        if ("0".equals(resultString)) {
                            songyao_gouwuche.setVisibility(View.VISIBLE);
                            // The badge rises by the quantity added, as the server's sum of amounts
                            // that getsongyaogouwuche shows does.
                            total = total + count;
                            Message msg = new Message();
                            msg.what = 1;
                            msg.arg1 = total;
                            handler.sendMessage(msg);
                            Toast.makeText(SongyaoProductMain.this, "添加购物车成功", Toast.LENGTH_SHORT).show();
                        } else {
                            // Every other result, whatever its cause, shows this same shortage
                            // toast.
                            Toast.makeText(SongyaoProductMain.this, "商品数量数量不足", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(SongyaoProductMain.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.songyao_gouwuche:
                    if (!StringUtils.isEmpty(SPUtils.getString(SongyaoProductMain.this, "userID", ""))) {
                        // onCreate stores "songyao", so this branch is the usual one unless
                        // another screen has since rewritten "type".
                        if (SPUtils.getString(SongyaoProductMain.this, "type", "").equals("songyao")) {
                            Intent intent = new Intent();
                            intent.setClass(SongyaoProductMain.this, ShopCartsActivity.class);
                            intent.putExtra("tag", "songyao");
                            SPUtils.putString(SongyaoProductMain.this, "back_type", "songyao_shangpin");

                            startActivity(intent);
                        } else if (SPUtils.getString(SongyaoProductMain.this, "type", "").equals("shangcheng")) {
                            Intent intent = new Intent();
                            intent.setClass(SongyaoProductMain.this, ShopCartsActivity.class);
                            intent.putExtra("tag", "shangcheng");
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(SongyaoProductMain.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    break;
            }
        }
    }

    /**
     * Refreshing here overwrites local increments to total with the server's count after returning
     * from the cart or another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getsongyaogouwuche();
    }

    // Updates the cart badge with the item count passed in arg1
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only code 1 is handled; other codes are ignored.
            switch (msg.what) {
                case 1:
                    tv_gouwuche_count.setText(msg.arg1 + "");
                    tv_gouwuche_count.invalidate();
                    break;

            }
        }
    };

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer instance, which has already replaced instence, from
        // being cleared by an older one being destroyed.
        if (instence == this) {
            instence = null;
        }
        super.onDestroy();
    }

    /**
     * Double.toString gives BigDecimal the short decimal form, so mul(1.1, 3) returns 3.3 where
     * plain 1.1 * 3 gives 3.3000000000000003.
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Same conversion as mul: sum(0.1, 0.2) returns 0.3, while 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    public static double sum(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * Logged-out users (empty userID) make no request, so the badge keeps its current state.
     */
    public void getsongyaogouwuche() {
        if (!TextUtils.isEmpty(SPUtils.getString(SongyaoProductMain.this, "userID", ""))) {
            Map<String, String> params = new HashMap<>();
            params.put("key_id", "YOUR_KEY_ID");
            params.put("key_secret", "YOUR_KEY_SECRET");
            params.put("user_info.zid", SPUtils.getString(SongyaoProductMain.this, "userID", ""));

            // The request sends the two key fields plus the user id from SPUtils as POST form
            // parameters.
            MyOkHttp.get().post(SongyaoProductMain.this, ConstantsUtils.BaseURL + "mdSelectShopcart.html", params, new RawResponseHandler() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    songyaogouwuchebean = JSONObject.parseObject(response.toString(), SongyaoCartListBean.class);
                    // Reset before summing so each response replaces the count instead of adding
                    // to it.
                    total = 0;
                    if (songyaogouwuchebean != null && songyaogouwuchebean.getShopcart_list().size() > 0) {
                        songyao_gouwuche.setVisibility(View.VISIBLE);
                        // Sums amounts over every product of every cart group; groups with amounts
                        // 2 and 1, and 3, give 6.
                        for (int i = 0; i < songyaogouwuchebean.getShopcart_list().size(); i++) {
                            for (int j = 0; j < songyaogouwuchebean.getShopcart_list().get(i).getProduct().size(); j++) {
                                total = total + songyaogouwuchebean.getShopcart_list().get(i).getProduct().get(j).getAmount();
                            }
                        }
                        Message msg = new Message();
                        msg.what = 1;
                        msg.arg1 = total;
                        handler.sendMessage(msg);
                    } else {
                        total = 0;
                        // A null or empty cart hides the cart button entirely.
                        songyao_gouwuche.setVisibility(View.GONE);
                    }
                }

                // Failures are ignored, leaving total and the badge as they were.
                @Override
                public void onFailure(int statusCode, String error_msg) {
                }
            });
        }
    }
}
