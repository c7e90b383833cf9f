/*
 * Drives the gateway pay page under Robolectric through two entry paths. In one, PayOrderActivity
 * starts the page after WeChat is picked at checkout. In the other, a wallet top-up builds the
 * intent here from the joinAliChargeEpurse.html reply. The checkout tests settle the order in the
 * TestBackend store, press Back and confirm the result dialog, then check which order-list tab
 * opens, the toast and the stored order status. The top-up tests check the loaded URL and the
 * JavaScript setting, and how the WebViewClient treats app-scheme links versus ordinary ones.
 */
package com.prilavan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.prilavan.activity.FamilyTesting.mobile;
import static com.prilavan.activity.FamilyTesting.newUser;
import static com.prilavan.activity.FamilyTesting.post;
import static com.prilavan.activity.OrderFixture.click;
import static com.prilavan.activity.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gateway pay page (AliWebActivity) that checkout opens for WeChat, and its result check. */
@RunWith(RobolectricTestRunner.class)
public class AliWebActivityTest {

    /** Checkout of a new order with WeChat: the pay page as PayOrderActivity starts it. */
    private static AliWebActivity payPage(String[] orderId) {
        // Sets up a signed-in buyer with an address and an order, and writes the order id into
        // orderId[0] so the caller can later look up the order and its payment record.
        String uid = OrderFixture.signedInBuyer();
        OrderFixture.address(uid, "李四", "13700000002", "440304", "深南大道8号");
        orderId[0] = OrderFixture.order(uid, "206", 1);
        PayOrderActivity pay = PayOrderActivityTest.open(orderId[0]);
        View sheet = PayOrderActivityTest.submit(pay);
        click(sheet.findViewById(R.id.rb_weixin));
        click(sheet.findViewById(R.id.zhifu_btn));
        // Waits for the asynchronous checkout to start the next screen. peek leaves the intent
        // queued, so the following get can take it and build the page from exactly the extras
        // PayOrderActivity set.
        TestBackend.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(AliWebActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
    }

    /**
     * Back opens a dialog asking to check the payment result. Confirming it makes the page start
     * the order list, and that intent is returned.
     */
    private static Intent askResult(AliWebActivity page) {
        click(page.findViewById(R.id.Back));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("查看订单支付结果", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        click(dialog.findViewById(R.id.ok));
        TestBackend.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void paidOrderGoesToTheOrdersToShip() {
        String[] order = new String[1];
        AliWebActivity page = payPage(order);
        // The page must load the payurl the backend recorded for this order, found by matching the
        // payment's oids to the order id. get throws if no such payment exists.
        assertEquals(TestBackend.store().payments().stream().filter(p -> order[0].equals(p.get("oids"))).findFirst().get().get("payurl"),
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // The order is marked paid before asking, so the result check sees it as paid.
        TestBackend.store().markOrderPaid(order[0]);

        Intent list = askResult(page);
        assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
        // A paid order opens the list at position "2" with status code "10". The unpaid case below
        // gets "1" and leaves the status at "0".
        assertEquals("2", list.getStringExtra("position"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10", TestBackend.store().order(order[0]).get("order_status_code"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void unpaidOrderGoesToTheOrdersToPay() {
        String[] order = new String[1];
        AliWebActivity page = payPage(order);

        Intent list = askResult(page);
        assertEquals("1", list.getStringExtra("position"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("0", TestBackend.store().order(order[0]).get("order_status_code"));
    }
    /** The page as WolletRechargeActivity opens it after joinAliChargeEpurse.html (src, payId, where "wollet"). */
    private static AliWebActivity open() {
        JSONObject reply = post("joinAliChargeEpurse.html", "info",
                "{\"uid\":\"" + newUser(mobile()) + "\",\"money\":\"30\",\"etype\":\"1\"}");
        // The reply must carry key "0" before its src and payId are put into the intent.
        assertEquals("0", reply.getString("key"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AliWebActivity.class);
        intent.putExtra("url", reply.getString("src"));
        intent.putExtra("payId", reply.getString("payId"));
        intent.putExtra("where", "wollet");
        return Robolectric.buildActivity(AliWebActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheGivenPayPage() {
        AliWebActivity page = open();
        WebView web = (WebView) page.findViewById(R.id.webview);
        String src = page.getIntent().getStringExtra("url");
        // The pay URL contains the payId, and the WebView loads it unchanged with JavaScript
        // enabled.
        assertTrue(src.contains(page.getIntent().getStringExtra("payId")));
        assertEquals(src, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void appLinksGoToTheOutsideAppAndOtherLinksStayInThePage() {
        AliWebActivity page = open();
        WebView web = (WebView) page.findViewById(R.id.webview);
        String src = shadowOf(web).getLastLoadedUrl();

        // An alipays link is consumed: the page starts an ACTION_VIEW intent for it, keeps showing
        // src and stays open.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startApp?x=1"));
        Intent outside = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("alipays://platformapi/startApp?x=1", outside.getDataString());
        assertEquals(src, shadowOf(web).getLastLoadedUrl());
        assertFalse(page.isFinishing());

        // A link built from src is also consumed, but it is loaded in the same WebView and no
        // activity is started.
        String next = src + "&step=2";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next));
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
