/*
 * Builds and checks signed customs declaration requests that carry fifteen order and payer fields,
 * pc01_MerchantNo through pc15_CurrencyType, read from a caller's map. buildPayUrlPost renders
 * them as hidden inputs of an auto-submitting form and buildPayUrlGet renders them as a query
 * string. Both target Context.CUSTOM_SEND_URL and both end with the hmac from hmacRequest.
 * hmacRequest concatenates the fifteen values in a fixed order. With encryptType "1" it MD5-hashes
 * them with merchantKey; otherwise it RSA-signs them, loading the private key from the stream on
 * first use and caching it in merchantKey. The verify methods rebuild the signature from a
 * received map and compare it with its hmac entry.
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
 * 海关比次demo
 * 
 * 
 */
public class CustomSend {

    /**
     * Shared logger. hmacRequest logs only the order number, so the payer name, ID number and
     * phone in the signing string do not reach the log; RSA failures are logged before being
     * rethrown.
     */
    private static final Log log = LogFactory.getLog(CustomSend.class);
    // 商家帐号
    public String merchantNo = "";
    // 商户证书签名 MD5 秘钥
    public String merchantKey = "";
    // 私钥文件
    private InputStream in = null;
    // 签名类型
    private String encryptType = "";

    /** 使用私钥文件签名 */
    public CustomSend(String merchantNo, String encryptType, InputStream in) {
        // RSA setup. merchantKey stays empty, so the first hmacRequest call with a type other than
        // "1" reads the PEM private key from in and keeps it in merchantKey. The stream is needed
        // only until that load succeeds.
        this.merchantNo = merchantNo;
        this.in = in;
        this.encryptType = encryptType;
    }

    /** 使用 MD5 秘钥签名 */
    public CustomSend(String merchantNo, String merchantKey, String encryptType) {
        // MD5 setup. With encryptType "1" this key is appended after the fifteen values before
        // hashing. With any other type a non-empty key is passed to RSAUtils.sign as is, and no
        // stream is read.
        this.merchantNo = merchantNo;
        this.merchantKey = merchantKey;
        this.encryptType = encryptType;
    }

