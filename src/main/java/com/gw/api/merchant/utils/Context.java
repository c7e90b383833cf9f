/*
 * Loads gateway endpoint addresses from the classpath resource bundle named "system" into public
 * static fields, the first time the class is initialized. The static block reads every key into a
 * map through ResourceUtils and copies each listed key into the field of the same name. A key
 * missing from the bundle leaves its field null. Callers read the fields directly; for example,
 * UploadExpress uses UPLOADEXPRESS_URL as the base for its query string.
 */
package com.gw.api.merchant.utils;

import java.util.Map;

public class Context {

	static {
		// If no "system" bundle exists, ResourceBundle throws MissingResourceException here and
		// class initialization fails, so every later use of Context fails as well.
		Map<String, String> systemMap = ResourceUtils.getResource("system")
				.getMap();
		ORDERQUERY_URL = systemMap.get("ORDERQUERY_URL");
		REFUND_URL = systemMap.get("REFUND_URL");
		PAY_URL = systemMap.get("PAY_URL");
		CROSSBORDER_PAY_URL = systemMap.get("CROSSBORDER_PAY_URL");
		RETURN_URL = systemMap.get("RETURN_URL");
		NOTIFY_URL = systemMap.get("NOTIFY_URL");
		RECHARGE_URL = systemMap.get("RECHARGE_URL");
		UPLOADEXPRESS_URL = systemMap.get("UPLOADEXPRESS_URL");
		PROXYPAY_URL = systemMap.get("PROXYPAY_URL");
		PROXYPAYQUERY_URL = systemMap.get("PROXYPAYQUERY_URL");
		NON_BANK_PAY_URL = systemMap.get("NON_BANK_PAY_URL");
		NON_BANK_ORDERQUERY_URL = systemMap.get("NON_BANK_ORDERQUERY_URL");
		BALANCE_PAY_ORDERQUERY_URL = systemMap.get("BALANCE_PAY_ORDERQUERY_URL");
		AUTH_URL = systemMap.get("AUTH_URL");
		WEIXIN_API = systemMap.get("WEIXIN_API");
		ALIPAY_API = systemMap.get("ALIPAY_API");
		ALIPAY_H5_API = systemMap.get("ALIPAY_H5_API");
		WAP_API = systemMap.get("WAP_API");
		ACCOUNTQUERY_URL = systemMap.get("ACCOUNTQUERY_URL");	
		PROXYPAYNEW_URL = systemMap.get("PROXYPAYNEW_URL");
		REFUNDQUERY_URL = systemMap.get("REFUNDQUERY_URL");
		CUSTOM_SEND_URL = systemMap.get("CUSTOM_SEND_URL");
		CUSTOM_QUERY_URL = systemMap.get("CUSTOM_QUERY_URL");
		NOCARD_PAY_URL = systemMap.get("NOCARD_PAY_URL");
		REGISTER_MEMBER_URL = systemMap.get("REGISTER_MEMBER_URL");
		PURSE_PAY_URL = systemMap.get("PURSE_PAY_URL");
		UNI_PAY_URL = systemMap.get("UNI_PAY_URL");
		FAST_PAY_URL = systemMap.get("FAST_PAY_URL");
	}

	// 订单查询api
	public static String ORDERQUERY_URL;
	// 订单退款api
	public static String REFUND_URL;
	// 支付api
	public static String PAY_URL;
	// 跨境支付api
	public static String CROSSBORDER_PAY_URL;
	// 页面通知api
	public static String RETURN_URL;
	// 服务器异步通知获取api
	public static String NOTIFY_URL;
	// 充值下单api
	public static String RECHARGE_URL;
	// 上传运单号api
	public static String UPLOADEXPRESS_URL;
	// 代付api
	public static String PROXYPAY_URL;
	// 代付查询api
	public static String PROXYPAYQUERY_URL;
	// 网银支付api
	public static String NON_BANK_PAY_URL;
	// 网银订单查詢api
	public static String NON_BANK_ORDERQUERY_URL;
	// 余额支付订单查询api
	public static String BALANCE_PAY_ORDERQUERY_URL;
	// 认证api
	public static String AUTH_URL;
	// 微信api
	public static String WEIXIN_API;
	// 支付宝api
	public static String ALIPAY_API;
	// 支付宝H5api
	public static String ALIPAY_H5_API;
	// WAP api
	public static String WAP_API;
	
	// 账户查询api
	public static String ACCOUNTQUERY_URL;
	
	/**
	 * Filled from the PROXYPAYNEW_URL key. These fields have no initializer, because one written
	 * here would run after the static block above and overwrite the loaded value.
	 */
	public static String PROXYPAYNEW_URL;
	// 退款查询api
	public static String REFUNDQUERY_URL;
	// 报关发送
	public static String CUSTOM_SEND_URL;
	//报关查询
	public static String CUSTOM_QUERY_URL;
	//无卡支付
	public static String NOCARD_PAY_URL;
	//会员注册
	public static String REGISTER_MEMBER_URL;
	//钱包支付
	public static String PURSE_PAY_URL;
	
	/**
	 * Filled from the UNI_PAY_URL key of the "system" bundle.
	 */
	public static String UNI_PAY_URL;
	//快捷支付
	public static String FAST_PAY_URL;
}
