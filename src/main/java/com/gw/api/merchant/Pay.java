/*
 * Builds signed payment requests for a payment gateway and checks the signatures on its replies.
 * buildPayUrlPost picks a route from flag entries in the caller's map. The API routes sign the
 * map, add an hmac entry, post it with SimpleHttpUtils and return the response body. The no-card
 * and gateway routes instead return an HTML form that submits itself. Signing goes through
 * hmacRequest, which joins a fixed list of fields, or hmacRequestNew, which joins every non-blank
 * map value; each either takes the MD5 hex of the string plus merchantKey or RSA-signs it. In RSA
 * mode a blank merchantKey is filled from the stream on the first signing and reused after that.
 */
package com.gw.api.merchant;

import com.gw.api.merchant.utils.Context;
import com.gw.api.merchant.utils.RSAUtils;
import com.gw.api.merchant.utils.SimpleHttpUtils;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 支付处理类
 */
public class Pay {
	
	private static final Log log = LogFactory.getLog(Pay.class);
	public String merchantNo="";
	/**
	 * In MD5 mode this is the shared secret appended to the signing string. In RSA mode it is the
	 * private key text; if blank, the first signing fills it from the stream, so later calls on
	 * this instance skip the stream.
	 */
	public String merchantKey="";
	/**
	 * PEM source for the private key, read only by an RSA signing that finds merchantKey blank.
	 */
	private InputStream in = null;
	/**
	 * The value "1" selects MD5 signing; any other value, including the empty default, selects RSA
	 * signing.
	 */
	private String encryptType = "";
	
