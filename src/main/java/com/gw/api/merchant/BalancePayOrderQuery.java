/*
 * Queries the state of a balance payment order: doQuery posts the merchant number, the order
 * number and their signature to Context.BALANCE_PAY_ORDERQUERY_URL. It returns the body on status
 * 200 and null otherwise. hmacRequest signs with MD5 plus merchantKey when encryptType is "1", and
 * with RSA otherwise. hmacResponse and verifyHmacResponse check a reply given as a flat string
 * map, always with MD5.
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
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 订单查询
 */
public class BalancePayOrderQuery {
	private static final Log log=LogFactory.getLog(BalancePayOrderQuery.class);
	public String merchantNo = "";//商户编号
	public String merchantKey = "";//密钥
	private InputStream in = null; //私钥输入流
	private String encryptType="";
	
	public BalancePayOrderQuery(String merchantNo,String encryptType,InputStream in) {
		this.merchantNo = merchantNo;
		this.in  = in;
		this.encryptType = encryptType;
	}
	
	public BalancePayOrderQuery(String merchantNo, String merchantKey,String encryptType) {
		this.merchantNo = merchantNo;
		this.merchantKey = merchantKey;
		this.encryptType = encryptType;
	}

	/**
	 * 订单查询
	 * @param order
	 * @return
	 * @throws HttpException
	 * @throws IOException
	 */
	public String doQuery(Map<String, String> order)throws HttpException, IOException {
		
		String p1_MerchantNo = order.get("p1_MerchantNo");
		String p2_OrderNo = order.get("p2_OrderNo");
		// Both values are URL-encoded, so both must be present; URLEncoder.encode throws
		// NullPointerException on null.
		String params = "?p1_MerchantNo="+URLEncoder.encode(p1_MerchantNo,"utf-8")+"&p2_OrderNo="+URLEncoder.encode(p2_OrderNo,"utf-8");
		//此处对URL敏感字段进行URLencode
		params+="&hmac="+URLEncoder.encode(this.hmacRequest(order),"utf-8");
		
		SimpleHttpParam param = new SimpleHttpParam(Context.BALANCE_PAY_ORDERQUERY_URL+params);
		param.setConnectTimeout(5000);
		param.setMethod("POST");
		
		SimpleHttpResult result = SimpleHttpUtils.httpRequest(param);
		// Any non-200 status or null result yields null; the status and body are logged only when
		// a result exists.
		if(result != null && result.getStatusCode()==200){
			return result.getContent();
		}else{
			if (result != null) {
				log.error("请求服务器失败, statusCode=" + result.getStatusCode() + ", content=" + result.getContent());
			}
			System.out.print("请求服务器失败");
			return null;
		}

	}
	
	/**
	 * 请求参数数字签名REQHmac
	 * @param order
	 * @return
	 */
	public String hmacRequest(Map<String, String> order){

		String p1_MerchantNo = order.get("p1_MerchantNo");
		String p2_OrderNo = order.get("p2_OrderNo");
 		StringBuffer hmacSafeStr = new StringBuffer();
		hmacSafeStr.append(p1_MerchantNo);
		// The signed string is the merchant number followed by the order number; with "888", "A1"
		// and key "k" the MD5 input is "888A1k".
		hmacSafeStr.append(p2_OrderNo);
		if ("1".equals(encryptType)) {
			String reqHmac= DigestUtils.md5Hex(hmacSafeStr.toString() + this.merchantKey);
			return reqHmac;
		} else {
			try {
				if (this.merchantKey == null || "".equals(this.merchantKey)) {
					// The loaded key is kept in merchantKey, so later calls on this instance do
					// not read the stream again.
					this.merchantKey =RSAUtils.getRSAPrivateKeyByFileSuffix(this.in, "PEM", null, "RSA");
				}
				String hamc =RSAUtils.sign(hmacSafeStr.toString().getBytes("UTF-8"), this.merchantKey);
				log.info("==>证书签名hamc:"+hamc);
				return hamc;
			} catch (Exception e) {
				log.error("证书签名失败", e);
				// The error is logged and rethrown unchecked, so doQuery fails rather than sending
				// a request without a signature.
				throw new IllegalStateException("证书签名失败", e);
			} 
		} 
		
	}
	
	
	/**
	 * 返回参数数字签名RespHmac
	 * @param response
	 * @return
	 */
	public String hmacResponse(Map<String, String> response){
			
        // A missing key yields null, which the buffer appends as the text "null", so the digest
        // still gets computed but will not match.
        String r1_MerchantNo = response.get("r1_MerchantNo");
        String r2_OrderNo = response.get("r2_OrderNo");
        String r3_Amount = response.get("r3_Amount");
        String r4_ProductName = response.get("r4_ProductName");
        String r5_TrxNo = response.get("r5_TrxNo");
 
        
        String ra_Status= response.get("ra_Status");
        String rb_Code= response.get("rb_Code");
        String rc_CodeMsg= response.get("rc_CodeMsg");
        
        
        StringBuffer safeStr = new StringBuffer();
        safeStr.append(r1_MerchantNo);
        safeStr.append(r2_OrderNo);
        safeStr.append(r3_Amount);
        safeStr.append(r4_ProductName);
        safeStr.append(r5_TrxNo);
 
        safeStr.append(ra_Status);
        safeStr.append(rb_Code);
        safeStr.append(rc_CodeMsg);

        
        // The reply is always checked with MD5 and merchantKey; no field is URL-decoded here.
        String reqHmac= DigestUtils.md5Hex(safeStr.toString() + this.merchantKey);
		
		return reqHmac;
	}


	/**
	 * 前端请求收到后的校验REQHmac
	 * @return
	 */
	public Boolean verifyHmacRequest(Map<String, String> order){
		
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
	public Boolean verifyHmacResponse(Map<String, String> order){
		if (!"1".equals(encryptType)) {// an RSA instance holds no key that the gateway signs its replies with
			return false;
		}
		
		String reSignature = hmacResponse(order).toUpperCase();
		
        // Both sides are uppercased so lowercase hex from hmacResponse matches either case; the
        // map must hold an "hmac" entry.
        if(order.get("hmac").toUpperCase().equals(reSignature)){
        	return true;
		}else{
			return false;
		}
	}
	
}
