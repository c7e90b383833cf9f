/*
 * Shows the comment list for one product, chosen by the "zid" argument. onAttach must run first:
 * it stores the host activity in mActivity according to the saved "type" preference, and
 * onCreateView uses that field to read the same preference and to send requests. A "songyao" type
 * posts to the medicine details page and a "shangcheng" type posts to the mall content URL. Both
 * success handlers parse a ShangpinBean and then either fill the RecyclerView and the count label,
 * or show the data_null text. Failures are reported through SendErrorMessage with the URL and
 * parameters that were used.
 */
package com.prilavan.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.ProductMain;
import com.prilavan.activity.prilavan_songyao.SongyaoProductMain;
import com.prilavan.adapter.ShangPinPinjiaAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.ShangpinBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

public class ProductEvaluateFragment extends Fragment {
    @Bind(R.id.count_pinglun_center)
    TextView count_pinglun_center;
    @Bind(R.id.shangpin_pinglun_recycler)
    RecyclerView shangpin_pinglun_recycler;
    @Bind(R.id.data_null)
    TextView data_null;
    /**
     * Set only in onAttach, and only when the type is one of the two known values; it stays null
     * for any other type.
     */
    Activity mActivity;
    /**
     * Kept as a field so that the mall request's onFailure can send the same parameters in its
     * error report.
     */
    private Map<String, String> params;
    private String zid;
    private ShangPinPinjiaAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without a parent, so the root's layout_ attributes are not
        // resolved against the container.
        View view=inflater.inflate(R.layout.activity_ecaluate_pruduct,null);
        // Binding must happen before any request goes out, because the response handlers write to
        // the bound widgets.
        ButterKnife.bind(this,view);

        //获取产品id
        zid= (String) getArguments().get("zid");
        // The stored type picks the endpoint; for any other value no request is sent and the
        // layout stays as inflated.
        if(SPUtils.getString(mActivity,"type","").equals("songyao")){
            getSongyaoData();
        }else if (SPUtils.getString(mActivity,"type","").equals("shangcheng")){
            getData();
        }

        return view;
    }

    /**
     * 获取商城商品评论数据
     */
    public void  getData(){
        params = new HashMap<String, String>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // The product id goes under "mh_product_info.zid" for the mall endpoint; the medicine
        // request uses "md_medicine_info.zid" instead.
        params.put("mh_product_info.zid",zid);
        //调用
        MyOkHttp.get().post(mActivity, ConstantsUtils.BUISSESSCONTENT,params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jsonObject = JSON.parseObject(response.toString());
                // getIntValue reads a missing "key" as 0, and only 0 leads on; any other value
                // leaves the views untouched.
                int key = jsonObject.getIntValue("key");
                if (key == 0) {
                    // The same response text is parsed a second time, now into the bean that the
                    // adapter consumes.
                    ShangpinBean shangpinBean = JSONObject.parseObject(response.toString(), ShangpinBean.class);
                    //判断是否有评论，没有评论就显示没有评论，有评论就显示评论
                    if (shangpinBean != null && shangpinBean.getComment_list().size() > 0) {
                        // When there are comments, the empty-data text is hidden, the list is
                        // shown and the comment count is written to the label.
                        data_null.setVisibility(View.GONE);
                        shangpin_pinglun_recycler.setVisibility(View.VISIBLE);
                        count_pinglun_center.setText(shangpinBean.getComment_num());
                        //创建LinearLayoutManager 线性管理者
                        shangpin_pinglun_recycler.setLayoutManager(new LinearLayoutManager(mActivity));
                        //添加分割线
                        shangpin_pinglun_recycler.addItemDecoration(new DividerItemDecoration(mActivity, 5, Color.parseColor("#dbdbdb")));
                        // The adapter is given the whole bean rather than only the comment list.
                        adapter = new ShangPinPinjiaAdapter(mActivity, shangpinBean);
                        shangpin_pinglun_recycler.setAdapter(adapter);
                    } else {
                        // A null bean or an empty comment list shows the empty-data text and hides
                        // the list.
                        data_null.setVisibility(View.VISIBLE);
                        shangpin_pinglun_recycler.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // The error text and status code are joined without a separator, so "timeout" with
                // 500 is reported as "timeout500".
                SendErrorMessage.sendMessage(mActivity,error+statusCode,ConstantsUtils.BUISSESSCONTENT,params);
                Log.e("TAG",error.toString());
            }
        });
    }

    /**
     * 获取送药商品评论数据
     */
    public void  getSongyaoData(){
        // This map is declared final so that the anonymous handler can capture it for its failure
        // report.
        final Map<String, String> params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("md_medicine_info.zid",zid);
        MyOkHttp.get().post(mActivity, ConstantsUtils.BaseURL + "mdProductDetailsJson.html", params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jsonObject = JSON.parseObject(response.toString());
                int key = jsonObject.getIntValue("key");
                if (key == 0) {
                    ShangpinBean shangpinBean = JSONObject.parseObject(response.toString(), ShangpinBean.class);
                    //判断是否有评论，没有评论就显示没有评论，有评论就显示评论
                    if (shangpinBean != null && shangpinBean.getComment_list().size() > 0) {
                        data_null.setVisibility(View.GONE);
                        shangpin_pinglun_recycler.setVisibility(View.VISIBLE);
                        count_pinglun_center.setText(shangpinBean.getComment_num());
                        //创建LinearLayoutManager 线性管理者
                        shangpin_pinglun_recycler.setLayoutManager(new LinearLayoutManager(mActivity));
                        //添加分割线
                        shangpin_pinglun_recycler.addItemDecoration(new DividerItemDecoration(mActivity, 5, Color.parseColor("#dbdbdb")));
                        adapter = new ShangPinPinjiaAdapter(mActivity, shangpinBean);
                        shangpin_pinglun_recycler.setAdapter(adapter);
                    }else {
                        data_null.setVisibility(View.VISIBLE);
                        shangpin_pinglun_recycler.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // The report carries the same medicine URL and local parameters that were sent.
                SendErrorMessage.sendMessage(mActivity,error+statusCode,ConstantsUtils.BaseURL + "mdProductDetailsJson.html",params);
                Log.e("TAG",error.toString());
            }
        });
    }

    //设置分割线
    public class DividerItemDecoration extends Y_DividerItemDecoration{
        /**
         * Passes the divider height (5 at both call sites) and the colour on to
         * Y_DividerItemDecoration.
         */
        public DividerItemDecoration(Context context ,int Height,@ColorInt int color){
            super(context,Height,color);
        }
        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            // Returns the same side flags for every position, so each row gets identical divider
            // offsets.
            return new boolean[]{false,false,true,true};
        }
    }


    //根据类型获取宿主Activity
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host is not the activity class that matches the type, the cast throws a
        // ClassCastException during attach.
        if(SPUtils.getString(context,"type","").equals("songyao")){
            mActivity=(SongyaoProductMain)context;
        }else if (SPUtils.getString(context,"type","").equals("shangcheng")){
            mActivity=(ProductMain)context;

        }
    }
}
