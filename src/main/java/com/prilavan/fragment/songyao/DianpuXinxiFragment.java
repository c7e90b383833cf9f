/*
 * Shows a store's address and phone, chosen by the yaofangZid value saved in preferences, by
 * posting to DIANPUXINXI when the view is created. onAttach stores the host activity, which is
 * used for the preference read and the request. onCreateView looks up the views before calling
 * getData, so the reply has views to fill. The reply is parsed into a DianpuXinxiBean, and only
 * its first value entry is read.
 */
package com.prilavan.fragment.songyao;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.prilavan_songyao.SongyaoActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.DianpuXinxiBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 店铺信息
 *
 */

public class DianpuXinxiFragment extends Fragment {

    Activity mActivity;
    private TextView id_peisongdizhi, id_peisongdianhua;
    private ImageView dinapu_icon;
    private DianpuXinxiBean bean;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dianpuxinxi,null);
        id_peisongdizhi = (TextView) view.findViewById(R.id.id_peisongdizhi);
        id_peisongdianhua = (TextView) view.findViewById(R.id.id_peisongdianhua);
        dinapu_icon = (ImageView) view.findViewById(R.id.dinapu_icon);
        getData();
        return view;
    }

    /**
     * 获取数据
     */
    public void getData(){
        // Sends the stored store ID as info. If nothing is stored, it falls back to the empty
        // default.
        Map<String,String> map = new HashMap<String, String>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("info", SPUtils.getString(mActivity,"yaofangZid",""));
        MyOkHttp.get().post(mActivity, ConstantsUtils.DIANPUXINXI, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
               // The address is always set from the first entry. The phone text is replaced only
               // when tel is non-null; otherwise the layout's existing text stays.
               bean = JSONObject.parseObject(response.toString(),DianpuXinxiBean.class);
                id_peisongdizhi.setText(bean.getValue().get(0).getAddress());
                if (bean.getValue().get(0).getTel()!=null){
                    id_peisongdianhua.setText(bean.getValue().get(0).getTel());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws unless the host is a SongyaoActivity, so this fragment attaches only to
        // that activity.
        mActivity = (SongyaoActivity) context;
    }
}
