/*
 * Shows one product's details, image carousel, advert and recommendation row, loaded over HTTP for
 * the product id given in the fragment arguments. onAttach must run first: it picks the host
 * activity and its callback interface from the stored "type" value ("songyao" or "shangcheng"),
 * finds the host's TabLayout and registers a broadcast receiver that onDetach unregisters.
 * onCreateView binds the views and starts the requests for that mode. Each success handler fills
 * views and shared fields (price, discount1, lostPrice, integral_price, amount), which the plus
 * and minus buttons later use to recompute totals and report the quantity to the host. Picking a
 * recommended item reruns the same loads for the new id.
 */
package com.prilavan.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.prilavan.activity.ProductMain;
import com.prilavan.activity.prilavan_songyao.SongyaoProductMain;
import com.prilavan.adapter.MallPartFourAdapter;
import com.prilavan.adapter.ProductLikeAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.AdvertiseBean;
import com.prilavan.model.GuessYouLikeBean;
import com.prilavan.model.MallBannerBean;
import com.prilavan.model.ShopCartItemBean;
import com.prilavan.model.SongyaoBannerBean;
import com.prilavan.model.SongyaoCartListBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.CustomLinearLayoutManager;
import com.prilavan.view.ObserverScrollView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.stx.xhb.xbanner.XBanner;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe : 商品信息界面Fragment
 */

public class ProductInfoFragment extends Fragment implements MallPartFourAdapter.MallPartFourAdapterCallBack, XBanner.XBannerAdapter, ProductLikeAdapter.CountDownRecyclerViewAdapterCallback {
    //猜你喜欢精品荐购
    @Bind(R.id.productLikeRecycle)
    RecyclerView recyclerView;
    /**
     * Rebuilt on each successful recommendation response and set on recyclerView; its item clicks
     * arrive in onItemClickListener.
     */
    private ProductLikeAdapter adapter;
    // 购买数量显示
    @Bind(R.id.buyCountView)
    TextView buyCountView;
    //需要购买的金额
    @Bind(R.id.moneyCountText)
    TextView moneyCountText;
    //节省金额
    @Bind(R.id.lishengCount)
    TextView lishengCount;
    /**
     * Decreases amount but never below 1; its listener is set in MysetListener.
     */
    @Bind(R.id.minBtn)
    Button minBtn;
    /**
     * Increases amount with no upper bound; its listener is set in MysetListener.
     */
    @Bind(R.id.AddBtn)
    Button AddBtn;
    //滑动监听
    @Bind(R.id.scorllId)
    ObserverScrollView scorllId;
    /**
     * Quantity to buy. Each product-detail response resets it to 1, and only the plus and minus
     * buttons change it, multiplying it into the total and savings labels.
     */
    private int amount;
    /**
     * Original unit price from the detail response. It is shown struck through and is combined
     * with discount1 to give lostPrice.
     */
    private double price;
    /**
     * Unit selling price after discount. The total label shows discount1 × amount whenever
     * integral_price is 0.
     */
    private double discount1;
    /**
     * Host's tab bar, found by id in onAttach. The scroll-to-bottom and load-more handlers select
     * its tab at index 1.
     */
    private TabLayout tabLayout;
    /**
     * Host activity set in onAttach. It is used as the context for preferences, requests, Picasso
     * and the broadcast registration.
     */
    Activity mActivity;
    /**
     * Last parsed recommendation response; both recommendation requests write it.
     */
    private GuessYouLikeBean bean;
    private XBanner banner;
    private ShopCartItemBean gouwuchebean;
    private SongyaoCartListBean songyaogouwuchebean;
    @Bind(R.id.standard_text)
    TextView standard;
    @Bind(R.id.effect)
    TextView effect;
    @Bind(R.id.firm)
    TextView firm;
    @Bind(R.id.narktprice)
    TextView narktprice;
    @Bind(R.id.product_adv)
    ImageView product_adv;
    @Bind(R.id.productPrice)
    TextView productPrice;
    @Bind(R.id.discount)
    TextView discount;
    @Bind(R.id.productGetJifen)
    TextView productGetJifen;
    @Bind(R.id.productJifen)
    TextView productJifen;
    /**
     * Carousel image URLs, replaced by each banner response. loadBanner indexes this list by
     * carousel position, so it has to match the data last handed to banner.
     */
    private List<String> imageurls;
    /**
     * Current product id. It starts from the "zid" argument and is replaced when a recommended
     * item is picked.
     */
    private String zid;
    /**
     * Two decimals with at least one integer digit: 0.5 formats as "0.50" and 12 as "12.00".
     */
    DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * Per-unit saving, price − discount1. For example, price 12.5 and discount1 9.9 give 2.6,
     * shown as "2.60".
     */
    private double lostPrice;
    /**
     * Points price per unit, written only by the mall detail response. A nonzero value switches
     * the buttons' total from money to points.
     */
    private double integral_price;
    @Bind(R.id.PromotionValue)
    TextView promotionValue;
    private MySendReciver reciver;
    /**
     * Set in onAttach only when the stored type is "shangcheng". The mall request handlers call
     * it, and so do the buttons when tag is not "songyao".
     */
    private CallBackValue callBackValue;
    /**
     * Set in onAttach only when the stored type is "songyao". It is used by the pharmacy request
     * handlers and by the buttons when tag is "songyao".
     */
    private CallBackValue_songyao songyaocallBackValue;
    private Map<String, String> map;
    /**
     * Same items as the adapter's data, so a clicked position from the adapter indexes this list
     * directly.
     */
    private List<GuessYouLikeBean.ValueBean> list;
    @Bind(R.id.headProductName)
    TextView headProductName;
    UMWeb web;
    /**
     * title, des and img_url are filled only by getProductData. They stay null until a mall detail
     * response succeeds.
     */
    private String title;
    private String des;
    private String img_url;
    @Bind(R.id.swipe)
    MaterialRefreshLayout swipe;
    /**
     * Source marker from the "tag" argument. The refresh listener and the buttons choose their
     * mode by it, while loading at creation and on item clicks choose by the stored type.
     */
    private String tag;
    @Bind(R.id.btn_share)
    Button btn_share;
    private String guessLikeZid;
    private String userId;
    /**
     * Request parameters kept in a field so the failure handlers can report them. Each request
     * builder replaces this map.
     */
    private Map<String, String> params;

