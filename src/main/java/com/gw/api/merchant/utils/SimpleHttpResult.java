/*
 * Read-only pair of the HTTP status code and the decoded reply body; the body is null when the
 * connection gave no stream.
 */
package com.gw.api.merchant.utils;

/**
 * 简单http请求结果
 */
public class SimpleHttpResult {
	// http状态码
	private int statusCode;
	// 返回内容
	private String content;

	public SimpleHttpResult(int statusCode, String content) {
		this.statusCode = statusCode;
		this.content = content;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getContent() {
		return content;
	}
}
