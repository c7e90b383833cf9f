/*
 * Shows a shopping section filled by one network request and opens a product screen when a card or
 * row is tapped. onAttach keeps the host activity; onCreateView inflates the layout, binds the
 * view fields through ButterKnife, starts getData and then creates the price formatter. getData
 * posts a form to ConstantsUtils.BUYING, and a successful reply is parsed into the shared bean
 * field and handed to setData. setData writes the first three list entries into their views and
 * then calls setListener. The click handler reads the same bean to choose which entry's product
 * goes to ProductMain as the "zid" extra.
 */
package com.prilavan.fragment.childfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.activity.ProductMain;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.HuiYuanBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Every view field below is package-private so that MallPartFiveFragment$$ViewBinder, in this
 * package, can assign and clear it.
 */
public class MallPartFiveFragment extends Fragment {

    /**
     * Serves as the Context for the request, the error report and each Intent. It is set in
     * onAttach, so getData relies on the fragment being attached before onCreateView calls it.
     */
    Activity mActivity;
    @Bind(R.id.mall_part_five_iv_bottom1)
    SimpleDraweeView mall_part_five_iv_bottom1;

    @Bind(R.id.mall_part_five_iv_bottom2)
    SimpleDraweeView mall_part_five_iv_bottom2;

    @Bind(R.id.mall_part_five_iv_bottom3)
    SimpleDraweeView mall_part_five_iv_bottom3;

    @Bind(R.id.mall_part_five_iv_bottom4)
    SimpleDraweeView mall_part_five_iv_bottom4;

    @Bind(R.id.mall_part_five_iv_bottom5)
    SimpleDraweeView mall_part_five_iv_bottom5;

    @Bind(R.id.mall_part_five_iv_bottom6)
    SimpleDraweeView mall_part_five_iv_bottom6;

    @Bind(R.id.mall_part_five_iv_bottom7)
    SimpleDraweeView mall_part_five_iv_bottom7;

    @Bind(R.id.mall_part_five_iv_bottom8)
    SimpleDraweeView mall_part_five_iv_bottom8;

    @Bind(R.id.mall_part_five_iv_content1)
    SimpleDraweeView mall_part_five_iv_content1;

    @Bind(R.id.re1)
    RelativeLayout re1;

