/*
 * Builds and checks signed customs query requests that carry a merchant number and an order
 * number. A caller creates an instance with either an MD5 key or a private-key stream, plus an
 * encryption type. buildPayUrlPost renders an auto-submitting HTML form and buildPayUrlGet renders
 * a query URL; both target Context.CUSTOM_QUERY_URL and both carry the hmac from hmacRequest.
 * hmacRequest joins the two map values in a fixed order. With type "1" it hashes them with MD5 and
 * the key; otherwise it signs them with RSA, loading the private key into merchantKey on first
 * use. The verify methods recompute the signature from a received map and compare it with its hmac
 * entry.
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
 * 海关比次查询demo
 * 
 * 
 */
public class CustomQuery {

    /**
     * Shared by all instances. hmacRequest logs the full signing string through it, and it logs
     * RSA failures before they are rethrown.
     */
    private static final Log log = LogFactory.getLog(CustomQuery.class);
    // 商家帐号
    public String merchantNo = "";
    // 商户证书签名 MD5 秘钥
    public String merchantKey = "";
    // 私钥文件
    private InputStream in = null;
    // 签名类型
    private String encryptType = "";

    /** 使用私钥文件签名 */
    public CustomQuery(String merchantNo, String encryptType, InputStream in) {
        // Any type other than "1" selects the RSA branch in hmacRequest. merchantKey stays empty
        // here, so the first signing call reads the private key from in and stores it in
        // merchantKey.
        this.merchantNo = merchantNo;
        this.in = in;
        this.encryptType = encryptType;
    }

    /** 使用 MD5 秘钥签名 */
    public CustomQuery(String merchantNo, String merchantKey, String encryptType) {
        // With encryptType "1" this key is appended to the signing string before hashing. With any
        // other type the key is non-empty, so it goes straight to RSAUtils.sign and no stream is
        // read.
        this.merchantNo = merchantNo;
        this.merchantKey = merchantKey;
        this.encryptType = encryptType;
    }

    /**
     * The map is not read and every field keeps its initializer. encryptType is therefore empty,
     * so hmacRequest takes the RSA branch with a null stream.
     */
    public CustomQuery(Map<String, Object> map) {
 
    }

    /**
     * 客户请求URL 生成方式， POST 方式将请求参数填充完整， 供页面自动提交URL
     * 
     * @param map
     * @return
     * @throws UnsupportedEncodingException
     */
    public String buildPayUrlPost(Map<String, String> map)
            throws UnsupportedEncodingException {

        // 商家编号
        String pc01_MerchantNo = map.get("pc01_MerchantNo");
        // 订单号
        String pc02_OrderNo = map.get("pc02_OrderNo");

        // Values are URL-encoded before they go into the form. URLEncoder.encode throws
        // NullPointerException when either key is missing from the map, so both entries are
        // required.
        String buffer = "";

        buffer += "<form name='" + "customQuery" + "' action='"
                + Context.CUSTOM_QUERY_URL + "' method='POST'>" + "\r";
        // 商家编号
         buffer += "<input type='hidden' name='" + "pc01_MerchantNo" + "' value='"+URLEncoder.encode(pc01_MerchantNo, "utf-8")+"'>" + "\r";
        
        // 订单号
         buffer += "<input type='hidden' name='" + "pc02_OrderNo" +  "' value='"+URLEncoder.encode(pc02_OrderNo, "utf-8")+"'>"  + "\r";

        // 签名
         buffer += "<input type='hidden' name='" + "hmac" + "' value='"
         + URLEncoder.encode(hmacRequest(map), "utf-8") + "'>" + "\r";

        // FORM 自动提交
        buffer += "</form>" + "<script>document.forms['" + "customQuery"
                + "'].submit();</script>";
        return buffer;
    }

