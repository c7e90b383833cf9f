/*
 * Builds a balance payment request as an HTML form that submits itself to
 * Context.CROSSBORDER_PAY_URL. The form carries twelve order fields and a signature made by
 * hmacRequest. The signature is an MD5 digest of the concatenated raw values plus merchantKey when
 * encryptType is "1", and an RSA signature otherwise. The RSA key comes from the constructor's
 * string or is loaded from the PEM stream on first use.
 */
package com.gw.api.merchant;

import com.gw.api.merchant.utils.Context;
import com.gw.api.merchant.utils.RSAUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 余额支付
 */
public class BalancePay {
	private static final Log log=LogFactory.getLog(BalancePay.class);
	public String merchantNo = "";//商户编号
	public String merchantKey = "";//密钥
	private InputStream in = null;//私钥输入流
	/**
	 * "1" means MD5; any other value, including the empty default, means RSA.
	 */
	private String encryptType="";//验签方式
	
	public BalancePay(String merchantNo,String encryptType, InputStream in) {
		this.merchantNo = merchantNo;
		this.in = in;
		this.encryptType = encryptType;
	}
	
	public BalancePay(String merchantNo, String merchantKey,String encryptType) {
		this.merchantNo = merchantNo;
		this.merchantKey = merchantKey;
		this.encryptType = encryptType;
	}

	/**
	 * 请求支付
	 * @param order
	 * @return
	 * @throws HttpException
	 * @throws IOException
	 */
	public String doPay(Map<String, String> order)throws HttpException, IOException {
		
		String p1_MerchantNo = order.get("p1_MerchantNo");
		String p2_OrderNo = order.get("p2_OrderNo");
		String p3_Amount = order.get("p3_Amount");
		String p4_Cur = order.get("p4_Cur");
		String p5_ProductName = order.get("p5_ProductName");
		String p6_NotifyUrl = order.get("p6_NotifyUrl");
		String p7_CustomsNo = order.get("p7_CustomsNo");
		String p8_PayerName = order.get("p8_PayerName");
		String p9_PayerIdNo = order.get("p9_PayerIdNo");
		String p10_PayerPhone = order.get("p10_PayerPhone");
		String p11_TmallCode = order.get("p11_TmallCode");
		String p12_TmallName = order.get("p12_TmallName");
		 
		String html = "";
		
		// The form fields carry the map values, escaped or encoded for HTML.
		html=html+"<form name='toPay' action='"+Context.CROSSBORDER_PAY_URL+"' method='POST'>"+'\r';
		html=html+"<input type='hidden' name='p1_MerchantNo' value='"+escapeHtml(p1_MerchantNo)+"'>"+'\r';
		html=html+"<input type='hidden' name='p2_OrderNo' value='"+escapeHtml(p2_OrderNo)+"'>"+'\r';
		html=html+"<input type='hidden' name='p3_Amount' value='"+escapeHtml(p3_Amount)+"'>"+'\r';
		html=html+"<input type='hidden' name='p4_Cur' value='"+escapeHtml(p4_Cur)+"'>"+'\r';
		// URLEncoder.encode throws NullPointerException on null, so every field from
		// p5_ProductName to p12_TmallName must be present in the map.
		html=html+"<input type='hidden' name='p5_ProductName' value='"+URLEncoder.encode(p5_ProductName,"utf-8")+"'>"+'\r';
		html=html+"<input type='hidden' name='p6_NotifyUrl' value='"+URLEncoder.encode(p6_NotifyUrl,"utf-8")+"'>"+'\r';
		html=html+"<input type='hidden' name='p7_CustomsNo' value='"+URLEncoder.encode(p7_CustomsNo,"utf-8")+"'>"+'\r';
		html=html+"<input type='hidden' name='p8_PayerName' value='"+URLEncoder.encode(p8_PayerName,"utf-8")+"'>"+'\r';
		html=html+"<input type='hidden' name='p9_PayerIdNo' value='"+URLEncoder.encode(p9_PayerIdNo,"utf-8")+"'>"+'\r';
		html=html+"<input type='hidden' name='p10_PayerPhone' value='"+URLEncoder.encode(p10_PayerPhone,"utf-8")+"'>"+'\r';
		html=html+"<input type='hidden' name='p11_TmallCode' value='"+URLEncoder.encode(p11_TmallCode,"utf-8")+"'>"+'\r';
		html=html+"<input type='hidden' name='p12_TmallName' value='"+URLEncoder.encode(p12_TmallName, "utf-8")+"'>"+'\r';
		// The signature covers the raw map values, not the encoded text in the form, and it is
		// URL-encoded to keep it inside the attribute.
		html=html+"<input type='hidden' name='hmac' value='"+URLEncoder.encode(this.hmacRequest(order),"utf-8")+"'>"+'\r';
	
 		// The inline script posts the form as soon as the browser renders the returned page.
 		html=html+"</form><script>document.forms['toPay'].submit();</script>";
 		
		return html;
	}