    @Nullable
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from container are not applied to the
        // root.
        View view = inflater.inflate(R.layout.activity_product_info, null);
        ButterKnife.bind(this, view);
        //轮播图初始化
        banner = (XBanner) view.findViewById(R.id.headBanner);
        // The banner calls loadBanner for each page, which reads imageurls by position.
        banner.setmAdapter(this);
        //获取商品zid和来源标记
        Bundle bundle = getArguments();
        // The arguments Bundle must exist and carry "zid" and "tag". tag is later compared with
        // equals, so it must be non-null.
        zid = (String) bundle.get("zid");
        tag = (String) bundle.get("tag");
        //获取用户信息
        userId = SPUtils.getString(mActivity, "userID", "");
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        //通过自定义LinearLayoutManager禁止recyclerView滚动
        linearLayoutManager.setScrollEnabled(false);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // When the scroll view reaches its bottom, the host switches to its second tab (index 1).
        scorllId.setOnScrollToBottomLintener(new ObserverScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                if (isBottom) {
                    tabLayout.getTabAt(1).select();
                }
            }
        });
        // Dispatch by stored type. "songyao" loads the carousel, details and pharmacy
        // recommendations; "shangcheng" loads the carousel and mall details; any other value loads
        // no product data.
        if (SPUtils.getString(mActivity, "type", "").equals("songyao")) {
            getSongyaoData(zid);
            getSongyaoProductData(zid);
            getGuessYouLikeyaofang();
        } else if (SPUtils.getString(mActivity, "type", "").equals("shangcheng")) {
            getData(zid);
            getProductData(zid);
        }
        // The mall list is loaded outside "songyao" mode, where getGuessYouLikeyaofang fills list
        // and the adapter that onItemClickListener indexes.
        if (!SPUtils.getString(mActivity, "type", "").equals("songyao")) {
            getGuessYouLike();
        }
        // The button listeners read amount and the price fields at click time. Totals are
        // therefore meaningful only after a detail response has set those fields.
        MysetListener();
        //网络请求广告图片
        getGuanggao();
        //上拉加载
        swipe.setLoadMore(true);
        // Pull-down reloads by tag: "songyao" reloads only the carousel, and anything else reloads
        // only the mall details. Both paths call swipe.finishRefresh to end the spinner.
        swipe.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                if (tag.equals("songyao")) {
                    getSongyaoData(zid);
                } else {
                    getProductData(zid);
                }
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-up loads nothing more. It jumps to the second tab and ends the load-more
                // state at once.
                tabLayout.getTabAt(1).select();
                swipe.finishRefreshLoadMore();
            }
        });
        //友盟分享
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享地址
                web = new UMWeb(img_url);
                web.setTitle(title);//标题
                web.setThumb(new UMImage(mActivity, img_url));  //缩略图
                web.setDescription(des);//描述
                // Shares directly to WeChat (SHARE_MEDIA.WEIXIN), and the result is reported to
                // umShareListener.
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }
        });
        return view;
    }

    //请求广告图片
    public void getGuanggao() {
        // map is a field so onFailure can report the same parameters that were sent.
        map = new HashMap<>();
        map.put("key_id","YOUR_KEY_ID");
        map.put("key_secret","YOUR_KEY_SECRET");
        map.put("mh_pageconfigure_info.column_type", "7");
        MyOkHttp.get().post(mActivity, ConstantsUtils.BUYING, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                AdvertiseBean advertiseBean = JSONObject.parseObject(response.toString(), AdvertiseBean.class);
                // Reads the fourth entry; a list of fewer items leaves the image as it is. The
                // cache policies make every call decode the image again. The image is resized to a
                // 250dp square.
                if (advertiseBean.getList() == null || advertiseBean.getList().size() < 4) {
                    return;
                }
                Picasso.with(mActivity).load(advertiseBean.getList().get(3).getLogo()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).config(Bitmap.Config.ARGB_8888).resize(PrilavanUtils.dip2px(mActivity, 250), PrilavanUtils.dip2px(mActivity, 250)).into(product_adv);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Failures are reported with the status code appended to the message, along with
                // the URL and the parameters.
                SendErrorMessage.sendMessage(getActivity(),error_msg+statusCode,ConstantsUtils.BUYING,map);
                Log.e("TAG", error_msg.toString());
            }
        });
    }

    //商城的猜你喜欢数据
    private void getGuessYouLike() {
        params = new HashMap<>();
        params.put("key_id","YOUR_KEY_ID");
        params.put("key_secret","YOUR_KEY_SECRET");
        // info carries the stored user id, or an empty string when none is stored.
        if(!SPUtils.getString(mActivity,"userID","").equals("") && SPUtils.getString(mActivity,"userID","")!=null) params.put("info",SPUtils.getString(mActivity,"userID",""));
        else params.put("info","");
        MyOkHttp.get().post(mActivity, ConstantsUtils.BaseURL + "guessyoulike_select_json.html", params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String responseString) {
                bean = JSONObject.parseObject(responseString.toString(), GuessYouLikeBean.class);
                // A null body or a missing value leaves the current list and adapter in place.
                if (bean == null || bean.getValue() == null) {
                    return;
                }
                // A fresh list is built on each success, and the adapter gets the same list.
                // onItemClickListener reads list by the clicked position.
                list = new ArrayList<>();
                list.addAll(bean.getValue());
                adapter = new ProductLikeAdapter(mActivity).setOnItemClickListener(ProductInfoFragment.this);
                adapter.setData(list);
                recyclerView.setAdapter(adapter);
            }
            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(getActivity(),error_msg+statusCode,ConstantsUtils.BaseURL + "guessyoulike_select_json.html",params);
                Log.e("TAG", error_msg.toString());
            }
        });
    }
    //药房猜你喜欢数据
    private void getGuessYouLikeyaofang() {
        // Same flow as getGuessYouLike against the pharmacy endpoint. info is the stored user id,
        // with "" as the default.
        params = new HashMap<>();
        params.put("key_id","YOUR_KEY_ID");
        params.put("key_secret","YOUR_KEY_SECRET");
        params.put("info",SPUtils.getString(mActivity,"userID",""));
        MyOkHttp.get().post(mActivity, ConstantsUtils.BaseURL + "mdGuessYouLikeJson.html", params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String responseString) {
                bean = JSONObject.parseObject(responseString.toString(), GuessYouLikeBean.class);
                if (bean == null || bean.getValue() == null) {
                    return;
                }
                list = new ArrayList<>();
                list.addAll(bean.getValue());
                adapter = new ProductLikeAdapter(mActivity).setOnItemClickListener(ProductInfoFragment.this);
                adapter.setData(list);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(getActivity(),error_msg+statusCode,ConstantsUtils.BaseURL + "mdGuessYouLikeJson.html",params);
                Log.e("TAG", error_msg.toString());

            }
        });
    }


    //fragment 生命周期。onAttach 绑定Activity.onDetach 解除绑定Activity
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e("tag", SPUtils.getString(context, "type", ""));
        // The host is cast by mode. "songyao" expects a SongyaoProductMain that implements
        // CallBackValue_songyao, and "shangcheng" expects a ProductMain that implements
        // CallBackValue. A host of another class throws ClassCastException.
        if (SPUtils.getString(context, "type", "").equals("songyao")) {
            mActivity = (SongyaoProductMain) context;
            songyaocallBackValue= (CallBackValue_songyao) mActivity;
        }else if (SPUtils.getString(context, "type", "").equals("shangcheng")){
            mActivity = (ProductMain) context;
            callBackValue = (CallBackValue) mActivity;
        }
        //获取到绑定Activity的TabLayout。用来设置表头的移动时选中TabLayout第二个Tab
        tabLayout = (TabLayout) mActivity.findViewById(R.id.tab_FindFragment_title);
        //注册一个广播
        reciver = new MySendReciver();
        // Registered with the host here and unregistered in onDetach, so each attach/detach pair
        // registers the receiver once.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.dllo.broadcast.delete");
        mActivity.registerReceiver(reciver, filter);
    }

    //接口回调。把值回传给Activity
    public static interface CallBackValue {
        //购买数量变化时刷新数据
        public void SendMessageValue(int amount);

        //每一次网络请求完毕刷新UI初始化数据
        public void sendFinish(boolean value);

        //把商品的zid值传回
        public void SendZid(String zid);

        //把商品类型传回
        public void SendType(String type);
        /**
         * Receives the raw is_onsale string whenever the detail response carries a non-empty one.
         */
        public void SendIsSale(String value);
    }

    /**
     * Pharmacy host callbacks. They carry quantity changes, the raw detail JSON, the first
     * carousel image URL, the end of a request and a new product id.
     */
    public static interface CallBackValue_songyao {
        //购买数量变化时刷新数据
        public void SendSongyaoMessageValue(int amount);
        //药房传值
        public void SendData(String dataRes);

        public void SendImage(String imageRes);

        //每一次网络请求完毕刷新UI初始化数据
        public void sendFinish(boolean value);
        //把商品的zid值传回
        public void SendZid(String zid);
    }


    //商城的数据请求
    public void getProductData(String zid) {
        // Mall detail request. It fills the price fields and labels, the share fields and the sale
        // state, and resets amount to 1.
        params = new HashMap<>();
        params.put("key_id","YOUR_KEY_ID");
        params.put("key_secret","YOUR_KEY_SECRET");
        params.put("mh_product_info.zid", zid);
        MyOkHttp.get().post(mActivity.getBaseContext(), ConstantsUtils.BaseURL + "mh_product_select_json.html", params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String responseString) {
                //通知Activity请求完毕
                callBackValue.sendFinish(true);
                Log.d("ProductInfoFragment", "详情" + responseString.toString());
                JSONObject object = JSON.parseObject(responseString.toString());
                // key为0且list不为空时才有数据
                if (object.getIntValue("key") == 0 && object.getJSONArray("list").size() != 0) {
                    // Only the first list entry is used.
                    JSONObject object1 = (JSONObject) object.getJSONArray("list").get(0);

                    // fx_img replaces img_url only when present and non-empty. An empty value
                    // keeps the previous share image.
                    if (object1.getString("fx_img") != null && !"".equals(object1.getString("fx_img"))){
                        img_url = object1.getString("fx_img");
                    }

                    // An is_onsale value of "1" shows the share button, and any other non-empty
                    // value hides it and scrolls to the top. A missing or empty value leaves the
                    // button and the host untouched.
                    if(object1.getString("is_onsale") != null && !"".equals(object1.getString("is_onsale"))){
                        if("1".equals(object1.getString("is_onsale"))){
                            btn_share.setVisibility(View.VISIBLE);
                        }else{
                            btn_share.setVisibility(View.GONE);
                            scorllId.setScrollY(0);
                        }
                        callBackValue.SendIsSale(object1.getString("is_onsale"));
                    }

                    //商品类型传递给活动，判断是什么品
                    callBackValue.SendType(object1.getString("class_code43"));
                    //设置厂商
                    firm.setText("厂商：" + object1.getString("manufacturer"));
                    //设置功效
                    effect.setText("说明：" + object1.getString("functional_indications"));
                    standard.setText(object1.getString("specifications"));
                    //给原价加删除线
                    narktprice.getPaint().setFlags(narktprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    narktprice.setText("¥" + df.format(object1.getDouble("price")));
                    discount1 = object1.getDouble("discount");
                    price = object1.getDouble("price");
                    // getDoubleValue yields 0 for a missing key, which keeps the buttons in money
                    // mode.
                    integral_price = object1.getDoubleValue("integral_price");
                    //节省的金额
                    lostPrice = price - discount1;
                    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                    discount.setText("已省：" + decimalFormat.format(lostPrice) + "元");
                    //节省金额图标。比平时还省多少钱
                    promotionValue.setText("比平时还省" + decimalFormat.format(lostPrice) + "元");
                    productGetJifen.setText("享积分：" + decimalFormat.format(object1.getDouble("integral")) + "分");
                    // Each new product starts from one unit.
                    amount = 1;
                    // A positive integral_price marks a points-priced item: the price and total
                    // labels show points, and the money price moves to productJifen. Otherwise
                    // productJifen is hidden and the total is discount1 × amount; for example, 9.9
                    // × 1 shows "¥9.90".
                    if (object1.getDouble("integral_price") != null && object1.getDouble("integral_price") > 0) {
                        productGetJifen.setVisibility(View.GONE);
                        productJifen.setText("¥" + decimalFormat.format(discount1));
                        productPrice.setText("兑换享积分：" + decimalFormat.format(object1.getDouble("integral_price")) + "享积分");
                        //文本需要支付的钱
                        moneyCountText.setText(decimalFormat.format(object1.getDouble("integral_price")) + "享积分");
                    } else {
                        productPrice.setText("¥" + decimalFormat.format(discount1));
                        productGetJifen.setVisibility(View.VISIBLE);
                        productJifen.setVisibility(View.GONE);
                        //文本需要支付的钱
                        moneyCountText.setText("¥" + decimalFormat.format(discount1 * amount));
                    }
                    //设置头布局商品名称
                    headProductName.setText(object1.getString("name") + " " + object1.getString("specifications"));
                    //分享名称
                    title = object1.getString("name");
                    //分享描述
                    des = object1.getString("specifications");
                    //文本数量显示。
                    buyCountView.setText(amount + "");
                    //立省金额
                    lishengCount.setText("立省：" + "¥" + df.format(Math.abs(amount * lostPrice)) + "元");
                    // Passes the raw JSON to the pharmacy host only when the stored type is
                    // "songyao".
                    if (SPUtils.getString(mActivity,"type","").equals("songyao")){
                        songyaocallBackValue.SendData(responseString.toString());
                    }
                }
                // Ends the pull-down spinner whether or not the response had data.
                swipe.finishRefresh();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(getActivity(),error_msg+statusCode,ConstantsUtils.BaseURL + "mh_product_select_json.html",params);
                Log.e("TAG", error_msg.toString());
                callBackValue.sendFinish(true);
                swipe.finishRefresh();
            }
        });
    }

    /**
     * Pharmacy counterpart of getProductData, with the same price fields and labels and origin
     * shown as the maker. It does not write integral_price, img_url, title or des, and it does not
     * end the refresh spinner. url and map are locals captured by the callbacks, so a failure
     * report always carries this request's own values.
     */
    public void getSongyaoProductData(String zid) {
        final String url = ConstantsUtils.BaseURL + "mdProductDetailsJson.html";
        final Map<String,String> map =new HashMap<>();
        map.put("key_id","YOUR_KEY_ID");
        map.put("key_secret","YOUR_KEY_SECRET");
        map.put("md_medicine_info.zid",zid);
        MyOkHttp.get().post(mActivity.getBaseContext(), url,map ,new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.d("ProductInfoFragment", "详情" + response.toString());
                songyaocallBackValue.sendFinish(true);
                JSONObject object = JSON.parseObject(response.toString());
                if (object.getIntValue("key") ==0  && object.getJSONArray("list").size() != 0) {
                    JSONObject object1 = (JSONObject) object.getJSONArray("list").get(0);
                    firm.setText("厂商：" + object1.getString("origin"));
                    //设置功效
                    effect.setText("说明：" + object1.getString("functional_indications"));
                    standard.setText(object1.getString("specifications"));
                    //给原价加删除线
                    narktprice.getPaint().setFlags(narktprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    narktprice.setText("¥" + df.format(object1.getDouble("price")));
                    // discount and price are read as floats and widened to double before the same
                    // lostPrice arithmetic.
                    discount1 = object1.getFloatValue("discount");
                    price = object1.getFloat("price");
                    //节省的金额
                    lostPrice = price - discount1;
                    productPrice.setText("¥" + df.format(discount1));
                    discount.setText("已省：" + df.format(price - discount1) + "元");
                    promotionValue.setText("比平时还省" + df.format(lostPrice ) + "元");
                    //设置头布局商品名称
                    headProductName.setText(object1.getString("name")+ " "+object1.getString("specifications"));
                    amount = 1;
                    buyCountView.setText(amount + "");
                    // Total for one unit. For example, discount1 9.9 shows "¥ 9.90", with a space
                    // that the button handlers do not add.
                    moneyCountText.setText("¥ " + df.format(discount1 * amount));
                    //立省金额
                    lishengCount.setText("立省：" + "¥" + df.format(Math.abs(amount * lostPrice)) );
                    if (SPUtils.getString(mActivity,"type","").equals("songyao")){
                        songyaocallBackValue.SendData(response.toString());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(getActivity(),error_msg+statusCode,url,map);
                Log.e("TAG", error_msg.toString());
                songyaocallBackValue.sendFinish(true);
            }
        });

    }

    //请求商品轮播图数据
    private void getData(String zid) {
        //采用的是商城的banner数据
        String url = ConstantsUtils.BaseURL + "mh_product_img_detail_select_json.html?key_id=YOUR_KEY_ID&key_secret=YOUR_KEY_SECRET&mh_product_img_detail_info.pid=" + zid;
        MyOkHttp.get().get(mActivity.getBaseContext(), url, null, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String responseString) {
                // imageurls is replaced even when the body holds no images.
                MallBannerBean bannerBean = JSONObject.parseObject(responseString.toString(), MallBannerBean.class);
                imageurls = new ArrayList<>();
                if (bannerBean != null) {
                    if (bannerBean.getList().size() > 0) {
                        // banner.setData runs after each added URL, so the carousel holds every
                        // URL once the loop ends.
                        for (int i = 0; i < bannerBean.getList().size(); i++) {
                            if (bannerBean.getList().size() != 0 && bannerBean.getList() != null) {
                                imageurls.add(bannerBean.getList().get(i).getImg());
                                banner.setData(imageurls);
                            }
                        }
                    }
                }
            }

            // Failures change nothing: the carousel keeps its previous images and the spinner is
            // not ended here.
            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }

    //药房请求商品轮播图数据
    private void getSongyaoData(String zid) {
        String url = ConstantsUtils.BaseURL + "mdProductImgSelectJson.html?key_id=YOUR_KEY_ID&key_secret=YOUR_KEY_SECRET&info=" + zid;
        MyOkHttp.get().get(mActivity.getBaseContext(), url, null, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String responseString) {
                SongyaoBannerBean bannerBean = JSONObject.parseObject(responseString.toString(), SongyaoBannerBean.class);
                imageurls = new ArrayList<>();
                if (bannerBean != null) {
                    // This size check guarantees an entry exists for imageurls.get(0) below.
                    if (bannerBean.getList().size() > 0) {
                        for (int i = 0; i < bannerBean.getList().size(); i++) {
                            imageurls.add(bannerBean.getList().get(i).getImg());
                        }
                        banner.setData(imageurls);
                        // The first carousel URL is sent to the pharmacy host.
                        songyaocallBackValue.SendImage(imageurls.get(0));
                    }
                }
                // Ends the pull-down spinner whether or not images arrived; onFailure does the
                // same.
                swipe.finishRefresh();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.e("TAG", error_msg + statusCode);
                swipe.finishRefresh();
            }
        });
    }


    @Override
    public void onItemClickListener(View view, int pos) {
        //获取点击的zid值
        guessLikeZid = list.get(pos).getZid();
        zid = guessLikeZid;
        //得到每一次点击的zid值，判断是药房还是商城。请求相关页面的数据
        if (SPUtils.getString(mActivity,"type","").equals("songyao")){
            getSongyaoData(zid);
            getSongyaoProductData(zid);
            getGuessYouLikeyaofang();
            songyaocallBackValue.SendZid(zid);
        }else if (SPUtils.getString(mActivity,"type","").equals("shangcheng")){
            getData(zid);
            getProductData(zid);
            getGuessYouLike();
            callBackValue.SendZid(zid);
        }
        //切换商品后滚动回顶部
        scorllId.setScrollY(0);
    }

    //Button加减按钮的设置
    public void MysetListener() {
        minBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing at 1, so the quantity never drops below 1 and the host is not told.
                if (amount > 1) {
                    amount = amount - 1;
                    buyCountView.setText(amount + "");
                    // An integral_price of 0 means money pricing, with total = discount1 × amount.
                    // Otherwise the second setText wins and the label shows points; for example,
                    // integral_price 50 and amount 2 show "100.00享积分".
                    if (integral_price == 0) {
                        moneyCountText.setText("¥" + df.format(discount1 * amount));
                    } else {
                        moneyCountText.setText("¥" + df.format(discount1 * amount));
                        moneyCountText.setText(df.format(integral_price * amount) + "享积分");
                    }
                    // Savings scale with quantity. For example, amount 3 and lostPrice 2.6 show
                    // ¥7.80, without the trailing unit used by the detail handlers.
                    lishengCount.setText("立省：" + "¥" + df.format(Math.abs(amount * lostPrice)) );
                    // The host is chosen by tag, not by the stored type.
                    if (tag.equals("songyao")) {
                        songyaocallBackValue.SendSongyaoMessageValue(amount);
                    }else{
                        callBackValue.SendMessageValue(amount);
                    }
                }
            }

        });
        AddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quantity has no upper limit here.
                amount = amount + 1;
                buyCountView.setText(amount + "");
                if (integral_price == 0) {
                    moneyCountText.setText("¥" + df.format(discount1 * amount));
                } else {
                    moneyCountText.setText("¥" + df.format(integral_price * amount));
                    moneyCountText.setText(df.format(integral_price * amount) + "享积分");
                }
                lishengCount.setText("立省：" + "¥" + df.format(Math.abs(amount * lostPrice)) );
                if (tag.equals("songyao")) {
                    songyaocallBackValue.SendSongyaoMessageValue(amount);
                }else{
                    callBackValue.SendMessageValue(amount);
                }
            }
        });
    }

    @Override
    public void loadBanner(XBanner banner, View view, int position) {
        // Called by the banner for each page, with position indexing imageurls. RGB_565 uses two
        // bytes per pixel against four for ARGB_8888.
        Picasso.with(getContext()).load(imageurls.get(position)).config(Bitmap.Config.RGB_565).into((ImageView) view);
    }


    //Fragment解绑的时候要解除绑定广播
    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration made on the same host in onAttach.
        mActivity.unregisterReceiver(reciver);
    }


    /**
     * Receives the action registered in onAttach. It only logs when the "del" extra is "1"; any
     * other intent does nothing.
     */
    class MySendReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("1".equals(intent.getStringExtra("del"))) {
                Log.d("MySendReciver", "aa");
            }
        }
    }


    /**
     * @describe : 友盟分享的回调方法
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();
        }
    };
}
