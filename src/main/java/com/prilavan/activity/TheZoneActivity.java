/*
 * Shows a product zone screen whose title and zone id come from the launching Intent. getData
 * posts the zone id to one endpoint. From the TheZoneBean it returns, it fills a banner, three
 * upper product slots and three lower product slots with titles, prices, points and images. Unless
 * the type, upper and lower lists are all empty, it then calls getBottomData, which posts to a
 * second endpoint for paged items shown in a RecyclerView with a load-more footer. The parsed bean
 * is kept so onClick can open ProductMain for the tapped slot. bottom_num and mBean are shared
 * between getBottomData and the two refresh-layout callbacks that reset or advance the page.
 */
package com.prilavan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.prilavan.adapter.TheZoneViewAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.FenLeiThreeBean;
import com.prilavan.model.TheZoneBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.ChildViewPager;
import com.prilavan.view.CustomGridLayoutManager;
import com.squareup.picasso.Picasso;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品专区
 */
public class TheZoneActivity extends AppCompatActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.rl_btnBack)
    RelativeLayout rl_btnBack;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.theZone_banner)
    ImageView theZone_banner;
    @Bind(R.id.tv_zhuanqu_title)
    TextView tv_zhuanqu_title;
    @Bind(R.id.theZone_shangpin_one)
    TextView theZone_shangpin_one;
    @Bind(R.id.theZone_shangpin__price_one)
    TextView theZone_shangpin__price_one;
    @Bind(R.id.theZone_shangpin__img_one)
    SimpleDraweeView theZone_shangpin__img_one;
    @Bind(R.id.mall_part_two_iv_icon1)
    SimpleDraweeView mall_part_two_iv_icon1;
    @Bind(R.id.mall_part_two_iv_icon2)
    SimpleDraweeView mall_part_two_iv_icon2;
    @Bind(R.id.theZone_shangpin_one_title1)
    TextView theZone_shangpin_one_title1;
    @Bind(R.id.theZone_shangpin_one_title2)
    TextView theZone_shangpin_one_title2;
    @Bind(R.id.theZone_shangpin_one_title3)
    TextView theZone_shangpin_one_title3;
    @Bind(R.id.theZone_shangpin_two_title)
    TextView theZone_shangpin_two_title;
    @Bind(R.id.theZone_shangpin_two_title2)
    TextView theZone_shangpin_two_title2;
    @Bind(R.id.theZone_shangpin_two_title3)
    TextView theZone_shangpin_two_title3;
    @Bind(R.id.theZone_tablayout)
    SlidingTabLayout theZone_tablayout;
    @Bind(R.id.theZone_pager)
    ChildViewPager theZone_pager;
    /**
     * pb is shown in onCreate and hidden only inside getData's onSuccess when the bean is
     * non-null, so it stays visible after a failed or unparsable first request.
     */
    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.thezonge_rel)
    RelativeLayout thezonge_rel;
    @Bind(R.id.thezonge_rel_2)
    RelativeLayout thezonge_rel_2;
    @Bind(R.id.thezonge_rel_1)
    RelativeLayout thezonge_rel_1;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.huiyan_img)
    ImageView huiyan_img;
    /**
     * sp_zhuanqu holds the three upper slots rl_top1 to rl_top3. Its visibility, set in onCreate
     * from the title, also decides later whether getData fills those slots at all.
     */
    @Bind(R.id.sp_zhuanqu)
    RelativeLayout sp_zhuanqu;
    @Bind(R.id.iv_pic)
    SimpleDraweeView iv_pic;
    @Bind(R.id.iv_pic1)
    SimpleDraweeView iv_pic1;
    @Bind(R.id.iv_pic2)
    SimpleDraweeView iv_pic2;
    @Bind(R.id.bussiess_describe)
    TextView bussiess_describe;
    @Bind(R.id.bussiess_describe1)
    TextView bussiess_describe1;
    @Bind(R.id.bussiess_describe2)
    TextView bussiess_describe2;
    @Bind(R.id.bussiess_price)
    TextView bussiess_price;
    @Bind(R.id.bussiess_price1)
    TextView bussiess_price1;
    @Bind(R.id.bussiess_price2)
    TextView bussiess_price2;
    @Bind(R.id.rl_top1)
    RelativeLayout rl_top1;
    @Bind(R.id.rl_top2)
    RelativeLayout rl_top2;
    @Bind(R.id.rl_top3)
    RelativeLayout rl_top3;
    @Bind(R.id.rl_bg)
    RelativeLayout rl_bg;
    /**
     * tishi is shown, and the bottom grid is never requested, when the first response has empty
     * type, upper and lower lists.
     */
    @Bind(R.id.tishi)
    TextView tishi;
    /**
     * Read from the "tag" extra; it is both the title bar text and the switch between the
     * member-zone layout and the promotion layout.
     */
    private String title;
    /**
     * Read from the "id" extra and sent to both endpoints. The values "16" and "15" also choose
     * how price and points text are laid out in every product slot; any other value shows the
     * price only.
     */
    private String type;
    private Map<String, String> map;//map是携带网络请求信息的
    /**
     * The last parsed response of getData. onClick reads its lists by fixed index, so it must hold
     * the same data the click listeners were attached from.
     */
    private TheZoneBean bean;
    @Bind(R.id.typelistData)
    RelativeLayout typelistData;

    @Bind(R.id.bussiess_jifen)
    TextView bussiess_jifen;
    @Bind(R.id.bussiess_jifen1)
    TextView bussiess_jifen1;
    @Bind(R.id.bussiess_jifen2)
    TextView bussiess_jifen2;
    @Bind(R.id.theZone_shangpin__jifen_one)
    TextView theZone_shangpin__jifen_one;
    @Bind(R.id.theZone_shangpin_one_jifen1)
    TextView theZone_shangpin_one_jifen1;
    @Bind(R.id.theZone_shangpin_two_jifen2)
    TextView theZone_shangpin_two_jifen2;
    @Bind(R.id.nested)
    NestedScrollView nested;

    /**
     * The steps run in a fixed order. Views are bound first, then the Intent extras are read and
     * the title-dependent sections toggled, then the RecyclerView and refresh layout are set up.
     * Only after that does getData start the network work whose callbacks write into those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_zone);
        ButterKnife.bind(this);

        rl_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        // Callers must put a "tag" extra, since title is dereferenced a few lines below. They must
        // also put an "id" extra, since type is compared with equals in the response handlers.
        title = getIntent().getStringExtra("tag");
        type = getIntent().getStringExtra("id");
        center_content.setText(title);
        btnBack.setBackgroundResource(R.mipmap.nav_btn_back);

        pb.setVisibility(View.VISIBLE);
        // Exactly one of sp_zhuanqu and huiyan_img is visible. The member-zone title shows the
        // image and hides the upper three-slot section; any other title does the reverse. The
        // section heading text follows the same choice.
        if (title.equals("会员专区")) {
            sp_zhuanqu.setVisibility(View.GONE);
            huiyan_img.setVisibility(View.VISIBLE);
            tv_zhuanqu_title.setText("会员专区热销商品");
        } else {
            sp_zhuanqu.setVisibility(View.VISIBLE);
            huiyan_img.setVisibility(View.GONE);
            tv_zhuanqu_title.setText("促销商品");
        }

        // These three views are found by hand instead of through @Bind and are declared further
        // down the class. initRefreshLayout and getBottomData both assume they are already set.
        mRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerview);
        rl_modulename_zhuanqu = (BGARefreshLayout) findViewById(R.id.rl_modulename_zhuanqu);
        date_null = (TextView) findViewById(R.id.date_null);
        CustomGridLayoutManager mLayoutManager = new CustomGridLayoutManager(this, 2);
        // The decoration is the inner DividerItemDecoration class, with a line width of 1 dp and
        // the colour #dbdbdb.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1, Color.parseColor("#dbdbdb")));
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The refresh delegate is this activity, so load-more requests from the layout arrive in
        // onBGARefreshLayoutBeginLoadingMore below.
        initRefreshLayout();

        nested.setNestedScrollingEnabled(false);//禁止嵌套滑动，为了RecyclerView避免多层嵌套

        // setListener only wires the back area. Every banner and product listener is attached
        // later, from getData's success handler, once there is data to open.
        getData(); //获取网络数据
        setListener();
    }

    /**
     * Builds the request into the map field, posts it to ConstantsUtils.ZHUANQU and handles the
     * reply in the callback. Keeping the map as a field lets the failure handler report exactly
     * the parameters that were sent.
     */
    public void getData() {
        map = new HashMap<String, String>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("mh_pageconfigure_info.classification", type);
        // page_num starts at 1, so the first call sends page_num "1" with page_count "10". When
        // page_num is already above 1, it is advanced before being put, so a stored 2 is sent as
        // 3.
        if (page_num == 1) {
            map.put("page_num", String.valueOf(page_num));
        } else {
            page_num++;
            map.put("page_num", String.valueOf(page_num));
        }
        map.put("page_count", String.valueOf(page_count));
        // The reply arrives asynchronously, so the views written in onSuccess may be filled well
        // after onCreate has returned.
        MyOkHttp.get().post(this, ConstantsUtils.ZHUANQU, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.d("TheZoneActivity", response.toString());
                // fastjson maps the JSON text onto TheZoneBean. The result goes into the bean
                // field rather than a local because onClick reads it later.
                bean = JSONObject.parseObject(response.toString(), TheZoneBean.class);

                if (bean != null) {
                    // Only the type, upper and lower lists count toward emptiness. A response that
                    // carries only a banner still shows tishi and never loads the bottom grid.
                    if (bean.getTypeList().size() == 0 && bean.getUpList().size() == 0 && bean.getDowList().size() == 0) {
                        tishi.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                    } else {
                        tishi.setVisibility(View.GONE);
                        pb.setVisibility(View.GONE);

                        // Only the first banner entry is used. Its logo is loaded into
                        // theZone_banner, and the banner becomes clickable, opening that same
                        // entry's product in onClick.
                        if (bean.getBannerList() != null && bean.getBannerList().size() > 0) {

                            // RGB_565 stores each pixel in two bytes instead of four, halving
                            // bitmap memory. resize scales the image to the pixel sizes that
                            // dip2px returns for 250.
                            Picasso.with(TheZoneActivity.this)
                                    .load(bean.getBannerList().get(0).getLogo())
                                    .placeholder(R.mipmap.ic_launcher) //连接图片地址之前显示的图片。
                                    .error(R.mipmap.ic_launcher) //图片地址失败显示的图片
                                    .config(Bitmap.Config.RGB_565)
                                    .resize(PrilavanUtils.dip2px(TheZoneActivity.this, 250), PrilavanUtils.dip2px(TheZoneActivity.this, 250))
                                    .into(theZone_banner);
                            theZone_banner.setOnClickListener(TheZoneActivity.this);

                        }

                        // Upper slots are filled only while sp_zhuanqu is visible, so on the
                        // member-zone screen the upper list is ignored even when it has entries.
                        if (bean.getUpList() != null && bean.getUpList().size() > 0 && sp_zhuanqu.getVisibility() == View.VISIBLE) {
                            // "#0.00" prints two decimals and at least one integer digit: 5
                            // becomes "5.00" and 0.5 becomes "0.50".
                            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                            // Each of the three blocks checks the list size before reading its
                            // index. A list of two entries fills rl_top1 and rl_top2 and leaves
                            // rl_top3 as the layout defines it.
                            if (bean.getUpList().size() >= 1) {
                                if (bean.getUpList().get(0).getLogo() != null) {
                                    iv_pic.setImageURI(Uri.parse(bean.getUpList().get(0).getLogo()));
                                }
                                bussiess_describe.setText(bean.getUpList().get(0).getTitle());
                                // For "16", the points view shows "兑换享积分:" plus backup1 and the
                                // price view shows the formatted price. For "15", the two views
                                // trade roles: the points view shows the price and the price view
                                // shows "享积分:" plus backup1. For any other type the points view is
                                // hidden.
                                if (type.equals("16")) {

                                    bussiess_jifen.setVisibility(View.VISIBLE);
                                    bussiess_jifen.setText("兑换享积分:" + bean.getUpList().get(0).getBackup1());
                                    bussiess_price.setText("¥" + decimalFormat.format(bean.getUpList().get(0).getPrice()));
                                } else if (type.equals("15")) {

                                    bussiess_jifen.setVisibility(View.VISIBLE);
                                    bussiess_jifen.setText("¥" + decimalFormat.format(bean.getUpList().get(0).getPrice()));
                                    bussiess_price.setText("享积分:" + bean.getUpList().get(0).getBackup1());
                                } else {

                                    bussiess_jifen.setVisibility(View.GONE);
                                    bussiess_price.setText("¥" + decimalFormat.format(bean.getUpList().get(0).getPrice()));

                                }
                                // A slot becomes clickable only when its price is above zero; a
                                // price of 0 leaves rl_top1 without a listener. The listener is
                                // set inside the size check, so onClick's get(0) reads an entry
                                // that existed when it was attached.
                                if (bean.getUpList().get(0).getPrice() > 0) {
                                    rl_top1.setOnClickListener(TheZoneActivity.this);
                                }

                            }
                            if (bean.getUpList().size() >= 2) {
                                if (bean.getUpList().get(1).getLogo() != null) {
                                    iv_pic1.setImageURI(Uri.parse(bean.getUpList().get(1).getLogo()));
                                }
                                bussiess_describe1.setText(bean.getUpList().get(1).getTitle());
                                if (type.equals("16")) {
                                    bussiess_jifen1.setVisibility(View.VISIBLE);
                                    bussiess_jifen1.setText("兑换享积分:" + bean.getUpList().get(1).getBackup1());
                                    bussiess_price1.setText("¥" + decimalFormat.format(bean.getUpList().get(1).getPrice()));
                                } else if (type.equals("15")) {
                                    bussiess_jifen1.setVisibility(View.VISIBLE);
                                    bussiess_jifen1.setText("¥" + decimalFormat.format(bean.getUpList().get(1).getPrice()));
                                    bussiess_price1.setText("享积分:" + bean.getUpList().get(1).getBackup1());

                                } else {

                                    bussiess_jifen1.setVisibility(View.GONE);
                                    bussiess_price1.setText("¥" + decimalFormat.format(bean.getUpList().get(1).getPrice()));

                                }
                                if (bean.getUpList().get(1).getPrice() > 0) {
                                    rl_top2.setOnClickListener(TheZoneActivity.this);
                                }

                            }
                            if (bean.getUpList().size() >= 3) {
                                if (bean.getUpList().get(2).getLogo() != null) {
                                    iv_pic2.setImageURI(Uri.parse(bean.getUpList().get(2).getLogo()));
                                }
                                bussiess_describe2.setText(bean.getUpList().get(2).getTitle());
                                if (type.equals("16")) {
                                    bussiess_jifen2.setVisibility(View.VISIBLE);
                                    bussiess_jifen2.setText("兑换享积分:" + bean.getUpList().get(2).getBackup1());
                                    bussiess_price2.setText("¥" + decimalFormat.format(bean.getUpList().get(2).getPrice()));
                                } else if (type.equals("15")) {
                                    bussiess_jifen2.setVisibility(View.VISIBLE);
                                    bussiess_jifen2.setText("¥" + decimalFormat.format(bean.getUpList().get(2).getPrice()));
                                    bussiess_price2.setText("享积分:" + bean.getUpList().get(2).getBackup1());
                                } else {

                                    bussiess_jifen2.setVisibility(View.GONE);
                                    bussiess_price2.setText("¥" + decimalFormat.format(bean.getUpList().get(2).getPrice()));
                                }
                                if (bean.getUpList().get(2).getPrice() > 0) {
                                    rl_top3.setOnClickListener(TheZoneActivity.this);
                                }

                            }

                        }
                        // The lower slots use the same size checks and type rules as the upper
                        // ones, with three differences. They show getDiscount instead of getPrice,
                        // they load images through Fresco controllers, and under type "16" they
                        // show "兑换享积分:0.00" when backup1 is an empty string.
                        if (bean.getDowList() != null && bean.getDowList().size() > 0) {
                            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                            if (bean.getDowList().size() >= 1) {
                                theZone_shangpin_one.setText(bean.getDowList().get(0).getTitle());
                                // setAutoPlayAnimations(true) makes animated images such as GIFs
                                // start playing as soon as they load into the view.
                                AbstractDraweeController draweeController1 = Fresco.newDraweeControllerBuilder()
                                        .setUri(bean.getDowList().get(0).getLogo())
                                        .setAutoPlayAnimations(true)
                                        .build();

                                theZone_shangpin__img_one.setController(draweeController1);
                                if (type.equals("16")) {
                                    theZone_shangpin__jifen_one.setVisibility(View.VISIBLE);
                                    theZone_shangpin__price_one.setText("¥" + decimalFormat.format(bean.getDowList().get(0).getDiscount()));
                                    // backup1 is compared with equals, so it must be non-null
                                    // whenever type is "16". An empty value shows 0.00 points
                                    // instead of a bare label.
                                    if (bean.getDowList().get(0).getBackup1().equals("")) {
                                        theZone_shangpin__jifen_one.setText("兑换享积分:0.00");
                                    } else {
                                        theZone_shangpin__jifen_one.setText("兑换享积分:" + bean.getDowList().get(0).getBackup1());
                                    }
                                } else if (type.equals("15")) {
                                    theZone_shangpin__price_one.setText("享积分:" + bean.getDowList().get(0).getBackup1());
                                    theZone_shangpin__jifen_one.setText("¥" + decimalFormat.format(bean.getDowList().get(0).getDiscount()));
                                } else {

                                    theZone_shangpin__jifen_one.setVisibility(View.GONE);
                                    theZone_shangpin__price_one.setText("¥" + decimalFormat.format(bean.getDowList().get(0).getDiscount()));
                                }
                                // As with the upper slots, a discount of 0 leaves thezonge_rel
                                // without a click listener.
                                if (bean.getDowList().get(0).getDiscount() > 0) {
                                    thezonge_rel.setOnClickListener(TheZoneActivity.this);
                                }
                            }

                            // The second and third lower slots also show getSpecifications in an
                            // extra text view, which the first slot has no view for.
                            if (bean.getDowList().size() >= 2) {

                                theZone_shangpin_one_title1.setText(bean.getDowList().get(1).getTitle());
                                theZone_shangpin_one_title2.setText(bean.getDowList().get(1).getSpecifications());
                                AbstractDraweeController draweeController2 = Fresco.newDraweeControllerBuilder()
                                        .setUri(bean.getDowList().get(1).getLogo())
                                        .setAutoPlayAnimations(true)
                                        .build();


                                if (type.equals("16")) {
                                    theZone_shangpin_one_jifen1.setVisibility(View.VISIBLE);
                                    theZone_shangpin_one_title3.setText("¥" + decimalFormat.format(bean.getDowList().get(1).getDiscount()));
                                    if (bean.getDowList().get(1).getBackup1().equals("")) {
                                        theZone_shangpin_one_jifen1.setText("兑换享积分:0.00");
                                    } else {
                                        theZone_shangpin_one_jifen1.setText("兑换享积分:" + bean.getDowList().get(1).getBackup1());
                                    }
                                } else if (type.equals("15")) {
                                    theZone_shangpin_one_jifen1.setText("¥" + decimalFormat.format(bean.getDowList().get(1).getDiscount()));
                                    theZone_shangpin_one_title3.setText("享积分:" + bean.getDowList().get(1).getBackup1());

                                } else {
                                    theZone_shangpin_one_jifen1.setVisibility(View.GONE);
                                    theZone_shangpin_one_title3.setText("¥" + decimalFormat.format(bean.getDowList().get(1).getDiscount()));
                                }
                                mall_part_two_iv_icon1.setController(draweeController2);
                                if (bean.getDowList().get(1).getDiscount() > 0) {
                                    thezonge_rel_1.setOnClickListener(TheZoneActivity.this);
                                }

                            }
                            if (bean.getDowList().size() >= 3) {
                                theZone_shangpin_two_title.setText(bean.getDowList().get(2).getTitle());
                                theZone_shangpin_two_title2.setText(bean.getDowList().get(2).getSpecifications());
                                AbstractDraweeController draweeController3 = Fresco.newDraweeControllerBuilder()
                                        .setUri(bean.getDowList().get(2).getLogo())
                                        .setAutoPlayAnimations(true)
                                        .build();


                                if (type.equals("16")) {
                                    theZone_shangpin_two_jifen2.setVisibility(View.VISIBLE);
                                    theZone_shangpin_two_title3.setText("¥" + decimalFormat.format(bean.getDowList().get(2).getDiscount()));
                                    if (bean.getDowList().get(2).getBackup1().equals("")) {
                                        theZone_shangpin_two_jifen2.setText("兑换享积分:0.00");
                                    } else {
                                        theZone_shangpin_two_jifen2.setText("兑换享积分:" + bean.getDowList().get(2).getBackup1());
                                    }
                                } else if (type.equals("15")) {
                                    theZone_shangpin_two_jifen2.setText("¥" + decimalFormat.format(bean.getDowList().get(2).getDiscount()));
                                    theZone_shangpin_two_title3.setText("享积分:" + bean.getDowList().get(2).getBackup1());
                                } else {

                                    theZone_shangpin_two_jifen2.setVisibility(View.GONE);
                                    theZone_shangpin_two_title3.setText("¥" + decimalFormat.format(bean.getDowList().get(2).getDiscount()));
                                }
                                mall_part_two_iv_icon2.setController(draweeController3);
                                if (bean.getDowList().get(2).getDiscount() > 0) {
                                    thezonge_rel_2.setOnClickListener(TheZoneActivity.this);
                                }

                            }

                        }


                        // The bottom grid is requested only from here, after the top sections are
                        // filled. It therefore never loads when the first request fails or returns
                        // all-empty lists.
                        getBottomData();


                    }

                }
            }

            // The error text and status code are joined: "timeout" with 500 gives "timeout500".
            // This is sent along with the endpoint and the same map that was posted. The progress
            // bar is left visible.
            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(TheZoneActivity.this, (error_msg + statusCode), ConstantsUtils.ZHUANQU, map);
                Log.e("TAG", error_msg.toString());
            }
        });

    }

    /**
     * Only rl_btnBack is registered here; the banner and product areas are registered per slot in
     * getData.
     */
    public void setListener() {
        rl_btnBack.setOnClickListener(this);
    }

    /**
     * One handler serves every registered view by switching on its id. Each product case opens
     * ProductMain with the chosen entry's getProduct value under the "zid" extra, reading bean at
     * the same index the listener was attached for.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Reads the first banner entry, the only one whose logo was loaded.
            case R.id.theZone_banner:
                intent = new Intent(TheZoneActivity.this, ProductMain.class);
                intent.putExtra("zid", bean.getBannerList().get(0).getProduct());
                startActivity(intent);
                break;
            // rl_top1, rl_top2 and rl_top3 map to indexes 0, 1 and 2 of getUpList.
            case R.id.rl_top1:
                intent = new Intent(TheZoneActivity.this, ProductMain.class);
                intent.putExtra("zid", bean.getUpList().get(0).getProduct());
                startActivity(intent);
                break;
            case R.id.rl_top2:
                intent = new Intent(TheZoneActivity.this, ProductMain.class);
                intent.putExtra("zid", bean.getUpList().get(1).getProduct());
                startActivity(intent);
                break;
            case R.id.rl_top3:
                intent = new Intent(TheZoneActivity.this, ProductMain.class);
                intent.putExtra("zid", bean.getUpList().get(2).getProduct());
                startActivity(intent);
                break;
            // thezonge_rel, thezonge_rel_1 and thezonge_rel_2 map to indexes 0, 1 and 2 of
            // getDowList.
            case R.id.thezonge_rel:

                intent = new Intent(TheZoneActivity.this, ProductMain.class);
                intent.putExtra("zid", bean.getDowList().get(0).getProduct());
                startActivity(intent);
                break;

            case R.id.thezonge_rel_1:

                intent = new Intent(TheZoneActivity.this, ProductMain.class);
                intent.putExtra("zid", bean.getDowList().get(1).getProduct());
                startActivity(intent);

                break;

            case R.id.thezonge_rel_2:

                intent = new Intent(TheZoneActivity.this, ProductMain.class);
                intent.putExtra("zid", bean.getDowList().get(2).getProduct());
                startActivity(intent);

                break;

            // The back area just finishes the activity; ids not listed in this switch are ignored.
            case R.id.rl_btnBack:
                finish();
                break;
        }
    }

    /**
     * A pager adapter whose pages come from a fragment list passed in through setFragments. Its
     * tab titles come from mList at the same positions, so both lists must share the same order
     * and length.
     */
    public class TheZonePagerAdapter extends FragmentStatePagerAdapter {
        List<TheZoneBean.TypeListBean> mList;
        FragmentManager mFm;
        /**
         * Stays null until setFragments is called, and getItem and getCount dereference it.
         * setFragments must therefore run before the adapter is attached to a pager.
         */
        private ArrayList<Fragment> viewPagerFragments;

        public TheZonePagerAdapter(FragmentManager fm, List<TheZoneBean.TypeListBean> list) {
            super(fm);
            this.mList = list;
            this.mFm = fm;
        }

        public void setFragments(ArrayList<Fragment> viewPagerFragments) {
            this.viewPagerFragments = viewPagerFragments; //绑定数据源
        }

        @Override
        public Fragment getItem(int position) {
            return viewPagerFragments.get(position); //返回指定position处的fragment实例
        }

        @Override
        public int getCount() {
            return viewPagerFragments.size(); //返回fragment的总数
        }

        /**
         * After the superclass creates or reuses the fragment, a separate transaction shows it,
         * undoing the hide applied in destroyItem.
         */
        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position); //要复用的Fragment
            mFm.beginTransaction().show(fragment).commit(); //显示该fragment
            return fragment;
        }

        /**
         * The superclass method is not called, so the fragment is neither removed nor has its
         * state saved. It is only hidden and stays with the FragmentManager for the next
         * instantiateItem at that position.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = (Fragment) object; //将要删除的Fragment
            mFm.beginTransaction().hide(fragment).commit(); //隐藏这个Fragment
        }

        /**
         * Indexes mList directly, so a position with no matching entry throws.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position).getTitle(); //返回fragment的标题指示，最终该标题会出现在标签上。
        }
    }

    /**
     * Divider decoration for the bottom grid. It passes the dp width and colour straight to
     * Y_DividerItemDecoration and only decides which sides get an offset.
     */
    public class DividerItemDecoration extends Y_DividerItemDecoration {
        /**
         * @param context               上下文
         * @param lineWidthDp           分割线宽度(dp)
         * @param dividerColor          分割线颜色
         */
        public DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int dividerColor) {
            super(context, lineWidthDp, dividerColor);
        }

        /**
         * The same flags are returned for every position. Each item gets offsets on the same two
         * of its four sides and none on the other two, whatever its row or column.
         */
        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            return new boolean[]{false,false,true,true};
        }

    }


    /**
     * These are set in onCreate by findViewById rather than ButterKnife, so the generated unbind
     * leaves them untouched.
     */
    private BGARefreshLayout rl_modulename_zhuanqu;
    private RecyclerView mRecyclerView;
    private TextView date_null;

    private FenLeiThreeBean threeBean;
    /**
     * page_num and page_count shape the getData request. bottom_num and bottom_count below do the
     * same for getBottomData, and the refresh callbacks change them.
     */
    private int page_num = 1;
    private int page_count = 10;
    private Map<String, String> params;
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private TheZoneViewAdapter adapter;
    private TheZonePagerAdapter fAdapter;
    /**
     * mBean collects the bottom items across load-more pages and is the list handed to the
     * adapter. onBGARefreshLayoutBeginRefreshing empties it.
     */
    private List<FenLeiThreeBean.ValueBean> mBean = new ArrayList<FenLeiThreeBean.ValueBean>();
    /**
     * The page the next getBottomData call requests. It starts at 1, load-more raises it before
     * the call, and an empty or failed later page lowers it again.
     */
    private int bottom_num = 1;
    private int bottom_count = 10;

    private void initRefreshLayout() { //初始化刷新
        rl_modulename_zhuanqu.setDelegate(this);
        // The second argument true turns on the load-more footer. Pull-down refresh is switched
        // off below, so this screen only pages forward.
        final BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);

        rl_modulename_zhuanqu.setRefreshViewHolder(refreshViewHolder);
        rl_modulename_zhuanqu.setPullDownRefreshEnable(false);
        refreshViewHolder.setLoadingMoreText("加载更多");
    }

    /**
     * Posts the zone id and the current bottom page to ConstantsUtils.FENLEITHREE and merges the
     * returned items into mBean. Every outcome is reported back to the refresh layout through
     * endLoadingMore.
     */
    public void getBottomData() {
        Log.d("TheZoneActivity", "mBean.size():" + mBean.size());
        params = new HashMap<String, String>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // The same zone id goes out here under "info", and in getData under
        // "mh_pageconfigure_info.classification".
        params.put("info", type);
        params.put("page_num", String.valueOf(bottom_num));
        params.put("page_count", String.valueOf(bottom_count));
        MyOkHttp.get().post(this, ConstantsUtils.FENLEITHREE, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // The parsed page is stored in threeBean, and only its getValue list is used.
                threeBean = JSONObject.parseObject(response.toString(), FenLeiThreeBean.class);
                // getValue must be non-null whenever threeBean is. An empty first page shows
                // date_null. endLoadingMore runs on both paths so the footer stops spinning.
                if (threeBean != null && threeBean.getValue().size() > 0) {
                    date_null.setVisibility(View.GONE);

                    // On page 1 the adapter is built once from mBean and type. Later pages append
                    // to mBean and ask the existing adapter to refresh.
                    if (bottom_num == 1) {
                        if (adapter == null) {
                            mBean.addAll(threeBean.getValue());
                            adapter = new TheZoneViewAdapter(TheZoneActivity.this, mBean,type);
                            mRecyclerView.setAdapter(adapter);
                        } else {
                            adapter.setDataChange(mBean);
                        }

                    } else {
                        mBean.addAll(threeBean.getValue());
                        adapter.setDataChange(mBean);
                    }
                    rl_modulename_zhuanqu.endLoadingMore();

                } else {
                    // Trace: load-more raises bottom_num from 3 to 4. If page 4 comes back empty,
                    // bottom_num drops back to 3, so the next load-more asks for 4 again. An empty
                    // page 1 instead shows date_null.
                    if (bottom_num == 1) {
                        date_null.setVisibility(View.VISIBLE);
                    } else {
                        bottom_num--;
                    }
                    rl_modulename_zhuanqu.endLoadingMore();
                }
            }

            // Undoes a load-more increment in the same way but never goes below 1, so a failed
            // first page stays at 1. The error is reported with the params map that was posted.
            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(TheZoneActivity.this, (error_msg + statusCode), ConstantsUtils.FENLEITHREE, params);
                if (bottom_num > 1) {
                    bottom_num--;
                }
                rl_modulename_zhuanqu.endLoadingMore();
                Log.e("TAG", error_msg.toString());
            }
        });


    }

    /**
     * Starts the bottom list over at page 1 with an emptied mBean. The pull-down gesture is turned
     * off in initRefreshLayout.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mBean.clear();
        bottom_num = 1;
        getBottomData();
    }

    /**
     * Advances the page and starts the request. Returning true tells the layout a load is under
     * way; each getBottomData callback ends it with endLoadingMore.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        bottom_num++;
        getBottomData();
        return true;
    }
}