    /**
     * 客户请求URL 生成方式， GET 方式将请求参数填充完整， 供页面自动跳转URL
     * 
     * @param map
     * @return
     * @throws UnsupportedEncodingException
     */
    public String buildPayUrlGet(Map<String, String> map)
            throws UnsupportedEncodingException {

        String pc01_MerchantNo = map.get("pc01_MerchantNo");
        String pc02_OrderNo = map.get("pc02_OrderNo");

        // Produces, for example, base?pc01_MerchantNo=M1&pc02_OrderNo=O2&hmac=<signature>. The
        // merchantNo field is not read; the merchant number sent and signed comes from the map.
        String url = Context.CUSTOM_QUERY_URL;

        // 商家编号
        url += "?pc01_MerchantNo=" +  URLEncoder.encode(pc01_MerchantNo, "utf-8");

        // 订单号
         url += "&pc02_OrderNo=" +  URLEncoder.encode(pc02_OrderNo, "utf-8");

        // 签名
        url += "&hmac=" +URLEncoder.encode(hmacRequest(map),"utf-8");

        return url;
    }

    // 获取签名
    public String hmacRequest(Map<String, String> map) {

        // 商家编号
        String pc01_MerchantNo = map.get("pc01_MerchantNo");
        // 订单号
        String pc02_OrderNo = map.get("pc02_OrderNo");

        // 参数按照固定顺序排列

        StringBuffer buffer = new StringBuffer();
        // Values are joined with no separator. Merchant "M1" and order "O2" give "M1O2"; with type
        // "1" and key "K" the MD5 input is "M1O2K", which yields 32 lowercase hex characters. A
        // missing entry is appended as the text "null".
        buffer.append(pc01_MerchantNo);
        buffer.append(pc02_OrderNo);

        log.info("signStr=" + buffer);

        if ("1".equals(encryptType)) {
            return DigestUtils.md5Hex(buffer.toString() + merchantKey);
        } else {
            try {
                // 使用私钥文件做 RSA 签名
                if (merchantKey == null || merchantKey.isEmpty()) {
                    // Runs only while merchantKey is null or empty. The loaded key is kept in the
                    // field, so later calls reuse it without reading in again.
                    merchantKey = RSAUtils.getRSAPrivateKeyByFileSuffix(in,
                            "PEM", null, "RSA");
                }
                String hamc = RSAUtils.sign(buffer.toString().getBytes("UTF-8"),
                        merchantKey);
                log.info("==>证书签名hamc:" + hamc);
                return hamc;
            } catch (Exception e) {
                log.error("RSA sign failed", e);
                // Checked exceptions from key loading or signing are wrapped, so callers of the
                // build and verify methods see an unchecked exception.
                throw new IllegalStateException("RSA sign failed", e);
            }
        }
    }

    /**
     * 产生响应消息签名
     * 
     * @param map
     * @return
     */
    public String hmacResponse(Map<String, String> map) {
        // 商家编号
        String pc01_MerchantNo = map.get("pc01_MerchantNo");
        // 订单号
        String pc02_OrderNo = map.get("pc02_OrderNo");

        // 参数按照固定顺序排列

        StringBuffer buffer = new StringBuffer();

        buffer.append(pc01_MerchantNo);
        buffer.append(pc02_OrderNo);

        // Always uses MD5 with merchantKey, whatever encryptType is, over the same two values in
        // the same order as the request.
        return DigestUtils.md5Hex(buffer.toString() + merchantKey);

    }

    /**
     * 校验请求消息签名
     * 
     * @param map
     * @return
     */
    public Boolean verifyHmacRequest(Map<String, String> map) {

        // Both sides are upper-cased because md5Hex returns lowercase hex, which makes the match
        // case-insensitive. A map without an hmac entry throws NullPointerException on the next
        // line.
        String localHamc = hmacRequest(map).toUpperCase();

        String requestHamc = map.get("hmac").toUpperCase();

        // MessageDigest.isEqual compares the two full byte arrays; arrays of different lengths
        // give false.
        if (MessageDigest.isEqual(requestHamc.getBytes(StandardCharsets.UTF_8),
                localHamc.getBytes(StandardCharsets.UTF_8))) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 校验响应消息签名
     * 
     * @param map
     * @return
     */
    public Boolean verifyHmacResponse(Map<String, String> map) {
        if (!"1".equals(encryptType)) {// an RSA instance holds no key that the gateway signs its replies with
            return false;
        }

        String localHamc = hmacResponse(map).toUpperCase();

        String requestHamc = map.get("hmac").toUpperCase();

        if (MessageDigest.isEqual(requestHamc.getBytes(StandardCharsets.UTF_8),
                localHamc.getBytes(StandardCharsets.UTF_8))) {
            return true;
        } else {
            return false;
        }

    }
}
