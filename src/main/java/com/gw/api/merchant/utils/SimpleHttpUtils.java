/*
 * Sends HTTP requests over HttpURLConnection and reads each reply as UTF-8 text. httpRequest sends
 * the URL of a SimpleHttpParam with no body, while httpPost joins a map into a form body and sends
 * it as POST. Both go through execute, which opens, writes, reads and then disconnects in its
 * finally block. httpRequest passes an IOException on to its caller, whereas httpPost prints it
 * and returns null.
 */
package com.gw.api.merchant.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 简单http请求工具(java.net.HttpURLConnection)
 */
public class SimpleHttpUtils {

	private static final String CHARSET = "UTF-8";

	/**
	 * 按参数发送请求, 参数已拼在URL里, 请求体为空
	 * @param param
	 * @return 状态码和返回内容
	 * @throws IOException
	 */
	public static SimpleHttpResult httpRequest(SimpleHttpParam param) throws IOException {
		return execute(param.getUrl(), param.getMethod(), param.getConnectTimeout(), null);
	}

	/**
	 * POST表单, 参数值按调用方给的原样发送(需要编码的值由调用方先做URLEncoder)
	 * @param url
	 * @param params
	 * @return 返回内容, 状态码不是200或请求失败时为null
	 */
	public static String httpPost(String url, Map<String, String> params) {
		StringBuilder body = new StringBuilder();
		// Keys and values are joined as-is in the map's iteration order, so {a=1, b=2} gives
		// a=1&b=2.
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(entry.getKey()).append('=').append(entry.getValue());
		}
		try {
			SimpleHttpResult result = execute(url, "POST", 0, body.toString());
			if (result.getStatusCode() == 200) {
				return result.getContent();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	private static SimpleHttpResult execute(String url, String method, int connectTimeout, String postData) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod(method);
			conn.setConnectTimeout(connectTimeout);
			conn.setUseCaches(false);
			if (postData != null) {
				byte[] data = postData.getBytes(CHARSET);
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + CHARSET);
				// Content-Length comes from the UTF-8 byte count rather than the char count, so
				// multi-byte text is sized correctly.
				conn.setFixedLengthStreamingMode(data.length);
				OutputStream out = conn.getOutputStream();
				out.write(data);
				out.close();
			}
			int statusCode = conn.getResponseCode();
			// Status 400 and above reads the error stream, which can be null; in that case content
			// stays null.
			InputStream in = statusCode >= 400 ? conn.getErrorStream() : conn.getInputStream();
			String content = null;
			if (in != null) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int count;
				while ((count = in.read(buffer)) != -1) {
					bytes.write(buffer, 0, count);
				}
				in.close();
				content = new String(bytes.toByteArray(), CHARSET);
			}
			return new SimpleHttpResult(statusCode, content);
		} finally {
			conn.disconnect();
		}
	}
}
