package com.gw.api.merchant;

import com.gw.api.merchant.utils.Context;
import com.gw.api.merchant.utils.JSONParseTools;
import com.prilavan.stub.GatewayStub;

import org.junit.Test;

import java.io.InputStream;
import java.util.Map;

import static com.gw.api.merchant.Gateway.key;
import static com.gw.api.merchant.Gateway.map;
import static com.gw.api.merchant.Gateway.merchant;
import static com.gw.api.merchant.Gateway.openOrder;
import static com.gw.api.merchant.Gateway.rsaMerchant;
import static com.gw.api.merchant.Gateway.stub;
import static com.gw.api.merchant.Gateway.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Queries, refunds, payouts and waybills: each is signed, posted and answers in signed fields. */
public class OrderServicesTest {

    @Test
    public void accountQueryGivesTheBalanceOfPaidOrders() throws Exception {
        String merchantNo = merchant();
        stub.markOrderPaid(openOrder(merchantNo, "30.25", "口罩"));
        stub.markOrderPaid(openOrder(merchantNo, "9.75", "手套"));

        Map<String, String> reply = JSONParseTools.parseJSON2Map(new AccountQuery(merchantNo, key(merchantNo), "1")
                .doQuery(map("p1_MerchantNo", merchantNo)));

        assertEquals(GatewayStub.OK, reply.get("rb_Code"));
        assertEquals("40.00", reply.get("r2_Balance"));
    }

    @Test
    public void certificateSignedQueryIsAccepted() throws Exception {
        String merchantNo = unique("M");
        InputStream pem = rsaMerchant(merchantNo, 1024);

        Map<String, String> reply = JSONParseTools.parseJSON2Map(new AccountQuery(merchantNo, "2", pem)
                .doQuery(map("p1_MerchantNo", merchantNo)));

        assertEquals(GatewayStub.OK, reply.get("rb_Code"));
        assertEquals("0", reply.get("r2_Balance"));
    }

    @Test
    public void orderQueriesFollowThePayment() throws Exception {
        String merchantNo = merchant();
        String orderNo = openOrder(merchantNo, "12", "绷带");
        BalancePayOrderQuery query = new BalancePayOrderQuery(merchantNo, key(merchantNo), "1");

        Map<String, String> before = JSONParseTools.parseJSON2Map(query.doQuery(map("p1_MerchantNo", merchantNo, "p2_OrderNo", orderNo)));
        stub.markOrderPaid(orderNo);
        Map<String, String> after = JSONParseTools.parseJSON2Map(query.doQuery(map("p1_MerchantNo", merchantNo, "p2_OrderNo", orderNo)));

        assertTrue(query.verifyHmacResponse(before));
        assertEquals(GatewayStub.UNPAID, before.get("ra_Status"));
        assertEquals("绷带", before.get("r4_ProductName"));
        assertTrue(query.verifyHmacResponse(after));
        assertEquals(GatewayStub.PAID, after.get("ra_Status"));
    }

    @Test
    public void cardOrderQueryGivesTheOrder() throws Exception {
        String merchantNo = merchant();
        String orderNo = openOrder(merchantNo, "88", "护腰");
        NonBankOrderQuery query = new NonBankOrderQuery(merchantNo, key(merchantNo), "1");

        Map<String, String> reply = JSONParseTools.parseJSON2Map(query.doQuery(map("p1_MerchantNo", merchantNo, "p2_OrderNo", orderNo)));

        assertTrue(query.verifyHmacResponse(reply));
        assertEquals("88", reply.get("r3_Amount"));
        assertEquals(stub.order(orderNo).get("trxNo"), reply.get("r5_TrxNo"));
    }

    @Test
    public void paidOrderIsRefundedAndTheRefundQueried() throws Exception {
        String merchantNo = merchant();
        String orderNo = openOrder(merchantNo, "100", "制氧机");
        stub.markOrderPaid(orderNo);
        String refundNo = unique("R");
        Refund refund = new Refund(merchantNo, key(merchantNo), "1");

        Map<String, String> reply = JSONParseTools.parseJSON2Map(refund.doRefund(map("p1_MerchantNo", merchantNo, "p2_OrderNo", orderNo,
                "p3_RefundOrderNo", refundNo, "p4_RefundAmount", "40", "p5_RefundReason", "少发一件", "p6_NotifyUrl", Context.NOTIFY_URL)));

        assertTrue(refund.verifyHmacResponse(reply));
        assertEquals(GatewayStub.REFUNDED, reply.get("ra_Status"));
        assertEquals("少发一件", stub.refund(refundNo).get("reason"));
        assertEquals("40", stub.order(orderNo).get("refunded"));
        assertEquals("60", stub.balance(merchantNo));

        RefundQuery query = new RefundQuery(merchantNo, key(merchantNo), "1");
        Map<String, String> queried = JSONParseTools.parseJSON2Map(query.doQuery(map("p1_MerchantNo", merchantNo, "p2_RefundOrderNo", refundNo)));
        assertTrue(query.verifyHmacResponse(queried));
        assertEquals(orderNo, queried.get("r2_OrderNo"));
        assertEquals("40", queried.get("r3_Amount"));
        assertEquals("制氧机", queried.get("r4_ProductName"));
    }

