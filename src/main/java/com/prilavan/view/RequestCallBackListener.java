package com.prilavan.view;

/**
 * Reports a request outcome: success receives the result string, failure receives a string.
 */
public interface RequestCallBackListener {
    /**
     * 返回数据成功
     *
     * @param result
     */
    void success(String result);

    /**
     * 返回数据失败
     *
     * @param str
     */
    void failure(String str);
}
