package com.gw.api.merchant;

import com.gw.api.merchant.utils.Context;
import com.prilavan.stub.GatewayStub;

import org.junit.Test;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import static com.gw.api.merchant.Gateway.key;
import static com.gw.api.merchant.Gateway.map;
import static com.gw.api.merchant.Gateway.merchant;
import static com.gw.api.merchant.Gateway.rsaMerchant;
import static com.gw.api.merchant.Gateway.stub;
import static com.gw.api.merchant.Gateway.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The forms and links the payer's browser takes to the gateway: each opens what it was built for. */
public class PaymentFormsTest {

    /** The gateway page's order fields, with the optional ones empty. */
    private static Map<String, String> payOrder(String merchantNo, String orderNo) {
        Map<String, String> order = map("p1_MerchantNo", merchantNo, "p2_OrderNo", orderNo, "p3_Amount", "12.50", "p4_Cur", "1",
                "p5_ProductName", "维生素C片", "p6_Mp", "member-7", "p7_ReturnUrl", Context.RETURN_URL,
                "p8_NotifyUrl", Context.NOTIFY_URL, "p9_FrpCode", "", "pa_OrderPeriod", "30", "pb_PayerLoginName", "li.lei");
        return Gateway.withoutPayerAndCustoms(order);
    }

    @Test
    public void payFormOpensAnUnpaidOrder() throws Exception {
        String merchantNo = merchant();
        String orderNo = unique("O");
        Pay pay = new Pay(merchantNo, key(merchantNo), "1");

        String form = pay.buildPayUrlPost(payOrder(merchantNo, orderNo));
        assertTrue(form.startsWith("<form name='toPay' action='" + Context.PAY_URL + "'"));

        Map<String, String> reply = Gateway.submit(form);
        assertTrue(pay.verifyHmacResponse(reply));
        assertEquals(GatewayStub.UNPAID, reply.get("r6_Status"));
        assertEquals("12.50", reply.get("r3_Amount"));
        assertEquals("维生素C片", stub.order(orderNo).get("productName"));
        assertEquals("member-7", stub.order(orderNo).get("mp"));
    }

    @Test
    public void payLinkOpensAnUnpaidOrder() throws Exception {
        String merchantNo = merchant();
        String orderNo = unique("O");
        Pay pay = new Pay(merchantNo, key(merchantNo), "1");

        Map<String, String> reply = Gateway.open(pay.buildPayUrlGet(payOrder(merchantNo, orderNo)));

        assertTrue(pay.verifyHmacResponse(reply));
        assertEquals(orderNo, reply.get("r2_OrderNo"));
        assertEquals(GatewayStub.UNPAID, stub.order(orderNo).get("status"));
        assertEquals("pay", stub.order(orderNo).get("channel"));
    }

    @Test
    public void certificateSignedPayLinkOpensAnUnpaidOrder() throws Exception {
        String merchantNo = unique("M");
        // 2048 bits: a 344-character signature, a '+' in it all but surely
        InputStream pem = rsaMerchant(merchantNo, 2048);
        String orderNo = unique("O");

        Gateway.open(new Pay(merchantNo, "2", pem).buildPayUrlGet(payOrder(merchantNo, orderNo)));

        assertEquals(GatewayStub.UNPAID, stub.order(orderNo).get("status"));
    }

    @Test
    public void cardlessFormSendsThePayersCardAndIdNumbers() throws Exception {
        String merchantNo = merchant();
        String orderNo = unique("O");
        Map<String, String> order = payOrder(merchantNo, orderNo);
        order.put("noCardSubmit", "noCardSubmit");
        order.put("pb_PayerLoginName", "");
        order.put("pz2_PayerBankAccountNo", "6222020200112233");
        order.put("pz3_PayerIdNo", "110101199001011234");
        order.put("q3_MiscData1", "a b");
        order.put("q4_MiscData2", "");
        order.put("q5_TransactionModel", "1");
        Pay pay = new Pay(merchantNo, key(merchantNo), "1");

        Map<String, String> reply = Gateway.submit(pay.buildPayUrlPost(order));

        assertTrue(pay.verifyHmacResponse(reply));
        assertEquals("noCardPay", stub.order(orderNo).get("channel"));
        Map<String, String> sent = stub.requests("gateway/noCardPay").get(stub.requests("gateway/noCardPay").size() - 1).params;
        assertEquals("6222020200112233", sent.get("q1_BankCard"));
        assertEquals("110101199001011234", sent.get("q2_UserId"));
    }

