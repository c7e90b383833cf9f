package com.gw.api.merchant;

import com.gw.api.merchant.utils.Context;
import com.gw.api.merchant.utils.JSONParseTools;
import com.prilavan.stub.GatewayStub;

import org.apache.commons.codec.binary.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The gateway stand-in, started once per JVM on a free port; Context's addresses (port 8090 in
 * system.properties) are pointed at it. Fresh merchants and numbers per test; a payer's browser
 * that posts the auto-submitting forms and opens the links.
 */
final class Gateway {
    static final GatewayStub stub = start();
    private static final AtomicInteger seq = new AtomicInteger();

    private Gateway() {
    }

    private static GatewayStub start() {
        GatewayStub stub = GatewayStub.start(0);
        try {
            for (Field f : Context.class.getFields()) {
                f.set(null, ((String) f.get(null)).replace("http://127.0.0.1:8090/", stub.baseUrl()));
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return stub;
    }

    static String unique(String prefix) {
        return prefix + System.nanoTime() % 1000000 + "x" + seq.incrementAndGet();
    }

    /** A new merchant signing with MD5 under key(merchantNo). */
    static String merchant() {
        String no = unique("M");
        stub.addMerchant(no, key(no), null);
        return no;
    }

    /**
     * Registers merchantNo as signing with a fresh RSA key of that size and returns the private
     * key as the PEM stream the merchant classes read.
     */
    static InputStream rsaMerchant(String merchantNo, int bits) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(bits);
        KeyPair keys = generator.generateKeyPair();
        stub.addMerchant(merchantNo, key(merchantNo), keys.getPublic());
        String pem = "-----BEGIN PRIVATE KEY-----\n" + Base64.encodeBase64String(keys.getPrivate().getEncoded()) + "\n-----END PRIVATE KEY-----\n";
        return new ByteArrayInputStream(pem.getBytes("UTF-8"));
    }

    static String key(String merchantNo) {
        return merchantNo + "-key";
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    /** The gateway page's payer and customs fields, empty: a plain domestic order. */
    static Map<String, String> withoutPayerAndCustoms(Map<String, String> order) {
        for (String field : new String[]{"pz1_PayerName", "pz2_PayerBankAccountNo", "pz3_PayerIdNo", "pz4_PayerPhone",
                "pc1_SubmitCustoms", "pc2_CustomsNo", "pc3_FunctionCode", "pc4_TmallCode", "pc5_TmallName", "pc6_PayGoodsAmount",
                "pc7_PayGoodsAmountCurr", "pc8_PayTaxAmount", "pc9_PayTaxAmountCurr", "pc10_Freight", "pc11_FreightCurr"}) {
            order.put(field, "");
        }
        return order;
    }

    /** Opens an unpaid order through the unified-pay call; its number. */
    static String openOrder(String merchantNo, String amount, String productName) throws Exception {
        String orderNo = unique("O");
        new UniPay(merchantNo, key(merchantNo), "1").buildPayUrlPost(map("p1_MerchantNo", merchantNo, "p2_OrderNo", orderNo,
                "p3_Amount", amount, "p4_Cur", "1", "p5_ProductName", productName, "q1_FrpCode", "NET_NATIVE"));
        return orderNo;
    }

    /** Posts an auto-submitting form as the payer's browser does; the reply's fields. */
    static Map<String, String> submit(String html) throws Exception {
        Matcher action = Pattern.compile("action='([^']*)'").matcher(html);
        action.find();
        StringBuilder body = new StringBuilder();
        Matcher input = Pattern.compile("name='([^']*)' value='([^']*)'").matcher(html);
        while (input.find()) {
            String value = input.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                    .replace("&#39;", "'").replace("&amp;", "&");
            body.append(body.length() == 0 ? "" : "&").append(input.group(1)).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        return JSONParseTools.parseJSON2Map(exchange(action.group(1), body.toString()));
    }

    /** Opens a link as the payer's browser does; the reply's fields. */
    static Map<String, String> open(String link) throws Exception {
        return JSONParseTools.parseJSON2Map(exchange(new URI(link).toASCIIString(), null));
    }

    private static String exchange(String url, String form) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
        }
        InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
