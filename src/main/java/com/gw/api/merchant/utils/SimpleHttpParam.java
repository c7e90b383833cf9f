/*
 * Holds the URL, method and connect timeout that SimpleHttpUtils.httpRequest sends. The method
 * defaults to GET and the timeout to 0, which HttpURLConnection treats as no timeout.
 */
package com.gw.api.merchant.utils;

/**
 * 简单http请求参数
 */
public class SimpleHttpParam {
	// 请求URL完整路径(参数已拼在查询串里)
	private String url;
	// 请求方法 GET POST
	private String method = "GET";
	// 连接超时时间(毫秒)
	private int connectTimeout;

	public SimpleHttpParam(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}
}
