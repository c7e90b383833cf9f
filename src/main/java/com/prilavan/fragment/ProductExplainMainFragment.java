/*
 * Loads one product record by "zid" from the mall select endpoint and then builds a single-tab
 * pager from it. A success handler stores the first element of "list" in productJson and calls
 * initControls. That method creates a ProductImageInfoFragment, hands it the record's "htmlinfo",
 * and wires it to the pager and tab strip through ProductExplainAdapter. getSongyaoData sends the
 * medicine details request and handles a successful response the same way. The view is returned
 * before any response arrives, so the tabs appear only once a request succeeds.
 */
package com.prilavan.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.ProductExplainAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductExplainMainFragment extends Fragment {


    @Bind(R.id.tab_ProductExplain_title)
    TabLayout tab_ProductExplain_title;
    @Bind(R.id.vp_ProductExplain_pager)
    ViewPager vp_ProductExplain_pager;

    /**
     * Pager adapter; it is built in initControls only after product data has arrived.
     */
    private FragmentPagerAdapter fAdapter;//适配器
    /**
     * Pages, in the same order as the titles in list_title.
     */
    private List<Fragment> list_fragment;//fragment队列
    private List<String> list_title;//tab名的列表
    private FragmentManager fm;
    private ProductImageInfoFragment productImageInfoFragment;
    private ProductDetailFragment productDetailFragment;
    private String zid;
    private Map<String, String> params;
    /**
     * The first product record from the response; initControls reads its "htmlinfo" and
     * "instructions" fields.
     */
    private JSONObject productJson;
    private Bundle bundle=new Bundle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.activity_product_explain_main,container,false);
        ButterKnife.bind(this,view);
        //获取产品id
        zid= (String) getArguments().get("zid");

        getData();

        getData();
        return view;

    }

    /**
     * Posts the product id to the mall select endpoint; initControls runs only after a successful,
     * non-empty response.
     */
    public void getData(){
        params = new HashMap<String, String>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("mh_product_info.zid",zid);
        //调用
        MyOkHttp.get().post(getActivity(), ConstantsUtils.BaseURL + "mh_product_select_json.html",params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jsonObject = JSON.parseObject(response.toString());
                // A missing "key" reads as 0 through getIntValue; any non-zero value ends the
                // handler without changing the views.
                int key = jsonObject.getIntValue("key");
                if (key == 0) {
                    JSONArray array = jsonObject.getJSONArray("list");
                    // An empty list leaves the pager without an adapter and the tab strip empty.
                    if (array.size() > 0) {
                        productJson = (JSONObject) array.get(0);
                        initControls();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // Reports the error text with the status code appended, along with the URL and
                // parameters that were sent.
                SendErrorMessage.sendMessage(getActivity(),error+statusCode,ConstantsUtils.BaseURL + "mh_product_select_json.html",params);
                Log.e("TAG",error.toString());
            }
        });
    }

    /**
     * 获取送药商品详情数据
     */
    public void  getSongyaoData(){
        // Sends the same kind of request for medicine products, keyed by "md_medicine_info.zid".
        Map<String, String> params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("md_medicine_info.zid",zid);
        MyOkHttp.get().post(getActivity(), ConstantsUtils.BaseURL + "mdProductDetailsJson.html", params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jsonObject = JSON.parseObject(response.toString());
                int key = jsonObject.getIntValue("key");
                if (key == 0) {
                    JSONArray array = jsonObject.getJSONArray("list");
                    if (array.size() > 0) {
                        productJson = (JSONObject) array.get(0);
                        initControls();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {

            }
        });
    }

    /**
     * Must run after productJson is set and the tab and pager fields are bound; both response
     * handlers call it only once both hold.
     */
    private void initControls(){
        productImageInfoFragment=new ProductImageInfoFragment();

        Bundle bundle=new Bundle();
        // The HTML description is passed under the "url" key, which is the key
        // ProductImageInfoFragment reads.
        bundle.putString("url",productJson.getString("htmlinfo"));
        productImageInfoFragment.setArguments(bundle);

        productDetailFragment=new ProductDetailFragment();
        Bundle bundle1=new Bundle();
        // The "instructions" value is stored in ProductDetailFragment's arguments under "url".
        bundle1.putString("url",productJson.getString("instructions"));
        productDetailFragment.setArguments(bundle1);

        //tab选项卡下的fragment队列
        list_fragment=new ArrayList<Fragment>();
        list_fragment.add(productImageInfoFragment);

        //tab选项卡的名字列表
        list_title=new ArrayList<String>();
        // The title at each index labels the page at the same index in list_fragment.
        list_title.add("图文详情");
        tab_ProductExplain_title.setTabMode(TabLayout.MODE_FIXED);
        tab_ProductExplain_title.addTab(tab_ProductExplain_title.newTab().setText(list_title.get(0)));

        //为适配器赋值
        fAdapter =new ProductExplainAdapter(getActivity().getSupportFragmentManager(),list_fragment,list_title);

        vp_ProductExplain_pager.setAdapter(fAdapter);
        // setupWithViewPager rebuilds the tabs from the pager adapter and keeps tab selection and
        // page position in sync.
        tab_ProductExplain_title.setupWithViewPager(vp_ProductExplain_pager);
    }

}
