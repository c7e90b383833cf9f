/*
 * Uploads a shipment number for an order to the gateway, and signs or checks the messages that go
 * with it. doExpress reads seven p1–p7 fields from a map and builds a query string on
 * Context.UPLOADEXPRESS_URL. It appends a signature from hmacRequest and POSTs the request. When
 * encryptType is "1" the signature is an MD5 digest of the joined fields plus merchantKey;
 * otherwise it is an RSA signature whose key may be read once from the PEM stream. hmacResponse
 * and the two verify methods recompute a signature and compare it with the map's hmac entry.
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

/**
 * 上传运单号
 */
public class UploadExpress {
	private static final Log log = LogFactory.getLog(UploadExpress.class);
	/**
	 * In MD5 mode this holds the secret. In certificate mode it starts empty, and hmacRequest
	 * fills it with the key read from in, so later calls reuse that key.
	 */
	public String merchantNo = "";
	public String merchantKey ="";
	private InputStream in = null; // 证书
	private String encryptType ="";

	/**
	 * Certificate form: merchantKey stays empty, so the first RSA signing reads the PEM key from
	 * in.
	 */
	public UploadExpress(String merchantNo,String encryptType, InputStream in) {
		this.merchantNo = merchantNo;
		this.in = in;
		this.encryptType = encryptType;
	}

	public UploadExpress(String merchantNo,String merchantKey,String encryptType) {
		this.merchantNo = merchantNo;
		this.merchantKey = merchantKey;
		this.encryptType = encryptType;
	}
	
	public String doExpress(Map<String, String> data) throws HttpException,
			IOException {

		String p1_MerchantNo = data.get("p1_MerchantNo");
		String p2_OrderNo = data.get("p2_OrderNo");
		String p3_ExpressCompany = data.get("p3_ExpressCompany");
		String p4_ExpressNo = data.get("p4_ExpressNo");
		String p5_ConsigneeName = data.get("p5_ConsigneeName");
		String p6_ConsigneeAddress = data.get("p6_ConsigneeAddress");
		String p7_ConsigneePhone = data.get("p7_ConsigneePhone");

		StringBuilder sb = new StringBuilder();
		// p1 and p4 are appended unencoded. The other five pass through URLEncoder.encode, which
		// throws on null, so those map entries must be present.
		sb.append("?p1_MerchantNo=").append(p1_MerchantNo);
		sb.append("&p2_OrderNo=").append(URLEncoder.encode(p2_OrderNo, "utf-8"));
		sb.append("&p3_ExpressCompany=").append(
				URLEncoder.encode(p3_ExpressCompany, "utf-8"));
		sb.append("&p4_ExpressNo=").append(p4_ExpressNo);
		sb.append("&p5_ConsigneeName=").append(
				URLEncoder.encode(p5_ConsigneeName, "utf-8"));
		sb.append("&p6_ConsigneeAddress=").append(
				URLEncoder.encode(p6_ConsigneeAddress, "utf-8"));
		sb.append("&p7_ConsigneePhone=").append(
				URLEncoder.encode(p7_ConsigneePhone, "utf-8"));
		// The signature is computed over the raw, unencoded map values and is then URL-encoded
		// itself before it is appended.
		sb.append("&hmac=").append(URLEncoder.encode(this.hmacRequest(data), "utf-8")); // 签名
		String requestStr = sb.toString();

		SimpleHttpParam httpParam = new SimpleHttpParam(
				Context.UPLOADEXPRESS_URL + requestStr);

		httpParam.setConnectTimeout(5000); // 设置连接超时
		httpParam.setMethod("POST"); // 设置请求方式
		SimpleHttpResult result = SimpleHttpUtils.httpRequest(httpParam); // 请求访问服务器

		// Only a 200 reply returns the body. Any other status is logged with its content, while a
		// null result reaches only the console message; both cases end in null.
		if (null != result && result.getStatusCode() == 200) { // 请求成功
			return result.getContent(); // 获得服务器返回的数据
		} else {
			if (result != null) {
				log.error("请求服务器失败, statusCode=" + result.getStatusCode() + ", content=" + result.getContent());
			}
			System.out.print("请求服务器失败"); // 请求失败
		}
		return null;
	}

