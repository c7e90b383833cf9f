/*
 * Builds a signed wallet payment for the browser, and signs or checks the nine pc fields. The
 * payment comes either as an HTML form that submits itself to Context.PURSE_PAY_URL or as a GET
 * URL to the same address. Both builders URL-encode each field and add the signature from
 * hmacRequest as the hmac parameter. encryptType "1" selects an MD5 digest over the fields plus
 * merchantKey. Any other value selects RSA, which loads the key from the stream into merchantKey
 * when that field is empty. hmacResponse and verifyHmacResponse check replies that carry the same
 * nine fields.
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
 * 钱包支付
 */
public class PursePay {

    private static final Log log = LogFactory.getLog(PursePay.class); 
    
    public String merchantNo = "";
	/**
	 * Holds the MD5 secret for type "1". On the RSA path it holds the key string for
	 * RSAUtils.sign, filled from in on first use when empty.
	 */
	public String merchantKey = "";
	
	private InputStream in = null ;
	private String encryptType = "";
	
	/**
	 * Ignores its argument. All fields keep their defaults, so encryptType is empty and signing
	 * takes the RSA path.
	 */
	public PursePay(Map<String, Object> map) {
		
	}
	
    /**
     * For RSA signing. merchantKey stays empty until hmacRequest reads it from in.
     */
    public PursePay(String merchantNo,String encryptType,InputStream in){
    	
    	this.merchantNo = merchantNo ;
    	this.in = in ;
    	this.encryptType = encryptType;
    	
    }
    public PursePay(String merchantNo,String merchantKey,String encryptType){
    	
    	this.merchantNo = merchantNo ;
    	this.merchantKey = merchantKey;
    	this.encryptType = encryptType;
    	
    }

	public String buildPayUrlPost(Map<String, String> map)throws UnsupportedEncodingException {
		    // Every pc field must be non-null, because each one is passed to URLEncoder.encode.
		    String pc01_MerchantNo = map.get("pc01_MerchantNo");
            String pc02_OrderNo = map.get("pc02_OrderNo");
            String pc03_Amount = map.get("pc03_Amount");
            String pc04_PayerUserNo = map.get("pc04_PayerUserNo");
            String pc05_Cur = map.get("pc05_Cur");
            String pc06_ProductName = map.get("pc06_ProductName");
	        String pc07_NotifyUrl = map.get("pc07_NotifyUrl");
	        String pc08_PayPwd = map.get("pc08_PayPwd");
	        String pc09_Greeting = map.get("pc09_Greeting");
	        
           String result = "";
           // Lines are separated by "\r". The form name must match the one the trailing script
           // submits.
           result += "<form name='pursePay' action='" + Context.PURSE_PAY_URL + "' method='POST'>" + "\r";
           result += "<input type='hidden' name='pc01_MerchantNo' value='" + URLEncoder.encode(pc01_MerchantNo, "utf-8") + "'>" + "\r";
           result += "<input type='hidden' name='pc02_OrderNo' value='" + URLEncoder.encode(pc02_OrderNo, "utf-8") + "'>" + "\r";
           result += "<input type='hidden' name='pc03_Amount' value='" + URLEncoder.encode(pc03_Amount, "utf-8") + "'>" + "\r";
           result += "<input type='hidden' name='pc04_PayerUserNo' value='" + URLEncoder.encode(pc04_PayerUserNo, "utf-8") + "'>" + "\r";
           result += "<input type='hidden' name='pc05_Cur' value='" + URLEncoder.encode(pc05_Cur, "utf-8") + "'>" + "\r";
           result += "<input type='hidden' name='pc06_ProductName' value='" + URLEncoder.encode(pc06_ProductName, "utf-8")+"'>"+"\r"; 
           result += "<input type='hidden' name='pc07_NotifyUrl' value='" + URLEncoder.encode(pc07_NotifyUrl, "utf-8")+"'>"+"\r"; 
           result += "<input type='hidden' name='pc08_PayPwd' value='" + URLEncoder.encode(pc08_PayPwd, "utf-8")+"'>"+"\r"; 
           result += "<input type='hidden' name='pc09_Greeting' value='" + URLEncoder.encode(pc09_Greeting, "utf-8")+"'>"+"\r"; 
           // The signature is computed from the raw map values, not the encoded ones placed in the
           // form.
           result += "<input type='hidden' name='hmac' value='" + URLEncoder.encode(hmacRequest(map), "utf-8")+"'>"+"\r";
           result += "</form>";
           // Submits the form as soon as the returned HTML is rendered, so the caller only has to
           // write this string into the page.
           result += "<script>document.forms['pursePay'].submit();</script>";
        return result;
	}

