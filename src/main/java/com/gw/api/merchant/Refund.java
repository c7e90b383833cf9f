/*
 * Builds, signs and sends refund requests to the gateway's refund URL, and checks signatures on
 * request and reply parameter maps. doRefund reads six p-fields from the map, URL-encodes them
 * into a query string, appends the value from hmacRequest and POSTs it, returning the body only on
 * HTTP 200. Signing joins the values in a fixed order with no separators. When encryptType is "1"
 * it takes an MD5 digest of that string plus merchantKey; otherwise it makes an RSA signature with
 * a PEM key that is read from the stream once and then kept in merchantKey.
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
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Refund 
{
	private static final Log log = LogFactory.getLog(Refund.class);
	
	public String merchantNo = "";
	/**
	 * Holds the MD5 secret, or, after the first RSA signing, the private key text read from the
	 * stream.
	 */
	public String merchantKey="";
	/**
	 * PEM source for the private key; it is set to null after the first read so later calls reuse
	 * merchantKey.
	 */
	private InputStream in = null;
	/**
	 * Only "1" selects MD5; any other value, including the empty default, selects RSA signing.
	 */
	private String encryptType="";
	/**
	 * 网关退款
	 */
	
	public Refund(String merchantNo,String encryptType,InputStream in)
	{
		this.merchantNo = merchantNo;
		this.in = in;
		this.encryptType = encryptType;
	}
	
	public Refund(String merchantNo,String merchantKey,String encryptType){
		this.merchantNo = merchantNo;
		this.merchantKey = merchantKey;
		this.encryptType = encryptType;
	}
	
	/**
	 * 发起请求，返回响应内容
	 * 
	 * @return String
	 * @throws HttpException
	 * @throws IOException
	 */
	public String doRefund( Map<String, String> params)throws HttpException, IOException {

		String url = Context.REFUND_URL;
		log.info(Context.REFUND_URL +"====>");
		String p1_MerchantNo = params.get("p1_MerchantNo");
		String p2_OrderNo = params.get("p2_OrderNo");
		String p3_RefundOrderNo = params.get("p3_RefundOrderNo");
		String p4_RefundAmount = params.get("p4_RefundAmount");
		String p5_RefundReason = params.get("p5_RefundReason");
		String p6_NotifyUrl = params.get("p6_NotifyUrl");
		
		
		// Merchant number and refund amount go in unencoded. The other four values pass through
		// URLEncoder.encode, which rejects null, so the map must hold all of them.
		String payUrlPara = "?p1_MerchantNo="
				+ p1_MerchantNo;
		payUrlPara += "&p2_OrderNo=" + URLEncoder.encode(p2_OrderNo,"utf-8");
		payUrlPara += "&p3_RefundOrderNo="+URLEncoder.encode(p3_RefundOrderNo,"utf-8");
		payUrlPara += "&p4_RefundAmount=" + p4_RefundAmount;
		payUrlPara += "&p5_RefundReason=" + URLEncoder.encode(p5_RefundReason,"utf-8");
		payUrlPara += "&p6_NotifyUrl="+URLEncoder.encode(p6_NotifyUrl,"utf-8");
		payUrlPara += "&hmac="+URLEncoder.encode(hmacRequest(params),"utf-8");		
		
		// The parameters travel in the URL query of a POST rather than in a body.
		SimpleHttpParam param=new SimpleHttpParam(url+payUrlPara);
		param.setConnectTimeout(5000);
		param.setMethod("POST");
		SimpleHttpResult res = SimpleHttpUtils.httpRequest(param);
		
		// A null result or any status other than 200 yields null, so callers must check for null
		// before parsing.
		if (res != null && res.getStatusCode() == 200) {
			return res.getContent();
		} else {
			if (res != null) {
				log.error("请求服务器失败, statusCode=" + res.getStatusCode() + ", content=" + res.getContent());
			}
			System.out.print("请求服务器失败");
			return null;
		}
	}
	public String hmacRequest( Map<String, String> params) {

		String p1_MerchantNo = params.get("p1_MerchantNo");//请求发送的商户编号
		String p2_OrderNo = params.get("p2_OrderNo");//商户产生的订单号
		String p3_RefundOrderNo = params.get("p3_RefundOrderNo");//请求额提交退款的商户生成的退款订单号
		String p4_RefundAmount = params.get("p4_RefundAmount");//请求提交退款的金额
		String p5_RefundReason = params.get("p5_RefundReason");//退款原因 
		String p6_NotifyUrl = params.get("p6_NotifyUrl");//退款结果通知的URL
		
		
		//签名顺序按照参数名a-z排序
		StringBuffer sbOld = new StringBuffer();
		sbOld.append(p1_MerchantNo);
		sbOld.append(p2_OrderNo);
		sbOld.append(p3_RefundOrderNo);
		sbOld.append(p4_RefundAmount);
		sbOld.append(p5_RefundReason);
		sbOld.append(p6_NotifyUrl);
		
		if ("1".equals(encryptType)) {//MD5
			return DigestUtils.md5Hex(sbOld.toString() + merchantKey);
		}else{//数字签名
			try{
				 // The stream is read only on the first RSA call; setting it to null afterwards
				 // makes later calls sign with the key text already in merchantKey.
				 if (in != null) {
					 merchantKey = RSAUtils.getRSAPrivateKeyByFileSuffix(in,"PEM",null,"RSA");
					 in = null;
				 }
				 String sign = RSAUtils.sign(sbOld.toString().getBytes("UTF-8"), merchantKey);
				 log.info("==>证书签名hamc:"+sign);
				return sign;
			}catch (Exception e) {
				log.error("证书签名失败", e);
				return null;
			}
		}
		
	}
	
	public String hmacResponse( Map<String, String> params) {

		String r1_MerchantNo = params.get("r1_MerchantNo");//请求发送的商户编号
		String r2_OrderNo = params.get("r2_OrderNo");//商户产生的订单号
		String r3_RefundOrderNo = params.get("r3_RefundOrderNo");//请求额提交退款的商户生成的退款订单号
		String r4_RefundAmount = params.get("r4_RefundAmount");//请求提交退款的金额
		String ra_Status = params.get("ra_Status");//退款状态
		String rb_Code = params.get("rb_Code");//退单受理编码
		String rc_CodeMsg = params.get("rc_CodeMsg");//退单受理文字消息 
		
		//签名顺序按照参数名a-z排序
		StringBuffer sbOld = new StringBuffer();
		// The reply digest always uses MD5 with merchantKey, over r1 to r4 and then ra, rb and rc
		// in that order.
		sbOld.append(r1_MerchantNo);
		sbOld.append(r2_OrderNo);
		sbOld.append(r3_RefundOrderNo);
		sbOld.append(r4_RefundAmount);
		sbOld.append(ra_Status);
		sbOld.append(rb_Code);
		sbOld.append(rc_CodeMsg);
		

		return DigestUtils.md5Hex(sbOld.toString()+merchantKey);
	}
	public Boolean verifyHmacRequest( Map<String, String> params ) {
		// Uppercasing both sides lets a hex digest match whatever its letter case. The map must
		// carry an hmac entry.
		String mac = hmacRequest(params).toUpperCase();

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
