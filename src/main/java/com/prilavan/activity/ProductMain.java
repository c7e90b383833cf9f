/*
 * Product detail screen: it hosts three pager pages built from the same zid and tag arguments,
 * keeps a cart-count badge in step with the server, and turns button taps into add-to-cart or
 * create-order requests. ProductInfoFragment reports the quantity, product type, product id, sale
 * flag and load completion through the CallBackValue methods, and those values feed later
 * requests. getgouwuche runs on create and on each resume, sums the cart amounts and posts the
 * total through the handler to the badge. Ordering fills the shared map, may first ask yes/no in a
 * popup, then posts CreateOrder and opens payment.
 */
package com.prilavan.activity;

import android.content.Context;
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.ProductAdapter;
import com.prilavan.fragment.ProductEvaluateFragment;
import com.prilavan.fragment.ProductImageInfoFragment;
import com.prilavan.fragment.ProductInfoFragment;
import com.prilavan.prilavan.R;
import com.prilavan.model.PayOrderBean;
import com.prilavan.model.ShopCartItemBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.utils.StringUtils;
import com.prilavan.view.ChoosePopupWindows;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class ProductMain extends FragmentActivity implements ProductInfoFragment.CallBackValue {

    /**
     * 产品详情
     */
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

    /**
     * Product type reported by the info fragment; only the value "1" makes the order button ask
     * the yes/no question before ordering.
     */
    private String type;
    private TabLayout tab_FindFragment_title;
    private ViewPager vp_FindFragment_pager;
    private List<Fragment> list_fragment;
    private List<String> list_title;
    private FragmentPagerAdapter fAdapter;
    /**
     * Product id, first taken from the "zid" intent extra and replaced whenever the info fragment
     * calls SendZid; both cart add and order use the current value.
     */
    private String proid;
    private ProductInfoFragment productInfoFragment;
    private ProductEvaluateFragment productEvaluateFragment;
    private ProductImageInfoFragment productExplainMain;
    private FragmentManager fm;
    /**
     * Shared arguments for all three pages: the product zid and the fixed tag "shangcheng".
     */
    private Bundle bundle;

    /**
     * Quantity to add or order; starts at 1, so a request made before the info fragment reports a
     * quantity uses one item.
     */
    private int count = 1;

    /**
     * Parameters of the latest request; each request method replaces this one map, and the failure
     * handlers read it back when reporting an error.
     */
    private Map<String, String> params;

    private ChoosePopupWindows choosepopupwindows;
    /**
     * Order payload filled by the order-button click and serialized by sendOrderId, so that method
     * relies on a click having built it first.
     */
    private Map<String,Object> map;
    /**
     * Set in onCreate to the most recently created instance, and cleared when that instance is
     * destroyed.
     */
    public static ProductMain instence;
    private ShopCartItemBean gouwuchebean;
    /**
     * Last known number of items in the cart, shown on the badge; reset and recounted by
     * getgouwuche and raised locally by addToShopCart.
     */
    private int total = 0;

    @Bind(R.id.productBlow)
    LinearLayout productBlow;

    private String zid;
    private String tag = null;
    /**
     * Updates the cart badge: a message with what 1 carries the new total in arg1, which is
     * written as text; any other what is ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tv_gouwuche_count.setText(msg.arg1 + "");
                    tv_gouwuche_count.invalidate();
                    break;
            }
        }
    };
    /**
     * Minimum gap, in milliseconds, between two accepted taps on the order button.
     */
    public static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * Time of the last accepted order tap; rejected taps leave it unchanged, so the window always
     * counts from the accepted tap.
     */
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productinfo_main);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        instence = this;
        shangpin_pb.setVisibility(View.VISIBLE);
        // Records this screen's cart kind; the cart-icon click reads this key back to decide which
        // cart to open.
        SPUtils.putString(this, "type", "shangcheng");
        proid = getIntent().getStringExtra("zid");
        bundle = new Bundle();
        bundle.putString("zid",proid);
        bundle.putString("tag","shangcheng");
        // The cart icon appears only for a logged-in user, that is, when a non-empty userID is
        // stored.
        if (!TextUtils.isEmpty(SPUtils.getString(ProductMain.this, "userID", ""))) {
            songyao_gouwuche.setVisibility(View.VISIBLE);
        } else {
            songyao_gouwuche.setVisibility(View.GONE);
        }

        // The pages are built from bundle, so it must be filled before this; the cart request only
        // runs when logged in and sets the badge when its response arrives.
        initControls();
        getgouwuche();
        setListener();

    }

    /**
     * 绑定控件
     */
    private void initControls() {
        tab_FindFragment_title = (TabLayout) findViewById(R.id.tab_FindFragment_title);
        vp_FindFragment_pager = (ViewPager) findViewById(R.id.vp_FindFragment_pager);
        // Each page gets the same bundle, so all three read the same zid and tag.
        productInfoFragment = new ProductInfoFragment();
        productInfoFragment.setArguments(bundle);
        productExplainMain = new ProductImageInfoFragment();
        productExplainMain.setArguments(bundle);
        productEvaluateFragment = new ProductEvaluateFragment();
        productEvaluateFragment.setArguments(bundle);
        // List order is page order and is matched by position with the titles in list_title.
        list_fragment = new ArrayList<>();
        list_fragment.add(productInfoFragment);
        list_fragment.add(productExplainMain);
        list_fragment.add(productEvaluateFragment);
        list_title = new ArrayList<>();
        list_title.add("商品");
        list_title.add("详情");
        list_title.add("评价");
        //设置TabLayout的模式
        tab_FindFragment_title.setTabMode(TabLayout.MODE_FIXED);
        tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText(list_title.get(0)));
        tab_FindFragment_title.addTab(tab_FindFragment_title.newTab().setText(list_title.get(1)));

        tab_FindFragment_title.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.shouyeText));
        tab_FindFragment_title.setSelectedTabIndicatorColor(getResources().getColor(R.color.shouyeText));
        fAdapter = new ProductAdapter(getSupportFragmentManager(), list_fragment, list_title);
        vp_FindFragment_pager.setAdapter(fAdapter);
        //将TabLayout和ViewPager关联起来。
        tab_FindFragment_title.setupWithViewPager(vp_FindFragment_pager);

    }
    /**
     * 设置监听
     */
    public void setListener() {
        // Each view gets its own MyOnClickListener; the listener has no fields and picks its
        // action from the view id alone.
        btnback.setOnClickListener(new MyOnClickListener());
        addShopCartAndGoShopCart.setOnClickListener(new MyOnClickListener());
        addProductShopCat.setOnClickListener(new MyOnClickListener());
        songyao_gouwuche.setOnClickListener(new MyOnClickListener());
    }
    @Override
    public void SendMessageValue(int count) {
        this.count = count;
    }

    @Override
    public void SendType(String isKFB) {
        this.type = isKFB;
    }

    @Override
    public void SendZid(String zid) {
        this.proid = zid;
    }

    @Override
    public void sendFinish(boolean b) {
        shangpin_pb.setVisibility(View.INVISIBLE);
    }

    @Override
    public void SendIsSale(String isSale) {
        if ("1".equals(isSale)) {
            productBlow.setVisibility(View.VISIBLE);
        } else {
            productBlow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles the screen's buttons and also the yes/no buttons of ChoosePopupWindows, which
     * receives an instance of this listener; the view id selects the action.
     */
    class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                // The popup answers map to is_up_level "0" for no and "1" for yes;
                // choosepopupwindows is assigned before the popup is shown, so dismiss has a
                // window to close.
                case R.id.no:
                    sendOrderId("0");
                    choosepopupwindows.dismiss();
                    break;
                case R.id.yes:
                    sendOrderId("1");
                    choosepopupwindows.dismiss();
                    break;
                case R.id.btnback:
                    finish();
                    break;
                case R.id.addProductShopCat:
                    // Logged-in users add the current count of proid to the cart; others are sent
                    // to the login screen and nothing is added.
                    if (!TextUtils.isEmpty(SPUtils.getString(ProductMain.this, "userID", ""))) {
                        addToShopCart(ProductMain.this, proid, SPUtils.getString(ProductMain.this, "userID", ""), String.valueOf(count));
                    } else {
                        intent = new Intent();
                        intent.setClass(ProductMain.this, LoginActivity.class);
                        startActivity(intent);
                    }

                    break;
                case R.id.addShopCartAndGoShopCart:
                    // Debounce: with lastClickTime 10000, a tap at 11500 (gap 1500) is dropped,
                    // while one at 12001 (gap 2001) is accepted and becomes the new lastClickTime.
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                    } else {
                        return;
                    }
                    // Ordering needs both a stored userID and a non-empty IDcode; without IDcode
                    // the user is sent to UserInfoMoreActivity, without userID to LoginActivity.
                    if (!SPUtils.getString(ProductMain.this, "userID", "").equals("")) {
                        if (!"".equals(SPUtils.getString(ProductMain.this, "IDcode", ""))) {
                            // Payload for CreateOrder: buyer_uid plus a product_list holding one
                            // entry with this product id and the current quantity.
                            map = new HashMap<>();
                            map.put("buyer_uid", SPUtils.getString(ProductMain.this, "userID", ""));
                            List<Map<String, String>> listmap = new ArrayList<>();
                            Map<String, String> map2 = new HashMap<>();
                            map2.put("product_id", proid);
                            map2.put("amount", String.valueOf(count));
                            listmap.add(map2);
                            map.put("product_list", listmap);
                            // Type "1" shows the yes/no popup and orders from its answer; any
                            // other type orders at once with an empty is_up_level.
                            if ("1".equals(type)) {
                                choosepopupwindows = new ChoosePopupWindows(ProductMain.this, new MyOnClickListener());
                                choosepopupwindows.showAtLocation((View) findViewById(R.id.genlayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            } else {
                                sendOrderId("");
                            }
                        } else {
                            Toast.makeText(ProductMain.this, "请实名认证", Toast.LENGTH_SHORT).show();
                            intent = new Intent();
                            intent.setClass(ProductMain.this, UserInfoMoreActivity.class);
                            intent.putExtra("IDcode","");
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(ProductMain.this, "请登录", Toast.LENGTH_SHORT).show();
                        intent = new Intent();
                        intent.setClass(ProductMain.this, LoginActivity.class);
                        startActivity(intent);
                    }

                    break;
                case R.id.songyao_gouwuche:
                    if (!StringUtils.isEmpty(SPUtils.getString(ProductMain.this, "userID", ""))) {
                        // Opens the cart matching the stored type; onCreate stores "shangcheng",
                        // and if the value is neither known kind the tap does nothing.
                        if (SPUtils.getString(ProductMain.this, "type", "").equals("songyao")) {
                            intent = new Intent();
                            intent.setClass(ProductMain.this, ShopCartsActivity.class);
                            intent.putExtra("tag", "songyao");
                            startActivity(intent);
                        } else if (SPUtils.getString(ProductMain.this, "type", "").equals("shangcheng")) {
                            intent = new Intent();
                            intent.setClass(ProductMain.this, ShopCartsActivity.class);
                            intent.putExtra("tag", "shangcheng");
                            startActivity(intent);
                        }

                    } else {
                        intent = new Intent();
                        intent.setClass(ProductMain.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    break;
            }
        }
    }

    /**
     * Posts CreateOrder with the map built by the order click as JSON in info and the given
     * is_up_level, then on success opens PayOrderActivity with the returned order ids.
     */
    public void sendOrderId(String isUpLevel) {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("is_up_level", isUpLevel);
        params.put("info", JSONObject.toJSON(map).toString());
        MyOkHttp.get().post(this, ConstantsUtils.BaseURL + "CreateOrder.html", params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jsonobj = JSON.parseObject(response.toString());
                // Numeric key 0 means success; any other key shows the server's value text as a
                // toast.
                if (jsonobj.getIntValue("key") == 0) {
                    PayOrderBean bean = JSONObject.parseObject(response.toString(), PayOrderBean.class);
                    if (bean != null && "0".equals(bean.getKey())) {
                        List<PayOrderBean.ListBean> list = bean.getList();
                        StringBuilder builder = new StringBuilder();
                        List<List<PayOrderBean.ListBean.OrderDetailListBean>> order_detail = new ArrayList<>();
                        // Each order's zid is appended once per detail entry of that order, comma
                        // separated with no leading comma: orders A with two details and B with
                        // one give "A,A,B", and no orders give an empty string.
                        for (PayOrderBean.ListBean listBean : list) {
                            List<PayOrderBean.ListBean.OrderDetailListBean> order_detail1 = listBean.getOrder_detail_list();
                            for (PayOrderBean.ListBean.OrderDetailListBean list100 : order_detail1) {
                                if (builder.length() > 0) {
                                    builder.append(",");
                                }
                                builder.append(listBean.getOrder_info().getZid());
                            }
                        }
                        // PayOrderActivity receives an empty address, the joined ids as oids and
                        // buy_tag "1".
                        Intent intent = new Intent(ProductMain.this, PayOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("address", "");
                        bundle.putString("oids", builder.toString() + "");
                        bundle.putString("buy_tag", "1");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(ProductMain.this, jsonobj.getString("value"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Failures are reported with status, message, URL and the params field as it
                // stands when the failure arrives.
                SendErrorMessage.sendMessage(ProductMain.this, error_msg + statusCode, ConstantsUtils.BaseURL + "CreateOrder.html", params);
                Log.e("TAG", error_msg.toString());
            }
        });
    }

    /**
     * 当前activity处于前台或处于栈顶时始终调用
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge each time the screen returns to the front, so items added elsewhere
        // are counted; on first start this repeats the request made in onCreate.
        getgouwuche();
    }
    /**
     * 销毁控件
     */
    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer instance that
        // assigned itself in its own onCreate keeps its reference.
        if (instence == this) {
            instence = null;
        }
        super.onDestroy();
    }
    /**
     * 获取购物车
     */
    public void getgouwuche() {
        // Nothing is requested without a stored userID, so logged-out users keep the badge state
        // set in onCreate.
        if (!TextUtils.isEmpty(SPUtils.getString(ProductMain.this, "userID", ""))) {

            params = new HashMap<>();
            params.put("key_id", "YOUR_KEY_ID");
            params.put("key_secret", "YOUR_KEY_SECRET");
            params.put("user_info.zid", SPUtils.getString(ProductMain.this, "userID", ""));
            MyOkHttp.get().post(this, ConstantsUtils.BaseURL + "SelectShopcart.html", params, new RawResponseHandler() {
                @Override
                public void onFailure(int statusCode, String error_msg) {
                    SendErrorMessage.sendMessage(ProductMain.this, error_msg + statusCode, ConstantsUtils.BaseURL + "SelectShopcart.html", params);
                    Log.e("TAG", error_msg.toString());
                }

                @Override
                public void onSuccess(int statusCode, String response) {
                    gouwuchebean = JSONObject.parseObject(response.toString(), ShopCartItemBean.class);
                    // The total is rebuilt from zero on every response rather than adjusted.
                    total = 0;
                    //总数
                    Log.e("size", (gouwuchebean != null ? gouwuchebean.getShopcart_list().size() : 0) + "");
                    // Cart amounts 2 and 3 give total 5 and the badge shows "5"; a null or empty
                    // cart hides the icon and leaves total at 0.
                    if (gouwuchebean != null && gouwuchebean.getShopcart_list().size() > 0) {
                        songyao_gouwuche.setVisibility(View.VISIBLE);
                        for (int i = 0; i < gouwuchebean.getShopcart_list().size(); i++) {
                            //购物车物品总数
                            total = total + gouwuchebean.getShopcart_list().get(i).getAmount();
                        }
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = total;
                        handler.sendMessage(message);
                    } else {
                        total = 0 ;
                        songyao_gouwuche.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    /**
     * 请求接口，添加购物车
     *
     * @param productId 产品id
     * @param buyerUid 购买人id
     * @param amount   数量
     */
    public void addToShopCart(final Context context, final String productId, final String buyerUid, final String amount) {
        // Posts ShopcartAdd for the given product, buyer and amount; context is used only for the
        // request, while the badge and toasts use this activity.
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mh_order_shopcart_info.product_id", productId);
        params.put("mh_order_shopcart_info.buyer_uid", buyerUid);
        params.put("mh_order_shopcart_info.amount", amount);
        MyOkHttp.get().post(context, ConstantsUtils.BaseURL + "ShopcartAdd.html", params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jo = JSON.parseObject(response.toString());
                // On key 0 the badge is raised locally by count instead of refetching the cart:
                // total 5 and count 2 show 7. Any other key is reported as insufficient quantity.
                if (jo.getIntValue("key")==0) {
                    songyao_gouwuche.setVisibility(View.VISIBLE);
                    total = total + count;
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = total;
                    handler.sendMessage(message);
                    Toast.makeText(ProductMain.this, "添加购物车成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ProductMain.this, "商品数量不足", Toast.LENGTH_SHORT).show();
                }


            }
            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(ProductMain.this, error_msg + statusCode, ConstantsUtils.BaseURL + "ShopcartAdd.html", params);
                Log.e("TAG", error_msg.toString());
            }
        });
    }

}
