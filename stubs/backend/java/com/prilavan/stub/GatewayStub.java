// Stand-in for the payment gateway that com.gw.api.merchant talks to (a billing service that
// cannot be had here): checks each request's signature with the merchant's key, keeps orders,
// refunds, payouts, waybills, customs declarations and wallet members, and answers in the fields
// the merchant classes parse and sign. Orders stay unpaid until a test calls markOrderPaid.
package com.prilavan.stub;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.math.BigDecimal;
import java.security.PublicKey;
import java.security.Signature;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The gateway on 127.0.0.1 (port 8090 from {@link #main}, the port of src/main/resources/system.properties;
 * main also registers merchant M100 with MD5 key merchant-key, or the number and key given after the port).
 * Paths are those of system.properties. A request is signed over its fields in the order each
 * merchant class appends them, an absent field counting as ""; MD5 merchants sign with
 * md5(text + key), RSA merchants with SHA1withRSA. Forms the payer's browser posts carry values that
 * were url-encoded once more. Replies are JSON, signed with the merchant's MD5 key over the fields
 * the merchant class checks; a refusal carries only rb_Code and rc_CodeMsg, unsigned (HTTP 400 for
 * the payment pages and calls).
 */
public final class GatewayStub extends SmallServer {
    public static final String UNPAID = "UNPAID";
    public static final String PAID = "PAID";
    public static final String REFUNDED = "REFUNDED";
    public static final String ACCEPTED = "ACCEPTED";
    public static final String DECLARED = "DECLARED";
    public static final String OK = "100";
    public static final String BAD_SIGNATURE = "101";
    public static final String UNKNOWN_MERCHANT = "102";
    public static final String REFUSED = "103";

    // signed request fields, by prefix, per path
    private static final String[] PAY = {"p1_", "p2_", "p3_", "p4_", "p5_", "p6_", "p7_", "p8_", "p9_", "pa_", "pb_",
            "pz1_", "pz2_", "pz3_", "pz4_", "pc1_", "pc2_", "pc3_", "pc4_", "pc5_", "pc6_", "pc7_", "pc8_", "pc9_",
            "pc10_", "pc11_", "q1_", "q3_", "q4_", "q5_"};
    private static final String[] UNI_PAY = {"p0_", "p1_", "p2_", "p3_", "p4_", "p5_", "p6_", "p7_", "p8_", "p9_",
            "q1_", "q2_", "q3_", "q4_", "q5_", "q6_", "q7_", "q8_"};
    private static final String[] PAY_REPLY = {"r1_", "r2_", "r3_", "r4_", "r5_", "r6_", "r7_", "r8_", "r9_", "ra_", "rb_", "rc_"};
    private static final String[] STATUS_REPLY = {"r1_", "r2_", "r3_", "r4_", "r5_", "ra_", "rb_", "rc_"};
    private static final String[] CODE_REPLY = {"r1_", "r2_", "rb_", "rc_"};

    private final Map<String, Merchant> merchants = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> refunds = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> batches = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> members = new ConcurrentHashMap<>();
    private final AtomicInteger serial = new AtomicInteger(1000);

    private GatewayStub(int port) {
        super(port);
    }

    public static GatewayStub start(int port) {
        return new GatewayStub(port);
    }

    public static void main(String[] args) throws InterruptedException {
        GatewayStub gateway = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        gateway.addMerchant(args.length > 1 ? args[1] : "M100", args.length > 2 ? args[2] : "merchant-key", null);
        System.out.println(gateway.baseUrl());
        Thread.currentThread().join();
    }

    // ---- test hooks ----

    /** A merchant signing with MD5; rsaKey, when given, checks its requests instead. */
    public void addMerchant(String merchantNo, String md5Key, PublicKey rsaKey) {
        merchants.put(merchantNo, new Merchant(md5Key, rsaKey));
    }

    /** Replies to this merchant are signed with a wrong key from now on. */
    public void forgeReplies(String merchantNo) {
        merchants.get(merchantNo).forged = true;
    }

    /** The payer paid: the order is paid and its amount credited to the merchant. */
    public synchronized void markOrderPaid(String orderNo) {
        Map<String, String> order = orders.get(orderNo);
        order.put("status", PAID);
        order.put("payTime", "2024-05-01 10:00:00");
        merchants.get(order.get("merchantNo")).credit(new BigDecimal(order.get("amount")));
    }

    /** Gives a registered member a pay password and money in the wallet. */
    public synchronized void fundMember(String memberNo, String payPwd, String amount) {
        Map<String, String> member = members.get(memberNo);
        member.put("payPwd", payPwd);
        member.put("balance", new BigDecimal(member.get("balance")).add(new BigDecimal(amount)).toPlainString());
    }

    public Map<String, String> order(String orderNo) {
        return orders.get(orderNo);
    }

    public Map<String, String> refund(String refundOrderNo) {
        return refunds.get(refundOrderNo);
    }

    public Map<String, String> batch(String batchNo) {
        return batches.get(batchNo);
    }

    public Map<String, String> member(String memberNo) {
        return members.get(memberNo);
    }

    public String balance(String merchantNo) {
        return merchants.get(merchantNo).balance.toPlainString();
    }

    // ---- requests ----

    @Override
    Reply handle(String path, Map<String, String> query, Map<String, String> form) {
        String api = path.replaceFirst("^gateway/", "");
        boolean page = api.matches("pay|noCardPay|crossBorderPay|nonBankPay|walletPay|pursePay|registerMember|customSend|customQuery");
        Map<String, String> p = new LinkedHashMap<>(query);
        for (Map.Entry<String, String> e : form.entrySet()) {
            p.put(e.getKey(), page ? decode(e.getValue()) : e.getValue());
        }
        String merchantNo = p.containsKey("pc01_MerchantNo") ? p.get("pc01_MerchantNo") : p.get("p1_MerchantNo");
        Merchant m = merchantNo == null ? null : merchants.get(merchantNo);
        if (m == null) {
            return refusal(api, UNKNOWN_MERCHANT, "商户不存在");
        }
        if (!m.signedBy(signedText(api, p), p.get("hmac"))) {
            return refusal(api, BAD_SIGNATURE, "签名错误");
        }
        synchronized (this) {
            return answer(api, m, merchantNo, p);
        }
    }

    private Reply answer(String api, Merchant m, String merchantNo, Map<String, String> p) {
        switch (api) {
            case "pay": case "noCardPay": case "crossBorderPay": case "nonBankPay": case "walletPay":
            case "scanPay": case "h5Pay": case "wapPay": case "uniPay": case "fastPay": {
                if (orders.containsKey(p.get("p2_OrderNo"))) {
                    return refusal(api, REFUSED, "订单号重复");
                }
                Map<String, String> order = newOrder(api, merchantNo, p.get("p2_OrderNo"), p.get("p3_Amount"),
                        first(p, "p4_Cur"), first(p, "p5_ProductName"), first(p, "p6_Mp", "p7_Mp"));
                return payReply(m, order, api.matches("scanPay|h5Pay|wapPay") ? baseUrl() + "cashier/" + order.get("trxNo") : null);
            }
            case "pursePay":
                return pursePay(m, merchantNo, p);
            case "registerMember": {
                for (Map<String, String> member : members.values()) {
                    if (member.get("telephone").equals(p.get("pc02_Telephone"))) {
                        return refusal(api, REFUSED, "手机号已注册");
                    }
                }
                String memberNo = "U" + serial.incrementAndGet();
                members.put(memberNo, reply("memberNo", memberNo, "merchantNo", merchantNo, "telephone", p.get("pc02_Telephone"),
                        "userName", p.get("pc03_UserName"), "cardNo", p.get("pc04_CardNo"), "bankCardNo", p.get("pc05_BankCardNo"),
                        "balance", "0", "payPwd", null));
                Map<String, String> r = echo(p, "pc01_", "pc02_", "pc03_", "pc04_", "pc05_", "pc06_");
                r.put("r1_MemberNo", memberNo);
                return signed(m, r, "pc01_", "pc02_", "pc03_", "pc04_", "pc05_", "pc06_");
            }
            case "balancePayOrderQuery": case "nonBankOrderQuery": {
                Map<String, String> order = ownOrder(merchantNo, p.get("p2_OrderNo"));
                if (order == null) {
                    return refusal(api, REFUSED, "订单不存在");
                }
                return signed(m, reply("r1_MerchantNo", merchantNo, "r2_OrderNo", order.get("orderNo"), "r3_Amount", order.get("amount"),
                        "r4_ProductName", order.get("productName"), "r5_TrxNo", order.get("trxNo"), "ra_Status", order.get("status"),
                        "rb_Code", OK, "rc_CodeMsg", "成功"), STATUS_REPLY);
            }
            case "accountQuery":
                return signed(m, reply("r1_MerchantNo", merchantNo, "r2_Balance", m.balance.toPlainString(),
                        "rb_Code", OK, "rc_CodeMsg", "成功"), "r1_", "r2_", "rb_", "rc_");
            case "refund":
                return refund(m, merchantNo, p);
            case "refundQuery": {
                Map<String, String> refund = refunds.get(p.get("p2_RefundOrderNo"));
                if (refund == null || !refund.get("merchantNo").equals(merchantNo)) {
                    return refusal(api, REFUSED, "退款单不存在");
                }
                return signed(m, reply("r1_MerchantNo", merchantNo, "r2_OrderNo", refund.get("orderNo"), "r3_Amount", refund.get("amount"),
                        "r4_ProductName", orders.get(refund.get("orderNo")).get("productName"), "r5_TrxNo", refund.get("trxNo"),
                        "ra_Status", refund.get("status"), "rb_Code", OK, "rc_CodeMsg", "成功"), STATUS_REPLY);
            }
            case "proxyPay": case "proxyPayNew": {
                String batchNo = p.get("p2_BatchNo");
                if (batches.containsKey(merchantNo + "/" + batchNo)) {
                    return refusal(api, REFUSED, "批次号重复");
                }
                batches.put(merchantNo + "/" + batchNo, reply("batchNo", batchNo, "details", p.get("p3_Details"),
                        "productType", p.get("p4_ProductType"), "status", ACCEPTED));
                return signed(m, reply("r1_MerchantNo", merchantNo, "p2_BatchNo", batchNo, "rb_Code", OK, "rc_CodeMsg", "受理成功"),
                        "r1_", "p2_", "rb_", "rc_");
            }
            case "proxyPayQuery": {
                Map<String, String> batch = batches.get(merchantNo + "/" + p.get("p2_BatchNo"));
                if (batch == null) {
                    return refusal(api, REFUSED, "批次不存在");
                }
                return signed(m, reply("r1_MerchantNo", merchantNo, "r2_BatchNo", batch.get("batchNo"), "r3_Details", batch.get("details"),
                        "rb_Code", OK, "rc_CodeMsg", batch.get("status")), "r1_", "r2_", "r3_", "rb_", "rc_");
            }
            case "uploadExpress": {
                Map<String, String> order = ownOrder(merchantNo, p.get("p2_OrderNo"));
                if (order == null) {
                    return refusal(api, REFUSED, "订单不存在");
                }
                order.put("expressCompany", p.get("p3_ExpressCompany"));
                order.put("expressNo", p.get("p4_ExpressNo"));
                order.put("consignee", p.get("p5_ConsigneeName") + " " + p.get("p6_ConsigneeAddress") + " " + p.get("p7_ConsigneePhone"));
                return signed(m, reply("r1_MerchantNo", merchantNo, "r2_OrderNo", order.get("orderNo"), "rb_Code", OK, "rc_CodeMsg", "成功"),
                        CODE_REPLY);
            }
            case "customSend": {
                Map<String, String> order = ownOrder(merchantNo, p.get("pc02_OrderNo"));
                if (order == null) {
                    return refusal(api, REFUSED, "订单不存在");
                }
                order.put("customs", DECLARED);
                order.put("customsCode", p.get("pc03_CustomsCode"));
                order.put("payerName", p.get("pc09_PayerName"));
                String[] fields = {"pc01_", "pc02_", "pc03_", "pc04_", "pc05_", "pc06_", "pc07_", "pc08_", "pc09_", "pc10_",
                        "pc11_", "pc12_", "pc13_", "pc14_", "pc15_"};
                Map<String, String> r = echo(p, fields);
                r.put("rb_Code", OK);
                r.put("rc_CodeMsg", "申报成功");
                return signed(m, r, fields);
            }
            case "customQuery": {
                Map<String, String> order = ownOrder(merchantNo, p.get("pc02_OrderNo"));
                if (order == null) {
                    return refusal(api, REFUSED, "订单不存在");
                }
                Map<String, String> r = echo(p, "pc01_", "pc02_");
                r.put("ra_Status", order.get("customs") == null ? "NONE" : order.get("customs"));
                r.put("rb_Code", OK);
                return signed(m, r, "pc01_", "pc02_");
            }
            default:
                return new Reply(404, J.text(J.m("rb_Code", REFUSED, "rc_CodeMsg", "no such api: " + api)));
        }
    }

    private Reply pursePay(Merchant m, String merchantNo, Map<String, String> p) {
        Map<String, String> member = members.get(p.get("pc04_PayerUserNo"));
        BigDecimal amount = new BigDecimal(p.get("pc03_Amount"));
        String refusedWith = orders.containsKey(p.get("pc02_OrderNo")) ? "订单号重复"
                : member == null ? "会员不存在"
                : !p.get("pc08_PayPwd").equals(member.get("payPwd")) ? "支付密码错误"
                : new BigDecimal(member.get("balance")).compareTo(amount) < 0 ? "余额不足" : null;
        if (refusedWith != null) {
            return refusal("pursePay", REFUSED, refusedWith);
        }
        member.put("balance", new BigDecimal(member.get("balance")).subtract(amount).toPlainString());
        newOrder("pursePay", merchantNo, p.get("pc02_OrderNo"), amount.toPlainString(), p.get("pc05_Cur"), p.get("pc06_ProductName"), p.get("pc09_Greeting"));
        markOrderPaid(p.get("pc02_OrderNo"));
        String[] fields = {"pc01_", "pc02_", "pc03_", "pc04_", "pc05_", "pc06_", "pc07_", "pc08_", "pc09_"};
        Map<String, String> r = echo(p, fields);
        r.put("ra_Status", PAID);
        r.put("rb_Code", OK);
        return signed(m, r, fields);
    }

    private Reply refund(Merchant m, String merchantNo, Map<String, String> p) {
        Map<String, String> order = ownOrder(merchantNo, p.get("p2_OrderNo"));
        BigDecimal amount = new BigDecimal(p.get("p4_RefundAmount"));
        String refusedWith = order == null ? "订单不存在"
                : !PAID.equals(order.get("status")) ? "订单未支付"
                : refunds.containsKey(p.get("p3_RefundOrderNo")) ? "退款单号重复"
                : amount.signum() <= 0 || new BigDecimal(order.get("refunded")).add(amount).compareTo(new BigDecimal(order.get("amount"))) > 0
                ? "退款金额超出可退金额" : null;
        if (refusedWith != null) {
            return refusal("refund", REFUSED, refusedWith);
        }
        order.put("refunded", new BigDecimal(order.get("refunded")).add(amount).toPlainString());
        m.credit(amount.negate());
        refunds.put(p.get("p3_RefundOrderNo"), reply("merchantNo", merchantNo, "orderNo", order.get("orderNo"),
                "amount", amount.toPlainString(), "reason", p.get("p5_RefundReason"), "trxNo", "R" + serial.incrementAndGet(),
                "status", REFUNDED));
        return signed(m, reply("r1_MerchantNo", merchantNo, "r2_OrderNo", order.get("orderNo"), "r3_RefundOrderNo", p.get("p3_RefundOrderNo"),
                "r4_RefundAmount", amount.toPlainString(), "ra_Status", REFUNDED, "rb_Code", OK, "rc_CodeMsg", "退款成功"),
                "r1_", "r2_", "r3_", "r4_", "ra_", "rb_", "rc_");
    }

    private Map<String, String> newOrder(String api, String merchantNo, String orderNo, String amount, String cur, String productName, String mp) {
        Map<String, String> order = reply("orderNo", orderNo, "merchantNo", merchantNo, "amount", new BigDecimal(amount).toPlainString(),
                "cur", cur, "productName", productName, "mp", mp, "channel", api, "status", UNPAID,
                "trxNo", "T" + serial.incrementAndGet(), "payTime", "", "refunded", "0");
        orders.put(orderNo, order);
        return order;
    }

    private Map<String, String> ownOrder(String merchantNo, String orderNo) {
        Map<String, String> order = orderNo == null ? null : orders.get(orderNo);
        return order != null && order.get("merchantNo").equals(merchantNo) ? order : null;
    }

    private Reply payReply(Merchant m, Map<String, String> order, String payUrl) {
        Map<String, String> r = reply("r1_MerchantNo", order.get("merchantNo"), "r2_OrderNo", order.get("orderNo"),
                "r3_Amount", order.get("amount"), "r4_Cur", order.get("cur"), "r5_Mp", order.get("mp"), "r6_Status", order.get("status"),
                "r7_TrxNo", order.get("trxNo"), "r8_BankOrderNo", "", "r9_BankTrxNo", "", "ra_PayTime", order.get("payTime"),
                "rb_DealTime", "", "rc_BankCode", "");
        if (payUrl != null) {
            r.put("rd_PayUrl", payUrl);
        }
        return signed(m, r, PAY_REPLY);
    }

    /** A refusal: rb_Code and rc_CodeMsg, unsigned; pages and payment calls answer it with HTTP 400. */
    private static Reply refusal(String api, String code, String message) {
        Map<String, Object> r = J.m("rb_Code", code, "rc_CodeMsg", message);
        return api.matches("pay|noCardPay|crossBorderPay|nonBankPay|walletPay|scanPay|h5Pay|wapPay|uniPay|fastPay|pursePay|registerMember")
                ? new Reply(400, J.text(r)) : Reply.json(r);
    }

    private static Map<String, String> reply(String... kv) {
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            r.put(kv[i], kv[i + 1]);
        }
        return r;
    }

    private static Map<String, String> echo(Map<String, String> p, String... prefixes) {
        Map<String, String> r = new LinkedHashMap<>();
        for (String prefix : prefixes) {
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (e.getKey().startsWith(prefix)) {
                    r.put(e.getKey(), e.getValue());
                }
            }
        }
        return r;
    }

    private static String first(Map<String, String> p, String... prefixes) {
        for (String prefix : prefixes) {
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (e.getKey().startsWith(prefix)) {
                    return e.getValue();
                }
            }
        }
        return "";
    }

    /** The values of the fields with these prefixes, in this order; an absent field is "". */
    private static String concat(Map<String, String> p, String... prefixes) {
        StringBuilder sb = new StringBuilder();
        for (String prefix : prefixes) {
            String value = first(p, prefix);
            sb.append(value == null ? "" : value);
        }
        return sb.toString();
    }

    private static String signedText(String api, Map<String, String> p) {
        switch (api) {
            case "pay": case "scanPay": case "h5Pay": case "wapPay":
                return concat(p, PAY);
            case "noCardPay": {
                // the card number and id number travel as q1_/q2_ and are signed as the payer's pz2_/pz3_
                Map<String, String> q = new LinkedHashMap<>(p);
                q.put("pz2_", p.get("q1_BankCard"));
                q.put("pz3_", p.get("q2_UserId"));
                q.remove("q1_BankCard");
                q.remove("q2_UserId");
                return concat(q, PAY);
            }
            case "uniPay":
                return concat(p, UNI_PAY);
            case "fastPay": {
                // every non-blank value in the order sent
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (!e.getKey().equals("hmac") && e.getValue() != null && !e.getValue().trim().isEmpty()) {
                        sb.append(e.getValue());
                    }
                }
                return sb.toString();
            }
            case "walletPay":
                return concat(p, "p1_", "p2_", "p3_", "p4_", "p5_", "p6_", "p7_", "p8_", "p9_", "q1_");
            case "crossBorderPay":
                return concat(p, "p1_", "p2_", "p3_", "p4_", "p5_", "p6_", "p7_", "p8_", "p9_", "p10_", "p11_", "p12_");
            case "nonBankPay": case "uploadExpress":
                return concat(p, "p1_", "p2_", "p3_", "p4_", "p5_", "p6_", "p7_", "p8_");
            case "refund":
                return concat(p, "p1_", "p2_", "p3_", "p4_", "p5_", "p6_");
            case "proxyPay": case "proxyPayNew":
                return concat(p, "p1_", "p2_", "p3_", "p4_");
            case "pursePay": case "registerMember": case "customSend": case "customQuery":
                return concat(p, "pc01_", "pc02_", "pc03_", "pc04_", "pc05_", "pc06_", "pc07_", "pc08_", "pc09_", "pc10_",
                        "pc11_", "pc12_", "pc13_", "pc14_", "pc15_");
            default: // accountQuery, order, refund and payout queries
                return concat(p, "p1_", "p2_");
        }
    }

    private static Reply signed(Merchant m, Map<String, String> reply, String... prefixes) {
        reply.put("hmac", DigestUtils.md5Hex(concat(reply, prefixes) + m.md5Key + (m.forged ? "-forged" : "")));
        return Reply.json(reply);
    }

    private static final class Merchant {
        final String md5Key;
        final PublicKey rsaKey;
        volatile BigDecimal balance = BigDecimal.ZERO;
        volatile boolean forged;

        Merchant(String md5Key, PublicKey rsaKey) {
            this.md5Key = md5Key;
            this.rsaKey = rsaKey;
        }

        synchronized void credit(BigDecimal amount) {
            balance = balance.add(amount);
        }

        boolean signedBy(String text, String hmac) {
            if (hmac == null) {
                return false;
            }
            if (rsaKey == null) {
                return DigestUtils.md5Hex(text + md5Key).equalsIgnoreCase(hmac);
            }
            try {
                Signature signature = Signature.getInstance("SHA1withRSA");
                signature.initVerify(rsaKey);
                signature.update(text.getBytes("UTF-8"));
                return signature.verify(Base64.decodeBase64(hmac));
            } catch (Exception e) {
                return false;
            }
        }
    }
}
