/*
 * Shows the product list of one category, opened with a category id, a title and a request
 * selector passed as intent extras. onCreate reads the extras, sets up the list and the back
 * button, and calls getData once. getData posts the id to one of two endpoints chosen by the
 * selector. Both success handlers copy the reply's items into list; the first reply creates the
 * adapter, and later replies are appended to lists, which is then handed to the adapter.
 */
package com.prilavan.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.FenLeiContentAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.FenLeiThreeBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FenLeiContentActivity extends AppCompatActivity {

    @Bind(R.id.re_content)
    RecyclerView re_content;
    private FenLeiThreeBean bean;

    /**
     * Items of the latest reply only, cleared at the start of each success handler; the first
     * adapter is built on this list directly.
     */
    private List<FenLeiThreeBean.ValueBean> list = new ArrayList<>();

    private FenLeiContentAdapter adapter;
    private Map<String,String> params;
    private String zid;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.center_content)
    TextView center_content;
    private String title;
    private String tag;

    private String qingqiu;
    /**
     * Items of every reply after the first, accumulated and passed to setDate, so later replies
     * add to what is shown.
     */
    private List<FenLeiThreeBean.ValueBean> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_lei_content);
        ButterKnife.bind(this);
        //获取id
        zid = getIntent().getStringExtra("pruductID");
        title = getIntent().getStringExtra("title");
        // qingqiu selects the endpoint in getData: "2" for FENLEITHREE, anything else for
        // FENLEITEBIECONTENT.
        qingqiu = getIntent().getStringExtra("qingqiu");
        Log.e("sun_zid",zid);
        re_content.setLayoutManager((new LinearLayoutManager(this)));
        re_content.addItemDecoration(new DividerItemDecoration(this,1,Color.parseColor("#dbdbdb")));
        // Without a title extra the heading keeps whatever text the layout gives it.
        if(title!=null){
            center_content.setText(title);
        }
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
    }

    public void getData(){
        params = new HashMap<>();
        params.put("key_id","YOUR_KEY_ID");
        params.put("key_secret","YOUR_KEY_SECRET");
        // The category id from the intent goes out as info to either endpoint.
        params.put("info",zid);

        if (qingqiu.equals("2")){
            MyOkHttp.get().post(this, ConstantsUtils.FENLEITHREE, params, new RawResponseHandler() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    //解析得到的json串
                    list.clear();
                    // Each reply item is copied one by one into the cleared list; an empty value
                    // array leaves list empty.
                    bean = JSONObject.parseObject(response.toString(), FenLeiThreeBean.class);
                    for(int i=0;i<bean.getValue().size();i++) {
                        list.add(bean.getValue().get(i));
                    }
                    //适配
                    if(adapter==null) {
                        adapter = new FenLeiContentAdapter(FenLeiContentActivity.this, list);
                        re_content.setAdapter(adapter);
                    }else {
                        lists.addAll(list);
                        adapter.setDate(lists);
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    SendErrorMessage.sendMessage(FenLeiContentActivity.this,  error_msg+ statusCode,ConstantsUtils.FENLEITHREE,params);
                }
            });
        }else {
            // Same handling as the FENLEITHREE branch, against the other endpoint; failures are
            // reported with this endpoint's name and also logged.
            MyOkHttp.get().post(this, ConstantsUtils.FENLEITEBIECONTENT, params, new RawResponseHandler() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    //解析得到的json串
                    list.clear();
                    bean = JSONObject.parseObject(response.toString(), FenLeiThreeBean.class);
                    for(int i=0;i<bean.getValue().size();i++) {
                        list.add(bean.getValue().get(i));
                    }
                    //适配
                    if(adapter==null) {
                        adapter = new FenLeiContentAdapter(FenLeiContentActivity.this, list);
                        re_content.setAdapter(adapter);
                    }else {
                        lists.addAll(list);
                        adapter.setDate(lists);
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    SendErrorMessage.sendMessage(FenLeiContentActivity.this,  error_msg+ statusCode,ConstantsUtils.FENLEITEBIECONTENT,params);
                    Log.e("TAG",error_msg.toString());
                }
            });
        }

    }



    /**
     * Same divider as in FenLeiActiciry: the position is ignored, and every item gets the first
     * two side flags false and the last two true.
     */
    public class DividerItemDecoration extends Y_DividerItemDecoration {

        public DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int dividerColor) {
            super(context, lineWidthDp, dividerColor);
        }

        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            boolean[] offsets = new boolean[4];

            offsets[0] = false;
            offsets[1] = false;
            offsets[2] = true;
            offsets[3] = true;
            return offsets;
        }
    }

}