	/**
	 * Escapes the five HTML-special characters, for example "<b>" becomes "&lt;b&gt;"; a null
	 * value is written as the text "null".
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
	
	/**
	 * 请求参数数字签名REQHmac
	 * @param order 请求的参数
	 * @return
	 */
	public String hmacRequest(Map<String, String> order ){

		String p1_MerchantNo = order.get("p1_MerchantNo");
		String p2_OrderNo = order.get("p2_OrderNo");
		String p3_Amount = order.get("p3_Amount");
		String p4_Cur = order.get("p4_Cur");
		String p5_ProductName = order.get("p5_ProductName");
		String p6_NotifyUrl = order.get("p6_NotifyUrl");
		String p7_CustomsNo = order.get("p7_CustomsNo");
		String p8_PayerName = order.get("p8_PayerName");
		String p9_PayerIdNo = order.get("p9_PayerIdNo");
		String p10_PayerPhone = order.get("p10_PayerPhone");
		String p11_TmallCode = order.get("p11_TmallCode");
		String p12_TmallName = order.get("p12_TmallName");
		 

		StringBuffer hmacSafeStr = new StringBuffer();
		// The append order from p1 to p12 defines the signed string; an absent value adds the text
		// "null". With p1 "888", p2 "A1", p3 "10.00" and the rest appended, MD5 is taken over that
		// text followed by merchantKey.
		hmacSafeStr.append(p1_MerchantNo);
		hmacSafeStr.append(p2_OrderNo);
		hmacSafeStr.append(p3_Amount);
		hmacSafeStr.append(p4_Cur);
		hmacSafeStr.append(p5_ProductName);
		hmacSafeStr.append(p6_NotifyUrl);
		hmacSafeStr.append(p7_CustomsNo);
		hmacSafeStr.append(p8_PayerName);
		hmacSafeStr.append(p9_PayerIdNo);
		hmacSafeStr.append(p10_PayerPhone);
		hmacSafeStr.append(p11_TmallCode);
		hmacSafeStr.append(p12_TmallName);

		if ("1".equals(encryptType)) {
			String reqHmac= DigestUtils.md5Hex(hmacSafeStr.toString() + this.merchantKey);
			return reqHmac;
		} else {
			try {
				// The key loaded from the stream replaces merchantKey, so the stream is read only
				// on the first RSA call of an instance.
				if (this.merchantKey == null || "".equals(this.merchantKey)) {
					this.merchantKey =RSAUtils.getRSAPrivateKeyByFileSuffix(this.in, "PEM", null, "RSA");
				}
				String hmac =RSAUtils.sign(hmacSafeStr.toString().getBytes("UTF-8"), this.merchantKey);
				log.info("==>证书签名hamc:"+hmac);
				return hmac;
			} catch (Exception e) {
				log.error("==>证书签名失败", e);
				// The failure is rethrown unchecked, so doPay throws instead of returning a form
				// without a signature.
				throw new IllegalStateException("RSA sign failed", e);
			} 
		} 
		
	}
	
}
