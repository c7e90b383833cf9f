package com.gw.api.merchant;

import com.gw.api.merchant.utils.Context;
import com.gw.api.merchant.utils.JSONParseTools;
import com.prilavan.stub.GatewayStub;

import org.junit.Test;

import java.util.Map;

import static com.gw.api.merchant.Gateway.key;
import static com.gw.api.merchant.Gateway.map;
import static com.gw.api.merchant.Gateway.merchant;
import static com.gw.api.merchant.Gateway.stub;
import static com.gw.api.merchant.Gateway.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Payments the merchant's server submits itself: each returns the gateway's reply text. */
public class PaymentCallsTest {

    private static Map<String, String> order(String merchantNo, String orderNo, String frpCode, String mode) {
        Map<String, String> order = map("p1_MerchantNo", merchantNo, "p2_OrderNo", orderNo, "p3_Amount", "66.60", "p4_Cur", "1",
                "p5_ProductName", "血压计", "p6_Mp", "m1", "p7_ReturnUrl", Context.RETURN_URL, "p8_NotifyUrl", Context.NOTIFY_URL,
                "p9_FrpCode", frpCode, "pa_OrderPeriod", "30", "pb_PayerLoginName", "", mode, mode);
        return Gateway.withoutPayerAndCustoms(order);
    }

    @Test
    public void scanAndH5PaymentsReturnThePayLinkOfAnUnpaidOrder() throws Exception {
        String merchantNo = merchant();
        Pay pay = new Pay(merchantNo, key(merchantNo), "1");
        String scanOrder = unique("O");
        String h5Order = unique("O");

        Map<String, String> scan = JSONParseTools.parseJSON2Map(pay.buildPayUrlPost(order(merchantNo, scanOrder, "NET_NATIVE", "apiSubmit")));
        Map<String, String> h5 = JSONParseTools.parseJSON2Map(pay.buildPayUrlPost(order(merchantNo, h5Order, "NET_H5", "apiSubmit")));

        assertTrue(pay.verifyHmacResponse(scan));
        assertEquals(GatewayStub.UNPAID, scan.get("r6_Status"));
        assertEquals(stub.baseUrl() + "cashier/" + stub.order(scanOrder).get("trxNo"), scan.get("rd_PayUrl"));
        assertEquals("scanPay", stub.order(scanOrder).get("channel"));
        assertEquals("66.60", h5.get("r3_Amount"));
        assertEquals("h5Pay", stub.order(h5Order).get("channel"));
    }

    @Test
    public void wapPaymentOpensAnUnpaidOrder() throws Exception {
        String merchantNo = merchant();
        Pay pay = new Pay(merchantNo, key(merchantNo), "1");
        String orderNo = unique("O");

        Map<String, String> reply = JSONParseTools.parseJSON2Map(pay.buildPayUrlPost(order(merchantNo, orderNo, "WAP", "wapPayApi")));

        assertTrue(pay.verifyHmacResponse(reply));
        assertEquals("wapPay", stub.order(orderNo).get("channel"));
        assertEquals("血压计", stub.order(orderNo).get("productName"));
    }

    @Test
    public void unifiedAndFastPaymentsSignTheValuesAsSent() throws Exception {
        String merchantNo = merchant();
        Pay pay = new Pay(merchantNo, key(merchantNo), "1");
        String uniOrder = unique("O");
        String fastOrder = unique("O");

        Map<String, String> uni = JSONParseTools.parseJSON2Map(pay.buildPayUrlPost(map("p0_Version", "1.0", "p1_MerchantNo", merchantNo,
                "p2_OrderNo", uniOrder, "p3_Amount", "5", "p4_Cur", "1", "p5_ProductName", "棉签", "q1_FrpCode", "NET_NATIVE",
                "uniApiSubmit", "uniApiSubmit")));
        Map<String, String> fast = JSONParseTools.parseJSON2Map(pay.buildPayUrlPost(map("p1_MerchantNo", merchantNo,
                "p2_OrderNo", fastOrder, "p3_Amount", "7", "p5_ProductName", "纱布", "q1_BankCard", "6222020200112233",
                "fastApiSubmit", "fastApiSubmit")));

        assertTrue(pay.verifyHmacResponse(uni));
        assertTrue(pay.verifyHmacResponse(fast));
        assertEquals("uniPay", stub.order(uniOrder).get("channel"));
        assertEquals("fastPay", stub.order(fastOrder).get("channel"));
        assertEquals("7", stub.order(fastOrder).get("amount"));
    }

    @Test
    public void unifiedPayPostAndLinkOpenUnpaidOrders() throws Exception {
        String merchantNo = merchant();
        UniPay uniPay = new UniPay(merchantNo, key(merchantNo), "1");
        String posted = unique("O");
        String linked = unique("O");

        Map<String, String> reply = JSONParseTools.parseJSON2Map(uniPay.buildPayUrlPost(map("p1_MerchantNo", merchantNo,
                "p2_OrderNo", posted, "p3_Amount", "18", "p4_Cur", "1", "p5_ProductName", "药箱", "p7_Mp", "x",
                "q1_FrpCode", "NET_H5")));
        String link = uniPay.buildPayUrlGet(map("p1_MerchantNo", merchantNo, "p2_OrderNo", linked, "p3_Amount", "19.9",
                "p5_ProductName", "退热贴", "p8_ReturnUrl", Context.RETURN_URL, "q1_FrpCode", "NET_H5"));

        assertTrue(uniPay.verifyHmacResponse(reply));
        assertEquals(GatewayStub.UNPAID, reply.get("r6_Status"));
        assertEquals("药箱", stub.order(posted).get("productName"));
        assertTrue(link.startsWith(Context.UNI_PAY_URL + "?"));
        assertTrue(uniPay.verifyHmacResponse(Gateway.open(link)));
        assertEquals("19.9", stub.order(linked).get("amount"));
    }

    @Test
    public void paymentSignedWithAnotherKeyIsRefused() throws Exception {
        String merchantNo = merchant();
        String orderNo = unique("O");

        String reply = new UniPay(merchantNo, "not-the-key", "1").buildPayUrlPost(map("p1_MerchantNo", merchantNo,
                "p2_OrderNo", orderNo, "p3_Amount", "1", "p5_ProductName", "x"));

        assertEquals(null, reply);
        assertEquals(null, stub.order(orderNo));
    }
}
