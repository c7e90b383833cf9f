/*
 * Callback interface through which a cart component is told to refresh with a message, receive a
 * product list, receive a string through getJF, and apply a product's count and state change.
 */
package com.prilavan.view;

import com.prilavan.model.SongyaoCartListBean;

import java.util.List;

/**
 * 创建一个回调，当更新的时候能够调用
 */

public interface AddCallBackListener {
    void refresh(String msg);
    void setdata(List<SongyaoCartListBean.ShopcartListBean.ProductBean> list);
    void getJF(String jf);
    /*修改数量或状态*/
    void updateProduct(String productid, String count, String state, double jf);
}