    @Bind(R.id.mall_part_five_rl_1)
    RelativeLayout mall_part_five_rl_1;
    @Bind(R.id.mall_part_five_rl_2)
    RelativeLayout mall_part_five_rl_2;
    @Bind(R.id.mall_part_five_rl_3)
    RelativeLayout mall_part_five_rl_3;
    @Bind(R.id.mall_part_five_rl_4)
    RelativeLayout mall_part_five_rl_4;
    @Bind(R.id.mall_part_five_rl_5)
    RelativeLayout mall_part_five_rl_5;
    @Bind(R.id.mall_part_five_rl_6)
    RelativeLayout mall_part_five_rl_6;
    @Bind(R.id.mall_part_five_rl_7)
    RelativeLayout mall_part_five_rl_7;
    @Bind(R.id.mall_part_five_rl_8)
    RelativeLayout mall_part_five_rl_8;
    @Bind(R.id.mall_part_five_tv_top1)
    TextView mall_part_five_tv_top1;
    @Bind(R.id.mall_part_five_tv_center1)
    TextView mall_part_five_tv_center1;
    @Bind(R.id.mall_part_five_tv_top2)
    TextView mall_part_five_tv_top2;
    @Bind(R.id.mall_part_five_tv_center2)
    TextView mall_part_five_tv_center2;
    @Bind(R.id.mall_part_five_tv_top3)
    TextView mall_part_five_tv_top3;
    @Bind(R.id.mall_part_five_tv_center3)
    TextView mall_part_five_tv_center3;
    @Bind(R.id.mall_part_five_tv_top4)
    TextView mall_part_five_tv_top4;
    @Bind(R.id.mall_part_five_tv_center4)
    TextView mall_part_five_tv_center4;
    @Bind(R.id.mall_part_five_tv_top5)
    TextView mall_part_five_tv_top5;
    @Bind(R.id.mall_part_five_tv_center5)
    TextView mall_part_five_tv_center5;
    @Bind(R.id.mall_part_five_tv_top6)
    TextView mall_part_five_tv_top6;
    @Bind(R.id.mall_part_five_tv_center6)
    TextView mall_part_five_tv_center6;
    @Bind(R.id.mall_part_five_tv_top7)
    TextView mall_part_five_tv_top7;
    @Bind(R.id.mall_part_five_tv_center7)
    TextView mall_part_five_tv_center7;
    @Bind(R.id.mall_part_five_tv_top8)
    TextView mall_part_five_tv_top8;
    @Bind(R.id.mall_part_five_tv_center8)
    TextView mall_part_five_tv_center8;
    @Bind(R.id.mall_part_five_iv_icon2)
    SimpleDraweeView mall_part_five_iv_icon2;
    @Bind(R.id.mall_part_five_iv_icon1)
    SimpleDraweeView mall_part_five_iv_icon1;
    @Bind(R.id.mall_part_five_tv_jifen2)
    TextView mall_part_five_tv_jifen2;
    @Bind(R.id.mall_part_five_tv_jifen3)
    TextView mall_part_five_tv_jifen3;
    @Bind(R.id.mall_part_five_tv_bus2)
    TextView mall_part_five_tv_bus2;
    @Bind(R.id.mall_part_five_tv_price2)
    TextView mall_part_five_tv_price2;
    @Bind(R.id.mall_part_five_tv_bus3)
    TextView mall_part_five_tv_bus3;
    @Bind(R.id.mall_part_five_tv_price3)
    TextView mall_part_five_tv_price3;
    @Bind(R.id.mall_part_five_tv_bus1)
    TextView mall_part_five_tv_bus1;
    @Bind(R.id.mall_part_five_tv_jifen1)
    TextView mall_part_five_tv_jifen1;
    @Bind(R.id.mall_part_five_tv_price1)
    TextView mall_part_five_tv_price1;