    @Test
    public void refundsOfUnpaidOrdersOrBeyondThePaidAmountAreRefused() throws Exception {
        String merchantNo = merchant();
        String unpaid = openOrder(merchantNo, "10", "a");
        String paid = openOrder(merchantNo, "10", "b");
        stub.markOrderPaid(paid);
        Refund refund = new Refund(merchantNo, key(merchantNo), "1");

        Map<String, String> first = JSONParseTools.parseJSON2Map(refund.doRefund(map("p1_MerchantNo", merchantNo, "p2_OrderNo", unpaid,
                "p3_RefundOrderNo", unique("R"), "p4_RefundAmount", "5", "p5_RefundReason", "x", "p6_NotifyUrl", Context.NOTIFY_URL)));
        Map<String, String> second = JSONParseTools.parseJSON2Map(refund.doRefund(map("p1_MerchantNo", merchantNo, "p2_OrderNo", paid,
                "p3_RefundOrderNo", unique("R"), "p4_RefundAmount", "10.01", "p5_RefundReason", "x", "p6_NotifyUrl", Context.NOTIFY_URL)));

        assertEquals("订单未支付", first.get("rc_CodeMsg"));
        assertEquals("退款金额超出可退金额", second.get("rc_CodeMsg"));
        assertEquals("0", stub.order(paid).get("refunded"));
    }

    @Test
    public void payoutBatchesAreAcceptedAndQueried() throws Exception {
        String merchantNo = merchant();
        String batchNo = unique("B");
        String newBatchNo = unique("B");
        String details = "1^李雷^6222020200112233^100.00|2^韩梅梅^6222020200445566^50.00";
        ProxyPay payout = new ProxyPay(merchantNo, key(merchantNo), "1");
        ProxyPayNew payoutNew = new ProxyPayNew(merchantNo, key(merchantNo), "1");

        Map<String, String> accepted = JSONParseTools.parseJSON2Map(payout.buildProxyPayUrlPost(map("p1_MerchantNo", merchantNo,
                "p2_BatchNo", batchNo, "p3_Details", details)));
        Map<String, String> acceptedNew = JSONParseTools.parseJSON2Map(payoutNew.buildProxyPayUrlPost(map("p1_MerchantNo", merchantNo,
                "p2_BatchNo", newBatchNo, "p3_Details", details, "p4_ProductType", "T1")));

        assertTrue(payout.verifyHmacResponse(accepted));
        assertTrue(payoutNew.verifyHmacResponse(acceptedNew));
        assertEquals("T1", stub.batch(merchantNo + "/" + newBatchNo).get("productType"));

        ProxyPayQuery query = new ProxyPayQuery(merchantNo, key(merchantNo), "1");
        Map<String, String> queried = JSONParseTools.parseJSON2Map(query.doQuery(map("p1_MerchantNo", merchantNo, "p2_BatchNo", batchNo)));
        assertTrue(query.verifyHmacResponse(queried));
        assertEquals(details, queried.get("r3_Details"));
    }

    @Test
    public void waybillIsUploadedForTheOrder() throws Exception {
        String merchantNo = merchant();
        String orderNo = openOrder(merchantNo, "45", "轮椅");
        UploadExpress express = new UploadExpress(merchantNo, key(merchantNo), "1");

        Map<String, String> reply = JSONParseTools.parseJSON2Map(express.doExpress(map("p1_MerchantNo", merchantNo, "p2_OrderNo", orderNo,
                "p3_ExpressCompany", "顺达快运", "p4_ExpressNo", "SD1234567", "p5_ConsigneeName", "李雷",
                "p6_ConsigneeAddress", "北京市 东城区 1号", "p7_ConsigneePhone", "13800000000")));

        assertTrue(express.verifyHmacResponse(reply));
        assertEquals("SD1234567", stub.order(orderNo).get("expressNo"));
        assertEquals("李雷 北京市 东城区 1号 13800000000", stub.order(orderNo).get("consignee"));
    }

    @Test
    public void requestSignedWithAnotherKeyIsRefused() throws Exception {
        String merchantNo = merchant();
        String orderNo = openOrder(merchantNo, "20", "c");
        stub.markOrderPaid(orderNo);
        String refundNo = unique("R");

        Map<String, String> reply = JSONParseTools.parseJSON2Map(new Refund(merchantNo, "not-the-key", "1").doRefund(map(
                "p1_MerchantNo", merchantNo, "p2_OrderNo", orderNo, "p3_RefundOrderNo", refundNo, "p4_RefundAmount", "20",
                "p5_RefundReason", "x", "p6_NotifyUrl", Context.NOTIFY_URL)));

        assertEquals(GatewayStub.BAD_SIGNATURE, reply.get("rb_Code"));
        assertEquals(null, stub.refund(refundNo));
        assertEquals("20", stub.balance(merchantNo));
    }

    @Test
    public void replyWithABadSignatureIsRefused() throws Exception {
        String merchantNo = merchant();
        String orderNo = openOrder(merchantNo, "3", "d");
        stub.forgeReplies(merchantNo);
        BalancePayOrderQuery query = new BalancePayOrderQuery(merchantNo, key(merchantNo), "1");

        Map<String, String> reply = JSONParseTools.parseJSON2Map(query.doQuery(map("p1_MerchantNo", merchantNo, "p2_OrderNo", orderNo)));

        assertEquals(orderNo, reply.get("r2_OrderNo"));
        assertFalse(query.verifyHmacResponse(reply));
    }
}
