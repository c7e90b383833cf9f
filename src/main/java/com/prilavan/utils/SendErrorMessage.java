/*
 * Builds an error report from a client tag, the error text, the interface name and the caller's
 * parameters, encodes it as one JSON string, and posts it as a form field to
 * ConstantsUtils.ErrorMessage.
 */
package com.prilavan.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送错误到服务器
 */

public class SendErrorMessage {

    public static void sendMessage(Context context,String ErrorInfo,String interfaceName,Map parameters) {
        Map<String, String> params = new HashMap<>();
        params.put("key_id","YOUR_KEY_ID");
        params.put("key_secret","YOUR_KEY_SECRET");
        Map map = new HashMap();
        map.put("client","Android");
        map.put("errorInfo",ErrorInfo);
        map.put("interfaceName",interfaceName);
        map.put("parameters",parameters);
        // The map is serialized and reparsed, so "info" holds the whole report, with parameters
        // nested, as a single JSON text.
        JSONObject json = JSONObject.parseObject(JSON.toJSONString(map));
        params.put("info",json.toString());
        // Both callbacks only log the reply or error under "qaq"; nothing is returned or retried.
        MyOkHttp.get().post(context, ConstantsUtils.ErrorMessage, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                    Log.e("qaq",response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.e("qaq",error_msg);
            }
        });
    }

}