	public String buildPayUrlGet(Map<String, String> map)throws UnsupportedEncodingException {
		   String pc01_MerchantNo = map.get("pc01_MerchantNo");
           String pc02_OrderNo = map.get("pc02_OrderNo");
           String pc03_Amount = map.get("pc03_Amount");
           String pc04_PayerUserNo = map.get("pc04_PayerUserNo");
           String pc05_Cur = map.get("pc05_Cur");
           String pc06_ProductName = map.get("pc06_ProductName");
	       String pc07_NotifyUrl = map.get("pc07_NotifyUrl");
	       String pc08_PayPwd = map.get("pc08_PayPwd");
	       String pc09_Greeting = map.get("pc09_Greeting");
	        
           // Carries the same fields, order and signature as the form, as one query string. Each
           // value is encoded so that an & or = inside a value cannot split parameters.
           String url = Context.PURSE_PAY_URL;
           url+="?pc01_MerchantNo="+URLEncoder.encode(pc01_MerchantNo,"utf-8");
           url+="&pc02_OrderNo="+URLEncoder.encode(pc02_OrderNo,"utf-8");
           url+="&pc03_Amount="+URLEncoder.encode(pc03_Amount,"utf-8");
           url+="&pc04_PayerUserNo="+URLEncoder.encode(pc04_PayerUserNo,"utf-8");
           url+="&pc05_Cur="+URLEncoder.encode(pc05_Cur,"utf-8");
           url+="&pc06_ProductName="+URLEncoder.encode(pc06_ProductName,"utf-8");
           url+="&pc07_NotifyUrl="+URLEncoder.encode(pc07_NotifyUrl,"utf-8");
           url+="&pc08_PayPwd="+URLEncoder.encode(pc08_PayPwd,"utf-8");
           url+="&pc09_Greeting="+URLEncoder.encode(pc09_Greeting,"utf-8");
           url += "&hmac=" + URLEncoder.encode(hmacRequest(map),"utf-8");
        return url;
	}

	 /**
     * 获取签名参数,此 hamc 是由代付请求后台的参数生成.
     * 
     * @param map
     * @return
     */
	 public String hmacRequest(Map<String, String> map) {
		 
     	String pc01_MerchantNo = map.get("pc01_MerchantNo");
        String pc02_OrderNo = map.get("pc02_OrderNo");
        String pc03_Amount = map.get("pc03_Amount");
        String pc04_PayerUserNo = map.get("pc04_PayerUserNo");
        String pc05_Cur = map.get("pc05_Cur");
        String pc06_ProductName = map.get("pc06_ProductName");
        String pc07_NotifyUrl = map.get("pc07_NotifyUrl");
        String pc08_PayPwd = map.get("pc08_PayPwd");
        String pc09_Greeting = map.get("pc09_Greeting");

        // Fields are joined in the fixed order pc01 to pc09 with no separator, and missing ones
        // appear as "null". Example for type "1": M1, O1, 10.00, U1, CNY, P, N, W, G and key K
        // give md5Hex("M1O110.00U1CNYPNWGK").
        StringBuffer signStr = new StringBuffer();
        signStr.append(pc01_MerchantNo);
        signStr.append(pc02_OrderNo);
        signStr.append(pc03_Amount);
        signStr.append(pc04_PayerUserNo);
        signStr.append(pc05_Cur);
        signStr.append(pc06_ProductName);
        signStr.append(pc07_NotifyUrl);
        signStr.append(pc08_PayPwd);
        signStr.append(pc09_Greeting);
        
        if("1".equals(encryptType)){
            return DigestUtils.md5Hex(signStr.toString() + merchantKey);
        }else{
            try {
        		// Reads the key from in only while merchantKey is null or empty. Once it is
        		// loaded, later calls reuse it without touching the stream.
        		if (merchantKey == null || merchantKey.isEmpty()) {
        			merchantKey = RSAUtils.getRSAPrivateKeyByFileSuffix(in, "PEM", null, "RSA");
        		}
				byte[] signBytesData = signStr.toString().getBytes("UTF-8");
				String signResult = RSAUtils.sign(signBytesData, merchantKey);
				log.info("==>证书签名hamc:" + signResult);
				return signResult;
			} catch (Exception e) {
				// Failures are logged and rethrown as IllegalStateException, so hmacRequest never
				// returns null.
				log.error("==>证书签名失败", e);
				throw new IllegalStateException("RSA sign failed", e);
			}
        }
    }
   
