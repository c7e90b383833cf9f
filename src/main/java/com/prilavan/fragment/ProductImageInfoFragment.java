/*
 * Shows a product's HTML description in a WebView. onCreateView binds the view, reads the "url"
 * and "zid" arguments and sends the product select request. On a zero "key" with a non-empty
 * "list", the first record's "htmlinfo" is loaded into the WebView with JavaScript and a wide
 * viewport enabled. Failures are reported through SendErrorMessage.
 */
package com.prilavan.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.productImgInfo;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class ProductImageInfoFragment extends Fragment {

    @Bind(R.id.productImageInfo)
    WebView productImageInfo;
    private String url;
    private JSONObject productJson;
    private String zid;
    /**
     * Assigned in onAttach; the request in getData passes getActivity() rather than this field.
     */
    Activity mActivity;
    private Map<String, String> params;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.activity_product_img_info,null);
        ButterKnife.bind(this,view);

        // "url" is read here, but the page content comes from the response's "htmlinfo".
        url=getArguments().getString("url");
        zid= (String) getArguments().get("zid");
        getData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity=new productImgInfo();
    }

    //获取商品描述数据
    public void getData(){
        params = new HashMap<String, String>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // With no "zid" argument this puts null under the product key.
        params.put("mh_product_info.zid",zid);

        //调用
        MyOkHttp.get().post(getActivity(), ConstantsUtils.BaseURL + "mh_product_select_json.html", params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject jsonObject = JSON.parseObject(response.toString());
                int key = jsonObject.getIntValue("key");
                if (key == 0) {
                    JSONArray array = jsonObject.getJSONArray("list");
                    if (array.size() > 0) {
                        // Only the first record of the list is used.
                        productJson = (JSONObject) array.get(0);

                        // The settings are applied before loading so that the loaded HTML runs
                        // with JavaScript and a wide viewport.
                        productImageInfo.getSettings().setJavaScriptEnabled(true);
                        productImageInfo.getSettings().setUseWideViewPort(true);
                        productImageInfo.getSettings().setLoadWithOverviewMode(true);
                        productImageInfo.getSettings().setDefaultTextEncodingName("utf-8");
                        productImageInfo.requestFocus();
                        // A null base URL resolves relative links against about:blank, and the
                        // HTML is decoded as UTF-8.
                        productImageInfo.loadDataWithBaseURL(null,productJson.getString("htmlinfo"), "text/html", "utf-8",null);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // Reports the error text with the status code appended, along with the select URL
                // and the parameters that were sent.
                SendErrorMessage.sendMessage(getActivity(),error+statusCode,ConstantsUtils.BaseURL + "mh_product_select_json.html",params);
                Log.e("TAG",error.toString());
            }
        });
    }
}
