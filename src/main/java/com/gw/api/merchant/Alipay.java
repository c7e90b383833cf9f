/*
 * Builds a payment request for the gateway as an HTML form that submits itself to
 * Context.ALIPAY_API, with a signature field computed by hmacRequest. hmacRequest uses an MD5
 * digest with merchantKey when encryptType is "1", and an RSA signature otherwise. hmacResponse
 * and verifyHmacResponse check a gateway reply that is given as a map of value arrays, always with
 * MD5 and merchantKey. verifyHmacRequest recomputes the request signature to compare it with a
 * received one.
 */
package com.gw.api.merchant;

import com.gw.api.merchant.utils.Context;
import com.gw.api.merchant.utils.RSAUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 支付宝支付
 */
public class Alipay {
	private static final Log log=LogFactory.getLog(Alipay.class);
	public String merchantNo = "";//商户编号
	public String merchantKey = "";//密钥
	private InputStream in = null; //私钥输入流
	/**
	 * Only "1" selects MD5; every other value, the empty default included, signs requests with
	 * RSA.
	 */
	private String encryptType="";
	
	public Alipay(String merchantNo,String encryptType,InputStream in) {
		this.merchantNo = merchantNo;
		this.in  = in;
		this.encryptType = encryptType;
	}
	
	public Alipay(String merchantNo, String merchantKey,String encryptType) {
		this.merchantNo = merchantNo;
		this.merchantKey = merchantKey;
		this.encryptType = encryptType;
	}
	

	public String doPay(Map<String, String> order)throws HttpException, IOException {
		
		String p1_MerchantNo = order.get("p1_MerchantNo");
		String p2_OrderNo = order.get("p2_OrderNo");
		String p3_Amount = order.get("p3_Amount");
		String p4_Cur = order.get("p4_Cur");
		String p5_ProductName = order.get("p5_ProductName");
		String p6_Mp = order.get("p6_Mp");
		String p7_ReturnUrl = order.get("p7_ReturnUrl");
		String p8_NotifyUrl = order.get("p8_NotifyUrl");
		String p9_FrpCode = order.get("p9_FrpCode");
		String q1_MerchantBankCode = order.get("q1_MerchantBankCode");
		 
		String html = "";
		
		// The form fields carry the map values, each escaped or encoded for the markup, and the
		// elements are separated by carriage returns.
		html=html+"<form name='toPay1' action='"+Context.ALIPAY_API+"' method='POST'>"+'\r';
		html=html+"<input type='hidden' name='p1_MerchantNo' value='"+escapeHtml(p1_MerchantNo)+"'>"+'\r';
		html=html+"<input type='hidden' name='p2_OrderNo' value='"+escapeHtml(p2_OrderNo)+"'>"+'\r';
		html=html+"<input type='hidden' name='p3_Amount' value='"+escapeHtml(p3_Amount)+"'>"+'\r';
		html=html+"<input type='hidden' name='p4_Cur' value='"+escapeHtml(p4_Cur)+"'>"+'\r';
		// These four values are URL-encoded rather than HTML-escaped, so they must be present:
		// URLEncoder.encode throws NullPointerException on null. The encoded output holds no
		// quote, so it cannot break the attribute.
		html=html+"<input type='hidden' name='p5_ProductName' value='"+URLEncoder.encode(p5_ProductName,"utf-8")+"'>"+'\r';
		html=html+"<input type='hidden' name='p6_Mp' value='"+URLEncoder.encode(p6_Mp,"utf-8")+"'>"+'\r';
		html=html+"<input type='hidden' name='p7_ReturnUrl' value='"+URLEncoder.encode(p7_ReturnUrl,"utf-8")+"'>"+'\r';
		html=html+"<input type='hidden' name='p8_NotifyUrl' value='"+URLEncoder.encode(p8_NotifyUrl,"utf-8")+"'>"+'\r';
		html=html+"<input type='hidden' name='p9_FrpCode' value='"+escapeHtml(p9_FrpCode)+"'>"+'\r';
		html=html+"<input type='hidden' name='q1_MerchantBankCode' value='"+escapeHtml(q1_MerchantBankCode)+"'>"+'\r';
		// The signature is computed from the raw map values, not from the escaped or encoded text
		// placed in the form.
		html=html+"<input type='hidden' name='hmac' value='"+URLEncoder.encode(this.hmacRequest(order),"utf-8")+"'>"+'\r';
 
		// The script submits the form as soon as the returned page is rendered in a browser.
		html=html+"</form><script>document.forms['toPay1'].submit();</script>";
		
		return html;
	}

