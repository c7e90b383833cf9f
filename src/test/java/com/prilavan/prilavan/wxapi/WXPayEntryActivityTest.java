/*
 * Tests drive WXPayEntryActivity the way the WeChat SDK would. Each test creates a signed-in
 * buyer's order through OrderFixture, gets a WeChat pay id for it from the test backend and stores
 * it under "payZid", then hands a fresh activity a PayResp with a chosen errCode. The assertions
 * check which OrderListActivity tab opens, the latest toast, whether "payZid" survives and the
 * order's status code in TestBackend's store. A success result leads to a backend request
 * (wxhuidiao.html carrying the pay id), so the success tests wait for it with
 * TestBackend.idleUntil before asserting.
 */
package com.prilavan.prilavan.wxapi;

import android.content.Context;
import android.content.Intent;

import com.prilavan.TestBackend;
import com.prilavan.activity.OrderFixture;
import com.prilavan.activity.OrderListActivity;
import com.prilavan.utils.SPUtils;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The WeChat Pay result screen, as the WeChat SDK hands it the result of a mall order's payment. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** A WeChat payment of a new order, its payId stored as the payer leaves it (SP payZid). */
    private String startWeChatPayment(String[] orderId) {
        String uid = OrderFixture.signedInBuyer();
        // orderId is a one-element array so the helper can hand back the new order id as well as
        // returning the pay id.
        orderId[0] = OrderFixture.order(uid, "202", 2);
        String payId = OrderFixture.post("WxPayOfOrder.html", "info", orderId[0]).getJSONObject("value").getString("payId");
        SPUtils.putString(app, "payZid", payId);
        SPUtils.putString(app, "pay_type", "");
        return payId;
    }

    /**
     * setup() runs the activity's lifecycle up to resumed, and onResp is then called directly. In
     * the WeChat SDK, errCode 0 is success and -2 is a cancel by the user.
     */
    private static WXPayEntryActivity result(int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void paidResultIsConfirmedAndOpensTheOrdersToShip() {
        String[] order = new String[1];
        // Marking the order paid before the result arrives is what lets the backend confirm the
        // payment.
        TestBackend.store().markOrderPaid(startWeChatPayment(order));
        WXPayEntryActivity entry = result(0);
        // The tab is opened only after the confirmation request returns, so this polls until a
        // started activity exists.
        TestBackend.idleUntil(() -> shadowOf(entry).peekNextStartedActivity() != null);
        Intent list = shadowOf(entry).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("position"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A confirmed payment clears the stored pay id.
        assertEquals("", SPUtils.getString(app, "payZid", ""));
        assertEquals("10", TestBackend.store().order(order[0]).get("order_status_code"));
    }

    @Test
    public void successReportOfAnUnpaidOrderOpensNothing() throws InterruptedException {
        String[] order = new String[1];
        String payId = startWeChatPayment(order);
        // Counts earlier callbacks so that this test's request is the one at index asked.
        int asked = TestBackend.store().requests("wxhuidiao.html").size();
        WXPayEntryActivity entry = result(0);
        TestBackend.idleUntil(() -> TestBackend.store().requests("wxhuidiao.html").size() > asked);
        // The sleep and the idle give a late reply time to start an activity, so the null check
        // below is meaningful.
        Thread.sleep(200);
        OrderFixture.idle();
        assertEquals(payId, TestBackend.store().requests("wxhuidiao.html").get(asked).params.get("info"));
        assertNull(shadowOf(entry).peekNextStartedActivity());
        // An unconfirmed payment keeps its pay id stored.
        assertEquals(payId, SPUtils.getString(app, "payZid", ""));
    }

    @Test
    public void cancelledPaymentOpensTheOrdersToPay() {
        String[] order = new String[1];
        startWeChatPayment(order);
        WXPayEntryActivity entry = result(-2);
        // A cancel opens the unpaid tab at once, without waiting on the backend.
        Intent list = shadowOf(entry).getNextStartedActivity();
        assertEquals("1", list.getStringExtra("position"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        // The order's status stays "0" because nothing was paid.
        assertEquals("0", TestBackend.store().order(order[0]).get("order_status_code"));
    }
}