    @Test
    public void walletFormOpensAnUnpaidOrder() throws Exception {
        String merchantNo = merchant();
        String orderNo = unique("O");
        Alipay wallet = new Alipay(merchantNo, key(merchantNo), "1");

        Map<String, String> reply = Gateway.submit(wallet.doPay(map("p1_MerchantNo", merchantNo, "p2_OrderNo", orderNo,
                "p3_Amount", "8.80", "p4_Cur", "1", "p5_ProductName", "口罩", "p6_Mp", "", "p7_ReturnUrl", Context.RETURN_URL,
                "p8_NotifyUrl", Context.NOTIFY_URL, "p9_FrpCode", "WALLET", "q1_MerchantBankCode", "")));

        Map<String, String[]> notice = new HashMap<>();
        reply.forEach((k, v) -> notice.put(k, new String[]{v}));
        assertTrue(wallet.verifyHmacResponse(notice));
        assertEquals("8.80", stub.order(orderNo).get("amount"));
        assertEquals("口罩", stub.order(orderNo).get("productName"));
    }

    @Test
    public void crossBorderFormOpensAnUnpaidOrder() throws Exception {
        String merchantNo = merchant();
        String orderNo = unique("O");

        Map<String, String> reply = Gateway.submit(new BalancePay(merchantNo, key(merchantNo), "1").doPay(map(
                "p1_MerchantNo", merchantNo, "p2_OrderNo", orderNo, "p3_Amount", "199", "p4_Cur", "1", "p5_ProductName", "奶粉",
                "p6_NotifyUrl", Context.NOTIFY_URL, "p7_CustomsNo", "C01", "p8_PayerName", "韩梅梅", "p9_PayerIdNo", "110101199001011234",
                "p10_PayerPhone", "13800000000", "p11_TmallCode", "", "p12_TmallName", "")));

        assertEquals(GatewayStub.UNPAID, reply.get("r6_Status"));
        assertEquals("crossBorderPay", stub.order(orderNo).get("channel"));
        assertEquals("199", stub.order(orderNo).get("amount"));
    }

    @Test
    public void prepaidCardFormAndLinkReachTheCardGateway() throws Exception {
        String merchantNo = merchant();
        NonBankPay cardPay = new NonBankPay(merchantNo, key(merchantNo), "1");
        String posted = unique("O");
        String linked = unique("O");

        Gateway.submit(cardPay.buildPayUrlPost(card(merchantNo, posted)));
        String link = cardPay.buildPayUrlGet(card(merchantNo, linked));

        assertTrue(link.startsWith(Context.NON_BANK_PAY_URL + "?"));
        assertEquals(GatewayStub.UNPAID, Gateway.open(link).get("r6_Status"));
        assertEquals("nonBankPay", stub.order(posted).get("channel"));
        assertEquals("nonBankPay", stub.order(linked).get("channel"));
        assertEquals("50", stub.order(linked).get("amount"));
    }

    private static Map<String, String> card(String merchantNo, String orderNo) {
        return map("p1_MerchantNo", merchantNo, "p2_OrderNo", orderNo, "p3_Amount", "50", "p4_ProductType", "GAME",
                "p5_CardNo", "1234567890", "p6_CardPwd", "999888", "p7_Mp", "card", "p8_CallbackUrl", Context.NOTIFY_URL);
    }

