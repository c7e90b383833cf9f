/*
 * Shows eight list entries fetched from the server and opens a product screen when one is tapped.
 * onAttach stores the host activity. onCreateView inflates the layout, binds the views through
 * ButterKnife, starts getData and wires the click listeners. On success, getData parses the body
 * into bean and hands it to setData, which fills item n from list entry n-1. A tap on layout rN
 * starts ProductMain with that entry's product value, and taps are ignored while bean is still
 * null.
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
import com.prilavan.model.MallDuiZhengBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class MallPartThreeTwoFragment extends Fragment{
    Activity mActivity;
    /**
     * Picture views for items one to eight; setData loads each from the logo of list entry index
     * minus one, e.g. pic4 from get(3).
     */
    @Bind(R.id.iv_mall_part_two_pic1)
    SimpleDraweeView iv_mall_part_two_pic1;
    @Bind(R.id.iv_mall_part_two_pic2)
    SimpleDraweeView iv_mall_part_two_pic2;
    @Bind(R.id.iv_mall_part_two_pic3)
    SimpleDraweeView iv_mall_part_two_pic3;

    @Bind(R.id.iv_mall_part_two_pic4)
    SimpleDraweeView iv_mall_part_two_pic4;
    @Bind(R.id.iv_mall_part_two_pic5)
    SimpleDraweeView iv_mall_part_two_pic5;
    @Bind(R.id.iv_mall_part_two_pic6)
    SimpleDraweeView iv_mall_part_two_pic6;

    @Bind(R.id.iv_mall_part_two_pic7)
    SimpleDraweeView iv_mall_part_two_pic7;
    @Bind(R.id.iv_mall_part_two_pic8)
    SimpleDraweeView iv_mall_part_two_pic8;


    /**
     * Title text for each item, filled from getTitle of the matching entry.
     */
    @Bind(R.id.duizheng_title1)
    TextView title1;
    @Bind(R.id.duizheng_title2)
    TextView title2;
    @Bind(R.id.duizheng_title3)
    TextView title3;
    @Bind(R.id.duizheng_title4)
    TextView title4;
    @Bind(R.id.duizheng_title5)
    TextView title5;
    @Bind(R.id.duizheng_title6)
    TextView title6;
    @Bind(R.id.duizheng_title7)
    TextView title7;
    @Bind(R.id.duizheng_title8)
    TextView title8;


    @Bind(R.id.duizheng_brand1)
    TextView brand1;
    @Bind(R.id.duizheng_brand2)
    TextView brand2;
    @Bind(R.id.duizheng_brand3)
    TextView brand3;
    @Bind(R.id.duizheng_brand4)
    TextView brand4;
    @Bind(R.id.duizheng_brand5)
    TextView brand5;
    @Bind(R.id.duizheng_brand6)
    TextView brand6;
    @Bind(R.id.duizheng_brand7)
    TextView brand7;
    @Bind(R.id.duizheng_brand8)
    TextView brand8;


    /**
     * Tappable containers for the eight items; clicking rN opens the product of entry N-1.
     */
    @Bind(R.id.r1)
    RelativeLayout r1;
    @Bind(R.id.r2)
    RelativeLayout r2;
    @Bind(R.id.r3)
    RelativeLayout r3;
    @Bind(R.id.r4)
    RelativeLayout r4;
    @Bind(R.id.r5)
    RelativeLayout r5;
    @Bind(R.id.r6)
    RelativeLayout r6;
    @Bind(R.id.r7)
    RelativeLayout r7;
    @Bind(R.id.r8)
    RelativeLayout r8;
    /**
     * Kept as a field rather than a local so the failure callback can send the same parameters
     * along with the error report. getData replaces it on each call.
     */
    private Map<String,String> map;
    /**
     * Null until the first successful response; onClick checks it so taps before then do nothing,
     * and each later success replaces it.
     */
    private MallDuiZhengBean bean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_part_three_two,null);
        // Binding must come before getData and setListener, because both dereference the bound
        // fields.
        ButterKnife.bind(this,view);
        getData();
        setListener();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a PrilavanMainActivity, or this cast throws ClassCastException. mActivity
        // is then used as the request tag and as the Intent context. onAttach runs before
        // onCreateView, so it is set by the time getData uses it.
        mActivity = (PrilavanMainActivity)context;
    }

    /**
     * Each layout gets its own listener instance, but every instance runs the same switch on the
     * clicked view's ID.
     */
    public void setListener(){
        r1.setOnClickListener(new MallPartTwoOoClickListener());
        r2.setOnClickListener(new MallPartTwoOoClickListener());
        r3.setOnClickListener(new MallPartTwoOoClickListener());
        r4.setOnClickListener(new MallPartTwoOoClickListener());
        r5.setOnClickListener(new MallPartTwoOoClickListener());
        r6.setOnClickListener(new MallPartTwoOoClickListener());
        r7.setOnClickListener(new MallPartTwoOoClickListener());
        r8.setOnClickListener(new MallPartTwoOoClickListener());

    }
    //获取数据
    public void getData(){
        map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("mh_pageconfigure_info.column_type","4");
        // Posts the four entries to ConstantsUtils.BUYING; the handler receives the raw body as a
        // String and the status code as the int.
        MyOkHttp.get().post(mActivity, ConstantsUtils.BUYING, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int i, String s) {
                // The body is parsed with fastjson into MallDuiZhengBean and stored before
                // display, so later clicks read the same entries the screen shows.
                bean = JSONObject.parseObject(s.toString(),MallDuiZhengBean.class);
                // setData indexes entries 0 to 7 directly, so the list must hold at least eight
                // entries; with fewer, get throws IndexOutOfBoundsException.
                setData(bean);

            }

            @Override
            public void onFailure(int i, String s) {
                //错误上传
                SendErrorMessage.sendMessage(mActivity,s+i,ConstantsUtils.BUYING,map);

                Log.e("TAG",s.toString());
            }
        });
    }
    //设置数据显示
    public void setData(MallDuiZhengBean bean){
        iv_mall_part_two_pic4.setImageURI(Uri.parse(bean.getList().get(3).getLogo()));
        iv_mall_part_two_pic5.setImageURI(Uri.parse(bean.getList().get(4).getLogo()));
        iv_mall_part_two_pic6.setImageURI(Uri.parse(bean.getList().get(5).getLogo()));
        iv_mall_part_two_pic1.setImageURI(Uri.parse(bean.getList().get(0).getLogo()));
        iv_mall_part_two_pic2.setImageURI(Uri.parse(bean.getList().get(1).getLogo()));
        iv_mall_part_two_pic3.setImageURI(Uri.parse(bean.getList().get(2).getLogo()));
        iv_mall_part_two_pic7.setImageURI(Uri.parse(bean.getList().get(6).getLogo()));
        iv_mall_part_two_pic8.setImageURI(Uri.parse(bean.getList().get(7).getLogo()));

        //title
        title1.setText(bean.getList().get(0).getTitle());
        title2.setText(bean.getList().get(1).getTitle());
        title3.setText(bean.getList().get(2).getTitle());
        title4.setText(bean.getList().get(3).getTitle());
        title5.setText(bean.getList().get(4).getTitle());
        title6.setText(bean.getList().get(5).getTitle());
        title7.setText(bean.getList().get(6).getTitle());
        title8.setText(bean.getList().get(7).getTitle());

        //bewrite
        brand1.setText(bean.getList().get(0).getBewrite());
        brand2.setText(bean.getList().get(1).getBewrite());
        brand3.setText(bean.getList().get(2).getBewrite());
        brand4.setText(bean.getList().get(3).getBewrite());
        brand5.setText(bean.getList().get(4).getBewrite());
        brand6.setText(bean.getList().get(5).getBewrite());
        brand7.setText(bean.getList().get(6).getBewrite());
        brand8.setText(bean.getList().get(7).getBewrite());

    }
    /**
     * An inner class, so onClick reads the fragment's current bean and mActivity at tap time, not
     * values captured when the listener was made.
     */
    class MallPartTwoOoClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Data not loaded yet
            if (bean == null) {
                return;
            }
            // Only the eight layout IDs are handled; a click from any other view matches no case
            // and does nothing.
            switch (v.getId()){
                case R.id.r1:
                    Intent intent1 = new Intent(mActivity,ProductMain.class);
                    // The entry's product value travels to ProductMain as the "zid" extra; r1 maps
                    // to index 0, r2 to 1, and so on up to r8 and index 7.
                    intent1.putExtra("zid",bean.getList().get(0).getProduct());
                    // Fragment.startActivity, which needs the fragment to be attached to its host
                    // at tap time.
                    startActivity(intent1);
                    break;

                case R.id.r2:
                    Intent intent2 = new Intent(mActivity,ProductMain.class);
                    intent2.putExtra("zid",bean.getList().get(1).getProduct());
                    startActivity(intent2);
                    break;

                case R.id.r3:
                    Intent intent3 = new Intent(mActivity,ProductMain.class);
                    intent3.putExtra("zid",bean.getList().get(2).getProduct());
                    startActivity(intent3);
                    break;

                case R.id.r4:
                    Intent intent4 = new Intent(mActivity,ProductMain.class);
                    intent4.putExtra("zid",bean.getList().get(3).getProduct());
                    startActivity(intent4);
                    break;
                case R.id.r5:
                    Intent intent5 = new Intent(mActivity,ProductMain.class);
                    intent5.putExtra("zid",bean.getList().get(4).getProduct());
                    startActivity(intent5);
                    break;
                case R.id.r6:
                    Intent intent6 = new Intent(mActivity,ProductMain.class);
                    intent6.putExtra("zid",bean.getList().get(5).getProduct());
                    startActivity(intent6);
                    break;
                case R.id.r7:
                    Intent intent7 = new Intent(mActivity,ProductMain.class);
                    intent7.putExtra("zid",bean.getList().get(6).getProduct());
                    startActivity(intent7);
                    break;
                case R.id.r8:
                    Intent intent8 = new Intent(mActivity,ProductMain.class);
                    intent8.putExtra("zid",bean.getList().get(7).getProduct());
                    startActivity(intent8);
                    break;
            }
        }
    }

}
