/*
 * Produces a signed user-account registration request, either as an auto-submitting HTML form or
 * as a GET URL, both aimed at the register-member URL. Each builder reads six pc-fields,
 * URL-encodes them and adds an hmac from hmacRequest. hmacRequest joins the same six values in
 * order and either MD5-hashes them with merchantKey (encryptType "1") or RSA-signs them with a PEM
 * key loaded into merchantKey on first use. hmacResponse hashes those same six fields, and the
 * verify methods compare a recomputed value with the map's hmac entry.
 */
package com.gw.api.merchant;

import com.gw.api.merchant.utils.Context;
import com.gw.api.merchant.utils.RSAUtils;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RegisterMember {
private static final Log log = LogFactory.getLog(RegisterMember.class);
	
	public String merchantNo = "";
	public String merchantKey="";
	private InputStream in = null;
	private String encryptType="";
	
	/**
	 * 用户账户注册
	 */
	public RegisterMember(String merchantNo,String encryptType,InputStream in)
	{
		this.merchantNo = merchantNo;
		this.in = in;
		this.encryptType = encryptType;
	}
	
	public RegisterMember(String merchantNo,String merchantKey,String encryptType){
		this.merchantNo = merchantNo;
		this.merchantKey = merchantKey;
		this.encryptType = encryptType;
	}
	/**
	 * Leaves every field at its default: encryptType is empty, so signing takes the RSA branch
	 * with merchantKey empty and no stream.
	 */
	public RegisterMember(Map<String, Object> buildPara) { }

	public String buildPayUrlPost(Map<String, String> params) throws UnsupportedEncodingException {

		String pc01_MerchantNo = params.get("pc01_MerchantNo");
		String pc02_Telephone = params.get("pc02_Telephone");
		String pc03_UserName = params.get("pc03_UserName");
		String pc04_CardNo = params.get("pc04_CardNo");
		String pc05_BankCardNo = params.get("pc05_BankCardNo");
		String pc06_Greeting = params.get("pc06_Greeting");


		String sbHtml = "";
		// The form is named registerMember so the closing script can find and submit it.
		sbHtml += "<form name='registerMember' action='" + Context.REGISTER_MEMBER_URL + "' method='POST'>"+"\r";
		
		// Values are URL-encoded, not HTML-escaped, before being placed in single-quoted
		// attributes. Each must be non-null because URLEncoder.encode rejects null.
		sbHtml += "<input type='hidden' name='pc01_MerchantNo' value='" + URLEncoder.encode(pc01_MerchantNo,"utf-8") + "'>"+"\r";
		sbHtml += "<input type='hidden' name='pc02_Telephone' value='" + URLEncoder.encode(pc02_Telephone,"utf-8") + "'>"+"\r";
		sbHtml += "<input type='hidden' name='pc03_UserName' value='" +URLEncoder.encode( pc03_UserName,"utf-8")+ "'>"+"\r";
		sbHtml += "<input type='hidden' name='pc04_CardNo' value='" + URLEncoder.encode(pc04_CardNo,"utf-8") + "'>"+"\r";
		sbHtml += "<input type='hidden' name='pc05_BankCardNo' value='" +URLEncoder.encode( pc05_BankCardNo,"utf-8") + "'>"+"\r";
		sbHtml += "<input type='hidden' name='pc06_Greeting' value='" + URLEncoder.encode(pc06_Greeting,"utf-8") + "'>"+"\r";
		sbHtml += "<input type='hidden' name='hmac' value='"+ URLEncoder.encode(hmacRequest(params),"utf-8")+"'>"+"\r";

		// When a browser renders this string, the script submits the hidden form as a POST without
		// any user action.
		sbHtml += "</form><script>document.forms['registerMember'].submit();</script>";

		return sbHtml;
	}


	public String buildPayUrlGet( Map<String, String> params) throws UnsupportedEncodingException
	{
		String pc01_MerchantNo = params.get("pc01_MerchantNo");
		String pc02_Telephone = params.get("pc02_Telephone");
		String pc03_UserName = params.get("pc03_UserName");
		String pc04_CardNo = params.get("pc04_CardNo");
		String pc05_BankCardNo = params.get("pc05_BankCardNo");
		String pc06_Greeting = params.get("pc06_Greeting");


		// Unlike the form, pc01 goes in unencoded here; the rest, including hmac, are encoded.
		String payUrlPara = Context.REGISTER_MEMBER_URL +"?pc01_MerchantNo="+ pc01_MerchantNo;
		payUrlPara += "&pc02_Telephone=" + URLEncoder.encode(pc02_Telephone,"utf-8");
		payUrlPara += "&pc03_UserName=" + URLEncoder.encode(pc03_UserName,"utf-8");
		payUrlPara += "&pc04_CardNo=" + URLEncoder.encode(pc04_CardNo,"utf-8");
		payUrlPara += "&pc05_BankCardNo="+ URLEncoder.encode(pc05_BankCardNo,"utf-8");
		payUrlPara += "&pc06_Greeting=" + URLEncoder.encode(pc06_Greeting,"utf-8");
		payUrlPara += "&hmac=" + URLEncoder.encode(hmacRequest(params),"utf-8");

		return payUrlPara;
	}
	public String hmacRequest( Map<String, String> params ) {

		String pc01_MerchantNo = params.get("pc01_MerchantNo");
		String pc02_Telephone = params.get("pc02_Telephone");
		String pc03_UserName = params.get("pc03_UserName");
		String pc04_CardNo = params.get("pc04_CardNo");
		String pc05_BankCardNo = params.get("pc05_BankCardNo");
		String pc06_Greeting = params.get("pc06_Greeting");
		
		StringBuffer sbOld = new StringBuffer();
		// The order is pc01 to pc06 with no separators, and a missing value appears as "null". For
		// example, "M1","138","Li","ID9","6222","hi" with key "k" gives
		// md5Hex("M1138LiID96222hik") in MD5 mode.
		sbOld.append(pc01_MerchantNo);
		sbOld.append(pc02_Telephone);
		sbOld.append(pc03_UserName);
		sbOld.append(pc04_CardNo);
		sbOld.append(pc05_BankCardNo);
		sbOld.append(pc06_Greeting);
		
		// Logs only the merchant number and the length of the signing string, not its content.
		log.info("signStr merchantNo="+pc01_MerchantNo+", length="+sbOld.length());
		if ("1".equals(encryptType)) {//MD5
			return DigestUtils.md5Hex(sbOld.toString() + merchantKey);
		}else{//数字签名
			try{
				 // The key is read into merchantKey once; later calls find it non-empty and skip
				 // the stream.
				 if (merchantKey == null || merchantKey.isEmpty()) {
					 merchantKey = RSAUtils.getRSAPrivateKeyByFileSuffix(in,"PEM",null,"RSA");
				 }
				 String sign = RSAUtils.sign(sbOld.toString().getBytes("UTF-8"), merchantKey);
				 log.info("==>证书签名hamc:"+sign);
				return sign;
			}catch (Exception e) {
				// A failure throws IllegalStateException, so both builders propagate it instead of
				// emitting an unsigned request.
				log.error("certificate signing error", e);
				throw new IllegalStateException(e);
			}
		}
	}
	
	/**
	 * The response digest reads the same pc-prefixed keys as the request and always uses MD5 with
	 * merchantKey.
	 */
	public String hmacResponse( Map<String, String> params ) {
		
		String pc01_MerchantNo = params.get("pc01_MerchantNo");
		String pc02_Telephone = params.get("pc02_Telephone");
		String pc03_UserName = params.get("pc03_UserName");
		String pc04_CardNo = params.get("pc04_CardNo");
		String pc05_BankCardNo = params.get("pc05_BankCardNo");
		String pc06_Greeting = params.get("pc06_Greeting");
		
		StringBuffer sbOld = new StringBuffer();
		sbOld.append(pc01_MerchantNo);
		sbOld.append(pc02_Telephone);
		sbOld.append(pc03_UserName);
		sbOld.append(pc04_CardNo);
		sbOld.append(pc05_BankCardNo);
		sbOld.append(pc06_Greeting);
		

		return DigestUtils.md5Hex(sbOld.toString() + merchantKey);
	}
	public Boolean verifyHmacRequest( Map<String, String> params ) {
		String mac = hmacRequest(params).toUpperCase();

		// The hmac entry is required, and uppercasing both sides makes hex letter case irrelevant.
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
}