    /**
     * The map is ignored and all fields keep their initializers. merchantNo and merchantKey are
     * empty, in is null and encryptType is empty, which routes hmacRequest to the RSA branch.
     */
    public CustomSend(Map<String, Object> map) {
 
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
        // 海关代码
        String pc03_CustomsCode = map.get("pc03_CustomsCode");
        // 功能码
        String pc04_FunctionCode = map.get("pc04_FunctionCode");
        // 检验检疫机构代码
        String pc05_CiqOrgCode = map.get("pc05_CiqOrgCode");
        // 电商平台域名
        String pc06_DomainName = map.get("pc06_DomainName");
        // 天猫国际商家备案号
        String pc07_TmallCode = map.get("pc07_TmallCode");
        // 天猫国际备案名称
        String pc08_TmallName = map.get("pc08_TmallName");
        // 申报人姓名
        String pc09_PayerName = map.get("pc09_PayerName");
        // 申报人证件类型
        String pc10_PayerIdType = map.get("pc10_PayerIdType");
        // 申报人证件号码
        String pc11_PayerIdNo = map.get("pc11_PayerIdNo");
        // 申报人电话
        String pc12_PayerTel = map.get("pc12_PayerTel");
        // 订单行邮税
        String pc13_PayTaxAmount = map.get("pc13_PayTaxAmount");
        // 订单运费
        String pc14_Freight = map.get("pc14_Freight");
        // 订单币种
        String pc15_CurrencyType = map.get("pc15_CurrencyType");

        // Each value is URL-encoded before it goes into a value attribute. URLEncoder.encode
        // throws NullPointerException on a missing entry, and the fields are encoded before
        // hmacRequest runs, so all fifteen keys must be present or no signature is computed.
        String buffer = "";

        // The form name customSend must match the name used in the trailing script that submits
        // it. Changing one without the other stops the automatic submit.
        buffer += "<form name='" + "customSend" + "' action='"
                + Context.CUSTOM_SEND_URL + "' method='POST'>" + "\r";
        // 商家编号
         buffer += "<input type='hidden' name='" + "pc01_MerchantNo" + "' value='"+URLEncoder.encode(pc01_MerchantNo, "utf-8")+"'>" + "\r";
        
        // 订单号
         buffer += "<input type='hidden' name='" + "pc02_OrderNo" + "' value='"+URLEncoder.encode(pc02_OrderNo, "utf-8")+"'>" + "\r";
        //海关代码
         buffer += "<input type='hidden' name='" + "pc03_CustomsCode" + "' value='"+URLEncoder.encode(pc03_CustomsCode, "utf-8")+"'>" + "\r";
        //功能码
         buffer += "<input type='hidden' name='" + "pc04_FunctionCode" + "' value='"+URLEncoder.encode(pc04_FunctionCode, "utf-8")+"'>" + "\r";
        //检验检疫机构代码
         buffer += "<input type='hidden' name='" + "pc05_CiqOrgCode" + "' value='"+URLEncoder.encode(pc05_CiqOrgCode, "utf-8")+"'>" + "\r";
        //电商平台域名
         buffer += "<input type='hidden' name='" + "pc06_DomainName" + "' value='"+URLEncoder.encode(pc06_DomainName, "utf-8")+"'>" + "\r";
        //天猫国际商家备案号
         buffer += "<input type='hidden' name='" + "pc07_TmallCode" + "' value='"+URLEncoder.encode(pc07_TmallCode, "utf-8")+"'>" + "\r";
        //天猫国际备案名称
         buffer += "<input type='hidden' name='" + "pc08_TmallName" + "' value='"+URLEncoder.encode(pc08_TmallName, "utf-8")+"'>" + "\r";
        //申报人姓名
         buffer += "<input type='hidden' name='" + "pc09_PayerName" + "' value='"+URLEncoder.encode(pc09_PayerName, "utf-8")+"'>" + "\r";
        //申报人证件类型
         buffer += "<input type='hidden' name='" + "pc10_PayerIdType" + "' value='"+URLEncoder.encode(pc10_PayerIdType, "utf-8")+"'>" + "\r";
        //申报人证件号码
         buffer += "<input type='hidden' name='" + "pc11_PayerIdNo" + "' value='"+URLEncoder.encode(pc11_PayerIdNo, "utf-8")+"'>" + "\r";
        //申报人电话
         buffer += "<input type='hidden' name='" + "pc12_PayerTel" + "' value='"+URLEncoder.encode(pc12_PayerTel, "utf-8")+"'>" + "\r";
        //订单行邮税
         buffer += "<input type='hidden' name='" + "pc13_PayTaxAmount" + "' value='"+URLEncoder.encode(pc13_PayTaxAmount, "utf-8")+"'>" + "\r";
        //订单运费
         buffer += "<input type='hidden' name='" + "pc14_Freight" + "' value='"+URLEncoder.encode(pc14_Freight, "utf-8")+"'>" + "\r";
        //订单币种
         buffer += "<input type='hidden' name='" + "pc15_CurrencyType" + "' value='"+URLEncoder.encode(pc15_CurrencyType, "utf-8")+"'>" + "\r";
        
          
        // 签名
         buffer += "<input type='hidden' name='" + "hmac" + "' value='"
         + URLEncoder.encode(hmacRequest(map), "utf-8") + "'>" + "\r";

        // FORM 自动提交
        buffer += "</form>" + "<script>document.forms['" + "customSend"
                + "'].submit();</script>";
        // The returned HTML submits itself as soon as a page loads it. The order of the inputs
        // does not affect the signature, which follows hmacRequest's own order.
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

        // 商家编号
        String pc01_MerchantNo = map.get("pc01_MerchantNo");
        // 订单号
        String pc02_OrderNo = map.get("pc02_OrderNo");
        // 海关代码
        String pc03_CustomsCode = map.get("pc03_CustomsCode");
        // 功能码
        String pc04_FunctionCode = map.get("pc04_FunctionCode");
        // 检验检疫机构代码
        String pc05_CiqOrgCode = map.get("pc05_CiqOrgCode");
        // 电商平台域名
        String pc06_DomainName = map.get("pc06_DomainName");
        // 天猫国际商家备案号
        String pc07_TmallCode = map.get("pc07_TmallCode");
        // 天猫国际备案名称
        String pc08_TmallName = map.get("pc08_TmallName");
        // 申报人姓名
        String pc09_PayerName = map.get("pc09_PayerName");
        // 申报人证件类型
        String pc10_PayerIdType = map.get("pc10_PayerIdType");
        // 申报人证件号码
        String pc11_PayerIdNo = map.get("pc11_PayerIdNo");
        // 申报人电话
        String pc12_PayerTel = map.get("pc12_PayerTel");
        // 订单行邮税
        String pc13_PayTaxAmount = map.get("pc13_PayTaxAmount");
        // 订单运费
        String pc14_Freight = map.get("pc14_Freight");
        // 订单币种
        String pc15_CurrencyType = map.get("pc15_CurrencyType");

        // Parameters are appended in pc01 to pc15 order, with ? before the first and & before the
        // rest, and hmac comes last: base?pc01_MerchantNo=M1&pc02_OrderNo=O2&...&hmac=<signature>.
        String url = Context.CUSTOM_SEND_URL;

        // 商家编号
        url += "?pc01_MerchantNo=" +URLEncoder.encode(pc01_MerchantNo, "utf-8");

        // 订单号
         url += "&pc02_OrderNo="
         + URLEncoder.encode(pc02_OrderNo, "utf-8");
       //海关代码
         url += "&pc03_CustomsCode="
        + URLEncoder.encode(pc03_CustomsCode, "utf-8");
        //功能码
         url += "&pc04_FunctionCode="
        + URLEncoder.encode(pc04_FunctionCode, "utf-8");
        //检验检疫机构代码
         url += "&pc05_CiqOrgCode="
        + URLEncoder.encode(pc05_CiqOrgCode, "utf-8");
        //电商平台域名
         url += "&pc06_DomainName="
          + URLEncoder.encode(pc06_DomainName, "utf-8");
        //天猫国际商家备案号
         url += "&pc07_TmallCode="
          + URLEncoder.encode(pc07_TmallCode, "utf-8");
        //天猫国际备案名称
         url += "&pc08_TmallName="
          + URLEncoder.encode(pc08_TmallName, "utf-8");
        //申报人姓名
         url += "&pc09_PayerName="
          + URLEncoder.encode(pc09_PayerName, "utf-8");
        //申报人证件类型
         url += "&pc10_PayerIdType="
        + URLEncoder.encode(pc10_PayerIdType, "utf-8");
        //申报人证件号码
         url += "&pc11_PayerIdNo="
        + URLEncoder.encode(pc11_PayerIdNo, "utf-8");
        //申报人电话
         url += "&pc12_PayerTel="
        + URLEncoder.encode(pc12_PayerTel, "utf-8");
        //订单行邮税
         url += "&pc13_PayTaxAmount="
        + URLEncoder.encode(pc13_PayTaxAmount, "utf-8");
        //订单运费
         url += "&pc14_Freight="
        + URLEncoder.encode(pc14_Freight, "utf-8");
        //订单币种
         url += "&pc15_CurrencyType="
        + URLEncoder.encode(pc15_CurrencyType, "utf-8");
        
        // 签名
        url += "&hmac=" +URLEncoder.encode(hmacRequest(map),"utf-8");

        // As in buildPayUrlPost, a missing field throws before the URL is returned. The merchantNo
        // field is not read; the merchant number comes from the map.
        return url;
    }

