/*
 * Shows a grid of eight product cells on a mall page and opens a product screen when one is
 * tapped. onCreateView inflates the layout, binds the views, sends an asynchronous POST for column
 * type 5 to ConstantsUtils.BUYING and attaches click listeners. The response is parsed into the
 * shared bean field, and setData copies each list entry's logo, title and description into the
 * cell at the same position. The click listener reads that same bean, so taps before the response
 * arrives do nothing. getGuanggao follows the same request pattern with column type 7 to load one
 * advert image, and both requests report failures through SendErrorMessage.
 */
package com.prilavan.fragment.childfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.activity.ProductMain;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.AdvertiseBean;
import com.prilavan.model.MallPinPaiBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.utils.SendErrorMessage;
import com.squareup.picasso.Picasso;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class MallPartThreeThreeFragment extends Fragment {
    /**
     * Host activity, set in onAttach and used as the context for requests, intents, image loading
     * and error reports; it is null until onAttach has run.
     */
    Activity mActivity;
    /**
     * Cell images: bottomN shows the logo of list entry N-1 through Fresco's setImageURI.
     */
    @Bind(R.id.mall_part_three_iv_bottom1)
    SimpleDraweeView mall_part_three_iv_bottom1;
    @Bind(R.id.mall_part_three_iv_bottom2)
    SimpleDraweeView mall_part_three_iv_bottom2;
    @Bind(R.id.mall_part_three_iv_bottom3)
    SimpleDraweeView mall_part_three_iv_bottom3;
    @Bind(R.id.mall_part_three_iv_bottom4)
    SimpleDraweeView mall_part_three_iv_bottom4;
    @Bind(R.id.mall_part_three_iv_bottom5)
    SimpleDraweeView mall_part_three_iv_bottom5;
    @Bind(R.id.mall_part_three_iv_bottom6)
    SimpleDraweeView mall_part_three_iv_bottom6;
    @Bind(R.id.mall_part_three_iv_bottom7)
    SimpleDraweeView mall_part_three_iv_bottom7;
    @Bind(R.id.mall_part_three_iv_bottom8)
    SimpleDraweeView mall_part_three_iv_bottom8;
    /**
     * topN holds the title, and centerN below holds getBewrite, of list entry N-1.
     */
    @Bind(R.id.mall_part_three_tv_top1)
    TextView mall_part_three_tv_top1;
    @Bind(R.id.mall_part_three_tv_top2)
    TextView mall_part_three_tv_top2;
    @Bind(R.id.mall_part_three_tv_top3)
    TextView mall_part_three_tv_top3;
    @Bind(R.id.mall_part_three_tv_top4)
    TextView mall_part_three_tv_top4;
    @Bind(R.id.mall_part_three_tv_top5)
    TextView mall_part_three_tv_top5;
    @Bind(R.id.mall_part_three_tv_top6)
    TextView mall_part_three_tv_top6;
    @Bind(R.id.mall_part_three_tv_top7)
    TextView mall_part_three_tv_top7;
    @Bind(R.id.mall_part_three_tv_top8)
    TextView mall_part_three_tv_top8;
    @Bind(R.id.mall_part_three_tv_center1)
    TextView mall_part_three_tv_center1;
    @Bind(R.id.mall_part_three_tv_center2)
    TextView mall_part_three_tv_center2;
    @Bind(R.id.mall_part_three_tv_center3)
    TextView mall_part_three_tv_center3;
    @Bind(R.id.mall_part_three_tv_center4)
    TextView mall_part_three_tv_center4;
    @Bind(R.id.mall_part_three_tv_center5)
    TextView mall_part_three_tv_center5;
    @Bind(R.id.mall_part_three_tv_center6)
    TextView mall_part_three_tv_center6;
    @Bind(R.id.mall_part_three_tv_center7)
    TextView mall_part_three_tv_center7;
    @Bind(R.id.mall_part_three_tv_center8)
    TextView mall_part_three_tv_center8;
    /**
     * Clickable cell containers; rl_N opens the product of list entry N-1.
     */
    @Bind(R.id.mall_part_three_rl_1)
    RelativeLayout mall_part_three_rl_1;
    @Bind(R.id.mall_part_three_rl_2)
    RelativeLayout mall_part_three_rl_2;
    @Bind(R.id.mall_part_three_rl_3)
    RelativeLayout mall_part_three_rl_3;
    @Bind(R.id.mall_part_three_rl_4)
    RelativeLayout mall_part_three_rl_4;
    @Bind(R.id.mall_part_three_rl_5)
    RelativeLayout mall_part_three_rl_5;
    @Bind(R.id.mall_part_three_rl_6)
    RelativeLayout mall_part_three_rl_6;
    @Bind(R.id.mall_part_three_rl_7)
    RelativeLayout mall_part_three_rl_7;
    @Bind(R.id.mall_part_three_rl_8)
    RelativeLayout mall_part_three_rl_8;
    /**
     * Advert image, filled only by getGuanggao through Picasso.
     */
    @Bind(R.id.mall_part_two_iv_advtice)
    ImageView mall_part_two_iv_advtice;
    /**
     * Request parameters shared by getData and getGuanggao. Each call replaces the field, and the
     * failure handlers read it when they run, so a failure reports whichever map was assigned
     * last.
     */
    private Map<String, String> map;
    /**
     * Grid data from the last successful getData response. It is null until then, which the click
     * listener checks.
     */
    private MallPinPaiBean bean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout's root layout attributes have no container to apply them,
        // and the view is returned unattached for the fragment manager to add.
        View view = inflater.inflate(R.layout.fragment_mall_part_three_three, null);
        // Must run before getData and setListener, which use the bound fields; the response
        // callback also writes to them.
        ButterKnife.bind(this, view);
        // Runs each time the view is created, with the host activity as context.
        Fresco.initialize(mActivity);
        // The request returns at once and its callback arrives later, so setListener below
        // attaches listeners while bean may still be null.
        getData();
        setListener();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to PrilavanMainActivity; any other host activity throws
        // ClassCastException here.
        mActivity = (PrilavanMainActivity) context;
    }

    /**
     * Gives each of the eight containers its own listener instance. The instances hold no state,
     * and all of them dispatch on the clicked view's id.
     */
    public void setListener() {
        mall_part_three_rl_1.setOnClickListener(new MallPartTwoOoClickListener());
        mall_part_three_rl_2.setOnClickListener(new MallPartTwoOoClickListener());
        mall_part_three_rl_3.setOnClickListener(new MallPartTwoOoClickListener());
        mall_part_three_rl_4.setOnClickListener(new MallPartTwoOoClickListener());
        mall_part_three_rl_5.setOnClickListener(new MallPartTwoOoClickListener());
        mall_part_three_rl_6.setOnClickListener(new MallPartTwoOoClickListener());
        mall_part_three_rl_7.setOnClickListener(new MallPartTwoOoClickListener());
        mall_part_three_rl_8.setOnClickListener(new MallPartTwoOoClickListener());
    }

    /**
     * An inner class, so it can read the fragment's bean and mActivity and call startActivity. It
     * maps container rl_N to list index N-1 and passes that entry's product value to ProductMain
     * as the "zid" extra.
     */
    class MallPartTwoOoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Taps before the first successful response are ignored rather than reading a list
            // that is not there yet.
            if (bean == null) {
                return;
            }
            // For example, tapping mall_part_three_rl_3 reaches the third case, reads
            // getList().get(2).getProduct() and starts ProductMain with it. An id outside the
            // eight cases matches nothing, and nothing happens.
            switch (v.getId()) {
                case R.id.mall_part_three_rl_1:
                    Intent intent1 = new Intent(mActivity, ProductMain.class);
                    intent1.putExtra("zid", bean.getList().get(0).getProduct());
                    startActivity(intent1);
                    break;
                case R.id.mall_part_three_rl_2:
                    Intent intent2 = new Intent(mActivity, ProductMain.class);
                    intent2.putExtra("zid", bean.getList().get(1).getProduct());
                    startActivity(intent2);
                    break;
                case R.id.mall_part_three_rl_3:
                    Intent intent3 = new Intent(mActivity, ProductMain.class);
                    intent3.putExtra("zid", bean.getList().get(2).getProduct());
                    startActivity(intent3);
                    break;
                case R.id.mall_part_three_rl_4:
                    Intent intent4 = new Intent(mActivity, ProductMain.class);
                    intent4.putExtra("zid", bean.getList().get(3).getProduct());
                    startActivity(intent4);
                    break;
                case R.id.mall_part_three_rl_5:
                    Intent intent5 = new Intent(mActivity, ProductMain.class);
                    intent5.putExtra("zid", bean.getList().get(4).getProduct());
                    startActivity(intent5);
                    break;
                case R.id.mall_part_three_rl_6:
                    Intent intent6 = new Intent(mActivity, ProductMain.class);
                    intent6.putExtra("zid", bean.getList().get(5).getProduct());
                    startActivity(intent6);
                    break;
                case R.id.mall_part_three_rl_7:
                    Intent intent7 = new Intent(mActivity, ProductMain.class);
                    intent7.putExtra("zid", bean.getList().get(6).getProduct());
                    startActivity(intent7);
                    break;
                case R.id.mall_part_three_rl_8:
                    Intent intent8 = new Intent(mActivity, ProductMain.class);
                    intent8.putExtra("zid", bean.getList().get(7).getProduct());
                    startActivity(intent8);
                    break;
            }
        }
    }

    /**
     * Builds the parameter map with column_type "5", stores it in the map field and posts it with
     * mActivity as the context. On success the parsed result becomes the shared bean and is
     * rendered.
     */
    public void getData() {
        map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("mh_pageconfigure_info.column_type", "5");
        MyOkHttp.get().post(mActivity, ConstantsUtils.BUYING, map, new RawResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String response) {
                // fastjson maps the raw body onto MallPinPaiBean. The field is assigned before
                // setData, so taps resolve against the same list that is on screen.
                bean = JSONObject.parseObject(response.toString(), MallPinPaiBean.class);
                setData(bean);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The message and status code are joined without a separator, so "timeout" with
                // code 500 is sent as "timeout500", together with the endpoint and the current
                // map.
                SendErrorMessage.sendMessage(mActivity, error_msg + statusCode, ConstantsUtils.BUYING, map);
                Log.e("TAG", error_msg.toString());
            }
        });
    }

    /**
     * 广告
     */
    public void getGuanggao() {
        // Same request as getData except for column_type "7"; it also replaces the shared map
        // field.
        map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("mh_pageconfigure_info.column_type", "7");
        MyOkHttp.get().post(mActivity, ConstantsUtils.BUYING, map, new RawResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String response) {
                // This local bean shadows the field, so an advert response never replaces the grid
                // data that clicks use.
                AdvertiseBean bean = JSONObject.parseObject(response.toString(), AdvertiseBean.class);
                // Reads the second list entry; a list of fewer entries leaves the image as it is.
                // The image is resized to 250 dp on each side, converted to pixels by dip2px, and
                // ic_launcher shows both while loading and on error.
                if (bean.getList() == null || bean.getList().size() < 2) {
                    return;
                }
                Picasso.with(mActivity)
                        .load(bean.getList().get(1).getLogo())
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .config(Bitmap.Config.ARGB_8888)
                        .resize(PrilavanUtils.dip2px(mActivity, 250), PrilavanUtils.dip2px(mActivity, 250))
                        .into(mall_part_two_iv_advtice);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Reports with the BUYING endpoint and the map field, as in getData.
                SendErrorMessage.sendMessage(mActivity, error_msg + statusCode, ConstantsUtils.BUYING, map);
                Log.e("TAG", error_msg.toString());
            }
        });
    }


    /**
     * The parameter shadows the field of the same name. The method reads list entries 0 through 7
     * by fixed index, so the list must hold at least eight entries. With five entries, for
     * instance, get(5) throws IndexOutOfBoundsException after the first five images are set,
     * leaving all titles and descriptions unfilled.
     */
    public void setData(MallPinPaiBean bean) {
        // Images come first, then titles, then descriptions. Each call uses the same index for its
        // cell, so the image, top text and center text with the same suffix always describe one
        // entry.
        mall_part_three_iv_bottom1.setImageURI(Uri.parse(bean.getList().get(0).getLogo()));
        mall_part_three_iv_bottom2.setImageURI(Uri.parse(bean.getList().get(1).getLogo()));
        mall_part_three_iv_bottom3.setImageURI(Uri.parse(bean.getList().get(2).getLogo()));
        mall_part_three_iv_bottom4.setImageURI(Uri.parse(bean.getList().get(3).getLogo()));
        mall_part_three_iv_bottom5.setImageURI(Uri.parse(bean.getList().get(4).getLogo()));
        mall_part_three_iv_bottom6.setImageURI(Uri.parse(bean.getList().get(5).getLogo()));
        mall_part_three_iv_bottom7.setImageURI(Uri.parse(bean.getList().get(6).getLogo()));
        mall_part_three_iv_bottom8.setImageURI(Uri.parse(bean.getList().get(7).getLogo()));
        mall_part_three_tv_top1.setText(bean.getList().get(0).getTitle());
        mall_part_three_tv_top2.setText(bean.getList().get(1).getTitle());
        mall_part_three_tv_top3.setText(bean.getList().get(2).getTitle());
        mall_part_three_tv_top4.setText(bean.getList().get(3).getTitle());
        mall_part_three_tv_top5.setText(bean.getList().get(4).getTitle());
        mall_part_three_tv_top6.setText(bean.getList().get(5).getTitle());
        mall_part_three_tv_top7.setText(bean.getList().get(6).getTitle());
        mall_part_three_tv_top8.setText(bean.getList().get(7).getTitle());
        // getBewrite supplies the second text line of each cell.
        mall_part_three_tv_center1.setText(bean.getList().get(0).getBewrite());
        mall_part_three_tv_center2.setText(bean.getList().get(1).getBewrite());
        mall_part_three_tv_center3.setText(bean.getList().get(2).getBewrite());
        mall_part_three_tv_center4.setText(bean.getList().get(3).getBewrite());
        mall_part_three_tv_center5.setText(bean.getList().get(4).getBewrite());
        mall_part_three_tv_center6.setText(bean.getList().get(5).getBewrite());
        mall_part_three_tv_center7.setText(bean.getList().get(6).getBewrite());
        mall_part_three_tv_center8.setText(bean.getList().get(7).getBewrite());
    }
}
