/*
 * Coupon screen that sets its layout and, during creation, posts the key pair to the HOMEDATA
 * address. The success handler parses the reply as a JSON array of HomeDataBean. A failed request
 * is reported through SendErrorMessage with the same address and parameters.
 */
package com.prilavan.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.prilavan.R;
import com.prilavan.model.HomeDataBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class CouponActivity extends AppCompatActivity {
    @Bind(R.id.coupon_tablayout)
    TabLayout coupon_tablayout;
    @Bind(R.id.coupon_viewpager)
    ViewPager coupon_viewpager;
    /**
     * Request parameters kept in a field so the failure handler can report the exact map that was
     * sent.
     */
    private Map<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // The request starts while the activity is still being created; its result arrives later
        // in a callback.
        getData();
    }

    public void getData() {
        map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        MyOkHttp.get()
                .post(this, ConstantsUtils.HOMEDATA, map, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int i, String response) {
                        // parseArray expects the top-level reply to be a JSON array of objects
                        // matching HomeDataBean.
                        JSONObject.parseArray(response.toString(), HomeDataBean.class);
                    }

                    @Override
                    public void onFailure(int i, String error_msg) {
                        // The status code is appended directly to the error text before it is
                        // reported.
                        SendErrorMessage.sendMessage(CouponActivity.this, error_msg + i, ConstantsUtils.HOMEDATA, map);
                    }
                });
    }
}