    @Bind(R.id.five_re1_1)
    RelativeLayout five_re1_1;
    @Bind(R.id.five_re1_2)
    RelativeLayout five_re1_2;
    /**
     * The last parsed reply. It stays null until the first successful response and is read later
     * by setListener and by every click.
     */
    private HuiYuanBean bean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Inflated with a null parent, so layout_ attributes on the layout's root are not resolved
        // against container.
        View view=inflater.inflate(R.layout.fragment_mall_part_five,null);
        // Binding must come before getData, because the reply path writes into these fields.
        ButterKnife.bind(this,view);
        getData();
        // df is created after getData starts. setData formats prices with it, so it has to exist
        // before any reply reaches setData. The pattern gives two fixed decimals with no grouping:
        // 12.5 becomes 12.50 and 1234 becomes 1234.00.
        df =new DecimalFormat("0.00");

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a PrilavanMainActivity. Any other host throws ClassCastException here.
        mActivity =(PrilavanMainActivity) context;

    }

    /**
     * Wires the taps only once data has arrived, since setData calls it last; with no bean or no
     * list, nothing gets a listener. A price of 0 for entry 0 leaves five_re1_1 without a
     * listener, and the same holds for entry 1 and five_re1_2. The rows and re1 are wired whenever
     * a list is present, even an empty one, and onClick then checks the list size.
     */
    public void setListener() {
        if(bean == null || bean.getList() == null) {
            return;
        }
        if(bean.getList().size()>=1 && bean.getList().get(0).getPrice()>0) {
            five_re1_1.setOnClickListener(new MallPartFiveOoClickListener());
        }
        if(bean.getList().size()>=2 && bean.getList().get(1).getPrice()>0) {
            five_re1_2.setOnClickListener(new MallPartFiveOoClickListener());
        }
        mall_part_five_rl_1.setOnClickListener(new MallPartFiveOoClickListener());
        mall_part_five_rl_2.setOnClickListener(new MallPartFiveOoClickListener());
        mall_part_five_rl_3.setOnClickListener(new MallPartFiveOoClickListener());
        mall_part_five_rl_4.setOnClickListener(new MallPartFiveOoClickListener());
        mall_part_five_rl_5.setOnClickListener(new MallPartFiveOoClickListener());
        mall_part_five_rl_6.setOnClickListener(new MallPartFiveOoClickListener());
        mall_part_five_rl_7.setOnClickListener(new MallPartFiveOoClickListener());
        mall_part_five_rl_8.setOnClickListener(new MallPartFiveOoClickListener());
        re1.setOnClickListener(new MallPartFiveOoClickListener());
    }

    /**
     * Kept as a field so that onFailure can pass the request parameters on to the error report.
     */
    private Map<String,String> map;
    private DecimalFormat df;
    //fragment请求数据
    public void getData() {
        // The request carries the key pair and a column_type form value. The success handler below
        // is the only place where bean is assigned.
        map=new HashMap<>();
        map.put("key_id","YOUR_KEY_ID");
        map.put("key_secret","YOUR_KEY_SECRET");
        map.put("mh_pageconfigure_info.column_type","8");
        MyOkHttp.get().post(mActivity, ConstantsUtils.BUYING, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // The raw body is logged before parsing, so a reply that fails to parse still
                // shows in the log.
                Log.d("MallPartFiveFragment", response.toString());

                // The parse result replaces bean before setData runs, so setListener and the click
                // handler see the same object the views were filled from.
                bean=JSONObject.parseObject(response.toString(), HuiYuanBean.class);
                setData(bean);
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // Reports the error text joined directly to the status code, along with the
                // endpoint and the request map. For example, "timeout" and 0 give "timeout0".
                SendErrorMessage.sendMessage(mActivity,error+statusCode,ConstantsUtils.BUYING,map);
                Log.e("TAG", error.toString());

            }
        });


    }
    //解析数据,传递数据
    public void setData(HuiYuanBean bean) {
        // A null bean skips every view update but still reaches setListener, which then returns at
        // once.
        if(bean !=null){
      
            // Each block needs the list to hold at least that many entries. A list of two fills
            // entries 0 and 1 and leaves the third card as the layout draws it.
            if(bean.getList()!=null && bean.getList().size()>=1) {
                mall_part_five_tv_bus1.setText(bean.getList().get(0).getTitle());
                // The price text is ¥ followed by the df format, so a price of 8 shows ¥8.00.
                mall_part_five_tv_price1.setText("¥"+df.format(bean.getList().get(0).getPrice()));
                // A non-empty backup1 is appended as received, without passing through df.
                if(bean.getList().get(0).getBackup1().equals("")){
                    mall_part_five_tv_jifen1.setText("享积分:0.00");
                }else{
                    mall_part_five_tv_jifen1.setText("享积分:"+bean.getList().get(0).getBackup1());
                }
                mall_part_five_iv_content1.setImageURI(Uri.parse(bean.getList().get(0).getLogo()));
            }
            if(bean.getList()!=null && bean.getList().size()>=2) {
                // Entry 1 goes to the bus2, price2, jifen2 and icon1 views, so the view numbers do
                // not follow the entry index.
                mall_part_five_tv_bus2.setText(bean.getList().get(1).getTitle());
                if(bean.getList().get(1).getBackup1().equals("")){
                    mall_part_five_tv_jifen2.setText("享积分:0.00");
                }else{
                    mall_part_five_tv_jifen2.setText("享积分:"+bean.getList().get(1).getBackup1());
                }
                mall_part_five_tv_price2.setText("¥"+df.format(bean.getList().get(1).getPrice()));
                mall_part_five_iv_icon1.setImageURI(Uri.parse(bean.getList().get(1).getLogo()));
            }
            if(bean.getList()!=null && bean.getList().size()>=3) {
                mall_part_five_tv_bus3.setText(bean.getList().get(2).getTitle());
                if(bean.getList().get(2).getBackup1().equals("")){
                    mall_part_five_tv_jifen3.setText("享积分:0.00");
                }else{
                    mall_part_five_tv_jifen3.setText("享积分:"+bean.getList().get(2).getBackup1());
                }
                mall_part_five_tv_price3.setText("¥"+df.format(bean.getList().get(2).getPrice()));
                mall_part_five_iv_icon2.setImageURI(Uri.parse(bean.getList().get(2).getLogo()));
            }
        }

        // Runs on every reply, and each view it wires gets a new listener object in place of the
        // earlier one.
        setListener();
    }
 /**
  * An inner class, so it reads the fragment's bean at click time rather than a value taken when
  * the listener was set.
  */
 class MallPartFiveOoClickListener implements View.OnClickListener {

     @Override
     public void onClick(View v) {
         // Each wired view has its own instance of this class, but all of them share this switch
         // on the tapped view's id.
         switch (v.getId()) {
             case R.id.five_re1_1:
                 // five_re1_1 opens entry 1 and needs at least two entries; five_re1_2 below opens
                 // entry 2 and needs three.
                 if (bean == null || bean.getList() == null ||bean.getList().size()<2){
                     return;
                 }
                 // The chosen entry's product value goes in the "zid" extra. startActivity here is
                 // the fragment's own, so the fragment must still be attached when the tap
                 // arrives.
                 Intent intentRe1=new Intent(mActivity, ProductMain.class);
                 intentRe1.putExtra("zid",bean.getList().get(1).getProduct());
                 startActivity(intentRe1);
                 break;
             case R.id.five_re1_2:
                 if (bean == null || bean.getList() == null ||bean.getList().size()<3)
                     return;
                 Intent intentRe2=new Intent(mActivity, ProductMain.class);
                 intentRe2.putExtra("zid",bean.getList().get(2).getProduct());
                 startActivity(intentRe2);
                 break;
             // rl_N opens list entry N+2, e.g. rl_1 opens entry 3 and rl_7 opens entry 9. A row
             // whose entry the list lacks does nothing.
             case R.id.mall_part_five_rl_1:
                 // These cases check only the list size. They rely on setListener, which wires the
                 // rows only when bean and its list were non-null.
                 if (bean.getList().size()<4) return;
                 Intent intent1=new Intent(mActivity,ProductMain.class);
                 intent1.putExtra("zid",bean.getList().get(3).getProduct());
                 startActivity(intent1);
                 break;
             case R.id.mall_part_five_rl_2:
                 if (bean.getList().size()<5) return;
                 Intent intent2=new Intent(mActivity,ProductMain.class);
                 intent2.putExtra("zid",bean.getList().get(4).getProduct());
                 startActivity(intent2);
                 break;
             case R.id.mall_part_five_rl_3:
                 if (bean.getList().size()<6) return;
                 Intent intent3=new Intent(mActivity,ProductMain.class);
                 intent3.putExtra("zid",bean.getList().get(5).getProduct());
                 startActivity(intent3);

                 break;
             case R.id.mall_part_five_rl_4:
                 if (bean.getList().size()<7) return;
                 Intent intent4=new Intent(mActivity,ProductMain.class);
                 intent4.putExtra("zid",bean.getList().get(6).getProduct());
                 startActivity(intent4);

                 break;
             case R.id.mall_part_five_rl_5:
                 if (bean.getList().size()<8) return;
                 Intent intent5=new Intent(mActivity,ProductMain.class);
                 intent5.putExtra("zid",bean.getList().get(7).getProduct());
                 startActivity(intent5);

                 break;
             case R.id.mall_part_five_rl_6:
                 if (bean.getList().size()<9) return;
                 Intent intent6=new Intent(mActivity,ProductMain.class);
                 intent6.putExtra("zid",bean.getList().get(8).getProduct());
                 startActivity(intent6);

                 break;
             case R.id.mall_part_five_rl_7:
                 if (bean.getList().size()<10) return;
                 Intent intent7=new Intent(mActivity,ProductMain.class);
                 intent7.putExtra("zid",bean.getList().get(9).getProduct());
                 startActivity(intent7);

                 break;
             // Opens entry 0, the entry drawn in the first card by setData; an empty list opens
             // nothing.
             case R.id.re1:
                 // A list with a single entry is enough here, since only index 0 is read.
                 if (bean.getList().size()<1) return;
                 Intent intent = new Intent(mActivity, ProductMain.class);
                 intent.putExtra("zid", bean.getList().get(0).getProduct());
                 startActivity(intent);
                 break;
         }
     }
 }

}
