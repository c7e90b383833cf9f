/*
 * Shows a two-pane category screen: top-level categories on the left, and the second-level items
 * of the selected category on the right. onCreate sets up both lists and starts a chain of posts:
 * getSpecialData fetches special categories into value, then hands off to getData. getData appends
 * the normal categories, builds the left adapter and loads the first entry's second level.
 * Left-list clicks come back through onItemClickListener, which sends the entry's zid to spgetData
 * or getTwoDate; each marks the returned items and passes the bean to refreshRightList. The shared
 * value list keeps specials ahead of normals, and both the first-load choice and the click choice
 * rely on that order.
 */
package com.prilavan.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.FenLeiLeftAdapter;
import com.prilavan.adapter.FenLeiRightAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.FenLeiOneBean;
import com.prilavan.model.FenLeiRightBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FenLeiActiciry extends AppCompatActivity implements View.OnClickListener,FenLeiLeftAdapter.FenLeiLeftAdapterCallBack {

    @Bind(R.id.list_left)
    RecyclerView list_left;
    @Bind(R.id.list_right)
    RecyclerView list_right;

    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.rl_bg)
    RelativeLayout rl_bg;
    @Bind(R.id.rl_btnBack)
    RelativeLayout rl_btnBack;

    /**
     * Normal top-level categories from the last successful getData; its count is compared with
     * value's size to tell whether any specials come before the normals.
     */
    private FenLeiOneBean mTypeBean;

    private FenLeiLeftAdapter left_adapter;

    private FenLeiRightAdapter right_adapter;

    private Map<String,String> map;

    private Map<String,String> params;

    /**
     * Set only when the special request succeeds with key 0. onItemClickListener uses its entry
     * count as the boundary between special and normal positions, so it stays null when that
     * request fails.
     */
    private FenLeiOneBean mSpeicalBean;

    private FenLeiRightBean mzhengcheng_ItemBean;//正常的商品

    private FenLeiRightBean mItemBean;//特殊商品属性

    /**
     * Backing list of the left adapter: special categories first, then normal ones, indexed by the
     * same position the left adapter reports on a click.
     */
    private List<FenLeiOneBean.ValueBeans> value = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_lei_acticiry);
        ButterKnife.bind(this);
        //初始化控件
        list_left.setLayoutManager(new LinearLayoutManager(this));
        list_right.setLayoutManager(new LinearLayoutManager(this));
        // The int argument goes to Y_DividerItemDecoration as lineWidthDp: 1 dp grey lines on the
        // left list, 3 dp white lines on the right.
        list_left.addItemDecoration(new DividerItemDecoration(this,1,Color.parseColor("#dbdbdb")));//左面ReCycleView
        list_right.addItemDecoration(new DividerItemDecoration(this,3,Color.parseColor("#ffffff")));//右面ReCycleView
        center_content.setText("全部分类");
        //网络请求
        getSpecialData();
        setListener();
    }

    public void setListener(){
        rl_btnBack.setOnClickListener(this);
    }

    //获取特殊商品数据
    public void getSpecialData(){
        map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret","YOUR_KEY_SECRET");
        // Key 0, another key and a failed request all end in getData, so normal categories still
        // load when the special request brings nothing; only key 0 with a non-empty list adds
        // specials.
        MyOkHttp.get().post(this, ConstantsUtils.FENLEITEBIEONE, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                //解析得到的json串
                if(JSON.parseObject(response.toString()).getIntValue("key")==0) {
                    mSpeicalBean = JSONObject.parseObject(response.toString(),FenLeiOneBean.class);
                    if(mSpeicalBean.getValue()!=null&&mSpeicalBean.getValue().size()>0) {
                        value.addAll(mSpeicalBean.getValue());
                    }
                    getData(value);
                }else {
                    getData(value);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(FenLeiActiciry.this,  error_msg + statusCode,ConstantsUtils.FENLEITEBIEONE,map);
                getData(value);
            }
        });
    }

    //请求网络，获取正常分类数据
    public void getData(final List<FenLeiOneBean.ValueBeans> value){
        // The value argument is the list field filled by getSpecialData; normal categories are
        // appended after whatever specials it already holds.
        map = new HashMap<>();
        map.put("key_id","YOUR_KEY_ID");
        map.put("key_secret","YOUR_KEY_SECRET");

        MyOkHttp.get().post(this, ConstantsUtils.FENLEIONE, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                //解析得到的json串
                if(JSON.parseObject(response.toString()).getIntValue("key")==0) {
                    mTypeBean = JSONObject.parseObject(response.toString(),FenLeiOneBean.class);
                    // Marks every normal category with "z" so it can be told apart from the
                    // specials that share the list.
                    for(int i=0;i<mTypeBean.getValue().size();i++){
                        mTypeBean.getValue().get(i).setBaozhi("z");//代表是正常的
                    }
                    value.addAll(mTypeBean.getValue());//往集合value里添加数据
                    // A new left adapter is built on each successful load; setOnItemClickListener
                    // returns the adapter and routes its clicks to onItemClickListener.
                    left_adapter = new FenLeiLeftAdapter(FenLeiActiciry.this,value).setOnItemClickListener(FenLeiActiciry.this);
                    list_left.setAdapter(left_adapter);
                    // Equal sizes mean no specials were added, so the first entry is normal. With
                    // 0 specials and 5 normals, 5 == 5 calls getTwoDate; with 2 specials and 5
                    // normals, 7 != 5 sends the first, special entry to spgetData. An empty value
                    // skips both requests, and so does an empty normal list even when specials
                    // exist.
                    if(value.size()>0&&value.size()==mTypeBean.getValue().size()) {//没有特殊分类，第一项是正常分类
                        getTwoDate(value.get(0).getZid());
                    }else {//第一项是特殊分类
                        if(mTypeBean!=null&&mTypeBean.getValue()!=null&&mTypeBean.getValue().size()>0){
                            spgetData(value.get(0).getZid());
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(FenLeiActiciry.this,  error_msg + statusCode,ConstantsUtils.FENLEIONE,map);
            }
        });
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_btnBack:
                finish();
                break;
        }
    }

    @Override
    public void onItemClickListener(View view, int position) {
        // Positions below the special count are special. With 3 specials, positions 0–2 call
        // spgetData and 3 and up call getTwoDate. Without a special list from getSpecialData, no
        // position is special.
        if(mSpeicalBean!=null&&mSpeicalBean.getValue()!=null&&position<=mSpeicalBean.getValue().size()-1){//代表特殊商品
            spgetData(value.get(position).getZid());
        }else {
            getTwoDate(value.get(position).getZid());//执行二级界面
        }
    }
    //请求特殊分类的二级数据
    public void spgetData(String zid){
        // Posts the zid as info. On key 0, every item in every group of the reply is tagged "spec"
        // and marked "t", then the bean replaces the right list; other keys and failures leave the
        // right list as it was.
        params = new HashMap<>();
        params.put("key_id","YOUR_KEY_ID");
        params.put("key_secret","YOUR_KEY_SECRET");
        params.put("info",zid);
        MyOkHttp.get().post(this, ConstantsUtils.FENLEITEBIETWO, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if(JSON.parseObject(response.toString()).getIntValue("key")==0) {
                    mItemBean = JSONObject.parseObject(response,FenLeiRightBean.class);

                    for(int i=0;i<mItemBean.getValue().size();i++){
                        for(int j=0;j<mItemBean.getValue().get(i).getList().size();j++){
                            mItemBean.getValue().get(i).getList().get(j).setTag("spec");
                            mItemBean.getValue().get(i).getList().get(j).setBiaozhi("t");//特殊
                        }
                    }
                    refreshRightList(mItemBean);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(FenLeiActiciry.this,  error_msg + statusCode,ConstantsUtils.FENLEITEBIETWO,params);

            }
        });
    }
    //请求正常分类的二级数据
    public void getTwoDate(String zid){
        // Same flow as spgetData on a different path, but the reply must also carry key "0" in the
        // parsed bean; items are tagged "norm" and marked "z".
        params = new HashMap<>();
        params.put("key_id","YOUR_KEY_ID");
        params.put("key_secret","YOUR_KEY_SECRET");
        params.put("info",zid);
        MyOkHttp.get().post(this,ConstantsUtils.BaseURL+"product_othertype_json.html", params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if(JSON.parseObject(response.toString()).getIntValue("key")==0) {
                    mzhengcheng_ItemBean = JSONObject.parseObject(response,FenLeiRightBean.class);
                    if(mzhengcheng_ItemBean!=null&&"0".equals(mzhengcheng_ItemBean.getKey())) {
                        for (int i = 0; i < mzhengcheng_ItemBean.getValue().size(); i++) {
                            for (int j = 0; j < mzhengcheng_ItemBean.getValue().get(i).getList().size(); j++) {
                                mzhengcheng_ItemBean.getValue().get(i).getList().get(j).setTag("norm");
                                mzhengcheng_ItemBean.getValue().get(i).getList().get(j).setBiaozhi("z");//正常
                            }
                        }
                        refreshRightList(mzhengcheng_ItemBean);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(FenLeiActiciry.this,  error_msg + statusCode,ConstantsUtils.BaseURL+"product_othertype_json.html",params);

            }
        });
    }

    //刷新右方
    private void refreshRightList(FenLeiRightBean bean) {
        //右方解析
        right_adapter = new FenLeiRightAdapter(FenLeiActiciry.this,bean);
        // Each call swaps in a new adapter, so the right list shows only the latest category's
        // items.
        list_right.setHasFixedSize(true);
        list_right.setAdapter(right_adapter);
    }

    /**
     * Divider that ignores the position: every item gets the same four side flags, the first two
     * false and the last two true, with the line width and colour taken from the constructor.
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