    @Test
    public void registeredMemberPaysFromTheWallet() throws Exception {
        String merchantNo = merchant();
        String phone = unique("139");
        RegisterMember register = new RegisterMember(merchantNo, key(merchantNo), "1");
        Map<String, String> registered = Gateway.submit(register.buildPayUrlPost(map("pc01_MerchantNo", merchantNo,
                "pc02_Telephone", phone, "pc03_UserName", "李雷", "pc04_CardNo", "110101199001011234",
                "pc05_BankCardNo", "6222020200112233", "pc06_Greeting", "欢迎")));
        assertTrue(register.verifyHmacResponse(registered));
        String memberNo = registered.get("r1_MemberNo");
        assertEquals(phone, stub.member(memberNo).get("telephone"));

        stub.fundMember(memberNo, "123456", "100");
        String orderNo = unique("O");
        PursePay pursePay = new PursePay(merchantNo, key(merchantNo), "1");
        Map<String, String> paid = Gateway.submit(pursePay.buildPayUrlPost(purse(merchantNo, orderNo, memberNo, "30.5", "123456")));

        assertTrue(pursePay.verifyHmacResponse(paid));
        assertEquals(GatewayStub.PAID, stub.order(orderNo).get("status"));
        assertEquals("69.5", stub.member(memberNo).get("balance"));
        assertEquals("30.5", stub.balance(merchantNo));
    }

    @Test
    public void memberAndWalletLinksRegisterAndPay() throws Exception {
        String merchantNo = merchant();
        Map<String, String> registered = Gateway.open(new RegisterMember(merchantNo, key(merchantNo), "1").buildPayUrlGet(map(
                "pc01_MerchantNo", merchantNo, "pc02_Telephone", unique("137"), "pc03_UserName", "韩梅梅",
                "pc04_CardNo", "110101199202022345", "pc05_BankCardNo", "6222020200445566", "pc06_Greeting", "hi")));
        String memberNo = registered.get("r1_MemberNo");
        stub.fundMember(memberNo, "654321", "20");
        String orderNo = unique("O");

        Gateway.open(new PursePay(merchantNo, key(merchantNo), "1").buildPayUrlGet(purse(merchantNo, orderNo, memberNo, "20", "654321")));

        assertEquals(GatewayStub.PAID, stub.order(orderNo).get("status"));
        assertEquals("0", stub.member(memberNo).get("balance"));
    }

    @Test
    public void walletPaymentBeyondTheBalanceIsRefused() throws Exception {
        String merchantNo = merchant();
        Map<String, String> registered = Gateway.submit(new RegisterMember(merchantNo, key(merchantNo), "1").buildPayUrlPost(map(
                "pc01_MerchantNo", merchantNo, "pc02_Telephone", unique("136"), "pc03_UserName", "王五",
                "pc04_CardNo", "110101199303033456", "pc05_BankCardNo", "6222020200778899", "pc06_Greeting", "")));
        String memberNo = registered.get("r1_MemberNo");
        stub.fundMember(memberNo, "123456", "10");
        String orderNo = unique("O");

        Map<String, String> refused = Gateway.submit(new PursePay(merchantNo, key(merchantNo), "1")
                .buildPayUrlPost(purse(merchantNo, orderNo, memberNo, "10.01", "123456")));

        assertEquals(GatewayStub.REFUSED, refused.get("rb_Code"));
        assertEquals("余额不足", refused.get("rc_CodeMsg"));
        assertEquals(null, stub.order(orderNo));
        assertEquals("10", stub.member(memberNo).get("balance"));
    }

    private static Map<String, String> purse(String merchantNo, String orderNo, String memberNo, String amount, String payPwd) {
        return map("pc01_MerchantNo", merchantNo, "pc02_OrderNo", orderNo, "pc03_Amount", amount, "pc04_PayerUserNo", memberNo,
                "pc05_Cur", "1", "pc06_ProductName", "体温计", "pc07_NotifyUrl", Context.NOTIFY_URL,
                "pc08_PayPwd", payPwd, "pc09_Greeting", "谢谢");
    }

