/*
 * Fetches the orders for the user id stored under userID and one info value, and flattens them
 * into one list item per product. getSampleData posts the credentials, that user id and info to
 * the myorder_select_json endpoint, then returns the list right away while the response callback
 * fills it later. Each order in the response's list is paired with each entry of its pro_list, so
 * every item repeats its order's fields alongside one product's fields.
 */
package com.prilavan.merroData;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.model.OrderListItemBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSever {
    // 返回的集合在请求回调中异步填充，方法返回时可能仍为空
    public static List<OrderListItemBean> getSampleData(Context context, final int info) {

        final List<OrderListItemBean> listItemBeen = new ArrayList<>();
        final Map<String, String> map = new HashMap<>();
        map.put("key_id", Constant.KEY_ID);
        map.put("key_secret", Constant.KEY_SECRET);
        // Falls back to an empty buyer id when no userID is stored.
        map.put("myorder_info.buyer_uid", SPUtils.getString(context, "userID", ""));
        map.put("info", String.valueOf(info));
        MyOkHttp.get().post(context, ConstantsUtils.BaseURL + "myorder_select_json.html",
                map, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        JSONObject jsonObject = JSON.parseObject(response
                                .toString());
                        // Only a key of "0" counts as success; any other key, a missing or empty
                        // list, or a call to onFailure leaves the returned list with nothing
                        // added.
                        if (jsonObject != null
                                && "0".equals(jsonObject
                                .getString("key"))) {
                            JSONArray jsonArray = jsonObject
                                    .getJSONArray("list");
                            if (jsonArray != null && jsonArray.size() > 0) {

                                for (Object object : jsonArray) {

                                    JSONObject object1 = (JSONObject) object;
                                    JSONArray array = object1
                                            .getJSONArray("pro_list");
                                    // One item per product: an order whose pro_list has three
                                    // entries adds three items, each carrying the same zid,
                                    // quantity, pay_price, transport_costs and status fields.
                                    for (Object array_pro : array) {
                                        JSONObject array1 = (JSONObject) array_pro;
                                        OrderListItemBean itemBean = new OrderListItemBean();
                                        // String.valueOf turns a missing field into the text
                                        // "null" rather than a null reference.
                                        itemBean.setOrder_id(String.valueOf(object1.get("zid")));//订单ID
                                        itemBean.setOrder_cnt(String.valueOf(object1.get("quantity")));//订单的总数量
                                        itemBean.setOrder_money(String.valueOf(object1.get("pay_price")));//实际支付
                                        itemBean.setOrder_type(String.valueOf(object1.get("order_status_value")));//订单的状态
                                        itemBean.setYungei(String.valueOf(object1.get("transport_costs")));
                                        itemBean.setOrder_type_code(String.valueOf(object1.get("order_status_code")));
                                        itemBean.setProduct_title(String.valueOf(array1.get("product_title")));//订单产品描述
                                        itemBean.setProduct_img(String.valueOf(array1.get("img")));//订单产品的照片
                                        itemBean.setProduct_cnt(String.valueOf(array1.get("quantity")));//订单内商品数量
                                        itemBean.setProduct_price(String.valueOf(array1.get("unit_price")));//订单内的商品的单价
                                        listItemBeen.add(itemBean);
                                    }

                                }

                            }

                        }

                    }


                    @Override
                    public void onFailure(int statusCode, String error) {
                    }
                });
        return listItemBeen;
    }
}
