/*
 * Builds and sends signed unified payment requests and checks payment reply signatures. Request
 * signing reads eighteen fields, p0 to p9 and then q1 to q8, maps null to empty through format and
 * joins them. When encryptType is "1" it MD5-hashes that string plus merchantKey; otherwise it
 * RSA-signs it with a private key read once from the stream into privateKey. buildPayUrlPost
 * stores the signature in the caller's map and posts the map to the unified pay URL, while
 * buildPayUrlGet returns a URL with the same eighteen fields and the signature in its query.
 * hmacResponse MD5-hashes twelve reply fields with merchantKey.
 */
package com.gw.api.merchant;

import com.gw.api.merchant.utils.Context;
import com.gw.api.merchant.utils.RSAUtils;
import com.gw.api.merchant.utils.SimpleHttpUtils;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UniPay  {
	private static final Log log = LogFactory.getLog(UniPay.class);

	public String merchantNo = "";
	public String merchantKey = "";
	private InputStream in = null;
	private String encryptType = "";
	/**
	 * Cache for the RSA key text, kept apart from merchantKey so RSA use never overwrites the MD5
	 * secret; null means the key is not yet loaded.
	 */
	private String privateKey = null;

	/**
	 * 统一支付请求
	 */
	public UniPay(String merchantNo,String encryptType, InputStream in) {
		this.merchantNo = merchantNo;
		this.in = in;
		this.encryptType = encryptType;
	}
	
	public UniPay(String merchantNo,String merchantKey, String encryptType) {
		this.merchantNo = merchantNo;
		this.merchantKey = merchantKey;
		this.encryptType = encryptType;
	}

	/**
	 * Leaves every field at its default; encryptType is empty, so signing takes the RSA branch.
	 */
	public UniPay(Map<String, Object> buildPara) {
		
	}

	/**
	 * Writes hmac into the caller's map, changing it, and uses the one-argument URLEncoder.encode,
	 * which uses the platform default charset. hmac is not one of the signed fields, so an hmac
	 * entry already in the map does not change the signature.
	 */
	public String buildPayUrlPost(Map<String, String> params) throws UnsupportedEncodingException
	{
		//如果有中文，请做相应的 URLEncoder
		params.put("hmac", URLEncoder.encode(hmacRequest(params)));
		// The text returned by httpPost is logged and returned as is.
		String resultStr = SimpleHttpUtils.httpPost(Context.UNI_PAY_URL,params);
		log.info(resultStr);
		return resultStr;
		
	
	}

	public String buildPayUrlGet(Map<String, String> params)throws UnsupportedEncodingException
	{
		// 与 hmacRequest 签名的字段一致
		String payUrlPara = Context.UNI_PAY_URL +"?p0_Version="+ URLEncoder.encode(format(params.get("p0_Version")),"utf-8");
		// Every value passes through format before encoding, so a missing field becomes an empty
		// parameter, matching the empty string used for it when signing.
		payUrlPara += "&p1_MerchantNo="+URLEncoder.encode(format(params.get("p1_MerchantNo")),"utf-8");
		payUrlPara += "&p2_OrderNo="+URLEncoder.encode(format(params.get("p2_OrderNo")),"utf-8");
		payUrlPara += "&p3_Amount="+URLEncoder.encode(format(params.get("p3_Amount")),"utf-8");
		payUrlPara += "&p4_Cur="+URLEncoder.encode(format(params.get("p4_Cur")),"utf-8");
		payUrlPara += "&p5_ProductName="+URLEncoder.encode(format(params.get("p5_ProductName")),"utf-8");
		payUrlPara += "&p6_ProductDesc="+URLEncoder.encode(format(params.get("p6_ProductDesc")),"utf-8");
		payUrlPara += "&p7_Mp="+URLEncoder.encode(format(params.get("p7_Mp")),"utf-8");
		payUrlPara += "&p8_ReturnUrl="+URLEncoder.encode(format(params.get("p8_ReturnUrl")),"utf-8");
		payUrlPara += "&p9_NotifyUrl="+URLEncoder.encode(format(params.get("p9_NotifyUrl")),"utf-8");
		payUrlPara += "&q1_FrpCode="+URLEncoder.encode(format(params.get("q1_FrpCode")),"utf-8");
		payUrlPara += "&q2_MerchantBankCode="+URLEncoder.encode(format(params.get("q2_MerchantBankCode")),"utf-8");
		payUrlPara += "&q3_SubMerchantNo="+URLEncoder.encode(format(params.get("q3_SubMerchantNo")),"utf-8");
		payUrlPara += "&q4_ShowPic="+URLEncoder.encode(format(params.get("q4_ShowPic")),"utf-8");
		payUrlPara += "&q5_OpenId="+URLEncoder.encode(format(params.get("q5_OpenId")),"utf-8");
		payUrlPara += "&q6_AuthCode="+URLEncoder.encode(format(params.get("q6_AuthCode")),"utf-8");
		payUrlPara += "&q7_AppId="+URLEncoder.encode(format(params.get("q7_AppId")),"utf-8");
		payUrlPara += "&q8_TerminalNo="+URLEncoder.encode(format(params.get("q8_TerminalNo")),"utf-8");
		// The signature covers exactly the eighteen fields placed in the query above, in the same
		// order.
		payUrlPara += "&hmac=" + URLEncoder.encode(hmacRequest(params),"utf-8");

		return payUrlPara;
	}

	public String hmacRequest(Map<String, String> params) {

		String p0_Version = format(params.get("p0_Version"));
		String p1_MerchantNo = format(params.get("p1_MerchantNo"));//请求发送的商户编号
		String p2_OrderNo = format(params.get("p2_OrderNo"));//商户产生的订单号
		String p3_Amount = format(params.get("p3_Amount"));//付款金额
		String p4_Cur = format(params.get("p4_Cur"));//币种
		String p5_ProductName = format(params.get("p5_ProductName"));//商品名称
		String p6_ProductDesc = format(params.get("p6_ProductDesc"));//商品描述
		String p7_Mp = format(params.get("p7_Mp"));//商户扩展信息
		String p8_ReturnUrl = format(params.get("p8_ReturnUrl"));//支付完成后的跳转地址
		String p9_NotifyUrl = format(params.get("p9_NotifyUrl"));//支付完成后的通知地址
		String q1_FrpCode = format(params.get("q1_FrpCode"));
		String q2_MerchantBankCode = format(params.get("q2_MerchantBankCode"));
		String q3_SubMerchantNo = format(params.get("q3_SubMerchantNo"));
		String q4_ShowPic = format(params.get("q4_ShowPic"));
		String q5_OpenId = format(params.get("q5_OpenId"));
		String q6_AuthCode = format(params.get("q6_AuthCode"));
		String q7_AppId = format(params.get("q7_AppId"));
		String q8_TerminalNo = format(params.get("q8_TerminalNo"));
		
		StringBuffer sbOld = new StringBuffer();
		// For example, in MD5 mode with only p0 "1.0", p1 "M1", p2 "O1" and p3 "0.01" set and key
		// "k", the other fourteen fields become "" and the digest is md5Hex("1.0M1O10.01k").
		sbOld.append(p0_Version);
		sbOld.append(p1_MerchantNo);
		sbOld.append(p2_OrderNo);
		sbOld.append(p3_Amount);
		sbOld.append(p4_Cur);
		sbOld.append(p5_ProductName);
		sbOld.append(p6_ProductDesc);
		sbOld.append(p7_Mp);
		sbOld.append(p8_ReturnUrl);
		sbOld.append(p9_NotifyUrl);
		sbOld.append(q1_FrpCode);
		sbOld.append(q2_MerchantBankCode);
		sbOld.append(q3_SubMerchantNo);
		sbOld.append(q4_ShowPic);
		sbOld.append(q5_OpenId);
		sbOld.append(q6_AuthCode);
		sbOld.append(q7_AppId);
		sbOld.append(q8_TerminalNo);
		
		// Logs the whole signing string, including amounts and URLs.
		log.info("signStr="+sbOld);
		if ("1".equals(encryptType)) {//MD5
			return DigestUtils.md5Hex(sbOld.toString() + merchantKey);
		}else{//数字签名
			try{
				 // The key is loaded on the first RSA call; later calls reuse privateKey and never
				 // read the stream again.
				 if (privateKey == null) {
					 privateKey = RSAUtils.getRSAPrivateKeyByFileSuffix(in,"PEM",null,"RSA");
				 }
				 String sign = RSAUtils.sign(sbOld.toString().getBytes("UTF-8"), privateKey);
				 log.info("==>证书签名hamc:"+sign);
				return sign;
			}catch (Exception e) {
				log.error("证书签名失败", e);
				throw new IllegalStateException("证书签名失败", e);
			}
		}
	}

	public String hmacResponse(Map<String, String> params) {

		String r1_MerchantNo = params.get("r1_MerchantNo");// 请求发送的商户编号
		String r2_OrderNo = params.get("r2_OrderNo");// 商户订单号
		String r3_Amount = params.get("r3_Amount");// 付款金额
		String r4_Cur = params.get("r4_Cur");//币种
		String r5_Mp = params.get("r5_Mp");//商户扩展信息
		String r6_Status = params.get("r6_Status");//订单支付状态
		String r7_TrxNo = params.get("r7_TrxNo");//交易流水号
		String r8_BankOrderNo = params.get("r8_BankOrderNo");//银行订单号
		String r9_BankTrxNo = params.get("r9_BankTrxNo");//银行交易流水号
		String ra_PayTime = params.get("ra_PayTime");//支付完成时间
		String rb_DealTime = params.get("rb_DealTime");//订单完成时间
		String rc_BankCode = params.get("rc_BankCode");//银行代码

		StringBuffer sbOld = new StringBuffer();
		// Unlike hmacRequest, reply values are read without format, so a missing field adds "null"
		// to the string rather than nothing.
		sbOld.append(r1_MerchantNo);
		sbOld.append(r2_OrderNo);
		sbOld.append(r3_Amount);
		sbOld.append(r4_Cur);
		sbOld.append(r5_Mp);
		sbOld.append(r6_Status);
		sbOld.append(r7_TrxNo);
		sbOld.append(r8_BankOrderNo);
		sbOld.append(r9_BankTrxNo);
		sbOld.append(ra_PayTime);
		sbOld.append(rb_DealTime);
		sbOld.append(rc_BankCode);
		
		return DigestUtils.md5Hex(sbOld.toString() + merchantKey);
	
		
	}
public Boolean verifyHmacRequest( Map<String, String> params ) {
		String mac = hmacRequest(params).toUpperCase();

		// The hmac entry is required, and the comparison ignores hex letter case.
		if (MessageDigest.isEqual(params.get("hmac").toUpperCase().getBytes(Charset.forName("UTF-8")), mac.getBytes(Charset.forName("UTF-8"))))
			return true;
		else
			return false;
	}

	public Boolean verifyHmacResponse( Map<String, String> params ) {
		if (!"1".equals(encryptType)) {// an RSA instance holds no key that the gateway signs its replies with
			return false;
		}
		String mac = hmacResponse(params).toUpperCase();
		
		if (MessageDigest.isEqual(params.get("hmac").toUpperCase().getBytes(Charset.forName("UTF-8")), mac.getBytes(Charset.forName("UTF-8"))))
			return true;
		else
			return false;
	}
	/**
	 * Turns null into the empty string and any other value into its toString result.
	 */
	private String format(Object object)
	{
		return object == null ? "" : object.toString();
	}

}