    // 获取签名
    public String hmacRequest(Map<String, String> map) {

        // 商家编号
        String pc01_MerchantNo = map.get("pc01_MerchantNo");
        // 订单号
        String pc02_OrderNo = map.get("pc02_OrderNo");
        // 海关代码
        String pc03_CustomsCode = map.get("pc03_CustomsCode");
        // 功能码
        String pc04_FunctionCode = map.get("pc04_FunctionCode");
        // 检验检疫机构代码
        String pc05_CiqOrgCode = map.get("pc05_CiqOrgCode");
        // 电商平台域名
        String pc06_DomainName = map.get("pc06_DomainName");
        // 天猫国际商家备案号
        String pc07_TmallCode = map.get("pc07_TmallCode");
        // 天猫国际备案名称
        String pc08_TmallName = map.get("pc08_TmallName");
        // 申报人姓名
        String pc09_PayerName = map.get("pc09_PayerName");
        // 申报人证件类型
        String pc10_PayerIdType = map.get("pc10_PayerIdType");
        // 申报人证件号码
        String pc11_PayerIdNo = map.get("pc11_PayerIdNo");
        // 申报人电话
        String pc12_PayerTel = map.get("pc12_PayerTel");
        // 订单行邮税
        String pc13_PayTaxAmount = map.get("pc13_PayTaxAmount");
        // 订单运费
        String pc14_Freight = map.get("pc14_Freight");
        // 订单币种
        String pc15_CurrencyType = map.get("pc15_CurrencyType");

        // 参数按照固定顺序排列

        StringBuffer buffer = new StringBuffer();
        // The fifteen values are joined with no separator in pc01 to pc15 order, and the receiving
        // side must rebuild exactly this string. Swapping two appends changes the signature, and a
        // missing entry appends the text "null" instead of failing.
        buffer.append(pc01_MerchantNo);
        buffer.append(pc02_OrderNo);
        buffer.append(pc03_CustomsCode);
        buffer.append(pc04_FunctionCode);
        buffer.append(pc05_CiqOrgCode);
        buffer.append(pc06_DomainName);
        buffer.append(pc07_TmallCode);
        buffer.append(pc08_TmallName);
        buffer.append(pc09_PayerName);
        buffer.append(pc10_PayerIdType);
        buffer.append(pc11_PayerIdNo);
        buffer.append(pc12_PayerTel);
        buffer.append(pc13_PayTaxAmount);
        buffer.append(pc14_Freight);
        buffer.append(pc15_CurrencyType);
        
        log.info("signStr orderNo=" + pc02_OrderNo);

        // Only the exact string "1" selects MD5; null, empty or any other value falls through to
        // RSA.
        if ("1".equals(encryptType)) {
            // The MD5 input is the fifteen joined values followed directly by merchantKey. md5Hex
            // returns 32 lowercase hex characters.
            return DigestUtils.md5Hex(buffer.toString() + merchantKey);
        } else {
            try {
                // 使用私钥文件做 RSA 签名
                if (merchantKey == null || merchantKey.isEmpty()) {
                    // Runs while merchantKey is null or empty. The loaded key is stored in the
                    // field, so after one successful load later calls reuse it and do not touch
                    // the stream.
                    merchantKey = RSAUtils.getRSAPrivateKeyByFileSuffix(in,
                            "PEM", null, "RSA");
                }
                // The signing string is encoded as UTF-8 bytes, so non-ASCII values such as payer
                // names are signed in their UTF-8 form.
                String hamc = RSAUtils.sign(buffer.toString().getBytes("UTF-8"),
                        merchantKey);
                log.info("==>证书签名hamc:" + hamc);
                return hamc;
            } catch (Exception e) {
                // Any failure from loading or signing is logged and rethrown unchecked. The build
                // methods therefore throw instead of returning a form or URL without an hmac.
                log.error("证书签名失败", e);
                throw new IllegalStateException("证书签名失败", e);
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
        // 海关代码
        String pc03_CustomsCode = map.get("pc03_CustomsCode");
        // 功能码
        String pc04_FunctionCode = map.get("pc04_FunctionCode");
        // 检验检疫机构代码
        String pc05_CiqOrgCode = map.get("pc05_CiqOrgCode");
        // 电商平台域名
        String pc06_DomainName = map.get("pc06_DomainName");
        // 天猫国际商家备案号
        String pc07_TmallCode = map.get("pc07_TmallCode");
        // 天猫国际备案名称
        String pc08_TmallName = map.get("pc08_TmallName");
        // 申报人姓名
        String pc09_PayerName = map.get("pc09_PayerName");
        // 申报人证件类型
        String pc10_PayerIdType = map.get("pc10_PayerIdType");
        // 申报人证件号码
        String pc11_PayerIdNo = map.get("pc11_PayerIdNo");
        // 申报人电话
        String pc12_PayerTel = map.get("pc12_PayerTel");
        // 订单行邮税
        String pc13_PayTaxAmount = map.get("pc13_PayTaxAmount");
        // 订单运费
        String pc14_Freight = map.get("pc14_Freight");
        // 订单币种
        String pc15_CurrencyType = map.get("pc15_CurrencyType");

        // 参数按照固定顺序排列

        StringBuffer buffer = new StringBuffer();

        // Joins the same fifteen values in the same order as hmacRequest, but always hashes them
        // with MD5 and merchantKey, whatever encryptType is.
        buffer.append(pc01_MerchantNo);
        buffer.append(pc02_OrderNo);
        buffer.append(pc03_CustomsCode);
        buffer.append(pc04_FunctionCode);
        buffer.append(pc05_CiqOrgCode);
        buffer.append(pc06_DomainName);
        buffer.append(pc07_TmallCode);
        buffer.append(pc08_TmallName);
        buffer.append(pc09_PayerName);
        buffer.append(pc10_PayerIdType);
        buffer.append(pc11_PayerIdNo);
        buffer.append(pc12_PayerTel);
        buffer.append(pc13_PayTaxAmount);
        buffer.append(pc14_Freight);
        buffer.append(pc15_CurrencyType);

        return DigestUtils.md5Hex(buffer.toString() + merchantKey);

    }

    /**
     * 校验请求消息签名
     * 
     * @param map
     * @return
     */
    public Boolean verifyHmacRequest(Map<String, String> map) {

        // Recomputes the request signature with this instance's own settings. The map must hold
        // all fifteen fields exactly as they were signed, plus hmac.
        String localHamc = hmacRequest(map).toUpperCase();

        // Upper-casing both sides lets a lowercase md5Hex result match an uppercase hmac. A map
        // without hmac throws NullPointerException.
        String requestHamc = map.get("hmac").toUpperCase();

        // MessageDigest.isEqual compares the full byte arrays; arrays of different lengths give
        // false.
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

        // Rebuilt from the received fields with MD5 and merchantKey, then compared in the same way
        // as the request signature.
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
