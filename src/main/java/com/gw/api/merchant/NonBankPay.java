/*
 * Builds signed payment requests for a non-bank-card gateway, either as an auto-submitting HTML
 * form or as a GET URL, and checks signatures on incoming maps. Both builders read the same eight
 * p1–p8 fields and call hmacRequest, which joins them in a fixed order and signs the result. When
 * encryptType is "1" the signature is an MD5 digest keyed by merchantKey; otherwise it is an RSA
 * signature. verifyHmacRequest recomputes that value and compares it with the map's hmac entry.
 * The first certificate signing may load a private key from the stream into merchantKey, and later
 * calls reuse it.
 */
package com.gw.api.merchant;

import com.gw.api.merchant.utils.Context;
import com.gw.api.merchant.utils.RSAUtils;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 非银行卡网关的API
 *
 */
public class NonBankPay {

	private static final Log log = LogFactory.getLog(NonBankPay.class);

	/**
	 * 商户编号
	 */
	public String merchantNo = "";

	/**
	 * 商户签名秘钥
	 */
	public String merchantKey = "";

	/**
	 * Read only when merchantKey is empty at signing time; once a key has been loaded from it, the
	 * stream is no longer used.
	 */
	private InputStream in = null;
	
	/**
	 * 签名方式(1：MD5;其他:证书签名)
	 */
	private String encryptType = "";

	/**
	 * @param merchantNo 商户号
	 * @param in         证书文件流
	 */
	public NonBankPay(String merchantNo, String encryptType, InputStream in) {
		// merchantKey stays empty here, so the first certificate signing loads the key from the
		// stream.
		this.merchantNo = merchantNo;
		this.in = in;
		this.encryptType = encryptType;
	}

	/**
	 * @param merchantNo 商户号
	 * @param merchantKey MD5签名秘钥
	 */
	public NonBankPay(String merchantNo, String merchantKey, String encryptType) {
		// With any encryptType other than "1", the given merchantKey is passed straight to the RSA
		// signer instead of being loaded from a stream.
		this.merchantNo = merchantNo;
		this.merchantKey = merchantKey;
		this.encryptType = encryptType;
	}
	
	/**
	 * 组装支付请求表单 (POST模式)
	 * @param map = {p1_MerchantNo=商户编号;p2_OrderNo=订单号;p3_Amount=金额;p4_ProductType=产品类型;
	 *               p5_CardNo=卡号 ; p6_CardPwd=卡密码; p7_Mp=商户自定义信息; p8_CallbackUrl=回调地址}
	 * @return 返回自动提交的表单HTML
	 */
	public String buildPayUrlPost(Map<String, String> map) throws UnsupportedEncodingException{
						  
		String p1_MerchantNo   = map.get("p1_MerchantNo");
		String p2_OrderNo      = map.get("p2_OrderNo");
		String p3_Amount       =  map.get("p3_Amount");
		String p4_ProductType  =  map.get("p4_ProductType");
		String p5_CardNo       =  map.get("p5_CardNo");
		String p6_CardPwd      =  map.get("p6_CardPwd");
		String p7_Mp           =  map.get("p7_Mp");
		String p8_CallbackUrl  =  map.get("p8_CallbackUrl");
		
		String sb ="";
		sb += "<form name='toPay' action='" + Context.NON_BANK_PAY_URL
				+ "' method='POST'>" + "\r";
		
		// Values are HTML-escaped so a quote or angle bracket cannot end the single-quoted
		// attribute early.
		sb += "<input type='hidden' name='p1_MerchantNo' value='"
				+ escapeHtml(p1_MerchantNo)+ "'>" + "\r";

		sb += "<input type='hidden' name='p2_OrderNo' value='"
				+ escapeHtml(p2_OrderNo) + "'>" + "\r";
		sb += "<input type='hidden' name='p3_Amount' value='"
				+ escapeHtml(p3_Amount)+ "'>" + "\r";

		sb += "<input type='hidden' name='p4_ProductType' value='"
				+ escapeHtml(p4_ProductType)+ "'>" + "\r";
		sb += "<input type='hidden' name='p5_CardNo' value='"
				+ escapeHtml(p5_CardNo) + "'>" + "\r";
	
		sb += "<input type='hidden' name='p6_CardPwd' value='"
				+ escapeHtml(p6_CardPwd) + "'>" + "\r";

		// These two fields are URL-encoded rather than escaped, which also leaves no quote or
		// angle bracket in the attribute value.
		sb += "<input type='hidden' name='p7_Mp' value='"
				+ URLEncoder.encode(p7_Mp, "utf-8") + "'>" + "\r";

		sb += "<input type='hidden' name='p8_CallbackUrl' value='"
				+ URLEncoder.encode(p8_CallbackUrl, "utf-8") + "'>" + "\r";


		// The signature covers the raw map values, not the escaped or encoded text placed in the
		// form.
		sb += "<input type='hidden' name='hmac' value='"
				+ URLEncoder.encode(hmacRequest(map), "utf-8") + "'>" + "\r";

		sb += "</form>";
		// The script submits the form as soon as the browser parses it.
		sb += "<script>";
		sb += "document.forms['toPay'].submit();";
		sb += "</script>";

		return sb;
	}
	
	
	/**
	 * 组装支付请求URL(GET模式)
	 * @param map = {p1_MerchantNo=商户编号;p2_OrderNo=订单号;p3_Amount=金额;p4_ProductType=产品类型;
	 *               p5_CardNo=卡号 ; p6_CardPwd=卡密码; p7_Mp=商户自定义信息; p8_CallbackUrl=回调地址}
	 * @return 返回URL地址串
	 */
	public String buildPayUrlGet(Map<String, String> map) throws UnsupportedEncodingException {
		String p1_MerchantNo   = map.get("p1_MerchantNo");
		String p2_OrderNo      = map.get("p2_OrderNo");
		String p3_Amount       =  map.get("p3_Amount");
		String p4_ProductType  =  map.get("p4_ProductType");
		String p5_CardNo       =  map.get("p5_CardNo");
		String p6_CardPwd      =  map.get("p6_CardPwd");
		String p7_Mp           =  map.get("p7_Mp");
		String p8_CallbackUrl  =  map.get("p8_CallbackUrl");
		
		String sb  =Context.NON_BANK_PAY_URL;
		// Each value is UTF-8 URL-encoded so separators such as & or = inside a value cannot split
		// the query.
		sb += "?p1_MerchantNo="+URLEncoder.encode(p1_MerchantNo,"utf-8");
		sb += "&p2_OrderNo="+URLEncoder.encode(p2_OrderNo,"utf-8");
		sb += "&p3_Amount="+URLEncoder.encode(p3_Amount,"utf-8");
		sb += "&p4_ProductType="+URLEncoder.encode(p4_ProductType,"utf-8");
		sb += "&p5_CardNo="+URLEncoder.encode(p5_CardNo,"utf-8");
		sb += "&p6_CardPwd="+URLEncoder.encode(p6_CardPwd,"utf-8");
		sb += "&p7_Mp="+URLEncoder.encode(p7_Mp,"utf-8");
		sb += "&p8_CallbackUrl="+URLEncoder.encode(p8_CallbackUrl,"utf-8");
		sb += "&hmac="+URLEncoder.encode(hmacRequest(map),"utf-8");
		
		return sb;
	}

