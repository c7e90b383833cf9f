/*
 * Holds the app id, payment id and the key_id/key_secret pair that request code sends with its
 * requests.
 */
package com.prilavan.merroData;

/** 
*  
*  功能：项目常量配置接口 
* 
*/
public interface Constant {

	/** app_id */
	
	public static final String APPID = "YOUR_WECHAT_APP_ID";

	public static final String PAYID = "YOUR_PAY_ID";


	/**
	 * 接口请求使用的 key_secret 与 key_id
	 */

	public static final String KEY_SECRET = "YOUR_KEY_SECRET";
	public static final String KEY_ID = "YOUR_KEY_ID";

}
