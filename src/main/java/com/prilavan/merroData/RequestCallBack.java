/*
 * Reports a request's outcome: parsed order list on success, exception on failure.
 */
package com.prilavan.merroData;

import com.prilavan.model.OrderListItemBean;

import java.util.List;

/**
 * 网络请求的回调，传递返回结果
 */

public interface RequestCallBack {
    void success(List<OrderListItemBean> orders);
    void fail(Exception e);
}