	/**
	 * 计算本订单的hmac的值
	 * @param map = {p1_MerchantNo=商户编号;p2_OrderNo=订单号;p3_Amount=金额;p4_ProductType=产品类型;
	 *               p5_CardNo=卡号 ; p6_CardPwd=卡密码; p7_Mp=商户自定义信息; p8_CallbackUrl=回调地址}
	 * @return hmac串,证书签名失败时为null
	 */
	public String hmacRequest(Map<String, String> map) {
		String p1_MerchantNo   = map.get("p1_MerchantNo");
		String p2_OrderNo      = map.get("p2_OrderNo");
		String p3_Amount       =  map.get("p3_Amount");
		String p4_ProductType  =  map.get("p4_ProductType");
		String p5_CardNo       =  map.get("p5_CardNo");
		String p6_CardPwd     =  map.get("p6_CardPwd");
		String p7_Mp           =  map.get("p7_Mp");
		String p8_CallbackUrl  =  map.get("p8_CallbackUrl");

		// Fields are joined without separators, and a missing field is appended as "null". For
		// example, "M1", "O9", "10.00", "1", "C", "P", "x", "h" gives "M1O910.001CPxh".
		StringBuffer sb = new StringBuffer();
		sb.append(p1_MerchantNo);
		sb.append(p2_OrderNo);
		sb.append(p3_Amount);
		sb.append(p4_ProductType);
		sb.append(p5_CardNo);
		sb.append(p6_CardPwd);
		sb.append(p7_Mp);
		sb.append(p8_CallbackUrl);

		//签名方式
		String result="";
		if("1".equals(encryptType)){//MD5签名
			// The key is appended after the joined fields, and the digest comes back as 32
			// lowercase hex characters.
			result = DigestUtils.md5Hex(sb.toString() + merchantKey);
		}else{//默认为证书签名
			try {
				if (merchantKey == null || merchantKey.length() == 0) {
					// Loads a PEM RSA private key from the stream and stores it in merchantKey, so
					// later calls skip the loading step.
					merchantKey = RSAUtils.getRSAPrivateKeyByFileSuffix(in, "PEM", null, "RSA");
				}
				result = RSAUtils.sign(sb.toString().getBytes("UTF-8"), merchantKey);
				log.info("==>证书签名hamc:" + result);
			} catch (Exception e) {
				// Any failure while loading or signing yields null instead of throwing, which
				// verifyHmacRequest treats as a failed check.
				result=null;
			} 
		}
				
		return result;
	}
	
    /**
     * 校验hmac的真实性
     * @param map
     * @return true校验成功 false校验失败
     */
	public Boolean verifyHmacRequest(Map<String, String> map) {
		// The map must carry the same eight fields as the original request, plus the received
		// hmac.
		String hamcCal = hmacRequest(map);
		String hamc = map.get("hmac");
		if (hamcCal == null || hamc == null) {
			return false;
		}
		// Both values are upper-cased, so a received MD5 hex string matches whatever its letter
		// case.
		hamcCal = hamcCal.toUpperCase();
		hamc = hamc.toUpperCase();
		// MessageDigest.isEqual compares the byte arrays in time that does not depend on where
		// they first differ.
		if(!MessageDigest.isEqual(hamc.getBytes(StandardCharsets.UTF_8), hamcCal.getBytes(StandardCharsets.UTF_8))){
			return false;
		}
		 return true;
	}

	/**
	 * Null passes through unchanged. & is replaced first, so the entities added by the later
	 * replacements are not escaped again.
	 */
	private static String escapeHtml(String s) {
		if (s == null) {
			return null;
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}
}
