/*
 * Sends a signed batch payout request to Context.PROXYPAY_URL and computes or checks the
 * signatures of requests and replies. buildProxyPayUrlPost puts the batch fields in a query
 * string, appends the signature from hmacRequest and posts the result through SimpleHttpUtils.
 * encryptType "1" selects an MD5 digest over the fields plus merchantKey. Any other value selects
 * RSA, where the first signature fills merchantKey from the stream for later calls.
 */
package com.gw.api.merchant;

import com.gw.api.merchant.utils.Context;
import com.gw.api.merchant.utils.RSAUtils;
import com.gw.api.merchant.utils.SimpleHttpParam;
import com.gw.api.merchant.utils.SimpleHttpResult;
import com.gw.api.merchant.utils.SimpleHttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ProxyPay {

    private static final Log log = LogFactory.getLog(ProxyPay.class);
    
	public String merchantNo = "";
	public String merchantKey = "";
	
	/**
	 * Source of the RSA key. It is read only when hmacRequest finds merchantKey null or empty.
	 */
	private InputStream in = null ;
	private String encryptType = "";

    public ProxyPay(String merchantNo,String encryptType,InputStream in){
    	
    	this.merchantNo = merchantNo ;
    	this.in = in ;
    	this.encryptType = encryptType;
    	
    }
    
    public ProxyPay(String merchantNo, String merchantKey,String encryptType) {
        this.merchantNo = merchantNo;
    	this.merchantKey = merchantKey;
    	this.encryptType = encryptType;
    }
        
    //封装请求、调用服务器端接口等
	public String buildProxyPayUrlPost(Map<String, String> map) throws HttpException, IOException{
		
		String p1_MerchantNo         = map.get("p1_MerchantNo"); // 商户编号
		String p2_BatchNo            = map.get("p2_BatchNo"); // 支付批次号
		String p3_Details            = map.get("p3_Details");      // 代付批次详情
		

		// p1_MerchantNo is appended as is and must already be URL-safe. p2_BatchNo and p3_Details
		// are encoded and must be non-null, because URLEncoder.encode is called on them.
		String url = Context.PROXYPAY_URL + "?p1_MerchantNo="+p1_MerchantNo+"&p2_BatchNo="+URLEncoder.encode(p2_BatchNo, "utf-8")+"&p3_Details="+URLEncoder.encode(p3_Details, "utf-8");
		
		// 签名参数，需每次都要生成新的
		String hmac =hmacRequest(map);
		String hamcEncode = URLEncoder.encode(hmac, "utf-8");  // 防止签名值字符串中参数特殊字符，导致传递异常。
		
		// The signature covers the raw map values, not the encoded ones, and is the last query
		// parameter.
		url = url + "&hmac=" + hamcEncode;
		
		SimpleHttpParam yeepayGatewayParam = new SimpleHttpParam(url);
		yeepayGatewayParam.setConnectTimeout(5000);
		yeepayGatewayParam.setMethod("POST");
		SimpleHttpResult result =SimpleHttpUtils.httpRequest(yeepayGatewayParam);
		// The body is returned only for status 200. Any other status is logged with its body, and
		// that case and a null result both fall through to return null.
		if(result != null){
			if(result.getStatusCode() == 200){
				return result.getContent();
			}
			log.error("请求服务器失败, statusCode=" + result.getStatusCode() + ", content=" + result.getContent());
		}
		System.out.print("请求服务器失败");
		return null;
	}

    /**
     * 获取签名参数,此 hamc 是由代付请求后台的参数生成.
     * 
     * @param map
     * @return
     */
    public String hmacRequest(Map<String, String> map) {

    	// StringBuffer appends a missing entry as the text "null", so an absent field still
    	// changes the signed string.
    	String p1_MerchantNo = map.get("p1_MerchantNo");
    	String p2_BatchNo = map.get("p2_BatchNo");
        String p3_Details = map.get("p3_Details");

        StringBuffer signStr = new StringBuffer();
        signStr.append(p1_MerchantNo);
        signStr.append(p2_BatchNo);
        signStr.append(p3_Details);
                
        // Example with encryptType "1": p1 M1, p2 B7, p3 D and key K give md5Hex("M1B7DK"), which
        // is 32 lower-case hex characters.
        if("1".equals(encryptType)){
        	return DigestUtils.md5Hex(signStr.toString() + merchantKey);
        }else{
        	try {
        		// Once a key is loaded, merchantKey is non-empty, so later calls skip the stream.
        		// A failure while loading or signing is logged, and the method then returns null.
        		if (merchantKey == null || merchantKey.isEmpty()) {
        			merchantKey = RSAUtils.getRSAPrivateKeyByFileSuffix(in, "PEM", null, "RSA");
        		}
				byte[] signBytesData = signStr.toString().getBytes("UTF-8");
				String signResult = RSAUtils.sign(signBytesData, merchantKey);
				log.info("==>证书签名hamc:" + signResult);
				return signResult;
			} catch (Exception e) {
				log.error("==>证书签名失败", e);
			}
        }
        return null;
    }

    /**
     * 返回签名参数,此 hamc 是由请流发起的代付请求后,返回结果后,返回结果中所带的消息.
     * @param map
     * @return
     */
    public String hmacResponse(Map<String, String> map) {

    	String r1_MerchantNo = map.get("r1_MerchantNo");
    	String p2_BatchNo = map.get("p2_BatchNo");
    	String rb_Code = map.get("rb_Code");
    	String rc_CodeMsg = map.get("rc_CodeMsg");
        StringBuffer signStr = new StringBuffer();
        signStr.append(r1_MerchantNo).append(p2_BatchNo).append(rb_Code).append(rc_CodeMsg);

        return DigestUtils.md5Hex(signStr.toString() + merchantKey);
    }

    /**
     * 验证请求签名,是否由请流传过来.
     * @param map
     * @return
     */
    public Boolean verifyHmacRequest(Map<String, String> map) {
           
        String hmacThis = hmacRequest(map);
        // A null from a failed RSA signature counts as a mismatch. The map must hold an hmac
        // entry, and both sides are upper-cased so letter case does not matter.
        if (hmacThis == null) {
            return false;
        }
        hmacThis = hmacThis.toUpperCase();
        if(MessageDigest.isEqual(map.get("hmac").toUpperCase().getBytes(StandardCharsets.UTF_8), hmacThis.getBytes(StandardCharsets.UTF_8))){
            return true;
        }
        return false;
    }

    /**
     * 验证返回签名,是否支付流传过来.
     * @param map
     * @return
     */
    public Boolean verifyHmacResponse(Map<String, String> map) {
        if (!"1".equals(encryptType)) {// an RSA instance holds no key that the gateway signs its replies with
            return false;
        }

        // Recomputes the MD5 over r1_MerchantNo, p2_BatchNo, rb_Code and rc_CodeMsg plus
        // merchantKey, and compares it case-insensitively with the reply's hmac.
        String hmacThis = hmacResponse(map).toUpperCase();
        if(MessageDigest.isEqual(map.get("hmac").toUpperCase().getBytes(StandardCharsets.UTF_8), hmacThis.getBytes(StandardCharsets.UTF_8))){
            return true;
        }
        return false;
    }

}