    @Test
    public void customsDeclarationIsSentAndQueried() throws Exception {
        String merchantNo = merchant();
        String orderNo = Gateway.openOrder(merchantNo, "299", "奶粉");
        CustomSend send = new CustomSend(merchantNo, key(merchantNo), "1");
        Map<String, String> declaration = map("pc01_MerchantNo", merchantNo, "pc02_OrderNo", orderNo, "pc03_CustomsCode", "HZ",
                "pc04_FunctionCode", "1", "pc05_CiqOrgCode", "330000", "pc06_DomainName", "shop.example", "pc07_TmallCode", "",
                "pc08_TmallName", "", "pc09_PayerName", "韩梅梅", "pc10_PayerIdType", "1", "pc11_PayerIdNo", "110101199001011234",
                "pc12_PayerTel", "13800000000", "pc13_PayTaxAmount", "0", "pc14_Freight", "10", "pc15_CurrencyType", "142");

        Map<String, String> sent = Gateway.submit(send.buildPayUrlPost(declaration));
        assertTrue(send.verifyHmacResponse(sent));
        assertEquals("HZ", stub.order(orderNo).get("customsCode"));
        assertEquals("韩梅梅", stub.order(orderNo).get("payerName"));

        CustomQuery query = new CustomQuery(merchantNo, key(merchantNo), "1");
        Map<String, String> byForm = Gateway.submit(query.buildPayUrlPost(map("pc01_MerchantNo", merchantNo, "pc02_OrderNo", orderNo)));
        Map<String, String> byLink = Gateway.open(query.buildPayUrlGet(map("pc01_MerchantNo", merchantNo, "pc02_OrderNo", orderNo)));
        assertTrue(query.verifyHmacResponse(byForm));
        assertEquals(GatewayStub.DECLARED, byForm.get("ra_Status"));
        assertEquals(GatewayStub.DECLARED, byLink.get("ra_Status"));
    }

    @Test
    public void customsDeclarationLinkIsSent() throws Exception {
        String merchantNo = merchant();
        String orderNo = Gateway.openOrder(merchantNo, "59", "面霜");
        Map<String, String> declaration = map("pc01_MerchantNo", merchantNo, "pc02_OrderNo", orderNo, "pc03_CustomsCode", "GZ",
                "pc04_FunctionCode", "1", "pc05_CiqOrgCode", "440000", "pc06_DomainName", "shop.example", "pc07_TmallCode", "",
                "pc08_TmallName", "", "pc09_PayerName", "李雷", "pc10_PayerIdType", "1", "pc11_PayerIdNo", "110101199001011234",
                "pc12_PayerTel", "13900000000", "pc13_PayTaxAmount", "0", "pc14_Freight", "0", "pc15_CurrencyType", "142");

        Gateway.open(new CustomSend(merchantNo, key(merchantNo), "1").buildPayUrlGet(declaration));

        assertEquals(GatewayStub.DECLARED, stub.order(orderNo).get("customs"));
        assertEquals("GZ", stub.order(orderNo).get("customsCode"));
    }

    @Test
    public void payLinkWithoutAnOrderPeriodOpensAnUnpaidOrder() throws Exception {
        String merchantNo = merchant();
        String orderNo = unique("O");
        Pay pay = new Pay(merchantNo, key(merchantNo), "1");
        Map<String, String> order = payOrder(merchantNo, orderNo);
        order.remove("pa_OrderPeriod");

        Map<String, String> reply = Gateway.open(pay.buildPayUrlGet(order));

        assertEquals(GatewayStub.UNPAID, reply.get("r6_Status"));
        assertTrue(pay.verifyHmacResponse(reply));
        assertEquals(GatewayStub.UNPAID, stub.order(orderNo).get("status"));
        assertEquals("12.50", stub.order(orderNo).get("amount"));
    }
}