    /**
     * 返回签名参数,此 hamc 是由请流发起的代付请求后,返回结果后,返回结果中所带的消息.
     * @param map
     * @return
     */
    public String hmacResponse(Map<String, String> map) {

    	String pc01_MerchantNo = map.get("pc01_MerchantNo");
        String pc02_OrderNo = map.get("pc02_OrderNo");
        String pc03_Amount = map.get("pc03_Amount");
        String pc04_PayerUserNo = map.get("pc04_PayerUserNo");
        String pc05_Cur = map.get("pc05_Cur");
        String pc06_ProductName = map.get("pc06_ProductName");
        String pc07_NotifyUrl = map.get("pc07_NotifyUrl");
        String pc08_PayPwd = map.get("pc08_PayPwd");
        String pc09_Greeting = map.get("pc09_Greeting");
        
        // Uses the same nine fields in the same order as hmacRequest, always with MD5. For a type
        // "1" instance, the response digest therefore equals the request digest for the same map.
        StringBuffer signStr = new StringBuffer();
        signStr.append(pc01_MerchantNo).append(pc02_OrderNo).append(pc03_Amount).append(pc04_PayerUserNo).append(pc05_Cur)
               .append(pc06_ProductName).append(pc07_NotifyUrl).append(pc08_PayPwd).append(pc09_Greeting);
        
        return DigestUtils.md5Hex(signStr.toString() + merchantKey);
    }

    /**
     * 验证请求签名,是否由请流传过来.
     * 
     * @param map
     * @return true 验证成功
     *         false 验证失败
     */
    public Boolean verifyHmacRequest(Map<String, String> map) {
           
        // A signing failure propagates as an exception. The map must contain hmac, and both values
        // are upper-cased so hex case does not matter.
        String hmacThis = hmacRequest(map).toUpperCase();
        if(MessageDigest.isEqual(map.get("hmac").toUpperCase().getBytes(StandardCharsets.UTF_8), hmacThis.getBytes(StandardCharsets.UTF_8))){
            return true;
        }
        return false;
    }

    /**
     * 验证返回签名,是否支付流传过来.
     * @param map
     * @return true 验证成功
     *         false 验证失败
     */
    public Boolean verifyHmacResponse(Map<String, String> map) {
        if (!"1".equals(encryptType)) {// an RSA instance holds no key that the gateway signs its replies with
            return false;
        }

        // Recomputes the MD5 from the reply's nine pc fields and compares the bytes with
        // MessageDigest.isEqual instead of String.equals.
        String hmacThis = hmacResponse(map).toUpperCase();
        if(MessageDigest.isEqual(map.get("hmac").toUpperCase().getBytes(StandardCharsets.UTF_8), hmacThis.getBytes(StandardCharsets.UTF_8))){
            return true;
        }
        return false;
    }
}
