/*
 * Shows a six-tile product block: it fetches a list of items from the BUYING endpoint, fills each
 * tile's image, title, price and points text from one list entry, and opens ProductMain when a
 * tile is tapped. onCreateView inflates and binds the views, then getData posts the request. Its
 * success callback parses the reply into the bean field and, only when the view still exists and
 * the list has at least six entries, calls setData and then setListener. Entries map to tiles by
 * fixed index (0 re1, 1 re2, 2 re1_1, 3 re1_2, 4 re2_1, 5 re2_2), and setData, setListener and the
 * click listener must all keep that mapping.
 */
package com.prilavan.fragment.childfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.prilavan.activity.ProductMain;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.MallJinpinBean;
import com.prilavan.utils.ConstantsUtils;
import com.squareup.picasso.Picasso;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class MallPartthreeFragment extends Fragment {

    @Bind(R.id.mall_part_two_iv_content1)
    ImageView mall_part_two_iv_content1;
    @Bind(R.id.mall_part_two_iv_content2)
    ImageView mall_part_two_iv_content2;
    @Bind(R.id.mall_part_two_iv_icon1)
    ImageView mall_part_two_iv_icon1;
    @Bind(R.id.mall_part_two_iv_icon2)
    ImageView mall_part_two_iv_icon2;
    @Bind(R.id.mall_part_two_iv_icon3)
    ImageView mall_part_two_iv_icon3;
    @Bind(R.id.mall_part_two_iv_icon4)
    ImageView mall_part_two_iv_icon4;
    @Bind(R.id.mall_part_two_tv_bus1)
    TextView mall_part_two_tv_bus1;
    @Bind(R.id.mall_part_two_tv_bus2)
    TextView mall_part_two_tv_bus2;
    @Bind(R.id.mall_part_two_tv_bus3)
    TextView mall_part_two_tv_bus3;
    @Bind(R.id.mall_part_two_tv_bus4)
    TextView mall_part_two_tv_bus4;
    @Bind(R.id.mall_part_two_tv_bus5)
    TextView mall_part_two_tv_bus5;
    @Bind(R.id.mall_part_two_tv_bus6)
    TextView mall_part_two_tv_bus6;
    @Bind(R.id.mall_part_two_tv_price1)
    TextView mall_part_two_tv_price1;
    @Bind(R.id.mall_part_two_tv_price2)
    TextView mall_part_two_tv_price2;
    @Bind(R.id.mall_part_two_tv_price3)
    TextView mall_part_two_tv_price3;
    @Bind(R.id.mall_part_two_tv_price4)
    TextView mall_part_two_tv_price4;
    @Bind(R.id.mall_part_two_tv_price5)
    TextView mall_part_two_tv_price5;
    @Bind(R.id.mall_part_two_tv_price6)
    TextView mall_part_two_tv_price6;
    @Bind(R.id.mall_part_two_tv_jifen1)
    TextView mall_part_two_tv_jifen1;
    @Bind(R.id.mall_part_two_tv_jifen2)
    TextView mall_part_two_tv_jifen2;
    @Bind(R.id.mall_part_two_tv_jifen3)
    TextView mall_part_two_tv_jifen3;
    @Bind(R.id.mall_part_two_tv_jifen4)
    TextView mall_part_two_tv_jifen4;
    @Bind(R.id.mall_part_two_tv_jifen5)
    TextView mall_part_two_tv_jifen5;
    @Bind(R.id.mall_part_two_tv_jifen6)
    TextView mall_part_two_tv_jifen6;
    @Bind(R.id.re1)
    RelativeLayout re1;
    @Bind(R.id.re2)
    RelativeLayout re2;
    @Bind(R.id.re1_1)
    RelativeLayout re1_1;
    @Bind(R.id.re1_2)
    RelativeLayout re1_2;
    @Bind(R.id.re2_1)
    RelativeLayout re2_1;
    @Bind(R.id.re2_2)
    RelativeLayout re2_2;
    /**
     * Host activity captured in onAttach; it is the Picasso context and the Intent source when a
     * tile is tapped.
     */
    Activity mActivity;
    private Map<String, String> map;
    /**
     * Last parsed reply, written only by the success callback. setData, setListener and the click
     * listener read it by index, and the listeners read it at tap time instead of keeping their
     * own copy.
     */
    private MallJinpinBean bean;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout_ attributes are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.fragment_mall_part_three,null);
        ButterKnife.bind(this,view);
        // The request is sent only after binding, because the success path writes into the bound
        // fields.
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field. After this, the success callback's getView() check is what
        // keeps a late reply from using the cleared fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the fragment can only be attached to PrilavanMainActivity; any other host
        // throws ClassCastException here.
        mActivity = (PrilavanMainActivity) context;
    }

    /**
     * Gives a tile a click listener only when its entry's price is above zero, so a tile priced at
     * 0 (shown as ¥0.00) does nothing when tapped. Each tile gets its own listener instance, and
     * that instance decides what to open from the tapped view's id, not from the tile it was
     * created for. Requires bean to hold at least six entries, which the success callback checks
     * first.
     */
    public void setListener() {
        if (bean.getList().get(0).getPrice() > 0) {
            re1.setOnClickListener(new MallPartTwoOoClickListener());
        }
        // Index 2 goes to re1_1 and index 1 to re2 below, matching the order setData uses for
        // these tiles.
        if (bean.getList().get(2).getPrice() > 0) {
            re1_1.setOnClickListener(new MallPartTwoOoClickListener());
        }
        if (bean.getList().get(3).getPrice() > 0) {
            re1_2.setOnClickListener(new MallPartTwoOoClickListener());
        }
        if (bean.getList().get(1).getPrice() > 0) {
            re2.setOnClickListener(new MallPartTwoOoClickListener());
        }
        if (bean.getList().get(4).getPrice() > 0) {
            re2_1.setOnClickListener(new MallPartTwoOoClickListener());
        }
        if (bean.getList().get(5).getPrice() > 0) {
            re2_2.setOnClickListener(new MallPartTwoOoClickListener());
        }
    }

    /**
     * Posts three form fields to ConstantsUtils.BUYING and handles the raw string reply in the
     * callback below; nothing on screen changes in this method itself.
     */
    public void getData(){
        Map<String, String> map = new HashMap<String, String>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("mh_pageconfigure_info.column_type", "3");
        MyOkHttp.get().post(getActivity(), ConstantsUtils.BUYING, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // fastjson parses the reply text straight into a MallJinpinBean, replacing any
                // earlier bean, and the result is logged at error level.
                bean = JSONObject.parseObject(response.toString(), MallJinpinBean.class);
                Log.e("devuser", bean.toString());
                // With fewer than six entries the tiles keep their layout defaults and none gets a
                // listener.
                if (getView() == null || bean.getList().size() < 6) {
                    return;
                }
                // setData runs before setListener, so a tile only becomes tappable after its text
                // and price are on screen.
                setData(bean);
                setListener();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A failure is only logged and not retried: the tiles keep their layout defaults
                // and get no listeners.
                Log.e("TAG", error_msg.toString());
            }
        });
    }

    /**
     * Fills the six tiles from entries 0 to 5. The caller must already have checked that the list
     * has six entries and that the view is bound, because every index and field here is used
     * without a guard.
     */
    public void setData(MallJinpinBean bean){

        // An empty or null logo leaves the ImageView as the layout draws it. Otherwise Picasso
        // loads the URL, shows the launcher icon if the load fails, and decodes to RGB_565, which
        // uses two bytes per pixel and has no alpha.
        if(!TextUtils.isEmpty(bean.getList().get(0).getLogo())&&bean.getList().get(0).getLogo()!=null){
            Picasso.with(mActivity).load(bean.getList().get(0).getLogo()).error(R.mipmap.ic_launcher).config(Bitmap.Config.RGB_565)
                    .into(mall_part_two_iv_content1);
        }
        if(!TextUtils.isEmpty(bean.getList().get(1).getLogo())&&bean.getList().get(1).getLogo()!=null){
            Picasso.with(mActivity).load(bean.getList().get(1).getLogo()).error(R.mipmap.ic_launcher).config(Bitmap.Config.RGB_565)
                    .into(mall_part_two_iv_content2);
        }
        if(!TextUtils.isEmpty(bean.getList().get(2).getLogo())&&bean.getList().get(2).getLogo()!=null){
            Picasso.with(mActivity).load(bean.getList().get(2).getLogo()).error(R.mipmap.ic_launcher).config(Bitmap.Config.RGB_565)
                    .into(mall_part_two_iv_icon1);
        }
        if(!TextUtils.isEmpty(bean.getList().get(3).getLogo())&&bean.getList().get(3).getLogo()!=null){
            Picasso.with(mActivity).load(bean.getList().get(3).getLogo()).error(R.mipmap.ic_launcher).config(Bitmap.Config.RGB_565)
                    .into(mall_part_two_iv_icon2);
        }
        if(!TextUtils.isEmpty(bean.getList().get(4).getLogo())&&bean.getList().get(4).getLogo()!=null){
            Picasso.with(mActivity).load(bean.getList().get(4).getLogo()).error(R.mipmap.ic_launcher).config(Bitmap.Config.RGB_565)
                    .into(mall_part_two_iv_icon3);
        }
        if(!TextUtils.isEmpty(bean.getList().get(5).getLogo())&&bean.getList().get(5).getLogo()!=null){
            Picasso.with(mActivity).load(bean.getList().get(5).getLogo()).error(R.mipmap.ic_launcher).config(Bitmap.Config.RGB_565)
                    .into(mall_part_two_iv_icon4);
        }

        // Titles follow the tile order, not the view numbering: entry 1 goes to bus4, entries 2
        // and 3 to bus2 and bus3, and the price lines below use the same mapping.
        mall_part_two_tv_bus1.setText(bean.getList().get(0).getTitle());
        mall_part_two_tv_bus4.setText(bean.getList().get(1).getTitle());
        mall_part_two_tv_bus2.setText(bean.getList().get(2).getTitle());
        mall_part_two_tv_bus3.setText(bean.getList().get(3).getTitle());
        mall_part_two_tv_bus5.setText(bean.getList().get(4).getTitle());
        mall_part_two_tv_bus6.setText(bean.getList().get(5).getTitle());

        // The pattern always shows two decimals, so a price of 12.5 shows as ¥12.50 and 3 as
        // ¥3.00. The decimal separator comes from the default locale.
        DecimalFormat df=new DecimalFormat("0.00");
        mall_part_two_tv_price1.setText("¥"+df.format(bean.getList().get(0).getPrice()));
        mall_part_two_tv_price4.setText("¥"+df.format(bean.getList().get(1).getPrice()));
        mall_part_two_tv_price2.setText("¥"+df.format(bean.getList().get(2).getPrice()));
        mall_part_two_tv_price3.setText("¥"+df.format(bean.getList().get(3).getPrice()));
        mall_part_two_tv_price5.setText("¥"+df.format(bean.getList().get(4).getPrice()));
        mall_part_two_tv_price6.setText("¥"+df.format(bean.getList().get(5).getPrice()));

        // The points text appends backup1 as given, with no number formatting, so "15" shows the
        // label followed by 15. A null or empty string goes to the else branch.
        if(bean.getList().get(0).getBackup1() != null&&!bean.getList().get(0).getBackup1().equals("")){
            mall_part_two_tv_jifen1.setText("兑换享积分:"+bean.getList().get(0).getBackup1());
        }else{
            // The fallback is the same label followed by 0.00, in the same two-decimal form as the
            // prices.
            mall_part_two_tv_jifen1.setText("兑换享积分:0.00");
        }
        if(bean.getList().get(1).getBackup1() != null&&!bean.getList().get(1).getBackup1().equals("")){
            mall_part_two_tv_jifen4.setText("兑换享积分:"+bean.getList().get(1).getBackup1());
        }else{
            mall_part_two_tv_jifen4.setText("兑换享积分:0.00");
        }
        if(bean.getList().get(2).getBackup1() != null&&!bean.getList().get(2).getBackup1().equals("")){
            mall_part_two_tv_jifen2.setText("兑换享积分:"+bean.getList().get(2).getBackup1());
        }else{
            mall_part_two_tv_jifen2.setText("兑换享积分:0.00");
        }
        if(bean.getList().get(3).getBackup1() != null&&!bean.getList().get(3).getBackup1().equals("")){
            mall_part_two_tv_jifen3.setText("兑换享积分:"+bean.getList().get(3).getBackup1());
        }else{
            mall_part_two_tv_jifen3.setText("兑换享积分:0.00");
        }
        if(bean.getList().get(4).getBackup1() != null&&!bean.getList().get(4).getBackup1().equals("")){
            mall_part_two_tv_jifen5.setText("兑换享积分:"+bean.getList().get(4).getBackup1());
        }else{
            mall_part_two_tv_jifen5.setText("兑换享积分:0.00");
        }
        if(bean.getList().get(5).getBackup1() != null&&!bean.getList().get(5).getBackup1().equals("")){
            mall_part_two_tv_jifen6.setText("兑换享积分:"+bean.getList().get(5).getBackup1());
        }else{
            mall_part_two_tv_jifen6.setText("兑换享积分:0.00");
        }

    }

    /**
     * Handles taps on all six tiles: the switch on the view id picks the list entry whose product
     * value is sent to ProductMain under the key "zid".
     */
    class MallPartTwoOoClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent;
            // An id not listed in the switch matches no case, so this listener does nothing for
            // any view other than the six tiles.
            switch (v.getId()) {
                case R.id.re1:
                    intent = new Intent(mActivity, ProductMain.class);
                    // The entry is read from bean at tap time, so if a later reply has replaced
                    // bean, the newest product at that index is opened.
                    intent.putExtra("zid",bean.getList().get(0).getProduct());
                    startActivity(intent);
                    break;
                case R.id.re1_1:
                    intent = new Intent(mActivity, ProductMain.class);
                    intent.putExtra("zid",bean.getList().get(2).getProduct());
                    startActivity(intent);
                    break;
                case R.id.re1_2:
                    intent = new Intent(mActivity, ProductMain.class);
                    intent.putExtra("zid",bean.getList().get(3).getProduct());
                    startActivity(intent);
                    break;
                case R.id.re2:
                    intent = new Intent(mActivity, ProductMain.class);
                    intent.putExtra("zid",bean.getList().get(1).getProduct());
                    startActivity(intent);
                    break;
                case R.id.re2_1:
                    intent = new Intent(mActivity, ProductMain.class);
                    intent.putExtra("zid",bean.getList().get(4).getProduct());
                    startActivity(intent);
                    break;
                case R.id.re2_2:
                    intent = new Intent(mActivity, ProductMain.class);
                    intent.putExtra("zid",bean.getList().get(5).getProduct());
                    startActivity(intent);
                    break;
            }
        }
    }

}
