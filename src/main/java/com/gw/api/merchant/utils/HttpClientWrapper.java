package com.gw.api.merchant.utils;

import java.io.IOException;
import java.util.Map;

import org.apache.commons.httpclient.Cookie;
import org.apache.commons.httpclient.HttpException;

public interface HttpClientWrapper {
	/**
	 * 封装http请求
	 * @param requestMethod
	 *            请求方法 GET POST
	 * @param strUrl
	 *            请求URL完整路径
	 * @param params
	 *            请求参数
	 * @param charset
	 *            字符编码
	 * @return 处理结果
	 * @throws HttpException
	 * @throws IOException
	 */
	public abstract String doRequest(MethodType requestMethod, String strUrl,
			Map<String, String> params, String charset) throws HttpException,
			IOException;

	/**
	 * 封装http请求
	 * @param requestMethod
	 * @param strUrl
	 * @param postData POST方式发送的数据
	 * @return 处理结果
	 * @throws HttpException
	 * @throws IOException
	 */
	String doRequest(MethodType requestMethod, String strUrl, String postData)
			throws HttpException, IOException;

	/**
	 * 封装http请求, 返回结果为流内容
	 * @param webPage
	 * @param requestMethod
	 *            请求方法 GET POST
	 * @param strUrl
	 *            请求URL完整路径
	 * @param postData
	 *            POST方式发送的数据
	 * @throws HttpException
	 * @throws IOException
	 */
	void doRequest(HttpResponseCallBack webPage, MethodType requestMethod,
			String strUrl, String postData) throws HttpException, IOException;

	/**
	 * 封装http请求
	 * @param webPage 接收流的方法
	 * @param requestMethod
	 *            请求方法 GET POST
	 * @param strUrl
	 *            请求URL完整路径
	 * @param params
	 *            请求参数
	 * @param charset
	 *            字符编码
	 * @throws HttpException
	 * @throws IOException
	 */
	void doRequest(HttpResponseCallBack webPage, MethodType requestMethod,
			String strUrl, Map<String, String> params, String charset)
			throws HttpException, IOException;

	/**
	 * 添加httpHeader
	 * @param headers
	 */
	public abstract void addHttpHeader(Map<String, String> headers);

	/**
	 * 添加Cookie
	 * @param cookies
	 */
	void addCookies(Cookie[] cookies);

	/**
	 * 添加Cookie
	 * @param cookie
	 */
	public abstract void addCookie(Cookie cookie);

	/**
	 * 清除Cookie
	 */
	public abstract void clearCookie();
}
