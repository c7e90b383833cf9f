/*
 * Queries an order on the gateway without a page. doQuery signs the merchant number and order
 * number with hmacRequest and appends them, with the hmac, as URL query parameters to
 * Context.NON_BANK_ORDERQUERY_URL. It sends a POST through SimpleHttpUtils and returns the
 * response body on status 200, or null otherwise. Signing uses MD5 with merchantKey when
 * encryptType is "1"; otherwise it uses RSA, with a private key read once from the stream and kept
 * in merchantKey. hmacResponse and verifyHmacResponse check a reply by hashing its eight r-fields
 * with MD5 and merchantKey.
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
 * 无界面订单查询demo
 * 
 * 
 */
public class NonBankOrderQuery {

    private static final Log log = LogFactory.getLog(NonBankOrderQuery.class);

    // 商家帐号
    public String merchantNo = "";
    // 商户证书签名 MD5 秘钥
    public String merchantKey = "";
    // 私钥文件
    private InputStream in = null;
    //签名类型
    private String encryptType  = "";
    /** 使用私钥文件签名 */
    public NonBankOrderQuery(String merchantNo, String encryptType,InputStream in ) {
        // RSA setup. The stream is read on the first hmacRequest call with a type other than "1",
        // then dropped.
        this.merchantNo = merchantNo;
        this.in = in;
        this.encryptType = encryptType;
    }
    /** 使用 MD5 秘钥签名 */
    public NonBankOrderQuery(String merchantNo, String merchantKey,String encryptType) {
        // MD5 setup. With a type other than "1" and a null stream, this key is passed to
        // RSAUtils.sign unchanged.
        this.merchantNo = merchantNo;
        this.merchantKey = merchantKey;
        this.encryptType = encryptType;
    }

    /**
     * 商家请求订单查询接口
     * @param dataMap 商(网站）家相关数据
     * @return 服务器返回的text信息，请求失败时为 null
     * @throws IOException
     * @throws HttpException
     */
    public String doQuery(Map<String, String> dataMap) throws HttpException,
            IOException {
        // 商家编号
        String p1_MerchantNo = dataMap.get("p1_MerchantNo");
        // 订单号
        String p2_OrderNo = dataMap.get("p2_OrderNo");

        // String.valueOf turns a missing entry into the text "null" instead of throwing.
        // hmacRequest appends the same text, so the sent value and the signed value stay
        // consistent.
        String param = "?p1_MerchantNo=" + URLEncoder.encode(String.valueOf(p1_MerchantNo), "utf-8");

        param += "&p2_OrderNo=" + URLEncoder.encode(String.valueOf(p2_OrderNo), "utf-8");
        // The parameters travel in the URL query even though the request method is POST.
        param += "&hmac=" + URLEncoder.encode(hmacRequest(dataMap), "utf-8");

        // http请求
        SimpleHttpParam sp = new SimpleHttpParam(Context.NON_BANK_ORDERQUERY_URL+ param);
        // 连接超时时间
        sp.setConnectTimeout(5 * 1000);
        sp.setMethod("POST");

        // Only status 200 counts as success. Any other code, including redirects, or a null result
        // makes doQuery return null.
        SimpleHttpResult sprt = SimpleHttpUtils.httpRequest(sp);
        if (null != sprt && sprt.getStatusCode() == 200) {
            // 请求成功
            return sprt.getContent();
        } else {
            // 请求服务器失败
            if (sprt != null) {
                // The error log and the console message are the only record of the failure; the
                // caller sees just null.
                log.error("请求服务器失败, statusCode=" + sprt.getStatusCode() + ", content=" + sprt.getContent());
            }
            System.out.print("请求服务器失败");
            return null;
        }
    }

  

    // 获取签名
    public String hmacRequest(Map<String, String> map) {

        // 商家编号
        String p1_MerchantNo = map.get("p1_MerchantNo");
        // 订单号
        String p2_OrderNo = map.get("p2_OrderNo");
     

        // 参数按照固定顺序排列

        StringBuffer buffer = new StringBuffer();
        buffer.append(p1_MerchantNo);
        buffer.append(p2_OrderNo);
        if ("1".equals(encryptType)) {
            return DigestUtils.md5Hex(buffer.toString() + merchantKey);
        } else {
            try {
                // 使用私钥文件做 RSA 签名
                if (in != null) {
                    // in is cleared after a successful load, so later calls reuse the cached key.
                    // If loading throws, in is kept and the next call tries again.
                    merchantKey = RSAUtils.getRSAPrivateKeyByFileSuffix(in, "PEM", null, "RSA");
                    in = null;
                }
                String hamc = RSAUtils.sign(buffer.toString().getBytes("UTF-8"),
                        merchantKey);
                log.info("==>证书签名hamc:"+hamc);
                return hamc;
            } catch (Exception e) {
                // Wrapped unchecked, so callers of doQuery get IllegalStateException rather than
                // HttpException or IOException when signing fails.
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
        String r1_MerchantNo = map.get("r1_MerchantNo");
     // 订单号
        String r2_OrderNo = map.get("r2_OrderNo");
       // 交易总金额
        String r3_Amount = map.get("r3_Amount");
       // 订单标题或商品名
        String r4_ProductName = map.get("r4_ProductName");
       // 支付交易号
        String r5_TrxNo = map.get("r5_TrxNo");
     // 请求处理状态
        String ra_Status = map.get("ra_Status");
       // 请求处理状态代码
        String rb_Code = map.get("rb_Code");
      // 请求处理状态说明
        String rc_CodeMsg = map.get("rc_CodeMsg");
       
      
       
        // 交易结果返回验证
        StringBuffer buffer = new StringBuffer();
       
        // The eight reply fields are joined in r1 to rc order with no separator, then merchantKey
        // is appended. The hash is always MD5, whatever encryptType is.
        buffer.append(r1_MerchantNo);
        buffer.append(r2_OrderNo);
        buffer.append(r3_Amount);
        buffer.append(r4_ProductName);
        buffer.append(r5_TrxNo);
        buffer.append(ra_Status);
        buffer.append(rb_Code);
        buffer.append(rc_CodeMsg);
        
        return DigestUtils.md5Hex(buffer.toString() + merchantKey);
       
    }

    /**
     * 校验请求消息签名
     * 
     * @param map
     * @return
     */
    public Boolean verifyHmacRequest(Map<String,String> map) {
        
        String localHamc = hmacRequest(map).toUpperCase();  
       
        // Upper-cased on both sides so differences in hex case do not matter. A map without hmac
        // throws NullPointerException.
        String requestHamc = map.get("hmac").toUpperCase();
       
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
    public Boolean verifyHmacResponse(Map<String,String> map) {
        
        // Unlike verifyHmacResponse in the customs classes, this check runs whatever encryptType
        // is.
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