	/**
	 * 生成上传运单请求hmac
	 * 
	 * @param data
	 */
	public String hmacRequest(Map<String, String> data) {

		String p1_MerchantNo = data.get("p1_MerchantNo");
		String p2_OrderNo = data.get("p2_OrderNo");
		String p3_ExpressCompany = data.get("p3_ExpressCompany");
		String p4_ExpressNo = data.get("p4_ExpressNo");
		String p5_ConsigneeName = data.get("p5_ConsigneeName");
		String p6_ConsigneeAddress = data.get("p6_ConsigneeAddress");
		String p7_ConsigneePhone = data.get("p7_ConsigneePhone");
				
		StringBuffer sb = new StringBuffer();
		sb.append(p1_MerchantNo);
		sb.append(p2_OrderNo);
		sb.append(p3_ExpressCompany);
		sb.append(p4_ExpressNo);
		sb.append(p5_ConsigneeName);
		sb.append(p6_ConsigneeAddress);
		sb.append(p7_ConsigneePhone);

		// Example in MD5 mode: fields M1, O1, SF, 123, Li, Addr, 138 and key K give md5Hex of
		// "M1O1SF123LiAddr138K". A missing field appends the text "null".
		if("1".equals(encryptType)){ //1表示走md5加密
			return DigestUtils.md5Hex(sb.toString() + merchantKey); 
		}else{
			try {
				if (merchantKey == null || merchantKey.isEmpty()) {
					// The key is loaded once and stored in merchantKey, so the stream is read only
					// on the first RSA call.
					merchantKey=RSAUtils.getRSAPrivateKeyByFileSuffix(in, "PEM", null, "RSA");
				}
				String sign =RSAUtils.sign(sb.toString().getBytes("UTF-8"),merchantKey);
				log.info("==>证书签名hamc:"+sign);
				return sign;
			} catch (Exception e) {
				log.error("==>证书签名失败", e);
			}
			// Any failure in loading the key or signing is logged and gives null instead of an
			// exception.
			return null;
		}
	}

	/**
	 * 生成响应hmac
	 * 
	 * @param data
	 * @return
	 */
	public String hmacResponse(Map<String, String> data) {

		// This always computes MD5 over r1, r2, rb and rc plus merchantKey, whatever encryptType
		// is.
		String testKey = this.merchantKey; // 商户密钥

		String r1_MerchantNo = data.get("r1_MerchantNo");
		String r2_OrderNo = data.get("r2_OrderNo");
		String rb_Code = data.get("rb_Code");
		String rc_CodeMsg = data.get("rc_CodeMsg");

		StringBuffer str = new StringBuffer();

		str.append(r1_MerchantNo);
		str.append(r2_OrderNo);
		str.append(rb_Code);
		str.append(rc_CodeMsg);
		return DigestUtils.md5Hex(str.toString() + testKey);
	}

	public Boolean verifyHmacRequest(Map<String, String> data) {

		// Recomputes the request signature from the same map and compares both values uppercased,
		// so differences in hex case do not matter. The map must contain hmac, or toUpperCase
		// fails on null.
		String localMac = this.hmacRequest(data).toUpperCase();

		String hmac = data.get("hmac").toUpperCase();
		if (MessageDigest.isEqual(hmac.getBytes(StandardCharsets.UTF_8),
				localMac.getBytes(StandardCharsets.UTF_8))) {
			return true;
		}
		return false;
	}

	public Boolean verifyHmacResponse(Map<String, String> data) {
		if (!"1".equals(encryptType)) {// an RSA instance holds no key that the gateway signs its replies with
			return false;
		}

		String localMac = this.hmacResponse(data).toUpperCase();

		String hmac = data.get("hmac").toUpperCase();
		if (MessageDigest.isEqual(hmac.getBytes(StandardCharsets.UTF_8),
				localMac.getBytes(StandardCharsets.UTF_8))) {
			return true;
		}
		return false;
	}
}
