package com.gw.api.merchant.utils;

import java.io.IOException;
import java.io.InputStream;

public interface HttpResponseCallBack {
	/**
	 * 处理Http请求返回的流
	 * @param inputStream
	 * @throws IOException 
	 */
	void processResponse(InputStream inputStream) throws IOException;
}