	/**
	 * Escapes the five characters that are special in HTML attributes and text, so "a'b" becomes
	 * "a&#39;b". String.valueOf turns null into the text "null" rather than failing.
	 */
	private static String escapeHtml(String value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '\'': sb.append("&#39;"); break;
				case '"': sb.append("&quot;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	
	public String hmacRequest(Map<String, String> order ){

		String p1_MerchantNo = order.get("p1_MerchantNo");
		String p2_OrderNo = order.get("p2_OrderNo");
		String p3_Amount = order.get("p3_Amount");
		String p4_Cur = order.get("p4_Cur");
		String p5_ProductName = order.get("p5_ProductName");
		String p6_Mp = order.get("p6_Mp");
		String p7_ReturnUrl = order.get("p7_ReturnUrl");
		String p8_NotifyUrl = order.get("p8_NotifyUrl");
		String p9_FrpCode = order.get("p9_FrpCode");
		String q1_MerchantBankCode = order.get("q1_MerchantBankCode");
		 
 
		StringBuffer hmacSafeStr = new StringBuffer();
		// The order of these appends defines the signed string and must match the gateway's; a
		// missing value is appended as the text "null".
		hmacSafeStr.append(p1_MerchantNo);
		hmacSafeStr.append(p2_OrderNo);
		hmacSafeStr.append(p3_Amount);
		hmacSafeStr.append(p4_Cur);
		hmacSafeStr.append(p5_ProductName);
		hmacSafeStr.append(p6_Mp);
		hmacSafeStr.append(p7_ReturnUrl);
		hmacSafeStr.append(p8_NotifyUrl);
		hmacSafeStr.append(p9_FrpCode);
		hmacSafeStr.append(q1_MerchantBankCode);

		if ("1".equals(encryptType)) {
			String reqHmac= DigestUtils.md5Hex(hmacSafeStr.toString() + this.merchantKey);
			return reqHmac;
		} else {
			try {
				// An empty or null merchantKey triggers loading the PEM private key from the
				// stream once; the result is kept in merchantKey for later calls.
				if (this.merchantKey == null || this.merchantKey.length() == 0) {
					this.merchantKey =RSAUtils.getRSAPrivateKeyByFileSuffix(this.in, "PEM", null, "RSA");
				}
				String hamc =RSAUtils.sign(hmacSafeStr.toString().getBytes("UTF-8"), this.merchantKey);
				log.info("==>证书签名hamc:"+hamc);
				return hamc;
			} catch (Exception e) {
				// A signing failure is rethrown unchecked, so doPay fails instead of emitting a
				// form without a signature.
				throw new IllegalStateException("RSA signing failed", e);
			} 
		} 
	}
	
	
	
	/**
	 * 返回参数数字签名RespHmac
	 * @param order
	 * @return
	 */
	public String hmacResponse(Map<String, String[]> order){
		
		// Each field is the first element of its array; a missing key throws NullPointerException.
		String r1_MerchantNo = order.get("r1_MerchantNo")[0];
		String r2_OrderNo = order.get("r2_OrderNo")[0];
		String r3_Amount = order.get("r3_Amount")[0];
		String r4_Cur = order.get("r4_Cur")[0];
		String r5_Mp = order.get("r5_Mp")[0];
		
		String r6_Status = order.get("r6_Status")[0];
		String r7_TrxNo = order.get("r7_TrxNo")[0];
		String r8_BankOrderNo = order.get("r8_BankOrderNo")[0];
		String r9_BankTrxNo = order.get("r9_BankTrxNo")[0];
		String ra_PayTime = order.get("ra_PayTime")[0];
		
		String rb_DealTime = order.get("rb_DealTime")[0];  
		String rc_BankCode = order.get("rc_BankCode")[0];  
        
        
        StringBuffer safeStr = new StringBuffer();
        safeStr.append(r1_MerchantNo);
        safeStr.append(r2_OrderNo);
        safeStr.append(r3_Amount);
        safeStr.append(r4_Cur);
        
        //需要对URL敏感字段进行URLencode解码
		try {
			// r5_Mp is URL-decoded before hashing, so the digest covers the decoded text, for
			// example "a b" for "a%20b".
			safeStr.append(URLDecoder.decode(r5_Mp, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		safeStr.append(r6_Status);
		safeStr.append(r7_TrxNo);
		safeStr.append(r8_BankOrderNo);
		safeStr.append(r9_BankTrxNo);

		//需要对URL敏感字段进行URLencode解码
		try {
			// Both time fields are decoded the same way before they are appended.
			safeStr.append(URLDecoder.decode(ra_PayTime, "UTF-8"));
			safeStr.append(URLDecoder.decode(rb_DealTime, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
 
		safeStr.append(rc_BankCode);

        
        // The reply digest is always MD5 with merchantKey, whatever encryptType is.
        String reqHmac= DigestUtils.md5Hex(safeStr.toString() + this.merchantKey);
		
		return reqHmac;
	}

	/**
	 * 前端请求收到后的校验REQHmac
	 * @return
	 */
	public Boolean verifyHmacRequest(Map<String, String> order){
		
		// The comparison ignores case; the map must hold an "hmac" entry.
		String reHamc = this.hmacRequest(order).toUpperCase();
		if(order.get("hmac").toUpperCase().equals(reHamc)){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * 校验后端返回数据的RespHmac
	 * @return
	 */
	public Boolean verifyHmacResponse(Map<String, String[]> order){
		if (!"1".equals(encryptType)) {// an RSA instance holds no key that the gateway signs its replies with
			return false;
		}
		
		// The received value is uppercased too, so lowercase MD5 hex from hmacResponse matches
		// either case.
		String reSignature = hmacResponse(order).toUpperCase();
		
        if(order.get("hmac")[0].toUpperCase().equals(reSignature)){
        	return true;
		}else{
			return false;
		}
	}
	
}