	/**
	 * Leaves merchantKey empty, so with an encryptType other than "1" the first signing loads the
	 * key from this stream.
	 */
	public Pay(String merchantNo,String encryptType,InputStream in){
		this.merchantNo = merchantNo;
		this.in = in;
		this.encryptType=encryptType;
	}
	/**
	 * With encryptType "1" the key is the MD5 secret; otherwise it is private key text, and the
	 * stream stays null because a non-blank key is never reloaded.
	 */
	public Pay(String merchantNo,String merchantKey,String encryptType){
		this.merchantNo = merchantNo;
		this.merchantKey = merchantKey;
		this.encryptType = encryptType;
	}
	public Pay(Map<String, Object> params){
		
	}
	/**
	 * 构造支付链接 POST提交
	 * @param params 参数Map
	 * @return 构造好的HTML模拟表单
	 * @throws UnsupportedEncodingException
	 */
	public String buildPayUrlPost(Map<String, String> params) throws UnsupportedEncodingException{
		// Routes are tested in this order: apiSubmit, wapPayApi, uniApiSubmit, fastApiSubmit,
		// noCardSubmit. Each flag must equal its own key name, e.g. apiSubmit=apiSubmit, and a map
		// with none of them gets the gateway form.
		String p1MerchantNo = params.get("p1_MerchantNo");
		String p2OrderNo = params.get("p2_OrderNo");
		String p3Amount = params.get("p3_Amount");
		String p4Cur = params.get("p4_Cur");
		String p5ProductName = params.get("p5_ProductName");
		String p6Mp = params.get("p6_Mp");
		String p7RetrunUrl = params.get("p7_ReturnUrl");
		String p8NotifyUrl = params.get("p8_NotifyUrl");
		String p9FrpCode = params.get("p9_FrpCode");
		
		String paOrderPeriod = params.get("pa_OrderPeriod");
		String pbPayerLoginName = params.get("pb_PayerLoginName");
		
		String pz1PayerName = params.get("pz1_PayerName");
		String pz2PayerBankAccountNo = params.get("pz2_PayerBankAccountNo");
		String pz3PayerIdNo = params.get("pz3_PayerIdNo");
		String pz4PayerPhone = params.get("pz4_PayerPhone");
		
		String pc1SubmitCustoms = params.get("pc1_SubmitCustoms");
		String pc2CustomsNo = params.get("pc2_CustomsNo");
		String pc3FunctionCode = params.get("pc3_FunctionCode");
		String pc4TmallCode = params.get("pc4_TmallCode");
		String pc5TmallName = params.get("pc5_TmallName");
		String pc6PayGoodsAmount = params.get("pc6_PayGoodsAmount");
		String pc7PayGoodsAmountCurr = params.get("pc7_PayGoodsAmountCurr");
		String pc8PayTaxAmount = params.get("pc8_PayTaxAmount");
		String pc9PayTaxAmountCurr = params.get("pc9_PayTaxAmountCurr");
		String pc10Freight = params.get("pc10_Freight");
		String pc11FreightCurr = params.get("pc11_FreightCurr");
		String uniApiSubmit = params.get("uniApiSubmit");
		String fastApiSubmit= params.get("fastApiSubmit");
		String apiSubmit = params.get("apiSubmit");
		String wapPayApi = params.get("wapPayApi");
		String q1ShowPic=params.get("q1_ShowPic");
		String noCardSubmit = params.get("noCardSubmit");
		String sHtmlText = "";
		// The flag and the two optional fields are removed from the caller's map before signing,
		// so hmacRequest reads pa_OrderPeriod and pc1_SubmitCustoms as empty strings and they are
		// not posted. The caller's map keeps these removals and also gains the hmac entry.
		if(StringUtils.isNotBlank(apiSubmit) && "apiSubmit".equals(apiSubmit)){
			params.remove("apiSubmit");
			params.remove("wapPayApi");
			params.remove("pc1_SubmitCustoms");
			params.remove("pa_OrderPeriod");
			String hamc = this.hmacRequest(params);
			// The posted hmac is the URL-encoded form of the signature; a 32-character lowercase
			// hex MD5 digest holds only characters URLEncoder leaves unchanged.
			params.put("hmac", URLEncoder.encode(hamc,"utf-8"));
		  // Only NET_NATIVE and NET_H5 post anything; any other p9_FrpCode leaves the result
		  // empty, and the empty string is logged and returned.
		  if(StringUtils.isNotBlank(p9FrpCode) && "NET_NATIVE".equals(p9FrpCode)){ //微信
			  sHtmlText = SimpleHttpUtils.httpPost(Context.WEIXIN_API, params);
		  } else if (StringUtils.isNotBlank(p9FrpCode) && "NET_H5".equals(p9FrpCode)) {
			  sHtmlText = SimpleHttpUtils.httpPost(Context.ALIPAY_H5_API, params);
		  }
		  log.info(sHtmlText);
	   } else if(StringUtils.isNotBlank(wapPayApi) && "wapPayApi".equals(wapPayApi)) {
			// Same removals as the API route, then a post to the single WAP endpoint.
			params.remove("wapPayApi");
			params.remove("apiSubmit");
			params.remove("pc1_SubmitCustoms");
			params.remove("pa_OrderPeriod");
			String hamc = this.hmacRequest(params);
			// The one-argument encode uses the platform default charset; for a hex digest the
			// output equals the utf-8 form.
			params.put("hmac", URLEncoder.encode(hamc));
			sHtmlText = SimpleHttpUtils.httpPost(Context.WAP_API, params);
			log.info(sHtmlText);
	   }else if(StringUtils.isNotBlank(uniApiSubmit) && "uniApiSubmit".equals(uniApiSubmit)){
			// hmacRequestNew concatenates every non-blank map value, so key and the flag must be
			// removed here to keep them out of the signed string. Their order follows the map's
			// iteration order.
			params.remove("key");
			params.remove("uniApiSubmit");
			String hamc = this.hmacRequestNew(params);
			params.put("hmac", URLEncoder.encode(hamc));
			sHtmlText = SimpleHttpUtils.httpPost(Context.UNI_PAY_URL, params);
			log.info(sHtmlText);
	   }else if(StringUtils.isNotBlank(fastApiSubmit) && "fastApiSubmit".equals(fastApiSubmit)){
			// Signed the same way as the unified route, but posted to the fast-pay endpoint.
			params.remove("key");
			params.remove("fastApiSubmit");
			String hamc = this.hmacRequestNew(params);
			params.put("hmac", URLEncoder.encode(hamc,"utf-8"));
			sHtmlText = SimpleHttpUtils.httpPost(Context.FAST_PAY_URL, params);
			log.info(sHtmlText);
	   }else if(StringUtils.isNotBlank(noCardSubmit) && "noCardSubmit".equals(noCardSubmit)){
		    // 网银网关支付
		    params.remove("apiSubmit");
			// Removed keys never reach the form, and hmacRequest reads pa_OrderPeriod and
			// pc1_SubmitCustoms as empty strings.
			params.remove("wapPayApi");
			params.remove("pc1_SubmitCustoms");
			params.remove("pa_OrderPeriod");
			params.remove("noCardSubmit");
		    
			// q3 and q4 default to empty before encoding because URLEncoder.encode throws a
			// NullPointerException on null.
			String newq3= URLEncoder.encode(StringUtils.defaultString(params.get("q3_MiscData1")),"utf-8");
			String newq4= URLEncoder.encode(StringUtils.defaultString(params.get("q4_MiscData2")),"utf-8");
			String newq5= params.get("q5_TransactionModel");
		    
		    // Every form value is either escapeAttr output or URLEncoder output. The latter
		    // contains only letters, digits, . - * _ + and %, so neither can close the
		    // single-quoted attribute.
		    sHtmlText = sHtmlText + "<form name='toPay' action='" + Context.NOCARD_PAY_URL + "' method='POST'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='p1_MerchantNo' value='" +  escapeAttr(p1MerchantNo) + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='p2_OrderNo' value='" +  escapeAttr(p2OrderNo) + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='p3_Amount' value='" +  escapeAttr(p3Amount) + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='p4_Cur' value='" +  escapeAttr(p4Cur) + "'>"+"\r";
			// These four values have no default, so p5, p6, p7 and p8 must be present in the map
			// or URLEncoder.encode throws.
			sHtmlText = sHtmlText + "<input type='hidden' name='p5_ProductName' value='" +  URLEncoder.encode(p5ProductName,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='p6_Mp' value='" +  URLEncoder.encode(p6Mp,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='p7_ReturnUrl' value='" +  URLEncoder.encode(p7RetrunUrl,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='p8_NotifyUrl' value='" +  URLEncoder.encode(p8NotifyUrl,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='p9_FrpCode' value='" +  escapeAttr(p9FrpCode) + "'>"+"\r";
		
			// 银行卡号与证件号取自付款人参数
			sHtmlText = sHtmlText + "<input type='hidden' name='q1_BankCard' value='" +  escapeAttr(pz2PayerBankAccountNo) + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='q2_UserId' value='" +  escapeAttr(pz3PayerIdNo) + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='q3_MiscData1' value='" +  newq3 + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='q4_MiscData2' value='" +  newq4 + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='q5_TransactionModel' value='" +  escapeAttr(newq5) + "'>"+"\r";
		    
			// hmacRequest reads its fixed field list from the map after the flags are removed. The
			// raw q3 and q4 values enter the signature, not the encoded ones written to the form.
			String hamc = this.hmacRequest(params);
			sHtmlText = sHtmlText + "<input type='hidden' name='hmac' value='" +  URLEncoder.encode(hamc,"utf-8") + "'>"+"\r";
			
			sHtmlText = sHtmlText + "</form>";
			// The inline script submits the form as soon as the returned HTML is placed in a page,
			// sending the browser to the gateway.
			sHtmlText = sHtmlText + "<script>document.forms['toPay'].submit();</script>";
	   }else{
		 //网关首页
			sHtmlText = sHtmlText + "<form name='toPay' action='" + Context.PAY_URL + "' method='POST'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='p1_MerchantNo' value='" +  escapeAttr(p1MerchantNo) + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='p2_OrderNo' value='" +  escapeAttr(p2OrderNo) + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='p3_Amount' value='" +  escapeAttr(p3Amount) + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='p4_Cur' value='" +  escapeAttr(p4Cur) + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='p5_ProductName' value='" +  URLEncoder.encode(p5ProductName,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='p6_Mp' value='" +  URLEncoder.encode(p6Mp,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='p7_ReturnUrl' value='" +  URLEncoder.encode(p7RetrunUrl,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='p8_NotifyUrl' value='" +  URLEncoder.encode(p8NotifyUrl,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='p9_FrpCode' value='" +  escapeAttr(p9FrpCode) + "'>"+"\r";
			//常用网关开始------------------------
			sHtmlText = sHtmlText + "<input type='hidden' name='pa_OrderPeriod' value='" +  escapeAttr(StringUtils.defaultString(paOrderPeriod)) + "'>"+"\r";
			// pb, pz1 to pz4 and pc2 to pc11 have no default here, so each must be present or
			// URLEncoder.encode throws.
			sHtmlText = sHtmlText + "<input type='hidden' name='pb_PayerLoginName' value='" +  URLEncoder.encode(pbPayerLoginName,"utf-8") + "'>"+"\r";
			//常用网关结束------------------------
			//跨境支付
			//跨境支付开始------------------------
			sHtmlText = sHtmlText + "<input type='hidden' name='pz1_PayerName' value='" +  URLEncoder.encode(pz1PayerName,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='pz2_PayerBankAccountNo' value='" +  URLEncoder.encode(pz2PayerBankAccountNo,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='pz3_PayerIdNo' value='" +  URLEncoder.encode(pz3PayerIdNo,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='pz4_PayerPhone' value='" +  URLEncoder.encode(pz4PayerPhone,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='pc1_SubmitCustoms' value='" +  URLEncoder.encode(StringUtils.defaultString(pc1SubmitCustoms),"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='pc2_CustomsNo' value='" +  URLEncoder.encode(pc2CustomsNo,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='pc3_FunctionCode' value='" +  URLEncoder.encode(pc3FunctionCode,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='pc4_TmallCode' value='" +  URLEncoder.encode(pc4TmallCode,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='pc5_TmallName' value='" +  URLEncoder.encode(pc5TmallName,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='pc6_PayGoodsAmount' value='" +  URLEncoder.encode(pc6PayGoodsAmount,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='pc7_PayGoodsAmountCurr' value='" +  URLEncoder.encode(pc7PayGoodsAmountCurr,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='pc8_PayTaxAmount' value='" +  URLEncoder.encode(pc8PayTaxAmount,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='pc9_PayTaxAmountCurr' value='" +  URLEncoder.encode(pc9PayTaxAmountCurr,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='pc10_Freight' value='" +  URLEncoder.encode(pc10Freight,"utf-8") + "'>"+"\r";
			sHtmlText = sHtmlText + "<input type='hidden' name='pc11_FreightCurr' value='" +  URLEncoder.encode(pc11FreightCurr,"utf-8") + "'>"+"\r";
			//跨境支付结束------------------------

			String hamc = this.hmacRequest(params);
			sHtmlText = sHtmlText + "<input type='hidden' name='hmac' value='" +  URLEncoder.encode(hamc,"utf-8") + "'>"+"\r";
			
			sHtmlText = sHtmlText + "</form>";
			sHtmlText = sHtmlText + "<script>document.forms['toPay'].submit();</script>";
		}
		return sHtmlText;
	}
	
	/**
	 * 构造支付链接 GET提交
	 * @param params 参数Map
	 * @return 构造好的GET提交的URL
	 * @throws UnsupportedEncodingException
	 */
	public String buildPayUrlGet(Map<String, String> params) throws UnsupportedEncodingException{
		// p1, p3, p4 and p9 go into the URL without encoding, so they must already be URL-safe.
		// The other values are encoded, and pa_OrderPeriod defaults to empty.
		String p1MerchantNo = params.get("p1_MerchantNo");
		String p2OrderNo = params.get("p2_OrderNo");
		String p3Amount = params.get("p3_Amount");
		String p4Cur = params.get("p4_Cur");
		String p5ProductName = params.get("p5_ProductName");
		String p6Mp = params.get("p6_Mp");
		String p7RetrunUrl = params.get("p7_ReturnUrl");
		String p8NotifyUrl = params.get("p8_NotifyUrl");
		String p9FrpCode = params.get("p9_FrpCode");
		String paOrderPeriod = params.get("pa_OrderPeriod");
		String pbPayerLoginName = params.get("pb_PayerLoginName");
		
		String sHtmlText = Context.PAY_URL+"?p1_MerchantNo=" +  p1MerchantNo
							+"&p2_OrderNo=" +  URLEncoder.encode(p2OrderNo,"utf-8")
							+"&p3_Amount=" +  p3Amount
							+"&p4_Cur=" +  p4Cur
							+"&p5_ProductName=" +  URLEncoder.encode(p5ProductName,"utf-8")
							+"&p6_Mp=" +  URLEncoder.encode(p6Mp,"utf-8")
							+"&p7_ReturnUrl=" +  URLEncoder.encode(p7RetrunUrl,"utf-8")
							+"&p8_NotifyUrl=" +  URLEncoder.encode(p8NotifyUrl,"utf-8")
							+"&p9_FrpCode=" +  p9FrpCode
							+"&pa_OrderPeriod=" +  URLEncoder.encode(StringUtils.defaultString(paOrderPeriod),"utf-8")
							+"&pb_PayerLoginName=" +  URLEncoder.encode(pbPayerLoginName,"utf-8");
		
		// The hmac comes from hmacRequest over the whole map, so it covers any pz, pc and q fields
		// the map holds as well as the eleven fields in the URL.
		String hamc = this.hmacRequest(params);
		sHtmlText = sHtmlText +"&hmac="+ URLEncoder.encode(hamc,"utf-8");
		return sHtmlText;
	}
	/**
	 * 按参数值拼接生成hmac签名
	 * @param params
	 * @return
	 */
	public String hmacRequestNew(Map<String,String> params){
		
		// Non-blank values are joined in the map's iteration order with no separators, so the
		// signature depends on that order. For example {a=1, b=, c=3} in that order yields "13".
		String signStr = this.mapToUrlString(params); 

		log.info("hmacRequestNew orderNo="+params.get("p2_OrderNo"));
		//加密类型 1 MD5  2证书签名
		if("1".equals(encryptType)){
			// Returns the lowercase hex digest of the joined values followed by the secret, e.g.
			// md5Hex("13" + key).
			return DigestUtils.md5Hex(signStr.toString()+merchantKey);
		}else{
			try {
				//签名持有者用私钥进行签名
				if(StringUtils.isBlank(merchantKey)){
					// The loaded key is stored in the field, so later signings by either signing
					// method on this instance reuse it.
					merchantKey= RSAUtils.getRSAPrivateKeyByFileSuffix(in, "PEM", null, "RSA");
				}
				String hmacResult = RSAUtils.sign(signStr.toString().getBytes("UTF-8"), merchantKey);
				log.info("==>证书签名hamc:"+hmacResult);
				return hmacResult;
			} catch (Exception e) {
				// Any loading or signing failure surfaces as an unchecked IllegalStateException
				// with the cause attached.
				throw new IllegalStateException("证书签名失败", e);
			}
		}
	}

	
	/**
	 * 生成hmac签名 
	 * @param params 参数Map
	 * @return 加密后的字符串
	 */
	public String hmacRequest(Map<String,String> params){
		
		// Only a fixed list of 30 keys is read, so unlike hmacRequestNew, entries such as the
		// flags, key or hmac never change the result.
		String p1MerchantNo = params.get("p1_MerchantNo");
		String p2OrderNo = params.get("p2_OrderNo");
		String p3Amount = params.get("p3_Amount");
		String p4Cur = params.get("p4_Cur");
		String p5ProductName = params.get("p5_ProductName");
		String p6Mp = params.get("p6_Mp");
		String p7RetrunUrl = params.get("p7_ReturnUrl");
		String p8NotifyUrl = params.get("p8_NotifyUrl");
		String p9FrpCode = params.get("p9_FrpCode");
		// Six keys default to empty when absent: pa_OrderPeriod, pc1_SubmitCustoms, q1_ShowPic,
		// q3_MiscData1, q4_MiscData2 and q5_TransactionModel. For any other absent key,
		// StringBuffer.append writes the text null.
		String paOrderPeriod = params.get("pa_OrderPeriod") == null ? "" : params.get("pa_OrderPeriod");
		String pbPayerLoginName = params.get("pb_PayerLoginName");
		
		String pz1PayerName = params.get("pz1_PayerName");
		String pz2PayerBankAccountNo = params.get("pz2_PayerBankAccountNo");
		String pz3PayerIdNo = params.get("pz3_PayerIdNo");
		String pz4PayerPhone = params.get("pz4_PayerPhone");
		
		String pc1SubmitCustoms = params.get("pc1_SubmitCustoms") == null ? "":params.get("pc1_SubmitCustoms");
		String pc2CustomsNo = params.get("pc2_CustomsNo");
		String pc3FunctionCode = params.get("pc3_FunctionCode");
		String pc4TmallCode = params.get("pc4_TmallCode");
		String pc5TmallName = params.get("pc5_TmallName");
		String pc6PayGoodsAmount = params.get("pc6_PayGoodsAmount");
		String pc7PayGoodsAmountCurr = params.get("pc7_PayGoodsAmountCurr");
		String pc8PayTaxAmount = params.get("pc8_PayTaxAmount");
		String pc9PayTaxAmountCurr = params.get("pc9_PayTaxAmountCurr");
		String pc10Freight = params.get("pc10_Freight");
		String pc11FreightCurr = params.get("pc11_FreightCurr");
		String q1ShowPic = params.get("q1_ShowPic") == null ? "" : params.get("q1_ShowPic");
		
		String q3MiscData1 = params.get("q3_MiscData1") == null ? "" : params.get("q3_MiscData1");
		String q4MiscData2 = params.get("q4_MiscData2") == null ? "" : params.get("q4_MiscData2");
		String q5TransactionModel = params.get("q5_TransactionModel") == null ? "" : params.get("q5_TransactionModel");
		
		// Values are concatenated with no separators in this fixed order: p1 to p9, pa, pb, pz1 to
		// pz4, pc1 to pc11, q1, q3, q4, q5. Reordering these appends changes every signature.
		StringBuffer sbOld = new StringBuffer();
		sbOld.append(p1MerchantNo)
			 .append(p2OrderNo)
			 .append(p3Amount)
			 .append(p4Cur)
			 .append(p5ProductName)
			 .append(p6Mp)
			 .append(p7RetrunUrl)
			 .append(p8NotifyUrl)
			 .append(p9FrpCode)
			 .append(paOrderPeriod)
			 .append(pbPayerLoginName)
			 
			 .append(pz1PayerName)
			 .append(pz2PayerBankAccountNo)
			 .append(pz3PayerIdNo)
			 .append(pz4PayerPhone)
			 
			 .append(pc1SubmitCustoms)
			 .append(pc2CustomsNo)
			 .append(pc3FunctionCode)
			 .append(pc4TmallCode)
			 .append(pc5TmallName)
			 .append(pc6PayGoodsAmount)
			 .append(pc7PayGoodsAmountCurr)
			 .append(pc8PayTaxAmount)
			 .append(pc9PayTaxAmountCurr)
			 .append(pc10Freight)
			 .append(pc11FreightCurr)
			 
			 .append(q1ShowPic)
			 .append(q3MiscData1)
			 .append(q4MiscData2)
			 .append(q5TransactionModel);

		log.info("hmacRequest orderNo="+p2OrderNo);
		//加密类型 1 MD5  2证书签名
		if("1".equals(encryptType)){
			   // Returns 32 lowercase hex characters computed over the joined string plus
			   // merchantKey.
			   return DigestUtils.md5Hex(sbOld.toString()+merchantKey);
		}else{
			try {
				//签名持有者用私钥进行签名
				if(StringUtils.isBlank(merchantKey)){
					// Whichever of the two signing methods runs first fills merchantKey for both.
					merchantKey= RSAUtils.getRSAPrivateKeyByFileSuffix(in, "PEM", null, "RSA");
				}
				String hmacResult = RSAUtils.sign(sbOld.toString().getBytes("UTF-8"), merchantKey);
				log.info("==>证书签名hamc:"+hmacResult);
				return hmacResult;
			} catch (Exception e) {
				throw new IllegalStateException("证书签名失败", e);
			}
		}
		
	}
	
	/**
	 * 生成响应hmac签名
	 * @param params 参数Map
	 * @return 加密后的字符串
	 */
	public String hmacResponse(Map<String,String> params){
		
		// Rebuilds the reply digest from r1 to r9 and ra to rc in that fixed order, always with
		// MD5 and merchantKey, whatever encryptType is.
		String r1MerchantNo = params.get("r1_MerchantNo");
		String r2OrderNo = params.get("r2_OrderNo");
		String r3Amount = params.get("r3_Amount");
		String r4Cur = params.get("r4_Cur");
		String r5Mp = params.get("r5_Mp");
		String r6Status = params.get("r6_Status");
		String r7TrxNo = params.get("r7_TrxNo");
		String r8BankOrderNo= params.get("r8_BankOrderNo");
		String r9BankTrxNo = params.get("r9_BankTrxNo");
		String raPayTime = params.get("ra_PayTime");
		String rbDealTime = params.get("rb_DealTime");
		String rcBankCode = params.get("rc_BankCode");
		
		StringBuffer sbOld = new StringBuffer();
		sbOld.append(r1MerchantNo)
			 .append(r2OrderNo)
			 .append(r3Amount)
			 .append(r4Cur)
			 .append(r5Mp)
			 .append(r6Status)
			 .append(r7TrxNo)
			 .append(r8BankOrderNo)
			 .append(r9BankTrxNo)
			 .append(raPayTime)
			 .append(rbDealTime)
			 .append(rcBankCode);
		
		// There are no separators, so the digest matches only when every value is exactly what the
		// sender joined.
		return DigestUtils.md5Hex(sbOld.toString()+merchantKey);
	}
	
	/**
	 * 校验回调hmac签名
	 * @param params 参数Map
	 * @return  是否通过校验 true代表通过
	 */
	public Boolean verifyHmacRequest(Map<String, String> params){
		 // hmacRequest does not read the hmac entry, so the received signature in the same map
		 // leaves the recomputed one unchanged. The comparison ignores case, so ABC1 matches abc1.
		 String  chkSign = this.hmacRequest(params);
		 if(params.get("hmac") != null && chkSign != null && params.get("hmac").toUpperCase().equals(chkSign.toUpperCase())){
			 return true;
		 }else{
			 return false; 
		 }
	}
	
	/**
	 * 验证 同步或者异步响应hmac签名
	 * @param params 参数Map
	 * @return  是否通过校验 true代表通过
	 */
	public Boolean verifyHmacResponse(Map<String, String> params){
		if (!"1".equals(encryptType)) {// an RSA instance holds no key that the gateway signs its replies with
			return false;
		}
		 // Compared case-insensitively, as in verifyHmacRequest; the map must carry an hmac entry.
		 String  chkSign = this.hmacResponse(params);
		 if(params.get("hmac").toUpperCase().equals(chkSign.toUpperCase())){
			 return true;
		 }else{
			 return false; 
		 }
	}

	private static String escapeAttr(String value) {
		// escapeHtml4 encodes & < > and " but leaves the apostrophe. The forms quote attributes
		// with single quotes, so the apostrophe is also replaced, e.g. it's becomes it&#39;s.
		return StringEscapeUtils.escapeHtml4(String.valueOf(value)).replace("'", "&#39;");
	}

	// 拼接各参数
	public String mapToUrlString(Map<String,String> params){
       // Blank values are skipped. Output order is the map's key iteration order: a LinkedHashMap
       // gives insertion order, while a HashMap gives no defined order.
       StringBuffer sb=new StringBuffer();
       for(String key : params.keySet()) {
           String value = String.valueOf(params.get(key));
           if (value !=null && StringUtils.isNotBlank(value)) {
               sb.append(value);
           }
       }
       return sb.toString();
	}  
	
}
